/*
 * Shows the user's cart and drives the actions on it. A reload or resume posts to
 * Cart/FetchCartList, parses each JSON row into a Cart with its products, materials and
 * per-material-type totals, and shows productList through a CartViewAdapter. onCreateView adds
 * toolbar buttons to the parent ProductCartActivity's menu bar, and empty_cart_state dims all of
 * them except the QR button when nothing is listed. Bulk edits (set_all_data), clearing
 * (deleteAll), placing an order and emailing a summary each post to the server, then refresh or
 * navigate. Two static listeners let fetchCartProductsCount push weight and count figures to the
 * newest instance, and the host must be a ProductCartActivity whose menu already exists.
 */
package com.evravan.jewelflowpro.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evravan.jewelflowpro.CartQrCodeScanner;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.FinalizeOrderActivity;
import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.ProductCartActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.TotalDialog;
import com.evravan.jewelflowpro.WebViewActivity;
import com.evravan.jewelflowpro.adapter.CartViewAdapter;
import com.evravan.jewelflowpro.adapter.ItemOptionsAdapter;
import com.evravan.jewelflowpro.helper.AppGuide2;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.CustomMenuItemClickListener;
import com.evravan.jewelflowpro.interfaces.OnReloadListener;
import com.evravan.jewelflowpro.interfaces.Oncart_shortlist_empty_listener;
import com.evravan.jewelflowpro.interfaces.OnchangeInCartListener;
import com.evravan.jewelflowpro.models.Cart;
import com.evravan.jewelflowpro.models.GuideTarget;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartFragment extends Fragment implements OnReloadListener {
    /**
     * Root view inflated in onCreateView; the row-attach listener and every findViewById lookup in
     * onCreateView work from it.
     */
    View view;
    /**
     * Portrait confirm button from the layout. hideConfirmOrderBtn reads its visibility to decide
     * whether to hide the confirm bar in portrait.
     */
    public Button confirmBtn;
    /**
     * Host activity cast once in onCreateView. Its menu container receives every toolbar button
     * built here, and its bottomBar, tabLayout, isCartOpen and transferAll are used elsewhere in
     * the class. The cast throws if the fragment is hosted by any other activity.
     */
    ProductCartActivity parentActivity;
    private RecyclerView rvCart;
    public LinearLayout ll_pcs_nwt;
    TextView total_net;
    TextView total_pcs;
    /**
     * Server table name that FetchCartList and ClearCart act on; the overflow transfer items pass
     * their own literal table names instead.
     */
    String table = "temp_cart";
    /**
     * Holds the last ack string from a set_all_data or deleteAll reply; it is only read inside
     * those same callbacks.
     */
    String ack = "";
    /**
     * Overwritten by every row that carries user_expired, so the last such row decides the expiry
     * check after parsing; rows without the key leave the previous value.
     */
    String user_expired = "";
    private NetworkCommunication net;
    /**
     * Shared by reference with CartViewAdapter, so it is cleared and refilled in place and
     * notifyDataSetChanged then shows the new rows. Its emptiness also gates the total and confirm
     * buttons.
     */
    ArrayList<Cart> productList = new ArrayList<>();
    private CartViewAdapter cartAdapter;
    public LinearLayout llConfirmOrder;
    /**
     * Scratch lists rebuilt for every row during parsing, then appended to that row's labels and
     * values.
     */
    ArrayList<String> selectedLabel;
    ArrayList<String> selectedValue;
    /**
     * Option lists and current picks for the Set All bottom sheets. Each selected value is handed
     * to ItemOptionsAdapter as the current pick and replaced on item click, so the last pick is
     * shown again the next time that sheet opens while this fragment lives.
     */
    private ArrayList<String> karat_list = new ArrayList<>();
    private String selected_karat = "";
    private ArrayList<String> size_list = new ArrayList<>();
    private String selectedt_size = "";
    ArrayList<String> diamond_list = new ArrayList<String>();
    private String selectedt_diamond = "";
    private LinearLayout ll_net_wt;
    private TextView tv_label;
    TextView tv_net_wt_value;
    TextView total_txt = null;
    /**
     * Kept so onActivityLoaded can point the app guide at the cart total button.
     */
    private ImageButton cartTotal = null;
    /**
     * Whichever confirm control the current orientation shows: the menu-bar TextView in landscape,
     * confirmBtn in portrait. It is used only as a guide target.
     */
    private View actualConfirmBtn = null;
    /**
     * The email summary AlertDialog built and shown by ListDialog2; its send button cancels it.
     */
    private AlertDialog alertDialog1;
    /**
     * Static so code outside this fragment can reach the current instance's widgets. Each
     * onCreateView replaces both with listeners bound to the newest fragment, and
     * fetchCartProductsCount is the caller shown here.
     */
    public static OnchangeInCartListener onchangeInCartListener;
    public static OnchangeInCartListener onCartCountChange;
    /**
     * The bottom sheet currently shown. The dismiss listener sets it back to null. Picking an item
     * only hides the sheet, which does not run that listener, so the field keeps the hidden sheet
     * until the next showBottomSheetDialog replaces it.
     */
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Remove button of the first row attached to the list, captured once so the guide can point at
     * it.
     */
    private View cartFirstRemoveBtn = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragemnt_cart, container, false);
        setHasOptionsMenu(true);


        // The toolbar buttons below go straight into parentActivity.menu, so the cast and the
        // host's menu container must both be ready before the buttons are built.
        parentActivity = (ProductCartActivity) getActivity();
        net = new NetworkCommunication(getActivity());

        ll_pcs_nwt = view.findViewById(R.id.ll_pcs_nwt);
        total_net = view.findViewById(R.id.total_net);
        total_pcs = view.findViewById(R.id.total_pcs);

        ll_net_wt = view.findViewById(R.id.ll_net_wt);
        tv_label = view.findViewById(R.id.tv_label);
        tv_net_wt_value = view.findViewById(R.id.tv_net_wt_value);
        // Replacing the static listeners here means any older fragment instance stops receiving
        // the totals pushed by fetchCartProductsCount.
        onchangeInCartListener = new CartTotalsListener(this);
        onCartCountChange = new CartSummaryListener(this);


        rvCart = view.findViewById(R.id.rvCart);
        rvCart.setHasFixedSize(true);
        // The QR scanner button is added only when this setting is "Yes". Its tag is changed from
        // createImgBtn's "cart" to "qr_code_btn" so empty_cart_state can leave it enabled.
        if (SingletonClass.getinstance().settings.get("show_qr_scanner_in_cart").equalsIgnoreCase("Yes")) {
            ImageButton qrcodeBtn = createImgBtn(R.drawable.ic_qrcode, new CustomMenuItemClickListener() {
                @Override
                public void CustomMenuItemClicked() {
                    Intent intent = new Intent(getActivity(), CartQrCodeScanner.class);
                    startActivity(intent);

                }
            });
            qrcodeBtn.setTag("qr_code_btn");
            parentActivity.menu.addView(qrcodeBtn);
        }
        // Constructing TotalDialog is the whole action and no reference is kept. With no loaded
        // rows a toast is shown instead.
        cartTotal = createImgBtn(R.drawable.ic_action_total, new CustomMenuItemClickListener() {
            @Override
            public void CustomMenuItemClicked() {
                if (productList != null && !productList.isEmpty() && productList.size() != 0) {
                    new TotalDialog(getActivity());
                } else {
                    JfToast.makeText(getActivity(), "No product found", Toast.LENGTH_LONG);
                }

            }
        });
        parentActivity.menu.addView(cartTotal);


        // When the shortlist is disabled, a single delete button clears the cart. Otherwise an
        // overflow button opens a popup with delete, transfer, summary and email items.
        if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no")) {
            ImageButton deleteBtn = createImgBtn(R.drawable.ic_delete, new CustomMenuItemClickListener() {
                @Override
                public void CustomMenuItemClicked() {
                    // Asks for confirmation before clearing. The stock alert icon is tinted red
                    // with SRC_ATOP so its shape keeps its alpha while its colour changes.
                    android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()).create();
                    alertDialog.setTitle("Delete Products");
                    alertDialog.setMessage("Are you sure you want to delete all product");

                    Drawable icon = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_dialog_alert);
                    int red = Color.RED;
                    icon.setColorFilter(red, PorterDuff.Mode.SRC_ATOP);
                    alertDialog.setIcon(icon);

                    alertDialog.setButton(android.app.AlertDialog.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // deleteAll is asynchronous. The confirm bar is hidden right away,
                            // while the list and menu are only emptied once the server replies
                            // with ack "1".
                            deleteAll(table, SingletonClass.getinstance().userId);
                            llConfirmOrder.setVisibility(View.GONE);
                            hideConfirmOrderBtn();
                            dialog.dismiss();
                        }
                    });
                    alertDialog.setButton(android.app.AlertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alertDialog.show();
                }
            });

            parentActivity.menu.addView(deleteBtn);

        } else {
            // The listener passed to createImgBtn is null because the setOnClickListener call
            // below replaces the click handler createImgBtn installs.
            ImageButton menuMainBtn = createImgBtn(R.drawable.ic_more_vert_black_24dp, null);

            menuMainBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu popup = new PopupMenu(getActivity(), v);
                    // Force the popup menu to show its item icons
                    try {
                        // Looks up PopupMenu's declared field named mPopup and calls
                        // setForceShowIcon(true) on its value. If the field or method is missing,
                        // the exception is printed and the popup still opens, only without icons.
                        Field[] fields = popup.getClass().getDeclaredFields();
                        for (Field field : fields) {
                            if ("mPopup".equals(field.getName())) {
                                field.setAccessible(true);
                                Object menuPopupHelper = field.get(popup);
                                Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                                Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                                setForceIcons.invoke(menuPopupHelper, true);
                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The menu is inflated on each click, so the visibility rule below is re-read
                    // from settings every time the popup opens.
                    popup.getMenuInflater().inflate(R.menu.menu_cart, popup.getMenu());


                    Menu popUpMenu = popup.getMenu();

                    // The "remove all" item is hidden when show_remove_all_cartshortlist is "no";
                    // the other items stay.
                    if (SingletonClass.getinstance().settings.get("show_remove_all_cartshortlist").equalsIgnoreCase("no")) {
                        popUpMenu.findItem(R.id.menu_delete).setVisible(false);
                    }
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem menuItem) {
                            switch (menuItem.getItemId()) {
                                case R.id.menu_delete:
                                    android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(getActivity()).create();
                                    alertDialog.setTitle("Delete Products");
                                    alertDialog.setMessage("Are you sure you want to delete all product");

                                    Drawable icon = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_dialog_alert);
                                    int red = Color.RED;
                                    icon.setColorFilter(red, PorterDuff.Mode.SRC_ATOP);
                                    alertDialog.setIcon(icon);

                                    alertDialog.setButton(android.app.AlertDialog.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            deleteAll(table, SingletonClass.getinstance().userId);
                                            llConfirmOrder.setVisibility(View.GONE);
                                            hideConfirmOrderBtn();
                                            dialog.dismiss();
                                        }
                                    });
                                    alertDialog.setButton(android.app.AlertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    alertDialog.show();
                                    return true;
                                // Both transfer items delegate to the host activity with a source
                                // table and a target table; the second pair runs the same move in
                                // the opposite direction.
                                case R.id.menu_trans_to_short:
                                    parentActivity.transferAll("temp_cart", "temp_wishlist");
                                    return true;
                                case R.id.menu_trans_to_cart:
                                    parentActivity.transferAll("temp_wishlist", "temp_cart");
                                    return true;
                                case R.id.menu_summery:
                                    String url = "";
                                    // Only salespersons send their session_id. For others the URL
                                    // ends with an empty session_id, e.g. Server + Folder +
                                    // "Cart/CartSummary?user_id=42&session_id=". The page is then
                                    // opened in WebViewActivity.
                                    if (SingletonClass.getinstance().userType.toLowerCase().equalsIgnoreCase("salesperson")) {
                                        url = net.Server + net.Folder + "Cart/CartSummary?user_id=" + SingletonClass.getinstance().userId + "&session_id=" + SingletonClass.getinstance().session_id;
                                    } else {
                                        url = net.Server + net.Folder + "Cart/CartSummary?user_id=" + SingletonClass.getinstance().userId + "&session_id=";
                                    }
                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                    intent.putExtra("title", "Cart Summary");
                                    intent.putExtra("url", url);
                                    startActivity(intent);

                                    return true;
                                case R.id.menu_email:
                                    // Constructing ListDialog2 builds and shows the email dialog;
                                    // no reference is kept.
                                    new ListDialog2(getActivity());
                                    return true;
                                // Any other item is reported as handled without doing anything.
                                default:
                                    return true;
                            }

                        }
                    });
                    popup.show();
                }
            });

            parentActivity.menu.addView(menuMainBtn);

        }

        // In landscape the confirm control lives in the menu bar as a styled TextView, and the
        // bottom confirm bar is hidden further down.
        if (Common.init().isLandScapeMode(getActivity())) {
            TextView rohtakConfirmBtn = new TextView(getActivity());
            rohtakConfirmBtn.setBackgroundResource(R.drawable.rohtak_primary_btn);
            rohtakConfirmBtn.setTextAppearance(getActivity(), R.style.bold_label);
            rohtakConfirmBtn.setTag("cart");
            rohtakConfirmBtn.setText("CONFIRM ORDER");
            rohtakConfirmBtn.setTextColor(JfColors.get("nav_bar_button_fg"));
            rohtakConfirmBtn.getBackground().setColorFilter(JfColors.get("nav_bar_button_bg"), PorterDuff.Mode.SRC_IN);
            rohtakConfirmBtn.setPadding(getPixelsInDP(8), getPixelsInDP(6), getPixelsInDP(8), getPixelsInDP(6));
            rohtakConfirmBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getPixelsInDP(35));
            rohtakConfirmBtn.setLayoutParams(lp);
            rohtakConfirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Landscape confirm path. With no rows a toast is shown. When
                    // show_finalise_fields is "No", the order is posted directly through
                    // placeOrder. Otherwise the optional minimum-weight rule applies and then
                    // FinalizeOrderActivity opens.
                    if (productList != null && !productList.isEmpty() && productList.size() != 0) {
                        if (SingletonClass.getinstance() != null) {
                            if (SingletonClass.getinstance().settings.get("show_finalise_fields").equalsIgnoreCase("No")) {
                                placeOrder();
                            } else {
                                // The cached total weight must be strictly above minimum_wt. For
                                // example, totalWt "10.0" with minimum_wt "10" gives 10.0 <= 10.0,
                                // so a toast is shown and no screen opens. If either value is
                                // empty, the click does nothing at all.
                                if (SingletonClass.getinstance().settings.get("minimum_order_wt").equalsIgnoreCase("Yes")) {
                                    if (SingletonClass.getinstance().settings.get("minimum_wt").isEmpty() || SingletonClass.getinstance().totalWt.isEmpty()) {
                                        // nothing to compare against
                                    } else if (Double.parseDouble(SingletonClass.getinstance().totalWt) <= Double.parseDouble(SingletonClass.getinstance().settings.get("minimum_wt"))) {
                                        JfToast.makeText(getActivity(), "Order gross wt must be minimum " + "" + (String) SingletonClass.getinstance().settings.get("minimum_wt") + " gms", Toast.LENGTH_LONG);
                                    } else {

                                        Intent intents = new Intent(getActivity(), FinalizeOrderActivity.class);
                                        startActivity(intents);
                                    }
                                } else {
                                    Intent intents = new Intent(getActivity(), FinalizeOrderActivity.class);
                                    startActivity(intents);
                                }

                            }
                        }
                    } else {
                        JfToast.makeText(getActivity(), "No product found", Toast.LENGTH_LONG);
                    }
                }
            });
            parentActivity.menu.addView(rohtakConfirmBtn);
            // Lets the guide point at the landscape confirm button; portrait overrides this below
            // with confirmBtn.
            actualConfirmBtn = rohtakConfirmBtn;
        }


        LinearLayoutManager layoutManager;

        // Landscape lays the cart rows out side by side in one horizontal strip; portrait uses the
        // default vertical list.
        if (Common.init().isLandScapeMode(getActivity())) {
            layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        } else {
            layoutManager = new LinearLayoutManager(getActivity());
        }
        rvCart.setHasFixedSize(true);
        rvCart.setLayoutManager(layoutManager);

        llConfirmOrder = view.findViewById(R.id.llConfirmOrder);
        confirmBtn = view.findViewById(R.id.btnConfirmOrder);

        if (!Common.init().isLandScapeMode(getActivity())) {
            // Only portrait uses the layout's confirm button as the guide target, because
            // landscape already set it above.
            actualConfirmBtn = confirmBtn;
        }
        // For one specific application package, the confirm bar starts hidden while the cached
        // cart count is 0.
        if (SingletonClass.getinstance().cartCount == 0 && getActivity().getPackageName().equals("com.evravan.jewelflowpro.vivaaz")) {
            llConfirmOrder.setVisibility(View.GONE);
        }

        // Landscape hides the bottom confirm bar because its confirm button sits in the menu bar
        // instead. Only portrait styles confirmBtn and wires its click handler.
        if (Common.init().isLandScapeMode(getActivity())) {
            llConfirmOrder.setVisibility(View.GONE);

        } else {

            // adding the custom color and font to the button
            confirmBtn.setBackgroundResource(R.drawable.rohtak_primary_btn);
            // SRC_IN tint recolours the drawable's opaque area with the theme colour and keeps its
            // rounded shape.
            confirmBtn.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
            confirmBtn.setTextColor(JfColors.get("btn_primary_foreground_color"));
            confirmBtn.setTextSize(16);
            confirmBtn.setTextAppearance(getActivity(), R.style.bold_label);
            confirmBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A loginFlag of "0" sends the user to LoginActivity instead of checking out.
                    // Unlike the landscape path, portrait never reads show_finalise_fields and
                    // never calls placeOrder; after the weight rule it always opens
                    // FinalizeOrderActivity.
                    if (!SingletonClass.getinstance().loginFlag.equals("0")) {


                        if (productList != null && !productList.isEmpty() && productList.size() != 0) {
                            if (SingletonClass.getinstance() != null) {
                                // Same rule as landscape: totalWt must be strictly greater than
                                // minimum_wt. An empty value on either side makes the click do
                                // nothing.
                                if (SingletonClass.getinstance().settings.get("minimum_order_wt").equalsIgnoreCase("Yes")) {
                                    if (SingletonClass.getinstance().settings.get("minimum_wt").isEmpty() || SingletonClass.getinstance().totalWt.isEmpty()) {
                                        // nothing to compare against
                                    } else if (Double.parseDouble(SingletonClass.getinstance().totalWt) <= Double.parseDouble(SingletonClass.getinstance().settings.get("minimum_wt"))) {
                                        JfToast.makeText(getActivity(), "Order gross wt must be minimum " + "" + (String) SingletonClass.getinstance().settings.get("minimum_wt") + " gms", Toast.LENGTH_LONG);
                                    } else {

                                        Intent intents = new Intent(getActivity(), FinalizeOrderActivity.class);
                                        startActivity(intents);
                                    }
                                } else {
                                    Intent intents = new Intent(getActivity(), FinalizeOrderActivity.class);
                                    startActivity(intents);
                                }


                            }
                        } else {
                            JfToast.makeText(getActivity(), "No product found", Toast.LENGTH_LONG);
                        }
                    } else {

                        Intent intents = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intents);

                    }


                }
            });
        }


        Button bw = view.findViewById(R.id.brawse_product);
        // The browse button gets a flat fill in the nav bar colour with a corner radius of 8 raw
        // pixels.
        bw.setBackground(make_browse_product_background(JfColors.get("nav_bar_bg_color")));
        bw.setTextColor(JfColors.get("nav_bar_foreground_color"));
        bw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), MainActivity.class);
                // Restarts MainActivity as a fresh task and clears the back stack, including the
                // cart screen. open_drawer "true" is passed along as an extra.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("open_drawer", "true");
                startActivity(intent);

            }
        });
        ImageView oops_img = view.findViewById(R.id.oops_img);

        // Runs once per created view. When the first row attaches, its remove button exists, so it
        // is captured, the guide is shown, and the listener unregisters itself so later rows do
        // not run the guide again. The callback's parameter named view shadows the field.
        rvCart.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                cartFirstRemoveBtn = view.findViewById(R.id.btnRemove);
                onActivityLoaded();
                rvCart.removeOnChildAttachStateChangeListener(this);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {

            }
        });
        return view;
    }

    /**
     * Posts table, user_id, company_code and session_id (salespersons only) and rebuilds
     * productList from the reply, which is a JSON array with one object per cart row. Every
     * outcome hides the loader: an empty array, a finished parse, an exception, or a network
     * error. Callers show the loader before calling.
     */
    private void fetchCartProducts(String tableName, String userId) {

        String url = net.Server + net.Folder + "Cart/FetchCartList";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("table", tableName);


        // user_id is sent in both branches, whatever loginFlag holds.
        if (SingletonClass.getinstance().loginFlag.equals("0")) {
            params.put("user_id", userId);
        } else {
            params.put("user_id", userId);
        }

        params.put("company_code", Constants.getCompanyCode());
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            params.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            params.put("session_id", "");
        }
        JfServer.request(getActivity(), url, params, false, "CartFragment", "FetchCartList", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {

                    // Cleared before parsing, so the list shared with the adapter never mixes old
                    // and new rows.
                    productList.clear();
                    JSONArray mainArray = new JSONArray(response);
                    // An empty cart returns early. The expiry check, adapter update and menu
                    // re-enabling below are all skipped, and the screen stays in its empty state.
                    if (mainArray.length() <= 0) {
                        empty_cart_state();
                        JfLoader.getInstance().hideLoader(getActivity());
                        return;
                    }
                    for (int i = 0; i < mainArray.length(); i++) {
                        JSONObject obj = mainArray.getJSONObject(i);
                        Cart cart = new Cart();
                        cart.id = obj.getString("id");
                        // which_master picks the key that feeds designMasterId: design_master_id
                        // or inventory_master_id. When the key is absent, design_master_id is
                        // used. Any other which_master value leaves designMasterId unset.
                        if (obj.has("which_master")) {
                            cart.which_master = obj.getString("which_master");
                            if (obj.getString("which_master").equalsIgnoreCase("design_master")) {

                                cart.designMasterId = obj.getString("design_master_id");
                            } else if (obj.getString("which_master").equalsIgnoreCase("inventory_master")) {

                                cart.designMasterId = obj.getString("inventory_master_id");
                            }
                        } else {

                            cart.designMasterId = obj.getString("design_master_id");
                        }

                        cart.parentId = obj.getString("parent_id");
                        cart.designFiles = obj.getString("design_files");
                        cart.category = obj.getString("cat_name");
                        cart.search_item_code = obj.getString("search_item_code");
                        if (obj.has("user_expired")) {
                            cart.user_expired = obj.getString("user_expired");
                            user_expired = cart.user_expired;
                        }

                        //***** ready label start here
                        JSONArray keysArray = obj.getJSONArray("label");
                        // labels and values start with the row's base arrays and then get the
                        // temp-cart arrays appended, so cart-specific attributes follow the fixed
                        // ones. For example, base labels [A, B] plus temp labels [C] give [A, B,
                        // C]. Labels and values only line up by index if the server sends arrays
                        // of matching length.
                        cart.labels = new ArrayList<>();
                        for (int k = 0; k < keysArray.length(); k++) {
                            cart.labels.add(keysArray.getString(k));
                        }
                        JSONArray valuesArray = obj.getJSONArray("values");
                        cart.values = new ArrayList<>();
                        for (int k = 0; k < valuesArray.length(); k++) {
                            cart.values.add(valuesArray.getString(k));
                        }
                        JSONArray shortcodeArray = obj.getJSONArray("short_code");
                        cart.short_code = new ArrayList<>();
                        for (int k = 0; k < shortcodeArray.length(); k++) {
                            cart.short_code.add(shortcodeArray.getString(k));
                        }
                        JSONArray labelTempArray = obj.getJSONArray("label_temp_cart");
                        selectedLabel = new ArrayList<>();
                        for (int k = 0; k < labelTempArray.length(); k++) {
                            selectedLabel.add(labelTempArray.getString(k));
                        }
                        JSONArray valuesTempArray = obj.getJSONArray("values_temp_cart");
                        selectedValue = new ArrayList<>();
                        for (int k = 0; k < valuesTempArray.length(); k++) {
                            selectedValue.add(valuesTempArray.getString(k));
                        }
                        if (selectedLabel != null) {
                            cart.labels.addAll(selectedLabel);
                        }
                        if (selectedValue != null) {
                            cart.values.addAll(selectedValue);
                        }
                        //***** ready label ENDS here

                        //***** status start here

                        if (obj.has("status_details") && obj.get("status_details") instanceof JSONObject) {
                            JSONObject statusObject = obj.optJSONObject("status_details");
                            if (statusObject != null) {
                                cart.status = statusObject.getString("status_name");
                                cart.background_color = statusObject.getString("background_color");
                                cart.foreground_color = statusObject.getString("foreground_color");
                            }
                        }
                        //***** status ENDS here

                        //***** indexPosition start here

                        if (obj.has("default_indexes")) {
                            // default_indexes holds string values for the row's default gross
                            // weight, net weight, size, karat, karat rate, labour and karat cost.
                            // total_cost is optional and stays unset when missing.
                            JSONObject indexObject = obj.getJSONObject("default_indexes");
                            cart.indexGrossWt = indexObject.getString("gross_wt");
                            cart.indexNetWt = indexObject.getString("net_wt");
                            cart.indexSize = indexObject.getString("size");
                            cart.indexSize = indexObject.getString("size");
                            cart.indexKarat = indexObject.getString("karat");
                            cart.indexKaratRate = indexObject.getString("karat_rate");
                            cart.indexLabourCharges = indexObject.getString("labour_charges");
                            cart.indexGoldCharges = indexObject.getString("karat_cost");
                            if (indexObject.has("total_cost")) {
                                cart.indexTotalCost = indexObject.getString("total_cost");

                            }

                        }
                        //***** indexPosition ENDS here

                        // ***** checkboxes array start here
                        if (obj.has("checkboxes")) {
                            // Each checkbox entry becomes a lightweight Cart.Product.
                            // search_item_code and product_name are optional, and mfg_code
                            // defaults to an empty string.
                            JSONArray checkBoxesArray = obj.getJSONArray("checkboxes");
                            cart.checkboxes = new ArrayList<>();
                            for (int j = 0; j < checkBoxesArray.length(); j++) {
                                JSONObject dataObj = checkBoxesArray.getJSONObject(j);
                                Cart.Product product = new Cart.Product();
                                product.product_id = dataObj.getString("id");
                                product.in_cart = dataObj.getString("in_cart");
                                product.category = dataObj.getString("cat_name");
                                product.cat_alias = dataObj.getString("cat_alias");
                                if (dataObj.has("search_item_code")) {
                                    product.search_item_code = dataObj.getString("search_item_code");
                                }
                                if (dataObj.has("product_name")) {
                                    product.product_name = dataObj.getString("product_name");
                                }
                                product.mfg_code = dataObj.has("mfg_code") ? dataObj.getString("mfg_code")
                                        : "";
                                cart.checkboxes.add(product);
                            }
                        }
                        // ****checkboxes array ENDS here


                        // ***** combineCustomCatList start here
                        if (obj.has("combined_custom_catalogues")) {
                            // The combined custom catalogue keys are copied in order into
                            // catalogueKeys; rows without the key leave catalogueKeys unset.
                            JSONArray checkBoxesArray = obj.getJSONArray("combined_custom_catalogues");
                            cart.catalogueKeys = new ArrayList<>();
                            for (int j = 0; j < checkBoxesArray.length(); j++) {
                                cart.catalogueKeys.add(checkBoxesArray.getString(j));
                            }
                        }
                        // ****combineCustomCatList ENDS here


                        // init in case of null
                        cart.allMaterials = new ArrayList<Cart.Material>();
                        // These lists are created fresh for each row, so material totals never
                        // carry over between cart rows.
                        cart.materialCTSTotal = new ArrayList<>();
                        cart.materialWeightTotal = new ArrayList<>();
                        cart.materialPiecesTotal = new ArrayList<>();
                        cart.materialGrandTotal = new ArrayList<>();
                        cart.materialTypes = new ArrayList<>();


                        // default_selection_id maps product ids to arrays. Only the first element
                        // of each array is read as the selection for that product.
                        JSONObject rootObject = obj.getJSONObject("default_selection_id");
                        cart.productList = new ArrayList<Cart.Product>();
                        // CASE MATCHING
                        if (cart.checkboxes != null && cart.checkboxes.size() > 0) {
                            for (int j = 0; j < cart.checkboxes.size(); j++) {
                                if (rootObject.has(cart.checkboxes.get(j).product_id)) {
                                    JSONArray rootObjectArray = rootObject.getJSONArray(cart.checkboxes.get(j).product_id);
                                    JSONObject rootObj = rootObjectArray.getJSONObject(0);

                                    Cart.Product product = new Cart.Product();
                                    product.product_id = rootObj.getString("product_id");
                                    product.json = rootObj.toString();
                                    product.in_cart = rootObj.getString("in_cart");
                                    product.category = rootObj.getString("cat_name");
                                    product.search_item_code = rootObj.getString("search_item_code");
                                    product.random = rootObj.getString("random");
                                    // Weight, size, karat, price, quantity and remarks are read
                                    // only when in_cart is "1". Other products keep just their
                                    // ids, category, code and random value.
                                    if (product.in_cart != null && product.in_cart.equalsIgnoreCase("1")) {
                                        product.id = rootObj.getString("id");
                                        product.grossWt = rootObj.getString("selected_gross_wt");
                                        product.netWt = rootObj.getString("net_wt");
                                        product.sizee = rootObj.getString("size");
                                        product.karat = rootObj.getString("karat");
                                        product.piece = rootObj.getString("piece");
                                        product.tone = rootObj.getString("tone");
                                        product.certi = rootObj.getString("certification");
                                        product.hallmark = rootObj.getString("hallmarking");
                                        product.price = rootObj.getString("price");
                                        product.diamond = rootObj.getString("diamond_catalogue_id");
                                        product.quantity = rootObj.getString("quantity");
                                        product.remarks = rootObj.getString("remarks");
                                        if (rootObj.has("length_(inches)")) {
                                            product.ccLength = rootObj.getString("length_(inches)");
                                        }

                                        // CHECK FOR ARRAY MATERIAL TYPES

                                        // ***** material_types array start here
                                        if (rootObj.has("material_types")) {

                                            // material_types is merged without duplicates across
                                            // every product of the row, in first-seen order. The
                                            // totals loop below follows that order.
                                            JSONArray materialTypesArray = rootObj.getJSONArray("material_types");

                                            for (int k = 0; k < materialTypesArray.length(); k++) {
                                                if (!cart.materialTypes.contains(materialTypesArray.getString(k))) {

                                                    cart.materialTypes.add(materialTypesArray.getString(k));

                                                }

                                            }

                                        }
                                        // ****material_types array ENDS here


                                        // ***** material_details array start here
                                        if (rootObj.has("material_details")) {
                                            // Each material goes into both product.materialList
                                            // and the row-wide allMaterials used for totals.
                                            // materialList stays null when material_details is
                                            // absent or empty.
                                            JSONArray materialDetailsArray = rootObj.getJSONArray("material_details");
                                            if (materialDetailsArray.length() > 0) {
                                                product.materialList = new ArrayList<>();
                                                for (int k = 0; k < materialDetailsArray.length(); k++) {
                                                    JSONObject dataObj = materialDetailsArray.getJSONObject(k);
                                                    Cart.Material material = new Cart.Material();
                                                    material.id = dataObj.getString("id");
                                                    material.cartId = dataObj.getString("cart_id");
                                                    material.materialTableId = dataObj.getString("material_table_id");
                                                    material.materialId = dataObj.getString("material_id");
                                                    material.weight = dataObj.getString("weight");
                                                    material.cts = dataObj.getString("cts");
                                                    material.pieces = dataObj.getString("pieces");
                                                    material.shapeId = dataObj.getString("shape_id");
                                                    material.cutId = dataObj.getString("cut_id");
                                                    material.colorId = dataObj.getString("color_id");
                                                    material.clarityId = dataObj.getString("clarity_id");
                                                    material.sieveSizeId = dataObj.getString("sieve_size_id");
                                                    material.material_type = dataObj.getString("material_type");
                                                    material.total = dataObj.getString("total");
                                                    cart.allMaterials.add(material);
                                                    product.materialList.add(material);
                                                }
                                            }
                                        }
                                        // ****material_details array ENDS here
                                    }
                                    cart.productList.add(product);
                                }
                            }
                        } else {
                            /** No checkboxes: use the first key of default_selection_id **/
                            String firstKey = "";
                            // Calling keys() creates a new iterator each time, so both calls start
                            // at the same first key.
                            if (rootObject.keys().hasNext()) {
                                firstKey = rootObject.keys().next();
                            }
                            // An empty default_selection_id adds no product, leaving
                            // cart.productList empty for this row.
                            if (!firstKey.isEmpty()) {
                                JSONArray rootObjectArray = rootObject.getJSONArray(firstKey);
                                JSONObject rootObj = rootObjectArray.getJSONObject(0);

                                Cart.Product product = new Cart.Product();
                                product.product_id = rootObj.getString("product_id");
                                product.json = rootObj.toString();
                                product.in_cart = rootObj.getString("in_cart");
                                product.category = rootObj.getString("cat_name");
                                product.search_item_code = rootObj.getString("search_item_code");
                                product.random = rootObj.getString("random");
                                if (product.in_cart != null && product.in_cart.equalsIgnoreCase("1")) {
                                    product.id = rootObj.getString("id");
                                    product.grossWt = rootObj.getString("selected_gross_wt");
                                    product.netWt = rootObj.getString("net_wt");
                                    product.sizee = rootObj.getString("size");
                                    product.karat = rootObj.getString("karat");
                                    product.piece = rootObj.getString("piece");
                                    product.tone = rootObj.getString("tone");
                                    product.certi = rootObj.getString("certification");
                                    product.hallmark = rootObj.getString("hallmarking");
                                    product.price = rootObj.getString("price");
                                    product.diamond = rootObj.getString("diamond_catalogue_id");
                                    product.quantity = rootObj.getString("quantity");
                                    product.remarks = rootObj.getString("remarks");
                                    if (rootObj.has("length_(inches)")) {
                                        product.ccLength = rootObj.getString("length_(inches)");
                                    }

                                    // CHECK FOR ARRAY MATERIAL TYPES

                                    // ***** material_types array start here
                                    if (rootObj.has("material_types")) {

                                        JSONArray materialTypesArray = rootObj.getJSONArray("material_types");

                                        for (int k = 0; k < materialTypesArray.length(); k++) {
                                            if (!cart.materialTypes.contains(materialTypesArray.getString(k))) {

                                                cart.materialTypes.add(materialTypesArray.getString(k));

                                            }

                                        }

                                    }
                                    // ****material_types array ENDS here


                                    // ***** material_details array start here
                                    if (rootObj.has("material_details")) {
                                        JSONArray materialDetailsArray = rootObj.getJSONArray("material_details");
                                        if (materialDetailsArray.length() > 0) {
                                            product.materialList = new ArrayList<>();
                                            for (int k = 0; k < materialDetailsArray.length(); k++) {
                                                JSONObject dataObj = materialDetailsArray.getJSONObject(k);
                                                Cart.Material material = new Cart.Material();
                                                material.id = dataObj.getString("id");
                                                material.cartId = dataObj.getString("cart_id");
                                                material.materialTableId = dataObj.getString("material_table_id");
                                                material.materialId = dataObj.getString("material_id");
                                                material.weight = dataObj.getString("weight");
                                                material.cts = dataObj.getString("cts");
                                                material.pieces = dataObj.getString("pieces");
                                                material.shapeId = dataObj.getString("shape_id");
                                                material.cutId = dataObj.getString("cut_id");
                                                material.colorId = dataObj.getString("color_id");
                                                material.clarityId = dataObj.getString("clarity_id");
                                                material.sieveSizeId = dataObj.getString("sieve_size_id");
                                                material.material_type = dataObj.getString("material_type");
                                                material.total = dataObj.getString("total");
                                                cart.allMaterials.add(material);
                                                product.materialList.add(material);
                                            }
                                        }
                                    }
                                    // ****material_details array ENDS here
                                }
                                cart.productList.add(product);

                            }
                        }


                        // sum weight, cts, pieces and total of the materials per material type
                        if (cart.materialTypes != null) {
                            // For each type k, sums weight, cts, pieces and total over every
                            // material whose material_type matches case-insensitively. Null,
                            // "null" or empty strings count as 0. For example, two gold materials
                            // weighing "2.5" and "1.5" with empty cts give "4.0" and "0.0". Index
                            // k of each total list matches index k of materialTypes.
                            for (int k = 0; k < cart.materialTypes.size(); k++) {
                                double wtTotal = 0;
                                double ctsTotal = 0;
                                double pcsTotal = 0;
                                double grantTotal = 0;
                                for (int l = 0; l < cart.allMaterials.size(); l++) {
                                    Cart.Material material = cart.allMaterials.get(l);

                                    if (cart.materialTypes.get(k).equalsIgnoreCase(material.material_type)) {


                                        if (material.weight != null) {
                                            wtTotal = wtTotal + (material.weight == null || material.weight.equalsIgnoreCase("null") || material.weight.isEmpty() ? 0 : Double.parseDouble(material.weight));
                                        } else {
                                            wtTotal = wtTotal + 0;
                                        }

                                        if (material.cts != null) {
                                            ctsTotal = ctsTotal + (material.cts == null || material.cts.equalsIgnoreCase("null") || material.cts.isEmpty() ? 0 : Double.parseDouble(material.cts));
                                        } else {
                                            ctsTotal = ctsTotal + 0;
                                        }

                                        // Pieces are summed as doubles, so a count of "3" is
                                        // stored as "3.0".
                                        pcsTotal = pcsTotal + (material.pieces != null ? (material.pieces == null || material.pieces.equalsIgnoreCase("null") || material.pieces.isEmpty() ? 0 : Double.parseDouble(material.pieces)) : 0);

                                        double matTotal = 0;
                                        if (material.total != null) {

                                            if (material.total.equalsIgnoreCase("null") || material.total.isEmpty()) {
                                            } else {
                                                matTotal = matTotal + Double.parseDouble(material.total);
                                            }
                                        }
                                        grantTotal = grantTotal + matTotal;
                                    }
                                }
                                cart.materialWeightTotal.add(wtTotal + "");
                                cart.materialCTSTotal.add(ctsTotal + "");
                                cart.materialPiecesTotal.add(pcsTotal + "");
                                cart.materialGrandTotal.add(grantTotal + "");
                            }
                        }


                        // The row is added only after it is fully parsed. A JSONException on a
                        // later row still leaves earlier rows in productList.
                        productList.add(cart);
                    }
                    /**
                     * Only update the cart view when the user has not expired
                     */
                    if (Common.init().isUserNotExpiredWithAction(getActivity(), "main", user_expired, "")) {


                        // Landscape keeps the bottom bar hidden even when rows exist, because its
                        // confirm control is in the menu bar.
                        if (productList != null && !productList.isEmpty()) {
                            if (Common.init().isLandScapeMode(getActivity())) {
                                llConfirmOrder.setVisibility(View.GONE);
                            } else {
                                llConfirmOrder.setVisibility(View.VISIBLE);
                            }
                        } else {
                            empty_cart_state();
                        }

                        // The adapter is created on the first successful load and keeps the same
                        // productList. Later loads only notify it. Its empty callback lets the
                        // adapter switch this fragment to the empty state when its last row is
                        // removed.
                        if (rvCart.getAdapter() == null) {
                            cartAdapter = new CartViewAdapter(getActivity(), productList, tableName, parentActivity.bottomBar, new Oncart_shortlist_empty_listener() {
                                @Override
                                public void Oncart_shortlist_empty() {
                                    empty_cart_state();
                                }
                            });
                            rvCart.setAdapter(cartAdapter);
                        } else {
                            rvCart.getAdapter().notifyDataSetChanged();

                        }
                        rvCart.setVisibility(View.VISIBLE);
                        // Undoes empty_cart_state's dimming for every menu-bar child once rows are
                        // shown.
                        for (int i = 0; i < parentActivity.menu.getChildCount(); i++) {
                            View view1 = parentActivity.menu.getChildAt(i);
                            view1.setEnabled(true);
                            view1.setAlpha(1f);
                        }
                    }


                } catch (Exception e) {
                    // Any parse failure, such as a missing key in one row, switches to the empty
                    // state, even though rows parsed before the failure stay in productList.
                    empty_cart_state();
                    e.printStackTrace();
                }

                JfLoader.getInstance().hideLoader(getActivity());
            }

            @Override
            public void onError(VolleyError error) {
                JfLoader.getInstance().hideLoader(getActivity());
                empty_cart_state();
            }
        });
    }

    /**
     * Hides the confirm bar and makes the list INVISIBLE, so it keeps its layout space. Every
     * menu-bar child is disabled and faded to 60% alpha except an ImageButton tagged
     * "qr_code_btn". Because the check is short-circuited, getTag is only read on ImageButtons, so
     * every ImageButton in the menu must carry a tag.
     */
    private void empty_cart_state() {
        llConfirmOrder.setVisibility(View.GONE);
        rvCart.setVisibility(View.INVISIBLE);
        for (int i = 0; i < parentActivity.menu.getChildCount(); i++) {
            View view1 = parentActivity.menu.getChildAt(i);
            // the QR scanner button stays enabled
            if (!(view1 instanceof ImageButton && view1.getTag().toString().equalsIgnoreCase("qr_code_btn"))) {
                view1.setEnabled(false);
                view1.setAlpha(0.6f);
            }
        }
    }

    /**
     * Landscape always hides the bar. Portrait hides it only while confirmBtn is visible;
     * otherwise the bar is left unchanged.
     */
    private void hideConfirmOrderBtn() {
        if (Common.init().isLandScapeMode(getActivity())) {
            llConfirmOrder.setVisibility(View.GONE);
        } else if (confirmBtn.getVisibility() == View.VISIBLE) {
            llConfirmOrder.setVisibility(View.GONE);
        }
    }

    /**
     * Posts user_id, device and company_code to Finalize. It is reached only from the landscape
     * confirm path when show_finalise_fields is "No".
     */
    private void placeOrder() {


        String url = net.Server + net.Folder + "Finalize";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", SingletonClass.getinstance().userId);
        params.put("device", "android_mobile");
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(getActivity(), url, params, "CartFragment", "Finalize", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("ack")) {
                        // On ack "1", clears the cached in-cart id lists, shows the server
                        // message, sets isfinalize, and restarts MainActivity as a new task. Any
                        // other ack value produces no visible change, and network errors are
                        // silent.
                        if (jsonObject.getString("ack").equals("1")) {

                            SingletonClass.getinstance().in_cart_id_list_design.clear();
                            SingletonClass.getinstance().in_cart_id_list_inventory.clear();
                            String msg = jsonObject.getString("msg");
                            JfToast.makeText(getActivity(), msg, Toast.LENGTH_LONG);
                            SingletonClass.getinstance().isfinalize = true;
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                    Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);

                        }
                    } else if (jsonObject.has("error")) {
                        String msg = jsonObject.getString("error");
                        JfToast.makeText(getActivity(), msg, Toast.LENGTH_LONG);
                    } else {

                        JfToast.makeText(getActivity(), "Server error, Please try after some time", Toast.LENGTH_LONG);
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

    /**
     * Opens a non-cancelable quantity dialog for the whole cart, so only the close icon dismisses
     * it. Submitting sends the quantity through set_all_data and leaves the dialog open while the
     * loader and refresh run.
     */
    private void open_sangam_set_all_dialog() {
        if (productList != null && productList.size() > 0) {
            View view = getLayoutInflater().inflate(R.layout.set_sangam_all_dialog, null, false);
            android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(getActivity())
                    .setView(view);
            alertDialog.setCancelable(false);
            alertDialog.create();
            android.app.AlertDialog ad = alertDialog.show();
            if (Common.init().isLandScapeMode(getActivity())) {
                ad.getWindow().setLayout(getPixelsInDP(500), WindowManager.LayoutParams.WRAP_CONTENT);
            }
            TextView title;
            ImageView ivClose;
            Button btn_submit;
            final EditText popup_quantity;


            ImageView img_inc;
            ImageView img_dec;


            title = view.findViewById(R.id.title);
            ivClose = view.findViewById(R.id.ivClose);
            btn_submit = view.findViewById(R.id.btn_setQuantity);
            popup_quantity = view.findViewById(R.id.popup_quantity);
            img_inc = view.findViewById(R.id.img_inc);
            img_dec = view.findViewById(R.id.img_dec);


            img_dec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int qty = Integer.parseInt(popup_quantity.getText().toString());
                    // The decrement floors at 1. A quantity of 2 becomes 1, and 1 stays 1.
                    if (qty >= 2) {
                        qty--;
                    }
                    popup_quantity.setText("" + qty);
                    // Puts the cursor after the last digit so typing continues from the end of the
                    // number.
                    popup_quantity.setSelection(("" + qty).length());
                }
            });
            img_inc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int qty = Integer.parseInt(popup_quantity.getText().toString());
                    qty++;
                    popup_quantity.setText("" + qty);
                    popup_quantity.setSelection(("" + qty).length());
                }
            });


            title.setTextColor(JfColors.get("nav_bar_foreground_color"));
            title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
            title.setText("Set Quantity");
            ivClose.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
            ivClose.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_IN);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ad.dismiss();
                }
            });

            btn_submit.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
            btn_submit.setTextColor(JfColors.get("btn_primary_foreground_color"));


            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only an empty field is rejected here; the text is passed to the server as
                    // typed.
                    if (popup_quantity.getText().toString().equals("")) {
                        JfToast.makeText(getActivity(), "Please enter quantity", Toast.LENGTH_LONG);
                    } else {
                        set_all_data("quantity", popup_quantity.getText().toString());
                    }
                }
            });

        } else {
            JfToast.makeText(getActivity(), "Cart is empty", Toast.LENGTH_LONG);
        }
    }

    /**
     * Opens the Set All dialog for size, karat, diamond and reference number. get_size_and_karat
     * starts two asynchronous requests, so a sheet opened right away may still show the previous
     * or an empty option list. Each Set button checks its field is not empty and then calls
     * set_all_data. An empty cart only shows a toast.
     */
    final void open_set_all_dialog() {
        if (productList != null && productList.size() > 0) {
            get_size_and_karat();
            View view = getLayoutInflater().inflate(R.layout.set_all_dialog, null, false);
            android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(getActivity())
                    .setView(view);
            alertDialog.setCancelable(false);
            alertDialog.create();
            android.app.AlertDialog ad = alertDialog.show();
            if (Common.init().isLandScapeMode(getActivity())) {
                ad.getWindow().setLayout(getPixelsInDP(500), WindowManager.LayoutParams.WRAP_CONTENT);
            }
            TextView title;
            ImageView ivClose;
            Button btn_setSize, btn_setKarat, btn_setDiamond, btn_ref_no;
            final LinearLayout llSize, llKarat, llDiamond, llrefno;
            final TextView popup_selected_size, popup_selected_karat, popup_selected_diamond;
            final EditText popup_refno;

            llSize = view.findViewById(R.id.llSize);
            llKarat = view.findViewById(R.id.llKarat);
            llDiamond = view.findViewById(R.id.llDiamond);
            llrefno = view.findViewById(R.id.llrefno);
            // The karat row is always shown and the diamond row always hidden here, whatever the
            // layout sets.
            llKarat.setVisibility(View.VISIBLE);
            llDiamond.setVisibility(View.GONE);

            title = view.findViewById(R.id.title);
            ivClose = view.findViewById(R.id.ivClose);
            popup_selected_size = view.findViewById(R.id.popup_selected_size);
            btn_setSize = view.findViewById(R.id.btn_setSize);
            popup_selected_karat = view.findViewById(R.id.popup_selected_karat);
            btn_setKarat = view.findViewById(R.id.btn_setKarat);
            popup_selected_diamond = view.findViewById(R.id.popup_selected_diamond);
            btn_setDiamond = view.findViewById(R.id.btn_setDiamond);
            btn_ref_no = view.findViewById(R.id.btn_ref_no);
            popup_refno = view.findViewById(R.id.popup_refno);


            title.setTextColor(JfColors.get("nav_bar_foreground_color"));
            title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));

            ivClose.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
            ivClose.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_IN);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ad.dismiss();
                }
            });

            // Tapping a selection text opens the matching bottom sheet, which writes the picked
            // value back into that same TextView.
            popup_selected_size.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBottomSheetDialog("Size", popup_selected_size);
                }
            });
            popup_selected_karat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBottomSheetDialog("Karat", popup_selected_karat);
                }
            });
            popup_selected_diamond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBottomSheetDialog("Diamond", popup_selected_diamond);
                }
            });


            btn_setSize.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
            btn_setSize.setTextColor(JfColors.get("btn_primary_foreground_color"));


            btn_setSize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rejects an empty size choice. The same empty-text check guards the karat,
                    // diamond and reference buttons below.
                    if (popup_selected_size.getText().toString().equals("")) {
                        JfToast.makeText(getActivity(), "Select Size", Toast.LENGTH_LONG);
                    } else {
                        set_all_data("size", popup_selected_size.getText().toString());
                    }
                }
            });


            btn_setKarat.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
            btn_setKarat.setTextColor(JfColors.get("btn_primary_foreground_color"));
            btn_setKarat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popup_selected_karat.getText().toString().equals("")) {
                        JfToast.makeText(getActivity(), "Select Karat", Toast.LENGTH_LONG);

                    } else {
                        set_all_data("karat", popup_selected_karat.getText().toString());
                    }
                }
            });


            btn_setDiamond.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
            btn_setDiamond.setTextColor(JfColors.get("btn_primary_foreground_color"));
            btn_setDiamond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popup_selected_diamond.getText().toString().equals("")) {
                        JfToast.makeText(getActivity(), "Select Diamond", Toast.LENGTH_LONG);

                    } else {
                        set_all_data("diamond", popup_selected_diamond.getText().toString());
                    }
                }
            });

            btn_ref_no.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
            btn_ref_no.setTextColor(JfColors.get("btn_primary_foreground_color"));
            btn_ref_no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popup_refno.getText().toString().equals("")) {
                        JfToast.makeText(getActivity(), "Enter Ref no.", Toast.LENGTH_LONG);
                    } else {
                        set_all_data("refno", popup_refno.getText().toString());
                    }
                }
            });
        } else {
            JfToast.makeText(getActivity(), "Cart is empty", Toast.LENGTH_LONG);
        }
    }

    /* summary Email*/

    private void summaryMail(String userId, String session_id, String emailId) {
        // Posts user_id, session_id, email_id and company_code to Cart/SummaryEmail. The reply is
        // only used to show a toast when ack is "1", and network errors are silent.
        String url = net.Server + net.Folder + "Cart/SummaryEmail";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("user_id", userId);
        params.put("session_id", session_id);
        params.put("email_id", emailId);
        params.put("company_code", Constants.getCompanyCode());
        JfServer.request(getActivity(), url, params, "CartFragment", "SummaryEmail", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("ack").equals("1")) {
                        JfToast.makeText(getActivity(), jsonObject.getString("error"), Toast.LENGTH_LONG);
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


    /**
     * Maps a field name, matched case-insensitively, to its endpoint and request parameter. For
     * example, "refno" posts ref_no to Cart/setAllRef, and "quantity" posts quantity to
     * Cart/setAllQuantity. The callers in this class pass only these five names. The relative
     * endpoint also serves as the request's log tag.
     */
    private void set_all_data(String field, String value) {

        String url = "";
        if (field.equalsIgnoreCase("size")) {
            url = "Cart/setAllSize";
        } else if (field.equalsIgnoreCase("karat")) {
            url = "Cart/setAllKarat";
        } else if (field.equalsIgnoreCase("refno")) {
            url = "Cart/setAllRef";
        } else if (field.equalsIgnoreCase("diamond")) {
            url = "Cart/setAllDiamond";
        } else if (field.equalsIgnoreCase("quantity")) {
            url = "Cart/setAllQuantity";
        }

        HashMap<String, String> params = new HashMap<String, String>();
        String user_id = SingletonClass.getinstance().userId;
        String requestUrl = net.Server + net.Folder + url;
        // Only user_id is sent, with no table or session_id, so the server applies the change by
        // user alone.
        params.put("user_id", user_id);

        if (field.equalsIgnoreCase("size")) {
            params.put("size", value);
        } else if (field.equalsIgnoreCase("karat")) {
            params.put("karat", value);
        } else if (field.equalsIgnoreCase("refno")) {
            params.put("ref_no", value);
        } else if (field.equalsIgnoreCase("diamond")) {
            params.put("diamond", value);
        } else if (field.equalsIgnoreCase("quantity")) {
            params.put("quantity", value);
        }

        params.put("company_code", Constants.getCompanyCode());

        // The loader shown in onRequestStart stays up on ack "1" until the follow-up
        // fetchCartProducts hides it. An ack other than "1", or a network error, hides it
        // here.
        JfServer.request(getActivity(), requestUrl, params, false, "CartFragment", url, new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
                JfLoader.getInstance().showLoader(getActivity());
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("ack")) {
                        ack = jsonObject.getString("ack");
                        if (ack.equals("1")) {
                            JfToast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_LONG);
                            // The refresh reuses the loader shown in onRequestStart and hides it
                            // when the refresh finishes.
                            fetchCartProducts(table, SingletonClass.getinstance().userId);
                        } else if (ack.equals("0")) {
                            JfLoader.getInstance().hideLoader(getActivity());
                            JfToast.makeText(getActivity(), jsonObject.getString("msg"), Toast.LENGTH_LONG);
                        } else {
                            JfLoader.getInstance().hideLoader(getActivity());
                        }
                    }
                } catch (JSONException e) {
                    JfLoader.getInstance().hideLoader(getActivity());
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {
                JfLoader.getInstance().hideLoader(getActivity());
            }
        });

    }

    /**
     * Fires two independent requests. Sizes come from final_result as an array; karats come from
     * final_result.value. Each clears its list only on a successful reply, so a network error
     * keeps the previous options. A parse error after the clear leaves the list partly filled.
     */
    private void get_size_and_karat() {
        String get_size_url = net.Server + net.Folder + "CustomDesign/get_size";
        JfServer.request(getActivity(), get_size_url, new HashMap<String, String>(), false, "CartFragment", "get_size", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    size_list.clear();
                    JSONObject responseObj = new JSONObject(response);
                    JSONArray jsonArray = responseObj.getJSONArray("final_result");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        size_list.add(jsonArray.getString(i));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(VolleyError error) {

            }
        });


        String get_karat_url = net.Server + net.Folder + "CustomDesign/get_karat";
        JfServer.request(getActivity(), get_karat_url, new HashMap<String, String>(), false, "CartFragment", "get_karat", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    karat_list.clear();
                    JSONObject responseObj = new JSONObject(response);
                    JSONArray jsonArray = responseObj.getJSONObject("final_result").getJSONArray("value");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        karat_list.add(jsonArray.getString(i));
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

    /**
     * Builds one of three sheets from the same layout. The title, matched case-insensitively,
     * chooses the option list, the stored pick and the heading. Picking an option stores it,
     * writes it into the given TextView and hides the sheet.
     */
    private void showBottomSheetDialog(String title, TextView textView) {
        View sheetView = null;


        if (title.equalsIgnoreCase("Size")) {

            sheetView = getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);


            TextView bottomHeading = sheetView.findViewById(R.id.tvTitle);
            bottomHeading.setText("Select Size");
            bottomHeading.setTextColor(JfColors.get("highlight_color"));
            RecyclerView sheetList = sheetView.findViewById(R.id.recyclerView);
            sheetList.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);


            sheetList.setLayoutManager(linearLayoutManager);
            ItemOptionsAdapter myAdapter = new ItemOptionsAdapter(size_list, selectedt_size, new ItemOptionsAdapter.ItemListener() {
                @Override
                public void onItemClick(String item, int position) {

                    selectedt_size = item;

                    textView.setText(selectedt_size);

                    mBottomSheetDialog.hide();

                }
            });
            sheetList.setAdapter(myAdapter);

            ImageView close = sheetView.findViewById(R.id.ivClose);
            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });
            mBottomSheetDialog = new BottomSheetDialog(getActivity());
            mBottomSheetDialog.setContentView(sheetView);
            // The sheet's parent is the container BottomSheetDialog wraps around the content, and
            // its behavior controls the peek height. In landscape the peek height is 600 raw
            // pixels, not dp.
            BottomSheetBehavior<View> mBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
            if (Common.init().isLandScapeMode(getActivity())) {
                mBehavior.setPeekHeight(600);
            }
        } else if (title.equalsIgnoreCase("Karat")) {

            sheetView = getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);


            TextView bottomHeading = sheetView.findViewById(R.id.tvTitle);
            bottomHeading.setText("Select Karat");
            bottomHeading.setTextColor(JfColors.get("highlight_color"));
            RecyclerView sheetList = sheetView.findViewById(R.id.recyclerView);
            sheetList.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

            sheetList.setLayoutManager(linearLayoutManager);

            ItemOptionsAdapter myAdapter = new ItemOptionsAdapter(karat_list, selected_karat, new ItemOptionsAdapter.ItemListener() {
                @Override
                public void onItemClick(String item, int position) {

                    selected_karat = item;

                    textView.setText(selected_karat);

                    mBottomSheetDialog.hide();
                }
            });
            sheetList.setAdapter(myAdapter);


            ImageView close = sheetView.findViewById(R.id.ivClose);
            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });
            mBottomSheetDialog = new BottomSheetDialog(getActivity());
            mBottomSheetDialog.setContentView(sheetView);
            BottomSheetBehavior<View> mBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
            // The Karat and Diamond sheets cannot be swiped to hidden; the Size sheet keeps the
            // default behavior.
            mBehavior.setHideable(false);
            if (Common.init().isLandScapeMode(getActivity())) {
                mBehavior.setPeekHeight(600);
            }
        } else if (title.equalsIgnoreCase("Diamond")) {

            sheetView = getLayoutInflater().inflate(R.layout.selection_bottomsheet, null);


            TextView bottomHeading = sheetView.findViewById(R.id.tvTitle);
            bottomHeading.setText("Select Diamond");
            bottomHeading.setTextColor(JfColors.get("highlight_color"));
            RecyclerView sheetList = sheetView.findViewById(R.id.recyclerView);
            sheetList.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

            sheetList.setLayoutManager(linearLayoutManager);

            ItemOptionsAdapter myAdapter = new ItemOptionsAdapter(diamond_list, selectedt_diamond, new ItemOptionsAdapter.ItemListener() {
                @Override
                public void onItemClick(String item, int position) {

                    selectedt_diamond = item;

                    textView.setText(selectedt_diamond);

                    mBottomSheetDialog.hide();
                }
            });
            sheetList.setAdapter(myAdapter);


            ImageView close = sheetView.findViewById(R.id.ivClose);
            close.setVisibility(View.VISIBLE);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBottomSheetDialog.dismiss();
                }
            });
            mBottomSheetDialog = new BottomSheetDialog(getActivity());
            mBottomSheetDialog.setContentView(sheetView);
            BottomSheetBehavior<View> mBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
            mBehavior.setHideable(false);
            if (Common.init().isLandScapeMode(getActivity())) {
                mBehavior.setPeekHeight(600);
            }
        }

        // Translucent status lets the sheet's window draw under the status bar.
        mBottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (sheetView != null)
            ((View) sheetView.getParent()).setBackgroundColor(getActivity().getResources().getColor(android.R.color.transparent));
        mBottomSheetDialog.show();
        // Set after show(). It runs on dismiss(), including the close icon, but not on the hide()
        // used after a pick.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });
    }

    /**
     * Posts table, company_code and session_id (salespersons only) to Cart/ClearCart. user_id is
     * added only when loginFlag is not "0", unlike fetchCartProducts, which always sends it.
     */
    private void deleteAll(String tableName, String userId) {
        String url = net.Server + net.Folder + "Cart/ClearCart";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("table", tableName);
        params.put("company_code", Constants.getCompanyCode());

        if (SingletonClass.getinstance().loginFlag.equals("0")) {

        } else {
            params.put("user_id", userId);
        }

        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            params.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            params.put("session_id", "");
        }
        JfServer.request(getActivity(), url, params, "CartFragment", "ClearCart", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("ack")) {
                        ack = jsonObject.getString("ack");
                        // On success, clears productList in place, refreshes the adapter, zeroes
                        // the bottom bar's cart count, weight and shortlist count, clears the
                        // cached in-cart id lists, and switches to the empty state.
                        if (ack.equals("1")) {
                            JfToast.makeText(getActivity(), "Product deleted successfully", Toast.LENGTH_LONG);
                            if (productList != null) {

                                productList.clear();
                            }
                            if (cartAdapter != null) {

                                cartAdapter.notifyDataSetChanged();
                            }


                            if (parentActivity.bottomBar != null) {
                                parentActivity.bottomBar.setCartCountAndTotalWt("0", "0.00");
                                parentActivity.bottomBar.setShortListCount("0");
                            }

                            SingletonClass.getinstance().in_cart_id_list_design.clear();
                            SingletonClass.getinstance().in_cart_id_list_inventory.clear();


                            empty_cart_state();
                        } else if (ack.equals("0")) {
                            JfToast.makeText(getActivity(), "Server error, Please try after some time", Toast.LENGTH_LONG);
                        }
                    } else if (jsonObject.has("error")) {
                        String msg = jsonObject.getString("error");
                        JfToast.makeText(getActivity(), msg, Toast.LENGTH_LONG);
                        // An error reply or an unrecognised reply zeroes the cached cart and
                        // shortlist counts without clearing the list on screen.
                        SingletonClass.getinstance().cartCount = 0;
                        SingletonClass.getinstance().shortlistCount = 0;
                    } else {
                        JfToast.makeText(getActivity(), "Server error, Please try after some time", Toast.LENGTH_LONG);
                        SingletonClass.getinstance().cartCount = 0;
                        SingletonClass.getinstance().shortlistCount = 0;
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

    /**
     * Posts the count query for temp_cart and stores count, shortlist_count (default "0") and
     * total_weight (default "0.00") in SingletonClass. The confirm buttons' minimum-weight rule
     * reads that totalWt.
     */
    private void fetchCartProductsCount(String userId) {
        String url = net.Server + net.Folder + "Cart/CartCount";
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("table", "temp_cart");

        if (SingletonClass.getinstance().loginFlag.equals("0")) {

        } else {
            params.put("user_id", userId);
        }
        params.put("company_code", Constants.getCompanyCode());
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            params.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            params.put("session_id", "");
        }

        JfServer.request(getActivity(), url, params, false, "CartFragment", "CartCount", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // count is required: a missing or non-numeric value throws before any listener
                    // runs, and only JSONException is caught.
                    SingletonClass.getinstance().cartCount = Integer.parseInt(jsonObject.getString("count"));
                    SingletonClass.getinstance().shortlistCount = Integer.parseInt(jsonObject.has("shortlist_count") ? jsonObject.getString("shortlist_count") : "0");
                    SingletonClass.getinstance().totalWt = jsonObject.has("total_weight") ? jsonObject.getString("total_weight") : "0.00";
                    // The totals listener fires only when both total_nwt and total_pcs are
                    // present.
                    if (jsonObject.has("total_nwt") && jsonObject.has("total_pcs")) {

                        if (onchangeInCartListener != null) {
                            onchangeInCartListener.OnchangeInCart(jsonObject.getString("total_nwt"), jsonObject.getString("total_pcs"));

                        }
                    }

                    // onCartCountChange can fire twice: once for a top-level total_net_weight and
                    // again for one nested in cart_total. The nested value is delivered last.
                    if (onCartCountChange != null && jsonObject.has("total_net_weight")) {
                        onCartCountChange.OnchangeInCart(jsonObject.getString("total_net_weight"), "" + SingletonClass.getinstance().cartCount);

                    }
                    if (jsonObject.has("cart_total")) {
                        JSONObject cart_total = jsonObject.getJSONObject("cart_total");
                        if (onCartCountChange != null && cart_total.has("total_net_weight")) {
                            onCartCountChange.OnchangeInCart(cart_total.getString("total_net_weight"), "" + SingletonClass.getinstance().cartCount);

                        }
                    }


                    // A zero count hides the confirm bar even if rows are still on screen.
                    if (SingletonClass.getinstance().cartCount == 0) {
                        llConfirmOrder.setVisibility(View.GONE);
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

    /**
     * Clears any earlier guide targets and registers four, in order: the shortlist tab, the total
     * button, the confirm control and the first row's remove button. It then shows the guide under
     * the "cart" key. It runs from the first-row attach listener, so the remove button already
     * exists.
     */
    public void onActivityLoaded() {
        AppGuide2.init().clean();

        AppGuide2.init()
                .addTarget(new GuideTarget(parentActivity.tabLayout, GuideTarget.ROUNDED_RECTANGLE, 100, R.layout.layout_target, "Switch to see Products added in Shortlist", 10, 5, 0));
        AppGuide2.init()
                .addTarget(new GuideTarget(cartTotal, GuideTarget.ROUNDED_RECTANGLE, 100, R.layout.layout_target, "Press to view Cart Total", 10, -5, -4));
        AppGuide2.init()
                .addTarget(new GuideTarget(actualConfirmBtn, GuideTarget.ROUNDED_RECTANGLE, 100, R.layout.layout_target, "Press the confirm order button to place order", 10, -5, -5));
        AppGuide2.init()
                .addTarget(new GuideTarget(cartFirstRemoveBtn, GuideTarget.ROUNDED_RECTANGLE, 100, R.layout.layout_target, "Press to remove item from cart or shortlist", 10, -5, -5));
        AppGuide2.init().showGuide(getActivity(), "cart", null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first isConnectingToInternet call's result is discarded; only the second call
        // decides the branch.
        ConnectionDetector connectionDetector = new ConnectionDetector(getActivity());
        connectionDetector.isConnectingToInternet();

        if (connectionDetector.isConnectingToInternet() == false) {


            // onResume already runs on the main thread, so runOnUiThread executes the alert
            // immediately.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Common.init().showAlertDialog(getActivity(), "Internet Connection",
                            "You dont have internet connection");
                }
            });
        } else {
            // Cart rows are fetched only while the host reports the cart as open.
            if (parentActivity.isCartOpen) {
                JfLoader.getInstance().showLoader(getActivity());
                fetchCartProducts(table, SingletonClass.getinstance().userId);
            }
        }
    }

    /**
     * Reloads both the rows and the count totals; the loader shown here is hidden when
     * fetchCartProducts finishes.
     */
    @Override
    public void onReload() {
        JfLoader.getInstance().showLoader(getActivity());
        fetchCartProducts(table, SingletonClass.getinstance().userId);
        fetchCartProductsCount(SingletonClass.getinstance().userId);
    }

    /**
     * Converts dp to pixels for the current density, truncating the result. On a density of 2.0,
     * 35 dp gives 70 px, and 8.6 px would become 8.
     */
    private int getPixelsInDP(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private Drawable make_browse_product_background(int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setCornerRadius(8);
        return drawable;
    }

    /**
     * Rounded pill background with a 2 px stroke and a 4 dp corner, shared by the menu-bar text
     * and image buttons.
     */
    private Drawable make_border(int strokeColor, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setStroke(2, strokeColor);
        drawable.setCornerRadius(getPixelsInDP(4));
        return drawable;
    }

    /**
     * Styles the given TextView, or a new one when null, as a menu-bar text button with a 35 dp
     * height. Its right margin is 8 dp in landscape and 6 dp in portrait. The listener may be
     * null, and the "cart" tag makes empty_cart_state dim it.
     */
    private TextView createTextBtn(TextView textBtn, String text, CustomMenuItemClickListener listener) {
        if (textBtn == null) {
            textBtn = new TextView(getActivity());
        }
        textBtn.setText(text);
        textBtn.setTextColor(JfColors.get("nav_secondary_bar_button_fg"));
        textBtn.setPadding(getPixelsInDP(8), 0, getPixelsInDP(8), 0);
        textBtn.setGravity(Gravity.CENTER);
        textBtn.setTextAppearance(getActivity(), R.style.bold_label);
        textBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getPixelsInDP(35));
        if (Common.init().isLandScapeMode(getActivity())) {
            lp.rightMargin = getPixelsInDP(8);
        } else {
            lp.rightMargin = getPixelsInDP(6);
        }
        textBtn.setLayoutParams(lp);
        textBtn.setBackground(make_border(JfColors.get("nav_secondary_bar_button_border"), JfColors.get("nav_secondary_bar_button_bg")));
        textBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.CustomMenuItemClicked();
                }
            }
        });
        textBtn.setTag("cart");
        return textBtn;
    }


    /**
     * Builds a 35 dp square image button with 6 dp padding and the icon tinted by SRC_IN. Its
     * margin depends on orientation, and it is tagged "cart" so empty_cart_state dims it. A null
     * listener makes clicks do nothing.
     */
    private ImageButton createImgBtn(int icon, CustomMenuItemClickListener listener) {
        ImageButton imgBtn = new ImageButton(getActivity());
        imgBtn.setImageResource(icon);
        imgBtn.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imgBtn.setColorFilter(JfColors.get("nav_secondary_bar_button_fg"), PorterDuff.Mode.SRC_IN);
        imgBtn.setPadding(getPixelsInDP(6), getPixelsInDP(6), getPixelsInDP(6), getPixelsInDP(6));
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(getPixelsInDP(35), getPixelsInDP(35));
        if (Common.init().isLandScapeMode(getActivity())) {
            lp.rightMargin = getPixelsInDP(8);
        } else {
            lp.rightMargin = getPixelsInDP(6);
        }

        imgBtn.setLayoutParams(lp);
        imgBtn.setBackground(make_border(JfColors.get("nav_secondary_bar_button_border"), JfColors.get("nav_secondary_bar_button_bg")));
        imgBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.CustomMenuItemClicked();
                }
            }
        });
        imgBtn.setTag("cart");

        return imgBtn;
    }

    /**
     * The constructor builds and shows a separate AlertDialog from createmasterlayout2 and stores
     * it in the fragment's alertDialog1. The send button rejects an empty address with a toast or
     * calls summaryMail with the user and session ids. Either way it then cancels alertDialog1.
     */
    public class ListDialog2 extends Dialog implements View.OnClickListener {


        private EditText filterText = null;
        TextView title;
        Button btnSendMail;

        public ListDialog2(final Context context) {
            super(context);
            final AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            final View view = getLayoutInflater().inflate(R.layout.createmasterlayout2, null);
            dialog.setView(view);

            // This title is set on the Dialog superclass itself; the visible AlertDialog shows the
            // listtitle text set below instead.
            setTitle("Summary Email");


            filterText = view.findViewById(R.id.editBox);

            title = view.findViewById(R.id.listtitle);
            btnSendMail = view.findViewById(R.id.submitclient);
            title.setTextColor(JfColors.get("nav_bar_foreground_color"));
            btnSendMail.setTextColor(JfColors.get("nav_bar_bg_color"));
            btnSendMail.setBackgroundColor(JfColors.get("nav_bar_foreground_color"));
            title.setText("Email Summary");
            title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));

            btnSendMail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (filterText.getText().toString().isEmpty()) {
                        JfToast.makeText(context, "Please Enter Email", Toast.LENGTH_SHORT);
                    } else {

                        summaryMail(SingletonClass.getinstance().userId, SingletonClass.getinstance().session_id, filterText.getText().toString());
                    }
                    // Runs in both branches, so an empty address also closes the dialog after its
                    // toast.
                    alertDialog1.cancel();
                }
            });


            alertDialog1 = dialog.create();
            alertDialog1.show();

        }

        @Override
        public void onClick(View v) {

        }
    }

}
