/*
 * Shows an order's lines as collapsible groups. Grouping follows the "cart_group_based_on"
 * setting, which is sent as the request type. After the parent screen has fetched the groups,
 * showLines builds one collapsed header row per group. A tapped header calls showGroup, which
 * rebuilds rows as every header plus only that header's product rows. Both rows and orderGroups
 * belong to the parent. showGroup relies on adapter having been created by showLines first.
 */
package com.evravan.jewelflowpro;

import com.evravan.jewelflowpro.adapter.OrderDetailStyle1Adapter;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.interfaces.AchListener;
import com.evravan.jewelflowpro.models.CartGroupHelper;
import com.evravan.jewelflowpro.models.CartStyle1Helper;

import java.util.ArrayList;

/**
 * Order detail in the style-1 cart look: the lines are grouped the way the cart groups them
 * ("cart_group_based_on"), one header per group with its weight, pieces and wastage, and a tapped
 * header opens its lines under it (one group at a time).
 */
public class OrderDetailStyle1Activity extends OrderDetailedActivity {

    private OrderDetailStyle1Adapter adapter;

    @Override
    protected String groupType() {
        // A missing setting falls back to the empty string, which is the same type the parent
        // screen sends.
        String type = SingletonClass.getinstance().settings.get("cart_group_based_on");
        return type != null ? type : "";
    }

    @Override
    protected void showLines() {
        // Rows start as headers only, and each header carries the size of its group's product
        // list. Product rows are added later, by showGroup.
        rows.clear();
        for (CartGroupHelper group : orderGroups) {
            CartStyle1Helper header = new CartStyle1Helper();
            header.setHeader(true);
            header.setExpanded(false);
            header.setLoader(false);
            header.setProductCount(group.productList.size());
            header.setCartGroupHeading(group);
            rows.add(header);
        }
        adapter = new OrderDetailStyle1Adapter(rows, new AchListener() {
            @Override
            public void onHeadingClickListener(boolean expanded, CartStyle1Helper ach) {
                // An expanded header passes itself so its lines are shown. A collapsed one passes
                // null, which leaves only the headers.
                showGroup(expanded ? ach : null);
            }

            @Override
            public void onDetailClickListener(int clickIndex, int param_position, CartStyle1Helper ach) {
            }

            @Override
            public void onRemarkClickListener(int clicked_index, CartStyle1Helper ach) {
            }

            @Override
            public void onQtyChange(int clickIndex, CartStyle1Helper ach, int qty) {
            }

            @Override
            public void onRemoveClicked(int clicked_index, CartStyle1Helper ach) {
            }

            @Override
            public void onTransferClicked(int clicked_index, CartStyle1Helper ach) {
            }

            @Override
            public void onProductImageClicked(int clicked_index, CartStyle1Helper ach) {
            }

            @Override
            public void onDuplicateClicked(int clicked_index, CartStyle1Helper ach) {
            }
        });
        binding.rvOrderDetails.setAdapter(adapter);
    }

    /**
     * Drops every product row, then puts the lines of the given header right under it.
     */
    private void showGroup(CartStyle1Helper header) {
        // Keeping only header rows removes the lines of any group opened earlier. The header
        // objects keep their identity, so indexOf below finds the tapped one.
        ArrayList<CartStyle1Helper> headers = new ArrayList<>();
        for (CartStyle1Helper row : rows) {
            if (row.isHeader()) {
                headers.add(row);
            }
        }
        rows.clear();
        rows.addAll(headers);
        if (header != null) {
            int position = rows.indexOf(header);
            ArrayList<CartStyle1Helper> lines = new ArrayList<>();
            for (CartGroupHelper.CartProduct product : header.getCartGroupHeading().productList) {
                lines.add(productRow(product));
            }
            // Lines go right after their header. For example, with headers A, B, C and B tapped
            // with 3 lines, rows become A, B, b1, b2, b3, C.
            rows.addAll(position + 1, lines);
            header.setProductLoadedCount(lines.size());
            adapter.notifyDataSetChanged();
            // Scrolls so the opened header is in view.
            binding.rvOrderDetails.scrollToPosition(position);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
