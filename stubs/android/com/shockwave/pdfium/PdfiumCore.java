/*
 * Stand-in for PdfiumAndroid (com.shockwave.pdfium; the served AAR needs native pdfium and the old
 * support library, so it cannot run here): opens PDFs with Apache PDFBox and tells their page count.
 */
package com.shockwave.pdfium;

import android.content.Context;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.IOException;
import java.io.InputStream;

public class PdfiumCore {

    public PdfiumCore(Context context) {
    }

    /**
     * Parses the whole stream (closed afterwards); IOException for anything that is not a PDF or
     * needs another password.
     */
    public PdfDocument newDocument(InputStream input, String password) throws IOException {
        try (InputStream in = input;
             PDDocument document = Loader.loadPDF(new RandomAccessReadBuffer(in), password == null ? "" : password)) {
            return new PdfDocument(document.getNumberOfPages());
        }
    }

    public int getPageCount(PdfDocument document) {
        return document.pageCount;
    }

    /** The page count is read when the document opens, so nothing stays open to release. */
    public void closeDocument(PdfDocument document) {
    }
}
