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

    int next_id;
    Map<Integer, List<Greeting>> greetings = new HashMap<>();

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
