/*
 * Reads and writes one preferences file: the signed-in user as Gson JSON, which the id and IM
 * account getters decode each call, the message sound and vibration switches PushUtil reads per
 * notification, and free string keys.
 */
package com.evdatra.liangyuan.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdatra.liangyuan.MyApplication;
import com.evdatra.liangyuan.bean.login.LoginBean;
import com.google.gson.Gson;

/**
 * The app's stored settings and user data, in the application's SharedPreferences.
 */
public class Shareds {

    private static final String NAME = "shareds";
    private static final String MSG_SOUND = "msg_sound";
    private static final String MSG_VIBRATE = "msg_vibrate";
    private static final String MY_INFO = "my_info";

    private static final Shareds instance = new Shareds();

    public static Shareds getInstance() {
        return instance;
    }

    /**
     * Fetched each call; Android keeps one SharedPreferences instance per name, so this is a
     * lookup.
     */
    private SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The signed-in user, or null before sign-in. */
    public LoginBean.UserInfoBean getMyInfo() {
        // Gson returns null for the missing key's null string; each call decodes a new object, so
        // edits to it are stored only through setMyInfo.
        return new Gson().fromJson(sp().getString(MY_INFO, null), LoginBean.UserInfoBean.class);
    }

    public void setMyInfo(LoginBean.UserInfoBean info) {
        // apply() updates memory at once and writes to disk later, so a following read sees the
        // new user.
        sp().edit().putString(MY_INFO, new Gson().toJson(info)).apply();
    }

    public int getUserId() {
        LoginBean.UserInfoBean info = getMyInfo();
        // 0 stands for no signed-in user.
        return info == null ? 0 : info.getUser_id();
    }

    public String getImAccount() {
        LoginBean.UserInfoBean info = getMyInfo();
        return info == null ? null : info.getIm_account();
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public boolean isMsgSoundOn() {
        // Both switches are on until set.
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
