/*
 * Plays a two-stage gift animation on an ImageView. starGiftLargeAnimation loads the image, shows
 * it and scales it in; when that ends, it passes the view to playSmallAnimation, which shrinks it,
 * fades it and hides it. The caller's OnAnimateListener works as a busy flag: isPlayingAnimate is
 * checked so a new play does not overlap a running one, onAnimateListener(true) marks the start,
 * and onAnimateListener(false) is sent when the sequence finishes or cannot run.
 */
package com.evdatra.liangyuan.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.socks.library.KLog;

public class AnimationUtils {
    /**
     * 播放礼物大图动画
     */
    public static void starGiftLargeAnimation(Activity mContext, ImageView ivGIft, String pathImage, OnAnimateListener onAnimateListener) {
        // Returns early and reports false when the activity is gone or there is nothing to show,
        // so the caller's playing flag is not left set.
        if (mContext == null || mContext.isDestroyed() || mContext.isFinishing() || TextUtils.isEmpty(pathImage)
                || ivGIft == null) {
            if (onAnimateListener != null) {
                onAnimateListener.onAnimateListener(false);
            }
            return;
        }

        // With a null listener there is no overlap check and the animation always plays.
        if (onAnimateListener != null) {
            if (onAnimateListener.isPlayingAnimate()) {
                return;
            } else {
                onAnimateListener.onAnimateListener(true);
            }
        }
        ivGIft.setVisibility(View.VISIBLE);
        ImageLoadeUtils.loadImage(mContext, pathImage, ivGIft);
        // Over the 2000 ms set, scale goes 0 to 1.2 at about 1000 ms, then settles at 1, an
        // overshoot of 20%. Alpha reaches full at about 1000 ms and then holds.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(ivGIft, "scaleX", 0F, 1.2F, 1F);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(ivGIft, "scaleY", 0F, 1.2F, 1F);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(ivGIft, "alpha", 0f, 1f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animatorX).with(animatorY).with(animatorAlpha);
        animatorSet.setDuration(2000);
        animatorSet.start();

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                KLog.d(" -- playLargeAnimation -->> start");
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                KLog.d(" -- playLargeAnimation -->> end ");
                // Checks the activity again because it may have finished during the two seconds.
                // In that case only false is reported and the view is left as it is.
                if (mContext != null && !mContext.isDestroyed() && !mContext.isFinishing() && ivGIft != null) {

                    playSmallAnimation(ivGIft,onAnimateListener);
                } else {
                    if (onAnimateListener != null) {
                        onAnimateListener.onAnimateListener(false);
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * 播放出场小动画
     */
    public static void playSmallAnimation(ImageView view, OnAnimateListener onAnimateListener) {
        try {
            // Fades and shrinks from full size to zero together over 1000 ms; the next large
            // animation starts alpha and scale from 0 again.
            ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
            ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "scaleX", 1F, 0F);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "scaleY", 1F, 0F);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(1000);
            set.playTogether(alpha, translationX, translationY);
            set.start();
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {

                    if (view != null) {
                        view.setTranslationX(0f);
                        view.setTranslationY(0f);
                        // Hides the view after it has faded out, then reports false so the caller
                        // can start the next animation.
                        view.setVisibility(View.GONE);
                    }

                    if (onAnimateListener != null) {
                        onAnimateListener.onAnimateListener(false);
                    }

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        } catch (Exception e) {
            if (onAnimateListener != null) {
                onAnimateListener.onAnimateListener(false);
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                KLog.d(" Exception =  " + e.toString());
            }
        }
    }

    /**
     * Implemented by the caller. onAnimateListener receives true when a play starts and false when
     * it ends or is refused. A true return from isPlayingAnimate makes a new
     * starGiftLargeAnimation call do nothing.
     */
    public interface OnAnimateListener {
        void onAnimateListener(boolean isPlay);

        boolean isPlayingAnimate();
    }
}
