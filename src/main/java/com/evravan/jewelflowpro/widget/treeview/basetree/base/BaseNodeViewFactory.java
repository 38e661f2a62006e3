/*
 * TreeView also calls getNodeViewBinder with an empty View, only to read the layout id of a level.
 */
package com.evravan.jewelflowpro.widget.treeview.basetree.base;

import android.view.View;

/**
 * Gives the row binder for a node level (the view type) around an inflated row view.
 */
public abstract class BaseNodeViewFactory {
    public abstract BaseNodeViewBinder getNodeViewBinder(View view, int viewType);
}
