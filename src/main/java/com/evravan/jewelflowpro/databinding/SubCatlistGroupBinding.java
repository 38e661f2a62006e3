/*
 * Binds the sub_catlist_group layout, a CardView root with an indicator image, a title text and an
 * item-count text, to typed fields. inflate builds the tree and passes it to bind, which requires
 * all three ids and builds the binding only when each is found. If one is missing it throws,
 * naming the first one absent.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class SubCatlistGroupBinding implements ViewBinding {
    /**
     * Declared as CardView so getRoot returns the card without a cast by the caller.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView indicator;

    @NonNull
    public final TextView listTitle;

    @NonNull
    public final TextView tvItemCount;

    private SubCatlistGroupBinding(@NonNull CardView rootView, @NonNull ImageView indicator,
            @NonNull TextView listTitle, @NonNull TextView tvItemCount) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.listTitle = listTitle;
        this.tvItemCount = tvItemCount;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SubCatlistGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the card's layout_ attributes are not applied until the caller adds it
        // to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SubCatlistGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the card root, not the parent, is what bind receives.
        View root = inflater.inflate(R.layout.sub_catlist_group, parent, false);
        if (attachToParent) {
            // parent must be non-null here whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SubCatlistGroupBinding bind(@NonNull View rootView) {
        // The first missing child view breaks out to the error below.
        int id;
        missingId: {
            // Ids are searched in this order; if indicator and tvItemCount were both absent, only
            // indicator is reported because the block stops at the first null.
            id = R.id.indicator;
            ImageView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.listTitle;
            TextView listTitle = ViewBindings.findChildViewById(rootView, id);
            if (listTitle == null) {
                break missingId;
            }

            id = R.id.tvItemCount;
            TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
            if (tvItemCount == null) {
                break missingId;
            }

            // The cast requires the layout root to be a CardView, or ClassCastException is thrown.
            return new SubCatlistGroupBinding((CardView) rootView, indicator, listTitle, tvItemCount);
        }
        // Converts the id left by the failed step into its resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
