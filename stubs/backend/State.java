/* The backend stand-in's data (see BackendServer): what data.json seeds and the endpoints change. */
package backend;

import java.util.ArrayList;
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
        String wechat;
        int wechat_cost;
        String close_value;
    }

    int next_id;
    Map<Integer, List<Greeting>> greetings = new HashMap<>();
    Map<Integer, User> users = new HashMap<>();
    Map<Integer, List<Integer>> accosted = new HashMap<>();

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
}
