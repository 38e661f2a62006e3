/*
 * Supplies ViewPager banner pages from a list of Branding entries. Each page is either a looping
 * video or an image loaded by Picasso, and both take their folder prefix from SingletonClass. A
 * video page stores its CustomVideoView in viewList at its pager position, and destroyItem clears
 * that slot. This lets the changeVideoState methods pause off-screen videos and start the visible
 * ones. Only page 0 starts playing when it is created; every other video waits for a
 * changeVideoState call.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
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
import com.evravan.jewelflowpro.widget.customView.CustomVideoView;

import java.util.ArrayList;

public class BannerViewPagerAdapter extends PagerAdapter {
    /**
     * Holds the video view of each live page at its pager position; image or destroyed pages hold
     * null.
     */
    private ArrayList<View> viewList = new ArrayList<View>();
    private Context ctx;
    private LayoutInflater inflater;
    private final ArrayList<Branding> brandingList;
    public BannerViewPagerAdapter(Context ctx, ArrayList<Branding> imageURLList) {
        this.ctx = ctx;
        this.brandingList = imageURLList;
        inflater = ( LayoutInflater )ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return brandingList.size();
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final View view = inflater.inflate(R.layout.branding_custom_viewpager_item, container, false);
        Branding branding= brandingList.get(position);

        final ImageView imageView = (ImageView) view.findViewById(R.id.banner_img);
        CustomVideoView videoView=view.findViewById(R.id.banner_video);
        // An img_for of android_video in any letter case gives a video page; every other value
        // gives an image page.
        if(branding.img_for.equalsIgnoreCase("android_video")){
            imageView.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            // The prefix and file name are joined with no separator, so the prefix must carry any
            // separator the path needs.
            Uri videoURL=Uri.parse(SingletonClass.getinstance().VIDEO_BRANDING_FOLDER+branding.img);
            videoView.setVideoURI(videoURL);
            if(position==0)
            videoView.start();
            // Restarting on completion makes the video loop until changeVideoState pauses it.
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    videoView.start();
                }
            });
            // Pads the list with nulls so set works even when pages are created out of order. For
            // example, creating position 3 first on an empty list adds four nulls, then fills
            // index 3.
            while(viewList.size()<=position)
                viewList.add(null);
            viewList.set(position, videoView);
        }
        else{
            videoView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            Picasso.get()
            .load(SingletonClass.getinstance().IMG_BRANDING_FOLDER+branding.img)
                    .placeholder(R.drawable.default_img)
                    .error(R.drawable.default_img)
                    .fit()
                    .into(imageView);
        }

        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast requires the root of branding_custom_viewpager_item to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
        // Image pages never grow viewList, so a destroyed position can lie past its end.
        if(position<viewList.size())
            viewList.set(position, null);
    }
    /**
     * Pauses and rewinds every video except the one at currentPos, and starts that one if it is
     * idle. viewList indexes match pager positions.
     */
    public void changeVideoState(int currentPos){
        for(int i=0; i<viewList.size();i++){
            // Null slots fail instanceof, so image and destroyed pages are skipped.
            if( viewList.get(i) instanceof CustomVideoView) {
                if(i!=currentPos){
                    // Videos that are already paused are not rewound; only a playing video is sent
                    // to 1 ms and paused.
                    if( ((CustomVideoView) viewList.get(i)).isPlaying()) {
                        ((CustomVideoView) viewList.get(i)).seekTo(1);
                        ((CustomVideoView) viewList.get(i)).pause();
                    }
                }
                else{
                    if(!((CustomVideoView) viewList.get(i)).isPlaying()){
                        ((CustomVideoView) viewList.get(i)).start();
                    }
                }
            }
        }
    }

    /**
     * Same as changeVideoState, for the layout where two banners show side by side: the videos at
     * currentPos and nextPos play, every other one is paused and rewound.
     */
    public void changeVideoState(int currentPos, int nextPos){
        for(int i=0; i<viewList.size();i++){
            if( viewList.get(i) instanceof CustomVideoView) {
                // For example, with currentPos 2 and nextPos 3, the videos at indices 2 and 3 play
                // and all others are stopped.
                if(i!=currentPos && i!=nextPos){
                    if( ((CustomVideoView) viewList.get(i)).isPlaying()) {
                        ((CustomVideoView) viewList.get(i)).seekTo(1);
                        ((CustomVideoView) viewList.get(i)).pause();
                    }
                }
                else{
                    if(!((CustomVideoView) viewList.get(i)).isPlaying()){
                        ((CustomVideoView) viewList.get(i)).start();
                    }
                }
            }
        }
    }

    /**
     * Without the gold rate strip only one banner shows at a time, so only its video plays.
     */
    public void changeVideoStateIfDisableGoldRate(int currentPos){
        changeVideoState(currentPos);
    }
}
