/*
 * Handles each incoming message: finds or creates the sender's MsgTopBean, raises its unread
 * count, moves it to the head of MsgHelper.mList and posts MsgTopEvent so listeners reread that
 * list, then notifies on a channel matched to the current sound and vibration settings. The
 * notification id comes from the sender.
 */
package com.evdatra.liangyuan.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.evdatra.liangyuan.MyApplication;
import com.evdatra.liangyuan.bean.message.MsgTopBean;
import com.evdatra.liangyuan.bean.message.MsgTopEvent;

import org.greenrobot.eventbus.EventBus;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * Tells the user of a new message: counts it in MsgHelper.mList under its sender, posts MsgTopEvent,
 * and shows a system notification with sound and vibration as the message settings say.
 */
public class PushUtil {

    private static final PushUtil instance = new PushUtil();

    public static PushUtil getInstance() {
        return instance;
    }

    private static NotificationManager manager() {
        return (NotificationManager) MyApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void PushNotify(Message message) {
        String targetId = message.getTargetId();
        UserInfo user = message.getContent().getUserInfo();
        // Falls back to the target id as the display name when the message carries no user info.
        String name = user != null ? user.getName() : targetId;
        MsgTopBean bean = null;
        // The scan keeps the last bean whose target id matches.
        for (MsgTopBean item : MsgHelper.mList) {
            if (item.getTargetId().equals(targetId)) {
                bean = item;
            }
        }
        if (bean == null) {
            bean = new MsgTopBean(targetId, name, user != null && user.getPortraitUri() != null ? user.getPortraitUri().toString() : null);
        } else {
            // Removing before re-adding at index 0 keeps one entry per sender, first: for [B, A],
            // a message from A gives [A, B].
            MsgHelper.mList.remove(bean);
        }
        bean.setUnReadCount(bean.getUnReadCount() + 1);
        MsgHelper.mList.add(0, bean);
        EventBus.getDefault().post(new MsgTopEvent());

        boolean sound = Shareds.getInstance().isMsgSoundOn();
        boolean vibrate = Shareds.getInstance().isMsgVibrateOn();
        // A channel's sound and vibration are fixed once made, so each setting has its channel.
        String channelId = "message_" + sound + "_" + vibrate;
        // Channels exist only from Android O; below it, the setDefaults flags alone decide sound
        // and vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, "消息", NotificationManager.IMPORTANCE_HIGH);
            if (!sound) {
                // Without this the channel plays the default sound.
                channel.setSound(null, null);
            }
            channel.enableVibration(vibrate);
            manager().createNotificationChannel(channel);
        }
        String text = message.getContent() instanceof TextMessage
                ? ((TextMessage) message.getContent()).getContent() : "您收到一条新消息";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(MyApplication.getInstance(), channelId)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(name)
                .setContentText(text)
                .setAutoCancel(true)
                .setDefaults((sound ? NotificationCompat.DEFAULT_SOUND : 0) | (vibrate ? NotificationCompat.DEFAULT_VIBRATE : 0));
        // Same sender, same id: a newer notification replaces the earlier one rather than
        // stacking.
        manager().notify(targetId.hashCode(), builder.build());
    }

    /** Clears the app's notifications. */
    public void reset() {
        // Only the notifications go; unread counts in MsgHelper.mList stay.
        manager().cancelAll();
    }
}
