/*
 * Tests the video host list fragment, which loads /home/hostList page by page into a grid inside a
 * SmartRefreshLayout. The activity opens in setUp, and each test signs in before show because the
 * server's pages depend on the user. The tests cover: paging to the end of the list, the empty
 * note for an empty first page, the upload-cover guide shown after scrolling, and opening a tapped
 * host with its position and page. They also cover playing the first fully visible video once
 * scrolling stops, and calling from a card.
 */
package com.evdatra.liangyuan.vestday.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatra.liangyuan.MyApplication;
import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.TestSupport;
import com.evdatra.liangyuan.ui.home.UserVideoShowActivity;
import com.evdatra.liangyuan.callhelper.CallHelper;
import com.evdatra.liangyuan.dialog.GuideUploadVideoCoverDialog;
import com.evdatra.liangyuan.utils.Shareds;
import com.evdatra.liangyuan.vestday.adapter.match.VestMatchListAdapter;
import com.evdatra.liangyuan.view.ChatGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VestMatchListFragmentTest {

    /**
     * Activity opened in setUp; each fragment under test is added to its content view.
     */
    private AppCompatActivity activity;

    @After
    public void tearDownScreens() {
        TestSupport.closeScreens();
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        activity = TestSupport.openScreen();
    }

    /** Shows the list and waits for both first-page loads: the one on start and the auto refresh. */
    private View show() throws Exception {
        VestMatchListFragment fragment = VestMatchListFragment.getInstance("video");
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        SmartRefreshLayout refresh = fragment.getView().findViewById(R.id.refreshLayout);
        // Checking the refresh state as well as the count makes sure the second response has been
        // applied before anything else runs.
        TestSupport.await(() -> TestSupport.requests("/home/hostList").size() == 2 && refresh.getState() == RefreshState.None);
        return fragment.getView();
    }

    @Test
    public void pagesThroughTheHostsWithVideosAndOpensTheTappedOne() throws Exception {
        TestSupport.signIn(1001);
        View root = show();
        RecyclerView list = root.findViewById(R.id.rv_list);
        VestMatchListAdapter adapter = (VestMatchListAdapter) list.getAdapter();
        // The first page holds six hosts, and the empty note stays hidden.
        assertEquals(6, adapter.getItemCount());
        assertEquals(View.GONE, root.findViewById(R.id.tv_null).getVisibility());
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertEquals("小雨", ((TextView) first.itemView.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, first.itemView.findViewById(R.id.ll_online).getVisibility());

        SmartRefreshLayout refresh = root.findViewById(R.id.refreshLayout);
        // A load while signed out still sends the third request but adds nothing; the next
        // signed-in load asks for page 2, as checked below.
        Shareds.getInstance().setMyInfo(null);
        refresh.autoLoadMore();
        TestSupport.await(() -> TestSupport.requests("/home/hostList").size() == 3 && refresh.getState() == RefreshState.None);
        TestSupport.signIn(1001);
        refresh.autoLoadMore();
        TestSupport.await(() -> adapter.getItemCount() == 12 && refresh.getState() == RefreshState.None);
        // Index 3 is the fourth request: the two first-page loads, the signed-out load, then this
        // one for page 2.
        assertEquals("/home/hostList {page=2, type=video}", TestSupport.requests("/home/hostList").get(3));
        refresh.autoLoadMore();
        // Page 3 adds only two hosts, taking the count from 12 to 14.
        TestSupport.await(() -> adapter.getItemCount() == 14 && refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        // The request for page 4 adds nothing, so the count stays 14 and the footer shows its
        // no-more text.
        TestSupport.await(() -> TestSupport.requests("/home/hostList").size() == 6 && refresh.getState() == RefreshState.None);
        assertEquals(14, adapter.getItemCount());
        assertEquals(activity.getString(R.string.srl_footer_nothing),
                ((TextView) root.findViewById(R.id.srl_classics_title)).getText().toString());

        // A long scroll past position 7 must also bring up the upload-cover guide dialog.
        list.smoothScrollBy(0, 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(((GridLayoutManager) list.getLayoutManager()).findFirstCompletelyVisibleItemPosition() > 7);
        assertTrue(ShadowDialog.getLatestDialog() instanceof GuideUploadVideoCoverDialog);

        // Jumps back to the top and gives the layout time to bind position 1 before its avatar is
        // tapped.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_head).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserVideoShowActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra(UserVideoShowActivity.CURRENT_POSITION, -1));
        // The page passed on is 4, the last page requested: pages 2, 3 and 4 went out as requests
        // four to six.
        assertEquals(4, opened.getIntExtra(UserVideoShowActivity.CURRENT_PAGE, -1));
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyNote() throws Exception {
        TestSupport.signIn(2001);
        View root = show();
        // User 2001's first page is empty, so the note shows and the list is hidden.
        assertEquals(View.VISIBLE, root.findViewById(R.id.tv_null).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rv_list).getVisibility());
        // The first load asks for page 1.
        assertTrue(TestSupport.requests("/home/hostList").get(0).contains("page=1"));
    }

    @Test
    public void aStoppedScrollPlaysTheFirstVideoAndTheCallButtonCalls() throws Exception {
        TestSupport.signIn(1001);
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        RecyclerView list = show().findViewById(R.id.rv_list);
        // A short scroll followed by two seconds of idle lets the scroll settle, after which the
        // first fully visible card must be playing its video.
        list.smoothScrollBy(0, 40);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        int first = ((GridLayoutManager) list.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        ChatGSYVideoPlayer player = list.findViewHolderForAdapterPosition(first).itemView.findViewById(R.id.video_player);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());

        // Clears any call state, so the call button starts a fresh call.
        CallHelper.getInstance().userLeaveChannel();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_call).performClick();
        // Position 1 holds host 2004, the user the call must go to.
        TestSupport.await(() -> CallHelper.getInstance().getToUserId() == 2004);
        CallHelper.getInstance().userLeaveChannel();
    }
}
