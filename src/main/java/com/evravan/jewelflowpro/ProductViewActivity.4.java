package com.evravan.jewelflowpro;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductViewActivity extends AppCompatActivity
{
    private String matrix_count="",collection_id = "",searchkey = "", catalogueid = "", orderId = "",whichMaster="",featured_id="",sortPosition="";
    private NetworkCommunication net;
    private HashMap<String, String> searchDataMap = null;
    private HashMap<String, String> advanceFilterSendMap = null;

    public void fetchProductMatrixCount(final String uid, String catid, final String listMode)
    {
        String url = net.Server + net.Folder + "Product_Matrix_Count";
        HashMap<String, String> kvPairs = new HashMap<>();
        kvPairs.put("company_code", Constants.getCompanyCode());
        // When the design status setting is "0", no table key is sent and mode is the list mode
        // unchanged; otherwise each mode below is mapped to a server mode plus a table.
        if (SingletonClass.getinstance().settings.get("selected_design_status_master").equalsIgnoreCase("0"))
        {
            kvPairs.put("mode", listMode);
        }
        else
        {
            if (listMode.equals("filter"))
            {
                if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master"))
                {
                    kvPairs.put("table", "design_master");
                }
                else
                {
                    kvPairs.put("table", "inventory_master");
                }
                kvPairs.put("mode", "filter");
            }
            else if (listMode.equals("my_catalogue") || listMode.equals("catalogue_filter"))
            {
                kvPairs.put("table", whichMaster);
                kvPairs.put("mode", "catalogue_filter");
            }
            else if (listMode.equals("all") || listMode.equals("all_filter"))
            {
                if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master"))
                {
                    kvPairs.put("table", "design_master");
                }
                else
                {
                    kvPairs.put("table", "inventory_master");
                }
                kvPairs.put("mode", "all_filter");
            }
            else if (listMode.equals("order") || listMode.equals("order_filter") || listMode.equals("all_past_orders") || listMode.equals("past_orders") || listMode.equals("all_past_orders_filter"))
            {
                kvPairs.put("table", "design_master");
                kvPairs.put("mode", listMode);
            }
            else if (listMode.equalsIgnoreCase("featuredBased") || listMode.equalsIgnoreCase("featuredBased_filter"))
            {
                kvPairs.put("mode", listMode);
                kvPairs.put("table", "" + whichMaster);
                kvPairs.put("featured_id", featured_id);
            }
            else
            {
                if (listMode.equals("product_search_online"))
                {
                    kvPairs.put("mode", listMode);
                }else if (listMode.equals("newest") || listMode.equals("newest_filter"))
                {
                    kvPairs.put("mode", listMode);
                }else if (listMode.equals("client_past_order") || listMode.equalsIgnoreCase("client_past_order_filter"))
                {
                    kvPairs.put("mode", listMode);
                }
                else if (listMode.equals("advance_filter"))
                {
                    kvPairs.put("mode", listMode);
                }
                else
                {
                    kvPairs.put("mode", "filter");
                }
                if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master"))
                {
                    kvPairs.put("table", "design_master");
                }
                else
                {
                    kvPairs.put("table", "inventory_master");
                }
            }
        }
        // issearch limits when a user-chosen design_status from filterSendMap may replace the
        // default status setting.
        boolean issearch=false;
        if (listMode.equals("filter") || listMode.equals("all_filter") || listMode.equals("catalogue_filter") || listMode.equals("product_search_online") || (listMode.equals("newest") || listMode.equals("newest_filter") || listMode.equals("client_past_order") || listMode.equalsIgnoreCase("client_past_order_filter")))
        {
            issearch=true;
        }
        // With design_master, my_catalogue sends no status key; with any other master, neither
        // catalogue mode does.
        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("design_master"))
        {
            if (!listMode.equals("my_catalogue"))
            {
                if (SingletonClass.getinstance().isfilter) {
                    // The filter's design_status is used only if filtering is on, the map holds
                    // that key and the mode is a search mode; otherwise the configured design
                    // status setting is sent.
                    if (SingletonClass.getinstance().isfilter && SingletonClass.getinstance().filterSendMap != null && SingletonClass.getinstance().filterSendMap.containsKey("design_status") && issearch == true) {
                        kvPairs.put("design_status", SingletonClass.getinstance().filterSendMap.get("design_status"));
                    } else {
                        kvPairs.put("design_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));
                    }
                } else {
                        kvPairs.put("design_status", SingletonClass.getinstance().settings.get("selected_design_status_master"));

                }
            }
        }
        else
        {
            if (!listMode.equals("my_catalogue") && !listMode.equals("catalogue_filter"))
            {
                // Outside design_master the fallback key is inventory_status, not design_status.
                if(SingletonClass.getinstance().isfilter && SingletonClass.getinstance().filterSendMap!=null && SingletonClass.getinstance().filterSendMap.containsKey("design_status")  && issearch==true) {
                    kvPairs.put("design_status", SingletonClass.getinstance().filterSendMap.get("design_status"));
                }
                else {
                    kvPairs.put("inventory_status", SingletonClass.getinstance().settings.get("selected_inventory_status_master"));
                }
            }
        }
        if (listMode.equals("product_search_online"))
        {
            // The search text goes under one key chosen by the product_search_based_on setting;
            // any value other than item_code or keyword sends it as mfg_code.
            if (SingletonClass.getinstance().settings.get("product_search_based_on").equalsIgnoreCase("item_code"))
            {
                kvPairs.put("search_item_code", searchkey);
            }
            else
            if (SingletonClass.getinstance().settings.get("product_search_based_on").equalsIgnoreCase("keyword"))
            {
                kvPairs.put("keyword", searchkey);
            }
            else
            {
                kvPairs.put("mfg_code", searchkey);
            }
        }
        kvPairs.put("cat_id", catid);
        // collection_id is sent only when it is non-null and non-empty.
        if (collection_id != null)
        {
            if (!collection_id.isEmpty())
            {
                kvPairs.put("collection_id", collection_id);
            }
        }
        kvPairs.put("user_id", uid);
        // Only a salesperson sends the stored session id; other user types send an empty
        // session_id.
        if(SingletonClass.getinstance().userType.toLowerCase().equals("salesperson"))
        {
            kvPairs.put("session_id", SingletonClass.getinstance().session_id);
        }
        else
        {
            kvPairs.put("session_id","");
        }

        // The literal text "null" is treated like a missing sort and replaced by "0".
        if (!sortPosition.equals("null") && sortPosition != null) {
            kvPairs.put("sort", sortPosition);
        }
        else
        {
            kvPairs.put("sort", "0");
        }
        if (listMode.equals("my_catalogue") || listMode.equals("catalogue_filter"))
        {
            kvPairs.put("catalogue_id", catalogueid);
        }
        if (listMode.equals("order") || listMode.equals("order_filter"))
        {
            kvPairs.put("order_id", orderId);
        }
        // searchDataMap and then advanceFilterSendMap overwrite any earlier key of the same name,
        // including mode, table, sort and cat_id.
        if (searchDataMap != null)
        {
            kvPairs.putAll(searchDataMap);
        }
        if (advanceFilterSendMap != null)
        {
            kvPairs.putAll(advanceFilterSendMap);
        }
        // Filter values are merged only while filtering is on and the mode is one of the listed
        // filterable modes.
        if(SingletonClass.getinstance().isfilter && (listMode.equals("product_search_online") || listMode.equals("filter") || listMode.equals("catalogue_filter") || listMode.equals("all_filter") || listMode.equals("order_filter") || listMode.equals("all_past_orders") || listMode.equals("past_orders") || listMode.equals("all_past_orders_filter") || listMode.equalsIgnoreCase("featuredBased_filter") || (listMode.equals("newest") || listMode.equals("newest_filter") || listMode.equals("client_past_order") || listMode.equalsIgnoreCase("client_past_order_filter")))
        ){
            if(SingletonClass.getinstance().filterSendMap!=null)
                for(Map.Entry<String, String> entry : SingletonClass.getinstance().filterSendMap.entrySet()){
                    // weight ranges always override values already present
                    if(kvPairs.containsKey(entry.getKey()) && !(entry.getKey().equals("min_gross_wt") || entry.getKey().equals("max_gross_wt") || entry.getKey().equals("min_net_wt") || entry.getKey().equals("max_net_wt")))
                        continue;
                    kvPairs.put(entry.getKey().toString(), entry.getValue().toString());
                }

            // filterHashMap entries only fill keys still absent, so a value set earlier is never
            // replaced by the joined list.
            for (Map.Entry<String,ArrayList<String>> entry : SingletonClass.getinstance().filterHashMap.entrySet()){
                if(!kvPairs.containsKey(entry.getKey())) {
                    ArrayList lst = entry.getValue();
                    StringBuilder value = new StringBuilder();
                    for (int i = 0; i < lst.size(); i++) {

                        // Joins the list with commas and no trailing separator, e.g.
                        // ["12","15","20"] becomes "12,15,20"; an empty list yields "".
                        if (i == 0)
                            value = new StringBuilder((String) lst.get(i));
                        else {
                            value.append(",").append((String) lst.get(i));
                        }
                    }
                    kvPairs.put(entry.getKey().toString(), value.toString());
                 }
            }
        }
        // The request uses a 100000 ms timeout; the response decides whether list options are
        // enabled.
        com.evravan.jewelflowpro.helper.JfServer.request(this, url, kvPairs, 100000, 1, "ProductViewActivity", "Product_Matrix_Count", new com.evravan.jewelflowpro.helper.JfServer.onJfSResponse() {

            @Override
            public void onSuccess(String response)
            {
                try
                {
                    JSONObject jsonObject = new JSONObject(response);
                    // An "error" key in the reply means a count of zero rather than a failure.
                    if (jsonObject.has("error"))
                    {
                        matrix_count = "0";
                    }
                    else
                    {
                        matrix_count = jsonObject.getString("count");
                        // A blank count is stored as "0" so the enable check below treats it as no
                        // products.
                        if (matrix_count != null)
                        {
                            if (matrix_count.isEmpty())
                            {
                                matrix_count = "0";
                            }
                        }
                    }
                    // Options are enabled only for a non-zero count, but the matrix fragment loads
                    // either way.
                    enableDisableOptions(!matrix_count.equals("0"));
                    loadMatrixFragment();
                }
                catch (JSONException e)
                {
                    enableDisableOptions(false);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                enableDisableOptions(false);
            }

            @Override
            public void onRequestStart() {
            }
        });
    }
}
