/*
 * Builds a product form at runtime: weight fields are appended in onCreate, and the karat choices
 * are inserted above them once get_karat replies. images mirrors the picker adapter's list through
 * its listener, and a TextWatcher keeps the read-only net weight equal to gross minus less. submit
 * validates the fields in order, then starts AddProductService with all values and the images as
 * extras and shows a loader. uploadReceiver hides that loader when the service broadcasts the
 * outcome. Picker and camera permission results are forwarded to the adapter's image picker.
 */
package com.evravan.jewelflowpro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.VolleyError;
import com.esafirm.imagepicker.model.Image;
import com.evravan.jewelflowpro.adapter.JfImagePickerAdapter;
import com.evravan.jewelflowpro.databinding.ActivityAddProductBinding;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.EqualSpacingItemDecoration;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.service.AddProductService;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds a product to the category given as "cat_id": its manufacturing code, karat, gross, less
 * and net weight (net follows gross minus less) and its pictures. AddProductService uploads the
 * pictures and adds the product; when it reports back, the product lists reload.
 */
public class AddUpdateProductActivity extends AppCompatActivity {

    /**
     * Upper bound on pictures, passed to JfImagePickerAdapter.
     */
    private static final int MAX_IMAGES = 5;

    private ActivityAddProductBinding binding;
    private NetworkCommunication net;
    private JfImagePickerAdapter imagePickerAdapter;
    /**
     * Replaced by a copy on every change the adapter reports; submit requires at least one entry
     * and sends this list.
     */
    private ArrayList<Image> images = new ArrayList<>();
    /**
     * Empty until get_karat succeeds; while it is empty, no karat is required.
     */
    private final ArrayList<String> karatList = new ArrayList<>();
    private String catId = "";
    /**
     * Empty means no karat has been picked.
     */
    private String selectedKarat = "";
    private EditText etGrossWt, etLessWt, etNetWt;

    /**
     * AddProductService reports the end of the upload with "isSucceed" and an "error" text.
     */
    private final BroadcastReceiver uploadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            JfLoader.getInstance().hideLoader(AddUpdateProductActivity.this);
            // A missing isSucceed extra counts as failure. The loader is hidden in both cases, and
            // on failure the screen stays open for another try.
            if (intent.getBooleanExtra("isSucceed", false)) {
                // The product lists reload when shown again, so the new product appears there.
                SingletonClass.getinstance().reload_matrix_new_product = true;
                SingletonClass.getinstance().reload_category_new_product = true;
                JfToast.makeText(AddUpdateProductActivity.this, "Product added successfully", Toast.LENGTH_LONG);
                finish();
            } else {
                JfToast.makeText(AddUpdateProductActivity.this, intent.getStringExtra("error"), Toast.LENGTH_LONG);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        binding = ActivityAddProductBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Without a cat_id extra, catId stays empty and is sent that way.
        if (getIntent() != null && getIntent().getStringExtra("cat_id") != null) {
            catId = getIntent().getStringExtra("cat_id");
        }
        new JfToolbar().setUp(this, null, "Add Product");
        net = new NetworkCommunication(this);

        binding.getRoot().setBackgroundColor(JfColors.get("body_background"));
        binding.btnSubmit.setTextColor(JfColors.get("btn_primary_foreground_color"));
        binding.btnSubmit.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);

        binding.rvImages.setHasFixedSize(true);
        binding.rvImages.addItemDecoration(new EqualSpacingItemDecoration(5));
        // Five picture columns in landscape, three in portrait.
        binding.rvImages.setLayoutManager(new GridLayoutManager(this, Common.init().isLandScapeMode(this) ? 5 : 3));
        imagePickerAdapter = new JfImagePickerAdapter(this, images, MAX_IMAGES, new JfImagePickerAdapter.OnImageListChangedListener() {
            @Override
            public void onImageListChanged(ArrayList<Image> imageList) {
                images = new ArrayList<>(imageList);
            }
        });
        binding.rvImages.setAdapter(imagePickerAdapter);
        binding.tvimagetitle.setText("Product Images *");
        binding.tvimagetitle.setVisibility(View.VISIBLE);

