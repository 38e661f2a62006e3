/*
 * Stand-in for esafirm ImagePicker (com.esafirm.imagepicker): the screen that does the picking. It
 * has no UI of its own: it hands over to the system gallery (ACTION_GET_CONTENT) or camera
 * (ACTION_IMAGE_CAPTURE), copies what comes back into files under the cache folder and returns
 * them as Images (extra EXTRA_IMAGES) to the activity that started it.
 */
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;

import com.esafirm.imagepicker.model.Image;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerActivity extends Activity {

    static final String EXTRA_IMAGES = "com.esafirm.imagepicker.images";
    static final String EXTRA_MODE = "com.esafirm.imagepicker.mode";
    static final String EXTRA_MULTI = "com.esafirm.imagepicker.multi";
    static final String EXTRA_LIMIT = "com.esafirm.imagepicker.limit";
    static final String EXTRA_SHOW_CAMERA = "com.esafirm.imagepicker.showCamera";
    static final String MODE_GALLERY = "gallery";
    static final String MODE_CAMERA = "camera";

    private static final String TAG = "ImagePicker";
    private static final String STATE_CAMERA_URI = "cameraUri";
    private static final int RC_SYSTEM = 1;

    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
            return;
        }
        Intent request;
        if (MODE_CAMERA.equals(getIntent().getStringExtra(EXTRA_MODE))) {
            request = cameraIntent();
        } else {
            request = new Intent(Intent.ACTION_GET_CONTENT)
                    .setType("image/*")
                    .addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(EXTRA_MULTI, false));
            if (getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, false)) {
                request = Intent.createChooser(request, null)
                        .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{cameraIntent()});
            }
        }
        try {
            startActivityForResult(request, RC_SYSTEM);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no app to pick images with", e);
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    private Intent cameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            cameraUri = null;
        }
        // Without a place to write to, the camera app returns a small bitmap in the "data" extra.
        if (cameraUri != null) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        }
        return intent;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAMERA_URI, cameraUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != RC_SYSTEM) {
            return;
        }
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int limit = getIntent().getIntExtra(EXTRA_LIMIT, Integer.MAX_VALUE);
        ArrayList<Image> images = new ArrayList<>();
        try {
            for (Uri uri : pickedUris(data)) {
                if (images.size() >= limit) {
                    break;
                }
                images.add(toImage(openInput(uri), displayName(uri)));
            }
            if (images.isEmpty() && limit > 0 && data != null && data.getExtras() != null
                    && data.getExtras().get("data") instanceof Bitmap) {
                images.add(toImage((Bitmap) data.getExtras().get("data")));
            }
        } catch (IOException e) {
            Log.e(TAG, "could not read the picked image", e);
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_IMAGES, images));
        finish();
    }

    private List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        } else if (cameraUri != null) {
            uris.add(cameraUri);
        }
        return uris;
    }

    private InputStream openInput(Uri uri) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }

    private String displayName(Uri uri) {
        String name = null;
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            } catch (RuntimeException e) {
                name = null;
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        if (name == null || name.isEmpty()) {
            name = "IMG_" + System.currentTimeMillis() + ".jpg";
        }
        return name;
    }

    private File newFile(String name) throws IOException {
        File dir = new File(getCacheDir(), "imagepicker");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, System.nanoTime() + "_" + name.replace('/', '_'));
        return file;
    }

    private Image toImage(InputStream input, String name) throws IOException {
        File file = newFile(name);
        try (InputStream in = input; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        // The path names a copy under the cache folder, and the id comes from the copy's time and
        // hash. The real library returns the picked image's own path and its MediaStore id.
        return new Image(file.lastModified() + file.hashCode(), file.getName(), file.getAbsolutePath());
    }

    private Image toImage(Bitmap bitmap) throws IOException {
        File file = newFile("IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return new Image(file.lastModified() + file.hashCode(), file.getName(), file.getAbsolutePath());
    }
}
