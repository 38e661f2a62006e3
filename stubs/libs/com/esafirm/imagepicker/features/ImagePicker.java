/*
 * Stand-in for esafirm ImagePicker (com.esafirm.imagepicker): builds the request and starts
 * ImagePickerActivity, which picks through the system's own gallery (ACTION_GET_CONTENT) or camera
 * (ACTION_IMAGE_CAPTURE) and returns the images as files; getImages reads them from the result.
 */
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Intent;

import com.esafirm.imagepicker.model.Image;

import java.util.List;

public class ImagePicker {

    /** Request code of start() without one. */
    static final int RC_IMAGE_PICKER = 553;

    private final Activity activity;
    private boolean multi = false;
    private int limit = Integer.MAX_VALUE;
    private boolean showCamera = true;

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    public static ImagePicker create(Activity activity) {
        return new ImagePicker(activity);
    }

    public static CameraOnly cameraOnly() {
        return new CameraOnly();
    }

    /** The images in a result of ImagePickerActivity, or null when data holds none. */
    public static List<Image> getImages(Intent data) {
        if (data == null) {
            return null;
        }
        return data.getParcelableArrayListExtra(ImagePickerActivity.EXTRA_IMAGES);
    }

    public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
        return requestCode == RC_IMAGE_PICKER && resultCode == Activity.RESULT_OK && data != null;
    }

    public ImagePicker multi() {
        multi = true;
        return this;
    }

    public ImagePicker limit(int limit) {
        this.limit = limit;
        return this;
    }

    /** The system gallery has its own way of browsing folders, so this changes nothing. */
    public ImagePicker folderMode(boolean folderMode) {
        return this;
    }

    public ImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public void start() {
        start(RC_IMAGE_PICKER);
    }

    public void start(int requestCode) {
        Intent intent = new Intent(activity, ImagePickerActivity.class)
                .putExtra(ImagePickerActivity.EXTRA_MODE, ImagePickerActivity.MODE_GALLERY)
                .putExtra(ImagePickerActivity.EXTRA_MULTI, multi)
                .putExtra(ImagePickerActivity.EXTRA_LIMIT, multi ? limit : Math.min(limit, 1))
                .putExtra(ImagePickerActivity.EXTRA_SHOW_CAMERA, showCamera);
        activity.startActivityForResult(intent, requestCode);
    }

    /** A request for one photo taken with the camera. */
    public static class CameraOnly {

        public void start(Activity activity) {
            start(activity, RC_IMAGE_PICKER);
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, ImagePickerActivity.class)
                    .putExtra(ImagePickerActivity.EXTRA_MODE, ImagePickerActivity.MODE_CAMERA)
                    .putExtra(ImagePickerActivity.EXTRA_LIMIT, 1);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
