/*
 * Screen that shows a try-on view for one product. It reads the "mirrar_data" string extra as JSON
 * and puts a MirrarFragment built from it into R.id.container. If the extra is missing or is not
 * valid JSON, the screen closes and shows a short toast instead.
 */
package com.evravan.jewelflowpro;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sdm.mirrar.library.MirrarFragment;
import com.evravan.jewelflowpro.helper.JfToast;
import com.evravan.jewelflowpro.helper.JfToolbar;
import com.evravan.jewelflowpro.helper.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class MirrarJewelleryTryOnActivity extends AppCompatActivity {


    private int navigationBg, navigationFg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mirrar_jewellery_try_on);

        JfToolbar jfToolbar = new JfToolbar();
        // The toolbar titled "Try On" is set up before the extra is checked.
        jfToolbar.setUp(this, null, "Try On");

        if (getIntent() != null && getIntent().hasExtra("mirrar_data")) {
            String mirroData = getIntent().getStringExtra("mirrar_data");
            try {
                // A malformed string throws JSONException here, so no fragment is added and the
                // catch block ends the activity.
                JSONObject jsonData = new JSONObject(mirroData);
                Logger.d("mirrior", mirroData);

                // The fragment is given the parsed JSON plus two fixed string arguments; the raw
                // text was logged under the "mirrior" tag just before.
                MirrarFragment mirrarFragment = new MirrarFragment(jsonData, "sample-store-ar", "YOUR_MIRRAR_ID");

                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, mirrarFragment).commit();
            } catch (JSONException e) {

                e.printStackTrace();

                // finish() only asks for the activity to close, so the toast that follows still
                // shows using this activity as its context.
                finish();

                JfToast.makeText(this, "Wrong Product json", Toast.LENGTH_SHORT);
            }

        } else {
            finish();
            JfToast.makeText(this, "Product json not found", Toast.LENGTH_SHORT);

        }
    }
}
