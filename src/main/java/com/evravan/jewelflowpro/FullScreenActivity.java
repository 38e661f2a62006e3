package com.evravan.jewelflowpro;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.evravan.jewelflowpro.databinding.ActivityFullScreenBinding;
import com.evravan.jewelflowpro.fragment.FullScreenFragment;
import com.evravan.jewelflowpro.helper.AppGuide2;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.GuideTarget;

/**
 * Product detail: one FullScreenFragment page per product of the listing the user came from. The
 * page at index i shows the product at matrix_position i; the pages are moved by the prev/next
 * buttons of the fragment, not by swiping, so the image pager inside a page keeps its swipe.
 */
public class FullScreenActivity extends AppCompatActivity {

    /**
     * Toolbar icons whose badge (layer 1) the pages redraw through Common.setFsvCartBadgeCount.
     */
    public static LayerDrawable cartIcon, shortListIcon;

    private static final int MENU_CART = 1, MENU_SHORTLIST = 2;

    private ActivityFullScreenBinding binding;
    private Bundle pageExtras;
    private int matrix_count, matrix_position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        binding = ActivityFullScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.getRoot().setBackgroundColor(JfColors.get("fullscreen_bg_color"));

        Intent intent = getIntent();
        pageExtras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        String title = intent.getStringExtra("title_text");
        new JfToolbar().setUp(this, null, title != null ? title : "");

        matrix_count = Math.max(1, intent.getIntExtra("matrix_count", 1));
        matrix_position = intent.getIntExtra("matrix_position", 0);

        int fontColor = JfColors.get("nav_bar_foreground_color");
        cartIcon = makeBadgeIcon(R.drawable.ic_cart, fontColor);
        shortListIcon = makeBadgeIcon(R.drawable.ic_heart, fontColor);

        binding.pages.setUserInputEnabled(false);
        binding.pages.setAdapter(new ProductPagesAdapter(this));
        if (matrix_count > 1) {
            binding.pages.setCurrentItem(Math.min(matrix_position, matrix_count - 1), false);
        }
    }

    private LayerDrawable makeBadgeIcon(int iconRes, int color) {
        Drawable icon = ContextCompat.getDrawable(this, iconRes).mutate();
        icon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{icon, new ColorDrawable(Color.TRANSPARENT)});
        return layerDrawable;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_CART, 1, "Cart").setIcon(cartIcon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        if (!"no".equalsIgnoreCase(SingletonClass.getinstance().settings.get("enable_shortlist"))) {
            menu.add(Menu.NONE, MENU_SHORTLIST, 0, SingletonClass.getinstance().settings.get("shortlist_label")).setIcon(shortListIcon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        resetBadgeCount();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_CART || item.getItemId() == MENU_SHORTLIST) {
            Intent intent;
            if (SingletonClass.getinstance().loginFlag.equals("0")) {
                intent = new Intent(this, LoginActivity.class);
            } else {
                if (SingletonClass.getinstance().settings.get("cart_style").equalsIgnoreCase("1")) {
                    intent = new Intent(this, ProductCartStyle1Activity.class);
                } else {
                    intent = new Intent(this, ProductCartActivity.class);
                }
                intent.putExtra("openWhat", item.getItemId() == MENU_CART ? "CART" : "SHORTLIST");
            }
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The cart screens change the counts, so the badges are redrawn on every return.
        resetBadgeCount();
    }

    private void resetBadgeCount() {
        Common.init().setFsvCartBadgeCount(this, cartIcon, "" + SingletonClass.getinstance().cartCount, "fullScreen");
        Common.init().setFsvCartBadgeCount(this, shortListIcon, "" + SingletonClass.getinstance().shortlistCount, "fullScreen");
    }

    public void next_page() {
        int current = binding.pages.getCurrentItem();
        if (current < matrix_count - 1) {
            binding.pages.setCurrentItem(current + 1, true);
        }
    }

    public void previous_page() {
        int current = binding.pages.getCurrentItem();
        if (current > 0) {
            binding.pages.setCurrentItem(current - 1, true);
        }
    }

    /**
     * Called by the first product of the listing once its details are shown: points the guide at
     * that page's actions.
     */
    public void onActivityLoaded() {
        Fragment page = getSupportFragmentManager().findFragmentByTag("f" + binding.pages.getCurrentItem());
        if (!(page instanceof FullScreenFragment) || ((FullScreenFragment) page).view == null) {
            return;
        }
        View pageView = ((FullScreenFragment) page).view;
        AppGuide2.init().clean();
        addGuideTarget(pageView.findViewById(R.id.ll_tap_to_zoom), "Tap to zoom the product image");
        addGuideTarget(pageView.findViewById(R.id.btnCart), "Add the product with the selected options to your cart");
        addGuideTarget(pageView.findViewById(R.id.btnWishList), "Save the product in your " + SingletonClass.getinstance().settings.get("shortlist_label"));
        addGuideTarget(pageView.findViewById(R.id.fab_next), "Move to the next product");
        AppGuide2.init().showGuide(this, "fullscreen", null);
    }

    private void addGuideTarget(View target, String text) {
        if (target != null && target.getVisibility() == View.VISIBLE) {
            AppGuide2.init().addTarget(new GuideTarget(target, GuideTarget.ROUNDED_RECTANGLE, 100, R.layout.layout_target, text, 10, -5, -5));
        }
    }

    /**
     * One FullScreenFragment per product; each gets the extras the screen was opened with and its
     * own matrix_position.
     */
    private class ProductPagesAdapter extends FragmentStateAdapter {

        ProductPagesAdapter(@NonNull FragmentActivity activity) {
            super(activity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Bundle args = new Bundle(pageExtras);
            args.putInt("matrix_count", matrix_count);
            args.putInt("matrix_position", matrix_count > 1 ? position : matrix_position);
            // Only the cart screens say where the product comes from ("UPDATE CART", ...); the
            // page reads it for every product, so the listings pass none.
            if (args.getString("from") == null) {
                args.putString("from", "");
            }
            FullScreenFragment fragment = new FullScreenFragment();
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int getItemCount() {
            return matrix_count;
        }
    }
}
