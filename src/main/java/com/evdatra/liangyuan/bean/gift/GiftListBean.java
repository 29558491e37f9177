/*
 * The gift list as the server returns it: one list of GiftBean entries, each with an id, a name, a
 * coin price and image fields. Nothing here has setters, so whatever fills these objects must set
 * the fields directly.
 */
package com.evdatra.liangyuan.bean.gift;

import java.util.List;

/**
 * The gifts that can be sent, with their prices and pictures.
 */
public class GiftListBean {

    /**
     * Stays null when it is never set, so callers check it before iterating.
     */
    private List<GiftBean> list;

    public List<GiftBean> getList() {
        return list;
    }

    public static class GiftBean {
        private int id;
        private String name;
        private int coin;
        private String icon;
        private String show_image;
        private String image_host;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getCoin() {
            return coin;
        }

        public String getIcon() {
            return icon;
        }

        public String getShow_image() {
            return show_image;
        }

        public String getImage_host() {
            return image_host;
        }
    }
}
