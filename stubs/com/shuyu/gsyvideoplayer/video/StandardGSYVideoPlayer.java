/*
 * Stand-in for GSYVideoPlayer's standard player (see com.shuyu.gsyvideoplayer.d_2): the hooks each
 * state calls to change the controls (named as the app's players override them), and the control
 * views they show or hide. The controls this stand-in has are the start button and the surface.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    /** Control views: loading, progress, bottom bar, top bar, lock and thumb (none in this stand-in). */
    protected View s1;
    protected View C1;
    protected View D1;
    protected View u1;
    protected View F1;
    protected View y1;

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
    protected void a0(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        switch (state) {
            case CURRENT_STATE_NORMAL:
                G();
                break;
            case CURRENT_STATE_PREPAREING:
                K();
                break;
            case CURRENT_STATE_PLAYING:
                K0();
                break;
            case CURRENT_STATE_PAUSE:
                M();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                I();
                break;
            default:
                break;
        }
    }

    /** Controls for the start state. */
    protected void G() {
    }

    /** Controls while buffering. */
    protected void I() {
    }

    /** Controls while preparing. */
    protected void K() {
    }

    /** Controls while playing. */
    protected void K0() {
    }

    /** Controls while paused. */
    protected void M() {
    }

    /** Controls at the end, and the hooks for the other control states and gestures. */
    protected void E() {
    }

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

    protected void b0(float deltaX) {
    }

    protected void i0(MotionEvent event) {
    }

    protected void e0(float percent, int screenWidthPoint) {
    }

    protected void f0() {
    }

    protected void d0(float percent, String totalDuration, int duration, String currentDuration, int position) {
    }

    protected void m0(float percent, float progressPoint) {
    }
}
