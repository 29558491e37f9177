/*
 * Runs MainActivity for a signed-in user with native graphics on a fixed 360 by 640 dp xhdpi
 * screen, so views get real sizes and drawing produces real pixels. Tab switches and repeat taps
 * are announced on EventBus, and two subscribers registered in setUp record them in posted. The
 * message-tab test seeds conversations, then checks the rows, the connection banner, the
 * long-press menu actions, read-all, stale-chat filtering and clear against what stored() reads
 * back. setUp waits for the first home list request, and tearDown finishes and destroys the
 * activity.
 */
package com.evdatra.liangyuan.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.TestSupport;
import com.evdatra.liangyuan.event.FastClickEvent;
import com.evdatra.liangyuan.event.MainTabEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

/**
 * The main screen, and the app's start: `start` runs the backend stand-in, signs in one of its
 * users, opens the main screen, prints the texts on it and draws it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {

    /**
     * Holds entries such as "tab home" or "again dynamic" in posting order, compared as one joined
     * string.
     */
    private final List<Object> posted = new ArrayList<>();
    private ActivityController<MainActivity> controller;

    @Subscribe
    public void onTab(MainTabEvent event) {
        posted.add("tab " + event.tag);
    }

    @Subscribe
    public void onFastClick(FastClickEvent event) {
        posted.add("again " + event.getTag());
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        TestSupport.signIn(1001);
        EventBus.getDefault().register(this);
        // Registering before setup catches the "tab home" event posted while the screen starts.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.await(() -> !TestSupport.requests("/home/hostList").isEmpty());
        // One more second of main-looper time lets the posted start-up work settle before any test
        // inspects the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Finishing first means the activity is marked as finishing while pause, stop and destroy
        // run.
        controller.get().finish();
        controller.pause().stop().destroy();
    }

    private static void texts(View view, List<String> texts) {
        // A hidden or gone view is skipped together with all of its children, so only texts shown
        // on screen are collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // TextView subclasses such as buttons count too, and empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void start() throws Exception {
        View screen = controller.get().getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        texts(screen, texts);
        System.out.println("On screen: " + texts);
        // Worked example: w360dp-h640dp at xhdpi (2x) gives a 720 by 1280 pixel screen, which is
        // the bitmap's size when the decor view fills the window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Drawn to " + png.getAbsolutePath());
        // containsAll makes order and any other on-screen texts irrelevant; only these six labels
        // must appear.
        assertTrue(texts.containsAll(List.of("精选", "找对象", "首页", "速配", "动态", "消息")));
        assertTrue(png.length() > 0);
    }

    @Test
    public void tabsSwitchAndAnnounceThemselves() {
        MainActivity activity = controller.get();
        // Only the start-up tab event has been posted so far.
        assertEquals("[tab home]", posted.toString());
        activity.findViewById(R.id.tv_tab_match).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_random_match).getVisibility());
        activity.findViewById(R.id.tv_tab_dynamic).performClick();
        // A second tap on the tab that is already current posts a FastClickEvent, "again dynamic",
        // instead of another tab event.
        activity.findViewById(R.id.tv_tab_dynamic).performClick();
        activity.findViewById(R.id.tv_tab_home).performClick();
        assertEquals("[tab home, tab match, tab dynamic, again dynamic, tab home]", posted.toString());
        // After leaving the match tab, its fragment is still held by the manager, only hidden.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("match").isHidden());
    }

    private static View row(RecyclerView list, String name) {
        // Searches only attached children, so the row must be on screen; otherwise the
        // AssertionError fails the test and names the missing row.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static void choose(View row, int item) {
        row.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> stored() {
        List<String> ids = new ArrayList<>();
        for (Conversation conversation : TestSupport.conversations()) {
            // Worked example: a pinned chat with im_2001 and no unread messages reads "im_2001 top
            // 0", and an unpinned chat leaves out " top".
            ids.add(conversation.getTargetId() + (conversation.isTop() ? " top" : "") + " " + conversation.getUnreadMessageCount());
        }
        return ids;
    }

    @Test
    public void theMessageTabListsTheChatsAndActsOnThem() throws Exception {
        MainActivity activity = controller.get();
        // Seeds stored chats with im_2001 and im_2002 at the current time, before the message tab
        // is opened.
        TestSupport.conversationsWith(System.currentTimeMillis(), "im_2001", "im_2002");
        activity.findViewById(R.id.tv_tab_message).performClick();
        View tab = activity.getSupportFragmentManager().findFragmentByTag("message").getView();
        RecyclerView list = tab.findViewById(R.id.rv_list);
        // The rows load asynchronously; row 0 turns out to be the im_2002 chat and row 1 the
        // im_2001 chat, as the click below confirms.
        TestSupport.await(() -> list.getChildCount() == 2
                && ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString().equals("小雨"));
        assertEquals("晴天", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("你好", ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_unread).getVisibility());

        row(list, "晴天").performClick();
        assertEquals("im_2002", shadowOf(activity).getNextStartedActivity().getStringExtra("im_account"));
        // Connection status changes show and hide the tab's IM-state banner.
        RongIMClient.getInstance().changeConnection(RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_im_state).getVisibility());
        RongIMClient.getInstance().changeConnection(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        assertEquals(View.GONE, tab.findViewById(R.id.tv_im_state).getVisibility());

        choose(row(list, "小雨"), 0);
        choose(row(list, "晴天"), 1);
        tab.findViewById(R.id.tv_read_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the two menu actions and read-all, only the im_2001 chat is left, pinned and with
        // no unread messages.
        assertEquals("[im_2001 top 0]", stored().toString());

        // An unanswered chat from a stranger, over half an hour old, goes when the tab is shown again.
        RongIMClient.getInstance().receive("im_2003", TextMessage.obtain("在吗"), System.currentTimeMillis() - 31 * 60 * 1000L, 0, false);
        RongIMClient.getInstance().receive("im_2004", TextMessage.obtain("早"), System.currentTimeMillis(), 0, false);
        Thread.sleep(1000);
        activity.findViewById(R.id.tv_tab_home).performClick();
        activity.findViewById(R.id.tv_tab_message).performClick();
        TestSupport.await(() -> !stored().toString().contains("im_2003"));
        // The server is asked to filter im_2003 alone.
        assertTrue(TestSupport.server().requests().contains("/chat/filterAccounts {im_accounts=im_2003}"));
        tab.findViewById(R.id.tv_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clear removes the remaining stranger chat, im_2004, while the pinned im_2001 chat stays.
        assertEquals("[im_2001 top 0]", stored().toString());
    }
}
