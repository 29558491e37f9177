package com.evdatra.liangyuan.bean.base.httpbean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's greeting settings; msg_text holds the saved text greetings.
 */
public class SayHelloBean implements Serializable {

    private MsgTextBean msg_text;

    public MsgTextBean getMsg_text() {
        return msg_text;
    }

    public static class MsgTextBean implements Serializable {
        private int msg_num;
        private List<MsgArrBean> msg_arr;

        public int getMsg_num() {
            return msg_num;
        }

        public List<MsgArrBean> getMsg_arr() {
            return msg_arr;
        }
    }

    /** One saved greeting: its record id and text. */
    public static class MsgArrBean implements Serializable {
        private int id;
        private String msg_content;

        public int getId() {
            return id;
        }

        public String getMsg_content() {
            return msg_content;
        }
    }
}
