package com.evdatra.liangyuan.bean.guide;

/**
 * The server's request to clear the message list.
 */
public class ClearMsgBean {
}
