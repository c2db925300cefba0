/*
 * Runs a full-screen camera on the legacy android.hardware.Camera API. It takes either a single
 * photo, which goes to a crop screen, or a stack of photos, which is returned to the caller as a
 * list of paths. Captured JPEG bytes reach the picture callback, are rotated or mirrored when
 * needed, written to a file and handed to pictureFlow, which picks the crop screen or the
 * presenter's stack by the current photo mode. Gallery picks take the same pictureFlow path. The
 * camera is opened in onCreate, released in onPause and onDestroy, and reopened in onResume, so
 * handlers that touch mCamera must cope with it being null in between.
 */
package com.zenvafen.imageconverter.customcamera;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.mediacion.core.NativeAdDelegate;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.bumptech.glide.Glide;
import com.priridex.premium.offiwiz.otherPlans.OtherPlansPanelLauncher;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.dialogs.DialogStyle;
import com.zenvafen.helper.FilesUtil;
import com.zenvafen.imageconverter.AdsHelperBase;
import com.zenvafen.imageconverter.R;
import com.zenvafen.imageconverter.ads.NativeAdType;
import com.zenvafen.imageconverter.application.App;
import com.zenvafen.imageconverter.customcamera.di.CameraComponent;
import com.zenvafen.imageconverter.customcamera.di.CameraModule;
import com.zenvafen.imageconverter.customcamera.preview.CameraPreviewSliderActivity;
import com.zenvafen.imageconverter.util.FileUtil;
import com.zenvafen.imageconverter.util.PrefUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Serves as the view for CustomCameraPresenter, which holds the photo mode and the stack of photo
 * URIs, and supplies native ad delegates to the dialogs it builds.
 */
public class CustomCameraActivity extends AppCompatActivity implements CustomCameraContract.View, CustomDialog.ProvideNativeAdDelegateListener {
    private Context myContext;
    @BindView(R.id.cPreview) LinearLayout cameraPreview;
    private CameraPreview mPreview;
    private Camera.PictureCallback mPicture;
    private boolean comeFromPreviewSlider;

    /**
     * Index from the last front or back camera lookup; it is -1 when no camera with that facing
     * exists.
     */
    private int mCameraId;
    /**
     * True while the front camera is open; it selects the rotate-and-mirror branch of the picture
     * callback and which Parameters object setOrientation writes to.
     */
    private boolean cameraFront;
    private boolean supportFlash;
    /**
     * Set only when the camera opened in initCamera reports no scene modes at all. In that case no
     * JPEG rotation is set before capture, and the picture callback turns the bitmap 90 degrees
     * itself.
     */
    private boolean alternativeFlow;
    /**
     * These flags are static, so they outlive this activity instance; onCreate resets both so each
     * new screen starts in manual vertical mode.
     */
    private static boolean isOrientationHorizontal;
    private static boolean isOrientationAutomatic;

    public static final int REQUEST_CAMERA_INTENT = 10;
    public static final int REQUEST_GALLERY_INTENT = 11;
    private static final int REQUEST_STORAGE_PERMISSION_FROM_GALLERY = 1;
    private final int REQUEST_CODE_PANEL_OTHER_PLANS = 101;

    /**
     * Records whether the flash and orientation options are open, so the settings button can
     * toggle them and pick the matching rotate animation.
     */
    private boolean areCameraOptionsViewing;

    @BindView(R.id.back_image) ImageView backImage;
    @BindView(R.id.settings_image) ImageView settingsImage;

    @BindView(R.id.option_camera_flash) RelativeLayout optionFlash;
    @BindView(R.id.option_camera_orientation) RelativeLayout optionOrientation;
    @BindView(R.id.option_photo_gallery) RelativeLayout optionGallery;
    @BindView(R.id.switch_camera_image) ImageView switchCameraImage;
    @BindView(R.id.take_photo) RelativeLayout takePhoto;
    @BindView(R.id.option_stack_ok) RelativeLayout confirmStack;
    @BindView(R.id.photo_progress) ProgressBar progressPhoto;

    @BindView(R.id.icon_orientation) ImageView iconOrientation;
    @BindView(R.id.icon_flash) ImageView iconFlash;
    @BindView(R.id.icon_gallery) ImageView iconGallery;
    @BindView(R.id.icon_camera) ImageView iconCamera;
    @BindView(R.id.icon_check) ImageView iconCheck;

