/*
 * Holds one process-wide store of mutable app state: user profile and session values, the server
 * settings map, catalogue filters and quick-search choices, cart and wishlist ids, and reload
 * flags that screens set and check. Screens read and write its public fields directly through the
 * shared instance. initinstance or setInstance must run before getinstance, because getinstance
 * never creates an instance. fetchAppName reads the settings map, and the Freshchat methods push
 * the stored user fields to the chat library or reset its user.
 */
package com.evravan.jewelflowpro.helper;

import android.content.Context;

import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatUser;
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;
import com.evravan.jewelflowpro.models.AdvanceFilterParams;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.models.Currency;
import com.evravan.jewelflowpro.models.DistributorHelper;
import com.evravan.jewelflowpro.models.HighLightRatio;
import com.evravan.jewelflowpro.models.HspHelper;
import com.evravan.jewelflowpro.models.ImageUpdate;
import com.evravan.jewelflowpro.models.LocationHelper;
import com.evravan.jewelflowpro.models.NecklaceBuilderHelper;
import com.evravan.jewelflowpro.models.OptionHelper;
import com.evravan.jewelflowpro.models.OrderHelper;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.models.RetailerHelper;
import com.evravan.jewelflowpro.models.SortSettings;
import com.evravan.jewelflowpro.models.StaticPages;
import com.evravan.jewelflowpro.models.UspPointsHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class SingletonClass {
    /**
     * Shared instance; it stays null until initinstance or setInstance assigns it.
     */
    private static SingletonClass instance = null;
    /**
     * These three lists have no initializer, so they are null until a caller assigns them.
     */
    public ArrayList<String> multiSelectedPos,multiSelectedIds,multiSelectedMinQty;
    public ArrayList<String> masterTypeNameArray,masterTypeArray,masterTypeArrayBk,masterTypeNameArrayBk;
    public String whichMaster="design_master";

    /**
     * Only backStackCount and Matrix_position get explicit starting values; the others begin at 0.
     * Matrix_position starts at -1, which is below any list index.
     */
    public int currencyIndexPosition,shortlistCount,cartCount,backStackCount=0,Matrix_position=-1;
    public ArrayList<Category> inventoryMasterCategoryList,designMasterCategoryList,designMasterCollectionList;
    /**
     * show_material is the one field here with no default; initinstance sets it to "1", so an
     * instance built through the public constructor keeps it null.
     */
    public String location_id="",IMG_THUMB_FOLDER="",IMG_BRANDING_FOLDER="",VIDEO_BRANDING_FOLDER="",HOME_SCREEN_POPUP_FOLDER="",IMG_FEATURED_BRANDING_FOLDER="",totalWt="",show_material,mobile_key="",email_key="",company_name="";
    public ArrayList<StaticPages> staticPagesList = new ArrayList<>();
    public ArrayList<Products> multiSelectedProducts;
    public String userId="",login_otp="",loginFlag="0",designsDefaultSort,designsProductCount,multiSelectMode="",display_type="",screenshot="";
    public String referralCode="",defaultSort="0";
    public String IMG_SMALL_FOLDER="",IMG_LARGE_FOLDER="",IMG_ZOOM_FOLDER="",user_slab_id="",user_invite_retailer="No",dia_mark_up_per="",labour_mark_up_per="",mrp_mark_up_per="",distributor_name="";
    public String zoom_image_path,large_image_path,small_image_path,session_id="",userType="",direct_retailer="No";
    public String session_name="",karat_name="",show_past_order="0",show_wastage="0",show_total_amt="1";
    public String show_design="Yes",show_inventory="Yes",minimum_order_wt="",vc_presentor="0";
    public String show_distributor_banner="No",show_other_charges_details="0";
    public boolean login_dialog_status=true,openCallUs=false;
    /**
     * Only settings is created here; filterSendMap and advanceFilterSendMap start null. settings
     * also feeds fetchAppName and text lookups such as the WhatsApp dialog title.
     */
    public HashMap<String, String> filterSendMap,advanceFilterSendMap,settings = new HashMap<>();
    public ArrayList<LocationHelper.Country> countries = new ArrayList<>();
    public ArrayList<LocationHelper.City> cities,cities2;
    public ArrayList<LocationHelper.State> states,states2;
    public ArrayList<RetailerHelper> Retailer = new ArrayList<>();
    public ArrayList<DistributorHelper> Distributor = new ArrayList<>();
    public HspHelper hspData;
    public HighLightRatio highLightRatio;
    public String homeRefreshTime = "", isMultipleWhatsApp = "0";
    public ArrayList<String> advanceDesignType = new ArrayList<>();
    public ArrayList<Category> catSubCatList;
    public float featured_image_ratio;
    public String userFullname,userEmail="",userCountryCode="",userMobile="";
    public String randomId = "",userRole = "";
    public String filename, model;
    public boolean isfinalize=false, isfilter,isScroll,isCart, isCartWhishlist;
    /**
     * The two image paths default to relative folder paths rather than empty strings.
     */
    public String userPassword="",userCity="",category_image_path="uploads/branding_image/category/",collection_image_path ="uploads/collection/";
    public int scrollposition;
    public OrderHelper selectedOrder;

    public ArrayList<Currency> currencies = new ArrayList<>();
    public ArrayList<String> quickSearchSelectedPieces = new ArrayList<>();
    public ArrayList<String> quickSearchSelectedPiecesValues = new ArrayList<>();
    public ArrayList<String> quickSearchSelectedWidth = new ArrayList<>();
    public ArrayList<String> quickSearchSelectedKeywords = new ArrayList<>();
    public ArrayList<NecklaceBuilderHelper> NecklaceBuilderTopList = new ArrayList<>();
    public ArrayList<NecklaceBuilderHelper> NecklaceBuilderBottomList = new ArrayList<>();

    public ArrayList<String> selected_vendors_list = new ArrayList<>(),in_cart_id_list_design = new ArrayList<>(),in_cart_id_list_inventory = new ArrayList<>(),
            in_wishList_id_list_design = new ArrayList<>(),in_wishList_id_list_inventory = new ArrayList<>();


    public ArrayList<ImageUpdate> updatedImageProductList = new ArrayList<>();
    public ArrayList<OptionHelper> quickSearchPieces,quickSearchWidth;
    public ArrayList<SortSettings> sortSettingList;
    /**
     * These boxed Boolean flags start as false, not null, so they can be unboxed in a condition
     * until a caller stores null.
     */
    public Boolean default_pref_updated=false;
    public Boolean retailer_added=false;
    public ArrayList<UspPointsHelper> uspList = new ArrayList<>();
    public int pm_selected_tab=0 , sangam_selected_tab=0;
    public String catSearchSelectedCategories="";
    public String catSearchDesigNo="",catSearchDesigNoState="",catSearchPriceCode="",catSearchWeightMin="",catSearchWeightMax="";
    public ArrayList<String> catSearchSelectedPieces = new ArrayList<>();
    public ArrayList<String> catSearchSelectedPiecesValues = new ArrayList<>();
    public ArrayList<String> catSearchSelectedWidth = new ArrayList<>();
    public ArrayList<String> catSearchSelectedKeywords = new ArrayList<>();
    public boolean show_design_inventory_drawer=false;
    public String quickSearchSelectedCategories ="",quickSearchDesigNo="",quickSearchDesigNoState="",is_verified_user ="No";
    public String quickSearchPriceCode="",quickSearchWeightMin="",quickSearchWeightMax="";
    public ArrayList<String> urlList = new ArrayList<>();
    public String is_cat_allocated =  "1";
    public boolean reload_invite_list = false;
    public boolean reload_kam_order_list = false;
    public boolean reload_bulk_order_item_list = false;
    public boolean reload_past_bulk_order_list = false;
    public boolean moreProductDialogOpened = false;
    public boolean reload_fsv_new_product = false;
    public boolean reload_matrix_new_product = false;
    public boolean reload_category_new_product = false;
    public boolean should_close_subCat_fragment = false;

    public String BUCKET_NAME,AMAZON_POOL_ID;

    public boolean orderfeedback=true;
    public boolean orderRateApp=false;
    public boolean signtaure_uplaoad=false;
    public boolean cartDev=false;
    public boolean is_pos_sunmi=false;
    public boolean show_estimate_slip=false;
    public boolean is_allow_mycatalogue=false;
    public boolean RELOAD_MY_CATALOGUE_LISTING=false;
    public boolean CATALOGUE_UPDATED_MATRIX=false;
    public boolean MY_CATALOGUE_ALREADY_EXIST=false;
    public boolean MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED=false;
    public String MY_CATALOGUE_MANAGE_PRODUCT_MODE="";
    public ArrayList<String> myCatalogueSelectedProductIds= new ArrayList<>();
    public ArrayList<String> myCatalogueSelectedUserIds= new ArrayList<>();
    public ArrayList<AdvanceFilterParams> advanceFilterParamList = new ArrayList<>();
    public String advanceFilterData;
    /**
     * selectedCatIndex starts at -1, below any list index, while selectedParamIndex starts at the
     * first entry.
     */
    public int selectedParamIndex=0, selectedCatIndex=-1;
    public boolean IS_LOGIN_OPENED_FOR_MYC=false;
    public boolean IS_LOGIN_OPENED_FOR_FEATURED=false;
    public boolean IS_PUSH_PLAYER_ID_UPDATED= false;
    public boolean IS_PUSH_ENABLE_DIALOG_OPENED= false;
    public boolean IS_LOGIN_OPENED_FOR_KAM_STATUS= false;
    public ArrayList<String> pnUdidList= new ArrayList<>();
    public boolean RELOAD_ALL_ORDER_LIST= false;
    public HashMap<String, ArrayList<String>> filterHashMap = new HashMap<>();

    /**
     * The constructor is public, so other instances can be built and installed with setInstance;
     * such an instance skips the show_material default that initinstance sets.
     */
    public SingletonClass(){}
    /**
     * Creates the shared instance only on the first call; later calls keep the existing instance
     * and any state callers have changed.
     */
    public static void initinstance() {
        if (instance == null) { // This creates an instance of the SingletonClass if one has not yet been initialized.
            instance = new SingletonClass();
            instance.show_material="1";
        }
    }

    // This method returns the SingletonClass instance.
    public static SingletonClass getinstance() {
        // Returns null if neither initinstance nor setInstance has run, so callers that read
        // fields straight off the result depend on that earlier call.
        return instance;
    }

    /**
     * Replaces the shared instance outright, null included, after which initinstance would create
     * a fresh one.
     */
    public static void setInstance(SingletonClass instance) {
        SingletonClass.instance = instance;
    }


    /**
     * Uses the "app_name" entry when settings exists and holds that key; otherwise, for example
     * when settings is null or lacks the key, it returns a fixed name.
     */
    public String fetchAppName() {
        if(settings != null && settings.get("app_name")!= null) {
            return settings.get("app_name");
        } else {
            return "JewelFLow";
        }
    }

    /**
     * Copies the current name, email, country code and mobile fields onto the Freshchat user and
     * saves it back, so it should run after those fields are filled. A MethodNotAllowedException
     * from setUser is only printed, and the update is skipped without the caller knowing.
     */
    public void createUpdateHotlineUser(Context context) {
        FreshchatUser fcUser=Freshchat.getInstance(context).getUser();
        fcUser.setFirstName(userFullname);
        fcUser.setEmail(userEmail);
        fcUser.setPhone(userCountryCode, userMobile);
        try {
            Freshchat.getInstance(context).setUser(fcUser);
        } catch (MethodNotAllowedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the Freshchat user; any exception is printed and swallowed, so the caller never sees
     * a failure.
     */
    public void clearHotlineUserData(Context context) {
        try{
            Freshchat.resetUser(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
