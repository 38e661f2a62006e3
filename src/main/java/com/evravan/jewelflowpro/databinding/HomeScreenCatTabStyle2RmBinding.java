/*
 * Binds the home_screen_cat_tab_style2_rm layout, a CardView tile with a background image, an
 * ExoPlayer PlayerView and child-category image, title, count and description. The inflate
 * overloads always finish in bind. bind resolves each view by id in a fixed order and exposes the
 * root both as cardback and through getRoot. Any absent view stops the binding with an exception
 * naming the first missing id.
 */
package com.evravan.jewelflowpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.evravan.jewelflowpro.R;

public final class HomeScreenCatTabStyle2RmBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final CardView cardback;

    @NonNull
    public final PlayerView catVideo;

    @NonNull
    public final LinearLayout continer;

    @NonNull
    public final ImageView ivChildCat;

    @NonNull
    public final LinearLayout llMasterSubCat;

    @NonNull
    public final TextView tvCatDesc;

    @NonNull
    public final TextView tvChildCatCount;

    @NonNull
    public final TextView tvChildCatTitle;

    private HomeScreenCatTabStyle2RmBinding(@NonNull CardView rootView,
                                            @NonNull ImageView backgroundImage, @NonNull CardView cardback,
                                            @NonNull PlayerView catVideo, @NonNull LinearLayout continer,
                                            @NonNull ImageView ivChildCat, @NonNull LinearLayout llMasterSubCat,
                                            @NonNull TextView tvCatDesc, @NonNull TextView tvChildCatCount,
                                            @NonNull TextView tvChildCatTitle) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.cardback = cardback;
        this.catVideo = catVideo;
        this.continer = continer;
        this.ivChildCat = ivChildCat;
        this.llMasterSubCat = llMasterSubCat;
        this.tvCatDesc = tvCatDesc;
        this.tvChildCatCount = tvChildCatCount;
        this.tvChildCatTitle = tvChildCatTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeScreenCatTabStyle2RmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeScreenCatTabStyle2RmBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. Attaching is done by addView
        // and fails with a NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.home_screen_cat_tab_style2_rm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeScreenCatTabStyle2RmBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each search, so breaking out leaves it holding the failing view's
        // id. For example, if continer is missing, the error names continer and the later lookups
        // are skipped.
        missingId: {
            id = R.id.background_image;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            // cardback is the root itself, so it is taken by cast rather than looked up. The cast
            // runs after background_image was found and before any other lookup.
            CardView cardback = (CardView) rootView;

            id = R.id.cat_video;
            // The view under cat_video must be an ExoPlayer PlayerView. A plain View with this id
            // passes the null check but throws ClassCastException on this assignment.
            PlayerView catVideo = ViewBindings.findChildViewById(rootView, id);
            if (catVideo == null) {
                break missingId;
            }

            id = R.id.continer;
            LinearLayout continer = ViewBindings.findChildViewById(rootView, id);
            if (continer == null) {
                break missingId;
            }

            id = R.id.ivChildCat;
            ImageView ivChildCat = ViewBindings.findChildViewById(rootView, id);
            if (ivChildCat == null) {
                break missingId;
            }

            id = R.id.llMasterSubCat;
            LinearLayout llMasterSubCat = ViewBindings.findChildViewById(rootView, id);
            if (llMasterSubCat == null) {
                break missingId;
            }

            id = R.id.tvCatDesc;
            TextView tvCatDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCatDesc == null) {
                break missingId;
            }

            id = R.id.tvChildCatCount;
            TextView tvChildCatCount = ViewBindings.findChildViewById(rootView, id);
            if (tvChildCatCount == null) {
                break missingId;
            }

            id = R.id.tvChildCatTitle;
            TextView tvChildCatTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvChildCatTitle == null) {
                break missingId;
            }

            // Every argument was checked non-null above, which keeps the @NonNull fields true for
            // every instance built.
            return new HomeScreenCatTabStyle2RmBinding((CardView) rootView, backgroundImage, cardback,
                    catVideo, continer, ivChildCat, llMasterSubCat, tvCatDesc, tvChildCatCount,
                    tvChildCatTitle);
        }
        // The exception message carries the resource name of the first view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
