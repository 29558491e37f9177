package com.evdatra.liangyuan.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdatra.liangyuan.MyApplication;

/**
 * The app's stored settings and user data, in the application's SharedPreferences.
 */
public class Shareds {

    private static final String NAME = "shareds";
    private static final String MSG_SOUND = "msg_sound";
    private static final String MSG_VIBRATE = "msg_vibrate";
    private static final String USER_ID = "user_id";

    private static final Shareds instance = new Shareds();

    public static Shareds getInstance() {
        return instance;
    }

    private SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public int getUserId() {
        return sp().getInt(USER_ID, 0);
    }

    public boolean isMsgSoundOn() {
        return sp().getBoolean(MSG_SOUND, true);
    }

    public void setMsgSound(boolean on) {
        sp().edit().putBoolean(MSG_SOUND, on).apply();
    }

    public boolean isMsgVibrateOn() {
        return sp().getBoolean(MSG_VIBRATE, true);
    }

    public void setMsgVibrate(boolean on) {
        sp().edit().putBoolean(MSG_VIBRATE, on).apply();
    }
}
