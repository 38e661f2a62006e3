/*
 * Shows an order's cart as one flat RecyclerView list of CartStyle1Helper rows, where each row is
 * a group header, a loader or a product. getItemViewType turns each row into a numeric code,
 * onCreateViewHolder inflates the matching layout for that code, and onBindViewHolder hands off to
 * the holder's own bind method. Each bind method reads its row from the shared achList at the
 * holder's current binding position, and colours come from JfColors. Clicking a header flips the
 * expanded flag on that row, collapses every other header and reports the new state to the
 * listener. The adapter itself adds or removes no rows and sends no notify calls.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.AchListener;
import com.evravan.jewelflowpro.models.CartGroupHelper;
import com.evravan.jewelflowpro.models.CartStyle1Helper;
import com.evravan.jewelflowpro.widget.customView.JFGridView;

import java.util.ArrayList;

public class OrderDetailStyle1Adapter extends RecyclerView.Adapter {

    /**
     * Stored as the caller's list, not a copy, and every holder indexes into it at bind or click
     * time, so rows the caller adds or removes show up here.
     */
    private ArrayList<CartStyle1Helper> achList;
    /**
     * May be null; header clicks check for that before reporting.
     */
    private AchListener listener;
    /**
     * Filled from the parent in onCreateViewHolder and then used by the bind methods for Glide and
     * resources, so it depends on at least one holder having been created first.
     */
    private Context ctx;

    public OrderDetailStyle1Adapter(ArrayList<CartStyle1Helper> achList, AchListener listener) {
        this.achList = achList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Overwritten on every holder creation, so all holders share the context of the most
        // recent parent.
        ctx = parent.getContext();
        // The view-type codes here must match getItemViewType: 10 is a header, 15 is a loader and
        // 25 is the fixed eight-slot product layout. Any other code, including the 20 returned for
        // products, gets the grid-based product layout.
        if (viewType == 10) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.advance_cart_heading_item, parent, false);
            return new HeadingViewHolder(view);
        } else if (viewType == 15) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.advance_cart_loader_item, parent, false);
            return new LoaderViewHolder(view);
        } else if (viewType == 25) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.advance_cart_product_item, parent, false);
            return new ProductViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.advance_cart_product_item2, parent, false);
            return new ProductViewHolder2(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // LoaderViewHolder has no bind step, so a loader row shows only its inflated layout.
        if (holder instanceof HeadingViewHolder) {
            ((HeadingViewHolder) holder).headerBind();
        } else if (holder instanceof ProductViewHolder) {
            ((ProductViewHolder) holder).productViewBind();
        } else if (holder instanceof ProductViewHolder2) {
            ((ProductViewHolder2) holder).productViewBind();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Header is tested before loader, so a row flagged as both is drawn as a header. For
        // example, isHeader true and isLoader true gives 10, not 15.
        if (achList.get(position).isHeader()) {
            return 10;
        } else {
            if (achList.get(position).isLoader()) {
                return 15;
            } else {
                // products use the grid-based layout (ProductViewHolder2)
                return 20;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One list entry is one row; an empty list shows nothing.
        return achList.size();
    }

    /**
     * Product row with a fixed set of eight label/value slots, each wired once in the constructor
     * and then shown or hidden per product.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_row_remark, ll_qty_remove,
                ll_detail_1, ll_detail_2, ll_detail_3, ll_detail_4, ll_detail_5, ll_detail_6, ll_detail_7, ll_detail_8;
        private TextView tv_code, tv_remark, tv_label_1, tv_label_2, tv_label_3, tv_label_4, tv_label_5, tv_label_6, tv_label_7, tv_label_8,
                tv_value_1, tv_value_2, tv_value_3, tv_value_4, tv_value_5, tv_value_6, tv_value_7, tv_value_8, tv_rmk_value;
        private ImageView iv_select_1, iv_select_2, iv_select_3, iv_select_4, iv_select_5, iv_select_6, iv_select_7, iv_select_8;
        private ImageView iv_watermark, iv_product_image;
        /**
         * Slot order matters: entry i holds the views numbered i+1 in the layout, and
         * productViewBind fills entry i from paramsList entry i.
         */
        private ArrayList<ParamsView> paramsViews = new ArrayList<>();
        private ImageView iv_edit_icon, iv_transfer;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);

            ll_row_remark = itemView.findViewById(R.id.ll_row_remark);
            iv_transfer = itemView.findViewById(R.id.iv_transfer);
            iv_transfer.setVisibility(View.GONE);
            iv_edit_icon = itemView.findViewById(R.id.iv_edit_icon);
            iv_edit_icon.setVisibility(View.GONE);
            iv_watermark = itemView.findViewById(R.id.iv_watermark);
            iv_product_image = itemView.findViewById(R.id.iv_product_image);
            tv_code = itemView.findViewById(R.id.tv_code);
            tv_code.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_remark = itemView.findViewById(R.id.tv_remark);
            tv_remark.setTextColor(JfColors.get("cart_cell_fg_color"));

            ll_detail_1 = itemView.findViewById(R.id.ll_detail_1);
            ll_detail_2 = itemView.findViewById(R.id.ll_detail_2);
            ll_detail_3 = itemView.findViewById(R.id.ll_detail_3);
            ll_detail_4 = itemView.findViewById(R.id.ll_detail_4);
            ll_detail_5 = itemView.findViewById(R.id.ll_detail_5);
            ll_detail_6 = itemView.findViewById(R.id.ll_detail_6);
            ll_detail_7 = itemView.findViewById(R.id.ll_detail_7);
            ll_detail_8 = itemView.findViewById(R.id.ll_detail_8);
            tv_label_1 = itemView.findViewById(R.id.tv_label_1);
            tv_label_2 = itemView.findViewById(R.id.tv_label_2);
            tv_label_3 = itemView.findViewById(R.id.tv_label_3);
            tv_label_4 = itemView.findViewById(R.id.tv_label_4);
            tv_label_5 = itemView.findViewById(R.id.tv_label_5);
            tv_label_6 = itemView.findViewById(R.id.tv_label_6);
            tv_label_7 = itemView.findViewById(R.id.tv_label_7);
            tv_label_8 = itemView.findViewById(R.id.tv_label_8);
            tv_label_1.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_label_2.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_label_3.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_label_4.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_label_5.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_label_6.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_label_7.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_label_8.setTextColor(JfColors.get("cart_cell_fg_color"));

            tv_value_1 = itemView.findViewById(R.id.tv_value_1);
            tv_value_2 = itemView.findViewById(R.id.tv_value_2);
            tv_value_3 = itemView.findViewById(R.id.tv_value_3);
            tv_value_4 = itemView.findViewById(R.id.tv_value_4);
            tv_value_5 = itemView.findViewById(R.id.tv_value_5);
            tv_value_6 = itemView.findViewById(R.id.tv_value_6);
            tv_value_7 = itemView.findViewById(R.id.tv_value_7);
            tv_value_8 = itemView.findViewById(R.id.tv_value_8);
            tv_label_1.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_label_2.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_label_3.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_label_4.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_label_5.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_label_6.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_label_7.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_label_8.setTextColor(JfColors.get("cart_cell_fg_color"));

            iv_select_1 = itemView.findViewById(R.id.iv_select_1);
            iv_select_2 = itemView.findViewById(R.id.iv_select_2);
            iv_select_3 = itemView.findViewById(R.id.iv_select_3);
            iv_select_4 = itemView.findViewById(R.id.iv_select_4);
            iv_select_5 = itemView.findViewById(R.id.iv_select_5);
            iv_select_6 = itemView.findViewById(R.id.iv_select_6);
            iv_select_7 = itemView.findViewById(R.id.iv_select_7);
            iv_select_8 = itemView.findViewById(R.id.iv_select_8);

            paramsViews.clear();
            // Added in slot order 1 to 8, so index 0 is the first detail line.
            paramsViews.add(new ParamsView(ll_detail_1, tv_label_1, tv_value_1, iv_select_1));
            paramsViews.add(new ParamsView(ll_detail_2, tv_label_2, tv_value_2, iv_select_2));
            paramsViews.add(new ParamsView(ll_detail_3, tv_label_3, tv_value_3, iv_select_3));
            paramsViews.add(new ParamsView(ll_detail_4, tv_label_4, tv_value_4, iv_select_4));
            paramsViews.add(new ParamsView(ll_detail_5, tv_label_5, tv_value_5, iv_select_5));
            paramsViews.add(new ParamsView(ll_detail_6, tv_label_6, tv_value_6, iv_select_6));
            paramsViews.add(new ParamsView(ll_detail_7, tv_label_7, tv_value_7, iv_select_7));
            paramsViews.add(new ParamsView(ll_detail_8, tv_label_8, tv_value_8, iv_select_8));

            tv_rmk_value = itemView.findViewById(R.id.tv_rmk_value);
            ll_qty_remove = itemView.findViewById(R.id.ll_qty_remove);
            ll_qty_remove.setVisibility(View.GONE);
        }

        private void productViewBind() {
            // Uses the holder's current adapter position, which during binding is the row being
            // bound, so the row must hold a cart product.
            CartGroupHelper.CartProduct product = achList.get(getBindingAdapterPosition()).getCartProduct();

            // The three parts are joined with no separator added. For example, base "cdn/" + path
            // "img/" + file "a.jpg" gives "cdn/img/a.jpg", so any slashes must already sit in the
            // parts.
            String imageUrl = SingletonClass.getinstance().settings.get("cdn") + product.image_path + product.design_files;

            iv_watermark.setVisibility(View.GONE);
            // The default image shows while loading and again if the load fails; loading into a
            // recycled ImageView replaces whatever image it showed before.
            GlideApp.with(ctx).load(imageUrl).error(R.drawable.default_img).placeholder(R.drawable.default_img).into(iv_product_image);
            // The setting is compared ignoring case, so "MFG_CODE" also picks mfg_code; any other
            // value falls back to search_item_code.
            if (SingletonClass.getinstance().settings.get("cart_grouped_code_based_on").equalsIgnoreCase("mfg_code"))
                tv_code.setText(product.mfg_code);
            else
                tv_code.setText(product.search_item_code);

            // Every one of the eight slots is visited so that slots left visible by an earlier,
            // longer product get hidden. With three params, slots 1–3 are shown and 4–8 are gone;
            // params past the eighth are not shown.
            for (int i = 0; i < 8; i++) {
                ParamsView pv = paramsViews.get(i);
                if (i < product.paramsList.size()) {
                    CartGroupHelper.Params p = product.paramsList.get(i);
                    pv.ll_detail.setVisibility(View.VISIBLE);
                    pv.tv_label.setText(p.label + ":");
                    pv.tv_value.setText(p.selected_value);
                    // The selector icon appears only when there is a real choice: a null
                    // catalogue, or one with zero or one entry, hides it.
                    if (p.catalogue != null && p.catalogue.size() > 1) {
                        pv.iv_select.setVisibility(View.VISIBLE);
                    } else {
                        pv.iv_select.setVisibility(View.GONE);
                    }
                } else {
                    pv.ll_detail.setVisibility(View.GONE);
                }
            }

            // Remarks are trimmed first, so a remark of only spaces counts as empty and the whole
            // remark row is hidden.
            if (product.remarks.trim().equalsIgnoreCase("")) {
                ll_row_remark.setVisibility(View.GONE);
            } else {
                ll_row_remark.setVisibility(View.VISIBLE);
                tv_rmk_value.setText(product.remarks);
                tv_rmk_value.setTextColor(ctx.getResources().getColor(R.color.black));
            }
        }
    }

    /**
     * Product row whose params are built as fresh views inside a two-column JFGridView, so it can
     * show any number of params, some spanning both columns.
     */
    class ProductViewHolder2 extends RecyclerView.ViewHolder {

        private LinearLayout ll_row_remark, ll_qty_remove, ll_item;
        private TextView tv_code, tv_remark, tv_rmk_value;
        private ImageView iv_watermark, iv_product_image;
        private ImageView iv_edit_icon, iv_transfer;
        private JFGridView jfGrid;

        public ProductViewHolder2(@NonNull View itemView) {
            super(itemView);

            jfGrid = itemView.findViewById(R.id.jfGrid);
            ll_item = itemView.findViewById(R.id.ll_item);
            ll_item.setBackgroundColor(JfColors.get("cart_cell_bg_color"));
            ll_row_remark = itemView.findViewById(R.id.ll_row_remark);
            iv_transfer = itemView.findViewById(R.id.iv_transfer);
            iv_transfer.setVisibility(View.GONE);
            iv_edit_icon = itemView.findViewById(R.id.iv_edit_icon);
            iv_edit_icon.setVisibility(View.GONE);
            iv_watermark = itemView.findViewById(R.id.iv_watermark);
            iv_product_image = itemView.findViewById(R.id.iv_product_image);
            tv_code = itemView.findViewById(R.id.tv_code);
            tv_code.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_rmk_value = itemView.findViewById(R.id.tv_rmk_value);
            ll_qty_remove = itemView.findViewById(R.id.ll_qty_remove);
            ll_qty_remove.setVisibility(View.GONE);

            tv_remark = itemView.findViewById(R.id.tv_remark);
            tv_remark.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_code.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_remark.setTextColor(JfColors.get("cart_cell_fg_color"));
            iv_edit_icon.setColorFilter(JfColors.get("cart_cell_fg_color"));
        }

        private void productViewBind() {
            // Reads the product for the row currently bound to this holder.
            CartGroupHelper.CartProduct product = achList.get(getBindingAdapterPosition()).getCartProduct();

            // Built the same way as in ProductViewHolder: the settings base, image path and file
            // name joined with no separator.
            String imageUrl = SingletonClass.getinstance().settings.get("cdn") + product.image_path + product.design_files;

            GlideApp.with(ctx).load(imageUrl).error(R.drawable.default_img).placeholder(R.drawable.default_img).into(iv_product_image);
            if (SingletonClass.getinstance().settings.get("cart_grouped_code_based_on").equalsIgnoreCase("mfg_code"))
                tv_code.setText(product.mfg_code);
            else
                tv_code.setText(product.search_item_code);

            // Cleared first because holders are recycled; without it, a rebind would add this
            // product's params after the previous product's.
            jfGrid.removeAllChild();
            // Counts params in list order and is passed to addChild with each view.
            int i = 0;
            for (CartGroupHelper.Params par : product.paramsList) {
                int span = 1;
                // The grid has two columns, and each param takes one or both of them through its
                // span.
                jfGrid.setColCount(2);
                // A new view is inflated for every param on every bind, so the cost grows with the
                // number of params.
                View v = View.inflate(ctx, R.layout.cart_catalogue_view_item, null);
                LinearLayout ll_detail = v.findViewById(R.id.ll_detail);
                TextView tv_label = v.findViewById(R.id.tv_label);
                TextView tv_value = v.findViewById(R.id.tv_value);
                ImageView iv_select = v.findViewById(R.id.iv_select);

                ll_detail.setVisibility(View.VISIBLE);
                tv_label.setText(par.label + ":");
                tv_label.setTextColor(JfColors.get("cart_cell_fg_color"));
                tv_value.setText(par.selected_value);
                tv_value.setTextColor(JfColors.get("cart_cell_fg_color"));
                iv_select.setColorFilter(JfColors.get("cart_cell_fg_color"));

                // Same rule as the fixed layout: the selector icon shows only when the catalogue
                // holds more than one choice.
                if (par.catalogue != null && par.catalogue.size() > 1) {
                    iv_select.setVisibility(View.VISIBLE);
                } else {
                    iv_select.setVisibility(View.GONE);
                }

                // "b" means the param spans both grid columns
                if (par.display_width.equalsIgnoreCase("b"))
                    span = 2;

                // Example: display widths "", "b", "" give children at indices 0, 1, 2 with spans
                // 1, 2, 1. The comparison ignores case, so "B" also spans both columns.
                jfGrid.addChild(v, i, span);
                i++;
            }

            // Whitespace-only remarks hide the remark row, as in the fixed layout.
            if (product.remarks.trim().equalsIgnoreCase("")) {
                ll_row_remark.setVisibility(View.GONE);
            } else {
                ll_row_remark.setVisibility(View.VISIBLE);
                tv_rmk_value.setText(product.remarks);
                tv_rmk_value.setTextColor(ctx.getResources().getColor(R.color.black));
            }
            // Runs after the branch, whether the remark row is shown or hidden, so the remark text
            // ends with the theme foreground colour.
            tv_rmk_value.setTextColor(JfColors.get("cart_cell_fg_color"));
        }
    }

    /**
     * Groups the four views of one fixed detail slot. It is static and holds no reference to the
     * adapter.
     */
    static class ParamsView {
        public LinearLayout ll_detail;
        public TextView tv_label, tv_value;
        public ImageView iv_select;

        public ParamsView(LinearLayout ll_detail, TextView tv_lable, TextView tv_value, ImageView iv_select) {
            this.ll_detail = ll_detail;
            this.tv_label = tv_lable;
            this.tv_value = tv_value;
            this.iv_select = iv_select;
        }
    }

    /**
     * Group header showing the group name, total gross weight, piece count, optional wastage and
     * an expand arrow, and toggling the group's expanded state when tapped.
     */
    class HeadingViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_Header;
        private TextView tv_name;
        private TextView tv_total_wt;
        private ImageView iv_expand;
        private TextView tv_total_pcs;
        private TextView tv_pcs_wastage_sep;
        private TextView tv_wt_pcs_sep;
        private TextView tv_wastage;

        public HeadingViewHolder(@NonNull View itemView) {
            super(itemView);

            ll_Header = itemView.findViewById(R.id.ll_Header);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_total_wt = itemView.findViewById(R.id.tv_total_wt);
            tv_total_pcs = itemView.findViewById(R.id.tv_total_pcs);
            tv_wastage = itemView.findViewById(R.id.tv_wastage);
            tv_pcs_wastage_sep = itemView.findViewById(R.id.tv_pcs_wastage_sep);
            iv_expand = itemView.findViewById(R.id.iv_expand);
            tv_wt_pcs_sep = itemView.findViewById(R.id.tv_wt_pcs_sep);

            ll_Header.setBackgroundColor(JfColors.get("cart_summary_section_bg_color"));
            tv_name.setTextColor(JfColors.get("btn_primary_color"));
            tv_total_wt.setTextColor(JfColors.get("cart_summary_section_detail_fg_color"));
            tv_wt_pcs_sep.setTextColor(JfColors.get("cart_hairline_color"));
            tv_total_pcs.setTextColor(JfColors.get("cart_summary_section_detail_fg_color"));
            tv_pcs_wastage_sep.setTextColor(JfColors.get("cart_hairline_color"));
            tv_wastage.setTextColor(JfColors.get("cart_summary_section_detail_fg_color"));
            iv_expand.setColorFilter(JfColors.get("cart_summary_section_detail_fg_color"));

            // Set once per holder, yet it looks up the position at click time, so after recycling
            // it acts on whichever row the holder now shows.
            ll_Header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Must run before the toggle: resetExpand skips the clicked position, so its
                    // flag survives and is then flipped, which leaves at most one header expanded.
                    // Example: headers at 0 and 5, with 0 expanded. Clicking 5 collapses 0 and
                    // expands 5, and clicking 5 again leaves none expanded.
                    resetExpand(getBindingAdapterPosition());
                    if (achList.get(getBindingAdapterPosition()).isExpanded()) {
                        achList.get(getBindingAdapterPosition()).setExpanded(false);
                    } else {
                        achList.get(getBindingAdapterPosition()).setExpanded(true);
                    }
                    if (listener != null) {
                        // Passes the flag as it stands after the toggle, together with the clicked
                        // row itself.
                        listener.onHeadingClickListener(achList.get(getBindingAdapterPosition()).isExpanded(), achList.get(getBindingAdapterPosition()));
                    }
                }
            });
        }

        private void headerBind() {
            // Reads the header data from the row bound to this holder.
            CartStyle1Helper ah = achList.get(getBindingAdapterPosition());
            CartGroupHelper headingData = ah.getCartGroupHeading();
            tv_name.setText(headingData.labour_type_name);

            tv_total_wt.setVisibility(View.VISIBLE);
            tv_wt_pcs_sep.setVisibility(View.VISIBLE);
            // The weight is formatted with the digit count taken from the gwt_decimal_count
            // setting, and " gms" is added. The piece count is shown as the raw quantity followed
            // by " pcs".
            tv_total_wt.setText(NumberFormatter.decimalFormat(headingData.total_gross_wt, SingletonClass.getinstance().settings.get("gwt_decimal_count")) + " gms");
            tv_total_pcs.setText(headingData.total_quantity + " pcs");

            // An empty wastage hides both the wastage text and its separator, so the line ends
            // after the piece count.
            if (headingData.wastage.isEmpty()) {
                tv_pcs_wastage_sep.setVisibility(View.GONE);
                tv_wastage.setVisibility(View.GONE);
            } else {
                tv_pcs_wastage_sep.setVisibility(View.VISIBLE);
                tv_wastage.setVisibility(View.VISIBLE);
            }
            // Set whether or not it is visible; when hidden it holds just "% W" with no number.
            tv_wastage.setText(headingData.wastage + "% W");

            // The arrow's rotation comes from the stored flag, so a recycled header shows the
            // state of its new row: 180 degrees when expanded, 0 when collapsed.
            if (ah.isExpanded()) {
                iv_expand.setRotation(180f);
            } else {
                iv_expand.setRotation(0f);
            }
        }
    }

    // collapses every header except the one at the given position
    private void resetExpand(int position) {
        // Walks the whole list, so its cost grows with the number of rows; only header rows are
        // touched, and product and loader rows are left unchanged.
        for (int i = 0; i < achList.size(); i++) {
            if (i != position) {
                CartStyle1Helper a = achList.get(i);
                if (a.isHeader()) {
                    a.setExpanded(false);
                }
            }
        }
    }

    /**
     * Loader row with no fields and no binding; its inflated layout alone is shown.
     */
    class LoaderViewHolder extends RecyclerView.ViewHolder {
        public LoaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
