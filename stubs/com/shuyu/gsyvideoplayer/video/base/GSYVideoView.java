/*
 * Stand-in for GSYVideoPlayer's base view (see com.shuyu.gsyvideoplayer.d_2), a renderer: it holds
 * the url, the looping flag and the play state, and shows the layout that getLayoutId names, with
 * its "start" button and "surface_container". Nothing is decoded or drawn from the video. Member
 * names are those the app's players use.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.d_2;

import java.io.File;

public abstract class GSYVideoView extends FrameLayout implements View.OnClickListener, View.OnTouchListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;

    /** The context. */
    protected Context G;
    /** The play state. */
    protected int j = CURRENT_STATE_NORMAL;
    /** Whether the video's end was reached. */
    protected boolean h1;
    protected String url;
    protected boolean looping;

    public GSYVideoView(Context context) {
        super(context);
        l(context);
    }

    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
        l(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        l(context);
    }

    public abstract int getLayoutId();

    /** Builds the view: inflates the layout and finds its parts. */
    protected void l(Context context) {
        G = context;
        inflate(context, getLayoutId(), this);
    }

    /** Takes the url to play; false when there is none. */
    protected boolean x(String url, boolean cacheWithPlay, File cachePath, String title, boolean looping) {
        this.url = url;
        this.looping = looping;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return url != null && !url.isEmpty();
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return x(url, cacheWithPlay, null, title, looping);
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public int getCurrentState() {
        return j;
    }

    public int getDuration() {
        return 0;
    }

    protected void setStateAndUi(int state) {
        j = state;
    }

    /** Starts playing from the beginning: preparing, then playing (there is nothing to decode). */
    protected void startButtonLogic() {
        d_2.instance().setCurrent(this);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public void onVideoPause() {
        if (j == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PAUSE);
            d_2.instance().setLastState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (j == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
            d_2.instance().setLastState(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops playing and goes back to the start. */
    public void release() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public d_2 getGSYVideoManager() {
        return d_2.instance();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onTouch(View v, android.view.MotionEvent event) {
        return false;
    }
}
