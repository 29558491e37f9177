/*
 * Opens the free-gift dialog during a video call to user 2001. It checks that sending posts one
 * server request, toasts, and hands a gift message for the call peer to EventBus. MessageEventBus
 * events are collected in posted while the test object is registered. setUp starts the call before
 * registering, and tearDown unregisters and ends the call on the shared CallHelper singleton.
 */
package com.evdatra.liangyuan.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.TestSupport;
import com.evdatra.liangyuan.bean.base.MessageEventBus;
import com.evdatra.liangyuan.bean.message.CallBean;
import com.evdatra.liangyuan.callhelper.CallHelper;
import com.evdatra.liangyuan.event.VideoCallGiftEvent;
import com.evdatra.liangyuan.ui.home.UserEditInfoActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Message;

@RunWith(RobolectricTestRunner.class)
public class VideoFreeGiftDialogTest {

    /**
     * Filled by onEvent on the posting thread and polled by the test through await.
     */
    private final List<MessageEventBus> posted = new ArrayList<>();
    private Activity activity;

    @Subscribe
    public void onEvent(MessageEventBus event) {
        posted.add(event);
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        TestSupport.signIn(1001);
        activity = Robolectric.buildActivity(UserEditInfoActivity.class).setup().get();
        // Starts a call to user 2001, whose IM account im_2001 is the target the gift message must
        // carry.
        CallHelper.getInstance().sendVideoCall(new Gson().fromJson("{\"user_id\":2001,\"im_account\":\"im_2001\"}",
                CallBean.UserInfoBean.class), 1, null);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        CallHelper.getInstance().userLeaveChannel();
    }

    private VideoFreeGiftDialog open(int giftId) {
        // giftId is spliced into the JSON as a number, and the other fields are fixed, so both
        // tests see the same name and tip.
        VideoFreeGiftDialog dialog = new VideoFreeGiftDialog(activity, new Gson().fromJson("{\"gift_id\":" + giftId
                + ",\"gift_name\":\"玫瑰\",\"gift_icon\":\"rose.png\",\"tip\":\"免费送她一朵玫瑰\"}", VideoCallGiftEvent.class));
        dialog.show();
        return dialog;
    }

    private static void send(VideoFreeGiftDialog dialog) {
        TestSupport.passClickGuard();
        dialog.findViewById(R.id.tv_send).performClick();
        // Idling runs the click's main-thread follow-up work before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sendsTheGiftToTheServerAndTheCallPeerOnce() throws Exception {
        VideoFreeGiftDialog dialog = open(1);
        assertEquals("玫瑰", ((TextView) dialog.findViewById(R.id.tv_gift_name)).getText().toString());
        assertEquals("免费送她一朵玫瑰", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        TestSupport.passClickGuard();
        // This first tap skips the looper idle, so the second tap lands before anything queued has
        // run. The request list holding a single /gift/sendGift entry then shows that the double
        // tap sends only once.
        dialog.findViewById(R.id.tv_send).performClick();
        send(dialog); // a second tap before the server answered
        TestSupport.await(() -> !posted.isEmpty());
        assertEquals("赠送成功", ShadowToast.getTextOfLatestToast());
        assertEquals("PLAY_NORMAL_ZOOM_EVENT", posted.get(0).getTag());
        Message message = (Message) posted.get(0).getMessage();
        assertEquals("im_2001", message.getTargetId());
        assertEquals("VC:SvgaMsg", message.getObjectName());
        assertEquals("1", message.getExpansion().get("id"));
        assertEquals("阿杰", message.getExpansion().get("sendNick"));
        assertTrue(message.getExtra().contains("\"gift_name\":\"玫瑰\""));
        assertFalse(dialog.isShowing());
        // chat_user_id 2001 is the call peer set in setUp, and gift_id 1 is the gift opened above.
        assertEquals("[/gift/sendGift {chat_user_id=2001, gift_id=1, gift_num=1, send_from=8}]", TestSupport.requests("/gift/").toString());
    }

    @Test
    public void refusedGiftsAndMissingPeersOnlyToast() throws Exception {
        VideoFreeGiftDialog dialog = open(2);
        send(dialog);
        // Gift 2 is refused with an insufficient-coins toast, and the dialog stays open.
        TestSupport.await(() -> "金币不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());

        CallHelper.getInstance().userLeaveChannel();
        VideoFreeGiftDialog noPeer = open(1);
        send(noPeer);
        // No await is needed here, because without a call peer the toast is already shown when the
        // click returns.
        assertEquals("对方Id为空", ShadowToast.getTextOfLatestToast());
        // The count is still one, from gift 2's request, so the send without a peer made no server
        // call.
        assertEquals(1, TestSupport.requests("/gift/").size());
    }
}
