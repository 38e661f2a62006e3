/*
 * Takes a list of picked images and a map of form fields from the launching intent, shows the
 * images in a grid and uploads them one at a time. For each image it writes four JPEG copies,
 * scaled to 150, 300, 600 and 1600 pixels, into the external cache. It then hands the copies to
 * AwsMultiFileUploader under one generated name, sending each to its own bucket folder, and
 * records progress in that image's holder. When every holder reaches UPLOADED, the names are
 * joined and posted with the form fields to the add-product endpoint. Tapping a failed card
 * retries only that image.
 */
package com.evravan.jewelflowpro;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.esafirm.imagepicker.model.Image;
import com.evravan.jewelflowpro.adapter.ImageUploadAdapter;
import com.evravan.jewelflowpro.helper.AwsMultiFileUploader;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnMultiFileUploadFullListener;
import com.evravan.jewelflowpro.models.MultiFileUploadHelper;
import com.evravan.jewelflowpro.models.ProductImageUploadHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadProductActivity extends AppCompatActivity {

    private JfToolbar jfToolbar;
    private RecyclerView rvImages;
    private ImageUploadAdapter adapter;
    private NetworkCommunication net;
    private GridLayoutManager layoutManager;
    /**
     * These four sizes are longer-side pixel targets, and getScaledFle matches the literal values
     * to pick a cache subfolder; a size changed here alone would write its file straight into the
     * product folder.
     */
    private final int scale_small = 150;
    private final int scale_thumb = 300;
    private final int scale_large = 600;
    private final int scale_zoom = 1600;
    /**
     * Replaced by the intent's "params" extra when images are passed; addProduct adds
     * "design_file" to it just before posting.
     */
    HashMap<String, String> params = new HashMap<>();
    /**
     * True while an upload chain runs, so a retry tap cannot start a second chain alongside it.
     */
    private boolean isUploadingImage = false;
    /**
     * The same list object is given to the adapter, so holder state changes appear in the grid
     * after notifyDataSetChanged.
     */
    private ArrayList<ProductImageUploadHelper> images = new ArrayList<>();

    /**
     * Holds only the current upload subscription; it is cleared on every new subscribe and in
     * onDestroy.
     */
    private CompositeDisposable cd = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_product);

        if (getIntent() != null) {
            // Without this extra, images stays empty and params keeps its empty map, so the first
            // upload call only clears the busy flag.
            if (getIntent().hasExtra("images_list")) {
                ArrayList<Image> arrayList = getIntent().getParcelableArrayListExtra("images_list");

                images.clear();

                for (Image img : arrayList) {
                    ProductImageUploadHelper imgHolder = new ProductImageUploadHelper();
                    imgHolder.setImage(img);
                    images.add(imgHolder);
                }

                params = (HashMap<String, String>) getIntent().getSerializableExtra("params");
            }
        }

        jfToolbar = new JfToolbar();
        jfToolbar.setUp(this, null, "Adding Product");
        net = new NetworkCommunication(this);

        rvImages = findViewById(R.id.rvImages);
        rvImages.setHasFixedSize(true);

        // Three columns in landscape, two in portrait.
        if (Common.init().isLandScapeMode(this)) {
            layoutManager = new GridLayoutManager(this, 3);
        } else {
            layoutManager = new GridLayoutManager(this, 2);
        }
        rvImages.setLayoutManager(layoutManager);

        adapter = new ImageUploadAdapter(this, images, new ImageUploadAdapter.onImageCardClickedListener() {
            @Override
            public void onImageCardClicked(int position) {
                // Only FAILED cards react. The holder is reset to IN_QUEUE with zero progress and
                // an empty name, then re-uploaded in single mode so the chain stops after this
                // index instead of moving on.
                if (images.get(position).getState() == ProductImageUploadHelper.FAILED) {
                    if (!isUploadingImage) {
                        images.get(position).setState(ProductImageUploadHelper.IN_QUEUE);
                        images.get(position).setTotalUploaded(0);
                        images.get(position).setImageName("");
                        adapter.notifyDataSetChanged();

                        startProductAddProcess(position, false);
                    } else {
                        JfToast.makeText(UploadProductActivity.this, "Please wait", Toast.LENGTH_SHORT);
                    }
                }
            }
        });
        rvImages.setAdapter(adapter);

        // Multi mode: each image that ends, uploaded or failed, starts the next index until the
        // index passes the end of the list.
        startProductAddProcess(0, true);
    }

    /**
     * Uploads the image at index. Past the end of the list, it just clears isUploadingImage. On a
     * terminal state it either posts the product, continues with index + 1 in multi mode, or
     * stops.
     */
    private void startProductAddProcess(int index, boolean multiMode) {
        if (images.size() > index) {
            isUploadingImage = true;
            // The body runs on the io scheduler, so decoding, scaling and writing the files stay
            // off the main thread.
            Observable<ProductImageUploadHelper> imageUploader = Observable.create(new ObservableOnSubscribe<ProductImageUploadHelper>() {
                @Override
                public void subscribe(@NonNull ObservableEmitter<ProductImageUploadHelper> emitter) throws Throwable {
                    if (!emitter.isDisposed()) {
                        ProductImageUploadHelper imgHolder = images.get(index);

                        ArrayList<String> uploadImageName = new ArrayList<String>();
                        ArrayList<String> awsPath = new ArrayList<>();
                        ArrayList<File> awsImageFile = new ArrayList<File>();

                        // One name serves all four sizes and only the folder differs, so name X
                        // ends up as small_image/X, thumb_image/X, large_image/X and zoom_image/X.
                        String generatedImageName = getFileName();
                        uploadImageName.add(generatedImageName);
                        awsImageFile.add(getScaledFle(imgHolder.getImage().getPath(), scale_small, generatedImageName));
                        awsPath.add(SingletonClass.getinstance().BUCKET_NAME + "/uploads/design_uploads/small_image");

                        uploadImageName.add(generatedImageName);
                        awsImageFile.add(getScaledFle(imgHolder.getImage().getPath(), scale_thumb, generatedImageName));
                        awsPath.add(SingletonClass.getinstance().BUCKET_NAME + "/uploads/design_uploads/thumb_image");

                        uploadImageName.add(generatedImageName);
                        awsImageFile.add(getScaledFle(imgHolder.getImage().getPath(), scale_large, generatedImageName));
                        awsPath.add(SingletonClass.getinstance().BUCKET_NAME + "/uploads/design_uploads/large_image");

                        uploadImageName.add(generatedImageName);
                        awsImageFile.add(getScaledFle(imgHolder.getImage().getPath(), scale_zoom, generatedImageName));
                        awsPath.add(SingletonClass.getinstance().BUCKET_NAME + "/uploads/design_uploads/zoom_image");

                        // Stored before the upload starts; addProduct later reads it from every
                        // holder.
                        imgHolder.setImageName(generatedImageName);
                        imgHolder.setState(ProductImageUploadHelper.UPLOADING);

                        // This first emission lets the grid show UPLOADING before any uploader
                        // callback arrives.
                        emitter.onNext(imgHolder);

                        setMultiFileUpload(uploadImageName,
                                awsPath,
                                awsImageFile,
                                new OnMultiFileUploadFullListener() {
                                    @Override
                                    public void onFileUpload(int uploaded, int total) {
                                        Logger.d("AWS_FILE_UPLOAD", uploaded + " / " + total + " Images Uploaded");
                                        // Updates the holder without emitting, so the new count
                                        // shows only when a later emission refreshes the grid.
                                        imgHolder.setState(ProductImageUploadHelper.UPLOADING);
                                        imgHolder.setTotalUploaded(uploaded);
                                    }

                                    @Override
                                    public void onAllFileUpload() {
                                        imgHolder.setState(ProductImageUploadHelper.UPLOADED);
                                        // Emissions from the uploader callbacks reach onNext on
                                        // the main thread through observeOn, whatever thread the
                                        // callback runs on.
                                        emitter.onNext(imgHolder);
                                    }

                                    @Override
                                    public void onFailedToUploadAllFile() {
                                        imgHolder.setState(ProductImageUploadHelper.FAILED);
                                        emitter.onNext(imgHolder);
                                    }
                                });
                    }
                }
            });

            imageUploader.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ProductImageUploadHelper>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    // The emitter never signals completion, so disposing the previous chain's
                    // subscription here is what ends it.
                    cd.clear();
                    cd.add(d);
                }

                @Override
                public void onNext(@NonNull ProductImageUploadHelper productImageUploadHelper) {
                    adapter.notifyDataSetChanged();

                    // Only terminal states drive the next step; the earlier UPLOADING emission
                    // just refreshes the grid.
                    if (productImageUploadHelper.getState() == ProductImageUploadHelper.UPLOADED
                            || productImageUploadHelper.getState() == ProductImageUploadHelper.FAILED) {

                        // Every holder must be UPLOADED. With three images where the second fails,
                        // the third finishes and the check is false, so index 3 clears the flag.
                        // Retrying the second in single mode then passes the check and posts.
                        if (checkAllProductsAreUploaded()) {
                            addProduct();
                        } else {
                            if (multiMode) {
                                startProductAddProcess(index + 1, multiMode);
                            } else {
                                isUploadingImage = false;
                            }
                        }
                    }
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    e.printStackTrace();
                    // Marks the image failed and reuses onNext, so an exception follows the same
                    // continue-or-stop logic as a failed upload.
                    images.get(index).setState(ProductImageUploadHelper.FAILED);
                    onNext(images.get(index));
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            // Reached after the last index in multi mode, or for an out-of-range index, which
            // frees retries.
            isUploadingImage = false;
        }
    }

    /**
     * Counts UPLOADED holders and compares the count with the list size; a single FAILED or
     * IN_QUEUE holder makes it false.
     */
    private boolean checkAllProductsAreUploaded() {
        boolean process = false;
        int total = 0;

        for (ProductImageUploadHelper imgHolder : images) {
            if (imgHolder.getState() == ProductImageUploadHelper.UPLOADED) {
                total++;
            }
        }

        if (images.size() == total) {
            process = true;
        }

        return process;
    }

    private String getFileName() {
        // A two-digit-year timestamp down to the second, plus Common's random value and ".jpeg";
        // two names made in the same second differ only by the random part.
        return "and_prodImg_" + (Common.init().getFormattedDate("yy_MM_dd_HH_mm_ss", Calendar.getInstance()) + "_" + Common.init().genRandom() + ".jpeg");
    }

    /**
     * Decodes the source image, scales it and writes it as JPEG at quality 90 to
     * cache/product/<size>/fileName. If the write throws, it only logs and still returns the File.
     */
    private File getScaledFle(String imagePath, int imgSizeIndicate, String fileName) {

        String path = getExternalCacheDir().toString() + File.separator + "product/";

        if (imgSizeIndicate == 150) {
            path = path + "small";
        } else if (imgSizeIndicate == 300) {
            path = path + "thumb";
        } else if (imgSizeIndicate == 600) {
            path = path + "large";
        } else if (imgSizeIndicate == 1600) {
            path = path + "zoom";
        }

        File dir = new File(path);
        if (!dir.exists()) {
            // Creates the size folder, and any missing parents, the first time it is used.
            dir.mkdirs();
        }

        String cacheImagePath = path + "/" + fileName;

        // The whole source image is decoded at full resolution before it is scaled down.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        bitmap = scaleBitmap(bitmap, imgSizeIndicate);

        File imgToUploadFile = new File(cacheImagePath);

        FileOutputStream fOut;
        try {
            fOut = new FileOutputStream(imgToUploadFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
            fOut.close();
        } catch (FileNotFoundException e) {
            Logger.d("FILE_CREATE", "File not found: " + e.getMessage());
        } catch (IOException e) {
            Logger.d("FILE_CREATE", "Error accessing file: " + e.getMessage());
        }

        return imgToUploadFile;
    }

    // Scales so the longer side matches the given size; smaller images are returned unchanged.
    private Bitmap scaleBitmap(Bitmap bitmapToScale, int newWidth) {
        // The comparison is strict, so a target equal to the longer side still goes through
        // createScaledBitmap at the same size.
        if (newWidth > Math.max(bitmapToScale.getWidth(), bitmapToScale.getHeight())) {
            return bitmapToScale;
        }

        // For 4000x3000 at 600, aspect is 1.333 and the result is 600x450. For 3000x4000 the else
        // branch gives a height of 600 and a width of round(600 * 0.75) = 450. A square image also
        // takes the else branch.
        float aspect = (float) bitmapToScale.getWidth() / (float) bitmapToScale.getHeight();
        int newHeight;

        if (bitmapToScale.getWidth() > bitmapToScale.getHeight()) {
            newHeight = Math.round(newWidth / aspect);
        } else {
            newHeight = newWidth;
            newWidth = Math.round(newHeight * aspect);
        }

        return Bitmap.createScaledBitmap(bitmapToScale, newWidth, newHeight, true);
    }

    /**
     * Combines the three parallel lists by index into helper objects. The name list sets the loop
     * length, so the other two must be at least as long. It then passes all of them, with the
     * listener, to the uploader.
     */
    private void setMultiFileUpload(ArrayList<String> image_name_list,
                                    ArrayList<String> image_aws_path,
                                    ArrayList<File> image_file_list,
                                    OnMultiFileUploadFullListener onMultiFileUploadFullListener) {

        ArrayList<MultiFileUploadHelper> imageData = new ArrayList<>();

        for (int i = 0; i < image_name_list.size(); i++) {

            MultiFileUploadHelper data = new MultiFileUploadHelper();
            data.fileName = image_name_list.get(i);
            data.file = image_file_list.get(i);
            data.awsPath = image_aws_path.get(i);

            Logger.d("AWS", image_aws_path.get(i));

            imageData.add(data);
        }

        AwsMultiFileUploader.setMultiFileToUpload(this, imageData, onMultiFileUploadFullListener);
    }

    private void addProduct() {
        String url = net.Server + net.Folder + "ManageProduct/addProduct";

        String design_filenames = "";

        for (ProductImageUploadHelper img : images) {
            // Joins the names with "@@", for example "a.jpeg@@b.jpeg@@".
            design_filenames = design_filenames + img.getImageName() + "@@";
        }

        if (design_filenames.length() > 2) {
            // Drops the trailing "@@", so "a.jpeg@@" becomes "a.jpeg".
            design_filenames = design_filenames.substring(0, design_filenames.length() - 2);
        }

        params.put("design_file", design_filenames);

        JfServer.request(this, url, params, "add product", "ManageProduct/addProduct", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Success needs an "ack" of "1", compared as a string ignoring case. The alert
                    // cannot be cancelled, so the reload flags are set and the screen closes only
                    // through its dismiss.
                    if (jsonObject.has("ack") && jsonObject.getString("ack").equalsIgnoreCase("1")) {

                        JfAlerts.with(UploadProductActivity.this)
                                .setTitle(true, "Products Uploaded")
                                .setMessage(true, "All product uploaded successfully")
                                .setPrimaryButton(true, "OK")
                                .setCancelable(false)
                                .setAlertType(JfAlerts.NOTICE)
                                .setOnDismissListener(new JfAlerts.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        SingletonClass.getinstance().reload_matrix_new_product = true;
                                        SingletonClass.getinstance().reload_category_new_product = true;
                                        finish();
                                    }
                                }).show();

                    } else if (jsonObject.has("error")) {
                        // A response with neither key, or one that fails to parse as JSON,
                        // produces no message to the user.
                        String error = jsonObject.getString("error");
                        Toast.makeText(UploadProductActivity.this, error, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the active upload subscription, so later emissions no longer reach the adapter
        // of a destroyed screen.
        cd.clear();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back action with a confirm dialog. "Yes" sets the same reload flags
        // as the success path and finishes, which disposes the chain in onDestroy. "No" leaves the
        // upload running.
        JfAlerts.with(this)
                .setTitle(true, "Are you sure")
                .setMessage(true, "You want to go back, product adding process will be stop")
                .setPrimaryButton(true, "Yes")
                .setSecondaryButton(true, "No")
                .setCancelable(false)
                .setAlertType(JfAlerts.NOTICE)
                .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                    @Override
                    public void onPrimaryButtonClick() {
                        SingletonClass.getinstance().reload_matrix_new_product = true;
                        SingletonClass.getinstance().reload_category_new_product = true;
                        finish();
                    }

                    @Override
                    public void onSecondaryButtonClick() {

                    }
                }).show();
    }
}
