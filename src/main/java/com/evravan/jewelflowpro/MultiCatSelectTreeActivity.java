/*
 * Shows the categories of the active master (inventory or design) as a tree with a check box on
 * every row, checks the ids it was given, and on submit passes the checked ids on. onCreate copies
 * the shared category list into tree nodes through addNodes and wraps them in a TreeView.
 * selectNodes then checks the starting ids, and only after that are the select-all box and the
 * buttons wired. The select-all box and the clear button both act on the TreeView's own selection,
 * and submitSelection reads that selection back. It returns the ids as an activity result or
 * writes them, with the static isMultiCategory flag, into the shared quick search state.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.evravan.jewelflowpro.databinding.MultiCatergorySearchBinding;
import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Category;
import com.evravan.jewelflowpro.widget.treeview.MyNodeViewFactory;
import com.evravan.jewelflowpro.widget.treeview.basetree.TreeNode;
import com.evravan.jewelflowpro.widget.treeview.basetree.TreeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Category tree with a check box on every row, for picking several categories at once.
 * With mode "ACT_FOR_RESULT" the checked ids go back to the caller as "selectedCatTreeIds";
 * from the damara home they become the quick search categories, and the product list that the
 * quick search opens then counts its products for these categories (isMultiCategory).
 */
public class MultiCatSelectTreeActivity extends AppCompatActivity {
    /**
     * Set while the quick search holds categories picked here; the product list clears it when
     * the user leaves it.
     */
    public static boolean isMultiCategory = false;

    private MultiCatergorySearchBinding binding;
    private TreeNode root;
    private TreeView treeView;
    /**
     * Empty unless the intent carries "mode"; any value other than "ACT_FOR_RESULT", compared
     * without case, takes the quick search path in submitSelection.
     */
    private String mode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this, getResources().getConfiguration());
        binding = MultiCatergorySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Common.init().setActivityOrientation(this);
        if (Common.init().isScreenShortBlocked()) {
            // FLAG_SECURE keeps the window out of screenshots and screen recordings while the
            // setting is on.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        getWindow().setStatusBarColor(JfColors.get("android_status_bar_color"));

        Intent intent = getIntent();
        if (intent.hasExtra("mode"))
            mode = intent.getStringExtra("mode");
        // Callers that omit the extra get true; the value goes only to MyNodeViewFactory.
        boolean showCount = intent.getBooleanExtra("showCount", true);
        // The ids checked when the screen opens: the caller's, or the quick search's current ones.
        String selectedIds = intent.hasExtra("selectedIds") ? intent.getStringExtra("selectedIds")
                : SingletonClass.getinstance().quickSearchSelectedCategories;

        binding.getRoot().setBackgroundColor(JfColors.get("body_background"));
        binding.llBottomBtns.setBackgroundColor(JfColors.get("fsv_bottom_toolbar_bg_color"));
        binding.btnCategories.getBackground().setColorFilter(JfColors.get("btn_primary_color"), PorterDuff.Mode.SRC_IN);
        binding.btnCategories.setTextColor(JfColors.get("btn_primary_foreground_color"));
        binding.btnClear.getBackground().setColorFilter(JfColors.get("btn_secondary_color"), PorterDuff.Mode.SRC_IN);
        binding.btnClear.setTextColor(JfColors.get("btn_secondary_foreground_color"));

        // Any whichMaster other than "inventory_master", compared without case, uses the design
        // master's list.
        ArrayList<Category> catList = SingletonClass.getinstance().whichMaster.equalsIgnoreCase("inventory_master")
                ? SingletonClass.getinstance().inventoryMasterCategoryList
                : SingletonClass.getinstance().designMasterCategoryList;
        root = TreeNode.root();
        // With no list the root stays childless and the screen shows an empty tree.
        if (catList != null)
            addNodes(root, catList);
        treeView = new TreeView(root, this, new MyNodeViewFactory(this, showCount));
        binding.container.addView(treeView.getView());

        // Ids are matched as exact strings after a plain split, so "4,17" gives "4" and "17", but
        // "4, 17" gives " 17", which matches no node; an empty string checks nothing.
        if (selectedIds != null && !selectedIds.isEmpty())
            selectNodes(root.getChildren(), Arrays.asList(selectedIds.split(",")));

        // The box starts unchecked even when every row was pre-checked above. Checking it selects
        // the whole tree and unchecking clears it, discarding row-by-row picks.
        binding.cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked)
                    treeView.selectAll();
                else
                    treeView.deselectAll();
            }
        });

        // Setting an already unchecked box to false fires no change event, so in that case the
        // tree has to be cleared directly.
        binding.btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unchecking the box clears the tree through its listener.
                if (binding.cbSelectAll.isChecked())
                    binding.cbSelectAll.setChecked(false);
                else
                    treeView.deselectAll();
            }
        });

        binding.btnCategories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitSelection();
            }
        });
    }

    /**
     * Builds one tree level from a category level. The "back" entries that the category fetch adds
     * in front of every sub-category list are navigation rows, not categories, so they are skipped.
     */
    private void addNodes(TreeNode parent, ArrayList<Category> categories) {
        for (Category category : categories) {
            if ("back".equals(category.id))
                continue;
            // A category with a null or empty sub-category list becomes a leaf; any other becomes
            // a branch and is filled by the recursive call below.
            boolean isLeaf = category.subcategories == null || category.subcategories.isEmpty();
            // A missing count shows as "0". The node id is the category id, which is what
            // selectNodes matches and submitSelection returns.
            TreeNode node = new TreeNode(category.id, category.cat_name, category.count == null ? "0" : category.count, isLeaf);
            parent.addChild(node);
            if (!isLeaf)
                addNodes(node, category.subcategories);
        }
    }

    /**
     * Walks depth-first and stops at a matched node: with ids ["4"] and node 4 holding 17 and 18,
     * node 4 is selected and 17 and 18 are not visited here. Whatever happens to them comes from
     * TreeView.selectNode.
     */
    private void selectNodes(List<TreeNode> nodes, List<String> ids) {
        for (TreeNode node : nodes) {
            if (ids.contains(node.getId()))
                treeView.selectNode(node);
            else
                selectNodes(node.getChildren(), ids);
        }
    }

    /**
     * Hands the checked category ids on, comma-joined, e.g. "4,17,18".
     */
    private void submitSelection() {
        List<String> ids = new ArrayList<>();
        // The order of the ids follows the order TreeView returns its selected nodes in.
        for (TreeNode node : treeView.getSelectedNodes())
            ids.add(node.getId());
        // Nothing checked gives an empty string, e.g. [] becomes "" while ["4","17"] becomes
        // "4,17".
        String selectedCatTreeIds = TextUtils.join(",", ids);

        if (mode.equalsIgnoreCase("ACT_FOR_RESULT")) {
            Intent intent = new Intent();
            intent.putExtra("selectedCatTreeIds", selectedCatTreeIds);
            // Leaving by back instead of this button keeps the default RESULT_CANCELED and sends
            // no ids.
            setResult(RESULT_OK, intent);
        } else {
            // Opened from the damara home ("from" = "damara_home"), whose quick search reads them.
            SingletonClass.getinstance().quickSearchSelectedCategories = selectedCatTreeIds;
            // An empty pick stores "" and clears the flag, so submitting with nothing checked
            // removes the quick search categories.
            isMultiCategory = !ids.isEmpty();
        }
        finish();
    }
}
