/*
 * Binds each Cart record to a card in a RecyclerView and builds the card's label/value rows,
 * sub-product checkboxes, status badge and per-material totals table at bind time, driven by the
 * settings map in SingletonClass. The row buttons start requests through JfServer: remove calls
 * DeleteFromCart, and transfer calls TransferProduct to move an item between the temp_cart and
 * temp_wishlist tables. updateCart replaces one row with a Cart that CreateCartProduct rebuilds
 * from the server reply. After a successful delete or move, the adapter finds the row again by
 * cart id, edits the shared in-cart and wishlist id lists, drops the row with removeAt, and pushes
 * new totals to CartFragment's static listeners and the bottom bar.
 */
package com.evravan.jewelflowpro.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.FullScreenActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.fragment.CartFragment;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfBottomBar;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.Oncart_shortlist_empty_listener;
import com.evravan.jewelflowpro.models.Cart;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One adapter instance serves a single table, cart or shortlist, which is fixed by the
 * constructor's table argument. The adapter, its holders and its network callbacks all read and
 * write the same cartList object, so an index taken at one moment can be stale by the time a reply
 * arrives. For that reason the delete and move replies look the row up again by cart id.
 */
public class CartViewAdapter extends RecyclerView.Adapter<CartViewAdapter.ViewHolder>
{
    /**
     * Overwritten with the id of whichever cart item was bound last, so it tracks the most recent
     * bind rather than any particular row.
     */
    private String id = "";
    /**
     * Holds the last ack string parsed from a DeleteFromCart or TransferProduct reply. Both
     * request callbacks write to this one field.
     */
    private String ack = "";
    /**
     * Destination table for the transfer button, rewritten on every bind from table. Because table
     * never changes after construction, every bind writes the same value: temp_wishlist when this
     * adapter shows temp_cart, and temp_cart otherwise.
     */
    private String tableto = "";
    /**
     * Sent to FullScreenActivity as the "from" extra. The image click listener reads this field
     * when the tap happens, not when the row was bound, so it sees the latest value written by
     * onBindViewHolder.
     */
    private String from_where = "UPDATE CART";
    /**
     * Activity used to inflate views, build the child views made in code, start FullScreenActivity
     * and show JfToast messages. The bottom sheet dialog in ViewHolder is built on an Activity as
     * well.
     */
    private Activity mContext;
    /**
     * This is the same list object the caller passed in, and it is also handed to every
     * ViewHolder. Removals and replacements made here are therefore visible to the caller and to
     * the holders.
     */
    private ArrayList<Cart> cartList;
    /**
     * Name of the server table this list shows. It is sent as the table parameter on delete and as
     * table_from on transfer. The value "temp_cart" also picks the cart-side button text and the
     * id lists that get updated.
     */
    private String table;
    /**
     * Created again in every onBindViewHolder. The request methods read Server and Folder from it
     * to build their URLs, so they depend on at least one row having been bound first.
     */
    private NetworkCommunication net;
    /**
     * Bottom bar that shows the cart count and total weight. It may be null, and every use checks
     * for that first.
     */
    private JfBottomBar bar;
    /**
     * Called by removeAt when the last row is removed. It is used without a null check, so callers
     * must supply a listener.
     */
    private Oncart_shortlist_empty_listener empty_listener;

    @Override
    public int getItemCount() {
        // Returns the number of rows in the shared list. Unlike the other methods, this one
        // dereferences cartList without a null check.
        return cartList.size();
    }

