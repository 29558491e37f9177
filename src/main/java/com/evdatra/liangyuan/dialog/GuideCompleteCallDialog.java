package com.evdatra.liangyuan.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.evdatra.liangyuan.bean.base.MessageEventBus;
import com.evdatra.liangyuan.bean.guide.GuideCallCacheBean;
import com.evdatra.liangyuan.utils.SpUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

/**
 * After a few texts, suggests a video call with the peer, once per peer (cached under
 * "guide_chat_video_call"); its button starts the video call.
 */
public class GuideCompleteCallDialog extends NoticeDialog {

    private final int chatUserId;

    public GuideCompleteCallDialog(@NonNull Context context, int chatUserId) {
        super(context);
        this.chatUserId = chatUserId;
    }

    @Override
    protected void initView() {
        showTexts("聊得不错", "和TA视频聊聊吧，更快拉近距离", "视频通话");
        SpUtils.put("guide_chat_video_call", new Gson().toJson(new GuideCallCacheBean(chatUserId, true)));
    }

    @Override
    protected void onButton(View button) {
        EventBus.getDefault().post(new MessageEventBus("PLAY_VIDEO_CALL", chatUserId));
        dismiss();
    }
}
