/*
 * Bundles a product's listing and detail data as public fields, filled directly by callers,
 * together with nested record types for materials, diamonds, labour, taxes, karat rates and
 * visibility settings. Most fields are public and have no setters, so callers assign them
 * directly; the few setters only store their argument. The Parcelable part carries just a fixed
 * subset of fields through a Parcel: writeToParcel and the Parcel constructor must handle the same
 * fields in the same order. Any field outside that subset comes back from a parcel at its declared
 * default (null, "" or a literal), and the nested types are never parcelled.
 */
package com.evravan.jewelflowpro.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONObject;

public class Products implements Parcelable {
    public ArrayList<String> short_code;
    public ArrayList<String> labels;
    public ArrayList<String> values;
    public String designMasterId;
    public String designFiles;
    public String image_path;
    public String design_files;
    public ArrayList<String> multiGross;
    public ArrayList<String> multiKarat;
    public ArrayList<String> multiDiamond;
    public ArrayList<String> multiSize;
    public ArrayList<String> multiTone;
    public ArrayList<String> multiPiece;
    public ArrayList<String> imgArr;
    public String default_gross_wt;
    public String default_karat_id;
    public String default_piece_id;
    public String default_size_id;
    public String default_tone_id;
    public String default_diamond_id;
    public String inWishList;
    public String inCart;
    public String catStoryPath;


    /**
     * Not parcelled, so a rebuilt instance always reads false here.
     */
    public boolean isCatStory = false;

    /**
     * Holds raw JSON for the product as given by a caller; nothing in this class reads or fills
     * it.
     */
    public JSONObject JSONData;
    public ArrayList<String> selectionPosiLabelList;
    public ArrayList<String> selectionPosiList;
    public ArrayList<MRPDiscount> productMRPDiscount;

    /**
     * One selectable custom catalogue option. The constructor sets only
     * selectedCustomCatalgueValue to "", so code can compare it without a null check; the other
     * strings and catalgueList stay null until assigned, and catalguePosiList starts at index 0.
     */
    public static class CustomCatalogue {
        public String name, shortCode, defaultValue, selectedCustomCatalgueValue;
        public ArrayList<String> catalgueList;
        public int catalguePosiList = 0;

        public CustomCatalogue() {
            selectedCustomCatalgueValue = "";
        }
    }


    public String collection, design_in_plain_amt, design_in_studded_amt, design_out_plain_amt, design_out_studded_amt;
    public String metal_amount, inventory_id, mcategoryId, stockQty, weight;
    /**
     * Only images2 and videos get initializers in this declaration, so images starts null while
     * the other two start as empty lists.
     */
    public ArrayList<String> images, images2 = new ArrayList<>(), videos = new ArrayList<>();

    public void setMcategoryId(String mcategoryId) {
        this.mcategoryId = mcategoryId;
    }

    /**
     * No productID field exists; the value is stored in designMasterId, which is also what the
     * parcel carries.
     */
    public void setProductID(String productID) {
        this.designMasterId = productID;
    }

