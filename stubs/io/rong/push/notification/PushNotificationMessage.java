/* Stand-in for RongCloud push (see io.rong.push.PushType): a push notification's content. */
package io.rong.push.notification;

public class PushNotificationMessage {

    private String pushContent;
    private String pushData;
    private String extra;

    public String getPushContent() {
        return pushContent;
    }

    public String getPushData() {
        return pushData;
    }

    public String getExtra() {
        return extra;
    }
}
