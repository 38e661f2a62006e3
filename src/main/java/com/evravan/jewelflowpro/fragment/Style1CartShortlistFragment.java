package com.evravan.jewelflowpro.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evravan.jewelflowpro.CartQrCodeScanner;
import com.evravan.jewelflowpro.Constants;
import com.evravan.jewelflowpro.FinalizeOrderActivity;
import com.evravan.jewelflowpro.FullScreenActivity;
import com.evravan.jewelflowpro.LoginActivity;
import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.ProductCartStyle1Activity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.ReviewOrderActivity;
import com.evravan.jewelflowpro.TotalDialog;
import com.evravan.jewelflowpro.WebViewActivity;
import com.evravan.jewelflowpro.adapter.CartStyle1Adapter;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfLoader;
import com.evravan.jewelflowpro.helper.JfServer;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.NumberFormatter;
import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.AchListener;
import com.evravan.jewelflowpro.interfaces.CustomMenuItemClickListener;
import com.evravan.jewelflowpro.interfaces.OnReloadListener;
import com.evravan.jewelflowpro.models.Cart;
import com.evravan.jewelflowpro.models.CartGroupBy;
import com.evravan.jewelflowpro.models.CartGroupHelper;
import com.evravan.jewelflowpro.models.CartStyle1Helper;
import com.evravan.jewelflowpro.models.SubjectQtyData;
import com.evravan.jewelflowpro.net.ConnectionDetector;
import com.evravan.jewelflowpro.net.NetworkCommunication;
import com.evravan.jewelflowpro.widget.customView.ToggleButtonGroup2;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Both the cart and the shortlist screens use this one class; actionTable, fixed in onCreateView,
 * decides which server table every request names and which labels, buttons and bottom-bar counters
 * are touched. onReload, from OnReloadListener, is also called from inside the class after a
 * grouping change, a rate save, an inventory conversion or a duplicate, and it refetches with the
 * current grouping.
 */
public class Style1CartShortlistFragment extends Fragment implements OnReloadListener {
    /**
     * Root of the inflated layout; onCreateView looks up every widget from it and then returns it.
     */
    private View view;
    /**
     * Horizontal toggle strip of grouping captions. Its items come from cartGroupBy through
     * setGroupBy, and a tap stores the chosen index in selectGroupIndex before reloading.
     */
    private ToggleButtonGroup2 tbg_group_by;
    private TextView tv_groupby;
    private RecyclerView rv_cart_list;
    private Button confirmBtn;
    /**
     * Caption views of the totals panel; onCreateView only colours them with
     * cart_total_label_color.
     */
    private TextView tv_gross_wt_label, tv_net_wt_label, tv_diamond_wt_label, tv_pcs_label,
            tv_total_fine_wt_label, tv_total_price_label, tv_total_amt_label,
            tv_gst_amt_label, tv_discount_label, tv_Total_label;
    /**
     * Value views of the totals panel. setTotals writes gross, net, diamond and piece figures into
     * four of them, and the discount value opens the coupon dialog when tapped.
     */
    private TextView tv_ct_gross_wt, tv_ct_net_wt, tv_ct_pcs, tv_total_fine_wt, tv_ct_diamond_wt,
            tv_total_price_value, tv_discount_value;
    /**
     * customMenu is the parent activity's button strip for this mode, menu for the cart and
     * menu_shortlist otherwise. This fragment adds its image buttons to it, and filled_cart_state
     * and empty_cart_state walk its children to enable or dim them.
     */
    private LinearLayout llNoData, ll_group_by, ll_bottom_details, ll_total_panel, ll_total_details,
            ll_detail_gross, ll_detail_diamond, ll_detail_net, ll_detail_pcs, ll_total_fine_wt,
            ll_total_amt, ll_gst_amt, ll_discount, ll_total, customMenu;
    /**
     * Pull-to-refresh wrapper; a refresh refetches the list with the current grouping.
     */
    private SwipeRefreshLayout sr_reload;
    /**
     * The bottom sheet currently open for picking a parameter value. showBottomSheet assigns it
     * and its dismiss listener sets it back to null, so it is non-null only while a sheet is
     * showing.
     */
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Supplies the Server and Folder prefix from which every URL in this class is built.
     */
    private NetworkCommunication net;
    /**
     * Set by casting the host activity in onCreateView, so this fragment can only be hosted by
     * ProductCartStyle1Activity; its menu strips, bottomBar and reloadFragment are used directly.
     */
    ProductCartStyle1Activity parentActivity;
    /**
     * handler and runnable belong to debounceInputs: the handler is made on first use on the main
     * looper, and runnable holds the one pending quantity update so a newer change can cancel it
     * before it runs.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * Page counter. removeAllProductsItem puts it back to 1 whenever the product rows are
     * stripped, and the scroll listener raises it by one each time it appends rows.
     */
    private int currentPage = 1;

    /**
     * Index into cartGroupBy of the grouping the user picked in the toggle strip; -1 until a pick.
     * Each request that sends a type uses cartGroupBy's short_code at this index only when it is
     * in range, and the cart_group_based_on setting otherwise; for example index 2 with three
     * entries uses the third short_code, while index 3 with three entries falls back to the
     * setting.
     */
    int selectGroupIndex = -1;
    /**
     * Server table name for this screen: temp_cart when MODE is CART, temp_wishlist for any other
     * MODE. It is sent as table, table_from or table_to by most requests.
     */
    private String actionTable;
    /**
     * Groups from the last full fetch, one CartGroupHelper per entry of cart_data, each owning its
     * CartProduct list. The grand totals, the diamond sum and the fine-weight sum are all
     * recomputed by looping over this list, so it must reflect deletions, which resetCartDelete
     * does.
     */
    private ArrayList<CartGroupHelper> cartData = new ArrayList<>();
    /**
     * Grouping choices from the group_by array of the last fetch; cleared and refilled by every
     * fetchCartProducts reply, so selectGroupIndex always indexes the latest list.
     */
    ArrayList<CartGroupBy> cartGroupBy = new ArrayList<>();

    /**
     * The flat list the adapter shows: one header row per group and, for the one expanded group,
     * its product rows spliced in right after its header. The same list object is handed to each
     * new adapter, so it is edited in place and the adapter is then notified.
     */
    private ArrayList<CartStyle1Helper> cartProductList = new ArrayList<>();
    /**
     * True while the scroll listener's appended page is pending, so further scrolling doesn't
     * start another load on top of it.
     */
    private boolean isLoadingMoreData = false;
    /**
     * The header row most recently clicked; the scroll listener reads its expanded flag and counts
     * to decide when to append more rows.
     */
    private CartStyle1Helper expandedHeader = null;
    /**
     * Set after each fetch that has data; setAdapter then auto-clicks the header when there is
     * exactly one group, and the delayed click clears it so that happens once per fetch rather
     * than on every later adapter swap.
     */
    private boolean openGroup = false;

    /**
     * Public, as the fragment manager calls it when it recreates the fragment; the app's own
     * instances come from newInstance with the MODE argument set.
     */
    public Style1CartShortlistFragment() {
    }