        // Added in this order below whatever llFormHolder already holds; the karat row is later
        // inserted at its top.
        etGrossWt = addWeightField("Gross Weight *");
        etLessWt = addWeightField("Less Weight");
        etNetWt = addWeightField("Net Weight");
        // Disabled so that only the watcher below writes it.
        etNetWt.setEnabled(false);
        TextWatcher netWeight = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change to either field. weight() reads empty or unparsable text as
                // 0, so gross 10.5 with less 2.25 gives 8.25, and an empty less leaves net equal
                // to gross. The difference goes to NumberFormatter.decimalFormat with "3" before
                // display. A less weight above gross yields a negative net, which submit refuses.
                etNetWt.setText(NumberFormatter.decimalFormat(String.valueOf(weight(etGrossWt) - weight(etLessWt)), "3"));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        etGrossWt.addTextChangedListener(netWeight);
        etLessWt.addTextChangedListener(netWeight);

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // Registered before any upload can start, so a completion broadcast with this action
        // reaches the screen while it exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(uploadReceiver, new IntentFilter("product_upload_task_completed"));
        fetchKarats();
    }

    /**
     * Appends a plain label and a decimal number field to llFormHolder; the label borrows
     * tvFontHolder's typeface.
     */
    private EditText addWeightField(String label) {
        TextView tvLabel = new TextView(this);
        tvLabel.setText(label);
        tvLabel.setTypeface(binding.tvFontHolder.getTypeface());
        tvLabel.setPadding(0, Common.init().getPixelsInDP(this, 12), 0, 0);
        binding.llFormHolder.addView(tvLabel);
        EditText editText = new EditText(this);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binding.llFormHolder.addView(editText);
        return editText;
    }

    /**
     * Never throws: any text Double.parseDouble rejects, including empty text, counts as 0.
     */
    private double weight(EditText editText) {
        try {
            return Double.parseDouble(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The karats the company works in, offered as one row of choices above the weights.
     */
    private void fetchKarats() {
        String url = net.Server + net.Folder + "CustomDesign/get_karat";
        JfServer.request(this, url, new HashMap<String, String>(), false, "AddUpdateProductActivity", "get_karat", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    karatList.clear();
                    // Expects final_result.value to be an array of karat strings.
                    JSONArray jsonArray = new JSONObject(response).getJSONObject("final_result").getJSONArray("value");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        karatList.add(jsonArray.getString(i));
                    }
                    TextView tvLabel = new TextView(AddUpdateProductActivity.this);
                    tvLabel.setText("Karat *");
                    tvLabel.setTypeface(binding.tvFontHolder.getTypeface());
                    // The label goes to index 0 and the toggle group to index 1, putting the karat
                    // row above the weight fields added in onCreate.
                    binding.llFormHolder.addView(tvLabel, 0);
                    binding.llFormHolder.addView(ToggleButtonGroup2.with(AddUpdateProductActivity.this)
                            .setRecyclerViewHeight(48)
                            .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                            .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                            .setDataList(karatList)
                            .setSelectedIndex(-1)
                            .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                @Override
                                public void onItemClick(String item, int position) {
                                    selectedKarat = position >= 0 ? karatList.get(position) : "";
                                }
                            }).createView(), 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On a failed request no karat row appears and karatList stays empty, so submit does
            // not ask for a karat.
            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    /**
     * Checks stop at the first failure, in this order: mfg code, karat (only when karats were
     * loaded), gross weight, less not above gross, and at least one picture.
     */
    private void submit() {
        String mfgCode = binding.etMfg.edittext.getText().toString().trim();
        if (mfgCode.isEmpty()) {
            binding.etMfg.edittext.setError("Please enter mfg code");
            binding.etMfg.edittext.requestFocus();
        } else if (!karatList.isEmpty() && selectedKarat.isEmpty()) {
            JfToast.makeText(this, "Please select karat", Toast.LENGTH_SHORT);
        } else if (etGrossWt.getText().toString().trim().isEmpty()) {
            etGrossWt.setError("Please enter gross weight");
            etGrossWt.requestFocus();
        } else if (weight(etLessWt) > weight(etGrossWt)) {
            etLessWt.setError("Less weight can not be more than gross weight");
            etLessWt.requestFocus();
        } else if (images.isEmpty()) {
            JfToast.makeText(this, "please upload at least 1 image", Toast.LENGTH_SHORT);
        } else {
            // The weights are sent as typed text, with net as formatted by the watcher.
            Intent intent = new Intent(this, AddProductService.class);
            intent.setAction("start_product_upload");
            intent.putExtra("cat_id", catId);
            intent.putExtra("mfg_code", mfgCode);
            intent.putExtra("karat", selectedKarat);
            intent.putExtra("gross_wt", etGrossWt.getText().toString().trim());
            intent.putExtra("less_wt", etLessWt.getText().toString().trim());
            intent.putExtra("net_wt", etNetWt.getText().toString().trim());
            intent.putParcelableArrayListExtra("imageList", images);
            // The service puts itself in the foreground as it starts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent);
            } else {
                startService(intent);
            }
            // The loader stays until uploadReceiver or onDestroy hides it.
            JfLoader.getInstance().showLoader(this, "Adding product");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the picker the adapter created, if there is one, so picked pictures
        // reach the adapter.
        if (imagePickerAdapter.getImagePicker() != null) {
            imagePickerAdapter.getImagePicker().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (imagePickerAdapter.getImagePicker() != null) {
            imagePickerAdapter.getImagePicker().onCameraPermissionResult(requestCode, grantResults);
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in onCreate; the loader is hidden as well so it does not
        // outlive the screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(uploadReceiver);
        JfLoader.getInstance().hideLoader(this);
        super.onDestroy();
    }
}
