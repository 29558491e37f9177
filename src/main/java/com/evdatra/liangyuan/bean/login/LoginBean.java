/*
 * The outer class has no fields of its own. The user's data sits in the nested UserInfoBean, which
 * is serializable too and exposes user id, IM account, nickname, avatar, gender, invite link and
 * the invite-video flag through getters only.
 */
package com.evdatra.liangyuan.bean.login;

import java.io.Serializable;

/**
 * The signed-in user, as the sign-in gives it.
 */
public class LoginBean implements Serializable {

    public static class UserInfoBean implements Serializable {
        private int user_id;
        private String im_account;
        private String nick_name;
        private String avatar;
        private int gender;
        private String invite_link;
        private int is_use_invite_video;

        public int getUser_id() {
            return user_id;
        }

        public String getIm_account() {
            return im_account;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGender() {
            return gender;
        }

        public String getInvite_link() {
            return invite_link;
        }

        /** 0 while the user still has the free video call of an invitation. */
        public int isIs_use_invite_video() {
            // Returns the raw int despite the "is" prefix, so callers compare it with 0 rather
            // than treating it as a boolean.
            return is_use_invite_video;
        }
    }
}
