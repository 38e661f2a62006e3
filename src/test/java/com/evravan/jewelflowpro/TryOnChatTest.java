/*
 * Covers the try-on button of a product's detail page and the chat tab of the home screen's bottom
 * bar, all against the stub server through TestApp. openNecklace signs in, opens the Necklaces
 * category, scrolls the product grid to one design and opens its detail page. At each step it
 * waits for asynchronous loading: first the grid data, then a laid-out grid row, then the loaded
 * pager page. The chat tests change a server setting before sign-in, then pick an entry in the
 * chat dialog through chooseChatOption.
 */
package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evravan.jewelflowpro.fragment.MatrixGridViewFragment;
import com.sdm.mirrar.library.MirrarFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The try-on of a product from its detail screen, and the bottom bar's chat entry. */
@RunWith(RobolectricTestRunner.class)
public class TryOnChatTest {

    /**
     * A new rule per test, so each test gets a freshly seeded server and reset app state.
     */
    @Rule
    public TestApp app = new TestApp();

    @Test
    public void tryOnOpensForTheProduct() {
        // The tests expect this design to offer try-on and NK-2001 not to.
        View tryOn = openNecklace("NK-2002").findViewById(R.id.btnTryOn);
        assertEquals(View.VISIBLE, tryOn.getVisibility());

        tryOn.performClick();
        // The button's context is the detail activity, which is the one that starts the try-on
        // screen.
        MirrarJewelleryTryOnActivity tryOnScreen = (MirrarJewelleryTryOnActivity) app.next((Activity) tryOn.getContext());

        // The try-on screen receives the product as JSON in this extra; the test expects its item
        // code under a Necklaces entry of type "neck".
        assertTrue(tryOnScreen.getIntent().getStringExtra("mirrar_data").contains("{\"Necklaces\": {\"items\": [\"MNK2002\"],\"type\": \"neck\"}"));
        // The try-on fragment is expected to fill the container once the data has been read.
        assertTrue(tryOnScreen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MirrarFragment);
        assertTrue(TestApp.screen(tryOnScreen).contains("[Try On]"));
    }

    @Test
    public void productWithoutTryOnHasNoTryOnButton() {
        assertEquals(View.GONE, openNecklace("NK-2001").findViewById(R.id.btnTryOn).getVisibility());
    }

    @Test
    public void tryOnWithoutAProductClosesAndSaysWhy() {
        // Signs in first, so the try-on screen starts in a signed-in app.
        app.signIn();
        // No intent means no "mirrar_data" extra, and the screen is expected to finish at once
        // with a toast.
        MirrarJewelleryTryOnActivity none = app.launch(MirrarJewelleryTryOnActivity.class, null);
        assertTrue(none.isFinishing());
        assertEquals("Product json not found", ShadowToast.getTextOfLatestToast());

        // A truncated JSON object, which cannot be parsed, takes the second failure path with its
        // own message.
        Intent broken = new Intent(RuntimeEnvironment.getApplication(), MirrarJewelleryTryOnActivity.class).putExtra("mirrar_data", "{\"options\":");
        assertTrue(app.launch(MirrarJewelleryTryOnActivity.class, broken).isFinishing());
        assertEquals("Wrong Product json", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chatEntryHandsTheUserToTheChat() {
        // The setting goes into the store before sign-in, so the home screen reads "Yes" when it
        // loads.
        app.server.store().settings.put("show_connect_to_chat_button", "Yes");
        Activity home = app.signIn();
        assertEquals(View.VISIBLE, home.findViewById(R.id.mr_chat).getVisibility());

        home.findViewById(R.id.rl_chat_tab).performClick();
        chooseChatOption("Live Chat");

        // The "Live Chat" choice opens an alert dialog titled "Conversations".
        AlertDialog chat = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(chat.isShowing());
        assertEquals("Conversations", shadowOf(chat).getTitle().toString());
    }

    @Test
    public void chatEntryOffersTheCompanysWhatsAppContacts() {
        app.server.store().settings.put("show_connect_to_chat_button", "Yes");
        Activity home = app.signIn();
        home.findViewById(R.id.rl_chat_tab).performClick();
        chooseChatOption("Whats App");

        // The R.id.List id first belongs to the ListView of options; the wait lasts until the
        // newest dialog holds a RecyclerView under that id, which is the contact list.
        TestApp.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.List) instanceof RecyclerView);
        RecyclerView contacts = ShadowDialog.getLatestDialog().findViewById(R.id.List);
        // One row per WhatsApp contact in the store.
        assertEquals(app.server.store().whatsapp.size(), contacts.getAdapter().getItemCount());
    }

