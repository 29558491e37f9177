/*
 * Turns the push service's broadcasts into calls on one RongPushEventListener: a clicked
 * notification is rebuilt from the intent's content, data and extra strings, a third-party channel
 * report is passed with its action and result code, and other actions are ignored.
 */
package com.evdatra.liangyuan.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;
import io.rong.push.notification.PushNotificationMessage;

/**
 * Receives the push service's broadcasts (a notification clicked, a third-party push channel's
 * state) and hands them to RongPushEventListener.
 */
public class RongPushReceiver extends BroadcastReceiver {

    public static final String ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";
    public static final String ACTION_THIRD_PARTY_STATE = "io.rong.push.intent.THIRD_PARTY_PUSH_STATE";

    private final RongPushEventListener listener = new RongPushEventListener();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Read before the action check, so both branches need a pushType extra naming a PushType
        // constant; valueOf throws otherwise.
        PushType type = PushType.valueOf(intent.getStringExtra("pushType"));
        if (ACTION_CLICKED.equals(intent.getAction())) {
            listener.onNotificationMessageClicked(context, type, new PushNotificationMessage(
                    intent.getStringExtra("pushContent"), intent.getStringExtra("pushData"), intent.getStringExtra("extra")));
        } else if (ACTION_THIRD_PARTY_STATE.equals(intent.getAction())) {
            // resultCode is 0 when the extra is absent.
            listener.onThirdPartyPushState(type, intent.getStringExtra("action"), intent.getLongExtra("resultCode", 0));
        }
    }
}
