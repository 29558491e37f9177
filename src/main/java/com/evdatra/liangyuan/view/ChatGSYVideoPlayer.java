/*
 * A small, muted video view for a chat list, built on the GSY standard player. setUp loads a
 * rounded image from the video url into iv_bg. setParams sizes the view from the clip's width and
 * height. Most of the base player's controls and gesture dialogs are turned off by empty
 * overrides. Every state change passes through setStateAndUi, which asks the shared
 * GSYVideoManager for mute again and sets the show type when playback starts. Taps on the video
 * surface go to an optional OnVideoClickListener after the base click handling runs.
 */
package com.evdatra.liangyuan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.socks.library.KLog;
import com.evdatra.liangyuan.MyApplication;
import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.utils.ImageLoadeUtils;
import com.evdatra.liangyuan.utils.ScreenUtils;

import java.io.File;

public class ChatGSYVideoPlayer extends StandardGSYVideoPlayer {

    /**
     * Only setCoverUrl and getCoverUrl touch this field; setUp in this class does not read it.
     */
    private String coverUrl;
    private String url;
    /**
     * Backs getDuration in place of the base player's value, and stays 0 until setDuration is
     * called.
     */
    private int duration;
    private int userId;
    private boolean notCanTouch;
    /**
     * Clip dimensions from setParams; if either is zero or negative, updateLayoutSize uses the
     * square default size.
     */
    private int videoWidth;
    private int videoHeight;
    private OnVideoClickListener onVideoClickListener;

