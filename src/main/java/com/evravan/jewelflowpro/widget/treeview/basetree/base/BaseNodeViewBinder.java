/*
 * Base row holder: bind sets a click handler for the node the row now shows and then lets the
 * subclass fill the views, and clicks go through onRowClicked into the TreeView. The tree must be
 * set with setTreeView before any click; the tree's adapter does this when it creates the holder.
 */
package com.evravan.jewelflowpro.widget.treeview.basetree.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.widget.treeview.basetree.TreeNode;
import com.evravan.jewelflowpro.widget.treeview.basetree.TreeView;

/**
 * One row of the tree. A click on a row with children expands or collapses it and then calls
 * onNodeToggled.
 */
public abstract class BaseNodeViewBinder extends RecyclerView.ViewHolder {
    protected TreeView treeView;

    public BaseNodeViewBinder(View itemView) {
        super(itemView);
    }

    public void setTreeView(TreeView treeView) {
        this.treeView = treeView;
    }

    public abstract int getLayoutId();

    public abstract void bindView(TreeNode treeNode);

    /**
     * Hook for rows that show the expanded state, e.g. by turning an arrow.
     */
    public void onNodeToggled(TreeNode treeNode, boolean expand) {
    }

    public void bind(final TreeNode treeNode) {
        // A new listener is set on every bind, so a recycled row acts on the node it now shows and
        // not on the one it showed before.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRowClicked(treeNode);
            }
        });
        bindView(treeNode);
    }

    protected void onRowClicked(TreeNode treeNode) {
        if (treeNode.hasChildren()) {
            treeView.toggleNode(treeNode);
            // Runs after toggleNode, so isExpanded already gives the new state.
            onNodeToggled(treeNode, treeNode.isExpanded());
        }
    }
}
