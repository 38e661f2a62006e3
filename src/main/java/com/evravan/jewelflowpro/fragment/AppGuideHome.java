/*
 * Shows a swipeable walkthrough of image slides chosen by the "for_which" argument, and records
 * when the user closes it. onCreateView picks a list of drawable ids for the home, matrix or cart
 * key, hands it to the nested pager adapter, and binds the page indicator to the pager. The close
 * button stores "1" under the same key in the settings preferences. It then either restarts the
 * main activity (home) or pops this fragment off the back stack and hides the host frame (matrix,
 * cart). Keys are compared ignoring case, so "Home" selects the same slides as "home".
 */
package com.evravan.jewelflowpro.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evravan.jewelflowpro.helper.PrefManager;
import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.MainActivity;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.widget.customView.InkPageIndicator;

import java.util.ArrayList;

public class AppGuideHome extends Fragment{
    /**
     * Preferences file used by the close handler; each KEY_ constant serves both as an argument
     * value and as the preference key that marks that guide as seen.
     */
    private static final String PREF_SETTING_NAME = "jewelflowSettings";
    /**
     * Starts empty, so a missing argument bundle selects no slides and no close action.
     */
    String forWhich="";
    public static final String KEY_HOME_GUIDE="home";
    public static final String KEY_MATRIX_GUIDE="matrix";
    public static final String KEY_CART_GUIDE="cart";
   private ViewPager viewPager;
    private AppGuidePagerAdapter adapter;
    private View view;
    SharedPreferences settingPref;
    SharedPreferences.Editor editorSetting;
    private InkPageIndicator indicator;
    public AppGuideHome(){

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_app_guide, container, false);
        viewPager = view.findViewById(R.id.pager);
        ImageView ivCloseAppGuide=view.findViewById(R.id.ivCloseAppGuide);
        Drawable drawable=ContextCompat.getDrawable(getContext(),R.drawable.ic_cancel);
        // SRC_ATOP tints each opaque pixel of the cancel icon black while keeping its transparent
        // areas.
        drawable.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
        ivCloseAppGuide.setImageDrawable(drawable);
        indicator = (InkPageIndicator) view.findViewById(R.id.indicator);
        if (getArguments()!=null){
            forWhich=getArguments().getString("for_which");
        }

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        // Slide count per key: home 2, matrix 3, cart 1; any other value leaves the list empty.
        ArrayList<Integer> arrayList=new ArrayList<>();
        if (forWhich.equalsIgnoreCase(KEY_HOME_GUIDE)){
            arrayList.add(R.drawable.guide_home_1);
            arrayList.add(R.drawable.guide_home_2);
        }else if (forWhich.equalsIgnoreCase(KEY_MATRIX_GUIDE)){
            arrayList.add(R.drawable.guide_matrix_1);
            arrayList.add(R.drawable.guide_matrix_2);
            arrayList.add(R.drawable.guide_matrix_3);
        }else if (forWhich.equalsIgnoreCase(KEY_CART_GUIDE)){
            arrayList.add(R.drawable.guide_cart_1);
        }
        // With no slides the pager gets no adapter and the indicator stays unbound, so only the
        // close button is usable.
        if (arrayList.size() > 0) {
            adapter = new AppGuidePagerAdapter(getActivity(), arrayList);
            viewPager.setAdapter(adapter);
            indicator.setViewPager(viewPager);
        }
        ivCloseAppGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remember that this guide has been seen, then close it
                settingPref = getActivity().getSharedPreferences(PREF_SETTING_NAME, PrefManager.PRIVATE_MODE);
                editorSetting= settingPref.edit();
                if (editorSetting!=null){
                    if (forWhich.equalsIgnoreCase(KEY_HOME_GUIDE)){
                        editorSetting.putString(KEY_HOME_GUIDE,"1");
                        // Home guide: relaunches MainActivity without a transition animation and
                        // finishes the current activity, rather than popping the back stack.
                        Intent intent=new Intent(getActivity(),MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                        getActivity().finish();
                    }else if (forWhich.equalsIgnoreCase(KEY_MATRIX_GUIDE)){
                        editorSetting.putString(KEY_MATRIX_GUIDE,"1");
                        // Matrix and cart guides sit in an overlay frame of the host activity, so
                        // closing pops this fragment and also hides that frame.
                        getFragmentManager().popBackStack();
                        getActivity().findViewById(R.id.frameAppGuide).setVisibility(View.GONE);
                    }else if (forWhich.equalsIgnoreCase(KEY_CART_GUIDE)){
                        editorSetting.putString(KEY_CART_GUIDE,"1");
                        getFragmentManager().popBackStack();
                        getActivity().findViewById(R.id.frameAppGuide).setVisibility(View.GONE);
                    }
                    // Runs after whichever branch matched, so the flag is saved for that key;
                    // apply() writes in the background. For an unmatched key nothing was put, so
                    // nothing changes.
                    editorSetting.apply();
                }
            }
        });
        return view;
    }
    /**
     * Pager adapter that shows one image per drawable id; each page is a freshly inflated item
     * view, and that view is also the key object the pager tracks.
     */
    public static class AppGuidePagerAdapter extends PagerAdapter {

        Context mContext;
        LayoutInflater inflater;
        private ArrayList<Integer>imgArr;
        public AppGuidePagerAdapter(Activity context, ArrayList<Integer> imgArr) {
            this.mContext = context;
            this.imgArr=imgArr;
            inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return imgArr.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Holds because instantiateItem returns the item view itself as the key.
            return view == object;
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            View itemView = inflater.inflate(R.layout.custom_viewpager_item, container,
                    false);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.bannr_img);
            // Picasso loads the drawable resource id into the page image without blocking the UI
            // thread.
            Picasso.get().load(imgArr.get(position)).into(imageView);
            // The view was inflated with attachToRoot false, so the pager contract requires adding
            // it to the container here.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view returned by instantiateItem; the cast expects the item layout's
            // root to be a RelativeLayout.
            container.removeView((RelativeLayout) object);
        }
    }
}