    @BindView(R.id.option_photo_single) ImageView optionSingle;
    @BindView(R.id.option_photo_stack) ImageView optionStack;

    @BindView(R.id.tag) RelativeLayout stack;
    @BindView(R.id.preview_stack_photo) RelativeLayout previewStackPhoto;
    @BindView(R.id.preview_stack_size) RelativeLayout previewStackSizeIcon;
    @BindView(R.id.black_screen) RelativeLayout blackScreen;

    @BindView(R.id.last_preview_photo) ImageView lastPreviewPhoto;
    @BindView(R.id.preview_stack_size_text) TextView lastPreviewSizeText;

    private Animation animRotateOpen;
    private Animation animRotateClose;
    private Animation animCircularOpen;
    private Animation animCircularClose;
    private Animation animBlackScreen;
    private Animation animPhotoDown;
    private Animation animPhotoTaken;

    private Camera mCamera;
    /**
     * Parameters taken from the camera opened in initCamera and reused for later edits; each edit
     * takes effect only once it is passed to setParameters.
     */
    private Camera.Parameters mCameraParameters;
    /**
     * Built in initView, disabled and dropped in onPause, rebuilt in onResume; it is enabled only
     * while automatic orientation is on.
     */
    private OrientationEventListener orientationListener;

    @Inject PremiumHelper premiumHelper;
    @Inject CustomCameraPresenter presenter;
    @Inject AdsHelperBase adsHelperBase;
    @Inject OtherPlansPanelLauncher otherPlansPanelLauncher;

    CameraComponent cameraComponent;

