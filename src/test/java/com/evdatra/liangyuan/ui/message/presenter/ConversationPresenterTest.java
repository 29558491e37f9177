/*
 * Tests ConversationPresenter against a recording ConversationView. Conversations come from
 * TestSupport, stored peer data from the DbManager, and requests from TestSupport's server.
 * Refreshes are throttled to one per second, so the tests sleep a second between calls they need
 * counted. The presenter is also reached through the MessageEvent hub, EventBus events and
 * RongIMClient connection changes, and tearDown detaches it from both the hub and the bus.
 */
package com.evdatra.liangyuan.ui.message.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evdatra.liangyuan.MyApplication;
import com.evdatra.liangyuan.TestSupport;
import com.evdatra.liangyuan.bean.db.ConversationBean;
import com.evdatra.liangyuan.bean.main.MessageEvent;
import com.evdatra.liangyuan.bean.message.NomalConversation;
import com.evdatra.liangyuan.db.DbManager;
import com.evdatra.liangyuan.event.MessageRefreshEvent;
import com.evdatra.liangyuan.event.ReadMsgEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import contract.ConversationView;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

@RunWith(RobolectricTestRunner.class)
public class ConversationPresenterTest {

    /**
     * Each refreshData call appends one list of "account" or "account=nick" strings, so the number
     * of refreshes and their contents can both be checked.
     */
    private final List<List<String>> shown = new ArrayList<>();
    private final List<Integer> states = new ArrayList<>();
    /**
     * Collects ReadMsgEvents the presenter posts, counted after deletions and awaited after a
     * refresh event.
     */
    private final List<Object> posted = new ArrayList<>();
    private List<NomalConversation> lastList;
    private ConversationPresenter presenter;

    private final ConversationView view = new ConversationView() {
        @Override
        public void refreshData(List<NomalConversation> conversations) {
            lastList = conversations;
            List<String> names = new ArrayList<>();
            for (NomalConversation c : conversations) {
                names.add(c.getIm_account() + (c.getConversationBean() == null ? "" : "=" + c.getConversationBean().getNick_name()));
            }
            shown.add(names);
        }

        @Override
        public void getRongYunState(int state) {
            states.add(state);
        }
    };

