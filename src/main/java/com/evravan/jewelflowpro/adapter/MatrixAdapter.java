/*
 * Binds a list of Products to a RecyclerView as a grid with two kinds of rows: full-width category
 * story images and product cells. Product cells take their image, badges, labels, quantity stepper
 * and add-to-cart button from string settings in the SingletonClass settings map, and from shared
 * lists of cart, wishlist and selected ids. Each ViewHolder sizes its cell once, from the screen
 * size and imageType, in its constructor. onBindViewHolder then resets the per-item state of a
 * recycled cell. Cart and wishlist taps call request methods on ProductViewActivity, and five
 * private methods each replace its static result listener before sending. The callback updates the
 * shared id lists and calls notifyItemChanged, so the cell is redrawn from those lists.
 */
package com.evravan.jewelflowpro.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.ProductViewActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfInputBottomSheet;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.ProductQtyInputFilter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.MatrixItemClickListener;
import com.evravan.jewelflowpro.interfaces.OnProductAddRemoveListener;
import com.evravan.jewelflowpro.models.ImageUpdate;
import com.evravan.jewelflowpro.models.Products;

import java.util.ArrayList;

public class MatrixAdapter extends SelectableAdapter<RecyclerView.ViewHolder> {
    int finalImageBgColor;
    private Activity act;
    private ArrayList<Products> productList;
    /**
     * Layout mode that selects the sizing branch, both in the ViewHolder constructor and in
     * onBindViewHolder. Codes "0" to "9" are matched as strings, and any other value falls to the
     * default case.
     */
    private String imageType = "";
    /**
     * When this is "Yes" the cart icon shows on every cell, not only on items already in the cart.
     * A null argument is stored as "" so the equalsIgnoreCase calls never get null.
     */
    private String show_atc_matrix = "";
    /**
     * Copied from the global multiSelectMode on each cell tap. Its value decides whether a tap
     * opens the item ("select") or toggles it in the multi-selection ("multi_select").
     */
    private String clickMode = "";
    private MatrixItemClickListener matrixItemClickListener;
    /**
     * Screen size in pixels, read once in the constructor. These are the base for
     * recyclerViewHeight and recyclerViewWidth in ViewHolder and for the story image height. Both
     * stay 0 if the activity has no window manager.
     */
    private int height, width;
    /**
     * When true, the add-to-cart button adds the item at its minimum order quantity or removes it,
     * and the cart icon is disabled. When false, the button sends the typed quantity through
     * addAndUpdateToCart.
     */
    boolean isMatrixATCBtnHasToggleFunctionality = false;
    /**
     * When true, a cart icon tap sends the stepper quantity (or "1") as an add or update. When
     * false, the icon adds or removes the item.
     */
    boolean isMatrixCartIconHasUpdateFunctionality=false;

    /**
     * Every settings key read here must be present, because settings.get(...) is dereferenced
     * straight away. productList is stored by reference, so items the caller adds later appear
     * after the caller notifies the adapter.
     */
    public MatrixAdapter(Activity activity, ArrayList<Products> matrixProducts, String imageType, String show_atc_matrix, MatrixItemClickListener matrixItemClickListener) {
        this.act = activity;
        this.productList = matrixProducts;
        this.imageType = imageType;
        this.show_atc_matrix = show_atc_matrix;
        if (show_atc_matrix == null) {
            this.show_atc_matrix = "";
        }
        // The global show_cart_btn_matrix setting overrides the constructor argument. If it is
        // "Yes", the cart icon is always shown, whatever the caller passed.
        if (SingletonClass.getinstance().settings.get("show_cart_btn_matrix").equalsIgnoreCase("Yes"))
            this.show_atc_matrix = "Yes";
        this.matrixItemClickListener = matrixItemClickListener;
        /*for getting height and width of the screen*/
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Without a window manager, height and width stay 0. Every size that ViewHolder derives
        // from them then starts at 0 before the fixed dp offsets are subtracted.
        if (this.act.getWindowManager() != null) {
            this.act.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            height = displayMetrics.heightPixels;
            width = displayMetrics.widthPixels;
        }
        //handling toggle button functionality...
        if (SingletonClass.getinstance().settings.get("matrix_add_to_cart_button").equalsIgnoreCase("yes") && SingletonClass.getinstance().settings.get("matrix_stepper_and_buttons").equalsIgnoreCase("no")) {
            // Toggle mode is on when the add-to-cart button is shown and the stepper is not. With
            // no stepper, no quantity can be typed, so the button only adds at the minimum
            // quantity or removes.
            isMatrixATCBtnHasToggleFunctionality = true;
        }

        // In inventory mode a hidden inventory stepper has the same effect as
        // matrix_stepper_and_buttons "no". So an add-to-cart button still toggles even if the
        // general stepper setting is "yes".
        if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master") && SingletonClass.getinstance().settings.get("show_qty_stepper_in_inventory").equalsIgnoreCase("no")) {
            if (SingletonClass.getinstance().settings.get("matrix_add_to_cart_button").equalsIgnoreCase("yes")) {
                isMatrixATCBtnHasToggleFunctionality = true;
            }
        }

