/*
 * Turns a text view into a spinner that opens a SearchableListDialog when tapped and shows the
 * chosen item's value as its text. InitSpinnerDialog must run first: it creates the dialog and
 * registers this view as the dialog's callback, and each pass-through setter forwards to that
 * dialog. A tapped row comes back through onSearchableItemClicked, which stores the id and value
 * and notifies the ItemSelectedListener. If InitSpinnerDialog makes a preselection before any
 * listener exists, the choice is remembered and delivered once when setOnItemSelectedListener is
 * called.
 */
package com.evravan.jewelflowpro.widget.searchableSpinner;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.evravan.jewelflowpro.R;

import java.util.ArrayList;

public class SearchableSpinner extends AppCompatTextView implements View.OnClickListener, SearchableListDialog.SearchableItem {
    private SearchableListDialog searchableListDialog;
    private Context context;
    private String strHintText;
    private ItemSelectedListener listener;
    /**
     * Returned by getSelectedIndex; stays "0" until an item is chosen or preselected.
     */
    private String selectedId = "0";
    private String selectedItem = "";
    /**
     * Set when InitSpinnerDialog finds the initial id, and cleared once that choice is reported to
     * a listener.
     */
    private boolean haveSelectedData = false;

    public SearchableSpinner(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public SearchableSpinner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attributeSet, R.styleable.SearchableSpinner);
        final int N = a.getIndexCount();
        for (int i = 0; i < N; ++i) {
            int attr = a.getIndex(i);
            // Index 0 of the SearchableSpinner styleable is read as the hint; other indexes are
            // ignored.
            switch (attr) {
                // hint text attribute
                case 0:
                    strHintText = a.getString(attr);
                    break;
            }
        }
        // Returns the TypedArray to the system pool; it must not be read after this.
        a.recycle();
        init();
    }

    private void init() {
        setOnClickListener(this);
        // In the constructors without attributes strHintText is null, which leaves the text empty.
        setText(strHintText);
    }

    @Override
    public void onClick(View view) {
        // Taps before InitSpinnerDialog do nothing. A tap while the dialog is already added is
        // ignored, since showing the same fragment twice would fail.
        if (searchableListDialog != null) {
            if (searchableListDialog.isAdded()) {
                return;
            } else {
                // Walks up the context wrappers to find the AppCompatActivity whose fragment
                // manager can show the dialog.
                searchableListDialog.show(scanForActivity(this.context).getSupportFragmentManager(), "TAG");
            }
        }
    }

    @Override
    public void onSearchableItemClicked(String id, String text) {
        setText(text);
        this.selectedItem = text;
        this.selectedId = id;
        if (listener != null) {
            listener.OnItemSelected(id, text);
        }
    }

    public void InitSpinnerDialog(ArrayList<SearchableSpinnerItem> items, String mode) {
        searchableListDialog = SearchableListDialog.newInstance(items, mode, true);
        searchableListDialog.setOnSearchableItemClickListener(SearchableSpinner.this);
    }

    public void InitSpinnerDialog(ArrayList<SearchableSpinnerItem> items, String mode, String initialId) {
        searchableListDialog = SearchableListDialog.newInstance(items, mode, true);
        searchableListDialog.setOnSearchableItemClickListener(SearchableSpinner.this);
        // "-1" means no preselection. Otherwise the last item whose id equals initialId wins: with
        // initialId "2" and items ("1","Gold") and ("2","Silver"), the text becomes "Silver" and
        // selectedId becomes "2".
        if (!initialId.equals("-1")) {
            if (items != null && items.size() > 0) {
                for (SearchableSpinnerItem item : items) {
                    if (item.getId().equals(initialId)) {
                        setText(item.getValue());
                        this.selectedItem = item.getValue();
                        this.selectedId = item.getId();
                        haveSelectedData = true;
                    }
                }
            }
        }
    }

    /**
     * These setters forward to the dialog created by InitSpinnerDialog. They must be called after
     * it and before the first tap, because the dialog reads their values when it is built.
     */
    public void setTitle(String strTitle) {
        searchableListDialog.setTitle(strTitle);
    }

    public void hideSearch(boolean hide) {
        searchableListDialog.hideSearch(hide);
    }

    public void setPositiveButton(String strPositiveButtonText) {
        searchableListDialog.setPositiveButton(strPositiveButtonText);
    }

    public void setPositiveButton(String strPositiveButtonText, DialogInterface.OnClickListener onClickListener) {
        searchableListDialog.setPositiveButton(strPositiveButtonText, onClickListener);
    }

    public void setKeyboardStateVisible(boolean isKeyboardStateVisible) {
        searchableListDialog.setKeyboardStateVisible(isKeyboardStateVisible);
    }

    public void setOnItemSelectedListener(ItemSelectedListener listener) {
        this.listener = listener;
        // A null listener leaves the flag set, so a later non-null listener still receives the
        // preselection. Clearing the flag before the call makes the replay happen only once.
        if (haveSelectedData) {
            if (listener != null) {
                haveSelectedData = false;
                listener.OnItemSelected(selectedId, selectedItem);
            }
        }
    }

    public String getSelectedIndex() {
        return selectedId;
    }

    public String getSelectedItem() {
        return selectedItem;
    }

    /**
     * Returns null when no context in the wrapper chain is an AppCompatActivity.
     */
    private @Nullable
    AppCompatActivity scanForActivity(Context context) {
        if (context == null)
            return null;
        else if (context instanceof AppCompatActivity)
            return (AppCompatActivity) context;
        else if (context instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        return null;
    }
}
