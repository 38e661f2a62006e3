package com.evravan.jewelflowpro.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.FullScreenActivity;
import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.adapter.ItemOptionsAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.DiamondDataBaseHelper;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfInputBottomSheet;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.ProductQtyInputFilter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnQuantityChangeListerer;
import com.evravan.jewelflowpro.models.Cart;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that shows one product and its sub products inside the full-screen viewer, with the
 * selection rows, the detail sections and an optional quantity, remarks and cart area.
 *
 * Detail panel for one product variant. The user picks gross weight, size, karat, diamond, tone,
 * certificate, hallmark or custom catalogue values from bottom sheets, and each pick re-runs the
 * product detail calculation.
 *
 * Detail panel for one product inside a full-screen view. Rows are rebuilt from the product's
 * labels and values, and gross/net weight changes are pushed to the parent fragment's listener.
 */
public class SubProductFragment extends Fragment {

    public LinearLayout subProduct_btnUpdate;
    public TextView subProduct_tvBtnUpdate;
    public TextView tvgrosswt_oro;
    public TextView tvgrosswt_arihanth;
    public TextView tv_netwt_oro;
    public ImageView subProduct_img_dec;
    public TextView subProduct_etQuantity;
    public ImageView subProduct_img_inc;
    public LinearLayout subproduct_Checkbox;
    public Button view_details_btn;
    public LinearLayout subProduct_btnWishList;
    public LinearLayout subProduct_btnCart;

    public LinearLayout layout_main;
    public LinearLayout productDetails;
    public LinearLayout matDetails;
    public TextView headerMaterialDetails;
    public LinearLayout taxDetails;
    public LinearLayout labourDetails;
    public TextView headerLabourDetails;
    public TextView headerProductDetails;
    public TextView headerTaxDetails;
    public LinearLayout llShowVideo;
    public LinearLayout subProduct_btns;
    public TextView tvNotes;
    public TextView tvNotesDesc;

    public LinearLayout ll_subProduct_quantity;
    public LinearLayout ll_subProduct_remark;
    public EditText subProduct_etremark;
    public LinearLayout line_total_weight;
    public TextView totalWeight;
    public TextView totalAmount;
    public TextView tvTotalAmount;
    public LinearLayout quantity_rmk_view;
    public RelativeLayout rlGrossWtDropdown;
    public TextView tvquantity_name;
    public LinearLayout line_grand_total;

    public ImageView iv_material_info;
    public BottomSheetLayout materialBottomSheetHolder;
    public View bsMaterialInfo;

    /**
     * Rounded per-row totals in the order they were shown. The dialogs insert recalculated totals
     * by row index.
     */
    public ArrayList<Double> materialTotals;
    public ArrayList<Products.CustomCatalogue> customCatalogueList;
    public ToggleButtonGroup2 tbgGrossWt;

    public LinearLayout llGrossWt;
    public LinearLayout llGrossWtButtons;
    public RelativeLayout rlSizeDropDown;
    public LinearLayout llSize;
    public LinearLayout llSizeButton;
    public RelativeLayout rvDiamondClarityDropDown;
    public LinearLayout llDiamondClarity;
    public LinearLayout llDiamondClarityButton;
    public RelativeLayout rlDiamondColorDropDown;
    public LinearLayout llDiamondColor;
    public LinearLayout llDiamondColorButtons;
    public RelativeLayout rlKaratDropDown;
    public LinearLayout llKarat;
    public LinearLayout llKaratButtons;
    public RelativeLayout rlDiamondDropDown;
    public LinearLayout llDiamond;
    public LinearLayout llDiamondButtons;
    public RelativeLayout rlPieceDropDown;
    public LinearLayout llPiece;
    public LinearLayout llPieceButtons;
    public RelativeLayout rlToneDropDown;
    public LinearLayout llTone;
    public LinearLayout llToneButton;
    public RelativeLayout rlCertiDropDown;
    public LinearLayout llCerti;
    public LinearLayout llCertiButton;
    public RelativeLayout rlHallmarkDropDown;
    public LinearLayout llHallmark;
    public LinearLayout llHallmarkButton;
    public ToggleButtonGroup2 tbgKarat;

    public ToggleButtonGroup2 tbgSize;
    public ToggleButtonGroup2 colorTbg;
    public ToggleButtonGroup2 clarityTbg;
    public ToggleButtonGroup2 toneTbg;
    public TextView tvSelectedGrossWt;
    public TextView tvSelectedSize;
    public TextView tvSelectedKarat;
    public TextView tvSelectedPiece;
    public TextView tvSelectedDiamondColor;
    public TextView tvSelectedDiamondClarity;
    public TextView tvSelectedDiamond;
    public TextView tvSelectedCerti;
    public TextView tvSelectedHallmark;
    public TextView tvSelectedTone;
    public ImageView iv_gross;
    public TextView tvGrossLabel;
    public EditText etSelectedGrossWt;

    public ImageView iv_karat;
    public TextView tvKaratLabel;
    public ImageView iv_size;
    public TextView tvSizeLabel;
    public ImageView iv_diamond;
    public TextView tvDiamondLabel;
    public ImageView iv_piece;
    public TextView tvPieceLabel;
    public ImageView iv_certification;
    public TextView tvCretiLabel;
    public ImageView iv_hallmark;
    public TextView tvHallmarkLabel;
    public ImageView iv_tone;
    public TextView tvToneLabel;
    public ImageView iv_diamond_color;
    public TextView tvDiamondColorLabel;
    public ImageView iv_clarity;
    public TextView tvDiamondClarityLabel;

    public String from_where;
    public String whichMaster;
    public TextView tv_piece;
    public LinearLayout ll_fullSelection;

    public int current_qty;

    public TextView tv_avl_qty;

    /**
     * Starts at 1 instead of 0.
     */
    public int ids = 1;

    public LinearLayout llSelectionCatalogues;

    /**
     * Selection indexes are zero-based positions into the option lists and default to the first
     * option.
     */
    public int indexKaratPosi = 0;
    /**
     * The last picks, shared by all rows. They seed the spinner positions.
     */
    public int indexDiamondPosi = 0;
    public int indexSizePosi = 0;
    public int indexPiecePosi = 0;
    public int indexGrossPosi = 0;
    public int indexHallmarkPosi = 0;
    public int indexCertificationPosi = 0;
    public int indexTonePosi = 0;
    public int indexDiamondColorPosi = 0;
    public int indexDiamondClarityPosi = 0;

    // list of catalogue keys
    public ArrayList<String> catalogue_keys;
    public LinearLayout llMaterial;

    public BottomSheetBehavior<View> mBehavior;
    public BottomSheetDialog mBottomSheetDialog;
    public View mBottomSheet;
    public BottomSheetBehavior<View> mDialogBehavior;

    public boolean hasGrossWtSelection;
    public boolean hasKaratSelection;
    public boolean hasDiamondSelection;
    public boolean hasSizeSelection;
    public boolean hasPiecesSelection;
    //To check if any certification/hallmarking has selection or not.
    /**
     * These flags decide which certification and hallmark rate count in the total. When a flag is
     * false, the product default id is used, and the matching selected field is overwritten with
     * it.
     */
    public boolean hasCertificationSelection;
    public boolean hasHallmarkingSelection;
    public boolean hasToneSelection;
    public boolean hasDiamondColorSelection;
    public boolean hasDiamondClaritySelection;
    public LinearLayout llTotal;
    public LinearLayout llTotal_weight;
    public LinearLayout llTax;
    public LinearLayout llLabour;
    public LinearLayout llMaterialBottomSheet;


    // for product cartpage edit page
    public String cart_productId = "";
    public String cart_gross_wt = "";
    public String cart_net_wt = "";
    public String cart_karat ="";
    public String cart_diamond ="";
    public String cart_size ="";
    public String cart_piece ="";
    public String cart_quantity ="";
    public String cart_remarks ="";
    public String cart_tone ="";
    public String cart_certification ="";
    public String cart_hallmark ="";
    public String random = "";
    public String productId = "";
    public Products product;
    public boolean isFromCart = false;
    public ArrayList<Cart.Product> cartProductList;

    public LinearLayout llSubProductCheckBox;
    public ArrayList<Boolean> subProductCheckedList;

    /**
     * A selection value of "0" marks that no option has been chosen yet.
     *
     * Every selection starts as "0" until the user picks a value. The increment button passes the
     * gross, karat and size values to the availability lookup.
     *
     * "0" means nothing is chosen yet. Code below checks for this value, for example selectedSize,
     * before falling back to the product's default id.
     */
    public String selectedGross = "0";
    public String selectedNetWt = "";
    public String selectedSize = "0";
    public String selectedPiece = "0";
    public String selectedKarat = "0";
    /**
     * The "0" default never matches a rate name until a pick is made.
     */
    public String selectedDiamond = "0";
    public String selectedDiamondColor = "0";
    public String selectedDiamondClarity = "0";
    public String selectedTone = "0";
    public String selectedCertification = "0";
    public String selectedHallmark = "0";
    public String selectedWeightVariant = "0";

    public String previousSize = "0";
    public String previousKarat = "0";
    public String previousGross = "0";
    public String previousNet = "0";
    public String previousDiamond = "0";
    public String calculatedGrossWt = "";
    public String calculatedNetWt = "";
    public String changedAmount = "";

    public boolean isKaratChange = false;
    public int width = 0;
    /**
     * Quantity starts at 1, not 0.
     */
    public int subProduct_quantity = 1;
    public int matrix_position = 0;
    public int subProduct_default_min_quantity;

    public ImageButton grossWtInfo;

    public double defaultNetWt = 0;

    public double changedLabourCharges;

    //Plain variable to check product selected or not
    public  ArrayList<Boolean> ProductCheckedList = null;
    public int totalSubProduct;
    public  int page;

    private Activity activity;

    public String mode;

    private FullScreenFragment fullScreenFragment;

    public double changedNetWt=0.0, changedGrossWt=0.0, incDescValue;

    /**
     * Builds the fragment purely from arguments so the framework can recreate it after process
     * death. The cart parameters, checked list, cart product list and catalogue keys are only
     * stored when mode is "UpdateCart" and are ignored otherwise.
     */
    public static SubProductFragment newInstance(String mode, String from_where, String whichMaster, int matrix_position, Products product, final  int page, int totalSubProduct, String cart_productId, String cart_gross_wt, String cart_net_wt, String cart_karat, String cart_diamond, String cart_size, String cart_piece, String cart_quantity, String cart_remarks, String cart_tone, String cart_certification, String cart_hallmark, ArrayList<Boolean> productcheckedlist, ArrayList<Cart.Product> cartProductList, ArrayList<String> catalogue_keys) {
        SubProductFragment fragmentFirst = new SubProductFragment();
        Bundle args = new Bundle();
        args.putInt("page", page);
        args.putInt("totalSubProduct", totalSubProduct);
        args.putParcelable("product", product);
        args.putString("mode", mode);
        args.putString("from_where", from_where);
        args.putString("whichMaster", whichMaster);
        args.putInt("matrix_position", matrix_position);

        // Cart-specific arguments are only written in "UpdateCart" mode. In any other mode they
        // stay out of the bundle, so onCreate leaves the cart_* fields at their "" defaults. mode
        // must not be null here because equals is called on it directly.
        if (mode.equals("UpdateCart")) {
            args.putString("product_id", cart_productId);
            args.putString("gross_wt", cart_gross_wt);
            args.putString("net_wt", cart_net_wt);
            args.putString("karat", cart_karat);
            args.putString("diamond", cart_diamond);
            args.putString("size", cart_size);
            args.putString("piece", cart_piece);
            args.putString("tone", cart_tone);
            // The key is spelled "quantityy". onCreate reads the same spelling, so both sides must
            // change together.
            args.putString("quantityy", cart_quantity);
            args.putString("remarks", cart_remarks);
            args.putString("certi", cart_certification);
            args.putString("hallmark", cart_hallmark);
            // These lists go in as Serializable and are cast back to ArrayList in onCreate.
            // Passing another List type would break that cast when the bundle is restored.
            args.putSerializable("productcheckedlist", productcheckedlist);
            args.putSerializable("cartProductList", cartProductList);
            args.putStringArrayList("catalogue_keys", catalogue_keys);
        }

        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    /**
     * Only product is saved. Every other field is rebuilt from the arguments bundle in onCreate,
     * which the framework keeps across recreation.
     */
    @Override
    public  void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("product", product);
    }

    @Override
    public  void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // On recreation this overwrites the product read from arguments in onCreate with the copy
        // saved in onSaveInstanceState.
        if (savedInstanceState != null) {
            product = savedInstanceState.getParcelable("product");
        }

    }

    @Override
    public  void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Font scale is adjusted before any view is inflated, so layouts built later in
        // onCreateView use the adjusted configuration.
        Common.init().adjustFontScale(getActivity(), getResources().getConfiguration());

        // Get screen width
        activity = getActivity();

        // Reads the activity's display metrics, so this assumes the fragment is attached when
        // onCreate runs.
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        width = displayMetrics.widthPixels;

        // getArguments() is assumed non-null, which holds when the fragment is built through
        // newInstance. Creating it any other way would throw here.
        page = getArguments().getInt("page");
        totalSubProduct = getArguments().getInt("totalSubProduct");
        // get the Product  data
        product = getArguments().getParcelable("product");

        mode = getArguments().getString("mode");
        from_where = getArguments().getString("from_where");
        whichMaster = getArguments().getString("whichMaster");
        matrix_position = getArguments().getInt("matrix_position");

        // The null check guards against a bundle without "mode". Any value other than "UpdateCart"
        // resets isFromCart to false.
        if (mode != null && mode.equals("UpdateCart")) {

            isFromCart = true;

            cart_productId = getArguments().getString("product_id");
            cart_gross_wt = getArguments().getString("gross_wt");
            cart_net_wt = getArguments().getString("net_wt");
            cart_karat = getArguments().getString("karat");
            cart_diamond = getArguments().getString("diamond");
            cart_size = getArguments().getString("size");
            cart_piece = getArguments().getString("piece");
            cart_tone = getArguments().getString("tone");
            cart_certification = getArguments().getString("certi");
            cart_hallmark = getArguments().getString("hallmark");
            cart_quantity = getArguments().getString("quantityy");
            cart_remarks = getArguments().getString("remarks");

            // These casts are unchecked. A wrong element type surfaces only later, when elements
            // are read.
            ProductCheckedList = (ArrayList<Boolean>) getArguments().getSerializable("productcheckedlist");
            cartProductList = (ArrayList<Cart.Product>) getArguments().getSerializable("cartProductList");

            // catalogue_keys is only set in cart mode and stays null otherwise, so readers must
            // allow for null.
            catalogue_keys = getArguments().getStringArrayList("catalogue_keys");
        } else {
            isFromCart = false;
        }

    }

    @Override
    public  View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_product_details, container, false);
    }

    @Override
    public  void onViewCreated(View view, Bundle savedInstanceState) {

        // This calls the superclass onActivityCreated rather than onViewCreated, so the fragment's
        // own onActivityCreated override does not run from here. The restore of product from
        // savedInstanceState happens only through the framework's own call.
        super.onActivityCreated(savedInstanceState);

        initialize(view);

        // Any exception from setData or the activity callback is printed and swallowed. The page
        // then stays partly filled instead of crashing the pager.
        try {
            setData(product, page);
            // When matrix_position is 0, the host is cast to FullScreenActivity. A different host
            // activity throws ClassCastException, which the catch block above absorbs.
            if (matrix_position == 0) {
                // only the first page dismisses the activity's loading state
                ((FullScreenActivity) getActivity()).onActivityLoaded();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Binds every view and applies the configured colours. When qty_remarks_position_in_fsv is
     * "inside_subproduct", it also builds the checkboxes, quantity controls and buttons. The
     * parent must be a FullScreenFragment, or the cast throws. The settings keys read with
     * equalsIgnoreCase must exist, because a missing key makes get return null and the call
     * throws. Only product_note is checked for null first.
     */
    private void initialize(View view) {

        ColorStateList colorStateList1;
        fullScreenFragment = (FullScreenFragment) getParentFragment();

        headerProductDetails = view.findViewById(R.id.header_productdetails);
        LinearLayout ll_product_details_shadow = view.findViewById(R.id.ll_product_details_shadow);
        // The product details bar and its shadow are hidden together so no empty shadow remains.
        if (SingletonClass.getinstance().settings.get("show_productdetails_bar_fsv").equalsIgnoreCase("No")) {
            headerProductDetails.setVisibility(View.GONE);

            ll_product_details_shadow.setVisibility(View.GONE);
        }

        CoordinatorLayout cl_sub_product = view.findViewById(R.id.cl_sub_product);
        int fullscreen_bg_color = JfColors.get("fullscreen_bg_color");
        cl_sub_product.setBackgroundColor(fullscreen_bg_color);

        layout_main = (view.findViewById(R.id.layout_main));
        productDetails = view.findViewById(R.id.prodetails);
        headerLabourDetails = view.findViewById(R.id.header_labourdetails);
        headerMaterialDetails = view.findViewById(R.id.header_materialdetails);
        headerTaxDetails = view.findViewById(R.id.header_taxdetails);
        labourDetails = view.findViewById(R.id.labourdetails);
        matDetails = view.findViewById(R.id.matdetails);
        taxDetails = view.findViewById(R.id.taxdetails);

        llShowVideo = view.findViewById(R.id.llShowVideo);
        llSelectionCatalogues = view.findViewById(R.id.llSelectionCatalogues);
        ll_fullSelection = view.findViewById(R.id.ll_fullSelection);
        llGrossWt = view.findViewById(R.id.llGrossWt);
        llKarat = view.findViewById(R.id.llKarat);
        llDiamond = view.findViewById(R.id.llDiamond);
        llDiamondColor = view.findViewById(R.id.llDiamondColor);
        llDiamondClarity = view.findViewById(R.id.llDiamondClarity);
        llSize = view.findViewById(R.id.llSize);
        llPiece = view.findViewById(R.id.llPiece);
        llTone = view.findViewById(R.id.llTone);
        llCerti = view.findViewById(R.id.llCerti);
        llHallmark = view.findViewById(R.id.llHallmark);
        llLabour = view.findViewById(R.id.llLabour);
        llMaterial = view.findViewById(R.id.llMaterial);
        llTax = view.findViewById(R.id.llTax);
        llTotal_weight = view.findViewById(R.id.llTotal_weight);
        line_grand_total = view.findViewById(R.id.line_grand_total);
        line_total_weight = view.findViewById(R.id.line_total_weight);
        totalWeight = view.findViewById(R.id.totalWeight);
        tvNotes = view.findViewById(R.id.tvNotesLabel);
        tvNotesDesc = view.findViewById(R.id.tvNotesDecs);
        LinearLayout ll_material_detail_header = view.findViewById(R.id.ll_material_detail_header);
        tv_avl_qty = view.findViewById(R.id.tv_avl_qty);

        //**** Colors of the main heading bars of the Fullscreenviewer ****//
        headerProductDetails.getBackground().setColorFilter(JfColors.get("fullscreen_tab_color"), PorterDuff.Mode.SRC_IN);
        ll_material_detail_header.getBackground().setColorFilter(JfColors.get("fullscreen_tab_color"), PorterDuff.Mode.SRC_IN);
        headerLabourDetails.getBackground().setColorFilter(JfColors.get("fullscreen_tab_color"), PorterDuff.Mode.SRC_IN);
        headerTaxDetails.getBackground().setColorFilter(JfColors.get("fullscreen_tab_color"), PorterDuff.Mode.SRC_IN);

        headerProductDetails.setTextColor(JfColors.get("fullscreen_title_color"));
        headerMaterialDetails.setTextColor(JfColors.get("fullscreen_title_color"));
        headerLabourDetails.setTextColor(JfColors.get("fullscreen_title_color"));
        headerTaxDetails.setTextColor(JfColors.get("fullscreen_title_color"));
        //*****views for quantity and remarks inside the FullscreenViewer*****//
        quantity_rmk_view = view.findViewById(R.id.quantity_rmk_view);
        subProduct_btnWishList = view.findViewById(R.id.subProduct_btnWishList);
        subProduct_btns = view.findViewById(R.id.subProduct_btns);
        subProduct_btnCart = view.findViewById(R.id.subProduct_btnCart);
        subProduct_btnUpdate = view.findViewById(R.id.subProduct_btnUpdate);
        subProduct_tvBtnUpdate = view.findViewById(R.id.subProduct_tvBtnUpdate);
        subProduct_img_dec = view.findViewById(R.id.subProduct_img_dec);
        subProduct_img_inc = view.findViewById(R.id.subProduct_img_inc);
        subProduct_etQuantity = view.findViewById(R.id.subProduct_etQuantity);
        subProduct_etremark = view.findViewById(R.id.subProduct_etremark);
        subproduct_Checkbox = view.findViewById(R.id.subproduct_Checkbox);
        llSubProductCheckBox = view.findViewById(R.id.llSubProductCheckBox);
        ll_subProduct_quantity = view.findViewById(R.id.subProduct_quantity);
        ll_subProduct_remark = view.findViewById(R.id.subProduct_remark);
        tvquantity_name = view.findViewById(R.id.tvquantity_name);
        // labels on the right side of FullScreenViewer
        tvGrossLabel = view.findViewById(R.id.tvGrossLabel);
        tvPieceLabel = view.findViewById(R.id.tvPieceLabel);
        tvKaratLabel = view.findViewById(R.id.tvKaratLabel);
        tvDiamondLabel = view.findViewById(R.id.tvDiamondLabel);
        tvDiamondColorLabel = view.findViewById(R.id.tvDiamondColorLabel);
        tvDiamondClarityLabel = view.findViewById(R.id.tvDiamondClarityLabel);
        tvSizeLabel = view.findViewById(R.id.tvSizeLabel);
        tvToneLabel = view.findViewById(R.id.tvToneLabel);
        tvCretiLabel = view.findViewById(R.id.tvCretiLabel);
        tvHallmarkLabel = view.findViewById(R.id.tvHallmarkLabel);

        // for changing the colors of the labels present in the FullScreenViewer
        tvGrossLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvPieceLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvKaratLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvDiamondLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvDiamondColorLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvDiamondClarityLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvSizeLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvToneLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvCretiLabel.setTextColor(JfColors.get("fullscreen_label_color"));
        tvHallmarkLabel.setTextColor(JfColors.get("fullscreen_label_color"));

        rlGrossWtDropdown = view.findViewById(R.id.rlGrossWtDropdown);
        rlPieceDropDown = view.findViewById(R.id.rlPieceDropDown);
        rlKaratDropDown = view.findViewById(R.id.rlKaratDropDown);
        rlDiamondDropDown = view.findViewById(R.id.rlDiamondDropDown);
        rlDiamondColorDropDown = view.findViewById(R.id.rlDiamondColorDropDown);
        rvDiamondClarityDropDown = view.findViewById(R.id.rvDiamondClarityDropDown);
        rlSizeDropDown = view.findViewById(R.id.rlSizeDropDown);
        rlToneDropDown = view.findViewById(R.id.rlToneDropDown);
        rlCertiDropDown = view.findViewById(R.id.rlCertiDropDown);
        rlHallmarkDropDown = view.findViewById(R.id.rlHallmarkDropDown);
        grossWtInfo = view.findViewById(R.id.grossWtInfo);
        grossWtInfo.setVisibility(product.show_info_icon_gwt ? View.VISIBLE : View.GONE);
        grossWtInfo.setOnClickListener(new WeightInfoTooltipListener(this));

        llGrossWtButtons = view.findViewById(R.id.llGrossWtButtons);
        llPieceButtons = view.findViewById(R.id.llPieceButtons);
        llKaratButtons = view.findViewById(R.id.llKaratButton);
        llDiamondButtons = view.findViewById(R.id.llDiamondButtons);
        llDiamondColorButtons = view.findViewById(R.id.llDiamondColorButtons);
        llDiamondClarityButton = view.findViewById(R.id.llDiamondClarityButton);
        llSizeButton = view.findViewById(R.id.llSizeButton);
        llToneButton = view.findViewById(R.id.llToneButton);
        llCertiButton = view.findViewById(R.id.llCertiButton);
        llHallmarkButton = view.findViewById(R.id.llHallmarkButton);

        llTotal = view.findViewById(R.id.llTotal);
        tvTotalAmount = view.findViewById(R.id.tvTotalAmount);
        totalAmount = view.findViewById(R.id.totalAmount);

        // product note from the settings
        if (SingletonClass.getinstance().settings.get("product_note") == null) {
            tvNotes.setVisibility(View.GONE);
            tvNotesDesc.setVisibility(View.GONE);
        } else {
            if (SingletonClass.getinstance().settings.get("product_note").equalsIgnoreCase("") || SingletonClass.getinstance().settings.get("product_note").isEmpty()) {
                tvNotes.setVisibility(View.GONE);
                tvNotesDesc.setVisibility(View.GONE);
            } else {
                tvNotes.setVisibility(View.VISIBLE);
                tvNotesDesc.setVisibility(View.VISIBLE);
                tvNotesDesc.setText(SingletonClass.getinstance().settings.get("product_note"));
            }
        }
        // selected values shown on the right side of the FullScreenViewer
        tvSelectedGrossWt = view.findViewById(R.id.selectedGrossWt);
        // editable gross weight
        etSelectedGrossWt = view.findViewById(R.id.selectedgrosswtedit);
        etSelectedGrossWt.addTextChangedListener(new GrossWeightTextWatcher(this));
        tvSelectedPiece = view.findViewById(R.id.selectedPiece);
        tvSelectedKarat = view.findViewById(R.id.selectedKarat);
        tvSelectedDiamond = view.findViewById(R.id.selectedDiamond);
        tvSelectedDiamondColor = view.findViewById(R.id.selectedDiamondColor);
        tvSelectedDiamondClarity = view.findViewById(R.id.selectedDiamondClarity);
        tvSelectedSize = view.findViewById(R.id.selectedSize);
        tvSelectedTone = view.findViewById(R.id.selectedTone);
        tvSelectedCerti = view.findViewById(R.id.selectedCerti);
        tvSelectedHallmark = view.findViewById(R.id.selectedHallmark);

        // icons beside the selection labels

        iv_gross = view.findViewById(R.id.iv_gross);
        iv_piece = view.findViewById(R.id.iv_piece);
        iv_karat = view.findViewById(R.id.iv_karat);
        iv_diamond = view.findViewById(R.id.iv_diamond);
        iv_diamond_color = view.findViewById(R.id.iv_dcolor);
        iv_clarity = view.findViewById(R.id.iv_clarity);
        iv_size = view.findViewById(R.id.iv_size);
        iv_tone = view.findViewById(R.id.iv_tone);
        iv_certification = view.findViewById(R.id.iv_certification);
        iv_hallmark = view.findViewById(R.id.iv_hallmark);

        iv_material_info = view.findViewById(R.id.iv_material_info);

        view_details_btn = view.findViewById(R.id.view_details_btn);
        // The button's background and text share one grey, independent of the configured colour
        // scheme.
        Drawable background2 = view_details_btn.getBackground();
        background2.setColorFilter(Color.parseColor("#707070"), PorterDuff.Mode.SRC_IN);
        view_details_btn.setTextColor(Color.parseColor("#707070"));
        view_details_btn.setOnClickListener(new BottomSheetInfoClickListener(this));

        iv_gross.setColorFilter(Color.DKGRAY);
        iv_piece.setColorFilter(Color.DKGRAY);
        iv_karat.setColorFilter(Color.DKGRAY);
        iv_diamond.setColorFilter(Color.DKGRAY);
        iv_diamond_color.setColorFilter(Color.DKGRAY);
        iv_clarity.setColorFilter(Color.DKGRAY);
        iv_size.setColorFilter(Color.DKGRAY);
        iv_tone.setColorFilter(Color.DKGRAY);
        iv_certification.setColorFilter(Color.DKGRAY);
        iv_hallmark.setColorFilter(Color.DKGRAY);

        // The button row starts hidden regardless of the settings.
        subProduct_btns.setVisibility(View.GONE);
        // quantity, remarks and buttons shown inside the sub-product view
        if (SingletonClass.getinstance().settings.get("qty_remarks_position_in_fsv").equalsIgnoreCase("inside_subproduct")) {


            // The shortlist button is hidden only when enable_shortlist is "no"; any other value
            // keeps it visible.
            if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no")) {
                subProduct_btnWishList.setVisibility(View.GONE);
            }


            if (SingletonClass.getinstance().settings.get("fsv_checkbox_visible").equalsIgnoreCase("Yes")) {

                // The list is rebuilt on every initialize call, and the old checkboxes are
                // removed, so indexes restart at 0.
                subProductCheckedList = new ArrayList<>();
                subproduct_Checkbox.setVisibility(View.VISIBLE);
                llSubProductCheckBox.removeAllViews();
                int colorPrimary = JfColors.get("highlight_color");
                // This uses a single enabled state, so every enabled checkbox is tinted with the
                // highlight colour.
                colorStateList1 = new ColorStateList(new int[][]{new int[]{android.R.attr.state_enabled}}, new int[]{colorPrimary});
                llSubProductCheckBox.setVisibility(View.VISIBLE);
                // index 0 is the main product, the rest are its sub products
                for (int i = 0; i < product.subProductCount + 1; i++) {
                    String cnt_name;
                    final CheckBox checkBox = new CheckBox(activity);
                    // These ids stay distinct per row: index 0 gets 1, index 1 gets 1001, index 2
                    // gets 2001.
                    checkBox.setId(i * 1000 + 1);
                    // The tag holds the row index as text. The listener parses it back to find its
                    // slot in subProductCheckedList, so the tag and the list order must stay
                    // aligned.
                    checkBox.setTag("" + i);
                    checkBox.setAllCaps(true);
                    checkBox.setChecked(true);
                    checkBox.setButtonTintList(colorStateList1);
                    // The box was just checked, so every slot starts as true. The list grows in
                    // the same order as the rows.
                    if (checkBox.isChecked()) {
                        subProductCheckedList.add(true);
                    } else {
                        subProductCheckedList.add(false);
                    }
                    if (i != 0) {
                        if (SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no")) {
                            cnt_name = product.subProductList.get(i - 1).cat_alias;
                        } else {
                            if (product.subProductList.get(i - 1).cat_alias.contains("(")) {

                                // This cuts the alias just before the character that precedes '(',
                                // so "Ring (RG)" becomes "Ring". An alias that starts with '('
                                // gives an end index of -1 and throws
                                // StringIndexOutOfBoundsException.
                                cnt_name = product.subProductList.get(i - 1).cat_alias.substring(0, product.subProductList.get(i - 1).cat_alias.indexOf('(') - 1);
                            } else {
                                cnt_name = product.subProductList.get(i - 1).cat_alias;
                            }
                        }

                        if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat_search_item_code"))
                            checkBox.setText(cnt_name + " (" + product.subProductList.get(i - 1).search_item_code + ")");
                        else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("productname_mfg_code")) {
                            String p_name = product.subProductList.get(i - 1).Product_name;
                            if (!product.subProductList.get(i - 1).mfg_code.isEmpty())
                                p_name += " (" + product.subProductList.get(i - 1).mfg_code + ")";
                            checkBox.setText(p_name);
                        } else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat"))
                            checkBox.setText(cnt_name.isEmpty() ? "" : cnt_name);
                        else {
                            if (!product.mfg_code.isEmpty())
                                cnt_name += " (" + product.subProductList.get(i - 1).mfg_code + ")";
                            checkBox.setText(cnt_name);
                        }
                    } else {

                        // This is the same naming rule as for the sub products, but it is applied
                        // to the main product's own fields.
                        if (SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no")) {
                            cnt_name = product.cat_alias;

                        } else {

                            if (product.cat_alias.contains("(")) {
                                cnt_name = product.cat_alias.substring(0, product.cat_alias.indexOf('(') - 1);
                            } else {
                                cnt_name = product.cat_alias;
                            }
                        }

                        if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat_search_item_code"))
                            checkBox.setText(cnt_name + " (" + product.search_item_code + ")");
                        else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("productname_mfg_code")) {
                            String p_name = product.Product_name;
                            if (!product.mfg_code.isEmpty())
                                p_name += " (" + product.mfg_code + ")";
                            checkBox.setText(p_name);
                        } else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat"))
                            checkBox.setText(cnt_name.isEmpty() ? "" : cnt_name);
                        else {
                            if (!product.mfg_code.isEmpty())
                                cnt_name += " (" + product.mfg_code + ")";
                            checkBox.setText(cnt_name);
                        }
                    }

                    // at least one checkbox always stays checked
                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                int idx = Integer.parseInt(buttonView.getTag().toString());
                                subProductCheckedList.set(idx, isChecked);
                            } else {
                                // Unchecking is refused when this box is the only checked one.
                                // Re-checking it fires this listener again with isChecked true,
                                // which only rewrites an entry that is already true.
                                int count = 0;
                                for (int ind = 0; ind < subProductCheckedList.size(); ind++) {
                                    if (subProductCheckedList.get(ind)) count++;
                                }

                                if (count > 1) {
                                    int idx = Integer.parseInt(buttonView.getTag().toString());
                                    subProductCheckedList.set(idx, isChecked);
                                } else {
                                    buttonView.setChecked(true);
                                }
                            }
                        }
                    });

                    llSubProductCheckBox.addView(checkBox);

                }
            }

            subProduct_img_dec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!subProduct_etQuantity.getText().toString().isEmpty()) {
                        subProduct_quantity = Integer.parseInt(subProduct_etQuantity.getText().toString());
                    } else {

                        // An empty field is treated as the minimum quantity, so the decrement step
                        // leaves it unchanged.
                        subProduct_quantity = subProduct_default_min_quantity;
                    }

                    // The value only goes down while it is above the minimum. With a minimum of 2,
                    // a quantity of 3 becomes 2, and a quantity of 2 stays 2. Text that is not a
                    // number makes parseInt throw.
                    if (subProduct_quantity >= subProduct_default_min_quantity + 1) {
                        subProduct_quantity = subProduct_quantity - 1;
                    }
                    subProduct_etQuantity.setText(subProduct_quantity + "");
                }
            });

            subProduct_img_inc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!subProduct_etQuantity.getText().toString().isEmpty()) {
                        subProduct_quantity = Integer.parseInt(subProduct_etQuantity.getText().toString());
                    } else {
                        // An empty field counts as the minimum, so the increment shows the minimum
                        // plus one.
                        subProduct_quantity = subProduct_default_min_quantity;
                    }
                    subProduct_quantity = subProduct_quantity + 1;

                    // cap the quantity at the available count, if one is known
                    int avlQty = getAvlCount(selectedGross, selectedKarat, selectedSize);
                    // A count of zero or below means no known stock, and the quantity is then not
                    // capped. With 5 available, 5 stays 5 and 6 is lowered to 5.
                    if (avlQty > 0) {
                        if (subProduct_quantity > avlQty) {
                            subProduct_quantity = avlQty;
                        }
                    }

                    subProduct_etQuantity.setText(subProduct_quantity + "");
                }
            });

            subProduct_etQuantity.setClickable(true);
            subProduct_etQuantity.setFocusable(true);
            subProduct_etQuantity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the quantity opens a numeric input sheet. The submitted text is
                    // written back unchanged, which also triggers the quantity watcher when that
                    // is set.
                    JfInputBottomSheet.with(activity)
                            .setInput(subProduct_etQuantity.getText().toString())
                            .setKeyboardType(JfInputBottomSheet.KeyboardType.NUMBER)
                            .setListener(new JfInputBottomSheet.OnInputSubmitListener() {
                                @Override
                                public void onInputSubmit(String input) {
                                    subProduct_etQuantity.setText(input + "");
                                }
                            })
                            .openBs();

                }
            });


            if (SingletonClass.getinstance().settings.get("change_wt_based_on_qty").equalsIgnoreCase("Yes")) {

                // This label is shown when weight follows the quantity, so the count is read as
                // pieces.
                tvquantity_name.setText("Pcs:");
                // This watcher is registered before the initial quantity is written further down.
                // So setting the starting quantity already reports a change to the parent
                // listener.
                subProduct_etQuantity.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // Empty or non-numeric text makes parseInt throw here. The exception is
                        // only printed, current_qty keeps its previous value and no change is
                        // reported.
                        try {
                            current_qty = Integer.parseInt(s.toString());

                            if (fullScreenFragment.onQuantityChangeListerer_oro != null) {

                                fullScreenFragment.onQuantityChangeListerer_oro.OnQuantityChange(Integer.parseInt(s.toString()));

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

            }
            // The update button's caption comes from from_where.
            subProduct_tvBtnUpdate.setText(from_where);
            // min_order_quantity must be numeric text, or parseInt throws. A null value means
            // there is no minimum.
            if (product.min_order_quantity != null) {
                subProduct_default_min_quantity = Integer.parseInt(product.min_order_quantity);
            } else {
                subProduct_default_min_quantity = 0;
                subProduct_default_min_quantity = 0;
            }

            // When updating a cart entry, only the first entry of cartProductList supplies the
            // quantity and remarks. A null quantity shows 1 and a null remark shows empty text.
            if (mode != null && mode.equals("UpdateCart")) {
                if (cartProductList != null && cartProductList.size() > 0) {
                    Cart.Product cart_product = cartProductList.get(0);

                    if (cart_product.quantity == null) {

                        subProduct_etQuantity.setText("" + 1);
                    } else {

                        subProduct_etQuantity.setText("" + cart_product.quantity);
                    }

                    if (cart_product.remarks == null) {

                        subProduct_etremark.setText("");
                    } else {

                        subProduct_etremark.setText("" + cart_product.remarks);
                    }
                }
            } else {
                // A minimum of zero or less still starts the field at 1.
                if (subProduct_default_min_quantity > 0) {
                    subProduct_etQuantity.setText(subProduct_default_min_quantity + "");
                } else {
                    subProduct_etQuantity.setText(1 + "");
                }
            }
            subProduct_btnCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subProduct_addToCart();
                }
            });
            subProduct_btnWishList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subProduct_addToWishlist();
                }
            });
            subProduct_btnUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subProduct_updateCart();
                }
            });

        }

        // The material sheet uses the parent's shared holder and not a layout of its own.
        materialBottomSheetHolder = fullScreenFragment.main_holder;
        llMaterial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (materialBottomSheetHolder != null) {
                    // Any open sheet is dismissed first, so only the material info sheet is shown.
                    // Nothing happens while the holder is null.
                    materialBottomSheetHolder.dismissSheet();
                    materialBottomSheetHolder.showWithSheetView(bsMaterialInfo);
                }
            }
        });

        mBottomSheet = view.findViewById(R.id.bottomSheet);
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view is a child of a
        // CoordinatorLayout with a bottom sheet behaviour.
        mBehavior = BottomSheetBehavior.from(mBottomSheet);


    }

    /**
     * Parses the inventory JSON and refreshes the gross weight, karat and size
     * choices, keeping the current selection where it is still available and
     * falling back to the product defaults or the first available entry.
     */
    private void updateCatalogueList() {
        // Only inventory_master with unique inventory designs enabled uses the nested gross, karat
        // and size tree; other masters keep their lists as they are.
        if (SingletonClass.getinstance().settings.get("show_unique_inventory_designs").equalsIgnoreCase("Yes")
                && whichMaster.equalsIgnoreCase("inventory_master")) {
            try {
                if (product.JSONData != null && product.JSONData.has("selection_multiple_inventory")) {
                    JSONObject multiSelection = product.JSONData.getJSONObject("selection_multiple_inventory");
                    if (multiSelection.length() > 0) {

                        // Null, empty and "0" all mean no choice yet; "0" is the initial field
                        // value, so the first call always takes the product defaults.
                        if (selectedGross == null || selectedGross.equalsIgnoreCase("") || selectedGross.equalsIgnoreCase("0")) {
                            selectedGross = product.default_gross_wt;
                        }

                        if (selectedKarat == null || selectedKarat.equalsIgnoreCase("") || selectedKarat.equalsIgnoreCase("0")) {
                            selectedKarat = product.default_karat_id;
                        }

                        if (selectedSize == null || selectedSize.equalsIgnoreCase("") || selectedSize.equalsIgnoreCase("0")) {
                            selectedSize = product.default_size_id;
                        }

                        ArrayList<String> grossArr = getKeyList(multiSelection);

                        // Cleared and refilled in place so holders of these product lists see the
                        // new choices.
                        product.multiGross.clear();
                        product.multiGross.addAll(grossArr);

                        if (tbgGrossWt != null) {
                            tbgGrossWt.updateItemList(grossArr);
                            if (grossArr.contains(selectedGross)) {
                                tbgGrossWt.updateSelectedItemWithINFSupport(selectedGross);
                            } else {
                                // Selection is not in the new list, so the first key becomes the
                                // selection; an empty inventory object would throw here, and the
                                // catch leaves the remaining lists unchanged.
                                selectedGross = grossArr.get(0);
                                tbgGrossWt.updateSelectedItemWithINFSupport(selectedGross);
                            }
                        }

                        // Looked up after the gross fallback so a stale gross that is no longer a
                        // key is never used here; when tbgGrossWt is null no fallback runs and a
                        // missing key throws, which the catch below absorbs and leaves later lists
                        // untouched.
                        JSONObject karatObj = multiSelection.getJSONObject(selectedGross);
                        ArrayList<String> karatArr = getKeyList(karatObj);

                        product.multiKarat.clear();
                        product.multiKarat.addAll(karatArr);

                        if (tbgKarat != null) {
                            tbgKarat.updateItemList(karatArr);

                            if(karatArr.contains(selectedKarat)) {
                                tbgKarat.updateSelectedItemWithINFSupport(selectedKarat);
                            } else {
                                selectedKarat = karatArr.get(0);
                                tbgKarat.updateSelectedItemWithINFSupport(selectedKarat);
                            }
                        }

                        // The karat level is nested under the chosen gross, so this must follow
                        // the karat fallback; the order gross, then karat, then size keeps each
                        // lookup inside the branch just selected.
                        JSONObject sizeObj = karatObj.getJSONObject(selectedKarat);
                        ArrayList<String> sizeArr = getKeyList(sizeObj);

                        product.multiSize.clear();
                        product.multiSize.addAll(sizeArr);

                        if (tbgSize != null) {
                            tbgSize.updateItemList(sizeArr);
                            if(sizeArr.contains(selectedSize)) {
                                tbgSize.updateSelectedItemWithINFSupport(selectedSize);
                            } else {
                                selectedSize = sizeArr.get(0);
                                tbgSize.updateSelectedItemWithINFSupport(selectedSize);
                            }
                        }

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns all keys of the given JSON object, normalizing each key to its numeric value.
     * @param object JSONObject whose keys are read
     * @return ArrayList<String> list of numeric keys
     */
    private ArrayList<String> getKeyList(JSONObject object) {
        ArrayList<String> arrayList = new ArrayList<>();
        for(Iterator<String> iter = object.keys(); iter.hasNext();) {
            String key = iter.next();
            // Keys are stored normalized, so selections must be compared in the same numeric form;
            // a raw key that differs only in formatting would not match contains().
            String val = Common.init().getNumericString(key);
            arrayList.add(val);
        }
        return arrayList;
    }

    /**
     * Looks up the available quantity recorded in product.JSONData for the given
     * gross weight, karat and size combination.
     */
    private int getAvlCount(String gross, String idKarat, String size){
        // Stays 0 when the master or data does not match, or when a level is absent.
        int maxQty = 0;

        if(product.JSONData != null && product.JSONData.has("selection_multiple_inventory") && whichMaster.equalsIgnoreCase("inventory_master")){
            try {
                // Path is gross, then karat id, then size, matching the nesting read in
                // updateCatalogueList; a non-numeric quantity throws NumberFormatException, which
                // this catch does not cover.
                maxQty = Integer.parseInt(product.JSONData.getJSONObject("selection_multiple_inventory").getJSONObject(gross).getJSONObject(idKarat).
                        getJSONObject(size).getString("available_quantity"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return maxQty;
    }

    /**
     * Fills the sub-product panel for one product: it seeds each selection from the product
     * defaults, overrides them from the cart line when mode is "UpdateCart", shows only the
     * selectors the product offers, orders them by selectionPosiList, then works out the totals
     * and the quantity limits. The page argument indexes both cartProductList and
     * ProductCheckedList, so in "UpdateCart" mode both lists must hold an entry at that index.
     */
    private void setData(Products product, int page) {
        productId = product.designMasterId;
        Logger.d("In FullScreenFragment", "search_item_code = " + product.search_item_code);

        selectedGross = product.default_gross_wt;
        selectedNetWt = product.default_net_wt;
        selectedKarat = product.default_karat_id;
        selectedPiece = product.default_piece_id;
        selectedSize = product.default_size_id;
        selectedTone = product.default_tone_id;
        selectedDiamond = product.default_diamond_id;
        selectedDiamondClarity = product.default_diamond_clarity;
        selectedDiamondColor = product.default_diamond_color;
        selectedCertification = product.default_certi_id;
        selectedHallmark = product.default_hallmark_id;


        if (mode != null) {
            if (mode.equals("UpdateCart")) {
                // The cart line used for random, the JSON catalogue values and the material lists
                // is picked by page. The loop below instead matches the cart line by product_id,
                // so the two can point at different cart lines.
                random = cartProductList.get(page).random;
                // Each cart line with the same product_id overwrites the cart_* values, so the
                // last match in cartProductList wins.
                for (int i = 0; i < cartProductList.size(); i++) {
                    if (productId.equals(cartProductList.get(i).product_id)) {

                        // The gross weight from the cart is reformatted with the gwt_decimal_count
                        // setting. Later string comparisons against multiGross entries only match
                        // when both use the same number of decimals.
                        cart_gross_wt = NumberFormatter.decimalFormat(cartProductList.get(i).grossWt, SingletonClass.getinstance().settings.get("gwt_decimal_count"));
                        selectedGross = cart_gross_wt;
                        cart_net_wt = cartProductList.get(i).netWt;
                        cart_size = cartProductList.get(i).sizee;
                        selectedSize = cart_size;
                        cart_karat = cartProductList.get(i).karat;
                        selectedKarat = cart_karat;

                        cart_diamond = cartProductList.get(i).diamond;

                        cart_certification = cartProductList.get(i).certi;
                    }
                }
            }
        }

        if (product.video_url != null && !product.video_url.isEmpty()) {
            llShowVideo.setVisibility(View.VISIBLE);
            llShowVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showVideo(product.video_url);
                }
            });
        } else
            llShowVideo.setVisibility(View.GONE);


        // updateCatalogueList runs before any selector is shown or reordered, so any state it
        // rebuilds is in place before the per-attribute blocks below read it.
        updateCatalogueList();

        // Each attribute row below follows the same rule. A null or empty option list hides the
        // row. A single option keeps the row but disables its selector and hides its dropdown
        // arrow, because there is nothing to choose.
        if (product.multiGross != null && !product.multiGross.isEmpty()) {
            llGrossWt.setVisibility(View.VISIBLE);
            if (product.multiGross.size() == 1) {
                tvSelectedGrossWt.setEnabled(false);
                iv_gross.setVisibility(View.GONE);
            }

        } else
            llGrossWt.setVisibility(View.GONE);

        if (product.multiDiamond != null && !product.multiDiamond.isEmpty()) {
            llDiamond.setVisibility(View.VISIBLE);
            if (product.multiDiamond.size() == 1) {
                tvSelectedDiamond.setEnabled(false);
                iv_diamond.setVisibility(View.GONE);
            }

        } else
            llDiamond.setVisibility(View.GONE);

        if (product.multiKarat != null && !product.multiKarat.isEmpty()) {
            llKarat.setVisibility(View.VISIBLE);
            if (product.multiKarat.size() == 1) {
                tvSelectedKarat.setEnabled(false);
                iv_karat.setVisibility(View.GONE);
            }
        } else
            llKarat.setVisibility(View.GONE);

        if (product.multiSize != null && !product.multiSize.isEmpty()) {
            llSize.setVisibility(View.VISIBLE);
            if (product.multiSize.size() == 1) {
                tvSelectedSize.setEnabled(false);
                iv_size.setVisibility(View.GONE);
            }
        } else
            llSize.setVisibility(View.GONE);

        if (product.multiPiece != null && !product.multiPiece.isEmpty()) {
            llPiece.setVisibility(View.VISIBLE);
            if (product.multiPiece.size() == 1) {
                tvSelectedPiece.setEnabled(false);
                iv_piece.setVisibility(View.GONE);
            }
        } else
            llPiece.setVisibility(View.GONE);

        if (product.multiTone != null && !product.multiTone.isEmpty()) {
            llTone.setVisibility(View.VISIBLE);
            if (product.multiTone.size() == 1) {
                tvSelectedTone.setEnabled(false);
                iv_tone.setVisibility(View.GONE);
            }
        } else
            llTone.setVisibility(View.GONE);

        if (product.multiCertifications != null && !product.multiCertifications.isEmpty()) {
            llCerti.setVisibility(View.VISIBLE);
            if (product.multiCertifications.size() == 1) {
                tvSelectedCerti.setEnabled(false);
                iv_certification.setVisibility(View.GONE);
            }
        } else
            llCerti.setVisibility(View.GONE);

        if (product.multiHallmarks != null && !product.multiHallmarks.isEmpty()) {
            llHallmark.setVisibility(View.VISIBLE);
            if (product.multiHallmarks.size() == 1) {
                tvSelectedHallmark.setEnabled(false);
                iv_hallmark.setVisibility(View.GONE);
            }
        } else
            llHallmark.setVisibility(View.GONE);

        // selectionPosiList sets the on-screen order. Each known key removes its row and adds it
        // back at the end of llSelectionCatalogues, so the rows end up in list order. Keys with no
        // entry in product.JSONData are skipped.
        if (product.selectionPosiList != null && product.selectionPosiList.size() > 0) {
            customCatalogueList = new ArrayList<>();
            for (int jk = 0; jk < product.selectionPosiList.size(); jk++) {
                // selectionPosiLabelList is read at the same index jk, so it must be at least as
                // long as selectionPosiList.
                if (product.JSONData.has(product.selectionPosiList.get(jk))) {
                    if (product.selectionPosiList.get(jk).equalsIgnoreCase("selection_multiple_grosswt")) {
                        hasGrossWtSelection = true;
                        llSelectionCatalogues.removeView(llGrossWt);
                        llSelectionCatalogues.addView(llGrossWt);
                        tvGrossLabel.setText(product.selectionPosiLabelList.get(jk));
                    } else if (product.selectionPosiList.get(jk).equalsIgnoreCase("selection_piece_catalogue")) {
                        hasPiecesSelection = true;
                        llSelectionCatalogues.removeView(llPiece);
                        llSelectionCatalogues.addView(llPiece);
                        tvPieceLabel.setText(product.selectionPosiLabelList.get(jk));
                    } else if (product.selectionPosiList.get(jk).equalsIgnoreCase("selection_karat_catalogue")) {
                        hasKaratSelection = true;
                        llSelectionCatalogues.removeView(llKarat);
                        llSelectionCatalogues.addView(llKarat);
                        tvKaratLabel.setText(product.selectionPosiLabelList.get(jk));
                    } else if (product.selectionPosiList.get(jk).equalsIgnoreCase("selection_size_catalogue")) {
                        hasSizeSelection = true;
                        llSelectionCatalogues.removeView(llSize);
                        llSelectionCatalogues.addView(llSize);
                        tvSizeLabel.setText(product.selectionPosiLabelList.get(jk));
                    } else if (product.selectionPosiList.get(jk).equalsIgnoreCase("selection_tone_catalogue")) {
                        hasToneSelection = true;
                        llSelectionCatalogues.removeView(llTone);
                        llSelectionCatalogues.addView(llTone);
                        tvToneLabel.setText(product.selectionPosiLabelList.get(jk));
                    } else if (product.selectionPosiList.get(jk).equalsIgnoreCase("selection_diamond_catalogue") && SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("diamond_group")) {
                        hasDiamondSelection = true;
                        llSelectionCatalogues.removeView(llDiamond);
                        llSelectionCatalogues.addView(llDiamond);
                        tvDiamondLabel.setText(product.selectionPosiLabelList.get(jk));
                    } else if (product.selectionPosiList.get(jk).equalsIgnoreCase("selection_diamond_color_catalogue") && SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")) {
                        hasDiamondColorSelection = true;
                        llSelectionCatalogues.removeView(llDiamondColor);
                        llSelectionCatalogues.addView(llDiamondColor);
                        tvDiamondColorLabel.setText(product.selectionPosiLabelList.get(jk));

                    } else if (product.selectionPosiList.get(jk).equalsIgnoreCase("selection_diamond_clarity_catalogue") && SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")) {
                        hasDiamondClaritySelection = true;
                        llSelectionCatalogues.removeView(llDiamondClarity);
                        llSelectionCatalogues.addView(llDiamondClarity);
                        tvDiamondClarityLabel.setText(product.selectionPosiLabelList.get(jk));
                    } else if (product.selectionPosiList.get(jk).equalsIgnoreCase("certification_selection_query")) {
                        hasCertificationSelection = true;
                        llSelectionCatalogues.removeView(llCerti);
                        llSelectionCatalogues.addView(llCerti);
                        tvCretiLabel.setText(product.selectionPosiLabelList.get(jk));

                    } else if (product.selectionPosiList.get(jk).equalsIgnoreCase("hallmarking_selection_query")) {
                        hasHallmarkingSelection = true;
                        llSelectionCatalogues.removeView(llHallmark);
                        llSelectionCatalogues.addView(llHallmark);

                        tvHallmarkLabel.setText(product.selectionPosiLabelList.get(jk));
                    } else {
                        try {
                            JSONArray data = product.JSONData.optJSONArray(product.selectionPosiList.get(jk));
                            // A missing or empty array adds no row and moves on to the next key.
                            if (data == null || data.length() == 0) {
                                continue;
                            }
                            final Products.CustomCatalogue globalData = new Products.CustomCatalogue();
                            globalData.catalgueList = new ArrayList<>();
                            globalData.name = product.selectionPosiLabelList.get(jk);
                            globalData.shortCode = product.selectionPosiList.get(jk);
                            for (int i1 = 0; i1 < data.length(); i1++) {
                                globalData.catalgueList.add(data.getString(i1));
                            }
                            // getJSONObject throws when "defaults" is absent. The catch at the end
                            // of this branch then drops the whole custom catalogue.
                            if (product.JSONData.getJSONObject("defaults").has(globalData.shortCode)) {
                                globalData.defaultValue = product.JSONData.getJSONObject("defaults").getString(globalData.shortCode);
                            } else {
                                globalData.defaultValue = "";
                            }


                            // customCatalogueList builds up across keys, so the inner loop below
                            // inflates a view for every catalogue collected so far.
                            customCatalogueList.add(globalData);

                            if (customCatalogueList == null || customCatalogueList.size() <= 0) {
                                continue;
                            }
                            LinearLayout dynamicView = null;

                            // dynamicView keeps only the view from the last inflated catalogue.
                            // That view is the one appended after the loop.
                            for (int index = 0; index < customCatalogueList.size(); index++) {

                                View view = getLayoutInflater().inflate(R.layout.extra_custom_field, null,
                                        false);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                // The 40 is in raw pixels, not dp, so the gap looks smaller on
                                // denser screens.
                                params.bottomMargin = 40;
                                dynamicView = view.findViewById(R.id.llextra);
                                dynamicView.setLayoutParams(params);
                                TextView extra_lable = view.findViewById(R.id.extra_lable);
                                extra_lable.setText(customCatalogueList.get(index).name);

                                // A catalogue with no options still gets its label inflated but no
                                // selector wired. This skip also keeps catalgueList.get(0) below
                                // from failing on an empty list.
                                if (customCatalogueList.get(index).catalgueList.size() <= 0) {
                                    continue;
                                }

                                // Settings "button" and "buttonflow" both pick toggle buttons. Any
                                // other value picks the text view that opens a bottom sheet. The
                                // same test picks the widget for every attribute in this method.
                                if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") || SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                                    view.findViewById(R.id.rlExtraDropDown).setVisibility(View.GONE);
                                    LinearLayout extraButtonLayout = view.findViewById(R.id.llextraButton);
                                    extraButtonLayout.setVisibility(View.VISIBLE);

                                    // This is a final copy of the loop index, so the listener
                                    // keeps the position of its own catalogue after the loop has
                                    // moved on.
                                    final int ListIndex = index;

                                    ToggleButtonGroup2 extraToggle;

                                    // When show_custom_input_for_<shortCode> is "1", the toggle
                                    // group also gets a free-text field whose placeholder comes
                                    // from custom_input_placeholder_for_<shortCode>. getString
                                    // throws if that placeholder key is absent.
                                    if (product.JSONData.has("show_custom_input_for_" + customCatalogueList.get(index).shortCode) && product.JSONData.getString("show_custom_input_for_" + customCatalogueList.get(index).shortCode).equalsIgnoreCase("1")) {
                                        extraToggle = ToggleButtonGroup2.with(getActivity()).setRecyclerViewHeight(48).setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER).setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL).setDataList(customCatalogueList.get(index).catalgueList).setSelectedIndex(0).setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"),
                                                JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color")).setShowCustomField(true, product.JSONData.getString("custom_input_placeholder_for_" + customCatalogueList.get(index).shortCode), 1).setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                            @Override
                                            public void onItemClick(String selectedCustomCatalgueValue, int i) {
                                                // An empty custom text leaves the previous
                                                // selectedCustomCatalgueValue in place. The change
                                                // callback uses the fixed key "cc" in this case, not
                                                // the catalogue name.
                                                if (!selectedCustomCatalgueValue.isEmpty()) {
                                                    customCatalogueList.get(ListIndex).selectedCustomCatalgueValue = selectedCustomCatalgueValue;
                                                }
                                                OnCatalogueValueChange("cc", i, ListIndex, customCatalogueList.get(ListIndex).catalgueList, null);
                                            }
                                        });
                                    } else {
                                        extraToggle = ToggleButtonGroup2.with(getActivity()).setRecyclerViewHeight(48).setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER).setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL).setDataList(customCatalogueList.get(index).catalgueList).setSelectedIndex(0).setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"),
                                                JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color")).setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                            @Override
                                            public void onItemClick(String s, int i) {
                                                OnCatalogueValueChange(customCatalogueList.get(ListIndex).name, i, ListIndex, customCatalogueList.get(ListIndex).catalgueList, null);
                                            }
                                        });
                                    }

                                    extraButtonLayout.addView(extraToggle.createView());
                                    // In cart-edit mode the saved choice is read from the cart
                                    // line's JSON at index page. A JSON parse failure is only
                                    // logged, and the defaults below are not applied.
                                    if (mode != null && mode.equals("UpdateCart")) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(cartProductList.get(page).json);

                                            boolean flag_selected = false;
                                            // Unless cart_style is "1", every key in
                                            // catalogue_keys is tried against every option, with
                                            // no link to this catalogue's shortCode. A value under
                                            // any key can therefore select an option here.
                                            if (!SingletonClass.getinstance().settings.get("cart_style").equalsIgnoreCase("1")) {
                                                if (catalogue_keys != null && catalogue_keys.size() > 0) {
                                                    for (int i1 = 0; i1 < catalogue_keys.size(); i1++) {
                                                        if (jsonObject.has(catalogue_keys.get(i1))) {
                                                            for (int q = 0; q < customCatalogueList.get(index).catalgueList.size(); q++) {
                                                                if (jsonObject.getString(catalogue_keys.get(i1)) != null && !jsonObject.getString(catalogue_keys.get(i1)).isEmpty()) {
                                                                    if (product.JSONData.has("show_custom_input_for_" + customCatalogueList.get(index).shortCode) && product.JSONData.getString("show_custom_input_for_" + customCatalogueList.get(index).shortCode).equalsIgnoreCase("1")) {
                                                                        // With the custom field on, the first matching
                                                                        // option is also written into the text field, and
                                                                        // the inner loop stops at that match.
                                                                        if (customCatalogueList.get(index).catalgueList.get(q).equalsIgnoreCase(jsonObject.getString(catalogue_keys.get(i1)))) {
                                                                            customCatalogueList.get(index).selectedCustomCatalgueValue = customCatalogueList.get(index).catalgueList.get(q);
                                                                            extraToggle.setCustomFieldTextValue(jsonObject.getString(catalogue_keys.get(i1)));
                                                                            flag_selected = true;
                                                                            break;
                                                                        }
                                                                    } else if (customCatalogueList.get(index).catalgueList.get(q).equalsIgnoreCase(jsonObject.getString(catalogue_keys.get(i1)))) {
                                                                        extraToggle.updateSelectedIndex(q);
                                                                        customCatalogueList.get(index).selectedCustomCatalgueValue = customCatalogueList.get(index).catalgueList.get(q);
                                                                        flag_selected = true;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            } else {
                                                // When cart_style is "1", the value is looked up
                                                // directly under this catalogue's own shortCode.
                                                if (jsonObject.has(customCatalogueList.get(index).shortCode)) {

                                                    if (product.JSONData.has("show_custom_input_for_" + customCatalogueList.get(index).shortCode) && product.JSONData.getString("show_custom_input_for_" + customCatalogueList.get(index).shortCode).equalsIgnoreCase("1")) {

                                                        // A saved value that is not in the list is treated
                                                        // as free text typed into the custom field.
                                                        if (customCatalogueList.get(index).catalgueList.contains(jsonObject.getString(customCatalogueList.get(index).shortCode))) {
                                                            extraToggle.updateSelectedIndex(customCatalogueList.get(index).catalgueList.indexOf(jsonObject.getString(customCatalogueList.get(index).shortCode)));
                                                        } else {
                                                            extraToggle.setCustomFieldTextValue(jsonObject.getString(customCatalogueList.get(index).shortCode));
                                                        }

                                                    } else {
                                                        // indexOf returns -1 when the saved value is not in
                                                        // the list. The -1 is passed to updateSelectedIndex
                                                        // unchanged.
                                                        extraToggle.updateSelectedIndex(customCatalogueList.get(index).catalgueList.indexOf(jsonObject.getString(customCatalogueList.get(index).shortCode)));
                                                    }

                                                    // The raw saved value is kept as the selection even
                                                    // when it matched no option.
                                                    customCatalogueList.get(index).selectedCustomCatalgueValue = jsonObject.getString(customCatalogueList.get(index).shortCode);
                                                    flag_selected = true;
                                                }
                                            }

                                            // Fallback when nothing was restored from the cart.
                                            // The position comes from the last option that equals
                                            // the default, ignoring case. With no default, the
                                            // first option is used.
                                            if (!flag_selected) {
                                                for (int q = 0; q < customCatalogueList.get(index).catalgueList.size(); q++) {
                                                    if (customCatalogueList.get(index).defaultValue != null && !customCatalogueList.get(index).defaultValue.isEmpty()) {
                                                        if (customCatalogueList.get(index).catalgueList.get(q).equalsIgnoreCase(customCatalogueList.get(index).defaultValue)) {
                                                            customCatalogueList.get(index).catalguePosiList = q;
                                                        }
                                                    } else {
                                                        customCatalogueList.get(index).catalguePosiList = 0;
                                                    }
                                                }

                                                // If a default is set but matches no option,
                                                // catalguePosiList keeps its earlier value while
                                                // selectedCustomCatalgueValue still takes the raw
                                                // default.
                                                if (customCatalogueList.get(index).defaultValue != null && !customCatalogueList.get(index).defaultValue.isEmpty()) {
                                                    extraToggle.updateSelectedIndex(customCatalogueList.get(index).catalguePosiList);
                                                    customCatalogueList.get(index).selectedCustomCatalgueValue = customCatalogueList.get(index).defaultValue;
                                                } else {
                                                    extraToggle.updateSelectedIndex(0);
                                                    customCatalogueList.get(index).selectedCustomCatalgueValue = customCatalogueList.get(index).catalgueList.get(0);
                                                }
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } else {

                                        // This matches the default in the same way as the cart
                                        // fallback above, but for a fresh selection.
                                        for (int newIndex = 0; newIndex < customCatalogueList.get(index).catalgueList.size(); newIndex++) {
                                            if (customCatalogueList.get(index).defaultValue != null && !customCatalogueList.get(index).defaultValue.isEmpty()) {
                                                if (customCatalogueList.get(index).catalgueList.get(newIndex).equalsIgnoreCase(customCatalogueList.get(index).defaultValue)) {
                                                    customCatalogueList.get(index).catalguePosiList = newIndex;
                                                }
                                            } else {
                                                customCatalogueList.get(index).catalguePosiList = 0;
                                            }
                                        }

                                        if (customCatalogueList.get(index).defaultValue != null && !customCatalogueList.get(index).defaultValue.isEmpty()) {
                                            extraToggle.updateSelectedIndex(customCatalogueList.get(index).catalguePosiList);
                                            customCatalogueList.get(index).selectedCustomCatalgueValue = customCatalogueList.get(index).defaultValue;
                                        } else {
                                            extraToggle.updateSelectedIndex(0);
                                            customCatalogueList.get(index).selectedCustomCatalgueValue = customCatalogueList.get(index).catalgueList.get(0);
                                        }

                                    }


                                } else {
                                    // Dropdown style: the text view shows the current value, and
                                    // tapping it opens a bottom sheet of the options.
                                    final TextView cataloguetextView = view.findViewById(R.id.selected_extra);

                                    ImageView imageView = view.findViewById(R.id.iv_extra);
                                    // The arrow is tinted dark gray directly, ignoring the theme
                                    // colors used by the toggle buttons.
                                    imageView.setColorFilter(Color.DKGRAY);
                                    imageView.setVisibility(View.VISIBLE);


                                    if (mode != null && mode.equals("UpdateCart")) {
                                        boolean flag_selected = false;
                                        try {
                                            JSONObject jsonObject = new JSONObject(cartProductList.get(page).json);
                                            if (catalogue_keys != null && catalogue_keys.size() > 0) {

                                                // Every key is checked; the last matching value wins
                                                for (int i = 0; i < catalogue_keys.size(); i++) {
                                                    if (jsonObject.has(catalogue_keys.get(i))) {
                                                        for (int q = 0; q < customCatalogueList.get(index).catalgueList.size(); q++) {

                                                            if (jsonObject.getString(catalogue_keys.get(i)) != null && !jsonObject.getString(catalogue_keys.get(i)).isEmpty()) {

                                                                if (customCatalogueList.get(index).catalgueList.get(q).equalsIgnoreCase(jsonObject.getString(catalogue_keys.get(i)))) {
                                                                    cataloguetextView.setText(customCatalogueList.get(index).catalgueList.get(q));
                                                                    customCatalogueList.get(index).selectedCustomCatalgueValue = customCatalogueList.get(index).catalgueList.get(q);
                                                                    flag_selected = true;
                                                                }
                                                            }

                                                        }
                                                    }
                                                }
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        // flag_selected stays false when the JSON fails to parse,
                                        // so a broken cart JSON falls back to the default value.
                                        if (!flag_selected) {
                                            for (int q = 0; q < customCatalogueList.get(index).catalgueList.size(); q++) {
                                                if (customCatalogueList.get(index).defaultValue != null && !customCatalogueList.get(index).defaultValue.isEmpty()) {
                                                    if (customCatalogueList.get(index).catalgueList.get(q).equalsIgnoreCase(customCatalogueList.get(index).defaultValue)) {
                                                        customCatalogueList.get(index).catalguePosiList = q;
                                                    }
                                                } else {
                                                    customCatalogueList.get(index).catalguePosiList = 0;
                                                }
                                            }
                                            if (customCatalogueList.get(index).defaultValue != null && !customCatalogueList.get(index).defaultValue.isEmpty()) {
                                                cataloguetextView.setText(customCatalogueList.get(index).defaultValue);
                                                customCatalogueList.get(index).selectedCustomCatalgueValue = customCatalogueList.get(index).defaultValue;
                                            } else {
                                                cataloguetextView.setText(customCatalogueList.get(index).catalgueList.get(0));
                                                customCatalogueList.get(index).selectedCustomCatalgueValue = customCatalogueList.get(index).catalgueList.get(0);
                                            }
                                        }
                                    } else {
                                        for (int q = 0; q < customCatalogueList.get(index).catalgueList.size(); q++) {
                                            if (customCatalogueList.get(index).defaultValue != null && !customCatalogueList.get(index).defaultValue.isEmpty()) {
                                                if (customCatalogueList.get(index).catalgueList.get(q).equalsIgnoreCase(customCatalogueList.get(index).defaultValue)) {
                                                    customCatalogueList.get(index).catalguePosiList = q;
                                                }
                                            } else {
                                                customCatalogueList.get(index).catalguePosiList = 0;
                                            }
                                        }
                                        if (customCatalogueList.get(index).defaultValue != null && !customCatalogueList.get(index).defaultValue.isEmpty()) {
                                            cataloguetextView.setText(customCatalogueList.get(index).defaultValue);
                                            customCatalogueList.get(index).selectedCustomCatalgueValue = customCatalogueList.get(index).defaultValue;
                                        } else {
                                            cataloguetextView.setText(customCatalogueList.get(index).catalgueList.get(0));
                                            customCatalogueList.get(index).selectedCustomCatalgueValue = customCatalogueList.get(index).catalgueList.get(0);
                                        }
                                    }

                                    // The tag carries the catalogue position as a string. The
                                    // click handler parses it back, so the tag must stay a plain
                                    // integer.
                                    cataloguetextView.setTag("" + index);

                                    cataloguetextView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            int index1 = Integer.parseInt(v.getTag().toString());
                                            // The bottom sheet opens at catalguePosiList, the
                                            // position found from the default. A value restored
                                            // from the cart does not update that position.
                                            showBottomSheetDialog(customCatalogueList.get(index1).name, customCatalogueList.get(index1).catalgueList, customCatalogueList.get(index1).catalguePosiList, cataloguetextView, index1);
                                        }
                                    });
                                }

                            }
                            // Only the last inflated view is appended. Adding a view that already
                            // has a parent throws IllegalStateException.
                            llSelectionCatalogues.addView(dynamicView);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // The selection container is shown whenever selectionPosiList is non-empty, even if
            // every row inside it was later removed.
            llSelectionCatalogues.setVisibility(View.VISIBLE);
        } else {
            llSelectionCatalogues.setVisibility(View.GONE);
        }


        // The quantity and remark controls show inside this panel only for "inside_subproduct".
        // Their own toggles apply only to inventory_master products; for other masters they keep
        // their layout visibility.
        if (SingletonClass.getinstance().settings.get("qty_remarks_position_in_fsv").equalsIgnoreCase("inside_subproduct")) {
            quantity_rmk_view.setVisibility(View.VISIBLE);
            if (whichMaster.equalsIgnoreCase("inventory_master")) {


                if (SingletonClass.getinstance().settings.get("show_qty_stepper_in_inventory").equalsIgnoreCase("Yes")) {
                    ll_subProduct_quantity.setVisibility(View.VISIBLE);
                } else {
                    ll_subProduct_quantity.setVisibility(View.GONE);
                }
                if (SingletonClass.getinstance().settings.get("show_remarks_in_inventory").equalsIgnoreCase("Yes")) {
                    ll_subProduct_remark.setVisibility(View.VISIBLE);
                } else {
                    ll_subProduct_remark.setVisibility(View.GONE);
                }
            }
        }

        // Gross weight section. A non-null multiGross wires up the selector. A null list removes
        // the row. The row is also removed when selectionPosiList never listed it.
        if (product.multiGross != null) {

            if (!SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") && !SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                for (int i = 0; i < product.multiGross.size(); i++) {

                    if (mode != null && mode.equals("UpdateCart")) {
                        // ProductCheckedList.get(page) is true when the cart line's own values
                        // should be restored. When false, the product defaults are used even while
                        // editing the cart.
                        if (ProductCheckedList.get(page).booleanValue() == true) {
                            // The dropdown path walks every option and sets indexGrossPosi on each
                            // pass, so it ends at the last index. Matches show in
                            // tvSelectedGrossWt. A mismatch writes the cart weight into the
                            // editable etSelectedGrossWt.
                            if (product.multiGross.get(i).equals(cart_gross_wt)) {
                                indexGrossPosi = i;
                                selectedGross = product.multiGross.get(i);
                                tvSelectedGrossWt.setText(selectedGross);
                            } else {
                                indexGrossPosi = i;
                                selectedGross = cart_gross_wt;
                                etSelectedGrossWt.setText(selectedGross);
                            }
                        } else {

                            // Defaults are compared as numbers after getNumericString, so "5.0"
                            // and "5.00" match. Double.parseDouble throws NumberFormatException if
                            // either side has no digits left.
                            if (Double.parseDouble(Common.init().getNumericString(product.multiGross.get(i))) == Double.parseDouble(Common.init().getNumericString(product.default_gross_wt))) {
                                indexGrossPosi = i;
                                selectedGross = product.multiGross.get(i);
                                tvSelectedGrossWt.setText(selectedGross);
                            } else {
                                indexGrossPosi = i;
                                selectedGross = cart_gross_wt;
                                etSelectedGrossWt.setText(selectedGross);
                            }
                        }
                    } else {

                        // Outside cart-edit mode only a matching option changes the selection, and
                        // it is shown in both the label and the edit field.
                        if (Double.parseDouble(Common.init().getNumericString(product.multiGross.get(i))) == Double.parseDouble(Common.init().getNumericString(product.default_gross_wt))) {
                            indexGrossPosi = i;
                            selectedGross = product.multiGross.get(i);
                            tvSelectedGrossWt.setText(selectedGross);
                            etSelectedGrossWt.setText(selectedGross);
                        }
                    }
                }
                tvSelectedGrossWt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isFromCart = false;
                        if (product.multiGross.size() > 0) {
                            showBottomSheetDialog("grossWt", product.multiGross, indexGrossPosi, tvSelectedGrossWt, 0);
                        }
                    }
                });
            } else {
                rlGrossWtDropdown.setVisibility(View.GONE);
                llGrossWtButtons.setVisibility(View.VISIBLE);

                // Button style: setSelectedIndex(0) is only the starting state. The loop below
                // moves it to the cart or default value when one of them matches.
                tbgGrossWt = ToggleButtonGroup2.with(getActivity()).setRecyclerViewHeight(48).setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER).setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL).setDataList(product.multiGross).setSelectedIndex(0).setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"),
                        JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color")).setSelectListener(new ToggleButtonGroup2.ItemListener() {
                    @Override
                    public void onItemClick(String s, int i) {
                        OnCatalogueValueChange("grossWt", i, 0, product.multiGross, null);
                    }
                });
                llGrossWtButtons.addView(tbgGrossWt.createView());
                for (int i = 0; i < product.multiGross.size(); i++) {
                    if (mode != null && mode.equals("UpdateCart")) {
                        if (ProductCheckedList.get(page).booleanValue() == true) {
                            if (product.multiGross.get(i).equals(cart_gross_wt)) {
                                indexGrossPosi = i;
                                selectedGross = product.multiGross.get(i);
                                tbgGrossWt.updateSelectedIndex(indexGrossPosi);
                            }
                        } else {
                            // Button-mode matching is an exact string compare, unlike the numeric
                            // compare in dropdown mode. "5.0" does not match "5.00" here.
                            if (product.multiGross.get(i).equals(product.default_gross_wt)) {
                                indexGrossPosi = i;
                                selectedGross = product.multiGross.get(i);
                                tbgGrossWt.updateSelectedIndex(indexGrossPosi);
                            }
                        }
                    } else {
                        if (product.multiGross.get(i).equals(product.default_gross_wt)) {
                            indexGrossPosi = i;
                            selectedGross = product.multiGross.get(i);
                            tbgGrossWt.updateSelectedIndex(indexGrossPosi);
                        }
                    }
                }
                // The label is set even in button mode, where the dropdown row holding it is
                // hidden, so the label stays in step with the buttons.
                tvSelectedGrossWt.setText(selectedGross);
            }
        } else {

            llSelectionCatalogues.removeView(llGrossWt);
        }

        if (!hasGrossWtSelection) {
            llSelectionCatalogues.removeView(llGrossWt);
        }

        if (product.multiKarat != null) {
            if (!SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") && !SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                for (int i = 0; i < product.multiKarat.size(); i++) {
                    if (mode != null && mode.equals("UpdateCart")) {
                        if (ProductCheckedList.get(page).booleanValue() == true) {
                            // Karat options that are the literal string "null" are never chosen as
                            // the selection.
                            if (!product.multiKarat.get(i).equals("null")) {
                                if (product.multiKarat.get(i).equals(cart_karat)) {
                                    indexKaratPosi = i;
                                    selectedKarat = product.multiKarat.get(i);
                                    tvSelectedKarat.setText(selectedKarat);
                                }
                            }
                        } else {
                            if (!product.multiKarat.get(i).equals("null")) {
                                if (product.multiKarat.get(i).equals(product.default_karat_id)) {
                                    indexKaratPosi = i;
                                    selectedKarat = product.multiKarat.get(i);
                                    tvSelectedKarat.setText(selectedKarat);
                                    // Log.wtf may end the process on debug builds, depending on
                                    // the platform's handling of terrible failures.
                                    Log.wtf("!!!! selectedKarat", selectedKarat);
                                }
                            }
                        }
                    } else {
                        if (!product.multiKarat.get(i).equals("null")) {

                            if (product.multiKarat.get(i).equals(product.default_karat_id)) {
                                indexKaratPosi = i;
                                selectedKarat = product.multiKarat.get(i);
                                tvSelectedKarat.setText(selectedKarat);
                            }
                        }
                    }
                }
                tvSelectedKarat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (product.multiKarat.size() > 0) {
                            showBottomSheetDialog("karat", product.multiKarat, indexKaratPosi, tvSelectedKarat, 0);
                        }
                    }
                });
            } else {
                rlKaratDropDown.setVisibility(View.GONE);
                llKaratButtons.setVisibility(View.VISIBLE);

                tbgKarat = ToggleButtonGroup2.with(getActivity()).setRecyclerViewHeight(48).setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER).setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL).setDataList(product.multiKarat).setSelectedIndex(0).setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"),
                        JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color")).setSelectListener(new ToggleButtonGroup2.ItemListener() {
                    @Override
                    public void onItemClick(String s, int i) {
                        Log.d("karat", s);
                        OnCatalogueValueChange("karat", i, 0, product.multiKarat, null);
                    }
                });
                llKaratButtons.addView(tbgKarat.createView());
                for (int i = 0; i < product.multiKarat.size(); i++) {
                    if (mode != null && mode.equals("UpdateCart")) {
                        if (ProductCheckedList.get(page).booleanValue() == true) {
                            if (!product.multiKarat.get(i).equals("null")) {

                                if (product.multiKarat.get(i).equals(cart_karat)) {
                                    indexKaratPosi = i;
                                    selectedKarat = product.multiKarat.get(i);
                                    tbgKarat.updateSelectedIndex(indexKaratPosi);
                                }
                            }
                        } else {
                            if (!product.multiKarat.get(i).equals("null")) {

                                if (product.multiKarat.get(i).equals(product.default_karat_id)) {
                                    indexKaratPosi = i;
                                    selectedKarat = product.multiKarat.get(i);
                                    tbgKarat.updateSelectedIndex(indexKaratPosi);
                                }
                            }
                        }
                    } else {
                        if (!product.multiKarat.get(i).equals("null")) {

                            if (product.multiKarat.get(i).equals(product.default_karat_id)) {
                                indexKaratPosi = i;
                                selectedKarat = product.multiKarat.get(i);
                                tbgKarat.updateSelectedIndex(indexKaratPosi);
                            }
                        }
                    }
                }

            }
        } else {
            llSelectionCatalogues.removeView(llKarat);
        }
        if (!hasKaratSelection) {
            llSelectionCatalogues.removeView(llKarat);
        }

        // Size needs a non-empty list, unlike gross weight and karat, which only need a non-null
        // list.
        if (product.multiSize != null && product.multiSize.size() > 0) {
            if (!SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") && !SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                for (int i = 0; i < product.multiSize.size(); i++) {
                    if (mode != null && mode.equals("UpdateCart")) {
                        if (ProductCheckedList.get(page).booleanValue() == true) {
                            if (product.multiSize.get(i).equals(cart_size)) {
                                indexSizePosi = i;
                                selectedSize = product.multiSize.get(i);
                                tvSelectedSize.setText(selectedSize);
                                // The arrow is hidden only when there are no alternatives. Taps
                                // open the sheet only when more than one size exists.
                                if (product.multiSize.size() <= 1) {
                                    iv_size.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (product.multiSize.get(i).equals(product.default_size_id)) {
                                indexSizePosi = i;
                                selectedSize = product.multiSize.get(i);
                                tvSelectedSize.setText(selectedSize);
                                if (product.multiSize.size() <= 1) {
                                    iv_size.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {
                        if (product.multiSize.get(i).equals(product.default_size_id)) {
                            indexSizePosi = i;
                            selectedSize = product.multiSize.get(i);
                            tvSelectedSize.setText(selectedSize);
                            if (product.multiSize.size() <= 1) {
                                iv_size.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                tvSelectedSize.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (product.multiSize.size() > 1)
                            showBottomSheetDialog("selectedSize", product.multiSize, indexSizePosi, tvSelectedSize, 0);
                    }
                });
            } else {
                rlSizeDropDown.setVisibility(View.GONE);
                llSizeButton.setVisibility(View.VISIBLE);

                // The size toggle can show a free-text field when show_custom_input_for_size is
                // "1". Its placeholder is custom_input_placeholder_for_size.
                tbgSize = ToggleButtonGroup2.with(getActivity()).setRecyclerViewHeight(48).setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER).setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL).setDataList(product.multiSize).setSelectedIndex(0).setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"),
                        JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color")).setShowCustomField(product.show_custom_input_for_size.equalsIgnoreCase("1"), product.custom_input_placeholder_for_size, 2).setSelectListener(new ToggleButtonGroup2.ItemListener() {
                    @Override
                    public void onItemClick(String selectedData, int i) {
                        // A negative index means the custom field sent the value. Only non-empty
                        // text replaces selectedSize.
                        if (i < 0) {
                            if (!selectedData.isEmpty()) {
                                selectedSize = selectedData;
                            }
                        }
                        OnCatalogueValueChange("selectedSize", i, 0, product.multiSize, null);
                    }
                });
                llSizeButton.addView(tbgSize.createView());
                if (mode != null && mode.equals("UpdateCart")) {
                    if (ProductCheckedList.get(page).booleanValue() == true) {
                        // A cart size that is not among the options becomes custom text when the
                        // custom field is on, with index -1. Otherwise the first option is used.
                        if (product.multiSize.contains(cart_size)) {
                            indexSizePosi = product.multiSize.indexOf(cart_size);
                            selectedSize = cart_size;
                            tbgSize.updateSelectedIndex(indexSizePosi);
                        } else {
                            if (product.show_custom_input_for_size.equalsIgnoreCase("1")) {
                                indexSizePosi = -1;
                                selectedSize = cart_size;
                                tbgSize.setCustomFieldTextValue(selectedSize);
                            } else {
                                indexSizePosi = 0;
                                selectedSize = product.multiSize.get(indexSizePosi);
                                tbgSize.updateSelectedIndex(indexSizePosi);
                            }
                        }
                    } else {
                        if (product.multiSize.contains(product.default_size_id)) {
                            indexSizePosi = product.multiSize.indexOf(product.default_size_id);
                            selectedSize = product.default_size_id;
                        } else {
                            indexSizePosi = 0;
                            selectedSize = product.multiSize.get(indexSizePosi);
                        }
                        tbgSize.updateSelectedIndex(indexSizePosi);
                    }
                } else {
                    if (product.multiSize.contains(product.default_size_id)) {
                        indexSizePosi = product.multiSize.indexOf(product.default_size_id);
                        selectedSize = product.default_size_id;
                    } else {
                        indexSizePosi = 0;
                        selectedSize = product.multiSize.get(indexSizePosi);
                    }
                    // Only the fresh, non-cart path records a default index on the toggle group.
                    tbgSize.setDefaultIndex(indexSizePosi);
                    tbgSize.updateSelectedIndex(indexSizePosi);
                }
            }
        } else {
            llSelectionCatalogues.removeView(llSize);
        }
        if (!hasSizeSelection) {
            llSelectionCatalogues.removeView(llSize);
        }

        // Diamond group section. It runs only when selectionPosiList listed the diamond group and
        // the setting is "diamond_group". Otherwise the default is applied without any widget
        // wiring, and the row is removed.
        if (hasDiamondSelection) {
            if (product.materialList != null) {
                // The option loop below runs once for each entry in materialList. A second toggle
                // group is added to llDiamondButtons on every pass.
                for (int j = 0; j < product.materialList.size(); j++) {
                    if (product.multiDiamond != null) {
                        if (!SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") && !SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                            for (int i = 0; i < product.multiDiamond.size(); i++) {
                                if (mode != null && mode.equals("UpdateCart")) {
                                    if (ProductCheckedList.get(page).booleanValue() == true) {
                                        if (cartProductList.get(page).materialList != null) {
                                            for (int m = 0; m < cartProductList.get(page).materialList.size(); m++) {
                                                // A cart material matches an option only when its
                                                // color id and clarity id both equal those in
                                                // multiDiamondArr at the same index. multiDiamondArr
                                                // must line up with multiDiamond.
                                                if (cartProductList.get(page).materialList.get(m).material_type.equalsIgnoreCase("Diamond") && cartProductList.get(page).materialList.get(m).colorId.equalsIgnoreCase(product.multiDiamondArr.get(i).color_id) && cartProductList.get(page).materialList.get(m).clarityId.equalsIgnoreCase(product.multiDiamondArr.get(i).clarity_id)) {
                                                    indexDiamondPosi = i;
                                                    selectedDiamond = product.multiDiamond.get(i);
                                                    // The cart's diamond text wins over the option label
                                                    // when they differ, ignoring case. The index still
                                                    // points at the matched option.
                                                    if (!selectedDiamond.equalsIgnoreCase(cart_diamond))
                                                        selectedDiamond = cart_diamond;
                                                    tvSelectedDiamond.setText(selectedDiamond);
                                                    if (product.materialList != null) {
                                                        product.materialList.get(j).selectedDiamond = selectedDiamond;
                                                    }
                                                }
                                            }
                                        } else {
                                            // With no cart material list, the cart's diamond text
                                            // is compared with the option group names.
                                            if (cartProductList.get(page).diamond != null && !cartProductList.get(page).diamond.isEmpty()) {
                                                if (cartProductList.get(page).diamond.equalsIgnoreCase(product.multiDiamondArr.get(i).group_name)) {
                                                    indexDiamondPosi = i;
                                                    selectedDiamond = product.multiDiamond.get(i);
                                                    tvSelectedDiamond.setText(selectedDiamond);
                                                    product.materialList.get(j).selectedDiamond = selectedDiamond;

                                                }
                                            }
                                        }
                                    } else {
                                        if (product.multiDiamond.get(i).equals(product.default_diamond_id)) {
                                            indexDiamondPosi = i;
                                            selectedDiamond = product.multiDiamond.get(i);
                                            tvSelectedDiamond.setText(selectedDiamond);
                                            Logger.d("!!!! selectedDiamond", selectedDiamond);

                                            if (product.materialList != null && product.materialList.size() > 0) {
                                                for (int k = 0; k < product.materialList.size(); k++) {
                                                    if (product.materialList.get(k).type.equalsIgnoreCase("Diamond")) {
                                                        product.materialList.get(k).selectedDiamond = selectedDiamond;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (product.multiDiamond.get(i).equals(product.default_diamond_id)) {
                                        indexDiamondPosi = i;
                                        selectedDiamond = product.multiDiamond.get(i);
                                        tvSelectedDiamond.setText(selectedDiamond);
                                        Log.wtf("!!!! selectedDiamond", selectedDiamond);

                                        if (product.materialList != null && product.materialList.size() > 0) {
                                            for (int k = 0; k < product.materialList.size(); k++) {
                                                if (product.materialList.get(k).type.equalsIgnoreCase("Diamond")) {
                                                    product.materialList.get(k).selectedDiamond = selectedDiamond;
                                                }
                                            }
                                        }
                                    }
                                }

                            }

                            // Every Diamond entry in every material group gets the final
                            // selectedDiamond, so grouped views show the same choice as the flat
                            // list.
                            if (product.groupedMaterialList != null && product.groupedMaterialList.size() > 0) {
                                for (int k = 0; k < product.groupedMaterialList.size(); k++) {

                                    for (int l = 0; l < product.groupedMaterialList.get(k).size(); l++) {
                                        if (product.groupedMaterialList.get(k).get(l).type.equalsIgnoreCase("Diamond")) {
                                            product.groupedMaterialList.get(k).get(l).selectedDiamond = selectedDiamond;
                                        }
                                    }
                                }

                            }
                        } else {
                            rlDiamondDropDown.setVisibility(View.GONE);
                            llDiamondButtons.setVisibility(View.VISIBLE);

                            ToggleButtonGroup2 tbgDiamond = ToggleButtonGroup2.with(getActivity()).setRecyclerViewHeight(48).setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER).setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL).setDataList(product.multiDiamond).setSelectedIndex(0).setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"),
                                    JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color")).setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                @Override
                                public void onItemClick(String s, int i) {
                                    OnCatalogueValueChange("diamond", i, 0, product.multiDiamond, null);
                                }
                            });
                            llDiamondButtons.addView(tbgDiamond.createView());
                            for (int i = 0; i < product.multiDiamond.size(); i++) {
                                if (mode != null && mode.equals("UpdateCart")) {
                                    if (ProductCheckedList.get(page).booleanValue() == true) {
                                        if (cartProductList.get(page).materialList != null) {
                                            for (int m = 0; m < cartProductList.get(page).materialList.size(); m++) {
                                                if (cartProductList.get(page).materialList.get(m).material_type.equalsIgnoreCase("Diamond") && cartProductList.get(page).materialList.get(m).colorId.equalsIgnoreCase(product.multiDiamondArr.get(i).color_id) && cartProductList.get(page).materialList.get(m).clarityId.equalsIgnoreCase(product.multiDiamondArr.get(i).clarity_id)) {
                                                    indexDiamondPosi = i;
                                                    selectedDiamond = product.multiDiamond.get(i);
                                                    if (!selectedDiamond.equalsIgnoreCase(cart_diamond))
                                                        selectedDiamond = cart_diamond;
                                                    tbgDiamond.updateSelectedIndex(indexDiamondPosi);
                                                    if (product.materialList != null) {
                                                        product.materialList.get(j).selectedDiamond = selectedDiamond;
                                                    }
                                                }
                                            }
                                        } else {
                                            if (cartProductList.get(page).diamond != null && !cartProductList.get(page).diamond.isEmpty()) {
                                                if (cartProductList.get(page).diamond.equalsIgnoreCase(product.multiDiamondArr.get(i).group_name)) {
                                                    indexDiamondPosi = i;
                                                    selectedDiamond = product.multiDiamond.get(i);
                                                    tbgDiamond.updateSelectedIndex(indexDiamondPosi);
                                                    product.materialList.get(j).selectedDiamond = selectedDiamond;

                                                }
                                            }
                                        }
                                    } else {
                                        if (product.multiDiamond.get(i).equals(product.default_diamond_id)) {
                                            indexDiamondPosi = i;
                                            selectedDiamond = product.multiDiamond.get(i);
                                            tbgDiamond.updateSelectedIndex(indexDiamondPosi);

                                            if (product.materialList != null && product.materialList.size() > 0) {
                                                for (int k = 0; k < product.materialList.size(); k++) {
                                                    if (product.materialList.get(k).type.equalsIgnoreCase("Diamond")) {
                                                        product.materialList.get(k).selectedDiamond = selectedDiamond;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (product.multiDiamond.get(i).equals(product.default_diamond_id)) {
                                        indexDiamondPosi = i;
                                        selectedDiamond = product.multiDiamond.get(i);
                                        tbgDiamond.updateSelectedIndex(indexDiamondPosi);

                                        if (product.materialList != null && product.materialList.size() > 0) {
                                            for (int k = 0; k < product.materialList.size(); k++) {
                                                if (product.materialList.get(k).type.equalsIgnoreCase("Diamond")) {
                                                    product.materialList.get(k).selectedDiamond = selectedDiamond;
                                                }
                                            }
                                        }
                                    }
                                }

                            }

                            if (product.groupedMaterialList != null && product.groupedMaterialList.size() > 0) {
                                for (int k = 0; k < product.groupedMaterialList.size(); k++) {

                                    for (int l = 0; l < product.groupedMaterialList.get(k).size(); l++) {
                                        if (product.groupedMaterialList.get(k).get(l).type.equalsIgnoreCase("Diamond")) {
                                            product.groupedMaterialList.get(k).get(l).selectedDiamond = selectedDiamond;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // This branch assumes multiDiamond is non-null whenever materialList is null.
                for (int i = 0; i < product.multiDiamond.size(); i++) {
                    if (product.multiDiamond.get(i).equals(product.default_diamond_id)) {
                        indexDiamondPosi = i;
                        selectedDiamond = product.multiDiamond.get(i);
                        tvSelectedDiamond.setText(selectedDiamond);
                        Log.wtf("!!!! selectedDiamond", selectedDiamond);
                    }
                }
            }

            tvSelectedDiamond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isFromCart = false;
                    if (product.multiDiamond.size() > 0) {
                        showBottomSheetDialog("diamond", product.multiDiamond, indexDiamondPosi, tvSelectedDiamond, 0);
                    }
                }
            });

        } else {
            // The hidden diamond row still resolves the default so that selectedDiamond and the
            // material entries carry a value. multiDiamond must not be null here.
            for (int i = 0; i < product.multiDiamond.size(); i++) {
                if (product.multiDiamond.get(i).equals(product.default_diamond_id)) {
                    indexDiamondPosi = i;
                    selectedDiamond = product.multiDiamond.get(i);
                    tvSelectedDiamond.setText(selectedDiamond);
                    Log.wtf("!!!! selectedDiamond", selectedDiamond);
                    if (product.materialList != null && product.materialList.size() > 0) {
                        for (int k = 0; k < product.materialList.size(); k++) {
                            if (product.materialList.get(k).type.equalsIgnoreCase("Diamond")) {
                                product.materialList.get(k).selectedDiamond = selectedDiamond;
                            }
                        }
                    }
                }
            }
            llSelectionCatalogues.removeView(llDiamond);
        }

        // Diamond color section. The same loops run with and without the row shown. Only the shown
        // path wires widgets. The hidden path still copies cart or default colors into the
        // materials.
        if (hasDiamondColorSelection) {
            if (product.materialList != null) {
                for (int i = 0; i < product.materialList.size(); i++) {
                    if (product.multiDiamondColor != null) {
                        if (!SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") && !SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {

                            for (int j = 0; j < product.multiDiamondColor.size(); j++) {
                                if (mode != null && mode.equals("UpdateCart")) {
                                    if (cartProductList.get(page).materialList != null) {
                                        boolean flag = false;
                                        for (int k = 0; k < cartProductList.get(page).materialList.size(); k++) {
                                            // The loop index k walks the cart's material list but
                                            // also indexes product.materialList. Both lists must
                                            // be the same length and in the same order.
                                            if (cartProductList.get(page).materialList.get(k).material_type.equalsIgnoreCase("Diamond") && cartProductList.get(page).materialList.get(k).colorId.equalsIgnoreCase(product.multiDiamondColorArr.get(j).color_id)) {

                                                indexDiamondColorPosi = j;
                                                selectedDiamondColor = product.multiDiamondColor.get(j);
                                                tvSelectedDiamondColor.setText(selectedDiamondColor);
                                                flag = true;
                                                // In the individual and no_selection modes the
                                                // combined diamond text is "<color> <clarity>",
                                                // joined with one space. For example, color "EF" and
                                                // clarity "VS" give "EF VS".
                                                if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                                    selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                                    product.materialList.get(k).selectedDiamondColor = selectedDiamondColor;
                                                    product.materialList.get(k).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                    product.materialList.get(k).selectedDiamond = product.materialList.get(k).selectedDiamondColor + " " + product.materialList.get(k).selectedDiamondClarity;
                                                }

                                            }
                                        }

                                        // Stops at the first option whose color id is found in the
                                        // cart. Otherwise this option is applied as a provisional
                                        // value, and a later option with a match replaces it.
                                        if (flag) {
                                            break;
                                        }
                                        indexDiamondColorPosi = 0;
                                        selectedDiamondColor = product.multiDiamondColor.get(j);
                                        tvSelectedDiamondColor.setText(selectedDiamondColor);
                                        if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                            selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                            product.materialList.get(0).selectedDiamondColor = selectedDiamondColor;
                                            product.materialList.get(0).selectedDiamondColorPosi = indexDiamondColorPosi;
                                            product.materialList.get(0).selectedDiamond = product.materialList.get(0).selectedDiamondColor + " " + product.materialList.get(0).selectedDiamondClarity;
                                        }

                                    } else if (cartProductList.get(page).diamond != null && !cartProductList.get(page).diamond.isEmpty()) {
                                        // Without cart materials, the color is the first
                                        // space-separated word of the cart's diamond text. This
                                        // relies on the "<color> <clarity>" format built above.
                                        if (cartProductList.get(page).diamond.split(" ")[0].equalsIgnoreCase(product.multiDiamondColorArr.get(j).color_name)) {
                                            indexDiamondColorPosi = j;
                                            selectedDiamondColor = product.multiDiamondColor.get(j);
                                            tvSelectedDiamondColor.setText(selectedDiamondColor);
                                            if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection"))
                                                selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                            product.materialList.get(i).selectedDiamond = selectedDiamond;
                                        }
                                    } else if (product.multiDiamondColor.get(j).equals(product.default_diamond_color)) {
                                        indexDiamondColorPosi = j;
                                        selectedDiamondColor = product.multiDiamondColor.get(j);
                                        tvSelectedDiamondColor.setText(selectedDiamondColor);
                                        // Without a cart match, the combined text is rebuilt here
                                        // only for individual_color_clarity, not for no_selection.
                                        if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")) {
                                            selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                        }

                                        if (product.materialList != null && product.materialList.size() > 0) {
                                            for (int k = 0; k < product.materialList.size(); k++) {
                                                if (product.materialList.get(k).type.equalsIgnoreCase("Diamond")) {
                                                    product.materialList.get(k).selectedDiamond = selectedDiamond;
                                                    product.materialList.get(k).selectedDiamondColor = selectedDiamondColor;
                                                    product.materialList.get(k).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (product.multiDiamondColor.get(j).equals(product.default_diamond_color)) {
                                        indexDiamondColorPosi = j;
                                        selectedDiamondColor = product.multiDiamondColor.get(j);
                                        tvSelectedDiamondColor.setText(selectedDiamondColor);
                                        if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")) {
                                            selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                        }
                                        if (product.materialList != null && product.materialList.size() > 0) {
                                            for (int k = 0; k < product.materialList.size(); k++) {
                                                if (product.materialList.get(k).type.equalsIgnoreCase("Diamond")) {
                                                    product.materialList.get(k).selectedDiamond = selectedDiamond;
                                                    product.materialList.get(k).selectedDiamondColor = selectedDiamondColor;
                                                    product.materialList.get(k).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            tvSelectedDiamondColor.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    isFromCart = false;
                                    if (product.multiDiamondColor.size() > 0) {
                                        showBottomSheetDialog("diamond_color", product.multiDiamondColor, indexDiamondColorPosi, tvSelectedDiamondColor, 0);
                                    }
                                }
                            });

                        } else {
                            rlDiamondColorDropDown.setVisibility(View.GONE);
                            llDiamondColorButtons.setVisibility(View.VISIBLE);


                            colorTbg = ToggleButtonGroup2.with(getActivity()).setRecyclerViewHeight(48).setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER).setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL).setDataList(product.multiDiamondColor).setSelectedIndex(0).setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"),
                                    JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color")).setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                @Override
                                public void onItemClick(String s, int i) {
                                    OnCatalogueValueChange("diamond_color", i, 0, product.multiDiamondColor, null);

                                }
                            });
                            llDiamondColorButtons.addView(colorTbg.createView());
                            for (int j = 0; j < product.multiDiamondColor.size(); j++) {
                                if (mode != null && mode.equals("UpdateCart")) {
                                    if (cartProductList.get(page).materialList != null) {
                                        boolean flag = false;
                                        for (int k = 0; k < cartProductList.get(page).materialList.size(); k++) {
                                            if (cartProductList.get(page).materialList.get(k).material_type.equalsIgnoreCase("Diamond") && cartProductList.get(page).materialList.get(k).colorId.equalsIgnoreCase(product.multiDiamondColorArr.get(j).color_id)) {

                                                indexDiamondColorPosi = j;
                                                selectedDiamondColor = product.multiDiamondColor.get(j);
                                                colorTbg.updateSelectedIndex(indexDiamondColorPosi);
                                                flag = true;
                                                if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                                    selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                                    product.materialList.get(k).selectedDiamondColor = selectedDiamondColor;
                                                    product.materialList.get(k).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                    product.materialList.get(k).selectedDiamond = product.materialList.get(k).selectedDiamondColor + " " + product.materialList.get(k).selectedDiamondClarity;
                                                }

                                            }
                                        }

                                        // Button path: an option with no match in the cart resets
                                        // the index to 0 but takes this option's label, and a
                                        // later match overrides both.
                                        if (!flag) {
                                            indexDiamondColorPosi = 0;
                                            selectedDiamondColor = product.multiDiamondColor.get(j);
                                            colorTbg.updateSelectedIndex(indexDiamondColorPosi);
                                            if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                                selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                                product.materialList.get(0).selectedDiamondColor = selectedDiamondColor;
                                                product.materialList.get(0).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                product.materialList.get(0).selectedDiamond = product.materialList.get(0).selectedDiamondColor + " " + product.materialList.get(0).selectedDiamondClarity;
                                            }
                                        }

                                    } else {
                                        // cartProductList.get(page).diamond must be non-null here.
                                        // This path has no null check, unlike the dropdown path.
                                        if (!cartProductList.get(page).diamond.isEmpty()) {
                                            if (cartProductList.get(page).diamond.split(" ")[0].equalsIgnoreCase(product.multiDiamondColorArr.get(j).color_name)) {
                                                indexDiamondColorPosi = j;
                                                selectedDiamondColor = product.multiDiamondColor.get(j);
                                                colorTbg.updateSelectedIndex(indexDiamondColorPosi);
                                                if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection"))
                                                    selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                                product.materialList.get(i).selectedDiamond = selectedDiamond;
                                            }
                                        }

                                    }
                                } else {
                                    if (product.multiDiamondColor.get(j).equals(product.default_diamond_color)) {
                                        indexDiamondColorPosi = j;
                                        selectedDiamondColor = product.multiDiamondColor.get(j);
                                        colorTbg.updateSelectedIndex(indexDiamondColorPosi);
                                        if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")) {
                                            selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                        }

                                        if (product.materialList != null && product.materialList.size() > 0) {
                                            for (int k = 0; k < product.materialList.size(); k++) {
                                                if (product.materialList.get(k).type.equalsIgnoreCase("Diamond")) {
                                                    product.materialList.get(k).selectedDiamond = selectedDiamond;
                                                    product.materialList.get(k).selectedDiamondColor = selectedDiamondColor;
                                                    product.materialList.get(k).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
        } else {
            if (product.materialList != null) {
                for (int i = 0; i < product.materialList.size(); i++) {
                    if (product.multiDiamondColor != null) {

                        for (int j = 0; j < product.multiDiamondColor.size(); j++) {
                            if (mode != null && mode.equals("UpdateCart")) {
                                if (cartProductList.get(page).materialList != null) {
                                    for (int k = 0; k < cartProductList.get(page).materialList.size(); k++) {
                                        if (cartProductList.get(page).materialList.get(k).material_type.equalsIgnoreCase("Diamond") && cartProductList.get(page).materialList.get(k).colorId.equalsIgnoreCase(product.multiDiamondColorArr.get(j).color_id)) {

                                            indexDiamondColorPosi = j;
                                            selectedDiamondColor = product.multiDiamondColor.get(j);
                                            tvSelectedDiamondColor.setText(selectedDiamondColor);
                                            if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")) {
                                                selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                            }

                                            if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                                product.materialList.get(k).selectedDiamondColor = selectedDiamondColor;
                                                product.materialList.get(k).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                product.materialList.get(k).selectedDiamond = product.materialList.get(k).selectedDiamondColor + " " + product.materialList.get(k).selectedDiamondClarity;
                                            }

                                        }
                                    }
                                }
                            } else {
                                if (product.multiDiamondColor.get(j).equals(product.default_diamond_color)) {
                                    indexDiamondColorPosi = j;
                                    selectedDiamondColor = product.multiDiamondColor.get(j);
                                    tvSelectedDiamondColor.setText(selectedDiamondColor);
                                    Log.wtf("!!!! selectedDiamondColor", selectedDiamondColor);
                                    if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")) {
                                        selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                    }

                                    if (product.materialList != null && product.materialList.size() > 0) {
                                        for (int k = 0; k < product.materialList.size(); k++) {
                                            if (product.materialList.get(k).type.equalsIgnoreCase("Diamond")) {

                                                // In no_selection mode each material keeps its own
                                                // individual_selected_color, when that color is one
                                                // of the options, instead of the shared default.
                                                if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {

                                                    for (int m = 0; m < product.multiDiamondColor.size(); m++) {

                                                        if (product.multiDiamondColor.get(m).equals(product.materialList.get(k).individual_selected_color)) {
                                                            product.materialList.get(k).selectedDiamondColor = product.materialList.get(k).individual_selected_color;
                                                            product.materialList.get(k).selectedDiamondColorPosi = m;
                                                            product.materialList.get(k).selectedDiamond = product.materialList.get(k).selectedDiamondColor + " " + product.materialList.get(k).selectedDiamondClarity;
                                                        }
                                                    }

                                                } else {
                                                    product.materialList.get(k).selectedDiamond = selectedDiamond;
                                                    product.materialList.get(k).selectedDiamondColor = selectedDiamondColor;
                                                    product.materialList.get(k).selectedDiamondColorPosi = indexDiamondColorPosi;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
            }

            llSelectionCatalogues.removeView(llDiamondColor);
        }

        // Diamond clarity section. It mirrors the color section, so the clarity it sets joins the
        // color already chosen to form selectedDiamond.
        if (hasDiamondClaritySelection) {

            if (product.materialList != null) {
                for (int i = 0; i < product.materialList.size(); i++) {
                    if (product.multiDiamondClarity != null) {
                        if (!SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") && !SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                            for (int j = 0; j < product.multiDiamondClarity.size(); j++) {
                                if (mode != null && mode.equals("UpdateCart")) {
                                    if (cartProductList.get(page).materialList != null) {
                                        boolean flag = false;
                                        for (int k = 0; k < cartProductList.get(page).materialList.size(); k++) {
                                            if (cartProductList.get(page).materialList.get(k).material_type.equalsIgnoreCase("Diamond") && cartProductList.get(page).materialList.get(k).clarityId.equalsIgnoreCase(product.multiDiamondClarityArr.get(j).clarity_id)) {

                                                indexDiamondClarityPosi = j;
                                                selectedDiamondClarity = product.multiDiamondClarity.get(j);
                                                tvSelectedDiamondClarity.setText(selectedDiamondClarity);
                                                flag = true;
                                                if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                                    selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;


                                                    product.materialList.get(k).selectedDiamondClarity = selectedDiamondClarity;
                                                    product.materialList.get(k).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                                    product.materialList.get(k).selectedDiamond = product.materialList.get(k).selectedDiamondColor + " " + product.materialList.get(k).selectedDiamondClarity;
                                                }
                                            }
                                        }

                                        if (flag) {
                                            break;
                                        }
                                        indexDiamondClarityPosi = 0;
                                        // When no cart material has this option's clarity id, the
                                        // first option is used. The loop ends at the first option
                                        // that does match.
                                        selectedDiamondClarity = product.multiDiamondClarity.get(0);
                                        tvSelectedDiamondClarity.setText(selectedDiamondClarity);
                                        if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                            selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                        }
                                        if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                            product.materialList.get(i).selectedDiamondClarity = selectedDiamondClarity;
                                            product.materialList.get(i).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                            // The per-material clarity goes to index i, but the
                                            // combined text is rebuilt for the first material.
                                            product.materialList.get(0).selectedDiamond = product.materialList.get(0).selectedDiamondColor + " " + product.materialList.get(0).selectedDiamondClarity;
                                        }

                                    } else if (cartProductList.get(page).diamond != null && !cartProductList.get(page).diamond.isEmpty()) {
                                        // The clarity is the second space-separated word of the
                                        // cart's diamond text. A one-word value throws
                                        // ArrayIndexOutOfBoundsException.
                                        if (cartProductList.get(page).diamond.split(" ")[1].equalsIgnoreCase(product.multiDiamondClarityArr.get(j).clarity_name)) {
                                            indexDiamondClarityPosi = j;
                                            selectedDiamondClarity = product.multiDiamondClarity.get(j);
                                            tvSelectedDiamondClarity.setText(selectedDiamondClarity);
                                            if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection"))
                                                selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                        }
                                    } else if (product.multiDiamondClarity.get(j).equals(product.default_diamond_clarity)) {
                                        indexDiamondClarityPosi = j;
                                        selectedDiamondClarity = product.multiDiamondClarity.get(j);
                                        tvSelectedDiamondClarity.setText(selectedDiamondClarity);
                                        Log.wtf("!!!! selectedDiamondClarity", selectedDiamondClarity);
                                        if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                            selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                        }

                                        if (product.materialList != null && product.materialList.size() > 0) {
                                            for (int k = 0; k < product.materialList.size(); k++) {
                                                if (product.materialList.get(k).type.equalsIgnoreCase("Diamond")) {
                                                    if (!SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                                        product.materialList.get(k).selectedDiamond = selectedDiamond;
                                                        product.materialList.get(k).selectedDiamondClarity = selectedDiamondClarity;
                                                        product.materialList.get(k).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                                    } else {
                                                        for (int m = 0; m < product.multiDiamondClarity.size(); m++) {
                                                            if (product.multiDiamondClarity.get(m).equals(product.materialList.get(k).individual_selected_clarity)) {
                                                                product.materialList.get(k).selectedDiamondClarity = product.materialList.get(k).individual_selected_clarity;
                                                                product.materialList.get(k).selectedDiamondClarityPosi = m;
                                                                product.materialList.get(k).selectedDiamond = product.materialList.get(k).selectedDiamondColor + " " + product.materialList.get(k).selectedDiamondClarity;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (product.multiDiamondClarity.get(j).equals(product.default_diamond_clarity)) {
                                        indexDiamondClarityPosi = j;
                                        selectedDiamondClarity = product.multiDiamondClarity.get(j);
                                        tvSelectedDiamondClarity.setText(selectedDiamondClarity);
                                        Log.wtf("!!!! selectedDiamondClarity", selectedDiamondClarity);
                                        if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                            selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                        }

                                        if (product.materialList != null && product.materialList.size() > 0) {

                                            for (int k = 0; k < product.materialList.size(); k++) {

                                                if (product.materialList.get(k).type.equalsIgnoreCase("Diamond")) {
                                                    if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                                        for (int m = 0; m < product.multiDiamondClarity.size(); m++) {
                                                            if (product.multiDiamondClarity.get(m).equals(product.materialList.get(k).individual_selected_clarity)) {
                                                                product.materialList.get(k).selectedDiamondClarity = product.materialList.get(k).individual_selected_clarity;
                                                                product.materialList.get(k).selectedDiamondClarityPosi = m;
                                                                product.materialList.get(k).selectedDiamond = product.materialList.get(k).selectedDiamondColor + " " + product.materialList.get(k).selectedDiamondClarity;
                                                            }
                                                        }
                                                    } else {
                                                        product.materialList.get(k).selectedDiamond = selectedDiamond;
                                                        product.materialList.get(k).selectedDiamondClarity = selectedDiamondClarity;
                                                        product.materialList.get(k).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            tvSelectedDiamondClarity.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    isFromCart = false;
                                    // The tap handler checks the size of the color list, not the
                                    // clarity list, before opening the clarity sheet.
                                    if (product.multiDiamondColor.size() > 0) {
                                        showBottomSheetDialog("diamond_clarity", product.multiDiamondClarity, indexDiamondClarityPosi, tvSelectedDiamondClarity, 0);
                                    }
                                }
                            });
                        } else {
                            rvDiamondClarityDropDown.setVisibility(View.GONE);
                            llDiamondClarityButton.setVisibility(View.VISIBLE);


                            clarityTbg = ToggleButtonGroup2.with(getActivity()).setRecyclerViewHeight(48).setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER).setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL).setDataList(product.multiDiamondClarity).setSelectedIndex(0).setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"),
                                    JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color")).setSelectListener(new ToggleButtonGroup2.ItemListener() {
                                @Override
                                public void onItemClick(String s, int i) {
                                    OnCatalogueValueChange("diamond_clarity", i, 0, product.multiDiamondClarity, null);

                                }
                            });
                            llDiamondClarityButton.addView(clarityTbg.createView());
                            for (int j = 0; j < product.multiDiamondClarity.size(); j++) {
                                if (mode != null && mode.equals("UpdateCart")) {
                                    if (cartProductList.get(page).materialList != null) {
                                        boolean flag = false;
                                        for (int k = 0; k < cartProductList.get(page).materialList.size(); k++) {
                                            if (cartProductList.get(page).materialList.get(k).material_type.equalsIgnoreCase("Diamond") && cartProductList.get(page).materialList.get(k).clarityId.equalsIgnoreCase(product.multiDiamondClarityArr.get(j).clarity_id)) {

                                                indexDiamondClarityPosi = j;
                                                selectedDiamondClarity = product.multiDiamondClarity.get(j);
                                                clarityTbg.updateSelectedIndex(indexDiamondClarityPosi);
                                                flag = true;
                                                if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                                    selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                                }

                                                if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                                    product.materialList.get(i).selectedDiamondClarity = selectedDiamondClarity;
                                                    product.materialList.get(i).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                                    product.materialList.get(k).selectedDiamond = product.materialList.get(k).selectedDiamondColor + " " + product.materialList.get(k).selectedDiamondClarity;

                                                }
                                            }
                                        }

                                        if (!flag) {
                                            indexDiamondClarityPosi = 0;
                                            selectedDiamondClarity = product.multiDiamondClarity.get(0);
                                            clarityTbg.updateSelectedIndex(indexDiamondClarityPosi);
                                            if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                                selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                            }
                                            if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                                product.materialList.get(i).selectedDiamondClarity = selectedDiamondClarity;
                                                product.materialList.get(i).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                                product.materialList.get(0).selectedDiamond = product.materialList.get(0).selectedDiamondColor + " " + product.materialList.get(0).selectedDiamondClarity;
                                            }

                                        }

                                    } else {
                                        if (!cartProductList.get(page).diamond.isEmpty()) {
                                            Logger.d("UPDATE", "Diamond = " + cartProductList.get(page).diamond.split(" ")[1]);
                                            Logger.d("UPDATE", "Diamond = " + cartProductList.get(page).diamond.split(" ")[0]);
                                            if (cartProductList.get(page).diamond.split(" ")[1].equalsIgnoreCase(product.multiDiamondClarityArr.get(j).clarity_name)) {
                                                indexDiamondClarityPosi = j;
                                                selectedDiamondClarity = product.multiDiamondClarity.get(j);
                                                clarityTbg.updateSelectedIndex(indexDiamondClarityPosi);
                                                if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection"))
                                                    selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                            }
                                        }

                                    }
                                } else {
                                    if (product.multiDiamondClarity.get(j).equals(product.default_diamond_clarity)) {
                                        indexDiamondClarityPosi = j;
                                        selectedDiamondClarity = product.multiDiamondClarity.get(j);
                                        clarityTbg.updateSelectedIndex(indexDiamondClarityPosi);
                                        if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                            selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                        }

                                        if (product.materialList != null && product.materialList.size() > 0) {
                                            for (int k = 0; k < product.materialList.size(); k++) {
                                                if (product.materialList.get(k).type.equalsIgnoreCase("Diamond")) {
                                                    if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                                        for (int m = 0; m < product.multiDiamondClarity.size(); m++) {
                                                            if (product.multiDiamondClarity.get(m).equals(product.materialList.get(k).individual_selected_clarity)) {
                                                                product.materialList.get(k).selectedDiamondClarity = product.materialList.get(k).individual_selected_clarity;
                                                                product.materialList.get(k).selectedDiamondClarityPosi = m;
                                                                product.materialList.get(k).selectedDiamond = product.materialList.get(k).selectedDiamondColor + " " + product.materialList.get(k).selectedDiamondClarity;
                                                            }
                                                        }
                                                    } else {
                                                        product.materialList.get(k).selectedDiamond = selectedDiamond;
                                                        product.materialList.get(k).selectedDiamondClarity = selectedDiamondClarity;
                                                        product.materialList.get(k).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                                    }

                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (product.materialList != null) {
                for (int i = 0; i < product.materialList.size(); i++) {
                    if (product.multiDiamondClarity != null) {

                        for (int j = 0; j < product.multiDiamondClarity.size(); j++) {
                            if (mode != null && mode.equals("UpdateCart")) {
                                if (cartProductList.get(page).materialList != null) {
                                    for (int k = 0; k < cartProductList.get(page).materialList.size(); k++) {
                                        if (cartProductList.get(page).materialList.get(k).material_type.equalsIgnoreCase("Diamond") && cartProductList.get(page).materialList.get(k).clarityId.equalsIgnoreCase(product.multiDiamondClarityArr.get(j).clarity_id)) {

                                            indexDiamondClarityPosi = j;
                                            selectedDiamondClarity = product.multiDiamondClarity.get(j);
                                            tvSelectedDiamondClarity.setText(selectedDiamondClarity);
                                            if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity") || SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                                selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;

                                                product.materialList.get(k).selectedDiamondClarity = selectedDiamondClarity;
                                                product.materialList.get(k).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                                product.materialList.get(k).selectedDiamond = product.materialList.get(k).selectedDiamondColor + " " + product.materialList.get(k).selectedDiamondClarity;
                                            }

                                        }
                                    }
                                }
                            } else {
                                if (product.multiDiamondClarity.get(j).equals(product.default_diamond_clarity)) {
                                    indexDiamondClarityPosi = j;
                                    selectedDiamondClarity = product.multiDiamondClarity.get(j);
                                    tvSelectedDiamondClarity.setText(selectedDiamondClarity);
                                    Log.wtf("!!!! selectedDiamondClarity", selectedDiamondClarity);
                                    if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")) {
                                        selectedDiamond = selectedDiamondColor + " " + selectedDiamondClarity;
                                    }

                                    if (product.materialList != null && product.materialList.size() > 0) {
                                        for (int k = 0; k < product.materialList.size(); k++) {
                                            if (product.materialList.get(k).type.equalsIgnoreCase("Diamond")) {
                                                product.materialList.get(k).selectedDiamond = selectedDiamond;
                                                product.materialList.get(k).selectedDiamondClarity = selectedDiamondClarity;
                                                product.materialList.get(k).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            llSelectionCatalogues.removeView(llDiamondClarity);
        }

        // Piece, tone, certification and hallmark follow the gross weight pattern. Cart values are
        // restored only when ProductCheckedList.get(page) is true, and defaults are used
        // otherwise.
        if (product.multiPiece != null) {
            if (!SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") && !SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                for (int i = 0; i < product.multiPiece.size(); i++) {
                    if (mode != null && mode.equals("UpdateCart")) {
                        if (ProductCheckedList.get(page).booleanValue() == true) {
                            if (product.multiPiece.get(i).equals(cart_piece)) {
                                indexPiecePosi = i;
                                selectedPiece = product.multiPiece.get(i);
                                tvSelectedPiece.setText(selectedPiece);
                            }
                        } else {
                            if (product.multiPiece.get(i).equals(product.default_piece_id)) {
                                indexPiecePosi = i;
                                selectedPiece = product.multiPiece.get(i);
                                tvSelectedPiece.setText(selectedPiece);
                            }
                        }
                    } else {
                        if (product.multiPiece.get(i).equals(product.default_piece_id)) {
                            indexPiecePosi = i;
                            selectedPiece = product.multiPiece.get(i);
                            tvSelectedPiece.setText(selectedPiece);
                        }
                    }

                }
                tvSelectedPiece.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (product.multiPiece.size() > 0) {
                            showBottomSheetDialog("piece", product.multiPiece, indexPiecePosi, tvSelectedPiece, 0);
                        }
                    }
                });
            } else {
                rlPieceDropDown.setVisibility(View.GONE);
                llPieceButtons.setVisibility(View.VISIBLE);

                ToggleButtonGroup2 tbgPiece = ToggleButtonGroup2.with(getActivity()).setRecyclerViewHeight(48).setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER).setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL).setDataList(product.multiPiece).setSelectedIndex(0).setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"),
                        JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color")).setSelectListener(new ToggleButtonGroup2.ItemListener() {
                    @Override
                    public void onItemClick(String s, int i) {
                        OnCatalogueValueChange("piece", i, 0, product.multiPiece, null);
                    }
                });
                llPieceButtons.addView(tbgPiece.createView());
                // Because of the loop guard, an empty piece list in button mode is the only case
                // where a non-empty cart_piece becomes the selection.
                if ((product.multiPiece.size() == 0) && (!cart_piece.isEmpty()))
                    selectedPiece = cart_piece;
                for (int i = 0; i < product.multiPiece.size(); i++) {
                    if (mode != null && mode.equals("UpdateCart")) {
                        if (ProductCheckedList.get(page).booleanValue() == true) {
                            if (product.multiPiece.get(i).equals(cart_piece)) {
                                indexPiecePosi = i;
                                selectedPiece = product.multiPiece.get(i);
                                tbgPiece.updateSelectedIndex(indexPiecePosi);
                            }
                        } else {
                            if (product.multiPiece.get(i).equals(product.default_piece_id)) {
                                indexPiecePosi = i;
                                selectedPiece = product.multiPiece.get(i);
                                tbgPiece.updateSelectedIndex(indexPiecePosi);
                            }
                        }
                    } else {
                        if (product.multiPiece.get(i).equals(product.default_piece_id)) {
                            indexPiecePosi = i;
                            selectedPiece = product.multiPiece.get(i);
                            tbgPiece.updateSelectedIndex(indexPiecePosi);
                        }
                    }
                }
            }
        } else {
            llSelectionCatalogues.removeView(llPiece);
        }

        if (!hasPiecesSelection) {
            llSelectionCatalogues.removeView(llPiece);
        }


        if (product.multiTone != null) {
            if (!SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") && !SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                for (int i = 0; i < product.multiTone.size(); i++) {
                    if (mode != null && mode.equals("UpdateCart")) {
                        if (ProductCheckedList.get(page).booleanValue() == true) {
                            if (product.multiTone.get(i).equals(cart_tone)) {
                                indexTonePosi = i;
                                selectedTone = product.multiTone.get(i);
                                tvSelectedTone.setText(selectedTone);
                            }
                        } else {
                            if (product.multiTone.get(i).equals(product.default_tone_id)) {
                                indexTonePosi = i;
                                selectedTone = product.multiTone.get(i);
                                tvSelectedTone.setText(selectedTone);
                            }
                        }
                    } else {
                        if (product.multiTone.get(i).equals(product.default_tone_id)) {
                            indexTonePosi = i;
                            selectedTone = product.multiTone.get(i);
                            tvSelectedTone.setText(selectedTone);
                        }
                    }
                }
                tvSelectedTone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (product.multiTone.size() > 0) {
                            showBottomSheetDialog("tone", product.multiTone, indexTonePosi, tvSelectedTone, 0);
                        }
                    }
                });
            } else {
                rlToneDropDown.setVisibility(View.GONE);
                llToneButton.setVisibility(View.VISIBLE);

                toneTbg = ToggleButtonGroup2.with(getActivity()).setRecyclerViewHeight(48).setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER).setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL).setDataList(product.multiTone).setSelectedIndex(0).setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"),
                        JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color")).setSelectListener(new ToggleButtonGroup2.ItemListener() {
                    @Override
                    public void onItemClick(String s, int i) {
                        OnCatalogueValueChange("tone", i, 0, product.multiTone, null);
                    }
                });
                llToneButton.addView(toneTbg.createView());
                for (int i = 0; i < product.multiTone.size(); i++) {
                    if (mode != null && mode.equals("UpdateCart")) {
                        if (ProductCheckedList.get(page).booleanValue() == true) {
                            if (product.multiTone.get(i).equals(cart_tone)) {
                                indexTonePosi = i;
                                selectedTone = product.multiTone.get(i);
                                toneTbg.updateSelectedIndex(indexTonePosi);
                            }
                        } else {
                            if (product.multiTone.get(i).equals(product.default_tone_id)) {
                                indexTonePosi = i;
                                selectedTone = product.multiTone.get(i);
                                toneTbg.updateSelectedIndex(indexTonePosi);
                            }
                        }
                    } else {
                        if (product.multiTone.get(i).equals(product.default_tone_id)) {
                            indexTonePosi = i;
                            selectedTone = product.multiTone.get(i);
                            toneTbg.updateSelectedIndex(indexTonePosi);
                        }
                    }

                }
            }
        } else {
            llSelectionCatalogues.removeView(llTone);
        }


        if (!hasToneSelection) {
            llSelectionCatalogues.removeView(llTone);
        }

        if (product.multiCertifications != null) {
            if (!SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") && !SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                for (int i = 0; i < product.multiCertifications.size(); i++) {
                    if (mode != null && mode.equals("UpdateCart")) {
                        if (ProductCheckedList.get(page).booleanValue() == true) {
                            if (product.multiCertifications.get(i).equals(cart_certification)) {
                                indexCertificationPosi = i;
                                selectedCertification = product.multiCertifications.get(i);
                                tvSelectedCerti.setText(selectedCertification);
                            }
                        } else {
                            if (product.multiCertifications.get(i).equals(product.default_certi_id)) {
                                indexCertificationPosi = i;
                                selectedCertification = product.multiCertifications.get(i);
                                tvSelectedCerti.setText(selectedCertification);
                            }
                        }
                    } else {
                        if (product.multiCertifications.get(i).equals(product.default_certi_id)) {
                            indexCertificationPosi = i;
                            selectedCertification = product.multiCertifications.get(i);
                            tvSelectedCerti.setText(selectedCertification);
                        }
                    }

                }
                tvSelectedCerti.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (product.multiCertifications.size() > 0) {
                            showBottomSheetDialog("certificate", product.multiCertifications, indexCertificationPosi, tvSelectedCerti, 0);
                        }
                    }
                });
            } else {
                rlCertiDropDown.setVisibility(View.GONE);
                llCertiButton.setVisibility(View.VISIBLE);

                ToggleButtonGroup2 tbgCerti = ToggleButtonGroup2.with(getActivity()).setRecyclerViewHeight(48).setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER).setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL).setDataList(product.multiCertifications).setSelectedIndex(0).setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"),
                        JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color")).setSelectListener(new ToggleButtonGroup2.ItemListener() {
                    @Override
                    public void onItemClick(String s, int i) {
                        OnCatalogueValueChange("certificate", i, 0, product.multiCertifications, null);
                    }
                });
                llCertiButton.addView(tbgCerti.createView());
                for (int i = 0; i < product.multiCertifications.size(); i++) {
                    if (mode != null && mode.equals("UpdateCart")) {
                        if (ProductCheckedList.get(page).booleanValue() == true) {
                            if (product.multiCertifications.get(i).equals(cart_certification)) {
                                indexCertificationPosi = i;
                                selectedCertification = product.multiCertifications.get(i);
                                tbgCerti.updateSelectedIndex(indexCertificationPosi);
                            }
                        } else {
                            if (product.multiCertifications.get(i).equals(product.default_certi_id)) {
                                indexCertificationPosi = i;
                                selectedCertification = product.multiCertifications.get(i);
                                tbgCerti.updateSelectedIndex(indexCertificationPosi);
                            }
                        }
                    } else {
                        if (product.multiCertifications.get(i).equals(product.default_certi_id)) {
                            indexCertificationPosi = i;
                            selectedCertification = product.multiCertifications.get(i);
                            tbgCerti.updateSelectedIndex(indexCertificationPosi);
                        }
                    }

                }
            }
        } else {
            llSelectionCatalogues.removeView(llCerti);
        }

        if (!hasCertificationSelection) {
            llSelectionCatalogues.removeView(llCerti);
        }

        if (product.multiHallmarks != null) {
            if (!SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("button") && !SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("buttonflow")) {
                for (int i = 0; i < product.multiHallmarks.size(); i++) {
                    if (mode != null && mode.equals("UpdateCart")) {
                        if (ProductCheckedList.get(page).booleanValue() == true) {
                            if (product.multiHallmarks.get(i).equals(cart_hallmark)) {
                                indexHallmarkPosi = i;
                                selectedHallmark = product.multiHallmarks.get(i);
                                tvSelectedHallmark.setText(selectedHallmark);
                            }
                        } else {
                            if (product.multiHallmarks.get(i).equals(product.default_hallmark_id)) {
                                indexHallmarkPosi = i;
                                selectedHallmark = product.multiHallmarks.get(i);
                                tvSelectedHallmark.setText(selectedHallmark);
                            }
                        }
                    } else {
                        if (product.multiHallmarks.get(i).equals(product.default_hallmark_id)) {
                            indexHallmarkPosi = i;
                            selectedHallmark = product.multiHallmarks.get(i);
                            tvSelectedHallmark.setText(selectedHallmark);
                        }
                    }

                }
                tvSelectedHallmark.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The hallmark sheet opens only when there is more than one option, like
                        // size and unlike the other attributes.
                        if (product.multiHallmarks.size() > 1) {
                            showBottomSheetDialog("hallmark", product.multiHallmarks, indexHallmarkPosi, tvSelectedHallmark, 0);
                        }
                    }
                });
            } else {
                rlHallmarkDropDown.setVisibility(View.GONE);
                llHallmarkButton.setVisibility(View.VISIBLE);

                ToggleButtonGroup2 tbgHallmark = ToggleButtonGroup2.with(getActivity()).setRecyclerViewHeight(48).setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER).setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL).setDataList(product.multiHallmarks).setSelectedIndex(0).setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"),
                        JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color")).setSelectListener(new ToggleButtonGroup2.ItemListener() {
                    @Override
                    public void onItemClick(String s, int i) {
                        OnCatalogueValueChange("hallmark", i, 0, product.multiHallmarks, null);
                    }
                });
                llHallmarkButton.addView(tbgHallmark.createView());
                for (int i = 0; i < product.multiHallmarks.size(); i++) {
                    if (mode != null && mode.equals("UpdateCart")) {
                        if (ProductCheckedList.get(page).booleanValue() == true) {
                            if (product.multiHallmarks.get(i).equals(cart_hallmark)) {
                                indexHallmarkPosi = i;
                                selectedHallmark = product.multiHallmarks.get(i);
                                tbgHallmark.updateSelectedIndex(indexHallmarkPosi);
                            }
                        } else {
                            if (product.multiHallmarks.get(i).equals(product.default_hallmark_id)) {
                                indexHallmarkPosi = i;
                                selectedHallmark = product.multiHallmarks.get(i);
                                tbgHallmark.updateSelectedIndex(indexHallmarkPosi);
                            }
                        }
                    } else {
                        if (product.multiHallmarks.get(i).equals(product.default_hallmark_id)) {
                            indexHallmarkPosi = i;
                            selectedHallmark = product.multiHallmarks.get(i);
                            tbgHallmark.updateSelectedIndex(indexHallmarkPosi);
                        }
                    }

                }
            }
        } else {
            llSelectionCatalogues.removeView(llHallmark);
        }

        if (!hasHallmarkingSelection) {
            llSelectionCatalogues.removeView(llHallmark);
        }

        // This seeds the material breakdown from the product's value columns. Each index* field is
        // a string position into product.values, and an empty string stands for a value of 0.
        // Empty or non-numeric values make the number parsing throw.
        showMaterialBottomSheet(product, "", null, null,
                "", "", Double.parseDouble(Common.init().getNumericString((product.default_gross_wt.isEmpty()) ? "0" : product.default_gross_wt)),
                Double.parseDouble(Common.init().getNumericString((product.indexNetWt.isEmpty()) ? "0" : product.values.get(Integer.parseInt(product.indexNetWt)))),
                "" + (product.indexKaratRate.isEmpty() ? "0" : product.values.get(Integer.parseInt(product.indexKaratRate))),
                Double.parseDouble(Common.init().getNumericString((product.indexGoldCharges.isEmpty()) ? "0" : product.values.get(Integer.parseInt(product.indexGoldCharges)))), 0d,
                (product.indexSize.isEmpty()) ? "0" : product.values.get(Integer.parseInt(product.indexSize)), Double.parseDouble((product.indexLabourCharges.isEmpty()) ? "0" : product.values.get(Integer.parseInt(product.indexLabourCharges))),
                (product.indexKarat.isEmpty()) ? "0" : product.values.get(Integer.parseInt(product.indexKarat)));

        // The material total is skipped in cart-edit mode. Onchange_product_detail below
        // recomputes figures from the restored selections. mode must be non-null at this point.
        if (!mode.equals("UpdateCart")) {
            showMaterialTotal(product, "");
        }
        showLabourTotal(product, "", "");

        showOtherChargesTotal(product, "", "", null);

        if (mode != null) {
            if (mode.equals("UpdateCart")) {
                // Recalculation from the selections happens only when karat rates exist. Otherwise
                // the labels are filled from the product data alone.
                if (product.multiKaratRates.size() > 0) {
                    Onchange_product_detail(product, selectedGross, selectedSize,
                            selectedKarat, product.default_karat_id, selectedDiamond,
                            selectedCertification, selectedHallmark);
                } else {
                    setupLabelValuesData(product, "", "", "", "", "",
                            "", "", "", "");
                }
            } else {
                setupLabelValuesData(product, "", "", "", "", "",
                        "", "", "", "");
            }
        } else {
            setupLabelValuesData(product, "", "", "", "", "",
                    "", "", "", "");
        }
        // Quantity input is limited by min_order_quantity. A null value counts as 0, and
        // Integer.parseInt throws if it is empty or not a whole number.
        ProductQtyInputFilter filter = new ProductQtyInputFilter(product.min_order_quantity != null ? Integer.parseInt(product.min_order_quantity) : 0);
        subProduct_etQuantity.setFilters(new InputFilter[]{filter});

        // For unique inventory designs, the quantity is also capped by the stock counted for the
        // selected gross weight, karat and size.
        if (((SingletonClass.getinstance().settings.get("show_unique_inventory_designs")).equalsIgnoreCase("Yes" )
                && (whichMaster.equalsIgnoreCase("inventory_master" )))){

            int total = getAvlCount(selectedGross, selectedKarat, selectedSize);
            // A count of 0 or less hides the availability text and keeps the plain minimum-only
            // filter.
            if (total > 0){
                ProductQtyInputFilter filterAvl = new ProductQtyInputFilter(product.min_order_quantity != null ? Integer.parseInt(product.min_order_quantity) : 0, total, true);
                subProduct_etQuantity.setFilters(new InputFilter[]{filterAvl});
                tv_avl_qty.setVisibility(View.VISIBLE);
                tv_avl_qty.setText("Available Qty: " + total);
                // An existing quantity above the available count is cut down to that count. The
                // field must already hold an integer, or parseInt throws.
                if (Integer.parseInt(subProduct_etQuantity.getText().toString()) > total){
                    subProduct_quantity = total;
                    subProduct_etQuantity.setText(total + "");
                }
            }
            else {
                tv_avl_qty.setVisibility(View.GONE);
            }
        }
        else {
            tv_avl_qty.setVisibility(View.GONE);
        }
    }

    /**
     * The YouTube app URI is tried first. If no activity handles it, the web watch URL is opened
     * instead.
     */
    private void showVideo(String youtubeId) {
        Log.d("RELOAD-"+productId, "reload showVideo");
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + youtubeId));
        Intent webIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.youtube.com/watch?v=" + youtubeId));
        try {
            startActivity(appIntent);
        } catch (ActivityNotFoundException ex) {
            startActivity(webIntent);
        }
    }

    /**
     * Rebuilds the labour table inside labourDetails, with a header row and one row per
     * multiLabour entry, and returns the unrounded sum of the labour amounts. It returns 0 and
     * hides llLabour when there are no labour entries. The weights are strings that may be null or
     * empty.
     */
    private double showLabourTotal(Products getProducts, String getProductGrossWeight, String getProductNetWeight) {

        Log.d("RELOAD-"+productId, "reload showLabourTotal");

        double totalSum = 0;

        TableLayout.LayoutParams lp;
        boolean isDisableLabourAmountCol = false;


        // Clearing first makes repeated reloads replace the table instead of stacking copies of
        // it.
        labourDetails.removeAllViews();

        if (getProducts.multiLabour != null && getProducts.multiLabour.size() > 0) {

            llLabour.setVisibility(View.VISIBLE);
            TableLayout ll = new TableLayout(getActivity());
            ll.setId(findId());

            if (Common.init().isLandScapeMode(getActivity())) ll.setPadding(10, 5, 10, 5);
            else ll.setPadding(10, 10, 10, 10);

            TableRow labourTblRow = new TableRow(activity);
            lp = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            if (Common.init().isLandScapeMode(getActivity())) lp.setMargins(0, 0, 0, 5);
            else lp.setMargins(0, 0, 0, 10);
            labourTblRow.setLayoutParams(lp);
            labourTblRow.setBackgroundColor(Color.TRANSPARENT);
            if (Common.init().isLandScapeMode(getActivity())) labourTblRow.setPadding(0, 5, 0, 5);
            else labourTblRow.setPadding(0, 10, 0, 10);
            // settings.get must return a non-null value for this key, and for every settings key
            // read below, because equalsIgnoreCase is called on the result.
            isDisableLabourAmountCol = SingletonClass.getinstance().settings.get("show_labour_amount_column").equalsIgnoreCase("No");

            // The weight sum matches the number of weight-3 columns: 2 columns give 6, and 3
            // columns give 9.
            if (isDisableLabourAmountCol)
                labourTblRow.setWeightSum(6);
            else
                labourTblRow.setWeightSum(9);

            TextView tvLabourNameTitle = new TextView(activity);
            tvLabourNameTitle.setText("NAME");
            tvLabourNameTitle.setId(findId());
            tvLabourNameTitle.setGravity(Gravity.START);
            tvLabourNameTitle.setPadding(5, 5, 5, 5);
            tvLabourNameTitle.setTextAppearance(getActivity(), R.style.subtitle);

            tvLabourNameTitle.setLayoutParams(new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3));
            tvLabourNameTitle.setTextSize(14);
            tvLabourNameTitle.setTextColor(JfColors.get("fullscreen_label_color"));
            labourTblRow.addView(tvLabourNameTitle);

            TextView tvLabourRateTitle = new TextView(activity);
            tvLabourRateTitle.setText("RATE");
            tvLabourRateTitle.setId(findId());
            tvLabourRateTitle.setGravity(Gravity.END);
            tvLabourRateTitle.setPadding(5, 5, 5, 5);
            tvLabourRateTitle.setTextAppearance(getActivity(), R.style.subtitle);
            tvLabourRateTitle.setLayoutParams(new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3));
            tvLabourRateTitle.setTextSize(14);
            tvLabourRateTitle.setTextColor(JfColors.get("fullscreen_label_color"));
            labourTblRow.addView(tvLabourRateTitle);

            if (!isDisableLabourAmountCol) {
                TextView tvLabourAmountTitle = new TextView(activity);
                tvLabourAmountTitle.setText(SingletonClass.getinstance().settings.get("labour_amount_column_title"));
                tvLabourAmountTitle.setId(findId());
                tvLabourAmountTitle.setGravity(Gravity.END);
                tvLabourAmountTitle.setTextAppearance(getActivity(), R.style.subtitle);
                tvLabourAmountTitle.setPadding(5, 5, 5, 5);
                tvLabourAmountTitle.setLayoutParams(new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3));
                tvLabourAmountTitle.setTextSize(14);
                tvLabourAmountTitle.setTextColor(JfColors.get("fullscreen_label_color"));
                labourTblRow.addView(tvLabourAmountTitle);
            }

            ll.removeAllViews();
            ll.addView(labourTblRow);


            for (int index = 0; index < getProducts.multiLabour.size(); index++) {

                TableRow tbllabourrow = new TableRow(activity);
                tbllabourrow.setId(findId());


                labourTblRow.setLayoutParams(lp);
                tbllabourrow.setBackgroundColor(Color.TRANSPARENT);

                if (Common.init().isLandScapeMode(getActivity()))
                    tbllabourrow.setPadding(0, 5, 0, 5);
                else tbllabourrow.setPadding(0, 10, 0, 10);

                if (isDisableLabourAmountCol)
                    labourTblRow.setWeightSum(6);
                else
                    tbllabourrow.setWeightSum(9);


                TextView tvLabourNameTitle1 = new TextView(activity);
                tvLabourNameTitle1.setId(findId());

                if (getProducts.multiLabour.get(index).labour_name.isEmpty()) {
                    tvLabourNameTitle1.setText("");
                } else {
                    tvLabourNameTitle1.setText(getProducts.multiLabour.get(index).labour_name);
                }

                tvLabourNameTitle1.setGravity(Gravity.START);
                tvLabourNameTitle1.setMaxLines(1);
                tvLabourNameTitle1.setPadding(5, 5, 5, 5);
                tvLabourNameTitle1.setLayoutParams(new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3));
                tvLabourNameTitle1.setTextColor(JfColors.get("fullscreen_value_color"));
                tbllabourrow.addView(tvLabourNameTitle1);

                TextView tvLabourRateTitle1 = new TextView(activity);
                tvLabourRateTitle1.setId(findId());


                if (getProducts.multiLabour.get(index).rate.isEmpty()) {
                    tvLabourRateTitle1.setText("");
                } else {
                    // rate is parsed directly here, so a non-numeric rate throws
                    // NumberFormatException. Nothing in this method catches it.
                    double labourRateNumert = (Double.parseDouble(getProducts.multiLabour.get(index).rate));

                    // Type "1" rates are shown as plain numbers, while other types are shown as
                    // money.
                    if (getProducts.multiLabour.get(index).type.equals("1"))
                        tvLabourRateTitle1.setText(String.valueOf(labourRateNumert));
                    else
                        tvLabourRateTitle1.setText(NumberFormatter.convertAndFormatMoney(labourRateNumert));
                }
                // The percent sign is appended even to an empty rate cell and to non-percentage
                // types whenever the setting is "Yes".
                if (SingletonClass.getinstance().settings.get("labour_rate_column_show_percent_symbol").equalsIgnoreCase("Yes"))
                    tvLabourRateTitle1.append(" %");
                tvLabourRateTitle1.setGravity(Gravity.END);
                tvLabourRateTitle1.setMaxLines(1);
                tvLabourRateTitle1.setPadding(5, 5, 5, 5);
                tvLabourRateTitle1.setLayoutParams(new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3));
                tvLabourRateTitle1.setTextColor(JfColors.get("fullscreen_value_color"));
                tbllabourrow.addView(tvLabourRateTitle1);

                if (!isDisableLabourAmountCol) {
                    // SET LABOUR AMOUNT VALUES.
                    TextView tvLabourAmountTitle1 = new TextView(activity);

                    tvLabourAmountTitle1.setId(findId());

                    double totalAmount = 0;

                    // An empty stored amount leaves the cell blank and contributes nothing to
                    // totalSum, even when a weight would allow the amount to be computed.
                    if (getProducts.multiLabour.get(index).amount.isEmpty())

                        tvLabourAmountTitle1.setText("");

                    else {

                        // With a weight given, the amount is computed from the rate; otherwise the stored amount is shown
                        if ((getProductNetWeight != null && !getProductNetWeight.isEmpty()) || (getProductGrossWeight != null && !getProductGrossWeight.isEmpty())) {

                            Log.d("labour_amount_", "1st");

                            if (getProducts.multiLabour.get(index).type.equalsIgnoreCase("1")) {

                                Log.d("labour_amount_", "2st");

                                // If labour_amount_column_type is neither "fine" nor "amount",
                                // type "1" rows keep totalAmount at 0. They still add 0 to the sum
                                // and display a formatted zero.
                                if (SingletonClass.getinstance().settings.get("labour_amount_column_type").equalsIgnoreCase("fine")) {

                                    Log.d("labour_amount_", "3st");

                                    // With no karat fine-percent table, the fine amount is rate
                                    // percent of the chosen weight times the karat type rate. For
                                    // example, rate 12, net weight 10 and karat rate 5000 give 12
                                    // / 100 * 10 * 5000 = 6000.
                                    if (getProducts.karatFinePercentList == null || getProducts.karatFinePercentList.size() == 0) {

                                        totalAmount = Double.parseDouble(getProducts.multiLabour.get(index).rate)
                                                / 100 * (SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1")
                                                ? Double.parseDouble(Common.init().getNumericString(getProductGrossWeight)) :
                                                Double.parseDouble(Common.init().getNumericString(getProductNetWeight)))
                                                * Double.parseDouble(Common.init().getNumericString(getProducts.multiLabour.get(index).karat_type_rate));

                                    } else {

                                        // With a fine-percent table, the percent of the first
                                        // entry whose karat matches selectedKarat is added to the
                                        // labour rate before taking that percent of the weight.
                                        // For example, rate 12 plus 91.6 over 10 g gives 103.6 *
                                        // 10 / 100 = 10.36. If no karat matches, the rate is used
                                        // alone.
                                        double fineRate = Double.parseDouble(getProducts.multiLabour.get(index).rate);

                                        for (int i = 0; i < getProducts.karatFinePercentList.size(); i++) {
                                            if (getProducts.karatFinePercentList.get(i).karat.equalsIgnoreCase(selectedKarat)) {
                                                fineRate += Double.parseDouble(getProducts.karatFinePercentList.get(i).percent);
                                                break;
                                            }
                                        }
                                        totalAmount = fineRate
                                                * (SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1")
                                                ? Double.parseDouble(Common.init().getNumericString(getProductGrossWeight)) :
                                                Double.parseDouble(Common.init().getNumericString(getProductNetWeight))
                                        ) / 100;
                                    }

                                } else if (SingletonClass.getinstance().settings.get("labour_amount_column_type").equalsIgnoreCase("amount")) {


                                    // The "amount" column type without a fine table uses the same
                                    // formula as the "fine" branch: rate percent of the weight
                                    // times the karat type rate.
                                    if (getProducts.karatFinePercentList == null || getProducts.karatFinePercentList.size() == 0) {

                                        totalAmount = (
                                                (Double.parseDouble(getProducts.multiLabour.get(index).rate)
                                                        / 100) * (SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1")
                                                ? Double.parseDouble(Common.init().getNumericString(getProductGrossWeight)) :
                                                Double.parseDouble(Common.init().getNumericString(getProductNetWeight))
                                        )) * Double.parseDouble(Common.init().getNumericString(getProducts.multiLabour.get(index).karat_type_rate));

                                    } else {

                                        // With a fine table, the "amount" type ignores the karat
                                        // percents and multiplies rate percent of the weight by
                                        // the karat type rate. Here the karat rate is parsed
                                        // directly, without getNumericString, so it must already
                                        // be a plain number.
                                        totalAmount = Double.parseDouble(getProducts.multiLabour.get(index).rate)
                                                * (SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1")
                                                ? Double.parseDouble(Common.init().getNumericString(getProductGrossWeight)) :
                                                Double.parseDouble(Common.init().getNumericString(getProductNetWeight))
                                        ) / 100 * Double.parseDouble(getProducts.multiLabour.get(index).karat_type_rate);

                                    }

                                }
                            } else if (getProducts.multiLabour.get(index).type.equalsIgnoreCase("2")) {
                                // Type "2" is a per-gram rate: rate times the gross or net weight.
                                // For example, 150 times 8.5 g gives 1275.
                                totalAmount = (Double.parseDouble(Common.init().getNumericString(getProducts.multiLabour.get(index).rate))) * (SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1")
                                        ? Double.parseDouble(Common.init().getNumericString(getProductGrossWeight)) : Double.parseDouble(Common.init().getNumericString(getProductNetWeight)));

                            } else {

                                // Any other type is a flat amount equal to the rate itself, with
                                // no weight involved.
                                totalAmount = (Double.parseDouble(Common.init().getNumericString(getProducts.multiLabour.get(index).rate)));
                            }

                            // totalSum accumulates the unrounded amount, so the returned labour
                            // total can differ from the sum of the displayed, possibly
                            // ceiling-rounded, cells. For example, rows of 10.2 and 10.3 show 11
                            // and 11 with rounding on, yet 20.5 is added to the total.
                            totalSum += totalAmount;

                            // Rounding only ever goes up. For example, 1204.01 becomes 1205 before
                            // the decimal format is applied.
                            if (SingletonClass.getinstance().settings.get("labour_amount_rounding").equalsIgnoreCase("Yes"))
                                totalAmount = Math.ceil(totalAmount);

                            // The amount is formatted to the configured number of decimals, parsed
                            // back to a double and then formatted as money without further
                            // rounding. The decimal setting therefore decides the precision shown.
                            tvLabourAmountTitle1.setText(NumberFormatter.convertAndFormatMoneyNoRound(Double.parseDouble(NumberFormatter.decimalFormat(totalAmount, SingletonClass.getinstance().settings.get("labour_amount_decimal")))));

                            if (SingletonClass.getinstance().settings.get("labour_amount_column_show_rupee_symbol").equalsIgnoreCase("Yes"))
                                tvLabourAmountTitle1.setText((String.valueOf('\u20B9') + tvLabourAmountTitle1.getText().toString()));
                        } else {

                            // Without any weight, the stored amount is used as is, and no rate
                            // calculation takes place.
                            totalAmount = (Double.parseDouble(Common.init().getNumericString(getProducts.multiLabour.get(index).amount)));

                            totalSum += totalAmount;

                            if (SingletonClass.getinstance().settings.get("labour_amount_rounding").equalsIgnoreCase("Yes"))
                                totalAmount = Math.ceil(totalAmount);

                            tvLabourAmountTitle1.setText(NumberFormatter.convertAndFormatMoneyNoRound(Double.parseDouble(NumberFormatter.decimalFormat(totalAmount, SingletonClass.getinstance().settings.get("labour_amount_decimal")))));

                            if (SingletonClass.getinstance().settings.get("labour_amount_column_show_rupee_symbol").equalsIgnoreCase("Yes"))
                                tvLabourAmountTitle1.setText(("₹ " + tvLabourAmountTitle1.getText().toString()));
                        }

                    }

                    tvLabourAmountTitle1.setGravity(Gravity.END);
                    tvLabourAmountTitle1.setMaxLines(1);
                    tvLabourAmountTitle1.setPadding(5, 5, 5, 5);

                    tvLabourAmountTitle1.setLayoutParams(new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3));
                    tvLabourAmountTitle1.setTextColor(JfColors.get("fullscreen_value_color"));
                    tbllabourrow.addView(tvLabourAmountTitle1);
                }

                ll.addView(tbllabourrow);

                LinearLayout.LayoutParams hairlineLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
                View v = new View(getActivity());
                v.setId(findId());
                v.setLayoutParams(hairlineLp);
                v.setBackgroundColor(JfColors.get("fsv_hairline_color"));

                // A hairline is added only between rows, never after the last row.
                int countLabour = getProducts.multiLabour.size();
                if ((countLabour - 1) > index) {
                    ll.addView(v);
                }
            }

            labourDetails.addView(ll);
        } else {
            llLabour.setVisibility(View.GONE);
        }

        // The show_wastage flag hides the labour section after it has been built. The total is
        // still computed and returned.
        if (SingletonClass.getinstance().show_wastage.equalsIgnoreCase("0"))
            llLabour.setVisibility(View.GONE);

        return totalSum;
    }

    /**
     * Rebuilds the other-charges and tax tables inside taxDetails. Any exception is caught and
     * printed, so a bad value can leave the section partly built.
     */
    private void showOtherChargesTotal(Products getProducts,
                                       String certificationCharge, String hallMarkingCharge,
                                       ArrayList<String> taxCharges) {
        Log.d("RELOAD-"+productId, "reload showOtherChargesTotal");
        try {

            LinearLayout.LayoutParams lp;
            taxDetails.removeAllViews();

            if ((getProducts.otherLabel != null && getProducts.otherLabel.size() > 0) || (getProducts.multiTaxes != null && getProducts.multiTaxes.size() > 0)) {

                // Other-charge rows appear only when show_other_charges_details is "1". The tax
                // rows below are built independently of that setting.
                if (SingletonClass.getinstance().show_other_charges_details.equalsIgnoreCase("1") && getProducts.otherLabel != null && getProducts.otherLabel.size() > 0) {

                    llTax.setVisibility(View.VISIBLE);

                    TableLayout ll = new TableLayout(getActivity());
                    ll.setId(findId());
                    TableLayout.LayoutParams tlp = new TableLayout.LayoutParams(
                            TableLayout.LayoutParams.MATCH_PARENT,
                            TableLayout.LayoutParams.WRAP_CONTENT);
                    tlp.setMargins(0, 0, 0, 0);
                    ll.removeAllViews();

                    for (int index = 0; index < getProducts.otherLabel.size(); index++) {

                        TableRow tblrow = new TableRow(activity);
                        tblrow.setId(findId());

                        tblrow.setLayoutParams(tlp);
                        tblrow.setBackgroundColor(Color.TRANSPARENT);

                        if (Common.init().isLandScapeMode(getActivity()))
                            tblrow.setPadding(0, 10, 0, 10);
                        else tblrow.setPadding(0, 15, 0, 15);

                        tblrow.setWeightSum(2);

                        TextView tvTitleOtherChargesTitle1 = new TextView(activity);
                        tvTitleOtherChargesTitle1.setId(findId());
                        tvTitleOtherChargesTitle1.setText(getProducts.otherLabel.get(index));
                        tvTitleOtherChargesTitle1.setGravity(Gravity.START);
                        tvTitleOtherChargesTitle1.setPadding(5, 5, 5, 5);
                        tvTitleOtherChargesTitle1.setTextAppearance(getActivity(), R.style.subtitle);

                        tvTitleOtherChargesTitle1.setLayoutParams(new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                        tvTitleOtherChargesTitle1.setTextSize(14);
                        tvTitleOtherChargesTitle1.setTextColor(JfColors.get("fullscreen_label_color"));
                        tblrow.addView(tvTitleOtherChargesTitle1);

                        TextView tvOtherChargesTitle1 = new TextView(activity);
                        tvOtherChargesTitle1.setId(findId());

                        // With no certification charge supplied, each row shows its stored value
                        // rounded to a whole number. Otherwise only the certification and
                        // hallmarking rows show the supplied charges, and every other row is left
                        // blank.
                        if (certificationCharge.isEmpty()) {

                            // otherValues must have at least as many entries as otherLabel,
                            // because it is read at the same index.
                            if (getProducts.otherValues.get(index).isEmpty()) {

                                tvOtherChargesTitle1.setText("");

                            } else {

                                tvOtherChargesTitle1.setText(NumberFormatter.convertAndFormatMoney(
                                        getProducts.otherValues.get(index).isEmpty()
                                                ? 0 : (double) Math.round((Double.parseDouble(Common.init().getNumericString(getProducts.otherValues.get(index))))))
                                );
                            }
                        } else {
                            // indexCertification and indexHallmarking must be integer strings, or
                            // parseInt throws and the catch below ends the build.
                            if (index == Integer.parseInt(getProducts.indexCertification)) {
                                tvOtherChargesTitle1.setText(
                                        NumberFormatter.convertAndFormatMoney(
                                                certificationCharge.isEmpty() ? 0 : (double) Math.round((Double.parseDouble(Common.init().getNumericString(certificationCharge))))
                                        ));
                            } else if (index == Integer.parseInt(getProducts.indexHallmarking)) {
                                tvOtherChargesTitle1.setText(
                                        NumberFormatter.convertAndFormatMoney(
                                                hallMarkingCharge.isEmpty() ? 0 : (double) Math.round((Double.parseDouble(Common.init().getNumericString(hallMarkingCharge))))
                                        ));
                            } else {
                                tvOtherChargesTitle1.setText("");
                            }
                        }


                        tvOtherChargesTitle1.setGravity(Gravity.END);
                        tvOtherChargesTitle1.setMaxLines(1);
                        tvOtherChargesTitle1.setPadding(5, 5, 5, 5);

                        tvOtherChargesTitle1.setLayoutParams(new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                        tvOtherChargesTitle1.setTextColor(JfColors.get("fullscreen_value_color"));
                        tblrow.addView(tvOtherChargesTitle1);

                        ll.addView(tblrow);

                        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
                        View v = new View(getActivity());
                        v.setId(findId());
                        v.setLayoutParams(lp);
                        v.setBackgroundColor(JfColors.get("fsv_hairline_color"));

                        int countOtherCharges = getProducts.otherLabel.size();
                        if ((countOtherCharges - 1) > index) {
                            ll.addView(v);
                        }
                    }

                    taxDetails.addView(ll);
                }

                if (getProducts.multiTaxes != null && getProducts.multiTaxes.size() > 0) {

                    llTax.setVisibility(View.VISIBLE);

                    TableLayout llMultiTaxes = new TableLayout(getActivity());
                    llMultiTaxes.setId(findId());

                    for (int index = 0; index < getProducts.multiTaxes.size(); index++) {

                        TableRow tblrowMultiTaxes = new TableRow(activity);
                        tblrowMultiTaxes.setId(findId());
                        tblrowMultiTaxes.setBackgroundColor(Color.TRANSPARENT);
                        if (Common.init().isLandScapeMode(getActivity()))
                            tblrowMultiTaxes.setPadding(0, 10, 0, 10);
                        else tblrowMultiTaxes.setPadding(0, 15, 0, 15);
                        tblrowMultiTaxes.setWeightSum(2);

                        TextView tvMultiTaxesTitle1 = new TextView(activity);
                        tvMultiTaxesTitle1.setId(findId());
                        tvMultiTaxesTitle1.setText(getProducts.multiTaxes.get(index).tax_name);

                        tvMultiTaxesTitle1.setGravity(Gravity.START);

                        tvMultiTaxesTitle1.setPadding(5, 5, 5, 5);
                        tvMultiTaxesTitle1.setTextAppearance(getActivity(), R.style.subtitle);

                        tvMultiTaxesTitle1.setLayoutParams(new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                        tvMultiTaxesTitle1.setTextSize(14);
                        tvMultiTaxesTitle1.setTextColor(JfColors.get("fullscreen_label_color"));
                        tblrowMultiTaxes.addView(tvMultiTaxesTitle1);


                        TextView tvMultiTaxesTitle2 = new TextView(activity);
                        tvMultiTaxesTitle2.setId(findId());
                        double taxFinalCost;
                        // Without supplied tax charges, the tax is the tax percentage of the final
                        // product total, rounded. For example, 3 percent of 52000 gives 1560. An
                        // empty final_cost shows 0 instead.
                        if (taxCharges == null) {
                            taxFinalCost = getProducts.multiTaxes.get(index).final_cost.isEmpty()
                                    ? 0 : (double) Math.round((getFinalProductTotal(getProducts) * (Double.parseDouble(Common.init().getNumericString(getProducts.multiTaxes.get(index).tax_percentage)) / 100)));

                        } else {
                            // Supplied tax charges must line up by index with multiTaxes, and have
                            // at least as many entries.
                            taxFinalCost = (double) Math.round(Double.parseDouble(Common.init().getNumericString(taxCharges.get(index))));

                        }
                        tvMultiTaxesTitle2.setText(NumberFormatter.convertAndFormatMoney(taxFinalCost));
                        tvMultiTaxesTitle2.setGravity(Gravity.END);
                        tvMultiTaxesTitle2.setMaxLines(1);
                        tvMultiTaxesTitle2.setPadding(5, 5, 5, 5);

                        tvMultiTaxesTitle2.setLayoutParams(new TableRow.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                        tvMultiTaxesTitle2.setTextColor(JfColors.get("fullscreen_value_color"));
                        tblrowMultiTaxes.addView(tvMultiTaxesTitle2);

                        llMultiTaxes.addView(tblrowMultiTaxes);

                        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
                        View v = new View(getActivity());
                        v.setId(findId());
                        v.setLayoutParams(lp);
                        v.setBackgroundColor(JfColors.get("fsv_hairline_color"));

                        int countOtherCharges = getProducts.multiTaxes.size();
                        if ((countOtherCharges - 1) > index) {
                            llMultiTaxes.addView(v);
                        }
                    }

                    taxDetails.addView(llMultiTaxes);
                }
            } else {
                llTax.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the material summary table for a product: a header row with the enabled
     * columns and one row per material total.
     */
    private void showMaterialTotal(Products products, String cart_net_amount) {
        Log.d("RELOAD-"+productId,"reload showMaterialTotal");
        // Old rows are cleared before the setting check, so turning materials off also removes a
        // table drawn earlier.
        matDetails.removeAllViews();
        // A value of "0" hides the table content, but the visibility of the button, icon and
        // container is left as it was.
        if(SingletonClass.getinstance().show_material.equalsIgnoreCase("0")){
            return;
        }
        try {
            view_details_btn.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the icon's space in the layout while the details button takes its
            // place.
            iv_material_info.setVisibility(View.INVISIBLE);
            // A null or empty total list hides the whole material section instead of showing only
            // a header.
            if(products.totalList != null && products.totalList.size() > 0) {
                llMaterial.setVisibility(View.VISIBLE);
                TableLayout tl = new TableLayout(getActivity());
                tl.setPadding(10, 10, 10, 10);
                tl.setId(findId());
                TableRow tr2 = new TableRow(activity);
                TableLayout.LayoutParams params2 = new TableLayout.LayoutParams
                        (TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
                params2.setMargins(0, 0, 0, 10);

                tr2.setLayoutParams(params2);
                tr2.setBackgroundResource(R.drawable.row_border);
                tr2.setPadding(0,10,0,10);
                tr2.setBackgroundColor(Color.TRANSPARENT);

                TextView tv3 = new TextView(activity);
                tv3.setText("TYPE");
                tv3.setGravity(Gravity.START);
                tv3.setPadding(5, 5, 5, 5);
                tv3.setTextAppearance(getActivity(), R.style.bold_label);
                // Zero width with weight 1 gives every column an equal share of the row, whatever
                // its text length.
                TableRow.LayoutParams params5 = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
                tv3.setLayoutParams(params5);
                tv3.setTextSize(14);
                tv3.setId( findId() );
                tv3.setTextColor(JfColors.get("fullscreen_label_color"));
                TextViewCompat.setTextAppearance(tv3,
                        R.style.subtitle);
                tr2.addView(tv3);

                // Header columns follow the order of materialPositionArrayList and the same
                // mtvSetting flags as the value cells below. Both loops must stay in step, or
                // values fall under the wrong heading.
                for (int k = 0; k < products.materialPositionArrayList.size(); k++) {
                    if (products.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("pieces")) {
                        if (products.mtvSetting.pieces.equalsIgnoreCase("1")) {
                            TextView tv5 = new TextView(activity);
                            tv5.setText("PCS");
                            tv5.setGravity(Gravity.END);
                            tv5.setId(findId());
                            tv5.setTextAppearance(getActivity(), R.style.bold_label);
                            tv5.setPadding(5, 5, 5, 5);
                            TableRow.LayoutParams params8 = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
                            tv5.setLayoutParams(params8);
                            tv5.setTextSize(14);
                            tv5.setTextColor(JfColors.get("fullscreen_label_color"));
                            TextViewCompat.setTextAppearance(tv5,
                                    R.style.subtitle);
                            tr2.addView(tv5);
                        }
                    } else if (products.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("cts")) {
                        if (products.mtvSetting.cts.equalsIgnoreCase("1")) {
                            TextView tv5 = new TextView(activity);
                            tv5.setText("CTS");
                            tv5.setGravity(Gravity.END);
                            tv5.setId(findId());
                            tv5.setPadding(5, 5, 5, 5);
                            tv5.setTextAppearance(getActivity(), R.style.bold_label);
                            TableRow.LayoutParams params8 = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
                            tv5.setLayoutParams(params8);
                            tv5.setTextSize(14);
                            tv5.setTextColor(JfColors.get("fullscreen_label_color"));
                            TextViewCompat.setTextAppearance(tv5,
                                    R.style.subtitle);
                            tr2.addView(tv5);
                        }
                    } else if (products.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("weight")) {
                        if (products.mtvSetting.weight.equalsIgnoreCase("1")) {
                            TextView tv5 = new TextView(activity);
                            tv5.setText("WT");
                            tv5.setGravity(Gravity.END);
                            tv5.setTextAppearance(getActivity(), R.style.bold_label);
                            tv5.setId(findId());
                            tv5.setPadding(5, 5, 5, 5);
                            TableRow.LayoutParams params8 = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
                            tv5.setLayoutParams(params8);
                            tv5.setTextSize(14);
                            tv5.setTextColor(JfColors.get("fullscreen_label_color"));
                            TextViewCompat.setTextAppearance(tv5,
                                    R.style.subtitle);
                            tr2.addView(tv5);
                        }
                    } else if (products.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("oc")) {
                        if (products.mtvSetting.other_charges.equalsIgnoreCase("1")) {
                            TextView tv5 = new TextView(activity);
                            tv5.setText("OC");
                            tv5.setGravity(Gravity.END);
                            tv5.setTextAppearance(getActivity(), R.style.bold_label);
                            tv5.setId(findId());
                            tv5.setPadding(5, 5, 5, 5);
                            TableRow.LayoutParams params8 = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
                            tv5.setLayoutParams(params8);
                            tv5.setTextSize(14);
                            tv5.setTextColor(JfColors.get("fullscreen_label_color"));
                            TextViewCompat.setTextAppearance(tv5,
                                    R.style.subtitle);
                            tr2.addView(tv5);
                        }
                    } else if (products.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("total")) {
                        if (products.mtvSetting.total.equalsIgnoreCase("1")) {
                            TextView tv5 = new TextView(activity);
                            tv5.setText("TOTAL");
                            tv5.setGravity(Gravity.END);
                            tv5.setTextAppearance(getActivity(), R.style.bold_label);
                            tv5.setId(findId());
                            tv5.setPadding(5, 5, 5, 5);
                            TableRow.LayoutParams params8 = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
                            tv5.setLayoutParams(params8);
                            tv5.setTextSize(14);
                            tv5.setTextColor(JfColors.get("fullscreen_label_color"));
                            TextViewCompat.setTextAppearance(tv5,
                                    R.style.subtitle);
                            tr2.addView(tv5);
                        }
                    }
                }
                tl.removeAllViews();
                tl.addView(tr2);
                View v9 = new View(getActivity());
                LinearLayout.LayoutParams params9 = new LinearLayout.LayoutParams
                        (LinearLayout.LayoutParams.MATCH_PARENT, 2);
                v9.setId(findId());
                v9.setLayoutParams(params9);
                v9.setBackgroundColor( JfColors.get("fsv_hairline_color") );
                // This hairline separates the header row from the first value row.
                tl.addView(v9);
                for (int i = 0; i < products.totalList.size(); i++) {
                    TableRow tr3 = new TableRow(activity);
                    tr2.setLayoutParams(params2);
                    tr3.setPadding(0,10,0,10);
                    tr3.setId(findId());
                    tr3.setBackgroundColor(Color.TRANSPARENT);

                    TextView tv6 = new TextView(activity);
                    // An empty material name gives an empty type cell, which still holds its
                    // column.
                    if (products.totalList.get(i).material_name.isEmpty()) {
                        tv6.setText("");
                    } else {
                        tv6.setText(products.totalList.get(i).material_name);
                    }
                    tv6.setGravity(Gravity.START);
                    tv6.setId(findId());
                    tv6.setPadding(5, 5, 5, 5);
                    TableRow.LayoutParams params11 = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
                    tv6.setLayoutParams(params11);
                    tv6.setTextColor(JfColors.get("fullscreen_value_color"));
                    tr3.addView(tv6);

                    // Group of materials with the same type as this total; falls back to the row index
                    int match_pos = i;
                    // The type of a group is taken from its first entry. Groups whose first entry
                    // is null are skipped, and the first match wins. Without a match, the row
                    // index is used, so groupedMaterialList must hold at least i+1 groups whenever
                    // the other-charges or total columns read it.
                    for (int k = 0; k < products.groupedMaterialList.size(); k++) {
                        if(products.groupedMaterialList.get(k).get(0) != null) {
                            if (products.totalList.get(i).material_type_id.equalsIgnoreCase(products.groupedMaterialList.get(k).get(0).mat_type_id)) {
                                match_pos = k;
                                break;
                            }
                        }
                    }

                    for (int k = 0; k < products.materialPositionArrayList.size(); k++) {
                        if (products.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("pieces")) {
                            if (products.mtvSetting.pieces.equalsIgnoreCase("1")) {
                                TextView tv9 = new TextView(activity);
                                tv9.setId(findId());
                                // A piece count of "0" is shown blank, like an empty value.
                                if (products.totalList.get(i).pieces.isEmpty() || products.totalList.get(i).pieces.equalsIgnoreCase("0")) {
                                    tv9.setText("");
                                } else {
                                    tv9.setText(products.totalList.get(i).pieces);
                                }
                                tv9.setGravity(Gravity.END);
                                tv9.setMaxLines(1);
                                tv9.setPadding(5, 5, 5, 5);
                                TableRow.LayoutParams params14 = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
                                tv9.setLayoutParams(params14);
                                tv9.setTextColor(JfColors.get("fullscreen_value_color"));
                                tr3.addView(tv9);
                            }

                        } else if (products.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("cts")) {
                            if (products.mtvSetting.cts.equalsIgnoreCase("1")) {
                                TextView tv11 = new TextView(activity);
                                tv11.setId(findId());
                                if (products.totalList.get(i).cts.isEmpty()) {
                                    tv11.setText("");
                                } else if(!SingletonClass.getinstance().settings.get("show_cts_for_other_material").equalsIgnoreCase("yes") && !products.totalList.get(i).material_name.equalsIgnoreCase("Diamond")) {
                                    tv11.setText("");
                                } else {
                                    // The number of decimals comes from diamond_cts_decimal_count
                                    // and applies to every material shown here.
                                    tv11.setText(NumberFormatter.decimalFormat(products.totalList.get(i).cts, SingletonClass.getinstance().settings.get("diamond_cts_decimal_count")));
                                }
                                tv11.setGravity(Gravity.END);
                                tv11.setMaxLines(1);
                                tv11.setPadding(5, 5, 5, 5);
                                TableRow.LayoutParams params17 = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
                                tv11.setLayoutParams(params17);
                                tv11.setTextColor(JfColors.get("fullscreen_value_color"));
                                tr3.addView(tv11);
                            }
                        } else if (products.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("weight")) {
                            if (products.mtvSetting.weight.equalsIgnoreCase("1")) {
                                TextView tv13 = new TextView(activity);
                                tv13.setId(findId());
                                if (products.totalList.get(i).weight.isEmpty()) {
                                    tv13.setText("");
                                } else {
                                    tv13.setText(products.totalList.get(i).weight);
                                }
                                tv13.setGravity(Gravity.END);
                                tv13.setMaxLines(1);
                                tv13.setPadding(5, 5, 5, 5);
                                TableRow.LayoutParams params23 = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
                                tv13.setLayoutParams(params23);
                                tv13.setTextColor(JfColors.get("fullscreen_value_color"));
                                tr3.addView(tv13);
                            }
                        } else if (products.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("oc")) {
                            if (products.mtvSetting.other_charges.equalsIgnoreCase("1")) {
                                TextView tv15 = new TextView(activity);
                                tv15.setId(findId());
                                double tot_other_charges = 0;
                                // Other charges are summed over every material in the matched
                                // group, not taken from the total row. Example: 12.4 and 30.3 give
                                // 42.7, shown as 43 after Math.round.
                                for (int y = 0; y < products.groupedMaterialList.get(match_pos).size(); y++) {
                                    tot_other_charges = tot_other_charges + Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(match_pos).get(y).other_charges));
                                }
                                // convertAndFormatMoney receives a whole number here, so fractions
                                // never reach the display.
                                tv15.setText(NumberFormatter.convertAndFormatMoney(Math.round(tot_other_charges)));
                                tv15.setGravity(Gravity.END);
                                tv15.setMaxLines(1);
                                tv15.setPadding(5, 5, 5, 5);
                                TableRow.LayoutParams params26 = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
                                tv15.setLayoutParams(params26);
                                tv15.setTextColor(JfColors.get("fullscreen_value_color"));
                                tr3.addView(tv15);
                            }
                        } else if (products.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("total")) {
                            TextView tv17 = new TextView(activity);
                            tv17.setId(findId());
                            // An empty cart amount means every total is recomputed from the
                            // grouped materials rather than from the cart.
                            if(cart_net_amount.isEmpty()) {
                                double a = 0.0d;
                                double b = 0.0d;
                                for (int m = 0; m < products.groupedMaterialList.get(match_pos).size(); m++) {
                                    // In UpdateCart mode the selected-rate pricing applies to any
                                    // material that carries multiDiamondRates. Outside that mode
                                    // it applies only to rows named diamond.
                                    if(mode != null && mode.equalsIgnoreCase("UpdateCart")) {
                                        if (products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates != null && products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates.size() > 0) {
                                            for (int s = 0; s < products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates.size(); s++) {
                                                // Only the rate whose name equals selectedDiamond,
                                                // ignoring case, is used. If no name matches, or
                                                // nothing is selected, the entry adds nothing to the
                                                // total.
                                                if (products.groupedMaterialList.get(match_pos).get(m).selectedDiamond != null && products.groupedMaterialList.get(match_pos).get(m).selectedDiamond.equalsIgnoreCase(products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates.get(s).name)) {
                                                    double diamond_rate = Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates.get(s).rate));
                                                    // Contribution of one stone entry is carats times
                                                    // the matched rate plus its other charges. Example:
                                                    // 0.50 cts at 40000 plus 250 gives 20250. Carats are
                                                    // parsed without getNumericString, so cts must
                                                    // already be a plain number. Otherwise the exception
                                                    // ends the whole table at the catch below.
                                                    b += Double.parseDouble(products.groupedMaterialList.get(match_pos).get(m).cts) * diamond_rate + Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(match_pos).get(m).other_charges));
                                                }
                                            }
                                        } else {
                                            // In UpdateCart mode, entries without alternative
                                            // rates add their stored amount directly.
                                            b += Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(match_pos).get(m).amount));
                                        }

                                    } else {
                                        if (products.totalList.get(i).material_name.equalsIgnoreCase("diamond")) {
                                            if (products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates != null && products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates.size() > 0) {
                                                for (int s = 0; s < products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates.size(); s++) {
                                                    if (products.groupedMaterialList.get(match_pos).get(m).selectedDiamond != null && products.groupedMaterialList.get(match_pos).get(m).selectedDiamond.equalsIgnoreCase(products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates.get(s).name)) {
                                                        double diamond_rate = Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates.get(s).rate));
                                                        b += Double.parseDouble(products.groupedMaterialList.get(match_pos).get(m).cts) * diamond_rate + Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(match_pos).get(m).other_charges));
                                                    }
                                                }
                                            } else {
                                                // Entries with an empty amount are skipped so they
                                                // add nothing to the sum.
                                                if (!products.groupedMaterialList.get(match_pos).get(m).amount.isEmpty()) {
                                                    b += Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(match_pos).get(m).amount));
                                                }
                                            }
                                        } else {

                                            if (!products.groupedMaterialList.get(match_pos).get(m).amount.isEmpty()) {
                                                b += Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(match_pos).get(m).amount));
                                            }

                                        }
                                    }

                                    // The sum is rounded to whole units before formatting. Because
                                    // this runs inside the loop, a is 0 when the group is empty.
                                    a = Math.round(b);
                                }
                                tv17.setText(NumberFormatter.convertAndFormatMoney(a));
                            } else {
                                // When a cart net amount is supplied, a diamond row starts from
                                // that amount rounded. It keeps that value only if its material
                                // group is empty. Otherwise the loop overwrites it with the
                                // recomputed group sum, as in the branch above.
                                if (products.totalList.get(i).material_name.equalsIgnoreCase("diamond")) {
                                    double a = Math.round(Double.parseDouble(Common.init().getNumericString(cart_net_amount)));
                                    double b = 0.0d;
                                    for (int m = 0; m < products.groupedMaterialList.get(match_pos).size(); m++) {
                                        if(mode != null && mode.equalsIgnoreCase("UpdateCart")) {
                                            if (products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates != null && products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates.size() > 0) {
                                                for (int s = 0; s < products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates.size(); s++) {
                                                    if (products.groupedMaterialList.get(match_pos).get(m).selectedDiamond != null && products.groupedMaterialList.get(match_pos).get(m).selectedDiamond.equalsIgnoreCase(products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates.get(s).name)) {
                                                        double diamond_rate = Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates.get(s).rate));
                                                        b += Double.parseDouble(products.groupedMaterialList.get(match_pos).get(m).cts) * diamond_rate + Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(match_pos).get(m).other_charges));
                                                    }
                                                }
                                            } else {
                                                b += Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(match_pos).get(m).amount));
                                            }

                                        }else  {
                                            if (products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates != null && products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates.size() > 0) {
                                                for (int s = 0; s < products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates.size(); s++) {
                                                    if (products.groupedMaterialList.get(match_pos).get(m).selectedDiamond != null && products.groupedMaterialList.get(match_pos).get(m).selectedDiamond.equalsIgnoreCase(products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates.get(s).name)) {
                                                        double diamond_rate = Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(match_pos).get(m).multiDiamondRates.get(s).rate));
                                                        b += Double.parseDouble(products.groupedMaterialList.get(match_pos).get(m).cts) * diamond_rate + Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(match_pos).get(m).other_charges));
                                                    }
                                                }
                                            } else {
                                                if (!products.groupedMaterialList.get(match_pos).get(m).amount.isEmpty()) {
                                                    b += Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(match_pos).get(m).amount));
                                                }
                                            }
                                        }

                                        // This rounds the running sum on every pass, so after the
                                        // loop a holds the rounded total of the whole group.
                                        // Example: parts 100.4 and 200.3 give 300.7, shown as 301.
                                        a = Math.round(b);
                                    }
                                    tv17.setText(NumberFormatter.convertAndFormatMoney(a));
                                } else {
                                    // For non-diamond rows with a cart amount present, the
                                    // precomputed total from the total row is preferred. Only when
                                    // it is empty is the group amount summed instead.
                                    if (products.totalList.get(i).total.isEmpty()) {
                                        double a = 0.0d;
                                        for (int m = 0; m < products.groupedMaterialList.get(match_pos).size(); m++) {
                                            // Every amount in the group is added here with no
                                            // empty check. Its parsing relies on getNumericString.
                                            a += Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(match_pos).get(m).amount));
                                        }
                                        tv17.setText(NumberFormatter.convertAndFormatMoney(Math.round(a)));
                                    } else {
                                        double a = Math.round(Double.parseDouble(Common.init().getNumericString(products.totalList.get(i).total)));
                                        tv17.setText(NumberFormatter.convertAndFormatMoney(a));
                                    }
                                }
                            }
                            tv17.setGravity(Gravity.END);
                            tv17.setMaxLines(1);
                            // The marquee scrolls only while the view is selected and single-line,
                            // so both settings below are needed for long totals.
                            tv17.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                            tv17.setSelected(true);
                            tv17.setSingleLine(true);
                            tv17.setPadding(5, 5, 5, 5);
                            TableRow.LayoutParams params29 = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
                            tv17.setLayoutParams(params29);
                            tv17.setTextColor(JfColors.get("fullscreen_value_color"));
                            // The total cell is built for every row but attached only when the
                            // total column is enabled. This keeps it aligned with the header,
                            // which uses the same flag.
                            if (products.mtvSetting.total.equalsIgnoreCase("1")) {
                                tr3.addView(tv17);
                            }
                        }
                    }
                    tl.addView(tr3);
                    View v1 = new View(getActivity());
                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams
                            (LinearLayout.LayoutParams.MATCH_PARENT, 2);
                    v1.setId(findId());
                    v1.setLayoutParams(params1);
                    v1.setBackgroundColor(JfColors.get("fsv_hairline_color"));
                    // A hairline is drawn between rows but not after the last one. Example: three
                    // totals get two separators.
                    if (products.totalList.size() - 1 > i) {
                        tl.addView(v1);
                    }
                }
                // The table is attached only after all rows are built, so a failure above never
                // leaves a partial table on screen.
                matDetails.addView(tl);
            }else{
                llMaterial.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the material bottom sheet: one table per material group, with a row of column labels
     * and a row per material. Tapping a diamond row opens a dialog to pick the diamond group or the
     * color and clarity; the pick recalculates that row and redraws the sheet.
     */
    private void showMaterialBottomSheet(Products productTemp, String addPosition, ArrayList<String> diamondRate, ArrayList<String> diamondTotal, String changedRate, String changedAmount, double newgrossWt, double newnetWt, String selectedKaratRateD, double newGoldAmount, double newTotal, String changedSize, double newLabourAmount, String changedKarat) {
        Log.d("RELOAD-" + productId, "reload showMaterialBottomSheet");
        try {
            bsMaterialInfo= LayoutInflater.from(getActivity()).inflate(R.layout.bottomsheet_material_info, materialBottomSheetHolder, false);
            NestedScrollView nsv_material = bsMaterialInfo.findViewById(R.id.nsv_material);
            nsv_material.setBackgroundColor(JfColors.get("fullscreen_bg_color"));
            ViewGroup.LayoutParams layoutParams1 = nsv_material.getLayoutParams();
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            int height = displayMetrics.heightPixels;
            // Leaves 225dp of the screen free above the sheet. For example, a 2000px screen at
            // density 2 gives 2000 - 450 = 1550px for the scroll area.
            layoutParams1.height = height - Common.init().getPixelsInDP(activity, 225);
            nsv_material.setLayoutParams(layoutParams1);

            llMaterialBottomSheet = bsMaterialInfo.findViewById(R.id.llMaterialBottomSheet);
            llMaterialBottomSheet.setBackgroundColor(JfColors.get("fullscreen_bg_color"));
            LinearLayout llheading=(LinearLayout)bsMaterialInfo.findViewById(R.id.llHeading);
            llheading.setBackgroundColor(JfColors.get("fullscreen_tab_color"));
            TextView headingText = (TextView)bsMaterialInfo.findViewById(R.id.heading);
            headingText.setTextColor(JfColors.get("fullscreen_title_color"));
            ImageView ivClose = (ImageView) bsMaterialInfo.findViewById(R.id.ivClose);
            ivClose.setColorFilter(JfColors.get("fullscreen_title_color"));
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close button does nothing until a sheet holder exists.
                    if (!(materialBottomSheetHolder == null)) {
                        materialBottomSheetHolder.dismissSheet();
                    }
                }
            });
            View headingLine=(View)bsMaterialInfo.findViewById(R.id.headingLine);
            headingLine.setBackgroundColor(JfColors.get("fsv_hairline_color"));


            // Both lists are reset on every build, and rows append to them in display order. Index
            // m of a group's rows therefore lines up with materialTotals only when every row
            // before it added exactly one entry.
            materialTotals = new ArrayList<>();
            // changeMaterialList gets one entry per material row, whether or not its columns are
            // visible.
            productTemp.changeMaterialList = new ArrayList<>();
            // Each reload rebuilds the sheet from scratch. Clearing the container and adding the
            // heading and its line back first keeps them on top, with the groups appended after
            // them.
            llMaterialBottomSheet.removeAllViews();
            llMaterialBottomSheet.addView(llheading);
            llMaterialBottomSheet.addView(headingLine);
            // With no grouped materials the sheet shows only the heading. materialTotals and
            // changeMaterialList stay empty.
            if (productTemp.groupedMaterialList == null) return;
            // Running total of the material totals, carried over all groups
            String materialSubTotal = "";
            double sumOfMaterials=0;
            for (int z = 0; z < productTemp.groupedMaterialList.size(); z++) {
                // Each material group gets its own header, followed by a table.
                View featuredHeaderView = getLayoutInflater().inflate(R.layout.featrured_header, null, false);
                featuredHeaderView.setPadding(0,0,0,0);
                featuredHeaderView.setBackgroundColor(JfColors.get("fullscreen_tab_color"));
                TextView catName = featuredHeaderView.findViewById(R.id.mycat_name);
                LinearLayout linearLayout = featuredHeaderView.findViewById(R.id.llheading);
                RelativeLayout.LayoutParams params=  new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Common.init().getPixelsInDP(getActivity(),40));
                params.setMargins(32,0,0,0);
                linearLayout.setLayoutParams(params);
                linearLayout.setGravity(Gravity.START);
                catName.setText(productTemp.Material_name_List.get(z));
                catName.setTextColor(JfColors.get("fullscreen_title_color"));
                catName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                catName.setTextAppearance(getActivity(), R.style.title);
                catName.setAllCaps(true);
                catName.setBackground(null);

                View line = featuredHeaderView.findViewById(R.id.line);
                line.setBackgroundColor(JfColors.get("fsv_hairline_color"));
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) line.getLayoutParams();
                int pixel_1 = Common.init().getPixelsInDP(getActivity(), 1);
                layoutParams.height= pixel_1;
                line.setLayoutParams(layoutParams);
                llMaterialBottomSheet.addView(featuredHeaderView);

                LinearLayout MainLayout = new LinearLayout(getActivity());
                LinearLayout.LayoutParams paramsck = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                MainLayout.setLayoutParams(paramsck);

                LinearLayout labelLayout = new LinearLayout(getActivity());
                LinearLayout.LayoutParams layoutParamsBS = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                labelLayout.setLayoutParams(layoutParamsBS);
                labelLayout.setOrientation(LinearLayout.VERTICAL);
                if (!Common.init().isLandScapeMode(getActivity())) {
                    labelLayout.setPadding(32, 10, 16, 10);
                } else {
                    labelLayout.setPadding(32, 0, 16, 0);
                }
                LinearLayout MainLayoutData = new LinearLayout(getActivity());
                MainLayoutData.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1));

                TableLayout tableLayout = new TableLayout(getActivity());
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                params1.setMargins(0, 0, 0, 20);
                tableLayout.setLayoutParams(params1);
                tableLayout.setBackgroundColor(JfColors.get("fullscreen_bg_color"));

                TableRow tableRowTitle = new TableRow(activity);
                Drawable bottomBorderDrawable = Common.init().createBottomBorderDrawable(getActivity(), JfColors.get("fullscreen_bg_color"), JfColors.get("fsv_hairline_color"), 1);
                tableRowTitle.setBackground(bottomBorderDrawable);


                if (!Common.init().isLandScapeMode(getActivity())) {
                    tableRowTitle.setPadding(0, 10, 0, 10);
                } else {
                    tableRowTitle.setPadding(0, 5, 0, 5);
                }

                // Column labels: the material label goes to the left column, the others to the title row
                for (int k = 0; k < productTemp.materialPositionArrayList.size(); k++) {
                    if (productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("material")) {
                        if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                            TextView labelInfo = new TextView(activity);
                            // Every created view gets an id from findId so the rows and labels can
                            // be told apart.
                            labelInfo.setId(findId());
                            labelInfo.setText(productTemp.materialPositionArrayList.get(k).custom_label);
                            labelInfo.setGravity(Gravity.START);
                            if (!Common.init().isLandScapeMode(getActivity())) {
                                labelInfo.setPadding(15, 15, 15, 15);
                            } else {
                                labelInfo.setPadding(15, 10, 15, 10);
                            }
                            labelInfo.setTextAppearance(getActivity(), R.style.subtitle);
                            labelInfo.setTextSize(14);
                            labelInfo.setMaxLines(1);
                            labelInfo.setEllipsize(TextUtils.TruncateAt.END);
                            labelInfo.setAllCaps(true);
                            labelInfo.setTextColor(JfColors.get("fullscreen_label_color"));
                            labelLayout.addView(labelInfo);
                        }
                    } else if (productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("shape")) {
                        if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                            TextView labelInfo = new TextView(activity);
                            labelInfo.setId(findId());
                            labelInfo.setText(productTemp.materialPositionArrayList.get(k).custom_label);
                            labelInfo.setGravity(Gravity.CENTER);
                            if (!Common.init().isLandScapeMode(getActivity())) {
                                labelInfo.setPadding(15, 15, 15, 15);
                            } else {
                                labelInfo.setPadding(15, 10, 15, 10);
                            }
                            // Value columns take a fifth of width. For example, width 1000 gives
                            // 200px columns. Sieve size takes width / 4, which is 250px. While
                            // width is still 0 the columns get zero width.
                            labelInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, TableRow.LayoutParams.WRAP_CONTENT));
                            labelInfo.setTextAppearance(getActivity(), R.style.subtitle);
                            labelInfo.setTextSize(14);
                            labelInfo.setMaxLines(1);
                            labelInfo.setEllipsize(TextUtils.TruncateAt.END);
                            labelInfo.setAllCaps(true);
                            labelInfo.setTextColor(JfColors.get("fullscreen_label_color"));
                            tableRowTitle.addView(labelInfo);
                        }
                    } else if (productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("color")) {
                        // Color, clarity and setting columns appear only when the group's first
                        // material is a diamond or passes isRmPreciousCzStone. The whole group
                        // follows element 0, so every group must hold at least one material. An
                        // empty group throws here, the catch at the end stops the build, and the
                        // sheet is left partly filled.
                        if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1") && (productTemp.groupedMaterialList.get(z).get(0).type.equalsIgnoreCase("diamond") || Common.init().isRmPreciousCzStone(productTemp.groupedMaterialList.get(z).get(0).type))) {
                            TextView labelInfo = new TextView(activity);
                            labelInfo.setId(findId());
                            labelInfo.setText(productTemp.materialPositionArrayList.get(k).custom_label);
                            labelInfo.setGravity(Gravity.CENTER);
                            if (!Common.init().isLandScapeMode(getActivity())) {
                                labelInfo.setPadding(15, 15, 15, 15);
                            } else {
                                labelInfo.setPadding(15, 10, 15, 10);
                            }
                            labelInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, TableRow.LayoutParams.WRAP_CONTENT));
                            labelInfo.setTextAppearance(getActivity(), R.style.subtitle);
                            labelInfo.setTextSize(14);
                            labelInfo.setMaxLines(1);
                            labelInfo.setEllipsize(TextUtils.TruncateAt.END);
                            labelInfo.setAllCaps(true);
                            labelInfo.setTextColor(JfColors.get("fullscreen_label_color"));
                            tableRowTitle.addView(labelInfo);
                        }
                    } else if (productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("clarity")) {
                        if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1") && (productTemp.groupedMaterialList.get(z).get(0).type.equalsIgnoreCase("diamond") || Common.init().isRmPreciousCzStone(productTemp.groupedMaterialList.get(z).get(0).type))) {
                            TextView labelInfo = new TextView(activity);
                            labelInfo.setId(findId());
                            labelInfo.setText(productTemp.materialPositionArrayList.get(k).custom_label);
                            labelInfo.setGravity(Gravity.CENTER);
                            if (!Common.init().isLandScapeMode(getActivity())) {
                                labelInfo.setPadding(15, 15, 15, 15);
                            } else {
                                labelInfo.setPadding(15, 10, 15, 10);
                            }
                            labelInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, TableRow.LayoutParams.WRAP_CONTENT));
                            labelInfo.setTextAppearance(getActivity(), R.style.subtitle);
                            labelInfo.setTextSize(14);
                            labelInfo.setMaxLines(1);
                            labelInfo.setEllipsize(TextUtils.TruncateAt.END);
                            labelInfo.setAllCaps(true);
                            labelInfo.setTextColor(JfColors.get("fullscreen_label_color"));
                            tableRowTitle.addView(labelInfo);
                        }
                    } else if (productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("setting")) {
                        if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1") && (productTemp.groupedMaterialList.get(z).get(0).type.equalsIgnoreCase("diamond") || Common.init().isRmPreciousCzStone(productTemp.groupedMaterialList.get(z).get(0).type))) {
                            TextView labelInfo = new TextView(activity);
                            labelInfo.setId(findId());
                            labelInfo.setText(productTemp.materialPositionArrayList.get(k).custom_label);
                            labelInfo.setGravity(Gravity.CENTER);
                            if (!Common.init().isLandScapeMode(getActivity())) {
                                labelInfo.setPadding(15, 15, 15, 15);
                            } else {
                                labelInfo.setPadding(15, 10, 15, 10);
                            }
                            labelInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, TableRow.LayoutParams.WRAP_CONTENT));
                            labelInfo.setTextAppearance(getActivity(), R.style.subtitle);
                            labelInfo.setTextSize(14);
                            labelInfo.setMaxLines(1);
                            labelInfo.setEllipsize(TextUtils.TruncateAt.END);
                            labelInfo.setAllCaps(true);
                            labelInfo.setTextColor(JfColors.get("fullscreen_label_color"));
                            tableRowTitle.addView(labelInfo);
                        }
                    } else if (productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("cut")) {
                        if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                            TextView labelInfo = new TextView(activity);
                            labelInfo.setId(findId());
                            labelInfo.setText(productTemp.materialPositionArrayList.get(k).custom_label);
                            labelInfo.setGravity(Gravity.CENTER);
                            if (!Common.init().isLandScapeMode(getActivity())) {
                                labelInfo.setPadding(15, 15, 15, 15);
                            } else {
                                labelInfo.setPadding(15, 10, 15, 10);
                            }
                            labelInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, TableRow.LayoutParams.WRAP_CONTENT));
                            labelInfo.setTextAppearance(getActivity(), R.style.subtitle);
                            labelInfo.setTextSize(14);
                            labelInfo.setMaxLines(1);
                            labelInfo.setEllipsize(TextUtils.TruncateAt.END);
                            labelInfo.setAllCaps(true);
                            labelInfo.setTextColor(JfColors.get("fullscreen_label_color"));
                            tableRowTitle.addView(labelInfo);
                        }
                    } else if (productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("sieve_size")) {
                        if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                            TextView labelInfo = new TextView(activity);
                            labelInfo.setId(findId());
                            labelInfo.setText(productTemp.materialPositionArrayList.get(k).custom_label);
                            labelInfo.setGravity(Gravity.CENTER);
                            if (!Common.init().isLandScapeMode(getActivity())) {
                                labelInfo.setPadding(15, 15, 15, 15);
                            } else {
                                labelInfo.setPadding(15, 10, 15, 10);
                            }
                            labelInfo.setLayoutParams(new TableRow.LayoutParams(width / 4, TableRow.LayoutParams.WRAP_CONTENT));
                            labelInfo.setTextAppearance(getActivity(), R.style.subtitle);
                            labelInfo.setTextSize(14);
                            labelInfo.setMaxLines(1);
                            labelInfo.setEllipsize(TextUtils.TruncateAt.END);
                            labelInfo.setAllCaps(true);
                            labelInfo.setTextColor(JfColors.get("fullscreen_label_color"));
                            tableRowTitle.addView(labelInfo);
                        }
                    } else if (productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("cts")) {
                        if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                            // The carat header shows only when the group holds a single material
                            // type and either the show_cts_for_other_material setting is "yes" or
                            // that type is Diamond. Rows check the same rule per material at the
                            // cts value cell, so a mixed group can get carat cells with no header.
                            ArrayList<String> materialTypeArrayList=new ArrayList<>();
                            int isDiamondCaratsNeededForOtherMaterial=0;
                            for(Products.Material material: productTemp.groupedMaterialList.get(z)){
                                if(!materialTypeArrayList.contains(material.type)){
                                    materialTypeArrayList.add(material.type);
                                }
                            }

                            if(materialTypeArrayList.size()==1) {
                                if (SingletonClass.getinstance().settings.get("show_cts_for_other_material").equalsIgnoreCase("yes") || materialTypeArrayList.get(0).equalsIgnoreCase("Diamond")) {
                                    isDiamondCaratsNeededForOtherMaterial = 1;
                                }
                            }
                            if(isDiamondCaratsNeededForOtherMaterial==1){
                                TextView labelInfo = new TextView(activity);
                                labelInfo.setId(findId());
                                labelInfo.setText(productTemp.materialPositionArrayList.get(k).custom_label);
                                labelInfo.setGravity(Gravity.CENTER);
                                if (!Common.init().isLandScapeMode(getActivity())) {
                                    labelInfo.setPadding(15, 15, 15, 15);
                                } else {
                                    labelInfo.setPadding(15, 10, 15, 10);
                                }
                                labelInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, TableRow.LayoutParams.WRAP_CONTENT));
                                labelInfo.setTextAppearance(getActivity(), R.style.subtitle);
                                labelInfo.setTextSize(14);
                                labelInfo.setMaxLines(1);
                                labelInfo.setEllipsize(TextUtils.TruncateAt.END);
                                labelInfo.setAllCaps(true);
                                labelInfo.setTextColor(JfColors.get("fullscreen_label_color"));
                                tableRowTitle.addView(labelInfo);
                            }
                        }
                    } else if (productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("weight")) {
                        if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                            TextView labelInfo = new TextView(activity);
                            labelInfo.setId(findId());
                            labelInfo.setText(productTemp.materialPositionArrayList.get(k).custom_label);
                            labelInfo.setGravity(Gravity.CENTER);
                            if (!Common.init().isLandScapeMode(getActivity())) {
                                labelInfo.setPadding(15, 15, 15, 15);
                            } else {
                                labelInfo.setPadding(15, 10, 15, 10);
                            }
                            labelInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, TableRow.LayoutParams.WRAP_CONTENT));
                            labelInfo.setTextAppearance(getActivity(), R.style.subtitle);
                            labelInfo.setTextSize(14);
                            labelInfo.setMaxLines(1);
                            labelInfo.setEllipsize(TextUtils.TruncateAt.END);
                            labelInfo.setAllCaps(true);
                            labelInfo.setTextColor(JfColors.get("fullscreen_label_color"));
                            tableRowTitle.addView(labelInfo);
                        }
                    } else if (productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("pieces")) {
                        if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                            TextView labelInfo = new TextView(activity);
                            labelInfo.setId(findId());
                            labelInfo.setText(productTemp.materialPositionArrayList.get(k).custom_label);
                            labelInfo.setGravity(Gravity.CENTER);
                            if (!Common.init().isLandScapeMode(getActivity())) {
                                labelInfo.setPadding(15, 15, 15, 15);
                            } else {
                                labelInfo.setPadding(15, 10, 15, 10);
                            }
                            labelInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, TableRow.LayoutParams.WRAP_CONTENT));
                            labelInfo.setTextAppearance(getActivity(), R.style.subtitle);
                            labelInfo.setTextSize(14);
                            labelInfo.setMaxLines(1);
                            labelInfo.setEllipsize(TextUtils.TruncateAt.END);
                            labelInfo.setAllCaps(true);
                            labelInfo.setTextColor(JfColors.get("fullscreen_label_color"));
                            tableRowTitle.addView(labelInfo);
                        }
                    } else if (productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("rate")) {
                        if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                            TextView labelInfo = new TextView(activity);
                            labelInfo.setId(findId());
                            labelInfo.setText(productTemp.materialPositionArrayList.get(k).custom_label);
                            labelInfo.setGravity(Gravity.CENTER);
                            if (!Common.init().isLandScapeMode(getActivity())) {
                                labelInfo.setPadding(15, 15, 15, 15);
                            } else {
                                labelInfo.setPadding(15, 10, 15, 10);
                            }
                            labelInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, TableRow.LayoutParams.WRAP_CONTENT));
                            labelInfo.setTextAppearance(getActivity(), R.style.subtitle);
                            labelInfo.setTextSize(14);
                            labelInfo.setMaxLines(1);
                            labelInfo.setEllipsize(TextUtils.TruncateAt.END);
                            labelInfo.setAllCaps(true);
                            labelInfo.setTextColor(JfColors.get("fullscreen_label_color"));
                            tableRowTitle.addView(labelInfo);
                        }
                    } else if (productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("subtotal")) {
                        if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                            TextView labelInfo = new TextView(activity);
                            labelInfo.setId(findId());
                            labelInfo.setText(productTemp.materialPositionArrayList.get(k).custom_label);
                            labelInfo.setGravity(Gravity.CENTER);
                            if (!Common.init().isLandScapeMode(getActivity())) {
                                labelInfo.setPadding(15, 15, 15, 15);
                            } else {
                                labelInfo.setPadding(15, 10, 15, 10);
                            }
                            labelInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, TableRow.LayoutParams.WRAP_CONTENT));
                            labelInfo.setTextAppearance(getActivity(), R.style.subtitle);
                            labelInfo.setTextSize(14);
                            labelInfo.setMaxLines(1);
                            labelInfo.setEllipsize(TextUtils.TruncateAt.END);
                            labelInfo.setAllCaps(true);
                            labelInfo.setTextColor(JfColors.get("fullscreen_label_color"));
                            tableRowTitle.addView(labelInfo);
                        }
                    } else if (productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("other_charges")) {
                        if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                            TextView labelInfo = new TextView(activity);
                            labelInfo.setId(findId());
                            labelInfo.setText(productTemp.materialPositionArrayList.get(k).custom_label);
                            labelInfo.setGravity(Gravity.CENTER);
                            if (!Common.init().isLandScapeMode(getActivity())) {
                                labelInfo.setPadding(15, 15, 15, 15);
                            } else {
                                labelInfo.setPadding(15, 10, 15, 10);
                            }
                            labelInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, TableRow.LayoutParams.WRAP_CONTENT));
                            labelInfo.setTextAppearance(getActivity(), R.style.subtitle);
                            labelInfo.setTextSize(14);
                            labelInfo.setMaxLines(1);
                            labelInfo.setEllipsize(TextUtils.TruncateAt.END);
                            labelInfo.setAllCaps(true);
                            labelInfo.setTextColor(JfColors.get("fullscreen_label_color"));
                            tableRowTitle.addView(labelInfo);
                        }
                    } else if (productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("total") && productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                        TextView labelInfo = new TextView(activity);
                        labelInfo.setId(findId());
                        labelInfo.setText(productTemp.materialPositionArrayList.get(k).custom_label);
                        labelInfo.setGravity(Gravity.CENTER);
                        if (!Common.init().isLandScapeMode(getActivity())) {
                            labelInfo.setPadding(15, 15, 15, 15);
                        } else {
                            labelInfo.setPadding(15, 10, 15, 10);
                        }
                        labelInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, TableRow.LayoutParams.WRAP_CONTENT));
                        labelInfo.setTextAppearance(getActivity(), R.style.subtitle);
                        labelInfo.setTextSize(14);
                        labelInfo.setMaxLines(1);
                        labelInfo.setEllipsize(TextUtils.TruncateAt.END);
                        labelInfo.setAllCaps(true);
                        labelInfo.setTextColor(JfColors.get("fullscreen_label_color"));
                        tableRowTitle.addView(labelInfo);
                    }
                }
                tableLayout.addView(tableRowTitle);

                if (productTemp.groupedMaterialList.get(z) != null) {
                    for (int m = 0; m < productTemp.groupedMaterialList.get(z).size(); m++) {
                        Products.Material currentMaterial = productTemp.groupedMaterialList.get(z).get(m);
                        Products.Material change_material_temp = new Products.Material();

                        TableRow tableRow = new TableRow(activity);
                        tableRow.setId(findId());
                        tableRow.setBackground(bottomBorderDrawable);

                        if (!Common.init().isLandScapeMode(getActivity())) {
                            tableRow.setPadding(0, 10, 0, 10);
                        } else {
                            tableRow.setPadding(0, 5, 0, 5);
                        }

                        // Outside isRmPreciousCzStone materials the color starts empty. A diamond
                        // may then fill it from its group, color or selection below.
                        String colorName = !Common.init().isRmPreciousCzStone(productTemp.groupedMaterialList.get(z).get(0).type) ? "" : currentMaterial.color_name;
                        String clarity_name = "";

                        if (currentMaterial.type.equalsIgnoreCase("diamond")) {
                            String diamondType = SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity");
                            // The diamond_group_or_individual_color_clarity setting picks one of
                            // three paths. "diamond_group" takes color and clarity from the chosen
                            // group. "individual_color_clarity" takes them from separate color and
                            // clarity picks. "no_selection" uses the material's own individual
                            // values. Any other value leaves color and clarity as set above.
                            if (!diamondType.equalsIgnoreCase("individual_color_clarity") && !diamondType.equalsIgnoreCase("no_selection")) {
                                if (diamondType.equalsIgnoreCase("diamond_group")) {
                                    // The group's color and clarity apply only when a group list
                                    // exists and a diamond selection is active. Otherwise the
                                    // material's stored names are used, and a literal "null" is
                                    // shown as empty.
                                    if (productTemp.multiDiamondArr != null && productTemp.multiDiamondArr.size() > 0 && hasDiamondSelection) {
                                        for (int y = 0; y < productTemp.multiDiamondArr.size(); y++) {
                                            if (currentMaterial.selectedDiamond != null) {
                                                if (currentMaterial.selectedDiamond.equalsIgnoreCase(productTemp.multiDiamondArr.get(y).group_name)) {
                                                    clarity_name = productTemp.multiDiamondArr.get(y).clarity_name;
                                                    colorName = productTemp.multiDiamondArr.get(y).color_name;
                                                    change_material_temp.exClarity_id = productTemp.multiDiamondArr.get(y).clarity_id;
                                                    change_material_temp.exColor_id = productTemp.multiDiamondArr.get(y).color_id;
                                                }
                                            }
                                        }
                                    } else {
                                        String groupClarityName = currentMaterial.clarity_name;
                                        String groupColorName = currentMaterial.color_name;
                                        change_material_temp.exClarity_id = currentMaterial.clarity_id;
                                        change_material_temp.exColor_id = currentMaterial.color_id;
                                        clarity_name = groupClarityName.equalsIgnoreCase("null") ? "" : groupClarityName;
                                        colorName = groupColorName.equalsIgnoreCase("null") ? "" : groupColorName;
                                    }
                                }
                            } else {
                                if (productTemp.multiDiamondColorArr.size() > 0 && hasDiamondColorSelection) {

                                    for (int k = 0; k < productTemp.multiDiamondColorArr.size(); k++) {
                                        if (currentMaterial.selectedDiamondColor != null) {
                                            if (currentMaterial.selectedDiamondColor.equalsIgnoreCase(productTemp.multiDiamondColorArr.get(k).color_name)) {
                                                colorName = productTemp.multiDiamondColorArr.get(k).color_name;
                                                change_material_temp.exColor_id = productTemp.multiDiamondColorArr.get(k).color_id;
                                            }
                                        }
                                    }
                                } else {
                                    if (diamondType.equalsIgnoreCase("no_selection")) {
                                        String temp = currentMaterial.individual_selected_color;
                                        colorName = temp;
                                        // In no_selection mode selectedDiamond is built as color +
                                        // " " + clarity, finished at the clarity step below. This
                                        // is the same "color clarity" form the dialog's OK button
                                        // writes. It is matched against multiDiamondRates names
                                        // when rates are looked up.
                                        currentMaterial.selectedDiamond = temp + " ";
                                    }
                                    change_material_temp.exColor_id = currentMaterial.color_id;
                                }

                                if (productTemp.multiDiamondClarityArr.size() > 0 && hasDiamondClaritySelection) {
                                    clarity_name = "";
                                    for (int k = 0; k < productTemp.multiDiamondClarityArr.size(); k++) {
                                        if (currentMaterial.selectedDiamondClarity != null) {
                                            if (currentMaterial.selectedDiamondClarity.equalsIgnoreCase(productTemp.multiDiamondClarityArr.get(k).clarity_name)) {
                                                clarity_name = productTemp.multiDiamondClarityArr.get(k).clarity_name;
                                                change_material_temp.exClarity_id = productTemp.multiDiamondClarityArr.get(k).clarity_id;

                                            }
                                        }
                                    }
                                } else {
                                    if (diamondType.equalsIgnoreCase("no_selection")) {
                                        String temp = currentMaterial.individual_selected_clarity;
                                        clarity_name = temp;
                                        currentMaterial.selectedDiamond += temp;
                                    }
                                    change_material_temp.exClarity_id = currentMaterial.clarity_id;

                                }
                            }
                        }
                        // The sieve size is copied only when present and not the literal "null".
                        // The visible sieve column below may overwrite both fields.
                        change_material_temp.seive_size_name = currentMaterial.seive_size_name;
                        if (currentMaterial.seive_size != null && !currentMaterial.seive_size.equals("null")) {
                            change_material_temp.seive_size = currentMaterial.seive_size;
                        }

                        // Height of the value cells; takes the text height of the material column when it is shown vertically
                        int kk = TableRow.LayoutParams.WRAP_CONTENT;
                        for (int k = 0; k < productTemp.materialPositionArrayList.size(); k++) {
                            if (productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("material")){
                                if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                                    TextView materialInfo = new TextView(activity);
                                    materialInfo.setId(findId());
                                    change_material_temp.id = currentMaterial.id;
                                    change_material_temp.material_master_id = currentMaterial.material_master_id;
                                    String materialData;
                                    String materialName = currentMaterial.mat_name;
                                    if (materialName != null && !materialName.isEmpty()) {
                                        // In vertical mode the material cell lists shape, color,
                                        // clarity, cut and pieces on separate lines. Stones show
                                        // only the pieces line.
                                        if(SingletonClass.getinstance().settings.get("show_full_diamond_details_vertically").equalsIgnoreCase("Yes")) {
                                            materialData = materialName + "\n";
                                            String shapeName;
                                            if (currentMaterial.shape_name != null && !currentMaterial.shape_name.isEmpty()) {
                                                shapeName = "Shape: " + currentMaterial.shape_name + "\n";
                                            } else {
                                                shapeName = "";
                                            }
                                            isMultiDiamondProduct();
                                            String selectedColorName;
                                            if(currentMaterial.selectedDiamondColor != null && !currentMaterial.selectedDiamondColor.isEmpty()){
                                                selectedColorName = "Color: " + currentMaterial.selectedDiamondColor + "\n";
                                            }else{
                                                selectedColorName ="";
                                            }
                                            String selectedClarityName;
                                            if(currentMaterial.selectedDiamondClarity != null && !currentMaterial.selectedDiamondClarity.isEmpty()){
                                                selectedClarityName = "Clarity: " + currentMaterial.selectedDiamondClarity + "\n";
                                            }else{
                                                selectedClarityName ="";
                                            }
                                            String cutDetails;
                                            if (currentMaterial.cut_name != null && !currentMaterial.cut_name.isEmpty()) {
                                                cutDetails = "Cut: " + currentMaterial.cut_name + "\n";
                                            } else {
                                                cutDetails = "";
                                            }
                                            String pcsDetails;
                                            if (currentMaterial.pieces != null && !currentMaterial.pieces.isEmpty()) {
                                                pcsDetails = "pcs: " + currentMaterial.pieces;
                                            } else {
                                                pcsDetails = "";
                                            }

                                            if(currentMaterial.type.equalsIgnoreCase("Stone")){
                                                materialData += pcsDetails;
                                            }else{
                                                materialData += (shapeName + selectedColorName + selectedClarityName + cutDetails + pcsDetails );
                                            }
                                        }else {
                                            materialData = materialName;
                                        }
                                        materialInfo.setText(materialData);
                                        change_material_temp.mat_name = currentMaterial.mat_name;

                                    } else {
                                        materialInfo.setText("");
                                    }
                                    materialInfo.setGravity(Gravity.START);
                                    if (!Common.init().isLandScapeMode(getActivity())) {
                                        materialInfo.setPadding(15, 15, 15, 15);
                                    } else {
                                        materialInfo.setPadding(15, 10, 15, 10);
                                    }
                                    materialInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                    materialInfo.setTextColor(JfColors.get("fullscreen_value_color"));
                                    labelLayout.addView(materialInfo);

                                    if(SingletonClass.getinstance().settings.get("show_full_diamond_details_vertically").equalsIgnoreCase("Yes")){
                                        // Measures the text as if wrapped at 200dp. Every later
                                        // cell in this row uses the result as its height.
                                        kk = Common.init().getTextHeight(activity,materialInfo.getText().toString(),Common.init().getPixelsInDP(activity,200));
                                    }

                                }
                            } else if (productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("shape")){
                                if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                                    TextView materialInfo = new TextView(activity);
                                    materialInfo.setId(findId());
                                    if (currentMaterial.shape_name != null && !currentMaterial.shape_name.isEmpty()) {
                                        // An empty addPosition means a first build. Otherwise it
                                        // is the index, within this group, of the row just
                                        // changed, and it must parse as an int within the group's
                                        // size.
                                        if (addPosition.isEmpty()) {
                                            if (!currentMaterial.shape_name.equalsIgnoreCase("null")) {
                                                materialInfo.setText(currentMaterial.shape_name);
                                                change_material_temp.shape_name = currentMaterial.shape_name;
                                                change_material_temp.shape_id = currentMaterial.shape_id;
                                            } else {
                                                materialInfo.setText("");
                                                change_material_temp.shape_name = "";
                                                change_material_temp.shape_id = "";
                                            }
                                        } else {
                                            if (productTemp.groupedMaterialList.get(z).get(0).type.equalsIgnoreCase("diamond") || Common.init().isRmPreciousCzStone(productTemp.groupedMaterialList.get(z).get(0).type)) {
                                                if (!productTemp.groupedMaterialList.get(z).get(Integer.parseInt(addPosition)).shape_name.equals("null")) {
                                                    materialInfo.setText(productTemp.groupedMaterialList.get(z).get(Integer.parseInt(addPosition)).shape_name);
                                                } else {
                                                    materialInfo.setText("");
                                                    change_material_temp.shape_name = productTemp.groupedMaterialList.get(z).get(Integer.parseInt(addPosition)).shape_name;
                                                    change_material_temp.shape_id = productTemp.groupedMaterialList.get(z).get(Integer.parseInt(addPosition)).shape_id;

                                                }

                                            }
                                        }

                                    } else {
                                        materialInfo.setText("");
                                        change_material_temp.shape_name = "";
                                        change_material_temp.shape_id = "";
                                    }
                                    materialInfo.setGravity(Gravity.CENTER);
                                    if (!Common.init().isLandScapeMode(getActivity())) {
                                        materialInfo.setPadding(15, 15, 15, 15);
                                    } else {
                                        materialInfo.setPadding(15, 10, 15, 10);
                                    }
                                    materialInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, kk));
                                    materialInfo.setTextColor(JfColors.get("fullscreen_value_color"));
                                    materialInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                    tableRow.addView(materialInfo);
                                } else {
                                    // When the shape column is hidden, the material's shape is
                                    // still carried into the change record. Cut and sieve size do
                                    // the same.
                                    change_material_temp.shape_name = currentMaterial.shape_name;
                                    change_material_temp.shape_id = currentMaterial.shape_id;
                                }
                            } else if(productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("color")){
                                if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                                    if (productTemp.groupedMaterialList.get(z).get(0).type.equalsIgnoreCase("diamond") || Common.init().isRmPreciousCzStone(productTemp.groupedMaterialList.get(z).get(0).type)) {
                                        TextView materialInfo = new TextView(activity);
                                        materialInfo.setId(findId());
                                        if (colorName != null && !colorName.isEmpty()) {
                                            materialInfo.setText(colorName);
                                        } else {
                                            materialInfo.setText("");
                                        }
                                        materialInfo.setGravity(Gravity.CENTER);
                                        if (!Common.init().isLandScapeMode(getActivity())) {
                                            materialInfo.setPadding(15, 15, 15, 15);
                                        } else {
                                            materialInfo.setPadding(15, 10, 15, 10);
                                        }
                                        materialInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, kk));
                                        materialInfo.setTextColor(JfColors.get("fullscreen_value_color"));
                                        materialInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                        tableRow.addView(materialInfo);
                                    }
                                }
                            }else if(productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("clarity")){
                                if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                                    if (productTemp.groupedMaterialList.get(z).get(0).type.equalsIgnoreCase("diamond") || Common.init().isRmPreciousCzStone(productTemp.groupedMaterialList.get(z).get(0).type)) {
                                        TextView materialInfo = new TextView(activity);
                                        materialInfo.setId(findId());
                                        if (clarity_name != null && !clarity_name.isEmpty()) {
                                            materialInfo.setText(clarity_name);
                                        } else {
                                            materialInfo.setText("");
                                        }
                                        materialInfo.setGravity(Gravity.CENTER);
                                        if (!Common.init().isLandScapeMode(getActivity())) {
                                            materialInfo.setPadding(15, 15, 15, 15);
                                        } else {
                                            materialInfo.setPadding(15, 10, 15, 10);
                                        }
                                        materialInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, kk));
                                        materialInfo.setTextColor(JfColors.get("fullscreen_value_color"));
                                        materialInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                        tableRow.addView(materialInfo);
                                    }
                                }
                            }else if(productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("setting")){
                                if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                                    if (productTemp.groupedMaterialList.get(z).get(0).type.equalsIgnoreCase("diamond") || Common.init().isRmPreciousCzStone(productTemp.groupedMaterialList.get(z).get(0).type)) {
                                        TextView materialInfo = new TextView(activity);
                                        materialInfo.setId(findId());
                                        if (currentMaterial.setting_name.isEmpty() ||
                                                currentMaterial.setting_name.equalsIgnoreCase("0")) {
                                            materialInfo.setText("");
                                        } else {
                                            materialInfo.setText(currentMaterial.setting_name);
                                        }
                                        materialInfo.setGravity(Gravity.CENTER);
                                        if (!Common.init().isLandScapeMode(getActivity())) {
                                            materialInfo.setPadding(15, 15, 15, 15);
                                        } else {
                                            materialInfo.setPadding(15, 10, 15, 10);
                                        }
                                        materialInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, kk));
                                        materialInfo.setTextColor(JfColors.get("fullscreen_value_color"));
                                        materialInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                        tableRow.addView(materialInfo);
                                    }
                                }
                            }else if(productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("cut")){
                                if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                                    TextView materialInfo = new TextView(activity);
                                    materialInfo.setId(findId());
                                    if (currentMaterial.cut_name != null && !currentMaterial.cut_name.isEmpty()) {
                                        if (addPosition.isEmpty()) {
                                            if (!currentMaterial.cut_name.equalsIgnoreCase("null")) {
                                                materialInfo.setText(currentMaterial.cut_name);
                                                change_material_temp.cut_name = currentMaterial.cut_name;
                                                change_material_temp.cut_id = currentMaterial.cut_id;
                                            } else {
                                                materialInfo.setText("");
                                                change_material_temp.cut_name = "";
                                                change_material_temp.cut_id = "";
                                            }
                                        } else {
                                            if (!productTemp.groupedMaterialList.get(z).get(Integer.parseInt(addPosition)).cut_name.equalsIgnoreCase("null")) {

                                                materialInfo.setText(productTemp.groupedMaterialList.get(z).get(Integer.parseInt(addPosition)).cut_name);
                                                change_material_temp.cut_name = productTemp.groupedMaterialList.get(z).get(Integer.parseInt(addPosition)).cut_name;
                                                change_material_temp.cut_id = productTemp.groupedMaterialList.get(z).get(Integer.parseInt(addPosition)).cut_id;
                                            } else {
                                                materialInfo.setText("");
                                                change_material_temp.cut_name = "";
                                                change_material_temp.cut_id = "";
                                            }
                                        }

                                    } else {
                                        materialInfo.setText("");
                                        change_material_temp.cut_name = "";
                                        change_material_temp.cut_id = "";
                                    }
                                    materialInfo.setGravity(Gravity.CENTER);
                                    if (!Common.init().isLandScapeMode(getActivity())) {
                                        materialInfo.setPadding(15, 15, 15, 15);
                                    } else {
                                        materialInfo.setPadding(15, 10, 15, 10);
                                    }
                                    materialInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, kk));
                                    materialInfo.setTextColor(JfColors.get("fullscreen_value_color"));
                                    materialInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                    tableRow.addView(materialInfo);
                                }else{
                                    change_material_temp.cut_name = currentMaterial.cut_name;
                                    change_material_temp.cut_id = currentMaterial.cut_id;
                                }
                            }else if(productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("sieve_size")){
                                if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {

                                    TextView materialInfo = new TextView(activity);
                                    materialInfo.setId(findId());
                                    if (productTemp.groupedMaterialList.get(z) != null) {
                                        if (currentMaterial.seive_size_name != null && !currentMaterial.seive_size_name.equalsIgnoreCase("null")) {
                                            materialInfo.setText(currentMaterial.seive_size);
                                            change_material_temp.seive_size_name = currentMaterial.seive_size_name;
                                            if (!currentMaterial.seive_size.equals("null"))
                                                change_material_temp.seive_size = currentMaterial.seive_size;
                                            else {
                                                change_material_temp.seive_size_name = "";
                                                change_material_temp.seive_size = "";
                                                materialInfo.setText("");
                                            }
                                        } else {
                                            change_material_temp.seive_size_name = "";
                                            change_material_temp.seive_size = "";
                                            materialInfo.setText("");
                                        }
                                    } else {
                                        change_material_temp.seive_size_name = "";
                                        change_material_temp.seive_size = "";
                                        materialInfo.setText("");
                                    }
                                    materialInfo.setGravity(Gravity.CENTER);
                                    if (!Common.init().isLandScapeMode(getActivity())) {
                                        materialInfo.setPadding(15, 15, 15, 15);
                                    } else {
                                        materialInfo.setPadding(15, 10, 15, 10);
                                    }
                                    materialInfo.setLayoutParams(new TableRow.LayoutParams(width / 4, kk));
                                    materialInfo.setTextColor(JfColors.get("fullscreen_value_color"));
                                    materialInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                    tableRow.addView(materialInfo);
                                }else{
                                    change_material_temp.seive_size_name = currentMaterial.seive_size_name;
                                    change_material_temp.seive_size = currentMaterial.seive_size;
                                }
                            }else if(productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("cts")){
                                // The per-row carat rule matches the header rule only for
                                // single-type groups.
                                if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1") && (SingletonClass.getinstance().settings.get("show_cts_for_other_material").equalsIgnoreCase("yes") || currentMaterial.type.equalsIgnoreCase("Diamond"))) {
                                    TextView materialInfo = new TextView(activity);
                                    materialInfo.setId(findId());
                                    materialInfo.setText(NumberFormatter.decimalFormat(currentMaterial.cts, SingletonClass.getinstance().settings.get("diamond_cts_decimal_count")));
                                    change_material_temp.cts = currentMaterial.cts;
                                    materialInfo.setGravity(Gravity.CENTER);
                                    if (!Common.init().isLandScapeMode(getActivity())) {
                                        materialInfo.setPadding(15, 15, 15, 15);
                                    } else {
                                        materialInfo.setPadding(15, 10, 15, 10);
                                    }
                                    materialInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, kk));
                                    materialInfo.setTextColor(JfColors.get("fullscreen_value_color"));
                                    materialInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                    tableRow.addView(materialInfo);
                                }
                            }else if(productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("weight")){
                                if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                                    TextView materialInfo = new TextView(activity);
                                    materialInfo.setId(findId());
                                    materialInfo.setText(NumberFormatter.decimalFormat(currentMaterial.weight, SingletonClass.getinstance().settings.get("material_decimal_count")));
                                    change_material_temp.weight = currentMaterial.weight;
                                    // The weight is carried as-is. The cell shows it formatted to
                                    // material_decimal_count decimals.
                                    change_material_temp.weight = currentMaterial.weight;
                                    materialInfo.setGravity(Gravity.CENTER);
                                    if (!Common.init().isLandScapeMode(getActivity())) {
                                        materialInfo.setPadding(15, 15, 15, 15);
                                    } else {
                                        materialInfo.setPadding(15, 10, 15, 10);
                                    }
                                    materialInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, kk));
                                    materialInfo.setTextColor(JfColors.get("fullscreen_value_color"));
                                    materialInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                    tableRow.addView(materialInfo);
                                }
                            }else if(productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("pieces")){
                                if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                                    TextView materialInfo = new TextView(activity);
                                    materialInfo.setId(findId());
                                    if (currentMaterial.pieces.isEmpty() || currentMaterial.pieces.equalsIgnoreCase("0")) {
                                        materialInfo.setText("");
                                    } else {
                                        materialInfo.setText(currentMaterial.pieces);
                                    }
                                    change_material_temp.pieces = currentMaterial.pieces;
                                    materialInfo.setGravity(Gravity.CENTER);
                                    if (!Common.init().isLandScapeMode(getActivity())) {
                                        materialInfo.setPadding(15, 15, 15, 15);
                                    } else {
                                        materialInfo.setPadding(15, 10, 15, 10);
                                    }
                                    materialInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, kk));
                                    materialInfo.setTextColor(JfColors.get("fullscreen_value_color"));
                                    materialInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                    tableRow.addView(materialInfo);
                                }
                            }else if(productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("rate")){
                                if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                                    TextView materialInfo = new TextView(activity);
                                    materialInfo.setId(findId());

                                    // Stored rates are used only on a first build without supplied
                                    // diamond rates. In UpdateCart mode, a rate whose name matches
                                    // selectedDiamond wins. Otherwise a non-zero stored rate is
                                    // used, then the first listed rate, then 0.
                                    if (diamondRate == null && addPosition.isEmpty()) {
                                        double rateValue;
                                        if (mode != null && mode.equalsIgnoreCase("UpdateCart")) {
                                            double getRateOfAnyActiveDiamond_UpdateCart;
                                            if(currentMaterial.multiDiamondRates != null && currentMaterial.multiDiamondRates.size()>0){
                                                getRateOfAnyActiveDiamond_UpdateCart = 0;
                                                for (int i = 0; i < currentMaterial.multiDiamondRates.size(); i++) {
                                                    if(currentMaterial.selectedDiamond != null && currentMaterial.selectedDiamond.equalsIgnoreCase(currentMaterial.multiDiamondRates.get(i).name)) {
                                                        String TempNetWtDiamond_updateCart = currentMaterial.multiDiamondRates.get(i).rate;
                                                        getRateOfAnyActiveDiamond_UpdateCart = Double.parseDouble(Common.init().getNumericString(TempNetWtDiamond_updateCart));
                                                    }
                                                }
                                            } else if (!currentMaterial.rate.equalsIgnoreCase("0") && !currentMaterial.rate.isEmpty()) {
                                                getRateOfAnyActiveDiamond_UpdateCart = Double.parseDouble(Common.init().getNumericString(currentMaterial.rate));
                                            } else if (currentMaterial.multiDiamondRates == null || currentMaterial.multiDiamondRates.size() <= 0) {
                                                getRateOfAnyActiveDiamond_UpdateCart = 0;
                                            } else {
                                                getRateOfAnyActiveDiamond_UpdateCart = Double.parseDouble(Common.init().getNumericString(currentMaterial.multiDiamondRates.get(0).rate));
                                            }
                                            // Rates are rounded to whole units before formatting.
                                            // For example, 1234.6 becomes 1235.
                                            rateValue = Math.round(getRateOfAnyActiveDiamond_UpdateCart);
                                        }else{
                                            if(!currentMaterial.rate.equalsIgnoreCase("0") && !currentMaterial.rate.isEmpty()) {
                                                rateValue = Math.round(Double.parseDouble(Common.init().getNumericString(currentMaterial.rate)));
                                            }else{
                                                if(currentMaterial.multiDiamondRates == null || currentMaterial.multiDiamondRates.size() <= 0){
                                                    rateValue = Double.parseDouble(Common.init().getNumericString(currentMaterial.rate));
                                                }else{
                                                    rateValue = Math.round(Double.parseDouble(Common.init().getNumericString(currentMaterial.multiDiamondRates.get(0).rate)));
                                                }
                                            }
                                        }
                                        materialInfo.setText(NumberFormatter.convertAndFormatMoney(rateValue));
                                    } else {
                                        if (currentMaterial.type.equalsIgnoreCase("diamond")) {
                                            // The row just changed shows changedRate. Other
                                            // diamond rows take diamondRate at the same index m,
                                            // so that list must cover every row of the group.
                                            if (!addPosition.isEmpty() && m == Integer.parseInt(addPosition)) {
                                                materialInfo.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(changedRate)))));
                                            } else {
                                                if (diamondRate != null && diamondRate.size() > 0) {
                                                    materialInfo.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString((diamondRate.get(m)))))));
                                                } else {
                                                    String DiamondRate="";

                                                    if(currentMaterial.multiDiamondRates != null && currentMaterial.multiDiamondRates.size()>0){
                                                        for(int a = 0; a< currentMaterial.multiDiamondRates.size();a++ ){
                                                            Products.Material.DiamondRates tempDiamondRate = currentMaterial.multiDiamondRates.get(a);
                                                            if(tempDiamondRate.name.equalsIgnoreCase(selectedDiamond)){
                                                                DiamondRate=tempDiamondRate.rate;
                                                            }
                                                        }
                                                    }else{
                                                        DiamondRate=currentMaterial.rate;
                                                    }
                                                    // When no rate name matches, the rate becomes "0" so
                                                    // that parsing does not fail.
                                                    if(DiamondRate.isEmpty()){
                                                        DiamondRate="0";
                                                    }
                                                    materialInfo.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(DiamondRate)))));
                                                }
                                            }
                                        } else {
                                            materialInfo.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(currentMaterial.rate)))));
                                        }
                                    }
                                    materialInfo.setGravity(Gravity.CENTER);
                                    if (!Common.init().isLandScapeMode(getActivity())) {
                                        materialInfo.setPadding(15, 15, 15, 15);
                                    } else {
                                        materialInfo.setPadding(15, 10, 15, 10);
                                    }
                                    materialInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, kk));
                                    materialInfo.setTextColor(JfColors.get("fullscreen_value_color"));
                                    materialInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                    tableRow.addView(materialInfo);
                                }
                            }else if(productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("subtotal")) {
                                if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                                    TextView materialInfo = new TextView(activity);
                                    materialInfo.setId(findId());
                                    // Supplied totals or a changed row take precedence. Stored
                                    // subtotals are the fallback.
                                    if(diamondTotal != null || !addPosition.isEmpty()) {
                                        if (currentMaterial.type.equalsIgnoreCase("diamond")) {
                                            if (!addPosition.isEmpty() && m == Integer.parseInt(addPosition) && !changedAmount.isEmpty()) {
                                                materialInfo.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(changedAmount)))));
                                            } else {
                                                if (diamondTotal != null && diamondTotal.size() > 0) {
                                                    materialInfo.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(diamondTotal.get(m))))));
                                                }else{
                                                    materialInfo.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(currentMaterial.subtotal)))));
                                                }
                                            }
                                        } else {
                                            materialInfo.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(currentMaterial.subtotal)))));
                                        }
                                    }else{
                                        if(mode != null && mode.equalsIgnoreCase("UpdateCart")){
                                            double subTotal_updateCart;
                                            if(currentMaterial.multiDiamondRates != null && currentMaterial.multiDiamondRates.size()>0){
                                                subTotal_updateCart = 0;
                                                for (int i = 0; i < currentMaterial.multiDiamondRates.size(); i++) {
                                                    if(currentMaterial.selectedDiamond != null && currentMaterial.selectedDiamond.equalsIgnoreCase(currentMaterial.multiDiamondRates.get(i).name)) {
                                                        String TempNetWtDiamond_updateCart = currentMaterial.multiDiamondRates.get(i).rate;
                                                        // The subtotal is the matched rate times carats. For
                                                        // example, 50000 × 0.25 = 12500.
                                                        subTotal_updateCart = Double.parseDouble(Common.init().getNumericString(TempNetWtDiamond_updateCart))*Double.parseDouble(currentMaterial.cts);
                                                    }
                                                }
                                            } else {
                                                subTotal_updateCart = Double.parseDouble(Common.init().getNumericString(currentMaterial.subtotal));
                                            }
                                            materialInfo.setText(NumberFormatter.convertAndFormatMoney(Math.round(subTotal_updateCart)));
                                        }else{
                                            materialInfo.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(currentMaterial.subtotal)))));
                                        }
                                    }
                                    materialInfo.setGravity(Gravity.CENTER);
                                    if (!Common.init().isLandScapeMode(getActivity())) {
                                        materialInfo.setPadding(15, 15, 15, 15);
                                    } else {
                                        materialInfo.setPadding(15, 10, 15, 10);
                                    }
                                    materialInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, kk));
                                    materialInfo.setTextColor(JfColors.get("fullscreen_value_color"));
                                    materialInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                    tableRow.addView(materialInfo);
                                }
                            }else if(productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("other_charges")){
                                if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                                    TextView materialInfo = new TextView(activity);
                                    materialInfo.setId(findId());
                                    materialInfo.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(currentMaterial.other_charges)))));
                                    materialInfo.setGravity(Gravity.CENTER);
                                    if (!Common.init().isLandScapeMode(getActivity())) {
                                        materialInfo.setPadding(15, 15, 15, 15);
                                    } else {
                                        materialInfo.setPadding(15, 10, 15, 10);
                                    }
                                    materialInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, kk));
                                    materialInfo.setTextColor(JfColors.get("fullscreen_value_color"));
                                    materialInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                    tableRow.addView(materialInfo);
                                }
                            }else if(productTemp.materialPositionArrayList.get(k).short_code.equalsIgnoreCase("total")){
                                if (productTemp.materialPositionArrayList.get(k).visible.equalsIgnoreCase("1")) {
                                    TextView materialInfo = new TextView(activity);
                                    materialInfo.setId(findId());
                                    if(diamondTotal != null || !addPosition.isEmpty()) {
                                        if (currentMaterial.type.equalsIgnoreCase("diamond")) {
                                            if (!addPosition.isEmpty() && m == Integer.parseInt(addPosition) && !changedAmount.isEmpty()) {
                                                double tempTot=Math.round(Double.parseDouble(Common.init().getNumericString(changedAmount)));
                                                materialInfo.setText(NumberFormatter.convertAndFormatMoney(tempTot));
                                                // sumOfMaterials adds up only the diamond totals in
                                                // this branch. Non-diamond rows add to
                                                // materialTotals but not to the running sum.
                                                sumOfMaterials += tempTot;
                                                materialSubTotal=""+sumOfMaterials;
                                                materialTotals.add(tempTot);
                                            } else {
                                                // This check reads diamondRate.size() but indexes
                                                // diamondTotal at m. Both lists must be present and
                                                // cover the row.
                                                if (diamondTotal != null && diamondRate.size() > 0) {
                                                    double tempTot=Math.round(Double.parseDouble(Common.init().getNumericString(diamondTotal.get(m))));
                                                    materialInfo.setText(NumberFormatter.convertAndFormatMoney(tempTot));
                                                    sumOfMaterials += tempTot;
                                                    materialSubTotal=""+sumOfMaterials;
                                                    materialTotals.add(tempTot);
                                                }else{
                                                    double tempTot = Math.round(Double.parseDouble(Common.init().getNumericString(currentMaterial.amount.isEmpty()?"0":currentMaterial.amount)));
                                                    materialInfo.setText(NumberFormatter.convertAndFormatMoney(tempTot));
                                                    sumOfMaterials += tempTot;
                                                    materialSubTotal=""+sumOfMaterials;
                                                    materialTotals.add(tempTot);
                                                }
                                            }
                                        } else {
                                            double tempTot = Math.round(Double.parseDouble(Common.init().getNumericString(currentMaterial.amount)));
                                            materialInfo.setText(NumberFormatter.convertAndFormatMoney(tempTot));
                                            materialTotals.add(tempTot);
                                        }
                                    }else{
                                        if(mode != null && mode.equalsIgnoreCase("UpdateCart")){
                                            double total_updateCart = 0;
                                            if(currentMaterial.multiDiamondRates != null && currentMaterial.multiDiamondRates.size()>0){
                                                for (int i = 0; i < currentMaterial.multiDiamondRates.size(); i++) {
                                                    if(currentMaterial.selectedDiamond != null && currentMaterial.selectedDiamond.equalsIgnoreCase(currentMaterial.multiDiamondRates.get(i).name)) {
                                                        String TempNetWtDiamond_updateCart = currentMaterial.multiDiamondRates.get(i).rate;
                                                        double updateCart = Double.parseDouble(Common.init().getNumericString(TempNetWtDiamond_updateCart));
                                                        double cts = Double.parseDouble(currentMaterial.cts);
                                                        // The total is carats × matched rate + other
                                                        // charges. For example, 0.25 × 50000 + 300 = 12800.
                                                        total_updateCart = cts*updateCart + Double.parseDouble(Common.init().getNumericString(currentMaterial.other_charges));
                                                    }
                                                }
                                            }else if(currentMaterial.total.equalsIgnoreCase("0")){
                                                if(currentMaterial.multiDiamondRates != null && currentMaterial.multiDiamondRates.size()>0){
                                                    String TempNetWtDiamond_updateCart = currentMaterial.multiDiamondRates.get(0).rate;
                                                    double rate = Double.parseDouble(Common.init().getNumericString(TempNetWtDiamond_updateCart));
                                                    double cts = Double.parseDouble(currentMaterial.cts);
                                                    double other_charges = Double.parseDouble(Common.init().getNumericString(currentMaterial.other_charges));
                                                    total_updateCart = cts* rate + other_charges;
                                                }
                                            }else{
                                                total_updateCart = Double.parseDouble(Common.init().getNumericString(currentMaterial.total));
                                                // In UpdateCart mode only rows with a stored
                                                // non-zero total add to the running sum. Totals
                                                // rebuilt from rates are shown and listed but not
                                                // summed.
                                                sumOfMaterials+=total_updateCart;
                                                materialSubTotal=""+sumOfMaterials;
                                            }
                                            total_updateCart = Math.round(total_updateCart);
                                            materialInfo.setText(NumberFormatter.convertAndFormatMoney(total_updateCart));
                                            materialTotals.add(total_updateCart);
                                        }else{
                                            if(currentMaterial.type.equalsIgnoreCase("diamond")){
                                                // A stored total of "0" is rebuilt from the first
                                                // listed rate. If no rates exist, the cell stays
                                                // blank and no total is recorded.
                                                if(currentMaterial.total.equalsIgnoreCase("0")){
                                                    if(currentMaterial.multiDiamondRates != null && currentMaterial.multiDiamondRates.size()>0){
                                                        String TempNetWtDiamond_updateCart = currentMaterial.multiDiamondRates.get(0).rate;
                                                        double rate = Double.parseDouble(Common.init().getNumericString(TempNetWtDiamond_updateCart));
                                                        double cts = Double.parseDouble(currentMaterial.cts);
                                                        double other_charges = Double.parseDouble(Common.init().getNumericString(currentMaterial.other_charges));
                                                        double finalTotal = Math.round(cts * rate + other_charges);
                                                        materialInfo.setText(NumberFormatter.convertAndFormatMoney(finalTotal));
                                                        materialTotals.add(finalTotal);
                                                    }
                                                }else{
                                                    double finalTotal=Math.round(Double.parseDouble(Common.init().getNumericString(currentMaterial.amount)));
                                                    materialInfo.setText(NumberFormatter.convertAndFormatMoney(finalTotal));
                                                    materialTotals.add(finalTotal);
                                                }
                                            }else{
                                                double finalTotal=Math.round(Double.parseDouble(Common.init().getNumericString(currentMaterial.amount)));
                                                materialInfo.setText(NumberFormatter.convertAndFormatMoney(finalTotal));
                                                materialTotals.add(finalTotal);
                                            }
                                        }
                                    }

                                    materialInfo.setGravity(Gravity.CENTER);
                                    if (!Common.init().isLandScapeMode(getActivity())) {
                                        materialInfo.setPadding(15, 15, 15, 15);
                                    } else {
                                        materialInfo.setPadding(15, 10, 15, 10);
                                    }
                                    materialInfo.setLayoutParams(new TableRow.LayoutParams(width / 5, kk));
                                    materialInfo.setTextColor(JfColors.get("fullscreen_value_color"));
                                    materialInfo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                    tableRow.addView(materialInfo);
                                }
                            }
                            // Makes sure the change record carries carats even when the carat
                            // column is hidden.
                            if (change_material_temp.cts == null) {
                                change_material_temp.cts = currentMaterial.cts;
                            }
                        }
                        if (currentMaterial.pieces != null) {
                            change_material_temp.pieces = currentMaterial.pieces;
                        }
                        productTemp.changeMaterialList.add(change_material_temp);
                        // Runs after every row with the running sum so far. The last row's call
                        // sets the value finally shown.
                        showMaterialTotal(productTemp, "" + materialSubTotal);
                        // The tag holds "<row> <group>" for the click handler
                        tableRow.setTag(m + " " + z);
                        // Only diamond rows open the selection dialog.
                        if (productTemp.groupedMaterialList.get(z) != null && productTemp.groupedMaterialList.get(z).size() >= 1 && currentMaterial.type.equalsIgnoreCase("diamond")) {
                            tableRow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    isMultiDiamondProduct();
                                    int rowPosition = Integer.parseInt(v.getTag().toString().split(" ")[0]);
                                    int groupPosition = Integer.parseInt(v.getTag().toString().split(" ")[1]);
                                    if (productTemp.groupedMaterialList.get(groupPosition).get(rowPosition).type.equalsIgnoreCase("diamond")) {
                                        ArrayList<String> diamondGroupList = productTemp.multiDiamond;
                                        ArrayList<String> multiDiamondColor = productTemp.multiDiamondColor;
                                        ArrayList<String> multiDiamondClarity = productTemp.multiDiamondClarity;
                                        isMultiDiamondProduct();
                                        // The dialog opens only if at least one of the group,
                                        // color or clarity lists has entries.
                                        if (diamondGroupList != null && diamondGroupList.size() > 0
                                                || multiDiamondColor != null && multiDiamondColor.size() > 0
                                                || multiDiamondClarity != null && multiDiamondClarity.size() > 0) {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                            View dialogView = getActivity().getLayoutInflater().inflate(R.layout.alert_select_diamond, null);
                                            builder.setView(dialogView);
                                            TextView dialogTitle = (TextView) dialogView.findViewById(R.id.textView2);
                                            dialogTitle.setTextColor(JfColors.get("btn_primary_foreground_color"));
                                            dialogTitle.setBackgroundColor(JfColors.get("btn_primary_color"));
                                            Button btnOkay = (Button) dialogView.findViewById(R.id.btnOkay);
                                            btnOkay.setBackgroundColor(JfColors.get("btn_primary_color"));
                                            btnOkay.setTextColor(JfColors.get("btn_primary_foreground_color"));
                                            LinearLayout llDiamondGroup = (LinearLayout) dialogView.findViewById(R.id.llDiamond);
                                            LinearLayout llColor = (LinearLayout) dialogView.findViewById(R.id.llDiamondColor);
                                            LinearLayout llClarity = (LinearLayout) dialogView.findViewById(R.id.llDiamondClarity);
                                            Spinner layDiamond = (Spinner) dialogView.findViewById(R.id.layDiamond);
                                            Spinner layDiamondColor = (Spinner) dialogView.findViewById(R.id.layDiamondColor);
                                            Spinner layDiamondClarity = (Spinner) dialogView.findViewById(R.id.layDiamondClarity);
                                            String diamondType = SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity");
                                            // The group spinner is shown for "diamond_group". The
                                            // color and clarity spinners are shown for the
                                            // individual and no_selection modes. Any other value
                                            // shows the layout's default visibility.
                                            if (!diamondType.equalsIgnoreCase("individual_color_clarity") && !SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("no_selection")) {
                                                if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("diamond_group")) {
                                                    llDiamondGroup.setVisibility(View.VISIBLE);
                                                    llColor.setVisibility(View.GONE);
                                                    llClarity.setVisibility(View.GONE);
                                                    ArrayAdapter adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, diamondGroupList);
                                                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                    layDiamond.setAdapter(adapter);
                                                    // The spinner starts at the fragment-wide last pick,
                                                    // not at a per-material one.
                                                    layDiamond.setSelection(indexDiamondPosi);
                                                }
                                            } else {
                                                llDiamondGroup.setVisibility(View.GONE);
                                                llColor.setVisibility(View.VISIBLE);
                                                llClarity.setVisibility(View.VISIBLE);
                                                ArrayAdapter colorAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, multiDiamondColor);
                                                colorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                layDiamondColor.setAdapter(colorAdapter);
                                                layDiamondColor.setSelection(productTemp.groupedMaterialList.get(groupPosition).get(rowPosition).selectedDiamondColorPosi);
                                                ArrayAdapter clarityAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, multiDiamondClarity);
                                                clarityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                                layDiamondClarity.setAdapter(clarityAdapter);
                                                layDiamondClarity.setSelection(productTemp.groupedMaterialList.get(groupPosition).get(rowPosition).selectedDiamondClarityPosi);
                                            }
                                            AlertDialog alertDialog = builder.create();
                                            alertDialog.show();
                                            layDiamond.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                @Override
                                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                                    // Spinner listeners can also fire for the initial
                                                    // selection, and each call rebuilds the sheet.
                                                    SubProductFragment.this.indexDiamondPosi = position;
                                                    SubProductFragment.this.selectedDiamond = diamondGroupList.get(position);
                                                    Products.Material selectedMaterial = productTemp.groupedMaterialList.get(groupPosition).get(rowPosition);
                                                    selectedMaterial.selectedDiamond = SubProductFragment.this.selectedDiamond;
                                                    double cts = Double.parseDouble(Common.init().getNumericString(selectedMaterial.cts));
                                                    double diamondRateValue = 0;
                                                    double diamondSubTotal = 0;
                                                    double diamondTotalValue = 0;
                                                    String diamondAmount = "";
                                                    if (selectedMaterial.multiDiamondRates != null) {
                                                        for (int r = 0; r < selectedMaterial.multiDiamondRates.size(); r++) {
                                                            if (SubProductFragment.this.selectedDiamond.equalsIgnoreCase(selectedMaterial.multiDiamondRates.get(r).name)) {
                                                                diamondRateValue = Double.parseDouble(Common.init().getNumericString(selectedMaterial.multiDiamondRates.get(r).rate));
                                                                diamondSubTotal = cts * diamondRateValue;
                                                                // The total starts from 0, subtracts the old amount,
                                                                // then adds the new subtotal and other charges. For
                                                                // example, 0 - 10000 + 12500 + 300 = 2800.
                                                                diamondTotalValue = diamondTotalValue - Double.parseDouble(Common.init().getNumericString(selectedMaterial.amount)) + diamondSubTotal
                                                                        + Double.parseDouble(Common.init().getNumericString(selectedMaterial.other_charges));
                                                                diamondAmount = NumberFormatter.decimalFormat(String.valueOf(diamondSubTotal), SingletonClass.getinstance().settings.get("material_decimal_count"));
                                                            }
                                                        }
                                                    }
                                                    // Inserts at rowPosition and shifts later entries
                                                    // instead of replacing one. materialTotals must
                                                    // already hold at least rowPosition entries, or this
                                                    // throws.
                                                    materialTotals.add(rowPosition, diamondTotalValue);
                                                    double sumOfTotals = 0;
                                                    for (int t = 0; t < materialTotals.size(); t++) {
                                                        sumOfTotals += materialTotals.get(t);
                                                    }
                                                    selectedMaterial.rate = "" + diamondRateValue;
                                                    selectedMaterial.subtotal = "" + diamondSubTotal;
                                                    selectedMaterial.amount = "" + diamondAmount;
                                                    showMaterialTotal(productTemp, NumberFormatter.decimalFormat(String.valueOf(sumOfTotals), SingletonClass.getinstance().settings.get("material_decimal_count")));
                                                    // Rebuilds the sheet with this row as addPosition,
                                                    // so the row shows the new rate and amount.
                                                    showMaterialBottomSheet(productTemp, "" + rowPosition, diamondRate, diamondTotal, "" + diamondRateValue, diamondAmount, newgrossWt, newnetWt, "" + selectedKaratRateD, newGoldAmount, newTotal, changedSize, newLabourAmount, changedKarat);
                                                }

                                                @Override
                                                public void onNothingSelected(AdapterView<?> parent) {}
                                            });
                                            // The color listener is attached but does nothing when
                                            // a selection is made.
                                            if (SingletonClass.getinstance().settings.get("pick_diamond_rate_from_db_in_online").equalsIgnoreCase("yes")) {
                                                layDiamondColor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                    @Override
                                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {}

                                                    @Override
                                                    public void onNothingSelected(AdapterView<?> parent) {}
                                                });
                                            }
                                            btnOkay.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    Products.Material selectedMaterial = productTemp.groupedMaterialList.get(groupPosition).get(rowPosition);
                                                    SubProductFragment.this.indexDiamondColorPosi = layDiamondColor.getSelectedItemPosition();
                                                    ArrayList<String> selection_diamond_color_list = selectedMaterial.selection_diamond_color_list;
                                                    // The spinner position is used as an index into the
                                                    // material's selection lists and catalogues. The
                                                    // adapters are built from multiDiamondColor and
                                                    // multiDiamondClarity, so the order of those lists
                                                    // must match.
                                                    SubProductFragment.this.selectedDiamondColor = selection_diamond_color_list.get(SubProductFragment.this.indexDiamondColorPosi);
                                                    SubProductFragment.this.indexDiamondClarityPosi = layDiamondClarity.getSelectedItemPosition();
                                                    ArrayList<String> selection_diamond_clarity_list = selectedMaterial.selection_diamond_clarity_list;
                                                    SubProductFragment.this.selectedDiamondClarity = selection_diamond_clarity_list.get(SubProductFragment.this.indexDiamondClarityPosi);
                                                    // Builds the "color clarity" key that is matched
                                                    // against multiDiamondRates names below.
                                                    SubProductFragment.this.selectedDiamond = SubProductFragment.this.selectedDiamondColor + " " + SubProductFragment.this.selectedDiamondClarity;
                                                    selectedMaterial.selectedDiamond = SubProductFragment.this.selectedDiamond;
                                                    selectedMaterial.selectedDiamondColor = SubProductFragment.this.selectedDiamondColor;
                                                    selectedMaterial.selectedDiamondColorPosi = SubProductFragment.this.indexDiamondColorPosi;
                                                    selectedMaterial.color_id = ((Products.Diamond) selectedMaterial.selection_diamond_color_catalogue.get(SubProductFragment.this.indexDiamondColorPosi)).color_id;
                                                    selectedMaterial.color_name = SubProductFragment.this.selectedDiamondColor;
                                                    selectedMaterial.selectedDiamondClarity = SubProductFragment.this.selectedDiamondClarity;
                                                    selectedMaterial.selectedDiamondClarityPosi = SubProductFragment.this.indexDiamondClarityPosi;
                                                    selectedMaterial.clarity_id = ((Products.Diamond) selectedMaterial.selection_diamond_clarity_catalogue.get(SubProductFragment.this.indexDiamondClarityPosi)).clarity_id;
                                                    selectedMaterial.clarity_name = SubProductFragment.this.selectedDiamondClarity;
                                                    double weight = Double.parseDouble(Common.init().getNumericString(selectedMaterial.weight));
                                                    double cts = Double.parseDouble(Common.init().getNumericString(selectedMaterial.cts));
                                                    ArrayList<Products.Material.DiamondRates> multiDiamondRates = selectedMaterial.multiDiamondRates;
                                                    double diamondRateValue = 0;
                                                    double diamondSubTotal = 0;
                                                    double diamondTotalValue = 0;
                                                    String diamondAmount = "";
                                                    if (multiDiamondRates != null) {
                                                        for (int r = 0; r < selectedMaterial.multiDiamondRates.size(); r++) {
                                                            if (SubProductFragment.this.selectedDiamond.equalsIgnoreCase(selectedMaterial.multiDiamondRates.get(r).name)) {
                                                                diamondRateValue = Double.parseDouble(Common.init().getNumericString(selectedMaterial.multiDiamondRates.get(r).rate));
                                                                diamondSubTotal = cts * diamondRateValue;
                                                                // An empty amount or empty other charges counts as
                                                                // 0, so parsing does not fail.
                                                                String previousAmount = selectedMaterial.amount.isEmpty() ? "0" : selectedMaterial.amount;
                                                                double withoutCharges = diamondTotalValue - Double.parseDouble(Common.init().getNumericString(previousAmount)) + diamondSubTotal;
                                                                String otherCharges = selectedMaterial.other_charges.isEmpty() ? "0" : selectedMaterial.other_charges;
                                                                diamondTotalValue = withoutCharges + Double.parseDouble(Common.init().getNumericString(otherCharges));
                                                                diamondAmount = NumberFormatter.decimalFormat(String.valueOf(diamondSubTotal), SingletonClass.getinstance().settings.get("material_decimal_count"));
                                                            }
                                                        }
                                                    }
                                                    materialTotals.add(rowPosition, diamondTotalValue);
                                                    selectedMaterial.rate = "" + diamondRateValue;
                                                    selectedMaterial.subtotal = "" + diamondSubTotal;
                                                    selectedMaterial.amount = "" + diamondAmount;
                                                    showMaterialTotal(productTemp, "");
                                                    // The rebuild receives the material's weight in the
                                                    // net weight position and the stored total as the
                                                    // changed amount.
                                                    showMaterialBottomSheet(productTemp, "" + rowPosition, diamondRate, diamondTotal, selectedMaterial.rate, selectedMaterial.total, newgrossWt, weight, "" + selectedKaratRateD, newGoldAmount, newTotal, changedSize, newLabourAmount, changedKarat);
                                                    // Recalculates the product cost with the newly
                                                    // chosen diamond rate.
                                                    reCalculateTotalCost(productTemp, newgrossWt, newnetWt, "" + selectedKaratRateD, newGoldAmount, newTotal, changedSize, newLabourAmount, changedKarat);
                                                    alertDialog.dismiss();
                                                    // bsMaterialInfo was replaced during the rebuild, so
                                                    // the sheet is closed and reopened to show the new
                                                    // view.
                                                    if (materialBottomSheetHolder != null) {
                                                        materialBottomSheetHolder.dismissSheet();
                                                        materialBottomSheetHolder.showWithSheetView(bsMaterialInfo);
                                                    }
                                                }
                                            });
                                        }
                                    }
                                }
                            });
                        }
                        tableLayout.addView(tableRow);
                    }
                }
                // The material labels stay fixed on the left while the value table scrolls
                // sideways.
                HorizontalScrollView dataHorizontalView = new HorizontalScrollView(getActivity());
                dataHorizontalView.addView(tableLayout);
                MainLayoutData.addView(dataHorizontalView);
                MainLayout.addView(labelLayout);
                MainLayout.addView(MainLayoutData);

                llMaterialBottomSheet.addView(MainLayout);

                // Match each label height to the height of its table row once laid out
                if(SingletonClass.getinstance().settings.get("show_full_diamond_details_vertically").equalsIgnoreCase("No")) {
                    tableLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            for (int c = 0; c < tableLayout.getChildCount(); c++) {
                                if (tableLayout.getChildAt(c) != null && labelLayout.getChildAt(c) != null) {
                                    int height = tableLayout.getChildAt(c).getHeight();
                                    Logger.d("bs_gl", "c: " + c + " height: " + height);
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) labelLayout.getChildAt(c).getLayoutParams();
                                    layoutParams.height = height;
                                    labelLayout.getChildAt(c).setLayoutParams(layoutParams);
                                }
                            }

                            // Removing the listener makes the height sync run once, after the
                            // first layout.
                            tableLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Any parse or index failure ends the build here, and the sheet keeps whatever was
            // added so far.
            e.printStackTrace();
        }
    }

    /**
     * Shows a single-choice list for one option group. The tag selects the title and later tells
     * OnCatalogueValueChange which field to update. indexNumb is the row to pre-select. tvText and
     * customCataloguePosi matter only for custom catalogue and "cc" tags.
     */
    private void showBottomSheetDialog(String tag, ArrayList<String> list, int indexNumb, TextView tvText, int customCataloguePosi) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        if (tag.equalsIgnoreCase("grosswt")){
            tvTitle.setText("Select Gross weight");
        } else if (tag.equalsIgnoreCase("diamond")){
            tvTitle.setText("Select Diamond Group");
        } else if (tag.equalsIgnoreCase("diamond_color")){
            tvTitle.setText("Select Diamond Color");
        } else if (tag.equalsIgnoreCase("diamond_clarity")){
            tvTitle.setText("Select Diamond Clarity");
        } else if (tag.equalsIgnoreCase("piece")){
            tvTitle.setText("Select Piece");
        } else if (tag.equalsIgnoreCase("karat")){
            tvTitle.setText("Select Karat");
        } else if (tag.equalsIgnoreCase("selectedSize")){
            tvTitle.setText("Select Size");
        } else if (tag.equalsIgnoreCase("Tone")){
            tvTitle.setText("Select tone");
        }else if (tag.equalsIgnoreCase("certificate")){
            tvTitle.setText("Select Certificate");
        }else if (tag.equalsIgnoreCase("hallmark")){
            tvTitle.setText("Select Hallmark");
        }
        else {
            // Any tag not listed here is shown as the title as-is. This is how custom catalogue
            // groups get their heading.
            tvTitle.setText(tag);
        }
        tvTitle.setTextColor(JfColors.get("highlight_color"));

        RecyclerView recList = view.findViewById(R.id.recyclerView);
        recList.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recList.setLayoutManager(mLayoutManager);

        ItemOptionsAdapter ca = new ItemOptionsAdapter(list, indexNumb, new ItemOptionsAdapter.ItemListener() {
            @Override
            public void onItemClick(String cName, int num) {
                if (SingletonClass.getinstance().settings.get("pick_diamond_rate_from_db_in_online").equalsIgnoreCase("yes")) {
                    OnCatalogueValueChange(tag, num, customCataloguePosi, list, tvText);
                } else {
                    OnCatalogueValueChange(tag, num, customCataloguePosi, list, tvText);
                }
                mBottomSheetDialog.dismiss();
            }
        });
        recList.setAdapter(ca);

        ImageView ivClose = view.findViewById(R.id.ivClose);
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });


        mBottomSheetDialog = new BottomSheetDialog(getActivity());
        mBottomSheetDialog.setContentView(view);
        // view.getParent() is only the sheet container after setContentView has run, so this call
        // must follow it.
        mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        mDialogBehavior.setHideable(false);
        if (Common.init().isLandScapeMode(getActivity())) {
            // In landscape the sheet first opens 600 px tall, so the list is not cut to the
            // default peek height.
            mDialogBehavior.setPeekHeight(600);
        }
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        mBottomSheetDialog.show();
        // The listener resets the field to null. Code using mBottomSheetDialog must not assume it
        // is still set after dismissal.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });

    }

    // Applies the option picked for the given tag, refreshes the product details and the available quantity.
    void OnCatalogueValueChange(String tag, int num, int customCataloguePosi, ArrayList<String> list, TextView tvText){

        // Any pick made here means the values no longer come from a cart entry.
        isFromCart = false;
        if (tag.equalsIgnoreCase("grosswt")) {
            indexGrossPosi = num;
            selectedGross = product.multiGross.get(num);
            tvSelectedGrossWt.setText(selectedGross);
            // With one option or none there is nothing to switch to, so the selector icon is
            // hidden.
            if (product.multiGross.size() <= 1){
                iv_gross.setVisibility(View.GONE);
            }
            // Until a size is picked, the product's default size id is passed in place of "0".
            if (selectedSize.equals("0")){
                Onchange_product_detail(product, selectedGross, product.default_size_id, selectedKarat, product.default_karat_id,
                        selectedDiamond, selectedCertification, selectedHallmark);
            } else {
                Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id,
                        selectedDiamond, selectedCertification, selectedHallmark);
            }
        } else if (tag.equalsIgnoreCase("diamond")){
            indexDiamondPosi = num;
            selectedDiamond = product.multiDiamond.get(num);

            // Every material of type Diamond gets the same selection. A null or empty material
            // list is skipped.
            if (product.materialList != null && product.materialList.size() > 0){
                for (int i = 0; i < product.materialList.size(); i++){
                    if (product.materialList.get(i).type.equalsIgnoreCase("Diamond")){
                        product.materialList.get(i).selectedDiamond = selectedDiamond;
                    }
                }
            }

            tvSelectedDiamond.setText(selectedDiamond);
            if (product.multiDiamond.size() <= 1){
                iv_diamond.setVisibility(View.GONE);
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id,
                    selectedDiamond, selectedCertification, selectedHallmark);
        } else if (tag.equalsIgnoreCase("diamond_color")){
            indexDiamondColorPosi = num;
            selectedDiamondColor = product.multiDiamondColor.get(num);
            // In individual color/clarity mode the diamond value is color and clarity joined by a
            // space. For example, color "A" with clarity "B" gives "A B". If clarity has not been
            // picked yet, the placeholder is used, giving "A 0".
            if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").
                    equalsIgnoreCase("individual_color_clarity")) {
                selectedDiamond = selectedDiamondColor +" "+selectedDiamondClarity;
            }

            if (product.materialList != null && product.materialList.size() > 0){
                for (int i = 0; i < product.materialList.size(); i++){
                    if (product.materialList.get(i).type.equalsIgnoreCase("Diamond")){
                        product.materialList.get(i).selectedDiamond = selectedDiamond;
                        product.materialList.get(i).selectedDiamondColor = selectedDiamondColor;
                        product.materialList.get(i).selectedDiamondColorPosi = indexDiamondColorPosi;
                    }
                }
            }

            tvSelectedDiamondColor.setText(selectedDiamondColor);
            if (product.multiDiamondColor.size() <= 1){
                iv_diamond_color.setVisibility(View.GONE);
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id,
                    selectedDiamond, selectedCertification, selectedHallmark);
        } else if (tag.equalsIgnoreCase("diamond_clarity")){
            indexDiamondClarityPosi = num;
            selectedDiamondClarity = product.multiDiamondClarity.get(num);
            // Same rule as for color. Either pick rebuilds the combined value from the latest
            // color and clarity.
            if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").
                    equalsIgnoreCase("individual_color_clarity")) {
                selectedDiamond = selectedDiamondColor +" "+selectedDiamondClarity;
            }

            if (product.materialList != null && product.materialList.size() > 0){
                for (int i = 0; i < product.materialList.size(); i++){
                    if (product.materialList.get(i).type.equalsIgnoreCase("Diamond")){
                        product.materialList.get(i).selectedDiamond = selectedDiamond;
                        product.materialList.get(i).selectedDiamondClarity = selectedDiamondClarity;
                        product.materialList.get(i).selectedDiamondClarityPosi = indexDiamondClarityPosi;
                    }
                }
            }

            tvSelectedDiamondClarity.setText(selectedDiamondClarity);
            if (product.multiDiamondClarity.size() <= 1){
                iv_clarity.setVisibility(View.GONE);
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id,
                    selectedDiamond, selectedCertification, selectedHallmark);
        }  else if (tag.equalsIgnoreCase("piece")){
            indexPiecePosi = num;
            selectedPiece = product.multiPiece.get(num);
            tvSelectedPiece.setText(selectedPiece);
            if (product.multiPiece.size() <= 1){
                iv_piece.setVisibility(View.GONE);
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id,
                    selectedDiamond, selectedCertification, selectedHallmark);
        } else if (tag.equalsIgnoreCase("karat")) {
            isKaratChange = true;
            // These values are read before the karat changes, so they hold the weights and labour
            // of the karat being replaced. The index fields are string positions into
            // product.values. An empty index or an empty value skips that field and keeps the last
            // stored number. Non-numeric text makes parsing throw.
            if (!product.indexGrossWt.isEmpty() && !product.values.get(Integer.parseInt(product.indexGrossWt)).isEmpty()) {
                changedGrossWt = Double.parseDouble(Common.init().getNumericString(product.values.get(Integer.parseInt(product.indexGrossWt))));
            }
            if (!product.indexNetWt.isEmpty() && !product.values.get(Integer.parseInt(product.indexNetWt)).isEmpty()) {
                changedNetWt = Double.parseDouble(Common.init().getNumericString(product.values.get(Integer.parseInt(product.indexNetWt))));
            }
            if (!product.indexLabourCharges.isEmpty() &&!product.values.get(Integer.parseInt(product.indexLabourCharges)).isEmpty()) {
                changedLabourCharges = Double.parseDouble(Common.init().getNumericString(product.values.get(Integer.parseInt(product.indexLabourCharges))));
            }
            indexKaratPosi = num;
            selectedKarat = product.multiKarat.get(num);

            tvSelectedKarat.setText(selectedKarat);
            if (product.multiKarat.size() <= 1){
                iv_karat.setVisibility(View.GONE);
            }
            Log.d("karat----", selectedKarat);
            // multiKarat.get(num) equals selectedKarat, which was just assigned.
            Onchange_product_detail(product, selectedGross, selectedSize, product.multiKarat.get(num), product.default_karat_id,
                    selectedDiamond, selectedCertification, selectedHallmark);
        } else if (tag.equalsIgnoreCase("selectedSize")){
            indexSizePosi = num;
            // A negative num leaves the previous size and label unchanged. The detail refresh
            // still runs.
            if (num >= 0){
                selectedSize = product.multiSize.get(num);
                tvSelectedSize.setText(selectedSize);
                if (product.multiSize.size() <= 1){
                    iv_size.setVisibility(View.GONE);
                }
            }

            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id,
                    selectedDiamond, selectedCertification, selectedHallmark);
        } else if (tag.equalsIgnoreCase("tone")){
            indexTonePosi = num;
            selectedTone = product.multiTone.get(num);
            tvSelectedTone.setText(selectedTone);
            if (product.multiTone.size() <= 1){
                iv_tone.setVisibility(View.GONE);
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id,
                    selectedDiamond, selectedCertification, selectedHallmark);
        }else if (tag.equalsIgnoreCase("certificate")) {
            indexCertificationPosi = num;
            selectedCertification = product.multiCertifications.get(num);
            tvSelectedCerti.setText(selectedCertification);
            if (product.multiCertifications.size() <= 1) {
                iv_certification.setVisibility(View.GONE);
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id,
                    selectedDiamond, selectedCertification, selectedHallmark);
        }else if (tag.equalsIgnoreCase("hallmark")){
            indexHallmarkPosi = num;
            selectedHallmark = product.multiHallmarks.get(num);
            tvSelectedHallmark.setText(selectedHallmark);
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id,
                    selectedDiamond, selectedCertification, selectedHallmark);
        }  else if (tag.equalsIgnoreCase("cc")) {
            if (tvText != null) {
                tvText.setText("" + list.get(num));
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id,
                    selectedDiamond, selectedCertification, selectedHallmark);
        }
        else {
            // Other tags are custom catalogue groups. customCataloguePosi must be a valid index
            // into customCatalogueList, and both the position and the chosen text are stored on
            // that entry.
            customCatalogueList.get(customCataloguePosi).catalguePosiList = num;
            customCatalogueList.get(customCataloguePosi).selectedCustomCatalgueValue = list.get(num);
            if (tvText != null) {
                tvText.setText("" + list.get(num));
            }
            Onchange_product_detail(product, selectedGross, selectedSize, selectedKarat, product.default_karat_id,
                    selectedDiamond, selectedCertification, selectedHallmark);
        }
        // Runs after every branch, so the catalogue list reflects the new pick before the stock
        // check.
        updateCatalogueList();
        // The available quantity limit applies only when unique inventory designs are enabled and
        // the product comes from inventory_master. In every other case the label is hidden.
        if (SingletonClass.getinstance().settings.get("show_unique_inventory_designs").equalsIgnoreCase("Yes") && whichMaster.equalsIgnoreCase("inventory_master")) {
            // The stock count depends only on gross, karat and size. Other picks recompute the
            // same count.
            int totalAvlQty = getAvlCount(selectedGross, selectedKarat, selectedSize);

            if (totalAvlQty > 0) {
                // Quantity input is limited to the range from min_order_quantity up to the stock
                // count. min_order_quantity must be numeric text.
                ProductQtyInputFilter inputFilter = new ProductQtyInputFilter(product.min_order_quantity != null ? Integer.parseInt(product.min_order_quantity) : 0, totalAvlQty, true);
                subProduct_etQuantity.setFilters(new InputFilter[]{inputFilter});
                tv_avl_qty.setVisibility(View.VISIBLE);
                tv_avl_qty.setText("Available Qty: " + totalAvlQty);
                // The quantity already entered is clamped down to stock. For example, 5 entered
                // with 3 available gives 3. This parse throws if the field is empty or not an
                // integer.
                if (Integer.parseInt(subProduct_etQuantity.getText().toString()) > totalAvlQty) {
                    subProduct_quantity = totalAvlQty;
                    subProduct_etQuantity.setText(""+totalAvlQty);
                }
            } else {
                // At zero stock the label is hidden, but the earlier input filter and quantity
                // stay as they were.
                tv_avl_qty.setVisibility(View.GONE);
            }

        } else {
            tv_avl_qty.setVisibility(View.GONE);
        }
    }

    public void Onchange_product_detail(Products productData,
                                        String currentGrossWt, String changedSize, String changedKarat,
                                        String changedRateCut, String changedDiamond, String changedCertification, String changedHallmark) {

        // gross weight passed on to changeGrossWt; replaced by the parsed value when only the diamond changes
        String currentGrossValue = currentGrossWt;

        this. previousGross = productData.default_gross_wt;
         previousNet = productData.default_net_wt;
         previousKarat = productData.default_karat_id;
         previousSize = productData.default_size_id;
        this.previousDiamond = productData.default_diamond_id;

        double deductionWt = 0, currentNetWt = 0;

        // Net weight excludes every entry in totalList, so their weights are summed here. Each
        // entry must hold a parseable number, because a non-numeric weight makes parseDouble
        // throw.
        if (productData.totalList != null){
            if (!productData.totalList.isEmpty()){
                for (int i =0 ; i < productData.totalList.size(); i++){
                    deductionWt += Double.parseDouble(Common.init().getNumericString(productData.totalList.get(i).weight));
                }
            }
        }

        // An empty default size is treated as "0" so the size comparisons below have a value to
        // compare against.
        if (previousSize.isEmpty()){
            previousSize = "0";
        }

        double changedKara = 0;
        if (!changedKarat.isEmpty()){
            changedKara  = Double.parseDouble(Common.init().getNumericString(changedKarat));
        }

        double previousKara = 0;

        if (!previousKarat.isEmpty()){
            previousKara = Double.parseDouble(Common.init().getNumericString(previousKarat));
        }

        double rate_cut = 0;

        if (!changedRateCut.isEmpty()){
            rate_cut = Double.parseDouble(Common.init().getNumericString(changedRateCut));
        }

        double currentGross = 0;

        if (!currentGrossWt.isEmpty()){
            currentGross = Double.parseDouble(Common.init().getNumericString(currentGrossWt));
        }

        double sizeValue = 0;
        if (!changedSize.isEmpty()){
            sizeValue = Double.parseDouble(Common.init().getNumericString(changedSize));
        }

        // A positive selected gross wins over the stored default: net becomes that gross minus the
        // summed material weights. With no positive selected gross, the default net weight is used
        // as it stands.
        if (Double.parseDouble(Common.init().getNumericString(selectedGross)) > 0){
            currentNetWt = Double.parseDouble(Common.init().getNumericString(selectedGross)) - deductionWt;
        }
        else{
            currentNetWt = Double.parseDouble(Common.init().getNumericString(previousNet));
        }

        Log.d("karat", changedKarat);
        Log.d("karat",changedRateCut);


        // Every option still equals the product's defaults, so the labels are reset and, outside
        // the cart, the figures are rebuilt from the current net weight without any karat or size
        // adjustment.
        if (previousGross.equalsIgnoreCase(currentGrossWt) && previousKarat.equalsIgnoreCase(changedKarat) && previousSize.equalsIgnoreCase(changedSize) &&
                previousDiamond.equalsIgnoreCase(changedDiamond) &&
                productData.default_certi_id.equalsIgnoreCase(changedCertification) && productData.default_hallmark_id.equalsIgnoreCase(changedHallmark)){
            setupLabelValuesData(productData, "", "", "", "", "", "", "", "","");
            if (!isFromCart) {
                selectedKarat = changedKarat;

                changeGrossWt(productData, currentNetWt, changedSize, changedKarat, changedDiamond, currentGross + "");
            }
        }
        else {

            if (!changedKarat.isEmpty()) {
                if (previousGross.equalsIgnoreCase(currentGrossWt) && previousKarat.equalsIgnoreCase(changedKarat) && changedSize.isEmpty() && changedDiamond.isEmpty() &&
                        productData.default_certi_id.equalsIgnoreCase(changedCertification) && productData.default_hallmark_id.equalsIgnoreCase(changedHallmark)) {
                    setupLabelValuesData(productData, "", "", "", "", "", "", "", "","");
                }
                else if (previousGross.equalsIgnoreCase(currentGrossWt) && previousKarat.equalsIgnoreCase(changedKarat) && !changedDiamond.isEmpty()) {
                    // When only the diamond changed, the parsed gross is passed on in place of the
                    // raw string. Because of that, the later gross comparisons are made against
                    // this reformatted text.
                    currentGrossValue = currentGross + "";
                } else {

                    // Moving to a higher karat raises net weight by the listed percentage of the
                    // matching rate entry. For example, a rate of 5 on a net weight of 10 gives 10
                    // + 0.05 × 10 = 10.5. The step is skipped when the new karat equals the rate
                    // cut.
                    if (previousKara < changedKara && (changedKara != rate_cut)) {
                        Log.d("karat00011", changedRateCut);
                        // The size() call runs before the null test inside the loop, so
                        // multiKaratChangesRates must be non-null whenever this branch is reached.
                        // Only entries whose from and to karat names both match take part, and if
                        // several match, each one compounds on the previous result.
                        for (int i = 0; i < productData.multiKaratChangesRates.size(); i++) {
                            if (productData.multiKaratChangesRates != null && productData.multiKaratChangesRates.get(i).karat_from_name.equalsIgnoreCase(previousKarat)
                                    && productData.multiKaratChangesRates.get(i).karat_name.equalsIgnoreCase(changedKarat)) {
                                double weightPerKara = (Double.parseDouble(Common.init().getNumericString(productData.multiKaratChangesRates.get(i).rate)) / 100);
                                double weight = (currentNetWt + (weightPerKara * currentNetWt));
                                BigDecimal bigDecimal = new BigDecimal(weight);
                                currentNetWt = bigDecimal.doubleValue();
                            }
                        }
                    }
                    else if (previousGross.equalsIgnoreCase(currentGrossWt) && (changedKara == rate_cut)) {
                        BigDecimal bigDecimal = new BigDecimal(currentNetWt);
                        currentNetWt = bigDecimal.doubleValue();
                    } else if (mode.equals("UpdateCart")) {
                        for (int i = 0; i < productData.multiKaratChangesRates.size(); i++) {
                            if (productData.multiKaratChangesRates != null && productData.multiKaratChangesRates.get(i).karat_from_name.equalsIgnoreCase(previousKarat)
                                    && productData.multiKaratChangesRates.get(i).karat_name.equalsIgnoreCase(changedKarat)) {
                                double weightPerKara = (Double.parseDouble(Common.init().getNumericString(productData.multiKaratChangesRates.get(i).rate)) / 100);
                                double weight = (currentNetWt - (weightPerKara * currentNetWt));
                                BigDecimal bigDecimal = new BigDecimal(weight);
                                currentNetWt = bigDecimal.doubleValue();
                            }
                        }
                    } else if (isKaratChange) {
                        for (int i = 0; i < productData.multiKaratChangesRates.size(); i++) {
                            if (productData.multiKaratChangesRates != null && productData.multiKaratChangesRates.get(i).karat_from_name.equalsIgnoreCase(previousKarat)
                                    && productData.multiKaratChangesRates.get(i).karat_name.equalsIgnoreCase(changedKarat)) {
                                double weightPerKara = (Double.parseDouble(Common.init().getNumericString(productData.multiKaratChangesRates.get(i).rate)) / 100);
                                double weight = (currentNetWt - (weightPerKara * currentNetWt));
                                BigDecimal bigDecimal = new BigDecimal(weight);
                                currentNetWt = bigDecimal.doubleValue();
                            }
                        }
                    }
                }

                // The karat is recorded only when a karat value was passed; otherwise
                // selectedKarat keeps its earlier value for changeGrossWt.
                selectedKarat = changedKarat;
            }

            // Proportionate sizing scales net weight linearly with size. For example, size 12 over
            // a default of 10 turns a net of 5 into 6. The division is skipped when the default
            // size is zero, to avoid dividing by it.
            if (productData.sizeCalculationType != null && productData.sizeCalculationType.equalsIgnoreCase("proportionate")) {

                if (!previousSize.isEmpty() && Double.parseDouble(Common.init().getNumericString(previousSize)) != 0) {

                    double weight = (sizeValue * currentNetWt) / Double.parseDouble(Common.init().getNumericString(previousSize));
                    BigDecimal bigDecimal = new BigDecimal(weight);
                    currentNetWt = bigDecimal.doubleValue();

                }
            } else {
                Log.d("karat22222", "");

                // Stepwise sizing applies a fixed percentage for each step away from the default
                // size. multiSizeRates index 0 holds the decrease rate and index 1 the increase
                // rate, so the list needs at least two entries.
                if (!changedSize.isEmpty()) {

                    double currentSize = Double.parseDouble(Common.init().getNumericString(changedSize));
                    double prevSize = Double.parseDouble(Common.init().getNumericString(previousSize));


                    if (previousGross.equalsIgnoreCase(currentGrossValue) && previousSize.equalsIgnoreCase(changedSize) && changedKarat.isEmpty() && changedDiamond.isEmpty()) {
                        setupLabelValuesData(productData, "", "", "", "", "", "", "", "","");
                    } else if (previousGross.equalsIgnoreCase(currentGrossValue) && previousSize.equalsIgnoreCase(changedSize) && !changedDiamond.isEmpty()) {
                        currentGrossValue = currentGross + "";
                        BigDecimal bigDecimal = new BigDecimal(currentNetWt);
                        currentNetWt = bigDecimal.doubleValue();
                    } else {

                        if (prevSize < currentSize) {
                            // The size difference is counted in tenths. A count ending in 0 is
                            // then cut back to whole units, so 2.0 gives 20, which becomes 2
                            // steps, while 1.5 gives 15 steps.
                            int incrementSize = (int) Math.round((currentSize - prevSize) * 10);
                            String personalStuffs = "" + incrementSize;
                            if (personalStuffs != null && personalStuffs.charAt(personalStuffs.length() - 1) == '0') {
                                incrementSize = Integer.parseInt(Integer.toString(incrementSize / 10));
                            }
                            if (productData.multiSizeRates.get(1) != null && !productData.multiSizeRates.get(1).isEmpty()) {

                                incDescValue = Double.parseDouble(Common.init().getNumericString(productData.multiSizeRates.get(1)));
                                // Each step adds incDescValue percent of the net weight, and the
                                // steps are linear, not compounded. For example, a net of 10 at 2%
                                // over 3 steps gives 10 × 0.02 × 3 + 10 = 10.6.
                                double weight = ((currentNetWt * incDescValue) / 100) * incrementSize + currentNetWt;
                                BigDecimal bigDecimal = new BigDecimal(weight);
                                currentNetWt = bigDecimal.doubleValue();
                            }

                        } else {
                            int decrementSize = (int) Math.round((prevSize - currentSize) * 10);
                            String separatePersonalStuffs = "" + decrementSize;
                            if (separatePersonalStuffs != null && separatePersonalStuffs.charAt(separatePersonalStuffs.length() - 1) == '0') {
                                decrementSize = Integer.parseInt(Integer.toString(decrementSize / 10));
                            }
                            if (productData.multiSizeRates.get(0) != null && !productData.multiSizeRates.get(0).isEmpty()) {
                                incDescValue = Double.parseDouble(Common.init().getNumericString(productData.multiSizeRates.get(0)));
                                // This is the mirror of the increase: a net of 10 at 2% over 3
                                // steps gives 9.4. When the sizes are equal the code also falls
                                // into this branch with zero steps, which leaves the weight
                                // unchanged.
                                double weight = currentNetWt - ((currentNetWt * incDescValue) / 100) * decrementSize;
                                BigDecimal bigDecimal = new BigDecimal(weight);
                                currentNetWt = bigDecimal.doubleValue();
                            }
                            // selectedSize is updated only on this decrease-or-equal path.
                            selectedSize = changedSize;
                        }
                    }
                }
            }

            Log.d("karat22222", currentNetWt + "");
            Log.d("karat22222", currentGrossValue);
            changeGrossWt(productData, currentNetWt, changedSize, selectedKarat, changedDiamond, currentGrossValue);
        }
    }

    public void changeGrossWt(Products productData,
                               double currentNetWt, String changedSize,
                               String changedKarat, String changedDiamond, String currentGross){

        // The parsed value is discarded. The call only fails when currentGross is not numeric.
        Double.parseDouble(Common.init().getNumericString(currentGross));

        double deductWt = 0;
        double netWt = 0;

        if (productData.totalList != null){
            for (int i =0 ; i < productData.totalList.size(); i++){
                deductWt += Double.parseDouble(Common.init().getNumericString(productData.totalList.get(i).weight));
            }
        }

        // Gross weight is the net weight rounded to the configured gross-weight decimals, plus the
        // summed deduction weights.
        double finalWt =new BigDecimal(NumberFormatter.decimalFormat(currentNetWt + "" , SingletonClass.getinstance().settings.get("gwt_decimal_count"))).add(new BigDecimal(deductWt)).doubleValue();
        double wt =new BigDecimal(finalWt).doubleValue();
        // When karat weight is set to "value", the gross weight comes from the fixed per-karat
        // weight instead, and net is that gross minus the deductions. If no karat name matches,
        // net stays 0 and gross keeps its computed value. If there is no karat weight list at all,
        // gross is forced to 0.
        if (SingletonClass.getinstance().settings.get("karat_change_wt_on").equalsIgnoreCase("value")) {
            if (productData.karatWeightList != null) {
                for (Products.WeightKaratVise karatVise : productData.karatWeightList) {
                    if (karatVise.name.equalsIgnoreCase(changedKarat)) {
                        double karat_value = 0;

                        karat_value = Double.parseDouble(Common.init().getNumericString(karatVise.weight));

                        // The diameter-based option turns the karat weight into a weight per unit
                        // of diameter. It then multiplies by the diameter of the chosen size,
                        // falling back to the default divider, which leaves the weight unchanged.
                        // For example, a weight of 4 with divider 16 and diameter 18 gives 4.5.
                        if (SingletonClass.getinstance().settings.get("size_diameter_based_wt_change").equalsIgnoreCase("Yes")) {
                            karat_value = (karat_value / Double.parseDouble(Common.init().getNumericString(productData.default_size_divider)));
                            double diameter = Double.parseDouble(Common.init().getNumericString(productData.default_size_divider));
                            for (Products.DiameterForSize diameterForSize : productData.diameterForSizesList) {
                                if (diameterForSize.size.equalsIgnoreCase(changedSize)) {
                                    diameter = Double.parseDouble(Common.init().getNumericString(diameterForSize.diameter));
                                }
                            }
                            karat_value *= diameter;
                        }

                        currentNetWt = Double.parseDouble(NumberFormatter.decimalFormat(karat_value - deductWt, SingletonClass.getinstance().settings.get("gwt_decimal_count")));
                        wt = Double.parseDouble(NumberFormatter.decimalFormat(karat_value, SingletonClass.getinstance().settings.get("gwt_decimal_count")));
                        break;
                    }
                }
                netWt = currentNetWt;
            }
            else {
                wt = 0;
            }
        }
        else {
            netWt = currentNetWt;
        }

        // These fields keep the last computed weights for use by the caller.
        changedNetWt = netWt;
        changedGrossWt = wt;

        Log.d("karat22222",netWt + "");
        Log.d("karat22222",wt + "");


        changeLabourRate(productData, netWt, wt, changedSize, changedKarat, changedDiamond);


    }

    public void changeLabourRate(Products productData, final double currentNetWt, double currentGrossWt, String changedSize, String changedKarat, String changedDiamond){

        // The labour total is rounded to a whole amount before it reaches any of the cost steps.
        double totalLabour = Math.round(showLabourTotal(productData, "" + currentGrossWt, "" + currentNetWt));

        changeGoldRate(productData, currentNetWt, currentGrossWt, changedSize, totalLabour, changedKarat, changedDiamond);

    }

    public void changeGoldRate(Products productData, double currentNetWt, double currentGrossWt, String changedSize, double totalLabour, String changedKarat, String changedDiamond){

        double karatRate = 0.00 , moKaratRate =0.00;

        if (productData.multiKaratRates != null){
            if (productData.multiKaratRates.size() > 0){
                for (int i =0 ; i < productData.multiKaratRates.size(); i++){
                    if (changedKarat.equalsIgnoreCase(productData.multiKaratRates.get(i).karat_value)){
                        karatRate = Double.parseDouble(Common.init().getNumericString(productData.multiKaratRates.get(i).rate));
                        // The metal amount is rate × gross when calc_karat_amt_on is "1", and rate
                        // × net otherwise. Only the first karat that matches is used, and the
                        // method returns right after that rate is applied.
                        moKaratRate = karatRate * (SingletonClass.getinstance().settings.get("calc_karat_amt_on").equalsIgnoreCase("1") ? currentGrossWt : currentNetWt);
                        makeDiamondRateTotalList(productData, currentGrossWt, currentNetWt, moKaratRate, totalLabour, karatRate, changedSize, changedKarat, changedDiamond);
                        return;
                    }
                }
            }
        }

        // no rate found for the selected karat
        makeDiamondRateTotalList(productData, currentGrossWt, currentNetWt, 0, totalLabour, 0, changedSize, changedKarat, changedDiamond);


    }

    /**
     * Collects the rate and total cost of each diamond, as rate × carats, for the chosen diamond
     * quality. A diamond without rate entries adds 0.0 to both lists so the lists stay aligned
     * with the diamonds. The lists stay null when there are no diamonds or grouped materials.
     */
    public void makeDiamondRateTotalList(Products productData, double currentGrossWt, double currentNetWt, double moKaratRate, double totalLabour, double karatRate, String changedSize,
                                         String changedKarat, String changedDiamond){

        ArrayList<String> diamondRates = null;
        ArrayList<String> diamondCostList = null;
        // totalDiamond is passed on as 0 in every case, so diamond costs reach the bottom sheet
        // only through the lists and not through the total.
        double totalDiamond = 0;

        if (productData.multiDiamond != null){
            if (productData.multiDiamond.size() > 0){
                if (productData.groupedMaterialList != null){
                    if (productData.groupedMaterialList.size() > 0){
                        diamondRates = new ArrayList<>();
                        diamondCostList = new ArrayList<>();
                        for (int z = 0; z < productData.groupedMaterialList.size(); z++){
                            if (productData.groupedMaterialList.get(z) != null){
                                for (int i = 0; i < productData.groupedMaterialList.get(z).size(); i++){
                                    if (productData.groupedMaterialList.get(z).get(i).type.equalsIgnoreCase("diamond")){
                                        double weight = Double.parseDouble(Common.init().getNumericString(productData.groupedMaterialList.get(z).get(i).cts));
                                        if (productData.groupedMaterialList.get(z).get(i).multiDiamondRates != null
                                                && productData.groupedMaterialList.get(z).get(i).multiDiamondRates.size() > 0){
                                            for (int j = 0; j < productData.groupedMaterialList.get(z).get(i).multiDiamondRates.size(); j++){

                                                Log.wtf("!!!changedDiamond", "changedDiamond= " + changedDiamond);

                                                // A null changedDiamond adds nothing for a diamond
                                                // that does have rates, so that diamond has no entry
                                                // in either list.
                                                if (changedDiamond != null) {

                                                    if (changedDiamond.equalsIgnoreCase(productData.groupedMaterialList.get(z).get(i).multiDiamondRates.get(j).name)) {

                                                        double rate = Double.parseDouble(Common.init().getNumericString(productData.groupedMaterialList.get(z).get(i).multiDiamondRates.get(j).rate));
                                                        String diamondRate = (NumberFormatter.decimalFormat(String.valueOf(rate), "2") + "");
                                                        double totalCost = rate * weight;
                                                        diamondRates.add("" + diamondRate);
                                                        diamondCostList.add("" + totalCost);

                                                    }
                                                }

                                            }
                                        }
                                        else{
                                            diamondRates.add("" + 0.0);
                                            diamondCostList.add("" + 0.0);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        showMaterialBottomSheet(productData, "", diamondRates, diamondCostList, "", "", currentGrossWt, currentNetWt, "" + karatRate, moKaratRate, 0, changedSize, totalLabour, changedKarat);

        reCalculateTotalCost(productData, currentGrossWt, currentNetWt, "" + karatRate, moKaratRate, totalDiamond, changedSize, totalLabour, changedKarat);
    }

    /**
     * The total is other materials + metal amount + labour + certification + hallmark. The MRP
     * markup is applied to that sum, and then each tax in turn.
     */
    public void reCalculateTotalCost(Products productData, double currentGrossWt, double currentNetWt,
                                     String karatRate, double moKaratRate, double totalDiamond, String changedSize, double totalLabour, String changedKarat){

        String certificationCharges = "";
        double totalOtherMaterialAmt = totalDiamond;

        if (productData.materialList != null){
            for (int i = 0; i < productData.materialList.size(); i++){
                totalOtherMaterialAmt += pd(productData.materialList.get(i).total);
            }
        }

        // A labour total of zero makes the code ask showLabourTotal again with empty weights
        // before the total is summed.
        totalLabour = Math.round((totalLabour == 0 ? showLabourTotal(productData, "", "") : totalLabour) );

        double totalCost = totalOtherMaterialAmt + moKaratRate + totalLabour ;

        String hallmarkCharges = "";


       // Certification is priced from the user's selection when there is one, and from the product
       // default otherwise. Calculation type "1" charges rate × carats; any other type is a flat
       // rate. The default path also records the default as the selection.
       if (hasCertificationSelection){
           if  (productData.multiCertificationRates != null && !productData.multiCertificationRates.isEmpty()) {
           for (int z = 0; z < productData.multiCertificationRates.size(); z++) {
               if (selectedCertification.equalsIgnoreCase(productData.multiCertificationRates.get(z).name)) {
                   String charges = productData.multiCertificationRates.get(z).rate;
                   double rate;
                   if (productData.multiCertificationRates.get(z).certification_calc_type.equalsIgnoreCase("1")) {
                       rate = Double.parseDouble(Common.init().getNumericString(charges)) * Double.parseDouble(Common.init().getNumericString(productData.multiCertificationRates.get(z).cts));
                   } else {
                       rate = Double.parseDouble(Common.init().getNumericString(charges));
                   }
                   certificationCharges = rate + "";
                   totalCost += rate;
               }
           }
       }
       }
       else {
           // Unlike the selection branch, this loop has no null check, so multiCertificationRates
           // must be non-null here.
           for (int z = 0; z < productData.multiCertificationRates.size(); z++) {
               if (productData.default_certi_id.equalsIgnoreCase(productData.multiCertificationRates.get(z).name)) {
                   String charges = productData.multiCertificationRates.get(z).rate;
                   double rate;
                   if (productData.multiCertificationRates.get(z).certification_calc_type.equalsIgnoreCase("1")) {
                       rate = Double.parseDouble(Common.init().getNumericString(charges)) * Double.parseDouble(Common.init().getNumericString(productData.multiCertificationRates.get(z).cts));
                   } else {
                       rate = Double.parseDouble(Common.init().getNumericString(charges));
                   }
                   selectedCertification = productData.default_certi_id;

                   certificationCharges = rate + "";
                   totalCost += rate;
               }
           }
       }


 if (hasHallmarkingSelection) {
     if (productData.multiHallmarkingRates != null && !productData.multiHallmarkingRates.isEmpty()) {
         for (int w = 0; w < productData.multiHallmarkingRates.size(); w++) {
             if (selectedHallmark.equalsIgnoreCase(productData.multiHallmarkingRates.get(w).name)) {
                 String charges = productData.multiHallmarkingRates.get(w).rate;
                 // The hallmark charge is the rate times the piece count, with an empty piece
                 // count counting as 0.
                 double rate = Double.parseDouble(Common.init().getNumericString(charges)) * Double.parseDouble(Common.init().getNumericString(productData.default_piece_id.isEmpty() ? "0" : productData.default_piece_id));
                 totalCost += rate;
                 hallmarkCharges = rate + "";
             }
         }
     }
 }
 else{
     // Same as certification: with no hallmark selection, the default hallmark is priced and then
     // recorded as the selection. This list also has to be non-null.
     for (int w = 0; w < productData.multiHallmarkingRates.size(); w++) {
         if (productData.default_hallmark_id.equalsIgnoreCase(productData.multiHallmarkingRates.get(w).name)) {
             String charges = productData.multiHallmarkingRates.get(w).rate;
             double rate = Double.parseDouble(Common.init().getNumericString(charges)) * Double.parseDouble(Common.init().getNumericString(productData.default_piece_id.isEmpty() ? "0" : productData.default_piece_id));
             totalCost += rate;
              hallmarkCharges = rate + "";
              selectedHallmark = productData.default_hallmark_id;
         }
     }
 }


 // The MRP markup applies only in "mrp" display mode and only when the markup is non-empty and not
 // "0". For example, a 10% markup on 1000 gives 1100.
 if (SingletonClass.getinstance().display_type.equalsIgnoreCase("mrp")){
     if (!SingletonClass.getinstance().mrp_mark_up_per.isEmpty() && !SingletonClass.getinstance().mrp_mark_up_per.equalsIgnoreCase("0")) {
        double amt = ((pd(SingletonClass.getinstance().mrp_mark_up_per)) * totalCost) / 100;
        totalCost += amt;
     }
 }

        ArrayList<String> gstList = new ArrayList<>();

        if (productData.multiTaxes != null) {
            if (!productData.multiTaxes.isEmpty()) {
                for (int j = 0; j < productData.multiTaxes.size(); j++) {
                    String taxPer = productData.multiTaxes.get(j).tax_percentage;
                    // Taxes compound: each one is charged on a total that already includes the
                    // earlier taxes. For example, 1000 with two 1.5% taxes gives 1015, then
                    // 1030.225.
                    double gst = (Double.parseDouble(Common.init().getNumericString(taxPer)) * totalCost) / 100;
                    gstList.add(gst + "");
                    totalCost += gst;
                }
            }
        }


       showOtherChargesTotal(productData, certificationCharges, hallmarkCharges, gstList);

        setupLabelValuesData(productData, currentGrossWt + "", currentNetWt + "", karatRate + "", moKaratRate + "", totalCost + "", changedSize, totalLabour + "",
                changedKarat, certificationCharges);
    }

    /**
     * Rebuilds every label/value row from scratch. Two paths exist: when newgrosswt, newnetwt,
     * goldCharges and totalCost are all non-empty, the passed-in recalculated values are shown.
     * Otherwise the raw values are shown and the total is summed from the product's rate lists.
     * Any exception stops the row loop, but the finally block still runs.
     */
    private void setupLabelValuesData(Products products, String newgrosswt, String newnetwt, String karatRate,
                                      String goldCharges, String totalCost, String newsize, String labourCharge,
                                      String karat, String goldRate) {
        Log.d("RELOAD-" + productId, "reload setupLabelValuesData");
        // Clearing first keeps repeated reloads from stacking duplicate rows.
        productDetails.removeAllViews();
        try {
            for (int i = 0; i < products.values.size(); i++) {
                LinearLayout llRow = new LinearLayout(getActivity());
                llRow.setId(findId());
                llRow.setOrientation(LinearLayout.HORIZONTAL);
                llRow.setWeightSum(1);
                if (Common.init().isLandScapeMode(getActivity())) {
                    llRow.setPadding(5, 10, 5, 10);
                } else {
                    llRow.setPadding(15, 15, 15, 15);
                }


                TextView TvLabel = new TextView(getActivity());
                TvLabel.setId(findId());
                TvLabel.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f));
                TvLabel.setPadding(5, 5, 5, 5);
                TvLabel.setGravity(Gravity.START);

                TvLabel.setTextAppearance(getActivity(), R.style.bold_label);
                // This replaces the generated id from a few lines above, so label ids equal the
                // row index (0, 1, 2...).
                TvLabel.setId(i);
                TvLabel.setTextColor(JfColors.get("fullscreen_label_color"));
                TvLabel.setTag("label" + products.designMasterId);

                // When indexTotalCost is null, no label is ever added to the row, and the row
                // holds only its value.
                if (products.indexTotalCost != null) {
                    // The total-cost row does not get a label in the list. Its label goes to the
                    // separate grand-total header, and the matching row is later kept out of
                    // productDetails.
                    if (!products.indexTotalCost.isEmpty() && i == Integer.parseInt(products.indexTotalCost)) {
                        tvTotalAmount.setVisibility(View.VISIBLE);
                        totalAmount.setVisibility(View.VISIBLE);
                        line_grand_total.setVisibility(View.VISIBLE);
                        tvTotalAmount.setText(products.labels.get(i));
                    } else {
                        TvLabel.setText(products.labels.get(i));
                        llRow.addView(TvLabel);
                    }
                }

                TextView TvValue = new TextView(getActivity());
                TvValue.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f));
                TvValue.setPadding(5, 5, 5, 5);

                TvValue.setGravity(Gravity.END);
                TvValue.setId(findId());
                TvValue.setTextColor(JfColors.get("fullscreen_value_color"));
                TvValue.setTag("value" + products.designMasterId);
                // Rows with an empty value still get a blank value view, so the row count stays
                // the same as the label count.
                if (!products.values.get(i).equals(null) && !products.values.get(i).equals("") && !products.values.get(i).isEmpty()) {
                    boolean isTotalCostPrecalculated;
                    if (SingletonClass.getinstance().settings.get("calc_total_cost_on_app").equalsIgnoreCase("No"))
                        isTotalCostPrecalculated = true;
                    else
                        isTotalCostPrecalculated = false;
                    // This branch needs all four recalculated strings to be present. If even one
                    // is empty, every row shows the product's stored values instead.
                    if (newgrosswt.length() > 0 && newnetwt.length() > 0 && goldCharges.length() > 0 && totalCost.length() > 0) {
                        if (!products.indexGrossWt.isEmpty() && i == Integer.parseInt(products.indexGrossWt)) {
                            if (newgrosswt.isEmpty()) {
                                TvValue.setText("");
                            } else {
                                // calculatedGrossWt is kept so the total-weight and per-quantity
                                // updates in the finally block can use it after the loop ends.
                                calculatedGrossWt=NumberFormatter.decimalFormat(newgrosswt, SingletonClass.getinstance().settings.get("gwt_decimal_count"));
                                TvValue.setText(NumberFormatter.decimalFormat(newgrosswt, SingletonClass.getinstance().settings.get("gwt_decimal_count")));
                            }
                            if(fullScreenFragment.onProductGrossNetWtChangeListener!=null){
                                fullScreenFragment.onProductGrossNetWtChangeListener.onProductGrossNetWtChangeL("gross",TvValue.getText().toString());
                            }
                            // The same view is kept under two names. The finally block rescales it
                            // when weights follow quantity.
                            tvgrosswt_arihanth = TvValue;
                            tvgrosswt_oro = TvValue;
                            llRow.addView(TvValue);
                        } else if (!products.indexNetWt.isEmpty() && i == Integer.parseInt(products.indexNetWt)) {
                            if (newnetwt.isEmpty()) {
                                TvValue.setText("");
                            } else {
                                calculatedNetWt=NumberFormatter.decimalFormat(newnetwt, SingletonClass.getinstance().settings.get("nwt_decimal_count"));
                                TvValue.setText(NumberFormatter.decimalFormat(newnetwt, SingletonClass.getinstance().settings.get("nwt_decimal_count")));
                            }
                            if(fullScreenFragment.onProductGrossNetWtChangeListener!=null){
                                fullScreenFragment.onProductGrossNetWtChangeListener.onProductGrossNetWtChangeL("nwt",TvValue.getText().toString());
                            }

                            tv_netwt_oro = TvValue;
                            llRow.addView(TvValue);
                        } else if (!products.indexKaratRate.isEmpty() && i == Integer.parseInt(products.indexKaratRate)) {

                            if (karatRate.isEmpty()) {
                                TvValue.setText(karatRate);
                            } else {
                                TvValue.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(karatRate)))));
                            }

                            llRow.addView(TvValue);
                        } else if (!products.indexKarat.isEmpty() && i == Integer.parseInt(products.indexKarat)) {
                            if (karat.isEmpty()) {
                                TvValue.setText(karat);
                            } else {
                                String checkAppendKtVal=SingletonClass.getinstance().settings.get("append_kt_to_karat_in_app");
                                if (checkAppendKtVal.equalsIgnoreCase("Yes"))
                                    karat=karat+"KT";
                                TvValue.setText(""+karat);
                            }
                            llRow.addView(TvValue);
                        } else if (!products.indexMaterialPercent.isEmpty() && i == Integer.parseInt(products.indexMaterialPercent)) {

                            if (!newgrosswt.isEmpty() && !newnetwt.isEmpty()) {
                                double gwt = Double.parseDouble(Common.init().getNumericString(newgrosswt));
                                double nwt = Double.parseDouble(Common.init().getNumericString(newnetwt));
                                // Metal loss as a percentage of gross, rounded up. For example,
                                // gwt 10 and nwt 8.5 gives ceil(15.0) = 15. A gross weight of 0
                                // gives NaN or infinity here.
                                TvValue.setText(NumberFormatter.decimalFormat(Math.ceil(((gwt - nwt) / gwt) * 100), "2"));
                            } else {
                                TvValue.setText("");
                            }
                            llRow.addView(TvValue);
                        } else if (!products.indexSize.isEmpty() && i == Integer.parseInt(products.indexSize)) {
                            if (newsize.isEmpty()) {
                                TvValue.setText("" + products.values.get(i));
                                selectedSize = products.values.get(i);
                            } else {
                                selectedSize = newsize;
                                TvValue.setText("" + newsize);
                            }
                            llRow.addView(TvValue);
                        } else if (!products.indexWeightVariant.isEmpty() && i == Integer.parseInt(products.indexWeightVariant)) {
                            // The weight-variant value is the recalculated gross weight, formatted
                            // to the gross-weight decimal count.
                            TvValue.setText(selectedWeightVariant = NumberFormatter.decimalFormat(newgrosswt, SingletonClass.getinstance().settings.get("gwt_decimal_count")));
                            llRow.addView(TvValue);
                        } else if (!products.indexLength.isEmpty() && i == Integer.parseInt(products.indexLength)) {
                            // The shown value is the first custom-catalogue entry whose short code
                            // matches. If none matches, the cell stays empty.
                            for (int j = 0; j < customCatalogueList.size(); j++) {
                                if (customCatalogueList.get(j).shortCode.equalsIgnoreCase("length_(inches)")) {
                                    TvValue.setText(customCatalogueList.get(j).selectedCustomCatalgueValue);
                                    break;
                                }
                            }
                            llRow.addView(TvValue);
                        } else if (!products.indexLengthPreference.isEmpty() && i == Integer.parseInt(products.indexLengthPreference)) {
                            for (int j = 0; j < customCatalogueList.size(); j++) {
                                if (customCatalogueList.get(j).shortCode.equalsIgnoreCase("length_preference")) {
                                    TvValue.setText(customCatalogueList.get(j).selectedCustomCatalgueValue);
                                    break;
                                }
                            }

                            llRow.addView(TvValue);
                        } else if (!products.indexLabourCharges.isEmpty() && i == Integer.parseInt(products.indexLabourCharges)) {
                            // This checks karat, not labourCharge. With an empty karat, the cell
                            // is blank even when a labour charge was passed.
                            if (karat.isEmpty()) {
                                TvValue.setText("");
                            } else {
                                TvValue.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(labourCharge)))));
                            }

                            llRow.addView(TvValue);
                        } else if (!products.indexGoldCharges.isEmpty() && i == Integer.parseInt(products.indexGoldCharges)) {
                            if (karat.isEmpty()) {
                                TvValue.setText("");
                            } else {
                                TvValue.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(goldCharges)))));
                            }

                            llRow.addView(TvValue);
                        } else if (products.indexTotalCost != null && !products.indexTotalCost.isEmpty() && i == Integer.parseInt(products.indexTotalCost)) {
                            // With calc_total_cost_on_app set to "No", the server's total is shown
                            // as is. The return ends the method at once, so any rows after this
                            // one and the MRP rows are not built. The finally block still runs.
                            if (isTotalCostPrecalculated) {
                                totalAmount.setText(NumberFormatter.convertAndFormatMoney(String.valueOf(Common.init().getNumericString(products.values.get(i)))));
                                changedAmount = String.valueOf(Common.init().getNumericString(products.values.get(i)));
                                return;
                            }
                            // The recalculated total is rounded to a whole amount before any MRP
                            // discount. changedAmount holds the value that is actually shown.
                            double total_price = Math.round(Double.parseDouble(Common.init().getNumericString(totalCost)));
                            changedAmount = Common.init().getNumericString("" + total_price);
                            //After calculation, let's see mrp discount is allowed or not
                            if (products.productMRPDiscount != null) {
                                if (products.productMRPDiscount.isEmpty() || products.productMRPDiscount.size() == 0) {
                                    totalAmount.setText(NumberFormatter.convertAndFormatMoney(total_price));
                                } else {
                                    float mrp_total = calculateMRPDiscountTotal(products, (float) total_price);
                                    changedAmount = String.valueOf(mrp_total);
                                    totalAmount.setText(NumberFormatter.convertAndFormatMoney(mrp_total));
                                }
                            } else
                                totalAmount.setText(NumberFormatter.convertAndFormatMoney(total_price));

                            if (changedAmount.isEmpty()) {
                                llTotal.setVisibility(View.GONE);
                            } else {
                                llTotal.setVisibility(View.VISIBLE);
                            }
                        } else {
                            products.labels.get(i).equalsIgnoreCase("Weight Variant");
                            // Pieces show the current selected piece count, and tone rows show the
                            // selected tone rather than the product value. Any other label shows
                            // its own value.
                            if (products.values.get(i).isEmpty()) {
                                TvValue.setText("");
                            } else if (products.labels.get(i).equalsIgnoreCase("Pieces")) {
                                // This view is kept so the quantity listener can update the pieces
                                // cell later.
                                tv_piece = TvValue;
                                TvValue.setText(selectedPiece);
                            } else if (!products.labels.get(i).equalsIgnoreCase("metal color")
                                    && !products.labels.get(i).equalsIgnoreCase("tone")
                                    && !products.labels.get(i).equalsIgnoreCase("tone color")) {
                                TvValue.setText(products.values.get(i));
                            } else {
                                TvValue.setText(selectedTone);
                            }
                            llRow.addView(TvValue);
                        }
                    } else {
                        if (!products.indexGrossWt.isEmpty() && i == Integer.parseInt(products.indexGrossWt)) {
                            tvgrosswt_arihanth = TvValue;
                            tvgrosswt_oro = TvValue;
                            if (products.values.get(i).isEmpty()) {
                                TvValue.setText("");
                            } else {
                                // With no recalculated weights, the gross weight is also taken as
                                // the net weight. A later net-weight row overwrites
                                // calculatedNetWt with its own formatted value.
                                double gwt = Double.parseDouble(Common.init().getNumericString(products.values.get(i)));
                                TvValue.setText(NumberFormatter.decimalFormat(products.values.get(i), SingletonClass.getinstance().settings.get("gwt_decimal_count")));
                                calculatedNetWt = String.valueOf(gwt);
                                calculatedGrossWt = String.valueOf(gwt);
                            }
                            llRow.addView(TvValue);
                            if(fullScreenFragment.onProductGrossNetWtChangeListener!=null){
                                fullScreenFragment.onProductGrossNetWtChangeListener.onProductGrossNetWtChangeL("gross",TvValue.getText().toString());
                            }
                        } else if (!products.indexNetWt.isEmpty() && i == Integer.parseInt(products.indexNetWt)) {
                            tv_netwt_oro = TvValue;
                            if (products.values.get(i).isEmpty()) {
                                TvValue.setText("");
                            } else {
                                TvValue.setText(calculatedNetWt = NumberFormatter.decimalFormat(products.values.get(i), SingletonClass.getinstance().settings.get("nwt_decimal_count")));
                            }
                            llRow.addView(TvValue);
                            if(fullScreenFragment.onProductGrossNetWtChangeListener!=null){
                                fullScreenFragment.onProductGrossNetWtChangeListener.onProductGrossNetWtChangeL("net",TvValue.getText().toString());
                            }
                        } else if (!products.indexKaratRate.isEmpty() && i == Integer.parseInt(products.indexKaratRate)) {
                            if (products.values.get(i).isEmpty()) {
                                TvValue.setText("");
                            } else {
                                TvValue.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(products.values.get(i))))));
                            }
                            llRow.addView(TvValue);
                        } else if (!products.indexKarat.isEmpty() && i == Integer.parseInt(products.indexKarat)) {
                            if (products.values.get(i).isEmpty()) {
                                TvValue.setText("");
                            } else {
                                String karatVal = products.values.get(i);
                                if (SingletonClass.getinstance().settings.get("append_kt_to_karat_in_app").equalsIgnoreCase("Yes"))
                                    karatVal = products.values.get(i) + "KT";
                                TvValue.setText(karatVal);
                            }
                            llRow.addView(TvValue);
                        } else if (!products.indexSize.isEmpty() && i == Integer.parseInt(products.indexSize)) {
                            if (products.values.get(i).isEmpty()) {
                                TvValue.setText("");
                            } else {
                                TvValue.setText(products.values.get(i));
                                selectedSize = products.values.get(i);
                            }
                            llRow.addView(TvValue);
                        } else if (!products.indexLength.isEmpty() && i == Integer.parseInt(products.indexLength)) {
                            for (int j = 0; j < customCatalogueList.size(); j++) {
                                if (customCatalogueList.get(j).shortCode.equalsIgnoreCase("length_(inches)")) {
                                    TvValue.setText(customCatalogueList.get(j).selectedCustomCatalgueValue);
                                    break;
                                }
                            }
                            llRow.addView(TvValue);
                        } else if (!products.indexLengthPreference.isEmpty() && i == Integer.parseInt(products.indexLengthPreference)) {
                            for (int j = 0; j < customCatalogueList.size(); j++) {
                                if (customCatalogueList.get(j).shortCode.equalsIgnoreCase("length_preference")) {
                                    TvValue.setText(customCatalogueList.get(j).selectedCustomCatalgueValue);
                                    break;
                                }
                            }
                            llRow.addView(TvValue);
                        } else if (!products.indexLabourCharges.isEmpty() && i == Integer.parseInt(products.indexLabourCharges)) {
                            if (products.values.get(i).isEmpty()) {
                                TvValue.setText("");
                            } else {
                                TvValue.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(products.values.get(i))))));
                            }
                            llRow.addView(TvValue);
                        } else if (!products.indexGoldCharges.isEmpty() && i == Integer.parseInt(products.indexGoldCharges)) {
                            if (products.values.get(i).isEmpty()) {
                                TvValue.setText("");
                            } else {
                                TvValue.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(Common.init().getNumericString(products.values.get(i))))));
                            }
                            llRow.addView(TvValue);
                        } else if (products.indexTotalCost != null && !products.indexTotalCost.isEmpty() && i == Integer.parseInt(products.indexTotalCost)) {
                            if (isTotalCostPrecalculated) {
                                totalAmount.setText(NumberFormatter.convertAndFormatMoney(String.valueOf(Common.init().getNumericString(products.values.get(i)))));
                                changedAmount = String.valueOf(Common.init().getNumericString(products.values.get(i)));
                                return;
                            }
                            double total_price = 0;
                            if(products.groupedMaterialList != null) {
                                for (int j = 0; j < products.groupedMaterialList.size(); j++) {
                                    for (int k = 0; k < products.groupedMaterialList.get(j).size(); k++) {
                                        // A diamond with amount "0" is priced from its first
                                        // multi-rate times carats, plus other charges. A diamond
                                        // with no rates adds nothing. Every other material adds
                                        // its stated amount.
                                        if (products.groupedMaterialList.get(j).get(k).type.equalsIgnoreCase("Diamond") && products.groupedMaterialList.get(j).get(k).amount.equalsIgnoreCase("0")) {
                                            if (products.groupedMaterialList.get(j).get(k).multiDiamondRates.size() > 0) {
                                                total_price = total_price + (Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(j).get(k).multiDiamondRates.get(0).rate)) * Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(j).get(k).cts))) + Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(j).get(k).other_charges));
                                            }
                                        } else {
                                            total_price = total_price + Double.parseDouble(Common.init().getNumericString(products.groupedMaterialList.get(j).get(k).amount));
                                        }
                                    }
                                }
                            }

                            // Labour type "1" is rate% × weight × karat type rate. Type "2" is
                            // rate% × weight. Any other type is rate/100 as a flat amount. For
                            // example, type 2 with rate 500 and a 10 g weight gives 5 × 10 = 50.
                            // Without a recalculated gross weight, the stored labour amount is
                            // added instead.
                            for (int k = 0; k < products.multiLabour.size(); k++)
                                if (!(newgrosswt == null || newgrosswt.isEmpty())) {
                                    if (products.multiLabour.get(k).type.equalsIgnoreCase("1"))
                                        total_price = total_price + (Double.parseDouble(Common.init().getNumericString(products.multiLabour.get(k).rate)) / 100) *
                                                (SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1") ? Double.parseDouble(Common.init().getNumericString(newgrosswt)) : Double.parseDouble(Common.init().getNumericString(newnetwt))) * Double.parseDouble(Common.init().getNumericString(products.multiLabour.get(k).karat_type_rate));
                                    else if (products.multiLabour.get(k).type.equalsIgnoreCase("2"))
                                        total_price = total_price + ((Double.parseDouble(Common.init().getNumericString(products.multiLabour.get(k).rate)) / 100) * Double.parseDouble((SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1") ? Common.init().getNumericString(newgrosswt) : Common.init().getNumericString(newnetwt))));
                                    else
                                        total_price = total_price + (Double.parseDouble(Common.init().getNumericString(products.multiLabour.get(k).rate)) / 100);
                                } else
                                    total_price = total_price + Double.parseDouble(Common.init().getNumericString(products.multiLabour.get(k).amount));
                            // Only the first karat rate that matches selectedKarat is used. It is
                            // multiplied by the default gross or net weight, depending on
                            // calc_karat_amt_on.
                            if (products.multiKaratRates != null && products.multiKaratRates.size() > 0)
                                for (int k = 0; k < products.multiKaratRates.size(); k++) {
                                    if (selectedKarat.equalsIgnoreCase(products.multiKaratRates.get(k).karat_value)) {
                                        double karat_rate = Double.parseDouble(Common.init().getNumericString(products.multiKaratRates.get(k).rate));
                                        total_price = total_price + (karat_rate * (SingletonClass.getinstance().settings.get("calc_karat_amt_on").equalsIgnoreCase("1") ? pdn(products.default_gross_wt) : pdn(products.default_net_wt)));
                                        break;
                                    }
                                }

                            // Every certification whose name matches is added, not only the first
                            // one. Calc type "1" charges the rate per carat. Any other type
                            // charges a flat rate.
                            if (hasCertificationSelection) {
                                if (products.multiCertificationRates != null && !products.multiCertificationRates.isEmpty()) {
                                    for (int k = 0; k < products.multiCertificationRates.size(); k++) {
                                        if (selectedCertification.equalsIgnoreCase(products.multiCertificationRates.get(k).name)) {
                                            String cert_rate = products.multiCertificationRates.get(k).rate;
                                            total_price = total_price + (products.multiCertificationRates.get(k).certification_calc_type.equalsIgnoreCase("1") ?
                                                    (Double.parseDouble(Common.init().getNumericString(cert_rate)) * Double.parseDouble(Common.init().getNumericString(products.multiCertificationRates.get(k).cts))) :
                                                    Double.parseDouble(Common.init().getNumericString(cert_rate)));
                                        }
                                    }
                                }
                            } else {
                                // This else branch reads multiCertificationRates without a null
                                // check. A null list throws, and the catch below ends the row
                                // loop.
                                for (int k = 0; k < products.multiCertificationRates.size(); k++) {
                                    if (products.default_certi_id.equalsIgnoreCase(products.multiCertificationRates.get(k).name)) {
                                        String cert_rate = products.multiCertificationRates.get(k).rate;
                                        total_price = total_price + (products.multiCertificationRates.get(k).certification_calc_type.equalsIgnoreCase("1") ?
                                                (Double.parseDouble(Common.init().getNumericString(cert_rate)) * Double.parseDouble(Common.init().getNumericString(products.multiCertificationRates.get(k).cts))) :
                                                Double.parseDouble(Common.init().getNumericString(cert_rate)));
                                        selectedCertification = products.default_certi_id;
                                    }
                                }
                            }
                            if (hasHallmarkingSelection) {
                                if (products.multiHallmarkingRates != null && !products.multiHallmarkingRates.isEmpty()) {
                                    for (int k = 0; k < products.multiHallmarkingRates.size(); k++) {
                                        if (!selectedHallmark.isEmpty()) {
                                            if (selectedHallmark.equalsIgnoreCase(products.multiHallmarkingRates.get(k).name)) {
                                                String hallmark_rate = products.multiHallmarkingRates.get(k).rate;
                                                // Hallmarking is charged per piece: rate ×
                                                // default_piece_id, with an empty piece id counted
                                                // as 0.
                                                total_price = total_price + (Double.parseDouble(Common.init().getNumericString(hallmark_rate)) * Double.parseDouble(Common.init().getNumericString((products.default_piece_id.isEmpty()) ? "0" : products.default_piece_id)));
                                            }
                                        }
                                    }
                                }
                            } else {
                                for (int k = 0; k < products.multiHallmarkingRates.size(); k++) {
                                    if (products.default_hallmark_id.equalsIgnoreCase(products.multiHallmarkingRates.get(k).name)) {
                                        String hallmark_rate = products.multiHallmarkingRates.get(k).rate;
                                        total_price = total_price + (Double.parseDouble(Common.init().getNumericString(hallmark_rate)) * Double.parseDouble(Common.init().getNumericString((products.default_piece_id.isEmpty()) ? "0" : products.default_piece_id)));
                                        selectedHallmark = products.default_hallmark_id;
                                    }
                                }
                            }
                            // The MRP markup applies only in "mrp" display mode with a non-empty,
                            // non-zero percentage. For example, 10 on 1000 gives 1100.
                            if (SingletonClass.getinstance()
                                    .display_type.equalsIgnoreCase("mrp") && !SingletonClass.getinstance().mrp_mark_up_per.isEmpty() && !SingletonClass.getinstance().mrp_mark_up_per.equalsIgnoreCase("0")) {
                                total_price = total_price + ((pd(SingletonClass.getinstance().mrp_mark_up_per) * total_price) / 100);
                            }
                            // Taxes compound. Each one is applied to the total that already
                            // includes the earlier taxes. For example, two taxes of 3% on 1000
                            // give 1030, then 1060.9.
                            if (!(products.multiTaxes == null || products.multiTaxes.isEmpty()))
                                for (int k = 0; k < products.multiTaxes.size(); k++)
                                    total_price = total_price + ((Double.parseDouble(Common.init().getNumericString(products.multiTaxes.get(k).tax_percentage)) * total_price) / 100);

                            // Rounding happens only after markup and taxes.
                            total_price = Math.round(total_price);
                            changedAmount = Common.init().getNumericString("" + total_price);
                            //After calculation, let's see mrp discount is allowed or not
                            if (products.productMRPDiscount != null) {
                                if (products.productMRPDiscount.isEmpty() || products.productMRPDiscount.size() == 0) {
                                    totalAmount.setText(NumberFormatter.convertAndFormatMoney(total_price));
                                } else {
                                    float mrp_total = calculateMRPDiscountTotal(products, (float) total_price);
                                    changedAmount = String.valueOf(mrp_total);
                                    totalAmount.setText(NumberFormatter.convertAndFormatMoney(mrp_total));
                                }
                            } else
                                totalAmount.setText(NumberFormatter.convertAndFormatMoney(total_price));

                            if (changedAmount.isEmpty()) {
                                llTotal.setVisibility(View.GONE);
                            } else {
                                llTotal.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // This comparison result is discarded and has no effect.
                            products.labels.get(i).equalsIgnoreCase("Weight Variant");
                            TvValue.setText(products.values.get(i));
                            // Any label that contains "pieces" shows the selected piece count and
                            // is kept for later quantity updates.
                            if (products.labels.get(i).equalsIgnoreCase("pieces")
                                    || products.labels.get(i).toLowerCase().contains("pieces".toLowerCase())) {
                                TvValue.setText(selectedPiece);
                                tv_piece = TvValue;
                            }

                            llRow.addView(TvValue);
                        }
                    }

                    // Without a net weight row, fall back to the default net weight
                    if ((products.indexNetWt != null || !products.indexNetWt.equals("")) && products.indexNetWt.isEmpty()) {
                        if (defaultNetWt != 0) {
                            calculatedNetWt = String.valueOf(defaultNetWt);
                        } else
                            calculatedNetWt = NumberFormatter.decimalFormat(products.default_net_wt, SingletonClass.getinstance().settings.get("nwt_decimal_count"));
                    }
                } else {
                    TvValue.setText("");
                    llRow.addView(TvValue);
                }

                // The total-cost row is kept out of the list because it is shown in the
                // grand-total area. A divider follows every row except the last one.
                if (products.indexTotalCost == null || products.indexTotalCost.isEmpty() || (i != Integer.parseInt(products.indexTotalCost))) {
                    //Setting  divider between two linear layout
                    View v = new View(getActivity());
                    LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
                    v.setId(findId());
                    v.setLayoutParams(lparams);
                    v.setBackgroundColor(JfColors.get("fsv_hairline_color"));

                    productDetails.addView(llRow);
                    if (products.values.size() - 1 > i)
                        productDetails.addView(v);
                }
            }

            // The MRP and discount rows are appended after the regular rows. When an MRP value is
            // present, it replaces the total shown.
            if (products.productMRPDiscount != null && !products.productMRPDiscount.isEmpty() && products.productMRPDiscount.size() > 0) {
                if (products.productMRPDiscount.get(0).mrp != null || products.productMRPDiscount.get(0).discount != null) {
                    View v = new View(getActivity());
                    LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
                    v.setId(findId());
                    v.setLayoutParams(lparams);
                    v.setBackgroundColor(JfColors.get("fsv_hairline_color"));
                    productDetails.addView(v);
                }
                if (products.productMRPDiscount.get(0).mrp != null) {
                    setProductMRPDiscount("MRP", products.productMRPDiscount.get(0).mrp);
                    totalAmount.setText(NumberFormatter.convertAndFormatMoney(products.productMRPDiscount.get(0).mrp));
                }
                if (products.productMRPDiscount.get(0).discount != null) {
                    setProductMRPDiscount("Discount(%) ", products.productMRPDiscount.get(0).discount);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Total weight and quantity based weights are refreshed on every exit, also after an error
            if (SingletonClass.getinstance().settings.get("show_big_total_wt_in_fsv").equalsIgnoreCase("Yes")) {
                llTotal_weight.setVisibility(View.VISIBLE);
                line_total_weight.setVisibility(View.VISIBLE);
                String local_newgrosswt = calculatedGrossWt;
                if (mode != null && mode.equals("UpdateCart")) {
                    if (local_newgrosswt.isEmpty()) {
                        totalWeight.setText("");
                    } else {
                        String calculatedNetWtWithQty = NumberFormatter.decimalFormat(String.valueOf(fullScreenFragment.current_qty * Double.parseDouble(Common.init().getNumericString(local_newgrosswt))), SingletonClass.getinstance().settings.get("gwt_decimal_count"));
                        totalWeight.setText(calculatedNetWtWithQty);
                    }
                } else {
                    if (local_newgrosswt.isEmpty()) {
                        totalWeight.setText("");
                    } else {
                        String calculatedGrossWtWithQty = NumberFormatter.decimalFormat(String.valueOf(fullScreenFragment.current_qty * Double.parseDouble(Common.init().getNumericString(local_newgrosswt))), SingletonClass.getinstance().settings.get("gwt_decimal_count"));
                        totalWeight.setText(calculatedGrossWtWithQty);
                    }
                }
                // Each reload replaces the previous listener on the parent fragment.
                fullScreenFragment.onQuantityChangeListerer = new OnQuantityChangeListerer() {
                    @Override
                    public void OnQuantityChange(int curr_qty) {
                        if (local_newgrosswt.isEmpty()) {
                            totalWeight.setText("");
                        } else {
                            String calculatedNetWTWithQty = NumberFormatter.decimalFormat(String.valueOf(curr_qty * Double.parseDouble(Common.init().getNumericString(local_newgrosswt))), SingletonClass.getinstance().settings.get("gwt_decimal_count"));
                            totalWeight.setText(calculatedNetWTWithQty);
                        }
                    }
                };
            }
            // The shown weights are scaled per piece: weight / no_pcs × qty. For example, 12 g
            // with 4 pieces and qty 2 gives 6.000. A no_pcs of "0" gives infinity, and a
            // non-integer value is caught as a NumberFormatException.
            if (SingletonClass.getinstance().settings.get("change_wt_based_on_qty").equalsIgnoreCase("Yes")) {
                String oro_newgrosswt = calculatedGrossWt;
                String oro_newNetwt = calculatedNetWt;
                String pcs_no = products.no_pcs == null ? "0" : products.no_pcs;
                if (!oro_newgrosswt.isEmpty()) {
                    try {
                        int qty;
                        int qtyVal = fullScreenFragment.current_qty;

                        // The quantity comes from the sub-product's own field when quantity is
                        // placed inside the sub-product. Otherwise it comes from the parent
                        // fragment's quantity.
                        if (SingletonClass.getinstance().settings.get("qty_remarks_position_in_fsv").equalsIgnoreCase("inside_subproduct")) {
                            qty = Integer.parseInt(subProduct_etQuantity.getText().toString());
                        } else
                            qty = qtyVal;
                        // The piece count is set to the quantity, so the pieces cell follows the
                        // quantity on the next update.
                        selectedPiece = qty + "";

                        double calculate_newwt = (Double.parseDouble(Common.init().getNumericString(oro_newgrosswt)) / Integer.parseInt(pcs_no)) * qty;
                        // The scaled weights always use 3 decimals, not the gross or net decimal
                        // settings.
                        String grossWtWithQty = NumberFormatter.decimalFormat(String.valueOf(calculate_newwt), "3");
                        tvgrosswt_oro.setText(grossWtWithQty);
                        if(fullScreenFragment.onProductGrossNetWtChangeListener!=null){
                            fullScreenFragment.onProductGrossNetWtChangeListener.onProductGrossNetWtChangeL("gross",grossWtWithQty);
                        }

                        if (tv_netwt_oro != null) {
                            double calculate_newnwt = (Double.parseDouble(Common.init().getNumericString(oro_newNetwt)) / Integer.parseInt(pcs_no)) * qty;
                            tv_netwt_oro.setText(NumberFormatter.decimalFormat(String.valueOf(calculate_newnwt), "3"));
                            if(fullScreenFragment.onProductGrossNetWtChangeListener!=null){
                                fullScreenFragment.onProductGrossNetWtChangeListener.onProductGrossNetWtChangeL("net",NumberFormatter.decimalFormat(String.valueOf(calculate_newnwt), "3"));
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();

                    }

                } else {
                    tvgrosswt_oro.setText("");
                    tv_netwt_oro.setText("");
                }
                // This keeps the weight strings from this reload and re-applies the per-piece
                // scaling, then refreshes the pieces cell on each quantity change.
                fullScreenFragment.onQuantityChangeListerer_oro = new OnQuantityChangeListerer() {

                    @Override
                    public void OnQuantityChange(int curr_qty) {
                        selectedPiece = curr_qty + "";

                        if (oro_newgrosswt.isEmpty()) {
                            tvgrosswt_oro.setText("");
                            tv_netwt_oro.setText("");
                        } else {
                            try {
                                double calculate_newgrosswt = (Double.parseDouble(Common.init().getNumericString(oro_newgrosswt)) / Integer.parseInt(pcs_no)) * curr_qty;

                                tvgrosswt_oro.setText(NumberFormatter.decimalFormat(String.valueOf(calculate_newgrosswt), "3"));
                                if(fullScreenFragment.onProductGrossNetWtChangeListener!=null){
                                    fullScreenFragment.onProductGrossNetWtChangeListener.onProductGrossNetWtChangeL("gross",NumberFormatter.decimalFormat(String.valueOf(calculate_newgrosswt), "3"));
                                }

                                if (tv_netwt_oro != null) {
                                    double calculate_newnwt = (Double.parseDouble(Common.init().getNumericString(oro_newNetwt)) / Integer.parseInt(pcs_no)) * curr_qty;
                                    tv_netwt_oro.setText(NumberFormatter.decimalFormat(String.valueOf(calculate_newnwt), "3"));
                                    if(fullScreenFragment.onProductGrossNetWtChangeListener!=null){
                                        fullScreenFragment.onProductGrossNetWtChangeListener.onProductGrossNetWtChangeL("net",NumberFormatter.decimalFormat(String.valueOf(calculate_newnwt), "3"));
                                    }

                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();

                            }

                        }
                        if (selectedPiece.isEmpty())
                            tv_piece.setText("");
                        else
                            tv_piece.setText(selectedPiece);
                    }
                };
            }
        }
        // This runs after the finally block, so it is skipped when an exception is thrown outside
        // the caught section. It guarantees a net weight for later use, falling back to the
        // product default.
        if (calculatedNetWt == null || calculatedNetWt.equalsIgnoreCase("")) {
            calculatedNetWt = NumberFormatter.decimalFormat(products.default_net_wt, SingletonClass.getinstance().settings.get("nwt_decimal_count"));
        }
    }

    private void setProductMRPDiscount(String title, String quantity) {

        Log.d("RELOAD-"+productId, "reload setProductMRPDiscount");
        // Each call appends one label/value row followed by a 2px hairline to productDetails, so
        // repeated calls add duplicate rows.
        LinearLayout row = new LinearLayout(getActivity());
        row.setId(findId());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setWeightSum(1);
        row.setPadding(15, 15, 15, 15);

        TextView t1 = new TextView(getActivity());
        t1.setId(findId());
        // Both text views take width 0 with weight 0.5 against a weight sum of 1, so the label and
        // the value split the row in half.
        t1.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f));
        t1.setPadding(5, 5, 5, 5);
        t1.setGravity(Gravity.START);
        t1.setTextAppearance(getActivity(), R.style.bold_label);
        t1.setId(findId());
        t1.setTextColor(ContextCompat.getColor(getActivity(),R.color.black));
        // The tags combine label or value with designMasterId so the views of each product can be
        // found later.
        t1.setTag("label"+product.designMasterId);
        t1.setText(title);
        row.addView(t1);

        TextView t2 = new TextView(getActivity());
        t2.setLayoutParams(new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f));
        t2.setPadding(5, 5, 5, 5);
        t2.setGravity(Gravity.END);
        t2.setId(findId());
        t2.setTextColor(JfColors.get("fullscreen_value_color"));
        t2.setTag("value"+product.designMasterId);

        // Only the Mrp title is formatted as money; any other value is shown as given.
        if (title.equalsIgnoreCase("Mrp")) {
            t2.setText(NumberFormatter.convertAndFormatMoney(quantity));
        } else {
            t2.setText(quantity);
        }
        row.addView(t2);
        View line = new View(getActivity());
        LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
        line.setId(findId());
        line.setLayoutParams(lineParam);
        line.setBackgroundColor(JfColors.get("fsv_hairline_color"));
        productDetails.addView(row);
        productDetails.addView(line);
    }

    // Adds the discounted MRP of the first entry to the running total
    private Float calculateMRPDiscountTotal(Products product, Float total) {

        float mrp = Float.parseFloat(product.productMRPDiscount.get(0).mrp);
        // Worked example: an mrp of "1000" with a discount of "10" gives 1000 - 1000 * 10 / 100 =
        // 900, which is then added to total. Only entry 0 of productMRPDiscount is read. An empty
        // list throws IndexOutOfBoundsException, and non-numeric text throws
        // NumberFormatException.
        total = mrp - mrp * (Float.parseFloat(product.productMRPDiscount.get(0).discount)) / 100 + total;
        return total;
    }

    public void subProduct_addToCart() {

        // A loginFlag of "0" sends the user to the login screen, and nothing is added.
        if (SingletonClass.getinstance().loginFlag.equals("0")) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = subProduct_generateJSONString(
                    subProduct_etQuantity.getText().toString(), subProduct_etremark.getText().toString(),
                    this, SingletonClass.getinstance().userId,
                    "temp_cart", productId,
                    ((SubProductFragment) fullScreenFragment.subProductFragmentList.get(0)).productId,
                    selectedGross, calculatedNetWt, calculatedGrossWt,
                    selectedSize, selectedPiece, selectedKarat, selectedTone, selectedDiamond, selectedDiamondClarity,
                    selectedDiamondColor, selectedCertification, selectedHallmark, random, changedAmount,
                    customCatalogueList);
            jsonArray.put(jsonObject);
            ConnectionDetector cd = new ConnectionDetector(getActivity());
            cd.isConnectingToInternet();
            final JSONArray finalJsonArray = jsonArray;
            // The duplicate prompt appears only when the product is already marked in the cart and
            // the alert_duplicate_entry_cart setting is "yes". Otherwise the item is added
            // straight away.
            if (product.inCart.equalsIgnoreCase("1") && SingletonClass.getinstance().settings.get("alert_duplicate_entry_cart").equalsIgnoreCase("yes")) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                View alertDialogView = inflater.inflate(R.layout.alert_duplicate_entry, null);
                android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(getActivity());
                alertDialogBuilder.setView(alertDialogView);
                final android.app.AlertDialog alertDialog = alertDialogBuilder.create();
                // The dialog cannot be dismissed by tapping outside or pressing back, so one of
                // its two buttons has to close it.
                alertDialog.setCancelable(false);
                alertDialog.show();
                TextView alertTitle = (TextView) alertDialogView.findViewById(R.id.alertTitle);
                alertTitle.setText("Alert");
                alertTitle.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
                alertTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
                TextView alertMsg = (TextView) alertDialogView.findViewById(R.id.alertMsg);
                alertMsg.setText(getProductName() + " Product already added in Cart. Are you sure you want to add this product again ?");
                Button btnDialogContinue = (Button) alertDialogView.findViewById(R.id.btnDialogContinue);
                Button btnDialogCancel = (Button) alertDialogView.findViewById(R.id.btnDialogCancel);
                btnDialogCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                btnDialogContinue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Continue adds the entry the same way as the no-prompt path and then
                        // closes the dialog.
                        addToCart(finalJsonArray.toString(), "temp_cart");
                        alertDialog.dismiss();
                    }
                });
            } else {
                addToCart(finalJsonArray.toString(), "temp_cart");
            }
        }
    }

    public void subProduct_addToWishlist() {

        if (SingletonClass.getinstance().loginFlag.equals("0")) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = subProduct_generateJSONString(
                    subProduct_etQuantity.getText().toString(), subProduct_etremark.getText().toString(),
                    this, SingletonClass.getinstance().userId,
                    "temp_wishlist", productId,
                    ((SubProductFragment) fullScreenFragment.subProductFragmentList.get(0)).productId,
                    selectedGross, calculatedNetWt, calculatedGrossWt, selectedSize, selectedPiece, selectedKarat,
                    selectedTone,selectedDiamond,selectedDiamondClarity,selectedDiamondColor,
                    selectedCertification, selectedHallmark, random,
                    changedAmount, customCatalogueList);
            jsonArray.put(jsonObject);
            ConnectionDetector cd = new ConnectionDetector(getActivity());
            cd.isConnectingToInternet();
            final JSONArray finalJsonArray = jsonArray;
            // The wishlist prompt is gated by the same alert_duplicate_entry_cart setting as the
            // cart prompt.
            if (product.inWishList.equalsIgnoreCase("1") && SingletonClass.getinstance().settings.get("alert_duplicate_entry_cart").equalsIgnoreCase("yes")) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                View alertDialogView = inflater.inflate(R.layout.alert_duplicate_entry, null);
                android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(getActivity());
                alertDialogBuilder.setView(alertDialogView);
                final android.app.AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.setCancelable(false);
                alertDialog.show();
                TextView alertTitle = (TextView) alertDialogView.findViewById(R.id.alertTitle);
                alertTitle.setText("Alert");
                alertTitle.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
                alertTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
                TextView alertMsg = (TextView) alertDialogView.findViewById(R.id.alertMsg);
                alertMsg.setText(getProductName() + " Product already added in Wishlist. Are you sure you want to add this product again ?");
                Button btnDialogContinue = (Button) alertDialogView.findViewById(R.id.btnDialogContinue);
                Button btnDialogCancel = (Button) alertDialogView.findViewById(R.id.btnDialogCancel);
                btnDialogCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        alertDialog.dismiss();
                    }
                });
                btnDialogContinue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        addToCart(finalJsonArray.toString(), "temp_wishlist");
                        alertDialog.dismiss();
                    }
                });
            } else {
                addToCart(finalJsonArray.toString(), "temp_wishlist");
            }
        }
    }

    public void subProduct_updateCart() {

        // Updates coming from the shortlist or favourite screens write to temp_wishlist; every
        // other origin writes to temp_cart.
        String table = (from_where.equalsIgnoreCase("UPDATE SHORTLIST") || from_where.equalsIgnoreCase("UPDATE FAVOURITE")) ? "temp_wishlist" : "temp_cart";
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = subProduct_generateJSONString(
                subProduct_etQuantity.getText().toString(), subProduct_etremark.getText().toString(),
                this, SingletonClass.getinstance().userId, table, productId,
                ((SubProductFragment) fullScreenFragment.subProductFragmentList.get(0)).productId,
                selectedGross, calculatedNetWt, calculatedGrossWt, selectedSize,
                selectedPiece, selectedKarat, selectedTone, selectedDiamond, selectedDiamondClarity, selectedDiamondColor,
                selectedCertification, selectedHallmark, random, changedAmount, customCatalogueList);
        jsonArray.put(jsonObject);
        updateCart(jsonArray.toString());
    }

    /**
     * Chooses the name used in the duplicate-entry message according to the
     * sub_product_naming_format setting. The mfg code is appended in brackets only when it is
     * non-empty, and any other setting yields the word "This".
     */
    private String getProductName() {

        if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat_search_item_code"))
            return product.search_item_code;
        else if (SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("productname_mfg_code")) {
            String product_name = product.Product_name;
            if (!product.mfg_code.isEmpty())
                product_name = product_name + " (" + product.mfg_code + ")";
            return product_name;
        }
        return "This";
    }

    /**
     * Builds the single cart or wishlist entry sent to the server. Weights, selections and
     * materials are read from the arguments and from fragment.product, while mode, whichMaster and
     * from_where come from this fragment's fields.
     */
    private JSONObject subProduct_generateJSONString(String quantity, String remarks, SubProductFragment fragment, String userId, String table, String designMasterId, String parentId,
                                                     String selectedGross, String calculatedNetWt, String calculatedGrossWt, String selectedSize, String selectedPiece,
                                                     String selectedKarat, String selectedTone, String selectedDiamond,String selectedDiamondClarity, String selectedDiamondColor,
                                                     String selectedCertification, String selectedHallmark, String random, String changedAmount, ArrayList<Products.CustomCatalogue> customCatalogueList) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("type_of_user", "normal_user");

            // Only a salesperson login sends its session id; every other user type sends an empty
            // session_id.
            if (SingletonClass.getinstance().userType.equalsIgnoreCase("salesperson"))                    //Case for Salesperson Login
                jsonObject.put("session_id", SingletonClass.getinstance().session_id);
            else jsonObject.put("session_id", "");

            jsonObject.put("table", table);
            jsonObject.put("product_id", designMasterId);
            jsonObject.put("parent_id", parentId);

            // Every mode sends design_master or inventory_master according to whichMaster, except
            // the order and past-order modes, which always send design_master. This line reads
            // mode before the null check further down, so a null mode throws here.
            if (mode.equals("filter"))
                jsonObject.put("design_inventory", whichMaster.equalsIgnoreCase("design_master") ? "design_master" : "inventory_master");
            else if (mode.equals("my_catalogue") || mode.equals("catalogue_filter"))
                jsonObject.put("design_inventory", whichMaster.equalsIgnoreCase("design_master") ? "design_master" : "inventory_master");
            else if (mode.equals("UpdateCart")) {
                jsonObject.put("design_inventory", whichMaster.equalsIgnoreCase("design_master") ? "design_master" : "inventory_master");
            } else if (mode.equals("all") || mode.equals("all_filter"))
                jsonObject.put("design_inventory", whichMaster.equalsIgnoreCase("design_master") ? "design_master" : "inventory_master");
            else if (mode.equals("order") || mode.equals("order_filter") || mode.equals("all_past_orders") || mode.equals("past_orders") || mode.equals("all_past_orders_filter"))
                jsonObject.put("design_inventory", "design_master");
            else if (mode.equalsIgnoreCase("featuredBased") || mode.equalsIgnoreCase("featuredBased_filter"))
                jsonObject.put("design_inventory", whichMaster.equalsIgnoreCase("design_master") ? "design_master" : "inventory_master");
            else
                jsonObject.put("design_inventory", whichMaster.equalsIgnoreCase("design_master") ? "design_master" : "inventory_master");
            // gross_wt prefers the calculated weight and falls back to the selected gross only
            // when nothing was calculated. selected_gross_wt always carries the selection.
            if (calculatedGrossWt.isEmpty())
                jsonObject.put("gross_wt", selectedGross);
            else jsonObject.put("gross_wt", calculatedGrossWt);
            jsonObject.put("net_wt", calculatedNetWt);
            jsonObject.put("selected_gross_wt", selectedGross);
            jsonObject.put("size", selectedSize);
            jsonObject.put("piece", selectedPiece);
            jsonObject.put("karat", selectedKarat);
            jsonObject.put("tone", selectedTone);
            jsonObject.put("certification", selectedCertification);
            jsonObject.put("hallmarking", selectedHallmark);
            // Each custom catalogue entry becomes a top-level key named by its shortCode. A
            // repeated shortCode, or one equal to a fixed key such as "size", replaces the earlier
            // value because JSONObject.put overwrites.
            if (customCatalogueList != null)
                for (int k = 0; k < customCatalogueList.size(); k++) {
                    jsonObject.put(customCatalogueList.get(k).shortCode, customCatalogueList.get(k).selectedCustomCatalgueValue);
                }

            // Exactly one diamond scheme is sent, chosen by the setting. Individual mode sends
            // clarity and color with an empty catalogue id. Group mode sends only the catalogue
            // id. Any other value sends all three as "".
            if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("individual_color_clarity")) {
                jsonObject.put("diamond_catalogue_id", "");
                jsonObject.put("diamond_clarity_id", selectedDiamondClarity);
                jsonObject.put("diamond_color_id", selectedDiamondColor);
            } else if (SingletonClass.getinstance().settings.get("diamond_group_or_individual_color_clarity").equalsIgnoreCase("diamond_group")) {
                jsonObject.put("diamond_catalogue_id", selectedDiamond);
                jsonObject.put("diamond_clarity_id", "");
                jsonObject.put("diamond_color_id", "");
            } else {
                jsonObject.put("diamond_catalogue_id", "");
                jsonObject.put("diamond_clarity_id", "");
                jsonObject.put("diamond_color_id", "");
            }
            jsonObject.put("price", changedAmount);

            // An empty quantity leaves the key out entirely rather than sending "".
            if (!quantity.isEmpty())
                jsonObject.put("quantity", quantity);

            jsonObject.put("remarks", remarks);

            // The random value is kept as given only for UpdateCart when not coming from
            // PAST_ORDER. Every other case, including a null mode, stamps the current time as
            // "dd-MM-yyyy HH:mm:ss".
            if (mode != null) {

                if (mode.equalsIgnoreCase("UpdateCart")) {

                    jsonObject.put("random", random);

                    if (from_where.equalsIgnoreCase("PAST_ORDER"))
                        jsonObject.put("random", Common.init().getFormattedDate("dd-MM-yyyy HH:mm:ss", Calendar.getInstance()));

                } else {
                    jsonObject.put("random", Common.init().getFormattedDate("dd-MM-yyyy HH:mm:ss", Calendar.getInstance()));
                }

            } else {
                jsonObject.put("random", Common.init().getFormattedDate("dd-MM-yyyy HH:mm:ss", Calendar.getInstance()));

            }
            jsonObject.put("device", "android-mobile");

            JSONArray materials = new JSONArray();

            if (fragment.product.changeMaterialList != null) {
                for (int i = 0; i < fragment.product.changeMaterialList.size(); i++) {

                    // A material with no weight borrows the weight at the same index from the
                    // first group of groupedMaterialList. This happens only when there are at
                    // least as many groups as materials and the first group reaches index i;
                    // otherwise the weight stays null.
                    if (fragment.product.changeMaterialList.get(i).weight == null) {
                        if (product.groupedMaterialList.size() >= fragment.product.changeMaterialList.size()) {
                            if (product.groupedMaterialList.get(0).size() >= i + 1) {
                                fragment.product.changeMaterialList.get(i).weight = product.groupedMaterialList.get(0).get(i).weight;
                            }
                        }
                    }

                    JSONObject object = new JSONObject();
                    // String concatenation turns a null into the text "null" for these five
                    // fields. The id fields below are mapped to "" when null instead.
                    object.put("material_table_id", "" + fragment.product.changeMaterialList.get(i).id);
                    object.put("material_id", "" + fragment.product.changeMaterialList.get(i).material_master_id);
                    object.put("weight", "" + fragment.product.changeMaterialList.get(i).weight);
                    object.put("cts", "" + fragment.product.changeMaterialList.get(i).cts);
                    object.put("pieces", "" + fragment.product.changeMaterialList.get(i).pieces);
                    object.put("shape_id", fragment.product.changeMaterialList.get(i).shape_id == null ? "" : fragment.product.changeMaterialList.get(i).shape_id);
                    object.put("cut_id", fragment.product.changeMaterialList.get(i).cut_id == null ? "" : fragment.product.changeMaterialList.get(i).cut_id);
                    object.put("color_id", fragment.product.changeMaterialList.get(i).exColor_id == null ? "" : fragment.product.changeMaterialList.get(i).exColor_id);
                    object.put("clarity_id", fragment.product.changeMaterialList.get(i).exClarity_id == null ? "" : fragment.product.changeMaterialList.get(i).exClarity_id);
                    object.put("sieve_size_id", fragment.product.changeMaterialList.get(i).seive_size_name == null ? "" : fragment.product.changeMaterialList.get(i).seive_size_name);

                    materials.put(object);
                }
            }
            jsonObject.put("materials", materials);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Sends one JSON array string to Cart/AddtoCart. The table argument decides which local flags,
     * id lists and listener events are updated on success.
     */
    public void addToCart(String jsonObjectString, String table) {

        NetworkCommunication networkCommunication = new NetworkCommunication(getActivity());
        String url = networkCommunication.Server + networkCommunication.Folder + "Cart/AddtoCart";
        HashMap<String, String> params = new HashMap<>();
        params.put("Add_Cart", jsonObjectString);
        params.put("company_code", Constants.getCompanyCode());

        JfServer.request(getActivity(), url, params, "SubProductFragment", "AddtoCart", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // The response is handled only when it carries "msg". In that case "ack" must
                    // also be present, or getString throws and the rest of the handling is
                    // skipped.
                    if (jsonObject.has("msg")) {

                        String ack = jsonObject.getString("ack");
                        String msg = jsonObject.getString("msg");
                        JfToast.makeText(getActivity(), msg, Toast.LENGTH_LONG);

                        // Only an ack of "1" marks the product and updates lists and badges; any
                        // other ack just shows the message.
                        if (ack.equalsIgnoreCase("1")) {

                            // Any table other than temp_cart is treated as the wishlist.
                            if (table.equalsIgnoreCase("temp_cart")) {

                                product.inCart = "1";
                                // The id list is chosen by the global whichMaster, not by this
                                // fragment's whichMaster field.
                                if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master"))
                                    Common.init().addItemInCartWishList(SingletonClass.getinstance().in_cart_id_list_design, product.designMasterId);
                                else
                                    Common.init().addItemInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory, product.designMasterId);

                                if (ProductViewActivity.onProductAddToCartFromFullScreenListener != null) {

                                    ProductViewActivity.onProductAddToCartFromFullScreenListener.onProductAddRemove("cart", 1,
                                            matrix_position, subProduct_etremark.getText().toString());
                                }

                            } else {
                                product.inWishList = "1";
                                if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master"))
                                    Common.init().addItemInCartWishList(SingletonClass.getinstance().in_wishList_id_list_design, product.designMasterId);
                                else
                                    Common.init().addItemInCartWishList(SingletonClass.getinstance().in_wishList_id_list_inventory, product.designMasterId);

                                if (ProductViewActivity.onProductAddToCartFromFullScreenListener != null) {

                                    // For the wishlist the listener receives "1" in the argument
                                    // that carries the remark for the cart.
                                    ProductViewActivity.onProductAddToCartFromFullScreenListener.onProductAddRemove("wishlist", 1,
                                            matrix_position, "1");
                                }
                            }

                            fullScreenFragment.onAddToCartAndWishList.onAddToCartAndWishList(product);

                            // When the response includes cart_total, both the cart and shortlist
                            // badges are refreshed from it. Otherwise only the cart count is
                            // fetched again.
                            if (jsonObject.has("cart_total")) {

                                Common.init().setCartData(jsonObject.getJSONObject("cart_total"));

                                Common.init().setFsvCartBadgeCount(getActivity(), FullScreenActivity.cartIcon,
                                        "" + SingletonClass.getinstance().cartCount, "fullScreen");

                                Common.init().setFsvCartBadgeCount(getActivity(), FullScreenActivity.shortListIcon,
                                        "" + SingletonClass.getinstance().shortlistCount, "fullScreen");

                            } else {

                                fetchCartProductsCount("temp_cart", SingletonClass.getinstance().userId, FullScreenActivity.cartIcon);
                            }
                        }
                    } else if (jsonObject.has("error")) {
                        String error = jsonObject.getString("error");
                        JfToast.makeText(getActivity(), error, Toast.LENGTH_LONG);
                    } else {
                        JfToast.makeText(getActivity(), "Server error, Please try after some time", Toast.LENGTH_LONG);
                    }
                    // The expiry check runs whatever the msg or error outcome was.
                    if (jsonObject.has("user_expired")) {

                        String user_expired = jsonObject.getString("user_expired");

                        Common.init().isUserNotExpiredWithAction(getActivity(), "main", user_expired, "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestStart() {

            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    public void updateCart(String uc) {
        NetworkCommunication nc = new NetworkCommunication(getActivity());
        String Url = nc.Server + nc.Folder + "Cart/UpdateCart";
        HashMap<String, String> params = new HashMap<>();
        params.put("Update_Cart", uc);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(
                getActivity(), Url, params, "Style1CartShortListFragment", "UpdateCart", new JfServer.onJfSResponse() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject res = new JSONObject(response);
                            if (res.has("msg")) {
                                String msg_success = res.getString("msg");
                                JfToast.makeText(getActivity(), msg_success, Toast.LENGTH_LONG);
                                // When the response includes cart_total, the badges are updated
                                // from it directly. Otherwise a separate count request refreshes
                                // the badges.
                                if (res.has("cart_total")) {
                                    Common.init().setCartData(res.getJSONObject("cart_total"));
                                    Common.init().setFsvCartBadgeCount(getActivity(), FullScreenActivity.cartIcon, "" + SingletonClass.getinstance().cartCount, "fullScreen");
                                    Common.init().setFsvCartBadgeCount(activity, FullScreenActivity.shortListIcon, "" + SingletonClass.getinstance().shortlistCount, "fullScreen");
                                } else {
                                    fetchCartProductsCount("temp_cart", SingletonClass.getinstance().userId, FullScreenActivity.cartIcon);
                                }
                            } else if (res.has("error")) {
                                String msg_error = res.getString("error");
                                JfToast.makeText(getActivity(), msg_error, Toast.LENGTH_LONG);
                            } else {
                                JfToast.makeText(getActivity(), "Server error, Please try after some time", Toast.LENGTH_LONG);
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

    /**
     * Refreshes the cart and shortlist counts and the total weight, then redraws the badges. A
     * failed request sets both counts to 0.
     */
    public void fetchCartProductsCount(String table, String userId, final LayerDrawable iconDrawable) {
        NetworkCommunication nc = new NetworkCommunication(getActivity());
        String Url = nc.Server + nc.Folder + "Cart/CartCount";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("table", table);
        params.put("company_code", Constants.getCompanyCode());
        if (SingletonClass.getinstance().loginFlag.equals("0")) {
            params.put("user_id", userId);
        } else {
            params.put("user_id", userId);
        }
        // Only salespersons send their session id. All other users send an empty one.
        if (SingletonClass.getinstance().userType.equalsIgnoreCase("salesperson")) {
            params.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            params.put("session_id", "");
        }
        JfServer.request(
                getActivity(), Url, params, "SubProductFragment", "CartCount", new JfServer.onJfSResponse() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // count is required and must be an integer string. If it is missing,
                            // the JSONException is caught and the counts stay as they were. A
                            // non-numeric value throws NumberFormatException, which is not caught
                            // here.
                            SingletonClass.getinstance().cartCount = Integer.parseInt(jsonObject.getString("count"));
                            SingletonClass.getinstance().shortlistCount = Integer.parseInt(jsonObject.has("shortlist_count") ? jsonObject.getString("shortlist_count") : "0");
                            SingletonClass.getinstance().totalWt = jsonObject.has("total_weight") ? jsonObject.getString("total_weight") : "0.00";
                            Common.init().setFsvCartBadgeCount(getActivity(), iconDrawable, "" + SingletonClass.getinstance().cartCount, "fullScreen");
                            Common.init().setFsvCartBadgeCount(getActivity(), FullScreenActivity.shortListIcon, "" + SingletonClass.getinstance().shortlistCount, "fullScreen");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(VolleyError error) {
                        SingletonClass.getinstance().cartCount = 0;
                        SingletonClass.getinstance().shortlistCount = 0;
                    }

                    @Override
                    public void onRequestStart() {

                    }
                });
    }

    // Returns the next view id not yet used in the activity's layout.
    private int findId() {
        while (getActivity().findViewById(++ids) != null) ;
        return ids++;
    }

    public void updateToneSelection(String selectedText) {
        if (product != null && product.multiTone != null && product.multiTone.size() > 0) {
            // A tone that is not in the list resets the selection to the first tone.
            int selectedPosition = product.multiTone.contains(selectedText) ? product.multiTone.indexOf(selectedText) : 0;
            if (toneTbg != null) {
                toneTbg.updateSelectedIndex(selectedPosition);
            }
            OnCatalogueValueChange("tone", selectedPosition, 0, product.multiTone, null);
        }
    }

    /**
     * True when at least two materials of the main product are diamonds.
     */
    public boolean isMultiDiamondProduct() {
        boolean isMulti = false;
        int diamondPRCount = 0;
        for (Products.Material material : product.materialList) {
            if (material.type.equalsIgnoreCase("Diamond")) {
                diamondPRCount += 1;
            }
        }
        if (diamondPRCount >= 2) {
            isMulti = true;
        }
        return isMulti;
    }

    /**
     * Recomputes the diamond clarity options and the diamond prices after the colour changes for
     * the main product or a sub-product. The clarity list is refreshed only when selection_for is
     * "color", but the prices are recomputed either way.
     */
    private void getClarityBasedOnColor(final String selection_for, int item_no, String selectedColor) {
        DiamondDataBaseHelper dd = new DiamondDataBaseHelper(activity);
        try {
            dd.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // item_no 0 is the main product, and n >= 1 selects sub-product n-1.
        Products product_object = (item_no == 0) ? product : product.subProductList.get(item_no - 1);
        ArrayList<ArrayList<Products.Material>> materialList = product_object.groupedMaterialList;
        ArrayList<String> materialNames = product_object.Material_name_List;

        Products.Material diamondMaterial = null;

        // The scan does not stop at the first group. diamondMaterial ends up as the first diamond
        // of the last group that has one, or the last material seen if no group contains a
        // diamond. A product with no materials leaves it null, and the next line then throws.
        for (int i = 0; i < materialNames.size(); i++) {
            ArrayList<Products.Material> currentMaterial = materialList.get(i);
            for (int j = 0; j < currentMaterial.size(); j++) {
                diamondMaterial = currentMaterial.get(j);
                if (diamondMaterial.type.equalsIgnoreCase("Diamond")) {
                    break;
                }
            }
        }

        String shp_id = diamondMaterial.shape_id, cut_id = diamondMaterial.cut_id, col_id = "";
        for (Products.Diamond diamond : product_object.multiDiamondColorArr) {
            if (diamond.color_name.equalsIgnoreCase(selectedColor)) {
                col_id = diamond.color_id;
                break;
            }
        }

        // Per-piece carat weight, used as both bounds of the lookup range. For example, 0.50 cts
        // over 10 pieces gives 0.05. Zero pieces yields Infinity or NaN here, so no range will
        // match.
        double cts = pd(diamondMaterial.cts) / pd(diamondMaterial.pieces);

        if (selection_for.equalsIgnoreCase("color")) {
            ArrayList<Products.Diamond> productClarityArr = dd.getClarity(col_id, "" + cts, "" + cts);
            if (productClarityArr.size() > 0) {
                boolean containsClarity = false;
                for (Products.Diamond diamond : productClarityArr) {
                    if (diamond.clarity_name.equalsIgnoreCase(product_object.default_diamond_clarity)) {
                        containsClarity = true;
                        break;
                    }
                }

                // Keeps the current default clarity if the new colour still offers it. Otherwise
                // the default falls back to the first clarity returned for that colour.
                if (!containsClarity) {
                    product_object.default_diamond_clarity = productClarityArr.get(0).clarity_name;
                }

                product_object.multiDiamondClarityArr.clear();
                product_object.multiDiamondClarityArr.addAll(productClarityArr);

                product_object.multiDiamondClarity.clear();
                for (Products.Diamond y : productClarityArr) {
                    product_object.multiDiamondClarity.add(y.clarity_name);
                }
                if (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("dropdown")) {
                    tvDiamondClarityLabel.setText(product_object.default_diamond_clarity);
                } else {
                    if (clarityTbg != null) {
                        clarityTbg.updateItemList(product_object.multiDiamondClarity);
                        clarityTbg.updateSelectedItemWithINFSupport(product_object.default_diamond_clarity);
                    }
                }
            }
        }

        // The clarity in effect is read back from whichever control the
        // catalogue_selection_based_on setting shows. If the toggle group is absent, the stored
        // default is used instead.
        String clarSel = (SingletonClass.getinstance().settings.get("catalogue_selection_based_on").equalsIgnoreCase("dropdown")) ? tvDiamondClarityLabel.getText().toString() : (clarityTbg == null ? product_object.default_diamond_clarity : clarityTbg.getSelectedItem());
        String clr_id = "";
        for (Products.Diamond temp : product_object.multiDiamondClarityArr) {
            if (temp.clarity_name.equalsIgnoreCase(clarSel)) {
                clr_id = temp.clarity_id;
                break;
            }
        }
        // A non-positive rate means no matching price row was found. In that case the material
        // amounts and totals are left unchanged.
        double rate = dd.getRate(col_id, clr_id, shp_id, cut_id, SingletonClass.getinstance().user_slab_id, "" + cts, "" + cts);
        if (rate > 0) {
            if (product_object.materialList.size() > 0) {
                ArrayList<Products.Total> totalList = product_object.totalList;
                // Totals are reset before they are re-accumulated, so that running this again does
                // not double-count.
                for (Products.Total tp : totalList) {
                    tp.total = "0.0";
                }
                for (int i = 0; i < materialNames.size(); i++) {
                    for (int j = 0; j < product_object.groupedMaterialList.get(i).size(); j++) {
                        Products.Material currentMaterial = product_object.groupedMaterialList.get(i).get(j);
                        if (currentMaterial.type.equalsIgnoreCase("Diamond")) {
                            double sub_total = pd(currentMaterial.cts) * rate;
                            double total = sub_total + pd(currentMaterial.other_charges);
                            currentMaterial.clarity_id = clr_id;
                            currentMaterial.clarity_name = clarSel;
                            currentMaterial.rate = NumberFormatter.decimalFormat(rate, "2");
                            currentMaterial.subtotal = NumberFormatter.decimalFormat(sub_total, "2");
                            currentMaterial.total = NumberFormatter.decimalFormat(total, "2");
                            currentMaterial.amount = NumberFormatter.decimalFormat(total, "2");

                        }
                        // Every material, not only diamonds, is added to the total row for its
                        // material type. This rebuilds all of the per-type sums.
                        for (final Products.Total t : totalList) {
                            if (currentMaterial.mat_type_id.equalsIgnoreCase(t.material_type_id)) {
                                t.total = "" + (pd(t.total) + pd(currentMaterial.total));
                            }
                        }
                    }
                }
            }
        }
        int colSel = product_object.multiDiamondColor.indexOf(selectedColor);
        int cltiSel = product_object.multiDiamondClarity.indexOf(clarSel);
        // Both notifications pass product.multiDiamondClarity, taken from the main product even
        // when a sub-product was edited.
        OnCatalogueValueChange("diamond_color", colSel, 0, product.multiDiamondClarity, null);
        OnCatalogueValueChange("diamond_clarity", cltiSel, 0, product.multiDiamondClarity, null);
    }

    /**
     * Rebuilds the clarity spinner of one diamond material after its colour changes. An empty
     * lookup result leaves the spinner and the stored lists untouched.
     */
    private void replaceClarity(Spinner spinner, int i, int j, int item_no, String selectedColor, String selectedDiamondClarity) {
        DiamondDataBaseHelper dd = new DiamondDataBaseHelper(activity);
        try {
            dd.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Products product_object = (item_no == 0) ? product : product.subProductList.get(item_no - 1);
        Products.Material diamondMaterial = product_object.groupedMaterialList.get(i).get(j);
        String col_id = "";
        for (Products.Diamond diamond : diamondMaterial.selection_diamond_color_catalogue) {
            if (diamond.color_name.equalsIgnoreCase(selectedColor)) {
                col_id = diamond.color_id;
                break;
            }
        }
        double cts = pd(diamondMaterial.cts) / pd(diamondMaterial.pieces);

        ArrayList<Products.Diamond> productClarityArr = dd.getClarity(col_id, "" + cts, "" + cts);

        if (productClarityArr.size() > 0) {
            // If the previously chosen clarity is no longer offered for this colour, the selection
            // falls back to the first entry.
            int defaulSelection = 0;
            for (int d = 0; d < productClarityArr.size(); d++) {
                Products.Diamond diamond = productClarityArr.get(d);
                if (diamond.clarity_name.equalsIgnoreCase(selectedDiamondClarity)) {
                    defaulSelection = d;
                    break;
                }
            }

            diamondMaterial.selection_diamond_clarity_catalogue.clear();
            diamondMaterial.selection_diamond_clarity_catalogue.addAll(productClarityArr);

            diamondMaterial.selection_diamond_clarity_list.clear();
            for (Products.Diamond y : productClarityArr) {
                diamondMaterial.selection_diamond_clarity_list.add(y.clarity_name);
            }

            diamondMaterial.selectedDiamondClarityPosi = defaulSelection;
            diamondMaterial.selectedDiamondClarity = diamondMaterial.selection_diamond_clarity_list.get(defaulSelection);

            ArrayAdapter<String> flatRateValuesAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, diamondMaterial.selection_diamond_clarity_list);
            flatRateValuesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(flatRateValuesAdapter);
            spinner.setSelection(defaulSelection);
        }

    }

    /**
     * Sums the karat metal amount, every material total, the rounded labour, the certification and
     * the hallmarking into one price. The labour, certification and hallmark parts read the
     * fragment's product field rather than the argument, so both must refer to the same object for
     * a consistent result.
     */
    private double getFinalProductTotal(Products products) {
        double total = 0.0;

        if (products.multiKaratRates != null && products.multiKaratRates.size() > 0) {
            for (int i = 0; i < products.multiKaratRates.size(); i++) {
                // Only the karat rate matching default_karat_id contributes. It is multiplied by
                // gross or net weight depending on the calc_karat_amt_on setting, where "1" means
                // gross.
                if (products.default_karat_id.equalsIgnoreCase(products.multiKaratRates.get(i).karat_value)) {
                    total += Double.parseDouble(Common.init().getNumericString(products.multiKaratRates.get(i).rate)) * pd(SingletonClass.getinstance().settings.get("calc_karat_amt_on").equalsIgnoreCase("1") ? products.default_gross_wt : products.default_net_wt);
                }
            }
        }
        for (int i = 0; i < products.materialList.size(); i++) {
            total += pd(products.materialList.get(i).total);
        }
        String netWt = products.default_net_wt;
        String grossWt = products.default_gross_wt;
        double labourTotal = 0.0;
        if (products.multiLabour != null) {
            for (int i = 0; i < products.multiLabour.size(); i++) {
                double labourAmount = 0.0;
                // The weight-based labour types are used only when a net or gross weight string is
                // present. Otherwise the precomputed amount of the labour entry is taken as it
                // stands.
                if (((netWt != null) && !netWt.isEmpty()) || ((grossWt != null) && !grossWt.isEmpty())) {
                    // Labour type "1" is percentage-based, type "2" is a per-gram rate times the
                    // weight, and any other type is a flat amount taken from rate.
                    if (product.multiLabour.get(i).type.equalsIgnoreCase("1")) {
                        if (SingletonClass.getinstance().settings.get("labour_amount_column_type").equalsIgnoreCase("fine")) {
                            if (product.karatFinePercentList != null && product.karatFinePercentList.size() != 0) {

                                // In fine mode the labour rate is a percentage that is raised by
                                // the fine percent of the selected karat, then applied to the
                                // chosen weight. For example, a rate of 2, a karat percent of 91.6
                                // and 10 g give 93.6 * 10 / 100 = 9.36.
                                double finePercent = Double.parseDouble(product.multiLabour.get(i).rate);
                                for (Products.KaratFinePercent temp : product.karatFinePercentList) {
                                    if (temp.karat.equalsIgnoreCase(selectedKarat)) {
                                        finePercent += Double.parseDouble(temp.percent);
                                        break;
                                    }
                                }
                                labourAmount = finePercent * Double.parseDouble(SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1") ? Common.init().getNumericString(grossWt) : Common.init().getNumericString(netWt)) / 100;
                            } else {
                                labourAmount = (Double.parseDouble(product.multiLabour.get(i).rate) / 100) * Double.parseDouble(SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1") ? Common.init().getNumericString(grossWt) : Common.init().getNumericString(netWt)) * Double.parseDouble(Common.init().getNumericString(product.multiLabour.get(i).karat_type_rate));
                            }
                        } else if (SingletonClass.getinstance().settings.get("labour_amount_column_type").equalsIgnoreCase("amount")) {
                            if (product.karatFinePercentList != null && product.karatFinePercentList.size() != 0) {
                                double finePercent = Double.parseDouble(product.multiLabour.get(i).rate);
                                labourAmount = finePercent * Double.parseDouble(SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1") ? Common.init().getNumericString(grossWt) : Common.init().getNumericString(netWt)) / 100 * Double.parseDouble(product.multiLabour.get(i).karat_type_rate);
                            } else {
                                labourAmount = (Double.parseDouble(product.multiLabour.get(i).rate) / 100) * Double.parseDouble(SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1") ? Common.init().getNumericString(grossWt) : Common.init().getNumericString(netWt)) * Double.parseDouble(Common.init().getNumericString(product.multiLabour.get(i).karat_type_rate));
                            }
                        }
                    } else if (product.multiLabour.get(i).type.equalsIgnoreCase("2")) {
                        labourAmount = (Double.parseDouble(Common.init().getNumericString(product.multiLabour.get(i).rate))) * Double.parseDouble(SingletonClass.getinstance().settings.get("calc_labour_per_gram_amt_on").equalsIgnoreCase("1") ? Common.init().getNumericString(grossWt) : Common.init().getNumericString(netWt));

                    } else {
                        labourAmount = Double.parseDouble(Common.init().getNumericString(product.multiLabour.get(i).rate));
                    }
                } else {
                    labourAmount = Double.parseDouble(Common.init().getNumericString(product.multiLabour.get(i).amount));
                }

                labourTotal += labourAmount;
            }
        }
        // Labour is rounded to a whole amount on its own before it is added, while metal, material
        // and certification amounts keep their fractions. For example, a labour total of 120.6
        // adds 121.
        total += Math.round(labourTotal);

        if (hasCertificationSelection) {
            if (product.multiCertificationRates != null && !product.multiCertificationRates.isEmpty()) {

                for (int i = 0; i < product.multiCertificationRates.size(); i++) {
                    if (selectedCertification.equalsIgnoreCase(product.multiCertificationRates.get(i).name)) {

                        String rate = product.multiCertificationRates.get(i).rate;
                        double certiRate = product.multiCertificationRates.get(i).certification_calc_type.equalsIgnoreCase("1") ? Double.parseDouble(Common.init().getNumericString(rate)) * Double.parseDouble(Common.init().getNumericString(product.multiCertificationRates.get(i).cts)) : Double.parseDouble(Common.init().getNumericString(rate));
                        total += certiRate;
                    }
                }
            }
        } else {
            for (int i = 0; i < product.multiCertificationRates.size(); i++) {
                // Falls back to the product's default certification, which is also written into
                // selectedCertification so a later selection-driven pass matches the same entry.
                // Unlike the branch above, this loop has no null or empty check on
                // multiCertificationRates.
                if (product.default_certi_id.equalsIgnoreCase(product.multiCertificationRates.get(i).name)) {
                    String rate = product.multiCertificationRates.get(i).rate;
                    double certiRate = product.multiCertificationRates.get(i).certification_calc_type.equalsIgnoreCase("1") ? Double.parseDouble(Common.init().getNumericString(rate)) * Double.parseDouble(Common.init().getNumericString(product.multiCertificationRates.get(i).cts)) : Double.parseDouble(Common.init().getNumericString(rate));
                    selectedCertification = product.default_certi_id;
                    total += certiRate;
                }
            }


        }

        if (hasHallmarkingSelection) {

            if (product.multiHallmarkingRates != null && !product.multiHallmarkingRates.isEmpty()) {
                for (int i = 0; i < product.multiHallmarkingRates.size(); i++) {
                    if (selectedHallmark.equalsIgnoreCase(product.multiHallmarkingRates.get(i).name)) {
                        String rate = product.multiHallmarkingRates.get(i).rate;
                        total += Double.parseDouble(Common.init().getNumericString(rate)) * Double.parseDouble(Common.init().getNumericString(product.default_piece_id.isEmpty() ? "0" : product.default_piece_id));
                    }
                }
            }
        } else {
            // Falls back to the default hallmark and records it in selectedHallmark. The hallmark
            // rate is multiplied by default_piece_id read as a number, and an empty value counts
            // as zero pieces. For example, a rate of 50 with "3" adds 150.
            for (int i = 0; i < product.multiHallmarkingRates.size(); i++) {
                if (product.default_hallmark_id.equalsIgnoreCase(product.multiHallmarkingRates.get(i).name)) {
                    String rate = product.multiHallmarkingRates.get(i).rate;
                    total += Double.parseDouble(Common.init().getNumericString(rate)) * Double.parseDouble(Common.init().getNumericString(product.default_piece_id.isEmpty() ? "0" : product.default_piece_id));
                    selectedHallmark = product.default_hallmark_id;

                }
            }
        }

        return total;
    }

    /**
     * Throws on null or non-numeric text. pdn first passes the value through getNumericString.
     */
    private double pd(String value) {
        return Double.parseDouble(value);
    }

    private double pdn(String value) {
        return Double.parseDouble(Common.init().getNumericString(value));
    }
}
