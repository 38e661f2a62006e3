/*
 * Robolectric tests sign in through TestApp and check the home screen against the stub server's
 * Store: banners, top-level categories, featured rows and the layout order that company settings
 * choose. Other tests cover the category drawer, the activity each bottom-bar tab starts, the cart
 * badge count, the first-run guides and the home popup. Settings are put into the store before
 * sign-in, so home is built with them. Several tests press back first to dismiss the first-run
 * spotlight guide, and only then add their own targets to AppGuide2. Static helpers empty the
 * started-activity queue, find a shown text depth-first, and click the nearest clickable ancestor.
 */
package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.evravan.jewelflowpro.helper.AppGuide2;
import com.evravan.jewelflowpro.models.GuideTarget;
import com.evravan.jewelflowpro.widget.customView.HomeScreenPopups;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.Store;

/**
 * The home screen from the app's start: the server's banners, categories and featured rows in the style the
 * company settings choose, the category drawer, the bottom bar, the first-run guides and the cart badge.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * JUnit creates a new test instance per method, so each test gets its own TestApp and stub
     * store.
     */
    @Rule
    public TestApp app = new TestApp();

    @Test
    public void homeShowsTheServersBannersCategoriesAndFeaturedProducts() {
        Store store = app.server.store();
        MainActivity main = (MainActivity) app.signIn();

        ViewPager banners = main.findViewById(R.id.banner_pager);
        // The banner pager has one page for each banner in the store.
        assertEquals(store.banners.size(), banners.getAdapter().getCount());
        String screen = TestApp.screen(main);
        for (Map<String, Object> category : store.categories) {
            // Only categories with parent_id "0" are expected on home; subcategories are not
            // checked.
            if (category.get("parent_id").equals("0")) assertTrue(screen, screen.contains("[" + category.get("cat_name") + "]"));
        }
        for (Map<String, Object> featured : store.featured) {
            // Featured names are expected upper-cased, using toUpperCase in the default locale.
            assertTrue(screen, screen.contains("[" + featured.get("name").toString().toUpperCase() + "]"));
        }
        assertTrue(screen, screen.contains("[NK-2001]"));
    }

    @Test
    public void companySettingsChooseTheHomeStyle() {
        // These settings are written before signIn, so the home screen reads them when it is
        // built.
        app.server.store().settings.put("homescreen_category_display_style", "fullstackimg_nllefttitle_slrightcount");
        app.server.store().settings.put("featured_list_position_homescreen", "after_category");
        MainActivity main = (MainActivity) app.signIn();

        ViewGroup home = main.findViewById(R.id.home_scroll);
        // With after_category, the featured view must come later in home_scroll than the category
        // holder.
        assertTrue(home.indexOfChild(main.findViewById(R.id.llFeaturedView)) > home.indexOfChild(main.findViewById(R.id.homestyle1_bottom_holder)));
        View tile = findText(main.findViewById(R.id.homestyle1_bottom_holder), "Necklaces");
        while (tile.getId() != R.id.cardback) tile = (View) tile.getParent();
        assertNotNull(tile.findViewById(R.id.rl_media));
    }

    @Test
    public void drawerListsTheCategoriesAndOpensOne() {
        MainActivity main = (MainActivity) app.signIn();
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        TestApp.settle();

        // The drawer lists four categories.
        assertEquals(4, main.rv_cat_list.getAdapter().getItemCount());
        // Drops the starts queued during sign-in, so the next started intent is the one this click
        // makes.
        drain(main);
        clickRow(findText(main.rv_cat_list, "Necklaces"));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductViewActivity.class.getName(), intent.getComponent().getClassName());
        // Necklaces has cat_id "2" in the stub data, and both values travel as string extras.
        assertEquals("2", intent.getStringExtra("cat_id"));
        assertEquals("Necklaces", intent.getStringExtra("cat_name"));
    }

    @Test
    public void bottomBarTabsOpenTheirScreens() {
        MainActivity main = (MainActivity) app.signIn();
        // LinkedHashMap keeps the tabs in insertion order, so they are checked in a fixed order.
        Map<Integer, Class<?>> tabs = new LinkedHashMap<>();
        tabs.put(R.id.ll_cart_tab, ProductCartStyle1Activity.class);
        tabs.put(R.id.ll_live_rate_tab, GoldRateNewActivity.class);
        tabs.put(R.id.ll_video_call_tab, VideoCallingList.class);
        tabs.put(R.id.ll_customer_order_tab, SubmitYourOwnDesign.class);
        tabs.put(R.id.ll_my_order_tab, AllorderNewActivity.class);
        tabs.put(R.id.ll_search_tab, SearchInKeywords.class);
        tabs.put(R.id.ll_defaultPref, CheckoutFavourite.class);
        drain(main);
        for (Map.Entry<Integer, Class<?>> tab : tabs.entrySet()) {
            View view = main.findViewById(tab.getKey());
            // isShown needs the tab and all its parents to be visible; the class name is the
            // failure message.
            assertTrue(tab.getValue().getSimpleName(), view.isShown());
            view.performClick();
            // Each loop takes its own click's intent off the queue, so the next tab's check starts
            // clean.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(tab.getValue().getName(), intent.getComponent().getClassName());
        }
        // The total tab raises a TotalDialog instead of starting a screen.
        main.findViewById(R.id.ll_total_tab).performClick();
        TestApp.settle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof TotalDialog);
    }

    @Test
    public void cartBadgeShowsTheServersCount() {
        Store store = app.server.store();
        MainActivity main = (MainActivity) app.signIn();
        // The badge must equal the number of store cart rows for user "1" in temp_cart.
        assertEquals(Long.toString(cartRows(store)), ((TextView) main.findViewById(R.id.tv_cart_badge)).getText().toString());

        // Copies the first cart row without its id, as a temp_cart row for product 7. Relaunching
        // MainActivity then reads the badge again, against the recounted rows.
        Map<String, Object> row = new LinkedHashMap<>(store.cart.get(0));
        row.remove("id");
        row.put("table", "temp_cart");
        row.put("product_id", "7");
        store.cart.add(row);
        MainActivity again = app.launch(MainActivity.class, null);
        assertEquals(Long.toString(cartRows(store)), ((TextView) again.findViewById(R.id.tv_cart_badge)).getText().toString());
    }

    @Test
    public void firstRunSpotlightGuideShowsOnce() {
        MainActivity main = (MainActivity) app.signIn();
        // The spotlight guide appears on the first sign-in; back dismisses it, and a fresh
        // MainActivity must not show it again.
        assertTrue(TestApp.screen(main).contains("Swipe through the banners"));
        main.onBackPressed();
        TestApp.settle();

        MainActivity again = app.launch(MainActivity.class, null);
        assertFalse(TestApp.screen(again).contains("Swipe through the banners"));
    }

    @Test
    public void spotlightGuidePassesOverATargetWithoutAView() {
        MainActivity main = (MainActivity) app.signIn();
        main.onBackPressed();
        TestApp.settle();

        // The first target has no view; showing the guide must pass over it to the bottom-bar
        // target.
        AppGuide2.init().addTarget(new GuideTarget(null, 1, 100, R.layout.layout_target, "Not on this screen", 10, -5, -5));
        AppGuide2.init().addTarget(new GuideTarget(main.findViewById(R.id.llBottomToolbar), 1, 100, R.layout.layout_target_bottom_bar, "Use the bottom bar to reach your cart, orders and more", 10, -5, -5));
        AppGuide2.init().showGuide(main, "bottom_bar", null);
        // A new layout pass plus settle lets the guide place itself over the laid-out bar.
        main.findViewById(R.id.llBottomToolbar).requestLayout();
        TestApp.settle();
        assertTrue(TestApp.screen(main).contains("Use the bottom bar to reach your cart"));
        AppGuide2.init().skipGuide(main);
    }

    @Test
    public void guideTextOfAnotherPositionSitsJustAboveItsViewAgainAfterPrevious() {
        MainActivity main = (MainActivity) app.signIn();
        main.onBackPressed();
        TestApp.settle();

        View bar = main.findViewById(R.id.llBottomToolbar);
        View banners = main.findViewById(R.id.banner_pager);
        // Both targets use SHOW_MSG_RIGHT, so this test checks placement for that position.
        AppGuide2.init().addTarget(new GuideTarget(bar, 1, 100, R.layout.layout_target, "Use the bottom bar", 10, -5, -5, GuideTarget.SHOW_MSG_RIGHT));
        AppGuide2.init().addTarget(new GuideTarget(banners, 1, 100, R.layout.layout_target, "Swipe through the banners", 10, -5, -5, GuideTarget.SHOW_MSG_RIGHT));
        AppGuide2.init().showGuide(main, "right_text", null);
        bar.requestLayout();
        TestApp.settle();
        View decor = main.getWindow().getDecorView();
        ((View) findText(decor, "Use the bottom bar").getParent()).findViewById(R.id.tvNextGuide).performClick();
        CartTest.later(); // the guide steps on after 150 ms
        ((View) findText(decor, "Swipe through the banners").getParent()).findViewById(R.id.tvPrevGuide).performClick();
        TestApp.settle();

        TextView text = findText(decor, "Use the bottom bar");
        int[] loc = new int[2];
        bar.getLocationInWindow(loc);
        // The text's top margin equals the bar's top in the window minus the text's height, so its
        // bottom meets the bar. For example, a bar at y 1700 with a 60-tall text gives a margin of
        // 1640.
        assertEquals(loc[1] - text.getHeight(), ((ViewGroup.MarginLayoutParams) text.getLayoutParams()).topMargin);
        AppGuide2.init().skipGuide(main);
    }

    @Test
    public void homePopupShowsAfterTheGuideAndTheServerKeepsTheUsersBlock() throws Exception {
        // These static flags keep their values between tests that share the loaded class; setting
        // both to false lets the popup show in this test.
        for (String once : new String[]{"isDisplayedOnce", "isDialogShowing"}) {
            Field field = HomeScreenPopups.class.getDeclaredField(once);
            field.setAccessible(true);
            field.set(null, false);
        }
        Store store = app.server.store();
        MainActivity main = (MainActivity) app.signIn();
        Dialog before = ShadowDialog.getLatestDialog();
        // While the guide is up, there is either no dialog or one without the popup's do-not-show
        // box.
        assertTrue(before == null || before.findViewById(R.id.cb_do_not_show) == null);

        // Dismissing the guide with back is what lets the popup appear.
        main.onBackPressed();
        TestApp.settle();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals(store.popups.get(0).get("popup_text"), ((TextView) popup.findViewById(R.id.tv_text)).getText().toString());
        ((CheckBox) popup.findViewById(R.id.cb_do_not_show)).setChecked(true);
        popup.findViewById(R.id.btn_ok).performClick();
        // The stub records a block as the user id and the popup id joined by a colon; it arrives
        // asynchronously, hence the wait.
        TestApp.await(() -> store.blockedPopups.contains("1:" + store.popups.get(0).get("id")));
    }

    @Test
    public void firstRunImageGuideShowsOnceWhenTheCompanyTurnsItOn() {
        // The image guide shows only with show_app_guide set to YES before sign-in.
        app.server.store().settings.put("show_app_guide", "YES");
        MainActivity main = (MainActivity) app.signIn();
        assertEquals(View.VISIBLE, main.findViewById(R.id.frameAppGuide).getVisibility());

        // Closing the guide finishes this MainActivity and starts a new one, where the guide frame
        // is gone.
        main.findViewById(R.id.ivCloseAppGuide).performClick();
        Activity again = app.next(main);
        assertTrue(main.isFinishing());
        assertEquals(View.GONE, again.findViewById(R.id.frameAppGuide).getVisibility());
    }

    private static long cartRows(Store store) {
        // Counts only rows whose user_id is "1" and whose table is temp_cart.
        return store.cart.stream().filter(c -> "1".equals(c.get("user_id")) && "temp_cart".equals(c.get("table"))).count();
    }

    /** Drops the screens started so far (the sign-in's permission request among them). */
    private static void drain(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) ;
    }

    /** The first visible TextView under root that shows exactly this text. */
    private static TextView findText(View root, String text) {
        // A match must be shown as well as equal to the text in full, without trimming; hidden
        // views are passed over.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text) && root.isShown()) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the nearest clickable view that holds this one, as a tap on it would. */
    private static void clickRow(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        // Climbs from the text to the first ancestor that has a click listener, and clicks that
        // one.
        view.performClick();
    }
}
