/*
 * Click handler that opens ProductViewActivity with every past order under the "Running Styles"
 * title. It first clears the catalog search filters kept in SingletonClass.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.view.View;

import com.evravan.jewelflowpro.helper.SingletonClass;

class MainActivity$29 implements View.OnClickListener {

    final  MainActivity activity;

    MainActivity$29(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View view) {
        // Nothing happens on the tap when the singleton instance is null.
        if (SingletonClass.getinstance() != null) {
            Intent intent = new Intent(this.activity, ProductViewActivity.class);
            intent.putExtra("cat_id", "0");
            intent.putExtra("cat_name", "Running Styles");
            intent.putExtra("matrix_count", "0");
            intent.putExtra("mode", "all_past_orders");
            intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
            // Unlike the newest-products and past-purchase handlers, the master here is fixed to
            // "design_master" and is not read from SingletonClass.whichMaster.
            intent.putExtra("which_master", "design_master");
            intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
            if (SingletonClass.getinstance() != null) {
                // Filters are reset before the activity starts, so the listing opens unfiltered.
                // Text filters become empty strings, while the three selection collections are
                // emptied in place, so they must already be non-null.
                SingletonClass.getinstance().catSearchDesigNo = "";
                SingletonClass.getinstance().catSearchDesigNoState = "";
                SingletonClass.getinstance().catSearchPriceCode = "";
                SingletonClass.getinstance().catSearchWeightMin = "";
                SingletonClass.getinstance().catSearchWeightMax = "";
                SingletonClass.getinstance().catSearchSelectedCategories = "";
                SingletonClass.getinstance().catSearchSelectedPieces.clear();
                SingletonClass.getinstance().catSearchSelectedWidth.clear();
                SingletonClass.getinstance().catSearchSelectedKeywords.clear();
            }
            this.activity.startActivity(intent);
        }
    }
}
