/*
 * Opens ring products from the Rings list into the full-screen product pager and checks what each
 * page shows: the server's figures, the image and video pager, zoom, moving between products, and
 * adding to cart or wishlist with chosen options. openProduct walks the real path of sign-in, home
 * tile, list and tapped card, then awaitPage waits until the page's loader is gone and a design
 * number is shown. Pages are pager fragments reached by tag, and the view-search helpers only see
 * visible views, so hidden sections must be opened before their texts can be checked. Cart and
 * wishlist results are read straight from the stub server's store.
 */
package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evravan.jewelflowpro.fragment.MatrixGridViewFragment;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

    @Rule
    public TestApp app = new TestApp();

    /** Signs in, opens Rings from its home tile and from its list the product at that position (newest first: RG-1003, RG-1002, RG-1001). */
    private FullScreenActivity openProduct(int position) {
        Activity home = app.signIn();
        ProductListTest.clickText(home.getWindow().getDecorView(), "Rings", 0);
        ProductViewActivity list = (ProductViewActivity) app.next(home);
        // All three rings must be in the list before a card is tapped, or a position could point
        // at a different product.
        TestApp.await(() -> ProductListTest.designs(list).size() == 3);
        RecyclerView grid = ((MatrixGridViewFragment) list.getSupportFragmentManager().findFragmentById(R.id.content_frame)).mRecyclerView;
        // Repeats scrolling and frame drawing until the grid has a holder for that position, since
        // RecyclerView only lays out rows near the screen.
        TestApp.await(() -> {
            grid.scrollToPosition(position);
            ProductListTest.frames();
            return grid.findViewHolderForAdapterPosition(position) != null;
        });
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        FullScreenActivity detail = (FullScreenActivity) app.next(list);
        // The detail screen opens on the tapped position, so the same index names its page.
        awaitPage(detail, position);
        return detail;
    }

    /** Waits until the page at that position has shown its product. */
    private static void awaitPage(FullScreenActivity detail, int position) {
        // A page counts as ready when its fragment has a view, its loader is GONE and some visible
        // text starts with RG-, the prefix of these rings' design numbers.
        TestApp.await(() -> page(detail, position) != null && page(detail, position).findViewById(R.id.loader).getVisibility() == View.GONE
                && find(page(detail, position), TextView.class, t -> t.getText().toString().startsWith("RG-")) != null);
        TestApp.settle();
    }

    private static View page(FullScreenActivity detail, int position) {
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, which by
        // default is the position.
        androidx.fragment.app.Fragment f = detail.getSupportFragmentManager().findFragmentByTag("f" + position);
        // Null until the pager has created that page, which awaitPage treats as not ready yet.
        return f == null ? null : f.getView();
    }

    private static View currentPage(FullScreenActivity detail) {
        return page(detail, ((ViewPager2) detail.findViewById(R.id.pages)).getCurrentItem());
    }

    private static String texts(View root) {
        StringBuilder out = new StringBuilder();
        // Brackets every text so a check for [12] cannot match inside 4.250 or 120.
        for (TextView t : all(root, TextView.class)) out.append('[').append(t.getText()).append(']');
        return out.toString();
    }

    /** Clicks the visible text (a toggle button, a label of a button). */
    private static void click(View root, String text) {
        TextView view = find(root, TextView.class, t -> t.getText().toString().equals(text));
        assertNotNull("no " + text + " in " + texts(root), view);
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
        TestApp.settle();
    }

    private static <T extends View> T find(View root, Class<T> type, java.util.function.Predicate<T> test) {
        // Returns the first match in depth-first order, or null when nothing matches.
        for (T v : all(root, type)) if (test.test(v)) return v;
        return null;
    }

    private static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        collect(root, type, out);
        return out;
    }

    private static <T extends View> void collect(View v, Class<T> type, List<T> out) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so texts in
        // collapsed sections are never found.
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
    }

    private List<Map<String, Object>> rows(String table) {
        // Reads the stub store's rows for the given table, which hold the product, karat and size
        // the app sent.
        return app.server.store().cartRows("1", "", table);
    }

    @Test
    public void productOpensWithImagesAndDetails() {
        // Position 2 is RG-1001, the oldest, because the list is newest first.
        View page = currentPage(openProduct(2));
        String shown = texts(page);
        // weights, karat, size and the stones as the server computes them for RG-1001
        for (String s : new String[]{"RG-1001", "4.250", "3.900", "18KT", "12", "Diamond", "0.25"})
            assertTrue(s + " in " + shown, shown.contains("[" + s + "]"));
        ViewPager2 images = page.findViewById(R.id.pager);
        assertEquals(2, images.getAdapter().getItemCount());
        // RG-1001 has two images, and the thumbnail strip holds one view per image.
        assertEquals(2, ((ViewGroup) page.findViewById(R.id.thumbnails)).getChildCount());
        // The stone names are only visible after View details, which is why Round VVS is checked
        // after the click.
        click(page, "View details");
        assertTrue(texts(page).contains("[Round VVS]"));
    }

    @Test
    public void nextAndPreviousMoveThroughTheList() {
        // Position 1 is RG-1002, so next leads to RG-1001 at position 2.
        FullScreenActivity detail = openProduct(1);
        currentPage(detail).findViewById(R.id.fab_next).performClick();
        awaitPage(detail, 2);
        assertTrue(texts(currentPage(detail)).contains("[RG-1001]"));
        // The last product in the list hides its next button.
        assertEquals(View.GONE, currentPage(detail).findViewById(R.id.fab_next).getVisibility());

        currentPage(detail).findViewById(R.id.fab_prev).performClick();
        TestApp.settle();
        // Previous moves the outer pager back to position 1, RG-1002.
        assertEquals(1, ((ViewPager2) detail.findViewById(R.id.pages)).getCurrentItem());
        assertTrue(texts(currentPage(detail)).contains("[RG-1002]"));
    }

    @Test
    public void imageOpensZoomed() {
        FullScreenActivity detail = openProduct(2);
        ViewPager2 images = currentPage(detail).findViewById(R.id.pager);
        // Moves without animation so the page's item view exists straight away.
        images.setCurrentItem(1, false);
        TestApp.settle();
        // ViewPager2 keeps its pages in an inner RecyclerView as child 0, which is how the image
        // at position 1 is reached for the click.
        RecyclerView pages = (RecyclerView) images.getChildAt(0);
        pages.findViewHolderForAdapterPosition(1).itemView.performClick();

        // The zoom screen opens on the same image index as the tapped one.
        ZoomImage zoom = (ZoomImage) app.next(detail);
        assertEquals(1, find(zoom.getWindow().getDecorView(), ViewPager2.class, v -> true).getCurrentItem());
        assertNotNull(find(zoom.getWindow().getDecorView(), com.evravan.jewelflowpro.widget.customView.TouchImageView.class, v -> true));
    }

    @Test
    public void productVideoPlaysInThePlayer() {
        // Position 0 is RG-1003, the newest, whose pager has a third slide for its video.
        View page = currentPage(openProduct(0));
        ViewPager2 images = page.findViewById(R.id.pager);
        assertEquals(3, images.getAdapter().getItemCount());
        // Steps through slide 1 to slide 2 so the video slide is created and bound before its
        // player is read.
        images.setCurrentItem(1, false);
        TestApp.settle();
        images.setCurrentItem(2, false);
        TestApp.settle();
        PlayerView player = ((RecyclerView) images.getChildAt(0)).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.banner_video);
        MediaItem item = player.getPlayer().getCurrentMediaItem();
        assertEquals("http://catalog.example/uploads/design_video/RG-1003_video.mp4", item.playbackProperties.uri.toString());
        // The player is set to start on its own once the video slide is shown.
        assertTrue(player.getPlayer().getPlayWhenReady());
    }

    @Test
    public void addToCartWithChosenOptions() {
        // Position 1 is RG-1002, which is product 2 in the store.
        FullScreenActivity detail = openProduct(1);
        View page = currentPage(detail);
        click(page, "22KT");
        click(page, "13");
        click(page, "ADD TO CART");
        // The count goes from 1 to 2 once the server accepts the line, since the cart already
        // holds one line.
        TestApp.await(() -> SingletonClass.getinstance().cartCount == 2);
        assertEquals("Product added to cart", ShadowToast.getTextOfLatestToast());
        // Index 1 is the new row, after the line already in the cart.
        Map<String, Object> line = rows("temp_cart").get(1);
        assertEquals("2", Store.str(line, "product_id"));
        assertEquals("22KT", Store.str(line, "karat"));
        assertEquals("13", Store.str(line, "size"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.ivInCart).getVisibility());
        // Menu item 1 in the toolbar takes the shared cart icon once this product is in the cart.
        assertEquals(FullScreenActivity.cartIcon, ((androidx.appcompat.widget.Toolbar) detail.findViewById(R.id.toolbar)).getMenu().findItem(1).getIcon());
    }

    @Test
    public void addToShortlist() {
        FullScreenActivity detail = openProduct(2);
        click(currentPage(detail), "ADD TO WISHLIST");
        TestApp.await(() -> SingletonClass.getinstance().shortlistCount == 2);
        // Index 1 is the new wishlist row; RG-1001 is product 1.
        assertEquals("1", Store.str(rows("temp_wishlist").get(1), "product_id"));
        assertEquals(View.VISIBLE, currentPage(detail).findViewById(R.id.ivInWishList).getVisibility());
    }

    @Test
    public void outOfRangeWeightShowsTheMessage() {
        FullScreenActivity detail = openProduct(1);
        View page = currentPage(detail);
        ((EditText) page.findViewById(R.id.selectedgrosswtedit)).setText("9.99");
        click(page, "ADD TO CART");
        TestApp.await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Gross wt must be between 2.880 and 4.320 gms", ShadowToast.getTextOfLatestToast());
        // Only the line that was there before remains: the refused weight added nothing.
        assertEquals(1, rows("temp_cart").size());
    }
}
