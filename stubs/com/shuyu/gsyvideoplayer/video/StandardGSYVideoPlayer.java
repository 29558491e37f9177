/*
 * Stand-in for GSYVideoPlayer's standard player (see com.shuyu.gsyvideoplayer.GSYVideoManager): the
 * hooks each state calls to change the controls, and the control views they show or hide. The
 * controls this stand-in has are the start button and the surface. Hooks whose library names the
 * app's players do not show keep the names those players override.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    /** Control views (none in this stand-in). */
    protected View mLoadingProgressBar;
    protected View mTopContainer;
    protected View mBottomContainer;
    protected View mThumbImageViewLayout;
    protected View mBottomProgressBar;
    protected View mLockScreen;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void startPlayLogic() {
    }

    /** Shows or hides a control view, if there is one. */
    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            default:
                break;
        }
    }

    /** Controls for the start state. */
    protected void changeUiToNormal() {
    }

    /** Controls while buffering. */
    protected void changeUiToPlayingBufferingShow() {
    }

    /** Controls while preparing. */
    protected void changeUiToPreparingShow() {
    }

    /** Controls while playing. */
    protected void changeUiToPlayingShow() {
    }

    /** Controls while paused. */
    protected void changeUiToPauseShow() {
    }

    /** Controls at the end. */
    protected void changeUiToCompleteShow() {
    }

    /** The hooks for the other control states, gestures and dialogs. */
    protected void F() {
    }

    protected void H() {
    }

    protected void J() {
    }

    protected void N() {
    }

    protected void O() {
    }

    protected void P() {
    }

    protected void U(MotionEvent event) {
    }

    protected void showBrightnessDialog(float percent) {
    }

    protected void i0(MotionEvent event) {
    }

    protected void showVolumeDialog(float deltaY, int volumePercent) {
    }

    protected void f0() {
    }

    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime, int totalTimeDuration) {
    }

    protected void m0(float percent, float progressPoint) {
    }
}