    /**
     * Stores references only. Nothing is copied, and no views or requests are created until rows
     * are bound.
     */
    public CartViewAdapter(Activity mContext, ArrayList<Cart> cartList, String table, JfBottomBar bar, Oncart_shortlist_empty_listener empty_listener) {
        super();
        this.mContext = mContext;
        this.cartList = cartList;
        this.table = table;
        this.bar = bar;
        this.empty_listener = empty_listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        // Passes attachToRoot false because the RecyclerView attaches the card itself. Attaching
        // it here would add the view to the parent twice.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.cart_itemview_card,viewGroup,false);

        // Each holder gets the adapter's own Activity and list. Its bottom-sheet picker writes
        // user selections straight into that shared list.
        ViewHolder viewHolder = new ViewHolder(v,mContext,cartList);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final CartViewAdapter.ViewHolder holder, final int position)
    {
        // The holder may be recycled from another row, so every dynamic container is cleared and
        // rebuilt below rather than updated in place.
        final Cart cart = cartList.get(position);
        // Clears the rows added by the previous bind. Without this, a recycled holder would stack
        // the old item's label/value rows on top of the new ones.
        holder.llProductDetail.removeAllViews();

        // Replaced on every bind. deleteOne, moveProduct, fetchCartProductsCount and updateCart
        // all build their URLs from whichever instance was created last.
        net = new NetworkCommunication(mContext);

        holder.RlImgBack.setBackgroundColor(JfColors.get("body_background"));

        // A single state entry, enabled, paired below with one colour. The resulting tint
        // therefore applies whenever the checkbox is enabled.
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_enabled } // enabled
        };
        if (cart != null)
        {

            // A load starts only when designFiles is non-null. In that case the watermark is
            // hidden and the image comes from IMG_LARGE_FOLDER joined with the file name.
            if (cart.designFiles != null ) {
                holder.iv_watermark.setVisibility(View.GONE);

                // The default_img drawable is shown while the image loads, and the same drawable
                // is shown if the load fails.
                GlideApp.with(mContext)
                        .load(SingletonClass.getinstance().IMG_LARGE_FOLDER + cart.designFiles)
                        .apply(new RequestOptions().placeholder(R.drawable.default_img)
                                .error(R.drawable.default_img))
                        .into(holder.prod_img);
            }

            id = cart.id;
            // Checkboxes are rebuilt on every bind for the same reason the detail rows are: a
            // recycled holder still contains the previous item's boxes.
            holder.subProductCheckBox.removeAllViews();
            // The container is shown when productList has entries, but the loop walks
            // cart.checkboxes. CreateCartProduct adds a product only for a checkbox whose id
            // appears in default_selection_id, so the two lists can differ in length.
            if(cart.productList != null && cart.productList.size() > 0)
            {
                ColorStateList colorStateList = new ColorStateList(states,new int[]{
                        JfColors.get("highlight_color")
                });
                holder.subProductCheckBox.setVisibility(View.VISIBLE);
                // Builds one read-only checkbox per sub-product. Clickable is turned off, so the
                // checked state only mirrors the server's in_cart flag and the user cannot change
                // it here.
                for(int i=0;i<cart.checkboxes.size();i++)
                {
                    AppCompatCheckBox checkBox = new AppCompatCheckBox(mContext);
                    // Each box gets an id of i*1000+1 and a tag holding its index as a string. For
                    // example, index 0 gets id 1 with tag "0", and index 3 gets id 3001 with tag
                    // "3".
                    checkBox.setId(i*1000+1);
                    checkBox.setTag(""+i);
                    checkBox.setClickable(false);
                    checkBox.setButtonTintList(colorStateList);
                    // Checked unless in_cart equals "0", ignoring case. Any other text, including
                    // "1" or an empty string, shows the box as checked.
                    checkBox.setChecked( !cart.checkboxes.get(i).in_cart.equalsIgnoreCase("0") );
                    String nameWithShortCode = cart.checkboxes.get(i).cat_alias;
                    // When show_short_code_in_category is anything other than "no", the text is
                    // cut just before the first bracket and the character before it is dropped
                    // too. For example, "Ring (RG)" has '(' at index 5, substring(0, 4) gives
                    // "Ring", and the space is removed. Otherwise the full alias is kept.
                    if(!SingletonClass.getinstance().settings.get("show_short_code_in_category").equalsIgnoreCase("no")) {
                        if(nameWithShortCode.contains("(")) {
                            nameWithShortCode = nameWithShortCode.substring(0, cart.checkboxes.get(i).cat_alias.indexOf('(')-1);
                        }
                        else {
                            nameWithShortCode = cart.checkboxes.get(i).cat_alias;
                        }
                    } else {
                        nameWithShortCode = cart.checkboxes.get(i).cat_alias;
                    }

                    // sub_product_naming_format decides the checkbox text. subcat_search_item_code
                    // appends the search code in brackets. productname_mfg_code uses the product
                    // name. subcat shows the trimmed alias alone. Any other value shows the alias
                    // followed by the mfg code.
                    if( SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat_search_item_code")){
                        // Example: an alias of "Ring" with search_item_code "R101" shows as "Ring
                        // (R101)".
                        checkBox.setText(nameWithShortCode + " (" +cart.checkboxes.get(i).search_item_code +")");
                    } else if( SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("productname_mfg_code")){
                        // The product name gets a bracketed mfg code only when mfg_code is
                        // non-empty. CreateCartProduct stores "" when the reply has no mfg_code
                        // key, so a missing code leaves just the name.
                        String temp = cart.checkboxes.get(i).product_name;

                        if(!cart.checkboxes.get(i).mfg_code.isEmpty()){
                            temp += " (" + cart.checkboxes.get(i).mfg_code+")";
                        }

                        checkBox.setText(temp);

                    } else if( SingletonClass.getinstance().settings.get("sub_product_naming_format").equalsIgnoreCase("subcat")){
                        if(nameWithShortCode.isEmpty()){
                            nameWithShortCode = "";
                        }
                        checkBox.setText(nameWithShortCode);
                    } else {
                        // Default format: a non-empty mfg code is appended to the possibly trimmed
                        // alias. For example, "Ring" with mfg code "M7" becomes "Ring (M7)".
                        if(!cart.checkboxes.get(i).mfg_code.isEmpty()){
                            nameWithShortCode += " (" + cart.checkboxes.get(i).mfg_code+")";
                        }

                        checkBox.setText(nameWithShortCode);
                    }
                    holder.subProductCheckBox.addView(checkBox);
                }
            } else {
                holder.subProductCheckBox.setVisibility(View.GONE);
            }

            // Builds one horizontal row per entry in values, and reads labels at the same index.
            // CreateCartProduct appends label_temp_cart and values_temp_cart in the same order, so
            // the two lists stay aligned only when the server sends matching array lengths.
            for(int i=0;i<cart.values.size();i++)
            {
                LinearLayout ll_details = new LinearLayout(mContext);
                ll_details.setOrientation(LinearLayout.HORIZONTAL);
                // A weight sum of 1 with two children weighted 0.5 splits the row into equal
                // halves: the label on the left and the value on the right.
                ll_details.setWeightSum(1);
                ll_details.setPadding(5,15,5,15);

                TextView label = new TextView(mContext);
                // TableRow.LayoutParams extends LinearLayout.LayoutParams, so a zero width with
                // weight 0.5 is honoured inside this LinearLayout.
                label.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT,.5f));
                label.setPadding(3, 5, 3, 5);
                label.setGravity(Gravity.START);
                label.setText(cart.labels.get(i));
                label.setId(i);

                // The text appearance is applied first and the colour afterwards, so black wins
                // over any colour the bold_label style defines.
                label.setTextAppearance(mContext,R.style.bold_label);

                label.setTextColor(ContextCompat.getColor(mContext,R.color.black));
                // All label views of one card share the tag "label" plus designMasterId, and all
                // value views share "value" plus designMasterId. Views can be grouped by product
                // this way, separately from their numeric ids.
                label.setTag("label"+cart.designMasterId);
                ll_details.addView(label);

                TextView label_value = new TextView(mContext);
                label_value.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT,.5f));
                label_value.setPadding(3,5,3,5);
                label_value.setGravity(Gravity.END);
                label_value.setTextColor(Color.BLACK);
                if(cart.values!=null && cart.values.size()>0 && i < cart.values.size())
                {
                    // Empty values are shown as "-" so the right-hand column never renders blank.
                    if (cart.values.get(i).equals(null) || cart.values.get(i).equals("") || cart.values.get(i).isEmpty())
                    {
                        label_value.setText("-");
                    }
                    else
                    {
                        // Each index field holds, as text, the row position of one known value
                        // taken from default_indexes. An empty string disables that case. The
                        // checks run in order and the first match wins, so the position named by
                        // indexGrossWt is formatted as gross weight even if another index names
                        // the same row.
                        if(!cart.indexGrossWt.isEmpty() && i == Integer.parseInt(cart.indexGrossWt) ) {
                            // Gross weight uses the gwt_decimal_count setting for its decimal
                            // places. The holder also remembers this TextView in
                            // total_weight_holder.
                            label_value.setText(NumberFormatter.decimalFormat(cart.values.get(i), SingletonClass.getinstance().settings.get("gwt_decimal_count")));
                            holder.total_weight_holder = label_value;
                        }
                        else if(!cart.indexNetWt.isEmpty() && i == Integer.parseInt(cart.indexNetWt)) {
                            // Net weight uses its own decimal setting, nwt_decimal_count, so gross
                            // and net weight can show different precision.
                            label_value.setText(NumberFormatter.decimalFormat(cart.values.get(i) , SingletonClass.getinstance().settings.get("nwt_decimal_count")));
                        }
                        else if(!cart.indexKaratRate.isEmpty() && i ==  Integer.parseInt(cart.indexKaratRate)) {
                            // Karat rate is formatted as money directly from the raw string,
                            // without rounding. The charge rows below are rounded first.
                            label_value.setText(NumberFormatter.convertAndFormatMoney(cart.values.get(i)));
                        }else if(!cart.indexKarat.isEmpty() && i ==  Integer.parseInt(cart.indexKarat)) {
                            label_value.setText(cart.values.get(i));
                        }else if(!cart.indexSize.isEmpty() && i ==  Integer.parseInt(cart.indexSize)) {
                            label_value.setText(cart.values.get(i));
                        }else if(!cart.indexLabourCharges.isEmpty() && i ==  Integer.parseInt(cart.indexLabourCharges)) {
                            // Labour charges are parsed as a double, rounded to a whole number
                            // with Math.round, and then formatted as money. For example, "1234.5"
                            // becomes 1235 before formatting.
                            label_value.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(cart.values.get(i)))));
                        }else if(!cart.indexGoldCharges.isEmpty() && i ==  Integer.parseInt(cart.indexGoldCharges)) {
                            label_value.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(cart.values.get(i)))));
                        }else if(!cart.indexTotalCost.isEmpty() && i ==  Integer.parseInt(cart.indexTotalCost)) {

                            // Total cost follows the same parse, round and format path as the
                            // labour and gold charges.
                            label_value.setText(NumberFormatter.convertAndFormatMoney(Math.round(Double.parseDouble(cart.values.get(i)))));
                        }
                        else {
                            if(cart.labels.get(i).equalsIgnoreCase("Weight Variant")) {

                            }
                            label_value.setText(cart.values.get(i));
                        }
                    }
                }
                label_value.setId(i);
                label_value.setTag("value"+cart.designMasterId);
                ll_details.addView(label_value);

                // A thin grey divider, 2 px minimum height, is created for each detail row. It is
                // added to the container right after that row.
                View view = new View(mContext);
                view.setMinimumHeight(2);
                view.setBackgroundColor(mContext.getResources().getColor(R.color.grey_10));
                holder.llProductDetail.addView(ll_details);
                holder.llProductDetail.addView(view);
            }

            // Sets the transfer button's text and destination to the opposite table: a cart
            // adapter moves items to temp_wishlist, and a shortlist adapter moves them to
            // temp_cart. from_where tells FullScreenActivity which list opened it.
            if(table.equals("temp_cart"))
            {
                holder.transfer.setText("MOVE TO SHORTLIST");
                tableto = "temp_wishlist";
                from_where = "UPDATE CART";
            }
            else
            {
                holder.transfer.setText("MOVE TO CART");
                tableto = "temp_cart";
                from_where = "UPDATE SHORTLIST";
            }
        }

        // The materials header appears only when the item has material records. showMaterialTotal
        // then decides separately whether the table itself is shown, based on materialTypes.
        if( cart.allMaterials != null && cart.allMaterials.size() > 0 )
        {
            holder.rl_matHeader.setVisibility(View.VISIBLE);
            holder.MatDetailHeading.setVisibility(View.VISIBLE);
            showMaterialTotal(cart, holder);
        }
        else
        {
            holder.rl_matHeader.setVisibility(View.GONE);
            holder.MatDetailHeading.setVisibility(View.GONE);
            holder.matDetails.setVisibility(View.GONE);
        }

        // The status badge is shown only when status is non-null and non-empty. CreateCartProduct
        // fills status only when status_details arrives as a JSON object, so any other shape hides
        // the badge.
        if (cart.status != null) {
            if (!cart.status.isEmpty()) {
                holder.tvStatus.setVisibility(View.VISIBLE);
                holder.tvStatus.setText(cart.status);

                // Set text color and background color dynamically
                int foregroundColor = JfColors.getColorFromRgbStr(cart.foreground_color);
                int backgroundColor = JfColors.getColorFromRgbStr(cart.background_color);
                holder.tvStatus.setTextColor(foregroundColor);
                // Loads the shared button shape and then tints it with SRC_IN. This keeps the
                // shape's outline and alpha and replaces its colour with the server-supplied
                // background colour.
                holder.tvStatus.setBackgroundResource(R.drawable.button_background);
                holder.tvStatus.getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);
                holder.tvStatus.setPadding(15, 10, 15, 10);
                holder.tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                holder.tvStatus.setVisibility(View.GONE);
            }
        } else {
            holder.tvStatus.setVisibility(View.GONE);
        }

        // Opens the full-screen viewer for this row. position and cart are captured at bind time.
        // removeAt rebinds every row from the removed index onward, which refreshes these captured
        // values after a removal.
        holder.prod_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent full_screen  = new Intent(mContext, FullScreenActivity.class);
                // Stores the tapped position in the singleton, separately from the "position"
                // extra.
                SingletonClass.getinstance().scrollposition = position;
                // The activity is started from an Activity context, but NEW_TASK is set explicitly
                // and the viewer is launched with that flag.
                full_screen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                full_screen.putExtra("position",position);
                full_screen.putExtra("cartItemId", cart.id);
                full_screen.putExtra("mode", "UpdateCart");
                full_screen.putExtra("from", from_where);
                full_screen.putExtra("sort", SingletonClass.getinstance().defaultSort);
                full_screen.putExtra("cat_id","0");
                full_screen.putExtra("product_id",cart.designMasterId);
                // ArrayList values go through the Serializable overload of putExtra, so the
                // element types of productList, checkboxes and catalogueKeys must be Serializable
                // for the intent to be delivered.
                full_screen.putExtra("product_list",cart.productList);
                full_screen.putExtra("checkboxes",cart.checkboxes);
                full_screen.putExtra("catalogue_keys",cart.catalogueKeys);
                full_screen.putExtra("which_master",cart.which_master);
                full_screen.putExtra("matrix_position",0);
                full_screen.putExtra("matrix_count",1);
                mContext.startActivity(full_screen);
            }
        });

        // The tag holds the bind-time index. deleteOne receives the cart id as well and finds the
        // row again by that id when the reply arrives, so a list that shifts during the request
        // does not cause the wrong row to be removed.
        holder.remove.setTag(position);
        holder.remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                String tagPosition = v.getTag().toString();

                // The list is checked for null before the tagged index is read. The transfer
                // listener below reads the list without this check.
                if (cartList!=null) {
                    Cart product = cartList.get(Integer.parseInt(tagPosition));
                    deleteOne(table, product.id, position);
                }
            }
        });

        // The transfer button is tagged the same way. tableto is read when the click happens, and
        // it already holds the destination matching this adapter's table.
        holder.transfer.setTag(position);
        holder.transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                String tagPosition = v.getTag().toString();

                Cart product = cartList.get(Integer.parseInt(tagPosition));
                moveProduct(table,product.id,tableto,position);
            }
        });
    }

    public Drawable make_border(int main_color,int stroke_color) {
        Drawable[] layers = new Drawable[2];

        // Layer 0 is drawn first and covers the full bounds. Only its bottom strip stays visible
        // once layer 1 is drawn over it.
        layers[0] = new ColorDrawable(main_color);

        layers[1] = new ColorDrawable(stroke_color);

        LayerDrawable ld = new LayerDrawable(layers);

        // Inset of each layer from the bounds, in pixels
        ld.setLayerInset(
                0,   /* index */
                0,  /* left */
                0,     /* top */
                0, /* right */
                0    /* bottom */
        );

        // Top layer leaves a 1.5dp strip of the bottom layer visible as a bottom border
        ld.setLayerInset(
                1,  /* index */
                0, /* left */
                0, /* top */
                0, /* right */
                Common.init().getPixelsInDP(mContext,1.5f)  /* bottom */
        );
        return ld;
    }

    /**
     * Rebuilds the material summary as a TableLayout. Each column appears only when its setting is
     * "1". There is one data row per entry in materialTypes, and row i reads index i of the
     * weight, carat, pieces and grand-total lists that CreateCartProduct fills in the same order.
     */
    private void showMaterialTotal(Cart temp, CartViewAdapter.ViewHolder holder)
    {
        // Clears the previous table first, because holders are recycled and this container is
        // appended to on every bind.
        holder.matDetails.removeAllViews();

        // With no material types, the container is hidden instead of showing a heading row with no
        // data.
        if(temp.materialTypes != null && temp.materialTypes.size() > 0 )
        {
            holder.matDetails.setVisibility(View.VISIBLE);
            TableLayout table_layout = new TableLayout(mContext);
            TableRow heading_row = new TableRow(mContext);
            // A single params object, match-parent width and wrap-content height, is reused for
            // the heading row and every value row.
            TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,TableLayout.LayoutParams.WRAP_CONTENT);

            heading_row.setPadding(5,15,5,15);
            heading_row.setLayoutParams(layoutParams);
            heading_row.setBackgroundResource(R.drawable.row_border);

            // Each column flag is trimmed and compared with "1", ignoring case. The same flag
            // decides both the heading cell and the matching value cell, so headings and values
            // stay in step column by column.
            if(SingletonClass.getinstance().settings.get("material").trim().equalsIgnoreCase("1")) {
                TextView type_head = new TextView(mContext);
                type_head.setText("TYPE");
                type_head.setGravity(Gravity.START);
                type_head.setPadding(5,5,5,5);
                // Every visible heading and value cell has zero width and weight 1, so the enabled
                // columns share the row width equally. For example, with four columns enabled each
                // gets a quarter.
                type_head.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f));
                type_head.setTextSize(14);
                type_head.setTextColor(Color.BLACK);
                TextViewCompat.setTextAppearance(type_head,R.style.subtitle);
                heading_row.addView(type_head);
            }

            if(SingletonClass.getinstance().settings.get("cts").trim().equalsIgnoreCase("1")) {
                TextView cts_head = new TextView(mContext);
                cts_head.setText("CTS");
                cts_head.setGravity(Gravity.END);
                cts_head.setPadding(5,5,5,5);
                cts_head.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f));
                cts_head.setTextSize(14);
                cts_head.setTextColor(Color.BLACK);
                TextViewCompat.setTextAppearance(cts_head,R.style.subtitle);
                heading_row.addView(cts_head);
            }

            if(SingletonClass.getinstance().settings.get("weight").trim().equalsIgnoreCase("1")) {
                TextView wt_head = new TextView(mContext);
                wt_head.setText("WT");
                wt_head.setGravity(Gravity.END);
                wt_head.setPadding(5,5,5,5);
                wt_head.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f));
                wt_head.setTextSize(14);
                wt_head.setTextColor(Color.BLACK);
                TextViewCompat.setTextAppearance(wt_head,R.style.subtitle);
                heading_row.addView(wt_head);
            }

            if(SingletonClass.getinstance().settings.get("pieces").trim().equalsIgnoreCase("1")) {
                TextView pieces_head = new TextView(mContext);
                pieces_head.setText("PCS");
                pieces_head.setGravity(Gravity.END);
                pieces_head.setPadding(5,5,5,5);
                pieces_head.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f));
                pieces_head.setTextSize(14);
                pieces_head.setTextColor(Color.BLACK);
                TextViewCompat.setTextAppearance(pieces_head,R.style.subtitle);
                heading_row.addView(pieces_head);
            }

            // Display total only if its 1
            if(SingletonClass.getinstance().settings.get("total").equalsIgnoreCase("1")) {
                TextView total_head = new TextView(mContext);
                total_head.setText("TOTAL");
                total_head.setGravity(Gravity.END);
                total_head.setPadding(5,5,5,5);
                total_head.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f));
                total_head.setTextSize(14);
                total_head.setTextColor(Color.BLACK);
                TextViewCompat.setTextAppearance(total_head,R.style.subtitle);
                heading_row.addView(total_head);
            }

            table_layout.removeAllViews();
            table_layout.addView(heading_row);

            // One table row per distinct material type, in the order CreateCartProduct first saw
            // the types in the reply.
            for( int i = 0; i < temp.materialTypes.size(); i++ )
            {
                // Adding data to the table
                TableRow value_row = new TableRow(mContext);
                value_row.setLayoutParams(layoutParams);
                value_row.setBackgroundResource(R.drawable.row_border);
                value_row.setPadding(5,15,5,15);

                if(SingletonClass.getinstance().settings.get("material").trim().equalsIgnoreCase("1")) {
                    TextView type_value = new TextView(mContext);

                    // A blank type name is shown as "-" so its column is not empty.
                    if (temp.materialTypes.get(i).isEmpty()){
                        type_value.setText("-");
                    } else {
                        type_value.setText(temp.materialTypes.get(i));
                    }
                    type_value.setGravity(Gravity.START);
                    type_value.setMaxLines(1);
                    type_value.setPadding(5,5,5,5);
                    type_value.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f));
                    type_value.setTextColor(Color.BLACK);
                    value_row.addView(type_value);
                }

                if(SingletonClass.getinstance().settings.get("cts").trim().equalsIgnoreCase("1")) {
                    TextView cts_value = new TextView(mContext);

                    // When show_cts_for_other_material is "yes", carats are shown for every type.
                    // Otherwise only rows whose type equals "Diamond", ignoring case, show carats,
                    // and others show "-". Either way the diamond_cts_decimal_count setting sets
                    // the decimal places.
                    if (temp.materialCTSTotal.get(i).isEmpty()){
                        cts_value.setText("-");
                    } else {
                        if(SingletonClass.getinstance().settings.get("show_cts_for_other_material").equalsIgnoreCase("yes")){
                            cts_value.setText(NumberFormatter.decimalFormat(temp.materialCTSTotal.get(i), SingletonClass.getinstance().settings.get("diamond_cts_decimal_count")));
                        } else{
                            if (temp.materialTypes.get(i).equalsIgnoreCase("Diamond")) {
                                cts_value.setText(NumberFormatter.decimalFormat(temp.materialCTSTotal.get(i), SingletonClass.getinstance().settings.get("diamond_cts_decimal_count")));
                            } else {
                                cts_value.setText("-");
                            }
                        }
                    }

                    cts_value.setGravity(Gravity.END);
                    cts_value.setMaxLines(1);
                    cts_value.setPadding(5,5,5,5);
                    cts_value.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f));
                    cts_value.setTextColor(Color.BLACK);
                    value_row.addView(cts_value);
                }

                if(SingletonClass.getinstance().settings.get("weight").trim().equalsIgnoreCase("1")) {
                    TextView wt_value = new TextView(mContext);

                    if (temp.materialWeightTotal.get(i).isEmpty()){
                        wt_value.setText("-");
                    } else {
                        // Material weight uses the material_decimal_count setting, which is
                        // separate from the gross and net weight settings used in the detail rows.
                        wt_value.setText(NumberFormatter.decimalFormat(temp.materialWeightTotal.get(i) , SingletonClass.getinstance().settings.get("material_decimal_count")));
                    }

                    wt_value.setGravity(Gravity.END);
                    wt_value.setMaxLines(1);
                    wt_value.setPadding(5,5,5,5);
                    wt_value.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f));
                    wt_value.setTextColor(Color.BLACK);
                    value_row.addView(wt_value);
                }

                if(SingletonClass.getinstance().settings.get("pieces").trim().equalsIgnoreCase("1")) {
                    TextView pcs_value = new TextView(mContext);

                    // Pieces are shown as stored. CreateCartProduct stores them as a double turned
                    // into text, so 10 and 5 pieces of one type appear as "15.0".
                    if (temp.materialPiecesTotal.get(i).isEmpty()){
                        pcs_value.setText("-");
                    } else {
                        pcs_value.setText(temp.materialPiecesTotal.get(i) );
                    }

                    pcs_value.setGravity(Gravity.END);
                    pcs_value.setMaxLines(1);
                    pcs_value.setPadding(5,5,5,5);
                    pcs_value.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f));
                    pcs_value.setTextColor(Color.BLACK);
                    value_row.addView(pcs_value);
                }

                if(SingletonClass.getinstance().settings.get("total").equalsIgnoreCase("1")) {
                    TextView total_value = new TextView(mContext);
                    if (temp.materialGrandTotal.get(i).isEmpty()) {
                        total_value.setText("-");
                    }
                    else {
                        // The grand total is parsed, rounded to a whole number with Math.round,
                        // and formatted as money. For example, "2499.6" shows as the money text
                        // for 2500.
                        total_value.setText(NumberFormatter.convertAndFormatMoney( Math.round(Double.parseDouble(temp.materialGrandTotal.get(i)) )));
                    }
                    total_value.setGravity(Gravity.END);
                    total_value.setMaxLines(1);
                    total_value.setPadding(5, 5, 5, 5);
                    total_value.setLayoutParams(new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f));
                    total_value.setTextColor(Color.BLACK);
                    value_row.addView(total_value);
                }

                table_layout.addView(value_row);
            }
            holder.matDetails.addView(table_layout);
        }
        else
        {
            holder.matDetails.setVisibility(View.GONE);
        }
    }

    /**
     * A callback shape that takes the chosen item text and its position.
     */
    public static interface ItemListener {
        void onItemClick(String item, int position);
    }


    /**
     * Looks up the card's child views once when the holder is created. The constructor also lays
     * out the remove and transfer buttons from the cart_shortlist_ratio and enable_shortlist
     * settings, so those settings take effect only for holders created after they change.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {

        /**
         * Holds the same Activity and list objects the adapter uses. It does not keep a copy.
         */
        private Activity mContext;
        private ArrayList<Cart> cartList;
        private LinearLayout llMain,llButns;
        private ImageView iv_watermark;
        private TextView tvStatus;
        private LinearLayout llProductDetail,matDetails,subProductCheckBox;
        private ImageView prod_img;
        private RelativeLayout rl_matHeader;
        private TextView MatDetailHeading;
        EditText etQuantity;
        private ImageView btnInc,btnDec;
        ImageView iv_drop,iv_dropkarat;
        private LinearLayout llQtyView,llSize,llDiamond,llRemark,llRefNo,llExtraFields;
        RelativeLayout size_row;
        private BottomSheetBehavior<View> mDialogBehavior;
        private BottomSheetDialog mBottomSheetDialog;
        private LinearLayout llKarat;
        TextView tvSelectedDiamond,tvSelectedSize,tvSelectedKarat;
        private TextView label_quantity,tvSelectedSize_label;
        private EditText etRemark,etRefNo;
        Double gw_for_one,netWt_for_one;

        Button transfer;
        Button btnUpdateCart;
        RelativeLayout RlImgBack;
        Button remove;

        /**
         * Set during bind to the TextView that shows the gross-weight row, when indexGrossWt names
         * one. It is not cleared when a later bind has no gross-weight row.
         */
        TextView total_weight_holder = null;
        TextView total_net_weight_holder = null;

        /**
         * Both colours are read once, when the holder is constructed.
         */
        int buttonForeSecondary = JfColors.get("btn_secondary_foreground_color");
        int highLightColor = JfColors.get("highlight_color");


        public ViewHolder(View view, Activity context, ArrayList<Cart> list)
        {
            super(view);

            mContext = context;
            cartList = list;


            llMain = (LinearLayout)view.findViewById(R.id.llMain);
            RlImgBack = (RelativeLayout) view.findViewById(R.id.RlImgBack);
            subProductCheckBox = (LinearLayout)view.findViewById(R.id.subProductCheckBox);
            llProductDetail = (LinearLayout)view.findViewById(R.id.lay_details);
            matDetails = (LinearLayout)view.findViewById(R.id.mat_details);
            llButns = (LinearLayout)view.findViewById(R.id.llButns);

            iv_watermark = (ImageView)view.findViewById(R.id.iv_watermark);

            prod_img = (ImageView)view.findViewById(R.id.product_image);
            tvStatus = view.findViewById(R.id.tvStatus);

            remove = (Button)view.findViewById(R.id.btnRemove);
            transfer = (Button)view.findViewById(R.id.btnTransfer);

            btnUpdateCart = (Button)view.findViewById(R.id.btnUpdateCart);
            size_row = (RelativeLayout)view.findViewById(R.id.size_row);
            rl_matHeader = (RelativeLayout)view.findViewById(R.id.rl_matHeader);
            MatDetailHeading = (TextView)view.findViewById(R.id.MatDetailHeading);

            // make_border(BLACK, WHITE) gives the heading a white fill with a 1.5 dp black line
            // along its bottom.
            MatDetailHeading.setBackground(make_border(Color.BLACK,Color.WHITE));
            MatDetailHeading.setTextColor(highLightColor);


            // Four layouts, chosen by two settings. If ratio is "1" and shortlist is "no",
            // transfer and update collapse and remove fills the bar. If ratio is "1" with
            // shortlist on, transfer and remove each get weight 1. If ratio is not "1", shortlist
            // "no" leaves remove alone, and shortlist on gives transfer weight 2 and remove weight
            // 3: 2/5 and 3/5 of the weighted space if no other child has weight.
            if(SingletonClass.getinstance().settings.get("cart_shortlist_ratio").equalsIgnoreCase("1")) {
                if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no")) {

                    // Setting zero width together with GONE keeps the hidden buttons from taking
                    // any share of the row.
                    transfer.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT));
                    transfer.setVisibility(View.GONE);

                    btnUpdateCart.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT));
                    btnUpdateCart.setVisibility(View.GONE);

                    LinearLayout.LayoutParams new_transParams = new LinearLayout.LayoutParams( 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                    new_transParams.topMargin = Common.init().getPixelsInDP(mContext,2);
                    new_transParams.bottomMargin = Common.init().getPixelsInDP(mContext,2);
                    new_transParams.leftMargin = Common.init().getPixelsInDP(mContext,8);
                    new_transParams.rightMargin = Common.init().getPixelsInDP(mContext,8);
                    remove.setLayoutParams(new_transParams);
                }
                else {
                    LinearLayout.LayoutParams transParams = new LinearLayout.LayoutParams( 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                    transParams.topMargin = Common.init().getPixelsInDP(mContext,2);
                    transParams.bottomMargin = Common.init().getPixelsInDP(mContext,2);
                    transParams.leftMargin = Common.init().getPixelsInDP(mContext,8);
                    // Transfer gets a 4 dp right margin and remove a 4 dp left margin, which
                    // together leave an 8 dp gap between the two buttons. Both outer edges keep 8
                    // dp.
                    transParams.rightMargin = Common.init().getPixelsInDP(mContext,4);
                    transfer.setLayoutParams(transParams);
                    transfer.setVisibility(View.VISIBLE);

                    LinearLayout.LayoutParams delParams = new LinearLayout.LayoutParams( 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                    delParams.topMargin = Common.init().getPixelsInDP(mContext,2);
                    delParams.bottomMargin = Common.init().getPixelsInDP(mContext,2);
                    delParams.leftMargin = Common.init().getPixelsInDP(mContext,4);
                    delParams.rightMargin = Common.init().getPixelsInDP(mContext,8);
                    remove.setLayoutParams(delParams);
                }
            } else {
                if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no")) {
                    LinearLayout.LayoutParams new_transParams = new LinearLayout.LayoutParams( 0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                    new_transParams.topMargin = Common.init().getPixelsInDP(mContext,2);
                    new_transParams.bottomMargin = Common.init().getPixelsInDP(mContext,2);
                    new_transParams.leftMargin = Common.init().getPixelsInDP(mContext,8);
                    new_transParams.rightMargin = Common.init().getPixelsInDP(mContext,8);
                    remove.setLayoutParams(new_transParams);
                    transfer.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT));
                    transfer.setVisibility(View.GONE);
                }
                else {
                    LinearLayout.LayoutParams transParams = new LinearLayout.LayoutParams( 0, LinearLayout.LayoutParams.WRAP_CONTENT, 2);
                    transParams.topMargin = Common.init().getPixelsInDP(mContext,2);
                    transParams.bottomMargin = Common.init().getPixelsInDP(mContext,2);
                    transParams.leftMargin = Common.init().getPixelsInDP(mContext,8);
                    transParams.rightMargin = Common.init().getPixelsInDP(mContext,4);
                    transfer.setLayoutParams(transParams);
                    transfer.setVisibility(View.VISIBLE);

                    LinearLayout.LayoutParams delParams = new LinearLayout.LayoutParams( 0, LinearLayout.LayoutParams.WRAP_CONTENT, 3);
                    delParams.topMargin = Common.init().getPixelsInDP(mContext,2);
                    delParams.bottomMargin = Common.init().getPixelsInDP(mContext,2);
                    delParams.leftMargin = Common.init().getPixelsInDP(mContext,4);
                    delParams.rightMargin = Common.init().getPixelsInDP(mContext,8);
                    remove.setLayoutParams(delParams);
                }
            }

            // make_secBtn gets the same colour for fill and stroke, so transfer shows as a solid
            // rounded rectangle. remove gets the shared button shape tinted red through SRC_IN.
            transfer.setBackground(make_secBtn(JfColors.get("btn_secondary_color"), JfColors.get("btn_secondary_color")));
            transfer.setTextColor(buttonForeSecondary);
            remove.setBackgroundResource(R.drawable.button_background);
            remove.getBackground().setColorFilter(context.getResources().getColor(R.color.red), PorterDuff.Mode.SRC_IN);

        }

        /**
         * Shows a bottom-sheet list for picking a size, karat or diamond. The key chooses both the
         * title and which Cart field the chosen text is written to. The dialog is kept in a field
         * so the item and close handlers can dismiss it, and it is cleared again on dismiss.
         */
        final void showBottomSheetDialog(final String key, final ArrayList<String> values, final String selected, final TextView textView)
        {
            View view = mContext.getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);

            TextView title = (TextView)view.findViewById(R.id.tvTitle);
            // An unrecognised key leaves the title as set in the layout. The item handler then
            // writes nothing, but it still dismisses the sheet.
            if(key.equalsIgnoreCase("selectedSize"))
            {
                title.setText("Select Size");
            }
            else if(key.equalsIgnoreCase("selectedKarat"))
            {
                title.setText("Select Karat");
            }
            else if(key.equalsIgnoreCase("selectedDiamond"))
            {
                title.setText("Select Diamond");
            }



            title.setTextColor(highLightColor);
            RecyclerView rvSelection = (RecyclerView) view.findViewById(R.id.recyclerView);
            rvSelection.setHasFixedSize(true);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(RecyclerView.VERTICAL);
            rvSelection.setLayoutManager(manager);
            rvSelection.setAdapter(new ItemOptionsAdapter(values, selected, new ItemOptionsAdapter.ItemListener() {
                @Override
                public void onItemClick(String item, int position)
                {
                    if(key.equalsIgnoreCase("selectedSize"))
                    {
                        // The row index is fetched when the item is tapped rather than when the
                        // sheet opens. A removal in the meantime therefore does not send the
                        // selection to a neighbouring item. The label is then refreshed from the
                        // stored value.
                        cartList.get(getBindingAdapterPosition()).selectedSize = item;
                        textView.setText(cartList.get(getBindingAdapterPosition()).selectedSize);
                    }
                    else if(key.equalsIgnoreCase("selectedKarat"))
                    {
                        cartList.get(getBindingAdapterPosition()).selectedKarat = item;
                        textView.setText(cartList.get(getBindingAdapterPosition()).selectedKarat);
                    }
                    else if(key.equalsIgnoreCase("selectedDiamond"))
                    {
                        cartList.get(getBindingAdapterPosition()).selectedDiamond = item;
                        textView.setText(cartList.get(getBindingAdapterPosition()).selectedDiamond);
                    }
                    // Dismisses after every pick, so each sheet records exactly one selection.
                    mBottomSheetDialog.dismiss();
                }
            }));

            ImageView ivClose = (ImageView)view.findViewById(R.id.ivClose);
            ivClose.setVisibility(View.VISIBLE);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    mBottomSheetDialog.dismiss();
                }
            });


            // setContentView must run before the behaviour lookup. The view was inflated with no
            // root, so it has a parent only after the dialog wraps it, and
            // BottomSheetBehavior.from is called on that parent.
            mBottomSheetDialog = new BottomSheetDialog(mContext);
            mBottomSheetDialog.setContentView(view);
            mDialogBehavior = BottomSheetBehavior.from((View)view.getParent());
            // With hideable off, dragging down cannot hide the sheet. It closes through the close
            // icon or a pick.
            mDialogBehavior.setHideable(false);
            // In landscape the collapsed height is set to 600 px. Portrait keeps the default peek
            // height.
            if (Common.init().isLandScapeMode(mContext))
                mDialogBehavior.setPeekHeight(600);
            ((View) view.getParent()).setBackgroundColor(mContext.getResources().getColor(android.R.color.transparent));

            mBottomSheetDialog.show();
            mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog)
                {
                    // A new BottomSheetDialog is built on each call. Clearing the field after
                    // dismiss drops the reference to the finished one.
                    mBottomSheetDialog = null;
                }
            });
        }
    }

    /**
     * Sends table, cart id, user, company code and session id to DeleteFromCart. On an ack of "1",
     * it finds the row by id, removes the product id from the matching in-cart or wishlist list,
     * removes the row, and refreshes totals from cart_total, or from a fresh count request when
     * cart_total is absent.
     */
    private void deleteOne(final String table, final String id , final int position)
    {
        String url = net.Server+net.Folder+"Cart/DeleteFromCart";

        HashMap<String, String> params = new HashMap<>();
        params.put("table",table);
        params.put("id", id);
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("company_code", Constants.getCompanyCode());
        // Only salesperson users send their session id. Every other user type sends an empty
        // session_id, so the parameter is always present.
        if ( SingletonClass.getinstance().userType.equalsIgnoreCase("salesperson") ) {
            params.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            params.put("session_id", "");
        }

        JfServer.request(mContext, url , params, "CartAdapter", "DeleteFromCart", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String Response)
            {
                try
                {
                    JSONObject response = new JSONObject(Response);
                    // Error toasts are shown only when the reply has no ack key. A reply whose ack
                    // is present but not "1" leaves the list as it is and shows nothing.
                    if (response.has("ack"))
                    {
                        ack = response.getString("ack");
                        if (ack.equals("1"))
                        {
                            // The row is looked up again by cart id because the list may have
                            // shifted since the click. If the id is no longer present, the method
                            // returns before any toast or list change.
                            int position = indexOfCart(id);
                            if (position < 0) return;
                            // Picks one of four shared id lists: cart or wishlist, by table,
                            // crossed with design or inventory, by which_master. designMasterId is
                            // removed from that list.
                            if(table.equalsIgnoreCase("temp_cart"))
                            {
                                if(cartList.get(position).which_master.equalsIgnoreCase("design_master"))
                                {
                                    Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_cart_id_list_design,cartList.get(position).designMasterId);
                                }
                                else
                                {
                                    Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory,cartList.get(position).designMasterId);
                                }
                            }
                            else
                            {
                                if(cartList.get(position).which_master.equalsIgnoreCase("design_master"))
                                {
                                    Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_wishList_id_list_design,cartList.get(position).designMasterId);
                                }
                                else
                                {
                                    Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_wishList_id_list_inventory,cartList.get(position).designMasterId);
                                }
                            }
                            JfToast.makeText(mContext,"Product deleted successfully", Toast.LENGTH_LONG);
                            // The row is removed before the totals are refreshed, so the cartCount
                            // that removeAt sets is in place when the listeners below read it.
                            removeAt(position);
                            // When cart_total is present, the fragment listeners and the bottom
                            // bar are updated from this reply. When total_net_weight appears both
                            // at the top level and inside cart_total, onCartCountChange runs
                            // twice, and the cart_total value arrives last.
                            if(response.has("cart_total"))
                            {
                                Common.init().setCartData(response.getJSONObject("cart_total"));

                                if(response.has("total_nwt") && response.has("total_pcs"))
                                {
                                    if(CartFragment.onchangeInCartListener != null)
                                    {
                                        CartFragment.onchangeInCartListener.OnchangeInCart(response.getString("total_nwt"),response.getString("total_pcs"));
                                    }
                                }

                                if(CartFragment.onCartCountChange != null && response.has("total_net_weight"))
                                {
                                    CartFragment.onCartCountChange.OnchangeInCart(response.getString("total_net_weight"),""+SingletonClass.getinstance().cartCount);
                                }

                                JSONObject cart_total = response.getJSONObject("cart_total");
                                if(CartFragment.onCartCountChange != null && cart_total.has("total_net_weight"))
                                {
                                    CartFragment.onCartCountChange.OnchangeInCart(cart_total.getString("total_net_weight"),""+SingletonClass.getinstance().cartCount);
                                }

                                if(bar!=null)
                                {
                                    bar.setCartCountAndTotalWt(String.valueOf(SingletonClass.getinstance().cartCount),SingletonClass.getinstance().totalWt);
                                }

                            }
                            else
                            {
                                // Without cart_total, counts are fetched from the server. That
                                // request always uses the temp_cart table, whichever table this
                                // adapter shows.
                                fetchCartProductsCount("temp_cart",SingletonClass.getinstance().userId);
                            }
                        }
                    }
                    else
                    {
                        if (response.has("error"))
                        {
                            String error = response.getString("error");
                            JfToast.makeText(mContext,error, Toast.LENGTH_LONG);
                        }
                        else
                        {
                            JfToast.makeText(mContext,"Server error, Please try after some time", Toast.LENGTH_LONG);
                        }
                    }
                }
                catch (JSONException e)
                {
                    // JSON parse failures are only logged. The list and the counters keep whatever
                    // state they had reached before the exception.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError anError) {

            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Same request shape as deleteOne, plus table_from and table_to. On success, the product id
     * moves from the source id list to the destination id list of the same master kind, and the
     * row is removed from this list.
     */
    private void moveProduct(final String table, final String id,String table_to, final int position)
    {
        String url = net.Server+net.Folder+"Cart/TransferProduct";

        HashMap<String, String> params = new HashMap<>();
        params.put("id",id);
        params.put("table_from",table);
        params.put("table_to",table_to);
        params.put("user_id",SingletonClass.getinstance().userId);
        params.put("company_code", Constants.getCompanyCode());
        if ( SingletonClass.getinstance().userType.equalsIgnoreCase("salesperson") ) {
            params.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            params.put("session_id", "");
        }

        JfServer.request(mContext, url , params, "CartAdapter", "TransferProduct", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String Response)
            {
                try
                {
                    JSONObject response = new JSONObject(Response);
                    if (response.has("ack"))
                    {
                        ack = response.getString("ack");
                        if (ack.equals("1"))
                        {
                            // The success toast is shown before the row is looked up. It therefore
                            // appears even when the id is no longer in the list and the method
                            // returns straight after.
                            JfToast.makeText(mContext,"Product transfer successfully", Toast.LENGTH_LONG);
                            int position = indexOfCart(id);
                            if (position < 0) return;
                            // From the cart, the id moves from the in-cart list to the wishlist
                            // list. From the shortlist, it moves in the opposite direction. Design
                            // and inventory items use separate list pairs.
                            if(table.equalsIgnoreCase("temp_cart"))
                            {
                                if(cartList.get(position).which_master.equalsIgnoreCase("design_master"))
                                {
                                    Common.init().transferInCartWishList(SingletonClass.getinstance().in_cart_id_list_design,SingletonClass.getinstance().in_wishList_id_list_design,cartList.get(position).designMasterId);
                                }
                                else
                                {
                                    Common.init().transferInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory,SingletonClass.getinstance().in_wishList_id_list_inventory,cartList.get(position).designMasterId);
                                }
                            }
                            else
                            {
                                if(cartList.get(position).which_master.equalsIgnoreCase("design_master"))
                                {
                                    Common.init().transferInCartWishList(SingletonClass.getinstance().in_wishList_id_list_design,SingletonClass.getinstance().in_cart_id_list_design,cartList.get(position).designMasterId);
                                }
                                else
                                {
                                    Common.init().transferInCartWishList(SingletonClass.getinstance().in_wishList_id_list_inventory,SingletonClass.getinstance().in_cart_id_list_inventory,cartList.get(position).designMasterId);
                                }
                            }
                            removeAt(position);
                            if(response.has("cart_total"))
                            {
                                Common.init().setCartData(response.getJSONObject("cart_total"));

                                if(response.has("total_nwt") && response.has("total_pcs"))
                                {
                                    if(CartFragment.onchangeInCartListener != null)
                                    {
                                        CartFragment.onchangeInCartListener.OnchangeInCart(response.getString("total_nwt"),response.getString("total_pcs"));
                                    }
                                }

                                if(CartFragment.onCartCountChange != null && response.has("total_net_weight"))
                                {
                                    CartFragment.onCartCountChange.OnchangeInCart(response.getString("total_net_weight"),""+SingletonClass.getinstance().cartCount);
                                }

                                JSONObject cart_total = response.getJSONObject("cart_total");
                                if(CartFragment.onCartCountChange != null && cart_total.has("total_net_weight"))
                                {
                                    CartFragment.onCartCountChange.OnchangeInCart(cart_total.getString("total_net_weight"),""+SingletonClass.getinstance().cartCount);
                                }
                                if(bar!=null)
                                {
                                    bar.setCartCountAndTotalWt(String.valueOf(SingletonClass.getinstance().cartCount),SingletonClass.getinstance().totalWt);
                                }
                            }
                            else
                            {
                                fetchCartProductsCount("temp_cart",SingletonClass.getinstance().userId);
                            }
                        }
                    }
                    else
                    {
                        if (response.has("error"))
                        {
                            String error = response.getString("error");
                            JfToast.makeText(mContext,error, Toast.LENGTH_LONG);
                        }
                        else
                        {
                            JfToast.makeText(mContext,"Server error, Please try after some time", Toast.LENGTH_LONG);
                        }
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError anError)
            {

            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Refreshes the global cart count, shortlist count and total weight from CartCount, then
     * updates the fragment listeners and the bottom bar. count and cart_total are read with
     * getString and getJSONObject, which throw JSONException when the key is missing. The catch
     * then logs the error and skips the remaining steps.
     */
    public void fetchCartProductsCount(final String table, String user_id)
    {
        String url = net.Server+net.Folder+"Cart/CartCount";
        HashMap<String,String> params = new HashMap<>();
        params.put("table",table);
        params.put("user_id",user_id);
        params.put("company_code", Constants.getCompanyCode());
        if ( SingletonClass.getinstance().userType.equalsIgnoreCase("salesperson") ) {
            params.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            params.put("session_id", "");
        }

        JfServer.request(mContext, url, params, "CartViewAdapter", "Cart/CartCount", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jCartCount = new JSONObject(response);
                    // count must be an integer string, for example "5" becomes 5. shortlist_count
                    // defaults to 0 and total_weight defaults to "0.00" when absent.
                    SingletonClass.getinstance().cartCount = Integer.parseInt(jCartCount.getString("count"));
                    SingletonClass.getinstance().shortlistCount = Integer.parseInt(jCartCount.has("shortlist_count") ? jCartCount.getString("shortlist_count") : "0");
                    SingletonClass.getinstance().totalWt = jCartCount.has("total_weight") ? jCartCount.getString("total_weight") : "0.00";
                    if(jCartCount.has("total_nwt") && jCartCount.has("total_pcs"))
                    {
                        if(CartFragment.onchangeInCartListener != null)
                        {
                            CartFragment.onchangeInCartListener.OnchangeInCart(jCartCount.getString("total_nwt"),jCartCount.getString("total_pcs"));
                        }
                    }

                    if(CartFragment.onCartCountChange != null && jCartCount.has("total_net_weight"))
                    {
                        CartFragment.onCartCountChange.OnchangeInCart(jCartCount.getString("total_net_weight"),""+SingletonClass.getinstance().cartCount);
                    }

                    // Unlike deleteOne and moveProduct, this reads cart_total without checking
                    // that it exists first.
                    JSONObject cart_total = jCartCount.getJSONObject("cart_total");
                    if(CartFragment.onCartCountChange != null && cart_total.has("total_net_weight"))
                    {
                        CartFragment.onCartCountChange.OnchangeInCart(cart_total.getString("total_net_weight"),""+SingletonClass.getinstance().cartCount);
                    }
                    if(bar!=null)
                    {
                        bar.setCartCountAndTotalWt(String.valueOf(SingletonClass.getinstance().cartCount),SingletonClass.getinstance().totalWt);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError anError) {

            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Builds the UpdateCart payload for one row, mostly from its first productList entry, so
     * productList must not be empty. An empty grossWt falls back to that entry's stored gross
     * weight. grossWt must be non-null because equals is called on it.
     */
    private JSONObject generateJSONString(ArrayList<Cart> cartList, int position, String quantity, String remark, String ref_no, String grossWt)
    {

        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("user_id", SingletonClass.getinstance().userId);
            jsonObject.put("table", "temp_cart");
            jsonObject.put("product_id", cartList.get(position).designMasterId);
            jsonObject.put("parent_id", cartList.get(position).parentId);
            jsonObject.put("design_inventory", cartList.get(position).which_master);
            // The same gross weight is sent as both gross_wt and selected_gross_wt. For example,
            // passing "" with a stored value of "12.5" sends "12.5" in both fields.
            jsonObject.put("gross_wt", grossWt.equals("") ? cartList.get(position).productList.get(0).grossWt : grossWt);
            jsonObject.put("selected_gross_wt", grossWt.equals("") ? cartList.get(position).productList.get(0).grossWt : grossWt);
            jsonObject.put("net_wt", "");
            jsonObject.put("size", cartList.get(position).selectedSize);
            jsonObject.put("karat", cartList.get(position).selectedKarat);
            jsonObject.put("piece", cartList.get(position).productList.get(0).piece);
            jsonObject.put("tone", cartList.get(position).productList.get(0).tone);
            jsonObject.put("certification", cartList.get(position).productList.get(0).certi);
            jsonObject.put("hallmarking", cartList.get(position).productList.get(0).hallmark);
            jsonObject.put("quantity", quantity);
            jsonObject.put("remarks", remark);
            jsonObject.put("ref_no", ref_no);
            jsonObject.put("diamond_catalogue_id", cartList.get(position).selectedDiamond);
            jsonObject.put("diamond_clarity_id", "");
            jsonObject.put("diamond_color_id", "");
            jsonObject.put("price", cartList.get(position).productList.get(0).price);
            jsonObject.put("random",cartList.get(position).productList.get(0).random);
            jsonObject.put("device", "android-mobile");

            // The materials come from the first product only, not from cart.allMaterials, so
            // materials of other sub-products are not included in this payload.
            ArrayList<Cart.Material> materials = cartList.get(position).productList.get(0).materialList;

            JSONArray jsonMaterials = new JSONArray();
            if(materials != null)
            {
                for(int j=0;j<materials.size();j++)
                {
                    JSONObject jmaterial = new JSONObject();
                    jmaterial.put("pieces",""+materials.get(j).pieces);
                    // A null cut, sieve, shape, colour or clarity id is sent as "0". The other
                    // fields are joined with "" instead, so a null pieces, weight or table id
                    // would be sent as the text "null".
                    jmaterial.put("cut_id",""+(materials.get(j).cutId == null ? "0" : materials.get(j).cutId));
                    jmaterial.put("weight",""+materials.get(j).weight);
                    jmaterial.put("material_id",materials.get(j).materialId);
                    jmaterial.put("sieve_size_id",""+(materials.get(j).sieveSizeId == null ? "0" : materials.get(j).sieveSizeId));
                    jmaterial.put("material_table_id",""+materials.get(j).materialTableId);
                    jmaterial.put("cts",materials.get(j).cts);
                    jmaterial.put("shape_id",""+(materials.get(j).shapeId == null ? "0" : materials.get(j).shapeId));
                    jmaterial.put("color_id",""+(materials.get(j).colorId == null ? "0" : materials.get(j).colorId));
                    jmaterial.put("clarity_id",""+(materials.get(j).clarityId == null ? "0" : materials.get(j).clarityId));
                    jsonMaterials.put(jmaterial);
                }
                jsonObject.put("materials", jsonMaterials);
            }
            else
            {
                // With no material list, materials is sent as an empty string rather than an empty
                // array.
                jsonObject.put("materials","");
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Posts the filters text as Update_Cart. On an ack of "1", the row at the index the caller
     * gave is replaced with the Cart rebuilt from cart_data and then redrawn, and totals are
     * refreshed as in deleteOne.
     */
    public void updateCart(final int position, String filters)
    {
        String url = net.Server+net.Folder+"Cart/UpdateCart";

        HashMap<String, String> params = new HashMap<>();
        params.put("Update_Cart",filters);
        params.put("company_code", Constants.getCompanyCode());

        JfServer.request(mContext, url, params, false, "CartViewAdapter", "UpdateCart", new JfServer.onJfSResponse() {
            @Override
            public void onSuccess(String Response) {
                try
                {
                    JSONObject response = new JSONObject(Response);
                    if(response.has("ack"))
                    {
                        if(response.getString("ack").equals("1"))
                        {
                            if(response.has("cart_data")){
                                // This uses the caller's index directly. Unlike delete and move,
                                // it does not look the row up again by id.
                                cartList.set( position, CreateCartProduct(response.getJSONArray("cart_data")));
                            }
                            // Redraws the row even when the reply has no cart_data, so the picker
                            // selections already stored in the list are shown again.
                            notifyItemChanged(position);
                            if(response.has("cart_total"))
                            {
                                Common.init().setCartData(response.getJSONObject("cart_total"));

                                if(response.has("total_nwt") && response.has("total_pcs"))
                                {
                                    if(CartFragment.onchangeInCartListener != null)
                                    {
                                        CartFragment.onchangeInCartListener.OnchangeInCart(response.getString("total_nwt"),response.getString("total_pcs"));
                                    }
                                }

                                if(CartFragment.onCartCountChange != null && response.has("total_net_weight"))
                                {
                                    CartFragment.onCartCountChange.OnchangeInCart(response.getString("total_net_weight"),""+SingletonClass.getinstance().cartCount);
                                }

                                JSONObject cart_total = response.getJSONObject("cart_total");
                                if(CartFragment.onCartCountChange != null && cart_total.has("total_net_weight"))
                                {
                                    CartFragment.onCartCountChange.OnchangeInCart(cart_total.getString("total_net_weight"),""+SingletonClass.getinstance().cartCount);
                                }

                                if(bar!=null)
                                {
                                    bar.setCartCountAndTotalWt(String.valueOf(SingletonClass.getinstance().cartCount),SingletonClass.getinstance().totalWt);
                                }
                            }
                            else
                            {
                                fetchCartProductsCount("temp_cart",SingletonClass.getinstance().userId);
                            }
                        }
                    }
                    // The toast choice runs for every parsed reply, whatever its ack: msg first,
                    // then error, then the generic server-error text.
                    if(response.has("msg"))
                    {
                        String msg = response.getString("msg");
                        JfToast.makeText(mContext,msg, Toast.LENGTH_LONG);
                    }
                    else if(response.has("error"))
                    {
                        String error = response.getString("error");
                        JfToast.makeText(mContext,error, Toast.LENGTH_LONG);
                    }
                    else
                    {
                        JfToast.makeText(mContext,"Server error, Please try after some time", Toast.LENGTH_LONG);
                    }
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError anError) {

            }

            @Override
            public void onRequestStart() {

            }
        });
    }

    /**
     * Builds one Cart from a cart_data array. Each element overwrites cart, so the last element
     * decides the result. An empty array returns null. Any exception is logged and the Cart is
     * returned as far as it had been filled.
     */
    private Cart CreateCartProduct(JSONArray jCartArray)
    {
        Cart cart = null;

        try
        {
            if(jCartArray.length()>0)
            {
                for (int i=0;i<jCartArray.length();i++)
                {

                    JSONObject jCartData = jCartArray.getJSONObject(i);

                    cart = new Cart();

                    cart.id = jCartData.getString("id");
                    // which_master picks the id field: design_master_id or inventory_master_id.
                    // Any other value leaves designMasterId unset. Without the key,
                    // design_master_id is used and which_master stays unset.
                    if(jCartData.has("which_master")){
                        cart.which_master = jCartData.getString("which_master");
                        if(jCartData.getString("which_master").equalsIgnoreCase("design_master")){
                            cart.designMasterId = jCartData.getString("design_master_id");
                        } else if(jCartData.getString("which_master").equalsIgnoreCase("inventory_master")){
                            cart.designMasterId = jCartData.getString("inventory_master_id");
                        }
                    } else {
                        cart.designMasterId = jCartData.getString("design_master_id");
                    }

                    cart.parentId = jCartData.getString("parent_id");
                    cart.designFiles = jCartData.getString("design_files");
                    cart.category = jCartData.getString("cat_name");
                    cart.search_item_code = jCartData.getString("search_item_code");

                    if(jCartData.has("user_expired")){
                        cart.user_expired = jCartData.getString("user_expired");
                    }

                    // Labels and values are read from the base arrays, and the label_temp_cart and
                    // values_temp_cart arrays are appended after them. The default_indexes
                    // positions count across the combined list. For example, labels [Gross Wt, Net
                    // Wt] plus [Size] put Size at index 2.
                    JSONArray jCartLabel = jCartData.getJSONArray("label");
                    cart.labels = new ArrayList<>();
                    for (int j = 0; j < jCartLabel.length(); j++)
                    {
                        cart.labels.add(jCartLabel.getString(j));
                    }

                    JSONArray jArrayValues = jCartData.getJSONArray("values");
                    cart.values = new ArrayList<>();
                    for (int j = 0; j < jArrayValues.length(); j++)
                    {
                        cart.values.add(jArrayValues.getString(j));
                    }

                    JSONArray jArrayShortCode = jCartData.getJSONArray("short_code");
                    cart.short_code = new ArrayList<>();
                    for (int j = 0; j < jArrayShortCode.length(); j++)
                    {
                        cart.short_code.add(jArrayShortCode.getString(j));
                    }

                    JSONArray jArrayLabelTemp = jCartData.getJSONArray("label_temp_cart");
                    ArrayList<String> tempArrayLabel = new ArrayList<>();
                    for (int j = 0; j < jArrayLabelTemp.length(); j++)
                    {
                        tempArrayLabel.add(jArrayLabelTemp.getString(j));
                    }

                    JSONArray jArrayValueTemp = jCartData.getJSONArray("values_temp_cart");
                    ArrayList<String> tempArrayValues = new ArrayList<>();
                    for (int j = 0; j < jArrayValueTemp.length(); j++)
                    {
                        tempArrayValues.add(jArrayValueTemp.getString(j));
                    }

                    cart.labels.addAll(tempArrayLabel);
                    cart.values.addAll(tempArrayValues);


                    // The status fields are read only when status_details is a JSON object. Any
                    // other type, such as an array or a string, leaves status null, and the badge
                    // stays hidden.
                    if (jCartData.has("status_details") && jCartData.get("status_details") instanceof JSONObject) {
                        JSONObject statusDetailsObj = jCartData.optJSONObject("status_details");
                        if (statusDetailsObj != null) {
                            cart.status = statusDetailsObj.getString("status_name");
                            cart.background_color = statusDetailsObj.getString("background_color");
                            cart.foreground_color = statusDetailsObj.getString("foreground_color");
                        }
                    }


                    // Each index is kept as text. Every key except total_cost must be present or
                    // getString throws, which ends the parse at this point.
                    if(jCartData.has("default_indexes"))
                    {
                        JSONObject indexesArray = jCartData.getJSONObject("default_indexes");
                        cart.indexGrossWt = indexesArray.getString("gross_wt");
                        cart.indexNetWt = indexesArray.getString("net_wt");
                        cart.indexSize = indexesArray.getString("size");
                        cart.indexSize = indexesArray.getString("size");
                        cart.indexKarat = indexesArray.getString("karat");
                        cart.indexKaratRate = indexesArray.getString("karat_rate");
                        cart.indexLabourCharges = indexesArray.getString("labour_charges");
                        cart.indexGoldCharges = indexesArray.getString("karat_cost");
                        if(indexesArray.has("total_cost"))
                            cart.indexTotalCost = indexesArray.getString("total_cost") ;
                    }

                    // mfg_code defaults to an empty string. The bind code calls isEmpty on it, so
                    // it must not stay null.
                    if(jCartData.has("checkboxes"))
                    {
                        JSONArray jArrayCheck = jCartData.getJSONArray("checkboxes");
                        cart.checkboxes = new ArrayList<>();
                        for (int k=0;k<jArrayCheck.length();k++)
                        {
                            JSONObject jAllCategory = jArrayCheck.getJSONObject(k);
                            Cart.Product categories = new Cart.Product();
                            categories.product_id = jAllCategory.getString("id");
                            categories.in_cart = jAllCategory.getString("in_cart");
                            categories.category = jAllCategory.getString("cat_name");
                            categories.cat_alias = jAllCategory.getString("cat_alias");

                            if(jAllCategory.has("search_item_code")){
                                categories.search_item_code = jAllCategory.getString("search_item_code");
                            }
                            if(jAllCategory.has("product_name")){
                                categories.product_name = jAllCategory.getString("product_name");
                            }
                            categories.mfg_code = jAllCategory.has("mfg_code") ? jAllCategory.getString("mfg_code") : "";
                            cart.checkboxes.add(categories);
                        }
                    }

                    if(jCartData.has("combined_custom_catalogues"))
                    {
                        JSONArray jArrayCheck = jCartData.getJSONArray("combined_custom_catalogues");
                        cart.catalogueKeys = new ArrayList<>();
                        for (int k=0;k<jArrayCheck.length();k++)
                        {
                            cart.catalogueKeys.add(jArrayCheck.getString(k));
                        }
                    }

                    // The per-type total lists start empty on every parse and are filled only at
                    // the end, once all materials are known.
                    cart.allMaterials = new ArrayList<>();
                    cart.materialCTSTotal = new ArrayList<>();
                    cart.materialWeightTotal = new ArrayList<>();
                    cart.materialPiecesTotal = new ArrayList<>();
                    cart.materialGrandTotal = new ArrayList<>();
                    cart.materialTypes = new ArrayList<>();

                    // default_selection_id maps a product id to an array whose first object is the
                    // selected variant. With checkboxes, each checkbox id that appears as a key
                    // adds one product.
                    JSONObject jProduct = jCartData.getJSONObject("default_selection_id");
                    cart.productList = new ArrayList<>();

                    if(cart.checkboxes != null && cart.checkboxes.size() > 0)
                    {
                        for(int k = 0; k < cart.checkboxes.size();k++)
                        {
                            // Checkboxes whose id is missing from default_selection_id are
                            // skipped, so productList can be shorter than checkboxes.
                            if( jProduct.has(cart.checkboxes.get(k).product_id))
                            {
                                JSONObject selectedProduct = jProduct.getJSONArray(cart.checkboxes.get(k).product_id).getJSONObject(0);
                                Cart.Product product = new Cart.Product();

                                product.product_id = selectedProduct.getString("product_id");
                                product.json = selectedProduct.toString();
                                product.in_cart = selectedProduct.getString("in_cart");
                                product.category = selectedProduct.getString("cat_name");
                                product.search_item_code = selectedProduct.getString("search_item_code");
                                product.random = selectedProduct.getString("random");

                                // Detail fields and materials are read only for variants whose
                                // in_cart is "1". Other variants keep just their identity fields
                                // and are still added to productList.
                                if(product.in_cart!=null && product.in_cart.equalsIgnoreCase("1"))
                                {
                                    product.id = selectedProduct.getString("id");
                                    product.grossWt = selectedProduct.getString("selected_gross_wt");
                                    product.netWt = selectedProduct.getString("net_wt");
                                    product.sizee = selectedProduct.getString("size");
                                    product.karat = selectedProduct.getString("karat");
                                    product.piece = selectedProduct.getString("piece");
                                    product.tone = selectedProduct.getString("tone");
                                    product.certi = selectedProduct.getString("certification");
                                    product.hallmark = selectedProduct.getString("hallmarking");
                                    product.price = selectedProduct.getString("price");
                                    product.diamond = selectedProduct.getString("diamond_catalogue_id");
                                    product.quantity = selectedProduct.getString("quantity");
                                    product.remarks = selectedProduct.getString("remarks");
                                    if(selectedProduct.has("length_(inches)")) {
                                        product.ccLength = selectedProduct.getString("length_(inches)");
                                    }

                                    if(selectedProduct.has("material_types")){
                                        JSONArray jArrayMatType = selectedProduct.getJSONArray("material_types");

                                        for( int l = 0; l < jArrayMatType.length(); l++) {
                                            // A type name is added only if the list does not
                                            // already contain it, so materialTypes holds each name
                                            // once, in the order first seen across all products.
                                            if (!cart.materialTypes.contains(jArrayMatType.getString(l)))
                                                cart.materialTypes.add(jArrayMatType.getString(l));
                                        }
                                    }

                                    if(selectedProduct.has("material_details"))
                                    {
                                        JSONArray jArrayMaterial = selectedProduct.getJSONArray("material_details");
                                        if(jArrayMaterial.length()>0)
                                        {
                                            product.materialList = new ArrayList<>();
                                            for(int l=0;l<jArrayMaterial.length();l++)
                                            {
                                                JSONObject jMaterial = jArrayMaterial.getJSONObject(l);
                                                Cart.Material material = new Cart.Material();
                                                material.id = jMaterial.getString("id");
                                                material.cartId = jMaterial.getString("cart_id");
                                                material.materialTableId = jMaterial.getString("material_table_id");
                                                material.materialId = jMaterial.getString("material_id");
                                                material.weight = jMaterial.getString("weight");
                                                material.cts = jMaterial.getString("cts");
                                                material.pieces = jMaterial.getString("pieces");
                                                material.shapeId = jMaterial.getString("shape_id");
                                                material.cutId = jMaterial.getString("cut_id");
                                                material.colorId = jMaterial.getString("color_id");
                                                material.clarityId = jMaterial.getString("clarity_id");
                                                material.sieveSizeId = jMaterial.getString("sieve_size_id");
                                                material.material_type = jMaterial.getString("material_type");
                                                material.total = jMaterial.getString("total");

                                                // Each material goes into allMaterials, which feeds
                                                // the per-type totals for the whole item, and into
                                                // its own product's materialList, which
                                                // generateJSONString sends.
                                                cart.allMaterials.add(material);
                                                product.materialList.add(material);
                                            }
                                        }
                                    }
                                }
                                cart.productList.add(product);
                            }
                        }
                    }
                    else
                    {
                        String designMasterId = "";
                        // Without checkboxes, only the first key the iterator yields is used. An
                        // empty object leaves productList empty.
                        Iterator<String> designMasterIds = jProduct.keys();
                        if(designMasterIds.hasNext())
                        {
                            designMasterId  = designMasterIds.next();
                        }
                        if(!designMasterId.isEmpty())
                        {
                            JSONObject selectedProduct = jProduct.getJSONArray(designMasterId).getJSONObject(0);
                            Cart.Product product = new Cart.Product();

                            product.product_id = selectedProduct.getString("product_id");
                            product.json = selectedProduct.toString();
                            product.in_cart = selectedProduct.getString("in_cart");
                            product.category = selectedProduct.getString("cat_name");
                            product.search_item_code = selectedProduct.getString("search_item_code");
                            product.random = selectedProduct.getString("random");

                            if(product.in_cart!=null && product.in_cart.equalsIgnoreCase("1"))
                            {
                                product.id = selectedProduct.getString("id");
                                product.grossWt = selectedProduct.getString("selected_gross_wt");
                                product.netWt = selectedProduct.getString("net_wt");
                                product.sizee = selectedProduct.getString("size");
                                product.karat = selectedProduct.getString("karat");
                                product.piece = selectedProduct.getString("piece");
                                product.tone = selectedProduct.getString("tone");
                                product.certi = selectedProduct.getString("certification");
                                product.hallmark = selectedProduct.getString("hallmarking");
                                product.price = selectedProduct.getString("price");
                                product.diamond = selectedProduct.getString("diamond_catalogue_id");
                                product.quantity = selectedProduct.getString("quantity");
                                product.remarks = selectedProduct.getString("remarks");

                                if(selectedProduct.has("length_(inches)")) {
                                    product.ccLength = selectedProduct.getString("length_(inches)");
                                }

                                if(selectedProduct.has("material_types")){
                                    JSONArray jArrayMatType = selectedProduct.getJSONArray("material_types");

                                    for( int j = 0; j < jArrayMatType.length(); j++) {
                                        if (!cart.materialTypes.contains(jArrayMatType.getString(j)))
                                            cart.materialTypes.add(jArrayMatType.getString(j));
                                    }
                                }

                                if(selectedProduct.has("material_details"))
                                {
                                    JSONArray jArrayMaterial = selectedProduct.getJSONArray("material_details");
                                    if(jArrayMaterial.length()>0)
                                    {
                                        product.materialList = new ArrayList<>();
                                        for(int j=0;j<jArrayMaterial.length();j++)
                                        {
                                            JSONObject jMaterial = jArrayMaterial.getJSONObject(j);
                                            Cart.Material material = new Cart.Material();
                                            material.id = jMaterial.getString("id");
                                            material.cartId = jMaterial.getString("cart_id");
                                            material.materialTableId = jMaterial.getString("material_table_id");
                                            material.materialId = jMaterial.getString("material_id");
                                            material.weight = jMaterial.getString("weight");
                                            material.cts = jMaterial.getString("cts");
                                            material.pieces = jMaterial.getString("pieces");
                                            material.shapeId = jMaterial.getString("shape_id");
                                            material.cutId = jMaterial.getString("cut_id");
                                            material.colorId = jMaterial.getString("color_id");
                                            material.clarityId = jMaterial.getString("clarity_id");
                                            material.sieveSizeId = jMaterial.getString("sieve_size_id");
                                            material.material_type = jMaterial.getString("material_type");
                                            material.total = jMaterial.getString("total");

                                            cart.allMaterials.add(material);
                                            product.materialList.add(material);
                                        }
                                    }
                                }
                            }
                            cart.productList.add(product);
                        }
                    }

                    // For each type, sums weight, carats, pieces and total over every material
                    // whose material_type matches, ignoring case. A null value, the text "null",
                    // or an empty string adds 0. For example, two Diamond materials with weights
                    // 1.5 and 2.5 and pieces 10 and 5 give weight 4.0 and pieces 15.0.
                    if(cart.materialTypes!=null )
                    {
                        for(int y = 0; y < cart.materialTypes.size(); y++)
                        {
                            double weight_total = 0.0, cts_total = 0.0, pieces_total = 0.0, grand_total = 0.0;

                            for(int x = 0; x < cart.allMaterials.size();x++)
                            {
                                Cart.Material tempMaterial = cart.allMaterials.get(x);
                                if(cart.materialTypes.get(y).equalsIgnoreCase(tempMaterial.material_type))
                                {
                                    weight_total += tempMaterial.weight == null ? 0 : ( tempMaterial.weight.equalsIgnoreCase("null") || tempMaterial.weight.isEmpty() ? 0 : Double.parseDouble(tempMaterial.weight) );
                                    cts_total += tempMaterial.cts == null ? 0 : ( tempMaterial.cts.equalsIgnoreCase("null") || tempMaterial.cts.isEmpty() ? 0 : Double.parseDouble(tempMaterial.cts) );
                                    pieces_total += tempMaterial.pieces == null ? 0 : ( tempMaterial.pieces.equalsIgnoreCase("null") || tempMaterial.pieces.isEmpty() ? 0 : Double.parseDouble(tempMaterial.pieces) );
                                    grand_total += tempMaterial.total == null ? 0 : (tempMaterial.total.equalsIgnoreCase("null") || tempMaterial.total.isEmpty() ? 0 : Double.parseDouble(tempMaterial.total) );

                                }
                            }
                            // Totals are stored as the text of a double, such as "4.0". Entry y in
                            // each of the four lists belongs to materialTypes entry y, and
                            // showMaterialTotal depends on that.
                            cart.materialWeightTotal.add( "" + weight_total );
                            cart.materialCTSTotal.add( "" + cts_total );
                            cart.materialPiecesTotal.add( "" + pieces_total );
                            cart.materialGrandTotal.add( "" + grand_total );
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return cart;
    }

    /**
     * Builds a rounded rectangle with an 8 px corner radius and a 3 px stroke. Both values are in
     * raw pixels, so the button looks smaller on denser screens.
     */
    private Drawable make_secBtn(int fillColor, int borderColor) {

        GradientDrawable shape =  new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setCornerRadius(8);

        shape.setColor(fillColor);
        shape.setStroke(3, borderColor);

        return  shape;
    }

    /**
     * Linear search by cart id that returns the first match. It returns -1 when the list or the id
     * is null or no row matches, and null entries are skipped.
     */
    private int indexOfCart(String cartId)
    {
        for (int i = 0; cartList != null && i < cartList.size(); i++)
        {
            if (cartList.get(i) != null && cartId != null && cartId.equals(cartList.get(i).id)) return i;
        }
        return -1;
    }

    /**
     * The index must be valid for the current list. Both callers pass a value from indexOfCart
     * that has already been checked to be non-negative.
     */
    private void removeAt(int position)
    {
        if(cartList!=null && cartList.size()>0)
        {
            cartList.remove(position);
            notifyItemRemoved(position);
            // Rebinds every row from the removed index onward, using the new list size as the
            // count. This refreshes the positions and tags captured in each row's click listeners.
            notifyItemRangeChanged(position, cartList.size());
            // The global cart count is set to this list's new size, whichever table the adapter
            // shows.
            SingletonClass.getinstance().cartCount = cartList.size();
            if(cartList.size() == 0)
            {
                // Fires when the last row has been removed.
                empty_listener.Oncart_shortlist_empty();
            }
        }
    }
}
