/*
 * Binds the home_screen_cat_tab_style3 layout, a CardView tile with a background image, a
 * PlayerView video and child-category image, title and count. Both inflate overloads delegate to
 * bind. bind resolves the children by id in a fixed order and reuses the root as cardback. Only a
 * fully populated instance is ever returned; the first missing view raises an exception naming its
 * id.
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

public final class HomeScreenCatTabStyle3Binding implements ViewBinding {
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
    public final TextView tvChildCatCount;

    @NonNull
    public final TextView tvChildCatTitle;

    private HomeScreenCatTabStyle3Binding(@NonNull CardView rootView,
                                          @NonNull ImageView backgroundImage, @NonNull CardView cardback,
                                          @NonNull PlayerView catVideo, @NonNull LinearLayout continer,
                                          @NonNull ImageView ivChildCat, @NonNull LinearLayout llMasterSubCat,
                                          @NonNull TextView tvChildCatCount, @NonNull TextView tvChildCatTitle) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.cardback = cardback;
        this.catVideo = catVideo;
        this.continer = continer;
        this.ivChildCat = ivChildCat;
        this.llMasterSubCat = llMasterSubCat;
        this.tvChildCatCount = tvChildCatCount;
        this.tvChildCatTitle = tvChildCatTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeScreenCatTabStyle3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeScreenCatTabStyle3Binding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. Attaching happens in addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.home_screen_cat_tab_style3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeScreenCatTabStyle3Binding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and each records its id first, so when several views are
        // missing the error names the earliest one, starting with background_image.
        missingId: {
            id = R.id.background_image;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            // The root is the card, so it is cast, not searched for; a non-CardView root throws
            // ClassCastException after background_image was found.
            CardView cardback = (CardView) rootView;

            id = R.id.cat_video;
            // A view under cat_video that is not a PlayerView fails this assignment with
            // ClassCastException rather than with the missing-view error.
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

            // All children here were verified non-null, so the constructor's @NonNull contract
            // holds for each field.
            return new HomeScreenCatTabStyle3Binding((CardView) rootView, backgroundImage, cardback,
                    catVideo, continer, ivChildCat, llMasterSubCat, tvChildCatCount, tvChildCatTitle);
        }
        // The message uses the resource name of the id that was being searched when the block was
        // left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
