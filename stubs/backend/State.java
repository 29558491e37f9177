/* The backend stand-in's data (see BackendServer): what data.json seeds and the endpoints change. */
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class State {

    static final int MAX_GREETINGS = 10;

    /** One saved text greeting. */
    static class Greeting {
        int id;
        String msg_content;

        Greeting(int id, String msg_content) {
            this.id = id;
            this.msg_content = msg_content;
        }
    }

    /** A user of the app, with what others may pay to see. */
    static class User {
        int user_id;
        String nick_name;
        String avatar;
        int coins;
        String im_account;
        String phone;
        String wechat;
        int wechat_cost;
        String close_value;
        int call_cost;
        int support_face;
        String status;
        int gender;
        String video;
        List<String> tags;
        String self_intro;
        int real_avatar;
        int match_cards;
        int level;
        String cancel_info;
        int call_coupons;
    }

    static final int PAGE_SIZE = 6;
    static final int ACCOST_COST = 10;

    /** A gift: its price in coins and its pictures. */
    static class Gift {
        int id;
        String name;
        int coin;
        String icon;
        String show_image;
    }

    /** This server's own address, for the links it gives; set on start, not seeded. */
    transient String address;
    int next_id;
    Map<Integer, List<Greeting>> greetings = new HashMap<>();
    Map<Integer, User> users = new HashMap<>();
    Map<Integer, List<Integer>> accosted = new HashMap<>();
    Map<Integer, Gift> gifts = new HashMap<>();
    Map<Integer, List<Integer>> refused = new HashMap<>();
    /** Per user, the users they have chatted with. */
    Map<Integer, List<Integer>> chatted = new HashMap<>();
    /** Per user, the users they follow. */
    Map<Integer, List<Integer>> followed = new HashMap<>();
    /** Per user, the unread notices about their moments. */
    Map<Integer, Integer> notices = new HashMap<>();
    /** Per user, the home dialogs; the dialogs' contents by type; the home entrances; welfare gifts. */
    Map<Integer, List<Map<String, Object>>> dialogs = new HashMap<>();
    Map<String, Object> dialog_details = new HashMap<>();
    List<Map<String, Object>> entrances = new ArrayList<>();
    Map<Integer, Map<String, Object>> welfare = new HashMap<>();
    /** The quick phrases; per user, the users they block. */
    List<String> topics = new ArrayList<>();
    Map<Integer, List<Integer>> blocks = new HashMap<>();

    User user(int id) {
        User user = users.get(id);
        if (user == null) {
            throw new BackendServer.ApiError(1, "用户不存在");
        }
        return user;
    }

    /** Pays the profile user's price for their WeChat id: too few coins gives 100009. */
    Object confirmLook(int viewer, int profileUserId) {
        User me = user(viewer);
        User profile = user(profileUserId);
        if (me.coins < profile.wechat_cost) {
            throw new BackendServer.ApiError(100009, "金币不足，请先充值");
        }
        me.coins -= profile.wechat_cost;
        Map<String, Object> data = new HashMap<>();
        data.put("wechat", profile.wechat);
        data.put("close_value", profile.close_value);
        return data;
    }

    /** Greets each of the users, given as ids joined by commas. */
    Object oneAccost(int viewer, String chatUserIds) {
        List<Integer> ids = new ArrayList<>();
        for (String id : chatUserIds.split(",", -1)) {
            ids.add(user(Integer.parseInt(id)).user_id);
        }
        accosted.computeIfAbsent(viewer, u -> new ArrayList<>()).addAll(ids);
        return ids;
    }

    private Map<String, Object> greetingList(int user) {
        Map<String, Object> data = new HashMap<>();
        data.put("msg_content", greetings.computeIfAbsent(user, u -> new ArrayList<>()));
        return data;
    }

    Object saveGreeting(int user, String content) {
        List<Greeting> list = greetings.computeIfAbsent(user, u -> new ArrayList<>());
        if (content == null || content.isEmpty()) {
            throw new BackendServer.ApiError(1, "请先输入文字招呼内容");
        }
        if (list.size() >= MAX_GREETINGS) {
            throw new BackendServer.ApiError(1, "最多设置" + MAX_GREETINGS + "条文字招呼");
        }
        list.add(new Greeting(++next_id, content));
        return greetingList(user);
    }

    Object deleteGreeting(int user, int recordId) {
        greetings.computeIfAbsent(user, u -> new ArrayList<>()).removeIf(g -> g.id == recordId);
        return greetingList(user);
    }

    /**
     * A video call from the user to the host: the user needs a bound phone (100010) and coins for
     * a minute (100009); a busy host gives 100013, an offline one 100014.
     */
    Object callVideo(int caller, int hostUserId) {
        User me = user(caller);
        User host = user(hostUserId);
        if (me.phone == null) {
            throw new BackendServer.ApiError(100010, "为了您的账号安全，请先绑定手机号");
        }
        if ("busy".equals(host.status)) {
            throw new BackendServer.ApiError(100013, "对方正在通话中，请稍后再试");
        }
        if ("offline".equals(host.status)) {
            throw new BackendServer.ApiError(100014, "对方已离线");
        }
        if (me.coins < host.call_cost) {
            throw new BackendServer.ApiError(100009, "金币不足，请先充值");
        }
        return call(caller, host, host.support_face);
    }

    private User byImAccount(String imAccount) {
        for (User user : users.values()) {
            if (imAccount.equals(user.im_account)) {
                return user;
            }
        }
        return null;
    }

    /** A user's profile as the app stores it: IM account, id, nickname, avatar. */
    private static Map<String, Object> profile(User user) {
        Map<String, Object> data = new HashMap<>();
        data.put("im_account", user.im_account);
        data.put("user_id", user.user_id);
        data.put("nick_name", user.nick_name);
        data.put("avatar", user.avatar);
        return data;
    }

    /** The profiles of the users behind the IM accounts (joined by commas); unknown ones are left out. */
    Object chatUserList(String imAccounts) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String imAccount : imAccounts.split(",")) {
            User user = byImAccount(imAccount);
            if (user != null) {
                list.add(profile(user));
            }
        }
        return Collections.singletonMap("list", list);
    }

    /** Of the IM accounts, those the user has never chatted with: their conversations may go. */
    Object chatFilterAccounts(int userId, String imAccounts) {
        List<Integer> friends = chatted.getOrDefault(userId, Collections.emptyList());
        List<String> list = new ArrayList<>();
        for (String imAccount : imAccounts.split(",")) {
            User user = byImAccount(imAccount);
            if (user == null || !friends.contains(user.user_id)) {
                list.add(imAccount);
            }
        }
        return Collections.singletonMap("list", list);
    }

    /** The user turns down a host's call invitation. */
    Object refuseInvitation(int userId, int hostUserId) {
        user(hostUserId);
        refused.computeIfAbsent(userId, u -> new ArrayList<>()).add(hostUserId);
        return null;
    }

    /** A call set up from caller to peer: the peer, face support and the call channel. */
    private static Map<String, Object> call(int caller, User peer, int supportFace) {
        Map<String, Object> userInfo = new HashMap<>();
        userInfo.put("user_id", peer.user_id);
        userInfo.put("im_account", peer.im_account);
        Map<String, Object> data = new HashMap<>();
        data.put("user_info", userInfo);
        data.put("support_face", supportFace);
        data.put("jHConfig", Collections.singletonMap("channel", "call_" + caller + "_" + peer.user_id));
        return data;
    }

    /** Sends num of a gift to another user, paid from the sender's coins. */
    Object sendGift(int sender, int giftId, int chatUserId, int num) {
        User me = user(sender);
        user(chatUserId);
        Gift gift = gifts.get(giftId);
        if (gift == null) {
            throw new BackendServer.ApiError(1, "礼物不存在");
        }
        if (me.coins < gift.coin * num) {
            throw new BackendServer.ApiError(100009, "金币不足，请先充值");
        }
        me.coins -= gift.coin * num;
        return Collections.singletonMap("coin", me.coins);
    }

    /**
     * One page (from 1) of the users of the other gender, by id; type "video" keeps only those with
     * a video. A page that holds no user comes without a list.
     */
    Object hostList(int viewer, String type, int page) {
        User me = user(viewer);
        List<Map<String, Object>> hosts = new ArrayList<>();
        List<Integer> ids = new ArrayList<>(users.keySet());
        Collections.sort(ids);
        for (int id : ids) {
            User host = users.get(id);
            if (host.gender == me.gender || ("video".equals(type) && host.video == null)) {
                continue;
            }
            Map<String, Object> item = new HashMap<>();
            item.put("user_id", host.user_id);
            item.put("nick_name", host.nick_name);
            item.put("avatar", host.avatar);
            item.put("video", host.video);
            item.put("online_status", "online".equals(host.status) ? 1 : 0);
            item.put("real_avatar", host.real_avatar);
            item.put("tags", host.tags);
            item.put("self_intro", host.self_intro);
            item.put("is_followed", followed.getOrDefault(viewer, Collections.emptyList()).contains(id) ? 1 : 0);
            hosts.add(item);
        }
        int from = Math.min(hosts.size(), (page - 1) * PAGE_SIZE);
        if (from == hosts.size()) {
            return Collections.emptyMap();
        }
        return Collections.singletonMap("list", hosts.subList(from, Math.min(hosts.size(), from + PAGE_SIZE)));
    }

    /** Greets a user once, for ACCOST_COST coins (too few: 100009; greeted already: 400015). */
    Object accost(int viewer, int chatUserId) {
        User me = user(viewer);
        user(chatUserId);
        List<Integer> done = accosted.computeIfAbsent(viewer, u -> new ArrayList<>());
        if (done.contains(chatUserId)) {
            throw new BackendServer.ApiError(400015, "已经打过招呼了",
                    Collections.singletonMap("tip", "今天已经和她打过招呼了，去私信聊聊吧"));
        }
        if (me.coins < ACCOST_COST) {
            throw new BackendServer.ApiError(100009, "金币不足，请先充值");
        }
        me.coins -= ACCOST_COST;
        done.add(chatUserId);
        return Collections.singletonMap("gift_show_image", "accost_gift.png");
    }

    /** The chat with a user: their profile, by which the app opens the conversation. */
    Object startChat(int viewer, int chatUserId) {
        User peer = user(chatUserId);
        chatted.computeIfAbsent(viewer, u -> new ArrayList<>()).add(chatUserId);
        return profile(peer);
    }

    /** type 1 follows the user, any other type unfollows; answers 1 when followed. */
    Object attention(int viewer, int userId, int type) {
        user(userId);
        List<Integer> list = followed.computeIfAbsent(viewer, u -> new ArrayList<>());
        list.remove(Integer.valueOf(userId));
        if (type == 1) {
            list.add(userId);
        }
        return type == 1 ? 1 : 0;
    }

    /**
     * A quick match for a host: the first online user of the other gender, for one match card. No
     * bound phone gives 100010, no card 400006, a level under 2 400016, a host in a call 400015.
     */
    Object fastMatch(int hostId) {
        User me = user(hostId);
        if (me.phone == null) {
            throw new BackendServer.ApiError(100010, "请先绑定手机号");
        }
        if (me.match_cards <= 0) {
            throw new BackendServer.ApiError(400006, "速配卡不足");
        }
        if (me.level < 2) {
            throw new BackendServer.ApiError(400016, "等级不足");
        }
        if ("busy".equals(me.status)) {
            throw new BackendServer.ApiError(400015, "正在通话中", Collections.singletonMap("tip", "您正在通话中，结束后再来速配吧"));
        }
        List<Integer> ids = new ArrayList<>(users.keySet());
        Collections.sort(ids);
        for (int id : ids) {
            User peer = users.get(id);
            if (peer.gender != me.gender && "online".equals(peer.status)) {
                me.match_cards--;
                return call(hostId, peer, me.support_face);
            }
        }
        throw new BackendServer.ApiError(1, "暂无可匹配的用户");
    }

    Object dynamicNotifyNum(int userId) {
        return Collections.singletonMap("new_msg", notices.getOrDefault(userId, 0));
    }

    Object allDialog(int userId) {
        return Collections.singletonMap("show_list", dialogs.getOrDefault(userId, Collections.emptyList()));
    }

    Object dialogDetail(String popType) {
        return Collections.singletonMap(popType, dialog_details.get(popType));
    }

    /** The home screen's start-up notes: an account cancellation under way. */
    Object popDetail(int userId) {
        return Collections.singletonMap("cancel_info", user(userId).cancel_info);
    }

    /** Option 0 withdraws the cancellation under way; result 1 when there was one. */
    Object cancelLogout(int userId, int option) {
        User me = user(userId);
        boolean done = option == 0 && me.cancel_info != null;
        if (done) {
            me.cancel_info = null;
        }
        return Collections.singletonMap("result", done ? 1 : 0);
    }

    /** The online users of the other gender the user has not greeted yet. */
    Object manAccostList(int userId) {
        User me = user(userId);
        List<Integer> done = accosted.getOrDefault(userId, Collections.emptyList());
        List<Map<String, Object>> list = new ArrayList<>();
        List<Integer> ids = new ArrayList<>(users.keySet());
        Collections.sort(ids);
        for (int id : ids) {
            User user = users.get(id);
            if (user.gender != me.gender && "online".equals(user.status) && !done.contains(id)) {
                Map<String, Object> item = new HashMap<>();
                item.put("user_id", user.user_id);
                item.put("nick_name", user.nick_name);
                item.put("avatar", user.avatar);
                list.add(item);
            }
        }
        return Collections.singletonMap("list", list);
    }

    Object topEntrance() {
        return Collections.singletonMap("list", entrances);
    }

    Object welfare(int userId) {
        Map<String, Object> gift = welfare.get(userId);
        if (gift == null) {
            throw new BackendServer.ApiError(1, "暂无可领取的福利");
        }
        return gift;
    }

    private boolean blocks(int userId, int otherId) {
        return blocks.getOrDefault(userId, Collections.emptyList()).contains(otherId);
    }

    /**
     * The chat with the user behind the IM account: intimacy, blocks both ways, and for a user
     * without coins the top-up note (tip_code 300001) and the message limit.
     */
    Object chatInfo(int userId, String imAccount) {
        User me = user(userId);
        User peer = byImAccount(imAccount);
        if (peer == null) {
            throw new BackendServer.ApiError(1, "用户不存在");
        }
        boolean broke = me.coins <= 0;
        Map<String, Object> data = new HashMap<>();
        data.put("chat_user_id", peer.user_id);
        data.put("nick_name", peer.nick_name);
        data.put("avatar", peer.avatar);
        data.put("close_value", peer.close_value == null ? 0 : Double.parseDouble(peer.close_value));
        data.put("is_blocked", blocks(peer.user_id, userId) ? 1 : 0);
        data.put("is_blocking", blocks(userId, peer.user_id) ? 1 : 0);
        data.put("msg_limit", broke ? 1 : 0);
        data.put("msg_limit_tip", "今日免费私信已用完，充值后可继续聊天");
        data.put("pic_limit", broke ? 1 : 0);
        data.put("pic_limit_tip", "发送图片需要金币，请先充值");
        data.put("tip_code", broke ? "300001" : "");
        data.put("top_tip", Collections.singletonMap("text", "请文明聊天"));
        data.put("profile_card_show", 1);
        Map<String, Object> card = new HashMap<>();
        card.put("nick_name", peer.nick_name);
        card.put("intro", peer.self_intro);
        data.put("profile_card", card);
        return data;
    }

    Object chatTopic() {
        return Collections.singletonMap("auto_list", topics);
    }

    Object black(int userId, int otherId, boolean add) {
        user(otherId);
        List<Integer> list = blocks.computeIfAbsent(userId, u -> new ArrayList<>());
        list.remove(Integer.valueOf(otherId));
        if (add) {
            list.add(otherId);
        }
        return null;
    }

    Object couponNum(int userId) {
        return Collections.singletonMap("free_call_coupon", user(userId).call_coupons);
    }

    /** A voice call: the same rules as a video call; permit 1 when it may start. */
    Object indexCall(int caller, int hostUserId) {
        @SuppressWarnings("unchecked")
        Map<String, Object> data = (Map<String, Object>) callVideo(caller, hostUserId);
        data.put("permit", 1);
        return data;
    }

    Object giftList() {
        List<Integer> ids = new ArrayList<>(gifts.keySet());
        Collections.sort(ids);
        List<Map<String, Object>> list = new ArrayList<>();
        for (int id : ids) {
            Gift gift = gifts.get(id);
            Map<String, Object> item = new HashMap<>();
            item.put("id", gift.id);
            item.put("name", gift.name);
            item.put("coin", gift.coin);
            item.put("icon", gift.icon);
            item.put("show_image", gift.show_image);
            item.put("image_host", address + "gift/");
            list.add(item);
        }
        return Collections.singletonMap("list", list);
    }

    /** The sign-in stand-in's sign-in: the user's profile. */
    /** The platform's agreements: the chat rules page, at this server's address. */
    Object agreement() {
        Map<String, Object> rules = new HashMap<>();
        rules.put("name", "平台公约");
        rules.put("link_url", address + "rules");
        return Collections.singletonMap("policy_info", Collections.singletonMap("sys_rule_url", rules));
    }

    Object login(int userId) {
        User me = user(userId);
        Map<String, Object> data = profile(me);
        data.put("gender", me.gender);
        data.put("invite_link", address + "invite?uid=" + me.user_id);
        return data;
    }
}
