/*
 * Fetches the featured-design sections from the server and builds one row per section on screen.
 * onCreate finds the views and calls fetch_featured_designs, which posts the company code and
 * parses the "featured_list" reply into thmFeaturedProduct. When that list is not empty it calls
 * setup_view, which reads the same list to add a header, an optional branding image and a
 * horizontal product RecyclerView per section into layFeaturelist. The "View All" buttons read
 * thmFeaturedProduct again at click time to open ProductViewActivity. Only one visible state
 * exists at a time: either scroll_view with the rows, or llNoData when nothing could be shown.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.adapter.HotProductAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.EqualSpacingItemDecoration;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.FeaturedProducts;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Featured_designs extends AppCompatActivity {

    /**
     * Parsed sections in server order; filled only by the success callback and read by setup_view
     * and by the click listeners later, so it must stay in step with the views inside
     * layFeaturelist.
     */
    private ArrayList<FeaturedProducts> thmFeaturedProduct = new ArrayList<>();
    private LinearLayout layFeaturelist,llNoData;
    private NestedScrollView scroll_view;

    /**
     * Reassigned for each section that has products, so after setup_view it holds only the adapter
     * of the last such section.
     */
    private HotProductAdapter hotadapter;
    private ImageView oops_img;
    private RelativeLayout main_continer;
    private NetworkCommunication net;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this,getResources().getConfiguration());
        setContentView(R.layout.activity_featured_designes);
        new JfToolbar().setUp(this,null,"Featured Designs");
        // Created before fetch_featured_designs runs, because the request URL is built from its
        // Server and Folder fields.
        net = new NetworkCommunication(this);
        layFeaturelist = findViewById(R.id.layFeaturelist);
        scroll_view = findViewById(R.id.scroll_view);
        main_continer = findViewById(R.id.main_continer);
        main_continer.setBackgroundColor(JfColors.get("body_background"));
        llNoData = findViewById(R.id.llNoData);
        oops_img = findViewById(R.id.oops_img);

        // The data is fetched once per creation of the activity, with no caching here, so each
        // time the activity is rebuilt the request is sent again.
        fetch_featured_designs();

    }

    private void fetch_featured_designs()
    {

        // Endpoint is the server base, then the folder, then "Featured"; the only parameter sent
        // is the company code.
        String url = net.Server + net.Folder + "Featured";
        HashMap<String, String> params = new HashMap<>();
        params.put("company_code", Constants.getCompanyCode());

        // The callbacks drive the UI. Request start shows the loader. Success parses the reply and
        // hides the loader. A transport error hides the loader and switches to the no-data view.
        JfServer.request(this, url, params, 100000, 1, false, "featured_design", "Featured", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                JfLoader.getInstance().showLoader(Featured_designs.this);
            }
            @Override
            public void onSuccess(String res) {

                try{
                    JSONObject obj_response = new JSONObject(res);
                    // A reply without "featured_list" is treated like an empty list and shows the
                    // no-data view.
                    if (obj_response.has("featured_list")) {

                        JSONArray array_featured = obj_response.getJSONArray("featured_list");
                        // Both the model list and the container are emptied before refilling, so a
                        // second reply replaces the rows instead of adding duplicate sections.
                        thmFeaturedProduct.clear();
                        layFeaturelist.removeAllViewsInLayout();

                        for (int fi = 0; fi < array_featured.length(); fi++) {
                            JSONObject featuredObj = array_featured.getJSONObject(fi);
                            FeaturedProducts obj = new FeaturedProducts();
                            // These seven keys are read with getString, which throws when a key is
                            // absent. The catch below then stops parsing the whole reply, and the
                            // visibility of the views is left as it was.
                            obj.id = featuredObj.getString("id");
                            obj.name = featuredObj.getString("name");
                            obj.align = featuredObj.getString("align");
                            obj.show_title = featuredObj.getString("show_title");
                            obj.imageType = featuredObj.getString("image_type");
                            obj.branding_img = featuredObj.getString("branding_img");
                            obj.position = featuredObj.getString("position");


                            // The view-all fields and product_count are optional in the reply;
                            // when a key is absent the field keeps whatever default
                            // FeaturedProducts gives it.
                            if (featuredObj.has("show_view_all"))
                                obj.show_view_all = featuredObj.getString("show_view_all");
                            if (featuredObj.has("view_all_based"))
                                obj.view_all_based = featuredObj.getString("view_all_based");
                            if (featuredObj.has("view_all_cat_id"))
                                obj.view_all_cat_id = featuredObj.getString("view_all_cat_id");
                            if (featuredObj.has("product_count"))
                                obj.product_count = featuredObj.getString("product_count");

                            JSONArray hotArray = featuredObj.getJSONArray("dataArray");
                            obj.productList = new ArrayList<>();
                            for (int hi = 0; hi < hotArray.length(); hi++) {
                                JSONObject itemObj = hotArray.getJSONObject(hi);

                                Products products = new Products();
                                // The master id key depends on the kind of item. For example,
                                // "design_inventory":"inventory_master" reads
                                // "inventory_master_id", and any other value such as "design"
                                // reads "design_master_id". designType stores the raw kind in both
                                // cases.
                                if (itemObj.getString("design_inventory").equals("inventory_master")){
                                    products.designType = itemObj.getString("design_inventory");
                                    products.designMasterId = itemObj.getString("inventory_master_id");
                                } else {
                                    products.designType = itemObj.getString("design_inventory");
                                    products.designMasterId = itemObj.getString("design_master_id");
                                }
                                // An empty "design_files" string is replaced by a fixed non-empty
                                // placeholder, so later code never receives an empty value. A
                                // missing key throws instead.
                                if (itemObj.getString("design_files") != null && itemObj.getString("design_files").length() > 0) {
                                    products.design_files = itemObj.getString("design_files");
                                } else {
                                    products.design_files = "asd";
                                }
                                if (itemObj.has("in_cart"))
                                    products.inCart = itemObj.getString("in_cart");
                                // "short_code", "label" and "values" are required arrays, copied
                                // element by element as strings. Their lengths are not checked
                                // against each other here.
                                JSONArray preload_array = itemObj.getJSONArray("short_code");
                                products.short_code = new ArrayList<>();
                                for (int pl = 0; pl < preload_array.length(); pl++) {
                                    String preload = preload_array.getString(pl);
                                    products.short_code.add(preload);
                                }
                                JSONArray label_array = itemObj.getJSONArray("label");
                                products.labels = new ArrayList<>();
                                for (int pl = 0; pl < label_array.length(); pl++) {
                                    String label = label_array.getString(pl);
                                    products.labels.add(label);
                                }
                                JSONArray value_array = itemObj.getJSONArray("values");
                                products.values = new ArrayList<>();
                                for (int pl = 0; pl < value_array.length(); pl++) {
                                    String value = value_array.getString(pl);
                                    products.values.add(value);
                                }

                                // Default index values are only read when the object is present,
                                // but once it is, all eight keys inside it are required. Only the
                                // item code and the mfg code are optional.
                                if (itemObj.has("default_indexes")) {
                                    JSONObject indexesObj = itemObj.getJSONObject("default_indexes");
                                    products.indexGrossWt = indexesObj.getString("gross_wt");
                                    products.indexNetWt = indexesObj.getString("net_wt");
                                    products.indexSize = indexesObj.getString("size");
                                    products.indexKarat = indexesObj.getString("karat");
                                    products.indexKaratRate = indexesObj.getString("karat_rate");
                                    products.indexLabourCharges = indexesObj.getString("labour_charges");
                                    products.indexGoldCharges = indexesObj.getString("karat_cost");
                                    products.indexTotalCost = indexesObj.getString("total_cost");

                                    if (indexesObj.has("search_item_code")) {
                                        products.indexSearchItemCode = indexesObj.getString("search_item_code");
                                    }
                                    if (indexesObj.has("mfg_code")) {
                                        products.indexMFGCode = indexesObj.getString("mfg_code");
                                    }
                                }
                                // The instanceof check skips a status_details value that is JSON
                                // null or a plain string, and reads the status name and colours
                                // only from a real object.
                                if (itemObj.has("status_details") && itemObj.get("status_details") instanceof JSONObject) {
                                    JSONObject status_details = itemObj.getJSONObject("status_details");
                                    if (status_details != null) {
                                        products.status = status_details.getString("status_name");
                                        products.background_color = status_details.getString("background_color");
                                        products.foreground_color = status_details.getString("foreground_color");
                                    }
                                }
                                obj.productList.add(products);
                            }
                            thmFeaturedProduct.add(obj);
                        }

                        // Rows are built only when at least one section was parsed; an empty
                        // "featured_list" array shows llNoData instead.
                        if (thmFeaturedProduct.size() > 0) {
                            scroll_view.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                            oops_img.setVisibility(View.GONE);
                            setup_view();
                        } else {
                            scroll_view.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);

                        }


                    } else {
                        scroll_view.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    // On any parse failure the exception is swallowed here. Execution still falls
                    // through to the hideLoader call below, so the loader never stays on screen
                    // after a bad reply.
                    e.printStackTrace();
                }
                JfLoader.getInstance().hideLoader(Featured_designs.this);
            }

            @Override
            public void onError(VolleyError e) {
                JfLoader.getInstance().hideLoader(Featured_designs.this);
                scroll_view.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
            }

        });
    }


    /**
     * Builds every row from thmFeaturedProduct and appends it to layFeaturelist. It expects that
     * container to have been emptied just before, as the success callback does.
     */
    private void setup_view() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        final int deviceHeight = metrics.heightPixels;
        final int deviceWidth = metrics.widthPixels;
        layFeaturelist.setBackgroundColor(JfColors.get("body_background"));

        if (thmFeaturedProduct != null && !thmFeaturedProduct.isEmpty()) {
            for (int i = 0; i < thmFeaturedProduct.size(); i++) {
                // A fresh header is inflated for each section. It is only attached later, and only
                // if the section has products and show_title is "Yes".
                View hotCatView = getLayoutInflater().inflate(R.layout.featrured_header, null, false);
                hotCatView.setBackgroundColor(JfColors.get("body_background"));
                TextView nameTextView = hotCatView.findViewById(R.id.mycat_name);
                LinearLayout llheading = hotCatView.findViewById(R.id.llheading);

                nameTextView.setText(thmFeaturedProduct.get(i).name.toUpperCase());
                nameTextView.setTextColor(JfColors.get("highlight_color"));
                nameTextView.setBackground(make_border(JfColors.get("highlight_color"), JfColors.get("body_background")));

                // An align value of "2" centers the heading; any other value starts it at the
                // leading edge.
                if (thmFeaturedProduct.get(i).align.equalsIgnoreCase("2"))
                    llheading.setGravity(Gravity.CENTER);
                else
                    llheading.setGravity(Gravity.START);

                // The button stays hidden unless show_view_all equals "yes", compared without
                // regard to case. A section where this field was never set depends on the model's
                // default value.
                if (thmFeaturedProduct.get(i).show_view_all.equalsIgnoreCase("yes")) {
                    View space = hotCatView.findViewById(R.id.space);
                    Button btnViewAll = hotCatView.findViewById(R.id.view_all_btn);
                    space.setVisibility(View.VISIBLE);
                    btnViewAll.setVisibility(View.VISIBLE);
                    btnViewAll.setBackgroundResource(R.drawable.round_button_background);
                    btnViewAll.getBackground().setColorFilter(JfColors.get("nav_bar_bg_color"), PorterDuff.Mode.SRC_IN);

                    btnViewAll.setTextColor(JfColors.get("nav_bar_foreground_color"));

                    btnViewAll.setText("View All");
                    // The index is copied into a final local so the anonymous listener can capture
                    // it. The listener looks up the section in thmFeaturedProduct only when it is
                    // clicked.
                    final int position = i;
                    btnViewAll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A view_all_based value of "featured" opens the product list by
                            // featured id with mode "featuredBased". Any other value opens it by
                            // view_all_cat_id with mode "filter". The name, count, image type and
                            // the singleton's sort and master setting are passed either way.
                            if (thmFeaturedProduct.get(position).view_all_based.equalsIgnoreCase("featured")) {
                                Intent viewA = new Intent(Featured_designs.this, ProductViewActivity.class);
                                viewA.putExtra("featured_id", thmFeaturedProduct.get(position).id);
                                viewA.putExtra("cat_name", thmFeaturedProduct.get(position).name);
                                viewA.putExtra("matrix_count", thmFeaturedProduct.get(position).product_count);
                                viewA.putExtra("mode", "featuredBased");
                                viewA.putExtra("image_type", thmFeaturedProduct.get(position).imageType);
                                viewA.putExtra("sort", SingletonClass.getinstance().defaultSort);
                                viewA.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                                startActivity(viewA);
                            } else {
                                Intent viewA = new Intent(Featured_designs.this, ProductViewActivity.class);
                                viewA.putExtra("cat_id", thmFeaturedProduct.get(position).view_all_cat_id);
                                viewA.putExtra("cat_name", thmFeaturedProduct.get(position).name);
                                viewA.putExtra("matrix_count", thmFeaturedProduct.get(position).product_count);
                                viewA.putExtra("mode", "filter");
                                viewA.putExtra("image_type", thmFeaturedProduct.get(position).imageType);
                                viewA.putExtra("sort", SingletonClass.getinstance().defaultSort);
                                viewA.putExtra("which_master", SingletonClass.getinstance().whichMaster);
                                startActivity(viewA);
                            }
                        }
                    });
                }

                // The horizontal scroll wrapper is only attached for image type "7", where the
                // branding image and the product list must scroll together as one row.
                HorizontalScrollView scrollView = new HorizontalScrollView(this);
                scrollView.setHorizontalScrollBarEnabled(false);
                LinearLayout upper_layout = new LinearLayout(this);
                upper_layout.setOrientation(LinearLayout.HORIZONTAL);

                // image type 7 shows a branding image in front of the product row
                if (thmFeaturedProduct.get(i).imageType.equalsIgnoreCase("7")) {
                    ImageView branding_image = new ImageView(this);
                    branding_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    branding_image.setPadding(0, 10, 0, 10);
                    // The size comes from the screen in pixels using integer division. For
                    // example, on a 1080×2340 screen the image is 1080/2 − 10 = 530 wide and
                    // 2340/2 − 2340/10 = 1170 − 234 = 936 high.
                    LinearLayout.LayoutParams img_layout = new LinearLayout.LayoutParams(deviceWidth / 2 - 10, ((deviceHeight / 2) - (deviceHeight / 10)));
                    branding_image.setLayoutParams(img_layout);
                    // Picasso loads asynchronously; the default image is shown while loading and
                    // also if the load fails.
                    Picasso.get()
                            .load(SingletonClass.getinstance().IMG_FEATURED_BRANDING_FOLDER + thmFeaturedProduct.get(i).branding_img)
                            .placeholder(R.drawable.default_img)
                            .error(R.drawable.default_img)
                            .into(branding_image);
                    upper_layout.addView(branding_image);
                }
                // A section with no products adds nothing at all, so its header and its branding
                // image are skipped too.
                if (thmFeaturedProduct.get(i).productList.size() != 0) {
                    RecyclerView productRecyclerView = new RecyclerView(this);
                    // The spacing decoration is given 8 in horizontal mode, and the layout manager
                    // is switched to horizontal to match, so products scroll sideways.
                    productRecyclerView.addItemDecoration(new EqualSpacingItemDecoration(8, EqualSpacingItemDecoration.HORIZONTAL));
                    LinearLayoutManager horizontalLayout = new LinearLayoutManager(this);
                    horizontalLayout.setOrientation(LinearLayoutManager.HORIZONTAL);
                    productRecyclerView.setLayoutManager(horizontalLayout);
                    // The container padding is set again for each non-empty section; it is the
                    // same value every time, so the repeated call changes nothing.
                    layFeaturelist.setPadding(3, 3, 3, 3);

                    productRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));

                    productRecyclerView.setHasFixedSize(true);
                    // Nested scrolling is turned off for the row, so it does not join the outer
                    // NestedScrollView's nested scroll.
                    productRecyclerView.setNestedScrollingEnabled(false);


                    // Each section gets its own adapter over its own product list, together with
                    // the section's image type.
                    hotadapter = new HotProductAdapter(this, thmFeaturedProduct.get(i).productList,thmFeaturedProduct.get(i).imageType);
                    productRecyclerView.setAdapter(hotadapter);

                    // The header is added before the product row, so the title appears above its
                    // products.
                    if (thmFeaturedProduct.get(i).show_title.equalsIgnoreCase("Yes")) {
                        layFeaturelist.addView(hotCatView);
                    }
                    if (thmFeaturedProduct.get(i).imageType.equalsIgnoreCase("7")) {
                        upper_layout.addView(productRecyclerView);
                        scrollView.addView(upper_layout);
                        layFeaturelist.addView(scrollView);
                    } else {
                        layFeaturelist.addView(productRecyclerView);
                    }

                }
            }
        }
    }

    // bottom border: the foreground layer shows only below the inset background layer
    private Drawable make_border(int foreground_color, int background_colr) {
        // Layer 0 fills the whole bounds with the foreground colour. Layer 1, the background
        // colour, is drawn on top of it.
        Drawable[] layers = new Drawable[2];
        layers[0] = new ColorDrawable(foreground_color);
        layers[1] = new ColorDrawable(background_colr);

        LayerDrawable layerDrawable = new LayerDrawable(layers);
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        // Only layer 1 is inset, and only at the bottom by 1.5 dp converted to pixels. That
        // uncovered strip of the foreground colour forms the underline.
        layerDrawable.setLayerInset(1, 0, 0, 0, Common.init().getPixelsInDP(this,1.5f));
        return layerDrawable;
    }
}
