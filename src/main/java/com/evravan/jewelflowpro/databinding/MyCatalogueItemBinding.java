/*
 * Exposes the views of the my_catalogue_item layout, a CardView-rooted item, through typed final
 * fields. Callers normally go through inflate, which builds the view tree and calls bind. bind can
 * also take a tree that was inflated elsewhere. bind searches the root's descendants for each
 * required id in turn and fills itemCard from the root itself. Only then does it call the private
 * constructor, and it throws with the missing id's name if any child is absent.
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

import com.evravan.jewelflowpro.R;

/**
 * Created only through bind. All fields are final, so an instance keeps the views it was first
 * bound to.
 */
public final class MyCatalogueItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Declared as TextView, so whatever view has this id must be a TextView or a subclass.
     * Otherwise bind fails with ClassCastException at the assignment.
     */
    @NonNull
    public final TextView btnduplicate;

    @NonNull
    public final TextView btnmanage;

    @NonNull
    public final TextView btnsend;

    @NonNull
    public final TextView catCount;

    @NonNull
    public final TextView catName;

    @NonNull
    public final ImageView copyImg;

    /**
     * Typed as plain View, so any widget under horizontalline satisfies the lookup; only its
     * presence is checked. The same holds for lineOne and lineTwo.
     */
    @NonNull
    public final View horizontalline;

    /**
     * The root CardView itself, identical to what getRoot() returns.
     */
    @NonNull
    public final CardView itemCard;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final View lineOne;

    @NonNull
    public final View lineTwo;

    @NonNull
    public final LinearLayout llAdminOption;

    /**
     * Only stores what bind passes in; no checks happen here.
     */
    private MyCatalogueItemBinding(@NonNull CardView rootView, @NonNull TextView btnduplicate,
            @NonNull TextView btnmanage, @NonNull TextView btnsend, @NonNull TextView catCount,
            @NonNull TextView catName, @NonNull ImageView copyImg, @NonNull View horizontalline,
            @NonNull CardView itemCard, @NonNull ImageView ivImage, @NonNull View lineOne,
            @NonNull View lineTwo, @NonNull LinearLayout llAdminOption) {
        this.rootView = rootView;
        this.btnduplicate = btnduplicate;
        this.btnmanage = btnmanage;
        this.btnsend = btnsend;
        this.catCount = catCount;
        this.catName = catName;
        this.copyImg = copyImg;
        this.horizontalline = horizontalline;
        this.itemCard = itemCard;
        this.ivImage = ivImage;
        this.lineOne = lineOne;
        this.lineTwo = lineTwo;
        this.llAdminOption = llAdminOption;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static MyCatalogueItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout parameters from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyCatalogueItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the inflater uses parent only for layout parameters.
        // Adding is handled by the branch below, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.my_catalogue_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a CardView inflated from my_catalogue_item. Another root type fails with
     * ClassCastException at the itemCard cast, but only after the earlier lookups have passed.
     */
    @NonNull
    public static MyCatalogueItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported below.
        int id;
        // The block holds eleven id lookups and one cast. Any failed lookup breaks out with id set
        // to that view's id. For a tree missing only line_one, the eight lookups before it succeed
        // and the message names line_one.
        missingId: {
            id = R.id.btnduplicate;
            TextView btnduplicate = ViewBindings.findChildViewById(rootView, id);
            if (btnduplicate == null) {
                break missingId;
            }

            id = R.id.btnmanage;
            TextView btnmanage = ViewBindings.findChildViewById(rootView, id);
            if (btnmanage == null) {
                break missingId;
            }

            id = R.id.btnsend;
            TextView btnsend = ViewBindings.findChildViewById(rootView, id);
            if (btnsend == null) {
                break missingId;
            }

            id = R.id.cat_count;
            TextView catCount = ViewBindings.findChildViewById(rootView, id);
            if (catCount == null) {
                break missingId;
            }

            id = R.id.cat_name;
            TextView catName = ViewBindings.findChildViewById(rootView, id);
            if (catName == null) {
                break missingId;
            }

            id = R.id.copy_img;
            ImageView copyImg = ViewBindings.findChildViewById(rootView, id);
            if (copyImg == null) {
                break missingId;
            }

            id = R.id.horizontalline;
            View horizontalline = ViewBindings.findChildViewById(rootView, id);
            if (horizontalline == null) {
                break missingId;
            }

            // This step sits between lookups but cannot break out of the block. The root is cast
            // because findChildViewById never returns the root itself.
            CardView itemCard = (CardView) rootView;

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.line_one;
            View lineOne = ViewBindings.findChildViewById(rootView, id);
            if (lineOne == null) {
                break missingId;
            }

            id = R.id.line_two;
            View lineTwo = ViewBindings.findChildViewById(rootView, id);
            if (lineTwo == null) {
                break missingId;
            }

            id = R.id.ll_admin_option;
            LinearLayout llAdminOption = ViewBindings.findChildViewById(rootView, id);
            if (llAdminOption == null) {
                break missingId;
            }

            // The arguments must follow the constructor's order. Several neighbours share the
            // TextView or View type, so a swap would compile yet cross the fields.
            return new MyCatalogueItemBinding((CardView) rootView, btnduplicate, btnmanage,
                    btnsend, catCount, catName, copyImg, horizontalline, itemCard, ivImage,
                    lineOne, lineTwo, llAdminOption);
        }
        // getResourceName yields the package-qualified name of the failing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means bind never returns a binding with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
