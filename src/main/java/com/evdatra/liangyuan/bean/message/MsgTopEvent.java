package com.evdatra.liangyuan.bean.message;

/**
 * Posted when MsgHelper.mList changes.
 */
public class MsgTopEvent {
}
