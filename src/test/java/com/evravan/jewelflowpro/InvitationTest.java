/*
 * Drives the invitation screens through the real UI against the stub server. Each test signs in
 * and opens the side menu's Invitations entry. It then checks one of two things: that a new
 * invitation reaches the server's store and the list, or what the share intent of the seeded
 * invitation carries. The seed holds one accepted invitation, so a new one lands at index 1 of
 * both the store and the list.
 */
package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.evravan.jewelflowpro.widget.customView.JfEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.Store;

/** Invitations from the side menu: a retailer invites someone, sees the list, shares an invitation's referral code. */
@RunWith(RobolectricTestRunner.class)
public class InvitationTest {

    @Rule
    public TestApp app = new TestApp();

    /**
     * Drains the home screen's pending work before looking up the menu entry, then returns the
     * screen that the click started.
     */
    private Activity invitations() {
        Activity home = app.signIn();
        AccountTest.drain(home);
        AccountTest.clickText(home.getWindow().getDecorView(), "Invitations");
        return app.next(home);
    }

    @Test
    public void invitationIsSentAndListed() {
        Activity invitations = invitations();
        // Each row is read as bracketed texts in view order, so a change to the row's labels or
        // their order breaks this string.
        assertEquals("[Name][Meena Jewellers][Invite To][Retailer][Calculation Type][Mrp][MRP Mark Up (%)][10][Status][Accepted]",
                AccountTest.texts(invitations.findViewById(R.id.rv_invite)));

        invitations.findViewById(R.id.btn_submit).performClick();
        Activity invite = app.next(invitations);
        ((JfEditText) invite.findViewById(R.id.etName)).edittext.setText("Kiran Gems");
        invite.findViewById(R.id.btn_submit).performClick();

        // Waiting for the form to finish keeps the toast and store checks from running before the
        // server has answered.
        TestApp.await(invite::isFinishing);
        assertEquals("Invitation for Kiran Gems created. Share referral code RAVI1001-2", ShadowToast.getTextOfLatestToast());
        Map<String, Object> sent = app.server.store().invites.get(1);
        assertEquals("Kiran Gems", Store.str(sent, "name"));
        assertEquals("Pending", Store.str(sent, "status"));
        // The test drives the lifecycle itself, so the list's resume is called directly; waiting
        // for two items covers the fetch that follows it.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(invitations);
        TestApp.await(() -> ((RecyclerView) invitations.findViewById(R.id.rv_invite)).getAdapter().getItemCount() == 2);
        assertTrue(AccountTest.texts(AccountTest.rows(invitations.findViewById(R.id.rv_invite)).get(1)).startsWith("[Name][Kiran Gems]"));
    }

    @Test
    public void sharedInvitationCarriesItsReferralCode() {
        Activity invitations = invitations();
        List<View> rows = AccountTest.rows(invitations.findViewById(R.id.rv_invite));
        // Tapping the seeded row opens a dialog of actions whose Share entry starts a chooser.
        rows.get(0).performClick();
        AccountTest.clickText(AccountTest.awaitDialog(R.id.recyclerView).findViewById(R.id.recyclerView), "Share");

        // The started intent is a chooser, so the actual share intent is read from its
        // EXTRA_INTENT.
        Intent share = AccountTest.started(invitations).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Ravi Kumar Join me on Acme Gems\nDownload Our app: http://catalog.example/app\nUse Referral Code: RAVI1001-1",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
