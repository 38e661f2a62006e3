/*
 * Draws one tree row from a TreeNode: its value as text, a count badge and either a leaf dot or a
 * rotating arrow. The constructor looks up the views once and keeps ctx and showCount for use in
 * bindView. bindView rebuilds the visible state from the node each time. onNodeToggled animates
 * the arrow when the node expands or collapses. Layout and checkbox ids come from the final two
 * methods.
 */
package com.evravan.jewelflowpro.widget.treeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.widget.treeview.basetree.TreeNode;
import com.evravan.jewelflowpro.widget.treeview.basetree.base.CheckableNodeViewBinder;

public class SixLevelNodeViewBinder extends CheckableNodeViewBinder {
    int menuHeaderColor = JfColors.get("menu_header_text_color");

    TextView textView, textCount;
    ImageView imageView;
    Context ctx;
    boolean showCount;

    public SixLevelNodeViewBinder(View itemView, Context ctx, boolean showCount) {
        super(itemView);

        textView = (TextView) itemView.findViewById(R.id.node_name_view);
        textCount = itemView.findViewById(R.id.count);

        imageView = (ImageView) itemView.findViewById(R.id.arrow_img);
        this.ctx = ctx;
        this.showCount = showCount;
    }

    @Override
    public void bindView(TreeNode treeNode) {
        textView.setText(treeNode.getValue().toString());
        // A count whose string form is "0" hides the badge. Anything else, for example 9, is shown
        // as " 9 ", with JfColors badge colours and 10 px padding set on every bind.
        if (treeNode.getCount().toString().equals("0")) {
            textCount.setVisibility(View.GONE);
        } else {
            textCount.setVisibility(View.VISIBLE);
            textCount.setText(" " + treeNode.getCount().toString() + " ");
            // SRC_IN fills the background drawable's shape with the badge background colour.
            textCount.getBackground().setColorFilter(JfColors.get("count_badge_background"), PorterDuff.Mode.SRC_IN);
            textCount.setTextColor(JfColors.get("count_badge_foreground"));
            textCount.setPadding(10,10,10,10);
        }
        // Combined with the zero check above: the badge shows only when showCount is true
        // and the count is non-zero.
        if (showCount && !treeNode.getCount().toString().equals("0")) {
            textCount.setVisibility(View.VISIBLE);
        } else {
            textCount.setVisibility(View.GONE);
        }
        // The leaf branch uses the dot with padding from getPixelsInDP for 8. The other branch
        // zeroes the padding and sets the arrow at 90 when expanded or 0 when collapsed. Both set
        // image and padding, so the outcome does not depend on the view's prior content.
        if (treeNode.getIs_leaf()) {

            imageView.setImageResource(R.drawable.leaf_node_dot_drawable);
            int padding_size = Common.init().getPixelsInDP(ctx,8);
            imageView.setPadding(padding_size,padding_size,padding_size,padding_size);
        } else {

            imageView.setPadding(0,0,0,0);
            imageView.setImageResource(R.drawable.ic_keyboard_arrow_right_white_24px);
            imageView.setRotation(treeNode.isExpanded() ? 90 : 0);
        }
        // Applies a black tint to whichever image was just chosen.
        imageView.setColorFilter(Color.BLACK);
    }

    @Override
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
        // Rotates the arrow over 200 ms to 90 when expanding and 0 when collapsing, in line with
        // bindView's angles.
        if (expand)
            imageView.animate().rotation(90).setDuration(200).start();
        else
            imageView.animate().rotation(0).setDuration(200).start();
    }

    @Override
    public int getCheckableViewId() {
        return R.id.checkBox;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_six_level;
    }
}
