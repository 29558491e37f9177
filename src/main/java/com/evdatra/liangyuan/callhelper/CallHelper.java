package com.evdatra.liangyuan.callhelper;

import com.evdatra.liangyuan.bean.message.CallBean;

import callstate.CallStateListener;

/**
 * Keeps the state of the user's call: whether one is on, its peer and whether face effects are
 * on. The call engine itself (audio and video) is a device and is not run here.
 */
public class CallHelper {

    private static final CallHelper instance = new CallHelper();

    private boolean inCall;
    private String toImAccount = "";
    private int toUserId;
    private boolean supportFace;

    public static CallHelper getInstance() {
        return instance;
    }

    public void checkCallState(CallStateListener listener) {
        listener.onState(inCall);
    }

    public void sendVideoCall(CallBean.UserInfoBean userInfo, int from, Object config) {
        start(userInfo);
    }

    public void sendSoundCall(CallBean.UserInfoBean userInfo, int from) {
        start(userInfo);
    }

    private void start(CallBean.UserInfoBean userInfo) {
        inCall = true;
        toImAccount = userInfo.getIm_account();
        toUserId = userInfo.getUser_id();
    }

    public void setSupportFace(boolean supportFace) {
        this.supportFace = supportFace;
    }

    public boolean isSupportFace() {
        return supportFace;
    }

    public void userLeaveChannel() {
        inCall = false;
        toImAccount = "";
        toUserId = 0;
    }

    public String getToImAccount() {
        return toImAccount;
    }

    public int getToUserId() {
        return toUserId;
    }
}
