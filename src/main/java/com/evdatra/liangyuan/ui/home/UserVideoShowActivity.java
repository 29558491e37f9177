/*
 * Shows users' videos as a full-screen vertical pager and plays the video that the pager settles
 * on. toActivity passes a page number, a list and a start position; init reads them, sets up
 * pull-to-refresh and load-more, and builds the list. A PagerSnapHelper fits one item to the
 * screen, and autoPlayVideo starts the player in the item the list stops on. The lifecycle methods
 * pause, resume and release that player. Buttons in each item start a chat, a video call, the
 * detail page, a greeting with a gift animation, or a follow, some through a UserDetailPresenter
 * that onResume creates.
 */
package com.evdatra.liangyuan.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.socks.library.KLog;
import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.base.BaseActivity;
import com.evdatra.liangyuan.base.data.ApiUrls;
import com.evdatra.liangyuan.bean.base.ChatAccostBean;
import com.evdatra.liangyuan.bean.home.HostListBean;
import com.evdatra.liangyuan.bean.home.ItemUserInfoBean;
import com.evdatra.liangyuan.bean.home.UserDetailExtraBean;
import com.evdatra.liangyuan.bean.home.UserDetailsBean;
import com.evdatra.liangyuan.callback.JsonCallback;
import com.evdatra.liangyuan.callback.LzyResponse;
import com.evdatra.liangyuan.callback.MyServerException;
import com.evdatra.liangyuan.dialog.AccostDialog;
import com.evdatra.liangyuan.dialog.AccostNoteDialog;
import com.evdatra.liangyuan.ui.home.userDetail.UserDetailPresenter;
import com.evdatra.liangyuan.ui.home.userDetail.UserDetailView;
import com.evdatra.liangyuan.ui.video.utils.VideoCallUtils;
import com.evdatra.liangyuan.utils.AnimationUtils;
import com.evdatra.liangyuan.utils.ClickUtils;
import com.evdatra.liangyuan.utils.Shareds;
import com.evdatra.liangyuan.utils.StatusBarUtils;
import com.evdatra.liangyuan.utils.ToastUtil;
import com.evdatra.liangyuan.vestday.adapter.videoshow.UserVideoShowAdapter;

import java.io.Serializable;
import java.util.List;

