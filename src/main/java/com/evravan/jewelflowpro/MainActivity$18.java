/*
 * Click handler that opens ProductViewActivity for this client's past purchases, passing category
 * id "0", a zero matrix count and the mode "client_past_order" as string extras.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.view.View;

import com.evravan.jewelflowpro.helper.SingletonClass;

class MainActivity$18 implements View.OnClickListener {

    final  MainActivity activity;

    MainActivity$18(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.activity, ProductViewActivity.class);
        intent.putExtra("cat_id", "0");
        intent.putExtra("cat_name", "Past Purchase");
        intent.putExtra("matrix_count", "0");
        intent.putExtra("mode", "client_past_order");
        // Sort, image type and master come from SingletonClass when the button is tapped, not when
        // the listener is created, so later changes there apply.
        intent.putExtra("sort", SingletonClass.getinstance().defaultSort);
        intent.putExtra("image_type", SingletonClass.getinstance().settings.get("default_image_type_matrix"));
        intent.putExtra("which_master", SingletonClass.getinstance().whichMaster);
        this.activity.startActivity(intent);
    }
}
