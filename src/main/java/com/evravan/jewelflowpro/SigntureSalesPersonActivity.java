/*
 * Captures a signature on a pad, saves it as a JPEG under the public Pictures/SignaturePad
 * directory, and uploads that file to S3 under BUCKET_NAME/uploads/kam_order_images. The pad
 * listener enables the save and clear buttons only while the pad holds a drawing. Save calls
 * addJpgSignatureToGallery, which sets image_name, writes the file through saveBitmapToJPG, then
 * calls scanMediaFile, which sets image_path; the upload starts only after that returns true. When
 * the upload succeeds, image_name goes back to the caller with RESULT_OK and the activity
 * finishes.
 */
package com.evravan.jewelflowpro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.evravan.jewelflowpro.helper.AwsFileUploader;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.AwsFileUploadCallBacks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SigntureSalesPersonActivity extends AppCompatActivity {
    private SignaturePad mSignaturePad;
    private TextView mSaveButton;
    private TextView mClearButton;
    /**
     * image_name is the key sent to the uploader and returned to the caller; image_path is the
     * local file path, assigned inside scanMediaFile.
     */
    private String image_path, image_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signture_sales_person);

        new JfToolbar().setUp(this, null, "Please sign to confirm the order");

        mSignaturePad = findViewById(R.id.signature_pad);
        mClearButton = findViewById(R.id.btnClearFilter);
        mSaveButton = findViewById(R.id.btnSubmitSignature);

        mSignaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {

            }

            @Override
            public void onSigned() {
                mSaveButton.setEnabled(true);
                mClearButton.setEnabled(true);
            }

            @Override
            public void onClear() {
                // Disabling both buttons on clear keeps an empty pad from being saved.
                mSaveButton.setEnabled(false);
                mClearButton.setEnabled(false);
            }
        });

        mClearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSignaturePad.clear();
            }
        });

        mSaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap signatureBitmap = mSignaturePad.getSignatureBitmap();
                // This call must come first because it sets image_name and image_path, which the
                // upload below reads.
                if (addJpgSignatureToGallery(signatureBitmap)) {
                    AwsFileUploader s3 = new AwsFileUploader(SigntureSalesPersonActivity.this, new AwsFileUploadCallBacks() {
                        @Override
                        public void onUploadStateChange(TransferState state) {
                            // The loader is hidden only on failed or canceled states; other states
                            // leave it as it is.
                            if (state == TransferState.FAILED || state == TransferState.CANCELED)
                                JfLoader.getInstance().hideLoader(SigntureSalesPersonActivity.this);
                        }

                        @Override
                        public void onSuccess() {
                            Toast.makeText(SigntureSalesPersonActivity.this, "Signature Uploaded", Toast.LENGTH_SHORT).show();
                            SingletonClass.getinstance().signtaure_uplaoad=true;
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("image_name", image_name);
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();
                        }

                        @Override
                        public void onError(Exception ex) {
                            JfLoader.getInstance().hideLoader(SigntureSalesPersonActivity.this);
                        }

                        @Override
                        public void onProgressChange(int j, long l, long l1) {

                        }
                    });

                    Log.d("photo==", String.valueOf(image_path));
                    Log.d("photo==", image_name);
                    Log.d("photo==", SingletonClass.getinstance().BUCKET_NAME + "/uploads/kam_order_images");
                    Log.d("photo==", String.valueOf(new File(image_path)));


                    // Uploads the local file into the kam_order_images folder of the configured
                    // bucket under image_name.
                    s3.setFileToUpload(SingletonClass.getinstance().BUCKET_NAME + "/uploads/kam_order_images", image_name, new File(image_path));
                } else {
                    Toast.makeText(SigntureSalesPersonActivity.this, "Unable to store the signature", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * mkdirs also returns false when the directory already exists, so the log line appears on
     * later calls; the File is returned either way.
     */
    public File getAlbumStorageDir(String albumName) {
        // Get the directory for the user's public pictures directory.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), albumName);
        if (!file.mkdirs()) {
            Log.e("SignaturePad", "Directory not created");
        }
        return file;
    }

    /**
     * The signature is drawn over a white ARGB_8888 canvas because JPEG has no alpha, so
     * transparent pad areas become white; the result is written at quality 80.
     */
    public void saveBitmapToJPG(Bitmap bitmap, File photo) throws IOException {
        Bitmap newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        OutputStream stream = new FileOutputStream(photo);
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        stream.close();
    }

    /**
     * Returns true only when the JPEG was written and the media scan was requested; an IOException
     * is logged and gives false.
     */
    public boolean addJpgSignatureToGallery(Bitmap signature) {
        boolean result = false;
        try {
            // The name is "Signature_" followed by the current epoch milliseconds and ".jpg".
            image_name = String.format("Signature_%d.jpg", System.currentTimeMillis());
            Log.d("image_name", image_name);
            File photo = new File(getAlbumStorageDir("SignaturePad"), String.format("Signature_%d.jpg", System.currentTimeMillis()));
            saveBitmapToJPG(signature, photo);
            scanMediaFile(photo);
            result = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Broadcasts a media scan request so the gallery can index the new file; image_path is
     * assigned inside the log call as a side effect.
     */
    private void scanMediaFile(File photo) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        Log.d("image_path", image_path = String.valueOf(photo));
        mediaScanIntent.setData(contentUri);
        this.sendBroadcast(mediaScanIntent);
    }


}
