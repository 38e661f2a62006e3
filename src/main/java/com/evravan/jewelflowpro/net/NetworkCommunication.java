/*
 * Builds a request for the Fullscreen product-listing web service, posts it, and turns each
 * returned JSON object into a Products model. The constructors pick the server base and folder.
 * fetchFullScreen derives a request mode and table from the page type and the shared settings,
 * adds filters and ids, then posts. It calls addProduct for every response element without an
 * "error" key. addProduct reads scalar fields, option catalogues, materials, totals and
 * recommended products, recursing for subproducts. Both methods read SingletonClass settings, and
 * addProduct also overwrites the singleton's image path fields.
 */
package com.evravan.jewelflowpro.net;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JSONParser;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.helper.VRC;
import com.evravan.jewelflowpro.models.FeaturedProducts;
import com.evravan.jewelflowpro.models.Products;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NetworkCommunication {

    public boolean DEMO_MODE = false;
    /**
     * Base URL and path segment; requests go to Server + Folder + endpoint name, so Server is
     * expected to end with a slash and Folder with one too.
     */
    public String Server = "http://catalog.example/";
    public String Folder = "webservices/";

    /**
     * Each parsed product is appended here and the same list is returned, so repeated
     * fetchFullScreen calls on one instance keep adding to earlier results.
     */
    ArrayList<Products> productList = new ArrayList<Products>();
    /**
     * Replaced at the start of every fetchFullScreen call.
     */
    JSONParser json = new JSONParser();
    /**
     * Used for the preference lookups that pick the debug server, folder and company code.
     */
    Context ctx;
    /**
     * Only the Activity constructor sets this; with the Context constructor it stays null.
     */
    public Activity activity;

    /**
     * Keeps the Activity and its base context. In the debug build the server and folder come from
     * stored preferences "key_server" and "key_folder" instead of the field defaults.
     */
    public NetworkCommunication(Activity applicationContext) {
        this.ctx = applicationContext.getBaseContext();
        this.activity = applicationContext;

        // DEMO_MODE is read here after its field initializer has run, so its value at this point
        // is the one declared on the field.
        if (Common.init().isJewelflowDebugApp()) {
            Server = PrefManager.getGlobalData(ctx, "key_server");
            Folder = PrefManager.getGlobalData(ctx, "key_folder");
        } else if (DEMO_MODE) {
            Constants.is_unified_project = true;
            Server = "http://demo.example/";
            Folder = "online_api/2.0/";
        }
    }

    /**
     * Same server selection as the Activity constructor, but with the given context used directly
     * and no Activity stored.
     */
    public NetworkCommunication(Context applicationContext) {
        this.ctx = applicationContext;
        if (Common.init().isJewelflowDebugApp()) {
            Server = PrefManager.getGlobalData(ctx, "key_server");
            Folder = PrefManager.getGlobalData(ctx, "key_folder");
        } else if (DEMO_MODE) {
            Constants.is_unified_project = true;
            Server = "http://demo.example/";
            Folder = "online_api/2.0/";
        }
    }

    /**
     * Posts one Fullscreen request and returns productList with the parsed products appended.
     * page_type picks the mode and table; cart_id is sent as "sort", keyword as "cat_id",
     * catalogue_url as the online search text and catalogue_title as "collection_id". keyvalue is
     * merged for filter modes, filter for online product search and advanceFilter for advanced
     * filtering. Any exception is logged and whatever was added before it stays in the returned
     * list.
     */
    public ArrayList<Products> fetchFullScreen(String uid, String product_id, String page_type, String keyword, String key, String cart_id, String pageCount, String keyword_type, String catalogue_id, String order_id, HashMap<String, String> keyvalue, String which_design_inventory, String catalogue_url, String catalogue_title, HashMap<String, String> filter, HashMap<String, String> advanceFilter) {

        json = new JSONParser();
        JSONArray jArray = new JSONArray();
        try {
            // Default mode; most branches below replace it, and it is always written to params
            // before the request.
            String mode = "homescreen";
            HashMap<String, String> params = new HashMap<>();
            // Merged first so that the fixed keys put afterwards, such as user_id and
            // company_code, win over any same-named filter entries.
            if (page_type.equals("product_search_online") && filter != null) {
                params.putAll(filter);
            }

            params.put("user_id", uid);
            params.put("sort", cart_id);
            params.put("company_code", Constants.getCompanyCode());

            // For cart updates the table follows which_design_inventory, and page_type is
            // rewritten to "homescreen" so the rest of the method treats the request as a home
            // screen listing.
            if (page_type.equals("UpdateCart")) {
                if (which_design_inventory.equalsIgnoreCase("design_master")) {
                    params.put("table", "design_master");
                } else {
                    params.put("table", "inventory_master");
                }
                page_type = "homescreen";
            }

            // A status setting other than "0" enables per-page mode mapping. With "0" the else
            // branch uses page_type itself as the mode and takes the table from whichMaster. For
            // example, page_type "my_catalogue" becomes mode "catalogue_filter" here but stays
            // "my_catalogue" when the setting is "0".
            if (!SingletonClass.getinstance().settings.get("selected_design_status_master").equalsIgnoreCase("0")) {
                if (page_type.equals("UpdateCart") ||
                        page_type.equals("homescreen")) {
                    if (which_design_inventory.equals("design_master")) {
                        params.put("table", "design_master");
                    } else {
                        params.put("table", "inventory_master");
                    }

                } else if (page_type.equalsIgnoreCase("scanMode")) {
                    mode = "scanMode";
                    if (which_design_inventory.equals("design_master")) {
                        params.put("table", "design_master");
                    } else {
                        params.put("table", "inventory_master");
                    }
                } else if (page_type.equals("filter")) {
                    // Filter and the all/all_filter and fallback branches pick the table from the
                    // global whichMaster, not from the which_design_inventory argument.
                    mode = "filter";

                    if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                        params.put("table", "design_master");
                    } else {
                        params.put("table", "inventory_master");
                    }

                } else if (page_type.equals("my_catalogue") ||
                        page_type.equals("catalogue_filter")) {
                    mode = "catalogue_filter";
                    if (which_design_inventory.equalsIgnoreCase("design_master")) {
                        params.put("table", "design_master");
                    } else {
                        params.put("table", "inventory_master");
                    }
                } else if (page_type.equals("order") ||
                        page_type.equalsIgnoreCase("order_filter")) {
                    // Order listings always query design_master regardless of
                    // which_design_inventory.
                    mode = "order_filter";
                    params.put("table", "design_master");
                } else if (page_type.equals("all") || page_type.equals("all_filter")) {
                    mode = "all_filter";
                    if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                        params.put("table", "design_master");
                    } else {
                        params.put("table", "inventory_master");
                    }
                } else if (page_type.equals("all_past_orders") || page_type.equals("past_orders") || page_type.equals("all_past_orders_filter")) {
                    // Past-order page types are passed through unchanged as the mode and always
                    // use design_master.
                    mode = page_type;
                    params.put("table", "design_master");
                } else if (page_type.equals("quick_search")) {
                    mode = page_type;
                    if (which_design_inventory.equals("design_master")) {
                        params.put("table", "design_master");
                    } else {
                        params.put("table", "inventory_master");
                    }
                    params.put("mode", mode);

                } else if (page_type.equalsIgnoreCase("featuredBased") || page_type.equalsIgnoreCase("featuredBased_filter")) {
                    mode = page_type;
                    if (which_design_inventory.equalsIgnoreCase("design_master")) {
                        params.put("table", "design_master");
                    } else {
                        params.put("table", "inventory_master");
                    }
                    // key carries the featured section id for featured-based listings.
                    params.put("featured_id", key);
                } else {
                    if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                        params.put("table", "design_master");
                    } else {
                        params.put("table", "inventory_master");
                    }

                    // Within the fallback branch only these page types keep their own name as
                    // mode; anything else is sent as "filter".
                    if (page_type.equals("product_search_online")) {
                        mode = page_type;
                        params.put("mode", mode);
                    } else if (page_type.equals("newest") || page_type.equals("newest_filter")) {
                        mode = page_type;
                        params.put("mode", mode);
                    } else if (page_type.equals("client_past_order") || page_type.equalsIgnoreCase("client_past_order_filter")) {
                        mode = page_type;
                        params.put("mode", mode);
                    } else if (page_type.equals("advance_filter")) {
                        mode = page_type;
                        params.put("mode", mode);
                    } else {
                        mode = "filter";
                    }
                }
            } else {
                if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                    params.put("table", "design_master");
                } else {
                    params.put("table", "inventory_master");
                }
                mode = page_type;
            }
            // Written once for every branch; this overrides the "mode" entries put inside the
            // branches, which carry the same value anyway.
            params.put("mode", mode);

            // Status filters: with design_master as the global master, the status key follows
            // which_design_inventory. Otherwise inventory_status is always sent. Catalogue
            // filtering sends neither. For example, whichMaster "design_master",
            // which_design_inventory "inventory_master" and mode "filter" send inventory_status.
            if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master")) {
                if (!mode.equals("catalogue_filter")) {
                    if (which_design_inventory.equalsIgnoreCase("design_master")) {
                        params.put("design_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
                    } else {
                        params.put("inventory_status", SingletonClass.getinstance().settings.get("selected_inventory_status_master"));
                    }
                }
            } else {
                if (!mode.equals("catalogue_filter")) {
                    params.put("inventory_status", SingletonClass.getinstance().settings.get("selected_inventory_status_master"));
                }
            }

            if (mode.equals("product_search_online")) {

                // The search text arrives in catalogue_url. The product_search_based_on setting
                // decides its key: "item_code" (exact case) gives search_item_code, "keyword" in
                // any case gives keyword, and anything else gives mfg_code.
                if (SingletonClass.getinstance().settings.get("product_search_based_on").equals("item_code")) {
                    params.put("search_item_code", catalogue_url);
                } else if (SingletonClass.getinstance().settings.get("product_search_based_on").equalsIgnoreCase("keyword")) {
                    params.put("keyword", catalogue_url);
                } else {
                    params.put("mfg_code", catalogue_url);
                }

            }


            params.put("cat_id", keyword);
            // collection_id is sent only when a non-empty title is given; otherwise the key is
            // left out entirely.
            if (catalogue_title != null && !catalogue_title.isEmpty())
                params.put("collection_id", catalogue_title);

            params.put("page", pageCount);
            params.put("data", "1");
            params.put("product_id", product_id);

            // Extra key/value filters apply only in these filter-style modes, and they are put
            // last so they can override any earlier parameter of the same name.
            if (mode.equals("filter") ||
                    mode.equals("catalogue_filter") || mode.equals("all_filter") ||
                    mode.equals("order_filter") ||
                    mode.equals("all_past_orders_filter") ||
                    mode.equalsIgnoreCase("featuredBased_filter") ||
                    mode.equals("product_search_online") ||
                    mode.equalsIgnoreCase("client_past_order_filter") ||
                    mode.equalsIgnoreCase("newest_filter")
            ) {
                if (keyvalue != null) {
                    for (Map.Entry<String, String> entry : keyvalue.entrySet()) {
                        params.put(entry.getKey(), entry.getValue());
                    }
                }
            }

            // "my_catalogue" can only reach this check as a mode when the status setting is "0";
            // either way the catalogue id is attached.
            if (mode.equals("my_catalogue") || mode.equals("catalogue_filter")) {
                params.put("catalogue_id", catalogue_id);
            }

            if (mode.equals("order") || mode.equals("order_filter")) {
                params.put("order_id", order_id);
            }

            if (mode.equals("advance_filter")) {
                if (advanceFilter != null) {
                    params.putAll(advanceFilter);
                }
            }

            // Built only to log the request URL for the current params.
            VRC vrc = new VRC(Server + Folder + "Fullscreen", params);
            Logger.d("mydate", vrc.getRequestedUrl());
            if (Common.init().isJewelflowDebugApp()) {
                // In the debug build the company code is replaced by the Base64 of the stored
                // "key_company_code" before the real request goes out. Base64.DEFAULT appends a
                // line break, which the outer trim removes.
                params.put("company_code", Base64.encodeToString(PrefManager.getGlobalData(ctx, "key_company_code").trim().getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).trim());

                SingletonClass.getinstance().urlList.add("FullScreenActivity => Fullscreen : " + new VRC(Server + Folder + "Fullscreen", params).getRequestedUrl());
                Common.init().updateWSLogView(ctx);
            }
            // Synchronous POST; the JSONArray result is parsed below.
            jArray = json.requestJSONArray(Server + Folder + "Fullscreen", "POST", params);

            Logger.d(this.getClass().getName(), params.toString());

            // instanceof is false for a null result, so a failed request leaves productList
            // unchanged instead of throwing.
            if (jArray instanceof JSONArray) {
                JSONObject jData;
                for (int i = 0; i < jArray.length(); i++) {

                    jData = jArray.getJSONObject(i);

                    // Elements carrying an "error" key are skipped. All others are parsed with the
                    // resolved mode, not the raw page_type, so addProduct sees values like
                    // "filter" or "catalogue_filter".
                    if (!jData.has("error")) {

                        Products products = addProduct(jData, mode, which_design_inventory);
                        productList.add(products);
                    }

                }


            }

        } catch (Exception e) {
            // Any failure, including a malformed element mid-array, ends the loop here. Products
            // added before that point remain in the returned list.
            e.printStackTrace();
            Logger.d("Exception", "network communication" + e.getMessage());

        }

        return productList;
    }

    /**
     * Fills a new Products from one response object. page_type here is the mode resolved by
     * fetchFullScreen. Required keys are read with getString, getJSONArray or getJSONObject, which
     * throw when the key is missing. That jumps to the catch, and the partly filled product is
     * still returned, so the caller adds it. The method never returns null and recurses for
     * subproducts.
     */
    private Products addProduct(JSONObject jData, String page_type, String which_design_inventory) {


        // The raw JSON is kept on the model so later code can read fields this method does not
        // copy.
        Products products = new Products();

        products.JSONData = jData;

        try {
            // Every branch picks the id key from which_design_inventory, except the order and
            // past-order modes, which always read design_master_id. Only the "filter" branch also
            // records designType.
            if (page_type.equals("filter")) {
                products.designType = which_design_inventory;

                if (which_design_inventory.equalsIgnoreCase("design_master"))
                    products.designMasterId = jData.getString("design_master_id");
                else
                    products.designMasterId = jData.getString("inventory_master_id");
            } else if (page_type.equals("my_catalogue") || page_type.equals("catalogue_filter")) {
                if (which_design_inventory.equalsIgnoreCase("design_master"))
                    products.designMasterId = jData.getString("design_master_id");
                else
                    products.designMasterId = jData.getString("inventory_master_id");
            } else if (page_type.equals("all") || jData.equals("all_filter")) {
                if (which_design_inventory.equalsIgnoreCase("design_master"))
                    products.designMasterId = jData.getString("design_master_id");
                else
                    products.designMasterId = jData.getString("inventory_master_id");
            } else if (page_type.equals("order") ||
                    page_type.equals("order_filter") ||
                    page_type.equals("past_orders") ||
                    page_type.equals("all_past_orders") ||
                    page_type.equals("all_past_orders_filter")) {
                products.designMasterId = jData.getString("design_master_id");
            } else if (page_type.equalsIgnoreCase("featuredBased") || page_type.equalsIgnoreCase("featuredBased_filter")) {
                if (which_design_inventory.equalsIgnoreCase("design_master"))
                    products.designMasterId = jData.getString("design_master_id");
                else
                    products.designMasterId = jData.getString("inventory_master_id");
            } else {
                if (which_design_inventory.equalsIgnoreCase("design_master"))
                    products.designMasterId = jData.getString("design_master_id");
                else
                    products.designMasterId = jData.getString("inventory_master_id");
            }
            // search_item_code is required; mfg_code falls back to an empty string when absent.
            products.search_item_code = jData.getString("search_item_code");

            products.mfg_code = jData.has("mfg_code") ? jData.getString("mfg_code") : "";

            // Minimum order quantity defaults to "1" when the key is missing or empty. The current
            // quantity starts at the same value and may be raised to the cart quantity below.
            products.min_order_quantity = jData.has("min_order_quantity") && !jData.getString("min_order_quantity").isEmpty() ? jData.getString("min_order_quantity") : "1";
            products.product_current_quantity = jData.has("min_order_quantity") && !jData.getString("min_order_quantity").isEmpty() ? jData.getString("min_order_quantity") : "1";
            products.category_name = jData.getString("category_name");
            products.cat_alias = jData.getString("cat_alias");

            if (jData.has("product_name")) {
                products.Product_name = jData.getString("product_name");
            }

            // ---------------------------------- Check Images Exist Available or Not
            if (jData.has("large_image_path")) {
                // Image paths are the trimmed "cdn" setting prefixed to the server's relative
                // path. For example, cdn "X/ " and path "a.jpg" give "X/a.jpg". Each path is first
                // written to the shared singleton field and then copied to the product, so the
                // singleton holds the value of the last product parsed, subproducts included.
                SingletonClass.getinstance().large_image_path = (SingletonClass.getinstance().settings.get("cdn").trim() + jData.getString("large_image_path"));
            } else {
                SingletonClass.getinstance().large_image_path = "";
            }
            products.large_image_path = SingletonClass.getinstance().large_image_path;

            if (jData.has("small_image_path")) {
                SingletonClass.getinstance().small_image_path = (SingletonClass.getinstance().settings.get("cdn").trim() + jData.getString("small_image_path"));
            } else {
                SingletonClass.getinstance().small_image_path = "";
            }
            products.small_image_path = SingletonClass.getinstance().small_image_path;

            if (jData.has("zoom_image_path")) {
                SingletonClass.getinstance().zoom_image_path = (SingletonClass.getinstance().settings.get("cdn").trim() + jData.getString("zoom_image_path"));
            } else {
                SingletonClass.getinstance().zoom_image_path = "";
            }
            products.zoom_image_path = SingletonClass.getinstance().zoom_image_path;

            // video_url and user_expired are required. The flags below default to "0" or "" when
            // absent, except cart_quantity, which becomes null.
            products.video_url = jData.getString("video_url");
            products.user_expired = jData.getString("user_expired");
            products.user_expired_popup_txt = jData.has("status_popup_text") ? jData.getString("status_popup_text") : "";
            products.inCart = jData.has("in_cart") ? jData.getString("in_cart") : "0";
            products.inWishList = jData.has("in_wishlist") ? jData.getString("in_wishlist") : "0";
            products.mirrar_status = jData.has("mirrar_status") ? jData.getString("mirrar_status") : "0";
            products.mirrar_type = jData.has("mirrar_type") ? jData.getString("mirrar_type") : "";
            products.cart_quantity = jData.has("cart_quantity") ? jData.getString("cart_quantity") : null;
            products.show_vendor_mfgcode = jData.has("show_vendor_mfgcode") ? jData.getString("show_vendor_mfgcode") : "0";
            products.vendor_mfg_code = jData.has("vendor_mfg_code") ? jData.getString("vendor_mfg_code") : "";


            if (jData.has("show_info_icon_gwt")) {
                // True only for "1", compared without case. When the key is absent the field keeps
                // the Products default.
                products.show_info_icon_gwt = jData.getString("show_info_icon_gwt").equalsIgnoreCase("1");
            }
            // A product already in the cart shows its cart quantity as the current quantity. For
            // example, in_cart "1" with in_cart_qty "5" gives 5. A quantity of "0" or "" keeps the
            // minimum order quantity set above.
            if (jData.has("in_cart_qty")) {
                products.in_cart_qty = jData.getString("in_cart_qty");
                if (products.inCart.equalsIgnoreCase("1") && products.in_cart_qty != null && !products.in_cart_qty.equalsIgnoreCase("") && !products.in_cart_qty.equalsIgnoreCase("0")) {
                    products.product_current_quantity = products.in_cart_qty;
                }
            }


            // design_files is required and copied as plain strings, without the cdn prefix used
            // for the image paths.
            JSONArray imgJSONArray = jData.getJSONArray("design_files");
            products.imgArr = new ArrayList<String>();
            for (int imgCount = 0; imgCount < imgJSONArray.length(); imgCount++) {
                products.imgArr.add(imgJSONArray.getString(imgCount));
            }


            // Per-tone images: each tone's preview image gets the cdn prefix, while its
            // design_files list is copied as is. The list is created only when the key is present.
            if (jData.has("image_based_on_tone")) {
                products.imageToneList = new ArrayList<>();
                JSONArray imgToneArray = jData.getJSONArray("image_based_on_tone");
                for (int imgTonec = 0; imgTonec < imgToneArray.length(); imgTonec++) {
                    JSONObject imgToneObj = imgToneArray.getJSONObject(imgTonec);
                    Products.ImageBasedOnTone imageBasedOnTone = new Products.ImageBasedOnTone();
                    imageBasedOnTone.id = imgToneObj.getString("id");
                    imageBasedOnTone.value = imgToneObj.getString("value");
                    imageBasedOnTone.tone_image = SingletonClass.getinstance().settings.get("cdn").trim() + imgToneObj.getString("tone_image");
                    imageBasedOnTone.is_selected = imgToneObj.getString("is_selected");
                    JSONArray toneImage = imgToneObj.getJSONArray("design_files");
                    imageBasedOnTone.design_files = new ArrayList<>();
                    for (int imgTonei = 0; imgTonei < toneImage.length(); imgTonei++) {
                        imageBasedOnTone.design_files.add(toneImage.getString(imgTonei));
                    }
                    products.imageToneList.add(imageBasedOnTone);
                }
            }

            // label, values and short_code are required arrays, copied in server order into three
            // separate lists.
            JSONArray jArr = jData.getJSONArray("label");
            products.labels = new ArrayList<String>();
            for (int j = 0; j < jArr.length(); j++) {
                products.labels.add(jArr.getString(j));
            }

            JSONArray vArr = jData.getJSONArray("values");
            products.values = new ArrayList<String>();
            for (int v = 0; v < vArr.length(); v++) {
                products.values.add(vArr.getString(v));
            }

            JSONArray cArr = jData.getJSONArray("short_code");
            products.short_code = new ArrayList<String>();
            for (int c = 0; c < cArr.length(); c++) {
                products.short_code.add(cArr.getString(c));
            }

            // Gross weight and karat option lists are required. multiKarat must be filled here
            // before the karat_rate_change block below, which iterates over it.
            JSONArray grossArr = jData.getJSONArray("selection_multiple_grosswt");
            products.multiGross = new ArrayList<>();
            for (int grossCnt = 0; grossCnt < grossArr.length(); grossCnt++) {
                String grossData = grossArr.getString(grossCnt);
                products.multiGross.add(grossData);
            }

            JSONArray karatCatalog = jData.getJSONArray("selection_karat_catalogue");
            products.multiKarat = new ArrayList<>();
            for (int kcCnt = 0; kcCnt < karatCatalog.length(); kcCnt++) {
                String kcData = karatCatalog.getString(kcCnt);
                products.multiKarat.add(kcData);
            }

            // optJSONObject yields null when the key is missing or not an object, and then both
            // lists stay empty. multiDiamond holds group names and multiDiamondArr holds the
            // matching Diamond at the same index, each carrying clarity and colour ids and names.
            JSONObject diamondCatalogGroup = jData.optJSONObject("selection_diamond_catalogue");
            products.multiDiamond = new ArrayList<>();
            products.multiDiamondArr = new ArrayList<>();
            if (diamondCatalogGroup != null) {
                Iterator<String> iterator = diamondCatalogGroup.keys();
                while (iterator.hasNext()) {
                    String currentKey = iterator.next();
                    products.multiDiamond.add(currentKey);
                    Products.Diamond diamond = new Products.Diamond();
                    diamond.group_name = currentKey;
                    diamond.clarity_id = diamondCatalogGroup.getJSONObject(currentKey).getString("clarity_id");
                    diamond.clarity_name = diamondCatalogGroup.getJSONObject(currentKey).getString("clarity_name");
                    diamond.color_id = diamondCatalogGroup.getJSONObject(currentKey).getString("color_id");
                    diamond.color_name = diamondCatalogGroup.getJSONObject(currentKey).getString("color_name");

                    products.multiDiamondArr.add(diamond);
                }
            }

            // Same pattern for colour and clarity catalogues: key names and Diamond entries go
            // into parallel lists in key iteration order.
            JSONObject diamondColorCatalog = jData.optJSONObject("selection_diamond_color_catalogue");
            products.multiDiamondColor = new ArrayList<>();
            products.multiDiamondColorArr = new ArrayList<>();
            Log.wtf("!!!DIAMOND Color", "" + diamondColorCatalog);
            if (diamondColorCatalog != null) {
                Iterator<String> iterator = diamondColorCatalog.keys();
                while (iterator.hasNext()) {
                    String currentKey = iterator.next();
                    products.multiDiamondColor.add(currentKey);
                    Products.Diamond diamond = new Products.Diamond();
                    diamond.color_id = diamondColorCatalog.getJSONObject(currentKey).getString("color_id");
                    diamond.color_name = diamondColorCatalog.getJSONObject(currentKey).getString("color_name");
                    products.multiDiamondColorArr.add(diamond);
                }
            }

            JSONObject diamondClarityCatalog = jData.optJSONObject("selection_diamond_clarity_catalogue");
            products.multiDiamondClarity = new ArrayList<>();
            products.multiDiamondClarityArr = new ArrayList<>();
            Log.wtf("!!!DIAMOND Clarity", "" + diamondClarityCatalog);
            if (diamondClarityCatalog != null) {
                Iterator<String> iterator = diamondClarityCatalog.keys();
                while (iterator.hasNext()) {
                    String currentKey = iterator.next();
                    products.multiDiamondClarity.add(currentKey);
                    Products.Diamond diamond = new Products.Diamond();
                    diamond.clarity_id = diamondClarityCatalog.getJSONObject(currentKey).getString("clarity_id");
                    diamond.clarity_name = diamondClarityCatalog.getJSONObject(currentKey).getString("clarity_name");
                    products.multiDiamondClarityArr.add(diamond);
                }
            }

            // Certification and hallmark option lists are created only when their keys exist;
            // otherwise the fields are left untouched.
            if (jData.has("certification_selection_query")) {
                JSONArray cArray = jData.getJSONArray("certification_selection_query");
                products.multiCertifications = new ArrayList<>();
                for (int certCnt = 0; certCnt < cArray.length(); certCnt++) {
                    String certData = cArray.getString(certCnt);
                    products.multiCertifications.add(certData);
                }
            }

            if (jData.has("hallmarking_selection_query")) {
                JSONArray hArray = jData.getJSONArray("hallmarking_selection_query");
                products.multiHallmarks = new ArrayList<>();
                for (int hallCnt = 0; hallCnt < hArray.length(); hallCnt++) {
                    String hallData = hArray.getString(hallCnt);
                    products.multiHallmarks.add(hallData);
                }
            }

            // Each karat rate entry needs "karat_value" and "rate".
            if (jData.has("karat_rates")) {
                JSONArray karatRatesArray = jData.getJSONArray("karat_rates");
                products.multiKaratRates = new ArrayList<>();
                if (karatRatesArray.length() > 0) {
                    for (int kRateCnt = 0; kRateCnt < karatRatesArray.length(); kRateCnt++) {
                        JSONObject kRateObj = karatRatesArray.getJSONObject(kRateCnt);
                        Products.KaratRate karatRate = new Products.KaratRate();
                        if (kRateObj.getString("karat_value") != null)
                            karatRate.karat_value = kRateObj.getString("karat_value");

                        karatRate.rate = kRateObj.getString("rate");
                        products.multiKaratRates.add(karatRate);
                    }
                }
            }

            // The MRP and discount object is wrapped as a single-entry list. Missing product_mrp
            // or product_discount leaves that field of the entry unset.
            if (jData.has("product_mrp_discount")) {
                JSONObject mrpDiscountArr = jData.getJSONObject("product_mrp_discount");
                products.productMRPDiscount = new ArrayList<>();

                Products.MRPDiscount mrpDiscount = new Products.MRPDiscount();
                if (mrpDiscountArr.has("product_mrp"))
                    mrpDiscount.mrp = mrpDiscountArr.getString("product_mrp");

                if (mrpDiscountArr.has("product_discount"))
                    mrpDiscount.discount = mrpDiscountArr.getString("product_discount");

                products.productMRPDiscount.add(mrpDiscount);
            }


            if (jData.has("size_change_values")) {
                JSONArray sizeChangeRatesArray = jData.getJSONArray("size_change_values");
                for (int skRateCnt = 0; skRateCnt < sizeChangeRatesArray.length(); skRateCnt++) {
                    JSONObject skRateObj = sizeChangeRatesArray.getJSONObject(skRateCnt);
                    products.multiSizeRates = new ArrayList<>();
                    String rateDecrease = skRateObj.getString("rate_decrease");
                    String rateIncrease = skRateObj.getString("rate_increase");
                    products.multiSizeRates.add(rateDecrease);
                    products.multiSizeRates.add(rateIncrease);
                }
            }

            if (jData.has("karat_rate_change")) {
                JSONArray updateKaratChangesRatesArray = jData.getJSONArray("karat_rate_change");
                for (int skRateCnt = 0; skRateCnt < updateKaratChangesRatesArray.length(); skRateCnt++) {
                    JSONObject updateKCRate = updateKaratChangesRatesArray.optJSONObject(skRateCnt);
                    products.multiKaratChangesRates = new ArrayList<>();

                    if (updateKCRate != null) {
                        for (int kaCnt = 0; kaCnt < products.multiKarat.size(); kaCnt++) {
                            String kara = products.multiKarat.get(kaCnt);

                            // Rate-change arrays are keyed by Common.init().getNumericString of
                            // each catalogue karat name. Karats that are null, the text "null", or
                            // without a matching key are skipped. Each matching entry records the
                            // source karat, the target karat_name and its rate.
                            if (kara != null && !kara.equals("null") && updateKCRate.has(Common.init().getNumericString(kara))) {
                                JSONArray curKaraData = updateKCRate.getJSONArray(Common.init().getNumericString(kara));
                                if (curKaraData != null)
                                    for (int cKaCnt = 0; cKaCnt < curKaraData.length(); cKaCnt++) {
                                        JSONObject a_cur_karat_rate = curKaraData.getJSONObject(cKaCnt);
                                        Products.KaratRateInfo krInfo = new Products.KaratRateInfo();
                                        krInfo.karat_from_name = kara;
                                        krInfo.karat_name = a_cur_karat_rate.getString("karat_name");
                                        krInfo.rate = a_cur_karat_rate.getString("rate");
                                        products.multiKaratChangesRates.add(krInfo);
                                    }
                            }
                        }
                    }
                }
            }
            if (jData.has("karat_fine_perc")) {
                // Has its own catch so that a bad fine-percentage value, for example one that is
                // not an object, skips only this block instead of ending the whole parse. The list
                // is created only for a non-empty object, one entry per karat key.
                try {
                    JSONObject updateFineKaratChangesObj = jData.getJSONObject("karat_fine_perc");
                    if (updateFineKaratChangesObj != null && updateFineKaratChangesObj.length() > 0) {
                        products.karatFinePercentList = new ArrayList<>();
                        Iterator<String> iterator = updateFineKaratChangesObj.keys();
                        while (iterator.hasNext()) {
                            String currentKey = iterator.next();
                            Products.KaratFinePercent kfPercent = new Products.KaratFinePercent();
                            kfPercent.karat = currentKey;
                            kfPercent.percent = updateFineKaratChangesObj.getString(currentKey);
                            products.karatFinePercentList.add(kfPercent);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Labour entries require type, labour_name, rate and amount. Karat rate and badge
            // colours are optional.
            if (jData.has("labour_details")) {
                JSONArray labourArray = jData.getJSONArray("labour_details");
                products.multiLabour = new ArrayList<>();
                for (int labCnt = 0; labCnt < labourArray.length(); labCnt++) {
                    JSONObject labObj = labourArray.getJSONObject(labCnt);
                    Products.Labour labour = new Products.Labour();
                    labour.type = labObj.getString("type");
                    labour.labour_name = labObj.getString("labour_name");
                    labour.rate = labObj.getString("rate");
                    labour.amount = labObj.getString("amount");
                    if (labObj.has("karat_type_rate")) {
                        labour.karat_type_rate = labObj.getString("karat_type_rate");
                    }
                    if (labObj.has("badge_bg_color")) {
                        labour.badgeBgColor = labObj.getString("badge_bg_color");
                    }
                    if (labObj.has("badge_border_color")) {
                        labour.badgeBorderColor = labObj.getString("badge_border_color");
                    }
                    products.multiLabour.add(labour);
                }
            }

            if (jData.has("cert_rates")) {
                JSONArray certiRateArray = jData.getJSONArray("cert_rates");
                products.multiCertificationRates = new ArrayList<>();
                for (int chCnt = 0; chCnt < certiRateArray.length(); chCnt++) {
                    // optJSONObject skips array elements that are not objects instead of throwing.
                    JSONObject curObj = certiRateArray.optJSONObject(chCnt);
                    if (curObj != null) {
                        Products.Certifcation certifcation = new Products.Certifcation();
                        certifcation.name = curObj.getString("name");
                        certifcation.certification_calc_type = curObj.getString("certification_calc_type");
                        certifcation.rate = curObj.getString("rate");
                        certifcation.cts = curObj.getString("cts");
                        products.multiCertificationRates.add(certifcation);
                    }
                }
            }

            if (jData.has("hallmarking_rates")) {
                JSONArray hallmarkingRateArray = jData.getJSONArray("hallmarking_rates");
                products.multiHallmarkingRates = new ArrayList<>();

                for (int hmCnt = 0; hmCnt < hallmarkingRateArray.length(); hmCnt++) {
                    JSONObject hmObj = hallmarkingRateArray.getJSONObject(hmCnt);
                    Products.Hallmarking hallmarking = new Products.Hallmarking();
                    hallmarking.name = hmObj.getString("name");
                    hallmarking.rate = hmObj.getString("rate");
                    products.multiHallmarkingRates.add(hallmarking);
                }
            }

            // other_label and other_values are required arrays kept as parallel label/value lists.
            JSONArray otherlabel = jData.getJSONArray("other_label");
            products.otherLabel = new ArrayList<String>();
            for (int v = 0; v < otherlabel.length(); v++) {
                products.otherLabel.add(otherlabel.getString(v));
            }

            JSONArray othervalues = jData.getJSONArray("other_values");
            products.otherValues = new ArrayList<String>();
            for (int g = 0; g < othervalues.length(); g++) {
                products.otherValues.add(othervalues.getString(g));
            }

            if (jData.has("taxes")) {
                JSONArray taxesArray = jData.getJSONArray("taxes");
                products.multiTaxes = new ArrayList<>();

                for (int taxCnt = 0; taxCnt < taxesArray.length(); taxCnt++) {
                    JSONObject hmObj = taxesArray.getJSONObject(taxCnt);
                    Products.Tax mTax = new Products.Tax();
                    mTax.id = hmObj.getString("id");
                    mTax.tax_name = hmObj.getString("tax_name");
                    mTax.tax_percentage = hmObj.getString("tax_percentage");
                    mTax.total_cost = hmObj.getString("total_cost");
                    mTax.final_cost = hmObj.getString("final_cost");
                    products.multiTaxes.add(mTax);
                }
            }

            // Size, piece and tone catalogues are required. The custom size input flag defaults to
            // "0" and its placeholder to "Enter".
            JSONArray sizeCatalog = jData.getJSONArray("selection_size_catalogue");
            products.multiSize = new ArrayList<>();
            for (int s = 0; s < sizeCatalog.length(); s++) {
                String sizeData = sizeCatalog.getString(s);
                products.multiSize.add(sizeData);
            }


            products.show_custom_input_for_size = jData.has("show_custom_input_for_size") ? jData.getString("show_custom_input_for_size") : "0";
            products.custom_input_placeholder_for_size = jData.has("custom_input_placeholder_for_size") ? jData.getString("custom_input_placeholder_for_size") : "Enter";

            JSONArray pieceCatalog = jData.getJSONArray("selection_piece_catalogue");
            products.multiPiece = new ArrayList<>();
            for (int p = 0; p < pieceCatalog.length(); p++) {
                String pieceData = pieceCatalog.getString(p);
                products.multiPiece.add(pieceData);
            }

            JSONArray toneCatalog = jData.getJSONArray("selection_tone_catalogue");
            products.multiTone = new ArrayList<>();
            for (int t = 0; t < toneCatalog.length(); t++) {
                String toneData = toneCatalog.getString(t);
                products.multiTone.add(toneData);
            }

            if (jData.has("size_calculation_type")) {
                JSONObject remoteJSON = jData.getJSONObject("size_calculation_type");
                // An empty calculation_type is treated as "custom".
                products.sizeCalculationType = remoteJSON.getString("calculation_type").isEmpty() ? "custom" : remoteJSON.getString("calculation_type");
            }

            // defaults is required. Gross and net weights are reformatted using the decimal counts
            // from the gwt_decimal_count and nwt_decimal_count settings. Diamond colour and
            // clarity default to "", and size_divider to "1".
            JSONObject default_var = jData.getJSONObject("defaults");
            products.default_gross_wt = NumberFormatter.decimalFormat(default_var.getString("gross_wt"), SingletonClass.getinstance().settings.get("gwt_decimal_count"));
            products.default_net_wt = NumberFormatter.decimalFormat(default_var.getString("net_wt"), SingletonClass.getinstance().settings.get("nwt_decimal_count"));
            products.default_karat_id = default_var.getString("karat");
            products.default_piece_id = default_var.getString("piece");
            products.default_size_id = default_var.getString("size");
            products.default_tone_id = default_var.getString("tone");
            products.default_certi_id = default_var.getString("certification");
            products.default_hallmark_id = default_var.getString("hallmarking");
            products.default_diamond_id = default_var.getString("diamond_group");
            products.default_diamond_color = default_var.has("diamond_color") ? default_var.getString("diamond_color") : "";
            products.default_diamond_clarity = default_var.has("diamond_clarity") ? default_var.getString("diamond_clarity") : "";

            products.default_size_divider = default_var.has("size_divider") ? default_var.getString("size_divider") : "1";


            // When default_indexes is present, most of its keys are required. total_cost, length
            // fields, weight_variant, division_factor and material_percent are optional.
            if (jData.has("default_indexes")) {
                JSONObject index_var = jData.getJSONObject("default_indexes");
                products.indexGrossWt = (index_var.getString("gross_wt"));
                products.indexNetWt = (index_var.getString("net_wt"));
                products.indexSize = (index_var.getString("size"));
                products.indexKarat = (index_var.getString("karat"));
                products.indexKaratRate = (index_var.getString("karat_rate"));
                products.indexLabourCharges = (index_var.getString("labour_charges"));
                products.indexGoldCharges = (index_var.getString("karat_cost"));
                if (index_var.has("total_cost")) {
                    products.indexTotalCost = (index_var.getString("total_cost"));
                }
                products.indexCertification = (index_var.getString("certification_charges"));
                products.indexHallmarking = (index_var.getString("hallmarking_charges"));

                if (index_var.has("length_preference")) {
                    products.indexLengthPreference = (index_var.getString("length_preference"));
                }
                if (index_var.has("length")) {
                    products.indexLength = (index_var.getString("length"));
                }
                if (index_var.has("weight_variant")) {
                    products.indexWeightVariant = (index_var.getString("weight_variant"));
                }
                if (index_var.has("division_factor")) {
                    products.division_factor = index_var.getString("division_factor");
                }
                if (index_var.has("material_percent")) {
                    products.indexMaterialPercent = index_var.getString("material_percent");
                }
            }


            if (jData.has("status_details")) {

                // status_details is read only when it is a JSON object; any other type is ignored
                // instead of making getJSONObject throw.
                if (jData.get("status_details") instanceof JSONObject) {
                    JSONObject status_details = jData.getJSONObject("status_details");
                    if (status_details != null) {
                        products.status = status_details.getString("status_name");
                        products.background_color = status_details.getString("background_color");
                        products.foreground_color = status_details.getString("foreground_color");
                    }
                }

            }


            //============ ArrayList for Total delimiter (eg. Total->"Total Diamond","Total Gemsquartz","Total Gold "

            ArrayList<String> totalDelimiter = new ArrayList<>();

            if (jData.has("total")) {

                // This pass collects only the total names into a local list and starts an empty
                // totalList, which the second "total" block below rebuilds and fills.
                JSONArray jArray = jData.getJSONArray("total");

                products.totalList = new ArrayList<>();

                for (int total_cnt = 0; total_cnt < jArray.length(); total_cnt++) {

                    totalDelimiter.add(jArray.getJSONObject(total_cnt).getString("name"));

                }


            }

            if (jData.has("material_position")) {

                JSONArray jArray = jData.getJSONArray("material_position");

                products.materialPositionArrayList = new ArrayList<>();

                for (int matPosCnt = 0; matPosCnt < jArray.length(); matPosCnt++) {
                    JSONObject jObject = jArray.getJSONObject(matPosCnt);

                    String shortCode = jObject.getString("short_code");
                    String customLabel = jObject.getString("custom_label");
                    String visibility = "0";

                    // Visibility of a material column starts from the local setting of the same
                    // name; unknown short codes stay "0". A server "visible" value overrides it.
                    // For example, "cut" with local setting "1" and no visible key gives "1",
                    // while visible "0" gives "0".
                    switch (shortCode) {

                        case "material":
                            visibility = SingletonClass.getinstance().settings.get("material");
                            break;
                        case "shape":
                            visibility = SingletonClass.getinstance().settings.get("shape");
                            break;
                        case "color":
                            visibility = SingletonClass.getinstance().settings.get("color");
                            break;
                        case "clarity":
                            visibility = SingletonClass.getinstance().settings.get("clarity");
                            break;
                        case "cut":
                            visibility = SingletonClass.getinstance().settings.get("cut");
                            break;
                        case "cts":
                            visibility = SingletonClass.getinstance().settings.get("cts");
                            break;
                        case "weight":
                            visibility = SingletonClass.getinstance().settings.get("weight");
                            break;
                        case "pieces":
                            visibility = SingletonClass.getinstance().settings.get("pieces");
                            break;
                        case "rate":
                            visibility = SingletonClass.getinstance().settings.get("rate");
                            break;
                        case "subtotal":
                            visibility = SingletonClass.getinstance().settings.get("subtotal");
                            break;
                        case "total":
                            visibility = SingletonClass.getinstance().settings.get("total");
                            break;
                        case "sieve_size":
                            visibility = SingletonClass.getinstance().settings.get("sieve_size");
                            break;

                    }

                    //=====  If It is Remotely Assigned then Override Local settings
                    if (jObject.has("visible")) {
                        visibility = jObject.getString("visible");
                    }

                    Products.MaterialPosition position = new Products.MaterialPosition();
                    position.short_code = shortCode;
                    position.custom_label = customLabel;
                    position.visible = visibility;

                    products.materialPositionArrayList.add(position);
                }

            }

            if (jData.has("selection_position")) {

                // Short codes and their custom labels go into two parallel lists at matching
                // indexes.
                JSONArray jArray = jData.getJSONArray("selection_position");

                products.selectionPosiList = new ArrayList<>();
                products.selectionPosiLabelList = new ArrayList<>();

                for (int selPosiCnt = 0; selPosiCnt < jArray.length(); selPosiCnt++) {

                    JSONObject jObject = jArray.getJSONObject(selPosiCnt);

                    String tempShortCode = jObject.getString("short_code");
                    String tempCustomLabel = jObject.getString("custom_label");

                    products.selectionPosiList.add(tempShortCode);
                    products.selectionPosiLabelList.add(tempCustomLabel);
                }
            }

            // material is required. Only its first element is read, an object whose keys are group
            // names. Each group's array becomes one list in groupedMaterialList at the same index
            // as its name in Material_name_List. The name list is cleared first so groups never
            // accumulate across calls on the same product.
            JSONArray material = jData.getJSONArray("material");

            if (material != null && material.length() > 0) {

                products.Material_name_List.clear();

                JSONObject groupObject = material.getJSONObject(0);
                products.groupedMaterialList = new ArrayList<>();
                for (int currentGroup = 0; currentGroup < groupObject.length(); currentGroup++) {
                    // materialList is replaced for every group, so after the loop it refers to the
                    // last group's list.
                    products.materialList = new ArrayList<Products.Material>();
                    products.Material_name_List.add(groupObject.names().get(currentGroup).toString());

                    JSONArray arrayObj = groupObject.getJSONArray(groupObject.names().get(currentGroup).toString());
                    for (int currentMaterialCnt = 0; currentMaterialCnt < arrayObj.length(); currentMaterialCnt++) {
                        JSONObject tempObj = arrayObj.getJSONObject(currentMaterialCnt);
                        Products.Material material_product = new Products.Material();
                        if (tempObj.has("id")) {
                            material_product.id = tempObj.getString("id");
                        }
                        material_product.material_master_id = tempObj.getString("material_master_id");
                        material_product.cts = tempObj.getString("cts");
                        material_product.weight = tempObj.getString("weight");
                        material_product.pieces = tempObj.getString("pieces");
                        material_product.other_charges = tempObj.getString("other_charges");
                        material_product.slab_id = tempObj.getString("slab_id");
                        material_product.mat_name = tempObj.getString("mat_name");
                        material_product.mat_type_id = tempObj.getString("mat_type_id");
                        material_product.mat_calc_type = tempObj.getString("mat_calc_type");
                        material_product.mat_unit = tempObj.getString("mat_unit");
                        material_product.rate = tempObj.getString("rate");
                        material_product.type = tempObj.getString("type");
                        material_product.subtotal = tempObj.getString("subtotal");
                        material_product.total = tempObj.getString("total");
                        // amount is filled from the same "total" value as total.
                        material_product.amount = tempObj.getString("total");
                        material_product.shape_id = tempObj.getString("shape_id");
                        material_product.shape_name = tempObj.getString("shape_name");

                        // Diamonds and the stone types accepted by isRmPreciousCzStone carry extra
                        // cut, colour, clarity, setting and sieve fields. cut_id, cut_name and
                        // seive_size_name are required; the rest default to "".
                        if (material_product.type.equalsIgnoreCase("Diamond") || Common.init().isRmPreciousCzStone(material_product.type)) {
                            material_product.cut_id = tempObj.getString("cut_id");
                            material_product.cut_name = tempObj.getString("cut_name");
                            material_product.color_id = tempObj.has("color_id") ? tempObj.getString("color_id") : "";
                            material_product.clarity_id = tempObj.has("clarity_id") ? tempObj.getString("clarity_id") : "";
                            material_product.setting_id = tempObj.has("setting_id") ? tempObj.getString("setting_id") : "";
                            material_product.color_name = tempObj.has("color_name") ? tempObj.getString("color_name") : "";
                            material_product.clarity_name = tempObj.has("clarity_name") ? tempObj.getString("clarity_name") : "";
                            material_product.setting_name = tempObj.has("setting_name") ? tempObj.getString("setting_name") : "";
                            material_product.individual_selected_color = tempObj.has("individual_selected_color") ? tempObj.getString("individual_selected_color") : "";
                            material_product.individual_selected_clarity = tempObj.has("individual_selected_clarity") ? tempObj.getString("individual_selected_clarity") : "";

                            material_product.seive_size = tempObj.getString("seive_size_name");
                            if (tempObj.has("sieve_size_id")) {
                                material_product.seive_size_name = tempObj.getString("sieve_size_id");
                            }

                            // Group rates map each diamond group name to its rate; the list is
                            // empty when the object is missing, not an object, or empty.
                            JSONObject diamondRateStone = tempObj.optJSONObject("diamond_group_rates");
                            material_product.multiDiamondRates = new ArrayList<>();

                            if (diamondRateStone != null && diamondRateStone.length() > 0) {
                                Iterator<String> iterator = diamondRateStone.keys();
                                while (iterator.hasNext()) {
                                    String currentKey = iterator.next();
                                    Products.Material.DiamondRates diamondRates = new Products.Material.DiamondRates();
                                    diamondRates.name = currentKey;
                                    diamondRates.rate = diamondRateStone.getString(currentKey);
                                    material_product.multiDiamondRates.add(diamondRates);
                                }
                            }

                            if (tempObj.has("selection_diamond_color_catalogue")) {

                                // The material's own colour and clarity catalogues are cleared and
                                // refilled, keeping key names and Diamond entries in parallel
                                // lists.
                                material_product.selection_diamond_color_catalogue.clear();
                                material_product.selection_diamond_color_list.clear();
                                JSONObject sieveSizeCatalog = tempObj.getJSONObject("selection_diamond_color_catalogue");
                                if (sieveSizeCatalog != null) {
                                    Iterator<String> iterator = sieveSizeCatalog.keys();
                                    while (iterator.hasNext()) {
                                        String currentKey = iterator.next();
                                        Products.Diamond diamond = new Products.Diamond();
                                        material_product.selection_diamond_color_list.add(currentKey);
                                        diamond.color_id = sieveSizeCatalog.getJSONObject(currentKey).getString("color_id");
                                        diamond.color_name = sieveSizeCatalog.getJSONObject(currentKey).getString("color_name");
                                        material_product.selection_diamond_color_catalogue.add(diamond);
                                    }

                                }
                            }
                            if (tempObj.has("selection_diamond_clarity_catalogue")) {
                                material_product.selection_diamond_clarity_catalogue.clear();
                                material_product.selection_diamond_clarity_list.clear();
                                JSONObject sieveSizeClarityCatalog = tempObj.getJSONObject("selection_diamond_clarity_catalogue");
                                if (sieveSizeClarityCatalog != null) {
                                    Iterator<String> itr = sieveSizeClarityCatalog.keys();
                                    while (itr.hasNext()) {
                                        String currentKey = itr.next();
                                        Products.Diamond diamond = new Products.Diamond();
                                        material_product.selection_diamond_clarity_list.add(currentKey);
                                        diamond.clarity_id = sieveSizeClarityCatalog.getJSONObject(currentKey).getString("clarity_id");
                                        diamond.clarity_name = sieveSizeClarityCatalog.getJSONObject(currentKey).getString("clarity_name");
                                        material_product.selection_diamond_clarity_catalogue.add(diamond);
                                    }
                                }
                            }
                        }

                        products.materialList.add(material_product);

                    }

                    products.groupedMaterialList.add(products.materialList);

                }


            }


            // Totals per material type need mat_type_id, name, cts, weight and pieces.
            // other_charges and total are optional.
            if (jData.has("total")) {

                JSONArray jArray = jData.getJSONArray("total");
                products.totalList = new ArrayList<>();

                for (int currentObject = 0; currentObject < jArray.length(); currentObject++) {

                    JSONObject curObject = jArray.getJSONObject(currentObject);
                    Products.Total total = new Products.Total();
                    total.material_type_id = curObject.getString("mat_type_id");
                    total.material_name = curObject.getString("name");
                    total.cts = curObject.getString("cts");
                    total.weight = curObject.getString("weight");
                    total.pieces = curObject.getString("pieces");
                    if (curObject.has("other_charges"))
                        total.other_charges = curObject.getString("other_charges");

                    if (curObject.has("total"))
                        total.total = curObject.getString("total");

                    products.totalList.add(total);

                }

            }

            // Each subproduct is parsed recursively with the same mode and inventory choice.
            // subProductCount equals the array length, and the list is created only for a
            // non-empty array.
            if (jData.has("subproducts")) {

                JSONArray subproducts = jData.getJSONArray("subproducts");

                if (subproducts != null && subproducts.length() > 0) {

                    products.subProductList = new ArrayList<Products>();
                    products.subProductCount = subproducts.length();

                    for (int current_subproduct = 0; current_subproduct < subproducts.length(); current_subproduct++) {
                        JSONObject subproductObj = subproducts.getJSONObject(current_subproduct);

                        Products sub_product = addProduct(subproductObj, page_type, which_design_inventory);
                        products.subProductList.add(sub_product);

                    }


                }

            }

            if (jData.has("no_pcs")) {
                products.no_pcs = jData.getString("no_pcs");
            }

            //Karat Weight varaint
            if (jData.has("wt_value_based_on_karat")) {

                // Per-karat weights are read as karat_name/weight pairs, and the list is created
                // only for a non-empty array.
                JSONArray karatWtJArray = jData.getJSONArray("wt_value_based_on_karat");
                if (karatWtJArray != null && karatWtJArray.length() > 0) {

                    products.karatWeightList = new ArrayList<>();

                    for (int current_karat_wt_var = 0; current_karat_wt_var < karatWtJArray.length(); current_karat_wt_var++) {

                        Products.WeightKaratVise weightKaratVise = new Products.WeightKaratVise();
                        JSONObject curKaratObj = karatWtJArray.getJSONObject(current_karat_wt_var);
                        weightKaratVise.name = curKaratObj.getString("karat_name");
                        weightKaratVise.weight = curKaratObj.getString("weight");

                        products.karatWeightList.add(weightKaratVise);


                    }
                }
            }

            if (jData.has("diameter_for_size")) {
                JSONArray diameter_for_size_array = jData.getJSONArray("diameter_for_size");

                // The list is created whenever the key exists, so an empty array gives an empty
                // list rather than leaving the field unset.
                products.diameterForSizesList = new ArrayList<>();

                if (diameter_for_size_array != null && diameter_for_size_array.length() > 0) {
                    for (int dsize = 0; dsize < diameter_for_size_array.length(); dsize++) {
                        Products.DiameterForSize forSize = new Products.DiameterForSize();
                        JSONObject diaObj = diameter_for_size_array.getJSONObject(dsize);
                        forSize.size = diaObj.getString("size_value");
                        forSize.diameter = diaObj.getString("dia_val_mm");
                        products.diameterForSizesList.add(forSize);
                    }
                }
            }

            // Visibility settings start from local settings. When the server sends a non-empty
            // object, all twelve keys are read from it. A missing key throws partway, leaving the
            // earlier fields remote and the rest local, and ends parsing before recommended
            // products.
            products.mtvSetting = new Products.MaterialTotalVisibilitySetting();


            //=========== Assigning Local Settings as a default========== //
            products.mtvSetting.material = SingletonClass.getinstance().settings.get("material");
            products.mtvSetting.shape = SingletonClass.getinstance().settings.get("shape");
            products.mtvSetting.color = SingletonClass.getinstance().settings.get("color");
            products.mtvSetting.clarity = SingletonClass.getinstance().settings.get("clarity");
            products.mtvSetting.cut = SingletonClass.getinstance().settings.get("cut");
            products.mtvSetting.cts = SingletonClass.getinstance().settings.get("cts");
            products.mtvSetting.weight = SingletonClass.getinstance().settings.get("weight");
            products.mtvSetting.pieces = SingletonClass.getinstance().settings.get("pieces");
            products.mtvSetting.rate = SingletonClass.getinstance().settings.get("rate");
            products.mtvSetting.subtotal = SingletonClass.getinstance().settings.get("subtotal");
            products.mtvSetting.total = SingletonClass.getinstance().settings.get("total");
            products.mtvSetting.sieve_size = SingletonClass.getinstance().settings.get("sieve_size");
            //=========== End =========

            if (jData.has("total_material_visible_setting")) {
                if (jData.get("total_material_visible_setting") instanceof JSONObject) {
                    JSONObject remoteJSON = jData.getJSONObject("total_material_visible_setting");
                    if (remoteJSON.length() > 0) {

                        products.mtvSetting.material = remoteJSON.getString("material");
                        products.mtvSetting.shape = remoteJSON.getString("shape");
                        products.mtvSetting.color = remoteJSON.getString("color");
                        products.mtvSetting.clarity = remoteJSON.getString("clarity");
                        products.mtvSetting.cut = remoteJSON.getString("cut");
                        products.mtvSetting.cts = remoteJSON.getString("cts");
                        products.mtvSetting.weight = remoteJSON.getString("weight");
                        products.mtvSetting.pieces = remoteJSON.getString("pieces");
                        products.mtvSetting.rate = remoteJSON.getString("rate");
                        products.mtvSetting.subtotal = remoteJSON.getString("subtotal");
                        products.mtvSetting.total = remoteJSON.getString("total");
                        products.mtvSetting.sieve_size = remoteJSON.getString("sieve_size");
                    }
                }
            }

            if (jData.has("recommended_products")) {

                // Recommended sections become FeaturedProducts, each with lightweight Products
                // built here instead of through addProduct. The section fields id, name,
                // featured_display_type, align, show_title, image_type, branding_img, position and
                // dataArray are required.
                JSONArray jArray1 = jData.getJSONArray("recommended_products");
                products.recommended_products = new ArrayList<>();

                for (int i = 0; i < jArray1.length(); i++) {
                    JSONObject jObject = jArray1.getJSONObject(i);
                    FeaturedProducts recommended_products = new FeaturedProducts();
                    recommended_products.id = jObject.getString("id");
                    recommended_products.name = jObject.getString("name");
                    recommended_products.featured_display_type = jObject.getString("featured_display_type");
                    recommended_products.align = jObject.getString("align");
                    recommended_products.show_title = jObject.getString("show_title");
                    recommended_products.imageType = jObject.getString("image_type");
                    recommended_products.branding_img = jObject.getString("branding_img");
                    recommended_products.position = jObject.getString("position");

                    if (jObject.has("show_view_all")) {
                        recommended_products.show_view_all = jObject.getString("show_view_all");
                    }
                    if (jObject.has("view_all_based")) {
                        recommended_products.view_all_based = jObject.getString("view_all_based");
                    }
                    if (jObject.has("view_all_cat_id")) {
                        recommended_products.view_all_cat_id = jObject.getString("view_all_cat_id");
                    }
                    if (jObject.has("product_count")) {
                        recommended_products.product_count = jObject.getString("product_count");
                    }

                    JSONArray dataArray = jObject.getJSONArray("dataArray");

                    recommended_products.productList = new ArrayList<Products>();

                    for (int j = 0; j < dataArray.length(); j++) {

                        JSONObject jObj = dataArray.getJSONObject(j);
                        Products products1 = new Products();
                        if (jObj.has("mfg_code")) {
                            products1.mfg_code = jObj.getString("mfg_code");
                        }
                        if (jObj.has("product_name")) {
                            products1.Product_name = jObj.getString("product_name");
                        }
                        // design_inventory chooses the id key. "inventory_master" reads
                        // inventory_master_id, any other value reads design_master_id, and a
                        // missing key assumes design_master.
                        if (jObj.has("design_inventory")) {
                            if (jObj.getString("design_inventory").equals("inventory_master")) {
                                products1.designType = jObj.getString("design_inventory");
                                products1.designMasterId = jObj.getString("inventory_master_id");
                            } else {
                                products1.designType = jObj.getString("design_inventory");
                                products1.designMasterId = jObj.getString("design_master_id");
                            }
                        } else {
                            products1.designType = "design_master";
                            products1.designMasterId = jObj.getString("design_master_id");
                        }
                        if (jObj.getString("design_files") != null && jObj.getString("design_files").length() > 0) {
                            products1.design_files = jObj.getString("design_files");
                        } else {
                            products1.design_files = "asd";
                        }
                        if (jObj.has("image_path")) {
                            products1.image_path = jObj.getString("image_path");
                        }
                        if (jObj.has("in_cart")) {
                            products1.inCart = jObj.getString("in_cart");
                        }
                        // Each recommended item requires short_code, label and values arrays.
                        JSONArray f_C_jArr = jObj.getJSONArray("short_code");
                        products1.short_code = new ArrayList<String>();
                        for (int k = 0; k < f_C_jArr.length(); k++) {
                            products1.short_code.add(f_C_jArr.getString(k));
                        }

                        JSONArray f_jArr = jObj.getJSONArray("label");
                        products1.labels = new ArrayList<String>();
                        for (int l = 0; l < f_jArr.length(); l++) {
                            products1.labels.add(f_jArr.getString(l));
                        }

                        JSONArray f_vArr = jObj.getJSONArray("values");
                        products1.values = new ArrayList<String>();
                        for (int m = 0; m < f_vArr.length(); m++) {
                            products1.values.add(f_vArr.getString(m));
                        }


                        // Unlike the main product, total_cost is required here when
                        // default_indexes is present.
                        if (jObj.has("default_indexes")) {
                            JSONObject index_var = jObj.getJSONObject("default_indexes");
                            products1.indexGrossWt = (index_var.getString("gross_wt"));
                            products1.indexNetWt = (index_var.getString("net_wt"));
                            products1.indexSize = (index_var.getString("size"));
                            products1.indexKarat = (index_var.getString("karat"));
                            products1.indexKaratRate = (index_var.getString("karat_rate"));
                            products1.indexLabourCharges = (index_var.getString("labour_charges"));
                            products1.indexGoldCharges = (index_var.getString("karat_cost"));
                            products1.indexTotalCost = (index_var.getString("total_cost"));
                            if (index_var.has("search_item_code")) {
                                products1.indexSearchItemCode = (index_var.getString("search_item_code"));
                            }
                            if (index_var.has("mfg_code")) {
                                products1.indexMFGCode = (index_var.getString("mfg_code"));
                            }
                        }


                        // Same object-only check for status details as on the main product.
                        if (jObj.has("status_details")) {
                            if (jObj.get("status_details") instanceof JSONObject) {
                                JSONObject status_details = jObj.getJSONObject("status_details");
                                if (status_details != null) {
                                    products1.status = status_details.getString("status_name");
                                    products1.background_color = status_details.getString("background_color");
                                    products1.foreground_color = status_details.getString("foreground_color");
                                }
                            }

                        }

                        recommended_products.productList.add(products1);

                    }


                    products.recommended_products.add(recommended_products);

                }


            }

        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("Exception", "network Communication : " + e.getMessage());
        }

        // Returned even after an exception, carrying whatever fields were set before the failure.
        return products;
    }


}
