package com.evdatra.liangyuan.bean.accost;

/**
 * What the accost dialog stored: who saw it, when, and whether to keep it from showing again.
 */
public class ManAccostShowBean {

    private int user_id;
    private String time;
    private boolean remind;

    public ManAccostShowBean(int user_id, String time, boolean remind) {
        this.user_id = user_id;
        this.time = time;
        this.remind = remind;
    }

    public boolean isRemind() {
        return remind;
    }
}
