/*
 * Displays a PDF file, passed as a filesystem path in the launching intent, full screen in a
 * vertically scrolling viewer. startPDFPreviewActivity puts the path into the intent. onCreate
 * reads it back, binds pdfView through ButterKnife and loads the file with a draw listener that
 * outlines every page in thick black lines on each redraw.
 */
package com.zenvafen.imageconverter.pdf_preview;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.zenvafen.imageconverter.R;

import java.io.File;

public class PDFPreviewActivity extends AppCompatActivity {

  public static String EXTRA_PDF_PATH;
  public static String EXTRA_PDF_NAME;

  @BindView(R.id.pdfView) PDFView pdfView;

  private String pdfPath;
  private String pdfName;

  public static void startPDFPreviewActivity(Activity sActivity, String pdfPath) {
    Intent intent = new Intent(sActivity, PDFPreviewActivity.class);
    intent.putExtra(EXTRA_PDF_PATH, pdfPath);
    sActivity.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Window features must be requested before setContentView; together with FLAG_FULLSCREEN this
    // hides both the title bar and the status bar.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.activity_pdf_preview);
    ButterKnife.bind(this);

    pdfPath = getIntent().getStringExtra(EXTRA_PDF_PATH);

    // Without a path extra nothing is loaded and the viewer stays blank.
    if(pdfPath != null){

      /// Set DrawLine to View
      Paint paint = new Paint();
      // A single paint, captured by the listener below, serves every draw call.
      paint.setColor(Color.BLACK);
      paint.setStrokeWidth(8);

      pdfView.useBestQuality(true);
      pdfView.fromFile(new File(pdfPath))
          .swipeHorizontal(false)
          .enableSwipe(true)
          .onDraw(new OnDrawListener() {
            @Override public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

              // Every x value is shifted left by displayedPage page widths, so with displayedPage
              // 2 and pageWidth 100 the page column spans -200 to -100. The first two drawLine
              // calls below start and end at the same x, which makes them the vertical side
              // borders.
              float currentXOffset = displayedPage * -1F * pageWidth;
              float left_line = currentXOffset + 0F;
              float right_line = currentXOffset + pageWidth - 0F;
              float lastleft_line = -1F * displayedPage * pageWidth + 0F;
              float lastright_line = -1F * displayedPage * pageWidth + pageWidth - 0F;
              float lasttop_line = (pdfView.getPageCount()) * pageHeight -0F;
              float firstleft_line = -1F * displayedPage  * pageWidth + 0F;
              float firstright_line = -1F * displayedPage * pageWidth + pageWidth - 0F;
              float firsttop_line = displayedPage * pageHeight + 0F;
              float firstbottom_line = (displayedPage + 1F) * pageHeight - 0F;

              canvas.drawLine(left_line, 0F, lastleft_line, lasttop_line, paint);
              canvas.drawLine(right_line, 0F, lastright_line, lasttop_line, paint);
              canvas.drawLine(left_line, 0F, right_line, 0F, paint);


              // The three runs below draw a horizontal line at each multiple of pageHeight from 1
              // to pageCount. With displayedPage 2, pageHeight 200 and 5 pages, this loop gives y
              // 200, the next two calls give 400 and 600, and the last loop gives 800 and 1000.
              for(int i = 0; i < displayedPage - 1 ; i++){
                if(i < pdfView.getPageCount()){
                  canvas.drawLine(firstleft_line, (i + 1) * pageHeight - 0F, firstright_line, (i + 1) * pageHeight - 0F, paint);
                }
              }
              canvas.drawLine(firstleft_line, firsttop_line, firstright_line, firsttop_line, paint);
              canvas.drawLine(firstleft_line, firstbottom_line, firstright_line, firstbottom_line, paint);
              for(int i = displayedPage + 1; i < pdfView.getPageCount(); i++){

                canvas.drawLine(firstleft_line, (i + 1) * pageHeight - 0F, firstright_line, (i + 1) * pageHeight - 0F, paint);

              }
            }
          })
          .load();
    }
  }
}
