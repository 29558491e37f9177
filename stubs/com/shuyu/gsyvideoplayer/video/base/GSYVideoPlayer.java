/*
 * Stand-in for GSYVideoPlayer's player with controls (see com.shuyu.gsyvideoplayer.GSYVideoManager):
 * the start button plays from the beginning, or pauses and resumes; a tap on the surface goes to
 * onClick.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class GSYVideoPlayer extends GSYVideoView {

    protected View startButton;
    protected View surfaceContainer;

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A part missing from the layout becomes an unattached placeholder View here, where
     * GSYVideoPlayer leaves the field null.
     */
    private View part(String name) {
        View view = findViewById(getResources().getIdentifier(name, "id", getContext().getPackageName()));
        if (view == null) {
            view = new View(getContext());
        }
        view.setOnClickListener(this);
        return view;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        startButton = part("start");
        surfaceContainer = part("surface_container");
    }

    public View getStartButton() {
        return startButton;
    }

    public abstract void startPlayLogic();

    @Override
    public void onClick(View v) {
        if (v == startButton) {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                onVideoPause();
            } else if (mCurrentState == CURRENT_STATE_PAUSE) {
                onVideoResume();
            } else {
                startButtonLogic();
            }
        }
    }
}
