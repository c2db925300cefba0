package com.zenvafen.imageconverter.customcamera;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.exifinterface.media.ExifInterface;

import com.sellevex.extensions.BitmapUtilKtKt;
import com.zenvafen.imageconverter.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

/**
 * Crop screen. It shows the picture of the "PATH" extra (a Uri: a file or a content URI) turned
 * upright, lets the user fit a rectangle over it, writes that part to a new file in the app cache
 * and returns RESULT_OK with its file Uri in "URI". "PREVIEW" is set when the picture comes from
 * the stack preview, where the crop only replaces the photo in the stack ("Save"); otherwise the
 * cropped photo goes on to the conversion ("Convert"). Cancel or back returns RESULT_CANCELED.
 */
public class CropActivity extends AppCompatActivity {

    public static final String EXTRA_PATH = "PATH";
    public static final String EXTRA_PREVIEW = "PREVIEW";
    public static final String EXTRA_URI = "URI";

    /**
     * Longest side the picture is loaded with; bigger pictures are scaled down by powers of two.
     */
    private static final int MAX_IMAGE_SIDE = 2560;
    private static final int JPEG_QUALITY = 95;
    private static final String CROP_FOLDER_NAME = "crop";

    private CropImageView cropImageView;
    private Bitmap picture;
    private boolean isPng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);

        cropImageView = findViewById(R.id.crop_image_view);
        Button cancelButton = findViewById(R.id.crop_cancel_button);
        Button resetButton = findViewById(R.id.crop_reset_button);
        Button confirmButton = findViewById(R.id.crop_confirm_button);

        boolean fromPreview = getIntent().getBooleanExtra(EXTRA_PREVIEW, false);
        confirmButton.setText(fromPreview ? R.string.crop_save : R.string.crop_convert);

        Uri source = getIntent().getParcelableExtra(EXTRA_PATH);
        picture = source != null ? loadPicture(source) : null;
        if (picture == null) {
            Toast.makeText(this, R.string.crop_image_not_loaded, Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        cropImageView.setImageBitmap(picture);

        cancelButton.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        resetButton.setOnClickListener(v -> cropImageView.resetCrop());
        confirmButton.setOnClickListener(v -> saveCrop());
    }

    private void saveCrop() {
        Rect crop = cropImageView.getCropRect();
        if (crop == null) {
            return;
        }
        Bitmap cropped = Bitmap.createBitmap(picture, crop.left, crop.top, crop.width(), crop.height());
        File folder = new File(getCacheDir(), CROP_FOLDER_NAME);
        File output = new File(folder, "CROP_" + System.currentTimeMillis() + (isPng ? ".png" : ".jpg"));
        try {
            if (!folder.isDirectory() && !folder.mkdirs()) {
                throw new IOException("Could not create " + folder);
            }
            try (OutputStream out = new FileOutputStream(output)) {
                if (!cropped.compress(isPng ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                    throw new IOException("Could not encode " + output);
                }
            }
        } catch (IOException e) {
            Timber.e(e, "Could not save the cropped picture");
            Toast.makeText(this, R.string.crop_image_not_saved, Toast.LENGTH_SHORT).show();
            return;
        }

        Intent result = new Intent();
        result.putExtra(EXTRA_URI, Uri.fromFile(output));
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Decodes the picture, scaled down to MAX_IMAGE_SIDE and turned as its EXIF orientation says.
     * Null when it cannot be read.
     */
    private Bitmap loadPicture(Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = open(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }
            isPng = "image/png".equals(bounds.outMimeType);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_IMAGE_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = open(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return null;
            }

            int rotation = readRotation(uri);
            if (rotation != 0) {
                bitmap = BitmapUtilKtKt.rotate(bitmap, rotation);
            }
            return bitmap;
        } catch (IOException | RuntimeException e) {
            Timber.e(e, "Could not load %s", uri);
            return null;
        }
    }

    /**
     * Degrees the picture must be turned to stand upright; 0 when it has no readable EXIF data.
     */
    private int readRotation(Uri uri) {
        try (InputStream in = open(uri)) {
            return new ExifInterface(in).getRotationDegrees();
        } catch (IOException | RuntimeException e) {
            Timber.d("No orientation for %s: %s", uri, e.getMessage());
            return 0;
        }
    }

    private InputStream open(Uri uri) throws IOException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("No stream for " + uri);
        }
        return in;
    }
}