    public void setStockQty(String stockQty) {
        this.stockQty = stockQty;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setInCart(String inCart) {
        this.inCart = inCart;
    }

    public void setInWishList(String inWishList) {
        this.inWishList = inWishList;
    }

    public Products() {
    }

    //Start of Parcelizing
    //-----------------------------------------------------------------------------------------------------------------
    protected Products(Parcel in) {
        // The reads must follow writeToParcel exactly, field for field and list-versus-string,
        // because a Parcel has no field names. Swapping two reads would silently put one value
        // into the other field, and reading a list where a string was written misaligns every read
        // after it. A list written as null comes back null, not empty.
        short_code = in.createStringArrayList();
        labels = in.createStringArrayList();
        values = in.createStringArrayList();
        designMasterId = in.readString();
        designFiles = in.readString();
        image_path = in.readString();
        design_files = in.readString();
        multiGross = in.createStringArrayList();
        multiKarat = in.createStringArrayList();
        multiDiamond = in.createStringArrayList();
        multiSize = in.createStringArrayList();
        multiTone = in.createStringArrayList();
        multiPiece = in.createStringArrayList();
        imgArr = in.createStringArrayList();
        default_gross_wt = in.readString();
        default_karat_id = in.readString();
        default_piece_id = in.readString();
        default_size_id = in.readString();
        default_tone_id = in.readString();
        default_diamond_id = in.readString();
        inWishList = in.readString();
        // This is the last value read; it must stay the last value written so the two ends stay in
        // step.
        catStoryPath = in.readString();
    }

    /**
     * Android finds this by the exact name CREATOR when rebuilding a Products from a Parcel, so it
     * must stay public static final and keep that name.
     */
    public static final Creator<Products> CREATOR = new Creator<Products>() {
        @Override
        public Products createFromParcel(Parcel in) {
            return new Products(in);
        }

        @Override
        public Products[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; callers fill it.
            return new Products[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because nothing parcelled here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Exactly 22 fields are written, in this order. Fields left out, such as inCart,
        // isCatStory, min_order_quantity and every list of nested objects, are not carried: on the
        // receiving side they take their declared defaults, so inCart is null, isCatStory is false
        // and min_order_quantity is "1". A new field must be added here and in the Parcel
        // constructor at the same position, or it is lost.
        parcel.writeStringList(short_code);
        parcel.writeStringList(labels);
        parcel.writeStringList(values);
        parcel.writeString(designMasterId);
        parcel.writeString(designFiles);
        parcel.writeString(image_path);
        parcel.writeString(design_files);
        parcel.writeStringList(multiGross);
        parcel.writeStringList(multiKarat);
        parcel.writeStringList(multiDiamond);
        parcel.writeStringList(multiSize);
        parcel.writeStringList(multiTone);
        parcel.writeStringList(multiPiece);
        parcel.writeStringList(imgArr);
        parcel.writeString(default_gross_wt);
        parcel.writeString(default_karat_id);
        parcel.writeString(default_piece_id);
        parcel.writeString(default_size_id);
        parcel.writeString(default_tone_id);
        parcel.writeString(default_diamond_id);
        parcel.writeString(inWishList);
        parcel.writeString(catStoryPath);
    }
    //-----------------------------------------------------------------------------------------------------------------
    //End of Parcelizing

    public String indexGrossWt = "";
    /**
     * These index fields all start as "" rather than null, so they can be compared or concatenated
     * before any value is assigned.
     */
    public String indexKarat = "";
    public String indexNetWt = "";
    public String indexSize = "";
    public String indexKaratRate = "";
    public String indexGoldCharges = "";
    public String indexTotalCost = "";
    public String indexMFGCode = "";
    public String indexSearchItemCode = "";
    public String indexCertification = "";
    public String indexHallmarking = "";
    public String indexLabourCharges = "";
    public String indexLengthPreference = "";
    public String indexWeightVariant = "";
    public String indexLength = "";
    public String indexMaterialPercent = "";
    public ArrayList<String> Material_name_List = new ArrayList<>();
    /**
     * Starts at "1", so a product whose minimum is never set still orders at least one unit.
     */
    public String min_order_quantity = "1";
    public String zoom_image_path;
    public String small_image_path;
    public String large_image_path;
    public String order_status_fg;
    public String order_status_bg;
    /**
     * In this declaration only mirrar_status gets a value, "0"; the other five names start null.
     */
    public String order_status_name, mirrar_status = "0",
            foreground_color, background_color,
            mirrar_type, status;
    public String product_current_quantity = "";
    public String cart_quantity;
    public String in_cart_qty;
    public String video_url;
    public ArrayList<ImageBasedOnTone> imageToneList;
    /**
     * Only show_vendor_mfgcode defaults, to "0"; no_pcs starts null.
     */
    public String no_pcs, show_vendor_mfgcode = "0";
    public String vendor_mfg_code;

    /**
     * One tone choice for a product, with the tone's own image and design_files list. is_selected
     * is kept as a String, not a boolean.
     */
    public static class ImageBasedOnTone {
        public String id, value, is_selected, tone_image;
        public ArrayList<String> design_files;
    }

    public static class WeightKaratVise {
        public String name, weight;
    }

    public static class DiameterForSize {
        public String size;
        public String diameter;
    }

    public ArrayList<WeightKaratVise> karatWeightList;
    public String sizeCalculationType, show_custom_input_for_size;
    public String custom_input_placeholder_for_size, default_size_divider;
    public ArrayList<DiameterForSize> diameterForSizesList;

    /**
     * Per-position material display settings; each MaterialPosition holds visible and custom_label
     * as Strings.
     */
    public ArrayList<MaterialPosition> materialPositionArrayList;
    public ArrayList<Products> subProductList;
    /**
     * Kept separately from subProductList, so the two are not tied: updating the list does not
     * change this count, and the count can differ from subProductList.size().
     */
    public int subProductCount;

    public String user_expired, user_expired_popup_txt;
    public String mfg_code;
    public String search_item_code;
    public String barcode;
    public String default_product_bg_color;
    public String Product_name;
    public String cat_alias;
    public String category_name;
    public String design_inventory;
    public String designType;
    public String image_height_type, division_factor;

    public ArrayList<String> otherLabel;
    public ArrayList<String> otherValues;

    /**
     * Both flags default to false and are never parcelled.
     */
    public boolean show_info_icon_gwt = false;

    public boolean isBrandingTypeProduct = false;

    public static class MaterialPosition {
        public String short_code, visible, custom_label;
    }

    public static class Tax {
        public String id, tax_name, tax_percentage, total_cost, final_cost;
    }

    public static class Certifcation {
        public String cts;
        public String name;
        public String rate, certification_calc_type;
    }

    public static class Hallmarking {
        public String name;
        public String rate;
    }

    public static class Labour {
        public String amount;
        public String rate;
        public String type;
        public String karat_type_rate;
        public String labour_name;
        public String badgeBorderColor, badgeBgColor;
    }

    public static class Diamond {
        public String group_name;
        public String color_id;
        public String color_name;
        public String clarity_id;
        public String clarity_name;
    }

    public static class DiamondRates {
        public String name, rate;
    }

    /**
     * A single material line. color_id, clarity_id, color_name, clarity_name, setting_id and
     * setting_name start as "", while every other String starts null. The selection lists start
     * empty so they can be appended to at once.
     */
    public static class Material {
        public String id, type, material_master_id, mat_name, mat_calc_type;
        public String shape_id, shape_name, color_id = "", clarity_id = "";
        public String color_name = "", clarity_name = "", cut_id, cut_name;
        public String setting_id = "", setting_name = "";
        public String weight, pieces, cts, amount, rate;
        public String subtotal, other_charges, total;
        public String mat_type_id;
        public String mat_unit;
        public String seive_size;
        public String seive_size_name;
        public String slab_id;

        public String selectedDiamondColor;
        public String selectedDiamondClarity;
        public String selectedDiamond;

        public String exClarity_id;
        public String exColor_id;
        public String individual_selected_color;
        public String individual_selected_clarity;
        public ArrayList<Diamond> selection_diamond_color_catalogue = new ArrayList<>();
        public ArrayList<String> selection_diamond_color_list = new ArrayList<>();
        public ArrayList<Diamond> selection_diamond_clarity_catalogue = new ArrayList<>();
        public ArrayList<String> selection_diamond_clarity_list = new ArrayList<>();
        /**
         * Both positions start at 0, so before a selection is made they point at the first entry
         * of their lists.
         */
        public int selectedDiamondClarityPosi, selectedDiamondColorPosi;

        /**
         * This inner DiamondRates hides Products.DiamondRates inside Material, so
         * multiDiamondRates below holds Material.DiamondRates objects. The two classes have the
         * same fields but are different types and cannot be mixed.
         */
        public static class DiamondRates {
            public String name, rate;
        }

        public ArrayList<DiamondRates> multiDiamondRates;
    }

    public static class Total {
        public String material_name;
        public String material_type_id;
        public String cts;
        public String pieces;
        public String weight;
        public String other_charges;
        public String total;
    }

    /**
     * Materials split into groups, one inner list per group; the outer list and each inner list
     * start null until assigned.
     */
    public ArrayList<ArrayList<Material>> groupedMaterialList;
    public ArrayList<Material> changeMaterialList;

    public ArrayList<Hallmarking> multiHallmarkingRates;
    public ArrayList<Certifcation> multiCertificationRates;
    public ArrayList<Labour> multiLabour;
    public ArrayList<Tax> multiTaxes;

    public ArrayList<KaratRate> multiKaratRates;
    public ArrayList<KaratRateInfo> multiKaratChangesRates;
    public ArrayList<Material> materialList;
    public ArrayList<Total> totalList;

    public String default_certi_id;
    public String default_hallmark_id;
    public String default_net_wt;

    public ArrayList<Diamond> multiDiamondArr;


    public ArrayList<String> multiSizeRates;
    public ArrayList<String> multiDiamondColor;
    public ArrayList<String> multiDiamondClarity;
    public String default_diamond_color, default_diamond_clarity;

    public ArrayList<Diamond> multiDiamondClarityArr;
    public ArrayList<Diamond> multiDiamondColorArr;
    public ArrayList<String> multiCertifications;
    public ArrayList<String> multiHallmarks;

    public ArrayList<FeaturedProducts> recommended_products;

    public static class KaratFinePercent {
        public String karat, percent;
    }

    public static class KaratRate {
        public String index;
        public String karat_value;
        public String rate;
    }

    public static class KaratRateInfo {
        public String karat_from_name;
        public String karat_name;
        public String rate;
    }

    public static class MRPDiscount {
        public String discount, mrp;
    }

    /**
     * Starts as an empty list, unlike most lists in this class, which start null.
     */
    public ArrayList<KaratFinePercent> karatFinePercentList = new ArrayList<>();

    /**
     * Holds 13 visibility settings, one per material column, as Strings. Each starts at "0", so a
     * freshly built setting has every column at "0" until a caller overwrites it.
     */
    public static class MaterialTotalVisibilitySetting {
        public String
                material = "0",
                shape = "0",
                color = "0",
                clarity = "0",
                cut = "0",
                cts = "0",
                weight = "0",
                sieve_size = "0",
                pieces = "0",
                rate = "0",
                subtotal = "0",
                other_charges = "0",
                total = "0";
    }

    /**
     * Null until a caller assigns a MaterialTotalVisibilitySetting; it is not created by default.
     */
    public MaterialTotalVisibilitySetting mtvSetting;
}
