/*
 * Builds a small tree and drives TreeView through selection and expansion, checking both the node
 * flags and the rows of the RecyclerView adapter. No rows are ever bound, because only item counts
 * and view types are read, so the factory throws if it is ever asked for a binder.
 */
package com.evravan.jewelflowpro.widget.treeview.basetree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.widget.treeview.basetree.base.BaseNodeViewBinder;
import com.evravan.jewelflowpro.widget.treeview.basetree.base.BaseNodeViewFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TreeViewTest {
    private TreeNode rings, gold, goldPlain, goldStone, silver, chains;
    private TreeView treeView;

    @Before
    public void setUp() {
        // Rings holds Gold (with Plain and Stone) and Silver; Chains is a second top-level leaf.
        TreeNode root = TreeNode.root();
        rings = new TreeNode("1", "Rings", 5, false);
        gold = new TreeNode("2", "Gold", 3, false);
        goldPlain = new TreeNode("3", "Plain", 1, true);
        goldStone = new TreeNode("4", "Stone", 2, true);
        silver = new TreeNode("5", "Silver", 2, true);
        chains = new TreeNode("6", "Chains", 0, true);
        gold.addChild(goldPlain);
        gold.addChild(goldStone);
        rings.addChild(gold);
        rings.addChild(silver);
        root.addChild(rings);
        root.addChild(chains);
        treeView = new TreeView(root, RuntimeEnvironment.getApplication(), new BaseNodeViewFactory() {
            @Override
            public BaseNodeViewBinder getNodeViewBinder(View view, int viewType) {
                throw new AssertionError("no rows are created here");
            }
        });
    }

    /** Checking a parent checks its subtree; a child's change decides whether each parent stays checked. */
    @Test
    public void checkingFollowsChildrenUpAndDown() {
        treeView.selectNode(rings);
        // Selecting Rings selects its whole subtree, listed depth-first in tree order; Chains is
        // left unselected.
        assertEquals(Arrays.asList(rings, gold, goldPlain, goldStone, silver), treeView.getSelectedNodes());

        // Deselecting one leaf clears each of its ancestors, but not its sibling or Silver.
        treeView.deselectNode(goldStone);
        assertFalse(gold.isSelected());
        assertFalse(rings.isSelected());
        assertTrue(goldPlain.isSelected() && silver.isSelected());

        // Once both of Gold's children are checked again, Gold is checked, and then Rings, because
        // Silver still is.
        treeView.selectNode(goldStone);
        assertTrue(gold.isSelected() && rings.isSelected());

        treeView.deselectAll();
        assertTrue(treeView.getSelectedNodes().isEmpty());
        treeView.selectAll();
        // Six is every node below the root; the root itself is not counted.
        assertEquals(6, treeView.getSelectedNodes().size());
    }

    /** Expanding shows a node's children as rows (and their own expanded children); collapsing hides them all. */
    @Test
    public void expandingAndCollapsingChangesTheRows() {
        RecyclerView.Adapter<?> rows = ((RecyclerView) treeView.getView()).getAdapter();
        // Collapsed, only the two top-level nodes are rows, with view type 0.
        assertEquals(2, rows.getItemCount());
        assertEquals(0, rows.getItemViewType(0));

        treeView.toggleNode(rings);
        // Expanding Rings adds Gold and Silver as rows, and second-level rows have view type 1.
        assertEquals(4, rows.getItemCount());
        assertEquals(1, rows.getItemViewType(1));
        treeView.toggleNode(gold);
        // Gold's two children add two more rows, with view type 2.
        assertEquals(6, rows.getItemCount());
        assertEquals(2, rows.getItemViewType(2));

        // Collapsing Rings also hides its grandchildren, leaving two rows.
        treeView.toggleNode(rings);
        assertFalse(rings.isExpanded());
        assertEquals(2, rows.getItemCount());
        treeView.toggleNode(rings);
        // Gold kept its expanded state, so expanding Rings again brings all six rows back.
        assertEquals(6, rows.getItemCount());
    }
}
