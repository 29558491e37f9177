package com.evdatra.liangyuan.bean.me;

/**
 * The coin balance after sending a gift.
 */
public class CoinBean {
}
