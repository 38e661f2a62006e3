/*
 * Binds the gold_rate_item layout, a CardView root with four text views: description, display
 * name, rate and short code. inflate builds the tree and always ends in bind. bind resolves each
 * text view by id in a fixed order and either returns a fully populated instance or throws naming
 * the first missing view. The root is not exposed as a field of its own; only getRoot returns it.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class GoldRateItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvDisplayName;

    @NonNull
    public final TextView tvRate;

    @NonNull
    public final TextView tvShortCode;

    private GoldRateItemBinding(@NonNull CardView rootView, @NonNull TextView tvDesc,
                                @NonNull TextView tvDisplayName, @NonNull TextView tvRate,
                                @NonNull TextView tvShortCode) {
        this.rootView = rootView;
        this.tvDesc = tvDesc;
        this.tvDisplayName = tvDisplayName;
        this.tvRate = tvRate;
        this.tvShortCode = tvShortCode;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static GoldRateItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoldRateItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. Adding to it happens below and
        // only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.gold_rate_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoldRateItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // set to that view. For example, with tv_rate missing, tv_desc and tv_display_name are
        // found, the break fires, and the error names tv_rate.
        missingId: {
            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_display_name;
            TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
            if (tvDisplayName == null) {
                break missingId;
            }

            id = R.id.tv_rate;
            TextView tvRate = ViewBindings.findChildViewById(rootView, id);
            if (tvRate == null) {
                break missingId;
            }

            id = R.id.tv_short_code;
            TextView tvShortCode = ViewBindings.findChildViewById(rootView, id);
            if (tvShortCode == null) {
                break missingId;
            }

            // The CardView cast happens only after all four lookups succeed, so a root of another
            // type passes every lookup and then throws ClassCastException.
            return new GoldRateItemBinding((CardView) rootView, tvDesc, tvDisplayName, tvRate,
                    tvShortCode);
        }
        // Resolves the failing int id to its resource name so the exception message is readable.
        // The exception is a NullPointerException, not an IllegalStateException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