    public ChatGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        // Only this constructor hides the start button at once; the other two rely on the
        // preparing and playing callbacks below to hide it.
        getStartButton().setVisibility(GONE);
    }

    public ChatGSYVideoPlayer(Context context) {
        super(context);
    }

    public ChatGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores the url, then loads an image from that same url (not coverUrl) into iv_bg with a
     * corner radius of 12, and then hands off to the base setUp.
     */
    @Override
    protected boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title, boolean changeState) {
        this.url = url;
        ImageView imageView = findViewById(R.id.iv_bg);
        ImageLoadeUtils.loadCornerImage(mContext, url, 12, imageView);
        // Mute is requested on the shared manager before the base setUp runs, and setStateAndUi
        // asks for it again on every later state change.
        GSYVideoManager.instance().setNeedMute(true);
        return super.setUp(url, cacheWithPlay, cachePath, title, changeState);
    }

    /**
     * 设置视频的宽高
     * @param w
     * @param h
     */
    public void setParams(int w, int h) {
        // Each call replaces both dimensions and works out the size again from scratch.
        this.videoWidth = w;
        this.videoHeight = h;
        updateLayoutSize();
    }

    /**
     * 根据视频的宽高比计算并设置播放器的宽高
     */
    private void updateLayoutSize() {
        // 最大允许的宽度（例如屏幕的2/3）
        int maxWidth = (ScreenUtils.getScreenWidth(MyApplication.getInstance()) * 2 / 3) - ScreenUtils.dip2px(MyApplication.getInstance(), 20);
        // This is 200dp in pixels, and the portrait, square and default sizes also use it as their
        // width. maxWidth is two thirds of the screen minus 20dp, so a 1080px screen at density 3
        // gives 720 - 60 = 660px.
        int maxHeight = ScreenUtils.dip2px(MyApplication.getInstance(), 200);
        int targetWidth;
        int targetHeight;
        if (videoWidth > 0 && videoHeight > 0) {
            // getLayoutParams must already return params, so call setParams after the view has a
            // parent or has been given params.
            ViewGroup.LayoutParams params = getLayoutParams();

            if (videoWidth > videoHeight) {
                // 横屏视频
                targetWidth = maxWidth;
                // Keeps the aspect ratio at full width: a 1920x1080 clip with maxWidth 660 gives
                // 660 * 0.5625 = 371.25, which is cut to 371.
                targetHeight = (int) (targetWidth * (videoHeight / (float) videoWidth));
            } else if (videoWidth < videoHeight) {
                // 竖屏视频
                targetHeight = maxHeight;
                float ratio = videoHeight / (float) videoWidth;
                KLog.d(" ratio = " + ratio);
                // The compound assignment multiplies by the ratio, capped at 1.8, and truncates
                // back to int. At density 3 a 1080x1920 clip (ratio about 1.78) gives 600 * 1.78 ≈
                // 1066px, and any taller clip stops at 1080px. The width stays at maxHeight
                // whatever the ratio.
                targetHeight *= ( ratio> 1.8 ? 1.8f: ratio);
                targetWidth = maxHeight;
            } else {
                // 正方形视频
                targetWidth = maxHeight;
                targetHeight = maxHeight;
            }

            params.width = targetWidth;
            params.height = targetHeight;
            setLayoutParams(params);
        } else {
            // 默认大小
            targetWidth = maxHeight;
            // Reached when setParams got a zero or negative dimension.
            targetHeight = maxHeight;

            ViewGroup.LayoutParams params = getLayoutParams();
            params.width = targetWidth;
            params.height = targetHeight;
            setLayoutParams(params);
        }
    }

    /**
     * Left empty, so calling startPlayLogic on this view starts nothing.
     */
    @Override
    public void startPlayLogic() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_video_play_small;
    }


    /**
     * Like several overrides below, this body is empty and does not call super, so the base
     * handling for it is skipped.
     */
    @Override
    protected void H() {

    }

    @Override
    protected void changeUiToPlayingBufferingShow() {

    }

    @Override
    protected void changeUiToPauseShow() {
    }

    @Override
    protected void N() {
    }

    /**
     * The start button is hidden again each time the state reaches preparing or playing.
     */
    @Override
    protected void changeUiToPreparingShow() {
        getStartButton().setVisibility(GONE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        getStartButton().setVisibility(GONE);
    }

    @Override
    protected void O() {

    }

    @Override
    protected void P() {
    }

    @Override
    protected void F() {
    }

    /**
     * The touch and dialog overrides from here on are empty too, so the brightness, volume and
     * progress dialogs draw nothing.
     */
    @Override
    protected void U(MotionEvent event) {
    }

    @Override
    protected void showBrightnessDialog(float percent) {
    }

    @Override
    protected void i0(MotionEvent event) {

    }

    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {
    }

    @Override
    protected void f0() {
    }

    @Override
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
    }

    @Override
    protected void m0(float percent, float progressPoint) {
    }

    @Override
    protected void J() {
    }

    /**
     * Only hides the loading bar when looping; a non-looping completion changes no views, because
     * super is not called.
     */
    @Override
    protected void changeUiToCompleteShow() {
        KLog.d(" changeUiToCompleteShow -->> "+ isLooping());
        if (isLooping()) {
            KLog.d(" changeUiToCompleteShow ");
            setViewShowState(mLoadingProgressBar, GONE);
        }
    }

    /**
     * Replaces the base normal-state UI: all overlays listed here and the start button are hidden.
     */
    @Override
    protected void changeUiToNormal() {
        KLog.d(" changeUiToNormal -->> ");
        setViewShowState(mTopContainer, GONE);
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(mLoadingProgressBar, GONE);
        setViewShowState(mThumbImageViewLayout, GONE);
        setViewShowState(mBottomProgressBar, GONE);
        setViewShowState(mLockScreen, GONE);
        getStartButton().setVisibility(GONE);
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
    }

    @Override
    public void onClick(View v) {
        // super runs first; the listener then fires only for the surface_container view, and only
        // if one is set.
        super.onClick(v);
        if(v.getId() == R.id.surface_container) {
            if(onVideoClickListener != null) {
                this.onVideoClickListener.onVideoClick();
            }
        }
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public boolean isNotCanTouch() {
        return notCanTouch;
    }

    public void setNotCanTouch(boolean notCanTouch) {
        this.notCanTouch = notCanTouch;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v, event);
    }

    @Override
    protected void setStateAndUi(int state) {
        // super is called first, so mCurrentState already holds the new state when the switch
        // reads it.
        super.setStateAndUi(state);
        // 播放时保持静音
        GSYVideoManager.instance().setNeedMute(true);
        switch (this.mCurrentState) {
            case CURRENT_STATE_PREPAREING: // 准备中
                KLog.d("  播放loading -->>");
                break;
            case CURRENT_STATE_PLAYING: // 播放中
                // setShowType is a static setting, so it is not limited to this instance.
                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
                break;
            case CURRENT_STATE_NORMAL: // 初始状态
                mHadPlay = false;
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START: // 开始缓冲
                KLog.d("  缓冲 -->>");
                break;
        }
    }

    /**
     * Returns the value given to setDuration, not one read from playback.
     */
    @Override
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Only one listener is kept; a later call replaces it, and passing null stops the callbacks.
     */
    public void setOnVideoClick(OnVideoClickListener onVideoClickListener){
        this.onVideoClickListener = onVideoClickListener;
    }

    public interface OnVideoClickListener{
        void onVideoClick();
    }
}
