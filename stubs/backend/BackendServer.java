/*
 * Stand-in for the app's own server, which can't be had: a small HTTP server on 127.0.0.1 answering
 * the endpoints of ApiUrls from in-memory state seeded from backend/data.json. Replies have the
 * server's form {"code":0,"res_info":"...","data":{...}}; a handler's ApiError becomes a non-zero
 * code. The signed-in user comes from the "user_id" header.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class BackendServer {

    /** A refusal with the server's error code and message, and optional data. */
    public static class ApiError extends RuntimeException {
        final int code;
        final Object data;

        public ApiError(int code, String message) {
            this(code, message, null);
        }

        public ApiError(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    interface Handler {
        Object handle(int userId, Map<String, String> params);
    }

    static final Gson GSON = new Gson();

    private final HttpServer server;
    private final Map<String, Handler> routes = new HashMap<>();
    private State state;
    private final List<String> requests = new ArrayList<>();

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        reset();
        routes.put("/user/saveSayHello", (user, p) -> state.saveGreeting(user, p.get("msg_content")));
        routes.put("/user/deleteSayHello", (user, p) -> state.deleteGreeting(user, Integer.parseInt(p.get("record_id"))));
        routes.put("/user/confirmLook", (user, p) -> state.confirmLook(user, Integer.parseInt(p.get("profile_user_id"))));
        routes.put("/chat/oneAccost", (user, p) -> state.oneAccost(user, p.get("chat_user_ids")));
        routes.put("/chat/userList", (user, p) -> state.chatUserList(p.get("im_accounts")));
        routes.put("/chat/filterAccounts", (user, p) -> state.chatFilterAccounts(user, p.get("im_accounts")));
        routes.put("/home/hostList", (user, p) -> state.hostList(user, p.get("type"), Integer.parseInt(p.get("page"))));
        routes.put("/chat/accost", (user, p) -> state.accost(user, Integer.parseInt(p.get("chat_user_id"))));
        routes.put("/chat/startChat", (user, p) -> state.startChat(user, Integer.parseInt(p.get("chat_user_id"))));
        routes.put("/user/attention", (user, p) -> state.attention(user, Integer.parseInt(p.get("follow_user_id")),
                Integer.parseInt(p.get("type"))));
        routes.put("/call/fastMatch", (user, p) -> state.fastMatch(user));
        routes.put("/dynamic/notifyNum", (user, p) -> state.dynamicNotifyNum(user));
        routes.put("/home/allDialog", (user, p) -> state.allDialog(user));
        routes.put("/home/dialogDetail", (user, p) -> state.dialogDetail(p.get("pop_type")));
        routes.put("/home/popDetail", (user, p) -> state.popDetail(user));
        routes.put("/user/cancelLogout", (user, p) -> state.cancelLogout(user, Integer.parseInt(p.get("option"))));
        routes.put("/home/manAccostList", (user, p) -> state.manAccostList(user));
        routes.put("/home/topEntrance", (user, p) -> state.topEntrance());
        routes.put("/home/welfare", (user, p) -> state.welfare(user));
        routes.put("/call/nextCall", (user, p) -> state.fastMatch(user));
        routes.put("/chat/info", (user, p) -> state.chatInfo(user, p.get("im_account")));
        routes.put("/chat/topic", (user, p) -> state.chatTopic());
        routes.put("/user/blackAdd", (user, p) -> state.black(user, Integer.parseInt(p.get("black_user_id")), true));
        routes.put("/user/blackRemove", (user, p) -> state.black(user, Integer.parseInt(p.get("black_user_id")), false));
        routes.put("/call/couponNum", (user, p) -> state.couponNum(user));
        routes.put("/call/indexCall", (user, p) -> state.indexCall(user, Integer.parseInt(p.get("host_user_id"))));
        routes.put("/gift/list", (user, p) -> state.giftList());
        routes.put("/user/login", (user, p) -> state.login(Integer.parseInt(p.get("user_id"))));
        routes.put("/user/agreement", (user, p) -> state.agreement());
        routes.put("/call/callVideo", (user, p) -> state.callVideo(user, Integer.parseInt(p.get("host_user_id"))));
        routes.put("/call/refuseInvitation", (user, p) -> state.refuseInvitation(user, Integer.parseInt(p.get("refuse_user_id"))));
        routes.put("/gift/sendGift", (user, p) -> state.sendGift(user, Integer.parseInt(p.get("gift_id")),
                Integer.parseInt(p.get("chat_user_id")), Integer.parseInt(p.get("gift_num"))));
        server.createContext("/", this::serve);
    }

    /** Starts a server on the port (0: a free one) and returns it. */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The requests answered since the last reset, each as its path and sorted form parameters. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    /** Drops all changes: the state is seeded anew from the data file. */
    public synchronized void reset() throws IOException {
        requests.clear();
        try (InputStream in = BackendServer.class.getResourceAsStream("data.json")) {
            state = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), State.class);
            state.address = "http://127.0.0.1:" + getPort() + "/";
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject reply = new JsonObject();
        Handler handler = routes.get(exchange.getRequestURI().getPath());
        if (handler == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String user = exchange.getRequestHeaders().getFirst("user_id");
        try {
            Object data;
            Map<String, String> params = readForm(exchange);
            synchronized (this) {
                requests.add(exchange.getRequestURI().getPath() + " " + new TreeMap<>(params));
                data = handler.handle(user == null ? 0 : Integer.parseInt(user), params);
            }
            reply.addProperty("code", 0);
            reply.addProperty("res_info", "success");
            reply.add("data", GSON.toJsonTree(data));
        } catch (ApiError e) {
            reply.addProperty("code", e.code);
            reply.addProperty("res_info", e.getMessage());
            reply.add("data", GSON.toJsonTree(e.data));
        } catch (RuntimeException e) {
            reply.addProperty("code", 1);
            reply.addProperty("res_info", "参数错误");
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}
