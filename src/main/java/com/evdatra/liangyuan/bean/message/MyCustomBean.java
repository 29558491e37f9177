/*
 * Holds the kind and details of a custom message, read by Gson from a CustomContent's JSON or
 * built in code through the constructor.
 */
package com.evdatra.liangyuan.bean.message;

/**
 * What a CustomContent carries: the kind (image, video, gift, gift_receive) and its details.
 */
public class MyCustomBean {

    private String type;
    /**
     * Starts as an empty ExtInfo so beans built in code can be filled through the setters.
     */
    private ExtInfo ext_info = new ExtInfo();

    public MyCustomBean(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public ExtInfo getExt_info() {
        return ext_info;
    }

    public static class ExtInfo {
        private String image;
        /**
         * Path of the file on this device; CustomImageMessage.save copies from it.
         */
        private String local_path;
        private int oldMessageId;
        private String gift_name;
        /**
         * Appended to gift summaries when not null.
         */
        private String gift_status_text;

        public String getImage() {
            return image;
        }

        public String getLocal_path() {
            return local_path;
        }

        /**
         * Lets the sender record where a picture lives on this device.
         */
        public void setLocal_path(String local_path) {
            this.local_path = local_path;
        }

        public int getOldMessageId() {
            return oldMessageId;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getGift_status_text() {
            return gift_status_text;
        }

        /**
         * Lets a gift's status text be changed after the bean is read.
         */
        public void setGift_status_text(String gift_status_text) {
            this.gift_status_text = gift_status_text;
        }
    }
}
