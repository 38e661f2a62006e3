/*
 * Animator listener that completes a section collapse: once the animation ends, if expend_status
 * is 1, it hides the section whose index is stored in the view's tag and sets that section's
 * toggle icon to the add drawable.
 */
package com.evravan.jewelflowpro.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.R;

class MixedHomeFragment$25$1 extends AnimatorListenerAdapter {
    final MixedHomeFragment$25 outer;
    final View view;

    MixedHomeFragment$25$1(MixedHomeFragment$25 outer, View view) {
        this.outer = outer;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // The view's tag holds the index of the section being collapsed
        if (this.outer.fragment.expend_status == 1) {
            // The tag must parse as an integer index valid in both lists; for example, tag "2"
            // hides categoryList.get(2) and loads the icon into exp_col_list.get(2).
            this.outer.fragment.categoryList.get(Integer.parseInt(this.view.getTag().toString())).setVisibility(View.GONE);
            Picasso.get().load(R.drawable.add).into(this.outer.fragment.exp_col_list.get(Integer.parseInt(this.view.getTag().toString())));
        }
    }
}
