/*
 * Shows the photo URIs passed in the "paths" extra as swipeable pages, lets the user crop or
 * delete the current one, and returns the edited list under "STACK". Cropping starts CropActivity
 * with request code 12 and writes the returned URI back at the same index. Deleting removes the
 * entry and either resets the pager or, when none remain, finishes at once. previewPaths is the
 * list handed back while the adapter keeps its own copy, so each edit must reach both.
 */
package com.zenvafen.imageconverter.customcamera.preview;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenvafen.imageconverter.R;
import com.zenvafen.imageconverter.customcamera.CropActivity;

import java.util.ArrayList;
import java.util.List;

public class CameraPreviewSliderActivity extends AppCompatActivity {

    public static final int REQUEST_CAMERA_PREVIEW_KEY = 100;

    @BindView(R.id.slider_toolbar)
    Toolbar toolbar;
    @BindView(R.id.crop_image)
    ImageView cropImage;
    @BindView(R.id.delete_image)
    ImageView deleteImage;
    @BindView(R.id.slider_camera_preview)
    ViewPager slider;

    private CameraPreviewAdapter adapter;

    private List<String> previewPaths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider_camera_preview);
        ButterKnife.bind(this);

        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // This list is the one edited in place and returned; the adapter only receives a copy of
        // it.
        previewPaths = getIntent().getStringArrayListExtra("paths");
        adapter = new CameraPreviewAdapter(this, previewPaths);
        setAdapter();

        cropImage.setOnClickListener(v -> cropPhoto(slider.getCurrentItem()));
        deleteImage.setOnClickListener(v -> deletePhoto(slider.getCurrentItem()));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 12 is the request code cropPhoto uses; other or cancelled results change nothing.
        if (requestCode == 12 && resultCode == RESULT_OK) {
            Uri resultUri = data.getParcelableExtra("URI");
            String imgPath = resultUri.toString();
            previewPaths.set(slider.getCurrentItem(), imgPath);
            // Rebuild the adapter so its copy of the paths, and the page shown, hold the cropped
            // image.
            int current = slider.getCurrentItem();
            adapter = new CameraPreviewAdapter(this, previewPaths);
            slider.setAdapter(adapter);
            // Restores the page after the new adapter is set, so the cropped photo stays on
            // screen.
            slider.setCurrentItem(current);
        }

    }

    @Override
    public void onBackPressed() {
        // Back, including the toolbar arrow, always reports RESULT_OK with the current list, so
        // the caller receives every crop and deletion.
        Intent intent = new Intent();
        intent.putStringArrayListExtra("STACK", new ArrayList<>(previewPaths));
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setAdapter() {
        slider.setAdapter(adapter);
        // Jumps to the last photo, for example index 2 when three paths remain.
        slider.setCurrentItem(previewPaths.size() - 1);
    }

    private void cropPhoto(int currentItem) {
        Intent intent = new Intent(CameraPreviewSliderActivity.this, CropActivity.class);
        intent.putExtra("PREVIEW", true);
        intent.putExtra("PATH", Uri.parse(previewPaths.get(currentItem)));
        startActivityForResult(intent, 12);
    }

    private void deletePhoto(int currentItem) {
        // Removing the same index from this list and from the adapter's copy keeps them in step;
        // deleting page 1 of [a, b, c] leaves [a, c] in both, then setAdapter shows c.
        previewPaths.remove(currentItem);
        // With no photo left there is nothing to page, so the empty list is returned and the
        // screen closes.
        if(previewPaths.isEmpty()) {
            Intent intent = new Intent();
            intent.putStringArrayListExtra("STACK", new ArrayList<>(previewPaths));
            setResult(RESULT_OK, intent);
            finish();
        } else {
            adapter.removeItem(currentItem);
            setAdapter();
        }
    }
}
