package com.evdatra.liangyuan.bean.message;

/**
 * The chat with one user as the server sees it: the peer, the intimacy value, blocks, the limits on
 * what may be sent and their notes, and the profile card.
 */
public class ChatBean {

    public int chat_user_id;
    private String nick_name;
    private String avatar;
    private double close_value;
    private int is_blocked;
    private int is_blocking;
    private int msg_limit;
    private String msg_limit_tip;
    private int pic_limit;
    private String pic_limit_tip;
    private String tip_code;
    private TopTipBean top_tip;
    private int profile_card_show;
    private ChatCardBean profile_card;

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public double getClose_value() {
        return close_value;
    }

    public int getIs_blocked() {
        return is_blocked;
    }

    public int getIs_blocking() {
        return is_blocking;
    }

    public void setIs_blocking(int is_blocking) {
        this.is_blocking = is_blocking;
    }

    public int getMsg_limit() {
        return msg_limit;
    }

    public String getMsg_limit_tip() {
        return msg_limit_tip;
    }

    public int getPic_limit() {
        return pic_limit;
    }

    public String getPic_limit_tip() {
        return pic_limit_tip;
    }

    public String getTip_code() {
        return tip_code;
    }

    public TopTipBean getTop_tip() {
        return top_tip;
    }

    public int getProfile_card_show() {
        return profile_card_show;
    }

    public ChatCardBean getProfile_card() {
        return profile_card;
    }

    /** The note above the chat. */
    public static class TopTipBean {
        private String text;

        public String getText() {
            return text;
        }
    }
}
