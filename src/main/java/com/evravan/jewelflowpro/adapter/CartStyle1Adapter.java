/*
 * Drives a cart or wishlist RecyclerView that mixes group header rows, loader rows and product
 * rows, all read from one shared list of CartStyle1Helper items. getItemViewType picks the row
 * kind from each item's header and loader flags, onCreateViewHolder inflates the matching layout,
 * and onBindViewHolder hands the holder to its own bind method. Header taps work like an
 * accordion: every other header is collapsed, the tapped one is toggled, and the listener is told
 * the new state. Product rows read many string flags from the SingletonClass settings map to
 * decide which quantity, remark and shortlist controls show. Every user action becomes an
 * AchListener callback carrying the row position and its model.
 */
package com.evravan.jewelflowpro.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfInputBottomSheet;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.ProductQtyInputFilter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.AchListener;
import com.evravan.jewelflowpro.models.CartGroupHelper;
import com.evravan.jewelflowpro.models.CartStyle1Helper;
import com.evravan.jewelflowpro.widget.customView.JFGridView;

import java.util.ArrayList;

/**
 * The adapter is declared with the raw RecyclerView.Adapter type, so onBindViewHolder gets a plain
 * ViewHolder and must check the holder's class before it can call that holder's own bind method.
 */
public class CartStyle1Adapter extends RecyclerView.Adapter {
    /**
     * Backing list that is shared with the caller and read by position in every bind and click
     * handler. Header rows change their expanded flag in place inside it, so the caller sees those
     * changes without any copy being made.
     */
    private ArrayList<CartStyle1Helper>achList;
    /**
     * Receiver for every row action. Each call site checks it for null first, so passing null
     * gives a list that only displays data and reacts to nothing.
     */
    private AchListener listener;
    /**
     * Table name that sets the label of the transfer button on product rows: "temp_wishlist" gives
     * "+ Cart", and any other value shows the shortlist label taken from the settings map.
     */
    private String actionTable;

    /**
     * Context taken from the parent in onCreateViewHolder. Holder constructors and bind methods
     * read this field for Glide, colors and dp conversions, so it stays null until the first
     * holder is created.
     */
    private Context ctx;
    /**
     * Activity that hosts the quantity input bottom sheet opened from ProductViewHolder2.
     */
    private Activity activity;