        //handling cart icon functionality
        if(SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")){
            // In inventory mode the icon sends a quantity update only when the inventory stepper
            // is shown. For design master it always does.
            isMatrixCartIconHasUpdateFunctionality = SingletonClass.getinstance().settings.get("show_qty_stepper_in_inventory").equalsIgnoreCase("Yes");
        }else {
            isMatrixCartIconHasUpdateFunctionality = true;
        }
    }

    /**
     * One cell per list entry, story entries included.
     */
    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Story rows get type 10 and product rows get type 20. onCreateViewHolder and onBindViewHolder
     * branch on these codes and on the holder class.
     */
    @Override
    public int getItemViewType(int position) {
        if (productList.get(position).isCatStory) {
            return 10;
        } else {
            return 20;
        }
    }

    /**
     * getItemViewType only returns 10 or 20, so one of the two branches always inflates a layout
     * and builds a holder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = null;
        RecyclerView.ViewHolder matrixHolder = null;
        // Product cells use matrix_item. The ViewHolder gets the adapter's own list so its click
        // handlers look up the current item by bound position.
        if (viewType == 20) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.matrix_item, viewGroup, false);
            matrixHolder = new MatrixAdapter.ViewHolder(view, productList);
        } else if (viewType == 10) {
            /*for catalogue category story item*/
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.matrix_cat_steory, viewGroup, false);
            /*story item spans the full width of the grid*/
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The full-span flag only exists on StaggeredGridLayoutManager params. With any other
            // layout manager the story row keeps its normal span.
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams staggeredGridLayoutParams = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                staggeredGridLayoutParams.setFullSpan(true);
            }
            matrixHolder = new CatStoryViewHolder(view);
        }
        return matrixHolder;
    }

    /**
     * A recycled product cell may still show the previous item's state. So each visibility,
     * colour, text and alpha choice below sets both outcomes. The per-item layout size is also
     * recomputed for imageType "0" and "2".
     */
    @SuppressLint({"ResourceType", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // Only product holders enter this block. Story holders are handled at the end.
        if (viewHolder instanceof ViewHolder) {
            final ViewHolder matrixViewHolder = (ViewHolder) viewHolder;
            /*General setting of dynamic colors */
            matrixViewHolder.ll_container.setBackgroundColor(JfColors.get("body_background"));

            /*for setting the selected background for product in detail view if is from it*/
            matrixViewHolder.selectedOverlay.setVisibility(isSelected(position) ? View.VISIBLE : View.GONE);
            // Selected cells shrink to 90% and others go back to 100%, both after a 100 ms delay
            // over 200 ms. Running both directions keeps a recycled cell from staying shrunk.
            if (isSelected(position)) {
                matrixViewHolder.ll_container.animate().scaleX(0.9f).scaleY(0.9f).setStartDelay(100).setDuration(200).start();
            } else {
                matrixViewHolder.ll_container.animate().scaleX(1.0f).scaleY(1.0f).setStartDelay(100).setDuration(200).start();
            }

            /*for managing ui of the selected design for Catalogue flow*/
            if (SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED)
                if (SingletonClass.getinstance().myCatalogueSelectedProductIds == null || SingletonClass.getinstance().myCatalogueSelectedProductIds.size() <= 0) {
                } else {
                    // In catalogue edit mode, selected designs are checked and their image and
                    // labels are dimmed to 0.4 alpha. When the selection set is null or empty,
                    // this block leaves the checkbox and alpha as they were.
                    if (SingletonClass.getinstance().myCatalogueSelectedProductIds.contains(productList.get(position).designMasterId)) {
                        matrixViewHolder.cb_catalogue_select.setChecked(true);
                        matrixViewHolder.rv_product_img_container.setAlpha((float) 0.4);
                        matrixViewHolder.llLabels.setAlpha((float) 0.4);
                    } else {
                        matrixViewHolder.cb_catalogue_select.setChecked(false);
                        matrixViewHolder.rv_product_img_container.setAlpha(1);
                        matrixViewHolder.llLabels.setAlpha(1);
                    }
                }
            /*=======================================================================*/
            final Products products = productList.get(position);
            // The product body below only runs for a non-null entry. The imageType sizing after it
            // reads products fields as well.
            if (products != null) {

                //use the updated image if one was uploaded for this product
                if (SingletonClass.getinstance().settings.get("allow_image_upload_from_app_im").equalsIgnoreCase("Yes") || SingletonClass.getinstance().settings.get("allow_image_upload_from_app_dm").equalsIgnoreCase("Yes")) {
                    // Only user types "1", "14" and "15" pick up uploaded replacement images.
                    // Others keep the paths the product came with.
                    if (SingletonClass.getinstance().userType.equalsIgnoreCase("1") || SingletonClass.getinstance().userType.equalsIgnoreCase("14") || SingletonClass.getinstance().userType.equalsIgnoreCase("15")) {
                        // A match overwrites image_path and designFiles on the model itself, so
                        // later binds and other screens see the new image. The whole shared
                        // updatedImageProductList is cleared as soon as one match is applied.
                        ImageUpdate imageUpdate = Common.init().isProductHasUpdatedImage(products.designMasterId);
                        if (imageUpdate != null) {
                            products.image_path = imageUpdate.getPath_large();
                            products.designFiles = imageUpdate.getImage_name();
                            SingletonClass.getinstance().updatedImageProductList.clear();
                        }
                    }
                }
                /*===============================================================================*/

                if (products.designFiles != null && !products.designFiles.equalsIgnoreCase("")) {
                    final String path;
                    // With app_matrix_image_size "zoom" the zoom folder is used, otherwise the
                    // large folder. Either way, the URL is the folder followed by designFiles.
                    if (SingletonClass.getinstance().settings.get("app_matrix_image_size").equalsIgnoreCase("zoom")) {
                        path = SingletonClass.getinstance().IMG_ZOOM_FOLDER;
                    } else {
                        path = SingletonClass.getinstance().IMG_LARGE_FOLDER;
                    }
                    final String path1;
                    /*for updated image*/
                    if (SingletonClass.getinstance().settings.get("allow_image_upload_from_app_im").equalsIgnoreCase("Yes") || SingletonClass.getinstance().settings.get("allow_image_upload_from_app_dm").equalsIgnoreCase("Yes")) {
                        // When image upload is allowed, the folder chosen above is ignored. The
                        // prefix becomes the cdn setting plus the product's image_path, and
                        // designFiles is appended in the load call.
                        path1 = SingletonClass.getinstance().settings.get("cdn") + products.image_path;
                    } else {
                        path1 = path;
                    }
                    Logger.d("path", path1);
                    // Glide loads a bitmap at its original size with no transform or animation.
                    // default_img shows while loading and on error, and the load goes into the
                    // cell's product image.
                    GlideApp.with(act).asBitmap().load(path1 + products.designFiles).apply(new RequestOptions().placeholder(R.drawable.default_img).dontAnimate().dontTransform().error(R.drawable.default_img).override(Target.SIZE_ORIGINAL)).dontTransform().into(matrixViewHolder.prod_img);
                }
              /*setting data for badge on product image in Matrix view(In Wishlist and In Cart)*/
                Logger.d("global list", "************************************************************************************");
                // Debug dump of the four global id lists that drive the cart and wishlist badges
                // below.
                Logger.d("global list cdm", "" + SingletonClass.getinstance().in_cart_id_list_design.toString());
                Logger.d("global list cin", "" + SingletonClass.getinstance().in_cart_id_list_inventory.toString());

                Logger.d("global list wdm", "" + SingletonClass.getinstance().in_wishList_id_list_design.toString());
                Logger.d("global list cin", "" + SingletonClass.getinstance().in_wishList_id_list_inventory.toString());
                Logger.d("global list", "************************************************************************************");

                // The id lists are chosen by this product's designType, not by the screen's
                // whichMaster. An inventory item is checked against the inventory cart and
                // wishlist lists, and anything else against the design lists.
                ArrayList<String> cartPIDs = SingletonClass.getinstance().in_cart_id_list_design;
                ArrayList<String> wlPIDs = SingletonClass.getinstance().in_wishList_id_list_design;
                if (products.designType.equalsIgnoreCase("inventory_master")) {
                    cartPIDs = SingletonClass.getinstance().in_cart_id_list_inventory;
                    wlPIDs = SingletonClass.getinstance().in_wishList_id_list_inventory;
                }

                // The four branches cover the four combinations of shortlist and cart icon
                // positions. The first three edit the params already on the views in place, adding
                // and removing alignment rules. Any other pair of values changes nothing here.
                if (SingletonClass.getinstance().settings.get("matrix_shortlist_button_position").equalsIgnoreCase("topleft") && SingletonClass.getinstance().settings.get("matrix_cart_button_position").equalsIgnoreCase("topleft")) {
                    RelativeLayout.LayoutParams cartLayoutParams = (RelativeLayout.LayoutParams) matrixViewHolder.ivInCart.getLayoutParams();
                    cartLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                    cartLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    matrixViewHolder.ivInCart.setLayoutParams(cartLayoutParams);
                    RelativeLayout.LayoutParams wlLayoutParams = (RelativeLayout.LayoutParams) matrixViewHolder.ivInWishList.getLayoutParams();
                    wlLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                    wlLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.ivInCart);
                    matrixViewHolder.ivInWishList.setLayoutParams(wlLayoutParams);
                } else if (SingletonClass.getinstance().settings.get("matrix_shortlist_button_position").equalsIgnoreCase("topright") && SingletonClass.getinstance().settings.get("matrix_cart_button_position").equalsIgnoreCase("topleft")) {
                    RelativeLayout.LayoutParams layoutParamsWL = (RelativeLayout.LayoutParams) matrixViewHolder.ivInWishList.getLayoutParams();
                    layoutParamsWL.removeRule(RelativeLayout.ALIGN_PARENT_END);
                    layoutParamsWL.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    matrixViewHolder.ivInWishList.setLayoutParams(layoutParamsWL);
                    RelativeLayout.LayoutParams layoutParamsCart = (RelativeLayout.LayoutParams) matrixViewHolder.ivInCart.getLayoutParams();
                    layoutParamsCart.removeRule(RelativeLayout.ALIGN_PARENT_END);
                    layoutParamsCart.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    matrixViewHolder.ivInCart.setLayoutParams(layoutParamsCart);
                } else if (SingletonClass.getinstance().settings.get("matrix_shortlist_button_position").equalsIgnoreCase("topleft") && SingletonClass.getinstance().settings.get("matrix_cart_button_position").equalsIgnoreCase("topright")) {
                    RelativeLayout.LayoutParams layoutParamsWL = (RelativeLayout.LayoutParams) matrixViewHolder.ivInWishList.getLayoutParams();
                    layoutParamsWL.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParamsWL.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    matrixViewHolder.ivInWishList.setLayoutParams(layoutParamsWL);
                    RelativeLayout.LayoutParams layoutParamsCart = (RelativeLayout.LayoutParams) matrixViewHolder.ivInCart.getLayoutParams();
                    layoutParamsCart.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    layoutParamsCart.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    matrixViewHolder.ivInCart.setLayoutParams(layoutParamsCart);
                } else if (SingletonClass.getinstance().settings.get("matrix_shortlist_button_position").equalsIgnoreCase("topright") && SingletonClass.getinstance().settings.get("matrix_cart_button_position").equalsIgnoreCase("topright")) {
                    // When both icons are at the top right, fresh 30dp params are built, so no
                    // rule left by an earlier bind survives. The cart icon sits against the end
                    // edge with 6dp top and end margins.
                    RelativeLayout.LayoutParams cartLayoutParams = new RelativeLayout.LayoutParams(Common.init().getPixelsInDP(act, 30), Common.init().getPixelsInDP(act, 30));
                    cartLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                    cartLayoutParams.setMargins(0, Common.init().getPixelsInDP(act, 6), Common.init().getPixelsInDP(act, 6), 0);
                    matrixViewHolder.ivInCart.setLayoutParams(cartLayoutParams);
                    RelativeLayout.LayoutParams wlCartLayoutParams = new RelativeLayout.LayoutParams(Common.init().getPixelsInDP(act, 30), Common.init().getPixelsInDP(act, 30));
                    // The wishlist icon takes the end slot itself when the cart icon is not forced
                    // on and the item is not in the cart. Otherwise it sits just before the cart
                    // icon so the two don't overlap.
                    if (!cartPIDs.contains(products.designMasterId) && !show_atc_matrix.equalsIgnoreCase("Yes")) {
                        wlCartLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                    } else {
                        wlCartLayoutParams.addRule(RelativeLayout.START_OF, R.id.ivInCart);
                    }
                    wlCartLayoutParams.setMargins(0, Common.init().getPixelsInDP(act, 6), Common.init().getPixelsInDP(act, 6), 0);
                    matrixViewHolder.ivInWishList.setLayoutParams(wlCartLayoutParams);
                }

                // Edit mode swaps both badges for the selection checkbox. Outside edit mode, the
                // checkbox visibility is not changed here.
                if (SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
                    matrixViewHolder.ivInCart.setVisibility(View.GONE);
                    matrixViewHolder.ivInWishList.setVisibility(View.GONE);
                    matrixViewHolder.cb_catalogue_select.setVisibility(View.VISIBLE);
                } else {
                    // Cart icon visibility. It is always shown when show_atc_matrix is "Yes". An
                    // item in the cart shows it only if matrix_cart_indicator is "Yes". Otherwise
                    // it is hidden.
                    if (show_atc_matrix.equalsIgnoreCase("Yes")) {
                        matrixViewHolder.ivInCart.setVisibility(View.VISIBLE);
                    } else if (cartPIDs.contains(products.designMasterId)) {
                        if (SingletonClass.getinstance().settings.get("matrix_cart_indicator").equalsIgnoreCase("Yes"))
                            matrixViewHolder.ivInCart.setVisibility(View.VISIBLE);
                        else matrixViewHolder.ivInCart.setVisibility(View.GONE);
                    } else {
                        matrixViewHolder.ivInCart.setVisibility(View.GONE);
                    }

                    // With shortlists disabled the icon is always hidden. Otherwise an item in the
                    // wishlist always shows a highlighted icon, and other items show a grey one
                    // only if show_wishlist_btn_matrix is "Yes".
                    if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no")) {
                        matrixViewHolder.ivInWishList.setVisibility(View.GONE);
                    } else {
                        Logger.d("ivInWishList", "************************************************************************************=+=+=+=+");
                        if (wlPIDs.contains(products.designMasterId)) {
                            // The badge drawable is rebuilt on every bind, in the highlight colour
                            // for listed items and dark grey for others, so a recycled icon never
                            // keeps another item's colour.
                            matrixViewHolder.ivInWishList.setImageDrawable(Common.init().createCartWishListBadge(act, R.drawable.ic_in_wishlist2, JfColors.get("icon_highlight_color")));
                            matrixViewHolder.ivInWishList.setVisibility(View.VISIBLE);
                        } else {
                            /*set badge color in case when ivInWishList in the gone state.*/
                            matrixViewHolder.ivInWishList.setImageDrawable(Common.init().createCartWishListBadge(act, R.drawable.ic_in_wishlist2, act.getResources().getColor(R.color.dk_grey)));
                            if (SingletonClass.getinstance().settings.get("show_wishlist_btn_matrix").equalsIgnoreCase("Yes")) {
                                matrixViewHolder.ivInWishList.setVisibility(View.VISIBLE);
                                Logger.d("ivInWishList", "************************************************************************************=============");
                            } else {
                                matrixViewHolder.ivInWishList.setVisibility(View.GONE);
                            }
                        }
                    }


                    // Items in the cart get a highlighted cart badge. If the button is shown, its
                    // label is "REMOVE" in toggle mode and "UPDATE CART" with the update colours
                    // otherwise.
                    if (cartPIDs.contains(products.designMasterId)) {
                        matrixViewHolder.ivInCart.setImageDrawable(Common.init().createCartWishListBadge(act, R.drawable.ic_in_cart2, JfColors.get("icon_highlight_color")));

                        if (SingletonClass.getinstance().settings.get("matrix_add_to_cart_button").equalsIgnoreCase("yes")) {

                            // The label follows the same toggle flag the button's click handler
                            // uses, so the text matches what a tap will do.
                            if (isMatrixATCBtnHasToggleFunctionality) {
                                matrixViewHolder.btnAddToCart.setText("REMOVE");
                                matrixViewHolder.btnAddToCart.getBackground().setColorFilter(JfColors.get("button_background_color"), PorterDuff.Mode.SRC_IN);
                                matrixViewHolder.btnAddToCart.setTextColor(JfColors.get("button_foreground_color"));
                            } else {
                                matrixViewHolder.btnAddToCart.setText("UPDATE CART");
                                matrixViewHolder.btnAddToCart.getBackground().setColorFilter(JfColors.get("update_btn_bg_color"), PorterDuff.Mode.SRC_IN);
                                matrixViewHolder.btnAddToCart.setTextColor(JfColors.get("update_btn_fg_color"));
                            }
                        }
                    } else {
                        matrixViewHolder.ivInCart.setImageDrawable(Common.init().createCartWishListBadge(act, R.drawable.ic_in_cart2, act.getResources().getColor(R.color.dk_grey)));

                        if (SingletonClass.getinstance().settings.get("matrix_add_to_cart_button").equalsIgnoreCase("yes")) {
                            // The button text still belongs to whatever this recycled view last
                            // showed. If it is not already "Add to Cart" (any case), the quantity
                            // is reset to the minimum order quantity before the label changes.
                            // Example: a view last labelled "UPDATE CART" resets this item's
                            // product_current_quantity to its min_order_quantity.
                            if (!matrixViewHolder.btnAddToCart.getText().toString().equalsIgnoreCase("Add to Cart")) {
                                products.product_current_quantity = products.min_order_quantity;
                            }
                            matrixViewHolder.btnAddToCart.setText("ADD TO CART");
                            matrixViewHolder.btnAddToCart.getBackground().setColorFilter(JfColors.get("button_background_color"), PorterDuff.Mode.SRC_IN);
                            matrixViewHolder.btnAddToCart.setTextColor(JfColors.get("button_foreground_color"));
                        }
                    }
                }

                // The status badge is hidden in edit mode and whenever status is null or empty.
                // Otherwise it shows the status text in the product's own colours.
                if (SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
                    matrixViewHolder.tvStatus.setVisibility(View.GONE);
                } else if (SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")) {
                    // The inventory branch and the design branch below apply the same status
                    // styling.
                    if (products.status != null) {
                        if (products.status.isEmpty()) {
                            matrixViewHolder.tvStatus.setVisibility(View.GONE);
                        } else {
                            matrixViewHolder.tvStatus.setVisibility(View.VISIBLE);
                            matrixViewHolder.tvStatus.setText(products.status);
                            // The text and background colours come from the product's RGB strings
                            // through JfColors. The background is a tinted button_background
                            // drawable.
                            int txColor = JfColors.getColorFromRgbStr(products.foreground_color);
                            int bgColor = JfColors.getColorFromRgbStr(products.background_color);
                            matrixViewHolder.tvStatus.setTextColor(txColor);
                            matrixViewHolder.tvStatus.setBackgroundResource(R.drawable.button_background);
                            matrixViewHolder.tvStatus.getBackground().setColorFilter(bgColor, PorterDuff.Mode.SRC_IN);
                            // The padding is in raw pixels, not dp, so the badge's inner spacing
                            // varies with screen density. The text size is 12sp.
                            matrixViewHolder.tvStatus.setPadding(15, 10, 15, 10);
                            matrixViewHolder.tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        }
                    } else {
                        matrixViewHolder.tvStatus.setVisibility(View.GONE);
                    }
                } else {
                    if (products.status != null) {
                        if (products.status.isEmpty()) {
                            matrixViewHolder.tvStatus.setVisibility(View.GONE);
                        } else {
                            matrixViewHolder.tvStatus.setVisibility(View.VISIBLE);
                            matrixViewHolder.tvStatus.setText(products.status);
                            int txColor = JfColors.getColorFromRgbStr(products.foreground_color);
                            int bgColor = JfColors.getColorFromRgbStr(products.background_color);
                            matrixViewHolder.tvStatus.setTextColor(txColor);
                            matrixViewHolder.tvStatus.setBackgroundResource(R.drawable.button_background);
                            matrixViewHolder.tvStatus.getBackground().setColorFilter(bgColor, PorterDuff.Mode.SRC_IN);
                            matrixViewHolder.tvStatus.setPadding(15, 10, 15, 10);
                            matrixViewHolder.tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        }
                    } else {
                        matrixViewHolder.tvStatus.setVisibility(View.GONE);
                    }
                }

                /*====================== dot on product image====================*/
                if (SingletonClass.getinstance().show_wastage.equalsIgnoreCase("1")) {
                    // The dot stays hidden whatever show_wastage holds.
                    matrixViewHolder.ivDot.setVisibility(View.GONE);
                } else {
                    matrixViewHolder.ivDot.setVisibility(View.GONE);
                }

                /*adding the labels with values in linear layout to show Labels*/
                matrixViewHolder.llLabels.removeAllViews();
                /*adding the center label*/
                if (SingletonClass.getinstance().settings.get("show_center_label_matrix").equalsIgnoreCase("Yes")) {
                    // The centre label shows the product name, mfg_code or search_item_code,
                    // chosen by center_label_matrix_value. It goes first in llLabels, above the
                    // value rows, and any other value adds no centre label.
                    if (SingletonClass.getinstance().settings.get("center_label_matrix_value").equalsIgnoreCase("product_name")) {
                        TextView textView = new TextView(act);
                        LinearLayout.LayoutParams tpLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        textView.setLayoutParams(tpLp);
                        textView.setText(products.Product_name);
                        textView.setTextColor(JfColors.get("matrix_value_color"));
                        TextViewCompat.setTextAppearance(textView, R.style.matrix_label);
                        textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                        textView.setMaxLines(2);
                        textView.setMinLines(2);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        // Text size depends on the screen size class: 16sp on xlarge, 14sp on
                        // large and 13sp on anything smaller. TextView.setTextSize(float) takes
                        // sp.
                        if ((act.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                            textView.setTextSize(16);
                        } else if ((act.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                            textView.setTextSize(14);
                        } else {
                            textView.setTextSize(13);
                        }
                        matrixViewHolder.llLabels.addView(textView);
                    } else if (SingletonClass.getinstance().settings.get("center_label_matrix_value").equalsIgnoreCase("mfg_code")) {
                        if (products.mfg_code != null) {
                            TextView tvMfgCode = new TextView(act);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            tvMfgCode.setLayoutParams(layoutParams);
                            tvMfgCode.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                            tvMfgCode.setText(products.mfg_code);
                            tvMfgCode.setPadding(Common.init().getPixelsInDP(act, 8), 0, Common.init().getPixelsInDP(act, 8), 0);
                            tvMfgCode.setTextColor(JfColors.get("matrix_label_color"));
                            tvMfgCode.setMinLines(2);
                            tvMfgCode.setMaxLines(2);
                            TextViewCompat.setTextAppearance(tvMfgCode, R.style.matrix_label);
                            tvMfgCode.setEllipsize(TextUtils.TruncateAt.END);
                            // Max height is in raw pixels: 80 on large and xlarge screens and 120
                            // on smaller ones. It works together with the two-line minimum and
                            // maximum, and ellipsis at the end.
                            if ((act.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                                tvMfgCode.setTextSize(16);
                                tvMfgCode.setMaxHeight(80);
                            } else if ((act.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                                tvMfgCode.setTextSize(14);
                                tvMfgCode.setMaxHeight(80);
                            } else {
                                tvMfgCode.setTextSize(13);
                                tvMfgCode.setMaxHeight(120);
                            }
                            matrixViewHolder.llLabels.addView(tvMfgCode);
                        }
                    } else if (SingletonClass.getinstance().settings.get("center_label_matrix_value").equalsIgnoreCase("search_item_code")) {
                        // Shown only when the code is non-null. Unlike the other centre labels it
                        // is centred both ways and sets no line limits.
                        if (products.search_item_code != null) {
                            TextView textSic = new TextView(act);
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            textSic.setLayoutParams(layoutParams);
                            textSic.setGravity(Gravity.CENTER);
                            textSic.setText(products.search_item_code);
                            textSic.setTextColor(JfColors.get("matrix_label_color"));
                            TextViewCompat.setTextAppearance(textSic, R.style.matrix_label);
                            textSic.setEllipsize(TextUtils.TruncateAt.END);
                            if ((act.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                                textSic.setTextSize(16);
                                textSic.setMaxHeight(80);
                            } else if ((act.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                                textSic.setTextSize(14);
                                textSic.setMaxHeight(80);
                            } else {
                                textSic.setTextSize(13);
                                textSic.setMaxHeight(120);
                            }
                            matrixViewHolder.llLabels.addView(textSic);
                        }
                    }
                }

                // linearLayout points to the current two-cell row, and lineRow stacks those rows
                // vertically. llLabels was cleared above, so rebinding never piles up rows.
                LinearLayout linearLayout = null;
                LinearLayout lineRow = new LinearLayout(act);
                lineRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                lineRow.setPadding(Common.init().getPixelsInDP(act, 12), 0, Common.init().getPixelsInDP(act, 12), 0);
                lineRow.setOrientation(LinearLayout.VERTICAL);

                // two values per row
                for (int i = 0; i < products.labels.size(); i++) {
                    // A new horizontal row starts at every even index. Example: 5 labels give rows
                    // at i = 0, 2 and 4, and the last row holds one cell. values must have at
                    // least as many entries as labels, because values.get(i) is read for each
                    // label index.
                    if (i % 2 == 0) {
                        linearLayout = new LinearLayout(act);
                        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                        lineRow.addView(linearLayout);
                    }
                    TextView textView = new TextView(act);
                    // Zero width with weight 1 makes the two cells share the row equally. The even
                    // cell is aligned to the start and the odd one to the end.
                    LinearLayout.LayoutParams tpLp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                    textView.setLayoutParams(tpLp);
                    if (i % 2 == 0) {
                        textView.setGravity(Gravity.START);
                    } else {
                        textView.setGravity(Gravity.END);
                    }
                    TextViewCompat.setTextAppearance(textView, R.style.matrix_value);
                    // A missing or empty value shows "-". Otherwise the index fields, which hold
                    // label positions as strings, are checked in a fixed order, and the first one
                    // equal to i picks the format. A non-numeric index string makes
                    // Integer.parseInt throw.
                    if (products.values.get(i) == null || products.values.get(i).equals("")) {
                        textView.setText("-");
                    } else if ((products.indexGrossWt != null && !products.indexGrossWt.isEmpty()) && i == Integer.parseInt(products.indexGrossWt)) {
                        // Weights are rounded to the number of decimals set for gross weight here,
                        // and for net weight in the next branch, through NumberFormatter.
                        textView.setText(NumberFormatter.decimalFormat(products.values.get(i), SingletonClass.getinstance().settings.get("gwt_decimal_count")));
                    } else if ((products.indexNetWt != null && !products.indexNetWt.isEmpty()) && i == Integer.parseInt(products.indexNetWt)) {
                        textView.setText(NumberFormatter.decimalFormat(products.values.get(i), SingletonClass.getinstance().settings.get("nwt_decimal_count")));
                    } else if ((products.indexKaratRate != null && !products.indexKaratRate.isEmpty()) && i == Integer.parseInt(products.indexKaratRate)) {
                        // Karat rate, labour charges, gold charges and total cost are all passed
                        // through the money formatter. Karat, size and unmatched positions show
                        // the raw value.
                        textView.setText(NumberFormatter.convertAndFormatMoney(products.values.get(i)));
                    } else if ((products.indexKarat != null && !products.indexKarat.isEmpty()) && i == Integer.parseInt(products.indexKarat)) {
                        textView.setText(products.values.get(i));
                    } else if ((products.indexSize != null && !products.indexSize.isEmpty()) && i == Integer.parseInt(products.indexSize)) {
                        textView.setText(products.values.get(i));
                    } else if ((products.indexLabourCharges != null && !products.indexLabourCharges.isEmpty()) && i == Integer.parseInt(products.indexLabourCharges)) {
                        textView.setText(NumberFormatter.convertAndFormatMoney(products.values.get(i)));
                    } else if ((products.indexGoldCharges != null && !products.indexGoldCharges.isEmpty()) && i == Integer.parseInt(products.indexGoldCharges)) {
                        textView.setText(NumberFormatter.convertAndFormatMoney(products.values.get(i)));
                    } else if ((products.indexTotalCost != null && !products.indexTotalCost.isEmpty()) && i == Integer.parseInt(products.indexTotalCost)) {
                        textView.setText(NumberFormatter.convertAndFormatMoney(products.values.get(i)));
                    } else {
                        textView.setText(products.values.get(i));
                    }
                    // Ids 1000 + i are unique only within one cell. Each cell reuses the same
                    // range.
                    textView.setId(i + 1000);
                    textView.setTextColor(JfColors.get("matrix_value_color"));
                    textView.setMaxLines(1);
                    textView.setMaxEms(10);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    if ((act.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                        textView.setTextSize(16);
                    } else if ((act.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                        textView.setTextSize(14);
                    } else {
                        textView.setTextSize(13);
                    }

                    // The first four positions get fixed decorations. For example, for i=0 "18K"
                    // with label "Purity" becomes "18K Purity", i=1 "5.2" becomes "5.2 gms", for
                    // i=2 the label goes first, and i=3 "1,000" becomes "Rs: 1,000". The "-"
                    // placeholder is decorated too, so a missing weight shows "- gms".
                    String value = textView.getText().toString();
                    if (i == 0) {
                        value = value + " " + products.labels.get(i);
                    } else if (i == 1) {
                        value = value + " gms";
                    } else if (i == 2) {
                        value = products.labels.get(i) + " " + value;
                    } else if (i == 3) {
                        value = "Rs: " + value;
                    }
                    textView.setText(value);
                    // i=0 always creates a row first, so linearLayout is set for every label.
                    if (linearLayout != null) linearLayout.addView(textView);
                }
                // The row container is added even when there are no labels, leaving an empty block
                // under the centre label.
                matrixViewHolder.llLabels.addView(lineRow);
                // Landscape cells get 3dp side and 10dp vertical padding. In portrait the padding
                // is not changed here.
                if (Common.init().isLandScapeMode(act))
                    matrixViewHolder.llLabels.setPadding(Common.init().getPixelsInDP(act, 3), Common.init().getPixelsInDP(act, 10), Common.init().getPixelsInDP(act, 3), Common.init().getPixelsInDP(act, 10));

                // Edit mode hides the stepper and the add-to-cart button so taps only toggle the
                // catalogue selection.
                if (SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
                    if (matrixViewHolder.img_dec.getVisibility() == View.VISIBLE || matrixViewHolder.img_inc.getVisibility() == View.VISIBLE) {
                        matrixViewHolder.img_inc.setVisibility(View.GONE);
                        matrixViewHolder.img_dec.setVisibility(View.GONE);
                    }
                    matrixViewHolder.quantity_stepper.setVisibility(View.GONE);
                    matrixViewHolder.btnAddToCart.setVisibility(View.GONE);
                } else if (SingletonClass.getinstance().settings.get("matrix_stepper_and_buttons").equalsIgnoreCase("yes") || SingletonClass.getinstance().settings.get("matrix_add_to_cart_button").equalsIgnoreCase("yes")) {
                    // In multi-select mode the controls are dimmed to 0.7, but only the button is
                    // disabled. Both cases set alpha and enabled state, so recycled cells are
                    // restored when the mode changes.
                    if (SingletonClass.getinstance().multiSelectMode.equalsIgnoreCase("multi_select")) {
                        if (SingletonClass.getinstance().settings.get("matrix_stepper_and_buttons").equalsIgnoreCase("yes")) {
                            matrixViewHolder.quantity_stepper.setAlpha((float) 0.7);
                            matrixViewHolder.img_inc.setAlpha((float) 0.7);
                            matrixViewHolder.img_dec.setAlpha((float) 0.7);
                        }
                        if (SingletonClass.getinstance().settings.get("matrix_add_to_cart_button").equalsIgnoreCase("yes")) {
                            matrixViewHolder.btnAddToCart.setEnabled(false);
                            matrixViewHolder.btnAddToCart.setAlpha((float) 0.7);
                        }
                    } else {
                        if (SingletonClass.getinstance().settings.get("matrix_stepper_and_buttons").equalsIgnoreCase("yes")) {
                            matrixViewHolder.quantity_stepper.setAlpha(1);
                            matrixViewHolder.img_inc.setAlpha(1);
                            matrixViewHolder.img_dec.setAlpha(1);
                        }
                        if (SingletonClass.getinstance().settings.get("matrix_add_to_cart_button").equalsIgnoreCase("yes")) {
                            matrixViewHolder.btnAddToCart.setEnabled(true);
                            matrixViewHolder.btnAddToCart.setAlpha(1);
                        }
                    }

                    // The quantity field and stepper are made interactive again on every bind,
                    // because the edit-mode branch may have changed this recycled view.
                    if (SingletonClass.getinstance().settings.get("matrix_stepper_and_buttons").equalsIgnoreCase("yes")) {
                        matrixViewHolder.etQuantity.setEnabled(true);
                        matrixViewHolder.etQuantity.setFocusable(true);
                        matrixViewHolder.etQuantity.setClickable(true);
                        matrixViewHolder.quantity_stepper.setClickable(true);
                        matrixViewHolder.quantity_stepper.setFocusable(true);

                        // min_order_quantity must parse as an int, or this throws. The filter gets
                        // the minimum and whether the item is already in the cart.
                        int min_qty = Integer.parseInt(products.min_order_quantity);
                        ProductQtyInputFilter inputFilter = new ProductQtyInputFilter(min_qty);
                        inputFilter.updateInCartStatus(cartPIDs.contains(products.designMasterId));
                        // The filter goes on before setText, because InputFilters also apply to
                        // setText. The restored quantity is then checked with this item's rules.
                        // The setText also fires the constructor's TextWatcher, which writes the
                        // value back to the model.
                        matrixViewHolder.etQuantity.setFilters(new InputFilter[]{inputFilter});
                        matrixViewHolder.etQuantity.setText(products.product_current_quantity);
                    }
                }
            }

            // Only "0" and "2" are resized per item, because their image height depends on the
            // product's image_height_type. Other codes keep the size set once in the ViewHolder
            // constructor.
            switch (imageType) {
                case "0":
                    // "horizontal" images get a short container whose height is a fraction of the
                    // grid width, so wide pieces are not letterboxed in a tall box.
                    if (products.image_height_type.equalsIgnoreCase("horizontal")) {
                        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        if (Common.init().isLandScapeMode(act)) {
                            // In landscape the height is 1/16 of the grid width, and in portrait
                            // 1/8 (next branch). Example: width 1068 px in portrait gives 133 px,
                            // minus 12dp in card style.
                            int imageWidth = (matrixViewHolder.recyclerViewWidth) / 16;
                            if (SingletonClass.getinstance().settings.get("matrix_display_style").equalsIgnoreCase("card")) {
                                imageWidth = imageWidth - Common.init().getPixelsInDP(act, 12);
                            }
                            LinearLayout.LayoutParams lp_img2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imageWidth);
                            lp_img2.setMargins(0, 0, 0, 0);
                            matrixViewHolder.rv_product_img_container.setLayoutParams(lp_img2);

                        } else {
                            int imageWidth = (matrixViewHolder.recyclerViewWidth) / 8;
                            if (SingletonClass.getinstance().settings.get("matrix_display_style").equalsIgnoreCase("card")) {
                                imageWidth = imageWidth - Common.init().getPixelsInDP(act, 12);
                            }
                            LinearLayout.LayoutParams lp_img2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imageWidth);
                            lp_img2.setMargins(0, 0, 0, 0);
                            matrixViewHolder.rv_product_img_container.setLayoutParams(lp_img2);

                        }
                        matrixViewHolder.cv_matrix_item.setLayoutParams(layoutParams1);

                    } else {
                        if (Common.init().isLandScapeMode(act)) {
                            FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            // Integer division runs before the 0.65 factor. Example:
                            // recyclerViewHeight 1457 gives 728, and 728 × 0.65 = 473.2, truncated
                            // to 473 px.
                            LinearLayout.LayoutParams lp_img2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ((matrixViewHolder.recyclerViewHeight / 2) * 0.65));
                            lp_img2.setMargins(0, 0, 0, Common.init().getPixelsInDP(act, 8));
                            matrixViewHolder.rv_product_img_container.setLayoutParams(lp_img2);
                            matrixViewHolder.cv_matrix_item.setLayoutParams(layoutParams1);
                        } else {
                            FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            LinearLayout.LayoutParams lp_img2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ((matrixViewHolder.recyclerViewHeight / 2) * 0.65));
                            lp_img2.setMargins(0, 0, 0, Common.init().getPixelsInDP(act, 8));
                            matrixViewHolder.rv_product_img_container.setLayoutParams(lp_img2);
                            matrixViewHolder.cv_matrix_item.setLayoutParams(layoutParams1);
                        }
                    }
                    break;

                case "2":
                    // Horizontal images in portrait get a container as tall as a quarter of the
                    // grid width.
                    if (products.image_height_type.equalsIgnoreCase("horizontal") && !Common.init().isLandScapeMode(act)) {
                        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        int imageWidth = (matrixViewHolder.recyclerViewWidth) / 4;
                        if (SingletonClass.getinstance().settings.get("matrix_display_style").equalsIgnoreCase("card")) {
                            imageWidth = imageWidth - Common.init().getPixelsInDP(act, 12);
                        }
                        LinearLayout.LayoutParams lp_img2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imageWidth);
                        lp_img2.setMargins(0, 0, 0, 0);
                        matrixViewHolder.rv_product_img_container.setLayoutParams(lp_img2);
                        matrixViewHolder.cv_matrix_item.setLayoutParams(layoutParams1);
                    } else {
                        // Landscape type "2" cards fill the parent's height. The image container
                        // keeps whatever params it last had.
                        if (Common.init().isLandScapeMode(act)) {
                            FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                            matrixViewHolder.cv_matrix_item.setLayoutParams(layoutParams1);
                        } else {
                            FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                            // Portrait type "2" gives a square image. The container height equals
                            // the grid width, less 12dp for card margins, plus an 8dp bottom gap.
                            int imageWidth = (matrixViewHolder.recyclerViewWidth);
                            if (SingletonClass.getinstance().settings.get("matrix_display_style").equalsIgnoreCase("card")) {
                                imageWidth = imageWidth - Common.init().getPixelsInDP(act, 12);
                            }
                            LinearLayout.LayoutParams lp_img2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imageWidth);
                            lp_img2.setMargins(0, 0, 0, Common.init().getPixelsInDP(act, 8));
                            matrixViewHolder.rv_product_img_container.setLayoutParams(lp_img2);
                            matrixViewHolder.cv_matrix_item.setLayoutParams(layoutParams1);
                        }
                    }

                    break;
                default:
                    break;
            }


            /*....................for matrix card..................*/
            if (imageType.equals("0") || imageType.equals("2")) {
                // The card params were just replaced above, so margins, corner radius and
                // elevation are applied again. Card style uses 4dp margins and radius with 3dp
                // elevation. The flat style uses 1dp margins and no radius or elevation.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) matrixViewHolder.cv_matrix_item.getLayoutParams();
                if (SingletonClass.getinstance().settings.get("matrix_display_style").equalsIgnoreCase("card")) {
                    int margin = Common.init().getPixelsInDP(act, 4);
                    int elevation = Common.init().getPixelsInDP(act, 3);
                    if (imageType.equals("3") || imageType.equals("4") || imageType.equals("5") || imageType.equals("9")) {
                        layoutParams.setMargins(margin, margin, margin + margin, margin);
                    } else {
                        layoutParams.setMargins(margin, margin, margin, margin);
                    }
                    matrixViewHolder.cv_matrix_item.setRadius(margin);
                    matrixViewHolder.cv_matrix_item.setElevation(elevation);
                } else {
                    int margin_dp = Common.init().getPixelsInDP(act, 1);
                    layoutParams.setMargins(margin_dp, margin_dp, margin_dp, margin_dp);
                    matrixViewHolder.cv_matrix_item.setRadius(0);
                    matrixViewHolder.cv_matrix_item.setElevation(0);
                }
                matrixViewHolder.cv_matrix_item.setLayoutParams(layoutParams);
            }
        }

        // Story rows only load catStoryPath through Glide, using default_img as placeholder and on
        // error. Their size was fixed when the holder was created.
        if (viewHolder instanceof CatStoryViewHolder) {
            CatStoryViewHolder catStoryViewHolder = (CatStoryViewHolder) viewHolder;
            Logger.d("story_img_path", productList.get(position).catStoryPath);
            GlideApp.with(act)
                    .load(productList.get(position).catStoryPath)
                    .error(R.drawable.default_img)
                    .placeholder(R.drawable.default_img)
                    .into(catStoryViewHolder.iv_story_image);

        }
    }

    /**
     * The id is the position itself, so an item's id changes when the list shifts.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The product is passed only as a change payload. Because the payload-taking onBindViewHolder
     * is not overridden, RecyclerView's default calls the two-argument version, so the cell is
     * fully rebound.
     */
    public void refill(Products products, int position) {
        notifyItemChanged(position, products);
    }

    /**
     * Inner class, so it reads the adapter's act, height, width, imageType, show_atc_matrix and
     * mode flags. Its constructor sets the size, colours and listeners once per holder. Each
     * listener looks up its product through getBindingAdapterPosition when it fires, because the
     * holder is reused across items.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ArrayList<Products> productList;
        private CardView cv_matrix_item;
        private ImageView prod_img;
        private ImageView ivDot;
        private ImageView iv_watermark;
        private ImageView ivInCart;
        private ImageView ivInWishList;
        private TextView tvStatus;
        private ImageView selectedOverlay;
        private LinearLayout llLabels;
        private Button btnAddToCart;
        private LinearLayout ll_container;
        private LinearLayout ll_detail_container;
        private LinearLayout quantity_stepper;
        private ImageView img_inc;
        private ImageView img_dec;
        RelativeLayout rv_product_img_container;
        private RelativeLayout rv_mainLayout;
        private CheckBox cb_catalogue_select;
        private TextView etQuantity;
        /**
         * Grid size estimates in pixels, taken from the screen size minus fixed dp allowances.
         * onBindViewHolder also uses them when it resizes types "0" and "2".
         */
        private int recyclerViewHeight;
        private int recyclerViewWidth;

        public ViewHolder(View view, ArrayList<Products> productList) {
            super(view);
            // A tap anywhere on the cell goes to this holder's onClick, which handles catalogue
            // edit, single select and multi select.
            view.setOnClickListener(this);
            this.productList = productList;
            rv_mainLayout = view.findViewById(R.id.rv_mainLayout);
            rv_product_img_container = view.findViewById(R.id.rv_product_img_container);
            ll_detail_container = view.findViewById(R.id.ll_detail_container);
            prod_img = view.findViewById(R.id.product_image);
            ivDot = view.findViewById(R.id.ivDot);
            iv_watermark = view.findViewById(R.id.iv_watermark);
            llLabels = view.findViewById(R.id.llLabels);
            cv_matrix_item = view.findViewById(R.id.cv_matrix_item);
            selectedOverlay = view.findViewById(R.id.selected_overlay);
            ivInCart = view.findViewById(R.id.ivInCart);
            ivInWishList = view.findViewById(R.id.ivInWishList);
            tvStatus = view.findViewById(R.id.tvStatus);
            btnAddToCart = view.findViewById(R.id.btnAddToCart);
            ll_container = view.findViewById(R.id.ll_container);
            quantity_stepper = view.findViewById(R.id.quantity_staper);

            cb_catalogue_select = view.findViewById(R.id.checkbox_mat);

            img_inc = view.findViewById(R.id.img_inc);
            img_dec = view.findViewById(R.id.img_dec);
            etQuantity = view.findViewById(R.id.etQuantity);

            //dynamic colors
            img_inc.setColorFilter(JfColors.get("stepper_fg_color"));
            // Stepper icons and their borders are tinted from theme colours once per holder. They
            // don't change per item.
            img_dec.setColorFilter(JfColors.get("stepper_fg_color"));

            etQuantity.setTextColor(JfColors.get("matrix_fsv_textfield_fg_color"));
            // The quantity field gets a drawn border: 2dp corner radius and a 1dp stroke, in the
            // theme's textfield colours.
            etQuantity.setBackground(Common.init().makeFullBorder(act, JfColors.get("matrix_fsv_textfield_border_color"), JfColors.get("matrix_fsv_textfield_bg_color"), Common.init().getPixelsInDP(act, 2), Common.init().getPixelsInDP(act, 1)));


            img_inc.getBackground().setColorFilter(JfColors.get("stepper_border_color"), PorterDuff.Mode.SRC_IN);
            img_dec.getBackground().setColorFilter(JfColors.get("stepper_border_color"), PorterDuff.Mode.SRC_IN);

            //place status badge as per settings
            if (SingletonClass.getinstance().settings.get("matrix_status_badge_position").equalsIgnoreCase("topcenter")) {
                // Badge position is set once per holder by changing the inflated layout's rules.
                // The default case aligns it left with no centring.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvStatus.getLayoutParams();
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                tvStatus.setLayoutParams(layoutParams);
            } else if (SingletonClass.getinstance().settings.get("matrix_status_badge_position").equalsIgnoreCase("bottomleft")) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvStatus.getLayoutParams();
                layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.setMargins(Common.init().getPixelsInDP(act, 6), 0, 0, 0);
                tvStatus.setLayoutParams(layoutParams);
            } else if (SingletonClass.getinstance().settings.get("matrix_status_badge_position").equalsIgnoreCase("bottomright")) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvStatus.getLayoutParams();
                layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.setMargins(Common.init().getPixelsInDP(act, 6), 0, 0, 0);
                tvStatus.setLayoutParams(layoutParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvStatus.getLayoutParams();
                layoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                tvStatus.setLayoutParams(layoutParams);
            }

            // In toggle mode the button owns cart changes, so the icon is disabled. In update mode
            // it is enabled. Otherwise it is enabled only when show_atc_matrix is "yes", and a
            // disabled view does not deliver clicks.
            if (isMatrixATCBtnHasToggleFunctionality) {
                ivInCart.setEnabled(false);
            } else if(isMatrixCartIconHasUpdateFunctionality){
                ivInCart.setEnabled(true);
            } else {
                ivInCart.setEnabled(show_atc_matrix.equalsIgnoreCase("yes"));
            }
            // The wishlist icon only takes taps when show_wishlist_btn_matrix is "Yes", though it
            // may still be shown as an indicator.
            ivInWishList.setEnabled(SingletonClass.getinstance().settings.get("show_wishlist_btn_matrix").equalsIgnoreCase("Yes"));

            // Cart icon tap. The login flag "0" sends the user to LoginActivity instead of
            // changing the cart.
            ivInCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("0")) {
                        Intent intent = new Intent(act, LoginActivity.class);
                        act.startActivity(intent);
                    } else {
                        // In update mode the quantity is "1" without a stepper, or the typed text
                        // with one. clearFocus comes first. An item already in the cart always
                        // sends, so the server can update it. An item not in the cart needs
                        // non-empty text other than "0": not in cart with "0" shows the toast.
                        if (isMatrixCartIconHasUpdateFunctionality) {
                            String quantity;
                            if (!SingletonClass.getinstance().settings.get("matrix_stepper_and_buttons").equalsIgnoreCase("yes")) {
                                quantity = "1";
                            } else {
                                etQuantity.clearFocus();
                                quantity = etQuantity.getText().toString();
                            }
                            ArrayList<String> cartPIDs = SingletonClass.getinstance().in_cart_id_list_design;
                            if (productList.get(getBindingAdapterPosition()).designType.equalsIgnoreCase("inventory_master")) {
                                cartPIDs = SingletonClass.getinstance().in_cart_id_list_inventory;
                            }
                            if (cartPIDs.contains(productList.get(getBindingAdapterPosition()).designMasterId) || (!quantity.isEmpty() && !quantity.equals("0"))) {
                                addAndUpdateToCart(btnAddToCart, getBindingAdapterPosition(), quantity);
                            }else{
                                JfToast.makeText(act,"Quantity should be grater then 0", Toast.LENGTH_LONG);
                            }
                        } else {
                            // Without update mode the icon toggles. An item not in the cart is
                            // added at its minimum quantity, and one already in the cart is
                            // removed.
                            ArrayList<String> cartPIDs = SingletonClass.getinstance().in_cart_id_list_design;
                            if (productList.get(getBindingAdapterPosition()).designType.equalsIgnoreCase("inventory_master")) {
                                cartPIDs = SingletonClass.getinstance().in_cart_id_list_inventory;
                            }
                            Products products = productList.get(getBindingAdapterPosition());
                            if (!cartPIDs.contains(products.designMasterId)) {
                                addToCart(products, getBindingAdapterPosition());
                            } else {
                                deleteToCart(products, getBindingAdapterPosition());
                            }
                        }
                    }
                }
            });
            // Wishlist icon tap: add if absent from the matching wishlist list, remove if present.
            ivInWishList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In multi-select mode, wishlist taps are ignored so they don't interfere with
                    // selection.
                    if (!SingletonClass.getinstance().multiSelectMode.equalsIgnoreCase("multi_select")) {
                        Products products = productList.get(getBindingAdapterPosition());
                        if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("0")) {
                            Intent intent = new Intent(act, LoginActivity.class);
                            act.startActivity(intent);
                        } else {
                            ArrayList<String> wlPIDs = SingletonClass.getinstance().in_wishList_id_list_design;
                            if (productList.get(getBindingAdapterPosition()).designType.equalsIgnoreCase("inventory_master")) {
                                wlPIDs = SingletonClass.getinstance().in_wishList_id_list_inventory;
                            }
                            if (!wlPIDs.contains(products.designMasterId)) {
                                addToShortList(products, getBindingAdapterPosition());
                            } else {
                                deleteToShortList(products, getBindingAdapterPosition());
                            }
                        }
                    }
                }
            });

            // The heights subtract fixed dp allowances for the surrounding screen, 133+55 dp in
            // landscape and 125+56 dp in portrait. Example: height 2000 px at density 3 in
            // portrait gives 2000 − 375 − 168 = 1457 px.
            if (Common.init().isLandScapeMode(act)) {
                recyclerViewHeight = height - Common.init().getPixelsInDP(act, 133) - Common.init().getPixelsInDP(act, 55);
            } else {
                recyclerViewHeight = height - Common.init().getPixelsInDP(act, 125) - Common.init().getPixelsInDP(act, 56);
            }

            // The width subtracts 8dp in landscape and 4dp in portrait. Example: 1080 px at
            // density 3 in portrait gives 1068 px.
            if (Common.init().isLandScapeMode(act)) {
                recyclerViewWidth = width - Common.init().getPixelsInDP(act, 8);
            } else {
                recyclerViewWidth = width - Common.init().getPixelsInDP(act, 4);
            }
            FrameLayout.LayoutParams layoutParams;
            // Sets the card width and image height once per holder. "3", "4", "5", "9" and
            // landscape default give fixed-width cards for a horizontal strip. "6" in landscape
            // and "8" put the image and details side by side. The rest stack the image above the
            // labels.
            switch (imageType) {
                case "0": {
                    layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout.LayoutParams lp_img2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ((recyclerViewHeight / 2) * 0.65));
                    lp_img2.setMargins(0, 0, 0, Common.init().getPixelsInDP(act, 8));
                    rv_product_img_container.setLayoutParams(lp_img2);
                    break;
                }
                case "2":
                    if (Common.init().isLandScapeMode(act)) {
                        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    } else {
                        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        int imageWidth = recyclerViewWidth;
                        if (SingletonClass.getinstance().settings.get("matrix_display_style").equalsIgnoreCase("card")) {
                            imageWidth = imageWidth - Common.init().getPixelsInDP(act, 12);
                        }

                        LinearLayout.LayoutParams lp_img2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imageWidth);
                        lp_img2.setMargins(0, 0, 0, Common.init().getPixelsInDP(act, 8));
                        rv_product_img_container.setLayoutParams(lp_img2);
                    }
                    break;
                case "1": {
                    layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    LinearLayout.LayoutParams lp_img = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ((recyclerViewHeight / 2) * 0.65));
                    lp_img.setMargins(0, 0, 0, Common.init().getPixelsInDP(act, 8));
                    rv_product_img_container.setLayoutParams(lp_img);
                    break;
                }
                // Type "3" cards are a quarter of the grid width in landscape and half in
                // portrait. Example: 1068 px in portrait gives 534 px cards. "4" uses a third in
                // landscape.
                case "3":
                    if (Common.init().isLandScapeMode(act)) {
                        layoutParams = new FrameLayout.LayoutParams(recyclerViewWidth / 4, FrameLayout.LayoutParams.MATCH_PARENT);
                    } else {
                        layoutParams = new FrameLayout.LayoutParams(recyclerViewWidth / 2, FrameLayout.LayoutParams.MATCH_PARENT);
                    }
                    break;
                case "4":
                    if (Common.init().isLandScapeMode(act)) {
                        layoutParams = new FrameLayout.LayoutParams(recyclerViewWidth / 3, FrameLayout.LayoutParams.MATCH_PARENT);
                    } else {
                        layoutParams = new FrameLayout.LayoutParams(recyclerViewWidth / 2, FrameLayout.LayoutParams.MATCH_PARENT);
                    }
                    break;
                // "5" is always half width, and "9" below uses the full grid width.
                case "5":
                    layoutParams = new FrameLayout.LayoutParams(recyclerViewWidth / 2, FrameLayout.LayoutParams.MATCH_PARENT);
                    break;
                case "9":
                    layoutParams = new FrameLayout.LayoutParams(recyclerViewWidth, FrameLayout.LayoutParams.MATCH_PARENT);
                    break;
                // In landscape the container turns horizontal. The details take 25% of the width
                // with 24dp side margins, and the image takes the rest by weight 1. In portrait
                // the image height is (recyclerViewHeight/2) × 0.75.
                case "6":
                    if (Common.init().isLandScapeMode(act)) {
                        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        ll_container.setOrientation(LinearLayout.HORIZONTAL);
                        LinearLayout.LayoutParams lp_detail = new LinearLayout.LayoutParams((int) (recyclerViewWidth * 0.25), LinearLayout.LayoutParams.WRAP_CONTENT);
                        lp_detail.leftMargin = Common.init().getPixelsInDP(act, 24);
                        lp_detail.rightMargin = Common.init().getPixelsInDP(act, 24);
                        ll_detail_container.setLayoutParams(lp_detail);
                        ll_detail_container.setGravity(Gravity.CENTER);

                        LinearLayout.LayoutParams lp_img = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                        lp_img.setMargins(0, 0, 0, Common.init().getPixelsInDP(act, 8));
                        rv_product_img_container.setLayoutParams(lp_img);
                    } else {
                        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        LinearLayout.LayoutParams lp_img = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ((recyclerViewHeight / 2) * 0.75));
                        lp_img.setMargins(0, 0, 0, Common.init().getPixelsInDP(act, 8));
                        rv_product_img_container.setLayoutParams(lp_img);
                    }
                    break;
                // Type "8" is always horizontal. The details get half the width, and the image
                // gets 35% of the width as height and the remaining width by weight.
                case "8": {
                    layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    ll_container.setOrientation(LinearLayout.HORIZONTAL);
                    LinearLayout.LayoutParams lp_detail = new LinearLayout.LayoutParams((int) (recyclerViewWidth * 0.5), LinearLayout.LayoutParams.MATCH_PARENT);
                    lp_detail.leftMargin = Common.init().getPixelsInDP(act, 24);
                    lp_detail.rightMargin = Common.init().getPixelsInDP(act, 24);
                    ll_detail_container.setLayoutParams(lp_detail);
                    ll_detail_container.setGravity(Gravity.CENTER_VERTICAL);

                    LinearLayout.LayoutParams lp_img = new LinearLayout.LayoutParams(0, (int) (recyclerViewWidth * 0.35), 1);
                    lp_img.setMargins(0, 0, 0, 0);
                    rv_product_img_container.setLayoutParams(lp_img);

                    // status badge and cart icon move from the image container to the main layout
                    rv_product_img_container.removeView(tvStatus);
                    // The status badge and cart icon are moved from the image container to the
                    // main layout. This happens once, because the constructor runs once per holder
                    // view.
                    rv_product_img_container.removeView(ivInCart);
                    rv_mainLayout.addView(tvStatus);
                    rv_mainLayout.addView(ivInCart);
                    break;
                }
                // Unknown codes, "1" among them, behave like type "3" in landscape. In portrait
                // they stack the image above the labels with the 0.65 height rule.
                default:
                    if (Common.init().isLandScapeMode(act)) {
                        layoutParams = new FrameLayout.LayoutParams(recyclerViewWidth / 4, FrameLayout.LayoutParams.MATCH_PARENT);
                    } else {
                        layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        LinearLayout.LayoutParams lp_img = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ((recyclerViewHeight / 2) * 0.65));
                        lp_img.setMargins(0, 0, 0, Common.init().getPixelsInDP(act, 8));
                        rv_product_img_container.setLayoutParams(lp_img);
                    }
                    break;
            }

            /*....................for matrix card..................*/
            if (SingletonClass.getinstance().settings.get("matrix_display_style").equalsIgnoreCase("card")) {
                // Fixed-width strip types "3", "4", "5" and "9" get double the right margin.
                // Example: 4dp left, top and bottom and 8dp right, so strip cards keep a gap
                // between them.
                int margin = Common.init().getPixelsInDP(act, 4);
                int elevation = Common.init().getPixelsInDP(act, 3);
                if (imageType.equals("3") || imageType.equals("4") || imageType.equals("5") || imageType.equals("9")) {
                    layoutParams.setMargins(margin, margin, margin + margin, margin);
                } else {
                    layoutParams.setMargins(margin, margin, margin, margin);
                }
                cv_matrix_item.setRadius(margin);
                cv_matrix_item.setElevation(elevation);
            } else {
                int margin_dp = Common.init().getPixelsInDP(act, 1);
                layoutParams.setMargins(margin_dp, margin_dp, margin_dp, margin_dp);
                cv_matrix_item.setRadius(0);
                cv_matrix_item.setElevation(0);
            }
            cv_matrix_item.setLayoutParams(layoutParams);

            // The stepper is wired only when steppers are on. In inventory mode,
            // show_qty_stepper_in_inventory must also not be "no". Otherwise the stepper stays as
            // inflated and gets no listeners.
            if (SingletonClass.getinstance().settings.get("matrix_stepper_and_buttons").equalsIgnoreCase("yes")
                    && (!SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")
                    || !SingletonClass.getinstance().settings.get("show_qty_stepper_in_inventory").equalsIgnoreCase("no"))) {
                quantity_stepper.setVisibility(View.VISIBLE);
                img_dec.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Decrement starts from the minimum order quantity. If the field parses,
                        // it uses the typed value minus one instead. Example: "3" becomes "2", and
                        // empty or non-numeric text becomes the minimum.
                        int quantity = Integer.parseInt(productList.get(getBindingAdapterPosition()).min_order_quantity);
                        try {
                            quantity = Integer.parseInt(etQuantity.getText().toString()) - 1;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        etQuantity.setText(quantity + "");
                    }
                });
                // Increment uses the same rule with +1. Example: "3" becomes "4", and unparseable
                // text falls back to the minimum.
                img_inc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int quantity = Integer.parseInt(productList.get(getBindingAdapterPosition()).min_order_quantity);
                        try {
                            quantity = Integer.parseInt(etQuantity.getText().toString()) + 1;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        etQuantity.setText(quantity + "");
                    }
                });

                etQuantity.setClickable(true);
                etQuantity.setFocusable(true);
                // A tap opens a numeric bottom sheet that starts with the current text. The
                // submitted input is written back through setText, so the filter and TextWatcher
                // both see it.
                etQuantity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JfInputBottomSheet.with(act)
                                .setInput(etQuantity.getText().toString())
                                .setKeyboardType(JfInputBottomSheet.KeyboardType.NUMBER)
                                .setListener(new JfInputBottomSheet.OnInputSubmitListener() {
                                    @Override
                                    public void onInputSubmit(String input) {
                                        etQuantity.setText("" + input);
                                    }
                                })
                                .openBs();
                    }
                });

                // Copies every edit into the bound product's product_current_quantity, so the
                // value survives recycling. onBindViewHolder restores it from there.
                etQuantity.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        productList.get(getBindingAdapterPosition()).product_current_quantity = s.toString();
                    }
                });
            }

            // The button is set up only when matrix_add_to_cart_button is "yes". Otherwise it
            // stays as inflated and has no click handler.
            if (SingletonClass.getinstance().settings.get("matrix_add_to_cart_button").equalsIgnoreCase("yes")) {
                btnAddToCart.getBackground().setColorFilter(JfColors.get("button_background_color"), PorterDuff.Mode.SRC_IN);
                btnAddToCart.setTextColor(JfColors.get("button_foreground_color"));
                btnAddToCart.setVisibility(View.VISIBLE);
                btnAddToCart.setLongClickable(false);
                btnAddToCart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (SingletonClass.getinstance().loginFlag.equalsIgnoreCase("0")) {
                            Intent intent = new Intent(act, LoginActivity.class);
                            act.startActivity(intent);
                        } else {
                            // Toggle mode: the button adds at minimum quantity or removes, based
                            // on the matching cart id list.
                            if (isMatrixATCBtnHasToggleFunctionality) {
                                ArrayList<String> cartPIDs = SingletonClass.getinstance().in_cart_id_list_design;
                                if (productList.get(getBindingAdapterPosition()).designType.equalsIgnoreCase("inventory_master")) {
                                    cartPIDs = SingletonClass.getinstance().in_cart_id_list_inventory;
                                }
                                /*add product to cart if not in cart, else remove it*/
                                Products products = productList.get(getBindingAdapterPosition());
                                if (!cartPIDs.contains(products.designMasterId)) {
                                    addToCart(products, getBindingAdapterPosition());
                                } else {
                                    deleteToCart(products, getBindingAdapterPosition());
                                }
                            } else {
                                // Non-toggle mode uses the same quantity rule as the cart icon's
                                // update path, and the same toast for a zero or empty quantity on
                                // an item not yet in the cart.
                                String quantity;
                                if (!SingletonClass.getinstance().settings.get("matrix_stepper_and_buttons").equalsIgnoreCase("yes")) {
                                    quantity = "1";
                                } else {
                                    etQuantity.clearFocus();
                                    quantity = etQuantity.getText().toString();
                                }
                                ArrayList<String> cartPIDs = SingletonClass.getinstance().in_cart_id_list_design;
                                if (productList.get(getBindingAdapterPosition()).designType.equalsIgnoreCase("inventory_master")) {
                                    cartPIDs = SingletonClass.getinstance().in_cart_id_list_inventory;
                                }
                                if (cartPIDs.contains(productList.get(getBindingAdapterPosition()).designMasterId) || (!quantity.isEmpty() && !quantity.equals("0"))) {
                                    addAndUpdateToCart(btnAddToCart, getBindingAdapterPosition(), quantity);
                                }else{
                                    JfToast.makeText(act,"Quantity should be grater then 0", Toast.LENGTH_LONG);
                                }
                            }
                        }

                    }
                });
            }

        }

        /**
         * Toggles the position in SelectableAdapter and then keeps four parallel global lists in
         * step: minimum quantities, ids, products and positions as strings. If nothing is selected
         * afterwards, all four are cleared. act must be a ProductViewActivity for the final count
         * update.
         */
        private void toggleSelection2(int position) {
            toggleSelection(position);
            // Membership is decided by the design id. A product that is selected again is removed
            // from all four lists, and a new one is appended to each.
            if (getSelectedItems() != null && getSelectedItems().size() > 0) {
                if (!SingletonClass.getinstance().multiSelectedIds.contains(productList.get(position).designMasterId)) {
                    SingletonClass.getinstance().multiSelectedMinQty.add(productList.get(position).min_order_quantity);
                    SingletonClass.getinstance().multiSelectedIds.add(productList.get(position).designMasterId);
                    SingletonClass.getinstance().multiSelectedProducts.add(productList.get(position));
                    SingletonClass.getinstance().multiSelectedPos.add(position + "");
                } else {
                    // The index is taken while the id is still in multiSelectedIds, and the int
                    // form of remove drops that index from the quantity list. Removing the id
                    // first would make indexOf return -1.
                    SingletonClass.getinstance().multiSelectedMinQty.remove(SingletonClass.getinstance().multiSelectedIds.indexOf(productList.get(position).designMasterId));
                    SingletonClass.getinstance().multiSelectedIds.remove(productList.get(position).designMasterId);
                    SingletonClass.getinstance().multiSelectedProducts.remove(productList.get(position));
                    SingletonClass.getinstance().multiSelectedPos.remove(position + "");
                }
            } else {
                SingletonClass.getinstance().multiSelectedMinQty.clear();
                SingletonClass.getinstance().multiSelectedIds.clear();
                SingletonClass.getinstance().multiSelectedProducts.clear();
                SingletonClass.getinstance().multiSelectedPos.clear();
            }
            ((ProductViewActivity) act).updateProductSelectionCount(SingletonClass.getinstance().multiSelectedIds.size());
        }

        /**
         * Edit mode toggles the design id in the catalogue selection, updates the dim level and
         * checkbox at once, and reports the change to the listener. Outside edit mode, "select"
         * opens the item and "multi_select" toggles it. Any other mode does nothing.
         */
        @Override
        public void onClick(View v) {
            if (SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
                if (SingletonClass.getinstance().myCatalogueSelectedProductIds.contains(productList.get(getBindingAdapterPosition()).designMasterId)) {
                    SingletonClass.getinstance().myCatalogueSelectedProductIds.remove(productList.get(getBindingAdapterPosition()).designMasterId);
                    rv_product_img_container.setAlpha((float) 1);
                    llLabels.setAlpha((float) 1);
                    cb_catalogue_select.setChecked(false);
                } else {
                    SingletonClass.getinstance().myCatalogueSelectedProductIds.add(productList.get(getBindingAdapterPosition()).designMasterId);
                    rv_product_img_container.setAlpha((float) 0.4);
                    llLabels.setAlpha((float) 0.4);
                    cb_catalogue_select.setChecked(true);
                }
                matrixItemClickListener.onProductSelected(getBindingAdapterPosition(), productList.get(getBindingAdapterPosition()).designMasterId);
            } else {
                // The mode is read again on each tap, so a change to the global mode takes effect
                // without rebinding.
                if (SingletonClass.getinstance() != null)
                    clickMode = SingletonClass.getinstance().multiSelectMode;
                if (clickMode.equalsIgnoreCase("select")) {
                    if (matrixItemClickListener != null)
                        matrixItemClickListener.onSingleClick(getBindingAdapterPosition(), productList.get(getBindingAdapterPosition()).designMasterId);
                } else if (clickMode.equalsIgnoreCase("multi_select")) {
                    toggleSelection2(getBindingAdapterPosition());
                }
            }

        }

    }

    /**
     * Holder for a full-width category story image.
     */
    class CatStoryViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_story_image;

        public CatStoryViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_story_image = itemView.findViewById(R.id.iv_story_image);
            // The image height is 65% of the screen width. Example: 1080 px gives 702 px.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (width * 0.65));
            iv_story_image.setLayoutParams(lp);
        }
    }

    /**
     * Adds min_order_quantity of the item. The result arrives through a static listener on
     * ProductViewActivity, set before the request, which keeps the one it was sent with.
     */
    private void addToCart(Products products, int position) {
        // On status 1 the item is marked in the cart and its id goes into the design list when
        // designType is "design_master", otherwise the inventory list. Any other status marks it
        // out, resets the quantity to the minimum and removes the id. Both paths rebind the cell.
        ProductViewActivity.onProductAddRemoveToCartFromMatrixListener = new OnProductAddRemoveListener() {
            @Override
            public void onProductAddRemove(String message, int status, int inCartFlag, String show_atc_matrix) {
                if (status == 1) {
                    products.inCart = "1";
                    if (productList.get(position).designType.equalsIgnoreCase("design_master")) {
                        Common.init().addItemInCartWishList(SingletonClass.getinstance().in_cart_id_list_design, productList.get(position).designMasterId);
                    } else {
                        Common.init().addItemInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory, productList.get(position).designMasterId);
                    }

                } else {
                    products.inCart = "0";
                    productList.get(position).product_current_quantity = productList.get(position).min_order_quantity;
                    if (productList.get(position).designType.equalsIgnoreCase("design_master")) {
                        Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_cart_id_list_design, productList.get(position).designMasterId);
                    } else {
                        Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory, productList.get(position).designMasterId);
                    }
                }

                // The rebind redraws the badge and button from the updated id lists.
                notifyItemChanged(position);
            }

            @Override
            public void onAddToCartAndWishList(Products products) {

            }
        };
        ((ProductViewActivity) act).addToCartShortlist(SingletonClass.getinstance().userId, "temp_cart", productList.get(position).designMasterId, productList.get(position).min_order_quantity, "with_subproduct");
    }

    /**
     * Sends the given quantity as an add or update of a cart line. The result listener is replaced
     * first, so the callback updates this position.
     */
    private void addAndUpdateToCart(Button btnAddToCart, int position, String quantity) {
        ProductViewActivity.onProductAddRemoveToCartFromMatrixListener = new OnProductAddRemoveListener() {
            @Override
            public void onProductAddRemove(String message, int status, int inCartFlag, String show_atc_matrix) {
                // Success adds the id only if absent, because an update targets an item already in
                // the cart. The button text changes at once, and notifyItemChanged then rebinds it
                // from the flags.
                if (status == 1) {
                    if (productList.get(position).designType.equalsIgnoreCase("design_master")) {
                        if (!SingletonClass.getinstance().in_cart_id_list_design.contains(productList.get(position).designMasterId)) {
                            Common.init().addItemInCartWishList(SingletonClass.getinstance().in_cart_id_list_design, productList.get(position).designMasterId);
                        }
                    } else {
                        if (!SingletonClass.getinstance().in_cart_id_list_inventory.contains(productList.get(position).designMasterId)) {
                            Common.init().addItemInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory, productList.get(position).designMasterId);
                        }
                    }
                    productList.get(position).inCart = "1";
                    if (isMatrixATCBtnHasToggleFunctionality) {
                        btnAddToCart.setText("REMOVE");
                        btnAddToCart.getBackground().setColorFilter(JfColors.get("button_background_color"), PorterDuff.Mode.SRC_IN);
                        btnAddToCart.setTextColor(JfColors.get("button_foreground_color"));
                    } else {
                        btnAddToCart.setText("UPDATE CART");
                        btnAddToCart.getBackground().setColorFilter(JfColors.get("update_btn_bg_color"), PorterDuff.Mode.SRC_IN);
                        btnAddToCart.setTextColor(JfColors.get("update_btn_fg_color"));
                    }

                } else {
                    if (productList.get(position).designType.equalsIgnoreCase("design_master")) {
                        Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_cart_id_list_design, productList.get(position).designMasterId);

                    } else {
                        Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory, productList.get(position).designMasterId);

                    }

                    // Failure treats the item as not in the cart: the id is removed, the quantity
                    // goes back to the minimum and the button reverts to "ADD TO CART".
                    productList.get(position).product_current_quantity = productList.get(position).min_order_quantity;
                    productList.get(position).inCart = "0";
                    btnAddToCart.setText("ADD TO CART");
                    btnAddToCart.getBackground().setColorFilter(JfColors.get("button_background_color"), PorterDuff.Mode.SRC_IN);
                    btnAddToCart.setTextColor(JfColors.get("button_foreground_color"));
                }
                notifyItemChanged(position);
            }

            @Override
            public void onAddToCartAndWishList(Products products) {

            }
        };
        ((ProductViewActivity) act).addToCartShortlist(SingletonClass.getinstance().userId, "temp_cart", productList.get(position).designMasterId, quantity, "with_subproduct");
    }

    /**
     * Removes the item from the cart. The request carries the screen's whichMaster, while the
     * callback picks the id list by the product's designType.
     */
    private void deleteToCart(Products product, int position) {
        ProductViewActivity.onProductAddRemoveToCartFromMatrixListener = new OnProductAddRemoveListener() {
            @Override
            public void onProductAddRemove(String message, int status, int inCartFlag, String show_atc_matrix) {
                // Status is mapped as in addToCart. 1 keeps the item marked in the cart and its id
                // listed. Any other status marks it out, resets the quantity and removes the id.
                if (status == 1) {
                    product.inCart = "1";
                    if (productList.get(position).designType.equalsIgnoreCase("design_master")) {
                        Common.init().addItemInCartWishList(SingletonClass.getinstance().in_cart_id_list_design, productList.get(position).designMasterId);
                    } else {
                        Common.init().addItemInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory, productList.get(position).designMasterId);
                    }
                } else {
                    product.inCart = "0";
                    productList.get(position).product_current_quantity = productList.get(position).min_order_quantity;
                    if (productList.get(position).designType.equalsIgnoreCase("design_master")) {
                        Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_cart_id_list_design, productList.get(position).designMasterId);
                    } else {
                        Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory, productList.get(position).designMasterId);
                    }
                }
                notifyItemChanged(position);
            }

            @Override
            public void onAddToCartAndWishList(Products products) {

            }
        };
        ((ProductViewActivity) act).removeToCartShortList("temp_cart", SingletonClass.getinstance().userId, productList.get(position).designMasterId, SingletonClass.getinstance().whichMaster);
    }

    /**
     * Adds the item to the wishlist, sending its minimum order quantity. Status 1 sets inWishList
     * to "1" and lists the id. Any other status clears it, and the cell is rebound either way.
     */
    private void addToShortList(Products products, int position) {
        ProductViewActivity.onProductAddRemoveToCartFromMatrixListener = new OnProductAddRemoveListener() {
            @Override
            public void onProductAddRemove(String message, int status, int inCartFlag, String show_atc_matrix) {
                if (status == 1) {
                    products.inWishList = "1";
                    if (productList.get(position).designType.equalsIgnoreCase("design_master")) {
                        Common.init().addItemInCartWishList(SingletonClass.getinstance().in_wishList_id_list_design, productList.get(position).designMasterId);
                    } else {
                        Common.init().addItemInCartWishList(SingletonClass.getinstance().in_wishList_id_list_inventory, productList.get(position).designMasterId);
                    }

                } else {
                    products.inWishList = "0";
                    if (productList.get(position).designType.equalsIgnoreCase("design_master")) {
                        Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_wishList_id_list_design, productList.get(position).designMasterId);

                    } else {
                        Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_wishList_id_list_inventory, productList.get(position).designMasterId);
                    }
                }
                notifyItemChanged(position);
            }


            @Override
            public void onAddToCartAndWishList(Products products) {

            }
        };
        ((ProductViewActivity) act).addToCartShortlist(SingletonClass.getinstance().userId, "temp_wishlist", productList.get(position).designMasterId, productList.get(position).min_order_quantity, "with_subproduct");
    }

    /**
     * Removes the item from the wishlist. The request carries whichMaster, and the callback
     * applies the same status mapping as addToShortList before rebinding.
     */
    private void deleteToShortList(Products product, int position) {
        ProductViewActivity.onProductAddRemoveToCartFromMatrixListener = new OnProductAddRemoveListener() {
            @Override
            public void onProductAddRemove(String message, int status, int inCartFlag, String show_atc_matrix) {
                if (status == 1) {
                    product.inWishList = "1";
                    if (productList.get(position).designType.equalsIgnoreCase("design_master")) {
                        Common.init().addItemInCartWishList(SingletonClass.getinstance().in_wishList_id_list_design, productList.get(position).designMasterId);
                    } else {
                        Common.init().addItemInCartWishList(SingletonClass.getinstance().in_wishList_id_list_inventory, productList.get(position).designMasterId);
                    }
                } else {
                    product.inWishList = "0";
                    if (productList.get(position).designType.equalsIgnoreCase("design_master")) {
                        Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_wishList_id_list_design, productList.get(position).designMasterId);
                    } else {
                        Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_wishList_id_list_inventory, productList.get(position).designMasterId);
                    }
                }
                notifyItemChanged(position);
            }

            @Override
            public void onAddToCartAndWishList(Products products) {

            }
        };
        ((ProductViewActivity) act).removeToCartShortList("temp_wishlist", SingletonClass.getinstance().userId, productList.get(position).designMasterId, SingletonClass.getinstance().whichMaster);
    }
}
