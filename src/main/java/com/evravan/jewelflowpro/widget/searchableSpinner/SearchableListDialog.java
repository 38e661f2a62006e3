/*
 * Shows a list of items in an alert dialog with a search box above it, and reports the tapped item
 * through SearchableItem. newInstance stores the items, mode and cancel flag in the fragment
 * arguments. The setters only store title, button, search and keyboard choices in fields, which
 * onCreateDialog and setData read when the dialog is built, so they must be called before it is
 * shown. setData builds a DialogListAdapter, and each keystroke runs onTextChanged, which
 * refilters that adapter and switches between the list and a message view. In "search_only" mode
 * the list stays hidden until at least two characters are typed; in other modes every item shows
 * and narrows as the user types.
 */
package com.evravan.jewelflowpro.widget.searchableSpinner;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.widget.materialedittext.MaterialEditText;

import java.util.ArrayList;

public class SearchableListDialog extends DialogFragment implements TextWatcher {
    /**
     * Filter text used in "search_only" mode when the query is empty. The adapter then keeps only
     * items whose value contains it, and the list view is hidden in that state anyway.
     */
    private static final String FALSESearch = "@#$%^";
    private static final String ITEMS = "items";
    private static final String MODE = "mode";
    private static final String cancelable_key = "cancelable";
    private RecyclerView rvItemList;
    private MaterialEditText searchView;
    private TextView tv_msg;
    private DialogListAdapter DialogListAdapter;
    /**
     * Overwritten from the arguments in setData and compared case-insensitively with
     * "search_only".
     */
    private String mode = "default_list";
    private SearchableItem searchableItem;
    private DialogInterface.OnClickListener onClickListener;
    private String strPositiveButtonText;
    private String strTitle;
    private boolean cancelable = true;
    /**
     * Passed to the adapter constructors; nothing in this class changes it.
     */
    private String selectedId = "-1";
    private boolean hideSearch = false;
    /**
     * Stays 0 unless setKeyboardStateVisible is called, which on Android means an unspecified
     * keyboard state and adjust behaviour.
     */
    private int softInputMode;

    public SearchableListDialog() {
    }

