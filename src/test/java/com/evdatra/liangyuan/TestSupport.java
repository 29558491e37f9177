package com.evdatra.liangyuan;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import androidx.appcompat.app.AppCompatActivity;

import com.evdatra.liangyuan.ui.login.SignInStandIn;
import com.evdatra.liangyuan.ui.home.UserEditInfoActivity;

/**
 * Runs the backend stand-in on a free port of this machine for the tests, with ApiUrls pointed at it,
 * waits on the main looper for the app's replies, and moves the fake clock past ClickUtils' guard.
 */
public final class TestSupport {

    private static BackendServer server;
    private static final List<ActivityController<?>> screens = new ArrayList<>();
    private static long clickTime;

    /** Starts the server once, points the "liangyuan.api" setting at it, and seeds its state anew. */
    public static BackendServer start() throws IOException {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("liangyuan.api", "http://127.0.0.1:" + server.getPort() + "/");
        }
        server.reset();
        return server;
    }

    /** Opens a plain screen (a FragmentActivity) to host fragments and dialogs; closeScreens closes it. */
    public static AppCompatActivity openScreen() {
        ActivityController<UserEditInfoActivity> controller = Robolectric.buildActivity(UserEditInfoActivity.class).setup();
        screens.add(controller);
        return controller.get();
    }

    /** Closes the screens openScreen opened, so that their fragments stop listening for events. */
    public static void closeScreens() {
        for (ActivityController<?> controller : screens) {
            controller.get().finish();
            controller.pause().stop().destroy();
        }
        screens.clear();
    }

    /** Signs in a user of the server's data through the sign-in stand-in, as the app's start does. */
    public static void signIn(int userId) throws InterruptedException {
        boolean[] done = {false};
        SignInStandIn.signIn(userId, () -> done[0] = true);
        await(() -> done[0]);
    }

    public static BackendServer server() {
        return server;
    }

    /** The requests the server answered to paths starting with the prefix. */
    public static List<String> requests(String prefix) {
        List<String> requests = new ArrayList<>();
        for (String request : server.requests()) {
            if (request.startsWith(prefix)) {
                requests.add(request);
            }
        }
        return requests;
    }

    /**
     * Moves the fake clock past ClickUtils' guard. Each test starts the clock anew while the guard
     * keeps the last tap, so the clock goes past every time that an earlier call reached. Nothing
     * waiting on the main looper runs meanwhile.
     */
    public static void passClickGuard() {
        long now = SystemClock.uptimeMillis();
        clickTime = Math.max(clickTime, now) + 2000;
        ShadowSystemClock.advanceBy(Duration.ofMillis(clickTime - now));
    }

    /** Runs the main looper, its clock moving with real time, until the condition holds; fails after 10 seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for the server's reply");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** The IM client store's private conversations, as its own API gives them. */
    public static List<Conversation> conversations() {
        List<Conversation> result = new ArrayList<>();
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> list) {
                result.addAll(list);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, Conversation.ConversationType.PRIVATE);
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    /** Empties the IM client store through its own API, then fills it with messages from these peers. */
    public static void conversationsWith(long sentTime, String... peers) {
        for (Conversation c : conversations()) {
            RongIMClient.getInstance().removeConversation(c.getConversationType(), c.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean removed) {
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        }
        for (String peer : peers) {
            RongIMClient.getInstance().receive(peer, TextMessage.obtain("你好"), sentTime++, 0, false);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
