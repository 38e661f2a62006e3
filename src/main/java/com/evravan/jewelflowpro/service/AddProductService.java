/*
 * A foreground service that reads product fields and picked images from a "start_product_upload"
 * intent. It writes four JPEG copies of each image, at 150, 300, 600 and 1600 pixels on the
 * longest side, and uploads them one image at a time through AwsMultiFileUploader. It then posts
 * the product to ManageProduct/addProduct with the uploaded names joined by "@@". Every outcome
 * ends in actionComplete, which broadcasts "product_upload_task_completed" locally, stops the
 * service, posts a result notification and clears the external cache directory. fileNameString and
 * isUpdateProcessStarted are state shared across the asynchronous upload callbacks.
 */
package com.evravan.jewelflowpro.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.VolleyError;
import com.esafirm.imagepicker.model.Image;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.AwsMultiFileUploader;
import com.evravan.jewelflowpro.helper.ClearCacheDir;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnMultiFileUploadFullListener;
import com.evravan.jewelflowpro.models.MultiFileUploadHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AddProductService extends Service {

    /**
     * Longest-side limits in pixels. getScaledFle also uses them to choose the local subfolder, so
     * the four values must stay distinct.
     */
    private final int scale_small = 150;
    private final int scale_thumb = 300;
    private final int scale_large = 600;
    private final int scale_zoom = 1600;
    /**
     * Grows by "name@@" per uploaded image; the trailing separator is cut before addProduct reads
     * it.
     */
    private String fileNameString = "";

    private String catId;
    private String mfgCode;
    private String selected_karat_name, gwt, lwt, nwt;
    private ArrayList<Image> images = new ArrayList<>();
    private NetworkCommunication net;
    /**
     * Set on the first accepted start and never cleared, so later start commands to the same
     * instance are ignored.
     */
    private boolean isUpdateProcessStarted = false;

    /**
     * Id of the ongoing foreground notice. The success and error notices use 1212 and 1213, so
     * they are posted under their own ids.
     */
    private static final int notification_id = 3241;

    public AddProductService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service runs only through start intents.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        net = new NetworkCommunication(this);

        // Called at once on creation, so the service is in the foreground before any upload work
        // starts.
        startInForeground("Uploading images");
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        // only process if not already started
        if (intent != null && !isUpdateProcessStarted && intent.getAction().equalsIgnoreCase("start_product_upload")) {
            // Reached only for a non-null intent with the upload action on a service not yet
            // started.
            isUpdateProcessStarted = true;
            catId = intent.getStringExtra("cat_id");
            mfgCode = intent.getStringExtra("mfg_code");
            selected_karat_name = intent.getStringExtra("karat");
            gwt = intent.getStringExtra("gross_wt");
            lwt = intent.getStringExtra("less_wt");
            nwt = intent.getStringExtra("net_wt");
            // May be null if the extra is missing. uploadImage treats null as no images and goes
            // straight to addProduct with an empty design_file.
            images = intent.getParcelableArrayListExtra("imageList");

            this.startUploadProcess();
        }

        // After a kill the system may restart the service with a null intent. The guard above
        // ignores it, so only the foreground notice comes back.
        return START_STICKY;
    }

    private String getFileName() {
        // Called once per source image; that one name is reused for all four sizes and remote
        // folders.
        return "android_product_img_" + Common.init().genRandom() + ".jpeg";
    }

    private File getScaledFle(String imagePath, int scaleValue, String imageName) {
        // Files land in <external cache>/product/<small|thumb|large|zoom>/<name>.
        String path = getExternalCacheDir().toString() + File.separator + "product/";
        if (scaleValue == scale_small) {
            path += "small";
        } else if (scaleValue == scale_thumb) {
            path += "thumb";
        } else if (scaleValue == scale_large) {
            path += "large";
        } else if (scaleValue == scale_zoom) {
            path += "zoom";
        }
        File productDir = new File(path);
        if (!productDir.exists()) {
            productDir.mkdirs();
        }
        path += "/" + imageName;

        // decodeFile returns null for an unreadable image; null is then returned and no file is
        // written.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) {
            return null;
        }
        Bitmap scaledBitmap = scaleBitmap(bitmap, scaleValue);

        File file = new File(path);
        FileOutputStream fOut;

        // Write errors are only logged, and the File is returned either way. Only a failed decode
        // yields null.
        try {
            fOut = new FileOutputStream(file);
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
            fOut.close();
        } catch (FileNotFoundException e) {
            Logger.d("FILE_CREATE", "File not found: " + e.getMessage());
        } catch (IOException e) {
            Logger.d("FILE_CREATE", "Error accessing file: " + e.getMessage());
        }
        return file;
    }

    private Bitmap scaleBitmap(Bitmap realImage, int maxImageSize) {
        // Images are never enlarged: a limit above the longest side returns the original bitmap. A
        // limit equal to it rescales to the same size.
        if (maxImageSize > Math.max(realImage.getWidth(), realImage.getHeight())) {
            return realImage;
        }

        int width, height;
        float ratio;
        ratio = (float) realImage.getWidth() / (float) realImage.getHeight();
        // Example: 4000x3000 at 600 gives ratio 1.333, width 600 and height 450. Portrait
        // 3000x4000 at 300 gives height 300 and width 225. A square image takes the else branch,
        // giving both sides equal to the limit.
        if (realImage.getWidth() > realImage.getHeight()) {
            width = maxImageSize;
            height = Math.round(width / ratio);
        } else {
            height = maxImageSize;
            width = Math.round(height * ratio);
        }


        return Bitmap.createScaledBitmap(realImage, width, height, true);
    }

    /**
     * The three lists are parallel, and entry i pairs a name, a local file and a remote folder.
     * Their length is taken from fileNameList.
     */
    private void setMultiFileUpload(ArrayList<String> fileNameList, ArrayList<String> awsPathList, ArrayList<File> filePathList, final OnMultiFileUploadFullListener awsMultiUploadListener) {
        // generate image file request
        ArrayList<MultiFileUploadHelper> multiFileUploadHelperArrayList = new ArrayList<MultiFileUploadHelper>();
        for (int i = 0; i < fileNameList.size(); i++) {
            MultiFileUploadHelper multiFileUploadHelper = new MultiFileUploadHelper();
            multiFileUploadHelper.fileName = fileNameList.get(i);
            multiFileUploadHelper.file = filePathList.get(i);
            multiFileUploadHelper.awsPath = awsPathList.get(i);
            Logger.d("AWS", awsPathList.get(i));
            multiFileUploadHelperArrayList.add(multiFileUploadHelper);
        }

        AwsMultiFileUploader.setMultiFileToUpload(this, multiFileUploadHelperArrayList, awsMultiUploadListener);

    }

    private void addProduct() {
        /**
         * Parameter
         * cat_id
         * mfg_code
         * karat
         * gross_wt
         * less_wt
         * net_wt
         * design_file
         * company_code
         */
        String request_url = net.Server + net.Folder + "ManageProduct/addProduct";
        // design_file holds the uploaded names joined by "@@", e.g. "a.jpeg@@b.jpeg"; the company
        // code comes from Constants.
        HashMap<String, String> paramsAddProd = new HashMap<>();
        paramsAddProd.put("cat_id", catId);
        paramsAddProd.put("mfg_code", mfgCode);
        paramsAddProd.put("karat", selected_karat_name);
        paramsAddProd.put("gross_wt", gwt);
        paramsAddProd.put("less_wt", lwt);
        paramsAddProd.put("net_wt", nwt);
        paramsAddProd.put("design_file", fileNameString);
        paramsAddProd.put("company_code", Constants.getCompanyCode());


        // Success, error and parse failure all end in actionComplete; onRequestStart does nothing.
        JfServer.requestOnCtx(this, request_url, paramsAddProd, "add product", "ManageProduct/addProduct", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Any response other than ack "1" is reported as an error.
                    if (jsonObject.has("ack") && jsonObject.getString("ack").equalsIgnoreCase("1")) {
                        actionComplete(true, "");
                    } else {
                        actionComplete(false, "Error in adding product");
                    }
                } catch (JSONException e) {
                    actionComplete(false, "Error in adding product");
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                actionComplete(false, "Error in adding product");
            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    private void actionComplete(boolean isSucceed, String errorMessage) {
        // sending broadcast for product upload process complete

        Intent task_completion_intent = new Intent("product_upload_task_completed");
        task_completion_intent.putExtra("isSucceed", isSucceed);
        task_completion_intent.putExtra("error", errorMessage);
        LocalBroadcastManager.getInstance(this).sendBroadcast(task_completion_intent);

        // stopSelf does not end this method; the notification and cache clearing below still run
        // in this call.
        this.stopSelf();

        if (isSucceed) {
            setSuccessNotification();
        } else {
            setErrorNotification(errorMessage);
        }

        // Removes the scaled copies written under the external cache directory by getScaledFle.
        ClearCacheDir.deleteAllDir(getExternalCacheDir(), false);
    }

    private void startInForeground(String notification_text) {

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Before Android O channels do not exist, and the empty id is ignored.
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createNotificationChannel(notificationManager);
        }

        Notification notification = new NotificationCompat.Builder(this, channelId)
                .setOngoing(true)
                .setContentTitle("Adding products")
                .setContentText(notification_text)
                .setSmallIcon(R.drawable.ic_baseline_arrow_circle_up_24)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setCategory(Notification.CATEGORY_SERVICE)
                .build();

        startForeground(notification_id, notification);
    }

    private void setSuccessNotification() {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createNotificationChannel(notificationManager);
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId)
                .setContentTitle("Adding products")
                .setContentText("All product Added Successfully")
                .setSmallIcon(R.drawable.default_img)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(false)
                .setCategory(Notification.CATEGORY_MESSAGE);
        notificationManager.notify(1212, mBuilder.build());
    }

    private void setErrorNotification(String error) {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createNotificationChannel(notificationManager);
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, channelId)
                .setContentTitle("Adding products")
                .setContentText(error)
                .setSmallIcon(R.drawable.default_img)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(false)
                .setCategory(Notification.CATEGORY_MESSAGE);
        notificationManager.notify(1213, mBuilder.build());
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private String createNotificationChannel(NotificationManager notificationManager) {
        // The same id is used on every call, so all three notifications share one low-importance
        // channel. Registering an existing id again does not add a second channel.
        String channelId = this.getString(R.string.app_name) + "_2323";
        String channelName = this.getString(R.string.app_name) + "_fg";
        NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setImportance(NotificationManager.IMPORTANCE_LOW);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationManager.createNotificationChannel(notificationChannel);

        return channelId;
    }

    private void startUploadProcess() {
        uploadImage(0);
    }

    /**
     * Uploads the four scaled copies of one image under one generated name (the same folders the
     * product screens read), then the next image; after the last one the product is added with
     * the names joined by "@@". An image that fails ends the process with an error.
     */
    private void uploadImage(final int index) {
        // The end case. Example: images named a and b build "a@@b@@", which is trimmed to "a@@b"
        // before the product request.
        if (images == null || index >= images.size()) {
            if (fileNameString.endsWith("@@")) {
                fileNameString = fileNameString.substring(0, fileNameString.length() - 2);
            }
            addProduct();
            return;
        }
        final String imageName = getFileName();
        String imagePath = images.get(index).getPath();
        // The four remote folders follow the same order as scales, so each size goes to its
        // matching folder.
        String bucket = SingletonClass.getinstance().BUCKET_NAME + "/uploads/design_uploads/";
        ArrayList<String> fileNameList = new ArrayList<>();
        ArrayList<String> awsPathList = new ArrayList<>();
        ArrayList<File> fileList = new ArrayList<>();
        int[] scales = {scale_small, scale_thumb, scale_large, scale_zoom};
        String[] folders = {"small_image", "thumb_image", "large_image", "zoom_image"};
        for (int i = 0; i < scales.length; i++) {
            fileNameList.add(imageName);
            awsPathList.add(bucket + folders[i]);
            File scaledFile = getScaledFle(imagePath, scales[i], imageName);
            // One unreadable image stops the whole process. Images already uploaded stay uploaded
            // but are not named in any product request.
            if (scaledFile == null) {
                actionComplete(false, "Error in uploading images");
                return;
            }
            fileList.add(scaledFile);
        }
        setMultiFileUpload(fileNameList, awsPathList, fileList, new OnMultiFileUploadFullListener() {
            // The uploader may report the end more than once; only the first report moves on.
            private boolean finished = false;

            @Override
            public void onFileUpload(int uploaded, int total) {
                Logger.d("AWS_FILE_UPLOAD", uploaded + " / " + total + " Images Uploaded");
            }

            @Override
            public void onAllFileUpload() {
                if (!finished) {
                    finished = true;
                    fileNameString += imageName + "@@";
                    // Uploads are sequential: the next image starts only from this callback, after
                    // its name is appended.
                    uploadImage(index + 1);
                }
            }

            @Override
            public void onFailedToUploadAllFile() {
                if (!finished) {
                    finished = true;
                    // A failed upload skips addProduct and ends with an error.
                    actionComplete(false, "Error in uploading images");
                }
            }
        });
    }
}
