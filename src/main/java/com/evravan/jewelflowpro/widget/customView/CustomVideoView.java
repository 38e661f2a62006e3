/*
 * A VideoView whose measured size comes from dimensions set by the caller and whose sound follows
 * the saved audio preference once playback is prepared. onPrepared keeps the MediaPlayer, and mute
 * and unmute only take effect after that, because setVolume skips a null player.
 */
package com.evravan.jewelflowpro.widget.customView;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.evravan.jewelflowpro.helper.PrefManager;

public class CustomVideoView extends VideoView implements
        MediaPlayer.OnPreparedListener{

    private int mVideoWidth;
    private int mVideoHeight;
    private Context ctx;
    private MediaPlayer mediaPlayer;
    public CustomVideoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(this);
        ctx=context;
    }

    public CustomVideoView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setOnPreparedListener(this);
        ctx=context;
    }

    public CustomVideoView(final Context context) {
        super(context);
        setOnPreparedListener(this);
        ctx=context;
    }

    public void setVideoSize(final int width, final int height) {
        mVideoWidth = width;
        mVideoHeight = height;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        // getDefaultSize uses the stored width and height only under an UNSPECIFIED spec; under
        // AT_MOST or EXACTLY the spec size wins. Before setVideoSize is called, both stored sizes
        // are 0.
        setMeasuredDimension(getDefaultSize(mVideoWidth, widthMeasureSpec), getDefaultSize(mVideoHeight, heightMeasureSpec));
    }


    public void mute()
    {
        setVolume(0);
    }
    public void unmute()
    {
        setVolume(100);
    }

    private void setVolume(int volumevalue)
    {
        final int maxVolume = 100;
        final int currentVolume = volumevalue;
        // Unmute leaves remaining at 0, which gives volume 1. Mute leaves 100, which gives 1 - 1 =
        // 0. An input of 50 would give about 0.15.
        final int remaining = maxVolume - currentVolume;
        float volume = 0;
        // logarithmic scale; full volume when nothing remains
        volume = (float) (1 - ((remaining > 0 ? Math.log(remaining) : 0) / Math.log(maxVolume)));

        if(mediaPlayer!= null) {
            try {
                mediaPlayer.setVolume(volume, volume);
            }
            catch (Exception e)
            {
                // A failure from the player is printed and ignored, leaving the previous volume in
                // place.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
        setVideoAudio();
    }

    private void setVideoAudio() {
        if (PrefManager.isAudioOn(ctx))
            unmute();
        else mute();
    }
}
