/*
 * A mutable bag of boolean flags, a chat user id and an online-info object, each reached through a
 * getter and setter. A sender sets the flag for what happened and leaves the others false, and a
 * receiver tests the flags to decide what to do. Every flag starts false, so a fresh instance
 * signals nothing until a setter runs. Nothing prevents several flags from being true at once, so
 * a receiver that acts on the first true flag depends on the order of its tests.
 */
package com.evdatra.liangyuan.eventbean;

import com.evdatra.liangyuan.bean.message.MaleOnline;

/**
 * A flag event that MessageEvent hands its observers: each flag names what happened.
 */
public class EventBean {

    /**
     * msg_lack_coin and msg_enough_coin are independent fields; nothing here keeps them from both
     * being true.
     */
    private boolean msg_lack_coin;
    private boolean msg_leave;
    private boolean msg_enough_coin;
    private boolean change_host_for_new;
    private boolean msg_change_host_for_quick;
    private boolean msg_chat_limit;
    private boolean new_user_msg_call_over;
    private boolean msg_call_over;
    private boolean msg_keep_waiting;
    private boolean msg_new_notice;
    private boolean msg_user_coin_change;
    private boolean outLineMessage;
    private boolean handUpdate;
    private boolean one_key_hi_finish;
    private boolean call_over_notif;
    private boolean is_ref_dynamic;
    /**
     * chat_user_id defaults to 0 when unset, so 0 cannot be told apart from no user being given.
     */
    private int chat_user_id;
    /**
     * maleOnline is the flag and maleOnlineInfo its details. Both are written through overloads
     * named setMaleOnline, and the argument type picks which one runs.
     */
    private boolean maleOnline;
    private MaleOnline maleOnlineInfo;

    public boolean isMsg_lack_coin() {
        return msg_lack_coin;
    }

    public void setMsg_lack_coin(boolean msg_lack_coin) {
        this.msg_lack_coin = msg_lack_coin;
    }

    public boolean isMsg_leave() {
        return msg_leave;
    }

    public void setMsg_leave(boolean msg_leave) {
        this.msg_leave = msg_leave;
    }

    public boolean isMsg_enough_coin() {
        return msg_enough_coin;
    }

    public void setMsg_enough_coin(boolean msg_enough_coin) {
        this.msg_enough_coin = msg_enough_coin;
    }

    public boolean isChange_host_for_new() {
        return change_host_for_new;
    }

    public void setChange_host_for_new(boolean change_host_for_new) {
        this.change_host_for_new = change_host_for_new;
    }

    public boolean isMsg_change_host_for_quick() {
        return msg_change_host_for_quick;
    }

    public void setMsg_change_host_for_quick(boolean msg_change_host_for_quick) {
        this.msg_change_host_for_quick = msg_change_host_for_quick;
    }

    public boolean isMsg_chat_limit() {
        return msg_chat_limit;
    }

    public void setMsg_chat_limit(boolean msg_chat_limit) {
        this.msg_chat_limit = msg_chat_limit;
    }

    public boolean isNew_user_msg_call_over() {
        return new_user_msg_call_over;
    }

    public void setNew_user_msg_call_over(boolean new_user_msg_call_over) {
        this.new_user_msg_call_over = new_user_msg_call_over;
    }

    public boolean isMsg_call_over() {
        return msg_call_over;
    }

    public void setMsg_call_over(boolean msg_call_over) {
        this.msg_call_over = msg_call_over;
    }

    public boolean isMsg_keep_waiting() {
        return msg_keep_waiting;
    }

    public void setMsg_keep_waiting(boolean msg_keep_waiting) {
        this.msg_keep_waiting = msg_keep_waiting;
    }

    public boolean isMsg_new_notice() {
        return msg_new_notice;
    }

    public void setMsg_new_notice(boolean msg_new_notice) {
        this.msg_new_notice = msg_new_notice;
    }

    public boolean isMsg_user_coin_change() {
        return msg_user_coin_change;
    }

    public void setMsg_user_coin_change(boolean msg_user_coin_change) {
        this.msg_user_coin_change = msg_user_coin_change;
    }

    public boolean isOutLineMessage() {
        return outLineMessage;
    }

    public void setOutLineMessage(boolean outLineMessage) {
        this.outLineMessage = outLineMessage;
    }

    public boolean isHandUpdate() {
        return handUpdate;
    }

    public void setHandUpdate(boolean handUpdate) {
        this.handUpdate = handUpdate;
    }

    public boolean isOne_key_hi_finish() {
        return one_key_hi_finish;
    }

    public void setOne_key_hi_finish(boolean one_key_hi_finish) {
        this.one_key_hi_finish = one_key_hi_finish;
    }

    public boolean isCall_over_notif() {
        return call_over_notif;
    }

    public void setCall_over_notif(boolean call_over_notif) {
        this.call_over_notif = call_over_notif;
    }

    public boolean isIs_ref_dynamic() {
        return is_ref_dynamic;
    }

    public void setIs_ref_dynamic(boolean is_ref_dynamic) {
        this.is_ref_dynamic = is_ref_dynamic;
    }

    public int getChat_user_id() {
        return chat_user_id;
    }

    public void setChat_user_id(int chat_user_id) {
        this.chat_user_id = chat_user_id;
    }

    public boolean isMaleOnline() {
        return maleOnline;
    }

    /**
     * A boolean argument selects this overload, which sets only the flag and leaves maleOnlineInfo
     * as it was.
     */
    public void setMaleOnline(boolean maleOnline) {
        this.maleOnline = maleOnline;
    }

    /**
     * The matching setter is the setMaleOnline overload that takes a MaleOnline, not a method
     * named after this field.
     */
    public MaleOnline getMaleOnlineInfo() {
        return maleOnlineInfo;
    }

    /**
     * This overload stores the info object and leaves the flag untouched, so setting both takes
     * two calls. A literal null resolves here, since a boolean parameter cannot accept null.
     */
    public void setMaleOnline(MaleOnline maleOnlineInfo) {
        this.maleOnlineInfo = maleOnlineInfo;
    }
}
