/*
 * When a collapse animation ends and the fragment's expend_status is 1, this hides the category
 * grid selected by the view's tag and switches that header's icon to the add drawable.
 */
package com.evravan.jewelflowpro.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.R;

class CollapseAnimationEndListener extends AnimatorListenerAdapter {
    final HomeFragment fragment;
    final View view;

    CollapseAnimationEndListener(final HomeFragment fragment, final View view) {
        this.fragment = fragment;
        this.view = view;
    }

    public void onAnimationEnd(final Animator animator) {
        super.onAnimationEnd(animator);
        if (this.fragment.expend_status == 1) {
            // The tag must parse as an integer that indexes both Catogeryslist and exp_col_list. A
            // tag that is not a number throws NumberFormatException here.
            this.fragment.Catogeryslist.get(Integer.parseInt(this.view.getTag().toString())).setVisibility(View.GONE);
            Picasso.get()
                    .load(R.drawable.add)
                    .into(this.fragment.exp_col_list.get(Integer.parseInt(this.view.getTag().toString())));
        }
    }
}
