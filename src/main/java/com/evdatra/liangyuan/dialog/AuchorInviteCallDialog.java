/*
 * Shows a host's video-call invitation built from the bean's tip. When shown it records the host
 * id under "guide_author_video_call"; its button posts a "PLAY_VIDEO_CALL" event carrying the
 * bean, then closes.
 */
package com.evdatra.liangyuan.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.evdatra.liangyuan.bean.base.MessageEventBus;
import com.evdatra.liangyuan.bean.guide.DialogGuideWomanCallBean;
import com.evdatra.liangyuan.bean.guide.GuideAuthorCallCacheBean;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * A host's invitation to a video call, shown once per host (cached under "guide_author_video_call");
 * its button starts the video call.
 */
public class AuchorInviteCallDialog extends NoticeDialog {

    private final DialogGuideWomanCallBean bean;

    public AuchorInviteCallDialog(@NonNull Context context, DialogGuideWomanCallBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected void initView() {
        showTexts("视频邀请", bean.getTip(), "视频通话");
        // The write happens when the view is set up, not on a button press, so closing without
        // calling still counts. Each write replaces the key's one value; host id 42 is stored as
        // the string "42".
        SPUtils.getInstance().put("guide_author_video_call", new Gson().toJson(new GuideAuthorCallCacheBean("" + bean.getHost_user_id())));
    }

    @Override
    protected void onButton(View button) {
        // The whole bean travels with the event; any subscriber to "PLAY_VIDEO_CALL" decides how
        // to start the call.
        EventBus.getDefault().post(new MessageEventBus("PLAY_VIDEO_CALL", bean));
        dismiss();
    }
}
