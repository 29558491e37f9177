/*
 * Tests the home tab fragment with different users signed in against the test server. It covers
 * the tab titles, the queue of start-up dialogs, the top entrance row, the account-cancellation
 * prompt, the accost dialog, the unread-message note and banner actions sent over EventBus. Each
 * test calls show, which attaches a new fragment and waits until /home/topEntrance has been
 * requested; a test may call it again to switch users. Dialogs are found through Robolectric's
 * record of shown dialogs, and started screens through the application's shadow, which hands back
 * each started intent once.
 */
package com.evdatra.liangyuan.vestday.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evdatra.liangyuan.MyApplication;
import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.TestSupport;
import com.evdatra.liangyuan.base.data.ApiUrls;
import com.evdatra.liangyuan.bean.message.MsgTopBean;
import com.evdatra.liangyuan.bean.message.MsgTopEvent;
import com.evdatra.liangyuan.dialog.ConfirmDialog;
import com.evdatra.liangyuan.dialog.GuideCompletePhotoDialog;
import com.evdatra.liangyuan.dialog.ManAccostDialog;
import com.evdatra.liangyuan.dialog.NewUserFreeCouponsDialog;
import com.evdatra.liangyuan.dialog.NewUserPayFirstDialog;
import com.evdatra.liangyuan.dialog.WelfareDialog;
import com.evdatra.liangyuan.dialog.redPack.DaySignDialog;
import com.evdatra.liangyuan.dialog.tree.TreeActionDialog;
import com.evdatra.liangyuan.event.BannerActionEvent;
import com.evdatra.liangyuan.ui.fllowCall.FllowHeartCallActivity;
import com.evdatra.liangyuan.ui.message.activity.ChatActivity;
import com.evdatra.liangyuan.ui.redPack.EveryRedPackActivity;
import com.evdatra.liangyuan.ui.web.CommonWebViewActivity;
import com.evdatra.liangyuan.utils.MsgHelper;
import com.evdatra.liangyuan.utils.Shareds;
import com.evdatra.liangyuan.utils.ShowDialogHelper;
import com.evdatra.liangyuan.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VestHomeAllFragmentTest {

    /**
     * Root of the fragment from the latest show call; it is replaced each time show runs.
     */
    private View root;

    @After
    public void tearDownScreens() {
        TestSupport.closeScreens();
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        // MsgHelper.mList is static and shared across tests, so it is emptied to keep unread
        // entries from an earlier test out of this one.
        MsgHelper.mList.clear();
    }

    private View show(int userId) throws Exception {
        TestSupport.signIn(userId);
        AppCompatActivity activity = TestSupport.openScreen();
        VestHomeAllFragment fragment = new VestHomeAllFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        root = fragment.getView();
        // The top-entrance request shows the fragment has begun loading; the looper idle that
        // follows delivers the responses.
        TestSupport.await(() -> !TestSupport.requests("/home/topEntrance").isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        return root;
    }

    /**
     * Collects the text of every TextView under a view, depth first in child order, so a row of
     * tabs or entrances compares as one string such as "[精选, 找对象]". Views that are neither a
     * TextView nor a ViewGroup add nothing.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    private static Dialog shown(Class<? extends Dialog> type) throws Exception {
        // Dialogs may appear only after network replies, so the wait polls until a dialog of the
        // type is both recorded and still showing; a dismissed one does not count.
        TestSupport.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> type.isInstance(d) && d.isShowing()));
        // Returns the first showing match; get cannot fail here because the wait above has already
        // found one.
        return ShadowDialog.getShownDialogs().stream().filter(d -> type.isInstance(d) && d.isShowing()).findFirst().get();
    }

    /**
     * Class name of the next started activity; it throws if nothing was started.
     */
    private static String started() {
        return shadowOf(MyApplication.getInstance()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tabTitlesFollowTheUsersGender() throws Exception {
        // The second tab differs by user: 找对象 for 1001 and 活跃 for 2011.
        assertEquals("[精选, 找对象]", texts(show(1001).findViewById(R.id.magic_indicator)).toString());
        assertEquals("[精选, 活跃]", texts(show(2011).findViewById(R.id.magic_indicator)).toString());
    }

    @Test
    public void queuedDialogsShowOneAfterAnother() throws Exception {
        show(1001);
        // The old_recharge dialog is parked in extraDialogMap instead of being shown in the queue.
        assertTrue(ShowDialogHelper.extraDialogMap.containsKey("old_recharge"));
        // Expected display order; each dialog must appear only after the one before it is closed
        // with its iv_del button.
        Class<?>[] order = {NewUserFreeCouponsDialog.class, GuideCompletePhotoDialog.class, DaySignDialog.class, NewUserPayFirstDialog.class};
        for (Class<?> type : order) {
            @SuppressWarnings("unchecked")
            Dialog dialog = shown((Class<? extends Dialog>) type);
            dialog.findViewById(R.id.iv_del).performClick();
        }
    }

    @Test
    public void entrancesLeadToTheirScreens() throws Exception {
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        RecyclerView entrances = show(1001).findViewById(R.id.rv_top_list);
        // Entrance items are bound after their response arrives, so the wait is for all four
        // children.
        TestSupport.await(() -> entrances.getChildCount() == 4);
        assertEquals("[每日任务, 视频速配, 语音速配, 邀请有奖]", texts(entrances).toString());
        // Slot 2 is null because the voice entrance is not tapped; only indexes 0, 1 and 3 are.
        String[] expected = {EveryRedPackActivity.class.getName(), FllowHeartCallActivity.class.getName(), null, CommonWebViewActivity.class.getName()};
        for (int i : new int[]{0, 1, 3}) {
            // Each tap passes the click guard first, otherwise taps this close together would be
            // dropped.
            TestSupport.passClickGuard();
            entrances.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
            assertEquals(expected[i], intent.getComponent().getClassName());
            if (i == 3) {
                assertEquals("邀请有奖", intent.getStringExtra("title"));
                // The invite URL is BASE_URL plus "invite?uid=" and the signed-in user id, 1001
                // here.
                assertEquals(ApiUrls.BASE_URL + "invite?uid=1001", intent.getStringExtra("url"));
            }
        }
        // With no profile there is no uid for the invite link, and the same tap then starts
        // nothing.
        Shareds.getInstance().setMyInfo(null);
        TestSupport.passClickGuard();
        entrances.getChildAt(3).performClick();
        assertNull(shadowOf(MyApplication.getInstance()).getNextStartedActivity());
    }

    @Test
    public void cancellationPromptWithdrawsOnceThenFails() throws Exception {
        show(1002);
        // User 1002's account is being cancelled, so show brings up the confirm prompt.
        ConfirmDialog first = (ConfirmDialog) shown(ConfirmDialog.class);
        assertEquals("您的账号正在注销中，是否撤销注销？", ((TextView) first.findViewById(R.id.tv_hint)).getText().toString());
        // The first tap reports success; a second tap on the same dialog yields the failure toast.
        first.findViewById(R.id.tv_ok).performClick();
        TestSupport.await(() -> "提交成功~".equals(ShadowToast.getTextOfLatestToast()));
        first.findViewById(R.id.tv_ok).performClick();
        TestSupport.await(() -> "提交失败,请重试~".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void manAccostDialogShowsUnlessToldNotTo() throws Exception {
        show(1001);
        shown(ManAccostDialog.class);
        // Stores a remind flag under the key that is checked before the accost list is requested.
        SpUtils.put("man_accost_show_dialog", "{\"remind\":true}");
        show(1001);
        // Only the first show requested the accost list; with the flag stored, the second show
        // does not ask again.
        assertEquals(1, TestSupport.requests("/home/manAccostList").size());
    }

    @Test
    public void theUnreadNoteOpensItsChatOrToasts() throws Exception {
        show(2011);
        MsgTopBean bean = new MsgTopBean("im_1001", "阿杰", null);
        bean.setUnReadCount(2);
        MsgHelper.mList.add(bean);
        // Posting MsgTopEvent makes the fragment redraw the note from MsgHelper.mList.
        EventBus.getDefault().post(new MsgTopEvent());
        assertEquals(View.VISIBLE, root.findViewById(R.id.cl_mt_note).getVisibility());
        // The total is the unread count of the single entry, 2.
        assertEquals("2条未读消息", ((TextView) root.findViewById(R.id.tv_mt_total)).getText().toString());
        TestSupport.passClickGuard();
        root.findViewById(R.id.cl_mt_note).performClick();
        Intent chat = shadowOf(MyApplication.getInstance()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat opens for the im account of the first entry in the list.
        assertEquals("im_1001", chat.getStringExtra("im_account"));

        // An entry with a null account now sits first, so the tap reads it and shows the "id为空"
        // toast instead of opening a chat.
        MsgHelper.mList.add(0, new MsgTopBean(null, "无名", null));
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.passClickGuard();
        root.findViewById(R.id.cl_mt_note).performClick();
        assertEquals("id为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerActionsOpenTheirDialogs() throws Exception {
        show(2011);
        EventBus.getDefault().post(new BannerActionEvent("wish_tree"));
        shown(TreeActionDialog.class);
        EventBus.getDefault().post(new BannerActionEvent("lottery"));
        // The lottery action only toasts a prompt to update.
        assertEquals("请下载最新版本哦", ShadowToast.getTextOfLatestToast());
        EventBus.getDefault().post(new BannerActionEvent("daily_gift"));
        // For user 2011 the daily gift finds nothing to claim; for 1001 the same action shows the
        // welfare dialog titled 新人福利.
        TestSupport.await(() -> "暂无可领取的福利".equals(ShadowToast.getTextOfLatestToast()));

        show(1001);
        EventBus.getDefault().post(new BannerActionEvent("daily_gift"));
        assertEquals("新人福利", ((TextView) shown(WelfareDialog.class).findViewById(R.id.tv_title)).getText().toString());
    }
}
