/*
 * Builds the category tree through addChild, which links each child to its parent and sets its
 * depth. Levels are derived rather than given: the root keeps -1, so its children are level 0, and
 * adding a subtree that already has children relabels every node in it. The expanded and selected
 * flags change only through package-private setters, so only code in this package, such as
 * TreeView, can change them.
 */
package com.evravan.jewelflowpro.widget.treeview.basetree;

import java.util.ArrayList;
import java.util.List;

/**
 * One category of the tree: its id, display value, product count and leaf flag as the server sends
 * them, its children, and whether it is expanded and checked. The root is a node with no value
 * whose children form the first level (level 0).
 */
public class TreeNode {
    private final String id;
    private final Object value;
    private final Object count;
    private final boolean is_leaf;
    private final List<TreeNode> children = new ArrayList<>();
    private TreeNode parent;
    /**
     * Stays -1 for the root and for any node not yet added to a parent.
     */
    private int level = -1;
    private boolean expanded = false;
    private boolean selected = false;

    public TreeNode(String id, Object value, Object count, boolean is_leaf) {
        this.id = id;
        this.value = value;
        this.count = count;
        this.is_leaf = is_leaf;
    }

    public static TreeNode root() {
        return new TreeNode(null, null, 0, false);
    }

    /**
     * The child is not taken out of any earlier parent's list, so adding it twice leaves it in
     * both lists, with the last parent returned by getParent.
     */
    public void addChild(TreeNode child) {
        child.parent = this;
        child.setLevel(level + 1);
        children.add(child);
    }

    /**
     * Recurses through the whole subtree: a node that already has a child, once added under a
     * level-0 node, gets level 1 and its child gets level 2.
     */
    private void setLevel(int level) {
        this.level = level;
        for (TreeNode child : children) {
            child.setLevel(level + 1);
        }
    }

    public String getId() {
        return id;
    }

    public Object getValue() {
        return value;
    }

    public Object getCount() {
        return count;
    }

    public boolean getIs_leaf() {
        return is_leaf;
    }

    /**
     * Returns the live list, so nodes added through it skip addChild and keep no parent and level
     * -1.
     */
    public List<TreeNode> getChildren() {
        return children;
    }

    public TreeNode getParent() {
        return parent;
    }

    public int getLevel() {
        return level;
    }

    public boolean hasChildren() {
        return !children.isEmpty();
    }

    public boolean isExpanded() {
        return expanded;
    }

    void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isSelected() {
        return selected;
    }

    void setSelected(boolean selected) {
        this.selected = selected;
    }
}