    /**
     * The list is kept by reference, not copied. The caller must therefore notify the adapter
     * itself whenever it adds, removes or reorders items.
     */
    public CartStyle1Adapter(Activity activity, String actionTable, ArrayList<CartStyle1Helper> list, AchListener listener) {
        this.achList = list;
        this.listener = listener;
        this.actionTable = actionTable;
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context must be stored before any holder is built, because the holder constructors
        // read ctx at once, for example to build the remark underline drawable and to convert dp
        // padding to pixels.
        ctx = parent.getContext();
        // The codes match getItemViewType: 10 is a header and 15 is a loader. Product items report
        // 20, which matches no explicit check and so falls through to the final branch that builds
        // ProductViewHolder2.
        if (viewType == 10) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.advance_cart_heading_item, parent, false);
            return new HeadingViewHolder(view);
        } else if (viewType == 15) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.advance_cart_loader_item, parent, false);
            return new LoaderViewHolder(view);
        } else if (viewType == 25) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.advance_cart_product_item, parent, false);
            return new LoaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.advance_cart_product_item2, parent, false);
            return new ProductViewHolder2(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // LoaderViewHolder matches none of these checks, so loader rows are inflated but never
        // bound and keep their layout exactly as inflated.
        if (holder instanceof HeadingViewHolder) ((HeadingViewHolder) holder).headerBind();
        else if (holder instanceof ProductViewHolder)
            ((ProductViewHolder) holder).productViewBind();
        else if (holder instanceof ProductViewHolder2)
            ((ProductViewHolder2) holder).productViewBind();
    }

    @Override
    public int getItemViewType(int position) {
        // The header flag is tested before the loader flag, so an item with both flags set is
        // shown as a header. Any item with neither flag is treated as a product.
        if (achList.get(position).isHeader()) return 10;
        else if (achList.get(position).isLoader()) return 15;
        else return 20;
    }

    @Override
    public int getItemCount() {
        return achList.size();
    }

    /**
     * Holder for a group heading row. It shows the group name, total gross weight, total piece
     * count, an optional wastage figure, and an arrow whose rotation shows whether the group is
     * expanded.
     */
    class HeadingViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name, tv_total_wt, tv_total_pcs, tv_wastage, tv_wt_pcs_sep, tv_pcs_wastage_sep;
        private LinearLayout ll_Header;
        private ImageView iv_expand;
        private LinearLayout ll_action_block;

        public HeadingViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_Header = itemView.findViewById(R.id.ll_Header);
            ll_action_block = itemView.findViewById(R.id.ll_action_block);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_total_wt = itemView.findViewById(R.id.tv_total_wt);
            tv_total_pcs = itemView.findViewById(R.id.tv_total_pcs);
            tv_wastage = itemView.findViewById(R.id.tv_wastage);
            tv_pcs_wastage_sep = itemView.findViewById(R.id.tv_pcs_wastage_sep);
            iv_expand = itemView.findViewById(R.id.iv_expand);
            tv_wt_pcs_sep = itemView.findViewById(R.id.tv_wt_pcs_sep);

            /*
            Colors Applying
             */
            ll_Header.setBackgroundColor(JfColors.get("cart_summary_section_bg_color"));
            // Colors are applied once per holder here, in the constructor, not in headerBind. A
            // theme change in JfColors therefore reaches only holders created after that change.
            tv_name.setTextColor(JfColors.get("btn_primary_color"));
            tv_total_wt.setTextColor(JfColors.get("cart_summary_section_detail_fg_color"));
            tv_wt_pcs_sep.setTextColor(JfColors.get("cart_hairline_color"));
            tv_total_pcs.setTextColor(JfColors.get("cart_summary_section_detail_fg_color"));
            tv_pcs_wastage_sep.setTextColor(JfColors.get("cart_hairline_color"));
            tv_wastage.setTextColor(JfColors.get("cart_summary_section_detail_fg_color"));
            iv_expand.setColorFilter(JfColors.get("cart_summary_section_detail_fg_color"));
            /*
            Heading Event
             */
            ll_Header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Other headers are collapsed before this one is toggled. This keeps at most
                    // one group open at a time, and it means a header that was already open simply
                    // closes when tapped again. The adapter does not refresh itself here, so the
                    // arrow rotation changes only when headerBind runs again for that row.
                    resetExpand(getBindingAdapterPosition());
                    achList.get(getBindingAdapterPosition()).setExpanded(!achList.get(getBindingAdapterPosition()).isExpanded());
                    if (listener != null)
                        listener.onHeadingClickListener(achList.get(getBindingAdapterPosition()).isExpanded(), achList.get(getBindingAdapterPosition()));
                }
            });
            // The action block visibility is read from the cartDev flag once, when the holder is
            // built. A recycled heading keeps whatever visibility was set at its creation.
            if (SingletonClass.getinstance().cartDev) {
                ll_action_block.setVisibility(View.VISIBLE);
            } else {
                ll_action_block.setVisibility(View.GONE);
            }
        }

        /**
         * Fills the heading from the item's CartGroupHelper. It reads the position again on every
         * bind, because the same holder is reused for different groups as the list scrolls.
         */
        private void headerBind() {
            CartStyle1Helper helper = achList.get(getBindingAdapterPosition());
            CartGroupHelper cartGroupHeading = helper.getCartGroupHeading();
            tv_name.setText(cartGroupHeading.labour_type_name);
            tv_total_wt.setVisibility(View.VISIBLE);
            tv_wt_pcs_sep.setVisibility(View.VISIBLE);
            // The gross weight is rounded to the decimal count stored in settings under
            // "gwt_decimal_count", and the unit " gms" is appended to the result.
            tv_total_wt.setText(NumberFormatter.decimalFormat(cartGroupHeading.total_gross_wt, SingletonClass.getinstance().settings.get("gwt_decimal_count")) + " gms");
            tv_total_pcs.setText(cartGroupHeading.total_quantity + " pcs");
            // An empty wastage string hides both the wastage text and its separator. Both are
            // shown again on the next non-empty bind, which matters because holders are recycled.
            if (cartGroupHeading.wastage.isEmpty()) {
                tv_pcs_wastage_sep.setVisibility(View.GONE);
                tv_wastage.setVisibility(View.GONE);
            } else {
                tv_pcs_wastage_sep.setVisibility(View.VISIBLE);
                tv_wastage.setVisibility(View.VISIBLE);
            }
            // The text is set even when wastage is empty; the view is simply hidden in that case.
            tv_wastage.setText(cartGroupHeading.wastage + "% W");
            // The arrow is turned 180 degrees while the group is expanded and set back to 0
            // degrees otherwise. It is reset explicitly in both cases so a recycled holder never
            // keeps the previous group's angle.
            if (helper.isExpanded()) iv_expand.setRotation(180f);
            else iv_expand.setRotation(0f);
        }
    }

    /**
     * Holder with no fields and no bind logic; the loader row shows its inflated layout as it is.
     */
    static class LoaderViewHolder extends RecyclerView.ViewHolder {
        public LoaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Bundles the container, label, value and chooser icon of one fixed detail slot, so
     * ProductViewHolder can fill all eight slots in a single loop.
     */
    static class ParamsView {
        public LinearLayout ll_detail;
        public TextView tv_label, tv_value;
        public ImageView iv_select;

        public ParamsView(LinearLayout ll_detail, TextView tv_label, TextView tv_value, ImageView iv_select) {
            this.ll_detail = ll_detail;
            this.tv_label = tv_label;
            this.tv_value = tv_value;
            this.iv_select = iv_select;
        }
    }

    /**
     * Holder for a product row with eight fixed detail slots. A single onClick handles every
     * tappable child by checking the view id.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_product_image, iv_watermark, iv_dec, iv_inc, iv_delete, iv_transfer, iv_duplicate;
        private TextView tv_remark, tv_code, tv_rmk_value, tv_qty_field, tv_remove, tv_qty_label, tv_copy;
        private LinearLayout ll_qty_remove;
        private LinearLayout ll_row_remark;
        private LinearLayout ll_detail_1, ll_detail_2, ll_detail_3, ll_detail_4, ll_detail_5, ll_detail_6, ll_detail_7, ll_detail_8;
        private TextView tv_label_1, tv_label_2, tv_label_3, tv_label_4, tv_label_5, tv_label_6, tv_label_7, tv_label_8;
        private TextView tv_value_1, tv_value_2, tv_value_3, tv_value_4, tv_value_5, tv_value_6, tv_value_7, tv_value_8;
        private ImageView iv_select_1, iv_select_2, iv_select_3, iv_select_4, iv_select_5, iv_select_6, iv_select_7, iv_select_8;

        /**
         * The slots are stored in layout order, so list index i refers to ll_detail_(i+1).
         * productViewBind and onClick both depend on this mapping.
         */
        private ArrayList<ParamsView> paramsViews = new ArrayList<>();

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            // Each clickable child uses this holder as its listener, and onClick tells them apart
            // by view id. Any new clickable child needs both a registration here and a branch in
            // onClick.
            iv_delete.setOnClickListener(this);
            ll_qty_remove = itemView.findViewById(R.id.ll_qty_remove);
            iv_transfer = itemView.findViewById(R.id.iv_transfer);
            iv_transfer.setOnClickListener(this);
            iv_duplicate = itemView.findViewById(R.id.iv_duplicate);
            // Unlike ProductViewHolder2, this holder always shows and wires the duplicate
            // controls, without checking any setting.
            iv_duplicate.setVisibility(View.VISIBLE);
            iv_duplicate.setOnClickListener(this);
            tv_copy = itemView.findViewById(R.id.tv_copy);
            tv_copy.setVisibility(View.VISIBLE);
            tv_copy.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_copy.setOnClickListener(this);
            tv_remark = itemView.findViewById(R.id.tv_remark);
            tv_remark.setTextColor(JfColors.get("cart_cell_fg_color"));
            iv_watermark = itemView.findViewById(R.id.iv_watermark);
            iv_product_image = itemView.findViewById(R.id.iv_product_image);
            iv_product_image.setOnClickListener(this);
            tv_code = itemView.findViewById(R.id.tv_code);
            tv_qty_label = itemView.findViewById(R.id.tv_qty_label);
            tv_code.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_qty_label.setTextColor(JfColors.get("cart_cell_fg_color"));

            // The eight detail containers forward their clicks to onClick, which opens a value
            // chooser only when that slot has more than one catalogue option.
            ll_detail_1 = itemView.findViewById(R.id.ll_detail_1);
            ll_detail_2 = itemView.findViewById(R.id.ll_detail_2);
            ll_detail_3 = itemView.findViewById(R.id.ll_detail_3);
            ll_detail_4 = itemView.findViewById(R.id.ll_detail_4);
            ll_detail_5 = itemView.findViewById(R.id.ll_detail_5);
            ll_detail_6 = itemView.findViewById(R.id.ll_detail_6);
            ll_detail_7 = itemView.findViewById(R.id.ll_detail_7);
            ll_detail_8 = itemView.findViewById(R.id.ll_detail_8);
            ll_detail_1.setOnClickListener(this);
            ll_detail_2.setOnClickListener(this);
            ll_detail_3.setOnClickListener(this);
            ll_detail_4.setOnClickListener(this);
            ll_detail_5.setOnClickListener(this);
            ll_detail_6.setOnClickListener(this);
            ll_detail_7.setOnClickListener(this);
            ll_detail_8.setOnClickListener(this);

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

            // Clearing first keeps the list at exactly eight entries, in slot order, which the
            // bind loop and onClick rely on.
            paramsViews.clear();
            paramsViews.add(new ParamsView(ll_detail_1, tv_label_1, tv_value_1, iv_select_1));
            paramsViews.add(new ParamsView(ll_detail_2, tv_label_2, tv_value_2, iv_select_2));
            paramsViews.add(new ParamsView(ll_detail_3, tv_label_3, tv_value_3, iv_select_3));
            paramsViews.add(new ParamsView(ll_detail_4, tv_label_4, tv_value_4, iv_select_4));
            paramsViews.add(new ParamsView(ll_detail_5, tv_label_5, tv_value_5, iv_select_5));
            paramsViews.add(new ParamsView(ll_detail_6, tv_label_6, tv_value_6, iv_select_6));
            paramsViews.add(new ParamsView(ll_detail_7, tv_label_7, tv_value_7, iv_select_7));
            paramsViews.add(new ParamsView(ll_detail_8, tv_label_8, tv_value_8, iv_select_8));


            ll_row_remark = itemView.findViewById(R.id.ll_row_remark);
            tv_rmk_value = itemView.findViewById(R.id.tv_rmk_value);
            tv_rmk_value.setBackgroundResource(R.drawable.bottom_line);
            // Four dp of left and bottom padding keep the remark text clear of its bottom line. It
            // uses ctx, which onCreateViewHolder has already set.
            tv_rmk_value.setPadding(Common.init().getPixelsInDP(ctx, 4), 0, 0, Common.init().getPixelsInDP(ctx, 4));
            tv_qty_field = itemView.findViewById(R.id.tv_qty_field);
            iv_dec = itemView.findViewById(R.id.iv_dec);
            iv_inc = itemView.findViewById(R.id.iv_inc);
            tv_remove = itemView.findViewById(R.id.tv_remove);
            // For the wishlist table the transfer button reads "+ Cart" at 12sp. Elsewhere it
            // shows the configured shortlist label at 9sp, presumably because that label may be
            // longer.
            if (actionTable.equalsIgnoreCase("temp_wishlist")) {
                tv_remove.setText("+ Cart");
                tv_remove.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else {
                tv_remove.setText("+ " + SingletonClass.getinstance().settings.get("shortlist_label"));
                tv_remove.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            }
            // Remark, stepper and transfer taps all go to onClick; the quantity field itself has
            // no click listener in this holder.
            ll_row_remark.setOnClickListener(this);
            iv_dec.setOnClickListener(this);
            iv_inc.setOnClickListener(this);
            tv_remove.setOnClickListener(this);
        }

        /**
         * Fills the row and sets up its controls from the settings flags. Later blocks override
         * earlier ones: the final enable_shortlist block resets the quantity field weight that the
         * stepper branches set. Everything is reset on every bind, because holders are recycled
         * across products.
         */
        private void productViewBind() {
            CartGroupHelper.CartProduct cartProduct = achList.get(getBindingAdapterPosition()).getCartProduct();
            iv_transfer.setVisibility(View.GONE);
            iv_delete.setVisibility(View.VISIBLE);
            // The image URL is the CDN base from settings joined directly with the product's image
            // path and file name, with no separator added. Glide shows default_img while loading
            // and again if loading fails.
            String imageUrl = SingletonClass.getinstance().settings.get("cdn") + cartProduct.image_path + cartProduct.design_files;
            GlideApp.with(ctx).load(imageUrl).error(R.drawable.default_img).placeholder(R.drawable.default_img).into(iv_product_image);
            // The "cart_grouped_code_based_on" setting chooses which code the row shows:
            // "mfg_code" shows the manufacturing code, and any other value shows the search item
            // code.
            if (SingletonClass.getinstance().settings.get("cart_grouped_code_based_on").equalsIgnoreCase("mfg_code"))
                tv_code.setText(cartProduct.mfg_code);
            else tv_code.setText(cartProduct.search_item_code);

            // Always walks all eight slots so unused ones are hidden. For example, three params
            // fill slots 0 to 2 and hide slots 3 to 7. Params beyond the eighth are not shown at
            // all.
            for (int i = 0; i < 8; i++) {
                ParamsView pView = paramsViews.get(i);
                if (i < cartProduct.paramsList.size()) {
                    CartGroupHelper.Params params = cartProduct.paramsList.get(i);
                    pView.ll_detail.setVisibility(View.VISIBLE);
                    pView.tv_label.setText(params.label + ":");
                    pView.tv_value.setText(params.selected_value);
                    // The chooser icon appears only when the catalogue offers more than one value,
                    // which is the same test onClick uses before opening a chooser.
                    if (params.catalogue != null && params.catalogue.size() > 1) {
                        pView.iv_select.setVisibility(View.VISIBLE);
                    } else {
                        pView.iv_select.setVisibility(View.GONE);
                    }
                } else {
                    // Only the container is hidden. The label and value inside it keep their old
                    // text until that slot is used again.
                    pView.ll_detail.setVisibility(View.GONE);
                }
            }

            // A blank or whitespace-only remark shows the "add remark" prompt in grey, while real
            // remarks show in black.
            if (cartProduct.remarks.trim().equalsIgnoreCase(""))
                {
                    tv_rmk_value.setText("add remark");
                tv_rmk_value.setTextColor(ctx.getResources().getColor(R.color.grey_60));
                }

            else
                {
                    tv_rmk_value.setText(cartProduct.remarks);
                tv_rmk_value.setTextColor(ctx.getResources().getColor(R.color.black));
                }

            // This holder reads the quantity field, whereas ProductViewHolder2 reads
            // product_current_quantity.
            tv_qty_field.setText(cartProduct.quantity);
            /*
      1.When allow_lessthan_moq flag is yes,then Qty Label should be display Pcs.
     */
            if (SingletonClass.getinstance().settings.get("allow_lessthan_moq").equalsIgnoreCase("Yes")) {
                // Only the "Yes" case sets the label. In other cases it keeps its layout text or
                // whatever a previous bind left there.
                tv_qty_label.setText("Pcs:");
            }
            // With the stepper turned off, the quantity controls are made INVISIBLE rather than
            // GONE, so they still take up their space and the rest of the row keeps its position.
            if (SingletonClass.getinstance().settings.get("show_quantity_stepper_in_cart_wishlist").equalsIgnoreCase("No")) {
                tv_qty_label.setVisibility(View.INVISIBLE);
                tv_qty_field.setVisibility(View.INVISIBLE);
                iv_dec.setVisibility(View.INVISIBLE);
                iv_inc.setVisibility(View.INVISIBLE);
                iv_delete.setVisibility(View.VISIBLE);
                iv_transfer.setVisibility(View.GONE);
            } else {
                ll_qty_remove.setVisibility(View.VISIBLE);
                // Inventory items have their own stepper and remark flags, which are checked in
                // addition to the general cart and wishlist flags.
                if (cartProduct.which_master.equalsIgnoreCase("inventory_master")) {
                    // A disabled stepper still shows the quantity, but dimmed to 60 percent and
                    // not editable. The field and transfer button then share the row equally, each
                    // with weight 1.
                    if (SingletonClass.getinstance().settings.get("show_qty_stepper_in_inventory").equalsIgnoreCase("no")) {

                        ll_qty_remove.setVisibility(View.VISIBLE);
                        tv_qty_label.setAlpha(0.6f);
                        tv_qty_field.setAlpha(0.6f);
                        tv_qty_field.setEnabled(false);
                        iv_dec.setVisibility(View.GONE);
                        iv_inc.setVisibility(View.GONE);
                        LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) tv_qty_field.getLayoutParams();
                        param1.weight = 1;
                        tv_qty_field.setLayoutParams(param1);
                        LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) tv_remove.getLayoutParams();
                        param2.weight = 1;
                        param1.setMarginStart(Common.init().getPixelsInDP(ctx, 6));
                        tv_remove.setLayoutParams(param2);
                    } else {
                        // These lines restore full opacity, enabled state, visible steppers and
                        // weight 0 with a 0.48 transfer weight, undoing the dimmed layout a
                        // recycled holder may still have.
                        tv_qty_label.setAlpha(1f);
                        tv_qty_field.setAlpha(1f);
                        tv_qty_field.setEnabled(true);
                        iv_dec.setVisibility(View.VISIBLE);
                        iv_inc.setVisibility(View.VISIBLE);

                        LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) tv_qty_field.getLayoutParams();
                        param1.weight = 0;
                        tv_qty_field.setLayoutParams(param1);

                        LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) tv_remove.getLayoutParams();
                        param2.weight = 0.48F;
                        param2.setMarginStart(Common.init().getPixelsInDP(ctx, 4));
                        tv_remove.setLayoutParams(param2);
                    }
                    // Inventory remarks are shown only when neither the inventory remark flag nor
                    // the general cart and wishlist remark flag is "no".
                    if (SingletonClass.getinstance().settings.get("show_remarks_in_inventory").equalsIgnoreCase("no")) {
                        ll_row_remark.setVisibility(View.GONE);
                    } else if (SingletonClass.getinstance().settings.get("show_remarks_in_cart_wishlist").equalsIgnoreCase("no")) {
                        ll_row_remark.setVisibility(View.GONE);
                    } else {
                        ll_row_remark.setVisibility(View.VISIBLE);
                    }

                } else {
                    // Non-inventory items always get the full stepper, and visibility is set
                    // explicitly so that a holder last bound with the stepper hidden is restored.
                    tv_qty_label.setAlpha(1f);
                    tv_qty_field.setAlpha(1f);
                    tv_qty_field.setEnabled(true);
                    tv_qty_label.setVisibility(View.VISIBLE);
                    tv_qty_field.setVisibility(View.VISIBLE);
                    iv_dec.setVisibility(View.VISIBLE);
                    iv_inc.setVisibility(View.VISIBLE);

                    LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) tv_qty_field.getLayoutParams();
                    param1.weight = 0;
                    tv_qty_field.setLayoutParams(param1);

                    LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) tv_remove.getLayoutParams();
                    param2.weight = 0.48F;
                    param2.setMarginStart(Common.init().getPixelsInDP(ctx, 4));
                    tv_remove.setLayoutParams(param2);

                    if (SingletonClass.getinstance().settings.get("show_remarks_in_cart_wishlist").equalsIgnoreCase("no")) {
                        ll_row_remark.setVisibility(View.GONE);
                    } else {
                        ll_row_remark.setVisibility(View.VISIBLE);
                    }
                }

            }

            // This block runs after the stepper branches, so its quantity field weight always
            // wins. For example, an inventory row with the stepper off sets the weight to 1, and
            // an enabled shortlist then resets it to 0.
            if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no")) {
                tv_remove.setVisibility(View.GONE);
                LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) tv_qty_field.getLayoutParams();
                param1.weight = 0.4F;
                tv_qty_field.setLayoutParams(param1);
            } else {
                LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) tv_qty_field.getLayoutParams();
                param1.weight = 0;
                tv_qty_field.setLayoutParams(param1);
                tv_remove.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Reads the model by the current binding position at tap time, so the callback receives
         * whatever item now sits in that row.
         */
        @Override
        public void onClick(View view) {
            CartStyle1Helper model = achList.get(getBindingAdapterPosition());
            // Slots 1 to 8 map to param indexes 0 to 7. A tap opens a chooser only when the param
            // has more than one catalogue value, matching the chooser icon shown in
            // productViewBind.
            if (view.getId() == R.id.ll_detail_1) {
                if (listener != null && model.getCartProduct().paramsList.get(0).catalogue != null && model.getCartProduct().paramsList.get(0).catalogue.size() > 1)
                    listener.onDetailClickListener(getBindingAdapterPosition(), 0, model);
            } else if (view.getId() == R.id.ll_detail_2) {
                if (listener != null && model.getCartProduct().paramsList.get(1).catalogue != null && model.getCartProduct().paramsList.get(1).catalogue.size() > 1)
                    listener.onDetailClickListener(getBindingAdapterPosition(), 1, model);
            } else if (view.getId() == R.id.ll_detail_3) {
                if (listener != null && model.getCartProduct().paramsList.get(2).catalogue != null && model.getCartProduct().paramsList.get(2).catalogue.size() > 1)
                    listener.onDetailClickListener(getBindingAdapterPosition(), 2, model);
            } else if (view.getId() == R.id.ll_detail_4) {
                if (listener != null && model.getCartProduct().paramsList.get(3).catalogue != null && model.getCartProduct().paramsList.get(3).catalogue.size() > 1)
                    listener.onDetailClickListener(getBindingAdapterPosition(), 3, model);
            } else if (view.getId() == R.id.ll_detail_5) {
                if (listener != null && model.getCartProduct().paramsList.get(4).catalogue != null && model.getCartProduct().paramsList.get(4).catalogue.size() > 1)
                    listener.onDetailClickListener(getBindingAdapterPosition(), 4, model);
            } else if (view.getId() == R.id.ll_detail_6) {
                if (listener != null && model.getCartProduct().paramsList.get(5).catalogue != null && model.getCartProduct().paramsList.get(5).catalogue.size() > 1)
                    listener.onDetailClickListener(getBindingAdapterPosition(), 5, model);
            } else if (view.getId() == R.id.ll_detail_7) {
                if (listener != null && model.getCartProduct().paramsList.get(6).catalogue != null && model.getCartProduct().paramsList.get(6).catalogue.size() > 1)
                    listener.onDetailClickListener(getBindingAdapterPosition(), 6, model);
            } else if (view.getId() == R.id.ll_detail_8) {
                if (listener != null && model.getCartProduct().paramsList.get(7).catalogue != null && model.getCartProduct().paramsList.get(7).catalogue.size() > 1)
                    listener.onDetailClickListener(getBindingAdapterPosition(), 7, model);
            } else if (view.getId() == R.id.iv_dec) {
                // tot1 holds the quantity before the step, and it is compared afterwards to decide
                // whether anything changed.
                int tot1 = Integer.parseInt(tv_qty_field.getText().toString());
                int tot;
                try {
                    tot = Integer.parseInt(tv_qty_field.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    tot = 1;
                }
                // A minimum order quantity that cannot be parsed becomes 0, which lets the
                // quantity step all the way down to 0.
                int moq;
                try {
                    moq = Integer.parseInt(achList.get(getBindingAdapterPosition()).getCartProduct().min_order_quantity);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    moq = 0;
                }
                // When less than the minimum is allowed, the floor is 1; otherwise the floor is
                // the minimum order quantity.
                boolean isAllowPcs = SingletonClass.getinstance().settings.get("allow_lessthan_moq").equalsIgnoreCase("Yes");
                // The quantity goes down only while it is above the floor. For example, with a
                // minimum of 5 and less-than-minimum not allowed, 6 becomes 5, but 5 stays 5.
                if (tot > (isAllowPcs ? 1 : moq)) {
                    tot--;
                }
                // The listener is notified only when the value actually changed, so pressing minus
                // at the floor causes no callback.
                if (tot1 != tot) {
                    tv_qty_field.setText("" + tot);
                    if (listener != null) listener.onQtyChange(getBindingAdapterPosition(), model, tot);
                }
            } else if (view.getId() == R.id.iv_inc) {
                int tot;
                try {
                    tot = Integer.parseInt(tv_qty_field.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    tot = 1;
                }
                // Increments have no upper limit in this holder; ProductViewHolder2 caps them at
                // the maximum order quantity.
                tot++;

                tv_qty_field.setText("" + tot);
                if (listener != null) listener.onQtyChange(getBindingAdapterPosition(), model, tot);
            } else if (view.getId() == R.id.tv_remove) {
                // The shortlist or "+ Cart" button reports the row as a transfer request, and the
                // listener decides where it goes.
                if (listener != null) listener.onTransferClicked(getBindingAdapterPosition(), model);
            } else if (view.getId() == R.id.iv_delete) {
                // Deletion is left to the listener; the adapter does not remove anything from
                // achList itself.
                if (listener != null) listener.onRemoveClicked(getBindingAdapterPosition(), model);
            } else if (view.getId() == R.id.ll_row_remark) {
                // The remark row only reports the tap; any remark editing and the later refresh
                // happen in the listener.
                if (listener != null)
                    listener.onRemarkClickListener(getBindingAdapterPosition(), model);
            } else if (view.getId() == R.id.iv_product_image) {
                if (listener != null)
                    listener.onProductImageClicked(getBindingAdapterPosition(), model);
            } else if (view.getId() == R.id.iv_duplicate || view.getId() == R.id.tv_copy) {
                if (listener != null)
                    listener.onDuplicateClicked(getBindingAdapterPosition(), model);
            }
        }
    }

    /**
     * The product row used for every non-header, non-loader item. It lays out a variable number of
     * detail params in a two-column JFGridView, caps the quantity between the minimum and maximum
     * order quantity, and takes typed quantities through a bottom sheet.
     */
    class ProductViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_product_image, iv_dec, iv_inc, iv_delete, iv_transfer, iv_edit_icon, iv_duplicate;
        private TextView tv_remove, tv_rmk_value, tv_product_name, tv_code, tv_remark, tv_qty_field, tv_qty_label, tv_copy;
        private LinearLayout ll_qty_remove, ll_item;
        private LinearLayout ll_row_remark;

        /**
         * The grid is emptied and rebuilt on every bind, so its cells always match the current
         * product's paramsList.
         */
        private JFGridView jfGrid;

        public ProductViewHolder2(@NonNull View itemView) {
            super(itemView);
            // Colors, borders and most listeners are set once here. Text, visibility and layout
            // weights are set per product in productViewBind.
            jfGrid = itemView.findViewById(R.id.jfGrid);

            ll_item = itemView.findViewById(R.id.ll_item);
            ll_item.setBackgroundColor(JfColors.get("cart_cell_bg_color"));
            iv_delete = itemView.findViewById(R.id.iv_delete);
            iv_delete.setColorFilter(JfColors.get("cart_cell_fg_color"));
            iv_delete.setOnClickListener(this);
            ll_qty_remove = itemView.findViewById(R.id.ll_qty_remove);
            iv_transfer = itemView.findViewById(R.id.iv_transfer);
            iv_transfer.setOnClickListener(this);
            iv_duplicate = itemView.findViewById(R.id.iv_duplicate);
            tv_copy = itemView.findViewById(R.id.tv_copy);
            tv_copy.setTextColor(JfColors.get("cart_cell_fg_color"));
            // The duplicate controls show and get click listeners only when the setting is "Yes".
            // Otherwise they are hidden and never wired, so no duplicate tap can reach onClick.
            if(SingletonClass.getinstance().settings.get("duplicate_product_cartwishlist").equalsIgnoreCase("Yes")) {
                iv_duplicate.setVisibility(View.VISIBLE);
                iv_duplicate.setOnClickListener(this);
                tv_copy.setVisibility(View.VISIBLE);
                tv_copy.setOnClickListener(this);
            } else {
                iv_duplicate.setVisibility(View.GONE);
                tv_copy.setVisibility(View.GONE);
            }
            iv_product_image = itemView.findViewById(R.id.iv_product_image);
            iv_product_image.setOnClickListener(this);
            tv_product_name = itemView.findViewById(R.id.tv_product_name);
            tv_code = itemView.findViewById(R.id.tv_code);

            tv_qty_label = itemView.findViewById(R.id.tv_qty_label);
            iv_edit_icon = itemView.findViewById(R.id.iv_edit_icon);
            ll_row_remark = itemView.findViewById(R.id.ll_row_remark);
            tv_rmk_value = itemView.findViewById(R.id.tv_rmk_value);
            // Builds the remark underline from the cell background and hairline colors. This needs
            // ctx, which onCreateViewHolder stores before constructing this holder.
            tv_rmk_value.setBackground(Common.init().createBottomBorderDrawable(ctx,JfColors.get("cart_cell_bg_color"),JfColors.get("cart_hairline_color"), 1));
            tv_rmk_value.setPadding(Common.init().getPixelsInDP(ctx, 4), 0, 0, Common.init().getPixelsInDP(ctx, 4));
            tv_remark = itemView.findViewById(R.id.tv_remark);
            tv_qty_field = itemView.findViewById(R.id.tv_qty_field);
            iv_dec = itemView.findViewById(R.id.iv_dec);
            iv_inc = itemView.findViewById(R.id.iv_inc);
            tv_remove = itemView.findViewById(R.id.tv_remove);
            // Same label rule as ProductViewHolder: "+ Cart" for the wishlist table, the shortlist
            // label otherwise.
            if (actionTable.equalsIgnoreCase("temp_wishlist")) {
                tv_remove.setText("+ Cart");

                tv_remove.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            } else {
                tv_remove.setText("+ " + SingletonClass.getinstance().settings.get("shortlist_label"));
                tv_remove.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            }
            tv_product_name.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_code.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_remark.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_qty_label.setTextColor(JfColors.get("cart_cell_fg_color"));
            tv_remove.setTextColor(JfColors.get("cart_cell_fg_color"));
            iv_edit_icon.setColorFilter(JfColors.get("cart_cell_fg_color"));
            tv_qty_field.setTextColor(JfColors.get("matrix_fsv_textfield_fg_color"));
            // Gives the quantity field a full border from the text-field colors, passing 2 dp and
            // 1 dp sizes converted to pixels.
            tv_qty_field.setBackground(Common.init().makeFullBorder(ctx,JfColors.get("matrix_fsv_textfield_border_color"),JfColors.get("matrix_fsv_textfield_bg_color"), Common.init().getPixelsInDP(ctx,2), Common.init().getPixelsInDP(ctx, 1)));
            iv_inc.setColorFilter(JfColors.get("stepper_fg_color"));
            iv_dec.setColorFilter(JfColors.get("stepper_fg_color"));
            // SRC_IN recolors the stepper and button background drawables with the configured
            // colors while keeping their shapes.
            iv_inc.getBackground().setColorFilter(JfColors.get("stepper_border_color"), PorterDuff.Mode.SRC_IN);
            iv_dec.getBackground().setColorFilter(JfColors.get("stepper_border_color"), PorterDuff.Mode.SRC_IN);
            tv_remove.getBackground().setColorFilter(JfColors.get("cart_cell_fg_color"), PorterDuff.Mode.SRC_IN);
            ll_row_remark.setOnClickListener(this);
            iv_dec.setOnClickListener(this);
            iv_inc.setOnClickListener(this);
            tv_remove.setOnClickListener(this);

            // Tapping the quantity opens a numeric bottom sheet instead of typing directly in the
            // row. The sheet starts with the current text.
            tv_qty_field.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JfInputBottomSheet.with(activity)
                            .setInput(tv_qty_field.getText().toString())
                            .setKeyboardType(JfInputBottomSheet.KeyboardType.NUMBER)
                            .setListener(new JfInputBottomSheet.OnInputSubmitListener() {
                                @Override
                                public void onInputSubmit(String value) {
                                    // The submitted text is written into the field before it is
                                    // parsed, so it may be changed by the input filter that
                                    // productViewBind installed.
                                    tv_qty_field.setText("" + value);
                                    if (listener != null) {
                                        // Input that is not an integer stops here, and the
                                        // listener is not called.
                                        int qty;
                                        try {
                                            qty = Integer.parseInt(tv_qty_field.getText().toString());
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                            return;
                                        }
                                        // The position is looked up again at submit time, so the
                                        // change goes to the row this holder is bound to when the
                                        // sheet closes.
                                        CartStyle1Helper model = achList.get(getBindingAdapterPosition());
                                        listener.onQtyChange(getBindingAdapterPosition(), model, qty);
                                    }
                                }
                            })
                            .openBs();
                }
            });


        }

        /**
         * Fills the row and sets up its controls for the product at the current position. As in
         * ProductViewHolder, the final enable_shortlist block overrides the quantity field weight
         * set by the stepper branches.
         */
        private void productViewBind() {
            CartGroupHelper.CartProduct cartProduct = achList.get(getBindingAdapterPosition()).getCartProduct();
            iv_transfer.setVisibility(View.GONE);
            iv_delete.setVisibility(View.VISIBLE);
            String imageUrl = SingletonClass.getinstance().settings.get("cdn") + cartProduct.image_path + cartProduct.design_files;
            GlideApp.with(ctx).load(imageUrl).error(R.drawable.default_img).placeholder(R.drawable.default_img).into(iv_product_image);
            // Product name, manufacturing code and search code are each hidden when null or empty,
            // so blank values leave no empty line.
            if (cartProduct.product_name != null && !cartProduct.product_name.isEmpty()) {
                tv_product_name.setVisibility(View.VISIBLE);
                tv_product_name.setText(cartProduct.product_name);
            } else {
                tv_product_name.setVisibility(View.GONE);
            }
            // "mfg_code" selects the manufacturing code; any other setting value selects the
            // search item code.
            if (SingletonClass.getinstance().settings.get("cart_grouped_code_based_on").equalsIgnoreCase("mfg_code")) {
                if (cartProduct.mfg_code != null && !cartProduct.mfg_code.isEmpty()) {
                    tv_code.setVisibility(View.VISIBLE);
                    tv_code.setText(cartProduct.mfg_code);
                } else {
                    tv_code.setVisibility(View.GONE);
                }
            } else {
                if (cartProduct.search_item_code != null && !cartProduct.search_item_code.isEmpty()) {
                    tv_code.setVisibility(View.VISIBLE);
                    tv_code.setText(cartProduct.search_item_code);
                } else {
                    tv_code.setVisibility(View.GONE);
                }
            }

            // Cells from the previous product bound to this recycled holder are cleared first.
            // Without this, params would pile up on each rebind.
            jfGrid.removeAllChild();
            // A one-element array is used so the counter can be updated inside the loop while each
            // listener captures its own final copy.
            final int[] count = {0};
            for (CartGroupHelper.Params params : cartProduct.paramsList) {
                // The grid always has two columns; the span passed to addChild decides whether a
                // param takes one of them or both.
                jfGrid.setColCount(2);
                View view = View.inflate(ctx, R.layout.cart_catalogue_view_item, null);

                LinearLayout ll_detail = view.findViewById(R.id.ll_detail);
                TextView tv_label = view.findViewById(R.id.tv_label);
                TextView tv_value = view.findViewById(R.id.tv_value);
                ImageView iv_select = view.findViewById(R.id.iv_select);

                ll_detail.setVisibility(View.VISIBLE);
                tv_label.setText(params.label + ":");
                tv_label.setTextColor(JfColors.get("cart_cell_fg_color"));
                tv_value.setText(params.selected_value);
                tv_value.setTextColor(JfColors.get("cart_cell_fg_color"));
                iv_select.setColorFilter(JfColors.get("cart_cell_fg_color"));
                if (params.catalogue != null && params.catalogue.size() > 1) {
                    iv_select.setVisibility(View.VISIBLE);
                } else {
                    iv_select.setVisibility(View.GONE);
                }
                // A display width of "b", in any letter case, makes the param span both columns;
                // any other value takes one column.
                int span = params.display_width.equalsIgnoreCase("b") ? 2 : 1;

                jfGrid.addChild(view, count[0], span);

                // Each cell captures its own index, so a tap on the third cell reports param index
                // 2 even after the loop has moved on.
                final int finalIndex = count[0];
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            // The model and its catalogue are read again at tap time, and the
                            // chooser opens only when there is more than one value to pick.
                            CartStyle1Helper model = achList.get(getBindingAdapterPosition());
                            if (model.getCartProduct().paramsList.get(finalIndex).catalogue != null && model.getCartProduct().paramsList.get(finalIndex).catalogue.size() > 1)
                                listener.onDetailClickListener(getBindingAdapterPosition(), finalIndex, model);
                        }
                    }
                });
                count[0]++;
            }

            // A blank remark shows the "add remark" prompt. Unlike ProductViewHolder, both cases
            // use the same cell foreground color.
            if (cartProduct.remarks.trim().equalsIgnoreCase("")) tv_rmk_value.setText("add remark");
            else tv_rmk_value.setText(cartProduct.remarks);
            tv_rmk_value.setTextColor(JfColors.get("cart_cell_fg_color"));

            // A maximum above 0 turns on the upper limit; a maximum of 0 means the quantity has no
            // upper limit.
            boolean isMax = Integer.parseInt(cartProduct.max_order_quantity) > 0;
            // The filter is rebuilt on every bind from this product's minimum and maximum, since
            // the holder is reused for products with different limits.
            ProductQtyInputFilter qtyInputFilter = new ProductQtyInputFilter(Integer.parseInt(cartProduct.min_order_quantity), Integer.parseInt(cartProduct.max_order_quantity), isMax);
            tv_qty_field.setFilters(new InputFilter[]{qtyInputFilter});

            // The filter is installed before this text is set.
            tv_qty_field.setText(cartProduct.product_current_quantity);
        /*
          1.When allow_lessthan_moq flag is yes,then Qty Label should be display Pcs.
         */
            if (SingletonClass.getinstance().settings.get("allow_lessthan_moq").equalsIgnoreCase("Yes")) {
                tv_qty_label.setText("Pcs:");
            }
            // With the stepper off, the quantity controls are GONE when the shortlist button is
            // also off. When the shortlist is on they are INVISIBLE, so the button keeps its
            // position.
            if (SingletonClass.getinstance().settings.get("show_quantity_stepper_in_cart_wishlist").equalsIgnoreCase("No")) {
                if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("No")){
                    tv_qty_label.setVisibility(View.GONE);
                    tv_qty_field.setVisibility(View.GONE);
                    iv_dec.setVisibility(View.GONE);
                    iv_inc.setVisibility(View.GONE);
                }else {
                    tv_qty_label.setVisibility(View.INVISIBLE);
                    tv_qty_field.setVisibility(View.INVISIBLE);
                    iv_dec.setVisibility(View.INVISIBLE);
                    iv_inc.setVisibility(View.INVISIBLE);
                }

                iv_delete.setVisibility(View.VISIBLE);
                iv_transfer.setVisibility(View.GONE);

            } else {
                // Inventory items follow their own stepper and remark flags. Other items always
                // get the full stepper and apply only the general remark flag.
                ll_qty_remove.setVisibility(View.VISIBLE);

                if (cartProduct.which_master.equalsIgnoreCase("inventory_master")) {
                    // A disabled inventory stepper dims the quantity to 60 percent, disables the
                    // field, hides both arrows, and gives the field and the transfer button weight
                    // 1 each.
                    if (SingletonClass.getinstance().settings.get("show_qty_stepper_in_inventory").equalsIgnoreCase("no")) {

                        ll_qty_remove.setVisibility(View.VISIBLE);
                        tv_qty_label.setAlpha(.6f);
                        tv_qty_field.setAlpha(.6f);
                        tv_qty_field.setEnabled(false);
                        iv_dec.setVisibility(View.GONE);
                        iv_inc.setVisibility(View.GONE);
                        LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) tv_qty_field.getLayoutParams();
                        param1.weight = 1;
                        tv_qty_field.setLayoutParams(param1);
                        LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) tv_remove.getLayoutParams();
                        param2.weight = 1;
                        param1.setMarginStart(Common.init().getPixelsInDP(ctx,6));
                        tv_remove.setLayoutParams(param2);

                    } else {
                        tv_qty_label.setAlpha(1f);
                        tv_qty_field.setAlpha(1f);
                        tv_qty_field.setEnabled(true);
                        iv_dec.setVisibility(View.VISIBLE);
                        iv_inc.setVisibility(View.VISIBLE);

                        LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) tv_qty_field.getLayoutParams();
                        param1.weight = 0;
                        tv_qty_field.setLayoutParams(param1);
                        LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) tv_remove.getLayoutParams();
                        param2.weight = 0.48F;
                        param2.setMarginStart(Common.init().getPixelsInDP(ctx,4));
                        tv_remove.setLayoutParams(param2);
                    }
                    // Inventory remarks show only when neither the inventory remark flag nor the
                    // cart and wishlist remark flag is "no".
                    if (SingletonClass.getinstance().settings.get("show_remarks_in_inventory").equalsIgnoreCase("no")) {
                        ll_row_remark.setVisibility(View.GONE);
                    } else if (SingletonClass.getinstance().settings.get("show_remarks_in_cart_wishlist").equalsIgnoreCase("no")) {
                        ll_row_remark.setVisibility(View.GONE);
                    } else {
                        ll_row_remark.setVisibility(View.VISIBLE);
                    }

                } else {
                    // Visibility, opacity and weights are all restored here, undoing any hidden or
                    // dimmed state left on a recycled holder.
                    tv_qty_label.setAlpha(1f);
                    tv_qty_field.setAlpha(1f);
                    tv_qty_field.setEnabled(true);
                    tv_qty_label.setVisibility(View.VISIBLE);
                    tv_qty_field.setVisibility(View.VISIBLE);
                    iv_dec.setVisibility(View.VISIBLE);
                    iv_inc.setVisibility(View.VISIBLE);

                    LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) tv_qty_field.getLayoutParams();
                    param1.weight = 0;
                    tv_qty_field.setLayoutParams(param1);

                    LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) tv_remove.getLayoutParams();
                    param2.weight = 0.48F;
                    param2.setMarginStart(Common.init().getPixelsInDP(ctx,4));
                    tv_remove.setLayoutParams(param2);

                    if (SingletonClass.getinstance().settings.get("show_remarks_in_cart_wishlist").equalsIgnoreCase("no")) {
                        ll_row_remark.setVisibility(View.GONE);
                    } else {
                        ll_row_remark.setVisibility(View.VISIBLE);
                    }
                }

            }

            // Runs last, so its quantity field weight replaces the one set above: 0.4 when the
            // shortlist is off and 0 when it is on.
            if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no")) {
                tv_remove.setVisibility(View.GONE);
                LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) tv_qty_field.getLayoutParams();
                param1.weight = 0.4F;
                tv_qty_field.setLayoutParams(param1);
            } else {
                LinearLayout.LayoutParams param1 = (LinearLayout.LayoutParams) tv_qty_field.getLayoutParams();
                param1.weight = 0;
                tv_qty_field.setLayoutParams(param1);
                tv_remove.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Handles the stepper, transfer, delete, remark, image and duplicate taps. Detail cells
         * have their own listeners set in productViewBind.
         */
        @Override
        public void onClick(View view) {
            // The model is fetched by the current binding position, so callbacks always refer to
            // the item shown in this row now.
            CartStyle1Helper model = achList.get(getBindingAdapterPosition());
            // An unreadable quantity is treated as 1, and an unreadable minimum is treated as 0.
            if (view.getId() == R.id.iv_dec) {
                int tot;
                try {
                    tot = Integer.parseInt(tv_qty_field.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    tot = 1;
                }
                // The starting value is kept so the listener is notified only when the decrement
                // actually happened.
                int tot1 = tot;
                int moq;
                try {
                    moq = Integer.parseInt(achList.get(getBindingAdapterPosition()).getCartProduct().min_order_quantity);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    moq = 0;
                }
                boolean isAllowPcs = SingletonClass.getinstance().settings.get("allow_lessthan_moq").equalsIgnoreCase("Yes");
                // The floor is 1 when less than the minimum is allowed, and the minimum order
                // quantity otherwise. For example, with a minimum of 3, a quantity of 4 becomes 3,
                // and a quantity of 3 stays 3 with no callback.
                if (tot > (isAllowPcs ? 1 : moq)) {
                    tot--;
                }
                if (tot1 != tot) {
                    tv_qty_field.setText("" + tot);
                    if (listener != null) listener.onQtyChange(getBindingAdapterPosition(), model, tot);
                }
            } else if (view.getId() == R.id.iv_inc) {
                // An unreadable quantity is treated as 1 before the increment, so the field then
                // shows 2.
                int tot1;
                try {
                    tot1 = Integer.parseInt(tv_qty_field.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                    tot1 = 1;
                }
                // The candidate value is one above the current value and is then clamped to the
                // maximum.
                int tot = tot1 + 1;
                int maxOrder = Integer.parseInt(model.getCartProduct().max_order_quantity);
                // Clamping happens only when a maximum is set. For example, with a maximum of 10
                // and a current quantity of 10, the candidate 11 becomes 10.
                if (maxOrder > 0 && tot > maxOrder) tot = maxOrder;
                // The result is compared with the displayed text, so a press at the maximum leaves
                // the field unchanged and sends no callback.
                if (!tv_qty_field.getText().toString().equalsIgnoreCase("" + tot)) {
                    tv_qty_field.setText("" + tot);
                    if (listener != null) {
                        listener.onQtyChange(getBindingAdapterPosition(), model, tot);
                    }
                }
            } else if (view.getId() == R.id.tv_remove) {
                // The transfer button sends the row to the listener; what it is moved to depends
                // on the table the listener manages.
                if (listener != null) listener.onTransferClicked(getBindingAdapterPosition(), model);
            } else if (view.getId() == R.id.iv_delete) {
                if (listener != null) listener.onRemoveClicked(getBindingAdapterPosition(), model);
            } else if (view.getId() == R.id.ll_row_remark) {
                if (listener != null)
                    listener.onRemarkClickListener(getBindingAdapterPosition(), model);
            } else if (view.getId() == R.id.iv_product_image) {
                if (listener != null)
                    listener.onProductImageClicked(getBindingAdapterPosition(), model);
            } else if (view.getId() == R.id.iv_duplicate) {
                // The icon and the text label both lead to the same duplicate callback, and they
                // can only be tapped when the duplicate setting enabled them.
                if (listener != null)
                    listener.onDuplicateClicked(getBindingAdapterPosition(), model);
            }
            else if(view.getId() == R.id.tv_copy){
                if(listener != null)
                    listener.onDuplicateClicked(getBindingAdapterPosition(), model);
            }
        }
    }

    /**
     * Collapses every header except the one at pos. Non-header items are skipped, and the header
     * at pos keeps its state so the caller can toggle it next.
     */
    private void resetExpand(int pos) {
        for (int i = 0; i < achList.size(); i++) {
            if (i != pos) {
                CartStyle1Helper model = achList.get(i);
                // Only the flag is changed; the adapter is not notified, so other headers' arrows
                // update only when they are bound again.
                if (model.isHeader()) model.setExpanded(false);
            }
        }
    }
}
