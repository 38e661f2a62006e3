/*
 * Binds the branding_custom_viewpager_item layout, a RelativeLayout holding an ImageView and a
 * CustomVideoView, to typed fields. inflate builds the view and hands it to bind, which finds the
 * two children in order and throws a NullPointerException naming the first one that is missing.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.CustomVideoView;

public final class BrandingCustomViewpagerItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView bannerImg;

    @NonNull
    public final CustomVideoView bannerVideo;

    private BrandingCustomViewpagerItemBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView bannerImg, @NonNull CustomVideoView bannerVideo) {
        this.rootView = rootView;
        this.bannerImg = bannerImg;
        this.bannerVideo = bannerVideo;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrandingCustomViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the item is not attached and its root layout attributes are not
        // applied as layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrandingCustomViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached; with attachToParent true it is added by addView, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.branding_custom_viewpager_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrandingCustomViewpagerItemBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id to report.
        int id;
        missingId: {
            // banner_img is checked first, so if both children are missing the message names
            // banner_img.
            id = R.id.banner_img;
            ImageView bannerImg = ViewBindings.findChildViewById(rootView, id);
            if (bannerImg == null) {
                break missingId;
            }

            id = R.id.banner_video;
            // The id must resolve to a CustomVideoView or a subclass; any other view type throws
            // ClassCastException at this assignment.
            CustomVideoView bannerVideo = ViewBindings.findChildViewById(rootView, id);
            if (bannerVideo == null) {
                break missingId;
            }

            return new BrandingCustomViewpagerItemBinding((RelativeLayout) rootView, bannerImg,
                    bannerVideo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
