/*
 * Binds the branding_view_layout layout, rooted at a LinearLayout, to typed fields. inflate
 * creates the view and passes it to bind. bind finds five children by id, uses the root itself as
 * mainContent, and throws naming the first id it cannot resolve.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class BrandingViewLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView brandingImage;

    @NonNull
    public final TextView brandingName;

    @NonNull
    public final LinearLayout llBottomBar;

    @NonNull
    public final CardView mainCard;

    @NonNull
    public final LinearLayout mainContent;

    @NonNull
    public final Button viewAllBtn;

    private BrandingViewLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView brandingImage, @NonNull TextView brandingName,
            @NonNull LinearLayout llBottomBar, @NonNull CardView mainCard,
            @NonNull LinearLayout mainContent, @NonNull Button viewAllBtn) {
        this.rootView = rootView;
        this.brandingImage = brandingImage;
        this.brandingName = brandingName;
        this.llBottomBar = llBottomBar;
        this.mainCard = mainCard;
        this.mainContent = mainContent;
        this.viewAllBtn = viewAllBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrandingViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrandingViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by the addView below, not by the inflater, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.branding_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrandingViewLayoutBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id to report.
        int id;
        missingId: {
            // Lookups run in this order: branding_image, branding_name, llBottomBar, main_card,
            // and then viewAll_btn after the root cast.
            id = R.id.branding_image;
            ImageView brandingImage = ViewBindings.findChildViewById(rootView, id);
            if (brandingImage == null) {
                break missingId;
            }

            id = R.id.branding_name;
            TextView brandingName = ViewBindings.findChildViewById(rootView, id);
            if (brandingName == null) {
                break missingId;
            }

            id = R.id.llBottomBar;
            LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (llBottomBar == null) {
                break missingId;
            }

            id = R.id.main_card;
            CardView mainCard = ViewBindings.findChildViewById(rootView, id);
            if (mainCard == null) {
                break missingId;
            }

            // mainContent has no id lookup; it is the root cast to LinearLayout, so a different
            // root type throws ClassCastException before viewAll_btn is checked.
            LinearLayout mainContent = (LinearLayout) rootView;

            id = R.id.viewAll_btn;
            Button viewAllBtn = ViewBindings.findChildViewById(rootView, id);
            if (viewAllBtn == null) {
                break missingId;
            }

            return new BrandingViewLayoutBinding((LinearLayout) rootView, brandingImage, brandingName,
                    llBottomBar, mainCard, mainContent, viewAllBtn);
        }
        // id still holds the last id assigned before the break; e.g. a missing main_card puts the
        // resource name of R.id.main_card, of the form package:id/main_card, in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
