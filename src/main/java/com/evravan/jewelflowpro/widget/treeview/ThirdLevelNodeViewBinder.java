/*
 * Binds a tree node to a row with a label and a count badge only; there is no arrow, no context
 * and no showCount flag. The badge tint is read once into colorprimary when the binder is created,
 * not on each bind.
 */
package com.evravan.jewelflowpro.widget.treeview;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.TextView;

import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.widget.treeview.basetree.TreeNode;
import com.evravan.jewelflowpro.widget.treeview.basetree.base.CheckableNodeViewBinder;

public class ThirdLevelNodeViewBinder extends CheckableNodeViewBinder {
    TextView textView,textCount;
    int colorprimary = JfColors.get("btn_primary_foreground_color");
    public ThirdLevelNodeViewBinder(View itemView) {
        super(itemView);

        textView = (TextView) itemView.findViewById(R.id.node_name_view);
        textCount = (TextView) itemView.findViewById(R.id.count);
    }

    @Override
    public void bindView(TreeNode treeNode) {
        textView.setText(treeNode.getValue().toString());
        // Visibility depends only on the count: a string form of "0" hides the badge, and any
        // other count, for example 5, shows " 5 " tinted with colorprimary through SRC_IN.
        if(treeNode.getCount().toString().equals("0")){
            textCount.setVisibility(View.GONE);
        } else {
            textCount.setVisibility(View.VISIBLE);
            textCount.setText(" " + treeNode.getCount().toString() + " ");
            textCount.getBackground().setColorFilter(colorprimary, PorterDuff.Mode.SRC_IN);
            textCount.setPadding(10,10,10,10);
        }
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
