/*
 * Checks product creation with photos against the stub server. Two paths are covered: the add form
 * hands the product to AddProductService, whose result decides whether the form closes;
 * UploadProductActivity uploads the picked photos, marks each card Success or Retry and adds the
 * product. Robolectric records started services without running them, so addProduct and
 * startService run AddProductService by hand with the intent that would be delivered. Afterwards
 * the tests read the store for the new product, fetch its uploaded image paths, and pause and
 * resume the list to see it reloaded. The service's own results are caught through its local
 * completion broadcast.
 */
package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.esafirm.imagepicker.model.Image;
import com.evravan.jewelflowpro.fragment.MatrixGridViewFragment;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.service.AddProductService;
import com.evravan.jewelflowpro.widget.customView.JfEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store;

/**
 * Adding a product with photos: AddUpdateProductActivity hands it to AddProductService, which uploads and adds it;
 * UploadProductActivity uploads the photos its caller picked, showing each one's state, and adds the product.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadProductTest {

    /**
     * A fresh store per test, so the seed's product count is the same at the start of every test.
     */
    @Rule
    public TestApp app = new TestApp();

    @Test
    public void anUploadedProductAppearsInTheProductList() throws Exception {
        // An open list, so that it can be paused and resumed later to check the reload.
        ProductViewActivity list = productList();
        Activity add = addProduct(list, "DRG-7001", "6.250");
        // The add screen finishes only once the service reports success.
        TestApp.await(add::isFinishing);
        assertEquals("Product added successfully", ShadowToast.getTextOfLatestToast());

        // The new product is the last row of the store's product list.
        Map<String, Object> product = CustomOrderTest.last(app.server.store().products);
        assertEquals("DRG-7001", Store.str(product, "design_no"));
        // cat_id 12 comes from the category the list was opened for; karat_id 2 is what the store
        // records for the "18KT" choice made in the form.
        assertEquals("12", Store.str(product, "cat_id"));
        assertEquals("2", Store.str(product, "karat_id"));
        // The first image is stored under the design code with the suffix "_1".
        assertEquals(200, CustomOrderTest.get("/uploads/design/large/DRG-7001_1.png"));

        // back on the list, it reloads
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        TestApp.await(() -> designs(list).contains("DRG-7001"));
    }

    @Test
    public void aProductTheServerRefusesShowsTheServicesMessage() throws Exception {
        // The server refuses this design. The form stays open, and the service's failure message
        // is shown as a toast.
        Activity add = addProduct(productList(), "MRG1001", "3");
        TestApp.await(() -> "Error in adding product".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!add.isFinishing());
        // 12 is the number of products in the seed, so nothing was added.
        assertEquals(12, app.server.store().products.size());
    }

    @Test
    public void twoPickedImagesUploadAsOneProductWithBothImages() throws Exception {
        ProductViewActivity list = productList();
        ArrayList<Image> picked = new ArrayList<>();
        // Two photos of different colours, so the two uploads carry different files.
        picked.add(new Image(1, "red.jpg", CustomOrderTest.jpeg(list, Color.RED).getPath()));
        picked.add(new Image(2, "blue.jpg", CustomOrderTest.jpeg(list, Color.BLUE).getPath()));
        // These keys and values stand in for the fields that the add form would otherwise supply.
        HashMap<String, String> params = new HashMap<>();
        params.put("cat_id", "12");
        params.put("mfg_code", "DRG-7002");
        params.put("karat", "18KT");
        params.put("gross_wt", "5.500");
        params.put("less_wt", "0");
        params.put("net_wt", "5.500");
        params.put("company_code", Constants.getCompanyCode());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadProductActivity.class)
                .putParcelableArrayListExtra("images_list", picked).putExtra("params", params);
        // The activity starts uploading from its intent as soon as it is created.
        Activity upload = app.launch(UploadProductActivity.class, intent);

        // The completion dialog titled "Products Uploaded" appears only after every photo has been
        // sent.
        TestApp.await(() -> ShadowDialog.getLatestDialog() != null
                && CustomOrderTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Products Uploaded") != null);
        RecyclerView cards = upload.findViewById(R.id.rvImages);
        // Each photo has its own card, in the order picked, with a status badge.
        for (int i = 0; i < 2; i++)
            assertEquals("Success", ((TextView) cards.getChildAt(i).findViewById(R.id.tvStatusBadge)).getText().toString());
        // The dialog's OK button ends the upload screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        TestApp.await(upload::isFinishing);

        // one request names both photos: one product with two images
        Map<String, Object> product = CustomOrderTest.last(app.server.store().products);
        assertEquals("DRG-7002", Store.str(product, "design_no"));
        // A single product with an image count of 2, not two products.
        assertEquals("2", Store.str(product, "images"));
        assertEquals(200, CustomOrderTest.get("/uploads/design/large/DRG-7002_1.png"));
        assertEquals(200, CustomOrderTest.get("/uploads/design/large/DRG-7002_2.png"));

        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        TestApp.await(() -> designs(list).contains("DRG-7002"));
    }

    @Test
    public void aPhotoThatCannotBeReadIsMarkedForRetryAndTheNextStillUploads() throws Exception {
        ProductViewActivity list = productList();
        File broken = unreadablePhoto(list);
        ArrayList<Image> picked = new ArrayList<>();
        picked.add(new Image(1, "broken.jpg", broken.getPath()));
        picked.add(new Image(2, "red.jpg", CustomOrderTest.jpeg(list, Color.RED).getPath()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UploadProductActivity.class)
                .putParcelableArrayListExtra("images_list", picked).putExtra("params", new HashMap<String, String>());
        Activity upload = app.launch(UploadProductActivity.class, intent);

        RecyclerView cards = upload.findViewById(R.id.rvImages);
        // Waits on the second card. The first photo is handled before it, so its badge is settled
        // by the time the second reads Success.
        TestApp.await(() -> "Success".equals(((TextView) cards.getChildAt(1).findViewById(R.id.tvStatusBadge)).getText().toString()));
        // The photo that cannot be decoded is marked Retry, and the next photo still uploads.
        assertEquals("Retry", ((TextView) cards.getChildAt(0).findViewById(R.id.tvStatusBadge)).getText().toString());
        assertEquals(12, app.server.store().products.size());
    }

    @Test
    public void theServiceReportsAnUnreadablePhotoAndAnAnswerWithoutAck() throws Exception {
        ProductViewActivity list = productList();
        List<Boolean> results = new ArrayList<>();
        // The receiver records the flag of each completion broadcast. A missing flag defaults to
        // true, so only an explicit failure reads false.
        LocalBroadcastManager.getInstance(list).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add(intent.getBooleanExtra("isSucceed", true));
            }
        }, new IntentFilter("product_upload_task_completed"));
        File broken = unreadablePhoto(list);
        startService(broken.getPath(), "DRG-7003");
        // The first run fails before the upload, on the photo that decodes to nothing.
        TestApp.await(() -> results.size() == 1);

        // From here on the server answers addProduct with ack "0", which the service is expected
        // to report as a failure.
        app.server.on("ManageProduct/addProduct", r -> Map.of("ack", "0"));
        startService(CustomOrderTest.jpeg(list, Color.RED).getPath(), "DRG-7004");
        TestApp.await(() -> results.size() == 2);
        // Both runs report failure, in the order they ran.
        assertEquals("[false, false]", results.toString());
    }

    /** A file named like a photo that holds none: it decodes to no bitmap, as on a device. */
    private static File unreadablePhoto(Activity a) throws Exception {
        File f = new File(a.getCacheDir(), "broken.jpg");
        // Plain text under a .jpg name.
        Files.write(f.toPath(), "not a picture".getBytes());
        // By default Robolectric decodes any bytes to a bitmap; with this off, invalid data
        // decodes to null. The setting is static and stays in effect for the rest of the test.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        return f;
    }

    /** Runs AddProductService, as the add screen starts it, for a product with one photo. */
    private static void startService(String photo, String code) {
        ArrayList<Image> images = new ArrayList<>();
        images.add(new Image(1, "photo.jpg", photo));
        // The action and extras the add screen sends, for a product in category 12 with one photo.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddProductService.class).setAction("start_product_upload")
                .putExtra("cat_id", "12").putExtra("mfg_code", code).putExtra("karat", "18KT")
                .putExtra("gross_wt", "5").putExtra("less_wt", "0").putExtra("net_wt", "5")
                .putParcelableArrayListExtra("imageList", images);
        // The service is created and its onStartCommand called directly with flags 0 and start id
        // 1.
        Robolectric.buildService(AddProductService.class, intent).create().startCommand(0, 1);
    }

    /** Signs in and opens the products of Daily Wear Rings, as the category screens do. */
    private ProductViewActivity productList() {
        app.signIn();
        // Launched directly with a category intent, because category() reads the singleton set up
        // by sign-in.
        ProductViewActivity list = app.launch(ProductViewActivity.class, category("12", "Daily Wear Rings"));
        // Waits for the first page of designs before the list is used.
        TestApp.await(() -> !designs(list).isEmpty());
        CustomOrderTest.drain(list);
        return list;
    }

    /** Add Product from the list's menu: fills the form, picks a photo and submits; the platform runs the service. */
    private Activity addProduct(ProductViewActivity list, String code, String gross) throws Exception {
        list.onOptionsItemSelected(new RoboMenuItem(R.id.action_add_product));
        Activity add = app.next(list);
        ((JfEditText) add.findViewById(R.id.etMfg)).edittext.setText(code);
        CustomOrderTest.click(add, "18KT");
        // Index 0 is the gross-weight field.
        weightField(add, 0).setText(gross);
        RecyclerView photos = add.findViewById(R.id.rvImages);
        // The first slot of the photo grid opens the dialog for choosing a photo source.
        photos.getChildAt(0).findViewById(R.id.ivImage).performClick();
        TestApp.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvGallery).performClick();
        // The picked photo is delivered to the form as if it had come from the gallery.
        CustomOrderTest.pick(add, CustomOrderTest.jpeg(add, Color.GREEN));
        CustomOrderTest.drain(add);
        add.findViewById(R.id.btn_submit).performClick();

        // The submit button only asks the platform to start the service; Robolectric keeps the
        // intent, and the test runs the service with it here.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AddProductService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(AddProductService.class, started).create().startCommand(0, 1);
        return add;
    }

    /** The n-th weight field of the form (gross, less, net). */
    private static EditText weightField(Activity add, int n) {
        ViewGroup form = add.findViewById(R.id.llFormHolder);
        List<EditText> fields = new ArrayList<>();
        // Only EditTexts that are direct children count, so they are taken in their order in the
        // form.
        for (int i = 0; i < form.getChildCount(); i++) {
            View v = form.getChildAt(i);
            if (v instanceof EditText) fields.add((EditText) v);
        }
        // Throws IndexOutOfBoundsException when the form has fewer than n + 1 such fields.
        return fields.get(n);
    }

    /**
     * The extras the category screens pass when they open a product list.
     */
    private static Intent category(String catId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductViewActivity.class);
        intent.putExtra("cat_id", catId);
        intent.putExtra("mode", "filter");
        intent.putExtra("cat_name", name);
        intent.putExtra("matrix_count", "3");
        intent.putExtra("image_type", "0");
        intent.putExtra("cat_branding_image", "");
        intent.putExtra("sort", "1");
        // Read from the singleton, so this must run after sign-in.
        intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
        return intent;
    }

    private static List<String> designs(ProductViewActivity list) {
        List<String> out = new ArrayList<>();
        MatrixGridViewFragment grid = (MatrixGridViewFragment) list.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Before the fragment exists or its list has loaded, the result is empty, and callers that
        // await a design keep waiting.
        if (grid == null || grid.productList == null) return out;
        // search_item_code holds the design code that the tests look for.
        for (Products p : grid.productList) out.add(p.search_item_code);
        return out;
    }
}
