/*
 * Shows a two-column grid of users loaded page by page from the host list endpoint, with
 * pull-to-refresh reloading from page 1 and load-more appending later pages. The `page` field is
 * shared by the refresh and load-more listeners, the response callback and the item click: refresh
 * and `update` reset it to 1, and a successful response advances it. When scrolling stops, the
 * first fully visible item that has a video is played inline. An EventBus fast-click event scrolls
 * the grid back to the top, and a `MessageEvent` notification reloads page 1 when the type is
 * "my". `init` registers both listeners, and `onDestroy` removes them.
 */
package com.evdatra.liangyuan.vestday.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;
import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.base.BaseFragment;
import com.evdatra.liangyuan.base.data.ApiUrls;
import com.evdatra.liangyuan.bean.home.HostListBean;
import com.evdatra.liangyuan.bean.home.ItemUserInfoBean;
import com.evdatra.liangyuan.bean.main.MessageEvent;
import com.evdatra.liangyuan.callback.JsonCallback;
import com.evdatra.liangyuan.callback.LzyResponse;
import com.evdatra.liangyuan.event.FastClickEvent;
import com.evdatra.liangyuan.eventbean.EventBean;
import com.evdatra.liangyuan.ui.home.UserVideoShowActivity;
import com.evdatra.liangyuan.ui.video.utils.VideoCallUtils;
import com.evdatra.liangyuan.vestday.adapter.match.VestMatchListAdapter;
import com.evdatra.liangyuan.view.ChatGSYVideoPlayer;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：匹配人的列表
 */
public class VestMatchListFragment extends BaseFragment implements Observer {


