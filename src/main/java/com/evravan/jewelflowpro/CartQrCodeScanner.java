/*
 * Runs a QR scan screen that collects item codes from the camera or from a typed search field into
 * an on-screen list, then sends them all at once to the server's add-to-cart endpoint. Each camera
 * read goes through the barcode callback, which may pick one tab-separated field. The code then
 * passes to loadList and addCodeInList, which put it at the top of the shared list and refresh the
 * RecyclerView adapter. The toolbar's Done button joins the list with commas and calls addToCart,
 * sending the order_from value set by the Inventory/Designs tabs. The server reply may close the
 * screen and replace the in-cart id lists kept on SingletonClass.
 */
package com.evravan.jewelflowpro;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.evravan.jewelflowpro.adapter.RvCodeListAdapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.CustomMenuItemClickListener;
import com.evravan.jewelflowpro.interfaces.OnCodeClickListener;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartQrCodeScanner extends AppCompatActivity {
    /**
     * Raw text of the last accepted scan. Together with lastTimestamp it stops the same QR code
     * from being added again while it stays in front of the camera.
     */
    private String lastText;
    private DecoratedBarcodeView barcodeView;
    private BeepManager beepManager;
    private NetworkCommunication net;
    /**
     * Codes in order from newest to oldest, because each one is inserted at index 0. The Done
     * button joins this list in that order.
     */
    private ArrayList<String> code_list = new ArrayList<>();
    private RecyclerView rv_code_list;
    private RvCodeListAdapter adapter;
    private LinearLayout ll_code_list;
    private TextView tv_codelist;
    private MaterialEditText et_search;
    private LinearLayout ll_design_inventory_tabs_scan;
    private Button nav_inventory_btn, nav_design_btn;
    /**
     * Either "inventory_master" or "design_master", set by the two tab buttons and sent as
     * "order_from". The starting value matches the Inventory tab, which onCreate shows as active.
     */
    private String order_form = "inventory_master";
    /**
     * Wall-clock milliseconds from System.currentTimeMillis. lastTimestamp changes only when a
     * scan is accepted, so the 4000 ms window counts from the last accepted read.
     */
    private long lastTimestamp = 0, currentTimestamp = 0;

    private BarcodeCallback callback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            currentTimestamp = System.currentTimeMillis();
            // A read is ignored if its text is null, or if it matches the last accepted text less
            // than 4000 ms later. For example, code X accepted at t=1000 and read again at t=3500
            // is dropped (2500 < 4000), but accepted at t=5200 (4200). A different code is
            // accepted at once.
            if (result.getText() == null || (result.getText().equals(lastText) && currentTimestamp - lastTimestamp < 4000)) {
                return;
            }
            beepManager.playBeepSoundAndVibrate();
            // Stays 0 if the setting is missing or not numeric, because Integer.parseInt throws
            // and the catch leaves the default. Scans then use the first field.
            int tableIndex = 0;
            try {
                tableIndex = Integer.parseInt(SingletonClass.getinstance().settings.get("offline_scan_object_index"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The chosen field is copied into value[0] only when the index exists. For example,
            // "A\tB\tC" with index 1 gives "B", but with index 5 it falls back to "A". Text with
            // no tab splits into a single element.
            String [] value = result.getText().split("\t");
            if(value.length > tableIndex){
                value[0] = value[tableIndex];
            }
            barcodeView.setStatusText(value[0]);
            loadList(value[0]);
            // The timestamp and text are stored after loadList, so a rejected duplicate also
            // starts a new 4000 ms window.
            lastTimestamp = System.currentTimeMillis();
            lastText = result.getText();
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    /**
     * The duplicate check runs only when the configured column is "barcode_no" (case-insensitive).
     * For any other column, the same code can be listed more than once. Typed codes from et_search
     * follow the same rule.
     */
    private void loadList(final String code) {
        if (SingletonClass.getinstance().settings.get("offline_scan_table_columnname").equalsIgnoreCase("barcode_no")) {
            if (code_list.contains(code)) {
                // The camera is paused while the alert is shown so that continuous decoding does
                // not fire more callbacks behind the dialog. The dismiss listener resumes it, and
                // setCancelable(false) makes the OK button the way out.
                barcodeView.pause();
                JfAlerts.with(this)
                        .setTitle(true, "Barcode Already Scanned")
                        .setMessage(true, "Barcode No " + code + " is already scanned. Same barcode cannot be scanned twice.")
                        .setPrimaryButton(true, "OK")
                        .setCancelable(false)
                        .setAlertType(JfAlerts.NOTICE)
                        .setOnDismissListener(new JfAlerts.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                barcodeView.resume();
                            }
                        })
                        .show();
            } else {
                addCodeInList(code);
            }
        } else {
            addCodeInList(code);
        }
    }

    /**
     * Inserts at the top, then refreshes the whole list. The adapter is built lazily on the first
     * code and given code_list plus the nav bar colors. Later calls only notify it of the change.
     */
    private void addCodeInList(String code) {
        code_list.add(0, code);
        if (adapter != null)
            adapter.notifyDataSetChanged();
        else {
            adapter = new RvCodeListAdapter(code_list, new OnCodeClickListener() {
                @Override
                public void OnCodeClicked(int position, String code) {
                    JfToast.makeText(CartQrCodeScanner.this, code, Toast.LENGTH_SHORT);
                }
            }, JfColors.get("nav_bar_bg_color"), JfColors.get("nav_bar_foreground_color"));
            rv_code_list.setAdapter(adapter);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Font scale and orientation are applied through the Common helper around setContentView.
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        setContentView(R.layout.activity_cart_qrcode_scanner);
        Common.init().setActivityOrientation(this);
        if (Common.init().isScreenShortBlocked()) {
            // FLAG_SECURE stops screenshots and screen recording of this window when the app
            // setting blocks them.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        initToolbar();
        net = new NetworkCommunication(this);
        barcodeView = findViewById(R.id.qr_scanner);
        rv_code_list = findViewById(R.id.rv_code_list);
        // The decoder is limited to QR_CODE, so other barcode types are not decoded.
        // decodeContinuous keeps delivering results to callback until the view is paused.
        Collection<BarcodeFormat> formats = Collections.singletonList(BarcodeFormat.QR_CODE);
        barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(formats));
        barcodeView.decodeContinuous(callback);
        beepManager = new BeepManager(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_code_list.setLayoutManager(linearLayoutManager);
        rv_code_list.setHasFixedSize(true);
        // Drag flags are 0 and the swipe flag is LEFT only, so rows can only be swiped left.
        // onMove is never reached by a drag.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return true;
            }

            @Override
            public int convertToAbsoluteDirection(int flags, int layoutDirection) {
                return super.convertToAbsoluteDirection(flags, layoutDirection);
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
                // Removal is left to the adapter, using the row's position in its own data.
                if (adapter != null)
                    adapter.removeItem(viewHolder.getBindingAdapterPosition());
            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // Only the tv_code view of the row is translated and drawn during a swipe, so the
                // code text slides while the rest of the row stays in place. The same view is used
                // in onChildDrawOver, onSelectedChanged and clearView so that selection and reset
                // affect what moved.
                View foregroundView = ((RvCodeListAdapter.ViewHolder) viewHolder).tv_code;
                getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
            }

            @Override
            public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                View foregroundView = ((RvCodeListAdapter.ViewHolder) viewHolder).tv_code;
                getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
            }

            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                if (viewHolder != null) {
                    View foregroundView = ((RvCodeListAdapter.ViewHolder) viewHolder).tv_code;
                    getDefaultUIUtil().onSelected(foregroundView);
                }
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                View foregroundView = ((RvCodeListAdapter.ViewHolder) viewHolder).tv_code;
                getDefaultUIUtil().clearView(foregroundView);
            }
        };

        new ItemTouchHelper(simpleCallback).attachToRecyclerView(rv_code_list);

        ll_code_list = findViewById(R.id.ll_code_list);
        ll_design_inventory_tabs_scan = findViewById(R.id.ll_design_inventory_tabs_scan);

        nav_inventory_btn = findViewById(R.id.nav_inventory_btn);
        nav_design_btn = findViewById(R.id.nav_design_btn);
        // The Inventory tab starts active and Designs inactive, matching the default order_form.
        ll_design_inventory_tabs_scan.setVisibility(View.VISIBLE);
        ll_design_inventory_tabs_scan.setBackground(makeFullBackground(JfColors.get("menu_segment_inactive_bg")));
        nav_inventory_btn.setText("Inventory");
        nav_inventory_btn.setTextColor(JfColors.get("menu_segment_active_fg"));
        nav_inventory_btn.setBackground(make_tab_background(JfColors.get("menu_segment_active_bg")));
        nav_design_btn.setText("Designs");
        nav_design_btn.setTextColor(JfColors.get("menu_segment_inactive_fg"));
        nav_design_btn.setBackgroundColor(Color.TRANSPARENT);
        // Each tab listener restyles both buttons and sets order_form, which only affects the next
        // addToCart request. Codes already in the list are kept.
        nav_inventory_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nav_inventory_btn.setTextColor(JfColors.get("menu_segment_active_fg"));
                nav_inventory_btn.setBackground(make_tab_background(JfColors.get("menu_segment_active_bg")));

                nav_design_btn.setBackground(null);
                nav_design_btn.setTextColor(JfColors.get("menu_segment_inactive_fg"));
                nav_design_btn.setBackgroundColor(Color.TRANSPARENT);
                order_form = "inventory_master";
            }
        });
        nav_design_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nav_design_btn.setTextColor(JfColors.get("menu_segment_active_fg"));
                nav_design_btn.setBackground(make_tab_background(JfColors.get("menu_segment_active_bg")));

                nav_inventory_btn.setBackground(null);
                nav_inventory_btn.setTextColor(JfColors.get("menu_segment_inactive_fg"));
                nav_inventory_btn.setBackgroundColor(Color.TRANSPARENT);
                order_form = "design_master";
            }
        });

        et_search = findViewById(R.id.et_search);
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME Done action is handled. Non-empty text goes through loadList like a
                // scan. The field is then cleared and loses focus, and returning true consumes the
                // action. Any other action returns false so the default handling runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (!et_search.getText().toString().isEmpty()) {
                        loadList(et_search.getText().toString());
                    }
                    et_search.clearFocus();
                    et_search.setText("");
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera preview and decoding follow the activity lifecycle: resumed here and paused
        // in onPause.
        barcodeView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        barcodeView.pause();
    }

    public Drawable make_tab_background(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(color);
        // GradientDrawable takes the corner radius in pixels, so 15 is raw pixels, not dp.
        shape.setCornerRadius(15);
        return shape;
    }

    public Drawable makeFullBackground(int color) {
        GradientDrawable shape = new GradientDrawable();
        // The stroke has width 0 and the same color as the fill, so the result draws as a plain
        // filled rounded rectangle.
        shape.setStroke(0, color);
        shape.setCornerRadius(15);
        shape.setColor(color);
        return shape;
    }

    private void initToolbar() {

        LinearLayout toolBar = findViewById(R.id.toolbar);

        //Setting status bar mode as per user theme,
        //if the user device will not support to doing so then background color will always black.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Constants.status_bar_style.equalsIgnoreCase("light")) {
            // The light-status-bar flag is ORed into the current flags so that other system UI
            // flags on the view are kept.
            toolBar.setSystemUiVisibility(toolBar.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        //Getting window object and making it always be drawn with a background color to fill the status bar area
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        //Api Less than 23 is not supports dark status bar so we will be keep background color Black
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(JfColors.get("android_status_bar_color"));
        } else {
            window.setStatusBarColor(Color.BLACK);
        }

        //Navigation bar background is always Black.
        window.setNavigationBarColor(Color.BLACK);

        TextView txt_titleView = findViewById(R.id.toolbar_title);
        txt_titleView.setText("Scan");

        //Setting Title Color as per user theme
        toolBar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        txt_titleView.setTextColor(JfColors.get("nav_bar_foreground_color"));

        //Implementing Back button operation,
        ImageButton backBtnImageButton = findViewById(R.id.img_back_btn);
        backBtnImageButton.setColorFilter(JfColors.get("nav_bar_foreground_color"));

        backBtnImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });

        LinearLayout menu = findViewById(R.id.menu);
        CustomMenuItemClickListener txtDoneBtnClickListener = new CustomMenuItemClickListener() {
            @Override
            public void CustomMenuItemClicked() {
                // With an empty list only a toast is shown. Otherwise the codes are joined newest
                // first: for example, scans A, then B, then C give "C,B,A".
                if (code_list.size() == 0) {
                    JfToast.makeText(CartQrCodeScanner.this, "Please add at least 1 barcode", Toast.LENGTH_SHORT);
                } else {
                    addToCart(TextUtils.join(",", code_list));
                }
            }
        };

        TextView txtDoneBtn = createTextBtn(null, "Done", txtDoneBtnClickListener);
        menu.addView(txtDoneBtn);
    }

    /**
     * Reuses the TextView passed in or creates one. The button is 35dp high, with an 8dp right
     * margin in landscape and 6dp in portrait. setTextSize runs after setTextAppearance, so 16sp
     * overrides any size the bold_label style sets.
     */
    private TextView createTextBtn(TextView txtBtn, String text, final CustomMenuItemClickListener listener) {
        if (txtBtn == null) {
            txtBtn = new TextView(this);
        }
        txtBtn.setText(text);
        txtBtn.setTextColor(JfColors.get("nav_secondary_bar_button_fg"));

        txtBtn.setPadding(getPixelsInDP(8), 0, getPixelsInDP(8), 0);
        txtBtn.setGravity(Gravity.CENTER);
        txtBtn.setTextAppearance(this, R.style.bold_label);
        txtBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        LinearLayout.LayoutParams lparams;
        lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getPixelsInDP(35));

        if (Common.init().isLandScapeMode(this)) {
            lparams.rightMargin = getPixelsInDP(8);
        } else {
            lparams.rightMargin = getPixelsInDP(6);
        }

        txtBtn.setLayoutParams(lparams);

        txtBtn.setBackground(make_border(JfColors.get("nav_secondary_bar_button_border"), JfColors.get("nav_secondary_bar_button_bg")));

        txtBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check means a button created without a listener is simply inert.
                if (listener != null) {
                    listener.CustomMenuItemClicked();
                }
            }
        });
        // The tag "cart" is set on every button this method builds.
        txtBtn.setTag("cart");
        return txtBtn;
    }

    private int getPixelsInDP(int dp) {
        // Converts dp to pixels using screen density and drops the fraction. For example, at
        // density 2.75, 8dp gives 22 px and 35dp gives 96.25, truncated to 96.
        int pixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        return pixel;
    }

    private Drawable make_border(int border_color, int fill_color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(fill_color);
        // The stroke width is 2 raw pixels, while the corner radius is converted from 4dp.
        shape.setStroke(2, border_color);
        shape.setCornerRadius(getPixelsInDP(4));
        return shape;
    }

    /**
     * design_code is the comma-joined list. It is sent under the key named by the
     * "offline_scan_table_columnname" setting, so with "barcode_no" the request carries
     * barcode_no=C,B,A. The table name comes from "offline_scan_table".
     */
    public void addToCart(String design_code) {
        String url = net.Server + net.Folder + "Cart/AddToCartScan";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("company_code", Constants.getCompanyCode());
        map.put("design_inventory", SingletonClass.getinstance().settings.get("offline_scan_table"));
        map.put("table", "temp_cart");
        map.put("mode", "only_main_product");
        map.put("user_id", SingletonClass.getinstance().userId);
        map.put("type_of_user", "normal_user");
        // The user type is compared in lower case, so any casing of "salesperson" sends the stored
        // session id. Every other user type sends an empty session_id.
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            map.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            map.put("session_id", "");
        }
        map.put(SingletonClass.getinstance().settings.get("offline_scan_table_columnname"), design_code);
        map.put("order_from", order_form);

        JfServer.request(this, url, map, "QrCodeScan", "AddToCartScan", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    boolean isAck = false;
                    JSONObject jsonObject = new JSONObject(response);

                    // Exactly one toast is shown, chosen by priority: "error", then "msg", then a
                    // generic server error message when neither key is present.
                    if (jsonObject.has("error")) {
                        String err = jsonObject.getString("error");
                        JfToast.makeText(CartQrCodeScanner.this, err, Toast.LENGTH_LONG);
                    } else if (jsonObject.has("msg")) {
                        String msg = jsonObject.getString("msg");
                        JfToast.makeText(CartQrCodeScanner.this, msg, Toast.LENGTH_LONG);
                    } else {
                        JfToast.makeText(CartQrCodeScanner.this, "Server error, Please try after some time", Toast.LENGTH_LONG);
                    }

                    // getString throws JSONException if "ack" is missing. The catch then skips the
                    // in-cart list updates below. When ack is "1", finish() only schedules the
                    // activity to close, so the rest of this method still runs. With cart_style
                    // "1", it also sets ProductCartStyle1Activity.reloadAdvanceCart.
                    isAck = jsonObject.getString("ack").equalsIgnoreCase("1");
                    if (isAck) {
                        CartQrCodeScanner.this.finish();
                        if (SingletonClass.getinstance().settings.get("cart_style").equalsIgnoreCase("1")) {
                            ProductCartStyle1Activity.reloadAdvanceCart = true;
                        }
                    }

                    // Each shared list is cleared and refilled only when its key is in the
                    // response. If a key is absent, that list keeps its earlier contents.
                    // "in_cart_id_dm" fills the design list and "in_cart_id_im" fills the
                    // inventory list.
                    if (jsonObject.has("in_cart_id_dm")) {
                        SingletonClass.getinstance().in_cart_id_list_design.clear();
                        JSONArray array = jsonObject.getJSONArray("in_cart_id_dm");
                        for (int i = 0; i < array.length(); i++) {
                            SingletonClass.getinstance().in_cart_id_list_design.add(array.getString(i));
                        }
                    }
                    if (jsonObject.has("in_cart_id_im")) {
                        SingletonClass.getinstance().in_cart_id_list_inventory.clear();
                        JSONArray array = jsonObject.getJSONArray("in_cart_id_im");
                        for (int i = 0; i < array.length(); i++) {
                            SingletonClass.getinstance().in_cart_id_list_inventory.add(array.getString(i));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }
}
