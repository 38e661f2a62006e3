/*
 * Collapses one category row when its animation ends: if the fragment's expend_status is 1, the
 * view's tag is parsed as an index into the fragment's parallel categoryList and exp_col_list,
 * that row is hidden and its toggle icon is reset to the add drawable.
 */
package com.evravan.jewelflowpro.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.R;

class CategoryToggleAnimationListener extends AnimatorListenerAdapter {
    private final RohtakChainHomeFragment fragment;
    private final View view;

    CategoryToggleAnimationListener(RohtakChainHomeFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        if (fragment.expend_status == 1) {
            fragment.categoryList.get(Integer.parseInt(view.getTag().toString())).setVisibility(View.GONE);
            Picasso.get().load(R.drawable.add).into(fragment.exp_col_list.get(Integer.parseInt(view.getTag().toString())));
        }
    }
}
