/*
 * Click handler that opens ProductViewActivity for the newest-products listing, passing category
 * id "0", its title, a zero matrix count and the mode "newest" as string extras.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.view.View;

import com.evravan.jewelflowpro.helper.SingletonClass;

class MainActivity$17 implements View.OnClickListener {

    final  MainActivity activity;

    MainActivity$17(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.activity, ProductViewActivity.class);
        intent.putExtra("cat_id", "0");
        intent.putExtra("cat_name", "New Products");
        intent.putExtra("matrix_count", "0");
        intent.putExtra("mode", "newest");
        // Sort, image type and master are read from the shared SingletonClass state at click time,
        // so changes made there before the tap are picked up.
        intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
        intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
        intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
        this.activity.startActivity(intent);
    }
}
