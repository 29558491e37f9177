/*
 * Drives the app's small dialogs on a signed-in user's edit-profile screen. Each test clicks
 * through the dialog's handlers and checks its text, toasts, listeners, and which dialog or screen
 * follows. Dialogs that wait on the server are checked through TestSupport.await, because their
 * results come after the click returns. The two accost tests share a three-user list parsed from
 * JSON and read back the reminder preference the dialog writes.
 */
package com.evdatra.liangyuan.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatra.liangyuan.MyApplication;
import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.TestSupport;
import com.evdatra.liangyuan.bean.accost.ManAccostShowBean;
import com.evdatra.liangyuan.bean.home.RecListBean;
import com.evdatra.liangyuan.bean.home.WeChatLookBean;
import com.evdatra.liangyuan.ui.home.UserEditInfoActivity;
import com.evdatra.liangyuan.ui.message.presenter.AccostPresenter;
import com.evdatra.liangyuan.utils.SpUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /**
     * Host activity for every dialog, rebuilt before each test through the full create, start and
     * resume setup.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Sign-in comes before the activity is built, so the screen and its dialogs see user 1001.
        TestSupport.start();
        TestSupport.signIn(1001);
        activity = Robolectric.buildActivity(UserEditInfoActivity.class).setup().get();
    }

    /** A ButterKnife click, past the click guard; the main looper then runs. */
    private static void click(Dialog dialog, int id) {
        TestSupport.passClickGuard();
        dialog.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted, such as dismiss or toast work,
        // before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Dialog dialog, int id) {
        // Casts to TextView, so id must name a TextView or a subclass of it in the dialog's
        // layout.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void editRenameRejectsEmptyTextAndHandsOnTheRest() {
        List<String> sure = new ArrayList<>();
        EditRenameDialog dialog = new EditRenameDialog(activity).setContent("老王").setHint("备注名");
        dialog.setOnSureListener(sure::add);
        dialog.show();
        EditText content = dialog.findViewById(R.id.ed_content);
        assertEquals("老王", content.getText().toString());
        // Worked example: the preset content has 2 characters, so a selection start of 2 shows
        // that setContent places the cursor at the end of the text.
        assertEquals(2, content.getSelectionStart());
        assertEquals("备注名", content.getHint().toString());

        content.setText("");
        // With empty text the click only toasts, and the dialog stays open.
        click(dialog, R.id.tv_sure);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        content.setText("小李");
        click(dialog, R.id.tv_sure);
        // The list holds just the second text, which proves the empty attempt never reached the
        // listener.
        assertEquals("[小李]", sure.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void weChatNoteShowsTheIntimacyAndNote() {
        WeChatLookBean bean = new Gson().fromJson("{\"close_value\":\"36.5\"}", WeChatLookBean.class);
        WeChatNoteDialog dialog = new WeChatNoteDialog(activity, bean, "亲密值达到40°C可查看微信");
        dialog.show();
        // The close_value "36.5" from the JSON is shown between a label prefix and a °C suffix,
        // while the note passed as the third argument is shown verbatim.
        assertEquals("当前亲密值:36.5°C", text(dialog, R.id.tv_value));
        assertEquals("亲密值达到40°C可查看微信", text(dialog, R.id.tv_note));
        click(dialog, R.id.tv_sure);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void wechatCostPaysThenShowsTheIdOrOpensPayment() throws Exception {
        WechatCostDialog dialog = new WechatCostDialog(activity, "60", 2001);
        dialog.show();
        // The cost "60" passed in is placed into the note text, and 2001 is the user whose WeChat
        // ID is looked up.
        assertEquals("您需要支付60金币用于查看对方微信号", text(dialog, R.id.tv_cost_note));
        click(dialog, R.id.tv_look);
        // The lookup answers after the click, so the test waits for the latest dialog to become a
        // WechatDialog.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof WechatDialog);
        assertEquals("微信号:xiaoyu_2001", text(ShadowDialog.getLatestDialog(), R.id.tv_wechat));
        assertFalse(dialog.isShowing());

        // 40 coins are left: too few for 200 (server code 100009).
        WechatCostDialog tooDear = new WechatCostDialog(activity, "200", 2002);
        tooDear.show();
        click(tooDear, R.id.tv_look);
        TestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof PayDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(tooDear.isShowing());

        // For the unknown user 9999, only a toast follows and the cost dialog stays open.
        WechatCostDialog unknown = new WechatCostDialog(activity, "10", 9999);
        unknown.show();
        click(unknown, R.id.tv_look);
        TestSupport.await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(unknown.isShowing());
    }

    @Test
    public void guideUploadOpensProfileEditingAndReportsEachClose() {
        // A one-element array lets the lambda below increment the count, since captured locals
        // must be effectively final.
        int[] closed = {0};
        GuideUploadVideoCoverDialog dialog = new GuideUploadVideoCoverDialog(activity);
        dialog.setCloseListener(() -> closed[0]++);
        dialog.show();
        click(dialog, R.id.tv_publish);
        assertEquals(UserEditInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(dialog.isShowing());
        // The count reads 1 here, so publishing also counts as a close.
        assertEquals(1, closed[0]);

        dialog.show();
        click(dialog, R.id.iv_del);
        assertFalse(dialog.isShowing());
        // Reshowing the same dialog and closing it with iv_del brings the count to 2, so the
        // listener fires on every close and not just the first.
        assertEquals(2, closed[0]);
    }

    private static List<RecListBean.ListBean> users() {
        return new Gson().fromJson("{\"list\":[{\"user_id\":2001,\"nick_name\":\"小雨\"},"
                + "{\"user_id\":2002,\"nick_name\":\"晴天\"},{\"user_id\":2003,\"nick_name\":\"安安\"}]}",
                RecListBean.class).getList();
    }

    private static void tapUser(WomanAccostDialog dialog, int position) {
        RecyclerView list = dialog.findViewById(R.id.rv_list);
        // A RecyclerView creates no view holders until it is laid out. Measuring it and laying it
        // out at 600 by 600 pixels binds the rows, so the holder lookup below is not null.
        list.measure(0, 0);
        list.layout(0, 0, 600, 600);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static ManAccostShowBean stored() {
        // Gson turns the empty default into null, so a missing preference would make stored()
        // return null.
        return new Gson().fromJson(SpUtils.getString("man_accost_show_dialog", ""), ManAccostShowBean.class);
    }

    @Test
    public void womanAccostGreetsTheSelectedUsersAndStoresTheReminder() throws Exception {
        List<RecListBean.ListBean> users = users();
        WomanAccostDialog dialog = new WomanAccostDialog(activity, users, new AccostPresenter());
        dialog.show();
        // stored() is non-null here, so showing the dialog already wrote the preference, with
        // remind set to false.
        assertFalse(stored().isRemind());
        // Every user starts out selected when the dialog shows.
        assertTrue(users.get(0).isSelect() && users.get(1).isSelect() && users.get(2).isSelect());

        CheckBox checkbox = dialog.findViewById(R.id.checkbox);
        checkbox.setChecked(true);
        assertTrue(stored().isRemind());
        checkbox.setChecked(false);
        // Unchecking removes the stored value instead of writing false, so the read falls back to
        // the empty default.
        assertEquals("", SpUtils.getString("man_accost_show_dialog", ""));

        tapUser(dialog, 1);
        // Tapping a selected row deselects that user.
        assertFalse(users.get(1).isSelect());
        click(dialog, R.id.tv_accost);
        assertFalse(dialog.isShowing());
        // The dialog closes at once, but the success toast only arrives after the server answers.
        TestSupport.await(() -> "搭讪成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void womanAccostWithNobodySelectedToastsAndStaysOpen() {
        WomanAccostDialog dialog = new WomanAccostDialog(activity, users(), null);
        dialog.show();
        tapUser(dialog, 0);
        tapUser(dialog, 1);
        tapUser(dialog, 2);
        // With all three rows tapped off, nobody is selected, so tv_accost toasts instead of
        // greeting anyone.
        click(dialog, R.id.tv_accost);
        assertEquals("至少要选择一位网友", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
    }
}
