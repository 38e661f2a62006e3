/*
 * Binds a tree node to a row that shows its value, an optional count badge and an arrow or leaf
 * dot. MyNodeViewFactory creates this binder for view type 5 and for any type it does not list.
 * The constructor finds the views once and keeps ctx and showCount. bindView draws the row from
 * the node's state. onNodeToggled animates the arrow between the collapsed and expanded angles.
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

public class SevenLevelNodeViewBinder extends CheckableNodeViewBinder {
    int menuHeaderColor = JfColors.get("menu_header_text_color");
    boolean  showCount;
    TextView textView, textCount;
    ImageView imageView;
    Context ctx;

    public SevenLevelNodeViewBinder(View itemView,Context ctx, boolean showCount) {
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
        // The count is tested by its string form: "0" hides the badge. A count of 4 shows " 4 "
        // with badge colours and 10 px padding, looked up again on each bind.
        if (treeNode.getCount().toString().equals("0")) {
            textCount.setVisibility(View.GONE);
        } else {
            textCount.setVisibility(View.VISIBLE);
            textCount.setText(" " + treeNode.getCount().toString() + " ");
            // SRC_IN replaces the colour of the badge background while keeping its shape.
            textCount.getBackground().setColorFilter(JfColors.get("count_badge_background"), PorterDuff.Mode.SRC_IN);
            textCount.setTextColor(JfColors.get("count_badge_foreground"));
            textCount.setPadding(10,10,10,10);
        }
        // With showCount false the badge is hidden; otherwise the zero check above decides
        // visibility.
        if (!showCount) {
            textCount.setVisibility(View.GONE);
        }
        // Each branch sets image and padding so the row does not keep values from an earlier bind.
        // Leaves get the dot with padding from getPixelsInDP for 8. Other nodes get the arrow with
        // no padding, at 90 degrees if expanded and 0 if collapsed.
        if (treeNode.getIs_leaf()) {
            imageView.setImageResource(R.drawable.leaf_node_dot_drawable);
            int padding_size = Common.init().getPixelsInDP(ctx,8);
            imageView.setPadding(padding_size,padding_size,padding_size,padding_size);
        } else {
            imageView.setPadding(0,0,0,0);
            imageView.setImageResource(R.drawable.ic_keyboard_arrow_right_white_24px);
            imageView.setRotation(treeNode.isExpanded() ? 90 : 0);
        }
        // Both icons end up tinted black.
        imageView.setColorFilter(Color.BLACK);
    }

    @Override
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
        // A 200 ms animation takes the arrow from its current angle to 90 or 0, matching
        // bindView's static angles.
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
        return R.layout.item_seven_level;
    }
}
