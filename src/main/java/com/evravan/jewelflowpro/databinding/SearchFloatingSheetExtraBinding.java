/*
 * Inflates or wraps the search_floating_sheet_extra layout and gives typed access to its search
 * fields, weight-range inputs, list, header and action buttons. Both inflate overloads hand the
 * new root to bind, which finds each of nineteen child views by id in a fixed order. bind stops at
 * the first view that is absent and throws; otherwise it passes every reference to the private
 * constructor. The resulting object never changes, and the root itself is reachable only through
 * getRoot.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.JfHeader;

/**
 * A view binding for an XML layout. You can easily reference views in your layouts without having
 * to use {@code findViewById}.
 *
 * <p>To use this generated class, get an instance from the static {@code inflate} methods:
 *
 * <pre>
 * LayoutInflater inflater = ...
 * SearchFloatingSheetExtraBinding binding = SearchFloatingSheetExtraBinding.inflate(inflater);
 * </pre>
 *
 * <p>or for a view that has been inflated as part of another view binding class, use:
 *
 * <pre>
 * SearchFloatingSheetExtraBinding binding = SearchFloatingSheetExtraBinding.bind(anyView);
 * </pre>
 */
public final class SearchFloatingSheetExtraBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; none of the public fields refers to the root, because bind
     * finds all of them below it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton btClose;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etCodeSearch2;

    @NonNull
    public final EditText etFromGwt;

    @NonNull
    public final EditText etFromNwt;

    @NonNull
    public final EditText etToGwt;

    @NonNull
    public final EditText etToNet;

    @NonNull
    public final EditText etsearch;

    /**
     * Filled by the same generic lookup as the platform widgets, so a view of another class under
     * jfh_search fails with ClassCastException at the assignment in bind.
     */
    @NonNull
    public final JfHeader jfhSearch;

    @NonNull
    public final LinearLayout llActionBlock;

    @NonNull
    public final LinearLayout llCode;

    @NonNull
    public final LinearLayout llCode2;

    @NonNull
    public final LinearLayout llGrossWt;

    @NonNull
    public final LinearLayout llListBlock;

    @NonNull
    public final LinearLayout llNetWt;

    @NonNull
    public final RelativeLayout rlTitle;

    /**
     * Only the reference is bound; nothing in this class sets an adapter, so filling the list is
     * left to the caller.
     */
    @NonNull
    public final RecyclerView rvSearchByList;

    @NonNull
    public final TextView searchlabel;

    @NonNull
    public final TextView tvClear;

    /**
     * Private so that instances are built only by bind once every view has been found; it copies
     * the references and does nothing else.
     */
    private SearchFloatingSheetExtraBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton btClose, @NonNull Button btnSubmit,
            @NonNull EditText etCodeSearch2, @NonNull EditText etFromGwt,
            @NonNull EditText etFromNwt, @NonNull EditText etToGwt, @NonNull EditText etToNet,
            @NonNull EditText etsearch, @NonNull JfHeader jfhSearch,
            @NonNull LinearLayout llActionBlock, @NonNull LinearLayout llCode,
            @NonNull LinearLayout llCode2, @NonNull LinearLayout llGrossWt,
            @NonNull LinearLayout llListBlock, @NonNull LinearLayout llNetWt,
            @NonNull RelativeLayout rlTitle, @NonNull RecyclerView rvSearchByList,
            @NonNull TextView searchlabel, @NonNull TextView tvClear) {
        this.rootView = rootView;
        this.btClose = btClose;
        this.btnSubmit = btnSubmit;
        this.etCodeSearch2 = etCodeSearch2;
        this.etFromGwt = etFromGwt;
        this.etFromNwt = etFromNwt;
        this.etToGwt = etToGwt;
        this.etToNet = etToNet;
        this.etsearch = etsearch;
        this.jfhSearch = jfhSearch;
        this.llActionBlock = llActionBlock;
        this.llCode = llCode;
        this.llCode2 = llCode2;
        this.llGrossWt = llGrossWt;
        this.llListBlock = llListBlock;
        this.llNetWt = llNetWt;
        this.rlTitle = rlTitle;
        this.rvSearchByList = rvSearchByList;
        this.searchlabel = searchlabel;
        this.tvClear = tvClear;
    }

    /**
     * Typed as LinearLayout, which matches the cast bind applies to the root before calling the
     * constructor.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false), giving a detached root without layout parameters
     * from any container.
     */
    @NonNull
    public static SearchFloatingSheetExtraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchFloatingSheetExtraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to build the root's layout parameters; attaching stays false
        // here so the inflater returns the sheet root, not the parent, for bind to search.
        View root = inflater.inflate(R.layout.search_floating_sheet_extra, parent, false);
        // With attachToParent true, a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchFloatingSheetExtraBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup in progress, so when the block is left early it
        // identifies the missing view for the message.
        int id;
        // Lookups run in declaration order from bt_close to tv_clear; the first null breaks out,
        // so only that one id is named even when several views are missing.
        missingId: {
            id = R.id.bt_close;
            // findChildViewById searches beneath rootView and skips rootView itself, so the root
            // cannot satisfy any of these ids.
            ImageButton btClose = ViewBindings.findChildViewById(rootView, id);
            if (btClose == null) {
                break missingId;
            }

            // The ids mix spellings such as btnSubmit and et_from_gwt; each lookup must match the
            // layout's id exactly, so renaming an id in the layout means changing it here as well.
            id = R.id.btnSubmit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.etCodeSearch2;
            EditText etCodeSearch2 = ViewBindings.findChildViewById(rootView, id);
            if (etCodeSearch2 == null) {
                break missingId;
            }

            id = R.id.et_from_gwt;
            EditText etFromGwt = ViewBindings.findChildViewById(rootView, id);
            if (etFromGwt == null) {
                break missingId;
            }

            id = R.id.et_from_nwt;
            EditText etFromNwt = ViewBindings.findChildViewById(rootView, id);
            if (etFromNwt == null) {
                break missingId;
            }

            id = R.id.et_to_gwt;
            EditText etToGwt = ViewBindings.findChildViewById(rootView, id);
            if (etToGwt == null) {
                break missingId;
            }

            id = R.id.et_to_net;
            EditText etToNet = ViewBindings.findChildViewById(rootView, id);
            if (etToNet == null) {
                break missingId;
            }

            id = R.id.etsearch;
            EditText etsearch = ViewBindings.findChildViewById(rootView, id);
            if (etsearch == null) {
                break missingId;
            }

            id = R.id.jfh_search;
            // The returned type is inferred from the variable, so a view of the wrong class under
            // jfh_search surfaces here as ClassCastException, not as a missing-view error.
            JfHeader jfhSearch = ViewBindings.findChildViewById(rootView, id);
            if (jfhSearch == null) {
                break missingId;
            }

            id = R.id.ll_action_block;
            LinearLayout llActionBlock = ViewBindings.findChildViewById(rootView, id);
            if (llActionBlock == null) {
                break missingId;
            }

            id = R.id.ll_code;
            LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
            if (llCode == null) {
                break missingId;
            }

            id = R.id.ll_code2;
            LinearLayout llCode2 = ViewBindings.findChildViewById(rootView, id);
            if (llCode2 == null) {
                break missingId;
            }

            id = R.id.ll_grossWt;
            LinearLayout llGrossWt = ViewBindings.findChildViewById(rootView, id);
            if (llGrossWt == null) {
                break missingId;
            }

            id = R.id.ll_list_block;
            LinearLayout llListBlock = ViewBindings.findChildViewById(rootView, id);
            if (llListBlock == null) {
                break missingId;
            }

            id = R.id.ll_netWt;
            LinearLayout llNetWt = ViewBindings.findChildViewById(rootView, id);
            if (llNetWt == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rv_searchBy_list;
            RecyclerView rvSearchByList = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchByList == null) {
                break missingId;
            }

            id = R.id.searchlabel;
            TextView searchlabel = ViewBindings.findChildViewById(rootView, id);
            if (searchlabel == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            TextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups succeed; the cast to LinearLayout comes
            // last, so a root of another type throws ClassCastException only after every child has
            // been found.
            return new SearchFloatingSheetExtraBinding((LinearLayout) rootView, btClose, btnSubmit,
                    etCodeSearch2, etFromGwt, etFromNwt, etToGwt, etToNet, etsearch, jfhSearch,
                    llActionBlock, llCode, llCode2, llGrossWt, llListBlock, llNetWt, rlTitle,
                    rvSearchByList, searchlabel, tvClear);
        }
        // Converts the stored id to its full resource name, for example package:id/tv_clear when
        // tv_clear is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view ends binding with a NullPointerException carrying that name,
        // instead of returning a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
