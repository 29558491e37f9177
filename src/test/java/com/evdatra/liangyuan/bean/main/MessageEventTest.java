/*
 * Robolectric tests of the MessageEvent hub, fed both through the IM client and through direct
 * calls. Setup signs in user 1001, clears the shared conversation list, ends any call and opens a
 * screen. The tests then check what the hub tells its Observers, what it posts on EventBus, and
 * which dialogs, toasts, notifications, calls and screens follow. Command messages carry JSON with
 * a msg_type and an optional msg_obj. Users 1002 and 1003 and peer 2002 are set up on the test
 * server to produce call errors.
 */
package com.evdatra.liangyuan.bean.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evdatra.liangyuan.MyApplication;
import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.TestSupport;
import com.evdatra.liangyuan.bean.message.MsgTopEvent;
import com.evdatra.liangyuan.callhelper.CallHelper;
import com.evdatra.liangyuan.dialog.ChatGuideAccostDialog;
import com.evdatra.liangyuan.dialog.ConfirmDialog;
import com.evdatra.liangyuan.dialog.RechargeTipDialog;
import com.evdatra.liangyuan.dialog.SingleButtonDialog;
import com.evdatra.liangyuan.event.CommentNotifyEvent;
import com.evdatra.liangyuan.event.VideoCallGiftEvent;
import com.evdatra.liangyuan.eventbean.EventBean;
import com.evdatra.liangyuan.ui.login.BindPhoneActivity;
import com.evdatra.liangyuan.ui.me.activity.TopUpMoneyActivity;
import com.evdatra.liangyuan.utils.MsgHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;
import io.rong.message.TextMessage;

