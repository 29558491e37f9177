package com.evdatra.liangyuan;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * Runs the backend stand-in on a free port of this machine for the tests, with ApiUrls pointed at it,
 * and waits on the main looper for the app's replies.
 */
public final class TestBackend {

    private static BackendServer server;

    /** Starts the server once, points the "liangyuan.api" setting at it, and seeds its state anew. */
    public static BackendServer start() throws IOException {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("liangyuan.api", "http://127.0.0.1:" + server.getPort() + "/");
        }
        server.reset();
        return server;
    }

    /** Stores the user id as the signed-in user of the requests. */
    public static void signIn(int userId) {
        MyApplication.getInstance().getSharedPreferences("shareds", Context.MODE_PRIVATE)
                .edit().putInt("user_id", userId).commit();
    }

    /** Runs the main looper until the condition holds, failing after 10 seconds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for the server's reply");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
