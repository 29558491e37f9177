package com.evdatra.liangyuan.bean.me;

/**
 * The server's report on automatic accosting.
 */
public class AccostAutoBean {
}
