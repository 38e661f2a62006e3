/*
 * Hosts the custom order flow in rl_fragment_holder. A new order starts with
 * CustomOrderCatSelectFragment. A "REPEAT_ORDER" launch skips that screen and opens
 * CustomOrderDetailsFragment directly with the category and order ids from the intent.
 * openCustomOrderDetailFragment adds the details screen on top with a back stack entry. A back
 * press over it asks for confirmation, and activity and permission results are passed on to every
 * attached fragment.
 */
package com.evravan.jewelflowpro;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evravan.jewelflowpro.fragment.CustomOrderCatSelectFragment;
import com.evravan.jewelflowpro.fragment.CustomOrderDetailsFragment;
import com.evravan.jewelflowpro.helper.JfAlerts;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.Logger;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.kamCategory;

import java.util.List;

public class CustomOrder extends AppCompatActivity {
    private JfToolbar jfToolbar;
    private String title="";
    /**
     * Defaults for a fresh order. When the intent has "mode", order_id and kam_cat_id are read
     * from its extras too, and are null if those extras are absent.
     */
    private String mode="NEW_ORDER";
    private String order_id="-1";
    private String kam_cat_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_order);

        if(getIntent()!=null && getIntent().hasExtra("mode")){
            mode=getIntent().getStringExtra("mode");
            order_id=getIntent().getStringExtra("kam_order_id");
            kam_cat_id=getIntent().getStringExtra("kam_cat_id");
        }

        SingletonClass single=SingletonClass.getinstance();
        // The toolbar title comes from the server-provided "kam_module_title" setting.
        title=single.settings.get("kam_module_title");

        jfToolbar = new JfToolbar();
        jfToolbar.setUp(this, null, title);

        // After recreation the FragmentManager restores the fragments itself, so adding them again
        // would stack duplicates in the holder.
        if(savedInstanceState!=null){
            return;
        }

        if(mode.equalsIgnoreCase("REPEAT_ORDER")){
            // A repeat order needs only the category id, so a kamCategory with just setId is
            // passed with the previous order id.
            kamCategory kamCat=new kamCategory();
            kamCat.setId(kam_cat_id);
            openCustomOrderDetailFragment(kamCat,order_id);
        }else {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.rl_fragment_holder, CustomOrderCatSelectFragment.newInstance()).commit();
        }

    }

    /**
     * Both overloads add on top of whatever is in the holder under the "detailsFrag" back stack
     * name, so popBackStack removes the details screen and shows the screen underneath. This one
     * also carries an order id.
     */
    public void openCustomOrderDetailFragment(kamCategory kamCategory, String order_id){
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(R.id.rl_fragment_holder, CustomOrderDetailsFragment.newInstance(kamCategory,order_id))
                .addToBackStack("detailsFrag")
                .commit();
    }

    public void openCustomOrderDetailFragment(kamCategory kamCategory){
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(R.id.rl_fragment_holder, CustomOrderDetailsFragment.newInstance(kamCategory))
                .addToBackStack("detailsFrag")
                .commit();
    }

    @Override
    public void onBackPressed() {
        // findFragmentById returns the fragment most recently added to the holder, so the
        // confirmation appears only while the details screen is on top.
        if(getSupportFragmentManager().findFragmentById(R.id.rl_fragment_holder) instanceof CustomOrderDetailsFragment){
            JfAlerts.with(CustomOrder.this)
                    .setTitle(true, "Are You Sure?")
                    .setMessage(true, "All data will be lost.")
                    .setPrimaryButton(true, "Yes")
                    .setSecondaryButton(true, "No")
                    .setCancelable(false)
                    .setAlertType(JfAlerts.NOTICE)
                    .setTheme(JfColors.get("btn_primary_color"),JfColors.get("btn_primary_foreground_color"),JfColors.get("btn_primary_color"),JfColors.get("btn_primary_foreground_color"))
                    .setOnButtonClickListener(new JfAlerts.OnButtonClickListener() {

                        @Override
                        public void onPrimaryButtonClick() {
                            // A repeat order has no category screen under the details, so popping
                            // would leave an empty holder, and the activity finishes instead.
                            if(mode.equalsIgnoreCase("REPEAT_ORDER")){
                                CustomOrder.this.finish();
                            }else {
                                CustomOrder.this.getSupportFragmentManager().popBackStack();
                            }
                        }

                        @Override
                        public void onSecondaryButtonClick() {
                        }

                    })
                    .show();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("CUSTOM_ORDER","Activity result in act");
        // Every attached fragment receives the result, not just the visible one, so each fragment
        // must check requestCode itself.
        List<Fragment> fragList = getSupportFragmentManager().getFragments();
        for (Fragment fragment :fragList) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to all attached fragments as well, and each one must filter by
        // requestCode.
        List<Fragment> fragList = getSupportFragmentManager().getFragments();
        for (Fragment fragment :fragList) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
