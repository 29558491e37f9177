package com.evdatra.liangyuan.bean.me;

/**
 * The answer to withdrawing an account cancellation: 1 when done.
 */
public class CancelBean {

    private int result;

    public int getResult() {
        return result;
    }
}
