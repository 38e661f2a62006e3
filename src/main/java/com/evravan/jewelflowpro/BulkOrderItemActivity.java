/*
 * Adds, edits or shows one bulk order item, as chosen by the "mode" intent extra, which defaults
 * to "ADD". It fetches the category tree on start and lets the user pick a category through
 * CatSelectionActivity. The available range shown is that of the category reached by walking a
 * comma-separated id path through the tree. In EDIT and VIEW modes the fields are filled from the
 * passed item, and VIEW also disables them and hides the button holder. Submit validates the
 * category and weight fields, then posts the item with mode "add" or "edit"; an ack of "1" closes
 * the screen and sets the shared reload_bulk_order_item_list flag.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.BulkOrderItem;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BulkOrderItemActivity extends AppCompatActivity {

    private JfToolbar jfToolbar;
    /**
     * Sent with the category picker launch and matched again in onActivityResult to recognise its
     * result.
     */
    private final int CAT_SELECTION_REQUEST_CODE = 3423;


    private TextView tvCategorySelect;
    private TextView tvAvlLabel;

    /**
     * Compared case-insensitively; any value other than EDIT or VIEW gets the add title and button
     * text, and is sent as "add" by saveItem.
     */
    private String MODE = "ADD";
    private NetworkCommunication net;
    private ArrayList<Category> catList = new ArrayList<>();
    private MaterialEditText et_weight_range_from;
    private MaterialEditText et_weight_range_to;
    private MaterialEditText et_pcs;
    private MaterialEditText et_total_weight;
    private MaterialEditText et_remark;
    private Button btn_submit;
    private CardView cvBtnHolder;


    /**
     * Comma-separated category ids from the root down to the chosen category, such as "12,34";
     * empty means no category is chosen yet.
     */
    private String selectedCatTreeIds = "";
    private String selectedCatId;
    private String selectedCatName;
    private BulkOrderItem item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bulk_order_item);

        String title = "";
        if (getIntent() != null && getIntent().hasExtra("mode")) {
            MODE = getIntent().getStringExtra("mode");
            // The item is read only when a mode extra is present, so it can be null in any mode.
            item = getIntent().getParcelableExtra("item");
        }

        if (MODE.equalsIgnoreCase("EDIT")) {
            title = "EDit Item";
        } else if (MODE.equalsIgnoreCase("VIEW")) {
            title = "View Item";
        } else {
            title = "Add Item";
        }

        jfToolbar = new JfToolbar();
        jfToolbar.setUp(BulkOrderItemActivity.this, null, title);

        net = new NetworkCommunication(BulkOrderItemActivity.this);
        // Started before the views are bound, so the tree can be in place by the time the user
        // opens the category picker.
        fetchAllCategory();

        tvCategorySelect = findViewById(R.id.tvCategorySelect);
        tvCategorySelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();
                // catList is sent as it stands at click time, together with the current path so
                // the picker receives the existing choice.
                bundle.putParcelableArrayList("list", catList);
                bundle.putString("selectedCatTreeIds", selectedCatTreeIds);

                Intent intent = new Intent(BulkOrderItemActivity.this, CatSelectionActivity.class);
                intent.putExtras(bundle);

                startActivityForResult(intent, CAT_SELECTION_REQUEST_CODE);
            }
        });
        tvAvlLabel = findViewById(R.id.tvAvlLabel);


        et_weight_range_from = findViewById(R.id.et_weight_range_from);
        et_weight_range_from.setPrimaryColor(JfColors.get("btn_primary_color"));

        et_weight_range_to = findViewById(R.id.et_weight_range_to);
        et_weight_range_to.setPrimaryColor(JfColors.get("btn_primary_color"));


        et_pcs = findViewById(R.id.et_pcs);
        et_pcs.setPrimaryColor(JfColors.get("btn_primary_color"));


        et_total_weight = findViewById(R.id.et_total_weight);
        et_total_weight.setPrimaryColor(JfColors.get("btn_primary_color"));


        et_remark = findViewById(R.id.et_remark);
        et_remark.setPrimaryColor(JfColors.get("btn_primary_color"));


        cvBtnHolder = findViewById(R.id.cvBtnHolder);


        btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setTextColor(JfColors.get("btn_primary_foreground_color"));
        btn_submit.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);

        if (MODE.equalsIgnoreCase("EDIT")) {
            btn_submit.setText("Edit Item");
        } else if (MODE.equalsIgnoreCase("VIEW")) {
            // VIEW hides the button here and, further down, also hides its holder card once the
            // item fields are filled.
            btn_submit.setVisibility(View.GONE);
        }

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (validated()) {
                    saveItem();

                }
            }
        });


        // The available-range label is not set here; fetchAllCategory fills it once the category
        // tree has arrived.
        if (MODE.equalsIgnoreCase("EDIT") && item != null) {

            selectedCatTreeIds = item.getCat_hierarchy();
            selectedCatId = item.getCat_id();
            selectedCatName = item.getCat_name();

            tvCategorySelect.setText(selectedCatName);
            et_weight_range_from.setText(item.getWt_range_from());
            et_weight_range_to.setText(item.getWt_range_to());
            et_pcs.setText(item.getPieces());
            et_total_weight.setText(item.getTotal_wt());
            et_remark.setText(item.getItem_remark());
        } else if (MODE.equalsIgnoreCase("VIEW") && item != null) {
            selectedCatTreeIds = item.getCat_hierarchy();
            selectedCatId = item.getCat_id();
            selectedCatName = item.getCat_name();

            tvCategorySelect.setText(selectedCatName);
            tvCategorySelect.setEnabled(false);

            et_weight_range_from.setText(item.getWt_range_from());
            et_weight_range_from.setEnabled(false);

            et_weight_range_to.setText(item.getWt_range_to());
            et_weight_range_to.setEnabled(false);

            et_pcs.setText(item.getPieces());
            et_pcs.setEnabled(false);

            et_total_weight.setText(item.getTotal_wt());
            et_total_weight.setEnabled(false);

            et_remark.setText(item.getItem_remark());
            et_remark.setEnabled(false);


            cvBtnHolder.setVisibility(View.GONE);

        }

    }


    /**
     * Checks run in order and stop at the first failure: category, weight from, weight to, then
     * total weight; pieces and remark are not checked.
     */
    private boolean validated() {
        if (selectedCatTreeIds == null || selectedCatId == null || selectedCatId.equalsIgnoreCase("") || selectedCatTreeIds.equalsIgnoreCase("")) {
            JfToast.makeText(BulkOrderItemActivity.this, "Please select Category", Toast.LENGTH_SHORT);
            return false;
        } else if (et_weight_range_from.getText().toString().isEmpty()) {
            et_weight_range_from.requestFocus();
            // The message reuses the field hint, so a hint of "Weight From" gives "Please enter
            // Weight From".
            et_weight_range_from.setError("Please enter " + et_weight_range_from.getHint());
            return false;
        } else if (et_weight_range_to.getText().toString().isEmpty()) {
            et_weight_range_to.requestFocus();
            et_weight_range_to.setError("Please enter " + et_weight_range_to.getHint());
            return false;
        } else if (et_total_weight.getText().toString().isEmpty()) {
            et_total_weight.requestFocus();
            et_total_weight.setError("Please enter " + et_total_weight.getHint());
            return false;
        }

        return true;
    }

    /**
     * Sends the field text as typed, with no number parsing, plus the category id and its full
     * path.
     */
    private void saveItem() {
        String url = net.Server + net.Folder + "Bulk_order/save_temp_bulk_item";

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("cat_id", selectedCatId);

        params.put("pieces", et_pcs.getText().toString());

        params.put("wt_range_from", et_weight_range_from.getText().toString());
        params.put("wt_range_to", et_weight_range_to.getText().toString());
        params.put("total_wt", et_total_weight.getText().toString());
        if (MODE.equalsIgnoreCase("EDIT")) {
            params.put("mode", "edit");
            // Only edits send item_id, which identifies the existing item being changed.
            params.put("item_id", item.getId());
        } else {
            params.put("mode", "add");
        }

        params.put("item_remark", et_remark.getText().toString());

        params.put("cat_hierarchy", selectedCatTreeIds);


        JfServer.request(BulkOrderItemActivity.this, url, params, "BulkOrderItemActivity", "Bulk_order/save_temp_bulk_item", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {

                try {
                    JSONObject object = new JSONObject(response);
                    // When both keys are present, only "error" is shown.
                    if (object.has("error")) {
                        String error = object.getString("error");
                        JfToast.makeText(BulkOrderItemActivity.this, error, Toast.LENGTH_LONG);
                    } else if (object.has("msg")) {
                        String msg = object.getString("msg");
                        JfToast.makeText(BulkOrderItemActivity.this, msg, Toast.LENGTH_LONG);
                    }

                    // A missing "ack" throws inside the try; the catch logs it and the screen
                    // stays open.
                    if (object.getString("ack").equalsIgnoreCase("1")) {
                        finish();
                        SingletonClass.getinstance().reload_bulk_order_item_list = true;
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(VolleyError error) {

            }
        });

    }

    private void fetchAllCategory() {
        String url = net.Server + net.Folder + "Bulk_order/fetch_categories";
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", SingletonClass.getinstance().userId);

        JfServer.request(BulkOrderItemActivity.this, url, params, "BulkOrderItemActivity", "Bulk_order/fetch_categories", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                // Clearing at start keeps a repeated fetch from doubling the tree.
                catList.clear();
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONArray ary = new JSONArray(response);

                    for (int i = 0; i < ary.length(); i++) {
                        JSONObject object = ary.getJSONObject(i);
                        // Each top-level object builds its whole subtree into catList.
                        createSubCategory(object, catList);
                    }
                    // Without a preselected item there is no stored path to look up, so the label
                    // is left alone.
                    if (MODE.equalsIgnoreCase("ADD") || item == null) {
                        return;
                    }
                    // Looks up the leaf for the edited or viewed item's stored path to show its
                    // range.
                    Category category = findCatById(selectedCatTreeIds, 0, catList);
                    if (category == null) {
                        tvAvlLabel.setText("Available Range: ");
                    } else {
                        tvAvlLabel.setText("Available Range: " + category.available_range);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parse failure, including a missing key thrown from createSubCategory,
                    // shows the generic message; top-level categories already added stay in
                    // catList.
                    JfToast.makeText(BulkOrderItemActivity.this, "something went wrong", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(BulkOrderItemActivity.this, "something went wrong", Toast.LENGTH_SHORT);
            }
        });

    }

    /**
     * Builds the tree depth-first: children are built into the new category's own list before the
     * category is appended to catlist, so a missing key anywhere throws JSONException to the
     * caller.
     */
    private void createSubCategory(JSONObject object, ArrayList<Category> catlist) throws JSONException {
        Category category = new Category();
        category.id = object.getString("id");
        category.cat_name = object.getString("cat_name");
        category.cat_parent_id = object.getString("cat_parent_id");
        category.available_range = object.getString("available_range");

        JSONArray subArray = object.getJSONArray("subcategory");
        category.subcategories = new ArrayList<>();


        for (int i = 0; i < subArray.length(); i++) {
            JSONObject subObject = subArray.getJSONObject(i);
            createSubCategory(subObject, category.subcategories);
        }
        catlist.add(category);
    }


    /**
     * Follows the id path one level per call; with "12,34", count 0 matches id 12 at the top
     * level, and if 12 has children the next call matches 34 among them. The first matching node
     * with no children is returned.
     */
    private Category findCatById(String SearchId, int count, ArrayList<Category> catTree) {

        // An empty path, such as before any category is picked, finds nothing.
        if (SearchId.isEmpty()) {
            return null;
        }
        String[] catIdTree = SearchId.split(",");


        // The path ran out before a childless node was reached, for example "12" when category 12
        // has children, so there is no match.
        if (catIdTree.length <= count) {
            return null;
        }

        for (int cat = 0; cat < catTree.size(); cat++) {
            if (catTree.get(cat).id.equals(catIdTree[count])) {
                if (catTree.get(cat).subcategories != null && catTree.get(cat).subcategories.size() > 0) {
                    // A node with children descends even if it was the last id in the path; the
                    // check above then returns null.
                    return findCatById(SearchId, (count + 1), catTree.get(cat).subcategories);
                } else {
                    return catTree.get(cat);
                }

            }
        }
        // No category at this level has the id required by the path.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker leaves the current selection and label unchanged.
        if (resultCode == RESULT_OK) {


            if (requestCode == CAT_SELECTION_REQUEST_CODE) {
                // The result must carry selectedCatId, since the picker may finish without a
                // choice.
                if (data != null && data.getExtras() != null && data.hasExtra("selectedCatId")) {

                    selectedCatTreeIds = data.getStringExtra("selectedCatTreeIds");
                    selectedCatId = data.getStringExtra("selectedCatId");
                    selectedCatName = data.getStringExtra("selectedCatName");
                    tvCategorySelect.setText(selectedCatName);

                    // Looks the new path up in catList as already fetched; if the fetch has not
                    // finished, the label shows no range.
                    Category category = findCatById(selectedCatTreeIds, 0, catList);
                    if (category == null) {
                        tvAvlLabel.setText("Available Range: ");
                    } else {
                        tvAvlLabel.setText("Available Range: " + category.available_range);
                    }
                }
            }
        }
    }
}
