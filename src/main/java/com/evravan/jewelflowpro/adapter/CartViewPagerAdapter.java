/*
 * FragmentPagerAdapter over fragments and titles that addFragment appends in pairs. getItem,
 * getCount and getPageTitle all read the two parallel lists by position, so page order is the
 * order of the addFragment calls.
 */
package com.evravan.jewelflowpro.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Cart and shortlist pages of the cart screen, in the order they are added. Both pages are
 * resumed with the screen; each loads its list only while the screen reports its tab open.
 */
public class CartViewPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    private final ArrayList<String> titleList = new ArrayList<>();

    public CartViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        titleList.add(title);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the instance that was added, so the pager shows the very fragments the screen
        // holds.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles pair with fragments by index, since addFragment always grows both lists together.
        return titleList.get(position);
    }
}
