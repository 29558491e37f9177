/*
 * Builds the tab's view, creates the presenter and adapter in init, and then serves as the
 * presenter's ConversationView. refreshData swaps the adapter's list and toggles the empty view,
 * and getRongYunState drives the connection banner. The header buttons forward to the presenter,
 * and a MainTabEvent for this tab triggers the refresh event.
 */
package com.evdatra.liangyuan.ui.message.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.base.BaseFragment;
import com.evdatra.liangyuan.bean.main.MessageEvent;
import com.evdatra.liangyuan.bean.message.NomalConversation;
import com.evdatra.liangyuan.event.MainTabEvent;
import com.evdatra.liangyuan.event.MessageRefreshEvent;
import com.evdatra.liangyuan.ui.message.adapter.ConversationAdapter;
import com.evdatra.liangyuan.ui.message.presenter.ConversationPresenter;

import contract.ConversationView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen's message tab: the private conversations as ConversationPresenter gives them.
 * Each time the tab is shown it posts MessageRefreshEvent, so expired chats are cleaned up and the
 * list is refreshed.
 */
public class ConversationFragment extends BaseFragment implements ConversationView {
    @BindView(R.id.tv_im_state)
    TextView tv_im_state;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_null)
    TextView tv_null;

    private ConversationPresenter presenter;
    private ConversationAdapter adapter;

    @Override
    public View initView() {
        // Inflated without a parent, so the layout root's own layout_ attributes are not applied.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_conversation, null);
    }

    @Override
    public void init() {
        // The presenter registers with MessageEvent and EventBus; onDestroy undoes both.
        presenter = new ConversationPresenter(mActivity, this);
        EventBus.getDefault().register(this);
        // The adapter gets the same presenter, so its pin and delete dialog reaches it.
        adapter = new ConversationAdapter(mActivity, presenter);
        rv_list.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_list.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabEvent(MainTabEvent event) {
        // Only the message tab's tag triggers a refresh; events for other tabs are ignored.
        if ("message".equals(event.tag)) {
            EventBus.getDefault().post(new MessageRefreshEvent());
        }
    }

    @Override
    public void refreshData(List<NomalConversation> conversations) {
        adapter.updateItems(conversations);
        // An empty list shows tv_null in place of the list, and the two views are always set
        // opposite to each other.
        tv_null.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
        rv_list.setVisibility(conversations.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getRongYunState(int state) {
        // State 1 hides the banner; 0 shows the network message, and any other value shows the
        // disconnected one.
        tv_im_state.setVisibility(state == 1 ? View.GONE : View.VISIBLE);
        tv_im_state.setText(state == 0 ? "当前网络不可用，请检查网络设置" : "消息服务连接已断开");
    }

    @OnClick({R.id.tv_read_all, R.id.tv_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_read_all:
                presenter.readAllMsg();
                break;
            case R.id.tv_clear:
                presenter.delAllConversation();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment's own subscription is removed here as well as the presenter's.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().unregister(presenter);
        MessageEvent.getInstance().deleteObserver(presenter);
    }
}
