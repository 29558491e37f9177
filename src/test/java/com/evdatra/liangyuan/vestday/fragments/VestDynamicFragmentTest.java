/*
 * Drives the dynamic-feed fragment against the TestSupport server, signing in a given user before
 * the fragment is attached. The fragment asks /dynamic/notifyNum when it starts. The tests check
 * four things: an unread count shows the badge with that number, a count of none hides it, a
 * CommentNotifyEvent makes the fragment ask again, and the bell and publish buttons start the
 * notice and publishing screens.
 */
package com.evdatra.liangyuan.vestday.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evdatra.liangyuan.MyApplication;
import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.TestSupport;
import com.evdatra.liangyuan.event.CommentNotifyEvent;
import com.evdatra.liangyuan.ui.dynamic.activity.DynamicNotifyActivity;
import com.evdatra.liangyuan.ui.dynamic.activity.PublishDynamicActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VestDynamicFragmentTest {

    /**
     * View of the fragment from the latest show call; each test calls show before reading it.
     */
    private View root;

    @After
    public void tearDownScreens() {
        TestSupport.closeScreens();
    }

    @Before
    public void setUp() throws Exception {
        // Starts the shared test setup, including the server whose request log the helpers below
        // read.
        TestSupport.start();
    }

    private void show(int userId) throws Exception {
        TestSupport.signIn(userId);
        AppCompatActivity activity = TestSupport.openScreen();
        VestDynamicFragment fragment = new VestDynamicFragment();
        // commitNow attaches the fragment synchronously, so getView is non-null on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        root = fragment.getView();
        // The log entry is the path followed by its parameters, here an empty map; waiting for it
        // keeps the assertions from running before the request is sent.
        TestSupport.await(() -> TestSupport.server().requests().contains("/dynamic/notifyNum {}"));
        // Idling the main looper delivers the response callbacks that fill in the badge.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int notifyRequests() {
        // Counts every notifyNum request logged so far in the whole test, including the one made
        // on start.
        return TestSupport.requests("/dynamic/notifyNum").size();
    }

    @Test
    public void theBadgeShowsTheUnreadNoticesAndFollowsNewOnes() throws Exception {
        show(1001);
        TextView badge = root.findViewById(R.id.tv_notify_num);
        TestSupport.await(() -> badge.getVisibility() == View.VISIBLE);
        // User 1001 has three unread notices, so the badge shows "3" next to a visible bell.
        assertEquals("3", badge.getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_notify).getVisibility());

        EventBus.getDefault().post(new CommentNotifyEvent());
        // The event must trigger a fresh count query, which is the second request after the one
        // made on start.
        TestSupport.await(() -> notifyRequests() == 2);
    }

    @Test
    public void noUnreadNoticesHideTheBadge() throws Exception {
        show(1002);
        // User 1002 has no unread notices, so the badge stays gone.
        assertEquals(View.GONE, root.findViewById(R.id.tv_notify_num).getVisibility());
    }

    @Test
    public void theBellOpensTheNoticesAndPublishOpensPublishing() throws Exception {
        show(1001);
        root.findViewById(R.id.iv_notify).performClick();
        assertEquals(DynamicNotifyActivity.class.getName(),
                shadowOf(MyApplication.getInstance()).getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.iv_publish).performClick();
        assertEquals(PublishDynamicActivity.class.getName(),
                shadowOf(MyApplication.getInstance()).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
