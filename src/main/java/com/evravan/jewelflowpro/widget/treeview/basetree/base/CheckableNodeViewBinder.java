/*
 * Adds a check box to the base row: bind first sets the box from the node's selected flag and
 * wires its click, and then the base bind wires the row. Both the box and a click on a leaf row
 * end in selectNode or deselectNode, which refresh every row, so the box is then redrawn from the
 * node's flag.
 */
package com.evravan.jewelflowpro.widget.treeview.basetree.base;

import android.view.View;
import android.widget.Checkable;

import com.evravan.jewelflowpro.widget.treeview.basetree.TreeNode;

/**
 * Row with a check box (getCheckableViewId) that checks or unchecks its node through the tree; a
 * click on a row without children toggles its check box too.
 */
public abstract class CheckableNodeViewBinder extends BaseNodeViewBinder {

    public CheckableNodeViewBinder(View itemView) {
        super(itemView);
    }

    public abstract int getCheckableViewId();

    @Override
    public void bind(final TreeNode treeNode) {
        final View checkable = itemView.findViewById(getCheckableViewId());
        ((Checkable) checkable).setChecked(treeNode.isSelected());
        checkable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A checkable widget such as a CheckBox toggles itself before its click listener
                // runs, so isChecked already gives the new state.
                setNodeChecked(treeNode, ((Checkable) checkable).isChecked());
            }
        });
        super.bind(treeNode);
    }

    @Override
    protected void onRowClicked(TreeNode treeNode) {
        if (treeNode.hasChildren()) {
            super.onRowClicked(treeNode);
        } else {
            setNodeChecked(treeNode, !treeNode.isSelected());
        }
    }

    private void setNodeChecked(TreeNode treeNode, boolean checked) {
        if (checked) {
            treeView.selectNode(treeNode);
        } else {
            treeView.deselectNode(treeNode);
        }
    }
}
