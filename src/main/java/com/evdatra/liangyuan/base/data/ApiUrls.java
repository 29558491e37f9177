/*
 * Builds every endpoint by appending a fixed path to BASE_URL, which is read once when this class
 * loads. The property must therefore be set before then; later changes never reach these
 * constants.
 */
package com.evdatra.liangyuan.base.data;

/**
 * The server's endpoints. The address comes from the "liangyuan.api" setting (a system property),
 * this machine by default.
 */
public class ApiUrls {

    /**
     * No slash is added between the base and a path, so the property must end with one. For
     * example, a base of host/api/ gives host/api/user/login for LOGIN, while host/api gives
     * host/apiuser/login.
     */
    public static final String BASE_URL = System.getProperty("liangyuan.api", "http://127.0.0.1:8080/");

    /**
     * These constants come from a non-constant expression, so they are not inlined into other
     * classes. Each holds BASE_URL as it was when this class loaded, and all of them share that
     * one base.
     */
    public static final String SAVE_SAY_HELLO = BASE_URL + "user/saveSayHello";
    public static final String DELETE_SAY_HELLO = BASE_URL + "user/deleteSayHello";
    public static final String CONFIRM_LOOK = BASE_URL + "user/confirmLook";
    public static final String ONE_ACCOST = BASE_URL + "chat/oneAccost";
    public static final String CALL_VIDEO = BASE_URL + "call/callVideo";
    public static final String REFUSE_INVITATION = BASE_URL + "call/refuseInvitation";
    public static final String SEND_GIFT = BASE_URL + "gift/sendGift";
    public static final String CHAT_USER_LIST = BASE_URL + "chat/userList";
    public static final String CHAT_FILTER_ACCOUNTS = BASE_URL + "chat/filterAccounts";
    public static final String HOST_LIST_URL = BASE_URL + "home/hostList";
    public static final String CHAT_ACCOST_URL = BASE_URL + "chat/accost";
    public static final String START_CHAT = BASE_URL + "chat/startChat";
    public static final String USER_ATTENTION = BASE_URL + "user/attention";
    public static final String FAST_MATCH_CALL = BASE_URL + "call/fastMatch";
    public static final String DYNAMIC_NOTIFY_NUM = BASE_URL + "dynamic/notifyNum";
    public static final String INDEX_POP_DETAIL = BASE_URL + "home/popDetail";
    public static final String CANCEL_LOGOUT = BASE_URL + "user/cancelLogout";
    public static final String MAN_ACCOST_LIST = BASE_URL + "home/manAccostList";
    public static final String ALL_DIALOG = BASE_URL + "home/allDialog";
    public static final String DIALOG_DETAIL = BASE_URL + "home/dialogDetail";
    public static final String HOME_TOP_ENTRANCE = BASE_URL + "home/topEntrance";
    public static final String NEXT_CALL = BASE_URL + "call/nextCall";
    public static final String WELFARE = BASE_URL + "home/welfare";
    public static final String CHAT_INFO = BASE_URL + "chat/info";
    public static final String CHAT_TOPIC = BASE_URL + "chat/topic";
    public static final String USER_BLACK_ADD = BASE_URL + "user/blackAdd";
    public static final String USER_BLACK_REMOVE = BASE_URL + "user/blackRemove";
    public static final String CALL_COUPON_NUM = BASE_URL + "call/couponNum";
    public static final String INDEX_CALL = BASE_URL + "call/indexCall";
    public static final String GIFT_LIST = BASE_URL + "gift/list";
    public static final String LOGIN = BASE_URL + "user/login";
    public static final String AGREEMENT = BASE_URL + "user/agreement";
}
