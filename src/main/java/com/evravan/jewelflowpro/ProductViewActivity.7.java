package com.evravan.jewelflowpro;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evravan.jewelflowpro.adapter.viewStyleAdapter;
import com.evravan.jewelflowpro.fragment.MatrixGridViewFragment;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.OnViewStyleSelectListener;
import com.evravan.jewelflowpro.models.OrderStatus;
import com.evravan.jewelflowpro.models.SortSettings;
import com.evravan.jewelflowpro.models.ViewStyleHelper;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import java.util.ArrayList;
import java.util.HashMap;

public class ProductViewActivity extends AppCompatActivity{
    private int navigationBg;
    public String catName = "";
    private String show_atc_matrix = "-1";
    private String featured_id = "";
    private String sortPosition = "";
    private String image_type;
    private String catId = "";
    private String collection_id = "";
    private String searchkey = "";
    private String matrix_count = "";
    private String mode = "";
    private String catalogueid = "";
    private String orderId = "";
    private String whichMaster = "";
    private String cat_branding_image = "";
    private HashMap<String, String> searchDataMap = null;
    private boolean isSiyaRamSuperAdmin = false;
    private int sortIndexPosition;
    private BottomSheetDialog mBottomSheetDialog;
    private BottomSheetBehavior<View> mDialogBehavior;
    Fragment fragment;
    FragmentManager frgManager;
    FragmentTransaction frgTransaction;
    FrameLayout content_frame;
    public MenuItem edit;
    public MenuItem cancel;
    private ArrayList<OrderStatus> orderStatusList;
    private String selectedCatTreeIds = "";
    private HashMap<String, String> advanceFilterSendMap = null;


    /**
     * Shows the sort options from the shared sort settings and reloads the matrix fragment with
     * the chosen sort, keeping every other current argument.
     */
    private void showSortBottomSheet() {
        View view = getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);
        LinearLayout bottomSheet = view.findViewById(R.id.bottomSheet);
        bottomSheet.setBackgroundColor(JfColors.get("sort_popup_bg_color"));
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setTextColor(JfColors.get("highlight_color"));
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        ArrayList<SortSettings> list = SingletonClass.getinstance().sortSettingList;
        // sortIndexPosition marks the current choice in the list and is updated on each pick, so
        // reopening the sheet shows the last sort used.
        ItemSortAdapter itemSortAdapter = new ItemSortAdapter(list, sortIndexPosition, new ItemSortAdapter.ItemListener() {
            @Override
            public void onItemClick(SortSettings data, int positionIndex, int pos, String sortIndex) {
                sortPosition = sortIndex;
                sortIndexPosition = positionIndex;
                Bundle bundle = new Bundle();
                bundle.putString("featured_id", featured_id);
                bundle.putString("cat_id", catId);
                bundle.putString("collection_id", collection_id);
                bundle.putString("mode", mode);
                bundle.putString("matrix_count", matrix_count);
                bundle.putString("cat_branding_image", cat_branding_image);
                bundle.putString("sort", sortIndex);
                bundle.putString("search_key", searchkey);
                bundle.putString("image_type", image_type);
                // The catalogue id is only passed when the matrix shows a catalogue, either by
                // mode or because catalogue edit mode is switched on globally.
                if(mode.equals("my_catalogue") || mode.equals("catalogue_filter") || SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED) {
                    bundle.putString("catalogue", ""+catalogueid);
                }
                bundle.putString("which_master", ""+whichMaster);
                // The order id is only passed in the two order modes, matching the order-only menu
                // items.
                if(mode.equals("order") || mode.equals("order_filter")) {
                    bundle.putString("order_id", ""+orderId);
                }
                // The filter map comes from the shared singleton, so any filter set elsewhere
                // carries over into the re-sorted matrix.
                bundle.putSerializable("filter_data", SingletonClass.getinstance().filterSendMap);
                bundle.putString("show_atc_matrix", show_atc_matrix);
                if(searchDataMap != null) {
                    bundle.putSerializable("searchDataMap",searchDataMap);
                }
                if(advanceFilterSendMap != null) {
                    bundle.putSerializable("advanceFilterSendMap",advanceFilterSendMap);
                }
                // Replacing the fragment with fresh arguments is how a new sort takes effect; the
                // grid is rebuilt rather than re-sorted in place.
                frgManager = getSupportFragmentManager();
                fragment = new MatrixGridViewFragment();
                frgTransaction = frgManager.beginTransaction();
                fragment.setArguments(bundle);
                frgTransaction.replace(R.id.content_frame, fragment);
                frgTransaction.commit();
                // The sheet is dismissed after the commit, and its dismiss listener then sets
                // mBottomSheetDialog to null.
                mBottomSheetDialog.dismiss();
            }
        });
        recyclerView.setAdapter(itemSortAdapter);

