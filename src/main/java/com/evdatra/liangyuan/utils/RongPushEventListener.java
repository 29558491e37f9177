/*
 * Handles Rong push callbacks. preNotificationMessageArrived returns false and
 * afterNotificationMessageArrived does nothing. A tapped notification opens MainActivity and
 * passes it the push data. A Huawei state report with one specific result code sets the static
 * needUpdate flag for other code to read.
 */
package com.evdatra.liangyuan.utils;

import android.content.Context;
import android.content.Intent;

import com.socks.library.KLog;
import com.evdatra.liangyuan.MyApplication;
import com.evdatra.liangyuan.ui.main.MainActivity;

import io.rong.push.PushEventListener;
import io.rong.push.PushType;
import io.rong.push.notification.PushNotificationMessage;

public class RongPushEventListener implements PushEventListener {
    public static boolean needUpdate;   // 华为推送返回 907135003 时置为 true
    private final String TAG = RongPushReceiver.class.getSimpleName();
    @Override
    public boolean preNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {

        // The intent is built from the application instance but started with the passed context,
        // so FLAG_ACTIVITY_NEW_TASK is added to allow a start from outside an activity.
        Intent intent = new Intent(MyApplication.getInstance(), MainActivity.class);
        KLog.d(TAG, " onNotificationMessageClicked --> "
                + " PushData = " + pushNotificationMessage.getPushData()
                + ", PushContent = "+ pushNotificationMessage.getPushContent()
                + ", getExtra = " + pushNotificationMessage.getExtra());
        // The scheme extra marks the launch as coming from a Rong push; the raw pushData and extra
        // values go with it.
        intent.putExtra("scheme", "rong");
        intent.putExtra("pushData", pushNotificationMessage.getPushData());
        intent.putExtra("extra", pushNotificationMessage.getExtra());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    @Override
    public void afterNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {

    }

    @Override
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        // The flag is set only for the Huawei channel with this exact result code. Nothing in this
        // class resets it to false.
        if (pushType.equals(PushType.HUAWEI) && resultCode == 907135003) {
            needUpdate = true;
        }
    }
}