    /**
     * Builds the fragment with its mode in the arguments; "CART" in any case gives the cart screen
     * and every other string the shortlist screen.
     */
    public static Style1CartShortlistFragment newInstance(String action) {
        Style1CartShortlistFragment fragment = new Style1CartShortlistFragment();
        Bundle args = new Bundle();
        args.putString("MODE", action);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Set true in onCreateView before the confirm button's listener is attached. While true, a
     * confirm click takes the availability-check path on the cart and the transfer-all path on the
     * shortlist; the login-based branch after it runs only when this is false.
     */
    private boolean showReviewOrder = false;

    /**
     * Wires the whole screen in a fixed order: parentActivity, actionTable and customMenu are set
     * first because every toolbar button and later request reads them, then the buttons, refresh,
     * grouping strip, totals panel, list, confirm button and empty view are set up, and last the
     * loader is shown and the first fetch starts. Buttons are added to the activity's strip each
     * time this runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragemnt_advance_cart, container, false);
        setHasOptionsMenu(true);

        parentActivity = (ProductCartStyle1Activity) getActivity();
        // getArguments and the MODE key must be present, as newInstance ensures; a fragment built
        // without them gets null here and throws when the string is compared.
        if (getArguments().getString("MODE").equalsIgnoreCase("CART")) {
            actionTable = "temp_cart";
            customMenu = parentActivity.menu;
        } else {
            actionTable = "temp_wishlist";
            customMenu = parentActivity.menu_shortlist;
        }

        // Every URL below is net.Server + net.Folder + an endpoint path, so this must be set
        // before any request is built.
        net = new NetworkCommunication(getActivity());

        //qr scanner btn
        if (actionTable.equalsIgnoreCase("temp_cart") &&
                SingletonClass.getinstance().settings.get("show_qr_scanner_in_cart").equalsIgnoreCase("Yes")) {
            ImageButton btn_scanner = createImgBtn(R.drawable.ic_qrcode, new CustomMenuItemClickListener() {
                @Override
                public void CustomMenuItemClicked() {
                    startActivity(new Intent(getActivity(), CartQrCodeScanner.class));
                }
            });
            // empty_cart_state matches this tag to keep the scanner usable when the cart is empty;
            // createImgBtn gave the button the tag cart, which this replaces.
            btn_scanner.setTag("qr_code_btn");
            parentActivity.menu.addView(btn_scanner);
        }
        //rate calculator btn; empty_cart_state keeps it enabled by its tag
        ImageButton btn_rate_calculator = createImgBtn(R.drawable.ic_rate_calculator, new Style1CartShortlistFragment$1(this));
        btn_rate_calculator.setTag("rateCalculator");
        customMenu.addView(btn_rate_calculator);
        //delete all
        if (SingletonClass.getinstance().settings.get("enable_shortlist").equalsIgnoreCase("no")) {
            ImageButton btn_delete_all = createImgBtn(R.drawable.ic_delete, new CustomMenuItemClickListener() {
                @Override
                public void CustomMenuItemClicked() {
                    // The confirmation text names Cart or Shortlist according to actionTable;
                    // nothing is sent to the server until YES is pressed.
                    String msg;
                    if (actionTable.equalsIgnoreCase("temp_cart")) {
                        msg = "Are you sure want to delete all items from " + " Cart?";
                    } else {
                        msg = "Are you sure want to delete all items from " + " Shortlist?";
                    }

                    JfAlerts.with(getActivity())
                            .setTitle(true, "Alert")
                            .setMessage(true, msg)
                            .setPrimaryButton(true, "YES")
                            .setSecondaryButton(true, "NO")
                            .setShowCancelBtn(false)
                            .setTheme(JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"))
                            .setAlertType(JfAlerts.NOTICE)
                            .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                @Override
                                public void onPrimaryButtonClick() {
                                    // deleteAll takes the table and the singleton user id; on
                                    // success it zeroes counters, clears the matching id lists and
                                    // shows the empty state.
                                    deleteAll(actionTable, SingletonClass.getinstance().userId);
                                }

                                @Override
                                public void onSecondaryButtonClick() {
                                }
                            })
                            .show();
                }
            });

            customMenu.addView(btn_delete_all);
        } else {
            //option menu
            ImageButton btn_more = createImgBtn(R.drawable.ic_cart_more, null);
            btn_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new PopupMenu is built on every click, anchored to the tapped button, so
                    // visibility rules below are re-evaluated against current settings each time.
                    PopupMenu popup = new PopupMenu(getActivity(), v);
                    try {
                        // Looks for a declared field named mPopup on the popup and, if found,
                        // calls setForceShowIcon(true) on its value by reflection so the menu
                        // items draw their icons. If no such field exists the loop ends without
                        // effect; any reflective failure is caught and printed, and the popup
                        // still opens below, only without that call.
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
                    MenuInflater inflater = popup.getMenuInflater();
                    inflater.inflate(R.menu.menu_cart, popup.getMenu());
                    Menu menu = popup.getMenu();
                    // Item visibility: delete-all follows show_remove_all_cartshortlist, each
                    // transfer item shows only on its source screen, the karat and quantity items
                    // only when the singleton's cartDev flag is on, and summary and email are
                    // hidden.
                    menu.findItem(R.id.menu_delete).setVisible(SingletonClass.getinstance().settings.get("show_remove_all_cartshortlist").equalsIgnoreCase("yes"));
                    menu.findItem(R.id.menu_trans_to_short).setVisible(actionTable.equalsIgnoreCase("temp_cart"));
                    menu.findItem(R.id.menu_trans_to_cart).setVisible(actionTable.equalsIgnoreCase("temp_wishlist"));
                    menu.findItem(R.id.menu_set_karat).setVisible(SingletonClass.getinstance().cartDev);
                    menu.findItem(R.id.menu_set_qty).setVisible(SingletonClass.getinstance().cartDev);
                    menu.findItem(R.id.menu_summery).setVisible(false);
                    menu.findItem(R.id.menu_email).setVisible(false);
                    // The configurable shortlist name goes into both transfer titles, e.g. a label
                    // Wishlist gives Transfer All From Cart To Wishlist and Transfer All From
                    // Wishlist To Cart.
                    String shortlist_label = SingletonClass.getinstance().settings.get("shortlist_label");
                    menu.findItem(R.id.menu_trans_to_short).setTitle("Transfer All From Cart To " + shortlist_label);
                    menu.findItem(R.id.menu_trans_to_cart).setTitle("Transfer All From " + shortlist_label + " To Cart");

                    // Convert-to-order is forced visible only on the cart screen and only when
                    // show_convert_inventory_to_order is yes; otherwise it keeps whatever
                    // visibility the menu resource gives it.
                    if (actionTable.equalsIgnoreCase("temp_cart") && SingletonClass.getinstance().settings.get("show_convert_inventory_to_order").equalsIgnoreCase("yes")) {
                        menu.findItem(R.id.menu_conv_intven_to_order).setVisible(true);
                    }

                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Each action that changes data first asks for confirmation through
                            // the same themed JfAlerts notice, and the server call is made only
                            // from its YES button; NO does nothing.
                            int itemId = item.getItemId();
                            //delete all
                            if (itemId == R.id.menu_delete) {
                                String msg;

                                if (actionTable.equalsIgnoreCase("temp_cart")) {
                                    // On the cart the message names Cart; on the shortlist it uses
                                    // the shortlist_label setting instead of a fixed word.
                                    msg = "Are you sure want to delete all items from  "
                                            + " Cart?";
                                } else {
                                    msg = "Are you sure want to delete all items from "
                                            + " "
                                            + SingletonClass.getinstance().settings.get("shortlist_label") + "?";
                                }

                                JfAlerts.with(getActivity())
                                        .setTitle(true, "Alert")
                                        .setMessage(true, msg)
                                        .setPrimaryButton(true, "YES")
                                        .setSecondaryButton(true, "NO")
                                        .setShowCancelBtn(false)
                                        .setTheme(JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"))
                                        .setAlertType(JfAlerts.NOTICE)
                                        .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                            @Override
                                            public void onPrimaryButtonClick() {
                                                deleteAll(actionTable, SingletonClass.getinstance().userId);
                                            }

                                            @Override
                                            public void onSecondaryButtonClick() {
                                            }
                                        })
                                        .show();

                                return true;
                            }
                            //transfer to shortlist
                            if (itemId == R.id.menu_trans_to_short) {
                                // Transfers go from cart to wishlist here and from wishlist to
                                // cart in the next branch; transferAll also moves the singleton id
                                // lists across and reloads the activity's page.
                                String msg = "Are you sure want to transfer all items to "
                                        + SingletonClass.getinstance().settings.get("shortlist_label");

                                JfAlerts.with(getActivity())
                                        .setTitle(true, "Alert")
                                        .setMessage(true, msg)
                                        .setPrimaryButton(true, "YES")
                                        .setSecondaryButton(true, "NO")
                                        .setShowCancelBtn(false)
                                        .setTheme(JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"))
                                        .setAlertType(JfAlerts.NOTICE)
                                        .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                            @Override
                                            public void onPrimaryButtonClick() {
                                                transferAll("temp_cart", "temp_wishlist");
                                            }

                                            @Override
                                            public void onSecondaryButtonClick() {
                                            }
                                        })
                                        .show();
                            } else if (itemId == R.id.menu_trans_to_cart) {
                                //transfer to cart
                                String msg = "Are you sure want to transfer all items to Cart";
                                JfAlerts.with(getActivity())
                                        .setTitle(true, "Alert")
                                        .setMessage(true, msg)
                                        .setPrimaryButton(true, "YES")
                                        .setSecondaryButton(true, "NO")
                                        .setShowCancelBtn(false)
                                        .setTheme(JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"))
                                        .setAlertType(JfAlerts.NOTICE)
                                        .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                            @Override
                                            public void onPrimaryButtonClick() {
                                                transferAll("temp_wishlist", "temp_cart");
                                            }

                                            @Override
                                            public void onSecondaryButtonClick() {
                                            }
                                        })
                                        .show();
                            } else if (itemId == R.id.menu_conv_intven_to_order) {
                                // A confirmed conversion calls convertInventeryToOrder, which
                                // refreshes the singleton in-cart id lists from the reply and then
                                // reloads this list.
                                String msg = "Are you sure you want to convert all items to Order?";

                                JfAlerts.with(getActivity())
                                        .setTitle(true, "Alert")
                                        .setMessage(true, msg)
                                        .setPrimaryButton(true, "YES")
                                        .setSecondaryButton(true, "NO")
                                        .setShowCancelBtn(false)
                                        .setTheme(JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"))
                                        .setAlertType(JfAlerts.NOTICE)
                                        .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                            @Override
                                            public void onPrimaryButtonClick() {
                                                convertInventeryToOrder();
                                            }

                                            @Override

                                            public void onSecondaryButtonClick() {
                                            }
                                        })
                                        .show();
                            } else if (itemId == R.id.menu_summery) {
                                // Salespersons get their session id appended to the summary URL;
                                // every other user type sends session_id empty. The page opens in
                                // WebViewActivity with the title Cart Summary.
                                String url = SingletonClass.getinstance().userType.toLowerCase().equalsIgnoreCase("salesperson") ? net.Server + net.Folder + "Cart/CartSummary?user_id=" + SingletonClass.getinstance().userId + "&session_id=" + SingletonClass.getinstance().session_id
                                        : net.Server + net.Folder + "Cart/CartSummary?user_id=" + SingletonClass.getinstance().userId + "&session_id=";
                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                intent.putExtra("title", "Cart Summary");
                                intent.putExtra("url", url);
                                startActivity(intent);
                                return true;
                            } else if (itemId == R.id.menu_email) {
                                new EmailSummeryDialog(getActivity());
                                return true;
                            } else if (itemId == R.id.menu_set_karat) {
                                new EmailSummeryDialog(getActivity());
                                return true;
                            } else if (itemId == R.id.menu_set_qty) {
                                new EmailSummeryDialog(getActivity());
                            }
                            // Items that reach here, including the ones that only open a
                            // confirmation, report the click as handled so the popup closes.
                            return true;
                        }
                    });

                    popup.show();
                }
            });
            customMenu.addView(btn_more);
        } //option menu end

        RelativeLayout rl_cart_main = view.findViewById(R.id.rl_cart_main);
        rl_cart_main.setBackgroundColor(JfColors.get("cart_bg_color"));

        sr_reload = view.findViewById(R.id.sr_reload);
        sr_reload.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same grouping rule as every request: the picked short_code if selectGroupIndex
                // is in range, otherwise cart_group_based_on.
                String group_by_on = SingletonClass.getinstance().settings.get("cart_group_based_on");
                if (selectGroupIndex >= 0 && cartGroupBy != null && cartGroupBy.size() > selectGroupIndex) {
                    group_by_on = cartGroupBy.get(selectGroupIndex).getShort_code();
                }

                // The swipe spinner is stopped at once; progress is shown by the JfLoader overlay
                // instead, which fetchCartProducts hides when its reply or error arrives.
                JfLoader.getInstance().showLoader(getActivity());
                fetchCartProducts(actionTable, group_by_on, SingletonClass.getinstance().userId);
                sr_reload.setRefreshing(false);
            }
        });

        ll_group_by = view.findViewById(R.id.ll_group_by);
        ll_group_by.setBackgroundColor(JfColors.get("cart_group_by_bg_color"));
        tv_groupby = view.findViewById(R.id.tv_groupby);
        tv_groupby.setTextColor(JfColors.get("cart_group_by_label_color"));

        // Built with an empty list; setGroupBy fills its captions after the first reply. A tap
        // only records the index and calls onReload, so the refetch carries the new short_code as
        // type.
        tbg_group_by = ToggleButtonGroup2.with(getActivity())
                .setRecyclerViewHeight(50)
                .setLayout_manager(ToggleButtonGroup2.LINEAR_LAYOUT_MANAGER)
                .setOrientation(ToggleButtonGroup2.ORIENTATION_HORIZONTAL)
                .setDataList(new ArrayList<>())
                .setGapInItem(12)
                .setIsItemBase(true)
                .setHasEffectOfButtonFlowStyle(false)
                .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                    @Override
                    public void onItemClick(String item, int selectedIndex) {
                        selectGroupIndex = selectedIndex;
                        onReload();
                    }
                });

        // createView produces the strip's view, which is placed in ll_group_by; setGroupBy later
        // shows or hides that container depending on whether any groupings came back.
        ll_group_by.addView(tbg_group_by.createView());

        ll_bottom_details = view.findViewById(R.id.ll_bottom_details);
        ll_total_panel = view.findViewById(R.id.ll_total_panel);
        ll_total_panel.setBackgroundColor(JfColors.get("cart_total_bg_color"));

        ll_total_details = view.findViewById(R.id.ll_total_details);
        ll_detail_gross = view.findViewById(R.id.ll_detail_gross);
        ll_detail_diamond = view.findViewById(R.id.ll_detail_diamond);
        ll_detail_net = view.findViewById(R.id.ll_detail_net);
        ll_detail_pcs = view.findViewById(R.id.ll_detail_pcs);
        ll_total_fine_wt = view.findViewById(R.id.ll_total_fine_wt);
        ll_total_amt = view.findViewById(R.id.ll_total_amt);
        ll_gst_amt = view.findViewById(R.id.ll_gst_amt);
        ll_discount = view.findViewById(R.id.ll_discount);
        ll_total = view.findViewById(R.id.ll_total);

        tv_gross_wt_label = view.findViewById(R.id.tv_gross_wt_label);
        tv_net_wt_label = view.findViewById(R.id.tv_net_wt_label);
        tv_diamond_wt_label = view.findViewById(R.id.tv_diamond_wt_label);
        tv_pcs_label = view.findViewById(R.id.tv_pcs_label);
        tv_total_fine_wt_label = view.findViewById(R.id.tv_total_fine_wt_label);
        tv_total_price_label = view.findViewById(R.id.tv_total_price_label);
        tv_total_amt_label = view.findViewById(R.id.tv_total_amt_label);
        tv_gst_amt_label = view.findViewById(R.id.tv_gst_amt_label);
        tv_discount_label = view.findViewById(R.id.tv_discount_label);
        tv_Total_label = view.findViewById(R.id.tv_Total_label);

        tv_gross_wt_label.setTextColor(JfColors.get("cart_total_label_color"));
        tv_net_wt_label.setTextColor(JfColors.get("cart_total_label_color"));
        tv_diamond_wt_label.setTextColor(JfColors.get("cart_total_label_color"));
        tv_pcs_label.setTextColor(JfColors.get("cart_total_label_color"));
        tv_total_fine_wt_label.setTextColor(JfColors.get("cart_total_label_color"));
        tv_total_price_label.setTextColor(JfColors.get("cart_total_label_color"));
        tv_total_amt_label.setTextColor(JfColors.get("cart_total_label_color"));
        tv_gst_amt_label.setTextColor(JfColors.get("cart_total_label_color"));
        tv_discount_label.setTextColor(JfColors.get("cart_total_label_color"));
        tv_Total_label.setTextColor(JfColors.get("cart_total_label_color"));


        llNoData = view.findViewById(R.id.llNoData);


        //Cart list
        rv_cart_list = view.findViewById(R.id.rv_cart_list);
        rv_cart_list.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rv_cart_list.setLayoutManager(manager);

        // Tapping the totals row creates a TotalDialog for the activity.
        ll_total_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TotalDialog dialog = new TotalDialog(getActivity());
            }
        });

        tv_ct_gross_wt = view.findViewById(R.id.tv_ct_gross_wt);
        tv_ct_net_wt = view.findViewById(R.id.tv_ct_net_wt);
        tv_ct_pcs = view.findViewById(R.id.tv_ct_pcs);
        tv_total_fine_wt = view.findViewById(R.id.tv_total_fine_wt);
        tv_ct_diamond_wt = view.findViewById(R.id.tv_ct_diamond_wt);
        tv_total_price_value = view.findViewById(R.id.tv_total_price_value);
        tv_discount_value = view.findViewById(R.id.tv_discount_value);

        tv_ct_gross_wt.setTextColor(JfColors.get("cart_total_value_color"));
        tv_ct_net_wt.setTextColor(JfColors.get("cart_total_value_color"));
        tv_ct_diamond_wt.setTextColor(JfColors.get("cart_total_value_color"));
        tv_ct_pcs.setTextColor(JfColors.get("cart_total_value_color"));
        tv_total_fine_wt.setTextColor(JfColors.get("cart_total_value_color"));
        tv_total_price_value.setTextColor(JfColors.get("cart_total_value_color"));
        tv_discount_value.setTextColor(JfColors.get("cart_total_value_color"));

        // Tapping the discount value opens the coupon dialog.
        tv_discount_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openCouponCodeDialog();
            }
        });

        confirmBtn = view.findViewById(R.id.cnf_btn);
        showReviewOrder = true;

        // The primary drawable is tinted with btn_primary_color through SRC_IN, so the drawable's
        // shape is kept but filled with the theme colour.
        confirmBtn.setBackgroundResource(R.drawable.rohtak_primary_btn);
        confirmBtn.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        confirmBtn.setTextColor(JfColors.get("btn_primary_foreground_color"));
        confirmBtn.setTextSize(16);
        confirmBtn.setTextAppearance(getActivity(), R.style.bold_label);
        // Initial caption comes from confirm_order_button_text; filled_cart_state sets it again
        // after each fetch, and on the shortlist replaces it with MOVE ALL TO CART.
        confirmBtn.setText(SingletonClass.getinstance().settings.get("confirm_order_button_text"));
        // Decides what confirm does. With showReviewOrder true and rows present, the cart asks the
        // server to check availability before any order step and the shortlist moves everything to
        // the cart. The later branch, used only when showReviewOrder is false, goes by loginFlag:
        // logged-in users follow the finalize or minimum-weight path, others are sent to
        // LoginActivity. An empty list shows No product found.
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showReviewOrder) {
                    // cartProductList holds header rows too, so this is true whenever at least one
                    // group was loaded, even if no group is expanded.
                    if (cartProductList != null
                            && !cartProductList.isEmpty()
                            && cartProductList.size() != 0) {
                        if (actionTable.equalsIgnoreCase("temp_cart")) {

                            // Availability is checked for this user and company; only an ack of 1
                            // lets the order proceed.
                            String url = net.Server + net.Folder + "Finalize/check_only_availability";
                            HashMap<String, String> map = new HashMap<>();
                            map.put("user_id", SingletonClass.getinstance().userId);
                            map.put("company_code", Constants.getCompanyCode());
                            JfServer.request(getActivity(), url, map, "Cart", "Finalize/check_availability", new JfServer.onJfSResponse() {
                                @Override
                                public void onRequestStart() {

                                }

                                @Override
                                public void onSuccess(String response) {
                                    try {
                                        JSONObject mainObject = new JSONObject(response);
                                        // ack 1 means available. With design ids in the
                                        // singleton's in-cart list, show_finalise_fields No places
                                        // the order directly and any other value opens
                                        // FinalizeOrderActivity; with no design ids,
                                        // force_show_review_and_finalise yes opens
                                        // FinalizeOrderActivity and otherwise ReviewOrderActivity.
                                        if (mainObject.getString("ack").equals("1")) {
                                            if (SingletonClass.getinstance().in_cart_id_list_design.size() > 0) {
                                                if (SingletonClass.getinstance().settings.get("show_finalise_fields").equalsIgnoreCase("No")) {
                                                    placeOrder();
                                                } else {
                                                    Intent intent = new Intent(getActivity(), FinalizeOrderActivity.class);
                                                    startActivity(intent);
                                                }
                                            } else {
                                                if (SingletonClass.getinstance().settings.get("force_show_review_and_finalise").equalsIgnoreCase("yes")) {
                                                    Intent intent = new Intent(getActivity(), FinalizeOrderActivity.class);
                                                    startActivity(intent);
                                                } else {
                                                    Intent intent = new Intent(getActivity(), ReviewOrderActivity.class);
                                                    startActivity(intent);
                                                }
                                            }
                                        } else {
                                            // Any other ack with an error text asks a yes or no
                                            // question carrying that text; Yes sends is_replace 1
                                            // and No sends 0 through updateInventoryCart. Without
                                            // an error key nothing is shown and the click ends
                                            // there.
                                            if (mainObject.has("error")) {

                                                JfAlerts.with(getActivity())
                                                        .setTitle(false, "")
                                                        .setMessage(true, mainObject.getString("error"))
                                                        .setPrimaryButton(true, "Yes")
                                                        .setSecondaryButton(true, "No")
                                                        .setCancelable(false)
                                                        .setAlertType(JfAlerts.WARNING)
                                                        .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                                                            @Override
                                                            public void onPrimaryButtonClick() {
                                                                updateInventoryCart("1");
                                                            }

                                                            @Override

                                                            public void onSecondaryButtonClick() {
                                                                updateInventoryCart("0");
                                                            }
                                                        })
                                                        .show();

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

                        } else {
                            // On the shortlist, confirm moves every item into the cart instead of
                            // ordering.
                            transferAll("temp_wishlist", "temp_cart");
                        }
                    } else {
                        JfToast.makeText(getActivity(), "No product found", Toast.LENGTH_LONG);
                    }
                } else if (SingletonClass.getinstance().loginFlag.equals("1")) {
                    if (actionTable.equalsIgnoreCase("temp_cart")) {
                        if (cartProductList != null
                                && !cartProductList.isEmpty()
                                && cartProductList.size() != 0) {
                            // Design ids already in the cart lead to finalizing; with none,
                            // ReviewOrderActivity opens first.
                            if (SingletonClass.getinstance().in_cart_id_list_design.size() > 0 || !showReviewOrder) {
                                if (SingletonClass.getinstance().settings.get("show_finalise_fields").equalsIgnoreCase("No")) {

                                    placeOrder();
                                } else {
                                    //minimum wt check
                                    if (SingletonClass.getinstance().settings.get("minimum_order_wt").equalsIgnoreCase("Yes")) {
                                        if (!SingletonClass.getinstance().settings.get("minimum_wt").isEmpty()) {
                                            fetchCartProductsCount();
                                        }
                                    } else {
                                        Intent intent = new Intent(getActivity(), FinalizeOrderActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            } else {
                                Intent intent = new Intent(getActivity(), ReviewOrderActivity.class);
                                startActivity(intent);

                            }
                        } else {
                            JfToast.makeText(getActivity(), "No product found", Toast.LENGTH_LONG);
                        }
                    } else {
                        if (cartProductList != null
                                && !cartProductList.isEmpty()
                                && cartProductList.size() != 0) {
                            transferAll("temp_wishlist", "temp_cart");
                        } else {
                            JfToast.makeText(getActivity(), "No product found", Toast.LENGTH_LONG);
                        }
                    }
                } else {
                    // Not logged in: confirm only opens the login screen and sends nothing.
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        //No data found
        TextView tv_error_title = view.findViewById(R.id.tv_error_title);
        tv_error_title.setTextColor(JfColors.get("cart_cell_fg_color"));
        // The empty-state title names the cart, or the configured shortlist label on the shortlist
        // screen.
        if (actionTable.equalsIgnoreCase("temp_cart")) {
            tv_error_title.setText("No products in cart");
        } else {
            tv_error_title.setText("No products in " + SingletonClass.getinstance().settings.get("shortlist_label"));
        }

        Button brawse_product = view.findViewById(R.id.brawse_product);
        // The browse button uses the nav bar colours on a rounded background from
        // make_browse_product_background.
        brawse_product.setBackground(make_browse_product_background(JfColors.get("nav_bar_bg_color")));
        brawse_product.setTextColor(JfColors.get("nav_bar_foreground_color"));
        brawse_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.putExtra("open_drawer", "true");
                // Starts MainActivity as a fresh task with open_drawer set to true; CLEAR_TASK
                // removes the current task, including this screen, so back does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });

        final ImageView oopsImage = view.findViewById(R.id.oops_img);
        // The first fetch uses the cart_group_based_on setting, since nothing is picked yet, and
        // the user id from PrefManager, while later fetches use the singleton's userId.
        JfLoader.getInstance().showLoader(getActivity());
        fetchCartProducts(actionTable, SingletonClass.getinstance().settings.get("cart_group_based_on"), PrefManager.getUserId(getContext()));

        return view;
    }

    /**
     * Reads the stored calculator rates for the user from Calculator/get_data and opens the rate
     * dialog filled with them. All four of gold_rate, diamond_rate, stone_rate and making_rate
     * must be in the reply; a missing one throws, is caught and printed, and no dialog opens.
     * Network errors are ignored silently.
     */
    final void getRateAndOpenRateDialog() {
        String url = net.Server + net.Folder + "Calculator/get_data";
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", SingletonClass.getinstance().userId);
        JfServer.request(getActivity(), url, map, "Style1CartShortListFrag", "Calculator/get_data", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject mainObject = new JSONObject(response);
                    String gold_rate = mainObject.getString("gold_rate");
                    String dia_rate = mainObject.getString("diamond_rate");
                    String color_stone_rate = mainObject.getString("stone_rate");
                    String making_rate = mainObject.getString("making_rate");
                    openRateCalculatorDialog(gold_rate, dia_rate, color_stone_rate, making_rate);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError error) {

            }
        });
    }

    /**
     * Shows a non-cancelable dialog with four rate fields, so it closes only through Cancel or
     * after a save reply that parses.
     */
    private void openRateCalculatorDialog(String gold_rate, String dia_rate, String color_stone_rate, String making_rate) {
        final View dialogView = getLayoutInflater().inflate(R.layout.rate_calculator_dialog, null, false);
        final AlertDialog rate_dialog = new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setView(dialogView)
                .create();
        TextView title = dialogView.findViewById(R.id.title);

        title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        title.setTextColor(JfColors.get("nav_bar_foreground_color"));

        final MaterialEditText et_gold_rate = dialogView.findViewById(R.id.et_gold_rate);
        et_gold_rate.setText(gold_rate);
        final MaterialEditText et_dia_rate = dialogView.findViewById(R.id.et_dia_rate);
        et_dia_rate.setText(dia_rate);
        final MaterialEditText et_color_stone_rate = dialogView.findViewById(R.id.et_color_stone_rate);
        // An empty stone rate is shown as 0 so the field passes the non-empty check on continue;
        // the other three rates are shown exactly as received.
        if (color_stone_rate.isEmpty()) {
            et_color_stone_rate.setText("0");
        } else {
            et_color_stone_rate.setText(color_stone_rate);
        }
        final MaterialEditText et_making_rate = dialogView.findViewById(R.id.et_making_rate);
        et_making_rate.setText(making_rate);

        Button btnDialogCancel = dialogView.findViewById(R.id.btnDialogCancel);
        btnDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rate_dialog.dismiss();
            }
        });
        Button btnDialogContinue = dialogView.findViewById(R.id.btnDialogContinue);
        btnDialogContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fields are checked in the order gold, diamond, stone, making; the first empty
                // one gets an error built from its floating label and takes focus, and nothing is
                // sent. Only emptiness is checked here, not whether the text is a number.
                if (et_gold_rate.getText().toString().isEmpty()) {
                    et_gold_rate.setError("Please enter " + et_gold_rate.getFloatingLabelText());
                    et_gold_rate.requestFocus();
                } else if (et_dia_rate.getText().toString().isEmpty()) {
                    et_dia_rate.setError("Please enter " + et_dia_rate.getFloatingLabelText());
                    et_dia_rate.requestFocus();
                } else if (et_color_stone_rate.getText().toString().isEmpty()) {
                    et_color_stone_rate.setError("Please enter " + et_color_stone_rate.getFloatingLabelText());
                    et_color_stone_rate.requestFocus();
                } else if (et_making_rate.getText().toString().isEmpty()) {
                    et_making_rate.setError("Please enter " + et_making_rate.getFloatingLabelText());
                    et_making_rate.requestFocus();
                } else {
                    //call api
                    String url = net.Server + net.Folder + "Calculator/set_data";
                    HashMap<String, String> map = new HashMap<>();
                    map.put("user_id", SingletonClass.getinstance().userId);
                    map.put("gold_rate", et_gold_rate.getText().toString());
                    map.put("diamond_rate", et_dia_rate.getText().toString());
                    map.put("stone_rate", et_color_stone_rate.getText().toString());
                    map.put("making_rate", et_making_rate.getText().toString());
                    JfServer.request(getActivity(), url, map, "Style1CartShortListFrag", "Calculator/set_data", new JfServer.onJfSResponse() {
                        @Override
                        public void onRequestStart() {

                        }

                        @Override
                        public void onSuccess(String response) {
                            try {
                                JSONObject mainObject = new JSONObject(response);
                                // With an ack present, only ack 1 shows the reply's msg; without
                                // an ack the error text is shown. Either way the list is reloaded
                                // and the dialog closed, since prices may depend on the new rates.
                                // A reply missing the key a branch reads throws before that, and
                                // the dialog stays open.
                                if (mainObject.has("ack")) {
                                    if (mainObject.getString("ack").equals("1")) {
                                        JfToast.makeText(getActivity(), mainObject.getString("msg"), Toast.LENGTH_LONG);
                                    }
                                } else {
                                    JfToast.makeText(getActivity(), mainObject.getString("error"), Toast.LENGTH_SHORT);
                                }
                                onReload();
                                rate_dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(VolleyError error) {

                        }
                    });
                }
            }
        });
        rate_dialog.show();
    }

    /**
     * Fetch grouped products in cart / shortlist
     */
    private void fetchCartProducts(String table, String type, String user_id) {
        // Replaces all list state from Cart/FetchCartListGrouped, where type is the grouping
        // short_code. On success cartGroupBy and cartData are rebuilt, the flat list gets one
        // collapsed header per group, totals are set and a new adapter attached; an empty result,
        // a parse error or a network error shows the empty state. The loader the caller showed is
        // hidden on every path.
        String url = net.Server + net.Folder + "Cart/FetchCartListGrouped";
        HashMap<String, String> map = new HashMap<>();
        map.put("company_code", Constants.getCompanyCode());
        map.put("table", table);
        map.put("user_id", user_id);
        map.put("type", type);

        // Only salespersons send their session id; every other user type sends an empty
        // session_id. The type is lowercased before the comparison, so Salesperson in any case
        // also matches.
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            map.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            map.put("session_id", "");
        }

        JfServer.request(getActivity(), url, map, 100000, 1, "Style1CartShortListFragment", "Cart/FetchCartListGrouped", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    Logger.d("cart_group_responce", response);
                    // Both lists are cleared before parsing, so a reply that fails partway leaves
                    // only what was parsed so far, and the catch then shows the empty state over
                    // it.
                    cartData.clear();
                    cartGroupBy.clear();
                    // group_by is optional; without it cartGroupBy stays empty and setGroupBy
                    // hides the strip. Each entry present must carry caption, short_code and
                    // is_selected.
                    if (new JSONObject(response).has("group_by")) {
                        JSONArray jsonArray = new JSONObject(response).getJSONArray("group_by");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject source = jsonArray.getJSONObject(i);
                            CartGroupBy cartGroupBy1 = new CartGroupBy();
                            cartGroupBy1.setCaption(source.getString("caption"));
                            cartGroupBy1.setShort_code(source.getString("short_code"));
                            cartGroupBy1.setIs_selected(source.getString("is_selected"));
                            cartGroupBy.add(cartGroupBy1);
                        }
                    }
                    // setGroupBy runs before cart_data is read, so the strip reflects the reply
                    // even when the rest of the reply fails to parse.
                    setGroupBy();

                    // cart_data is required; its absence throws into the catch and shows the empty
                    // state.
                    JSONArray mainArray = new JSONObject(response).getJSONArray("cart_data");
                    for (int i = 0; i < mainArray.length(); i++) {
                        JSONObject object = mainArray.getJSONObject(i);
                        CartGroupHelper header = new CartGroupHelper();
                        // Group totals arrive as strings and are kept as strings; they are parsed
                        // only when the grand totals are summed.
                        header.labour_type = object.getString("labour_type");
                        header.total_gross_wt = object.getString("total_gross_wt");
                        header.total_net_wt = object.getString("total_net_wt");
                        header.total_quantity = object.getString("total_quantity");
                        header.labour_type_name = object.getString("labour_type_name");
                        header.cart_count = object.getString("cart_count");
                        header.wastage = object.getString("wastage");
                        // A random 8-digit code from generateRandom, such as 40718236, is stamped
                        // on the header and on each of its products; resetCartData and
                        // resetCartDelete use it through findHeaderFromCode to find a product's
                        // group, since a product holds no other link back to its header.
                        long tempHeaderCode = generateRandom(8);// 8 digit code generate
                        header.headerCode = tempHeaderCode;

                        JSONArray productArray = object.getJSONArray("product_details");
                        for (int j = 0; j < productArray.length(); j++) {
                            // Entries of product_details that are not JSON objects are skipped
                            // without error.
                            if (productArray.get(j) instanceof JSONObject) {
                                JSONObject product = productArray.getJSONObject(j);
                                CartGroupHelper.CartProduct cartProduct = new CartGroupHelper.CartProduct();
                                cartProduct.id = product.getString("id");
                                cartProduct.which_master = product.getString("which_master");
                                // design_master_id holds whichever master id matches which_master:
                                // design_master_id for design_master, inventory_master_id for
                                // inventory_master; any other which_master leaves it unset.
                                if (product.getString("which_master").equalsIgnoreCase("design_master")) {
                                    cartProduct.design_master_id = product.getString("design_master_id");
                                } else if (product.getString("which_master").equalsIgnoreCase("inventory_master")) {
                                    cartProduct.design_master_id = product.getString("inventory_master_id");
                                }

                                cartProduct.parent_id = product.getString("parent_id");
                                cartProduct.cat_name = product.getString("cat_name");
                                // search_item_code, mfg_code and product_name are optional and
                                // stay unset when absent; most other product keys are required,
                                // and a missing one fails the whole fetch into the empty state.
                                if (product.has("search_item_code"))
                                    cartProduct.search_item_code = product.getString("search_item_code");
                                if (product.has("mfg_code"))
                                    cartProduct.mfg_code = product.getString("mfg_code");
                                if (product.has("product_name"))
                                    cartProduct.product_name = product.getString("product_name");
                                cartProduct.design_files = product.getString("design_files");
                                cartProduct.image_path = product.getString("image_path");
                                cartProduct.user_expired = product.getString("user_expired");
                                // Optional fields fall back to fixed defaults: empty popup text,
                                // fine weight 0, diamond weight 0.0 and maximum quantity 0, so the
                                // summing helpers always get something parseable for them.
                                cartProduct.user_expired_popup_txt = product.has("status_popup_text") ? product.getString("status_popup_text") : "";
                                cartProduct.quantity = product.getString("quantity");
                                // product_current_quantity starts equal to quantity.
                                cartProduct.product_current_quantity = product.getString("quantity");
                                cartProduct.gross_wt = product.getString("gross_wt");

                                cartProduct.total_fine_wt = product.has("total_fine_wt") ? product.getString("total_fine_wt") : "0";
                                cartProduct.nwt_wt = product.getString("nwt_wt");
                                cartProduct.remarks = product.getString("remarks");

                                cartProduct.total_less_amount = product.has("total_less_amount") ? product.getString("total_less_amount") : "0.00";
                                cartProduct.total_less_amount = product.has("product_price") ? product.getString("product_price") : "0.00";
                                cartProduct.dia_wt = product.has("dia_wt") ? product.getString("dia_wt") : "0.0";
                                cartProduct.min_order_quantity = product.getString("min_order_quantity");
                                cartProduct.max_order_quantity = product.has("max_order_quantity") ? product.getString("max_order_quantity") : "0";
                                // The product carries the same header code as its group, which
                                // findHeaderFromCode matches later.
                                cartProduct.headerCode = tempHeaderCode;
                                // Each checkbox becomes a Cart.Product with its id, in_cart flag,
                                // category (category_name, else cat_name), alias, and optional
                                // code and name; mfg_code defaults to an empty string.
                                if (product.has("checkboxes")) {
                                    JSONArray subArray = product.getJSONArray("checkboxes");
                                    cartProduct.checkboxes = new ArrayList<>();
                                    for (int k = 0; k < subArray.length(); k++) {
                                        JSONObject subObj = subArray.getJSONObject(k);
                                        Cart.Product checkBox = new Cart.Product();
                                        checkBox.product_id = subObj.getString("id");
                                        checkBox.in_cart = subObj.getString("in_cart");
                                        if (subObj.has("category_name")) {
                                            checkBox.category = subObj.getString("category_name");
                                        } else {
                                            checkBox.category = subObj.getString("cat_name");
                                        }
                                        checkBox.cat_alias = subObj.getString("cat_alias");
                                        if (subObj.has("search_item_code")) {
                                            checkBox.search_item_code = subObj.getString("search_item_code");
                                        }
                                        if (subObj.has("product_name")) {
                                            checkBox.product_name = subObj.getString("product_name");
                                        }
                                        checkBox.mfg_code = subObj.has("mfg_code") ? subObj.getString("mfg_code") : "";
                                        cartProduct.checkboxes.add(checkBox);
                                    }
                                }
                                // default_selection_id is required and maps product ids to arrays
                                // of selections; only the first selection of each array is used.
                                JSONObject defaultSelectionJsonObject = product.getJSONObject("default_selection_id");
                                cartProduct.productList = new ArrayList<>();
                                // With checkboxes, one Cart.Product is added per checkbox whose id
                                // is a key in default_selection_id, in checkbox order. Example:
                                // checkboxes 11 and 12 with only key 12 present give a productList
                                // of one entry, for 12.
                                if (cartProduct.checkboxes != null &&
                                        cartProduct.checkboxes.size() > 0
                                ) {
                                    //has catalogues
                                    for (int m = 0; m < cartProduct.checkboxes.size(); m++) {
                                        if (defaultSelectionJsonObject.has(cartProduct.checkboxes.get(m).product_id)) {
                                            JSONObject firstDefaultObject = defaultSelectionJsonObject.getJSONArray(cartProduct.checkboxes.get(m).product_id).getJSONObject(0);
                                            Cart.Product productDef = new Cart.Product();
                                            productDef.product_id = firstDefaultObject.getString("product_id");
                                            productDef.json = firstDefaultObject.toString();
                                            productDef.in_cart = firstDefaultObject.getString("in_cart");
                                            productDef.category = firstDefaultObject.getString("cat_name");
                                            productDef.search_item_code = firstDefaultObject.getString("search_item_code");
                                            productDef.random = firstDefaultObject.getString("random");
                                            // Only a selection with in_cart 1 carries the cart
                                            // details (row id, weights, size, karat, piece, tone,
                                            // certification, hallmarking, price, diamond,
                                            // quantity, remarks), and all of them must then be
                                            // present; otherwise just the identity fields and the
                                            // raw JSON are kept.
                                            if (productDef.in_cart != null &&
                                                    productDef.in_cart.equalsIgnoreCase("1")
                                            ) {
                                                productDef.id = firstDefaultObject.getString("id");
                                                productDef.grossWt = firstDefaultObject.getString("selected_gross_wt");
                                                productDef.netWt = firstDefaultObject.getString("net_wt");
                                                productDef.sizee = firstDefaultObject.getString("size");
                                                productDef.karat = firstDefaultObject.getString("karat");
                                                productDef.piece = firstDefaultObject.getString("piece");
                                                productDef.tone = firstDefaultObject.getString("tone");
                                                productDef.certi = firstDefaultObject.getString("certification");
                                                productDef.hallmark = firstDefaultObject.getString("hallmarking");
                                                productDef.price = firstDefaultObject.getString("price");
                                                productDef.diamond = firstDefaultObject.getString("diamond_catalogue_id");
                                                productDef.quantity = firstDefaultObject.getString("quantity");
                                                productDef.remarks = firstDefaultObject.getString("remarks");
                                                // Length is optional and read only when the key
                                                // length_(inches) exists.
                                                if (firstDefaultObject.has("length_(inches)")) {
                                                    productDef.ccLength = firstDefaultObject.getString("length_(inches)");
                                                }

                                                // Material types are merged across all selections of
                                                // the product without repeats, e.g. [gold] and then
                                                // [gold, diamond] give gold, diamond.
                                                if (firstDefaultObject.has("material_types")) {
                                                    JSONArray material_types = firstDefaultObject.getJSONArray("material_types");
                                                    for (int a = 0; a < material_types.length(); a++) {
                                                        if (!cartProduct.materialTypes.contains(material_types.getString(a))) {
                                                            cartProduct.materialTypes.add(material_types.getString(a));
                                                        }
                                                    }
                                                }

                                                // materialList is created only when details are
                                                // non-empty, so it stays unset otherwise. Each
                                                // Cart.Material goes into both the selection's
                                                // materialList and the product's allMaterials as the
                                                // same object.
                                                if (firstDefaultObject.has("material_details")) {
                                                    JSONArray materialDetails = firstDefaultObject.getJSONArray("material_details");
                                                    if (materialDetails.length() > 0) {
                                                        productDef.materialList = new ArrayList<>();

                                                        for (int a = 0; a < materialDetails.length(); a++) {
                                                            JSONObject firstMaterialDetail = materialDetails.getJSONObject(a);

                                                            Cart.Material material = new Cart.Material();
                                                            material.id = firstMaterialDetail.getString("id");
                                                            material.cartId = firstMaterialDetail.getString("cart_id");
                                                            material.materialTableId = firstMaterialDetail.getString("material_table_id");
                                                            material.materialId = firstMaterialDetail.getString("material_id");
                                                            material.weight = firstMaterialDetail.getString("weight");
                                                            material.cts = firstMaterialDetail.getString("cts");
                                                            material.pieces = firstMaterialDetail.getString("pieces");
                                                            material.shapeId = firstMaterialDetail.getString("shape_id");
                                                            material.cutId = firstMaterialDetail.getString("cut_id");
                                                            material.colorId = firstMaterialDetail.getString("color_id");
                                                            material.clarityId = firstMaterialDetail.getString("clarity_id");
                                                            material.sieveSizeId = firstMaterialDetail.getString("sieve_size_id");
                                                            material.material_type = firstMaterialDetail.getString("material_type");
                                                            material.total = firstMaterialDetail.getString("total");
                                                            cartProduct.allMaterials.add(material);

                                                            productDef.materialList.add(material);
                                                        }
                                                    }
                                                }
                                            }
                                            cartProduct.productList.add(productDef);
                                        }
                                    }
                                } else {
                                    //no catalogues
                                    String default_key = "";
                                    if (defaultSelectionJsonObject.keys().hasNext()) {
                                        default_key = defaultSelectionJsonObject.keys().next();
                                    }

                                    if (!default_key.isEmpty()) {
                                        JSONObject firstDefaultObject = defaultSelectionJsonObject.getJSONArray(default_key).getJSONObject(0);
                                        Cart.Product productDef = new Cart.Product();
                                        productDef.product_id = firstDefaultObject.getString("product_id");
                                        productDef.json = firstDefaultObject.toString();
                                        productDef.in_cart = firstDefaultObject.getString("in_cart");
                                        productDef.category = firstDefaultObject.getString("cat_name");
                                        productDef.search_item_code = firstDefaultObject.getString("search_item_code");
                                        productDef.random = firstDefaultObject.getString("random");
                                        if (productDef.in_cart != null &&
                                                productDef.in_cart.equalsIgnoreCase("1")
                                        ) {
                                            productDef.id = firstDefaultObject.getString("id");
                                            productDef.grossWt = firstDefaultObject.getString("selected_gross_wt");
                                            productDef.netWt = firstDefaultObject.getString("net_wt");
                                            productDef.sizee = firstDefaultObject.getString("size");
                                            productDef.karat = firstDefaultObject.getString("karat");
                                            productDef.piece = firstDefaultObject.getString("piece");
                                            productDef.tone = firstDefaultObject.getString("tone");
                                            productDef.certi = firstDefaultObject.getString("certification");
                                            productDef.hallmark = firstDefaultObject.getString("hallmarking");
                                            productDef.price = firstDefaultObject.getString("price");
                                            productDef.diamond = firstDefaultObject.getString("diamond_catalogue_id");
                                            productDef.quantity = firstDefaultObject.getString("quantity");
                                            productDef.remarks = firstDefaultObject.getString("remarks");
                                            if (firstDefaultObject.has("length_(inches)")) {
                                                productDef.ccLength = firstDefaultObject.getString("length_(inches)");
                                            }

                                            if (firstDefaultObject.has("material_types")) {
                                                JSONArray material_types = firstDefaultObject.getJSONArray("material_types");
                                                for (int a = 0; a < material_types.length(); a++) {
                                                    if (!cartProduct.materialTypes.contains(material_types.getString(a))) {
                                                        cartProduct.materialTypes.add(material_types.getString(a));
                                                    }
                                                }
                                            }

                                            if (firstDefaultObject.has("material_details")) {
                                                JSONArray materialDetails = firstDefaultObject.getJSONArray("material_details");
                                                if (materialDetails.length() > 0) {
                                                    productDef.materialList = new ArrayList<>();

                                                    for (int a = 0; a < materialDetails.length(); a++) {
                                                        JSONObject firstMaterialDetail = materialDetails.getJSONObject(a);

                                                        Cart.Material material = new Cart.Material();
                                                        material.id = firstMaterialDetail.getString("id");
                                                        material.cartId = firstMaterialDetail.getString("cart_id");
                                                        material.materialTableId = firstMaterialDetail.getString("material_table_id");
                                                        material.materialId = firstMaterialDetail.getString("material_id");
                                                        material.weight = firstMaterialDetail.getString("weight");
                                                        material.cts = firstMaterialDetail.getString("cts");
                                                        material.pieces = firstMaterialDetail.getString("pieces");
                                                        material.shapeId = firstMaterialDetail.getString("shape_id");
                                                        material.cutId = firstMaterialDetail.getString("cut_id");
                                                        material.colorId = firstMaterialDetail.getString("color_id");
                                                        material.clarityId = firstMaterialDetail.getString("clarity_id");
                                                        material.sieveSizeId = firstMaterialDetail.getString("sieve_size_id");
                                                        material.material_type = firstMaterialDetail.getString("material_type");
                                                        material.total = firstMaterialDetail.getString("total");
                                                        cartProduct.allMaterials.add(material);

                                                        productDef.materialList.add(material);
                                                    }
                                                }
                                            }

                                        }
                                        cartProduct.productList.add(productDef);
                                    }
                                }

                                // status_details may be an object with status_name,
                                // background_color and foreground_color, or an array read by
                                // position as name, background and foreground, which needs at
                                // least 3 entries; any other form leaves the status fields unset.
                                if (product.has("status_details")) {
                                    if (product.get("status_details") instanceof JSONObject) {
                                        JSONObject status_details = product.optJSONObject("status_details");
                                        if (status_details != null) {
                                            cartProduct.status = status_details.getString("status_name");
                                            cartProduct.background_color = status_details.getString("background_color");
                                            cartProduct.foreground_color = status_details.getString("foreground_color");
                                        }
                                    } else if (product.get("status_details") instanceof JSONArray) {
                                        JSONArray status_details = product.getJSONArray("status_details");
                                        if (!product.isNull("status_details") && product.getJSONArray("status_details").length() >= 3) {
                                            cartProduct.status = status_details.getString(0);
                                            cartProduct.background_color = status_details.getString(1);
                                            cartProduct.foreground_color = status_details.getString(2);
                                        }
                                    }

                                }

                                // params is required, and only its first element is read. That
                                // element's keys are the numbers 1 to n, read in that order, e.g.
                                // {"1":{...},"2":{...}} gives two params; a gap in the numbering
                                // throws and fails the fetch.
                                JSONArray paramsProduct = product.getJSONArray("params");
                                if (paramsProduct.length() > 0) {
                                    JSONObject param1 = paramsProduct.getJSONObject(0);

                                    for (int k = 0; k < param1.length(); k++) {
                                        JSONObject selectedParam = param1.getJSONObject((k + 1) + "");
                                        CartGroupHelper.Params params = new CartGroupHelper.Params();
                                        params.label = selectedParam.getString("label");
                                        params.selected_value = selectedParam.getString("selected_value");
                                        params.short_code = selectedParam.getString("short_code");

                                        // display_width defaults to s when the param doesn't give
                                        // one.
                                        params.display_width = selectedParam.has("display_width") ? selectedParam.getString("display_width") : "s";

                                        // Per-param options live on the product under names built
                                        // from the short_code, e.g. short_code size_param reads
                                        // show_custom_input_for_size_param,
                                        // custom_input_placeholder_for_size_param and
                                        // size_param_catalogue.
                                        if (product.has("show_custom_input_for_" + params.short_code))
                                            params.show_custom_input = product.getString("show_custom_input_for_" + params.short_code);
                                        if (product.has("custom_input_placeholder_for_" + params.short_code))
                                            params.custom_input_placeholder = product.getString("custom_input_placeholder_for_" + params.short_code);

                                        if (product.has(params.short_code + "_catalogue")) {
                                            JSONArray catJsonArray = product.getJSONArray(params.short_code + "_catalogue");
                                            for (int s = 0; s < catJsonArray.length(); s++) {
                                                params.catalogue.add(catJsonArray.getString(s));
                                            }
                                        }
                                        // paramsKeys and paramsList are filled together, so index
                                        // i of one matches index i of the other; showBottomSheet
                                        // indexes paramsList by the param_position the adapter
                                        // reports.
                                        cartProduct.paramsKeys.add(params.short_code);
                                        cartProduct.paramsList.add(params);
                                    }

                                }
                                header.productList.add(cartProduct);
                            }
                        }
                        cartData.add(header);
                    }

                    // An empty cart_data means nothing in this table: the empty state replaces the
                    // list and dims most toolbar buttons.
                    if (cartData.size() == 0) {
                        empty_cart_state();
                    } else {
                        // Lets setAdapter auto-expand the group when exactly one came back.
                        openGroup = true;

                        // The flat list is rebuilt with header rows only, all collapsed, so any
                        // previously expanded products disappear until a header is clicked again.
                        cartProductList.clear();
                        double grossWt = 0, netWt = 0;
                        int pcs = 0;
                        for (CartGroupHelper _data : cartData) {
                            CartStyle1Helper header = new CartStyle1Helper();

                            header.setHeader(true);
                            header.setExpanded(false);
                            header.setLoader(false);
                            // cart_count must be an integer string; anything else throws out of
                            // the loop into the outer catch and shows the empty state.
                            header.setProductCount(Integer.parseInt(_data.cart_count));
                            header.setCartGroupHeading(_data);
                            cartProductList.add(header);

                            // Grand totals sum each group's strings. A bad value stops the sums
                            // for that group at that point only: gross 5.2, net abc, pcs 3 adds
                            // 5.2 to gross but nothing to net or pcs, and the loop moves to the
                            // next group.
                            try {
                                grossWt = grossWt + Double.parseDouble(_data.total_gross_wt);
                                netWt = netWt + Double.parseDouble(_data.total_net_wt);
                                pcs = pcs + Integer.parseInt(_data.total_quantity);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Totals, then visible state, then the new adapter; setAdapter may post
                        // the single-group auto-expand, which needs the list already visible.
                        setTotals(grossWt, netWt, pcs);
                        filled_cart_state();
                        setAdapter();
                    }
                    // Hides the loader shown by whoever started this fetch.
                    JfLoader.getInstance().hideLoader(getActivity());
                } catch (Exception e) {
                    e.printStackTrace();
                    empty_cart_state();
                    JfLoader.getInstance().hideLoader(getActivity());
                }
            }

            @Override
            public void onError(VolleyError error) {
                // A network failure shows the empty state too, so a failed fetch and an empty
                // table look the same to the user.
                error.printStackTrace();
                empty_cart_state();
                JfLoader.getInstance().hideLoader(getActivity());
            }
        });
    }

    /**
     * Place order in cart
     */
    private void placeOrder() {
        // Finalizes the cart on the server without the finalize form, for the show_finalise_fields
        // No path. On ack 1 the in-cart id lists are cleared and a thank-you alert is shown;
        // closing it restarts MainActivity. An error key shows its text, a reply with neither key
        // shows a generic toast, and an ack other than 1 shows nothing.
        String url = net.Server + net.Folder + "Finalize";
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", SingletonClass.getinstance().userId);
        // device and client_type identify the caller; client_type is read from the stored login
        // data.
        map.put("device", "android_mobile");
        map.put("client_type", PrefManager.getLoginData(getActivity(), "client_type"));
        map.put("company_code", Constants.getCompanyCode());
        JfServer.request(getActivity(), url, map, 100000, 1, "Style1CartShortListFragment", "Finalize", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject mainObject = new JSONObject(response);
                    if (mainObject.has("ack")) {
                        if (mainObject.getString("ack").equals("1")) {
                            // Both in-cart id lists are emptied because the order consumed the
                            // cart.
                            SingletonClass.getinstance().in_cart_id_list_design.clear();
                            SingletonClass.getinstance().in_cart_id_list_inventory.clear();

                            // The message starts with a default, is replaced by msg if present,
                            // then by title if present with subtitle appended after a full stop,
                            // e.g. title Order placed and subtitle Ref 17 give Order placed. Ref
                            // 17.
                            String msg = "Your order has been placed successfully";
                            if (mainObject.has("msg")) {
                                msg = mainObject.getString("msg");
                            }
                            if (mainObject.has("title")) {
                                msg = mainObject.getString("title");
                                if (mainObject.has("subtitle")) {
                                    msg = msg + ". " + mainObject.getString("subtitle");
                                }
                            }

                            JfAlerts.with(getActivity())
                                    .setTitle(true, "THANK YOU FOR YOUR ORDER")
                                    .setMessage(true, msg)
                                    .setPrimaryButton(true, "OK")
                                    .setCancelable(false)
                                    .setOnDismissListener(new JfAlerts.OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                            // isfinalize is set true on the singleton before
                                            // MainActivity starts as a fresh task that clears this
                                            // one.
                                            SingletonClass.getinstance().isfinalize = true;
                                            Intent intent1 = new Intent(getActivity(), MainActivity.class);
                                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                            startActivity(intent1);
                                        }
                                    })
                                    .show();
                        }
                    } else if (mainObject.has("error")) {
                        String error = mainObject.getString("error");
                        JfToast.makeText(getActivity(), error, Toast.LENGTH_LONG);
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
     * Asks Cart/SummaryEmail to send the summary for this user and session to the given address.
     * On ack 1 it toasts the reply's error field; any other ack and network errors show nothing.
     */
    private void summaryMail(String userID, String session, String email) {
        String url = net.Server + net.Folder + "Cart/SummaryEmail";
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", userID);
        map.put("session_id", session);
        map.put("email_id", email);
        map.put("company_code", Constants.getCompanyCode());

        JfServer.request(getActivity(), url, map, "Style1CartShortListFragment", "SummaryEmail", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject mainObject = new JSONObject(response);
                    if (mainObject.getString("ack").equals("1")) {
                        JfToast.makeText(getActivity(), mainObject.getString("error"), Toast.LENGTH_LONG);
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
     * Delete all products from cart
     */
    private void deleteAll(String table, String user_id) {
        // Clears the whole table on the server. On ack 1 the matching count is zeroed, the bottom
        // bar reset when there is one, the matching singleton id lists cleared and the empty state
        // shown; ack 0 and other replies only toast.
        String url = net.Server + net.Folder + "Cart/ClearCart";
        HashMap<String, String> map = new HashMap<>();
        map.put("table", table);
        map.put("company_code", Constants.getCompanyCode());

        // user_id is left out only when loginFlag is 0.
        if (!SingletonClass.getinstance().loginFlag.equals("0")) {
            map.put("user_id", user_id);
        }

        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            map.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            map.put("session_id", "");
        }

        JfServer.request(getActivity(), url, map, "Style1CartShortListFragment", "ClearCart", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject mainObject = new JSONObject(response);
                    if (mainObject.has("ack")) {
                        String ack = mainObject.getString("ack");
                        if (ack.equals("1")) {
                            JfToast.makeText(getActivity(), "Product deleted successfully", Toast.LENGTH_LONG);

                            // The cart zeroes cartCount and the bottom bar's cart count and
                            // weight; the shortlist zeroes shortlistCount and its count. bottomBar
                            // may be null, so it is checked before use.
                            if (actionTable.equalsIgnoreCase("temp_cart")) {
                                SingletonClass.getinstance().cartCount = 0;
                                if (parentActivity.bottomBar != null) {
                                    parentActivity.bottomBar.setCartCountAndTotalWt("0", "0.00");
                                }
                            } else {
                                SingletonClass.getinstance().shortlistCount = 0;
                                if (parentActivity.bottomBar != null) {
                                    parentActivity.bottomBar.setShortListCount("0");
                                }
                            }

                            // The in-cart or in-wishlist id lists for both design and inventory
                            // masters are emptied to match the server.
                            if (actionTable.equalsIgnoreCase("temp_cart")) {
                                SingletonClass.getinstance().in_cart_id_list_design.clear();
                                SingletonClass.getinstance().in_cart_id_list_inventory.clear();
                            } else {
                                SingletonClass.getinstance().in_wishList_id_list_design.clear();
                                SingletonClass.getinstance().in_wishList_id_list_inventory.clear();
                            }

                            // The list data itself is not cleared here; the empty state only hides
                            // the list and totals.
                            empty_cart_state();

                        } else if (ack.equals("0")) {
                            JfToast.makeText(getActivity(), "Server error, Please try after some time", Toast.LENGTH_LONG);
                        }
                    } else if (mainObject.has("error")) {
                        // An error reply, and a reply with neither ack nor error, zero both
                        // counters.
                        String error = mainObject.getString("error");
                        JfToast.makeText(getActivity(), error, Toast.LENGTH_LONG);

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
     * Transfer all products from one table (cart / shortlist) to the other
     */
    private void transferAll(String table_from, String table_to) {

        // Moves every item from table_from to table_to on the server, sending the current grouping
        // as type.
        String url = net.Server + net.Folder + "Cart/TransferAllProducts";
        HashMap<String, String> map = new HashMap<>();
        map.put("table_from", table_from);
        map.put("table_to", table_to);
        map.put("user_id", SingletonClass.getinstance().userId);
        map.put("company_code", Constants.getCompanyCode());
        String group_by_on = SingletonClass.getinstance().settings.get("cart_group_based_on");
        if (selectGroupIndex >= 0 && cartGroupBy != null && cartGroupBy.size() > selectGroupIndex) {
            group_by_on = cartGroupBy.get(selectGroupIndex).getShort_code();
        }
        map.put("type", group_by_on);

        JfServer.request(getActivity(), url, map, "Style1CartShortListFragment", "TransferAllProducts", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject mainObject = new JSONObject(response);
                    // cart_total from the reply is passed to Common before ack is checked, so
                    // totals update even when the transfer fails; a reply without ack then throws
                    // and is caught.
                    if (mainObject.has("cart_total")) {
                        Common.init().setCartData(mainObject.getJSONObject("cart_total"));
                    }
                    if (mainObject.getString("ack").equals("1")) {
                        String msg = mainObject.getString("msg");
                        JfToast.makeText(getContext(), msg, Toast.LENGTH_LONG);

                        // The activity's page for this screen is reloaded, 1 for the shortlist and
                        // 0 for the cart, and the static flag for the other screen is raised, e.g.
                        // a cart transfer sets reloadAdvanceShortList.
                        int positon = actionTable.equalsIgnoreCase("temp_wishlist") ? 1 : 0;
                        parentActivity.reloadFragment(positon);
                        if (positon == 0) {
                            ProductCartStyle1Activity.reloadAdvanceShortList = true;
                        } else {
                            ProductCartStyle1Activity.reloadAdvanceCart = true;
                        }

                        // When items left the cart, the bottom bar shows zero for both the cart
                        // and the shortlist count.
                        if (table_from.equalsIgnoreCase("temp_cart")) {
                            if (parentActivity.bottomBar != null) {
                                parentActivity.bottomBar.setCartCountAndTotalWt("0", "0.00");
                                parentActivity.bottomBar.setShortListCount("0");
                            }

                        }

                        // The singleton id lists follow the items: from the cart, the in-cart ids
                        // are appended to the wishlist lists and then cleared, and the reverse
                        // happens from the shortlist.
                        if (actionTable.equalsIgnoreCase("temp_cart")) {
                            SingletonClass.getinstance().cartCount = 0;
                            SingletonClass.getinstance().in_wishList_id_list_design.addAll(SingletonClass.getinstance().in_cart_id_list_design);
                            SingletonClass.getinstance().in_wishList_id_list_inventory.addAll(SingletonClass.getinstance().in_cart_id_list_inventory);

                            SingletonClass.getinstance().in_cart_id_list_design.clear();
                            SingletonClass.getinstance().in_cart_id_list_inventory.clear();
                        } else {
                            SingletonClass.getinstance().shortlistCount = 0;
                            SingletonClass.getinstance().in_cart_id_list_design.addAll(SingletonClass.getinstance().in_wishList_id_list_design);
                            SingletonClass.getinstance().in_cart_id_list_inventory.addAll(SingletonClass.getinstance().in_wishList_id_list_inventory);

                            SingletonClass.getinstance().in_wishList_id_list_design.clear();
                            SingletonClass.getinstance().in_wishList_id_list_inventory.clear();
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

    /**
     * Convert all inventory products in cart to design products
     */
    private void convertInventeryToOrder() {
        // Asks the server to convert the cart's inventory items to design items, sending the
        // current grouping. On ack 1 the reply's msg is shown, the in-cart design and inventory id
        // lists are replaced from in_cart_id_dm and in_cart_id_im when present, and the screen
        // reloads.
        String url = net.Server + net.Folder + "Cart/Convert_inventory_to_design";
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", SingletonClass.getinstance().userId);
        map.put("company_code", Constants.getCompanyCode());
        String group_by_on = SingletonClass.getinstance().settings.get("cart_group_based_on");
        if (selectGroupIndex >= 0 && cartGroupBy != null && cartGroupBy.size() > selectGroupIndex) {
            group_by_on = cartGroupBy.get(selectGroupIndex).getShort_code();
        }
        map.put("type", group_by_on);
        JfServer.request(getActivity(), url, map, "Style1CartShortListFragment", "Convert_inventory_to_design", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject mainObject = new JSONObject(response);
                    if (mainObject.has("cart_total")) {
                        Common.init().setCartData(mainObject.getJSONObject("cart_total"));
                    }
                    if (mainObject.getString("ack").equals("1")) {
                        String msg = mainObject.getString("msg");
                        JfToast.makeText(getContext(), msg, Toast.LENGTH_LONG);

                        Log.e("Style1CartShortFragment", "convert" + mainObject.toString());
                        // Each list is cleared and refilled only when its key is in the reply; a
                        // missing key leaves that list as it was.
                        if (mainObject.has("in_cart_id_dm")) {
                            SingletonClass.getinstance().in_cart_id_list_design.clear();
                            JSONArray in_cart_id_dm = mainObject.getJSONArray("in_cart_id_dm");
                            for (int k = 0; k < in_cart_id_dm.length(); k++) {
                                SingletonClass.getinstance().in_cart_id_list_design.add(in_cart_id_dm.getString(k));
                            }
                        }
                        if (mainObject.has("in_cart_id_im")) {
                            SingletonClass.getinstance().in_cart_id_list_inventory.clear();
                            JSONArray in_cart_id_im = mainObject.getJSONArray("in_cart_id_im");
                            for (int k = 0; k < in_cart_id_im.length(); k++) {
                                SingletonClass.getinstance().in_cart_id_list_inventory.add(in_cart_id_im.getString(k));
                            }
                        }

                        if (mainObject.getString("ack").equals("1")) {
                            onReload();
                        } else {
                            if (mainObject.has("error")) {
                                JfToast.makeText(getActivity(), mainObject.getString("error"), Toast.LENGTH_LONG);
                            }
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

    /**
     * Delete one product from cart
     */
    private void deleteOne(String id, JfServer.onJfSResponse response) {

        // Deletes one row by id from actionTable. Like the other per-row calls below, it only
        // builds the request; the caller's handler applies the reply, usually through
        // resetCartDelete or resetCartData.
        String url = net.Server + net.Folder + "Cart/DeleteFromCart";
        HashMap<String, String> map = new HashMap<>();
        map.put("table", actionTable);
        map.put("id", id);
        map.put("user_id", SingletonClass.getinstance().userId);
        map.put("company_code", Constants.getCompanyCode());
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            map.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            map.put("session_id", "");
        }
        String group_by_on = SingletonClass.getinstance().settings.get("cart_group_based_on");
        if (selectGroupIndex >= 0 && cartGroupBy != null && cartGroupBy.size() > selectGroupIndex) {
            group_by_on = cartGroupBy.get(selectGroupIndex).getShort_code();
        }
        map.put("type", group_by_on);

        JfServer.request(getActivity(), url, map, "Cart", "DeleteFromCart", response);
    }

    /**
     * Moves one row to the other table: wishlist rows go to temp_cart and cart rows to
     * temp_wishlist, with session and grouping sent the same way as for deletes.
     */
    private void moveProduct(String id, JfServer.onJfSResponse response) {
        String url = net.Server + net.Folder + "Cart/TransferProduct";
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("user_id", SingletonClass.getinstance().userId);
        map.put("table_from", actionTable);
        if (actionTable.equalsIgnoreCase("temp_wishlist")) {
            map.put("table_to", "temp_cart");
        } else {
            map.put("table_to", "temp_wishlist");
        }
        map.put("company_code", Constants.getCompanyCode());
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            map.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            map.put("session_id", "");
        }
        String group_by_on = SingletonClass.getinstance().settings.get("cart_group_based_on");
        if (selectGroupIndex >= 0 && cartGroupBy != null && cartGroupBy.size() > selectGroupIndex) {
            group_by_on = cartGroupBy.get(selectGroupIndex).getShort_code();
        }
        map.put("type", group_by_on);

        JfServer.request(getActivity(), url, map, "Cart", "TransferProduct", response);
    }

    /**
     * Duplicates one row in actionTable; the caller refetches the whole list afterwards since the
     * copy is a new row with no local entry.
     */
    private void duplicateProduct(String id, JfServer.onJfSResponse response) {
        String url = net.Server + net.Folder + "Cart/DuplicateProduct";
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("user_id", SingletonClass.getinstance().userId);
        map.put("table", actionTable);
        map.put("company_code", Constants.getCompanyCode());

        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            map.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            map.put("session_id", "");
        }
        String group_by_on = SingletonClass.getinstance().settings.get("cart_group_based_on");
        if (selectGroupIndex >= 0 && cartGroupBy != null && cartGroupBy.size() > selectGroupIndex) {
            group_by_on = cartGroupBy.get(selectGroupIndex).getShort_code();
        }
        map.put("type", group_by_on);

        JfServer.request(getActivity(), url, map, "Cart", "DuplicateProduct", response);
    }

    /**
     * Changes one parameter of one row: update_param is the parameter's short_code, or quantity,
     * or remark, and update_value the new text. The user id comes from PrefManager rather than the
     * singleton.
     */
    private void updateCartProduct(String id, String params_key, String params_value, JfServer.onJfSResponse response) {
        String url = net.Server + net.Folder + "Cart/UpdateCartParams";
        HashMap<String, String> map = new HashMap<>();
        map.put("table", actionTable);
        map.put("user_id", PrefManager.getUserId(getContext()));
        map.put("row_id", id);
        map.put("update_param", params_key);
        map.put("update_value", params_value);
        String group_by_on = SingletonClass.getinstance().settings.get("cart_group_based_on");
        if (selectGroupIndex >= 0 && cartGroupBy != null && cartGroupBy.size() > selectGroupIndex) {
            group_by_on = cartGroupBy.get(selectGroupIndex).getShort_code();
        }
        map.put("type", group_by_on);

        JfServer.request(getActivity(), url, map, "cart", "UpdateCartParams", response);
    }

    /**
     * Applies the reply of a one-row update without refetching. cart_data[0] holds the owning
     * group's new totals and the row's new product_details; the group's totals go into the helper
     * found by header code, the product at clickIndex is refilled in place, grand totals are
     * recomputed, and the row and its header redrawn. A null or empty array does nothing; any
     * exception, including no header with that code, is caught and stops the update there.
     */
    private void resetCartData(int clickIndex, CartStyle1Helper ach, JSONArray cart_data) {
        if (cart_data != null && cart_data.length() > 0) {
            Logger.d("cart_data", cart_data.toString());
            try {
                JSONObject object = cart_data.getJSONObject(0);

                CartGroupHelper helper = findHeaderFromCode(ach.getCartProduct().headerCode);
                helper.total_gross_wt = object.getString("total_gross_wt");
                helper.total_net_wt = object.getString("total_net_wt");
                helper.total_quantity = object.getString("total_quantity");

                JSONObject product = object.getJSONObject("product_details");
                if (product != null && product.length() > 0) {
                    // The product refilled is the one at clickIndex, so clickIndex must still be
                    // ach's position in the flat list when the reply arrives.
                    CartGroupHelper.CartProduct cartProduct = cartProductList.get(clickIndex).getCartProduct();
                    cartProduct.id = product.getString("id");
                    cartProduct.which_master = product.getString("which_master");
                    if (product.getString("which_master").equalsIgnoreCase("design_master")) {
                        cartProduct.design_master_id = product.getString("design_master_id");
                    } else if (product.getString("which_master").equalsIgnoreCase("inventory_master")) {
                        cartProduct.design_master_id = product.getString("inventory_master_id");
                    }
                    cartProduct.parent_id = product.getString("parent_id");
                    cartProduct.cat_name = product.getString("cat_name");
                    if (product.has("search_item_code"))
                        cartProduct.search_item_code = product.getString("search_item_code");
                    if (product.has("mfg_code"))
                        cartProduct.mfg_code = product.getString("mfg_code");
                    if (product.has("product_name"))
                        cartProduct.product_name = product.getString("product_name");
                    cartProduct.design_files = product.getString("design_files");
                    cartProduct.image_path = product.getString("image_path");
                    cartProduct.user_expired = product.getString("user_expired");
                    cartProduct.user_expired_popup_txt = product.has("status_popup_text") ? product.getString("status_popup_text") : "";
                    cartProduct.quantity = product.getString("quantity");
                    cartProduct.product_current_quantity = product.getString("quantity");
                    cartProduct.gross_wt = product.getString("gross_wt");

                    cartProduct.total_fine_wt = product.has("total_fine_wt") ? product.getString("total_fine_wt") : "0";
                    cartProduct.nwt_wt = product.getString("nwt_wt");
                    cartProduct.remarks = product.getString("remarks");

                    cartProduct.total_less_amount = product.has("total_less_amount") ? product.getString("total_less_amount") : "0.00";
                    cartProduct.total_less_amount = product.has("product_price") ? product.getString("product_price") : "0.00";
                    cartProduct.dia_wt = product.has("dia_wt") ? product.getString("dia_wt") : "0.0";
                    cartProduct.min_order_quantity = product.getString("min_order_quantity");
                    cartProduct.max_order_quantity = product.has("max_order_quantity") ? product.getString("max_order_quantity") : "0";
                    // Same parsing as in fetchCartProducts; checkboxes and productList are
                    // replaced, while the product keeps its headerCode.
                    if (product.has("checkboxes")) {
                        JSONArray subArray = product.getJSONArray("checkboxes");
                        cartProduct.checkboxes = new ArrayList<>();
                        for (int k = 0; k < subArray.length(); k++) {
                            JSONObject subObj = subArray.getJSONObject(k);
                            Cart.Product checkBox = new Cart.Product();
                            checkBox.product_id = subObj.getString("id");
                            checkBox.in_cart = subObj.getString("in_cart");
                            if (subObj.has("category_name")) {
                                checkBox.category = subObj.getString("category_name");
                            } else {
                                checkBox.category = subObj.getString("cat_name");
                            }
                            checkBox.cat_alias = subObj.getString("cat_alias");
                            if (subObj.has("search_item_code")) {
                                checkBox.search_item_code = subObj.getString("search_item_code");
                            }
                            if (subObj.has("product_name")) {
                                checkBox.product_name = subObj.getString("product_name");
                            }
                            checkBox.mfg_code = subObj.has("mfg_code") ? subObj.getString("mfg_code") : "";

                            cartProduct.checkboxes.add(checkBox);
                        }
                    }
                    JSONObject defaultSelectionJsonObject = product.getJSONObject("default_selection_id");
                    // productList is rebuilt from scratch for the new default selections.
                    cartProduct.productList = new ArrayList<>();
                    if (cartProduct.checkboxes != null &&
                            cartProduct.checkboxes.size() > 0
                    ) {
                        //has catalogues
                        for (int m = 0; m < cartProduct.checkboxes.size(); m++) {
                            if (defaultSelectionJsonObject.has(cartProduct.checkboxes.get(m).product_id)) {
                                JSONObject firstDefaultObject = defaultSelectionJsonObject.getJSONArray(cartProduct.checkboxes.get(m).product_id).getJSONObject(0);
                                Cart.Product productDef = new Cart.Product();
                                productDef.product_id = firstDefaultObject.getString("product_id");
                                productDef.json = firstDefaultObject.toString();
                                productDef.in_cart = firstDefaultObject.getString("in_cart");
                                productDef.category = firstDefaultObject.getString("cat_name");
                                productDef.search_item_code = firstDefaultObject.getString("search_item_code");
                                productDef.random = firstDefaultObject.getString("random");
                                if (productDef.in_cart != null &&
                                        productDef.in_cart.equalsIgnoreCase("1")
                                ) {
                                    productDef.id = firstDefaultObject.getString("id");
                                    productDef.grossWt = firstDefaultObject.getString("selected_gross_wt");
                                    productDef.netWt = firstDefaultObject.getString("net_wt");
                                    productDef.sizee = firstDefaultObject.getString("size");
                                    productDef.karat = firstDefaultObject.getString("karat");
                                    productDef.piece = firstDefaultObject.getString("piece");
                                    productDef.tone = firstDefaultObject.getString("tone");
                                    productDef.certi = firstDefaultObject.getString("certification");
                                    productDef.hallmark = firstDefaultObject.getString("hallmarking");
                                    productDef.price = firstDefaultObject.getString("price");
                                    productDef.diamond = firstDefaultObject.getString("diamond_catalogue_id");
                                    productDef.quantity = firstDefaultObject.getString("quantity");
                                    productDef.remarks = firstDefaultObject.getString("remarks");
                                    if (firstDefaultObject.has("length_(inches)")) {
                                        productDef.ccLength = firstDefaultObject.getString("length_(inches)");
                                    }

                                    if (firstDefaultObject.has("material_types")) {
                                        JSONArray material_types = firstDefaultObject.getJSONArray("material_types");
                                        for (int a = 0; a < material_types.length(); a++) {
                                            if (!cartProduct.materialTypes.contains(material_types.getString(a))) {
                                                cartProduct.materialTypes.add(material_types.getString(a));
                                            }
                                        }
                                    }

                                    if (firstDefaultObject.has("material_details")) {
                                        JSONArray materialDetails = firstDefaultObject.getJSONArray("material_details");
                                        if (materialDetails.length() > 0) {
                                            productDef.materialList = new ArrayList<>();

                                            for (int a = 0; a < materialDetails.length(); a++) {
                                                JSONObject firstMaterialDetail = materialDetails.getJSONObject(a);

                                                Cart.Material material = new Cart.Material();
                                                material.id = firstMaterialDetail.getString("id");
                                                material.cartId = firstMaterialDetail.getString("cart_id");
                                                material.materialTableId = firstMaterialDetail.getString("material_table_id");
                                                material.materialId = firstMaterialDetail.getString("material_id");
                                                material.weight = firstMaterialDetail.getString("weight");
                                                material.cts = firstMaterialDetail.getString("cts");
                                                material.pieces = firstMaterialDetail.getString("pieces");
                                                material.shapeId = firstMaterialDetail.getString("shape_id");
                                                material.cutId = firstMaterialDetail.getString("cut_id");
                                                material.colorId = firstMaterialDetail.getString("color_id");
                                                material.clarityId = firstMaterialDetail.getString("clarity_id");
                                                material.sieveSizeId = firstMaterialDetail.getString("sieve_size_id");
                                                material.material_type = firstMaterialDetail.getString("material_type");
                                                material.total = firstMaterialDetail.getString("total");
                                                cartProduct.allMaterials.add(material);

                                                productDef.materialList.add(material);
                                            }
                                        }
                                    }
                                }
                                cartProduct.productList.add(productDef);
                            }
                        }
                    } else {
                        //no catalogues
                        String default_key = "";
                        if (defaultSelectionJsonObject.keys().hasNext()) {
                            default_key = defaultSelectionJsonObject.keys().next();
                        }

                        if (!default_key.isEmpty()) {
                            JSONObject firstDefaultObject = defaultSelectionJsonObject.getJSONArray(default_key).getJSONObject(0);
                            Cart.Product productDef = new Cart.Product();
                            productDef.product_id = firstDefaultObject.getString("product_id");
                            productDef.json = firstDefaultObject.toString();
                            productDef.in_cart = firstDefaultObject.getString("in_cart");
                            productDef.category = firstDefaultObject.getString("cat_name");
                            productDef.search_item_code = firstDefaultObject.getString("search_item_code");
                            productDef.random = firstDefaultObject.getString("random");
                            if (productDef.in_cart != null &&
                                    productDef.in_cart.equalsIgnoreCase("1")
                            ) {
                                productDef.id = firstDefaultObject.getString("id");
                                productDef.grossWt = firstDefaultObject.getString("selected_gross_wt");
                                productDef.netWt = firstDefaultObject.getString("net_wt");
                                productDef.sizee = firstDefaultObject.getString("size");
                                productDef.karat = firstDefaultObject.getString("karat");
                                productDef.piece = firstDefaultObject.getString("piece");
                                productDef.tone = firstDefaultObject.getString("tone");
                                productDef.certi = firstDefaultObject.getString("certification");
                                productDef.hallmark = firstDefaultObject.getString("hallmarking");
                                productDef.price = firstDefaultObject.getString("price");
                                productDef.diamond = firstDefaultObject.getString("diamond_catalogue_id");
                                productDef.quantity = firstDefaultObject.getString("quantity");
                                productDef.remarks = firstDefaultObject.getString("remarks");
                                if (firstDefaultObject.has("length_(inches)")) {
                                    productDef.ccLength = firstDefaultObject.getString("length_(inches)");
                                }

                                if (firstDefaultObject.has("material_types")) {
                                    JSONArray material_types = firstDefaultObject.getJSONArray("material_types");
                                    for (int a = 0; a < material_types.length(); a++) {
                                        if (!cartProduct.materialTypes.contains(material_types.getString(a))) {
                                            cartProduct.materialTypes.add(material_types.getString(a));
                                        }
                                    }
                                }

                                if (firstDefaultObject.has("material_details")) {
                                    JSONArray materialDetails = firstDefaultObject.getJSONArray("material_details");
                                    if (materialDetails.length() > 0) {
                                        productDef.materialList = new ArrayList<>();

                                        for (int a = 0; a < materialDetails.length(); a++) {
                                            JSONObject firstMaterialDetail = materialDetails.getJSONObject(a);

                                            Cart.Material material = new Cart.Material();
                                            material.id = firstMaterialDetail.getString("id");
                                            material.cartId = firstMaterialDetail.getString("cart_id");
                                            material.materialTableId = firstMaterialDetail.getString("material_table_id");
                                            material.materialId = firstMaterialDetail.getString("material_id");
                                            material.weight = firstMaterialDetail.getString("weight");
                                            material.cts = firstMaterialDetail.getString("cts");
                                            material.pieces = firstMaterialDetail.getString("pieces");
                                            material.shapeId = firstMaterialDetail.getString("shape_id");
                                            material.cutId = firstMaterialDetail.getString("cut_id");
                                            material.colorId = firstMaterialDetail.getString("color_id");
                                            material.clarityId = firstMaterialDetail.getString("clarity_id");
                                            material.sieveSizeId = firstMaterialDetail.getString("sieve_size_id");
                                            material.material_type = firstMaterialDetail.getString("material_type");
                                            material.total = firstMaterialDetail.getString("total");
                                            cartProduct.allMaterials.add(material);

                                            productDef.materialList.add(material);
                                        }
                                    }
                                }

                            }
                            cartProduct.productList.add(productDef);
                        }
                    }
                    if (product.has("status_details")) {
                        if (product.get("status_details") instanceof JSONObject) {
                            JSONObject status_details = product.optJSONObject("status_details");
                            if (status_details != null) {
                                cartProduct.status = status_details.getString("status_name");
                                cartProduct.background_color = status_details.getString("background_color");
                                cartProduct.foreground_color = status_details.getString("foreground_color");
                            }

                        } else if (product.get("status_details") instanceof JSONArray) {
                            JSONArray status_details = product.getJSONArray("status_details");
                            if (!product.isNull("status_details") && product.getJSONArray("status_details").length() >= 3) {
                                cartProduct.status = status_details.getString(0);
                                cartProduct.background_color = status_details.getString(1);
                                cartProduct.foreground_color = status_details.getString(2);
                            }
                        }

                    }

                    JSONArray paramsProduct = product.getJSONArray("params");
                    if (paramsProduct.length() > 0) {
                        // Unlike the first parse, keys and params are cleared before refilling so
                        // they aren't doubled; an empty params array keeps the old ones.
                        cartProduct.paramsKeys.clear();
                        cartProduct.paramsList.clear();

                        JSONObject param1 = paramsProduct.getJSONObject(0);

                        for (int k = 0; k < param1.length(); k++) {
                            JSONObject selectedParam = param1.getJSONObject((k + 1) + "");
                            CartGroupHelper.Params params = new CartGroupHelper.Params();
                            params.label = selectedParam.getString("label");
                            params.selected_value = selectedParam.getString("selected_value");
                            params.short_code = selectedParam.getString("short_code");

                            params.display_width = selectedParam.has("display_width") ? selectedParam.getString("display_width") : "s";

                            if (product.has("show_custom_input_for_" + params.short_code))
                                params.show_custom_input = product.getString("show_custom_input_for_" + params.short_code);
                            if (product.has("custom_input_placeholder_for_" + params.short_code))
                                params.custom_input_placeholder = product.getString("custom_input_placeholder_for_" + params.short_code);

                            if (product.has(params.short_code + "_catalogue")) {
                                JSONArray catJsonArray = product.getJSONArray(params.short_code + "_catalogue");
                                for (int s = 0; s < catJsonArray.length(); s++) {
                                    params.catalogue.add(catJsonArray.getString(s));
                                }
                            }
                            cartProduct.paramsKeys.add(params.short_code);
                            cartProduct.paramsList.add(params);
                        }
                    }
                }

                //updateHeader
                double grossWt = 0, netWt = 0;
                int pcs = 0;
                for (CartGroupHelper _data : cartData) {
                    try {
                        grossWt = grossWt + Double.parseDouble(_data.total_gross_wt);
                        netWt = netWt + Double.parseDouble(_data.total_net_wt);
                        pcs = pcs + Integer.parseInt(_data.total_quantity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                setTotals(grossWt, netWt, pcs);
                // Redraws the edited row, then the first header with the same code, whose totals
                // changed.
                rv_cart_list.getAdapter().notifyItemChanged(clickIndex);

                for (int j = 0; j < cartProductList.size(); j++) {
                    if (cartProductList.get(j).isHeader() && cartProductList.get(j).getCartGroupHeading() != null &&
                            cartProductList.get(j).getCartGroupHeading().headerCode == ach.getCartProduct().headerCode) {
                        rv_cart_list.getAdapter().notifyItemChanged(j);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes one row after a delete or transfer reply, which carries the owning group's new
     * total_gross_wt, total_net_wt and total_quantity at its top level. The product leaves its
     * group and the flat list, grand totals are recomputed, and the header is redrawn, or removed
     * with its group when it has no products left. Example: deleting the only product of group B
     * from [A, B, b1] leaves [A], and that lone header is then clicked after 200 ms. A reply
     * missing those keys throws before anything is removed.
     */
    private void resetCartDelete(int clickIndex, CartStyle1Helper ach, JSONObject cart_data) {
        if (cart_data != null && cart_data.length() > 0) {
            Logger.d("cart_data", cart_data.toString());
            try {
                CartGroupHelper helper = findHeaderFromCode(ach.getCartProduct().headerCode);
                helper.total_gross_wt = cart_data.getString("total_gross_wt");
                helper.total_net_wt = cart_data.getString("total_net_wt");
                helper.total_quantity = cart_data.getString("total_quantity");

                // The group's productList and the flat list both drop the row by object, so
                // getDiamondTotal no longer counts it.
                helper.productList.remove(ach.getCartProduct());
                cartProductList.remove(ach);

                //updateHeader
                double grossWt = 0, netWt = 0;
                int pcs = 0;
                for (CartGroupHelper _data : cartData) {
                    try {
                        grossWt = grossWt + Double.parseDouble(_data.total_gross_wt);
                        netWt = netWt + Double.parseDouble(_data.total_net_wt);
                        pcs = pcs + Integer.parseInt(_data.total_quantity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                setTotals(grossWt, netWt, pcs);
                // notifyItemRemoved uses clickIndex, the row's position at the time of the tap.
                rv_cart_list.getAdapter().notifyItemRemoved(clickIndex);

                for (int j = 0; j < cartProductList.size(); j++) {
                    if (cartProductList.get(j).isHeader() && cartProductList.get(j).getCartGroupHeading() != null &&
                            cartProductList.get(j).getCartGroupHeading().headerCode == ach.getCartProduct().headerCode) {
                        // A group emptied by this removal leaves cartData and its header leaves
                        // the flat list.
                        if (cartProductList.get(j).getCartGroupHeading().productList.size() == 0) {
                            cartData.remove(cartProductList.get(j).getCartGroupHeading());
                            cartProductList.remove(j);
                            rv_cart_list.getAdapter().notifyItemRemoved(j);
                        } else {
                            rv_cart_list.getAdapter().notifyItemChanged(j);
                        }


                        // With nothing left the empty state is shown. With a single row left,
                        // which is a header, it is clicked after 200 ms, posted so the row has
                        // been laid out before its holder is looked up.
                        if (cartData.size() == 0 && cartProductList.size() == 0) {
                            empty_cart_state();
                        } else if (cartProductList.size() == 1) {
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    openGroup = false;
                                    rv_cart_list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_Header).performClick();
                                }
                            }, 200);
                        }
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Attaches a new CartStyle1Adapter over cartProductList with this screen's table, and handles
     * every row action through the AchListener below. It runs after each fetch and after every
     * header click, so positions the adapter reports are positions in cartProductList at that
     * moment.
     */
    private void setAdapter() {
        rv_cart_list.setAdapter(new CartStyle1Adapter(getActivity(), actionTable, cartProductList, new AchListener() {
            @Override
            public void onHeadingClickListener(boolean expanded, CartStyle1Helper ach) {
                expandedHeader = ach;
                removeAllProductsItem();
                if (expanded) {
                    if (ach != null) {
                        ArrayList<CartStyle1Helper> items = new ArrayList<>();
                        for (CartGroupHelper.CartProduct d : ach.getCartGroupHeading().productList) {
                            CartStyle1Helper _ach = new CartStyle1Helper();

                            _ach.setHeader(false);
                            _ach.setExpanded(false);
                            _ach.setLoader(false);
                            _ach.setProductCount(0);
                            _ach.setProductLoadedCount(0);
                            _ach.setCartProduct(d);

                            items.add(_ach);
                        }
                        int position = cartProductList.indexOf(ach);
                        if (position >= 0) {
                            addElementFromIndex(position, items);
                            // The loaded count is every non-header row, which is this group's rows
                            // because only one group is open.
                            ach.setProductLoadedCount(getProductCount());
                        }
                    }
                }

                setAdapter();


                int position = cartProductList.indexOf(ach);
                if (position >= 0) {
                    rv_cart_list.getLayoutManager().scrollToPosition(position);
                }
            }


            @Override
            public void onDetailClickListener(int clickIndex, int param_position, CartStyle1Helper ach) {
                // Opens the value picker for the param at param_position of that row's paramsList.
                showBottomSheet(clickIndex, param_position, ach);
            }

            @Override
            public void onRemarkClickListener(int clicked_index, CartStyle1Helper ach) {
                if (ach != null) {
                    openRemarkDialog(clicked_index, ach);
                }
            }

            @Override
            public void onQtyChange(int clickIndex, CartStyle1Helper ach, int qty) {
                // Quantity steps are not sent at once; debounceInputs waits for a 300 ms pause
                // before sending.
                if (ach != null) {
                    SubjectQtyData mSubjectData = new SubjectQtyData();
                    mSubjectData.ach = ach;
                    mSubjectData.clickIndex = clickIndex;
                    mSubjectData.qty = qty;

                    debounceInputs(mSubjectData);
                }
            }

            @Override
            public void onRemoveClicked(int clicked_index, CartStyle1Helper ach) {
                if (ach != null) {
                    // Header rows carry no product, so remove and transfer ignore them.
                    if (!ach.isHeader()) {
                        openRemoveItemDialog(clicked_index, ach);
                    }
                }
            }

            @Override
            public void onTransferClicked(int clicked_index, CartStyle1Helper ach) {
                if (ach != null) {
                    if (!ach.isHeader()) {
                        moveProduct(ach.getCartProduct().id, new JfServer.onJfSResponse() {
                            @Override
                            public void onRequestStart() {

                            }

                            @Override
                            public void onSuccess(String response) {
                                try {
                                    JSONObject object = new JSONObject(response);
                                    if (object.has("cart_total")) {
                                        Common.init().setCartData(object.getJSONObject("cart_total"));
                                    }

                                    // On ack 1 the other screen is marked for reload, the
                                    // product's master id moves between the singleton cart and
                                    // wishlist lists of its master type, and resetCartDelete drops
                                    // the row here.
                                    if (object.has("ack") && object.getString("ack").equalsIgnoreCase("1")) {
                                        JfToast.makeText(getActivity(), object.getString("msg"), Toast.LENGTH_LONG);
                                        if (!actionTable.equalsIgnoreCase("temp_wishlist")) {
                                            ProductCartStyle1Activity.reloadAdvanceShortList = true;
                                        } else {
                                            ProductCartStyle1Activity.reloadAdvanceCart = true;
                                        }
                                        if (actionTable.equalsIgnoreCase("temp_cart")) {
                                            // design_master rows use the design id lists and any
                                            // other type the inventory lists; the move is from
                                            // cart to wishlist on the cart screen and the reverse
                                            // on the shortlist.
                                            if (ach.getCartProduct().which_master.equalsIgnoreCase("design_master")) {
                                                Common.init().transferInCartWishList(SingletonClass.getinstance().in_cart_id_list_design, SingletonClass.getinstance().in_wishList_id_list_design, ach.getCartProduct().design_master_id);
                                            } else {
                                                Common.init().transferInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory, SingletonClass.getinstance().in_wishList_id_list_inventory, ach.getCartProduct().design_master_id);
                                            }
                                        } else {

                                            if (ach.getCartProduct().which_master.equalsIgnoreCase("design_master")) {
                                                Common.init().transferInCartWishList(SingletonClass.getinstance().in_wishList_id_list_design, SingletonClass.getinstance().in_cart_id_list_design, ach.getCartProduct().design_master_id);
                                            } else {
                                                Common.init().transferInCartWishList(SingletonClass.getinstance().in_wishList_id_list_inventory, SingletonClass.getinstance().in_cart_id_list_inventory, ach.getCartProduct().design_master_id);
                                            }
                                        }
                                        resetCartDelete(clicked_index, ach, object);
                                    } else {
                                        JfToast.makeText(getActivity(), object.getString("error"), Toast.LENGTH_LONG);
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
            }

            @Override
            public void onProductImageClicked(int clicked_index, CartStyle1Helper ach) {
                // Opens the product's full-screen editor in update mode for this row, passing its
                // cart row id, master id and type, selected products, checkboxes and catalogue
                // keys.
                Intent in = new Intent(getActivity(), FullScreenActivity.class);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                in.putExtra("position", clicked_index);
                in.putExtra("cartItemId", ach.getCartProduct().id);
                in.putExtra("mode", "UpdateCart");
                if (actionTable.equalsIgnoreCase("temp_cart")) {
                    in.putExtra("from", "UPDATE CART");
                } else {
                    in.putExtra("from", "UPDATE SHORTLIST");
                }

                in.putExtra("sort", SingletonClass.getinstance().defaultSort);
                in.putExtra("cat_id", "0");
                in.putExtra("product_id", ach.getCartProduct().design_master_id);
                //pass checkboxes and selected product
                in.putExtra("product_list", ach.getCartProduct().productList);
                in.putExtra("checkboxes", ach.getCartProduct().checkboxes);
                // Catalogue keys are the param short_codes with _param removed, e.g. size_param
                // becomes size.
                ArrayList<String> params_key = new ArrayList<>();
                if (ach.getCartProduct().paramsKeys != null) {
                    for (String key : ach.getCartProduct().paramsKeys) {
                        params_key.add(key.replace("_param", ""));
                    }
                }
                in.putExtra("catalogue_keys", params_key);
                in.putExtra("which_master", ach.getCartProduct().which_master);
                in.putExtra("matrix_position", 0);
                in.putExtra("matrix_count", 1);
                startActivity(in);
            }

            @Override
            public void onDuplicateClicked(int clicked_index, CartStyle1Helper ach) {
                if (ach != null) {
                    if (!ach.isHeader()) {
                        duplicateProduct(ach.getCartProduct().id, new JfServer.onJfSResponse() {
                            @Override
                            public void onRequestStart() {

                            }

                            @Override
                            public void onSuccess(String response) {
                                try {
                                    JSONObject object = new JSONObject(response);
                                    if (object.has("cart_total")) {
                                        Common.init().setCartData(object.getJSONObject("cart_total"));
                                    }

                                    // A duplicate adds a new row, so the list is refetched instead
                                    // of edited in place.
                                    if (object.has("ack") && object.getString("ack").equalsIgnoreCase("1")) {
                                        JfToast.makeText(getActivity(), object.getString("msg"), Toast.LENGTH_LONG);
                                        onReload();
                                    } else {
                                        JfToast.makeText(getActivity(), object.getString("error"), Toast.LENGTH_LONG);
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
            }
        }));

        // With exactly one group after a fetch, its header is clicked once after 200 ms so it
        // opens without a tap; the delay gives row 0 time to be laid out before its holder is
        // looked up.
        if (cartData.size() == 1 && openGroup) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    openGroup = false;
                    rv_cart_list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_Header).performClick();
                }
            }, 200);
        }
    }

    /**
     * Shows the grouping strip with one caption per cartGroupBy entry and selects the entry marked
     * is_selected 1; when several are marked the last wins, and with none the first is selected,
     * e.g. marks 0, 1, 1 select index 2. An empty list hides the strip. selectGroupIndex is not
     * changed here.
     */
    private void setGroupBy() {
        if (cartGroupBy != null && cartGroupBy.size() > 0) {
            ll_group_by.setVisibility(View.VISIBLE);
            ArrayList<String> list = new ArrayList<>();
            int selectedIndex = 0;
            for (int i = 0; i < cartGroupBy.size(); i++) {
                CartGroupBy item = cartGroupBy.get(i);
                list.add(item.getCaption());
                if (item.getIs_selected().equalsIgnoreCase("1")) {
                    selectedIndex = i;
                }
            }
            tbg_group_by.updateItemList(list);
            tbg_group_by.updateSelectedIndex(selectedIndex);
        } else {
            ll_group_by.setVisibility(View.GONE);
        }
    }

    /**
     * Sends only the last quantity of a burst: each call cancels the pending runnable and posts a
     * new one 300 ms later. Example: steps to 2, 3 and 4 within 300 ms of each other send a single
     * update with 4. The reply goes through resetCartData with the row index captured along with
     * that last change.
     */
    private void debounceInputs(SubjectQtyData subjectQtyData) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }

        // The data is captured in the runnable, so the request uses the values from the call that
        // posted it.
        SubjectQtyData data = subjectQtyData;
        runnable = new Runnable() {
            @Override
            public void run() {
                // quantity is the update_param name and the number is sent as text.
                updateCartProduct(data.ach.getCartProduct().id, "quantity", data.qty + "", new JfServer.onJfSResponse() {
                    @Override
                    public void onRequestStart() {

                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.has("cart_total")) {
                                Common.init().setCartData(object.getJSONObject("cart_total"));
                            }

                            if (object.has("ack") && object.getString("ack").equalsIgnoreCase("1")) {
                                JfToast.makeText(getActivity(), object.getString("msg"), Toast.LENGTH_LONG);
                                resetCartData(data.clickIndex, data.ach, object.getJSONArray("cart_data"));
                            } else {
                                JfToast.makeText(getActivity(), object.getString("error"), Toast.LENGTH_LONG);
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
        };

        handler.postDelayed(runnable, 300);
    }

    /**
     * Inserts list right after the row at index by rebuilding cartProductList: rows 0 to index are
     * copied back first, then list, then the rest. Example: [H1, H2, H3], index 1 and [a, b] give
     * [H1, H2, a, b, H3]. The list object itself stays the same.
     */
    private void addElementFromIndex(int index, ArrayList<CartStyle1Helper> list) {
        if (cartProductList != null && cartProductList.size() >= index) {
            List<CartStyle1Helper> tempList = new ArrayList<>(cartProductList);
            this.cartProductList.clear();
            this.cartProductList.trimToSize();

            //add first elements to main list
            for (int i = 0; i <= index; i++) {
                cartProductList.add(tempList.get(i));
            }

            //remove first elements from temp list
            for (int i = 0; i <= index; i++) {
                // Removing from the front index+1 times drops exactly the rows already copied
                // back.
                tempList.remove(0);
            }

            cartProductList.addAll(list);
            cartProductList.addAll(tempList);
            tempList.clear();
        }

        Logger.d("list_size", "after add product" + cartProductList.size());
    }

    /**
     * Strips every product row, leaving only headers, and sets currentPage back to 1. Rows are
     * collected first and removed by object afterwards, so no row is skipped as indices shift.
     * Does nothing until an adapter is attached.
     */
    private void removeAllProductsItem() {
        if (rv_cart_list != null && rv_cart_list.getAdapter() != null) {

            List<CartStyle1Helper> tempList = new ArrayList<>();
            for (int i = 0; i < cartProductList.size(); i++) {
                if (!cartProductList.get(i).isHeader()) {
                    tempList.add(cartProductList.get(i));
                }
            }

            for (int i = 0; i < tempList.size(); i++) {
                cartProductList.remove(tempList.get(i));
            }

            tempList.clear();
            cartProductList.trimToSize();
            currentPage = 1;
        }
        Logger.d("list_size", "after remove all product : " + cartProductList.size());
    }

    /**
     * Adds a scroll listener that, while an expanded header still has fewer loaded rows than its
     * product count, starts a load once the visible window reaches the end of that group's loaded
     * rows.
     */
    private void implementScrolling() {
        rv_cart_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Position just past the last visible row: first visible position plus the number
                // of child views on screen, e.g. 4 + 6 = 10.
                int position_last_visible_item = ((LinearLayoutManager) rv_cart_list.getLayoutManager()).findFirstVisibleItemPosition() + rv_cart_list.getLayoutManager().getChildCount();
                Logger.d("trigger_index_out", " / item scrolled : " + position_last_visible_item);
                if (!isLoadingMoreData && expandedHeader != null &&
                        expandedHeader.isHeader() && expandedHeader.isExpanded() &&
                        cartProductList != null && cartProductList.size() > 0 && cartProductList.indexOf(expandedHeader) >= 0
                ) {

                    int productCount = expandedHeader.getProductCount();
                    if (expandedHeader.getProductLoadedCount() < productCount) {

                        // The group's last loaded row sits at the header's position plus its
                        // loaded count, e.g. a header at 2 with 10 loaded gives 12.
                        int triggerIndex = expandedHeader.getProductLoadedCount() + cartProductList.indexOf(expandedHeader);

                        Logger.d("trigger_index", triggerIndex + " / item scrolled : " + position_last_visible_item);

                        if (position_last_visible_item >= triggerIndex) {
                            isLoadingMoreData = true;
                            currentPage = currentPage + 1;
                            JfToast.makeText(getActivity(), "Loading page =>" + currentPage, Toast.LENGTH_LONG);
                            CartStyle1Helper achLoader = new CartStyle1Helper();
                            achLoader.setLoader(true);
                            //add loader
                            if (triggerIndex == cartProductList.size() - 1) {
                                cartProductList.add(achLoader);
                            } else {
                                cartProductList.add(triggerIndex + 1, achLoader);
                            }
                            rv_cart_list.getAdapter().notifyDataSetChanged();
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //remove loader
                                    cartProductList.remove(achLoader);

                                    ArrayList<CartStyle1Helper> tempList = new ArrayList<>();
                                    CartStyle1Helper ach = new CartStyle1Helper();
                                    ach.setHeader(false);
                                    ach.setExpanded(false);
                                    ach.setProductCount(0);

                                    tempList.add(ach);
                                    tempList.add(ach);
                                    tempList.add(ach);
                                    tempList.add(ach);
                                    tempList.add(ach);
                                    tempList.add(ach);
                                    tempList.add(ach);
                                    tempList.add(ach);
                                    tempList.add(ach);
                                    tempList.add(ach);

                                    addElementFromIndex(triggerIndex, tempList);
                                    expandedHeader.setProductLoadedCount(getProductCount());
                                    rv_cart_list.getAdapter().notifyDataSetChanged();

                                    isLoadingMoreData = false;
                                }
                            }, 5000);
                        }

                    }
                }
            }
        });
    }

    /**
     * Confirms, then deletes one row. The row is named by mfg_code when cart_grouped_code_based_on
     * is mfg_code and by search_item_code otherwise, and the list by Cart or the shortlist label.
     * On ack 1 the product's master id leaves the matching singleton id list and resetCartDelete
     * drops the row; otherwise the reply's error is shown.
     */
    private void openRemoveItemDialog(int clicked_index, CartStyle1Helper ach) {
        //cart_grouped_code_based_on
        String msg;
        if (SingletonClass.getinstance().settings.get("cart_grouped_code_based_on").equalsIgnoreCase("mfg_code")) {
            msg = "Are you sure you want to remove \"" + ach.getCartProduct().mfg_code + "\" from";
        } else {
            msg = "Are you sure you want to remove \"" + ach.getCartProduct().search_item_code + "\" from";
        }


        if (actionTable.equalsIgnoreCase("temp_cart")) {
            msg = msg + " Cart?";
        } else {
            msg = msg + " " + SingletonClass.getinstance().settings.get("shortlist_label") + "?";
        }

        JfAlerts.with(getActivity())
                .setTitle(true, "Alert")
                .setMessage(true, msg)
                .setPrimaryButton(true, "YES")
                .setSecondaryButton(true, "NO")
                .setShowCancelBtn(false)
                .setTheme(JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("btn_primary_color"), JfColors.get("btn_primary_foreground_color"))
                .setAlertType(JfAlerts.NOTICE)
                .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {
                    @Override
                    public void onPrimaryButtonClick() {
                        deleteOne(ach.getCartProduct().id, new JfServer.onJfSResponse() {
                            @Override
                            public void onRequestStart() {

                            }

                            @Override
                            public void onSuccess(String response) {
                                try {
                                    JSONObject object = new JSONObject(response);
                                    if (object.has("cart_total")) {
                                        Common.init().setCartData(object.getJSONObject("cart_total"));
                                    }

                                    if (object.has("ack") && object.getString("ack").equalsIgnoreCase("1")) {
                                        // The list is chosen by table and master type:
                                        // design_master ids leave the design list, any other type
                                        // the inventory list.
                                        if (actionTable.equalsIgnoreCase("temp_cart")) {
                                            if (ach.getCartProduct().which_master.equalsIgnoreCase("design_master")) {
                                                Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_cart_id_list_design, ach.getCartProduct().design_master_id);
                                            } else {
                                                Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_cart_id_list_inventory, ach.getCartProduct().design_master_id);
                                            }
                                        } else {
                                            if (ach.getCartProduct().which_master.equalsIgnoreCase("design_master")) {
                                                Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_wishList_id_list_design, ach.getCartProduct().design_master_id);
                                            } else {
                                                Common.init().removeItemFromInCartWishList(SingletonClass.getinstance().in_wishList_id_list_inventory, ach.getCartProduct().design_master_id);
                                            }
                                        }

                                        JfToast.makeText(getActivity(), object.getString("msg"), Toast.LENGTH_LONG);
                                        resetCartDelete(clicked_index, ach, object);
                                    } else {
                                        JfToast.makeText(getActivity(), object.getString("error"), Toast.LENGTH_LONG);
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

                    @Override
                    public void onSecondaryButtonClick() {

                    }
                })
                .show();
    }


    /**
     * Fetch cart count and total weight, then check the minimum order weight
     */
    private void fetchCartProductsCount() {

        // Counts the cart on the server and enforces the minimum order weight before finalizing.
        // count is required; shortlist_count and total_weight default to 0 and 0.00. The
        // singleton's cartCount, shortlistCount and totalWt are refreshed from the reply before
        // the check.
        String url = net.Server + net.Folder + "Cart/CartCount";
        HashMap<String, String> map = new HashMap<>();
        map.put("table", "temp_cart");
        map.put("user_id", SingletonClass.getinstance().userId);
        map.put("company_code", Constants.getCompanyCode());
        if (SingletonClass.getinstance().userType.toLowerCase().equals("salesperson")) {
            map.put("session_id", SingletonClass.getinstance().session_id);
        } else {
            map.put("session_id", "");
        }

        JfServer.request(getActivity(), url, map, true, "CartFragment", "CartCount", new JfServer.onJfSResponse() {
            @Override
            public void onRequestStart() {

            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject mainObject = new JSONObject(response);
                    SingletonClass.getinstance().cartCount = Integer.parseInt(mainObject.getString("count"));
                    SingletonClass.getinstance().shortlistCount = Integer.parseInt(mainObject.has("shortlist_count") ? mainObject.getString("shortlist_count") : "0");
                    SingletonClass.getinstance().totalWt = mainObject.has("total_weight") ? mainObject.getString("total_weight") : "0.00";

                    // A total at or below minimum_wt is refused with a toast; only a heavier total
                    // opens FinalizeOrderActivity. Example: minimum 10 with total 10.00 is
                    // refused, 10.01 goes on. The total passes through getNumericString before
                    // parsing.
                    if (Double.parseDouble(Common.init().getNumericString(SingletonClass.getinstance().totalWt)) <=
                            Double.parseDouble(SingletonClass.getinstance().settings.get("minimum_wt"))) {
                        JfToast.makeText(getActivity(), "Order gross wt must be minimum " + SingletonClass.getinstance().settings.get("minimum_wt") + " gms", Toast.LENGTH_LONG);
                    } else {
                        Intent intent = new Intent(getActivity(), FinalizeOrderActivity.class);
                        startActivity(intent);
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
     * Sends the user's answer to the availability prompt as is_replace, 1 for Yes and 0 for No, to
     * Finalize/update_inventory_cart.
     */
    private void updateInventoryCart(String isreplace) {
        String url = net.Server + net.Folder + "Finalize/update_inventory_cart";
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", SingletonClass.getinstance().userId);
        map.put("is_replace", isreplace);
        map.put("company_code", Constants.getCompanyCode());

        JfServer.request(getActivity(), url, map, "Cart", "Finalize/update_inventory_cart", new Style1CartShortlistFragment$27(this));
    }

    /**
     * Builds the coupon dialog from coupon_code_dialog, shows it, then themes the title, label,
     * input and both buttons with JfColors.
     */
    private void openCouponCodeDialog() {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        View dialogView = getLayoutInflater().inflate(R.layout.coupon_code_dialog, null);

        mBuilder.setView(dialogView);
        final AlertDialog coupon_dialog = mBuilder.create();
        coupon_dialog.show();
        TextView tv_alertTitle = dialogView.findViewById(R.id.alertTitle);
        tv_alertTitle.setText("Apply Coupon");
        tv_alertTitle.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        tv_alertTitle.setTextColor(JfColors.get("nav_bar_foreground_color"));

        TextView tv_couponlabel = dialogView.findViewById(R.id.tvCouponLabel);
        tv_couponlabel.setTextColor(JfColors.get("highlight_color"));
        final MaterialEditText et_coupon = dialogView.findViewById(R.id.et_coupon);
        et_coupon.setPrimaryColor(JfColors.get("highlight_color"));
        Button btn_cnf_code = dialogView.findViewById(R.id.btn_cnf_code);
        btn_cnf_code.setTextColor(JfColors.get("btn_primary_foreground_color"));
        btn_cnf_code.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        btn_cnf_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty code gets an inline error and takes focus.
                if (et_coupon.getText().toString().isEmpty()) {
                    et_coupon.setError("Please enter coupon code.");
                    et_coupon.requestFocus();
                } else {
                    JfToast.makeText(getActivity(), "Confirm CouponCode", Toast.LENGTH_SHORT);
                }
            }
        });
        TextView tv_summerylabel = dialogView.findViewById(R.id.tvSummeryLabel);
        tv_summerylabel.setTextColor(JfColors.get("highlight_color"));
        TextView tv_summery = dialogView.findViewById(R.id.tvSummery);
        tv_summery.setText("" +
                "\u20b9 350 6 Inch Sub With Text Message Sign Up 2.99 6 " +
                "Inch Sub With Text Message Sign Up 2.99 6 Inch Sub With " +
                "Text Message Sign Up 2.99 6 Inch Sub With Text Message Sign Up");
        Button btn_apply = dialogView.findViewById(R.id.btnApply);
        btn_apply.setTextColor(JfColors.get("btn_primary_foreground_color"));
        btn_apply.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        btn_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                coupon_dialog.dismiss();
            }
        });

    }

    /**
     * Each time the screen resumes, an alert is shown if ConnectionDetector reports no connection;
     * the list is not refetched here.
     */
    @Override
    public void onResume() {
        super.onResume();
        ConnectionDetector cd = new ConnectionDetector(getActivity());
        cd.isConnectingToInternet();
        if (!cd.isConnectingToInternet()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Common.init().showAlertDialog(getActivity(),
                            "Internet Connection", "You dont have internet connection");
                }
            });
        }
    }

    /**
     * Refetches the list with the current grouping and the singleton user id, showing the loader;
     * the reply rebuilds everything and collapses all groups.
     */
    @Override
    public void onReload() {
        String group_by_on = SingletonClass.getinstance().settings.get("cart_group_based_on");
        if (selectGroupIndex >= 0 && cartGroupBy != null && cartGroupBy.size() > selectGroupIndex) {
            group_by_on = cartGroupBy.get(selectGroupIndex).getShort_code();
        }

        JfLoader.getInstance().showLoader(getActivity());
        fetchCartProducts(actionTable, group_by_on, SingletonClass.getinstance().userId);
    }


    /**
     * Collects an address and sends the summary email. The constructor builds and shows its own
     * AlertDialog from createmasterlayout2, themes it and wires the submit button; the class's own
     * View.OnClickListener method does nothing.
     */
    public class EmailSummeryDialog extends Dialog implements
            android.view.View.OnClickListener {

        private EditText filterText;
        TextView title;
        Button createNew;

        public EmailSummeryDialog(Context context) {
            super(context);
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            final View view = getLayoutInflater().inflate(R.layout.createmasterlayout2, null);
            builder.setView(view);
            final AlertDialog alertDialog = builder.create();
            alertDialog.show();
            setTitle("Summary Email");
            filterText = view.findViewById(R.id.editBox);
            title = view.findViewById(R.id.listtitle);
            createNew = view.findViewById(R.id.submitclient);
            title.setTextColor(JfColors.get("nav_bar_foreground_color"));
            createNew.setTextColor(JfColors.get("nav_bar_bg_color"));
            createNew.setBackgroundColor(JfColors.get("nav_bar_foreground_color"));
            title.setText("Email Summary");
            title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
            createNew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty address toasts a prompt; either way the alert is closed after the
                    // click, so an empty submit also ends the dialog.
                    if (filterText.getText().toString().isEmpty()) {
                        JfToast.makeText(context, "Please Enter Email", Toast.LENGTH_SHORT);
                    } else {

                        // Sends the singleton user id and session id with the typed address.
                        summaryMail(SingletonClass.getinstance().userId, SingletonClass.getinstance().session_id, filterText.getText().toString());
                    }
                    alertDialog.cancel();
                }
            });
        }

        @Override
        public void onClick(View v) {

        }

    }

    /**
     * Solid fill in the given colour with corners of radius 8, used for the browse button.
     */
    private Drawable make_browse_product_background(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadius(8);
        return gradientDrawable;
    }

    /**
     * Rounded fill in innerColor with a 2-pixel border in borderColor and corners of 4 dp.
     */
    private Drawable make_border(int borderColor, int innerColor) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(innerColor);
        gradientDrawable.setStroke(2, borderColor);
        gradientDrawable.setCornerRadius(Common.init().getPixelsInDP(getActivity(), 4));
        return gradientDrawable;
    }

    /**
     * Builds a toolbar image button for customMenu: 35 dp square, 6 dp padding, tinted with
     * nav_secondary_bar_button_fg, with a right margin of 8 dp in landscape and 6 dp in portrait.
     * A null listener makes taps do nothing. Every button gets the tag cart; the scanner and rate
     * buttons replace it so empty_cart_state can spare them.
     */
    private ImageButton createImgBtn(int imgRes, CustomMenuItemClickListener listener) {
        final ImageButton imgButton = new ImageButton(getActivity());
        imgButton.setImageResource(imgRes);
        imgButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imgButton.setColorFilter(JfColors.get("nav_secondary_bar_button_fg"), PorterDuff.Mode.SRC_IN);
        imgButton.setPadding(Common.init().getPixelsInDP(getActivity(), 6), Common.init().getPixelsInDP(getActivity(), 6), Common.init().getPixelsInDP(getActivity(), 6), Common.init().getPixelsInDP(getActivity(), 6));
        LinearLayout.LayoutParams lay = new LinearLayout.LayoutParams(Common.init().getPixelsInDP(getActivity(), 35), Common.init().getPixelsInDP(getActivity(), 35));
        if (Common.init().isLandScapeMode(getActivity())) {
            lay.rightMargin = Common.init().getPixelsInDP(getActivity(), 8);
        } else {
            lay.rightMargin = Common.init().getPixelsInDP(getActivity(), 6);
        }

        imgButton.setLayoutParams(lay);
        imgButton.setBackgroundColor(JfColors.get("nav_secondary_bar_button_bg"));
        imgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.CustomMenuItemClicked();
                }
            }
        });

        imgButton.setTag("cart");
        return imgButton;
    }

    /**
     * Number of non-header rows in the flat list; with one group expanded this is that group's
     * loaded rows.
     */
    private int getProductCount() {
        int count = 0;
        for (int i = 0; i < cartProductList.size(); i++) {
            if (!cartProductList.get(i).isHeader()) {
                count = count + 1;
            }
        }
        return count;
    }

    /**
     * Shows a bottom sheet to pick a new value for one param of one row. The options are the
     * param's catalogue; a typed custom value is offered when show_custom_input is 1, as input
     * type 2 for size_param and 1 otherwise. Picking a value sends it through updateCartProduct,
     * closes the sheet when the request starts and applies the reply with resetCartData.
     */
    private void showBottomSheet(int clickIndex, int param_position, CartStyle1Helper ach) {
        boolean custom_input = ach.getCartProduct().paramsList.get(param_position).show_custom_input.equalsIgnoreCase("1");
        int custom_input_type = ach.getCartProduct().paramsList.get(param_position).short_code.equalsIgnoreCase("size_param") ? 2 : 1;

        View view = getLayoutInflater().inflate(R.layout.cart_selection_bottomsheet, null);
        CardView cv_main = view.findViewById(R.id.cv_main);
        cv_main.setCardBackgroundColor(JfColors.get("cart_selection_popup_bg_color"));
        cv_main.setBackgroundColor(JfColors.get("cart_selection_popup_bg_color"));


        TextView title = view.findViewById(R.id.tvTitle);
        title.setText("SELECT " + ach.getCartProduct().paramsList.get(param_position).label);
        title.setTextColor(JfColors.get("highlight_color"));
        title.setAllCaps(true);

        LinearLayout bottomSheet = view.findViewById(R.id.bottomSheet);
        bottomSheet.setBackgroundColor(JfColors.get("cart_selection_popup_bg_color"));

        LinearLayout ll_selection = view.findViewById(R.id.ll_selection);

        ToggleButtonGroup2 tbg_catalogue = null;

        tbg_catalogue = ToggleButtonGroup2.with(getActivity())
                .setRecyclerViewHeight(ToggleButtonGroup2.RECYCLER_VIEW_HEIGHT_WRAP_CONTENT)
                .setLayout_manager(ToggleButtonGroup2.FLEXBOX_LAYOUT_MANAGER)
                .setOrientation(ToggleButtonGroup2.ORIENTATION_VERTICAL)
                .setDataList(ach.getCartProduct().paramsList.get(param_position).catalogue)
                .setGapInItem(4)
                .setIsItemBase(true)
                .setShowCustomField(custom_input, ach.getCartProduct().paramsList.get(param_position).custom_input_placeholder, custom_input_type)
                .setHasEffectOfButtonFlowStyle(false)
                .setColors(JfColors.get("button_unselected_bg_color"), JfColors.get("btn_primary_color"), JfColors.get("button_unselected_fg_color"), JfColors.get("btn_primary_foreground_color"), JfColors.get("button_unselected_border_color"), JfColors.get("btn_primary_color"))
                .setSelectedItem(ach.getCartProduct().paramsList.get(param_position).selected_value)
                .setSelectListener(new ToggleButtonGroup2.ItemListener() {
                    @Override
                    public void onItemClick(String selected_value, int selected_index) {
                        // A non-negative index means a catalogue button was chosen and its
                        // catalogue text is sent; a negative index sends the value passed in as it
                        // is.
                        if (selected_index >= 0) {
                            selected_value = ach.getCartProduct().paramsList.get(param_position).catalogue.get(selected_index);
                        }
                        Log.d("item", selected_value);
                        updateCartProduct(ach.getCartProduct().id, ach.getCartProduct().paramsList.get(param_position).short_code, selected_value, new JfServer.onJfSResponse() {
                            @Override
                            public void onRequestStart() {
                                mBottomSheetDialog.dismiss();
                            }

                            @Override
                            public void onSuccess(String response) {
                                try {
                                    JSONObject object = new JSONObject(response);
                                    if (object.has("cart_total")) {
                                        Common.init().setCartData(object.getJSONObject("cart_total"));
                                    }

                                    if (object.has("ack") && object.getString("ack").equalsIgnoreCase("1")) {
                                        JfToast.makeText(getActivity(), object.getString("msg"), Toast.LENGTH_LONG);
                                        resetCartData(clickIndex, ach, object.getJSONArray("cart_data"));
                                    } else {
                                        JfToast.makeText(getActivity(), object.getString("error"), Toast.LENGTH_LONG);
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
                });

        // When custom input is on and the current value isn't one of the catalogue entries, it is
        // put in the custom field, e.g. a size 17.5 with catalogue 16, 17, 18.
        if (custom_input && !ach.getCartProduct().paramsList.get(param_position).catalogue.contains(ach.getCartProduct().paramsList.get(param_position).selected_value)) {
            tbg_catalogue.setCustomFieldTextValue(ach.getCartProduct().paramsList.get(param_position).selected_value);
        }
        ll_selection.addView(tbg_catalogue.createView());

        ImageView ivClose = view.findViewById(R.id.ivClose);
        ivClose.setColorFilter(JfColors.get("cart_cell_fg_color"));
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });

        // The dialog is created after the picker's listener; that listener reads this field only
        // when it fires, so it dismisses this sheet.
        mBottomSheetDialog = new BottomSheetDialog(getActivity());
        mBottomSheetDialog.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(getActivity().getResources().getColor(android.R.color.transparent));


        // The sheet can't be swiped away; in landscape it peeks 600 pixels.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setHideable(false);

        if (Common.init().isLandScapeMode(getActivity())) {
            behavior.setPeekHeight(600);
        }

        mBottomSheetDialog.show();
        // Set after show; it clears the field so it refers either to an open sheet or to null.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });
    }

    /**
     * Edits one row's remark in a dialog. The keyboard is shown once the field takes focus,
     * landscape widens the dialog to 500 dp, and Update sends the text as the remark param,
     * closing the dialog when the request starts and applying the reply with resetCartData. An
     * empty remark is sent as it is.
     */
    private void openRemarkDialog(int clicked_index, CartStyle1Helper ach) {
        View view = getLayoutInflater().inflate(R.layout.cart_remark_dialog, null, false);
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity()).setView(view);
        builder.create();
        final android.app.AlertDialog box = builder.show();

        if (Common.init().isLandScapeMode(getActivity())) {
            box.getWindow().setLayout(Common.init().getPixelsInDP(getActivity(), 500), WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // ADJUST_PAN pans the window so the focused field stays visible above the keyboard, and
        // ALWAYS_VISIBLE asks for the keyboard when the window opens.
        box.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        TextView title = view.findViewById(R.id.title);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_update = view.findViewById(R.id.btn_update);
        final EditText et_remark = view.findViewById(R.id.et_remark);
        et_remark.setText(ach.getCartProduct().remarks);
        et_remark.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Posting defers the keyboard request until the field has been attached and
                // focused.
                et_remark.post(new Runnable() {
                    @Override
                    public void run() {
                        InputMethodManager imm =
                                (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(et_remark, InputMethodManager.SHOW_IMPLICIT);
                    }
                });
            }
        });
        et_remark.requestFocus();


        title.setTextColor(JfColors.get("nav_bar_foreground_color"));
        title.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        ivClose.setBackgroundColor(JfColors.get("nav_bar_bg_color"));
        ivClose.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_IN);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                box.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                box.dismiss();
            }
        });
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateCartProduct(ach.getCartProduct().id, "remark", et_remark.getText().toString(), new JfServer.onJfSResponse() {
                    @Override
                    public void onRequestStart() {
                        box.dismiss();
                    }

                    @Override
                    public void onSuccess(String response) {
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.has("cart_total")) {
                                Common.init().setCartData(object.getJSONObject("cart_total"));
                            }

                            if (object.has("ack") && object.getString("ack").equalsIgnoreCase("1")) {
                                JfToast.makeText(getActivity(), object.getString("msg"), Toast.LENGTH_LONG);
                                resetCartData(clicked_index, ach, object.getJSONArray("cart_data"));
                            } else {
                                JfToast.makeText(getActivity(), object.getString("error"), Toast.LENGTH_LONG);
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
        });
    }

    /**
     * Shows the totals panel and the list and hides the empty view. On the shortlist the bottom
     * area gets 8 dp vertical padding and the confirm caption MOVE ALL TO CART. Every customMenu
     * button is enabled at full opacity, undoing empty_cart_state.
     */
    private void filled_cart_state() {
        ll_total_panel.setVisibility(View.VISIBLE);
        if (actionTable.equalsIgnoreCase("temp_cart")) {
            confirmBtn.setText(SingletonClass.getinstance().settings.get("confirm_order_button_text"));
        } else {
            ll_bottom_details.setPadding(0, Common.init().getPixelsInDP(getActivity(), 8), 0, Common.init().getPixelsInDP(getActivity(), 8));
            confirmBtn.setText("MOVE ALL TO CART");
        }
        rv_cart_list.setVisibility(View.VISIBLE);
        llNoData.setVisibility(View.GONE);

        for (int i = 0; i < customMenu.getChildCount(); i++) {
            View v = customMenu.getChildAt(i);
            v.setEnabled(true);
            v.setAlpha(1f);
        }
    }

    /**
     * Hides the totals panel and the list and shows the empty view; INVISIBLE keeps the list's
     * space. customMenu buttons are disabled and dimmed to 0.6 except image buttons tagged
     * qr_code_btn or rateCalculator. Every child's tag is read, so each view in customMenu needs
     * one.
     */
    private void empty_cart_state() {
        ll_total_panel.setVisibility(View.GONE);
        rv_cart_list.setVisibility(View.INVISIBLE);
        llNoData.setVisibility(View.VISIBLE);

        // the qr scanner and rate calculator buttons stay enabled
        for (int i = 0; i < customMenu.getChildCount(); i++) {
            View v = customMenu.getChildAt(i);
            if (v instanceof ImageButton && (v.getTag().toString().equalsIgnoreCase("qr_code_btn") || v.getTag().toString().equalsIgnoreCase("rateCalculator"))) {
            } else {
                v.setEnabled(false);
                v.setAlpha(0.6f);
            }
        }

    }

    /**
     * Writes the grand totals: gross and net weight in gms with decimals from gwt_decimal_count
     * and nwt_decimal_count, the piece count as an integer, and the diamond sum from
     * getDiamondTotal, which reads cartData directly.
     */
    private void setTotals(double grossWt, double netWt, int quantiy) {
        tv_ct_gross_wt.setText(NumberFormatter.decimalFormat(grossWt, SingletonClass.getinstance().settings.get("gwt_decimal_count"))
                + " gms");
        tv_ct_net_wt.setText(NumberFormatter.decimalFormat(netWt, SingletonClass.getinstance().settings.get("nwt_decimal_count")) + " gms");
        tv_ct_diamond_wt.setText(getDiamondTotal());
        tv_ct_pcs.setText(quantiy + "");
    }

    /**
     * Sums dia_wt over every product of every group, each cleaned by getNumericString before
     * parsing, and formats it with material_decimal_count plus cts. Example: 0.25 and 0.10 with a
     * count of 2 give 0.35 cts. Products parsed without dia_wt carry 0.0.
     */
    private String getDiamondTotal() {
        double sum = 0;
        for (CartGroupHelper helper : cartData) {
            for (CartGroupHelper.CartProduct product : helper.productList) {
                sum = sum + Double.parseDouble(Common.init().getNumericString(product.dia_wt));
            }
        }

        return NumberFormatter.decimalFormat(sum, SingletonClass.getinstance().settings.get("material_decimal_count")) + " cts";
    }

    /**
     * Sums total_less_amount over every product of every group, each cleaned by getNumericString
     * first.
     */
    private double getLessTotal() {
        double totalDiamond = 0;
        for (CartGroupHelper helper : cartData) {
            for (CartGroupHelper.CartProduct product : helper.productList) {
                totalDiamond = totalDiamond + Double.parseDouble(Common.init().getNumericString(product.total_less_amount));
            }
        }

        return totalDiamond;
    }

    /**
     * Sums total_fine_wt over every product, then formats the sum to 3 decimals with
     * NumberFormatter and parses it back, so the result carries at most that string's precision.
     */
    private double getFineWtTotal() {
        double totalDiamond = 0;
        for (CartGroupHelper helper : cartData) {
            for (CartGroupHelper.CartProduct product : helper.productList) {
                totalDiamond = totalDiamond + Double.parseDouble(Common.init().getNumericString(product.total_fine_wt));
            }
        }

        return Double.parseDouble(NumberFormatter.decimalFormat(totalDiamond, "3"));
    }

    /**
     * Builds a random number of length digits: the first is 1 to 9 so no leading zero shortens it,
     * the rest 0 to 9. With 8 it lies between 10000000 and 99999999. Lengths up to 18 always fit
     * in a long.
     */
    private long generateRandom(int length) {
        Random random = new Random();
        char[] digits = new char[length];
        digits[0] = (char) (random.nextInt(9) + '1');
        for (int i = 1; i < length; i++) {
            digits[i] = (char) (random.nextInt(10) + '0');
        }
        return Long.parseLong(new String(digits));
    }

    /**
     * Finds the group that owns a product by scanning the flat list's header rows for the same
     * code; returns null when no header has it, which the callers' catch absorbs.
     */
    private CartGroupHelper findHeaderFromCode(long headerCode) {
        for (int j = 0; j < cartProductList.size(); j++) {
            if (cartProductList.get(j).isHeader() && cartProductList.get(j).getCartGroupHeading() != null &&
                    cartProductList.get(j).getCartGroupHeading().headerCode == headerCode) {
                return cartProductList.get(j).getCartGroupHeading();
            }
        }
        return null;
    }
}