    /**
     * ButterKnife binds the views before initCamera adds the preview into cameraPreview. Injection
     * runs before presenter.setView, so the presenter exists by then. initCamera must run before
     * initView because setListeners reads supportFlash and mCameraParameters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_custom_camera);
        ButterKnife.bind(this);
        cameraComponent = App.getInstance().getApplicationComponent().plus(new CameraModule());
        cameraComponent.inject(this);
        presenter.setView(this);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        myContext = this;
        // Static values could remain from an earlier instance of this screen, so they are cleared
        // here.
        isOrientationHorizontal = false;
        isOrientationAutomatic = false;

        initCamera();
        initView();

        // This starts the preview on first launch; onResume then finds mCamera non-null and does
        // not reopen it.
        mCamera.startPreview();
    }

    /**
     * In single mode the controls are re-enabled here, since capture disabled them and handed off
     * to the crop screen instead of continuing.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (presenter != null && presenter.isPhotoSingleMode()) {
            enableWhenTakePhoto(true);
        }

        // mCamera is null after onPause released it. restartCamera uses Camera.open(), which opens
        // a back-facing camera, so cameraFront is reset and the settings button is shown again.
        if (mCamera == null) {
            cameraFront = false;
            settingsImage.setVisibility(View.VISIBLE);
            restartCamera();
            // Restores the horizontal JPEG rotation of 0 on the reopened back camera.
            if (isOrientationHorizontal && !cameraFront) {
                mCameraParameters = mCamera.getParameters();
                mCameraParameters.setRotation(0);
                mCamera.setParameters(mCameraParameters);
            }

            Timber.tag("nu").d("null");
        } else {
            Timber.tag("nu").d("no null");
        }

        // onPause discarded the old listener, so a fresh one is built before it can be re-enabled
        // for automatic mode. This runs also when the camera was reopened before onResume.
        if (orientationListener == null) {
            initOrientationListener();
            if (isOrientationAutomatic && orientationListener.canDetectOrientation())
                orientationListener.enable();
        }

        if (comeFromPreviewSlider) {
            comeFromPreviewSlider = false;
        }
    }

    /**
     * Disabling and dropping the listener stops sensor callbacks while the screen is hidden.
     * Releasing the camera lets other apps open it, since only one client can hold a camera.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (orientationListener != null) {
            orientationListener.disable();
            orientationListener = null;
        }
        releaseCamera();
    }

    /**
     * releaseCamera does nothing when mCamera is already null, so this only acts if onPause did
     * not release it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        releaseCamera();
    }

    /**
     * Only the gallery storage request is handled. An empty grantResults, as when the request is
     * cancelled, does nothing. A grant opens the gallery, and a denial shows a dialog pointing to
     * the app settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_STORAGE_PERMISSION_FROM_GALLERY) {
            if (grantResults.length != 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openGallery();
                } else {
                    showDenyPermissionAdviceDialog();
                }
            }
        }
    }

    /**
     * Each branch acts only on RESULT_OK; a cancelled pick, crop or slider leaves the screen as it
     * was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case REQUEST_GALLERY_INTENT:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    // In stack mode the picked content URI is copied to a file in the default
                    // path, so the stack holds file URIs just like captured photos. If the copy
                    // throws, the original content URI is passed on.
                    if (!presenter.isPhotoSingleMode()) {
                        try {
                            File file = FilesUtil.contentToFile(uri, this);
                            String pathInDefaultPath = FileUtil.copyImageToDefaultPath(this, file);
                            uri = Uri.fromFile(new File(pathInDefaultPath));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    pictureFlow(uri);
                }
                break;

            // Result of the crop screen
            case 12:
                if (resultCode == RESULT_OK) {
                    // The cropped image URI goes back to the caller under the same "URI" key, and
                    // the camera screen closes.
                    Uri uri = data.getParcelableExtra("URI");
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("URI", uri);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
                break;

            // Result of the stack preview slider
            case CameraPreviewSliderActivity.REQUEST_CAMERA_PREVIEW_KEY:
                if (resultCode == RESULT_OK && data != null) {
                    // The slider returns the edited stack under "STACK". When every photo was
                    // removed, the preview collapses and the count reads 0; otherwise the
                    // thumbnail and count come from the new stack.
                    presenter.setNewStack(data.getStringArrayListExtra("STACK"));
                    if (presenter.getStack().isEmpty()) {
                        showPreview(false);
                    } else {
                        refreshLastStackPhoto();
                        lastPreviewSizeText.setText(String.valueOf(presenter.getStack().size()));
                    }
                }
                break;
        }
    }

    /**
     * Opens the default camera and fixes the preview display at 90 degrees for portrait. It sets
     * continuous-picture focus and the steady-photo scene only when the camera lists them; a scene
     * list without steady-photo changes nothing and leaves alternativeFlow false. Then the widest
     * picture size is applied, the preview view is built around the camera, and the front camera
     * index and flash support are recorded.
     */
    private void initCamera() {
        mCamera = Camera.open();
        mCamera.setDisplayOrientation(90);
        mCameraParameters = mCamera.getParameters();

        if (mCamera.getParameters().getSupportedFocusModes() != null &&
                mCamera.getParameters().getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            mCameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }

        if (mCamera.getParameters().getSupportedSceneModes() != null &&
                mCamera.getParameters().getSupportedSceneModes().contains(Camera.Parameters.SCENE_MODE_STEADYPHOTO)) {
            mCameraParameters.setSceneMode(Camera.Parameters.SCENE_MODE_STEADYPHOTO);
        } else if (mCamera.getParameters().getSupportedSceneModes() == null) alternativeFlow = true;

        getCameraQuality();

        mPreview = new CameraPreview(myContext, mCamera);
        cameraPreview.addView(mPreview);
        mPicture = getPictureCallback();

        mCameraId = findFrontFacingCamera();
        supportFlash = setSupportFlash();
    }

    /**
     * The animations are loaded before setListeners, which attaches listeners to two of them.
     */
    private void initView() {
        initOrientationListener();

        animRotateOpen = AnimationUtils.loadAnimation(this, R.anim.rotate_open);
        animRotateClose = AnimationUtils.loadAnimation(this, R.anim.rotate_close);
        animCircularOpen = AnimationUtils.loadAnimation(this, R.anim.circular_open);
        animCircularClose = AnimationUtils.loadAnimation(this, R.anim.circular_close);
        animBlackScreen = AnimationUtils.loadAnimation(this, R.anim.flash);
        animPhotoTaken = AnimationUtils.loadAnimation(this, R.anim.photo_taken_preview);
        animPhotoDown = AnimationUtils.loadAnimation(this, R.anim.black_screen_open);

        setListeners();
    }

