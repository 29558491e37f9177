/*
 * Shows queued gift rewards as banners, one at a time and in arrival order, each for three seconds
 * on the main looper. The banner view comes from the GiftAdapter; until one is set, rewards only
 * wait in the queue. Pausing stops new banners from starting, but one already showing still leaves
 * when its time ends. Resuming starts the next waiting reward. onDestroy drops both the pending
 * timer and the queue.
 */
package com.evdatra.liangyuan.view.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.evdatra.liangyuan.bean.gift.ReWardBean;
import com.evdatra.liangyuan.view.reward.adapter.GiftAdapter;

import java.util.ArrayDeque;

/**
 * Shows gift rewards as banners, one after another, each for a few seconds; paused while the screen is.
 */
public class RewardLayout extends LinearLayout {

    private static final long SHOW_MILLIS = 3000;

    /**
     * Bound to the main looper, so both the timed removal and the next banner run on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayDeque<ReWardBean> queue = new ArrayDeque<>();
    private GiftAdapter giftAdapter;
    private boolean paused;
    private View showing;

    public RewardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setGiftAdapter(GiftAdapter giftAdapter) {
        this.giftAdapter = giftAdapter;
    }

    public void put(ReWardBean bean) {
        queue.add(bean);
        showNext();
    }

    private void showNext() {
        // Returns early if paused, if a banner is already up, if the queue is empty, or if there
        // is no adapter. This guard is what limits the layout to a single banner at a time.
        if (paused || showing != null || queue.isEmpty() || giftAdapter == null) {
            return;
        }
        showing = giftAdapter.onCreateView(queue.poll());
        addView(showing);
        // The same runnable removes the banner and chains to the next, so a queue of three rewards
        // shows for about nine seconds in all.
        handler.postDelayed(() -> {
            removeView(showing);
            showing = null;
            showNext();
        }, SHOW_MILLIS);
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
        showNext();
    }

    public void onDestroy() {
        // Passing null removes every pending callback and message of this handler.
        handler.removeCallbacksAndMessages(null);
        queue.clear();
    }
}
