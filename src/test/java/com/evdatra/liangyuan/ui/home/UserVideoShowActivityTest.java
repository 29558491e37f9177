/*
 * Opens the video-show screen the way the app does, through toActivity from another screen, with
 * two hosts. It then drives the cards in its rv_list pager: tag and sign text, playback across
 * pause and resume, load-more paging, and the say-hi, follow, chat, avatar and video-call buttons.
 * card() only works on bound view holders, so taps target card 0, which is bound once setUp has
 * idled.
 */
package com.evdatra.liangyuan.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.TestSupport;
import com.evdatra.liangyuan.bean.home.ItemUserInfoBean;
import com.evdatra.liangyuan.callhelper.CallHelper;
import com.evdatra.liangyuan.dialog.AccostDialog;
import com.evdatra.liangyuan.dialog.AccostNoteDialog;
import com.evdatra.liangyuan.utils.Shareds;
import com.evdatra.liangyuan.ui.message.activity.ChatActivity;
import com.evdatra.liangyuan.view.VideoShowGSYVideoPlayer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserVideoShowActivityTest {

    /**
     * Kept so the tests can drive lifecycle steps such as pause and resume.
     */
    private ActivityController<UserVideoShowActivity> controller;
    private RecyclerView pager;

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        TestSupport.signIn(1001);
        // The first host has five tags, a video and a self-intro, while the second has only an id
        // and a name; the scroll check below relies on that difference.
        List<ItemUserInfoBean> hosts = new Gson().fromJson("[{\"user_id\":2001,\"nick_name\":\"小雨\",\"video\":\"v.mp4\","
                + "\"tags\":[\"温柔\",\"爱笑\",\"旅行\",\"美食\",\"音乐\"],\"self_intro\":\"想找个能聊得来的人\"},"
                + "{\"user_id\":2002,\"nick_name\":\"晴天\"}]", new TypeToken<List<ItemUserInfoBean>>() { }.getType());
        UserEditInfoActivity host = Robolectric.buildActivity(UserEditInfoActivity.class).setup().get();
        UserVideoShowActivity.toActivity(host, 2, 0, hosts);
        // The screen is built from the Intent that toActivity started on the host, so it receives
        // the host list and extras exactly as they were packed.
        controller = Robolectric.buildActivity(UserVideoShowActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        // Idling runs the posted layout and playback work, so card 0 is bound and its video is
        // playing.
        shadowOf(Looper.getMainLooper()).idle();
        pager = controller.get().findViewById(R.id.rv_list);
    }

    private View card(int position) {
        // Throws a NullPointerException when no holder is bound for the position, so only laid-out
        // positions may be asked for.
        return pager.findViewHolderForAdapterPosition(position).itemView;
    }

    private void tap(int id) {
        TestSupport.passClickGuard();
        // Clicks inside card 0 without idling the looper, so callers await whatever does not
        // happen on the click itself.
        card(0).findViewById(id).performClick();
    }

    @Test
    public void showsTheCardsAndPlaysTheSnappedVideoWhileInFront() {
        // Worked example: five tags go in, and only the first four come out, joined with " | ".
        assertEquals("温柔 | 爱笑 | 旅行 | 美食", ((TextView) card(0).findViewById(R.id.tv_tags)).getText().toString());
        assertEquals("想找个能聊得来的人", ((TextView) card(0).findViewById(R.id.tv_sign)).getText().toString());
        VideoShowGSYVideoPlayer player = card(0).findViewById(R.id.video_player);
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());

        controller.pause();
        // Pausing and resuming the activity pauses and restarts the player of the card on screen.
        assertEquals(GSYVideoView.CURRENT_STATE_PAUSE, player.getCurrentState());
        controller.resume();
        assertEquals(GSYVideoView.CURRENT_STATE_PLAYING, player.getCurrentState());

        pager.scrollToPosition(1);
        pager.measure(0, 0);
        // Laying the pager out again at 720 by 1280 after scrollToPosition binds card 1, which has
        // no holder before that.
        pager.layout(0, 0, 720, 1280);
        // Card 1, whose host has no video field, hides the player and shows the big avatar
        // instead.
        assertEquals(View.GONE, card(1).findViewById(R.id.video_player).getVisibility());
        assertEquals(View.VISIBLE, card(1).findViewById(R.id.iv_user_big_avatar).getVisibility());
    }

    @Test
    public void loadingMoreEndsOnAFailureAndAtTheLastPage() throws Exception {
        SmartRefreshLayout refresh = controller.get().findViewById(R.id.refreshLayout);
        // With no own info set, the first load-more must still send exactly one request and let
        // the footer return to idle; signIn then restores the user for the later pages.
        Shareds.getInstance().setMyInfo(null);
        refresh.autoLoadMore();
        TestSupport.await(() -> TestSupport.requests("/home/hostList").size() == 1 && refresh.getState() == RefreshState.None);
        TestSupport.signIn(1001);
        for (int page = 2; page <= 5; page++) {
            // A copy of page for the lambda, which can only capture effectively final locals.
            int requests = page;
            refresh.autoLoadMore();
            TestSupport.await(() -> TestSupport.requests("/home/hostList").size() == requests && refresh.getState() == RefreshState.None);
        }
        // The fifth recorded request asks for page 5 of the nearby list.
        assertEquals("/home/hostList {page=5, type=nearby}", TestSupport.requests("/home/hostList").get(4));
        // Worked example: the 2 cards passed in plus 15 cards loaded over the pages gives 17
        // items.
        assertEquals(2 + 15, pager.getAdapter().getItemCount());
        // Once the last page is reached, the footer shows the no-more-data text.
        assertEquals(controller.get().getString(R.string.srl_footer_nothing),
                ((TextView) controller.get().findViewById(R.id.srl_classics_title)).getText().toString());
    }

    @Test
    public void sayingHiPlaysTheGiftOnceThenExplains() throws Exception {
        tap(R.id.ll_say_hi);
        TestSupport.await(() -> "搭讪成功!".equals(ShadowToast.getTextOfLatestToast()));
        View gift = controller.get().findViewById(R.id.iv_gift);
        // Advancing the main looper by 4 seconds lets the gift's pop-in and shrink animations run
        // to their end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(0f, gift.getScaleX(), 0f); // popped in, then shrunk away

        tap(R.id.ll_say_hi);
        // A second say-hi to the same host opens an AccostDialog with the already-greeted hint
        // instead of greeting again.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AccostDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("今天已经和她打过招呼了，去私信聊聊吧", ((TextView) dialog.findViewById(R.id.tv_hint)).getText().toString());
    }

    @Test
    public void sayingHiWithoutCoinsOffersTopUp() throws Exception {
        // Switching to user 1003 before the tap makes the say-hi end in an AccostNoteDialog
        // offering a top-up.
        TestSupport.signIn(1003);
        tap(R.id.ll_say_hi);
        TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof AccostNoteDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void followingHidesTheButtonAndTellsTheServer() throws Exception {
        tap(R.id.ll_follow);
        // The toast and the hidden button are checked without waiting, so both happen on the click
        // itself, ahead of the server call awaited below.
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, card(0).findViewById(R.id.ll_follow).getVisibility());
        TestSupport.await(() -> TestSupport.server().requests().contains("/user/attention {follow_user_id=2001, type=1}"));
    }

    @Test
    public void chatAvatarAndCallLeadToTheirScreensAndTheCall() throws Exception {
        tap(R.id.ll_chat);
        // The chat screen starts only after an await, not during the click itself.
        TestSupport.await(() -> shadowOf(controller.get()).peekNextStartedActivity() != null);
        Intent chat = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("im_2001", chat.getStringExtra("im_account"));

        tap(R.id.iv_user_avatar);
        assertEquals(UserDetailNewActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

        // The video-call path is exercised only with camera and audio permission granted.
        shadowOf(controller.get().getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        tap(R.id.cl_video_call);
        TestSupport.await(() -> CallHelper.getInstance().getToUserId() == 2001);
        // Ends the call so the shared CallHelper singleton carries no peer into other tests.
        CallHelper.getInstance().userLeaveChannel();
    }
}
