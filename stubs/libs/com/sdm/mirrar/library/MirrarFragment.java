/*
 * Stand-in for the Mirrar try-on SDK (com.sdm.mirrar.library), a camera try-on engine that is in
 * no registry: a Fragment that shows a plain view saying that try-on is not available.
 */
package com.sdm.mirrar.library;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

public class MirrarFragment extends Fragment {

    /** For the FragmentManager, which re-creates fragments through this constructor. */
    public MirrarFragment() {
    }

    public MirrarFragment(JSONObject productData, String brandId, String licenseKey) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.BLACK);
        view.setTextColor(Color.WHITE);
        view.setText("Virtual try-on is not available");
        return view;
    }
}
