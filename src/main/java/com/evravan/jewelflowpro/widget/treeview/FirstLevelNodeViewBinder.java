/*
 * Binds one tree node to a row view, showing the node's value as the label, an optional count
 * badge, and either an arrow or a leaf dot. The constructor looks up the label, badge and image
 * views in itemView once and keeps ctx and showCount for later binds. bindView redraws the whole
 * row from the node's current state. onNodeToggled then only animates the arrow when the node
 * opens or closes. getLayoutId and getCheckableViewId supply the row layout and the checkbox id
 * this binder works with.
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

public class FirstLevelNodeViewBinder extends CheckableNodeViewBinder {
    int menuHeaderColor = JfColors.get("menu_bg_color");
    boolean showCount;
    ImageView imageView;
    TextView textView, textCount;
    Context ctx;

    public FirstLevelNodeViewBinder(View itemView, Context ctx, boolean showCount) {
        super(itemView);
        textView = (TextView) itemView.findViewById(R.id.node_name_view);
        textCount = itemView.findViewById(R.id.count);
        imageView = (ImageView) itemView.findViewById(R.id.arrow_img);
        this.showCount = showCount;
        this.ctx = ctx;
    }

    @Override
    public void bindView(TreeNode treeNode) {

        textView.setText(treeNode.getValue().toString());
        // Only a count whose string form is exactly "0" counts as zero. Any other value, for
        // example 12, is shown as " 12 " with a space on each side. The badge colours are read
        // from JfColors again on every bind.
        if (treeNode.getCount().toString().equals("0")) {
            textCount.setVisibility(View.GONE);
        } else {
            textCount.setVisibility(View.VISIBLE);
            textCount.setText(" " + treeNode.getCount().toString() + " ");
            // SRC_IN keeps the shape of the badge background and replaces its colour with the
            // badge colour.
            textCount.getBackground().setColorFilter(JfColors.get("count_badge_background"), PorterDuff.Mode.SRC_IN);
            textCount.setTextColor(JfColors.get("count_badge_foreground"));
            textCount.setPadding(10,10,10,10);
        }
        // The badge is shown only when showCount is true and the count is not zero.
        if (showCount && !treeNode.getCount().toString().equals("0")) {
            textCount.setVisibility(View.VISIBLE);
        } else {
            textCount.setVisibility(View.GONE);
        }
        // Each branch sets both the image and the padding, so the result never depends on what the
        // view held before. A non-leaf arrow jumps straight to 90 degrees when the node is
        // expanded and to 0 when collapsed, with no animation.
        if (treeNode.getIs_leaf()) {
            imageView.setImageResource(R.drawable.leaf_node_dot_drawable);
            int padding_size = Common.init().getPixelsInDP(ctx,8);
            imageView.setPadding(padding_size,padding_size,padding_size,padding_size);
        } else {
            imageView.setPadding(0,0,0,0);
            imageView.setImageResource(R.drawable.ic_keyboard_arrow_right_white_24px);
            imageView.setRotation(treeNode.isExpanded() ? 90 : 0);
        }
        // The tint is applied after either branch, so the leaf dot and the arrow are both drawn
        // black.
        imageView.setColorFilter(Color.BLACK);

    }

    @Override
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
        // Rotates from wherever the arrow is now to 90 (expanded) or 0 (collapsed) over 200 ms.
        // These are the same angles bindView sets directly, so a later rebind lands on the same
        // pose.
        if (expand) {
            imageView.animate().rotation(90).setDuration(200).start();
        } else {
            imageView.animate().rotation(0).setDuration(200).start();
        }
    }

    @Override
    public int getCheckableViewId() {
        return R.id.checkBox;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_first_level;
    }
}