        ImageView ivClose = (ImageView) view.findViewById(R.id.ivClose);
        ivClose.setColorFilter(JfColors.get("sort_fg_color"));
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(view);
        // The sheet's parent view only exists after setContentView, so the behavior must be looked
        // up after that call and not before.
        mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        mDialogBehavior.setHideable(false);
        if (Common.init().isLandScapeMode(this)) {
            mDialogBehavior.setPeekHeight(600);
        }
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mBottomSheetDialog.show();
        // The listener is attached after show(), and it nulls the field so the close handlers in
        // createChooser can tell whether a sheet is still open.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Any sheet dismissed here clears the shared field, even if a newer sheet has
                // already replaced it in the field.
                mBottomSheetDialog = null;
            }
        });

    }
    /**
     * Shows the view style choices and reloads the matrix with the chosen image type.
     */
    private void showViewStyleSheet() {
        View view = getLayoutInflater().inflate(R.layout.view_style_bottomsheet, null);

        LinearLayout bottomSheet = view.findViewById(R.id.bottomSheet);
        bottomSheet.setBackgroundColor(JfColors.get("viewstyle_popup_bg_color"));
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setTextColor(JfColors.get("highlight_color"));
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);
        ArrayList<ViewStyleHelper> list = new ArrayList<>();
        // Landscape offers seven single styles, "0" to "6". Portrait offers grouped values such as
        // "3,4,5" and a lone "9", so image_type can hold either form.
        if (Common.init().isLandScapeMode(this)) {
            list.add(new ViewStyleHelper("0", R.drawable.image_type_tab_0));
            list.add(new ViewStyleHelper("1", R.drawable.image_type_tab_1));
            list.add(new ViewStyleHelper("2", R.drawable.image_type_tab_2));
            list.add(new ViewStyleHelper("3", R.drawable.image_type_tab_3));
            list.add(new ViewStyleHelper("4", R.drawable.image_type_tab_4));
            list.add(new ViewStyleHelper("5", R.drawable.image_type_tab_5));
            list.add(new ViewStyleHelper("6", R.drawable.image_type_tab_6));
        } else {
            list.add(new ViewStyleHelper("0,1", R.drawable.image_type_01));
            list.add(new ViewStyleHelper("2,6", R.drawable.image_type_26));
            list.add(new ViewStyleHelper("3,4,5", R.drawable.image_type_345));
            list.add(new ViewStyleHelper("9", R.drawable.image_type_9));
        }
        viewStyleAdapter itemSortAdapter = new viewStyleAdapter(this, image_type, JfColors.get("highlight_color"), list, new OnViewStyleSelectListener() {
            @Override
            public void onViewStyleSelected(String position) {
                image_type = position;
                // The get() result is compared directly, so the settings map must contain
                // "save_view_style_option" whenever a style is picked here.
                if(SingletonClass.getinstance().settings.get("save_view_style_option").equalsIgnoreCase("Yes")) {
                    // save the chosen view style in preferences
                    PrefManager.setViewStyle(ProductViewActivity.this, image_type);
                }
                // The sheet is dismissed before loadMatrixFragment runs, so the new grid loads
                // with the sheet already closing.
                mBottomSheetDialog.dismiss();
                loadMatrixFragment();
            }
        });
        recyclerView.setAdapter(itemSortAdapter);

        ImageView ivClose = (ImageView) view.findViewById(R.id.ivClose);
        ivClose.setColorFilter(JfColors.get("sort_fg_color"));
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBottomSheetDialog.dismiss();
            }
        });

        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(view);
        mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        mDialogBehavior.setHideable(false);
        if (Common.init().isLandScapeMode(this)) {
            mDialogBehavior.setPeekHeight(600);
        }
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mBottomSheetDialog.show();
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });

    }
    /**
     * Shows or hides menu items by mode: order modes get the PDF, view and optional status items;
     * catalogue modes get edit or cancel; every other mode hides all of these.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.matrix, menu);
        int fontColor = JfColors.get("nav_bar_foreground_color");
        // Tints every icon; each menu item must have an icon, or getIcon() returns null here.
        for(int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            drawable.setColorFilter(fontColor, PorterDuff.Mode.SRC_ATOP);
        }

        MenuItem pdf = menu.findItem(R.id.action_pdf);
        MenuItem reorder = menu.findItem(R.id.action_reorder);
        MenuItem view = menu.findItem(R.id.action_view);
        MenuItem orderStatus = menu.findItem(R.id.action_order_statuts);

        edit = menu.findItem(R.id.action_edit);
        cancel = menu.findItem(R.id.action_cancel);
        // In the order branch, edit, cancel and reorder keep whatever visibility the menu resource
        // gives them.
        if(mode.equals("order") || mode.equals("order_filter")) {
            pdf.setVisible(true);
            view.setVisible(true);
            // containsKey is checked first so that a missing setting hides the status item and the
            // call does not fail on a null value.
            if(SingletonClass.getinstance().settings.containsKey("view_order_status") && SingletonClass.getinstance().settings.get("view_order_status").equalsIgnoreCase("Yes")) {
                orderStatus.setVisible(true);
            }
        } else if(SingletonClass.getinstance().is_allow_mycatalogue && (mode.equals("my_catalogue") || mode.equals("catalogue_filter") || SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED)) {
            // An empty manage mode means no selection is running, so edit is offered; any other
            // mode value offers cancel to leave that selection.
            if(SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE.equalsIgnoreCase("")) {
                edit.setVisible(true);
                cancel.setVisible(false);
            } else {
                edit.setVisible(false);
                cancel.setVisible(true);
            }
        } else {
            edit.setVisible(false);
            cancel.setVisible(false);
            pdf.setVisible(false);
            reorder.setVisible(false);
            view.setVisible(false);
            orderStatus.setVisible(false);
        }

        // Adding a product is offered only inside a real category: id "0" or the name "All" means
        // the list is not tied to one category.
        if(catId != null && catName != null && !catId.equalsIgnoreCase("0") && !catName.equalsIgnoreCase("All")) {
            menu.findItem(R.id.action_add_product).setVisible(isSiyaRamSuperAdmin);
        } else {
            menu.findItem(R.id.action_add_product).setVisible(false);
        }
        // This loop repeats the tint from the top of the method, so icons stay tinted after the
        // visibility changes.
        for(int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            drawable.setColorFilter(fontColor, PorterDuff.Mode.SRC_ATOP);
        }
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        NetworkCommunication communication = new NetworkCommunication(ProductViewActivity.this);

        switch (id) {
            case R.id.action_add_product:
                Intent i = new Intent(ProductViewActivity.this, AddUpdateProductActivity.class);
                i.putExtra("cat_id", catId);
                startActivity(i);
                break;

            case R.id.action_edit:
                createChooser();
                break;

            case R.id.action_view:
                Intent ii = new Intent(ProductViewActivity.this, FinalizeOrderActivity.class);
                ii.putExtra("from", "orders");
                startActivity(ii);
                break;

            case R.id.action_order_statuts:
                // The order status dialog reuses the alert_currency layout and only swaps in the
                // title and the status adapter.
                final Dialog dialog = new Dialog(ProductViewActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alert_currency);

                TextView tvTitle = dialog.findViewById(R.id.alertTitle);
                tvTitle.setText("Order Status");
                tvTitle.setBackgroundColor(navigationBg);
                tvTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
                RecyclerView recyclerView = dialog.findViewById(R.id.alertRecyclerView);
                recyclerView.setHasFixedSize(true);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(mLayoutManager);
                // orderStatusList is passed as it stands; the adapter gets whatever list, or null,
                // the field holds when the menu item is tapped.
                OrderStatusAdapter orderStatusAdapter = new OrderStatusAdapter(orderStatusList);
                recyclerView.setAdapter(orderStatusAdapter);

                dialog.show();
                break;

            case R.id.action_pdf:
                i = new Intent(ProductViewActivity.this, WebViewActivity.class);
                i.putExtra("title", catName);
                // The PDF link is built from the server address, folder, order id and company
                // code, and opened in the app's web view.
                i.putExtra("url", communication.Server + communication.Folder + "Orders/order_pdf?order_id="+ orderId+"&company_code="+Constants.getCompanyCode());
                startActivity(i);
                break;

            case R.id.action_reorder:
                reOrderThis();
                break;

            case R.id.action_cancel:
                // With nothing selected there is nothing to lose, so edit mode is reset and the
                // screen closes without asking.
                if(SingletonClass.getinstance().myCatalogueSelectedProductIds.isEmpty()) {
                    SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = false;
                    // Clearing an already empty set keeps this path the same as the confirm path
                    // below.
                    SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();
                    SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "";
                    finish();
                } else {
                    JfAlerts.with(ProductViewActivity.this)
                            .setTitle(true, "Are You Sure?")
                            .setMessage(true, "Your selection will be lost.")
                            .setPrimaryButton(true, "Yes")
                            .setSecondaryButton(true, "No")
                            .setCancelable(false)
                            .setAlertType(4)
                            .setTheme(JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"))
                            .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                @Override
                                public void onPrimaryButtonClick() {
                                    // All three shared catalogue flags are reset before finish(),
                                    // or the next matrix screen would still open in edit mode.
                                    SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = false;
                                    SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();
                                    SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "";
                                    finish();
                                }

                                @Override
                                public void onSecondaryButtonClick() {

                                }

                            })
                            .show();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Offers three catalogue actions: edit the catalogue details, remove products, or add
     * products.
     */
    private void createChooser() {
        final View view = getLayoutInflater().inflate(R.layout.choose_from_bottomsheet, null);
        CardView cardView = view.findViewById(R.id.cardview);
        LinearLayout catlog_layout = view.findViewById(R.id.catlog_layout);
        catlog_layout.setBackgroundColor(JfColors.get("sort_popup_bg_color"));
        cardView.setBackgroundColor(JfColors.get("sort_popup_bg_color"));

        TextView tvcatlog = view.findViewById(R.id.tvcatlog);
        TextView tvmanage_product = view.findViewById(R.id.tvmanage_product);
        TextView tvadd_product = view.findViewById(R.id.tvadd_product);
        TextView tvCancel = view.findViewById(R.id.tvCancel);

        tvcatlog.setTextColor(JfColors.get("sort_fg_color"));
        tvmanage_product.setTextColor(JfColors.get("sort_fg_color"));
        tvadd_product.setTextColor(JfColors.get("sort_fg_color"));

        tvcatlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check is needed because the dismiss listener may already have cleared
                // the field.
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                Intent intent = new Intent(ProductViewActivity.this, AddCatalogueActivity.class);
                intent.putExtra("mode", "update_catalogue_matrix");
                intent.putExtra("catalogue_id", catalogueid);
                startActivity(intent);
            }
        });

        tvmanage_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }

                // Edit mode is set globally before the new screen starts, because that screen
                // reads these flags for its menu and its arguments.
                SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = true;
                SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "remove_matrix";
                // Any earlier selection is cleared so removal starts with no products picked.
                SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();

                // A new copy of this activity is opened in "my_catalogue" mode with cat_id "0",
                // which also hides the add-product item on that copy.
                Intent i  = new Intent(ProductViewActivity.this, ProductViewActivity.class);
                i.putExtra("cat_id", "0");
                i.putExtra("cat_name", catName);
                i.putExtra("matrix_count", matrix_count);
                i.putExtra("mode", "my_catalogue");
                i.putExtra("catalogueId", catalogueid);
                // The new screen starts from the default sort and default image type, not the ones
                // chosen on this screen.
                i.putExtra("sort", SingletonClass.getinstance().defaultSort);
                i.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                i.putExtra("which_master", whichMaster);
                startActivity(i);

            }
        });

        tvadd_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }

                // Adding uses the same edit flag as removing and differs only by the "add_matrix"
                // mode value.
                SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = true;
                SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "add_matrix";
                SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();
                Bundle bundle = new Bundle();
                // The category tree shown depends on the master: design master uses its own list,
                // and every other value uses the inventory list.
                if(whichMaster.equalsIgnoreCase("design_master")) {
                    bundle.putParcelableArrayList("list", SingletonClass.getinstance().designMasterCategoryList);
                } else {
                    bundle.putParcelableArrayList("list", SingletonClass.getinstance().inventoryMasterCategoryList);
                }
                bundle.putString("selectedCatTreeIds", selectedCatTreeIds);
                bundle.putString("useMode", "my_catalogue_selection");
                bundle.putString("whichMaster", whichMaster);
                bundle.putString("catalogue_id", catalogueid);
                Intent intent3 = new Intent(ProductViewActivity.this, CatSelectionActivity.class);
                intent3.putExtras(bundle);
                startActivity(intent3);
            }
        });


        ImageView ivClose = (ImageView) view.findViewById(R.id.ivClose);
        ivClose.setColorFilter(JfColors.get("sort_fg_color"));
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
            }
        });

        mBottomSheetDialog =new BottomSheetDialog(ProductViewActivity.this);
        mBottomSheetDialog.setContentView(view);
        // Unlike the sort and style sheets, this sheet stays hideable, so it can also be closed by
        // dragging it down.
        mDialogBehavior = BottomSheetBehavior.from((View) view.getParent());
        if (Common.init().isLandScapeMode(ProductViewActivity.this)) {
            mDialogBehavior.setPeekHeight(600);
        }
        ((View)view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // A translucent status bar lets this sheet draw under the status bar; the sort and style
        // sheets do not set this flag.
        mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mBottomSheetDialog.show();

        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });
    }
}