    private void setListeners() {
        // In stack mode the capture flash chains on. 500 ms after it ends, the black overlay plays
        // animPhotoDown and is hidden, and when that ends the stack thumbnail plays
        // animPhotoTaken.
        animBlackScreen.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (!presenter.isPhotoSingleMode()) {
                    new Handler().postDelayed(() -> {
                        blackScreen.startAnimation(animPhotoDown);
                        blackScreen.setVisibility(View.INVISIBLE);
                    }, 500);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        animPhotoDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                previewStackPhoto.startAnimation(animPhotoTaken);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        backImage.setOnClickListener(view -> onBackPressed());

        settingsImage.setOnClickListener(view -> {
            if (areCameraOptionsViewing) {
                settingsImage.startAnimation(animRotateClose);
                showCameraOptions(false);
            } else {
                settingsImage.startAnimation(animRotateOpen);
                showCameraOptions(true);
            }
        });

        // Without flash support the flash option gets no click handler, and showCameraOptions
        // never shows it.
        if (supportFlash) {
            optionFlash.setOnClickListener(view -> nextFlashMode(mCameraParameters.getFlashMode()));
        }

        iconOrientation.setOnClickListener(view -> nextOrientationMode());

        switchCameraImage.setOnClickListener(view -> switchCamera());

        // Capture disables the controls until the photo is handled. JPEG rotation 90 is set here
        // only for the back camera in manual vertical mode when scene modes were reported. Other
        // cases keep the rotation from setOrientation or rely on the picture callback.
        takePhoto.setOnClickListener(view -> {
            blackScreen.startAnimation(animBlackScreen);
            enableWhenTakePhoto(false);
            if (!alternativeFlow && !cameraFront && !isOrientationAutomatic && !isOrientationHorizontal) {
                mCameraParameters.setRotation(90);
                mCamera.setParameters(mCameraParameters);
            }

            // takePicture returns at once; mPicture later receives the JPEG bytes.
            mCamera.takePicture(null, null, mPicture);
        });

        confirmStack.setOnClickListener(view -> confirmStackPhotos());

        // Re-selecting single mode is ignored, while stack mode can be chosen again and shows its
        // toast again.
        optionSingle.setOnClickListener(view -> {
            if (!presenter.isPhotoSingleMode()) {
                selectPhotoMode(true);
            }
        });

        optionStack.setOnClickListener(view -> {
            selectPhotoMode(false);
        });

        optionGallery.setOnClickListener(view -> openGallery());

        previewStackPhoto.setOnClickListener(view -> {
            goToPreviewSlider(presenter.getStack());
        });
    }

    /**
     * Flash counts as supported only with more than one mode; a camera listing a single mode, or
     * none, returns false.
     */
    private boolean setSupportFlash() {
        List<String> flashModes = mCameraParameters.getSupportedFlashModes();
        return flashModes != null && flashModes.size() > 1;
    }

    // Cycles the flash mode: on -> off -> auto -> on
    private void nextFlashMode(String flashMode) {
        // Any other current mode, such as torch, is left as it is, yet the parameters are still
        // applied and the toast is shown. The toast reads the mode back from the camera, so it
        // shows what the camera accepted.
        switch (flashMode) {
            case Camera.Parameters.FLASH_MODE_ON:
                mCameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                iconFlash.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_off));
                break;
            case Camera.Parameters.FLASH_MODE_OFF:
                mCameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                iconFlash.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_auto));
                break;
            case Camera.Parameters.FLASH_MODE_AUTO:
                mCameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
                iconFlash.setImageDrawable(getResources().getDrawable(R.drawable.ic_flash_on));
                break;
        }

        mCamera.setParameters(mCameraParameters);

        Toast.makeText(this, getResources().getString(R.string.flash_mode, mCamera.getParameters().getFlashMode()), Toast.LENGTH_SHORT).show();
    }

    private void setOrientation(boolean isHorizontal) {
        // Passing true turns to vertical: JPEG rotation 90 with icons at 0; passing false turns to
        // horizontal: rotation 0 with icons turned 90.
        isOrientationHorizontal = !isHorizontal;

        // For the front camera, fresh parameters are read from it, so the back-camera settings
        // kept in mCameraParameters are not pushed to it.
        Camera.Parameters parameters = cameraFront ? mCamera.getParameters() : mCameraParameters;
        parameters.setRotation (isHorizontal ? 90 : 0);
        mCamera.setParameters (parameters);

        // Only the icons turn; the layout itself stays portrait.
        backImage.setRotation(isHorizontal ? 0 : 90);
        switchCameraImage.setRotation(isHorizontal ? 0 : 90);
        settingsImage.setRotation(isHorizontal ? 0 : 90);
        iconOrientation.setRotation(isHorizontal ? 0 : 90);
        iconFlash.setRotation(isHorizontal ? 0 : 90);
        iconGallery.setRotation(isHorizontal ? 0 : 90);
        iconCamera.setRotation(isHorizontal ? 0 : 90);
        iconCheck.setRotation(isHorizontal ? 0 : 90);
        optionStack.setRotation(isHorizontal ? 0 : 90);
        optionSingle.setRotation(isHorizontal ? 0 : 90);
    }

    /**
     * Switches only at exact sensor readings: 0 or 180 go vertical when horizontal, and 90 or 270
     * go horizontal when vertical. Angles in between, such as 45, change nothing. The
     * unknown-orientation value -1 and a released camera are ignored.
     */
    private void initOrientationListener() {
        orientationListener = new OrientationEventListener(CustomCameraActivity.this) {
            @Override
            public void onOrientationChanged(int degree) {
                if (mCamera == null || degree == -1) return;

                if (degree == 0 || degree == 180) {
                    if (isOrientationHorizontal) setOrientation(true);
                } else if ((degree == 90 || degree == 270) && !isOrientationHorizontal) {
                    setOrientation(false);
                }
            }
        };
    }

    /**
     * The button cycles vertical -> horizontal -> automatic -> vertical. Leaving automatic
     * disables the sensor and forces vertical. From horizontal, automatic mode is entered; if the
     * sensor cannot detect orientation, setOrientation gets true, since isOrientationHorizontal is
     * still true, and so falls back to vertical while staying flagged automatic.
     */
    private void nextOrientationMode() {
        if (isOrientationAutomatic) {
            iconOrientation.setImageDrawable(getResources().getDrawable(R.drawable.ic_orientation_vertical));

            isOrientationAutomatic = false;
            if (orientationListener.canDetectOrientation()) orientationListener.disable();

            setOrientation(true);
        } else if (isOrientationHorizontal) {
            iconOrientation.setImageDrawable(getResources().getDrawable(R.drawable.ic_automatic_orientation));

            isOrientationAutomatic = true;
            if (orientationListener.canDetectOrientation()) orientationListener.enable();
            else setOrientation(isOrientationHorizontal);
        } else {
            setOrientation(false);
        }
    }

    private void switchCamera() {
        // With a single camera, or none facing front, switching does nothing.
        if (Camera.getNumberOfCameras() > 1 && findFrontFacingCamera() >= 0) {
            // The held camera is released first, because a camera already held cannot be opened
            // again.
            releaseCamera();
            chooseCamera();
        }
    }

    /**
     * cameraFront still holds the old facing when read and flips only at the end. A switch to the
     * back camera reapplies the widest picture size and, unless alternativeFlow is set, the
     * steady-photo scene. The front camera gets only the portrait display and a new picture
     * callback. Settings are hidden while the front camera is active.
     */
    private void chooseCamera() {
        if (cameraFront) {
            mCameraId = findBackFacingCamera();
            if (mCameraId >= 0) {
                mCamera = Camera.open(mCameraId);
                mCamera.setDisplayOrientation(90);
                mPicture = getPictureCallback();
                mPreview.refreshCamera(mCamera);
                getCameraQuality();

                if (!alternativeFlow && mCamera.getParameters().getSupportedSceneModes().contains(Camera.Parameters.SCENE_MODE_STEADYPHOTO)) {
                    mCameraParameters.setSceneMode(Camera.Parameters.SCENE_MODE_STEADYPHOTO);
                    mCamera.setParameters(mCameraParameters);
                }
            }
        } else {
            mCameraId = findFrontFacingCamera();
            if (mCameraId >= 0) {
                mCamera = Camera.open(mCameraId);
                mCamera.setDisplayOrientation(90);
                mPicture = getPictureCallback();
                mPreview.refreshCamera(mCamera);
            }
        }

        settingsImage.setVisibility(cameraFront ? View.VISIBLE : View.INVISIBLE);
        cameraFront = !cameraFront;
    }

    /**
     * Returns the index of the first front-facing camera, or -1 when there is none;
     * findBackFacingCamera below does the same for the back.
     */
    private int findFrontFacingCamera() {
        int cameraId = -1;
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
                break;
            }
        }
        return cameraId;
    }

    private int findBackFacingCamera() {
        int cameraId = -1;
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                cameraId = i;
                break;
            }
        }
        return cameraId;
    }

    /**
     * The preview stops before the picker opens, and a released camera is reopened first so
     * stopPreview has one. Without storage permission a request is made instead, and a grant calls
     * this method again from onRequestPermissionsResult.
     */
    private void openGallery() {
        if (mCamera == null) {
            restartCamera();
        }
        mCamera.stopPreview();

        if (getGrantedWriteExternalPermission())
            startActivityForResult(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY_INTENT);
        else
            requestWriteExternalPermission(REQUEST_STORAGE_PERMISSION_FROM_GALLERY);
    }

    public boolean getGrantedWriteExternalPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestWriteExternalPermission(int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    requestCode);
        else
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    requestCode);
    }

    /**
     * Does nothing when no camera is held. The field is set to null after release so other methods
     * can tell that the camera was released.
     */
    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * The platform stops the preview after takePicture, so it must be started again before the
     * next shot. A released camera is reopened instead, and refreshCamera hands it to the preview.
     * The controls are re-enabled afterwards.
     */
    private void prepareForOtherPhoto() {
        if (mCamera == null) {
            restartCamera();
        } else {
            mCamera.startPreview();
        }
        enableWhenTakePhoto(true);
    }

    private Camera.PictureCallback getPictureCallback() {
        return (data, camera) -> {
            // Front camera: rotate 270, then mirror horizontally. Cameras without scene modes:
            // rotate 90, since no JPEG rotation was set before capture. The normal back camera
            // saves the decoded bitmap with no pixel change.
            Matrix matrix = new Matrix();
            if (cameraFront) {
                matrix.preRotate(270);
                matrix.postScale(-1, 1); //mirror
            } else if (alternativeFlow) {
                matrix.preRotate(90);
            }

            Bitmap rotadedBitmap;

            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

            if (cameraFront || alternativeFlow) {
                // The rotation swaps the dimensions: a 1000x750 capture at 270 degrees becomes a
                // 750x1000 bitmap.
                rotadedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                String pathTakenPhoto = FileUtil.convertBitmapToFile(this, rotadedBitmap);
                pictureFlow(Uri.fromFile(new File(pathTakenPhoto)));
            } else {
                String pathTakenPhoto = FileUtil.convertBitmapToFile(this, bitmap);
                pictureFlow(Uri.fromFile(new File(pathTakenPhoto)));
            }
        };
    }

    private Camera.AutoFocusCallback getAutoFocusCallback() {
        return (success, camera) -> {};
    }

    /**
     * Single mode sends the URI under "PATH" to the crop screen with request code 12, handled in
     * onActivityResult. Stack mode adds the URI string to the stack.
     */
    private void pictureFlow(Uri picturePath) {
        if (presenter.isPhotoSingleMode()) {
            Intent intent = new Intent(this, CropActivity.class);
            intent.putExtra("PATH", picturePath);
            startActivityForResult(intent, 12);
        } else {
            addPhotoToStack(picturePath.toString());
        }
    }

    /**
     * Opens the default camera again and builds a new picture callback. For the back camera it
     * reapplies focus, scene and size through the reused mCameraParameters. The scene list is read
     * only when alternativeFlow is false, the case in which initCamera found a list.
     */
    private void restartCamera() {
        mCamera = Camera.open();
        mCamera.setDisplayOrientation(90);
        mPicture = getPictureCallback();

        if (!cameraFront) {
            if (mCamera.getParameters().getSupportedFocusModes() != null &&
                    mCamera.getParameters().getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                mCameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            if (!alternativeFlow && mCamera.getParameters().getSupportedSceneModes().contains(Camera.Parameters.SCENE_MODE_STEADYPHOTO)) {
                mCameraParameters.setSceneMode(Camera.Parameters.SCENE_MODE_STEADYPHOTO);
            }
            getCameraQuality();
        }
        mPreview.refreshCamera(mCamera);
    }

    // Get the biggest camera picture size, the low sizes result in smaller pictures.
    private void getCameraQuality() {
        try {
            List<Camera.Size> sizes = mCamera.getParameters().getSupportedPictureSizes();
            Camera.Size size;
            if (!sizes.isEmpty()) {
                size = sizes.get(0);
                // Keeps the widest size, and on equal widths the earlier one stays. Example:
                // 640x480, 4032x3024 and 1920x1080 give 4032x3024. A RuntimeException from the
                // camera, such as a rejected setParameters, is logged and the current settings are
                // kept.
                for(int i = 0;i< sizes.size();i++) {
                    if(sizes.get(i).width > size.width) size = sizes.get(i);
                }
                mCameraParameters.setPictureSize(size.width, size.height);
                mCamera.setParameters(mCameraParameters);
            }
        } catch (RuntimeException exception) {
            Timber.e(exception);
        }
    }

    /**
     * The thumbnail is updated before the presenter adds the photo, so showPreview's count of size
     * + 1 already includes it. The camera is then readied for the next shot.
     */
    private void addPhotoToStack(String photoUri) {
        updateLastPreviewStackImage(photoUri);
        presenter.takePhotoToStack(photoUri);

        prepareForOtherPhoto();
    }

    private void updateLastPreviewStackImage(String photoUri) {
        Glide.with(this)
                .load(Uri.parse(photoUri))
                .centerCrop()
                .into(lastPreviewPhoto);

        showPreview(true);
    }

    /**
     * Set visibility of Preview Stack Photo
     * @param visibility
     */
    private void showPreview(boolean visibility) {
        // Example: with two photos already stacked, the third shows 3. The open and close
        // animations run only when the presenter reports the first photo on the stack, so later
        // photos update just the thumbnail and count.
        lastPreviewSizeText.setText(visibility ? String.valueOf(presenter.getStack().size() + 1) : "0");

        if (presenter.isFirstPhotoOnStack()) {
            previewStackPhoto.startAnimation(visibility ? animCircularOpen : animCircularClose);
            previewStackPhoto.setVisibility(visibility ? View.VISIBLE : View.GONE);

            previewStackSizeIcon.setVisibility(visibility ? View.VISIBLE : View.GONE);

            optionStack.startAnimation(visibility ? animCircularClose : animCircularOpen);
            optionStack.setClickable(!visibility);
            optionStack.setVisibility(visibility ? View.GONE : View.VISIBLE);

            confirmStack.startAnimation(visibility ? animCircularOpen : animCircularClose);
            confirmStack.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Non-premium users with fewer remaining conversions than stacked photos get the subscription
     * dialog: 3 remaining with 5 photos is blocked, 5 with 5 goes through. Otherwise a copy of the
     * stack is returned as "PATHS", with "STACK" set to true, and the screen closes.
     */
    private void confirmStackPhotos() {
        if (PrefUtil.getRemainingConversionCount(this) < presenter.getStack().size() && !premiumHelper.isUserPremium()) {
            showBuySubscriptionDialog();
        } else {
            ArrayList<String> stackList = new ArrayList<>(presenter.getStack());
            Intent intent = new Intent();
            intent.putStringArrayListExtra("PATHS", stackList);
            intent.putExtra("STACK", true);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * While progress shows, the capture button is disabled and a spinner replaces the camera icon.
     */
    private void showPhotoProgress(boolean isProgress) {
        takePhoto.setEnabled(!isProgress);
        iconCamera.setVisibility(isProgress ? View.GONE : View.VISIBLE);
        progressPhoto.setVisibility(isProgress ? View.VISIBLE : View.GONE);
    }

    /**
     * Clickability follows visibility for each option; the flash option is touched only when flash
     * is supported.
     */
    private void showCameraOptions(boolean showOptions) {
        areCameraOptionsViewing = showOptions;

        if (supportFlash) {
            optionFlash.startAnimation(showOptions ? animCircularOpen : animCircularClose);
            optionFlash.setClickable(showOptions);
            optionFlash.setVisibility(showOptions ? View.VISIBLE : View.GONE);
        }

        optionOrientation.startAnimation(showOptions ? animCircularOpen : animCircularClose);
        optionOrientation.setClickable(showOptions);
        optionOrientation.setVisibility(showOptions ? View.VISIBLE : View.GONE);
    }

    /**
     * An ad is shown only to non-premium users, and the dialog cannot be cancelled. The positive
     * button opens the premium panel with reason OTHER.
     */
    private void showBuySubscriptionDialog() {
        CustomDialog dialog = new CustomDialog.Builder(DialogStyle.OFFIWIZ)
                .title(R.string.app_name)
                .titleIconRes(R.mipmap.ic_launcher)
                .message(getResources().getString(R.string.photo_over_limit, PrefUtil.getConversionLimit()))
                .positive(R.string.ok)
                .cancelable(false)
                .showAd(!premiumHelper.isUserPremium())
                .build(this);

        dialog.setNativeAdRendererConfigListener(this);

        dialog.setButtonListener(button -> {
            switch (button) {
                case POSITIVE:
                    premiumHelper.openPremiumActivity(otherPlansPanelLauncher.newBuilder()
                            .panelPremiumReason(PremiumPanelReason.OTHER)
                            .build(this, null));
                    break;
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * The icon colours and toast change before the presenter switches the mode.
     */
    private void selectPhotoMode(boolean isSinglePhotoMode) {
        changeIconColor(isSinglePhotoMode);

        if (isSinglePhotoMode) {
            showToast(getResources().getString(R.string.single_photo_mode));
        } else {
            showToast(getResources().getString(R.string.multi_photo_mode));
        }

        presenter.changePhotoMode(isSinglePhotoMode);
    }

    /**
     * The selected mode is tinted in the primary colour and the other one grey.
     */
    private void changeIconColor(boolean isSinglePhotoMode) {
        optionSingle.setColorFilter(
                isSinglePhotoMode ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.grey),
                android.graphics.PorterDuff.Mode.SRC_IN);
        optionStack.setColorFilter(
                isSinglePhotoMode ? getResources().getColor(R.color.grey) : getResources().getColor(R.color.colorPrimary),
                android.graphics.PorterDuff.Mode.SRC_IN);
    }

    private void refreshLastStackPhoto() {
        // Needs a non-empty stack; onActivityResult checks for emptiness before calling.
        String photoUri = presenter.getStack().get(presenter.getStack().size() - 1);
        Glide.with(this)
                .load(Uri.parse(photoUri))
                .centerCrop()
                .into(lastPreviewPhoto);
    }

    /**
     * The positive button opens the system app-details screen for this package, where storage
     * permission can be granted by hand; the negative button only closes the dialog.
     */
    private void showDenyPermissionAdviceDialog() {
        CustomDialog dialog = new CustomDialog.Builder(DialogStyle.OFFIWIZ)
                .title(R.string.app_name)
                .titleIconRes(R.mipmap.ic_launcher)
                .message(R.string.deny_permission_advice)
                .positive(R.string.go_to_app_setting)
                .negative(R.string.close)
                .cancelable(false)
                .showAd(!premiumHelper.isUserPremium())
                .build(this);

        dialog.setNativeAdRendererConfigListener(this);

        dialog.setButtonListener(button -> {
            switch (button) {
                case POSITIVE:
                    Intent intent = new Intent();
                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                    break;
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * With false, the listed controls are disabled and the progress spinner shows; true reverses
     * both.
     */
    private void enableWhenTakePhoto(boolean countinueEnabled) {
        showPhotoProgress(!countinueEnabled);

        confirmStack.setEnabled(countinueEnabled);
        optionStack.setEnabled(countinueEnabled);
        optionSingle.setEnabled(countinueEnabled);
        optionGallery.setEnabled(countinueEnabled);
        previewStackPhoto.setEnabled(countinueEnabled);
        switchCameraImage.setEnabled(countinueEnabled);
        settingsImage.setEnabled(countinueEnabled);
    }

    /**
     * Returns the stack controls to their empty state, the reverse of showPreview(true): white
     * thumbnail, count 0, stack option shown and clickable, confirm hidden.
     */
    @Override
    public void resetToSingleMode() {
        lastPreviewPhoto.setImageDrawable(getResources().getDrawable(R.color.white));
        previewStackPhoto.startAnimation(animCircularClose);
        previewStackPhoto.setVisibility(View.GONE);

        previewStackSizeIcon.setVisibility(View.GONE);

        lastPreviewSizeText.setText("0");

        optionStack.startAnimation(animCircularOpen);
        optionStack.setClickable(true);
        optionStack.setVisibility(View.VISIBLE);

        confirmStack.startAnimation(animCircularClose);
        confirmStack.setVisibility(View.GONE);
    }

    /**
     * The flag is set before leaving and cleared in onResume. At runtime paths must be an
     * ArrayList, or the cast throws.
     */
    @Override
    public void goToPreviewSlider(List<String> paths) {
        comeFromPreviewSlider = true;

        Intent intent = new Intent(this, CameraPreviewSliderActivity.class);
        intent.putStringArrayListExtra("paths", (ArrayList<String>) paths);
        startActivityForResult(intent, CameraPreviewSliderActivity.REQUEST_CAMERA_PREVIEW_KEY);
    }

    /**
     * The dialogs built here call back for an ad delegate, and this returns a small native ad for
     * the given container, using the dialog ad unit id from resources.
     */
    @Override
    public NativeAdDelegate onGetNativeAdDelegate(RelativeLayout adViewContainer) {
        return adsHelperBase.getAdsHelper().getNativeAdDelegate(
                adViewContainer,
                NativeAdType.SMALL,
                getResources().getString(R.string.custom_dialog_ad_id),
                false);
    }
}
