/*
 * Pages through branding banners and loads each image with Picasso from the shared branding
 * folder. The map is keyed by page position as a string, so getCount's size must match keys "0"
 * through size minus one. Each page's inflated view is itself the key object handed back to the
 * pager.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.Branding;

import java.util.HashMap;

public class ViewPagerAdapter extends PagerAdapter {
    private final HashMap<String, Branding> brandingList;
    private LayoutInflater inflater;

    /**
     * The inflater is fetched once from the given context and reused for every page.
     */
    public ViewPagerAdapter(Context context, HashMap<String, Branding> brandingList) {
        this.brandingList = brandingList;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.brandingList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = inflater.inflate(R.layout.custom_viewpager_item, container, false);
        Branding currentItem = brandingList.get("" + position);
        ImageView imageView = itemView.findViewById(R.id.bannr_img);
        // fit() scales to the ImageView's measured size, and the default image shows both while
        // loading and on error.
        Picasso.get().load(SingletonClass.getinstance().IMG_BRANDING_FOLDER + currentItem.img).placeholder(R.drawable.default_img).fit().error(R.drawable.default_img).into(imageView);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the page layout's root to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }
}
