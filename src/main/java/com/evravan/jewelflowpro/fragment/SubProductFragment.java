package com.evravan.jewelflowpro.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evravan.jewelflowpro.FullScreenActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.models.Cart;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;
import java.util.ArrayList;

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
    public double incDescValue;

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
     */
    public String selectedGross = "0";
    public String selectedNetWt = "";
    public String selectedSize = "0";
    public String selectedPiece = "0";
    public String selectedKarat = "0";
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
    public double changedNetWt = 0;
    public double changedLabourCharges;
    public double changedGrossWt;

    public  ArrayList<Boolean> ProductCheckedList = null;
    public int totalSubProduct;
    public  int page;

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

    private Activity activity;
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

    public String mode;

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

    private FullScreenFragment fullScreenFragment;

}
