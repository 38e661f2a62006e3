/*
 * Pages through a product and its sub products as fragments in a CustomPager, with page 0 for the
 * main product and page n for sub product n-1. Each page is a SubProductFragment built from the
 * shared mode, source and matrix values; in UpdateCart mode it is also prefilled from the cart
 * entry at the same position, and otherwise the order fields are passed as null. Each fragment
 * created is added to the caller's fragList, which the constructor clears first, so the caller can
 * reach the pages. When the primary page changes, the pager is asked to measure that page's view.
 */
package com.evravan.jewelflowpro.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evravan.jewelflowpro.fragment.SubProductFragment;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Cart;
import com.evravan.jewelflowpro.models.Products;
import com.evravan.jewelflowpro.widget.customView.CustomPager;

import java.util.ArrayList;

public class SubProductPagerAdapter extends FragmentStatePagerAdapter {

    private Products product;
    /**
     * Last position whose view was measured; starting at -1 means the first primary page is always
     * measured.
     */
    private int mCurrentPosition = -1;
    private String mode;
    private String product_id;
    private String which_master;
    private String from_where;
    private int matrix_position;
    private ArrayList<Cart.Product> cartProductList;
    private ArrayList<Boolean> subProductCheckedList;
    private ArrayList<Fragment> fragList;
    private ArrayList<String> catalogue_keys;

    public SubProductPagerAdapter(FragmentManager fm, Products product, String mode, String from_where, String which_master, int matrix_position, String product_id, ArrayList<Cart.Product> cartProductList, ArrayList<Boolean> oriProductCheckedList, ArrayList<Fragment> fragList, ArrayList<String> oriCatalogueKey) {
        // Only the visible fragment is resumed; the others stay started, so work done on resume
        // runs only for the page on screen.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.product = product;
        this.product_id = product_id;
        this.mode = mode;
        this.from_where = from_where;
        this.which_master = which_master;
        this.matrix_position = matrix_position;
        this.cartProductList = cartProductList;
        this.subProductCheckedList = oriProductCheckedList;
        this.catalogue_keys = oriCatalogueKey;
        this.fragList = fragList;
        // The caller's list is emptied so that it holds only fragments added by getItem from this
        // adapter.
        if(fragList!=null) this.fragList.clear();
    }

    @Override
    public int getCount() {
        if (product != null) {
            // One page per sub product plus the main product; with no product there are no pages.
            return product.subProductCount + 1;
        } else {
            return 0;
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The position is recorded only after the fragment's view exists, so a page whose view was
        // not yet ready is measured on a later call.
        if (position != mCurrentPosition) {
            Fragment fragment = (Fragment) object;
            // The container must be a CustomPager, or this cast throws.
            CustomPager pager = (CustomPager) container;
            if (fragment != null && fragment.getView() != null) {
                mCurrentPosition = position;
                pager.measureCurrentView(fragment.getView());
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (product != null) {
            if (position == 0) {
                // In UpdateCart mode cartProductList must hold one entry per page in page order,
                // with entry 0 for the main product and entry n for sub product n-1; each stored
                // field is passed separately to prefill the page.
                if(mode.equalsIgnoreCase("UpdateCart")){
                    fragment = SubProductFragment.newInstance(this.mode, this.from_where, this.which_master, this.matrix_position, product, position, product.subProductCount + 1, cartProductList.get(position).product_id, cartProductList.get(position).grossWt, cartProductList.get(position).netWt, cartProductList.get(position).karat, cartProductList.get(position).diamond, cartProductList.get(position).sizee, cartProductList.get(position).piece, cartProductList.get(position).quantity, cartProductList.get(position).remarks, cartProductList.get(position).tone, cartProductList.get(position).certi, cartProductList.get(position).hallmark, subProductCheckedList, cartProductList, catalogue_keys);
                }else{
                    // Outside UpdateCart every page gets the outer product_id, null order fields
                    // and a null checked list, along with the cart list and catalogue keys.
                    fragment = SubProductFragment.newInstance(this.mode, this.from_where, this.which_master, this.matrix_position, product, position, product.subProductCount + 1, product_id, null, null, null, null, null, null, null, null, null, null, null, null, cartProductList, catalogue_keys);
                }
            } else {
                if(mode.equalsIgnoreCase("UpdateCart")){
                    // Sub product pages are offset by one from the list: position 3 loads
                    // subProductList.get(2), while the cart entry is still read at position 3.
                    fragment = SubProductFragment.newInstance(this.mode, this.from_where, this.which_master, this.matrix_position, product.subProductList.get(position - 1), position, product.subProductCount + 1, cartProductList.get(position).product_id, cartProductList.get(position).grossWt, cartProductList.get(position).netWt, cartProductList.get(position).karat, cartProductList.get(position).diamond, cartProductList.get(position).sizee, cartProductList.get(position).piece, cartProductList.get(position).quantity, cartProductList.get(position).remarks, cartProductList.get(position).tone, cartProductList.get(position).certi, cartProductList.get(position).hallmark, subProductCheckedList, cartProductList, catalogue_keys);
                }else{
                    fragment = SubProductFragment.newInstance(this.mode, this.from_where, this.which_master, this.matrix_position, product.subProductList.get(position - 1), position, product.subProductCount + 1, product_id, null, null, null, null, null, null, null, null, null, null, null, null, cartProductList, catalogue_keys);
                }
            }
        }
        // Duplicates are skipped.
        if(fragList!=null && !fragList.contains(fragment)) fragList.add(fragment);
        return fragment;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (product != null) {
            // When subproduct_title_type is static, in any case, both branches return
            // subproduct_title_type_static, so every page has the same title; otherwise each page
            // takes the cat_alias of its own product.
            if(SingletonClass.getinstance().settings.get("subproduct_title_type").equalsIgnoreCase("static")){
                if (position == 0)
                    return SingletonClass.getinstance().settings.get("subproduct_title_type_static");
                else
                    return SingletonClass.getinstance().settings.get("subproduct_title_type_static");
            }else{
                if (position == 0)
                    return product.cat_alias;
                else
                    return product.subProductList.get(position - 1).cat_alias;
            }
        } else {
            return "";
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged discard every page and build it again
        // through getItem.
        return POSITION_NONE;
    }
}
