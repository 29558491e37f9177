/*
 * Drives ChatActivity end to end under Robolectric against TestSupport's server and the
 * RongIMClient. The tests push incoming messages, recalls and connection changes through receive,
 * recall and changeConnection. Each test signs a user in, opens the chat for a peer's im_account,
 * then acts on views, dialogs, EventBus events or picker results. The results are checked through
 * the adapter's row summaries, toasts, dialogs, started intents and recorded server requests. User
 * 1001 can send freely, while the tests for user 1003 expect a top-up prompt instead of a sent
 * message. tearDown needs controller to be set, so every test must open an activity.
 */
package com.evdatra.liangyuan.ui.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatra.liangyuan.MyApplication;
import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.TestSupport;
import com.evdatra.liangyuan.base.data.ApiUrls;
import com.evdatra.liangyuan.callhelper.CallHelper;
import com.evdatra.liangyuan.dialog.AuchorInviteCallDialog;
import com.evdatra.liangyuan.dialog.CallNoteDialog;
import com.evdatra.liangyuan.dialog.ConfirmDialog;
import com.evdatra.liangyuan.dialog.GuideCompleteCallDialog;
import com.evdatra.liangyuan.dialog.tree.TreeActionDialog;
import com.evdatra.liangyuan.ui.heart.HeartDetailActivity;
import com.evdatra.liangyuan.ui.home.UserDetailNewActivity;
import com.evdatra.liangyuan.ui.message.adapter.ChatAdapter;
import com.evdatra.liangyuan.ui.web.CommonWebViewActivity;
import com.evdatra.liangyuan.bean.message.CustomImageMessage;
import com.evdatra.liangyuan.bean.message.MsgTopBean;
import com.evdatra.liangyuan.bean.message.MsgTopEvent;
import com.evdatra.liangyuan.event.GuideWomanCallEvent;
import com.evdatra.liangyuan.event.ReWardGiftEvent;
import com.evdatra.liangyuan.utils.MsgHelper;
import com.evdatra.liangyuan.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.CommandMessage;
import io.rong.message.TextMessage;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    /**
     * Assigned by open or by a test that builds the activity itself; tearDown dereferences it
     * unconditionally.
     */
    private ActivityController<ChatActivity> controller;
    private ChatActivity activity;
    /**
     * Cached from rv_chat_list so rows() and the sent-status checks read the same list the screen
     * shows.
     */
    private ChatAdapter adapter;

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
    }

    @After
    public void tearDown() {
        // Finishing and then driving the lifecycle through destroy lets the activity run its
        // teardown before the next test starts.
        controller.get().finish();
        controller.pause().stop().destroy();
    }

    /**
     * Signs in first because the activity reads the signed-in user during setup. The peer account
     * is passed as the "im_account" extra. It then waits until rv_topic has an adapter, which it
     * only gets after setup returns, so tests can read the quick-phrase row straight away.
     */
    private void open(int userId, String peer) throws Exception {
        TestSupport.signIn(userId);
        controller = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("im_account", peer)).setup();
        activity = controller.get();
        adapter = (ChatAdapter) ((RecyclerView) activity.findViewById(R.id.rv_chat_list)).getAdapter();
        TestSupport.await(() -> ((RecyclerView) activity.findViewById(R.id.rv_topic)).getAdapter() != null);
    }

    /**
     * Turns every adapter item into its display summary via getSummary, so tests compare plain
     * strings such as "[图片]" or "[语音] 3\"" instead of message objects.
     */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (com.evdatra.liangyuan.bean.message.Message message : adapter.getDatas()) {
            rows.add(message.getSummary(activity));
        }
        return rows;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idling the main looper after the click lets the send, the list update and any dialog it
     * opens happen before the caller asserts.
     */
    private void send(String text) {
        ((EditText) activity.findViewById(R.id.et_input)).setText(text);
        activity.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The draft API answers through a callback, so a one-element array lets the anonymous callback
     * hand back its value. The idle delivers that callback on the main looper. The result stays
     * null if onError fires or nothing is delivered.
     */
    private static String draft(String peer) {
        String[] draft = {null};
        RongIMClient.getInstance().getTextMessageDraft(Conversation.ConversationType.PRIVATE, peer, new RongIMClient.ResultCallback<String>() {
            @Override
            public void onSuccess(String text) {
                draft[0] = text;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return draft[0];
    }

    @Test
    public void opensWithTheHistoryTheChatInfoAndTheDraft() throws Exception {
        // Received and drafted before the chat opens, so the message must come from history
        // loading and the text from draft restoring.
        RongIMClient.getInstance().receive("im_2004", TextMessage.obtain("早上好"), System.currentTimeMillis(), 0, false);
        // null == null is always true, so a no-op callback is what gets passed.
        RongIMClient.getInstance().saveTextMessageDraft(Conversation.ConversationType.PRIVATE, "im_2004", "还没发的话", null == null
                ? new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean saved) {
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                    }
                } : null);
        open(1001, "im_2004");
        assertTrue(rows().contains("早上好"));
        // This peer's chat info gives 0°C, while the im_2001 peer in other tests shows 36.5°C, so
        // the value comes from per-peer server data.
        assertEquals("0°C", text(R.id.tv_heart_value));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_chat_hint).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_topic).getVisibility());
        assertEquals("还没发的话", ((EditText) activity.findViewById(R.id.et_input)).getText().toString());
    }

    @Test
    public void sentTextsShowAndTheThirdSuggestsAVideoCall() throws Exception {
        open(1001, "im_2001");
        assertEquals("36.5°C", text(R.id.tv_heart_value));
        send("在吗");
        assertEquals("在吗", rows().get(rows().size() - 1));
        // The input is cleared after a successful send, and the last row is marked SENT rather
        // than pending.
        assertEquals("", ((EditText) activity.findViewById(R.id.et_input)).getText().toString());
        assertEquals(io.rong.imlib.model.Message.SentStatus.SENT,
                adapter.getDatas().get(adapter.getDataSize() - 1).getMessage().getSentStatus());
        send("你好");
        send("聊聊吧");
        // Only after the third text does the guide dialog appear, so the first two sends must not
        // trigger it.
        assertTrue(ShadowDialog.getLatestDialog() instanceof GuideCompleteCallDialog);
        // An empty send adds no row: the count of the three texts stays at 3 with no extra entry.
        send("");
        assertEquals(3, rows().stream().filter(r -> r.equals("在吗") || r.equals("你好") || r.equals("聊聊吧")).count());
    }

    @Test
    public void aTooLongTextFailsWithItsToast() throws Exception {
        open(1001, "im_2015");
        // new char[140 * 1024] is all '\0', and replace turns it into 143360 'a' characters. The
        // row is still added, but ends up FAILED with the length toast.
        send(new String(new char[140 * 1024]).replace('\0', 'a'));
        assertEquals("消息超过最大长度", ShadowToast.getTextOfLatestToast());
        assertEquals(io.rong.imlib.model.Message.SentStatus.FAILED,
                adapter.getDatas().get(adapter.getDataSize() - 1).getMessage().getSentStatus());
    }

    @Test
    public void withoutCoinsTextLeadsToTopUp() throws Exception {
        // User 1003 gets a confirm dialog whose OK button reads "去充值", and the text never reaches
        // the list.
        open(1003, "im_2001");
        send("在吗");
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertEquals("去充值", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok)).getText().toString());
        assertTrue(rows().stream().noneMatch("在吗"::equals));
    }

    @Test
    public void aTappedQuickPhraseIsSentAndTheRowHides() throws Exception {
        open(1001, "im_2005");
        RecyclerView topics = activity.findViewById(R.id.rv_topic);
        // A RecyclerView creates view holders only once it has been measured and laid out; without
        // this, findViewHolderForAdapterPosition returns null.
        topics.measure(0, 0);
        topics.layout(0, 0, 720, 100);
        topics.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("你好呀", rows().get(rows().size() - 1));
        assertEquals(View.GONE, topics.getVisibility());
        // The flag key is the fixed prefix plus the peer account, so the phrase row stays hidden
        // only for this peer.
        assertTrue(SpUtils.getBoolean("SHOW_QUICk_IM_MESSAGE" + "im_2005", false));
    }

    @Test
    public void thePeersMessagesArriveOthersCountAsUnreadAndRecallsLeave() throws Exception {
        open(1001, "im_2006");
        // A text from a different peer must not join this chat; it only shows up in the unread
        // badge, whose text is kept to compare later.
        RongIMClient.getInstance().receive("im_2007", TextMessage.obtain("在吗"), System.currentTimeMillis(), 0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_msg_count).getVisibility());
        String badge = text(R.id.tv_msg_count);

        // A system command and messages from the open peer must leave the badge unchanged, while
        // both peer texts become the last two rows.
        RongIMClient.getInstance().receive("system", CommandMessage.obtain("cmd", "{\"msg_type\":\"msg_moment_msg\"}"), System.currentTimeMillis(), 0, false);
        RongIMClient.getInstance().receive("im_2006", TextMessage.obtain("你也好"), System.currentTimeMillis(), 0, false);
        // Kept as a Message object so the very same instance can be recalled below.
        io.rong.imlib.model.Message wrong = io.rong.imlib.model.Message.obtain("im_2006", Conversation.ConversationType.PRIVATE, TextMessage.obtain("发错了"));
        RongIMClient.getInstance().receive(wrong, System.currentTimeMillis(), 0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(badge, text(R.id.tv_msg_count));
        assertEquals("[你也好, 发错了]", rows().subList(rows().size() - 2, rows().size()).toString());

        RongIMClient.getInstance().recall(wrong);
        shadowOf(Looper.getMainLooper()).idle();
        // Listing from "你也好" to the end shows the recalled "发错了" row is gone and nothing follows
        // it.
        assertEquals("[你也好]", rows().subList(rows().indexOf("你也好"), rows().size()).toString());
    }

    @Test
    public void backKeepsTheDraftAndCloses() throws Exception {
        open(1001, "im_2008");
        ((EditText) activity.findViewById(R.id.et_input)).setText("下次再说");
        activity.findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals("下次再说", draft("im_2008"));
        // Leaving with text in the input saves it as the Rong draft for this peer and shows no
        // toast.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Unlike send, it calls TestSupport.passClickGuard before the click, then idles so the click's
     * posted work runs before the caller asserts.
     */
    private void tap(int id) {
        TestSupport.passClickGuard();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The tall 720x4000 layout binds enough holders for several rows. Adapter positions are offset
     * by one from getDatas, so row(0) is the first message and sits at position 1.
     */
    private View row(int index) {
        RecyclerView list = activity.findViewById(R.id.rv_chat_list);
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
        return list.findViewHolderForAdapterPosition(index + 1).itemView;
    }

    @Test
    public void voicePicturesAndVideosAreSentOrRefused() throws Exception {
        open(1001, "im_2009");
        // The voice file is never created; the row is still added and its summary carries the
        // duration, 3 giving "[语音] 3\"".
        activity.sendVoice(new File(activity.getCacheDir(), "v.aac").getPath(), 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[语音] 3\"", rows().get(rows().size() - 1));

        activity.sendImage();
        // sendImage only starts the picker; the chosen paths come back later as the "selectItems"
        // string list in the result.
        assertEquals(picker.PickerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        File picture = new File(activity.getCacheDir(), "p.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8x8 PNG makes the file non-empty, unlike the zero-byte file below.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent chosen = new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(List.of(picture.getPath())));
        shadowOf(activity).receiveResult(new Intent(activity, picker.PickerActivity.class), Activity.RESULT_OK, chosen);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[图片]", rows().get(rows().size() - 1));

        File empty = new File(activity.getCacheDir(), "empty.png");
        empty.createNewFile();
        shadowOf(activity).receiveResult(new Intent(activity, picker.PickerActivity.class), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(List.of(empty.getPath()))));
        // No idle is needed here, because the empty-file check and its toast happen while the
        // result is handled.
        assertEquals(activity.getString(R.string.chat_file_not_exist), ShadowToast.getTextOfLatestToast());

        activity.sendVideo();
        // Replies to whatever intent sendVideo started. A PNG path still produces a "[视频]" row, so
        // the file content is not inspected.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(List.of(picture.getPath()))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[视频]", rows().get(rows().size() - 1));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aLargePictureIsCompressedBeforeItIsSent() throws Exception {
        open(1001, "im_2009");
        Bitmap noise = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // The fixed seed keeps the image the same on every run. OR-ing 0xFF000000 forces full
        // alpha, so the random colours cannot shrink to transparent pixels. With 300*300*4 =
        // 360000 raw bytes of noise, the PNG lands well above 100 KB.
        java.util.Random random = new java.util.Random(1);
        for (int i = 0; i < 300 * 300; i++) {
            // The index walks row by row: i % 300 is the column and i / 300 the row, so i = 301 is
            // pixel (1, 1).
            noise.setPixel(i % 300, i / 300, random.nextInt() | 0xFF000000);
        }
        File picture = new File(activity.getCacheDir(), "large.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            noise.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Guards the precondition: if the source were already small, the size comparison at the
        // end would prove nothing.
        assertTrue(picture.length() > 100 * 1024);
        activity.sendImage();
        shadowOf(activity).receiveResult(new Intent(activity, picker.PickerActivity.class), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(List.of(picture.getPath()))));
        shadowOf(Looper.getMainLooper()).idle();
        CustomImageMessage sent = (CustomImageMessage) adapter.getDatas().get(adapter.getDataSize() - 1);
        // The local_path of the sent message points at the file actually sent, which must be
        // non-empty and smaller than the original.
        File compressed = new File(sent.getmMyCustomBean().getExt_info().getLocal_path());
        assertTrue(compressed.length() > 0 && compressed.length() < picture.length());
    }

    @Test
    public void picturesWithoutCoinsLeadToTopUp() throws Exception {
        open(1003, "im_2009");
        activity.sendImage();
        assertEquals("发送图片需要金币，请先充值", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_hint)).getText().toString());
    }

    @Test
    public void aReceivedGiftPlaysOnceAndIsMarkedShown() throws Exception {
        open(1001, "im_2010");
        // The expansion gives the gift's name, animation file and host. After receiving it, the
        // activity is expected to write "showEnd" = "true" back into this same Message's
        // expansion.
        io.rong.imlib.model.Message gift = io.rong.imlib.model.Message.obtain("im_2010", Conversation.ConversationType.PRIVATE,
                new com.evdatra.liangyuan.bean.message.SvgaMessage());
        java.util.HashMap<String, String> expansion = new java.util.HashMap<>();
        expansion.put("name", "玫瑰");
        expansion.put("show_image", "rose.svga");
        expansion.put("image_host", ApiUrls.BASE_URL + "gift/");
        gift.setExpansion(expansion);
        RongIMClient.getInstance().receive(gift, System.currentTimeMillis(), 0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.svga_image_for_chat_rview).getVisibility());
        assertEquals("true", gift.getExpansion().get("showEnd"));
    }

    @Test
    public void eventsFillTheStripTheBannersAndTheGiftStates() throws Exception {
        open(1001, "im_2013");
        RongIMClient.getInstance().receive("im_2013", com.evdatra.liangyuan.bean.message.CustomContent.obtain(
                "{\"type\":\"gift\",\"ext_info\":{\"gift_name\":\"玫瑰\"}}"), System.currentTimeMillis(), 0, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The gift row's summary gains "已领取" only after the "refresh_message" event is posted.
        EventBus.getDefault().post(new com.evdatra.liangyuan.bean.message.EventBean("refresh_message"));
        assertEquals("[礼物] 玫瑰 已领取", rows().get(rows().size() - 1));

        // MsgHelper.mList is static and outlives each test, so it is cleared before being filled.
        MsgHelper.mList.clear();
        MsgHelper.mList.add(new MsgTopBean("im_2013", "本人", null));
        MsgHelper.mList.add(new MsgTopBean("im_2014", "月亮", null));
        EventBus.getDefault().post(new MsgTopEvent());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rv_msg_top).getVisibility());
        // After MsgTopEvent, the entry for the peer whose chat is open (im_2013) is dropped and
        // only im_2014 remains.
        assertEquals("[im_2014]", MsgHelper.mList.stream().map(MsgTopBean::getTargetId).collect(java.util.stream.Collectors.toList()).toString());

        EventBus.getDefault().post(new ReWardGiftEvent(new com.google.gson.Gson().fromJson(
                "{\"send_nick\":\"月亮\",\"gift_name\":\"跑车\"}", com.evdatra.liangyuan.bean.gift.ReWardBean.class)));
        // The reward banner's first child reads "send_nick 送出 gift_name", here "月亮 送出 跑车".
        assertEquals("月亮 送出 跑车", ((TextView) ((ViewGroup) activity.findViewById(R.id.layout_reward))
                .getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        EventBus.getDefault().post(new GuideWomanCallEvent(new com.google.gson.Gson().fromJson(
                "{\"host_user_id\":2013,\"tip\":\"来视频吧\"}", com.evdatra.liangyuan.bean.guide.DialogGuideWomanCallBean.class)));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AuchorInviteCallDialog);
    }

    @Test
    public void autoMessagesAreSentOnOpening() throws Exception {
        // The activity is built here rather than through open because it needs the extra
        // "auto_bean". The TypeToken gives Gson the generic list type, and the cast works because
        // Gson returns an ArrayList.
        TestSupport.signIn(1001);
        java.util.List<com.evdatra.liangyuan.eventbean.ChatAutoBean> auto = new com.google.gson.Gson().fromJson(
                "[{\"msg_type\":\"text\",\"content\":\"第一句\"},{\"msg_type\":\"text\",\"content\":\"第二句\"}]",
                new com.google.gson.reflect.TypeToken<ArrayList<com.evdatra.liangyuan.eventbean.ChatAutoBean>>() { }.getType());
        controller = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("im_account", "im_2011")
                .putExtra("auto_bean", (java.io.Serializable) auto)).setup();
        activity = controller.get();
        adapter = (ChatAdapter) ((RecyclerView) activity.findViewById(R.id.rv_chat_list)).getAdapter();
        TestSupport.await(() -> rows().contains("第二句"));
        // Both auto messages are sent and land adjacent, in list order.
        assertEquals(rows().indexOf("第一句") + 1, rows().indexOf("第二句"));
    }

    @Test
    public void callsStartThroughTheServer() throws Exception {
        // Camera and microphone are granted up front so both call buttons go straight to the
        // server instead of asking for permission.
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        open(1001, "im_2001");
        tap(R.id.tv_tell);
        TestSupport.await(() -> CallHelper.getInstance().getToUserId() == 2001);
        // Leaving the channel clears the first call before the video call is placed.
        CallHelper.getInstance().userLeaveChannel();

        tap(R.id.tv_video);
        TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof CallNoteDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        TestSupport.await(() -> CallHelper.getInstance().getToUserId() == 2001);
        // The request is recorded as path plus parameters; use_free=1 shows the confirmed note
        // dialog sends the free-call flag.
        assertTrue(TestSupport.server().requests().contains("/call/callVideo {host_user_id=2001, use_free=1}"));
        CallHelper.getInstance().userLeaveChannel();
    }

    @Test
    public void blockingGoesThroughTheConfirmation() throws Exception {
        open(1001, "im_2001");
        tap(R.id.iv_more);
        // The first dialog's OK opens a ConfirmDialog whose cancel button, labelled "拉黑", is the
        // blocking action.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        ConfirmDialog confirm = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("拉黑", ((TextView) confirm.findViewById(R.id.tv_cancel)).getText().toString());
        confirm.findViewById(R.id.tv_cancel).performClick();
        TestSupport.await(() -> "已拉黑".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(TestSupport.server().requests().contains("/user/blackAdd {black_user_id=2001}"));
    }

    @Test
    public void theRowMenuCopiesRecallsAndDeletes() throws Exception {
        open(1001, "im_2012");
        send("复制我");
        send("撤回我");
        row(0).performLongClick();
        // Menu item ids act on the long-pressed row. Id 6 copies it to the clipboard, 4 recalls it
        // (the row leaves the list) and 1 deletes it.
        activity.onContextItemSelected(new RoboMenuItem(6));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("复制我", clipboard.getText().toString());
        row(1).performLongClick();
        activity.onContextItemSelected(new RoboMenuItem(4));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[复制我]", rows().toString());
        row(0).performLongClick();
        activity.onContextItemSelected(new RoboMenuItem(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[]", rows().toString());
    }

    @Test
    public void theHeaderOpensTheHeartTheProfileTheWishTreeAndTheRules() throws Exception {
        open(1001, "im_2001");
        TextView hint = activity.findViewById(R.id.tv_chat_hint);
        TestSupport.await(() -> hint.getText().toString().contains("平台公约"));
        // The header hint is a Spanned text. Taking the ClickableSpan that covers the first
        // character of "平台公约" and calling onClick mimics tapping that link.
        android.text.Spanned spanned = (android.text.Spanned) hint.getText();
        int at = spanned.toString().indexOf("平台公约");
        spanned.getSpans(at, at + 1, android.text.style.ClickableSpan.class)[0].onClick(hint);
        Intent rules = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("平台公约", rules.getStringExtra("title"));
        assertEquals(ApiUrls.BASE_URL + "rules", rules.getStringExtra("url"));
        tap(R.id.ll_heart);
        // These starts are read from the application's shadow rather than the activity's.
        assertEquals(HeartDetailActivity.class.getName(), shadowOf(MyApplication.getInstance()).getNextStartedActivity().getComponent().getClassName());
        tap(R.id.iv_to_head);
        assertEquals(UserDetailNewActivity.class.getName(), shadowOf(MyApplication.getInstance()).getNextStartedActivity().getComponent().getClassName());
        tap(R.id.iv_tree_entry);
        assertTrue(ShadowDialog.getLatestDialog() instanceof TreeActionDialog);
    }
}
