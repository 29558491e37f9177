/*
 * Stand-in for GSYVideoPlayer's video manager (com.shuyu.gsyvideoplayer), which no registry serves.
 * It keeps the player in front and the state it was left in; there is no decoder. Written from the
 * app's calls.
 */
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

public class GSYVideoManager {

    private static final GSYVideoManager instance = new GSYVideoManager();

    private GSYVideoView current;
    private int lastState;
    private boolean needMute;

    public static GSYVideoManager instance() {
        return instance;
    }

    /** Stops the player in front and forgets it. */
    public static void releaseAllVideos() {
        if (instance.current != null) {
            instance.current.release();
            instance.current = null;
        }
    }

    /** The player that starts playing takes the front; the one before it stops. */
    public void setCurrent(GSYVideoView player) {
        if (current != null && current != player) {
            current.release();
        }
        current = player;
    }

    public int getLastState() {
        return lastState;
    }

    public void setLastState(int lastState) {
        this.lastState = lastState;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }
}
