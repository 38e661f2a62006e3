/*
 * Lets an activity take images from the camera, the gallery, or a bottom-sheet chooser offering
 * both, and can crop the first picked image. show() picks the source, and the picker libraries
 * report back through the activity. That activity must forward its onActivityResult and camera
 * permission result to this instance. Request code 2333 marks the gallery, 2334 the camera, and
 * UCrop.REQUEST_CROP a finished crop. The images list lives as long as the instance and grows
 * across picks, and each listener call gets the whole list, not just the new images.
 */
package com.evravan.jewelflowpro.helper;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.interfaces.OnImagePikedListener;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class JfImagePicker {
    private BottomSheetBehavior<View> mDialogBehavior;
    @Nullable
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Accumulated results; openGallery subtracts its size from the cap. It is cleared only when a
     * crop returns UCrop.RESULT_ERROR.
     */
    private ArrayList<Image> images = new ArrayList<>();
    /**
     * Matched in onCameraPermissionResult to recognise this class's own permission request.
     */
    private final int MY_CAMERA_PERMISSION_CODE = 100;
    private Activity act;
    private OnImagePikedListener listener;
    /**
     * mTotalImages caps how many images the gallery may return in total; mImageLimit is recomputed
     * on each gallery launch.
     */
    private int mTotalImages, mImageLimit = 0;
    /**
     * mIsAskedForCamera records that openCamera requested the permission, so only that request
     * leads to a retry.
     */
    private boolean mIsGalleryEnable, mIsCameraEnabled, mIsAskedForCamera = false;
    private boolean mHasGalleryImageCropOption, mHasCameraImageCropOption = false;
    private boolean mHasImageCropOption = false;

    /**
     * Defaults: up to 5 images, both sources enabled, no cropping.
     */
    private JfImagePicker(Activity act) {
        this.mTotalImages = 5;
        this.mHasGalleryImageCropOption = false;
        this.mHasCameraImageCropOption = false;
        this.mIsCameraEnabled = true;
        this.mIsGalleryEnable = true;
        this.mIsAskedForCamera = false;
        this.mHasImageCropOption = false;
        this.act = act;
    }

    public static JfImagePicker with(Activity act) {
        return new JfImagePicker(act);
    }

    public JfImagePicker setTotalImages(int mTotalImages) {
        this.mTotalImages = mTotalImages;
        return this;
    }

    public JfImagePicker setCameraEnabled(boolean mIsCameraEnabled) {
        this.mIsCameraEnabled = mIsCameraEnabled;
        return this;
    }

    public JfImagePicker setGalleryEnabled(boolean mIsGalleryEnable) {
        this.mIsGalleryEnable = mIsGalleryEnable;
        return this;
    }

    public JfImagePicker setHasImageCropOption(boolean hasImageCropOption) {
        this.mHasImageCropOption = hasImageCropOption;
        return this;
    }

    public JfImagePicker setHasGalleryImageCropOption(boolean hasImageCropOption) {
        this.mHasGalleryImageCropOption = hasImageCropOption;
        return this;
    }

    public JfImagePicker setHasCameraImageCropOption(boolean hasImageCropOption) {
        this.mHasCameraImageCropOption = hasImageCropOption;
        return this;
    }

    public JfImagePicker setOnImagePickedListener(OnImagePikedListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() { // if both true then show chooser, if any one then open that
        // With both sources disabled, no branch matches and nothing opens.
        if (mIsCameraEnabled && mIsGalleryEnable) {
            createChooser();
        } else if (mIsCameraEnabled) {
            openCamera();
        } else if (mIsGalleryEnable) {
            openGallery();
        }
    }

    /**
     * Each option dismisses the sheet before launching its source; cancel only dismisses.
     */
    private void createChooser() {
        View view = act.getLayoutInflater().inflate(R.layout.choose_image_from_bottomsheet, null);
        TextView tvCamera = view.findViewById(R.id.tvCamera);
        TextView tvGallery = view.findViewById(R.id.tvGallery);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        tvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at click time, so it refers to the sheet created below and may
                // already be null after a dismissal.
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                openGallery();
            }
        });

        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                openCamera();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
            }
        });

        mBottomSheetDialog = new BottomSheetDialog(act);
        mBottomSheetDialog.setContentView(view);
        // The view's parent is the sheet container created by setContentView, so the behaviour can
        // only be read after that call.
        mDialogBehavior = BottomSheetBehavior.from(((View) view.getParent()));
        // In landscape, a peek height of 600 pixels keeps more of the sheet visible when it opens.
        if (Common.init().isLandScapeMode(act)) mDialogBehavior.setPeekHeight(600);
        ((View) view.getParent()).setBackgroundColor(
                act.getResources().getColor(android.R.color.transparent));
        mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mBottomSheetDialog.show();
        // Clearing the field on dismiss is why every click handler checks it for null first.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mBottomSheetDialog = null;
            }
        });
    }


    private void openGallery() {
        if (images != null && images.size() > 0) {
            // For example, with mTotalImages 5 and 2 images already held, the limit is 3; with
            // none held it is 5.
            mImageLimit = mTotalImages - images.size();
        } else {
            mImageLimit = mTotalImages;
        }
        // Multi-select with folder browsing. The camera tile is hidden because the camera has its
        // own path. The result arrives in the activity with code 2333.
        ImagePicker.create(act)
                .multi()
                .limit(mImageLimit)
                .folderMode(true)
                .showCamera(false)
                .start(2333);
    }

    private void openCamera() {
        // Without permission, the camera is not opened here: the flag is set and the system dialog
        // is requested. onCameraPermissionResult calls this method again if access is granted.
        if (ContextCompat.checkSelfPermission(act.getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            mIsAskedForCamera = true;
            ActivityCompat.requestPermissions(act, new String[]{Manifest.permission.CAMERA}, MY_CAMERA_PERMISSION_CODE);
        } else {
            ImagePicker.cameraOnly().start(act, 2334);
        }
    }

    /**
     * On RESULT_OK with data, a gallery or camera pick whose crop flag is set is sent to UCrop. A
     * crop result is wrapped as a new Image and appended. Any other pick is appended as returned.
     * Other result codes fall through without changes, apart from the crop error case.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                List<Image> imageList = ImagePicker.getImages(data);
                if (imageList != null &&
                        ((requestCode == 2333 && mHasGalleryImageCropOption) ||
                                (requestCode == 2334 && mHasCameraImageCropOption))) {
                    Uri uCorpSource;
                    // Only the first image goes to the crop screen; any further images from the
                    // same pick are not added.
                    File sourceFile = new File(imageList.get(0).getPath());
                    uCorpSource = Uri.fromFile(sourceFile);
                    // The cropped copy is written to the external cache directory, named from the
                    // current Unix time in seconds.
                    Uri uCropDestination = Uri.fromFile(
                            new File(act.getExternalCacheDir(),
                                    "product_"
                                            + (System.currentTimeMillis() / 1000)
                                            + ".jpg"));
                    UCrop.Options options = new UCrop.Options();
                    options.setFreeStyleCropEnabled(true);
                    options.setStatusBarColor(JfColors.get("android_status_bar_color"));
                    options.setToolbarColor(JfColors.get("nav_bar_bg_color"));
                    options.setToolbarWidgetColor(JfColors.get("nav_bar_foreground_color"));
                    options.setActiveControlsWidgetColor(JfColors.get("btn_primary_color"));
                    // The frame starts square, but freestyle cropping lets the user resize it to
                    // another shape.
                    UCrop.of(uCorpSource, uCropDestination)
                            .withAspectRatio(1, 1)
                            .withOptions(options)
                            .start(act);

                } else if (requestCode == UCrop.REQUEST_CROP) {
                    Uri uCorpResultUri = UCrop.getOutput(data);
                    File f = new File(uCorpResultUri.getPath());
                    // Wraps the cropped file as an Image carrying its file name and absolute path.
                    Image image = new Image(new Random(5).nextLong(), f.getName(), f.getAbsolutePath());
                    images.add(image);
                    if (listener != null) {
                        listener.onImagePicked(images);
                    }

                } else if (listener != null && imageList != null) {
                    images.addAll(imageList);
                    listener.onImagePicked(images);
                }
            } else if (requestCode == UCrop.REQUEST_CROP) {
                Uri uCorpResultUri = UCrop.getOutput(data);
                File f = new File(uCorpResultUri.getPath());
                Image image = new Image(new Random(5).nextLong(), f.getName(), f.getAbsolutePath());
                images.add(image);
                if (listener != null) {
                    listener.onImagePicked(images);
                }
            }
            return;
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // A crop failure discards every image collected so far. A plain cancel leaves the list
            // unchanged.
            images.clear();
        }
    }

    /**
     * The flag is cleared before anything else, so each request made by openCamera is handled
     * once. On a grant, openCamera runs again and now reaches the camera; a denial only shows a
     * toast.
     */
    public void onCameraPermissionResult(int requestCode, @NonNull int[] grantResults) {

        if (mIsAskedForCamera) {
            mIsAskedForCamera = false;
            if (requestCode == MY_CAMERA_PERMISSION_CODE) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    JfToast.makeText(act, "camera permission granted", Toast.LENGTH_LONG);
                    openCamera();
                } else {
                    JfToast.makeText(act, "camera permission denied", Toast.LENGTH_LONG);
                }
            }
        }
    }
}
