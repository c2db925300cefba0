/*
 * Shows a portrait-only screen offering another app, with a download button and a decline link.
 * Both clicks are passed to a SearchImagePresenter, which calls back into close or
 * launchSearchImage. close leaves with the fade animation used on entry, and launchSearchImage
 * hands off to Helper.showPlayStoreForApp.
 */
package com.zenvafen.imageconverter.searchimage;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvafen.helper.Helper;
import com.zenvafen.imageconverter.R;

public class SearchImageActivity extends AppCompatActivity implements SearchImageContract.View {

    @BindView(R.id.download_image_converter)
    Button button_download_ic;
    @BindView(R.id.more_conversions_no)
    TextView tv_no_thanks;

    private SearchImageContract.Presenter presenter;

    /**
     * Replacing the presenter after onCreate redirects every later click to the new one.
     */
    @Override
    public void setPresenter(@NonNull SearchImageContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Starts this screen from the caller with a fade transition in place of the default.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, SearchImageActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_image);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ButterKnife.bind(this);

        // The no-limits layout flag is added only on API 21 and up, and onDestroy removes it under
        // the same check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        presenter = new SearchImagePresenter(this);

        tv_no_thanks.setOnClickListener(view -> presenter.onClickedClose());
        button_download_ic.setOnClickListener(v-> presenter.onClickedSearchImage());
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
        // The fade has to follow the finish call so that it affects this exit.
        super.onBackPressed();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void close() {
        onBackPressed();
    }

    @Override
    public void launchSearchImage() {
        Helper.showPlayStoreForApp(this,"com.applifex.search.images.photo.recognition");
    }
}
