package com.evdatra.liangyuan.bean.message;

/**
 * A call the server set up: the peer, whether face effects are supported, and the call engine's
 * configuration.
 */
public class CallBean {

    private UserInfoBean user_info;
    private int support_face;
    public Object jHConfig;
    private String tip;
    private int permit;

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public int getSupport_face() {
        return support_face;
    }

    public String getTip() {
        return tip;
    }

    /** 1 when the call may start. */
    public int getPermit() {
        return permit;
    }

    public static class UserInfoBean {
        private int user_id;
        private String im_account;

        public int getUser_id() {
            return user_id;
        }

        public String getIm_account() {
            return im_account;
        }
    }
}