/**
 * Runs on Robolectric, so the main looper is paused and only moves when a test idles it.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageEventTest {

    /**
     * Collects what the hub passes to its Observers, in order. Tests read it by index, so each
     * index assumes the exact number of earlier notifications.
     */
    private final List<Object> observed = new ArrayList<>();
    /**
     * The Object parameter means every EventBus event lands here, since EventBus delivers to
     * subscribers of supertypes by default.
     */
    private final List<Object> posted = new ArrayList<>();
    private final Observer observer = (o, arg) -> observed.add(arg);
    private Activity activity;

    @Subscribe
    public void onEvent(Object event) {
        posted.add(event);
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        TestSupport.signIn(1001);
        // MsgHelper.mList and CallHelper are shared across tests, so they are reset before each
        // test.
        MsgHelper.mList.clear();
        CallHelper.getInstance().userLeaveChannel();
        activity = TestSupport.openScreen();
        MessageEvent.getInstance().addObserver(observer);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The hub and EventBus outlive each test, so leaving this instance registered would keep
        // an old test collecting events.
        MessageEvent.getInstance().deleteObserver(observer);
        EventBus.getDefault().unregister(this);
        TestSupport.closeScreens();
    }

    /**
     * Runs only tasks already due. Delayed work, such as the invitation countdown, needs idleFor
     * instead.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends a command as if from "system", stamped now, with none left to come and not offline,
     * then idles so the hub has acted before the asserts.
     */
    private static void command(String json) {
        RongIMClient.getInstance().receive("system", CommandMessage.obtain("cmd", json), System.currentTimeMillis(), 0, false);
        idle();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void receivesMessagesDropsEmptyOnesAndReportsTheClientState() {
        MessageEvent hub = MessageEvent.getInstance();
        // A null message, an empty Message and one with an empty object name are all expected to
        // be dropped without a notification.
        hub.onReceived(null, 0, false, false);
        hub.onReceived(new Message(), 0, false, false);
        Message unnamed = Message.obtain("im_2001", Conversation.ConversationType.PRIVATE, TextMessage.obtain("hi"));
        unnamed.setObjectName("");
        hub.onReceived(unnamed, 0, false, false);
        idle();
        assertTrue(observed.isEmpty());

        // Expects a normal text to reach observers, set the unread count to 1, post MsgTopEvent
        // first, and raise one notification.
        RongIMClient.getInstance().receive("im_2001", TextMessage.obtain("你好"), 1000, 0, false);
        idle();
        assertEquals("RC:TxtMsg", ((Message) observed.get(0)).getObjectName());
        assertEquals(1, MsgHelper.mList.get(0).getUnReadCount());
        assertTrue(posted.get(0) instanceof MsgTopEvent);
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());

        // VC:PUSH_MSG is expected to move its conversation to the top of the list without
        // notifying observers; the count stays at 1.
        Message push = Message.obtain("im_2002", Conversation.ConversationType.PRIVATE, TextMessage.obtain("系统通知"));
        push.setObjectName("VC:PUSH_MSG");
        hub.onReceived(push, 0, false, false);
        idle();
        assertEquals("im_2002", MsgHelper.mList.get(0).getTargetId());
        assertEquals(1, observed.size());

        // Two offline messages, with one and then zero left, are expected to give a single
        // notification flagged as offline.
        RongIMClient.getInstance().receive("im_2003", TextMessage.obtain("a"), 2000, 1, true);
        RongIMClient.getInstance().receive("im_2003", TextMessage.obtain("b"), 3000, 0, true);
        idle();
        assertEquals(2, observed.size());
        assertTrue(((EventBean) observed.get(1)).isOutLineMessage());

        // Asserted without idling, so connection changes, recalls and hand updates must reach
        // observers at once, in that order, at indexes 2, 3 and 4.
        RongIMClient.getInstance().changeConnection(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        RongIMClient.getInstance().recall(unnamed);
        hub.handUpdateConversation();
        assertSame(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED, observed.get(2));
        assertSame(unnamed, observed.get(3));
        assertTrue(((EventBean) observed.get(4)).isHandUpdate());
    }

    @Test
    public void commandMessagesRaiseFlagsLeaveCallsAndPostEvents() {
        command("{\"msg_type\":\"msg_lack_coin\"}");
        assertTrue(((EventBean) observed.get(0)).isMsg_lack_coin());

        // Starts a voice call to 2001 so that the hang-up below has a call to end.
        CallHelper.getInstance().sendSoundCall(new com.google.gson.Gson().fromJson(
                "{\"user_id\":2001,\"im_account\":\"im_2001\"}", com.evdatra.liangyuan.bean.message.CallBean.UserInfoBean.class), 1);
        // Hang-up is expected to clear the callee to 0, raise msg_leave and show the message's tip
        // as a toast.
        command("{\"msg_type\":\"msg_hangup_call\",\"msg_obj\":{\"tip\":\"对方已挂断\"}}");
        assertEquals(0, CallHelper.getInstance().getToUserId());
        assertTrue(((EventBean) observed.get(1)).isMsg_leave());
        assertEquals("对方已挂断", ShadowToast.getTextOfLatestToast());

        command("{\"msg_type\":\"msg_chat_limit\",\"msg_obj\":{\"chat_user_id\":2002}}");
        assertEquals(2002, ((EventBean) observed.get(2)).getChat_user_id());
        // new_free 1 is expected to give two notifications, the new-user flag first, so observed
        // grows from 3 to 5.
        command("{\"msg_type\":\"msg_call_over\",\"msg_obj\":{\"new_free\":1}}");
        assertTrue(((EventBean) observed.get(3)).isNew_user_msg_call_over());
        assertTrue(((EventBean) observed.get(4)).isMsg_call_over());
        // A command without msg_type is expected to be ignored, so the count stays at 5.
        command("{\"msg_obj\":{}}");
        assertEquals(5, observed.size());

        // These two go to EventBus, not to observers. Nothing earlier in this test posts, so they
        // sit at indexes 0 and 1.
        command("{\"msg_type\":\"msg_moment_msg\"}");
        command("{\"msg_type\":\"msg_video_gift_tip\",\"msg_obj\":{\"gift_id\":1,\"gift_name\":\"玫瑰\"}}");
        assertTrue(posted.get(0) instanceof CommentNotifyEvent);
        assertEquals("玫瑰", ((VideoCallGiftEvent) posted.get(1)).getGift_name());

        command("{\"msg_type\":\"user_auto_msg\"}");
        assertTrue(ShadowDialog.getLatestDialog() instanceof ChatGuideAccostDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rechargeTipShowsTheTextsAndLeadsToTopUpAndNeedsAScreen() {
        // Only tip1 comes from the message. The other two texts are expected to be the dialog's
        // fixed wording, and the dialog cannot be cancelled.
        command("{\"msg_type\":\"msg_pop_recharge_tip\",\"msg_obj\":{\"tip1\":\"充值立享特权\"}}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RechargeTipDialog);
        assertEquals("充值立享特权", text(dialog, R.id.tv_content));
        assertEquals("今日无限发送私信", text(dialog, R.id.tv_content2));
        assertEquals("获得3分钟免费音视频通话优惠券", text(dialog, R.id.tv_ok));
        assertFalse(shadowOf(dialog).isCancelable());

        // OK is expected to close the dialog and start top-up from the application context.
        dialog.findViewById(R.id.tv_ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(TopUpMoneyActivity.class.getName(),
                shadowOf(MyApplication.getInstance()).getNextStartedActivity().getComponent().getClassName());

        // With no screen open, a second tip is expected to show nothing new: the latest dialog is
        // still the closed first one.
        TestSupport.closeScreens();
        command("{\"msg_type\":\"msg_pop_recharge_tip\",\"msg_obj\":{\"tip1\":\"再充值\"}}");
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertFalse(dialog.isShowing());
    }

    /**
     * Invitation command with the host's user id filled in through %d.
     */
    private static final String INVITATION = "{\"msg_type\":\"msg_call_invitation_tip\",\"msg_obj\":{\"title\":\"小雨邀请你视频\","
            + "\"sub_title\":\"她在线等你\",\"invite_title\":\"接通有奖励\",\"invite_sub_title\":\"通话满1分钟\","
            + "\"close_time\":5,\"host_user_id\":%d}}";

    @Test
    public void invitationCountsDownAndClosesOrIsRefused() throws Exception {
        // An empty title is expected to show no dialog at all.
        command("{\"msg_type\":\"msg_call_invitation_tip\",\"msg_obj\":{\"title\":\"\"}}");
        assertNull(ShadowDialog.getLatestDialog());

        command(String.format(INVITATION, 2001));
        Dialog pop = ShadowDialog.getLatestDialog();
        assertEquals("小雨邀请你视频", text(pop, R.id.title));
        assertEquals("她在线等你", text(pop, R.id.sub_title));
        assertEquals("接通有奖励", text(pop, R.id.tvtimetips));
        assertEquals("邀请他视频通话2s", text(pop, R.id.tvbuttontip));
        // The card holding the close icon must have equal, non-zero left and right gaps, meaning
        // it is centred horizontally.
        View card = (View) pop.findViewById(R.id.ivclosepop).getParent();
        assertTrue(card.getLeft() > 0);
        assertEquals(((View) card.getParent()).getWidth() - card.getRight(), card.getLeft());
        List<String> labels = new ArrayList<>();
        // Steps one second at a time, up to ten seconds, recording the label until the pop closes.
        // The label is expected to pass 1s and end at 0s.
        for (int second = 0; second < 10 && pop.isShowing(); second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            labels.add(text(pop, R.id.tvbuttontip));
        }
        assertTrue(labels.contains("邀请他视频通话1s"));
        assertEquals("邀请他视频通话0s", labels.get(labels.size() - 1));
        assertFalse(pop.isShowing());

        // Closing is expected to dismiss the pop and report the refusal to the server. It is
        // awaited because the request is asynchronous.
        command(String.format(INVITATION, 2001));
        Dialog refused = ShadowDialog.getLatestDialog();
        refused.findViewById(R.id.ivclosepop).performClick();
        assertFalse(refused.isShowing());
        TestSupport.await(() -> TestSupport.server().requests().contains("/call/refuseInvitation {refuse_user_id=2001}"));
    }

    /**
     * Grants the camera and microphone permissions, then taps start on a fresh invitation from the
     * given host.
     */
    private void acceptInvitation(int hostUserId) {
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        command(String.format(INVITATION, hostUserId));
        ShadowDialog.getLatestDialog().findViewById(R.id.stvstartlimit).performClick();
    }

    @Test
    public void acceptingAnInvitationStartsTheVideoCall() throws Exception {
        // Accepting is expected to set up a video call to 2001 with its IM account and face
        // support on.
        acceptInvitation(2001);
        TestSupport.await(() -> CallHelper.getInstance().getToUserId() == 2001);
        assertEquals("im_2001", CallHelper.getInstance().getToImAccount());
        assertTrue(CallHelper.getInstance().isSupportFace());
    }

    @Test
    public void callErrorsOfferBindingTopUpOrAHint() throws Exception {
        // User 1002 is expected to be sent to phone binding, user 1003 to top-up, and user 1001
        // calling 2002 to get a busy hint with no call set up.
        TestSupport.signIn(1002);
        acceptInvitation(2001);
        TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        TestSupport.signIn(1003);
        acceptInvitation(2001);
        // Also checks isShowing, because the latest dialog may still be the ConfirmDialog left
        // from user 1002.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("去充值", text(ShadowDialog.getLatestDialog(), R.id.tv_ok));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals(TopUpMoneyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        TestSupport.signIn(1001);
        acceptInvitation(2002);
        TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof SingleButtonDialog);
        assertEquals("对方正在通话中，请稍后再试", text(ShadowDialog.getLatestDialog(), R.id.tv_hint));
        assertEquals("确定", text(ShadowDialog.getLatestDialog(), R.id.tv_ok));
        assertEquals(0, CallHelper.getInstance().getToUserId());
    }

    @Test
    public void balancePopLeadsToTopUpAndShowsTheLatestOnTheTopScreen() {
        // The start button is expected to open top-up while the pop stays on screen.
        command("{\"msg_type\":\"msg_account_balance_isinsufficient_tip\",\"msg_obj\":{\"title\":\"余额不足\",\"sub_title\":\"充值后继续通话\"}}");
        Dialog pop = ShadowDialog.getLatestDialog();
        assertEquals("余额不足", text(pop, R.id.tvtitle));
        assertEquals("充值后继续通话", text(pop, R.id.tvsubtitle));
        pop.findViewById(R.id.stvstartlimit).performClick();
        assertEquals(TopUpMoneyActivity.class.getName(),
                shadowOf(MyApplication.getInstance()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pop.isShowing());

        // After the screens change, a new tip is expected to close the old pop and show a new one
        // on the new top screen.
        TestSupport.closeScreens();
        Activity next = TestSupport.openScreen();
        command("{\"msg_type\":\"msg_account_balance_isinsufficient_tip\",\"msg_obj\":{\"title\":\"又不足了\"}}");
        Dialog latest = ShadowDialog.getLatestDialog();
        assertFalse(pop.isShowing());
        assertTrue(latest.isShowing());
        assertEquals("又不足了", text(latest, R.id.tvtitle));
        assertSame(next, ((ContextWrapper) latest.getContext()).getBaseContext());
    }
}
