/*
 * Full-screen list of four other converter apps. A click on a row goes to MoreConversionPresenter,
 * which calls back into one of the launch methods here, and each launch method opens the target
 * package if it is installed or otherwise hands it to Helper's store-page method. The close icon
 * and the back key share one exit path, so both fade out. onCreate must bind views before it wires
 * listeners, and the window flag it sets is cleared again in onDestroy.
 */
package com.zenvafen.imageconverter.moreconversion;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvafen.helper.Helper;
import com.zenvafen.imageconverter.R;

public class MoreConversionActivity extends AppCompatActivity implements MoreConversionContract.View {

    @BindView(R.id.pdf_converter_layout)
    LinearLayout pdfConverterLayout;
    @BindView(R.id.music_converter_layout)
    LinearLayout musicConverterLayout;
    @BindView(R.id.video_converter_layout)
    LinearLayout videoConverterLayout;
    @BindView(R.id.universal_converter_layout)
    LinearLayout universalConverterLayout;
    @BindView(R.id.close_image_view)
    ImageView closeImageView;

    /**
     * Listeners read this field at click time, so whatever setPresenter stores after onCreate
     * handles the clicks; onCreate itself stores a new MoreConversionPresenter.
     */
    private MoreConversionContract.Presenter presenter;

    @Override public void setPresenter(MoreConversionContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Opens this screen from another activity with a fade in and fade out instead of the default
     * transition.
     */
    public static void startActivity(Activity activity){
        Intent intent = new Intent(activity, MoreConversionActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_conversions);
        // Binding must come after setContentView so the ids exist, and before the listener setup
        // below, which dereferences the bound views.
        ButterKnife.bind(this);

        // On API 21 and above, lets the window lay out past the screen limits; onDestroy clears
        // the same flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        presenter = new MoreConversionPresenter(this);
        closeImageView.setOnClickListener(view -> presenter.onClickedClose());
        pdfConverterLayout.setOnClickListener(view -> presenter.onClickedPdfConverter());
        musicConverterLayout.setOnClickListener(view -> presenter.onClickedMusicConverter());
        videoConverterLayout.setOnClickListener(view -> presenter.onClickedVideoConverter());
        universalConverterLayout.setOnClickListener(view -> presenter.onClickedUniversalConverter());
    }

    @Override
    protected void onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void close() {
        // Routes through onBackPressed so a tap on the close icon finishes with the same fade as
        // the back key.
        onBackPressed();
    }

    @Override
    public void launchPdfConverter() {
        String pdfConverterPackage = "com.zenvafen.pdfconverter";

        // All four launchers follow this pattern: open the app when its package is installed,
        // otherwise pass the package name to the store page.
        if (Helper.isAppInstalled(this, pdfConverterPackage)) {
            Helper.launchApp(this, pdfConverterPackage);
        } else {
            Helper.showPlayStoreForApp(this, pdfConverterPackage);
        }
    }

    @Override
    public void launchMusicConverter() {
        String musicConverterPackage = "com.zenvafen.musicconverter";

        if (Helper.isAppInstalled(this, musicConverterPackage)) {
            Helper.launchApp(this, musicConverterPackage);
        } else {
            Helper.showPlayStoreForApp(this, musicConverterPackage);
        }
    }

    @Override
    public void launchVideoConverter() {
        String videoConverterPackage = "com.zenvafen.videoconverter";

        if (Helper.isAppInstalled(this, videoConverterPackage)) {
            Helper.launchApp(this, videoConverterPackage);
        } else {
            Helper.showPlayStoreForApp(this, videoConverterPackage);
        }
    }

    @Override
    public void launchUniversalConverter() {
        String universalConverterPackage = "com.offiwiz.file.converter";

        if (Helper.isAppInstalled(this, universalConverterPackage)) {
            Helper.launchApp(this, universalConverterPackage);
        } else {
            Helper.showPlayStoreForApp(this, universalConverterPackage);
        }
    }
}
