/*
 * Drives the app from external view links under Robolectric. Each test signs in, builds a
 * browsable ACTION_VIEW intent, lets the package manager pick the activity that declares it, and
 * launches that activity through the TestApp rule. The link's query parameters then set the path:
 * a catalogue link goes through an alert dialog to the product grid, and a reload link starts the
 * home screen with the user data now on the stub server. A link missing its details is refused
 * with a toast.
 */
package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.evravan.jewelflowpro.fragment.MatrixGridViewFragment;
import com.evravan.jewelflowpro.helper.SingletonClass;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A link opened from outside the app (an ACTION_VIEW intent the platform hands to the app): its mode names the screen. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    /**
     * Each test reaches the stub server's data through app.server.store().
     */
    @Rule
    public TestApp app = new TestApp();

    /** Resolves the link as the platform does and opens the activity that takes it. */
    private Activity open(String link) throws Exception {
        // The BROWSABLE category limits resolution to activities whose intent filter accepts links
        // from outside the app.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        // When no activity declares the link, target is null and the test stops here with a
        // NullPointerException.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(target.activityInfo.name);
        return app.launch(type, view);
    }

    @Test
    public void catalogueLinkOpensTheCatalogue() throws Exception {
        AccountTest.drain(app.signIn());
        Activity link = open("jewelflowpro://open?mode=MYC&title=Festive%20Picks&body=Our%20picks%20for%20you&cid=1"
                + "&cat_name=Festive%20Picks&product_count=3&default_sort=0&which_master=design_master");
        // The resolved activity must be the deep-link handler itself, not the screen the mode
        // names.
        assertEquals(DeepLinkActivity.class, link.getClass());

        // The handler first shows an alert with the link's body text; the product list follows
        // only once its OK button is pressed.
        Activity alert = app.next(link);
        Dialog dialog = AccountTest.awaitDialog(R.id.btn_ok);
        assertEquals("Our picks for you", ((TextView) dialog.findViewById(R.id.tv_body)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();

        ProductViewActivity products = (ProductViewActivity) app.next(alert);
        // MYC in the link arrives at the product screen as the mode extra my_catalogue.
        assertEquals("my_catalogue", products.getIntent().getStringExtra("mode"));
        MatrixGridViewFragment grid = (MatrixGridViewFragment) products.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The cards arrive asynchronously, so the test waits until the adapter exists and holds
        // three items.
        TestApp.await(() -> grid.gridAdapter != null && grid.gridAdapter.getItemCount() == 3);
        String cards = AccountTest.texts(grid.mRecyclerView);
        assertTrue(cards, cards.contains("[RG-1001]") && cards.contains("[NK-2002]"));
    }

    @Test
    public void reloadLinkSignsInAgainAndOpensTheHome() throws Exception {
        AccountTest.drain(app.signIn());
        // The stored user is changed under the store's lock after sign-in, so the new name reaches
        // the singleton only if the reload fetches the user again.
        synchronized (app.server.store().lock) {
            app.server.store().user("1").put("full_name", "Ravi K. Sharma");
        }
        Activity link = open("jewelflowpro://open?mode=reload");

        Intent home = AccountTest.started(link);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Masking with the flag checks that CLEAR_TASK is set, whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertEquals("Ravi K. Sharma", SingletonClass.getinstance().userFullname);
        assertTrue(link.isFinishing());
    }

    @Test
    public void linkWithoutItsDetailsIsRefused() throws Exception {
        AccountTest.drain(app.signIn());
        // Carries mode and title but none of body, cid and the other details the catalogue link
        // had.
        Activity link = open("jewelflowpro://open?mode=MYC&title=Festive%20Picks");

        assertEquals("Invalid deep link", ShadowToast.getTextOfLatestToast());
        assertTrue(link.isFinishing());
    }
}
