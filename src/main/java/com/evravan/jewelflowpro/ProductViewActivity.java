package com.evravan.jewelflowpro;

import android.content.SharedPreferences;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfBottomBar;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.interfaces.OnProductAddRemoveListener;
import com.evravan.jewelflowpro.models.OrderStatus;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Activity that holds the state of the product view screen: fragment handles, bottom-sheet
 * controls, search and filter values, and theme colours.
 */
public class ProductViewActivity extends AppCompatActivity {

    FragmentTransaction frgTransaction;
    public JfBottomBar bottomBar;
    Fragment fragment;
    FragmentManager frgManager;
    public String catName = "";
    /**
     * These listeners are static, so they outlive any single activity instance. Whatever they
     * reference stays reachable until they are reassigned or set to null.
     */
    public static OnProductAddRemoveListener onProductAddRemoveToCartFromMatrixListener;
    public static OnProductAddRemoveListener onProductAddToCartFromFullScreenListener;
    public MenuItem cancel;
    private String sortPosition = "";


    private String featured_id = "";
    private String matrix_count = "";
    private LinearLayout ll_mark_as_sold, ll_avl, ll_delete;
    private TextView tv_viewStyle_label, tvshare_image, tvAddToShortlist, tvAddToCart, tvAvl,
            tvMarkAsSold, tvDelete;
    private TextView tv_product_req_txt1, tv_product_req_txt2;
    private TextView tv_sold_avl_separator, tv_cart_shortList_separator,
            tv_delete_sold_separator, tv_sort_filter_separator,
            tv_filter_select_separator, tv_select_layout_separator;

    public LinearLayout ll_product_req;
    private ImageView iv_product_req_call, iv_product_req_wa;

    public MenuItem edit;
    public int isDamaraLandScape = 0;
    private LinearLayout llMultiSelect, tv_share_images;
    private LinearLayout tv_AddToCart;
    private LinearLayout tv_AddToShortlist;
    private LinearLayout tv_Done;
    private NetworkCommunication net;
    /**
     * The value 0 equals Context.MODE_PRIVATE, so the preference file is readable only by this
     * app.
     */
    int PRIVATE_MODE = 0;
    CoordinatorLayout main_layout;
    ImageView img_Filte, img_Sort;
    ImageView iv_layout;
    ImageView chk_collection, chk_degine, chk_keyword, chk_price, chk_pricecode, chk_weight, chk_width;
    LinearLayout tv_sort, tv_filter, ll_matrix_layout;
    LinearLayout llDesignNoContent;
    RelativeLayout llWeightExpanded;
    private LinearLayout lay_header;
    int cwOptionIndexPosition = 0;
    private int sortIndexPosition;
    TextView tvSort, tvFilter, tvDesignNo, tvCollection, tvWeight, tvPriceCode, tvWidth, tvPieces, tvKeywords;
    TextView matrix_cnt;
    Button btnSearch;
    CheckBox cbDesignNo;
    EditText etDesignNo, etPriceCode, etWeightMax, etWeightMin;
    boolean isFromPushNotification;

    private BottomSheetDialog mBottomSheetDialog;
    private BottomSheetBehavior<View> mDialogBehavior;
    private JfToolbar jfToolbar;
    private JfAlerts jfalert;
    FrameLayout content_frame;
    TabLayout tablayout;
    private ArrayList<OrderStatus> orderStatusList;
    /**
     * This is a public key for the matrix guide. Changing it makes any value stored under the old
     * key unreachable.
     */
    public static final String KEY_MATRIX_GUIDE = "matrix";
    Uri uri = null;

    private String expanded = "";
    /**
     * This starts at "-1" instead of the empty string used by the other string fields, so a check
     * against "" will not treat it as unset.
     */
    private String show_atc_matrix = "-1";
    private String catId = "";
    private String collection_id = "";
    private String searchkey = "";

    private String mode = "";
    private String catalogueid = "";
    private String orderId = "";
    private String whichMaster = "";
    private String qsItemCodeState = "";
    private String qsItemCode = "";
    private String qsPriceCode = "";
    private String qsWeightMin = "";
    private String qsWeightMax = "";
    private String cat_branding_image = "";
    /**
     * This has no initializer, so it is null rather than "" until assigned. Callers must
     * null-check it before string operations.
     */
    private String image_type;
    /**
     * Both maps start as null, not empty. Code that reads them must handle null.
     */
    private HashMap<String, String> searchDataMap = null;
    private HashMap<String, String> advanceFilterSendMap = null;
    private boolean isSiyaRamSuperAdmin = false;
    private String selectedCatTreeIds = "";
    /**
     * This is the shared preference file name. Renaming it reads a different file, and settings
     * already saved under the old name are lost.
     */
    private static final String PREF_SETTING_NAME = "jewelflowSettings";
    SharedPreferences settingPref;
    TextView ivMulti;
    private LinearLayout tv_multi;
    /**
     * These colour ints default to 0, which is fully transparent in Android colour ints, until
     * they are assigned.
     */
    private int navigationBg, bodyBg, highLightColor, menuHeaderColor;
    private int bottomBarBg;
    private int bottomBarFg, navigationFg;
    private int buttonPrimary;
    private int buttonForePrimary;
    private int buttonForeSecondary;

}
