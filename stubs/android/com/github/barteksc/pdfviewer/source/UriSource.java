/*
 * Stand-in for AndroidPdfViewer (com.github.barteksc.pdfviewer, not served by any Maven registry; its
 * fork needs native pdfium): a document source for a Uri. A content or file Uri is opened through
 * the ContentResolver; a Uri without a scheme is taken as a file path.
 */
package com.github.barteksc.pdfviewer.source;

import android.content.Context;
import android.net.Uri;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class UriSource {

    private final Uri uri;

    public UriSource(Uri uri) {
        this.uri = uri;
    }

    public PdfDocument createDocument(Context context, PdfiumCore core, String password) throws IOException {
        InputStream input = uri.getScheme() == null
                ? new FileInputStream(uri.getPath())
                : context.getContentResolver().openInputStream(uri);
        if (input == null) {
            throw new FileNotFoundException("Cannot open " + uri);
        }
        return core.newDocument(input, password);
    }
}
