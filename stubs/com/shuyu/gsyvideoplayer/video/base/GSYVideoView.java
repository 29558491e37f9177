/*
 * Stand-in for GSYVideoPlayer's base view (see com.shuyu.gsyvideoplayer.GSYVideoManager), a renderer:
 * it holds the url, the looping flag and the play state, and shows the layout that getLayoutId names,
 * with its "start" button and "surface_container". Nothing is decoded or drawn from the video.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.File;

public abstract class GSYVideoView extends FrameLayout implements View.OnClickListener, View.OnTouchListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;

    /** The context. */
    protected Context mContext;
    /** The play state. */
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    /** Whether the video has played. */
    protected boolean mHadPlay;
    protected String url;
    protected boolean looping;

    public GSYVideoView(Context context) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, Boolean fullFlag) {
        super(context);
        init(context);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    /** Builds the view: inflates the layout and finds its parts. */
    protected void init(Context context) {
        mContext = context;
        inflate(context, getLayoutId(), this);
    }

    /** Takes the url to play, back at the start state if changeState; false when there is none. */
    protected boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title, boolean changeState) {
        this.url = url;
        if (changeState) {
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
        return url != null && !url.isEmpty();
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        return setUp(url, cacheWithPlay, null, title, true);
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public int getDuration() {
        return 0;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
    }

    /** Starts playing from the beginning: preparing, then playing (there is nothing to decode). */
    protected void startButtonLogic() {
        GSYVideoManager.instance().setCurrent(this);
        setStateAndUi(CURRENT_STATE_PREPAREING);
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            setStateAndUi(CURRENT_STATE_PAUSE);
            GSYVideoManager.instance().setLastState(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            setStateAndUi(CURRENT_STATE_PLAYING);
            GSYVideoManager.instance().setLastState(CURRENT_STATE_PLAYING);
        }
    }

    /** Stops playing and goes back to the start. */
    public void release() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onTouch(View v, android.view.MotionEvent event) {
        return false;
    }
}
