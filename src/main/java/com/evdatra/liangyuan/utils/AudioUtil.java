/*
 * Plays one audio source at a time through a single shared MediaPlayer, releasing it when playback
 * ends or fails.
 */
package com.evdatra.liangyuan.utils;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one voice message at a time.
 */
public class AudioUtil {

    private static final AudioUtil instance = new AudioUtil();
    private MediaPlayer player;

    public static AudioUtil getInstance() {
        return instance;
    }

    public void play(String path) {
        // Releasing any current player first cuts off a clip still playing.
        stop();
        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.setOnCompletionListener(mp -> stop());
            // prepare() blocks until the source is ready, so a remote path stalls the calling
            // thread.
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            ToastUtil.showToast("语音播放失败");
            stop();
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