public class UserVideoShowActivity extends BaseActivity implements UserDetailView {
    /**
     * Extra keys written by toActivity and read by getIntents; both must use the same key for each
     * value.
     */
    public static final String CURRENT_PAGE = "current_page";
    public static final String CURRENT_DATA_LIST = "current_data_list";
    public static final String CURRENT_POSITION = "current_position";
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mater_header)
    MaterialHeader mater_header;
    @BindView(R.id.iv_gift)
    ImageView iv_gift;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    private LinearLayoutManager linearLayoutManager;
    private PagerSnapHelper snapHelper;
    private UserVideoShowAdapter videoListAdapter;

    /**
     * Player in the item that autoPlayVideo last started; it stays null until the first autoplay,
     * and onPause and onResume skip it while it is null.
     */
    private GSYVideoPlayer homeGSYVideoPlayer;
    /**
     * Next page to request. Load-more sends it unchanged, and each successful refresh or non-empty
     * later page increments it.
     */
    private int page = 1;
    /**
     * Adapter index of the item the pager last settled on. It starts from the intent and
     * autoPlayVideo updates it; onResume checks it against the adapter's data size before using
     * it.
     */
    private int currentPosition;
    /**
     * List passed in the intent; it is only used to fill the adapter at start.
     */
    private List<ItemUserInfoBean> dataList;

    /**
     * The cast to Serializable is checked at runtime, so a List type that does not implement
     * Serializable throws ClassCastException here.
     */
    public static void toActivity(Context context, int page, int currentPosition, List<ItemUserInfoBean> dataList) {
        Intent intent = new Intent(context, UserVideoShowActivity.class);
        intent.putExtra(CURRENT_PAGE, page);
        intent.putExtra(CURRENT_DATA_LIST, (Serializable) dataList);
        intent.putExtra(CURRENT_POSITION, currentPosition);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        super.init();
        // Extras must be read before initAdapter, which fills the adapter from dataList and
        // scrolls to currentPosition.
        getIntents();
        StatusBarUtils.setWindowStatusFullWithBlackFont(mContext);

        mater_header.setColorSchemeColors(Color.parseColor("#D042F0"), Color.parseColor("#F55FB0"));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayoutParam) {
                // Resetting to 1 sends getHostList down its branch that replaces the adapter's
                // items.
                page = 1;
                getHostList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayoutParam) {
                getHostList();
            }
        });
        initAdapter();
    }

    private void getIntents() {
        Intent intent = getIntent();
        // Each extra is read only when it is present; otherwise the field keeps its start value
        // (page 1, position 0, a null list).
        if (intent.hasExtra(CURRENT_PAGE)) {
            page = intent.getIntExtra(CURRENT_PAGE, 1);
        }
        if (intent.hasExtra(CURRENT_POSITION)) {
            currentPosition = intent.getIntExtra(CURRENT_POSITION, 1);
        }
        if (intent.hasExtra(CURRENT_DATA_LIST)) {
            dataList = (List<ItemUserInfoBean>) intent.getSerializableExtra(CURRENT_DATA_LIST);
        }
    }

    /**
     * 视频查看
     */
    private void initAdapter() {

        snapHelper = new PagerSnapHelper();
        //需要先关联
        snapHelper.attachToRecyclerView(rv_list);
        // The adapter gets this activity and a string naming it as its caller.
        videoListAdapter = new UserVideoShowAdapter(UserVideoShowActivity.this, "UserVideoShowActivity");
        videoListAdapter.setHasStableIds(true);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        rv_list.setLayoutManager(linearLayoutManager);
        rv_list.setAdapter(videoListAdapter);

        // When the list is null or empty, the adapter starts empty and the visibility of the list
        // is left as the layout sets it.
        if (dataList != null && dataList.size() > 0) {
            videoListAdapter.addItems(dataList);
            rv_list.setVisibility(View.VISIBLE);
        }
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Autoplay runs only once scrolling has stopped and the snap has settled, not
                // during drags or flings.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlayVideo(recyclerView);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The autoplay call is posted so it runs on a later main-thread turn, after the scroll
        // request. A direct call could find no snapped child yet.
        rv_list.scrollToPosition(currentPosition);
        rv_list.post(new Runnable() {
            @Override
            public void run() {
                autoPlayVideo(rv_list);
            }
        });
        videoListAdapter.setOnVideoShowClickListener(new UserVideoShowAdapter.VideoShowClickListener() {
            @Override
            public void onChatClick(ItemUserInfoBean itemUserInfoBean, int position) {
                // The chat request goes on only when ClickUtils.isFastClick returns true, and only
                // if onResume has already created the presenter.
                if (!ClickUtils.isFastClick()) return;
                if (mPresenter != null) {
                    mPresenter.startChat("" + itemUserInfoBean.getUser_id());
                }
            }

            @Override
            public void onVideoCallClick(ItemUserInfoBean itemUserInfoBean, int position) {
                if (itemUserInfoBean != null) {
                    VideoCallUtils.onVideoCall(mContext, "" + itemUserInfoBean.getUser_id());
                }
            }

            @Override
            public void onAvatarClick(ItemUserInfoBean itemUserInfoBean, int position) {
                if (itemUserInfoBean != null) {
                    UserDetailNewActivity.toActivity(mContext, itemUserInfoBean.getUser_id());
                }
            }

            @Override
            public void onSayHiClick(ItemUserInfoBean itemUserInfoBean, int position) {
                if (!ClickUtils.isFastClick()) return;
                showAccostGift(itemUserInfoBean.getUser_id());
            }

            @Override
            public void onFollowClick(ItemUserInfoBean itemUserInfoBean, int position) {
                mPresenter.userAttention("" + itemUserInfoBean.getUser_id(), 1);
                // For another user, the follow flag, the toast and the hidden follow button are
                // applied at once, without waiting for attentionSuccess.
                if (!isSelf(itemUserInfoBean.getUser_id())) {
                    itemUserInfoBean.setIs_followed(1);
                    ToastUtil.showToast("关注成功");
                    // findViewByPosition returns null when the item is not attached; then only the
                    // data flag changes.
                    View itemView = linearLayoutManager.findViewByPosition(position);
                    if (itemView != null) {
                        View ll_follow = itemView.findViewById(R.id.ll_follow);
                        if (ll_follow != null) {
                            ll_follow.setVisibility(View.GONE);
                        }
                    }
                }

            }
        });
    }

    /**
     * The listener lets AnimationUtils read isPlayAnim to tell whether an animation is running,
     * and write it back when that state changes.
     */
    private void starGiftLargeAnimation(String img_url) {
        AnimationUtils.starGiftLargeAnimation(this, iv_gift, img_url, new AnimationUtils.OnAnimateListener() {
            @Override
            public boolean isPlayingAnimate() {
                return isPlayAnim;
            }

            @Override
            public void onAnimateListener(boolean isPlayAnim) {
                UserVideoShowActivity.this.isPlayAnim = isPlayAnim;
            }
        });
    }

    private UserDetailPresenter mPresenter;

    /**
     * Creates the presenter once; onResume calls this, so later resumes reuse the same presenter.
     */
    private void initPresenter() {
        if (mPresenter == null) {
            mPresenter = new UserDetailPresenter(this, this);
        }
    }

    private boolean isPlayAnim;

    /**
     * Requests one page of the nearby host list. Example: a refresh sets page to 1, so success
     * replaces the items and page becomes 2. Load-more then asks for page 2; a non-empty page
     * appends and sets page to 3, while an empty one shows no more data and leaves page at 2.
     */
    private void getHostList() {
        PostRequest<LzyResponse<HostListBean>> request = OkGo.<LzyResponse<HostListBean>>post(ApiUrls.HOST_LIST_URL);
        request.params("type", "nearby", new boolean[0]);
        request.params("page", page, new boolean[0]);
        request.cacheMode(CacheMode.NO_CACHE).tag(this)
                .execute(new JsonCallback<LzyResponse<HostListBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<HostListBean>> response) {
                        super.onError(response);
                        KLog.d(" onError -->> ");
                        // Once the activity is finishing, the callback returns before touching any
                        // view.
                        if (isFinishing()) return;
                        // A failed page ends the refresh or load-more, so the user can pull again.
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<HostListBean>> response) {
                        KLog.d("getHostList -->>  ", "onSuccess");
                        if (isFinishing()) return;
                        if (page == 1) {
                            if (videoListAdapter != null) {
                                videoListAdapter.updateItems(response.body().data.getList());
                            }
                            // The refresh header closes after a 500 ms delay.
                            refreshLayout.finishRefresh(500);
                            rv_list.setVisibility(View.VISIBLE);
                            page++;

                            // The list is shown first, then hidden again if the first page came
                            // back null or empty.
                            if (response.body().data.getList() == null || response.body().data.getList().size() == 0) {
                                rv_list.setVisibility(View.GONE);
                            } else {
                                rv_list.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // An empty or missing later page ends paging, and page is not advanced.
                            if (response.body().data.getList() != null && response.body().data.getList().size() > 0) {
                                if (videoListAdapter != null) {
                                    videoListAdapter.addItems(response.body().data.getList());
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
     * 自动播放视频
     */
    private void autoPlayVideo(RecyclerView recyclerView) {
        KLog.d(" autoPlayVideo-->>  ");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The snap helper gives the item view it aligns to the screen; its adapter position
        // becomes the new currentPosition.
        View view = snapHelper.findSnapView(layoutManager);
        if (layoutManager == null || view == null) {
            return;
        }
        int pos = rv_list.getChildAdapterPosition(view);
        currentPosition = pos;
        View childView = view.findViewById(R.id.video_player);
        // If the item has no player view, its position is past the end of the data, or it has no
        // video URL, every player is released so the last video stops.
        if (childView == null || videoListAdapter.getDatas().size() <= pos || TextUtils.isEmpty(videoListAdapter.getDatas().get(pos).getVideo())) {
            GSYVideoManager.releaseAllVideos();
            return;
        }
        KLog.d("  homeGSYVideoPlayer -->> ");
        homeGSYVideoPlayer = (GSYVideoPlayer) childView;
        homeGSYVideoPlayer.setVisibility(View.VISIBLE);
        // Playback starts by clicking the player's own start button, so the player's own start
        // logic runs.
        homeGSYVideoPlayer.getStartButton().performClick();
    }

    public boolean isSelf(int id) {
        // Compares with the user id stored in Shareds.
        return id == Shareds.getInstance().getUserId();
    }

    /**
     * 打招呼/礼物
     */
    private void showAccostGift(int userId) {
        PostRequest<LzyResponse<ChatAccostBean>> request = OkGo.<LzyResponse<ChatAccostBean>>post(ApiUrls.CHAT_ACCOST_URL)
                .params("chat_user_id", userId, new boolean[0]);
        request.tag(this)
                .execute(new JsonCallback<LzyResponse<ChatAccostBean>>(false) {
                    @Override
                    public void onError(Response<LzyResponse<ChatAccostBean>> response) {
                        super.onError(response);
                        KLog.d(" onError =  " + response.getException().getMessage());
                        if (response.getException() != null && response.getException() instanceof MyServerException) {
                            MyServerException myServerException = (MyServerException) response.getException();
                            if (myServerException.getCode() == 100009) {
                                new AccostNoteDialog(mContext).show();
                            } else if (myServerException.getCode() == 400015) {
                                ChatAccostBean accostBean = (ChatAccostBean) myServerException.getData();
                                new AccostDialog(mContext, accostBean, userId, 2).show();
                            }
                        }
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<ChatAccostBean>> response) {
                        KLog.d(" onSuccess ");
                        if (mContext == null) return;
                        if (response != null && response.body().data != null) {
                            if (response.body().data != null) {
                                ToastUtil.showToast("搭讪成功!");
                                String img_url = response.body().data.getGift_show_image();
                                if (!TextUtils.isEmpty(img_url)) {
                                    starGiftLargeAnimation(img_url);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Butter Knife routes the back button here through a debounced listener.
     */
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_video_show;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player so no playback remains after the screen is destroyed.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (homeGSYVideoPlayer != null) {
            // Pauses only the player autoPlayVideo last started.
            homeGSYVideoPlayer.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Acts only when a player exists and currentPosition still points at an item with a video
        // URL. A player the manager last paused resumes in place; any other state restarts through
        // the start button.
        if (homeGSYVideoPlayer != null && videoListAdapter != null && videoListAdapter.getDatas() != null && videoListAdapter.getDatas().size() > 0
                && currentPosition < videoListAdapter.getDatas().size() && !TextUtils.isEmpty(videoListAdapter.getDatas().get(currentPosition).getVideo())) {
            if (homeGSYVideoPlayer.getGSYVideoManager().getLastState() == GSYVideoView.CURRENT_STATE_PAUSE) {
                homeGSYVideoPlayer.onVideoResume();
            } else {
                homeGSYVideoPlayer.setVisibility(View.VISIBLE);
                homeGSYVideoPlayer.getStartButton().performClick();
            }
        }

        // Creating the presenter here means click handlers that check it do nothing until the
        // first resume.
        initPresenter();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * The detail, extra and error callbacks of UserDetailView leave this screen unchanged;
     * attentionSuccess only logs the result.
     */
    @Override
    public void getUserDetailData(UserDetailsBean userDetailsBean) {

    }

    @Override
    public void showUserDetailError(String message) {

    }

    @Override
    public void getExtraData(UserDetailExtraBean userDetailExtraBean) {

    }

    @Override
    public void showExtraError(String message) {

    }

    @Override
    public void attentionSuccess(int liked) {
        KLog.d(" liked =  " + liked);
    }

    @Override
    public void attentionError(String message) {

    }
}
