/*
 * A holder of gift fields with getters only, no setters and no constructor arguments. The values
 * can therefore come only from outside code writing the fields, for example by reflection.
 * Otherwise every getter returns 0 or null.
 */
package com.evdatra.liangyuan.event;

/**
 * A free gift offered during a video call.
 */
public class VideoCallGiftEvent {

    private int gift_id;
    private String gift_icon;
    private String gift_name;
    private int gift_coin;
    private String show_image;
    /**
     * image_host and show_image are kept as separate strings; nothing here joins them into one
     * address.
     */
    private String image_host;
    private String tip;

    public int getGift_id() {
        return gift_id;
    }

    public String getGift_icon() {
        return gift_icon;
    }

    public String getGift_name() {
        return gift_name;
    }

    public int getGift_coin() {
        return gift_coin;
    }

    public String getShow_image() {
        return show_image;
    }

    public String getImage_host() {
        return image_host;
    }

    public String getTip() {
        return tip;
    }
}
