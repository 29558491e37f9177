/*
 * Has one field per home dialog type. Only the field for the requested pop_type is expected to be
 * filled and the rest stay null if unset, so a reader calls the getter matching the type it asked
 * for.
 */
package com.evdatra.liangyuan.bean.guide;

/**
 * The content of one home dialog, under its pop_type.
 */
public class AllDialogDetailBean {

    private DialogNewCallDetailBean new_call;
    private DialogNewRechargeBean new_recharge;
    private DialogGuideNewBean host_new;
    private DialogAuchorInviteBean host_invite;

    public DialogNewCallDetailBean getNew_call() {
        return new_call;
    }

    public DialogNewRechargeBean getNew_recharge() {
        return new_recharge;
    }

    public DialogGuideNewBean getHost_new() {
        return host_new;
    }

    public DialogAuchorInviteBean getHost_invite() {
        return host_invite;
    }
}
