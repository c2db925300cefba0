/*
 * Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer, not served by any Maven registry; its
 * fork needs native pdfium): the callback that draws over the pages after they are drawn.
 */
package com.github.barteksc.pdfviewer.listener;

import android.graphics.Canvas;

public interface OnDrawListener {

    /**
     * @param canvas        the canvas of the page column, origin at the top left of the first page
     * @param pageWidth     width of the shown page in pixels
     * @param pageHeight    height of the shown page in pixels
     * @param displayedPage index of the page at the middle of the screen
     */
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