    /**
     * Puts the items into the fragment arguments rather than fields, so the framework keeps them
     * with the fragment; setData reads them back under the same ITEMS key.
     */
    public static SearchableListDialog newInstance(ArrayList<SearchableSpinnerItem> items, String mode, boolean cancelable) {
        SearchableListDialog multiSelectDialog = new SearchableListDialog();
        Bundle args = new Bundle();
        args.putSerializable(ITEMS, items);
        args.putString(MODE, mode);
        args.putBoolean(cancelable_key, cancelable);
        multiSelectDialog.setArguments(args);
        return multiSelectDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the host activity and the current configuration to the shared helper's
        // adjustFontScale before the dialog view is inflated.
        Common.init().adjustFontScale(getActivity(), getResources().getConfiguration());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Applies the keyboard mode again to the window of the dialog that onCreateDialog
        // returned, now that the dialog exists.
        getDialog().getWindow().setSoftInputMode(softInputMode);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.searchable_list_dialog_custom, null);
        // Runs before the cancel flag is read; it wires the search box and builds the adapter from
        // the arguments.
        setData(view);
        cancelable = getArguments().getBoolean(cancelable_key);
        setCancelable(cancelable);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view);
        // The positive button appears only on a cancelable dialog and reads "CLOSE" when no text
        // was set. With a null onClickListener, pressing it still dismisses the dialog, as
        // AlertDialog buttons do by default.
        if (cancelable) {
            String text = strPositiveButtonText == null ? "CLOSE" : strPositiveButtonText;
            builder.setPositiveButton(text, onClickListener);
        }
        TextView m_title = view.findViewById(R.id.title);
        // Defaults to "Select Item" when setTitle was not called before the dialog was built.
        String text = strTitle == null ? "Select Item" : strTitle;
        m_title.setText(text);
        AlertDialog dialog = builder.create();
        dialog.getWindow().setSoftInputMode(softInputMode);
        return dialog;
    }

    public void setTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public void hideSearch(boolean hide) {
        this.hideSearch = hide;
    }

    public void setPositiveButton(String strPositiveButtonText) {
        this.strPositiveButtonText = strPositiveButtonText;
    }

    public void setPositiveButton(String strPositiveButtonText, DialogInterface.OnClickListener onClickListener) {
        this.strPositiveButtonText = strPositiveButtonText;
        this.onClickListener = onClickListener;
    }

    public void setOnSearchableItemClickListener(SearchableItem searchableItem) {
        this.searchableItem = searchableItem;
    }

    public void setKeyboardStateVisible(boolean isKeyboardStateVisible) {
        if (isKeyboardStateVisible) {
            // Both choices pan the window rather than resize it; they differ only in whether the
            // keyboard is asked to open or stay hidden on entry.
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;

        } else {
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
        }
    }

    private void setData(View v) {
        searchView = v.findViewById(R.id.SearchView);
        // Keeps the search box from taking focus and asks the input method to hide the keyboard
        // for its window, so the dialog opens without typing started.
        searchView.clearFocus();
        searchView.addTextChangedListener(this);
        // hideSearch must be set before the dialog is built; hiding the holder does not remove the
        // text listener added above.
        if (hideSearch) {
            LinearLayout ll_hide = v.findViewById(R.id.ll_search_holder);
            ll_hide.setVisibility(View.GONE);
        }
        tv_msg = v.findViewById(R.id.tv_msg);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
        ArrayList<SearchableSpinnerItem> items = getArguments().getParcelableArrayList(ITEMS);
        mode = getArguments().getString(MODE);
        rvItemList = v.findViewById(R.id.rvItemList);
        rvItemList.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvItemList.setLayoutManager(layoutManager);
        // In "search_only" mode the adapter starts filtered by FALSESearch, and the list is hidden
        // behind the message view until the user types.
        if (mode.equalsIgnoreCase("search_only")) {
            DialogListAdapter = new DialogListAdapter(items, FALSESearch, selectedId, new OnDialogItemClickListener() {
                @Override
                public void OnDialogItemClick(String id, String value) {
                    // Forwards the row's id and value, then closes the dialog. searchableItem must
                    // have been set before any row is tapped.
                    searchableItem.onSearchableItemClicked(id, value);
                    getDialog().dismiss();
                }
            });
            tv_msg.setVisibility(View.VISIBLE);
            rvItemList.setVisibility(View.GONE);
        } else {
            // Other modes use the constructor that applies no starting filter, so every item is
            // listed from the beginning.
            DialogListAdapter = new DialogListAdapter(items, selectedId, new OnDialogItemClickListener() {
                @Override
                public void OnDialogItemClick(String id, String value) {
                    searchableItem.onSearchableItemClicked(id, value);
                    getDialog().dismiss();
                }
            });
            tv_msg.setVisibility(View.GONE);
            rvItemList.setVisibility(View.VISIBLE);
        }
        rvItemList.setAdapter(DialogListAdapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the dialog whenever its host pauses, for example when the app goes to the
        // background, so it is never restored. Because the fragment is then no longer added, the
        // spinner's next tap shows it again.
        this.dismiss();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Does nothing until setData has attached the adapter.
        if (rvItemList.getAdapter() != null) {
            // An empty box restores the starting state: FALSESearch with the message view in
            // "search_only" mode, or every item with the list visible otherwise.
            if (TextUtils.isEmpty(s)) {
                if (mode.equalsIgnoreCase("search_only")) {
                    ((DialogListAdapter) rvItemList.getAdapter()).setFilter(FALSESearch);
                    tv_msg.setVisibility(View.VISIBLE);
                    rvItemList.setVisibility(View.GONE);
                } else {
                    ((DialogListAdapter) rvItemList.getAdapter()).setFilter("");
                    tv_msg.setVisibility(View.GONE);
                    rvItemList.setVisibility(View.VISIBLE);
                }
            } else {
                if (mode.equalsIgnoreCase("search_only")) {
                    // A single character changes nothing, so the list keeps whatever it last
                    // showed. Typing "go" lists the matches for "go", and deleting back to "g"
                    // leaves those matches in place.
                    if (s.length() > 1) {
                        ((DialogListAdapter) rvItemList.getAdapter()).setFilter(s.toString());
                        if (mode.equalsIgnoreCase("search_only")) {
                            tv_msg.setVisibility(View.GONE);
                            rvItemList.setVisibility(View.VISIBLE);
                        } else {
                            tv_msg.setVisibility(View.GONE);
                            rvItemList.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    ((DialogListAdapter) rvItemList.getAdapter()).setFilter(s.toString());
                    if (mode.equalsIgnoreCase("search_only")) {
                        tv_msg.setVisibility(View.GONE);
                        rvItemList.setVisibility(View.VISIBLE);
                    } else {
                        tv_msg.setVisibility(View.GONE);
                        rvItemList.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Receives the tapped item's id as the first argument and its value as the second.
     */
    public interface SearchableItem {
        void onSearchableItemClicked(String mode, String value);
    }
}
