/*
 * Stand-in for AndroidPdfViewer's PDFView (com.github.barteksc.pdfviewer, not served by any Maven
 * registry; its fork needs native pdfium): a vertical scroll view of the pages of a PDF file. Apache
 * PDFBox renders each page (off the main thread) into a Bitmap shown in an ImageView as wide as the
 * view. PDFBox's renderer draws through java.awt, which the JVM under Robolectric has and a device
 * does not. Only vertical page layout is supported.
 */
package com.github.barteksc.pdfviewer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

public class PDFView extends ScrollView {

    private static final String TAG = "PDFView";
    private static final float DPI = 96f;
    private static final float BEST_QUALITY_DPI = 150f;

    private final PageColumn pages;
    private boolean bestQuality;
    private boolean swipeEnabled = true;
    private OnDrawListener onDrawListener;
    private volatile int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pages = new PageColumn(context);
        addView(pages, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The library uses this flag to switch page bitmaps from RGB_565 to ARGB_8888. This stub only
     * raises the render resolution from 96 to 150 DPI, read when load starts.
     */
    public void useBestQuality(boolean bestQuality) {
        this.bestQuality = bestQuality;
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /**
     * Pages of the loaded document; 0 until the file has been opened.
     */
    public int getPageCount() {
        return pageCount;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipeEnabled && super.onTouchEvent(ev);
    }

    private void load(File file) {
        pages.removeAllViews();
        pageCount = 0;
        float dpi = bestQuality ? BEST_QUALITY_DPI : DPI;
        Thread renderer = new Thread(() -> render(file, dpi), "PDFView-render");
        renderer.setDaemon(true);
        renderer.start();
    }

    /**
     * The library renders visible page parts on demand with pdfium. This stub renders every page
     * whole, in order, and adds each one when it is done.
     */
    private void render(File file, float dpi) {
        try (PDDocument document = Loader.loadPDF(file)) {
            pageCount = document.getNumberOfPages();
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < pageCount; i++) {
                Bitmap bitmap = toBitmap(renderer.renderImageWithDPI(i, dpi, ImageType.RGB));
                post(() -> addPage(bitmap));
            }
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Cannot show " + file, e);
        }
    }

    private static Bitmap toBitmap(BufferedImage image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private void addPage(Bitmap bitmap) {
        ImageView page = new ImageView(getContext());
        page.setAdjustViewBounds(true);
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.setImageBitmap(bitmap);
        pages.addView(page, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The column of page images; after drawing them it hands its canvas to the OnDrawListener.
     */
    private class PageColumn extends LinearLayout {

        PageColumn(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setWillNotDraw(false);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            if (onDrawListener == null || getChildCount() == 0) {
                return;
            }
            int middle = PDFView.this.getScrollY() + PDFView.this.getHeight() / 2;
            int displayed = getChildCount() - 1;
            for (int i = 0; i < getChildCount(); i++) {
                if (middle < getChildAt(i).getBottom()) {
                    displayed = i;
                    break;
                }
            }
            // The library translates the canvas to the drawn page first. Here the origin stays at
            // the first page's top left, so listeners must add the page's offset themselves.
            onDrawListener.onLayerDrawn(canvas, getChildAt(displayed).getWidth(),
                    getChildAt(displayed).getHeight(), displayed);
        }
    }

    public class Configurator {
        private final File file;

        Configurator(File file) {
            this.file = file;
        }

        /**
         * Only false (pages one under the other) is supported.
         */
        public Configurator swipeHorizontal(boolean horizontal) {
            // The library supports a horizontal page layout, but this stub throws instead.
            if (horizontal) {
                throw new UnsupportedOperationException("PDFView stand-in lays pages out vertically only");
            }
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            swipeEnabled = enable;
            return this;
        }

        public Configurator onDraw(OnDrawListener listener) {
            onDrawListener = listener;
            return this;
        }

        public void load() {
            PDFView.this.load(file);
        }
    }
}
