/*
 * Runs a screen for a design enquiry. With no parcelled enquiry in the launching intent, it
 * collects photos and item details and submits them; with one, it shows that enquiry read-only,
 * with its stored pictures loaded by URL. Bottom-sheet pickers write the chosen values into
 * selection fields, and the sendDesigns variants later copy those fields into request parameters.
 * Picked photos are kept in the images list, which ImageAdapter renders, openGallery uses to limit
 * picks, and the submit path uploads. A karigar viewing a pending enquiry can accept or decline it
 * through ChangeWorkerStatus, and an accepted status reveals a button that shares the images with
 * the enquiry details drawn under them.
 */
package com.evravan.jewelflowpro;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.bumptech.glide.request.RequestOptions;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.model.Image;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evravan.jewelflowpro.adapter.ItemOptionsAdapter;
import com.evravan.jewelflowpro.helper.AwsFileUploader;
import com.evravan.jewelflowpro.helper.AwsMultiFileUploader;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnMultiFileUploadListener;
import com.evravan.jewelflowpro.models.DistributorHelper;
import com.evravan.jewelflowpro.models.MultiFileUploadHelper;
import com.evravan.jewelflowpro.models.RetailerHelper;
import com.evravan.jewelflowpro.models.SubmitYourOwnDesignHelper;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubmitYourOwnDesign extends AppCompatActivity {

    private Button btnSubmit, btnReject, btnAccept,btnShareImages;
    private TextView wt_lable, wt_lableTotal, length_label, order_refno_lable;
    private TextView piece_lable, size_label, name_label, item_desc_label, purity_label, seal_label, delivery_date_lable,label_remark;
    private TextView tvCategoryLabel;
    EditText etremarks, etWeightTotal;
    private TextView tvNote;
    private EditText etPiece, etSize, etLength, etDesignNo, etWeight, etName, etItemDesc, etPurity, etSeal, etBroadness;
    private EditText etref_code;
    private TextView tvDistributor, tv_distributor_label;
    private TextView tvRetailer, tv_retailer_label;
    EditText etQuantity;
    private EditText etItemName;
    private EditText etOrder_refno;
    private TextView tvDelivery_date;
    private TextView tvCategory;
    private TextView tvDateSelection;
    private TextView tvQuantity, tvpcs;
    private ImageView btnInc, btnDec;
    private EditText etQuantity_pp;
    private SegmentedGroup pcs_or_pair;
    private EditText etWeightWithUnit;
    private EditText etEnqName;
    private NetworkCommunication net;

    LinearLayout ll_worker_buttons;
    private LinearLayout main_content, llStore, ll_screw_type, StoreValue, screw_type_value, llGoldPurity, GoldPurityValue;
    private LinearLayout llCategory, llItemName, llEnquiryName, llPiece, llSize, llLength, llLengthPreference, llDesignNo, llWeight, llSizeSelect, llref_code, llKarat, llDiamond, llStamp, llpcs, llStick, llWeightTotal, llItemNameInput, llWeightWithUnit;
    private LinearLayout llQuantity, llQuantity_type, llDelivery_date, llDateSelection, llOrder_refno, llName, llItemDesc, llPurity, llSeal, llDistributor, llRetailer, llBroadness, llRhodiumSelect, llRhodiumSelectValue, llEnamelSelect, llEnamelSelectValue, llremark;


    private RecyclerView rvImages;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Request code that onRequestPermissionsResult matches, so it knows the permission answer
     * belongs to the request made in openCamera and not to some other request.
     */
    private final int MY_CAMERA_PERMISSION_CODE = 100;
    /**
     * Request code for the system capture intent started after camera permission is granted;
     * onActivityResult matches it to turn the returned thumbnail bitmap into an Image entry.
     */
    private final int CAMERA_REQUEST = 1888;

    /**
     * Photos picked for a new enquiry. ImageAdapter, openGallery's limit and onActivityResult all
     * read this one list. In the code here it is only appended to or trimmed, so an adapter built
     * over it sees every change once it is notified or rebuilt.
     */
    ArrayList<Image> images = new ArrayList<>();
    /**
     * Number of further photos the picker may return, worked out as chooseImage minus the photos
     * already held; for example, 5 - 2 = 3.
     */
    private int chooseImageCount = 0;
    /**
     * Upper bound on photos per enquiry. When images reaches this size, ImageAdapter hides the
     * trailing add cell, and openGallery's limit drops to zero.
     */
    private int chooseImage = 5;
    String fileNameString = "";

    /**
     * Scratch value for the plus and minus buttons. Each click re-reads tvpcs first, so the
     * displayed text, not this field, holds the real count.
     */
    private int quantity = 1;

    private TextView tvimagetitle;

    /**
     * Filled from the "enq_id" extra in init_component. While it stays null, tapping the
     * delivery-date row may open the calendar.
     */
    String enqId = null;
    private JfToolbar jfToolbar;


    private BottomSheetDialog mBottomSheetDialog;
    private BottomSheetBehavior<View> mDialogBehavior;
    private TextView tvOpenCamera;
    private TextView tvOpenGallery;
    private TextView tvCancel;
    private TextView tvItemName, tvLengthPreference, tv_Quantity_type;

    private TextView tvSelected_size, tvSelected_Karat, tvSelected_Diamond, tv_stick_label;

    private ArrayList<String> category_list = new ArrayList<>();
    private ArrayList<String> karat_list = new ArrayList<>();
    private ArrayList<String> stamp_list = new ArrayList<>();
    private String default_karat = "";
    /**
     * Starts as the "Select" placeholder that the Category sheet also lists first, so the sheet
     * opens with that entry marked until a real category is picked.
     */
    private String selected_category = "Select";
    private String selected_karat = "";
    private EditText etStamp, etStick;
    private TextView tv_stamp_label;
    private String default_stamp = "";
    private String selected_stamp = "";
    private TextView tvquantity_name;
    /**
     * Caption that shareImages builds and async_operation draws under each downloaded picture, so
     * it must be set before the task is started.
     */
    private String share_text = "";

    private ArrayList<String> size_list = new ArrayList<>();

    private String default_size = "";
    /**
     * Size that sendDesigns_oro sends. It is seeded with the server default returned by get_size
     * and replaced when the user picks in the Size sheet.
     */
    private String selectedt_size = "";

    private ArrayList<String> diamond_list = new ArrayList<>();
    private String default_diamond = "";

    private String selected_diamond = "";

    private ArrayList<String> itemName_list = new ArrayList<>();
    private String selected_itemName = "";

    private ArrayList<String> lengthPref_list = new ArrayList<>();
    private String selected_lengthPre = "";

    private ArrayList<String> qty_type_list = new ArrayList<>();
    private String selected_qty_type = "";

    private ArrayList<String> due_date_rang_list = new ArrayList<>();
    private String selected_date_Rang = "";

    /**
     * Either the entry picked in the Distributor sheet or the placeholder that
     * fetch_Retailer_or_distributor puts first. Its id, which is empty for the placeholder, is
     * sent to the server and, for client type "4", filters the retailer list.
     */
    DistributorHelper selectedDistributor;
    private RetailerHelper selectedRetailer;

    ArrayList<String> stores = new ArrayList<>();
    ArrayList<String> screw_type = new ArrayList<>();
    private ArrayList<String> goldp = new ArrayList<>();

    ArrayList<String> rhodium_list = new ArrayList<>();
    String selected_rhodium = "";
    ArrayList<String> enamel_list = new ArrayList<>();
    String selected_enamel = "";
    String Selected_store = "";
    private String selected_goldPurity = "";
    /**
     * Starts as "NA" rather than empty, unlike the other single-choice selections here, so a screw
     * type is sent even when none was chosen.
     */
    String selected_screw_type = "NA";

    /**
     * The enquiry passed in as the "enq" parcelable. When it is non-null, the screen is in view
     * mode: submit is hidden, the inputs are disabled, retailer and distributor fetches are
     * skipped, and images come from stored names.
     */
    SubmitYourOwnDesignHelper syodEnquiry;

    /**
     * When filled from the server, both lists begin with a placeholder named "Select" with an
     * empty id, so a position picked in a sheet indexes straight into these lists.
     */
    private ArrayList<DistributorHelper> DistributorList = new ArrayList<>();
    private ArrayList<RetailerHelper> RetailerList = new ArrayList<>();
    private Button btn_add_retailer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /**
         * this method used to adjust screen if Home-Screen size is large or font-size of Home-Screen is larger.
         */
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_create_own_design);
        // The title comes from server settings held in SingletonClass. The toolbar has to be set
        // up before init_component, because that method reads jfToolbar.List_btn.
        String nav_bar_title = SingletonClass.getinstance().settings.get("syod_title");
        jfToolbar = new JfToolbar();
        jfToolbar.setUp(this, null, nav_bar_title);
        // net supplies the Server and Folder prefixes that every request URL here is built from,
        // so it must exist before get_size_and_karat_Diamond runs just below.
        net = new NetworkCommunication(this);

        // Only a new enquiry needs the size, karat and stamp option lists, so they are fetched
        // only when no "enq" parcelable came in; view mode shows the stored values instead.
        if (getIntent() != null) {

            syodEnquiry = (SubmitYourOwnDesignHelper) getIntent().getParcelableExtra("enq");
            if (syodEnquiry == null)
                get_size_and_karat_Diamond();

        } else {
            get_size_and_karat_Diamond();
        }

        btnSubmit = (Button) findViewById(R.id.btnSubmit);

        ll_worker_buttons = (LinearLayout) findViewById(R.id.ll_worker_buttons);
        btnReject = (Button) findViewById(R.id.btnReject);
        btnAccept = (Button) findViewById(R.id.btnAccept);
        btnShareImages = (Button) findViewById(R.id.btnShareImages);
        // init_component shows ll_worker_buttons only to a karigar viewing a pending enquiry;
        // these three handlers act on that row and on the share button.
        btnAccept.setOnClickListener(new SubmitYourOwnDesign$24(this));
        btnReject.setOnClickListener(new SubmitYourOwnDesign$25(this));
        btnShareImages.setOnClickListener(new SubmitYourOwnDesign$26(this));
        // Tints the submit button's background drawable with the configured primary colour,
        // keeping the drawable's shape and replacing only its colour.
        btnSubmit.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        // Must run after btnSubmit is looked up, because init_component hides that button in view
        // mode and reads several other views bound above.
        init_component();

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When there is no connection, submission stops before any validation or upload,
                // and an alert is posted to the UI thread instead.
                ConnectionDetector cd = new ConnectionDetector(SubmitYourOwnDesign.this);
                cd.isConnectingToInternet();
                if (!cd.isConnectingToInternet()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Common.init().showAlertDialog(SubmitYourOwnDesign.this, "Internet Connection", "You dont have internet connection");
                        }
                    });
                    return;
                }

                // Images are required unless the "syod_image_required" setting equals "NO",
                // compared case-insensitively. With zero images and the setting "no", field
                // validation still runs; with zero images and any other value, only the toast
                // appears.
                if ((images != null && images.size() > 0) || SingletonClass.getinstance().settings.get("syod_image_required").equalsIgnoreCase("NO")) {
                    // A field is required only where its row is shown.
                    if (llEnquiryName.getVisibility() == View.VISIBLE && etEnqName.getText().toString().isEmpty()) {
                        // setError flags just this field. The else-if chain stops at the first
                        // missing value, so later fields are checked only on the next tap.
                        etEnqName.setError("Please enter Enquiry name");
                    } else if (llPiece.getVisibility() == View.VISIBLE && etPiece.getText().toString().isEmpty()) {
                        etPiece.setError("Please enter piece");
                    } else if (llSize.getVisibility() == View.VISIBLE && etSize.getText().toString().isEmpty()) {
                        etSize.setError("Please enter size");
                    } else if (llWeight.getVisibility() == View.VISIBLE && etWeight.getText().toString().isEmpty()) {
                        etWeight.setError("Please enter weight");
                    } else {
                        // upload each image and collect the names joined with "@@"; the design
                        // is sent once every image is up
                        new SubmitYourOwnDesign$2(SubmitYourOwnDesign.this).upload();
                    }
                } else {
                    JfToast.makeText(SubmitYourOwnDesign.this, "please upload at least 1 image", Toast.LENGTH_SHORT);
                }

            }
        });
    }

    /**
     * Binds every view, hides the optional rows, wires the pickers and quantity steppers, and then
     * branches on the "enq" extra: it fills and locks the form for an existing enquiry, or adds
     * the option rows and weight listeners for a new one.
     */
    private void init_component() {
        tvimagetitle = (TextView) findViewById(R.id.tvimagetitle);
        rvImages = (RecyclerView) findViewById(R.id.rvImages);
        main_content = (LinearLayout) findViewById(R.id.main_content);
        llremark = (LinearLayout) findViewById(R.id.llremark);
        llStore = (LinearLayout) findViewById(R.id.llStore);
        ll_screw_type = (LinearLayout) findViewById(R.id.ll_screw_type);
        StoreValue = (LinearLayout) findViewById(R.id.StoreValue);
        screw_type_value = (LinearLayout) findViewById(R.id.screw_type_value);
        llGoldPurity = (LinearLayout) findViewById(R.id.llGoldPurity);
        GoldPurityValue = (LinearLayout) findViewById(R.id.GoldPurityValue);
        llCategory = (LinearLayout) findViewById(R.id.llCategory);
        llItemName = (LinearLayout) findViewById(R.id.llItemName);
        llEnquiryName = (LinearLayout) findViewById(R.id.llEnquiryName);
        llPiece = (LinearLayout) findViewById(R.id.llPiece);
        llSize = (LinearLayout) findViewById(R.id.llSize);
        llLength = (LinearLayout) findViewById(R.id.llLength);
        llLengthPreference = (LinearLayout) findViewById(R.id.llLengthPreference);
        llDesignNo = (LinearLayout) findViewById(R.id.llDesignNo);
        llWeight = (LinearLayout) findViewById(R.id.llWeight);
        llSizeSelect = (LinearLayout) findViewById(R.id.llSizeSelect);
        llref_code = (LinearLayout) findViewById(R.id.llref_code);
        llKarat = (LinearLayout) findViewById(R.id.llKarat);
        llDiamond = (LinearLayout) findViewById(R.id.llDiamond);
        llStamp = (LinearLayout) findViewById(R.id.llStamp);
        llStick = (LinearLayout) findViewById(R.id.llStick);
        llpcs = (LinearLayout) findViewById(R.id.llpcs);
        llWeightTotal = (LinearLayout) findViewById(R.id.llWeightTotal);
        llItemNameInput = (LinearLayout) findViewById(R.id.llItemNameInput);
        llWeightWithUnit = (LinearLayout) findViewById(R.id.llWeightWithUnit);
        llQuantity = (LinearLayout) findViewById(R.id.llQuantity);
        llQuantity_type = (LinearLayout) findViewById(R.id.llQuantity_type);
        llDelivery_date = (LinearLayout) findViewById(R.id.llDelivery_date);
        llDateSelection = (LinearLayout) findViewById(R.id.llDateSelection);
        llOrder_refno = (LinearLayout) findViewById(R.id.llOrder_refno);
        llName = (LinearLayout) findViewById(R.id.llName);
        llItemDesc = (LinearLayout) findViewById(R.id.llItemDesc);
        llPurity = (LinearLayout) findViewById(R.id.llPurity);
        llSeal = (LinearLayout) findViewById(R.id.llSeal);
        llDistributor = (LinearLayout) findViewById(R.id.llDistributor);
        llRetailer = (LinearLayout) findViewById(R.id.llRetailer);
        llBroadness = (LinearLayout) findViewById(R.id.llBroadness);

        llRhodiumSelect = (LinearLayout) findViewById(R.id.llRhodiumSelect);
        llRhodiumSelectValue = (LinearLayout) findViewById(R.id.llRhodiumSelectValue);
        llEnamelSelect = (LinearLayout) findViewById(R.id.llEnamelSelect);
        llEnamelSelectValue = (LinearLayout) findViewById(R.id.llEnamelSelectValue);

        etEnqName = (EditText) findViewById(R.id.etEnqName);
        etPiece = (EditText) findViewById(R.id.etPiece);
        etSize = (EditText) findViewById(R.id.etSize);
        etLength = (EditText) findViewById(R.id.etLength);
        etDesignNo = (EditText) findViewById(R.id.etDesignNo);
        etWeight = (EditText) findViewById(R.id.etWeight);
        tvSelected_size = (TextView) findViewById(R.id.tvSelected_size);
        etref_code = (EditText) findViewById(R.id.etref_code);
        tvItemName = (TextView) findViewById(R.id.tvItemName);
        tvLengthPreference = (TextView) findViewById(R.id.tvLengthPreference);
        tv_Quantity_type = (TextView) findViewById(R.id.tv_Quantity_type);
        tvCategory = (TextView) findViewById(R.id.tvCategory);
        tvSelected_Karat = (TextView) findViewById(R.id.tvKarat);
        tvSelected_Diamond = (TextView) findViewById(R.id.tvDiamond);
        etStamp = (EditText) findViewById(R.id.etStamp);
        tv_stamp_label = (TextView) findViewById(R.id.tv_stamp_label);
        etStick = (EditText) findViewById(R.id.etStick);
        tv_stick_label = (TextView) findViewById(R.id.tv_stick_label);
        wt_lableTotal = (TextView) findViewById(R.id.wt_lableTotal);
        tvQuantity = (TextView) findViewById(R.id.tvQuantity);
        tvpcs = (TextView) findViewById(R.id.tvpcs);
        etOrder_refno = (EditText) findViewById(R.id.etOrder_refno);
        tvDelivery_date = (TextView) findViewById(R.id.tvDelivery_date);
        tvDateSelection = (TextView) findViewById(R.id.tvDateSelection);
        etQuantity_pp = (EditText) findViewById(R.id.etQuantity_pp);
        etWeightTotal = (EditText) findViewById(R.id.etWeightTotal);
        etWeightWithUnit = (EditText) findViewById(R.id.etWeightWithUnit);
        etItemName = (EditText) findViewById(R.id.etItemName);
        etQuantity = (EditText) findViewById(R.id.etQuantity);
        pcs_or_pair = (SegmentedGroup) findViewById(R.id.pcs_or_pair);
        etName = (EditText) findViewById(R.id.etName);
        name_label = (TextView) findViewById(R.id.name_label);
        etItemDesc = (EditText) findViewById(R.id.etItemDesc);
        item_desc_label = (TextView) findViewById(R.id.item_desc_label);
        etPurity = (EditText) findViewById(R.id.etPurity);
        purity_label = (TextView) findViewById(R.id.purity_label);
        etSeal = (EditText) findViewById(R.id.etSeal);
        seal_label = (TextView) findViewById(R.id.seal_label);
        tvDistributor = (TextView) findViewById(R.id.tvDistributor);
        tv_distributor_label = (TextView) findViewById(R.id.tv_distributor_label);
        tvRetailer = (TextView) findViewById(R.id.tvRetailer);
        tv_retailer_label = (TextView) findViewById(R.id.tv_retailer_label);
        btn_add_retailer = (Button) findViewById(R.id.btn_add_retailer);
        btn_add_retailer.setOnClickListener(new SubmitYourOwnDesign$4(this));
        etBroadness = (EditText) findViewById(R.id.etBroadness);

        btnDec = (ImageView) findViewById(R.id.img_dec);
        btnInc = (ImageView) findViewById(R.id.img_inc);
        etremarks = (EditText) findViewById(R.id.etremark);
        wt_lable = (TextView) findViewById(R.id.wt_lable);
        piece_lable = (TextView) findViewById(R.id.piece_lable);
        tvCategoryLabel = (TextView) findViewById(R.id.tvCategoryLabel);
        size_label = (TextView) findViewById(R.id.size_label);
        length_label = (TextView) findViewById(R.id.length_label);
        delivery_date_lable = (TextView) findViewById(R.id.delivery_date_lable);
        order_refno_lable = (TextView) findViewById(R.id.order_refno_lable);
        tvquantity_name = (TextView) findViewById(R.id.tvquantity_name);
        label_remark = (TextView) findViewById(R.id.label_remark);
        tvNote = (TextView) findViewById(R.id.tvNote);
        // The note row is shown only when the running application id equals one specific package
        // name, compared case-insensitively; every other build hides it.
        if(getApplication().getPackageName().equalsIgnoreCase("com.evravan.jewelflowpro.thediamondstore")){
            tvNote.setVisibility(View.VISIBLE);
        }
        else{
            tvNote.setVisibility(View.GONE);
        }

        rvImages.setHasFixedSize(true);
        // Each grid cell gets 5 px on its left, right and bottom through SpacesItemDecoration, and
        // none on top.
        rvImages.addItemDecoration(new SpacesItemDecoration(5));
        // Landscape uses five columns and portrait three. In portrait, five photos plus the add
        // cell make six cells, which fill two rows exactly.
        if (Common.init().isLandScapeMode(this))
            layoutManager = new GridLayoutManager(this, 5);
        else
            layoutManager = new GridLayoutManager(this, 3);
        rvImages.setLayoutManager(layoutManager);
        rvImages.setVisibility(View.VISIBLE);
        // The adapter starts over the still-empty images list, so only the add cell shows until
        // photos arrive from the picker or the camera.
        RecyclerView.Adapter adapterImages = new ImageAdapter(images);
        rvImages.setAdapter(adapterImages);
        tvimagetitle.setVisibility(View.VISIBLE);
        // Tints the pieces/pair segments with the nav bar foreground colour and uses white for the
        // checked segment's text.
        pcs_or_pair.setTintColor(JfColors.get("nav_bar_foreground_color"), Color.WHITE);
        pcs_or_pair.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
            }
        });

        // These rows start hidden. The submit check treats a hidden row as not required, so
        // showing one of the validated rows later makes its field mandatory.
        llEnquiryName.setVisibility(View.GONE);
        llPiece.setVisibility(View.GONE);
        llSize.setVisibility(View.GONE);
        llDesignNo.setVisibility(View.GONE);
        llWeight.setVisibility(View.GONE);
        llSizeSelect.setVisibility(View.GONE);
        llref_code.setVisibility(View.GONE);
        llKarat.setVisibility(View.GONE);
        llStamp.setVisibility(View.GONE);
        llpcs.setVisibility(View.GONE);



        // Forces both stepper icons to black whatever colour their drawables have.
        btnInc.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
        btnDec.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);

        btnDec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the shown count, treating empty text as 1. Subtraction happens only
                // from 2 upward, so the count stops at 1: from 3 it becomes 2, and from 1 it stays
                // 1.
                if (!tvpcs.getText().toString().isEmpty())
                    quantity = Integer.parseInt(tvpcs.getText().toString());
                else
                    quantity = 1;


                if (quantity >= 2)
                    quantity = quantity - 1;

                tvpcs.setText(quantity + "");
            }
        });

        btnInc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parses the count the same way as the minus button, then adds 1 with no upper
                // bound; empty text becomes 2.
                if (!tvpcs.getText().toString().isEmpty())
                    quantity = Integer.parseInt(tvpcs.getText().toString());
                else
                    quantity = 1;

                quantity = quantity + 1;


                tvpcs.setText(quantity + "");
            }
        });
        // Each selector text opens the bottom sheet whose tag matches one branch of
        // showBottomSheetDialog, and that branch writes the pick back into this text.
        tvCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheetDialog("Category");
            }
        });
        tvItemName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheetDialog("ItemName");
            }
        });
        tvLengthPreference.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheetDialog("LengthPref");
            }
        });
        tv_Quantity_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheetDialog("qty_type");
            }
        });

        tvDateSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheetDialog("due_date");
            }
        });
        llDelivery_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row opens the calendar only for a new enquiry (enqId is null) whose due-date
                // range is "Custom Date"; the fixed ranges fill in the date themselves.
                if (enqId == null) {
                    if (selected_date_Rang.equalsIgnoreCase("custom date"))
                        OpenDatePickerDialog();
                }
            }
        });
        tvSelected_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheetDialog("Size");
            }
        });
        tvSelected_Karat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheetDialog("Karat");
            }
        });

        tvSelected_Diamond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheetDialog("Diamond");
            }
        });

        tvRetailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For client type "4", the retailer list depends on the chosen distributor, so the
                // sheet stays closed until a distributor with a non-empty id is picked. The
                // "Select" placeholder has an empty id and is refused.
                if (PrefManager.getLoginData(SubmitYourOwnDesign.this, "client_type").equalsIgnoreCase("4")
                        && (selectedDistributor == null || selectedDistributor.getId().isEmpty())) {
                    JfToast.makeText(SubmitYourOwnDesign.this, "Please select Distributor",Toast.LENGTH_LONG) ;
                } else {
                    showBottomSheetDialog("Retailer");
                }
            }
        });

        tvDistributor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomSheetDialog("Distributor");
            }
        });


        // In view mode, the parcelled enquiry fills every field from its stored values, and the
        // block then disables or unclicks each input so the screen only displays them.
        if (getIntent() != null) {
            enqId = getIntent().getStringExtra("enq_id");
            syodEnquiry = (SubmitYourOwnDesignHelper) getIntent().getParcelableExtra("enq");
            if (syodEnquiry != null) {
                btnSubmit.setVisibility(View.GONE);
                etEnqName.setText(syodEnquiry.enquiry_name);
                tvCategory.setText(syodEnquiry.category);
                etItemName.setText(syodEnquiry.item_name);
                etPiece.setText(syodEnquiry.piece);
                // The one stored piece count feeds the piece field, the per-pair quantity, the
                // quantity field and, further down, the counter, because the layout has several
                // quantity inputs for different setups.
                etQuantity_pp.setText(syodEnquiry.piece);
                etSize.setText(syodEnquiry.size);
                etLength.setText(syodEnquiry.length);
                etQuantity.setText(syodEnquiry.piece);
                etQuantity.setEnabled(false);
                // Any value other than "pair" (any case), including null, shows as Pieces.
                if (syodEnquiry.qty_type != null && syodEnquiry.qty_type.equalsIgnoreCase("pair")) {
                    pcs_or_pair.check(R.id.btn_pair);
                    selected_qty_type = "Pair";
                } else {
                    pcs_or_pair.check(R.id.but_pieces);
                    selected_qty_type = "Pieces";
                }
                // The quantity type is frozen: it is disabled, greyed, made unclickable and
                // stripped of its dropdown icon, so the "qty_type" sheet cannot open.
                tv_Quantity_type.setEnabled(false);
                tv_Quantity_type.setClickable(false);
                tv_Quantity_type.setTextColor(Color.parseColor("#BDBDBD"));
                tv_Quantity_type.setText(selected_qty_type);
                tv_Quantity_type.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                etWeight.setText(syodEnquiry.weight);
                etWeightWithUnit.setText(syodEnquiry.weight);
                etWeightTotal.setText(syodEnquiry.total_weight);
                etremarks.setText(syodEnquiry.remarks);
                // A due date is shown only when it is present and not the all-zero placeholder. It
                // is converted from year-month-day input to day, short month name and year, and
                // then greyed.
                if (syodEnquiry.due_date != null && !syodEnquiry.due_date.isEmpty() && !syodEnquiry.due_date.equalsIgnoreCase("0000-00-00")) {
                    tvDelivery_date.setText(Common.init().getFormattedDate("yyyy-MM-d", "dd-MMM-yyyy", syodEnquiry.due_date));
                    tvDelivery_date.setTextColor(Color.parseColor("#BDBDBD"));
                }
                // The range selector is hidden because the due date is fixed in view mode.
                llDateSelection.setVisibility(View.GONE);
                etOrder_refno.setText(syodEnquiry.order_ref_no);
                etDesignNo.setText(syodEnquiry.design_no);
                tvSelected_size.setText(syodEnquiry.size);
                etref_code.setText(syodEnquiry.ref_code);
                tvSelected_Karat.setText(syodEnquiry.karat);
                tvSelected_Diamond.setText(syodEnquiry.diamond);
                etStamp.setText(syodEnquiry.stamp);
                tvpcs.setText(syodEnquiry.piece);
                // The distributor, retailer and add-retailer controls stop responding to taps, and
                // a missing name shows as blank text rather than the word null.
                llDistributor.setClickable(false);
                tvDistributor.setClickable(false);
                llRetailer.setClickable(false);
                tvRetailer.setClickable(false);
                if(btn_add_retailer!=null)
                    btn_add_retailer.setClickable(false);
                if (syodEnquiry.distributor != null && !syodEnquiry.distributor.isEmpty())
                    tvDistributor.setText(syodEnquiry.distributor);
                else
                    tvDistributor.setText("");
                if (syodEnquiry.retailer != null && !syodEnquiry.retailer.isEmpty())
                    tvRetailer.setText(syodEnquiry.retailer);
                else
                    tvRetailer.setText("");
                etEnqName.setEnabled(false);
                etItemName.setEnabled(false);
                etPiece.setEnabled(false);
                etQuantity_pp.setEnabled(false);
                pcs_or_pair.setClickable(false);
                pcs_or_pair.setEnabled(false);
                // Each segment child is disabled separately, because disabling a ViewGroup does
                // not disable the views inside it.
                pcs_or_pair.getChildAt(0).setEnabled(false);
                pcs_or_pair.getChildAt(1).setEnabled(false);
                etSize.setEnabled(false);
                etLength.setEnabled(false);
                etWeight.setEnabled(false);
                etWeightWithUnit.setEnabled(false);
                etWeightTotal.setEnabled(false);
                etremarks.setEnabled(false);
                tvDelivery_date.setClickable(false);
                tvDelivery_date.setEnabled(false);
                etOrder_refno.setEnabled(false);
                etDesignNo.setEnabled(false);
                tvSelected_size.setEnabled(false);
                tvSelected_size.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                etref_code.setEnabled(false);
                tvSelected_Karat.setEnabled(false);
                tvSelected_Karat.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvCategory.setEnabled(false);
                tvCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tvSelected_Diamond.setEnabled(false);
                tvSelected_Diamond.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                etStamp.setEnabled(false);
                // The steppers become INVISIBLE rather than GONE, so the counter keeps its place
                // in the row.
                btnDec.setVisibility(View.INVISIBLE);
                btnInc.setVisibility(View.INVISIBLE);
                rvImages.setVisibility(View.VISIBLE);
                // Stored names are shown through ImageAdapterUrl. This replaces the local-photo
                // adapter attached a few lines earlier, so the add cell disappears.
                RecyclerView.Adapter adapterImages_url = new ImageAdapterUrl(syodEnquiry.images);
                rvImages.setAdapter(adapterImages_url);
                // A karigar accepts or declines an enquiry while it waits for approval ("0").
                if (SingletonClass.getinstance().userType.equalsIgnoreCase(SingletonClass.getinstance().settings.get("user_role_id_for_karigar"))
                        && "0".equals(syodEnquiry.karigar_approval)) {
                    ll_worker_buttons.setVisibility(View.VISIBLE);
                }
            }
        }
        // Runs only for a new enquiry. Each option row is created from its list's contents at this
        // point and reports picks through its own listener.
        if (syodEnquiry == null) {
            // A new enquiry can open the list of those already sent, keeps the total weight at
            // quantity times unit weight, and offers the store, screw, rhodium and enamel choices.
            jfToolbar.List_btn.setVisibility(View.VISIBLE);
            jfToolbar.List_btn.setOnClickListener(new SubmitYourOwnDesign$1(this));
            final EditText finalEtWt = etWeightWithUnit;
            etQuantity.addTextChangedListener(new SubmitYourOwnDesign$9(this, finalEtWt));
            finalEtWt.addTextChangedListener(new SubmitYourOwnDesign$10(this, finalEtWt));
            StoreValue.addView(createOptionGroup(stores, new SubmitYourOwnDesign$7(this)));
            screw_type_value.addView(createOptionGroup(screw_type, new SubmitYourOwnDesign$8(this)));
            llRhodiumSelectValue.addView(createOptionGroup(rhodium_list, new SubmitYourOwnDesign$5(this)));
            llEnamelSelectValue.addView(createOptionGroup(enamel_list, new SubmitYourOwnDesign$6(this)));
        }
    }

    /**
     * One row of choices with nothing selected at first, coloured like the gold purity row.
     */
    private RecyclerView createOptionGroup(ArrayList<String> options, ToggleButtonGroup2.ItemListener listener) {
        // Index -1 starts the row with nothing selected, and 48 is the row height handed to
        // ToggleButtonGroup2. The six colours are passed as unselected and selected setting keys
        // for background, text and border.
        return ToggleButtonGroup2.with(SubmitYourOwnDesign.this)
                .setRecyclerViewHeight(48)
                .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                .setDataList(options)
                .setSelectedIndex(-1)
                .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                .setSelectListener(listener).createView();
    }


    /**
     * Shows the stored image names of an existing enquiry. Each name's URL prefix depends on the
     * enquiry's order type, and a tap opens ZoomImage over the whole list.
     */
    class ImageAdapterUrl extends RecyclerView.Adapter<ImageAdapterUrl.ViewHolder> {

        private ArrayList<String> images;

        public ImageAdapterUrl(ArrayList<String> images) {
            this.images = images;
        }


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.custom_own_desgins, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {

            // stock_order names are loaded from the app's large-image folder and customer_order
            // names from a fixed web host. Any other type is loaded from the custom_design folder
            // of the configured S3 bucket, the same path setMultiFileUpload sends new photos to. A
            // failed load shows default_img.
            if (syodEnquiry != null && syodEnquiry.order_type.equalsIgnoreCase("stock_order")) {
                GlideApp.with(SubmitYourOwnDesign.this)
                        .load(SingletonClass.getinstance().IMG_LARGE_FOLDER + images.get(position))
                        .apply(new RequestOptions().error(R.drawable.default_img))
                        .into(viewHolder.ivImage);
            } else if (syodEnquiry != null && syodEnquiry.order_type.equalsIgnoreCase("customer_order")) {
                String url_image = "http://cdn.shop-one.example/uploads/cm_oms/" + images.get(position);
                GlideApp.with(SubmitYourOwnDesign.this)
                        .load(url_image)
                        .apply(new RequestOptions().error(R.drawable.default_img))
                        .into(viewHolder.ivImage);           
            } else {
                String url_image = "https://s3-ap-southeast-1.amazonaws.com/" + SingletonClass.getinstance().BUCKET_NAME + "/custom_design/" + images.get(position);
                GlideApp.with(SubmitYourOwnDesign.this)
                        .load(url_image)
                        .apply(new RequestOptions().error(R.drawable.default_img))
                        .into(viewHolder.ivImage);
            }
            viewHolder.ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), ZoomImage.class);
                    // ZoomImage receives the raw names, a mode that matches the branch used above,
                    // and the tapped cell. getBindingAdapterPosition is read at click time, so the
                    // start position reflects the cell's current place.
                    intent.putExtra("img_names", images);
                    if (syodEnquiry != null && syodEnquiry.order_type.equalsIgnoreCase("stock_order")) {
                        intent.putExtra("mode", "stock_order");
                    }
                    else if (syodEnquiry != null && syodEnquiry.order_type.equalsIgnoreCase("customer_order")) {
                        intent.putExtra("mode", "customer_order");
                    }
                    else {
                        intent.putExtra("mode", "syod");
                    }
                    intent.putExtra("position_vp", viewHolder.getBindingAdapterPosition());
                    startActivity(intent);
                }
            });

        }

        @Override
        public int getItemCount() {
            return images.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView ivImage;
            private ImageView ivImageDelete;

            public ViewHolder(View view) {
                super(view);
                ivImage = view.findViewById(R.id.ivImage);
                ivImageDelete = view.findViewById(R.id.ivImageDelete);
                // Stored images cannot be removed on this screen, so the delete badge is hidden in
                // every cell.
                ivImageDelete.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Grid of the picked photos plus one trailing cell for adding more. It holds the activity's
     * own images list, so removals here change what gets uploaded.
     */
    class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {

        private ArrayList<Image> images;

        ImageAdapter(ArrayList<Image> images) {
            this.images = images;
        }


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.custom_own_desgins, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
            // the extra last cell is the "add image" button
            if (images.size() == position) {
                // At the cap, the add icon hides: with chooseImage 5 and five photos held, the
                // sixth cell is blank and cannot be tapped.
                if (images.size() == chooseImage) {
                    viewHolder.ivImage.setVisibility(View.GONE);
                } else {
                    viewHolder.ivImage.setVisibility(View.VISIBLE);
                }
                viewHolder.ivImage.setImageResource(R.drawable.add_image);
                viewHolder.ivImage.setColorFilter(Color.BLACK);
                viewHolder.ivImageDelete.setVisibility(View.GONE);
                viewHolder.ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the multi-picker, which openGallery limits to the slots still
                        // free.
                        openGallery();
                    }
                });
            } else {
                // A picked photo is rendered straight from its local file path, parsed as a URI.
                viewHolder.ivImage.setImageURI(Uri.parse(images.get(position).getPath()));
                // The position is stored as text in both tags and read back when deleting, because
                // the confirmation handler runs later than the binding.
                viewHolder.ivImage.setTag("" + position);
                viewHolder.ivImageDelete.setTag("" + position);


                viewHolder.ivImageDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(SubmitYourOwnDesign.this);
                        dialog.setMessage("Are you sure, you want to remove this image?");
                        dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // v is the delete badge, and its tag holds the position set at
                                // bind time. For example, removing tag "1" from three photos
                                // leaves two, and notifyDataSetChanged rebinds every cell so the
                                // tags match their new positions.
                                int position = Integer.parseInt(v.getTag().toString());
                                images.remove(position);
                                notifyDataSetChanged();
                                viewHolder.ivImage.setImageResource(R.drawable.default_img);


                                // Recomputes the free slots after a removal: with chooseImage 5
                                // and two photos left, 5 - 2 = 3, or the full 5 when the list is
                                // empty.
                                if (images != null && images.size() > 0) {
                                    chooseImageCount = chooseImage - images.size();

                                } else {
                                    chooseImageCount = chooseImage;
                                }
                            }
                        });
                        dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                        androidx.appcompat.app.AlertDialog alertDialog = dialog.create();
                        alertDialog.show();
                    }
                });

                viewHolder.ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a photo goes through the same removal confirmation as its badge,
                        // so every path to deleting a photo asks first.
                        viewHolder.ivImageDelete.performClick();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The +1 is the add cell, so an empty list still shows one tappable cell and position
            // images.size() is that cell.
            return images.size() + 1;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private ImageView ivImage;
            private ImageView ivImageDelete;

            public ViewHolder(View view) {
                super(view);
                ivImage = view.findViewById(R.id.ivImage);
                ivImageDelete = view.findViewById(R.id.ivImageDelete);
            }
        }
    }

    /**
     * Asks for a decline reason. Once one is typed, it hides the worker buttons and sends status
     * "2" with that reason; closing or cancelling leaves everything as it was.
     */
    final void openDeclineDialog(final String order_id) {

        View promptsView = getLayoutInflater().inflate(R.layout.decline_dialog, null, false);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this).setView(promptsView);
        // Tapping outside or pressing back does not close the dialog; only the close icon, the
        // cancel button or a valid decline dismisses it.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.create();

        final AlertDialog box = alertDialogBuilder.show();
        // In landscape, the dialog is fixed at 500 dp wide instead of taking its default width.
        if (Common.init().isLandScapeMode(this)) {
            box.getWindow().setLayout(Common.init().getPixelsInDP(this, 500), ViewGroup.LayoutParams.WRAP_CONTENT);
        }


        TextView title = (TextView) promptsView.findViewById(R.id.title);

        ImageView ivClose = (ImageView) promptsView.findViewById(R.id.ivClose);
        Button btn_cancel = (Button) promptsView.findViewById(R.id.btn_cancel);
        Button btn_decline = (Button) promptsView.findViewById(R.id.btn_decline);
        final EditText et_reason = (EditText) promptsView.findViewById(R.id.et_reason);


        // The header and decline button use the configured nav bar colours, so they match the
        // toolbar.
        title.setTextColor(JfColors.get("nav_bar_foreground_color"));
        title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        btn_decline.setTextColor(JfColors.get("nav_bar_foreground_color"));
        ivClose.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        ivClose.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_IN);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                box.dismiss();
            }
        });
        btn_decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty reason keeps the dialog open and shows an error on the field. Only zero
                // length is refused, so a reason made only of spaces passes.
                if (et_reason.getText().toString().isEmpty()) {
                    et_reason.requestFocus();
                    et_reason.setError("Reason can not be blank");
                } else {
                    String reason = et_reason.getText().toString();
                    // The buttons hide before the request, so the choice cannot be sent twice;
                    // ChangeWorkerStatus shows them again if the server refuses the change or the
                    // call fails.
                    ll_worker_buttons.setVisibility(View.GONE);
                    ChangeWorkerStatus(order_id, "2", reason);
                    box.dismiss();
                }
            }
        });

    }

    /**
     * Fills the quantity-type sheet with its two choices. It clears the list first, so repeated
     * calls do not duplicate entries.
     */
    private void getQtyType() {
        qty_type_list.clear();
        qty_type_list.add("Pieces");
        qty_type_list.add("Pair");

    }

    /**
     * Options for the "due_date" sheet. Their texts must match the cases that the sheet's handler
     * compares case-insensitively; for example, "15 Days" matches "15 days" and leads to
     * nextDate(15).
     */
    private void getDueDateRange() {
        due_date_rang_list.clear();
        due_date_rang_list.add("Select");
        due_date_rang_list.add("15 Days");
        due_date_rang_list.add("20 Days");
        due_date_rang_list.add("Custom Date");

    }

    /**
     * Rebuilds the gold purity row for the current item name: two values for Diamond Jewellery or
     * Gold Jewellery, and three for anything else. The old row is removed and the selection
     * cleared, so a purity chosen for another item is not sent.
     */
    private void set_gold_purity() {
        goldp.clear();
        if (selected_itemName.equalsIgnoreCase("Diamond Jewellery")) {
            goldp.add("60.00");
            goldp.add("76.00");

        } else if (selected_itemName.equalsIgnoreCase("Gold Jewellery")) {

            goldp.add("75.50");
            goldp.add("92.00");

        } else {
            goldp.add("75.50");
            goldp.add("81.00");
            goldp.add("92.00");

        }

        GoldPurityValue.removeAllViews();
        selected_goldPurity = "";
        RecyclerView mToggleGoldPurity = ToggleButtonGroup2.with(SubmitYourOwnDesign.this)
                .setRecyclerViewHeight(48)
                .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                .setDataList(goldp)
                .setSelectedIndex(-1)
                .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                    @Override
                    public void onItemClick(String text, int pos) {
                        // A negative position means the toggle was deselected, which clears the
                        // value so an empty purity is sent.
                        if (pos >= 0)
                            selected_goldPurity = goldp.get(pos);
                        else
                            selected_goldPurity = "";
                    }
                }).createView();

        GoldPurityValue.addView(mToggleGoldPurity);
    }

    /**
     * Fires two independent requests, and each fills its own lists and defaults whenever it
     * returns, in either order. A failed request leaves that request's lists and labels as they
     * were.
     */
    private void get_size_and_karat_Diamond() {
        String url = net.Server + net.Folder + "oro/CustomDesign/get_size";
        final HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());

        JfServer.request(this, url, params, false, "syod", "oro/CustomDesign/get_size", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    // The list is cleared before parsing, so a response that fails to parse leaves
                    // an empty list; the JSONException is only printed.
                    size_list.clear();
                    JSONObject obj = new JSONObject(response);
                    // The default id is both shown and stored as the current size, so submitting
                    // without opening the sheet sends the default.
                    default_size = obj.getString("default_size_id");
                    selectedt_size = obj.getString("default_size_id");
                    JSONArray array = obj.getJSONObject("final_result").getJSONArray("value");
                    for (int j = 0; j < array.length(); j++) {
                        size_list.add(array.getString(j));
                    }
                    tvSelected_size.setText(default_size);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(VolleyError error) {

            }

        });

        // The karat request carries no parameters, unlike the size request, which sends the
        // company code.
        url = net.Server + net.Folder + "oro/CustomDesign/get_karat";
        final HashMap<String, String> params1 = new HashMap<>();

        JfServer.request(this, url, params1, false, "syod", "oro/CustomDesign/get_karat", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {

                try {
                    karat_list.clear();
                    // The karat and stamp lists are filled side by side from the same response,
                    // because the Karat sheet reads stamp_list at the position picked in
                    // karat_list.
                    stamp_list.clear();
                    JSONObject obj = new JSONObject(response);
                    default_karat = obj.getString("default_karat_id");
                    default_stamp = obj.getString("default_stamp_id");
                    selected_karat = obj.getString("default_karat_id");

                    JSONArray array = obj.getJSONObject("final_result").getJSONArray("value");
                    for (int j = 0; j < array.length(); j++) {
                        karat_list.add(array.getString(j));
                    }
                    JSONArray array1 = obj.getJSONObject("final_result").getJSONArray("stamp");
                    for (int s = 0; s < array1.length(); s++) {
                        stamp_list.add(array1.getString(s));
                    }

                    // The default karat and default stamp are shown at once, and selected_karat
                    // already holds the default, so nothing needs picking to submit the defaults.
                    tvSelected_Karat.setText(default_karat);
                    etStamp.setText(default_stamp);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }

        });
    }

    /**
     * Seeds the item-name and length-preference lists and shows the first entry of each as the
     * current choice, so a value exists before any sheet is opened.
     */
    private void get_itemName() {
        itemName_list.clear();
        itemName_list.add("Gold Chains");
        itemName_list.add("Gold Jewellery");
        itemName_list.add("Diamond Jewellery");
        selected_itemName = itemName_list.get(0);
        tvItemName.setText(selected_itemName);

        lengthPref_list.clear();
        lengthPref_list.add("Ready With Kunda");
        lengthPref_list.add("Length Without Kunda");
        selected_lengthPre = lengthPref_list.get(0);
        tvLengthPreference.setText(selected_lengthPre);


    }

    /**
     * Posts the karigar decision for order_id. On ack "1", it shows the server message, passes the
     * new status to the listing's static listener so that row updates, and for status "1" reveals
     * the share button. A refusal, unparsable reply or network error shows a toast and brings the
     * worker buttons back for another try.
     */
    final void ChangeWorkerStatus(final String order_id, final String order_status, String reason) {
        String url = net.Server + net.Folder + "CustomDesign/ack_order";
        final HashMap<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        params.put("karigar_approval", order_status);
        params.put("reason", reason);
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("company_code", Constants.getCompanyCode());

        JfServer.request(this, url, params, "syod", "CustomDesign/ack_order", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject obj1 = new JSONObject(response);
                    String strAck = obj1.getString("ack");
                    String msg = obj1.getString("msg");
                    String newStatus = obj1.getString("order_status");
                    if (strAck.equals("1")) {
                        JfToast.makeText(SubmitYourOwnDesign.this, "" + msg, Toast.LENGTH_SHORT);
                        // Null-checked because no listing listener may be registered; the status
                        // passed on is the one returned by the server, not the one sent.
                        if (SubmitYourOwnDesignListing.workerStatusChangeListener != null)
                            SubmitYourOwnDesignListing.workerStatusChangeListener.WorkerStatusChange(order_id, newStatus);
                        if (order_status.equalsIgnoreCase("1"))
                            btnShareImages.setVisibility(View.VISIBLE);
                    } else {
                        JfToast.makeText(SubmitYourOwnDesign.this, "" + msg, Toast.LENGTH_SHORT);
                        ll_worker_buttons.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    JfToast.makeText(SubmitYourOwnDesign.this, "Something went wrong", Toast.LENGTH_SHORT);
                    ll_worker_buttons.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(SubmitYourOwnDesign.this, "Something went wrong", Toast.LENGTH_SHORT);
                ll_worker_buttons.setVisibility(View.VISIBLE);
            }

        });

    }

    /**
     * Mode "R" fetches retailers and "D" fetches distributors, and only in new-enquiry mode. A
     * non-empty result replaces the list with a "Select" placeholder followed by the server
     * entries, and selects the placeholder.
     */
    private void fetch_Retailer_or_distributor(String mode) {

        if (syodEnquiry == null) {
            String url = net.Server + net.Folder;
            if (mode.equalsIgnoreCase("R")) {
                url += "Finalize/get_retailer";
            } else if (mode.equalsIgnoreCase("D")) {
                url += "Finalize/get_distributor";
            }
            final HashMap<String, String> params = new HashMap<>();
            params.put("client_type", PrefManager.getLoginData(SubmitYourOwnDesign.this, "client_type"));
            params.put("user_id", SingletonClass.getinstance().userId);

            // For client type "4", retailers are narrowed to the chosen distributor; with no
            // distributor chosen, the filter parameter is left out.
            if (PrefManager.getLoginData(SubmitYourOwnDesign.this, "client_type").equalsIgnoreCase("4")) {
                if (selectedDistributor != null)
                    params.put("distributor_client_master_id", selectedDistributor.getId());
            }

            JfServer.request(this, url, params, false, "Finalized", "Finalize/get-retailer-distributor", new JfServer.onJfSResponse() {
                @Override
                public void onRequestStart() {

                }

                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject obj = new JSONObject(response);
                        JSONArray array = obj.getJSONArray("final_result");
                        // An empty result leaves the previous list and selection unchanged.
                        if (array.length() > 0) {
                            if (mode.equalsIgnoreCase("R")) {
                                RetailerList.clear();
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);
                                    // The placeholder is added once, just before the first real
                                    // entry, so position 0 is "Select" and server item i sits at i
                                    // + 1; for example, three retailers give a list of four.
                                    if (i == 0) {
                                        RetailerHelper retailer = new RetailerHelper();
                                        retailer.setId("");
                                        retailer.setName("Select");
                                        RetailerList.add(retailer);
                                    }
                                    RetailerHelper retailer = new RetailerHelper();
                                    retailer.setId(object.getString("id"));
                                    retailer.setName(object.getString("name"));
                                    RetailerList.add(retailer);
                                }

                                // The selection is reset to the placeholder after every refresh,
                                // so fetching retailers for a new distributor clears the earlier
                                // retailer choice.
                                if (RetailerList.size() > 0) {
                                    selectedRetailer = RetailerList.get(0);
                                    tvRetailer.setText(selectedRetailer.getName());
                                }

                            } else if (mode.equalsIgnoreCase("D")) {
                                DistributorList.clear();
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject object = array.getJSONObject(i);
                                    if (i == 0) {
                                        DistributorHelper distributor = new DistributorHelper();
                                        distributor.setId("");
                                        distributor.setName("Select");
                                        DistributorList.add(distributor);
                                    }
                                    DistributorHelper distributor = new DistributorHelper();
                                    distributor.setId(object.getString("id"));
                                    distributor.setName(object.getString("name"));
                                    DistributorList.add(distributor);
                                }

                                if (DistributorList.size() > 0) {
                                    selectedDistributor = DistributorList.get(0);
                                    tvDistributor.setText(selectedDistributor.getName());
                                }
                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    JfToast.makeText(SubmitYourOwnDesign.this, "Something went wrong", Toast.LENGTH_SHORT);
                }
            });

        }
    }


    /**
     * Basic submission of the user, the remarks and the joined image names. On ack "1", an alert
     * with the server message closes the screen once dismissed; any other ack or an error leaves
     * the form open as filled.
     */
    public void sendDesigns(String user_id, String remarks, final String fileNamestring) {
        String url = net.Server + net.Folder + "CustomDesign";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("remarks", remarks);
        params.put("image_name", fileNamestring);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, true, "syod", "CustomDesign", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject obj1 = new JSONObject(response);
                    String strAck = obj1.getString("ack");
                    String msg = obj1.getString("msg");

                    if (strAck.equals("1")) {
                        JfAlerts.with(SubmitYourOwnDesign.this)
                                .setTitle(false, "")
                                .setMessage(true, msg)
                                .setPrimaryButton(true, "OK")

                                .setCancelable(false)
                                .setOnDismissListener(new JfAlerts.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        finish();
                                    }
                                })
                                .show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }

        });
    }

    /**
     * Sends the quantity-and-weight form. The size input goes out as "length", the unit-weight
     * field as "weight", and the due date as the displayed day-month-year text. On ack "1" it
     * toasts and finishes at once; otherwise the server message is only logged.
     */
    public void sendDesigns_arihanth(String user_id, String remarks, final String fileNamestring) {
        String url = net.Server + net.Folder + "CustomDesign";

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("item_name", etItemName.getText().toString());
        params.put("ref_no", etOrder_refno.getText().toString());
        params.put("quantity", etQuantity.getText().toString());
        params.put("length", etSize.getText().toString());
        params.put("weight", etWeightWithUnit.getText().toString());
        params.put("total_weight", etWeightTotal.getText().toString());
        params.put("remarks", remarks);
        params.put("due_date", tvDelivery_date.getText().toString());
        params.put("image_name", fileNamestring);
        params.put("type", selected_qty_type);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, "syod", "CustomDesign", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject obj1 = new JSONObject(response);
                    String strAck = obj1.getString("ack");
                    String msg = obj1.getString("msg");
                    if (strAck.equals("1")) {
                        JfToast.makeText(SubmitYourOwnDesign.this, "" + msg, Toast.LENGTH_SHORT);
                        finish();
                    } else {
                        Log.i("Unexpected", msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }

        });

    }

    /**
     * Sends the store, item name, gold purity, weight and the quantity shown in tvpcs. It hides
     * the loader on any response or error.
     */
    public void sendDesigns_rohtak(String user_id, String remarks, final String fileNamestring) {
        String url = net.Server + net.Folder + "CustomDesign";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("remarks", remarks);
        params.put("image_name", fileNamestring);
        params.put("store", Selected_store);
        params.put("item_name", selected_itemName);
        params.put("gold_purity", selected_goldPurity);

        // Gold Chains send the length and length preference, and any other item sends size
        // instead; this mirrors the rows the ItemName sheet shows for each case.
        if (selected_itemName.equalsIgnoreCase("Gold Chains")) {
            params.put("length", etLength.getText().toString());
            params.put("lengthPref", selected_lengthPre);
        } else {

            params.put("size", etSize.getText().toString());
        }
        params.put("weight", etWeight.getText().toString());
        params.put("quantity", tvpcs.getText().toString());
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, false, "syod", "CustomDesign", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                JfLoader.getInstance().hideLoader(SubmitYourOwnDesign.this);
                try {
                    JSONObject obj1 = new JSONObject(response);
                    String strAck = obj1.getString("ack");
                    String msg = obj1.getString("msg");
                    if (strAck.equals("1")) {
                        JfAlerts.with(SubmitYourOwnDesign.this)
                                .setTitle(false, "")
                                .setMessage(true, msg)
                                .setPrimaryButton(true, "OK")
                                .setCancelable(false)
                                .setOnDismissListener(new JfAlerts.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        SubmitYourOwnDesign.this.finish();
                                    }
                                })
                                .show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfLoader.getInstance().hideLoader(SubmitYourOwnDesign.this);
            }

        });
    }

    /**
     * Submits to the oro endpoint. The distributor and retailer ids depend on the logged-in client
     * type.
     */
    public void sendDesigns_oro(String user_id, String remarks, final String fileNamestring) {
        String url = net.Server + net.Folder + "oro/CustomDesign";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("image_name", fileNamestring);
        params.put("remarks", remarks);

        params.put("company_code", Constants.getCompanyCode());
        // Type "1" sends both ids empty, "2" the chosen distributor, "3" its own client_id as
        // distributor plus the chosen retailer, and "4" both chosen ids. Any other type sends
        // neither key.
        if (PrefManager.getLoginData(SubmitYourOwnDesign.this, "client_type").equalsIgnoreCase("1"))
        {
            params.put("distributor_id", "");
            params.put("retailer_id", "");
        } else if (PrefManager.getLoginData(SubmitYourOwnDesign.this, "client_type").equalsIgnoreCase("2"))
        {
            params.put("distributor_id", selectedDistributor.getId());
            params.put("retailer_id", "");
        } else if (PrefManager.getLoginData(SubmitYourOwnDesign.this, "client_type").equalsIgnoreCase("3"))
        {
            params.put("distributor_id", PrefManager.getLoginData(SubmitYourOwnDesign.this, "client_id"));
            params.put("retailer_id", selectedRetailer.getId());
        } else if (PrefManager.getLoginData(SubmitYourOwnDesign.this, "client_type").equalsIgnoreCase("4"))
        {
            params.put("distributor_id", selectedDistributor.getId());
            params.put("retailer_id", selectedRetailer.getId());
        }

        params.put("weight", etWeight.getText().toString());
        // Size and karat come from the selection fields that get_size_and_karat_Diamond seeds,
        // while the stamp is read from its editable text, which the Karat sheet also overwrites.
        params.put("size", selectedt_size);
        params.put("ref_code", etref_code.getText().toString());
        params.put("karat", selected_karat);
        params.put("stamp", etStamp.getText().toString());
        params.put("piece", tvpcs.getText().toString());
        JfServer.request(this, url, params, "syod", "CustomDesign", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject obj1 = new JSONObject(response);
                    String strAck = obj1.getString("ack");
                    String msg = obj1.getString("msg");

                    if (strAck.equals("1")) {
                        JfAlerts.with(SubmitYourOwnDesign.this)
                                .setTitle(false, "")
                                .setMessage(true, msg)
                                .setPrimaryButton(true, "OK")
                                .setCancelable(false)
                                .setOnDismissListener(new JfAlerts.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        SubmitYourOwnDesign.this.finish();
                                    }
                                })
                                .show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }

        });
    }

    /**
     * Submits to the veera endpoint with purity, stamp and stick from their text fields. On ack
     * "1", an alert closes the screen once dismissed.
     */
    public void sendDesigns_veera(String user_id, String remarks, final String fileNamestring) {
        String url = net.Server + net.Folder + "veera/CustomDesign";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("image_name", fileNamestring);
        params.put("purity", etPurity.getText().toString());
        params.put("stamp", etStamp.getText().toString());
        params.put("stick", etStick.getText().toString());
        params.put("remarks", remarks);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(this, url, params, true, "syod", "veera/CustomDesign", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject obj1 = new JSONObject(response);
                    String strAck = obj1.getString("ack");
                    String msg = obj1.getString("msg");

                    if (strAck.equals("1")) {
                        JfAlerts.with(SubmitYourOwnDesign.this)
                                .setTitle(false, "")
                                .setMessage(true, msg)
                                .setPrimaryButton(true, "OK")
                                .setCancelable(false)
                                .setOnDismissListener(new JfAlerts.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        SubmitYourOwnDesign.this.finish();
                                    }
                                })
                                .show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
            }

        });
    }

    /**
     * Builds a fresh sheet for the given tag. "image" offers camera, gallery and cancel; every
     * other tag lists options through ItemOptionsAdapter with the current value marked, and a pick
     * updates the stored value and label, then dismisses. Each branch replaces mBottomSheetDialog
     * and mDialogBehavior, which the shared tail below uses.
     */
    private void showBottomSheetDialog(String tag) {
        View view = null;
        if (tag.equalsIgnoreCase("image")) {
            view = getLayoutInflater().inflate(R.layout.choose_image_from_bottomsheet, null);

            tvOpenCamera = view.findViewById(R.id.tvCamera);
            tvOpenGallery = view.findViewById(R.id.tvGallery);
            tvCancel = view.findViewById(R.id.tvCancel);


            tvOpenGallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses the sheet before opening the picker; the null check covers a sheet
                    // that was already dismissed and cleared.
                    if (mBottomSheetDialog != null)
                        mBottomSheetDialog.dismiss();
                    openGallery();
                }
            });

            tvOpenCamera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBottomSheetDialog != null)
                        mBottomSheetDialog.dismiss();
                    openCamera();
                }
            });

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBottomSheetDialog != null)
                        mBottomSheetDialog.dismiss();
                }
            });
            mBottomSheetDialog = new BottomSheetDialog(SubmitYourOwnDesign.this);
            mBottomSheetDialog.setContentView(view);
            // The behaviour is taken from the sheet's container, which is the content view's
            // parent after setContentView. In landscape, the peek height is raised to 600 px so
            // more of the sheet shows.
            mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
            if (Common.init().isLandScapeMode(this))
                mDialogBehavior.setPeekHeight(600);

        } else if (tag.equalsIgnoreCase("Size")) {
            view = getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText("Select Size");
            tvTitle.setTextColor(JfColors.get("highlight_color"));
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);

            LinearLayoutManager layoutManager = new LinearLayoutManager(SubmitYourOwnDesign.this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);

            ItemOptionsAdapter design_size_adapter = new ItemOptionsAdapter(size_list, selectedt_size, new ItemOptionsAdapter.ItemListener() {
                @Override
                public void onItemClick(String text, int position) {
                    selectedt_size = text;
                    tvSelected_size.setText(selectedt_size);
                    if (mBottomSheetDialog != null) {
                        mBottomSheetDialog.dismiss();
                    }
                }
            });

            recyclerView.setAdapter(design_size_adapter);
            ImageView ivClose = view.findViewById(R.id.ivClose);
            ivClose.setVisibility(View.VISIBLE);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });
            mBottomSheetDialog = new BottomSheetDialog(SubmitYourOwnDesign.this);
            mBottomSheetDialog.setContentView(view);
            mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
            if (Common.init().isLandScapeMode(this))
                mDialogBehavior.setPeekHeight(600);
        } else if (tag.equalsIgnoreCase("Karat")) {
            view = getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText("Select Karat");
            tvTitle.setTextColor(JfColors.get("highlight_color"));
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);

            LinearLayoutManager layoutManager = new LinearLayoutManager(SubmitYourOwnDesign.this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);

            ItemOptionsAdapter karat_adapter = new ItemOptionsAdapter(karat_list, selected_karat, new ItemOptionsAdapter.ItemListener() {
                @Override
                public void onItemClick(String text, int position) {
                    selected_karat = text;
                    tvSelected_Karat.setText(selected_karat);
                    // Picking a karat at index i also sets the stamp text to stamp_list[i], so the
                    // second karat brings in the second stamp.
                    etStamp.setText(stamp_list.get(position));
                    if (mBottomSheetDialog != null) {
                        mBottomSheetDialog.dismiss();
                    }
                }
            });

            recyclerView.setAdapter(karat_adapter);
            ImageView ivClose = view.findViewById(R.id.ivClose);
            ivClose.setVisibility(View.VISIBLE);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });
            mBottomSheetDialog = new BottomSheetDialog(SubmitYourOwnDesign.this);
            mBottomSheetDialog.setContentView(view);
            mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
            if (Common.init().isLandScapeMode(this))
                mDialogBehavior.setPeekHeight(600);
        } else if (tag.equalsIgnoreCase("Category")) {
            // The category choices are rebuilt every time this sheet opens, with "Select" first,
            // so the list never grows across openings.
            category_list.clear();
            category_list.add("Select");
            category_list.add("Bangle");
            category_list.add("Band");

            view = getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText("Select Category");
            tvTitle.setTextColor(JfColors.get("highlight_color"));
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);

            LinearLayoutManager layoutManager = new LinearLayoutManager(SubmitYourOwnDesign.this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);

            ItemOptionsAdapter category_adapter = new ItemOptionsAdapter(category_list, selected_category, new ItemOptionsAdapter.ItemListener() {
                @Override
                public void onItemClick(String text, int position) {
                    selected_category = text;
                    tvCategory.setText(selected_category);
                    if (mBottomSheetDialog != null) {
                        mBottomSheetDialog.dismiss();
                    }
                }
            });

            recyclerView.setAdapter(category_adapter);
            ImageView ivClose = view.findViewById(R.id.ivClose);
            ivClose.setVisibility(View.VISIBLE);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });
            mBottomSheetDialog = new BottomSheetDialog(SubmitYourOwnDesign.this);
            mBottomSheetDialog.setContentView(view);
            mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
            if (Common.init().isLandScapeMode(this))
                mDialogBehavior.setPeekHeight(600);
        } else if (tag.equalsIgnoreCase("Diamond")) {
            view = getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText("Select Diamond");
            tvTitle.setTextColor(JfColors.get("highlight_color"));
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);

            LinearLayoutManager layoutManager = new LinearLayoutManager(SubmitYourOwnDesign.this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);

            ItemOptionsAdapter diamond_adapter = new ItemOptionsAdapter(diamond_list, selected_diamond, new ItemOptionsAdapter.ItemListener() {
                @Override
                public void onItemClick(String text, int position) {
                    selected_diamond = text;
                    tvSelected_Diamond.setText(selected_diamond);
                    if (mBottomSheetDialog != null) {
                        mBottomSheetDialog.dismiss();
                    }
                }
            });

            recyclerView.setAdapter(diamond_adapter);
            ImageView ivClose = view.findViewById(R.id.ivClose);
            ivClose.setVisibility(View.VISIBLE);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });
            mBottomSheetDialog = new BottomSheetDialog(SubmitYourOwnDesign.this);
            mBottomSheetDialog.setContentView(view);
            mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
            if (Common.init().isLandScapeMode(this))
                mDialogBehavior.setPeekHeight(600);
        } else if (tag.equalsIgnoreCase("ItemName")) {
            view = getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText("Select Item Name");
            tvTitle.setTextColor(JfColors.get("highlight_color"));
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);

            LinearLayoutManager layoutManager = new LinearLayoutManager(SubmitYourOwnDesign.this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);

            ItemOptionsAdapter itemName_adapter = new ItemOptionsAdapter(itemName_list, selected_itemName, new ItemOptionsAdapter.ItemListener() {
                @Override
                public void onItemClick(String text, int position) {
                    selected_itemName = text;
                    tvItemName.setText(selected_itemName);
                    if (mBottomSheetDialog != null) {
                        mBottomSheetDialog.dismiss();
                    }
                    // Changing the item rebuilds the purity options and clears the purity. Gold
                    // Chains swap the size row for the length rows and other items do the reverse,
                    // which also changes whether submit requires the size.
                    set_gold_purity();
                    if (selected_itemName.equalsIgnoreCase("Gold Chains")) {

                        llLength.setVisibility(View.VISIBLE);
                        llLengthPreference.setVisibility(View.VISIBLE);
                        llSize.setVisibility(View.GONE);

                    } else {
                        llLength.setVisibility(View.GONE);
                        llLengthPreference.setVisibility(View.GONE);

                        llSize.setVisibility(View.VISIBLE);

                    }
                }
            });

            recyclerView.setAdapter(itemName_adapter);
            ImageView ivClose = view.findViewById(R.id.ivClose);
            ivClose.setVisibility(View.VISIBLE);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });
            mBottomSheetDialog = new BottomSheetDialog(SubmitYourOwnDesign.this);
            mBottomSheetDialog.setContentView(view);
            mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
            if (Common.init().isLandScapeMode(this))
                mDialogBehavior.setPeekHeight(600);

        } else if (tag.equalsIgnoreCase("LengthPref")) {
            view = getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText("Select Length Preference");
            tvTitle.setTextColor(JfColors.get("highlight_color"));
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);

            LinearLayoutManager layoutManager = new LinearLayoutManager(SubmitYourOwnDesign.this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);

            ItemOptionsAdapter lengthPreference_adapter = new ItemOptionsAdapter(lengthPref_list, selected_lengthPre, new ItemOptionsAdapter.ItemListener() {
                @Override
                public void onItemClick(String text, int position) {
                    selected_lengthPre = text;
                    tvLengthPreference.setText(selected_lengthPre);
                    if (mBottomSheetDialog != null) {
                        mBottomSheetDialog.dismiss();
                    }
                }
            });

            recyclerView.setAdapter(lengthPreference_adapter);
            ImageView ivClose = view.findViewById(R.id.ivClose);
            ivClose.setVisibility(View.VISIBLE);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });
            mBottomSheetDialog = new BottomSheetDialog(SubmitYourOwnDesign.this);
            mBottomSheetDialog.setContentView(view);
            mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
            if (Common.init().isLandScapeMode(this))
                mDialogBehavior.setPeekHeight(600);

        } else if (tag.equalsIgnoreCase("Retailer")) {
            view = getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText("Select Retailer");
            tvTitle.setTextColor(JfColors.get("highlight_color"));
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);

            LinearLayoutManager layoutManager = new LinearLayoutManager(SubmitYourOwnDesign.this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            // Names are copied in list order, so a pick's position indexes RetailerList directly.
            ArrayList<String> retailers = new ArrayList<>();
            for (RetailerHelper retailer : RetailerList) {
                retailers.add(retailer.getName());
            }
            // With no retailers loaded, no adapter is set, and the sheet opens with only its title
            // and close icon.
            if (retailers.size() > 0) {
                String defaultName = retailers.get(0);
                // The marked entry is the current selection's name when one exists; otherwise it
                // is the first entry, the placeholder.
                if (selectedRetailer != null) {
                    defaultName = selectedRetailer.getName();
                }
                ItemOptionsAdapter retailer_adapter = new ItemOptionsAdapter(retailers, defaultName, new ItemOptionsAdapter.ItemListener() {
                    @Override
                    public void onItemClick(String text, int position) {
                        selectedRetailer = RetailerList.get(position);
                        tvRetailer.setText(text);
                        if (mBottomSheetDialog != null) {
                            mBottomSheetDialog.dismiss();
                        }
                    }
                });

                recyclerView.setAdapter(retailer_adapter);
            }

            ImageView ivClose = view.findViewById(R.id.ivClose);
            ivClose.setVisibility(View.VISIBLE);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });
            mBottomSheetDialog = new BottomSheetDialog(SubmitYourOwnDesign.this);
            mBottomSheetDialog.setContentView(view);
            mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
            if (Common.init().isLandScapeMode(this)) {
                mDialogBehavior.setPeekHeight(600);
            }
        } else if (tag.equalsIgnoreCase("Distributor")) {
            view = getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText("Select Distributor");
            tvTitle.setTextColor(JfColors.get("highlight_color"));
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);

            LinearLayoutManager layoutManager = new LinearLayoutManager(SubmitYourOwnDesign.this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            ArrayList<String> distibutors = new ArrayList<>();
            for (DistributorHelper distributor : DistributorList) {
                distibutors.add(distributor.getName());
            }
            if (distibutors.size() > 0) {
                String defaultName = distibutors.get(0);
                if (selectedDistributor != null) {
                    defaultName = selectedDistributor.getName();
                }
                ItemOptionsAdapter distributor_adapter = new ItemOptionsAdapter(distibutors, defaultName, new ItemOptionsAdapter.ItemListener() {
                    @Override
                    public void onItemClick(String text, int position) {
                        selectedDistributor = DistributorList.get(position);
                        tvDistributor.setText(text);
                        // For client type "4", choosing a distributor refetches retailers for it,
                        // which also resets the retailer to the placeholder.
                        if (PrefManager.getLoginData(SubmitYourOwnDesign.this, "client_type").equalsIgnoreCase("4")) {
                            fetch_Retailer_or_distributor("R");

                        }
                        if (mBottomSheetDialog != null) {
                            mBottomSheetDialog.dismiss();
                        }
                    }
                });

                recyclerView.setAdapter(distributor_adapter);
            }

            ImageView ivClose = view.findViewById(R.id.ivClose);
            ivClose.setVisibility(View.VISIBLE);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });
            mBottomSheetDialog = new BottomSheetDialog(SubmitYourOwnDesign.this);
            mBottomSheetDialog.setContentView(view);
            mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
            if (Common.init().isLandScapeMode(this)) {
                mDialogBehavior.setPeekHeight(600);
            }
        } else if (tag.equalsIgnoreCase("qty_type")) {
            view = getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText("Select");
            tvTitle.setTextColor(JfColors.get("highlight_color"));
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);

            LinearLayoutManager layoutManager = new LinearLayoutManager(SubmitYourOwnDesign.this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);

            ItemOptionsAdapter qty_type_adapter = new ItemOptionsAdapter(qty_type_list, selected_qty_type, new ItemOptionsAdapter.ItemListener() {
                @Override
                public void onItemClick(String text, int position) {
                    selected_qty_type = text;
                    tv_Quantity_type.setText(selected_qty_type);
                    if (mBottomSheetDialog != null) {
                        mBottomSheetDialog.dismiss();
                    }

                }
            });

            recyclerView.setAdapter(qty_type_adapter);
            ImageView ivClose = view.findViewById(R.id.ivClose);
            ivClose.setVisibility(View.VISIBLE);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });
            mBottomSheetDialog = new BottomSheetDialog(SubmitYourOwnDesign.this);
            mBottomSheetDialog.setContentView(view);
            mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
            if (Common.init().isLandScapeMode(this))
                mDialogBehavior.setPeekHeight(600);

        } else if (tag.equalsIgnoreCase("due_date")) {
            view = getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            tvTitle.setText("Due Date");
            tvTitle.setTextColor(JfColors.get("highlight_color"));
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);

            LinearLayoutManager layoutManager = new LinearLayoutManager(SubmitYourOwnDesign.this);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);

            ItemOptionsAdapter Due_date_range_adapter = new ItemOptionsAdapter(due_date_rang_list, selected_date_Rang, new ItemOptionsAdapter.ItemListener() {
                @Override
                public void onItemClick(String text, int position) {
                    selected_date_Rang = text;
                    tvDateSelection.setText(selected_date_Rang);
                    if (mBottomSheetDialog != null) {
                        mBottomSheetDialog.dismiss();
                    }
                    // "Select" clears and greys the date. The 15- and 20-day choices compute the
                    // date from the server's today_date and grey it. The custom choice turns the
                    // text black, enables it and opens the calendar.
                    if (text.equalsIgnoreCase("select")) {
                        tvDelivery_date.setEnabled(false);
                        tvDelivery_date.setTextColor(Color.parseColor("#BDBDBD"));
                        tvDelivery_date.setText("");
                    } else if (text.equalsIgnoreCase("15 days")) {
                        tvDelivery_date.setEnabled(false);
                        tvDelivery_date.setTextColor(Color.parseColor("#BDBDBD"));
                        tvDelivery_date.setText(nextDate(15));
                        tvDelivery_date.setTextColor(Color.parseColor("#BDBDBD"));
                    } else if (text.equalsIgnoreCase("20 days")) {
                        tvDelivery_date.setEnabled(false);
                        tvDelivery_date.setTextColor(Color.parseColor("#BDBDBD"));
                        tvDelivery_date.setText(nextDate(20));
                    } else if (text.equalsIgnoreCase("custom date")) {
                        tvDelivery_date.setEnabled(true);
                        tvDelivery_date.setTextColor(Color.parseColor("#000000"));
                        OpenDatePickerDialog();
                    }
                }
            });

            recyclerView.setAdapter(Due_date_range_adapter);
            ImageView ivClose = view.findViewById(R.id.ivClose);
            ivClose.setVisibility(View.VISIBLE);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });
            mBottomSheetDialog = new BottomSheetDialog(SubmitYourOwnDesign.this);
            mBottomSheetDialog.setContentView(view);
            mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
            if (Common.init().isLandScapeMode(this))
                mDialogBehavior.setPeekHeight(600);

        }
        // Only the image sheet can be swiped away; option sheets close through a pick or the close
        // icon.
        mDialogBehavior.setHideable(tag.equalsIgnoreCase("image"));
        mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (view != null)
            ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mBottomSheetDialog.show();
        // Clears the field on dismiss, so the null checks in the pick handlers know that no sheet
        // is open.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mBottomSheetDialog = null;
            }
        });

    }

    /**
     * Opens a calendar at today's device date. The chosen day is joined into a day-month-year
     * string, parsed, and written back as day, short month name and year. monthOfYear starts at 0,
     * hence the +1.
     */
    private void OpenDatePickerDialog() {
        Calendar calendar = Calendar.getInstance();
        final DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
                Date date = null;
                try {
                    date = (sdf.parse(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
                tvDelivery_date.setText(format.format(date));
            }
        };
        DatePickerDialog dialog = new DatePickerDialog(this, dateSetListener,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * Adds the given number of days to the server's today_date, read as year-month-day, rather
     * than to the device clock, and returns it as day, short month name and year. A missing or
     * empty setting returns empty text.
     */
    private String nextDate(int days) {
        if (SingletonClass.getinstance().settings.get("today_date") == null || SingletonClass.getinstance().settings.get("today_date").isEmpty())
            return "";

        Calendar calendar_current_date = Calendar.getInstance();
        String this_date = SingletonClass.getinstance().settings.get("today_date");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            calendar_current_date.setTime(sdf.parse(this_date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Calendar rolls over month ends: day 20 of a 30-day month plus 15 gives day 5 of the next
        // month.
        calendar_current_date.add(Calendar.DAY_OF_MONTH, days);

        sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        Date resultdate = new Date(calendar_current_date.getTimeInMillis());
        return sdf.format(resultdate);
    }

    /**
     * Builds an upload name of the form android_<userId>-<random>.jpeg; the random part from
     * Common keeps one user's names apart.
     */
    String getFileName() {
        return "android_" + SingletonClass.getinstance().userId + "-" + "" + Common.init().genRandom() + ".jpeg";
    }

    /**
     * Writes the bitmap into the shared image store under the title "Title" and returns the
     * content URI that insertImage gives back as a string.
     */
    private Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    /**
     * Reads the file-path column from the first row that the content resolver returns for the
     * given image URI.
     */
    private String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        return cursor.getString(idx);
    }

    /**
     * Opens multi-select limited to the free slots, so holding 2 of 5 allows 3 more. The picker's
     * camera tile is turned off because the camera has its own path through openCamera.
     */
    private void openGallery() {
        if (images != null && images.size() > 0) {
            chooseImageCount = chooseImage - images.size();

        } else {
            chooseImageCount = chooseImage;
        }
        ImagePicker.create(SubmitYourOwnDesign.this)
                .multi()
                .limit(chooseImageCount)
                .folderMode(true)
                .showCamera(false)
                .start();
    }

    /**
     * Without permission, it requests it, and onRequestPermissionsResult continues with the system
     * capture intent. With permission, the picker's camera-only mode is used, and its result
     * returns through ImagePicker.shouldHandle in onActivityResult.
     */
    private void openCamera() {
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_CAMERA_PERMISSION_CODE);
        } else {
            ImagePicker.cameraOnly().start(this);
        }
    }

    /**
     * Builds full image URLs with the same prefix rules as ImageAdapterUrl, composes the caption
     * from the enquiry, and starts async_operation while the loader is shown.
     */
    final void shareImages(ArrayList<String> img_names, SubmitYourOwnDesignHelper enq) {
        ArrayList<String> imgNames = new ArrayList<String>();

        for (int j = 0; j < img_names.size(); j++) {
            if (enq != null && enq.order_type.equalsIgnoreCase("stock_order")) {
                imgNames.add(SingletonClass.getinstance().IMG_LARGE_FOLDER + img_names.get(j));
            } else if (enq != null && enq.order_type.equalsIgnoreCase("customer_order")) {
                imgNames.add("http://cdn.shop-one.example/uploads/cm_oms/" + img_names.get(j));
            } else {
                imgNames.add("https://s3-ap-southeast-1.amazonaws.com/" + SingletonClass.getinstance().BUCKET_NAME + "/custom_design/" + img_names.get(j));
            }
        }
        JfLoader.getInstance().showLoader(this);
        String due_date = Common.init().getFormattedDate("yyyy-MM-d", "dd-MMM-yyyy", enq.due_date);
        // The caption has six lines of text (number and item, quantity with type, size, both
        // weights, remarks, due date), and CreateShareItem sizes its text band to fit them.
        share_text = "V. no : " + enq.enquiry_name + " | Item Name : " + enq.item_name + "\nQuantity : " + enq.piece + " " + enq.qty_type + "\nSize/Length : " + enq.size + "\nWeight : " + enq.weight + " | Total Weight : " + enq.total_weight + "\nRemarks : " + enq.remarks + "\nDue Date : " + due_date;
        new async_operation().execute(imgNames);
    }

    /**
     * Makes a background with a 4 dp corner radius, a 2 px border in border_color and a bg_color
     * fill.
     */
    private Drawable make_full_border(int border_color, int bg_color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(bg_color);
        drawable.setStroke(2, border_color);
        drawable.setCornerRadius(Common.init().getPixelsInDP(this, 4));
        return drawable;
    }

    /**
     * Downloads and captions each image off the main thread, then offers every image that
     * succeeded in one share chooser.
     */
    class async_operation extends AsyncTask<ArrayList<String>, Void, ArrayList<Uri>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @SafeVarargs
        @Override
        protected final ArrayList<Uri> doInBackground(ArrayList<String>... image_list) {
            ArrayList<Uri> dataArray = new ArrayList<>();
            // File numbering starts at 1000 and advances only on success, so the saved files are
            // numbered without gaps. Each run starts again at 1000 and overwrites earlier files
            // with the same names.
            int count = 1000;
            for (int i = 0; i < image_list[0].size(); i++) {
                Uri imagePath = CreateShareItem(image_list[0].get(i), "" + count);
                if (imagePath != null) {
                    dataArray.add(imagePath);
                    count++;
                }
            }
            return dataArray;
        }

        @Override
        protected void onPostExecute(ArrayList<Uri> result) {
            JfLoader.getInstance().hideLoader(SubmitYourOwnDesign.this);
            // If no image could be prepared, a toast appears instead of an empty share.
            if (result.size() > 0) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                shareIntent.setType("image/*");
                // EXTRA_STREAM carries the whole URI list, as ACTION_SEND_MULTIPLE expects.
                shareIntent.putExtra(Intent.EXTRA_STREAM, result);
                startActivity(Intent.createChooser(shareIntent, "Share Image"));
            } else {
                JfToast.makeText(SubmitYourOwnDesign.this, "Sorry! problem in getting data.", Toast.LENGTH_LONG);
            }
        }

        // downloads the image, draws the share text below it and saves it to the cache for sharing
        Uri CreateShareItem(String url, String count) {
            // Any failure here, from download to file write, returns null, and the caller skips
            // that image.
            try {
                Bitmap img = BitmapFactory.decodeStream(new URL(url).openConnection().getInputStream());
                int img_width = 0;
                // The canvas is at least 512 px wide, and the text size is 1.5% of that width: 512
                // gives 7 and 1000 gives 15. The caption band is 24 text sizes plus 20 px, so 7 ×
                // 24 + 20 = 188.
                if (img.getWidth() < 512) {
                    img_width = 512;
                } else {
                    img_width = img.getWidth();
                }
                int textsize = (int) (img_width * 0.015);
                int textview_height = textsize * 24 + 20;

                Bitmap newBitmap = Bitmap.createBitmap(img_width, img.getHeight() + textview_height, Bitmap.Config.ARGB_8888);
                Canvas newCanvas = new Canvas(newBitmap);
                newCanvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_OVER);


                // The picture is drawn through an ImageView laid out at canvas width and picture
                // height, so a narrower picture is fitted by the view's default scaling.
                ImageView imgview = new ImageView(SubmitYourOwnDesign.this);
                imgview.setImageBitmap(img);
                imgview.measure(newCanvas.getWidth(), img.getHeight());
                imgview.layout(0, 0, newCanvas.getWidth(), img.getHeight());
                imgview.draw(newCanvas);
                // Moves the origin below the picture, so the caption is drawn starting under it.
                newCanvas.translate(0, img.getHeight());


                TextView textview = new TextView(SubmitYourOwnDesign.this);
                textview.setText(share_text);
                textview.setTextColor(Color.BLACK);
                textview.setTextSize(textsize);
                textview.setPadding(textsize, textsize, textsize, 0);
                // The text is laid out in the band minus 20 px, with padding equal to the text
                // size on the top and both sides.
                textview.measure(newCanvas.getWidth(), textview_height - 20);
                textview.layout(0, 0, newCanvas.getWidth(), textview_height - 20);
                textview.draw(newCanvas);
                File cacheDir = getExternalCacheDir();
                // Saved as a dot-prefixed file in the external cache. FileProvider can hand out a
                // URI only if the authority matches a provider declared for this app.
                File file = new File(cacheDir, ".customer_order_img_" + count + ".jpeg");
                FileOutputStream fos = new FileOutputStream(file);
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.flush();
                fos.close();
                return FileProvider.getUriForFile(SubmitYourOwnDesign.this, "com.evravan.jewelflowpro.vkjewels.provider", file);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }

        }

    }

    /**
     * Adds 5 px of spacing to each grid cell on the left, right and bottom, and none on top.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // After the camera permission is granted, capture uses the plain system intent for
        // CAMERA_REQUEST rather than the picker's camera; a denial only shows a toast.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_CAMERA_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                JfToast.makeText(this, "camera permission granted", Toast.LENGTH_LONG);
                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraIntent, CAMERA_REQUEST);
            } else {
                JfToast.makeText(this, "camera permission denied", Toast.LENGTH_LONG);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When another screen sets the retailer_added flag, the retailer list is fetched again on
        // return and the flag is cleared, so the refresh happens once.
        if (SingletonClass.getinstance().retailer_added) {
            fetch_Retailer_or_distributor("R");
            SingletonClass.getinstance().retailer_added = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are appended to images. A capture result turns the thumbnail bitmap from
        // the "data" extra into a stored file and an Image entry.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            List<Image> receivedImages = ImagePicker.getImages(data);
            images.addAll(receivedImages);
        } else if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            Bitmap bp = (Bitmap) data.getExtras().get("data");
            Uri uri = getImageUri(getApplicationContext(), bp);
            File file = new File(getRealPathFromURI(uri));
            Image image = new Image(new Random(5).nextLong(), file.getName(), file.getAbsolutePath());
            images.add(image);
        }
        // The grid adapter is rebuilt after any result, including a cancelled one, so the grid
        // shows the current images list.
        rvImages.setVisibility(View.VISIBLE);
        RecyclerView.Adapter adapter1 = new ImageAdapter(images);
        rvImages.setAdapter(adapter1);
        tvimagetitle.setVisibility(View.VISIBLE);

    }

    /**
     * Uploads one file under the custom_design folder of the configured bucket, through
     * AwsFileUploader's compress-and-upload call.
     */
    private void setFileToUpload(String fileName, File file) {
        AwsFileUploader awsFileUploader = new AwsFileUploader(SubmitYourOwnDesign.this, null);
        String awsPath = SingletonClass.getinstance().BUCKET_NAME + "/custom_design";
        Logger.d("AWS", awsPath);
        awsFileUploader.setFileToUploadWithCompress(awsPath, fileName, file);
    }

    /**
     * Pairs names and files by index into upload entries that share the custom_design path, then
     * hands them to AwsMultiFileUploader, which reports back through the listener. filename drives
     * the loop, so file needs at least as many entries.
     */
    void setMultiFileUpload(ArrayList<String> filename, ArrayList<File> file, OnMultiFileUploadListener onMultiFileUploadListener) {
        ArrayList<MultiFileUploadHelper> list = new ArrayList<>();
        for (int i = 0; i < filename.size(); i++) {
            MultiFileUploadHelper multiFileUploadHelper = new MultiFileUploadHelper();
            multiFileUploadHelper.fileName = filename.get(i);
            multiFileUploadHelper.file = file.get(i);
            String awsPath = SingletonClass.getinstance().BUCKET_NAME + "/custom_design";
            Logger.d("AWS", awsPath);
            multiFileUploadHelper.awsPath = awsPath;
            list.add(multiFileUploadHelper);
        }
        AwsMultiFileUploader.setMultiFileToUploadWithCompress(this, list, onMultiFileUploadListener);
    }
}
