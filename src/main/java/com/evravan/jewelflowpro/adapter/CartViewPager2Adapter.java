package com.evravan.jewelflowpro.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

/**
 * Cart and shortlist pages of the style-1 cart screen. The live pages are found in the fragment
 * manager, so the screen can reach the page that is not showing and reload it, also after the pager
 * has restored its own pages on recreation.
 */
public class CartViewPager2Adapter extends FragmentStateAdapter {

    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    private final ArrayList<String> titleList = new ArrayList<>();
    private final FragmentManager fragmentManager;

    public CartViewPager2Adapter(@NonNull FragmentActivity activity) {
        super(activity);
        fragmentManager = activity.getSupportFragmentManager();
    }

    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        titleList.add(title);
    }

    public Fragment getFragmentByPosition(int position) {
        if (position < 0 || position >= fragmentList.size()) {
            return null;
        }
        // FragmentStateAdapter tags each page it adds "f" + its item id.
        return fragmentManager.findFragmentByTag("f" + getItemId(position));
    }

    public String getTitleByPosition(int position) {
        return titleList.get(position);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemCount() {
        return fragmentList.size();
    }
}
