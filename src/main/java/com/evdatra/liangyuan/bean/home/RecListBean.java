/*
 * A recommended-user list whose ListBean entries carry, beside id, nickname and avatar, a select
 * flag that is changed only through setSelect.
 */
package com.evdatra.liangyuan.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * A list of recommended users.
 */
public class RecListBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private int user_id;
        private String nick_name;
        private String avatar;
        /**
         * Starts false unless set, so every user begins unselected. ManAccostAdapter reads it at
         * each bind and flips it on each tap.
         */
        private boolean select;

        public int getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