    @Subscribe
    public void onEvent(ReadMsgEvent event) {
        posted.add(event);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Before
    public void setUp() throws Exception {
        TestSupport.start();
        TestSupport.signIn(1001);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        MessageEvent.getInstance().deleteObserver(presenter);
        EventBus.getDefault().unregister(presenter);
    }

    @Test
    public void refreshShowsTheListThenFillsInTheFetchedPeers() throws Exception {
        ConversationBean stored = new ConversationBean();
        stored.setIm_account("im_2002");
        stored.setNick_name("晴天");
        // A stored nickname for im_2002 means only the other two peers need fetching.
        DbManager.getInstance().getConversationDataDao().update(stored);
        TestSupport.conversationsWith(System.currentTimeMillis(), "im_9999", "im_2002", "im_2001");
        presenter = new ConversationPresenter(MyApplication.getInstance(), view);

        presenter.refreshConversationListSon();
        presenter.refreshConversationListSon();
        idle();
        // Only one list appears after two back-to-back calls, with the peers in reverse order of
        // the given accounts and 晴天 already filled from the store.
        assertEquals("[im_2001, im_2002=晴天, im_9999]", shown.get(0).toString());
        TestSupport.await(() -> shown.size() == 2);
        assertEquals("[im_2001=小雨, im_2002=晴天, im_9999]", shown.get(1).toString());
        // The fetch names only peers without stored data, im_2001 and im_9999. Its reply both
        // renames im_2001 to 小雨 and saves user id 2001 to the store; im_9999 stays without a name.
        assertEquals("/chat/userList {im_accounts=im_2001,im_9999}", TestSupport.requests("/chat/userList").get(0));
        assertEquals(2001, DbManager.getInstance().getConversationDataDao().queryOne("im_2001").getUser_id());

        Thread.sleep(1000);
        presenter.refreshConversationListSon();
        idle();
        assertTrue(shown.size() > 2); // accepted, unlike the second call within the second
    }

    @Test
    public void expiredUnpinnedConversationsTheServerNamesAreRemoved() throws Exception {
        // 31 minutes old, so these conversations count as expired, while the freshly received
        // im_1002 does not.
        long expired = System.currentTimeMillis() - 31 * 60 * 1000L;
        TestSupport.conversationsWith(expired, "im_2001", "im_2002", "im_2003");
        RongIMClient.getInstance().receive("im_1002", TextMessage.obtain("刚刚"), System.currentTimeMillis(), 0, false);
        presenter = new ConversationPresenter(MyApplication.getInstance(), view);
        presenter.setConversationToTop(new Conversation(Conversation.ConversationType.PRIVATE, "im_2003"));
        idle();

        Thread.sleep(1000); // past the refresh that pinning started
        EventBus.getDefault().post(new MessageRefreshEvent());
        TestSupport.await(() -> !posted.isEmpty());
        Thread.sleep(1000); // past the refresh that the event started
        presenter.refreshConversationListSon();
        idle();
        // The pinned im_2003 is left out of the filter request. Only the server-named im_2002 then
        // disappears, while the pinned one leads the list.
        assertTrue(TestSupport.server().requests().contains("/chat/filterAccounts {im_accounts=im_2002,im_2001}"));
        // The regex removes each "=nick" part up to the next comma or bracket, so "im_2001=小雨"
        // becomes "im_2001" and only accounts are compared.
        assertEquals("[im_2003, im_1002, im_2001]", shown.get(shown.size() - 1).toString().replaceAll("=[^,\\]]*", ""));
    }

    @Test
    public void pinningAndDeletingActOnTheStore() throws Exception {
        TestSupport.conversationsWith(System.currentTimeMillis(), "im_2001", "im_2002", "im_2003");
        presenter = new ConversationPresenter(MyApplication.getInstance(), view);
        presenter.refreshConversationListSon();
        idle();
        // The list shows the accounts in reverse order, im_2003, im_2002, im_2001, so position 2
        // is im_2001, which pinning must move to the top.
        presenter.setConversationToTop(lastList.get(2).getConversation());
        Thread.sleep(1000);
        idle();
        assertTrue(lastList.get(0).getConversation().isTop());
        assertEquals("im_2001", lastList.get(0).getIm_account());

        Thread.sleep(1000);
        presenter.delConversation("im_2003");
        idle();
        // Deleting one conversation posts exactly one ReadMsgEvent.
        assertEquals(1, posted.size());
        assertEquals("[im_2001, im_2002]", shown.get(shown.size() - 1).toString().replaceAll("=[^,\\]]*", ""));

        Thread.sleep(1000);
        presenter.delAllConversation();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Thread.sleep(1000);
        presenter.refreshConversationListSon();
        idle();
        // After deleting all, a later refresh still shows the pinned im_2001.
        assertEquals("[im_2001]", shown.get(shown.size() - 1).toString().replaceAll("=[^,\\]]*", ""));
    }

    @Test
    public void hubNotificationsRefreshAndConnectionStatesBecomeCodes() {
        TestSupport.conversationsWith(System.currentTimeMillis(), "im_2001");
        presenter = new ConversationPresenter(MyApplication.getInstance(), view);
        // A hub notification alone triggers one refresh of the view.
        MessageEvent.getInstance().handUpdateConversation();
        idle();
        assertEquals(1, shown.size());

        RongIMClient.getInstance().changeConnection(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED);
        RongIMClient.getInstance().changeConnection(RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED);
        RongIMClient.getInstance().changeConnection(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING);
        RongIMClient.getInstance().changeConnection(RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE);
        // Four status changes yield only three codes, so one of them adds no entry.
        assertEquals("[1, 3, 0]", states.toString());
    }
}