    /**
     * The binding class fills these four view fields from the inflated layout, and its `unbind`
     * sets them back to null.
     */
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mater_header)
    MaterialHeader mater_header;
    @BindView(R.id.tv_null)
    TextView tvNull;
    private VestMatchListAdapter matchListAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Holds the next page to request, where 1 means a fresh list. After pages 1 and 2 have loaded
     * it holds 3, and load-more asks for that page.
     */
    private int page = 1;
    private boolean isShowMan;
    private boolean isInitCache = false;
    int visibleCount;

    /**
     * Read from the arguments in `init`. It is only compared in `update`, where "my" turns on
     * reloads.
     */
    private String type;

    // 首页展示数据
    private void getHostList() {
        // Posts the current page with type fixed to "video", skips the cache and tags the request
        // with this fragment. Both callbacks return early once the activity is gone or the
        // fragment is detached, so they never touch views that no longer exist.
        OkGo.<LzyResponse<HostListBean>>post(ApiUrls.HOST_LIST_URL)
                .params("type", "video")
                .params("page", page)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HostListBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<HostListBean>> response) {
                        super.onError(response);
                        KLog.d(" onError -->> ");
                        if (mActivity == null || mActivity.isFinishing() || isDetached()) {
                            return;
                        }
                        // A failed page ends the refresh or load-more, so the user can pull again.
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<HostListBean>> response) {
                        KLog.d("getHostList -->>  ", "onSuccess");
                        if (mActivity == null || mActivity.isFinishing() || isDetached()) {
                            return;
                        }
                        // On page 1 the result replaces the adapter's items, and the refresh
                        // finishes after a 500 ms delay. Page moves to 2 even when the list comes
                        // back empty.
                        if (page == 1) {
                            if (matchListAdapter != null) {
                                matchListAdapter.updateItems(response.body().data.getList());
                            }
                            refreshLayout.finishRefresh(500);
                            rv_list.setVisibility(View.VISIBLE);
                            page++;
                            // A null or empty first page hides the grid and shows the empty-state
                            // text. Any other result shows the grid and hides that text.
                            if (response.body().data.getList() == null || response.body().data.getList().size() == 0) {
                                rv_list.setVisibility(View.GONE);
                                tvNull.setVisibility(View.VISIBLE);
                            } else {
                                tvNull.setVisibility(View.GONE);
                                rv_list.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // A non-empty page is appended and page advances (2 to 3, and so on).
                            // An empty or missing page leaves page unchanged and marks the end of the list.
                            if (response.body().data.getList() != null && response.body().data.getList().size() > 0) {
                                if (matchListAdapter != null) {
                                    matchListAdapter.addItems(response.body().data.getList());
                                }
                                refreshLayout.finishLoadMore();
                                page++;
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                });
    }

    /**
     * @return 实例化fragment对象
     */
    public static VestMatchListFragment getInstance(String type) {
        // The type travels in the arguments Bundle so it is kept when the fragment is recreated,
        // and `init` reads it back.
        VestMatchListFragment vestMatchListFragment = new VestMatchListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        vestMatchListFragment.setArguments(bundle);
        return vestMatchListFragment;
    }

    private void initAdapter() {
        // Items are laid out two per row in a vertical grid.
        matchListAdapter = new VestMatchListAdapter(mActivity, "MatchListFragment");
        matchListAdapter.setHasStableIds(true);
        gridLayoutManager = new GridLayoutManager(mActivity, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(gridLayoutManager);
        rv_list.setAdapter(matchListAdapter);
        matchListAdapter.setOnUserItemClickListener(new VestMatchListAdapter.UserItemClickListener() {


            @Override
            public void onUserCallClick(int position, ItemUserInfoBean bean) {
                // Starts a video call with the tapped user's id converted to a string.
                VideoCallUtils.onVideoCall(mActivity, bean.getUser_id() + "");
            }

            @Override
            public void userItemClick(int position) {
                // Passes the current page counter, the tapped position and the adapter's whole
                // list to the video show screen.
                UserVideoShowActivity.toActivity(mActivity, page, position, matchListAdapter.getDatas());
            }
        });
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 停止滚动后，播放第一个完整可见且有视频的条目
                        LinearLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                        int firstPos = layoutManager.findFirstCompletelyVisibleItemPosition();
                        int lastPos = layoutManager.findLastCompletelyVisibleItemPosition();
                        List<ItemUserInfoBean> datas = matchListAdapter.getDatas();
                        // `firstPos` is -1 when no item is fully visible, and `lastPos` below the
                        // list size keeps `datas.get(i)` in range.
                        if (datas != null && datas.size() > 0 && firstPos >= 0 && lastPos < datas.size()) {
                            boolean visible = false;
                            for (int i = firstPos; i <= lastPos; i++) {
                                if (i != matchListAdapter.getPlayVideoPosition()) {
                                    if (!TextUtils.isEmpty(datas.get(i).getVideo())) {
                                        matchListAdapter.setPlayVideoPosition(i);
                                        View view = layoutManager.findViewByPosition(i);
                                        ChatGSYVideoPlayer player = view.findViewById(R.id.video_player);

                                        player.setVisibility(View.VISIBLE);
                                        player.setLooping(true);
                                        player.setUp(datas.get(i).getVideo(),
                                                true, "");
                                        // Playback starts by clicking the player's own start
                                        // button after `setUp`. The adapter is then redrawn with
                                        // the new play position.
                                        player.getStartButton().performClick();
                                        matchListAdapter.notifyDataSetChanged();
                                        visible = true;
                                        break;
                                    }
                                } else {
                                    visible = true;
                                    break;
                                }
                            }
                            // If no visible item has a video and something was playing, the play
                            // position is cleared to -1 so the adapter can stop showing it.
                            if (!visible && matchListAdapter.getPlayVideoPosition() != -1) {
                                matchListAdapter.setPlayVideoPosition(-1);
                                matchListAdapter.notifyDataSetChanged();
                            }

                        }
                        // Once the first fully visible position is beyond 7, meaning the first
                        // four rows of two have scrolled past, the guide dialog is requested on
                        // every idle stop.
                        if(gridLayoutManager.findFirstCompletelyVisibleItemPosition()>7){
                            VideoCallUtils.showGuideVideoDialog(mActivity);
                        }

                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void init() {
        // Registers with EventBus and the `MessageEvent` observable, and `onDestroy` undoes both.
        // The adapter is built before the first request, so the page-1 result has an adapter to
        // fill.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString("type");
        }
        MessageEvent.getInstance().addObserver(this);
        mater_header.setColorSchemeColors(Color.parseColor("#D042F0"), Color.parseColor("#F55FB0"));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response take the replace branch instead of the
                // append branch.
                page = 1;
                getHostList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests the current value of `page`, which the previous successful load has
                // already advanced.
                getHostList();
            }
        });
        initAdapter();
        getHostList();
    }

    @Override
    public void initData() {
        if (refreshLayout != null) {
            //手动调用,第一次进入加载数据
            refreshLayout.autoRefresh(300);
        }
    }

    @Override
    public View initView() {
        // Inflated without a parent view.
        return LayoutInflater.from(getContext()).inflate(R.layout.vest_fragment_match_list, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both unregistrations mirror `init`, so this fragment no longer receives events or
        // observable updates.
        EventBus.getDefault().unregister(this);
        MessageEvent.getInstance().deleteObserver(this);
    }

    /**
     * 首页点击了item
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFastClickEvent(FastClickEvent event) {
        // Ignores the event once the activity is destroyed or finishing.
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
            return;
        }
        KLog.d(" onFastClickEvent -->> index = " + event.getTag());
        // Only the "dynamic" tag scrolls the grid, and only when the list is non-empty.
        if (event.getTag().equals("dynamic")) {
            if (rv_list != null) {
                if (matchListAdapter != null && matchListAdapter.getDatas() != null && matchListAdapter.getDatas().size() > 0) {
                    KLog.d("  滚动到第一项 -->> ");
                    rv_list.smoothScrollToPosition(0);
                }
            }
        }
    }

    /**
     * 更新主页面显示
     */
    @Override
    public void update(Observable o, Object arg) {
        // Only reacts to a `MyObservable` carrying an `EventBean` whose `is_ref_dynamic` flag is
        // set, and reloads page 1 only when the type is "my".
        if (o instanceof MessageEvent.MyObservable) {
            if (arg instanceof EventBean) {
                EventBean ev = (EventBean) arg;
                if (ev.isIs_ref_dynamic()) {
                    if(type.equals("my")) {
                        page = 1;
                        getHostList();
                    }
                }
            }
        }
    }

}
