package com.evravan.jewelflowpro;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evravan.jewelflowpro.helper.Common;
import com.evravan.jewelflowpro.helper.JfColors;
import com.evravan.jewelflowpro.net.NetworkCommunication;

public class CheckoutFavouriteList extends AppCompatActivity {

    private RecyclerView rv_checkout_fav;
    private LinearLayout llNoData;
    private NetworkCommunication net;
    private String mode = "click";
    public int navigationBg, navigationFg;
    public int buttonPrimary, buttonForePrimary, buttonSecondary, buttonForeSecondary;
    public int highLightColor;
    public int fsv_title_color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.init().adjustFontScale(this,getResources().getConfiguration());
        setContentView(R.layout.activity_checkout_favourite_list);

        if (getIntent() != null && getIntent().hasExtra("mode")) {
            mode = getIntent().getStringExtra("mode");
        }

        initToolbarAndOrientation();

        net = new NetworkCommunication(CheckoutFavouriteList.this);
        llNoData = findViewById(R.id.llNoData);
        rv_checkout_fav = findViewById(R.id.rv_checkout_fav);
        rv_checkout_fav.setHasFixedSize(true);
        if (Common.init().isLandScapeMode(this)) {
            rv_checkout_fav.setLayoutManager(new GridLayoutManager(this, 3));
        } else {
            rv_checkout_fav.setLayoutManager(new GridLayoutManager(this, 1));
        }

        getCheckoutFavourite();
    }

    void initToolbarAndOrientation() {
        if (Common.init().isScreenShortBlocked()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        Common.init().setActivityOrientation(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && Constants.status_bar_style.equalsIgnoreCase("light")) {
            int flags = toolbar.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            toolbar.setSystemUiVisibility(flags);
        }
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.setStatusBarColor(JfColors.get("android_status_bar_color"));
        } else {
            window.setStatusBarColor(Color.BLACK);
        }
        window.setNavigationBarColor(Color.BLACK);
        TextView title = toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(JfColors.get("nav_bar_bg_color"));

        title.setTextColor(JfColors.get("nav_bar_foreground_color"));

        Drawable back = ContextCompat.getDrawable(this, R.drawable.ic_back);
        back.setColorFilter(JfColors.get("nav_bar_foreground_color"), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationIcon(back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        title.setText("CHECKOUT FAVOURITE LIST");
    }

    void getCheckoutFavourite() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (rv_checkout_fav.getAdapter() != null)
            rv_checkout_fav.getAdapter().notifyDataSetChanged();

    }
}