    @Test
    public void chatEntryIsHiddenUnlessTheCompanyOffersIt() {
        // Without the setting from the seed, the chat entry stays hidden.
        Activity home = app.signIn();
        assertEquals(View.GONE, home.findViewById(R.id.mr_chat).getVisibility());
    }

    // ------------------------------------------------------------------ helpers

    /** Signs in, opens Necklaces from its home tile and the product from the list; returns its detail page. */
    private View openNecklace(String design) {
        Activity home = app.signIn();
        ProductListTest.clickText(home.getWindow().getDecorView(), "Necklaces", 0);
        ProductViewActivity list = (ProductViewActivity) app.next(home);
        // The grid loads asynchronously, so the position is looked up only once the design is
        // present.
        TestApp.await(() -> ProductListTest.designs(list).contains(design));
        int position = ProductListTest.designs(list).indexOf(design);
        RecyclerView grid = ((MatrixGridViewFragment) list.getSupportFragmentManager().findFragmentById(R.id.content_frame)).mRecyclerView;
        // Each pass scrolls again and advances the clock 100 ms. A RecyclerView has a view holder
        // only for laid-out positions, so the click waits until that row exists.
        TestApp.await(() -> {
            grid.scrollToPosition(position);
            frames();
            return grid.findViewHolderForAdapterPosition(position) != null;
        });
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        FullScreenActivity detail = (FullScreenActivity) app.next(list);
        TestApp.await(() -> {
            // ViewPager2 tags its page fragments "f" plus the item id, which equals the position
            // by default. The detail page counts as ready once its loader is GONE and the design's
            // text is on screen.
            Fragment page = detail.getSupportFragmentManager().findFragmentByTag("f" + ((ViewPager2) detail.findViewById(R.id.pages)).getCurrentItem());
            return page != null && page.getView() != null && page.getView().findViewById(R.id.loader).getVisibility() == View.GONE
                    && TestApp.screen(detail).contains(design);
        });
        // Lets any requests still pending after the page shows finish before its view is returned.
        TestApp.settle();
        return detail.getSupportFragmentManager().findFragmentByTag("f" + ((ViewPager2) detail.findViewById(R.id.pages)).getCurrentItem()).getView();
    }

    /** Picks the option of the chat entry's dialog. */
    private static void chooseChatOption(String option) {
        // The chat entry's dialog lists its options in a ListView under R.id.List.
        ListView options = ShadowDialog.getLatestDialog().findViewById(R.id.List);
        // The list needs a layout pass before getChildAt returns row views.
        frames();
        for (int i = 0; i < options.getCount(); i++) {
            if (options.getItemAtPosition(i).equals(option)) {
                // performItemClick calls the list's item-click listener with the row view,
                // position and id, as a tap on the row would.
                options.performItemClick(options.getChildAt(i), i, options.getItemIdAtPosition(i));
                TestApp.settle();
                return;
            }
        }
        // Fails the test when the dialog offers no such option.
        throw new AssertionError("no " + option);
    }

    private static void frames() {
        // idleFor advances the looper's clock by 100 ms and runs tasks that become due in that
        // time, which idle() alone would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
