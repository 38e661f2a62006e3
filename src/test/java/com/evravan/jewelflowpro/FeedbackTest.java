package com.evravan.jewelflowpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evravan.jewelflowpro.helper.PrefManager;
import com.evravan.jewelflowpro.models.FormFields;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import stubserver.Store;

/**
 * The order confirmation's feedback form (opened as the order screen opens it when the server sends a form):
 * the answers are submitted with the order's id.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Rule
    public TestApp app = new TestApp();

    @Before
    public void freshProcess() throws Exception {
        AccountTest.newProcess();
    }

    private static FormFields field(String name, String code, String required, String control, String... values) {
        FormFields f = new FormFields();
        f.fieldName = name;
        f.shortName = code;
        f.require = required;
        f.contorType = control;
        f.validationOptions = "";
        f.controlValue = new ArrayList<>(Arrays.asList(values));
        return f;
    }

    @Test
    public void feedbackIsSubmittedWithTheOrder() {
        Activity home = app.signIn();
        PrefManager.saveFeedBackorderid(home, PrefManager.KEY_KAM_ORDERID, "42");
        ArrayList<FormFields> form = new ArrayList<>(Arrays.asList(
                field("Rating", "rating", "1", "Dropdown", "Good", "Average", "Poor"),
                field("Comments", "comments", "0", "TextArea")));
        Intent intent = new Intent(home, FeedbackActivity.class).putExtra("fromcome", "order").putExtra("title", "Order placed")
                .putExtra("subtitle", "Thank you!").putExtra("FeedbackParam", form);
        Activity feedback = app.launch(FeedbackActivity.class, intent);

        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please select Rating", ShadowToast.getTextOfLatestToast());
        assertTrue(app.server.store().feedback.isEmpty());

        LinearLayout fields = feedback.findViewById(R.id.llfeedback);
        AccountTest.clickText(fields, "Average");
        ((EditText) fields.getChildAt(fields.getChildCount() - 1)).setText("Quick delivery");
        feedback.findViewById(R.id.btn_submit).performClick();

        Dialog thanks = AccountTest.awaitDialog(R.id.textView6);
        assertEquals("Thank you for your feedback", ((TextView) thanks.findViewById(R.id.textView6)).getText().toString());
        Map<String, Object> sent = app.server.store().feedback.get(0);
        assertEquals("42", Store.str(sent, "order_id"));
        assertEquals("Average", Store.str(sent, "rating"));
        assertEquals("Quick delivery", Store.str(sent, "comments"));
    }
}
