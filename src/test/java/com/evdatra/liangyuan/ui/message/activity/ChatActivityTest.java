package com.evdatra.liangyuan.ui.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.TestSupport;
import com.evdatra.liangyuan.dialog.ConfirmDialog;
import com.evdatra.liangyuan.dialog.GuideCompleteCallDialog;
import com.evdatra.liangyuan.ui.message.adapter.ChatAdapter;
import com.evdatra.liangyuan.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    private ActivityController<ChatActivity> controller;
    private ChatActivity activity;
    private ChatAdapter adapter;

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
    }

    @After
    public void tearDown() {
        controller.get().finish();
        controller.pause().stop().destroy();
    }

    private void open(int userId, String peer) throws Exception {
        TestSupport.signIn(userId, 1);
        controller = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("im_account", peer)).setup();
        activity = controller.get();
        adapter = (ChatAdapter) ((RecyclerView) activity.findViewById(R.id.rv_chat_list)).getAdapter();
        TestSupport.await(() -> ((RecyclerView) activity.findViewById(R.id.rv_topic)).getAdapter() != null);
    }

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

    private void send(String text) {
        ((EditText) activity.findViewById(R.id.et_input)).setText(text);
        activity.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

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
        RongIMClient.getInstance().receive("im_2004", TextMessage.obtain("早上好"), System.currentTimeMillis(), 0, false);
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
        assertEquals("", ((EditText) activity.findViewById(R.id.et_input)).getText().toString());
        assertEquals(io.rong.imlib.model.Message.SentStatus.SENT,
                adapter.getDatas().get(adapter.getDataSize() - 1).getMessage().getSentStatus());
        send("你好");
        send("聊聊吧");
        assertTrue(ShadowDialog.getLatestDialog() instanceof GuideCompleteCallDialog);
        send("");
        assertEquals(3, rows().stream().filter(r -> r.equals("在吗") || r.equals("你好") || r.equals("聊聊吧")).count());
    }

    @Test
    public void withoutCoinsTextLeadsToTopUp() throws Exception {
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
        topics.measure(0, 0);
        topics.layout(0, 0, 720, 100);
        topics.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("你好呀", rows().get(rows().size() - 1));
        assertEquals(View.GONE, topics.getVisibility());
        assertTrue(SpUtils.getBoolean("SHOW_QUICk_IM_MESSAGE" + "im_2005", false));
    }

    @Test
    public void thePeersMessagesArriveAndOthersCountAsUnread() throws Exception {
        open(1001, "im_2006");
        RongIMClient.getInstance().receive("im_2006", TextMessage.obtain("你也好"), System.currentTimeMillis(), 0, false);
        RongIMClient.getInstance().receive("im_2007", TextMessage.obtain("在吗"), System.currentTimeMillis(), 0, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("你也好", rows().get(rows().size() - 1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_msg_count).getVisibility());
    }

    @Test
    public void backKeepsTheDraftAndCloses() throws Exception {
        open(1001, "im_2008");
        ((EditText) activity.findViewById(R.id.et_input)).setText("下次再说");
        activity.findViewById(R.id.iv_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals("下次再说", draft("im_2008"));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
