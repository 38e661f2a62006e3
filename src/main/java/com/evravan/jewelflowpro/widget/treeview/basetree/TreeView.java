/*
 * Keeps a flat list of the nodes now shown, in tree order, and backs a RecyclerView with it
 * through the inner adapter. toggleNode splices a node's visible descendants into or out of that
 * list and reports the exact range to the adapter, while check changes set node flags and refresh
 * every row. The factory makes binders per level, and each binder receives this TreeView so its
 * clicks call back into toggleNode, selectNode and deselectNode.
 */
package com.evravan.jewelflowpro.widget.treeview.basetree;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.widget.treeview.basetree.base.BaseNodeViewBinder;
import com.evravan.jewelflowpro.widget.treeview.basetree.base.BaseNodeViewFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the children of root as a list of rows, one row per visible node; the row's view type is
 * the node's level, and the factory gives the binder for that level. Clicking a parent row expands
 * or collapses it; checking a node checks all of its descendants, and a parent stays checked only
 * while all of its children are.
 */
public class TreeView {
    private final TreeNode root;
    private final Context context;
    private final BaseNodeViewFactory factory;
    /**
     * Positions in this list are adapter positions: each node is followed by the visible subtree
     * of each of its expanded children.
     */
    private final List<TreeNode> visibleNodes = new ArrayList<>();
    /**
     * Caches the layout id for each level so the probe binder in onCreateViewHolder is made only
     * once per level; 0 means the level is not yet known.
     */
    private final SparseIntArray layoutIds = new SparseIntArray();
    private final TreeAdapter adapter = new TreeAdapter();
    private RecyclerView recyclerView;

    public TreeView(TreeNode root, Context context, BaseNodeViewFactory factory) {
        this.root = root;
        this.context = context;
        this.factory = factory;
        addVisible(root.getChildren(), visibleNodes);
    }

    public View getView() {
        if (recyclerView == null) {
            recyclerView = new RecyclerView(context);
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
        }
        return recyclerView;
    }

    /**
     * Expands a collapsed node (its children, and their expanded children, appear below it) or
     * collapses an expanded one.
     */
    public void toggleNode(TreeNode node) {
        // The index is -1 when the node is not shown, for example under a collapsed parent; its
        // flag still changes, and its children appear or stay hidden when that parent is next
        // expanded.
        int index = visibleNodes.indexOf(node);
        List<TreeNode> below = new ArrayList<>();
        if (node.isExpanded()) {
            // The rows to remove are counted before the flag is cleared, and an expanded child's
            // whole visible subtree is counted with it. Example: a node at position 2 with
            // children A (expanded, with two children) and B gives four rows, A, A1, A2 and B,
            // removed from positions 3 to 6.
            addVisible(node.getChildren(), below);
            node.setExpanded(false);
            if (index >= 0) {
                visibleNodes.subList(index + 1, index + 1 + below.size()).clear();
                adapter.notifyItemRangeRemoved(index + 1, below.size());
            }
        } else {
            // The children keep their own expanded flags, so a child that was expanded when its
            // parent collapsed comes back with its subtree shown.
            node.setExpanded(true);
            addVisible(node.getChildren(), below);
            if (index >= 0) {
                visibleNodes.addAll(index + 1, below);
                adapter.notifyItemRangeInserted(index + 1, below.size());
            }
        }
    }

    public void selectNode(TreeNode node) {
        setChecked(node, true);
    }

    public void deselectNode(TreeNode node) {
        setChecked(node, false);
    }

    public void selectAll() {
        setAll(root.getChildren(), true);
        adapter.notifyDataSetChanged();
    }

    public void deselectAll() {
        setAll(root.getChildren(), false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Every checked node, parents included, in tree order.
     */
    public List<TreeNode> getSelectedNodes() {
        List<TreeNode> selected = new ArrayList<>();
        addSelected(root.getChildren(), selected);
        return selected;
    }

    /**
     * Sets the node and its whole subtree, then walks up toward root, making each ancestor the AND
     * of its direct children. Example: a parent with children X and Y where only Y is checked
     * becomes checked when X is checked, and unchecked again when Y is later unchecked. The root
     * itself is never marked.
     */
    private void setChecked(TreeNode node, boolean checked) {
        node.setSelected(checked);
        setAll(node.getChildren(), checked);
        for (TreeNode parent = node.getParent(); parent != null && parent != root; parent = parent.getParent()) {
            boolean allChecked = true;
            for (TreeNode child : parent.getChildren()) {
                allChecked &= child.isSelected();
            }
            parent.setSelected(allChecked);
        }
        adapter.notifyDataSetChanged();
    }

    private static void setAll(List<TreeNode> nodes, boolean checked) {
        for (TreeNode node : nodes) {
            node.setSelected(checked);
            setAll(node.getChildren(), checked);
        }
    }

    private static void addVisible(List<TreeNode> nodes, List<TreeNode> out) {
        for (TreeNode node : nodes) {
            out.add(node);
            if (node.isExpanded()) {
                addVisible(node.getChildren(), out);
            }
        }
    }

    /**
     * A checked node is listed before its descendants, and unchecked nodes are still searched so
     * that checked nodes below them are found.
     */
    private static void addSelected(List<TreeNode> nodes, List<TreeNode> out) {
        for (TreeNode node : nodes) {
            if (node.isSelected()) {
                out.add(node);
            }
            addSelected(node.getChildren(), out);
        }
    }

    private class TreeAdapter extends RecyclerView.Adapter<BaseNodeViewBinder> {
        @Override
        public int getItemViewType(int position) {
            // The level is used as the view type, so only rows of the same depth share recycled
            // holders.
            return visibleNodes.get(position).getLevel();
        }

        @NonNull
        @Override
        public BaseNodeViewBinder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // SparseIntArray.get returns 0 for a missing key, which is how a level with no cached
            // layout is detected.
            int layoutId = layoutIds.get(viewType);
            if (layoutId == 0) {
                // The factory hands out binders for views only, so a binder made on an empty
                // view tells which layout this level inflates.
                layoutId = factory.getNodeViewBinder(new View(context), viewType).getLayoutId();
                layoutIds.put(viewType, layoutId);
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            BaseNodeViewBinder binder = factory.getNodeViewBinder(view, viewType);
            // The tree is set here on every new binder, before any click can reach toggleNode or
            // selectNode through it.
            binder.setTreeView(TreeView.this);
            return binder;
        }

        @Override
        public void onBindViewHolder(@NonNull BaseNodeViewBinder holder, int position) {
            holder.bind(visibleNodes.get(position));
        }

        @Override
        public int getItemCount() {
            return visibleNodes.size();
        }
    }
}
