/*
 * Binds the call_dialog layout, a LinearLayout holding two TextViews and two Buttons, to typed
 * fields. inflate creates the view and passes it to bind. bind finds the four children by id in
 * order, casts the root, and throws a NullPointerException naming the first id it cannot find.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class CallDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView alertMsg;

    @NonNull
    public final TextView alertTitle;

    @NonNull
    public final Button btnDialogCancel;

    @NonNull
    public final Button btnDialogContinue;

    private CallDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView alertMsg,
            @NonNull TextView alertTitle, @NonNull Button btnDialogCancel,
            @NonNull Button btnDialogContinue) {
        this.rootView = rootView;
        this.alertMsg = alertMsg;
        this.alertTitle = alertTitle;
        this.btnDialogCancel = btnDialogCancel;
        this.btnDialogContinue = btnDialogContinue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed to the inflater; attaching happens only through addView below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.call_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallDialogBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id to report.
        int id;
        missingId: {
            // alertMsg is checked before alertTitle, so when both are missing only alertMsg is
            // named.
            id = R.id.alertMsg;
            TextView alertMsg = ViewBindings.findChildViewById(rootView, id);
            if (alertMsg == null) {
                break missingId;
            }

            id = R.id.alertTitle;
            TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
            if (alertTitle == null) {
                break missingId;
            }

            id = R.id.btnDialogCancel;
            // Both buttons must be Button instances or subclasses; a different view type under
            // either id throws ClassCastException rather than the missing-view exception.
            Button btnDialogCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogCancel == null) {
                break missingId;
            }

            id = R.id.btnDialogContinue;
            Button btnDialogContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnDialogContinue == null) {
                break missingId;
            }

            return new CallDialogBinding((LinearLayout) rootView, alertMsg, alertTitle,
                    btnDialogCancel, btnDialogContinue);
        }
        // Only the first missing id is ever reported; e.g. if only btnDialogContinue is absent,
        // the three earlier lookups succeed and the message names btnDialogContinue.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
