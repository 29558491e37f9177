package com.evdatra.liangyuan.bean.gift;

/**
 * A gift reward pushed by the server.
 */
public class ReWardBean {
}
