/*
 * Exercises the greeting-text editor with a signed-in user and an EventBus subscriber that records
 * every MessageEventBus the screen posts. The screen is opened through its static startActivity
 * with a two-greeting SayHelloBean. The activity is then built from the intent that call started.
 * The tests save, delete and leave via clicks, waiting on TestSupport for server round trips. They
 * check the list, the "n/10" counter, toasts and the posted events, including the offline case.
 */
package com.evdatra.liangyuan.ui.message.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdatra.liangyuan.MyApplication;
import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.TestSupport;
import com.evdatra.liangyuan.adapter.EditTextSHAdapter;
import com.evdatra.liangyuan.bean.base.MessageEventBus;
import com.evdatra.liangyuan.bean.base.httpbean.SaveSHInfoBean;
import com.evdatra.liangyuan.bean.base.httpbean.SayHelloBean;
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

@RunWith(RobolectricTestRunner.class)
public class EditTextSHActivityTest {

    /**
     * Filled by onEvent in posting order, so tests can assert both which events came and how many.
     */
    private final List<MessageEventBus> events = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEventBus event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        TestSupport.signIn(1001);
        // Registered per test and unregistered in tearDown, so the default bus does not keep
        // delivering to old test instances.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private EditTextSHActivity open() {
        SayHelloBean bean = new Gson().fromJson("{\"msg_text\":{\"msg_num\":2,\"msg_arr\":["
                + "{\"id\":1,\"msg_content\":\"你好，很高兴认识你\"},{\"id\":2,\"msg_content\":\"在吗？想和你聊聊天\"}]}}",
                SayHelloBean.class);
        // startActivity takes no context and starts through the application, so the intent is
        // taken from the application shadow and fed to Robolectric.
        EditTextSHActivity.startActivity(bean);
        return Robolectric.buildActivity(EditTextSHActivity.class,
                shadowOf(MyApplication.getInstance()).getNextStartedActivity()).setup().get();
    }

    /** A ButterKnife click; the main looper then runs, so that the next click is taken too. */
    private static void click(EditTextSHActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsSavesAndDeletesGreetingsThroughTheServer() throws Exception {
        EditTextSHActivity activity = open();
        TextView tips = activity.findViewById(R.id.tv_num_tips);
        EditText input = activity.findViewById(R.id.edt_input_text_sh);
        RecyclerView list = activity.findViewById(R.id.rv_text_edit);
        EditTextSHAdapter adapter = (EditTextSHAdapter) list.getAdapter();
        assertEquals("已设置文字招呼（2/10）", tips.getText().toString());
        assertEquals(2, adapter.getItemCount());

        input.setText("晚上好");
        click(activity, R.id.stv_save_text);
        // Saving goes to the server, so the test waits for the list to grow from 2 to 3 and then
        // checks the counter and cleared input.
        TestSupport.await(() -> adapter.getItemCount() == 3);
        assertEquals("晚上好", adapter.getData().get(2).getMsg_content());
        assertEquals("", input.getText().toString());
        assertEquals("已设置文字招呼（3/10）", tips.getText().toString());
        assertTrue(events.get(0).getMessage() instanceof SaveSHInfoBean);

        // Measuring and laying out the list creates the item views, so the delete icon of position
        // 0 can be clicked.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete_item).performClick();
        TestSupport.await(() -> adapter.getItemCount() == 2);
        // The remaining first item has id 2, so the item with id 1 was deleted. One save event
        // plus one delete event gives a size of 2.
        assertEquals(2, adapter.getData().get(0).getId());
        assertEquals("已设置文字招呼（2/10）", tips.getText().toString());
        assertEquals(2, events.size());

        click(activity, R.id.iv_back);
        // The back click posts the plain string "SAY_HELLO_INFO_UPDATE" as the third event before
        // finishing.
        assertEquals("SAY_HELLO_INFO_UPDATE", events.get(2).getMessage());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyAndOverlongInputOnlyToast() {
        EditTextSHActivity activity = open();
        click(activity, R.id.stv_save_text);
        assertEquals("请先输入文字招呼内容", ShadowToast.getTextOfLatestToast());

        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 100; i++) {
            text.append('字');
        }
        ((EditText) activity.findViewById(R.id.edt_input_text_sh)).setText(text);
        // The overlong toast fires on setText itself, with no save click. Exactly 100 characters
        // already triggers it.
        assertEquals("最多输入100个字符", ShadowToast.getTextOfLatestToast());
        assertTrue(events.isEmpty());
    }

    @Test
    public void offlineToastsAndASaveOnceOnlineFillsTheList() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen report offline on open and show an empty list.
        shadowOf(cm).setActiveNetworkInfo(null);
        EditTextSHActivity activity = open();
        assertEquals("网络不可用,请检查后重试", ShadowToast.getTextOfLatestToast());
        RecyclerView list = activity.findViewById(R.id.rv_text_edit);
        assertEquals(0, list.getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.edt_input_text_sh)).setText("晚上好");
        click(activity, R.id.stv_save_text);
        // The count jumps from 0 to 3 rather than 1, so a successful save refills the list from
        // the server instead of appending to the empty one.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("已设置文字招呼（3/10）", ((TextView) activity.findViewById(R.id.tv_num_tips)).getText().toString());
    }
}
