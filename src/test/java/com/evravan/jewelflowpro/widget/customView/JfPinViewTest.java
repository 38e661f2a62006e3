/*
 * Builds a four-box JfPinView from a maxLength attribute and records each onDataEntered call as
 * the value plus whether it came from the user or from code. The tests type into the boxes and
 * send a delete key to check how focus moves forward and back, and what the listener sees at each
 * step.
 */
package com.evravan.jewelflowpro.widget.customView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JfPinViewTest {
    private JfPinView pinView;
    private final List<String> reported = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // maxLength 4 gives four EditText children, one per digit.
        pinView = new JfPinView(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.maxLength, "4").build());
        activity.setContentView(pinView);
        pinView.setJfPinViewEventListener(new JfPinView.JfPinViewEventListener() {
            @Override
            public void onDataEntered(JfPinView view, boolean fromUser) {
                reported.add(view.getValue() + (fromUser ? "/user" : "/code"));
            }
        });
    }

    private EditText box(int index) {
        return (EditText) pinView.getChildAt(index);
    }

    /** Each digit lands in its box and moves on; the listener sees every step, and clearValue reports once, not as the user. */
    @Test
    public void digitsAreEnteredBoxByBoxAndClearedByCode() {
        assertEquals(4, pinView.getChildCount());
        // Focus moves on by itself: after each digit, the next box is the focused one.
        box(0).requestFocus();
        for (int i = 0; i < 4; i++) {
            EditText focused = (EditText) pinView.findFocus();
            assertEquals(box(i), focused);
            focused.setText(String.valueOf(i + 1));
        }
        assertEquals("1234", pinView.getValue());
        // Each digit reports the whole value so far, marked as user input.
        assertEquals("[1/user, 12/user, 123/user, 1234/user]", reported.toString());

        reported.clear();
        pinView.clearValue();
        assertEquals("", pinView.getValue());
        // clearValue reports once, marked as code, and puts focus back on the first box.
        assertEquals("[/code]", reported.toString());
        assertTrue(box(0).hasFocus());
    }

    /** Delete in an empty box clears the box before it and goes back there. */
    @Test
    public void deleteInAnEmptyBoxGoesBack() {
        box(0).setText("7");
        box(1).setText("8");
        // Two digits have moved focus to the third box.
        assertTrue(box(2).hasFocus());
        // Delete in the empty third box clears the 8 in the second box and moves focus there.
        box(2).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("7", pinView.getValue());
        assertTrue(box(1).hasFocus());
    }
}
