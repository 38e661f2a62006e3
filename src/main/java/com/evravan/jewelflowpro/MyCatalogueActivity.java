/*
 * Lists the signed-in user's saved catalogues, or in "pdf" mode the company's PDF catalogues, in a
 * grid filled from a server response. Each row offers actions, and the send, duplicate and share
 * actions post the company code, user id and catalogue id to a server endpoint through JfServer,
 * then branch on the "ack" field of the JSON reply. Image sharing runs as a page loop.
 * openShareImageDialog sets the page count and shared fields, shareImageCatalogue fetches one page
 * of image names, downloadImageBatchAndShare saves the images to the cache and opens the share
 * sheet, and onActivityResult moves on to the next page. Dismiss listeners reset the fields that
 * hold the open bottom sheet and the share dialog to null.
 */
package com.evravan.jewelflowpro;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evravan.jewelflowpro.adapter.ImageSharePageAdapter;
import com.evravan.jewelflowpro.adapter.MyCatalogueAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.MyCatalogueListItemClickListener;
import com.evravan.jewelflowpro.interfaces.OnPdfDownloadedListener;
import com.evravan.jewelflowpro.models.DrawerItem;
import com.evravan.jewelflowpro.models.PdfCatalogueItem;
import com.evravan.jewelflowpro.models.ShareImageModel;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.JfEditText;
import com.evravan.jewelflowpro.widget.fileDownloader.PDFTools;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyCatalogueActivity extends AppCompatActivity {

    private RecyclerView recycle;
    private Button btn_addcat;
    private NetworkCommunication net;
    /**
     * Rows for the normal mode. Each successful fetch clears and refills this same list in place,
     * so an adapter that already exists only needs a notify call to show the new rows.
     */
    private ArrayList<DrawerItem> catalogueList = new ArrayList<>();
    /**
     * Rows for "pdf" mode, cleared and refilled in place on each PDF fetch in the same way as
     * catalogueList.
     */
    private ArrayList<PdfCatalogueItem> pdfCatalogueList = new ArrayList<>();
    /**
     * One adapter field serves both modes. It is built on the first non-empty response and only
     * notified after that. Because mode is read once in onCreate, a given activity only ever
     * builds the adapter for one list.
     */
    private MyCatalogueAdapter adapter;
    private LinearLayout llNoData,ll_btn,main_layout;
    private TextView error_title;
    private ImageView oops_img;
    /**
     * Read from the "mode" intent extra in onCreate. "pdf" in any letter case switches the
     * endpoint, the toolbar title and the adapter. Any other value, or no extra at all, shows the
     * user's own catalogues.
     */
    private String mode="normal";
    /**
     * Behaviour of whichever bottom sheet was built last. It is used only to raise the peek height
     * in landscape.
     */
    private BottomSheetBehavior<View> mDialogBehavior;
    /**
     * Holds the open manage or send bottom sheet. Its dismiss listener sets it back to null, so
     * every option handler checks for null before dismissing.
     */
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Never reassigned in this class, so it is always passed on to the category selection screen
     * as an empty string.
     */
    private String selectedCatTreeIds="";
    /**
     * Zero-based index of the page being shared, sent as "page". Send resets it to 0 and the end
     * of the loop sets it back to 0.
     */
    private int currentShareImagePage=0;
    /**
     * Number of pages of BATCH_SIZE images, computed in openShareImageDialog. onActivityResult
     * stops after index finalPageCount - 1.
     */
    private int finalPageCount=0;
    /**
     * Images per page. It is sent as "page_size" and shown in the share dialog.
     */
    private int BATCH_SIZE=20;
    /**
     * Set on Send and cleared when the loop ends. A result for request 1223 only advances the loop
     * while this is true and shareImageCatalogue is non-null.
     */
    private boolean isShareImageRunning = false;
    /**
     * The catalogue being shared, kept across the share sheet round trips so each later page
     * request can be rebuilt for the same catalogue.
     */
    private DrawerItem shareImageCatalogue=null;
    /**
     * The page-list dialog, set back to null on dismiss so later code only dismisses a dialog that
     * is still showing.
     */
    private AlertDialog imageShareDialog=null;
    /**
     * Shows one row per page. onActivityResult marks each finished page through updateDone.
     */
    private ImageSharePageAdapter imageSharePageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, so it runs before the layout is inflated.
        Common.init().adjustFontScale(this,getResources().getConfiguration());

        setContentView(R.layout.activity_my_catalogue);
        // Both the null intent check and the hasExtra check are needed. Without the extra, mode
        // keeps its default "normal".
        if (getIntent() != null && getIntent().hasExtra("mode")) {
            mode = getIntent().getStringExtra("mode");
        }
        main_layout = findViewById(R.id.main_layout);
        main_layout.setBackgroundColor(JfColors.get("mycatalogue_bg_color"));
        llNoData = findViewById(R.id.llNoData);
        oops_img = findViewById(R.id.oops_img);
        error_title = findViewById(R.id.error_title);
        error_title.setTextColor(JfColors.get("mycatalogue_cell_button_fg_color"));
        // PDF mode always uses a fixed title. Otherwise the "my_catalogue_label" setting replaces
        // the default when it is non-empty. Any exception while reading that setting, for example
        // a missing entry, is swallowed and the default title stays.
        String toolbarName = "My Catalogue";
        if (mode.equalsIgnoreCase("pdf")) {
            toolbarName = "PDF Catalogue";
        } else {
            try {
                if (!SingletonClass.getinstance().settings.get("my_catalogue_label").isEmpty()) {
                    toolbarName = SingletonClass.getinstance().settings.get("my_catalogue_label");
                }
            } catch (Exception e) {

            }
        }

        JfToolbar jfToolbar = new JfToolbar();
        jfToolbar.setUp(MyCatalogueActivity.this, null, toolbarName);
        ll_btn = findViewById(R.id.ll_btn);
        ll_btn.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));
        btn_addcat = findViewById(R.id.btn_addcat);
        btn_addcat.setTextColor(JfColors.get("btn_primary_foreground_color"));
        btn_addcat.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        recycle = findViewById(R.id.recycle_catalogue);
        recycle.setHasFixedSize(true);
        // One column in portrait and two in landscape, with rows laid out vertically.
        int spanSize = 1;
        if (Common.init().isLandScapeMode(this))
            spanSize = 2;
        GridLayoutManager layoutManager = new GridLayoutManager(this, spanSize);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recycle.setLayoutManager(layoutManager);

        net = new NetworkCommunication(MyCatalogueActivity.this);

        // With no connection an alert is shown and no fetch is made. The grid then stays as the
        // layout defines it until a later onResume reload. runOnUiThread runs the action at once
        // here, because onCreate is already on the main thread.
        ConnectionDetector connectionDetector = new ConnectionDetector(MyCatalogueActivity.this);
        connectionDetector.isConnectingToInternet();
        if (!connectionDetector.isConnectingToInternet()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Common.init().showAlertDialog(MyCatalogueActivity.this, "Internet Connection", "You dont have internet connection");
                }
            });
        } else {
            // Loads the list for the user id held in the shared singleton. Later reloads (after a
            // duplicate and in onResume) use the same id.
            fetchMyCatalogueList(SingletonClass.getinstance().userId);
        }

        // Opens the add screen with no extras. Compare the manage sheet, which opens the same
        // screen with mode "update_catalogue" and a catalogue id.
        btn_addcat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MyCatalogueActivity.this, AddCatalogueActivity.class);
                startActivity(i);
            }
        });
        // The bar holding the add button is shown only when the shared is_allow_mycatalogue flag
        // is set. Otherwise it is removed from the layout entirely.
        if (SingletonClass.getinstance().is_allow_mycatalogue) {
            ll_btn.setVisibility(View.VISIBLE);
        } else {
            ll_btn.setVisibility(View.GONE);
        }

    }

    /*
     * Fetch my catalogue list from server
     */
    private void fetchMyCatalogueList(final String user_id) {
        // PDF mode posts only the company code. The user_id argument is not used in this branch.
        if (mode.equalsIgnoreCase("pdf")) {
            String url = net.Server + net.Folder + "Pdf_catalogue";
            HashMap<String, String> map = new HashMap<>();
            map.put("company_code", Constants.getCompanyCode());
            JfServer.request(MyCatalogueActivity.this, url, map, "MyCatalogueActivity", "Pdf_catalogue", new JfServer.onJfSResponse() {
                @Override
                public void onRequestStart() {

                }

                @Override
                public void onSuccess(String response) {
                    try {
                        // The list is cleared before parsing. If parsing fails part way, the rows
                        // parsed so far stay in the list, but the grid is hidden by the catch
                        // block.
                        pdfCatalogueList.clear();
                        JSONArray jsonArray = new JSONArray(response);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject Obj_dataresponse = jsonArray.getJSONObject(i);
                            PdfCatalogueItem item = new PdfCatalogueItem();
                            // "id", "file_display_name" and "file_name_saved" are required.
                            // getString throws JSONException when one is missing, and that sends
                            // the whole response to the no-data panel. "pdf_icon" is optional and
                            // left unset when absent.
                            item.setId(Obj_dataresponse.getString("id"));
                            item.setFile_display_name(Obj_dataresponse.getString("file_display_name"));
                            item.setFile_name_saved(Obj_dataresponse.getString("file_name_saved"));
                            if (Obj_dataresponse.has("pdf_icon")) {
                                item.setPdf_icon(Obj_dataresponse.getString("pdf_icon"));
                            }
                            pdfCatalogueList.add(item);
                        }
                        // An empty array shows the no-data panel with the title "PDF Not Found".
                        // For example, the response "[]" gives a length of 0 and takes this
                        // branch.
                        if (jsonArray.length() == 0) {
                            recycle.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                            error_title.setText("PDF Not Found");
                        } else {
                            recycle.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                            // The adapter is built with the mode string so it renders PDF rows.
                            // This path never goes through setAdapter, so PDF rows get no click
                            // listener from this class.
                            if (adapter == null) {
                                adapter = new MyCatalogueAdapter(MyCatalogueActivity.this, pdfCatalogueList, mode);
                                recycle.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }

                        }
                    } catch (JSONException e) {
                        // Covers a reply that is not a JSON array, or an item that lacks a
                        // required key. The title text is left as it was.
                        recycle.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(VolleyError error) {
                    // A network failure shows the same panel as an empty list. The title is not
                    // changed.
                    recycle.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            });
        } else {
            // Normal mode posts the user id together with the company code and receives that
            // user's catalogues.
            String url = net.Server + net.Folder + "MyCatalogue";
            HashMap<String, String> map = new HashMap<>();
            map.put("user_id", user_id);
            map.put("company_code", Constants.getCompanyCode());
            JfServer.request(MyCatalogueActivity.this, url, map, "MyCatalogueActivity", "MyCatalogue", new JfServer.onJfSResponse() {
                @Override
                public void onRequestStart() {

                }

                @Override
                public void onSuccess(String response) {
                    try {
                        catalogueList.clear();
                        JSONArray jsonArray = new JSONArray(response);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject Obj_dataresponse = jsonArray.getJSONObject(i);
                            DrawerItem item = new DrawerItem();
                            // "id", "catalogue_name" and "product_count" are required.
                            // "which_master" is optional, and DrawerItem keeps its own default
                            // when it is absent. The product count stays a string: the manage
                            // sheet compares it with "0", and the share dialog parses it as an
                            // integer.
                            item.catalogueId = Obj_dataresponse.getString("id");
                            item.catalogueName = Obj_dataresponse.getString("catalogue_name");
                            item.catalogueProductCount = Obj_dataresponse.getString("product_count");
                            if (Obj_dataresponse.has("which_master")) {
                                item.whichMaster = Obj_dataresponse.getString("which_master");
                            }
                            catalogueList.add(item);
                        }
                        // An empty array shows the no-data panel with whatever title the layout or
                        // an earlier call left.
                        if (jsonArray.length() == 0) {
                            recycle.setVisibility(View.GONE);
                            llNoData.setVisibility(View.VISIBLE);
                        } else {
                            recycle.setVisibility(View.VISIBLE);
                            llNoData.setVisibility(View.GONE);
                            // Builds the adapter on the first non-empty response. Later responses
                            // only refresh it.
                            setAdapter();

                        }
                    } catch (JSONException e) {
                        recycle.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(VolleyError error) {
                    recycle.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            });

        }

    }

    /*
     * Set adapter
     */
    private void setAdapter() {
        // Builds the adapter once, with a listener for the four row actions. Later calls only
        // notify, which works because catalogueList is refilled in place.
        if (adapter == null) {
            adapter = new MyCatalogueAdapter(MyCatalogueActivity.this, catalogueList, new MyCatalogueListItemClickListener() {
                @Override
                public void openCatalogue(DrawerItem drawerItem) {
                    // Clears the shared catalogue search filters, so the product screen opens this
                    // catalogue without filters left from an earlier search.
                    if (SingletonClass.getinstance() != null) {
                        SingletonClass.getinstance().catSearchDesigNo = "";
                        SingletonClass.getinstance().catSearchDesigNoState = "";
                        SingletonClass.getinstance().catSearchPriceCode = "";
                        SingletonClass.getinstance().catSearchWeightMin = "";
                        SingletonClass.getinstance().catSearchWeightMax = "";
                        SingletonClass.getinstance().catSearchSelectedCategories = "";
                        SingletonClass.getinstance().catSearchSelectedPieces.clear();
                        SingletonClass.getinstance().catSearchSelectedWidth.clear();
                        SingletonClass.getinstance().catSearchSelectedKeywords.clear();
                    }


                    // Opens the product screen in "my_catalogue" mode. cat_id is fixed at "0" and
                    // the catalogue is identified by catalogueId. Sort order and image type come
                    // from the shared defaults.
                    Intent intent = new Intent(MyCatalogueActivity.this, ProductViewActivity.class);
                    intent.putExtra("cat_id", "0");
                    intent.putExtra("cat_name", drawerItem.catalogueName);
                    intent.putExtra("matrix_count", drawerItem.catalogueProductCount);
                    intent.putExtra("mode", "my_catalogue");
                    intent.putExtra("catalogueId", drawerItem.catalogueId);
                    intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                    intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                    intent.putExtra("which_master", drawerItem.whichMaster);
                    startActivity(intent);
                }

                @Override
                public void copyCatalogue(DrawerItem drawerItem) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MyCatalogueActivity.this);
                    LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View dialog_layout = inflater.inflate(R.layout.rename_catalog_dialog, null);
                    builder.setView(dialog_layout);
                    // The dialog is created before the listeners are attached, so the submit and
                    // close handlers can capture it and dismiss it.
                    AlertDialog dialog = builder.create();
                    LinearLayout llhrader = dialog_layout.findViewById(R.id.llhrader);
                    llhrader.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
                    TextView listtitle = dialog_layout.findViewById(R.id.listtitle);
                    listtitle.setTextColor(JfColors.get("nav_bar_foreground_color"));
                    listtitle.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
                    Button btn_create = (Button) dialog_layout.findViewById(R.id.btn_submit);

                    final JfEditText edit_name = (JfEditText) dialog_layout.findViewById(R.id.et_cat_name);

                    btn_create.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This is an exact empty-string test with no trimming, so a name made
                            // only of spaces is accepted and sent.
                            if (edit_name.edittext.getText().toString().equalsIgnoreCase("")) {
                                JfToast.makeText(MyCatalogueActivity.this, "Please enter name", Toast.LENGTH_SHORT);
                            } else {
                                // The dialog is dismissed before the request starts. Success or
                                // failure is then reported by duplicateCatalogue itself.
                                dialog.dismiss();
                                duplicateCatalogue(drawerItem, edit_name.edittext.getText().toString());
                            }

                        }
                    });
                    ImageView ivClose=(ImageView) dialog_layout.findViewById(R.id.ivClose);
                    ivClose.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_IN);
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                }

                @Override
                public void sendCatalogue(DrawerItem drawerItem) {
                    // Opens the send options sheet for this row.
                    createSendChooser(drawerItem);
                }

                @Override
                public void manageCatalogue(DrawerItem drawerItem) {
                    // Opens the manage options sheet for this row.
                    createManageChooser(drawerItem);

                }
            });
            recycle.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a bottom sheet with three options: edit the catalogue details, add products, or
     * remove products. Each option dismisses the sheet before it opens the next screen.
     */
    private void createManageChooser(final DrawerItem drawerItem) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View sheetView = inflater.inflate(R.layout.choose_from_bottomsheet, null);

        TextView tvcatlog = (TextView) sheetView.findViewById(R.id.tvcatlog);
        TextView tvadd_product = (TextView) sheetView.findViewById(R.id.tvadd_product);
        TextView tvmanage_product = (TextView) sheetView.findViewById(R.id.tvmanage_product);
        TextView tvCancel = (TextView) sheetView.findViewById(R.id.tvCancel);

        tvcatlog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing reuses the add screen in "update_catalogue" mode, with the id of this
                // catalogue.
                if (mBottomSheetDialog != null)
                    mBottomSheetDialog.dismiss();
                Intent intent = new Intent(MyCatalogueActivity.this, AddCatalogueActivity.class);
                intent.putExtra("mode", "update_catalogue");
                intent.putExtra("catalogue_id", drawerItem.catalogueId);
                startActivity(intent);
            }
        });
        tvadd_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mBottomSheetDialog != null)
                    mBottomSheetDialog.dismiss();
                // Switches the shared product screen state into add mode and clears the previous
                // selection, so only products picked in this session are collected.
                SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = true;
                SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "add";
                SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();
                Bundle bundle = new Bundle();
                // The category tree passed on depends on the catalogue's master. "design_master"
                // (any case) uses the design master list, and every other value uses the inventory
                // master list.
                if (drawerItem.whichMaster.equalsIgnoreCase("design_master")) {
                    bundle.putParcelableArrayList("list", SingletonClass.getinstance().designMasterCategoryList);
                } else {
                    bundle.putParcelableArrayList("list", SingletonClass.getinstance().inventoryMasterCategoryList);

                }
                bundle.putString("selectedCatTreeIds", selectedCatTreeIds);
                bundle.putString("useMode", "my_catalogue_selection");
                bundle.putString("whichMaster", drawerItem.whichMaster);
                bundle.putString("catalogue_id", drawerItem.catalogueId);

                Intent i = new Intent(MyCatalogueActivity.this, CatSelectionActivity.class);
                i.putExtras(bundle);
                startActivity(i);
            }
        });
        tvmanage_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null)
                    mBottomSheetDialog.dismiss();
                // The count is compared as text, so only the exact string "0" blocks removal. Any
                // other count opens the product screen in remove mode.
                if (drawerItem.catalogueProductCount.equalsIgnoreCase("0")) {
                    Toast.makeText(MyCatalogueActivity.this, drawerItem.catalogueName + " is empty. You can not remove more product", Toast.LENGTH_LONG).show();
                } else {
                    // Same shared flags as add mode, but with MY_CATALOGUE_MANAGE_PRODUCT_MODE set
                    // to "remove". The screen opened below takes the same extras as openCatalogue.
                    SingletonClass.getinstance().MY_CATALOGUE_MATRIX_EDIT_MODE_ENABLED = true;
                    SingletonClass.getinstance().MY_CATALOGUE_MANAGE_PRODUCT_MODE = "remove";
                    SingletonClass.getinstance().myCatalogueSelectedProductIds.clear();

                    Intent intent = new Intent(MyCatalogueActivity.this, ProductViewActivity.class);
                    intent.putExtra("cat_id", "0");
                    intent.putExtra("cat_name", drawerItem.catalogueName);
                    intent.putExtra("matrix_count", drawerItem.catalogueProductCount);
                    intent.putExtra("mode", "my_catalogue");
                    intent.putExtra("catalogueId", drawerItem.catalogueId);
                    intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
                    intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
                    intent.putExtra("which_master", drawerItem.whichMaster);
                    startActivity(intent);
                }
            }
        });

        ImageView ivClose = (ImageView) sheetView.findViewById(R.id.ivClose);
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null)
                    mBottomSheetDialog.dismiss();
            }
        });

        // A new sheet is built on every call and replaces the field.
        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(sheetView);
        // The sheet's parent container exists only after setContentView, so the behaviour must be
        // looked up after that call. Looked up any earlier, getParent() would return null.
        mDialogBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
        if (Common.init().isLandScapeMode(this)) {
            // In landscape, a peek height of 600 pixels shows more of the sheet before the user
            // drags it up.
            mDialogBehavior.setPeekHeight(600);
        }
        ((View) sheetView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        mBottomSheetDialog.show();

        // Setting the field back to null on dismiss makes the null checks in the option handlers
        // skip a sheet that is already closed.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });

    }

    /**
     * Builds the send options sheet. Each option dismisses the sheet and then runs its own server
     * action for the catalogue.
     */
    private void createSendChooser(final DrawerItem drawerItem) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View sheetView = inflater.inflate(R.layout.choose_sendoption_bottomsheet, null);
        CardView cardview = (CardView) sheetView.findViewById(R.id.cardview);
        LinearLayout ll_send = (LinearLayout) sheetView.findViewById(R.id.ll_send);
        ll_send.setBackgroundColor(JfColors.get("sort_popup_bg_color"));
        cardview.setBackgroundColor(JfColors.get("sort_popup_bg_color"));
        TextView tvemail = (TextView) sheetView.findViewById(R.id.tvemail);
        TextView tvsms = (TextView) sheetView.findViewById(R.id.tvsms);
        TextView tvpush = (TextView) sheetView.findViewById(R.id.tvpush);
        TextView tvcopyurl = sheetView.findViewById(R.id.tvcopy_url);
        TextView tvshare_url = sheetView.findViewById(R.id.tv_share_url);
        TextView tv_share_images = sheetView.findViewById(R.id.tv_share_images);
        TextView tv_share_pdf = sheetView.findViewById(R.id.tv_share_pdf);
        tvemail.setTextColor(JfColors.get("sort_fg_color"));
        tvsms.setTextColor(JfColors.get("sort_fg_color"));
        tvpush.setTextColor(JfColors.get("sort_fg_color"));
        tvcopyurl.setTextColor(JfColors.get("sort_fg_color"));
        tvshare_url.setTextColor(JfColors.get("sort_fg_color"));
        tv_share_images.setTextColor(JfColors.get("sort_fg_color"));
        tv_share_pdf.setTextColor(JfColors.get("sort_fg_color"));
        // Each of these six options is made visible only when its setting equals "Yes" in any
        // case. Otherwise it keeps the visibility set in the layout. Copy URL has no such setting
        // and always keeps its layout visibility.
        if (SingletonClass.getinstance().settings.get("show_email_option_on_app").equalsIgnoreCase("Yes"))
            tvemail.setVisibility(View.VISIBLE);
        if (SingletonClass.getinstance().settings.get("show_sms_option_on_app").equalsIgnoreCase("Yes"))
            tvsms.setVisibility(View.VISIBLE);
        if (SingletonClass.getinstance().settings.get("show_push_option_on_app").equalsIgnoreCase("Yes"))
            tvpush.setVisibility(View.VISIBLE);
        if (SingletonClass.getinstance().settings.get("show_shareurl_option_on_app").equalsIgnoreCase("Yes"))
            tvshare_url.setVisibility(View.VISIBLE);
        if (SingletonClass.getinstance().settings.get("show_shareimages_option_on_app").equalsIgnoreCase("Yes"))
            tv_share_images.setVisibility(View.VISIBLE);
        if (SingletonClass.getinstance().settings.get("show_sharepdf_option_on_app").equalsIgnoreCase("Yes"))
            tv_share_pdf.setVisibility(View.VISIBLE);
        tvemail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Email and SMS share one code path and differ only in the "type" value passed on.
                if (mBottomSheetDialog != null)
                    mBottomSheetDialog.dismiss();
                smsEmailCatalogue("email", drawerItem);
            }
        });
        tvsms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null)
                    mBottomSheetDialog.dismiss();
                smsEmailCatalogue("sms", drawerItem);
            }
        });
        tvpush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null)
                    mBottomSheetDialog.dismiss();
                // Asks the server to send a push notification for this catalogue.
                pushCatalogue(drawerItem);
            }
        });
        tvcopyurl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null)
                    mBottomSheetDialog.dismiss();
                // Copy URL and share URL call the same endpoint. They differ only in what is done
                // with the returned URL.
                copyURLCatalogue(drawerItem);
            }
        });
        tvshare_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null)
                    mBottomSheetDialog.dismiss();
                shareURLCatalogue(drawerItem);
            }
        });
        tv_share_images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null)
                    mBottomSheetDialog.dismiss();
                // Opens the page-list dialog. The image loop itself starts only when Send is
                // pressed there.
                openShareImageDialog(drawerItem);
            }
        });
        tv_share_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null)
                    mBottomSheetDialog.dismiss();
                // Downloads the catalogue as a PDF and then shares the file.
                sharePDFCatalogue(drawerItem);
            }
        });
        ImageView ivClose = (ImageView) sheetView.findViewById(R.id.ivClose);
        ivClose.setColorFilter(JfColors.get("sort_fg_color"));
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null)
                    mBottomSheetDialog.dismiss();
            }
        });

        // Built the same way as the manage sheet: look up the behaviour after setContentView, set
        // the landscape peek height, clear the container background, and null the field on
        // dismiss.
        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(sheetView);
        mDialogBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
        if (Common.init().isLandScapeMode(this)) {
            mDialogBehavior.setPeekHeight(600);
        }
        ((View) sheetView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mBottomSheetDialog.show();

        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });

    }

    /*
     * Duplicate Catalogue API calling
     */
    private void duplicateCatalogue(final DrawerItem drawerItem, String name) {
        // Posts the source catalogue id and the new name. On ack "1" the server message is shown
        // in an alert that cannot be cancelled, and closing it reloads the list so the copy
        // appears.
        String url = net.Server + net.Folder + "My_Catalogue/make_duplicate";
        HashMap<String, String> map = new HashMap<>();
        map.put("company_code", Constants.getCompanyCode());
        map.put("user_id", SingletonClass.getinstance().userId);
        map.put("catalogue_id", drawerItem.catalogueId);
        map.put("catalogue_name", name);
        JfServer.request(MyCatalogueActivity.this, url, map, "MyCatalogueActivity", "My_Catalogue/make_duplicate", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject obj_response = new JSONObject(response);
                    String ack = obj_response.getString("ack");
                    if (ack.equals("1")) {
                        JfAlerts alerts = JfAlerts.with(MyCatalogueActivity.this)
                                .setTitle(false, "")
                                .setMessage(true, obj_response.getString("msg"))
                                .setPrimaryButton(true, "OK")
                                .setCancelable(false)
                                .setOnDismissListener(new JfAlerts.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {
                                        fetchMyCatalogueList(SingletonClass.getinstance().userId);
                                    }
                                });
                        alerts.show();
                    } else {
                        // Any other ack shows the reply's "error" text. Most other endpoints in
                        // this class use "err" instead. A missing key throws, which ends in the
                        // generic toast.
                        JfToast.makeText(MyCatalogueActivity.this, obj_response.getString("error"), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    JfToast.makeText(MyCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(MyCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }

    /*
     * Email or sms Catalogue API calling
     */
    private void smsEmailCatalogue(final String type, final DrawerItem drawerItem) {
        // First of two requests. It fetches the catalogue's product count, which smsEmail then
        // sends along with the message request.
        String url = net.Server + net.Folder + "My_Catalogue/get_product_count";
        HashMap<String, String> map = new HashMap<>();
        map.put("company_code", Constants.getCompanyCode());
        map.put("user_id", SingletonClass.getinstance().userId);
        map.put("catalogue_id", drawerItem.catalogueId);
        JfServer.request(MyCatalogueActivity.this, url, map, "MyCatalogueActivity", "get_product_count", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject obj_response = new JSONObject(response);
                    String ack = obj_response.getString("ack");
                    if (ack.equals("1")) {
                        // The count is passed on exactly as the server returned it, as a string.
                        smsEmail(obj_response.getString("count"), type, drawerItem);
                    } else {
                        // A failure stops the flow here, so no message is sent.
                        JfToast.makeText(MyCatalogueActivity.this, obj_response.getString("err"), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    JfToast.makeText(MyCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(MyCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Second request of the email and SMS flow. It sends the catalogue's master as "table", the
     * channel as "type", and the count fetched by smsEmailCatalogue.
     */
    private void smsEmail(String count, String type, final DrawerItem drawerItem) {
        String url = net.Server + net.Folder + "My_Catalogue/send_message";
        HashMap<String, String> map = new HashMap<>();
        map.put("company_code", Constants.getCompanyCode());
        map.put("user_id", SingletonClass.getinstance().userId);
        map.put("catalogue_id", drawerItem.catalogueId);
        map.put("table", drawerItem.whichMaster);
        map.put("type", type);
        map.put("product_count", count);
        JfServer.request(MyCatalogueActivity.this, url, map, "MyCatalogueActivity", "send_message", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject obj_response = new JSONObject(response);
                    String ack = obj_response.getString("ack");
                    // Only ack "0" gives feedback, through the "err" text. A success, or any other
                    // ack value, shows nothing.
                    if (ack.equals("0")) {
                        JfToast.makeText(MyCatalogueActivity.this, obj_response.getString("err"), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    JfToast.makeText(MyCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(MyCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * On ack "1" the server message is shown in an alert that cannot be cancelled. Its dismiss
     * listener does nothing more.
     */
    private void pushCatalogue(DrawerItem drawerItem) {
        String url = net.Server + net.Folder + "My_Catalogue/send_push";
        HashMap<String, String> map = new HashMap<>();
        map.put("company_code", Constants.getCompanyCode());
        map.put("user_id", SingletonClass.getinstance().userId);
        map.put("catalogue_id", drawerItem.catalogueId);
        JfServer.request(MyCatalogueActivity.this, url, map, "MyCatalogueActivity", "send_push", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject obj_response = new JSONObject(response);
                    String ack = obj_response.getString("ack");
                    if (ack.equals("1")) {
                        JfAlerts alerts = JfAlerts.with(MyCatalogueActivity.this)
                                .setTitle(false, "")
                                .setMessage(true, obj_response.getString("msg"))
                                .setPrimaryButton(true, "OK")
                                .setCancelable(false)
                                .setOnDismissListener(new JfAlerts.OnDismissListener() {
                                    @Override
                                    public void onDismiss() {

                                    }
                                });
                        alerts.show();
                    } else {
                        JfToast.makeText(MyCatalogueActivity.this, obj_response.getString("err"), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    JfToast.makeText(MyCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(MyCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Fetches a public URL for the catalogue and puts it on the clipboard as plain text labelled
     * "jf_catalogue".
     */
    private void copyURLCatalogue(DrawerItem drawerItem) {
        String url = net.Server + net.Folder + "My_Catalogue/copy_url";
        HashMap<String, String> map = new HashMap<>();
        map.put("company_code", Constants.getCompanyCode());
        map.put("user_id", SingletonClass.getinstance().userId);
        map.put("catalogue_id", drawerItem.catalogueId);
        JfServer.request(MyCatalogueActivity.this, url, map, "MyCatalogueActivity", "copy_url", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject obj_response = new JSONObject(response);
                    String ack = obj_response.getString("ack");
                    if (ack.equals("1")) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("jf_catalogue", obj_response.getString("url"));
                        clipboard.setPrimaryClip(clip);
                        JfToast.makeText(getApplicationContext(), "Copied to Clipboard!", Toast.LENGTH_SHORT);
                        // Only logs the export variant of the URL, using the same
                        // "&mode=export_pdf" suffix that sharePDFCatalogue downloads from. The
                        // clipboard gets the plain URL.
                        Log.d("url", obj_response.getString("url") + "&mode=export_pdf");
                    } else {
                        JfToast.makeText(MyCatalogueActivity.this, obj_response.getString("err"), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    JfToast.makeText(MyCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(MyCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * Shows how many pages the catalogue splits into and starts the page-by-page image share. The
     * dialog cannot be cancelled by back or outside taps, so it closes only through the close icon
     * or the end of the loop.
     */
    private void openShareImageDialog(DrawerItem drawerItem) {
        AlertDialog.Builder builder = new AlertDialog.Builder(MyCatalogueActivity.this);
        View view = getLayoutInflater().inflate(R.layout.share_image_dialog_layout, null);
        builder.setCancelable(false);
        builder.setView(view);
        TextView title = view.findViewById(R.id.title);
        title.setTextColor(JfColors.get("call_whatsapp_title_fg_color"));
        title.setBackgroundColor(JfColors.get("call_whatsapp_bg_color"));
        LinearLayout llHeader = view.findViewById(R.id.llHeader);
        llHeader.setBackgroundColor(JfColors.get("call_whatsapp_bg_color"));
        ImageView ivClose = view.findViewById(R.id.ivClose);
        ivClose.setColorFilter(JfColors.get("call_whatsapp_title_fg_color"));
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageShareDialog != null)
                    imageShareDialog.dismiss();
            }
        });
        view.findViewById(R.id.divider).setBackgroundColor(JfColors.get("menu_separator_color"));
        TextView tv_toatl_image = view.findViewById(R.id.tv_total_image);
        TextView tv_page_size = view.findViewById(R.id.tv_page_size);
        tv_toatl_image.setText("Total No. of image is " + drawerItem.catalogueProductCount);
        tv_page_size.setText("No. of images per page is " + BATCH_SIZE);
        RecyclerView recyclerView = view.findViewById(R.id.List);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        imageShareDialog = builder.create();
        ArrayList<String> pageList = new ArrayList<>();
        // The division is done in float and rounded up. For example, 45 products give 45 / 20 =
        // 2.25, rounded up to 3 pages (indexes 0 to 2). 40 products give exactly 2, and 0 products
        // give 0 pages. product_count must be an integer string for parseInt.
        finalPageCount = (int) Math.ceil((float) Integer.parseInt(drawerItem.catalogueProductCount) / (float) BATCH_SIZE);
        // Rows are labelled from 1, while the page index sent to the server starts at 0.
        for (int i = 1; i <= finalPageCount; i++) {
            pageList.add("Page No. " + i);
        }
        imageSharePageAdapter = new ImageSharePageAdapter(this, pageList,null);
        recyclerView.setAdapter(imageSharePageAdapter);
        Button button = view.findViewById(R.id.btn_send);
        button.setTextColor(JfColors.get("btn_primary_foreground_color"));
        button.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Send first deletes any images left in the share folder from an earlier run. It
                // then resets the loop to page 0, marks it running and stores the catalogue before
                // requesting the first page. Pressing Send again restarts the loop from page 0.
                File fileToDelete = new File(getExternalCacheDir() + "/image_share");
                deleteDirectory(fileToDelete);
                currentShareImagePage =0;
                isShareImageRunning = true;
                shareImageCatalogue = drawerItem;
                shareImageCatalogue(shareImageCatalogue, currentShareImagePage, BATCH_SIZE);
            }
        });
        imageShareDialog.show();
        // Setting the field back to null lets onActivityResult skip dismissing a dialog that is
        // already gone.
        imageShareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                imageShareDialog = null;
            }
        });

    }

    /**
     * Requests the image names for one page. The BATCH_SIZE parameter shadows the field of the
     * same name. The loader is shown at request start. Every failure path hides it, but a
     * successful page leaves it up until the download step ends.
     */
    private void shareImageCatalogue(DrawerItem drawerItem, final int pageNumber, final int BATCH_SIZE) {
        String url = net.Server + net.Folder + "My_Catalogue/share_image_name";
        HashMap<String, String> map = new HashMap<>();
        map.put("company_code", Constants.getCompanyCode());
        map.put("user_id", SingletonClass.getinstance().userId);
        map.put("catalogue_id", drawerItem.catalogueId);
        map.put("page_size", BATCH_SIZE + "");
        map.put("page", pageNumber + "");
        JfServer.request(MyCatalogueActivity.this, url, map,false, "MyCatalogueActivity", "copy_url", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                JfLoader.getInstance().showLoader(MyCatalogueActivity.this,"Fetching Data");
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject obj_response = new JSONObject(response);
                    String ack = obj_response.getString("ack");
                    if (ack.equals("1")) {
                        ArrayList<ShareImageModel> images = new ArrayList<>();
                        JSONArray array=obj_response.getJSONArray("image_list");
                        for (int i=0;i<array.length();i++){
                            JSONObject object = array.getJSONObject(i);
                            ShareImageModel model = new ShareImageModel();
                            model.setImageName(object.getString("image_name"));
                            // Each download URL is image_url + "/" + image_name. The bare
                            // image_name is also used as the cache file name.
                            model.setImageUrl(object.getString("image_url")+"/"+object.getString("image_name"));
                            images.add(model);
                        }
                        // A non-empty page goes to the background download. An empty page hides
                        // the loader, shows a toast and opens no share sheet.
                        if (images.size()>0){
                            downloadImageBatchAndShare(images);
                        }else {
                            JfLoader.getInstance().hideLoader(MyCatalogueActivity.this);
                            JfToast.makeText(MyCatalogueActivity.this, "Image not found", Toast.LENGTH_SHORT);
                        }
                    }else {
                        // On a non-"1" ack the "err" text is shown and the loader is hidden, so
                        // the user is not left waiting.
                        JfToast.makeText(MyCatalogueActivity.this, obj_response.getString("err"), Toast.LENGTH_SHORT);
                        JfLoader.getInstance().hideLoader(MyCatalogueActivity.this);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    JfToast.makeText(MyCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
                    JfLoader.getInstance().hideLoader(MyCatalogueActivity.this);
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(MyCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
                JfLoader.getInstance().hideLoader(MyCatalogueActivity.this);
            }
        });
    }
/**
 * Downloads one page of images on an IO thread and delivers the list of content URIs on the main
 * thread, where it opens the multi-image share sheet. One failed image aborts the whole batch.
 */
private void downloadImageBatchAndShare(ArrayList<ShareImageModel> imageUrls){
    Observable.create(new ObservableOnSubscribe<ArrayList<Uri>>() {
        @Override
        public void subscribe(@NonNull ObservableEmitter<ArrayList<Uri>> e) throws Throwable {
            if (!e.isDisposed()){
                // Uses the same cache folder that Send and onActivityResult clear. mkdir creates
                // only that one level and simply returns false when the folder already exists.
                File imageDir=new File(getExternalCacheDir()+"/image_share");
                ArrayList<Uri> sharedFile=new ArrayList<>();
                imageDir.mkdir();
                for (ShareImageModel imageUrl: imageUrls) {
                        String url=imageUrl.getImageUrl();
                        String name=imageUrl.getImageName();
                        try {
                            File imageFile=new File(getExternalCacheDir()+"/image_share",name);
                            // Both paths are made canonical, and the folder path gets a trailing
                            // separator, so a name such as "../x.jpg", or one that resolves to a
                            // sibling folder like "image_share2", is rejected before any download
                            // starts.
                            if (!imageFile.getCanonicalPath().startsWith(imageDir.getCanonicalPath()+File.separator)) {
                                throw new IOException("Invalid image name: "+name);
                            }
                            InputStream in = new URL(url).openStream();
                            // decodeStream returns null for data it cannot decode. The compress
                            // call below then throws, and the catch turns that into an error for
                            // the whole batch.
                            Bitmap bitmap = BitmapFactory.decodeStream(in);
                            in.close();
                            FileOutputStream fos=new FileOutputStream(imageFile);
                            // Every image is re-encoded as JPEG at quality 90, whatever its source
                            // format, and saved under the server-given name.
                            bitmap.compress(Bitmap.CompressFormat.JPEG,90,fos);
                            fos.flush();
                            fos.close();
                            // Shares through a FileProvider content URI rather than a file path.
                            // The authority string must match a provider declared for the app.
                            Uri uri = FileProvider.getUriForFile(
                                    MyCatalogueActivity.this,
                                    "com.evravan.jewelflowpro.vkjewels.provider",imageFile);
                            sharedFile.add(uri);
                        }catch (Exception ex){
                            Log.d("IMAGE_DOWNLOAD_ERROR",url);
                            e.onError(ex);
                            // The stream is terminated; a second onError would be undeliverable
                            return;
                        }
                }
                Logger.d("THREAD_INFO",Thread.currentThread().getName());
                // Emits one list holding every URI, in the order of the server's image list. No
                // onComplete is sent.
                e.onNext(sharedFile);
            }
        }
    }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<Uri>>() {
        @Override
        public void onSubscribe(@NonNull Disposable d) {

        }

        @Override
        public void onNext(@NonNull ArrayList<Uri> uris) {
            // The loader from the page request is hidden here, just before the share sheet opens.
            JfLoader.getInstance().hideLoader(MyCatalogueActivity.this);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.putExtra(Intent.EXTRA_SUBJECT,"");
            intent.setType("image/*");
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM,uris);
            // Request code 1223 routes the return from the share sheet to onActivityResult, which
            // fetches the next page.
            startActivityForResult(intent, 1223);
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // A failed batch only hides the loader. The running flag and page index stay as they
            // were.
            e.printStackTrace();
            JfLoader.getInstance().hideLoader(MyCatalogueActivity.this);
        }

        @Override
        public void onComplete() {

        }
    });

}
    /**
     * Deletes a folder depth-first, because a folder must be empty before delete() can remove it.
     * When listFiles returns null, the method returns without deleting the folder itself. A path
     * that does not exist skips the loop, and the final delete call just returns false.
     */
    private void deleteDirectory(File fileOrDirectory) {
        if (fileOrDirectory.exists()) {
            File[] files = fileOrDirectory.listFiles();
            if (null==files) return;
            for (File child : files) {
                if (child.isDirectory()) {
                    deleteDirectory(child);
                } else {
                    child.delete();
                }
            }
        }
        fileOrDirectory.delete();
    }

    /**
     * Uses the same endpoint as copyURLCatalogue, but hands the URL to the system text share.
     */
    private void shareURLCatalogue(DrawerItem drawerItem) {
        String url = net.Server + net.Folder + "My_Catalogue/copy_url";
        HashMap<String, String> map = new HashMap<>();
        map.put("company_code", Constants.getCompanyCode());
        map.put("user_id", SingletonClass.getinstance().userId);
        map.put("catalogue_id", drawerItem.catalogueId);
        JfServer.request(MyCatalogueActivity.this, url, map, "MyCatalogueActivity", "copy_url", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject obj_response = new JSONObject(response);
                    String ack = obj_response.getString("ack");
                    if (ack.equals("1")) {
                        // The shared text has three lines: the "mycatalogue_push_msg" setting, the
                        // catalogue name, then the URL.
                        String message = "";
                        message = message + SingletonClass.getinstance().settings.get("mycatalogue_push_msg") + "\n";
                        message = message + drawerItem.catalogueName + "\n";
                        message = message + obj_response.getString("url");
                        Common.init().shareText(MyCatalogueActivity.this, message);

                    } else {
                        JfToast.makeText(MyCatalogueActivity.this, obj_response.getString("err"), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    JfToast.makeText(MyCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfToast.makeText(MyCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }
    /**
     * Uses the same endpoint as copy URL. The returned URL with "&mode=export_pdf" appended is the
     * PDF download address, which assumes the returned URL already has a query string. The loader
     * is shown from request start until the file arrives.
     */
    private void sharePDFCatalogue(DrawerItem drawerItem) {
        String url = net.Server + net.Folder + "My_Catalogue/copy_url";
        HashMap<String, String> map = new HashMap<>();
        map.put("company_code", Constants.getCompanyCode());
        map.put("user_id", SingletonClass.getinstance().userId);
        map.put("catalogue_id", drawerItem.catalogueId);
        JfServer.request(MyCatalogueActivity.this, url, map,false, "MyCatalogueActivity", "copy_url", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                JfLoader.getInstance().showLoader(MyCatalogueActivity.this);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject obj_response = new JSONObject(response);
                    String ack = obj_response.getString("ack");
                    if (ack.equals("1")) {
                        // This local url shadows the request URL declared at the start of the
                        // method.
                        String url = obj_response.getString("url")+"&mode=export_pdf";
                        Log.d("PDFTool_Url",url);
                        // A millisecond timestamp gives each download a distinct file name for the
                        // same catalogue, for example "Gold_1700000000000.pdf".
                        String name=drawerItem.catalogueName+"_"+System.currentTimeMillis()+".pdf";
                        PDFTools pdfTools = new PDFTools();
                        pdfTools.showPDFUrl(MyCatalogueActivity.this,url,
                                name, new OnPdfDownloadedListener() {
                                    @Override
                                    public void onPdfDownloaded(Uri downloadedFile) {
                                        // The loader is hidden only when PDFTools reports a
                                        // downloaded file, and the file's URI is then handed to
                                        // the share helper.
                                        JfLoader.getInstance().hideLoader(MyCatalogueActivity.this);
                                        Logger.d("PDFTool_Url",downloadedFile.toString());
                                        PDFTools.sharePDF(MyCatalogueActivity.this,downloadedFile);
                                    }
                                });

                    } else {
                        // Every failure path hides the loader before showing the error, because
                        // onRequestStart showed it.
                        JfLoader.getInstance().hideLoader(MyCatalogueActivity.this);
                        JfToast.makeText(MyCatalogueActivity.this, obj_response.getString("err"), Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    JfLoader.getInstance().hideLoader(MyCatalogueActivity.this);
                    JfToast.makeText(MyCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfLoader.getInstance().hideLoader(MyCatalogueActivity.this);
                JfToast.makeText(MyCatalogueActivity.this, "something went wrong", Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // resultCode is not checked, so backing out of the share sheet advances the loop the same
        // way as completing a share.
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the image share sheet: send the next page or finish
        if (requestCode==1223){
            if (isShareImageRunning && shareImageCatalogue!=null){
                // With 3 pages, a return from page 0 marks row 0 done and requests page 1, and a
                // return from page 1 requests page 2. A return from page 2 fails 2 < 2 and ends
                // the loop.
                if (currentShareImagePage<finalPageCount-1) {
                    if (imageSharePageAdapter!=null){
                        // Only pages that lead to a next page are marked done. The last page ends
                        // the loop and closes the dialog instead.
                        imageSharePageAdapter.updateDone(currentShareImagePage);
                    }
                    currentShareImagePage = currentShareImagePage + 1;
                    shareImageCatalogue(shareImageCatalogue, currentShareImagePage, BATCH_SIZE);
                }else {
                    // Ends the loop and closes the dialog. The cached images from the final page
                    // stay on disk until the next Send clears them.
                    isShareImageRunning=false;
                    currentShareImagePage=0;
                    shareImageCatalogue=null;
                    if (imageShareDialog!=null)
                        imageShareDialog.dismiss();
                }
            }else {
                // A 1223 result with no loop running resets the share state, deletes the cached
                // images and closes the dialog.
                isShareImageRunning = false;
                currentShareImagePage = 0;
                shareImageCatalogue = null;
                File directory=new File(getExternalCacheDir() + "/image_share");
                deleteDirectory(directory);
                if (imageShareDialog != null)
                    imageShareDialog.dismiss();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag lives on the shared singleton and is set outside this class. It is cleared
        // before the fetch, so each time it is set causes exactly one reload when this screen
        // resumes.
        if (SingletonClass.getinstance().RELOAD_MY_CATALOGUE_LISTING) {
            SingletonClass.getinstance().RELOAD_MY_CATALOGUE_LISTING = false;
            fetchMyCatalogueList(SingletonClass.getinstance().userId);
        }
    }
}
