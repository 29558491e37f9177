package com.evdatra.liangyuan.bean.guide;

/**
 * A host's invitation to a video call: the host and the note.
 */
public class DialogGuideWomanCallBean {

    private int host_user_id;
    private String tip;

    public int getHost_user_id() {
        return host_user_id;
    }

    public String getTip() {
        return tip;
    }
}
