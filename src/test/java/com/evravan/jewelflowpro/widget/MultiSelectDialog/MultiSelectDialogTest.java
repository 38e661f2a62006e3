/*
 * Shows MultiSelectDialog in a Robolectric activity with three items, Earrings preselected, and
 * drives it through its views: the search box filters the list, rows toggle on click, and done or
 * cancel report through the submit listener. Each callback is stored as one string in results, so
 * a single comparison checks the whole outcome, including its order.
 */
package com.evravan.jewelflowpro.widget.MultiSelectDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MultiSelectDialogTest {
    private final ArrayList<String> results = new ArrayList<>();
    private MultiSelectDialog dialog;
    private View root;

    @Before
    public void setUp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ArrayList<MultiSelectModel> items = new ArrayList<>(Arrays.asList(
                new MultiSelectModel(1, "Rings"), new MultiSelectModel(2, "Chains"), new MultiSelectModel(3, "Earrings")));
        // Id 3 is preselected, so Earrings starts checked without a click.
        dialog = new MultiSelectDialog().title("Select product subcategory")
                .preSelectIDsList(new ArrayList<>(Arrays.asList(3)))
                .multiSelectList(items)
                .onSubmit(new MultiSelectDialog.SubmitCallbackListener() {
                    @Override
                    public void onSelected(ArrayList<Integer> selectedIds, ArrayList<String> selectedNames, String dataString) {
                        // Stored as "ids names dataString", for example "[1] [Rings] Rings".
                        results.add(selectedIds + " " + selectedNames + " " + dataString);
                    }

                    @Override
                    public void onCancel() {
                        results.add("cancel");
                    }

                    @Override
                    public void onClose() {
                        results.add("close");
                    }
                });
        dialog.show(activity.getSupportFragmentManager(), "multiSelectDialog");
        // show commits the fragment asynchronously; idling the main looper runs that commit so
        // getView returns the dialog's layout.
        ShadowLooper.idleMainLooper();
        root = dialog.getView();
    }

    /**
     * RecyclerView creates row views only during layout, so the list is measured and laid out at a
     * fixed 400 by 800 on every call, which makes its rows match the current filter.
     */
    private RecyclerView list() {
        RecyclerView list = root.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 800);
        return list;
    }

    /**
     * Looks only at rows currently shown, so a row hidden by the search cannot be clicked, and a
     * row that is not found fails the test.
     */
    private void clickRow(String name) {
        RecyclerView list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.dialog_item_name)).getText().toString().equals(name)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError(name + " not shown");
    }

    /** Done reports the checked rows in list order (preselected ones included), also those hidden by the search. */
    @Test
    public void doneReportsTheCheckedIdsAndNames() {
        clickRow("Rings");
        ((SearchView) root.findViewById(R.id.search_view)).setQuery("chain", false);
        // "chain" leaves only Chains.
        assertEquals(1, list().getChildCount());
        clickRow("Chains");
        root.findViewById(R.id.done).performClick();
        // Rings and Chains were clicked and Earrings was preselected; all three come back in list
        // order, as ids 1, 2, 3, even though Rings and Earrings were filtered out at submit, and
        // dataString joins the names with ", ".
        assertEquals("[[1, 2, 3] [Rings, Chains, Earrings] Rings, Chains, Earrings]", results.toString());
    }

    /** A search with no match shows the empty text; select all checks only the rows shown; a second click unchecks a row. */
    @Test
    public void selectAllActsOnTheShownRows() {
        SearchView search = root.findViewById(R.id.search_view);
        search.setQuery("zzz", false);
        // Nothing matches "zzz", so the empty text shows.
        assertEquals(View.VISIBLE, root.findViewById(R.id.list_empty1).getVisibility());
        search.setQuery("ring", false);
        // "ring" shows Rings and Earrings, so select all checks those two and leaves the hidden
        // Chains unchecked.
        root.findViewById(R.id.select_all_checkbox).performClick();
        search.setQuery("", false);
        // Clearing the search shows every row again; a second click on the already checked
        // Earrings unchecks it.
        clickRow("Earrings");
        // With a row unchecked, the select-all box turns off again.
        assertFalse(((android.widget.CheckBox) root.findViewById(R.id.select_all_checkbox)).isChecked());
        root.findViewById(R.id.done).performClick();
        // Only Rings is left checked.
        assertEquals("[[1] [Rings] Rings]", results.toString());
    }

    /** The negative button reports onCancel and closes the dialog. */
    @Test
    public void cancelIsReportedAndClosesTheDialog() {
        root.findViewById(R.id.cancel).performClick();
        // Idling lets the dismissal finish so the fragment is removed.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
        // Only onCancel is reported; onClose is not called on this path.
        assertEquals("[cancel]", results.toString());
    }
}
