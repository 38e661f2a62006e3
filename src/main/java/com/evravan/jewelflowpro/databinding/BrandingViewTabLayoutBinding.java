/*
 * Binds the branding_view_tab_layout layout, whose root is a HorizontalScrollView, to three typed
 * child views. inflate creates the view and passes it to bind, which finds each child by id in
 * turn and throws for the first one that is absent.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;

public final class BrandingViewTabLayoutBinding implements ViewBinding {
    @NonNull
    private final HorizontalScrollView rootView;

    @NonNull
    public final ImageView brandingImage;

    @NonNull
    public final LinearLayout llFeaturedShortList;

    /**
     * Unlike the root, this is a child found by id, so it is a different view from getRoot().
     */
    @NonNull
    public final LinearLayout mainContent;

    private BrandingViewTabLayoutBinding(@NonNull HorizontalScrollView rootView,
            @NonNull ImageView brandingImage, @NonNull LinearLayout llFeaturedShortList,
            @NonNull LinearLayout mainContent) {
        this.rootView = rootView;
        this.brandingImage = brandingImage;
        this.llFeaturedShortList = llFeaturedShortList;
        this.mainContent = mainContent;
    }

    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static BrandingViewTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrandingViewTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attached by the inflater; addView below does it only when asked, and parent must
        // then not be null.
        View root = inflater.inflate(R.layout.branding_view_tab_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrandingViewTabLayoutBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id to report.
        int id;
        missingId: {
            id = R.id.branding_image;
            ImageView brandingImage = ViewBindings.findChildViewById(rootView, id);
            if (brandingImage == null) {
                break missingId;
            }

            id = R.id.llFeaturedShortList;
            LinearLayout llFeaturedShortList = ViewBindings.findChildViewById(rootView, id);
            if (llFeaturedShortList == null) {
                break missingId;
            }

            id = R.id.main_content;
            // main_content is checked last, so its absence is reported only when branding_image
            // and llFeaturedShortList were both found.
            LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            // The root is cast only after all three ids resolve; a root that is not a
            // HorizontalScrollView throws ClassCastException here.
            return new BrandingViewTabLayoutBinding((HorizontalScrollView) rootView, brandingImage,
                    llFeaturedShortList, mainContent);
        }
        // getResourceName turns the stored int id into a readable name, such as
        // package:id/llFeaturedShortList, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
