/*
 * Stand-in for PdfiumAndroid (com.shockwave.pdfium; the served AAR needs native pdfium and the old
 * support library, so it cannot run here): an opened document, read with Apache PDFBox.
 */
package com.shockwave.pdfium;

public class PdfDocument {

    final int pageCount;

    PdfDocument(int pageCount) {
        this.pageCount = pageCount;
    }
}
