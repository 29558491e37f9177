/*
 * Runs a one-to-one RongIM chat screen. It shows the conversation's messages, sends text, voice,
 * image, video and automatic messages, and places voice and video calls after server checks.
 * Sending goes through ChatPresenter, which reports back through the ChatView callbacks
 * (showSendMessage, onSendMessageSuccess, onSendMessageFail, insertOutgoingMessageForFail); each
 * callback wraps the RongIM message with MessageFactory and updates mAdapter. EventBus events
 * posted elsewhere trigger sends, gift animations, call starts and list refreshes, so init must
 * register the subscriber and onDestroy unregister it. The ChatBean held by the presenter gates
 * every manual send (blocked, message limit, picture limit, balance tip), and im_account, read
 * once from the intent, keys the conversation, drafts and per-peer preferences.
 */
package com.evdatra.liangyuan.ui.message.activity;

import android.Manifest;
import android.animation.LayoutTransition;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import chat.ChatView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.opensource.svgaplayer.SVGAImageView;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.evdatra.liangyuan.MyApplication;
import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.base.BaseActivity;
import com.evdatra.liangyuan.base.data.ApiUrls;
import com.evdatra.liangyuan.bean.accost.AccostExtraBean;
import com.evdatra.liangyuan.bean.base.MessageEventBus;
import com.evdatra.liangyuan.bean.base.httpbean.AgreementBean;
import com.evdatra.liangyuan.bean.db.ConversationBean;
import com.evdatra.liangyuan.bean.guide.DialogGuideWomanCallBean;
import com.evdatra.liangyuan.bean.guide.GuideAuthorCallCacheBean;
import com.evdatra.liangyuan.bean.guide.GuideCallCacheBean;
import com.evdatra.liangyuan.bean.home.HasCallCouponBean;
import com.evdatra.liangyuan.bean.login.LoginBean;
import com.evdatra.liangyuan.bean.main.MessageEvent;
import com.evdatra.liangyuan.bean.message.CallBean;
import com.evdatra.liangyuan.bean.message.ChatBean;
import com.evdatra.liangyuan.bean.message.ChatCardBean;
import com.evdatra.liangyuan.bean.message.CustomGiftMessage;
import com.evdatra.liangyuan.bean.message.CustomGiftReceiveMessage;
import com.evdatra.liangyuan.bean.message.CustomImageMessage;
import com.evdatra.liangyuan.bean.message.CustomSVGAMessage;
import com.evdatra.liangyuan.bean.message.EventBean;
import com.evdatra.liangyuan.bean.message.Message;
import com.evdatra.liangyuan.bean.message.MessageFactory;
import com.evdatra.liangyuan.bean.message.MsgTopBean;
import com.evdatra.liangyuan.bean.message.MsgTopEvent;
import com.evdatra.liangyuan.bean.message.QuickTextBean;
import com.evdatra.liangyuan.callback.JsonCallback;
import com.evdatra.liangyuan.callback.LzyResponse;
import com.evdatra.liangyuan.callback.MyServerException;
import com.evdatra.liangyuan.callhelper.CallConstants;
import com.evdatra.liangyuan.callhelper.CallHelper;
import com.evdatra.liangyuan.db.DbManager;
import com.evdatra.liangyuan.dialog.AuchorInviteCallDialog;
import com.evdatra.liangyuan.dialog.CallNoteDialog;
import com.evdatra.liangyuan.dialog.ConfirmDialog;
import com.evdatra.liangyuan.dialog.GuideCompleteCallDialog;
import com.evdatra.liangyuan.dialog.SingleButtonDialog;
import com.evdatra.liangyuan.dialog.UserMoreDialog;
import com.evdatra.liangyuan.dialog.tree.TreeActionDialog;
import com.evdatra.liangyuan.event.GuideWomanCallEvent;
import com.evdatra.liangyuan.event.QuickTextEvent;
import com.evdatra.liangyuan.event.ReWardGiftEvent;
import com.evdatra.liangyuan.eventbean.ChatAutoBean;
import com.evdatra.liangyuan.ui.heart.HeartDetailActivity;
import com.evdatra.liangyuan.ui.home.UserDetailNewActivity;
import com.evdatra.liangyuan.ui.login.BindPhoneActivity;
import com.evdatra.liangyuan.ui.me.activity.TopUpMoneyActivity;
import com.evdatra.liangyuan.ui.message.adapter.ChatAdapter;
import com.evdatra.liangyuan.ui.message.adapter.MsgTopAdapter;
import com.evdatra.liangyuan.ui.message.presenter.ChatPresenter;
import com.evdatra.liangyuan.ui.message.topic.QuickTopicTextAdapter;
import com.evdatra.liangyuan.ui.web.CommonWebViewActivity;
import com.evdatra.liangyuan.utils.AppUtil;
import com.evdatra.liangyuan.utils.AudioUtil;
import com.evdatra.liangyuan.utils.ClickUtils;
import com.evdatra.liangyuan.utils.DownLoadUtils;
import com.evdatra.liangyuan.utils.GlideLoader;
import com.evdatra.liangyuan.utils.IMUtil;
import com.evdatra.liangyuan.utils.ImageLoadeUtils;
import com.evdatra.liangyuan.utils.LoadingDialogUtil;
import com.evdatra.liangyuan.utils.MsgHelper;
import com.evdatra.liangyuan.utils.ObjectAnimatorUtils;
import com.evdatra.liangyuan.utils.PermissionUtils;
import com.evdatra.liangyuan.utils.PushUtil;
import com.evdatra.liangyuan.utils.Shareds;
import com.evdatra.liangyuan.utils.SpUtils;
import com.evdatra.liangyuan.utils.SpannableClickable;
import com.evdatra.liangyuan.utils.StatusBarUtils;
import com.evdatra.liangyuan.utils.SvgPlayUtils;
import com.evdatra.liangyuan.utils.ToastUtil;
import com.evdatra.liangyuan.utils.UmEvent;
import com.evdatra.liangyuan.view.ChatInput;
import com.evdatra.liangyuan.view.CirImageView;
import com.evdatra.liangyuan.view.reward.RewardLayout;
import com.evdatra.liangyuan.view.reward.adapter.GiftAdapter;

import coupon.CouponCallback;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.HQVoiceMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import picker.MediaPicker;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 聊天窗口，打字，语音，图片，视频，礼物
 */

public class ChatActivity extends BaseActivity implements ChatView {

    private static final int MSG_SHOW_CARD = 102;
    /**
     * Request codes for the three picker or preview screens started here; onActivityResult tells
     * their results apart by these values, so they must stay distinct.
     */
    private static final int IMAGE_PREVIEW = 400;
    private static final int REQUEST_CODE_CHOOSE_MORE = 69;
    private static final int REQUEST_CODE_CHOOSE_VIDEO = 70;
    /**
     * Created in init and stopped in onDestroy; its getChatBean() holds the server chat settings
     * that the send methods check before anything goes out.
     */
    private ChatPresenter mPresenter;
    /**
     * Local database row for the peer; it stays null until getUserInfoSuccess(ConversationBean)
     * sets it, and the click, call and report paths return early or skip work while it is null.
     */
    private ConversationBean mConversationBean;
    /**
     * Holds the wrapped messages, oldest at index 0: new messages are appended with addEndItem and
     * older history is prepended with addTopItems.
     */
    private ChatAdapter mAdapter;

    /**
     * Target view for gift animations whose URL does not end in ".svga"; those are played as a
     * large image animation instead.
     */
    @BindView(R.id.ivgifanim)
    ImageView ivGIft;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_chat_list)
    RecyclerView rv_chat_list;

    @BindView(R.id.tv_tell)
    TextView tv_tell;
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.tv_chat_hint)
    TextView tvChatHint;
    @BindView(R.id.iv_blr_user)
    ImageView iv_blr_user;
    /**
     * Player for gift animations whose URL ends in an SVGA suffix, used by playAnima,
     * showReceiveMessage and the PLAY_SVGA_G_EVENT event.
     */
    @BindView(R.id.svga_image_for_chat_rview)
    SVGAImageView mSVGAImageView;
    //底部输入栏
    @BindView(R.id.input_panel)
    ChatInput input_panel;

    /**
     * Unread badge driven by getMessageCount; hidden when the count is zero or less.
     */
    @BindView(R.id.tv_msg_count)
    TextView tv_msg_count;

    @BindView(R.id.tv_heart_value)
    TextView mTvHeartValue;
    @BindView(R.id.iv_to_head)
    CirImageView mIvToHead;
    @BindView(R.id.iv_your_head)
    CirImageView mIvYourHead;
    @BindView(R.id.iv_heart_value)
    ImageView mIvHeartValue;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    /**
     * Horizontal strip of quick-topic phrases; once one is sent, a per-peer preference keeps it
     * hidden for later visits.
     */
    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;
    @BindView(R.id.rlTitleBar)
    RelativeLayout rlTitleBar;
    /**
     * Horizontal strip of up to three pending messages from other conversations, filled by
     * showMsgTop from MsgHelper.mList.
     */
    @BindView(R.id.rv_msg_top)
    RecyclerView rvMsgTop;
    /**
     * Gift reward banner; its onPause, onResume and onDestroy are forwarded from this activity's
     * lifecycle methods.
     */
    @BindView(R.id.layout_reward)
    RewardLayout mRewardLayout;
    //对方的id
    private String im_account;
    //私信对方的id
    private int chat_user_id;

    /**
     * Kept as a field because showSendMessageList needs scrollToPositionWithOffset after
     * prepending older history.
     */
    private LinearLayoutManager linearLayoutManager;

    //已发送的文本条数
    private int sendCount;

    //本地化消息配置
    private AccostExtraBean msgExtra = new AccostExtraBean();
    /**
     * Set up in setStatusBar with keyboardEnable, so the window adjusts when the soft keyboard
     * opens while the status bar stays transparent.
     */
    ImmersionBar mImmersionBar;

    /**
     * Used to build the per-peer preference key that hides the quick-topic strip.
     */
    public String getIm_account() {
        return im_account;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }


    //点击链接文字
    private void buildClickableText(TextView tv) {
        //改变一部分文字颜色
        CharSequence ssb = new SpanUtils()
                .append("请文明聊天，遵守")
                .setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_ffffff))
                .append("平台公约")
                .setClickSpan(new SpannableClickable(Color.parseColor("#B662FF")) {
                    @Override
                    public void onClick(@NonNull View widget) {

                        // Title and link come from the cached agreement bean's system-rule entry,
                        // so that cache must be filled before the link can open.
                        Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                        AgreementBean mBean = SpUtils.INSTANCE.getAgreementBean();
                        intent.putExtra("title", mBean.policy_info.sys_rule_url.name);
                        intent.putExtra("url", mBean.policy_info.sys_rule_url.link_url);
                        startActivity(intent);
                    }
                }).append("，严禁低俗涉黄，发现违规内容请积极")
                .setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_ffffff))
                .append("举报")
                .setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_ffffff))
                .setClickSpan(new SpannableClickable(Color.parseColor("#EF426C")) {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // Passes the peer's user id from mConversationBean, which must be set by
                        // the time the hint is tapped.
                        Intent intent = new Intent(mContext, UserReportActivity.class);
                        intent.putExtra("userId", mConversationBean.getUser_id());
                        mContext.startActivity(intent);
                    }
                }).append("。")
                .setForegroundColor(Utils.getApp().getResources().getColor(R.color.color_ffffff))
                .create();

        // The shown sentence is built from fixed strings here; the server's top_tip text only
        // decides, in showSaveTipInfo, whether the hint is visible.
        tv.setText(ssb);
        //必须要加这一句，否则点击无效。
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        //去掉点击后的背景
        tv.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
    }

    //消息删除改变礼物状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean msgBean) {
        // Every gift of the matching type in the list is updated, not a single message:
        // "refresh_message" marks all CustomGiftMessage entries as claimed, "refresh_out_time"
        // marks all CustomGiftReceiveMessage entries as expired. Other codes do nothing.
        switch (msgBean.getCode()) {
            case "refresh_message":
                for (Message message : mAdapter.getDatas()) {
                    if (message instanceof CustomGiftMessage) {
                        CustomGiftMessage customGiftMessage = (CustomGiftMessage) message;
                        customGiftMessage.getmMyCustomBean().getExt_info().setGift_status_text("已领取");
                    }
                }
                // The status text is changed in place on the existing objects, so a full rebind is
                // needed for the rows to show it.
                mAdapter.notifyDataSetChanged();
                break;
            case "refresh_out_time":
                for (Message message : mAdapter.getDatas()) {
                    if (message instanceof CustomGiftReceiveMessage) {
                        CustomGiftReceiveMessage customGiftMessage = (CustomGiftReceiveMessage) message;
                        customGiftMessage.getmMyCustomBean().getExt_info().setGift_status_text("已过期");
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    //显示导航草稿信息
    @Override
    public void showDraft(String draft) {
        // The draft is appended, so it lands after any text already in the input box rather than
        // replacing it.
        if (input_panel == null) {
            return;
        }
        input_panel.getText().append(draft);
    }

    @Override
    public void getChatTopicSuccess(final QuickTextBean bean) {
        if (bean == null) {
            return;
        }
        // The topic request can finish after the user has left the screen; touching views then is
        // skipped.
        if (mContext == null || isDestroyed() || isFinishing()) {
            return;
        }
        // The quick bean goes to the input panel even when the auto list turns out to be empty
        // below.
        if (input_panel != null) {
            input_panel.setQuickBean(bean);
        }
        final List<String> text = bean.getAuto_list();

        if (text == null || text.size() <= 0) {
            return;
        }
        // The key is "SHOW_QUICk_IM_MESSAGE" plus the peer's IM account and is set true after the
        // first quick phrase is sent in initTopic, so the strip stays hidden for that peer from
        // then on.
        boolean isGone = SpUtils.getBoolean("SHOW_QUICk_IM_MESSAGE" + getIm_account(), false);
        if (isGone) {
            rvTopic.setVisibility(View.GONE);
        } else {
            rvTopic.setVisibility(View.VISIBLE);
            initTopic(text);
        }

    }

    //消息总数
    @Override
    public void getMessageCount(int count) {
        if (tv_msg_count == null) {
            return;
        }
        // Example: 5 shows "5", 99 shows "99", 100 or more shows "99+", and 0 or a negative count
        // hides the badge.
        if (count > 0) {
            tv_msg_count.setVisibility(View.VISIBLE);
            if (count < 100) {
                tv_msg_count.setText(count + "");
            } else {
                tv_msg_count.setText("99+");
            }
        } else {
            tv_msg_count.setVisibility(View.GONE);
        }
    }

    @Override
    public void showBackMessage(io.rong.imlib.model.Message msg) {
        //找到被撤回消息的id然后替换对象
        for (int i = 0; i < mAdapter.getDataSize(); i++) {
            if (mAdapter.getDatas().get(i).getMessage().getMessageId() == msg.getMessageId()) {
                mAdapter.replaceItem(msg, i);
                mAdapter.removeItem(i);
                break;
            }
        }
    }

    @Override
    public void delErrorImage(io.rong.imlib.model.Message message) {
        // Wraps the failed RongIM message the same way as other callbacks and asks the adapter to
        // remove the matching entry.
        Message msg = MessageFactory.getMessage(message);
        mAdapter.removeItem(msg);
    }

    @Override
    public void showSendMessageList(List<Message> mDatas) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // An empty list means this is the first page: the data is set and the view jumps to the
        // newest message. A non-empty list means a pull-to-refresh returned older messages.
        int beforeSize = mAdapter.getDatas().size();
        refreshLayout.setRefreshing(false);
        if (beforeSize == 0) {
            if (mAdapter != null) {
                mAdapter.updateItems(mDatas);
            }
            if (rv_chat_list != null && mAdapter != null) {
                rv_chat_list.scrollToPosition(mAdapter.getItemCount() - 1);
            }
        } else {
            // Prepending N older messages pushes the previous first message to index N; scrolling
            // to position N with a 100 px offset keeps it in view. Example: 20 older messages put
            // the old index-0 row at position 20.
            mAdapter.addTopItems(mDatas);
            linearLayoutManager.scrollToPositionWithOffset(mDatas.size(), 100);
            refreshLayout.setRefreshing(false);
        }
        //播放礼物动画
        playAnima(mDatas);
    }

    /**
     * 播放礼物动画
     */
    private void playAnima(List<Message> mDatas) {
        // The own IM account is needed to tell received gifts from sent ones; without it no
        // animation plays.
        if (Shareds.getInstance().getImAccount() == null) {
            return;
        }
        // Walks from newest to oldest and stops at the first gift sent by the peer, so at most one
        // animation plays per loaded page, and only for the newest received gift.
        for (int i = mDatas.size() - 1; i >= 0; i--) {
            if (mDatas.get(i) instanceof CustomSVGAMessage) {
                if (!Shareds.getInstance().getImAccount().equals(mDatas.get(i).getMessage().getSenderUserId())) {//接收方
                    CustomSVGAMessage mMessage = (CustomSVGAMessage) mDatas.get(i);
                    KLog.i("svga礼物播放", JSON.toJSON(mMessage), Shareds.getInstance().getImAccount(), mDatas.get(i).getMessage().getTargetId());
                    if (mMessage != null) {
                        String giftIco = mMessage.getMessage().getExpansion().get("icon");
                        String svgaUrl = mMessage.getMessage().getExpansion().get("show_image");
                        String hostUrl = mMessage.getMessage().getExpansion().get("image_host");
                        String showEnd = mMessage.getMessage().getExpansion().get("showEnd");
                        if (!TextUtils.isEmpty(hostUrl + svgaUrl)) {
                            String timeltag = mMessage.getMessage().getSentTime() + "";
                            // The preference key is "IM_USER_ID" plus the message id plus the own
                            // user id and stores the sent time; when it already matches, the gift
                            // was shown before and is not replayed on reopening the chat.
                            if (!timeltag.equals(SpUtils.getString("IM_USER_ID" + mMessage.getMessage().getMessageId() + Shareds.getInstance().getUserId(), ""))) {
                                KLog.d("ObjectAnimatorUtils", svgaUrl);
                                // A URL ending in ".svga" goes to the SVGA player with host plus
                                // path; any other value plays the icon image animation with host
                                // plus icon path.
                                if (!TextUtils.isEmpty(svgaUrl) && svgaUrl.endsWith(".svga")) {
                                    SvgPlayUtils.playAnimation(hostUrl + svgaUrl, mSVGAImageView, "0", ActivityUtils.getTopActivity());
                                } else {
                                    ObjectAnimatorUtils.starGiftLargeAnimation(mContext, ivGIft, hostUrl + giftIco);
                                }
                                // Written after starting the animation so the same gift is skipped
                                // by later loads and by showReceiveMessage, which checks the same
                                // key.
                                SpUtils.put("IM_USER_ID" + mMessage.getMessage().getMessageId() + Shareds.getInstance().getUserId(), (mMessage.getMessage().getSentTime()) + "");
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void getUserInfoSuccess(ConversationBean conversationBean) {
        // Called from init with the cached database row and possibly later by the presenter; the
        // row is stamped with im_account and written back before the avatars load.
        this.mConversationBean = conversationBean;
        if (mConversationBean != null) {
            mConversationBean.setIm_account(im_account);
            DbManager.getInstance().getConversationDataDao().update(mConversationBean);
        }
        if (mConversationBean != null) {
            ImageLoadeUtils.loadImage(mContext, mConversationBean.getAvatar(), mIvToHead);
            ImageLoadeUtils.loadImage(mContext, mConversationBean.getAvatar(), iv_blr_user);
        }
        // Own avatar comes from the cached login info, not from the conversation row.
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getAvatar() != null) {
            ImageLoadeUtils.loadImage(mContext, Shareds.getInstance().getMyInfo().getAvatar(), mIvYourHead);
        }
    }

    @Override
    protected void init() {
        // Registration comes first so events posted during startup reach the subscriber methods;
        // onDestroy removes it.
        EventBus.getDefault().register(this);
        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
        setStatusBar();
        // The window is laid out full-screen (fitsSystemWindows false in setStatusBar), so the
        // title bar is pushed down by the status-bar height to stay below it.
        AppUtil.setMargins(rlTitleBar, 0, BarUtils.getStatusBarHeight(), 0, 0);
        // The peer's IM account arrives only through the "im_account" extra; the presenter, input
        // panel, drafts, read state and quick-topic key all use it, and several calls check it for
        // null.
        im_account = getIntent().getStringExtra("im_account");
        KLog.d(" im_account =   " + im_account);
        //实例化
        mPresenter = new ChatPresenter(mContext, this, im_account);
        //表明一加入就已经开始运行了
        mPresenter.start();
        // The input panel gets this activity as its ChatView and the target id, so its buttons
        // come back here through sendText, sendVoice, sendImage and sendVideo.
        input_panel.setChatView(this);
        input_panel.setTarID(im_account);

        input_panel.setFragmentManager(getSupportFragmentManager());
        input_panel.setActivity(this);

        //让父布局数据变化时缓慢变化
        ViewGroup layout = findViewById(R.id.root);
        // CHANGE_APPEARING animates sibling views when a child becomes visible, so strips such as
        // the topic row slide in instead of jumping.
        layout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGE_APPEARING);

        // Must run before any presenter callback that writes into mAdapter, since those callbacks
        // read mAdapter directly.
        initAdapter();

        if (im_account != null) {
            //设置聊天为已读
            mPresenter.readMessages(im_account);
        }
        //设置头像信息
        getUserInfoSuccess(DbManager.getInstance().getConversationDataDao().queryOne(im_account));
        initReward();
    }

    @Override
    protected void initData() {
        //获取消息
        mPresenter.getMessage(im_account);

        mPresenter.getChatInfo();

        //筛选从自动发送消息列表发消息的用户
        if (getIntent().hasExtra("auto_bean")) {
            List<ChatAutoBean> autoBeans = (List<ChatAutoBean>) getIntent().getExtras().get("auto_bean");
            if (autoBeans != null) {
                for (ChatAutoBean chatAutoBean : autoBeans) {
                    if (chatAutoBean.getMsg_type().equals("voice")) {
                        mAutoTime = chatAutoBean.getDuration();
                    }
                    autoSendMessage(chatAutoBean.getMsg_type(), chatAutoBean.getContent());
                }
            }
        }
    }


    @Override
    public void getUserInfoSuccess(ChatBean chatInfo) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // chat_user_id is the numeric peer id used by the guide dialog and the tree dialog; the
        // input panel also receives it together with the full ChatBean.
        chat_user_id = chatInfo.chat_user_id;
        input_panel.setchatUserID(chat_user_id);
        input_panel.setChatBean(chatInfo);
        showSaveTipInfo(chatInfo);
        initTitleView(chatInfo);
        initCardView(chatInfo);
    }

    private void initCardView(ChatBean chatInfo) {
        // No card is added when profile_card_show is 0 or the card is missing; otherwise the
        // adapter receives the card and the list scrolls to its last item.
        if (chatInfo.getProfile_card_show() == 0) {
            return;
        }
        if (chatInfo.getProfile_card() == null) {
            return;
        }
        ChatCardBean chatCardBean = chatInfo.getProfile_card();
        if (mAdapter != null) {
            mAdapter.setChatCardBean(chatCardBean);
            if (rv_chat_list != null && mAdapter != null) {
                rv_chat_list.scrollToPosition(mAdapter.getItemCount() - 1);
            }
        }

    }

    /**
     * Builds a fresh adapter and layout manager on every call, so repeated topic results replace
     * the strip rather than adding to it.
     */
    private void initTopic(final List<String> text) {
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
            return;
        }
        final QuickTopicTextAdapter quickTopicTextAdapter = new QuickTopicTextAdapter(mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTopic.setLayoutManager(linearLayoutManager);
        rvTopic.setAdapter(quickTopicTextAdapter);
        quickTopicTextAdapter.addItems(text);
        if (rv_chat_list != null && mAdapter != null) {
            rv_chat_list.scrollToPosition(mAdapter.getItemCount() - 1);
        }
        // The click removes the phrase from the same list the bean holds, refreshes the strip,
        // sends the phrase as a text message, hides the strip and sets the per-peer flag that
        // keeps it hidden from then on.
        quickTopicTextAdapter.setOnClickItemListener(position -> {
            if (position < text.size()) {
                String mDatum = text.get(position);
                if (TextUtils.isEmpty(mDatum)) {
                    return;
                }
                text.remove(position);
                quickTopicTextAdapter.updateItems(text);
                sendTextMessage(mDatum);
                rvTopic.setVisibility(View.GONE);
                SpUtils.put("SHOW_QUICk_IM_MESSAGE" + getIm_account(), true);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOneTab(MessageEventBus msgbEvent) {

        // Tags are compared one after another without else, each against a fixed string.
        // SEND_G_EVENT carries a RongIM message that is added like an own sent message, and the
        // list scrolls to the end.
        if (("SEND_G_EVENT").equals(msgbEvent.getTag())) {
            showSendMessage((io.rong.imlib.model.Message) msgbEvent.getMessage());
            if (rv_chat_list != null && mAdapter != null) {
                rv_chat_list.scrollToPosition(mAdapter.getItemCount() - 1);
            }
        }
        if (("PLAY_SVGA_G_EVENT").equals(msgbEvent.getTag())) {
            KLog.d("ObjectAnimatorUtils", msgbEvent.getMessage().toString());
            // The payload's toString is the animation URL; a suffix of "svga" without the dot
            // selects the SVGA player, while playAnima checks for ".svga".
            if (msgbEvent.getMessage().toString().endsWith("svga")) {
                SvgPlayUtils.playAnimation(msgbEvent.getMessage().toString(), mSVGAImageView, "0", ActivityUtils.getTopActivity());
            } else {
                ObjectAnimatorUtils.starGiftLargeAnimation(mContext, ivGIft, msgbEvent.getMessage().toString());
            }
        }

        // The call tags reuse the same permission-checked entry points as the ChatView methods.
        if (("PLAY_VIOCE_CALL").equals(msgbEvent.getTag())) {
            startVoiceChat();
        }

        if (("PLAY_VIDEO_CALL").equals(msgbEvent.getTag())) {
            startVideoChat();
        }
        if (("SEND_IMAGE_OR_VIDEO").equals(msgbEvent.getTag())) {
            input_panel.showSendMedioPop();
        }
        if (("SHOW_GIFTS_POP_EVENT").equals(msgbEvent.getTag())) {
            input_panel.showGIftsPop();
        }
        // The presenter refetches chat data and hands it to reFreshQmd, which only updates the
        // input panel's ChatBean.
        if (("REFRESH_QMD_EVENT").equals(msgbEvent.getTag())) {
            mPresenter.reFreshQmd();
        }
    }

    @Override
    public void showSendMessage(io.rong.imlib.model.Message msg) {
        // Adds an outgoing message that the presenter created; null input or a type MessageFactory
        // does not wrap is ignored.
        if (msg == null) {
            return;
        }
        Message message = MessageFactory.getMessage(msg);

        if (message == null) {
            return;
        }

        if (mAdapter == null || rv_chat_list == null) {
            return;
        }
        //设置间隔时间显示
        if (mAdapter.getDataSize() == 0) {
            message.getMessage().setExtra("1");
        } else {
            message.getMessage().setExtra(IMUtil.isHasTime(message.getMessage(), mAdapter.getDatas().get(mAdapter.getDataSize() - 1).getMessage()));
        }
        mAdapter.addEndItem(message);
        // The status is set on the same object just added to the adapter, so its row shows the
        // sent state.
        message.getMessage().setSentStatus(io.rong.imlib.model.Message.SentStatus.SENT);

        if (rv_chat_list == null || mAdapter == null) {
            return;
        }
        rv_chat_list.scrollToPosition(mAdapter.getDataSize() - 1);
    }

    //保存文字提醒
    private void showSaveTipInfo(ChatBean chatInfo) {
        // Visibility depends on a non-empty server tip text, while the shown wording comes from
        // buildClickableText.
        if (chatInfo != null && chatInfo.getTop_tip() != null && !TextUtils.isEmpty(chatInfo.getTop_tip().getText())) {
            tvChatHint.setVisibility(View.VISIBLE);
            buildClickableText(tvChatHint);
        } else {
            tvChatHint.setVisibility(View.GONE);
        }
    }

    @Override
    public void showKeyboard() {
        // When the keyboard opens, the list jumps to the last item so the newest message stays
        // visible above the input bar.
        if (rv_chat_list == null || mAdapter == null) {
            return;
        }
        rv_chat_list.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    @Override
    public void startVoiceChat() {
        // Microphone permission is needed before index_call asks the server whether the voice call
        // may start; a refusal only shows a toast.
        new RxPermissions(this).request(Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    if (granted) {
                        index_call();
                    } else {
                        ToastUtil.showToast(CallConstants.AUDIO_PERMISSION_DENIED);
                    }
                });
    }

    @Override
    public void startVideoChat() {
        // With permission, the free-coupon count decides the path: more than zero lets the user
        // choose in CallNoteDialog, zero or a failed lookup starts a paid call with use_free 0.
        PermissionUtils.checkVideoPermission(this, aBoolean -> {
            if (aBoolean) {
                getCouponNum(new CouponCallback() {
                    @Override
                    public void onSuccess(int callCoupon) {
                        if (callCoupon > 0) {
                            showCallNoteDialog(true);
                        } else {
                            callVideo(false);
                        }
                    }

                    @Override
                    public void onError() {
                        callVideo(false);
                    }
                });
            } else {
                ToastUtil.showToast(CallConstants.VIDEO_PERMISSION_DENIED);
            }
        });

    }

    @Override
    public void showReceiveMessage(io.rong.imlib.model.Message msg) {

        if (msg != null) {
            final Message message = MessageFactory.getMessage(msg);
            if (message != null) {
                // Images in the sent state are split by sender. An own image replaces its local
                // placeholder: the entry whose message id equals ext_info oldMessageId is swapped
                // out and nothing is appended, and if none matches nothing is added. A peer's
                // image is appended like any other message.
                if ((message instanceof CustomImageMessage) && (msg.getSentStatus().getValue() == 30)) {//已发送状态的图片消息
                    if (msg.getSenderUserId().equals(RongIMClient.getInstance().getCurrentUserId())) {//是自己的
                        try {
                            for (int i = mAdapter.getDataSize() - 1; i >= 0; i--) {
                                if ((message instanceof CustomImageMessage) && (mAdapter.getDatas().get(i).getMessage().getMessageId() == ((CustomImageMessage) message).getmMyCustomBean().getExt_info().getOldMessageId())) {
                                    mAdapter.replaceItem(message, i);
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        //设置间隔时间显示
                        if (mAdapter.getDataSize() == 0) {
                            message.getMessage().setExtra("1");
                        } else {
                            message.getMessage().setExtra(IMUtil.isHasTime(message.getMessage(), mAdapter.getDatas().get(mAdapter.getDataSize() - 1).getMessage()));
                        }
                        mAdapter.addEndItem(message);
                        if (rv_chat_list != null && mAdapter != null) {
                            rv_chat_list.scrollToPosition(mAdapter.getItemCount() - 1);
                        }
                    }
                } else {
                    //设置间隔时间显示
                    if (mAdapter.getDataSize() == 0) {
                        message.getMessage().setExtra("1");
                    } else {
                        message.getMessage().setExtra(IMUtil.isHasTime(message.getMessage(), mAdapter.getDatas().get(mAdapter.getDataSize() - 1).getMessage()));
                    }
                    mAdapter.addEndItem(message);
                    if (rv_chat_list != null && mAdapter != null) {
                        rv_chat_list.scrollToPosition(mAdapter.getItemCount() - 1);
                    }
                }

            }
            // Gift expansion fields are checked for every received message, whatever its type. For
            // a gift from the peer that was not yet shown (same preference key as playAnima), the
            // animation plays and the key is saved. updateExpansion then runs whether or not it
            // played, and any exception here is printed and dropped.
            if (msg.getExpansion() != null) {
                try {
                    String giftIco = msg.getExpansion().get("icon");
                    String svgaUrl = msg.getExpansion().get("show_image");
                    String hostUrl = msg.getExpansion().get("image_host");
                    String showEnd = msg.getExpansion().get("showEnd");
                    if (!TextUtils.isEmpty(hostUrl + svgaUrl)) {
                        if (!Shareds.getInstance().getImAccount().equals(msg.getSenderUserId())) {//接收方
                            String timeltag = msg.getSentTime() + "";
                            if (!timeltag.equals(SpUtils.getString("IM_USER_ID" + msg.getMessageId() + Shareds.getInstance().getUserId(), ""))) {
                                if (!TextUtils.isEmpty(svgaUrl) && svgaUrl.endsWith(".svga")) {
                                    SvgPlayUtils.playAnimation(hostUrl + svgaUrl, mSVGAImageView, "0", ActivityUtils.getTopActivity());
                                } else {
                                    ObjectAnimatorUtils.starGiftLargeAnimation(mContext, ivGIft, hostUrl + giftIco);
                                }
                                SpUtils.put("IM_USER_ID" + msg.getMessageId() + Shareds.getInstance().getUserId(), msg.getSentTime() + "");
                            }
                            updateExpansion(msg.getMessageId() + "");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //自动发送消息的时候改掉长度时间
    private int mAutoTime;

    /**
     * Sends one automatic message by type: "text", "image", "voice" or "video"; any other type
     * sends nothing. Each call passes false as sendMessage's second argument, while the manual
     * paths pass true.
     */
    public void autoSendMessage(String msgType, String msgContent) {
        KLog.i("立即撩他 -->> ", msgType);

        if (msgType.equals("text")) {//文字
            MessageContent content = TextMessage.obtain(msgContent);
            LoginBean.UserInfoBean mySelfInfo = Shareds.getInstance().getMyInfo();
            if (mySelfInfo != null) {
                UserInfo userInfo = new UserInfo(mySelfInfo.getUser_id() + "", mySelfInfo.getNick_name(), Uri.parse(mySelfInfo.getAvatar()));
                if (msgExtra == null) {
                    msgExtra = new AccostExtraBean();
                }
                // The text carries a UserInfo extra as JSON with auto_msg set to 1 when the own
                // gender is 0 and 2 otherwise, so the receiving side can read that flag.
                if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
                    msgExtra.setAuto_msg(1);
                } else {
                    msgExtra.setAuto_msg(2);
                }
                userInfo.setExtra(new Gson().toJson(msgExtra));
                content.setUserInfo(userInfo);
            }
            //已经建好的实体类
            io.rong.imlib.model.Message myMessage = io.rong.imlib.model.Message.obtain(im_account, Conversation.ConversationType.PRIVATE, content);
            if (mPresenter != null) {
                mPresenter.sendMessage(myMessage, false);
            }

        } else if (msgType.equals("image")) {//图片
            //下载图片
            DownLoadUtils.downFile(msgContent, new DownLoadUtils.onCallBack() {
                @Override
                public void onError(Response<File> response) {
                    KLog.i("一键搭讪-onError");
                }

                @Override
                public void onSuccess(File file) {
                    KLog.d(" onSuccess  ");
                    KLog.d(" file.url = " + msgContent);
                    KLog.d(" file.name = " + file.getName());
                    if (mPresenter != null) {
                        mPresenter.startSendImage(file.getPath(), file.getName(), false, true);
                    }
                }
            });
        } else if (msgType.equals("voice")) {//语音
            KLog.d("一键搭讪 语音 = ", msgContent, mAutoTime);
            //下载语音
            DownLoadUtils.downFile(msgContent, new DownLoadUtils.onCallBack() {
                @Override
                public void onError(Response<File> response) {
                    KLog.i("一键搭讪-onError");
                }

                @Override
                public void onSuccess(File file) {
                    KLog.d(" onSuccess  ");
                    // Duration comes from mAutoTime, set in initData from the last voice entry
                    // seen before this download finished.
                    HQVoiceMessage voiceMessage = HQVoiceMessage.obtain(Uri.fromFile(file), mAutoTime); //路径和时长要注意
                    mPresenter.sendMessage(io.rong.imlib.model.Message.obtain(im_account, Conversation.ConversationType.PRIVATE, voiceMessage), false);
                }
            });
        } else if (msgType.equals("video")) {
            KLog.d(" 一键搭讪 视频 = ", msgContent, mAutoTime);
            DownLoadUtils.downFile(msgContent, new DownLoadUtils.onCallBack() {
                @Override
                public void onError(Response<File> response) {
                }

                @Override
                public void onSuccess(File file) {
                    KLog.d("file Name =  " + file.getName());
                    KLog.d("file url =  " + msgContent);
                    if (mPresenter != null) {
                        mPresenter.startSendVideo(file.getPath(), file.getName(), false, true);
                    }
                }
            });
        }

    }

    @Override
    public void sendText() {
        // Blank or whitespace-only input is ignored, but the untrimmed text is what gets sent; the
        // box is cleared right after handing it over.
        if (input_panel == null) {
            return;
        }
        if (this.input_panel.getText() == null || TextUtils.isEmpty(this.input_panel.getText().toString().trim())) {
            return;
        }
        //发送文本消息
        sendTextMessage(this.input_panel.getText().toString());
        this.input_panel.setText("");
        //当第3次发送文本内容时提示用户语音或视频通话
        sendCount++;
        // Equality, not a threshold: the guide dialog can appear only on the third text of this
        // activity instance, and later sends keep counting past 3 without triggering it again.
        if (sendCount == 3) {
            showGuideVideoCallDialog();
        }
    }

    @Override
    public void sendVoice(String voiceFile, int voiceLength) {
        // Checks run in order: presenter present, non-empty file path, not blocked (toast), no
        // message limit (dialog showing msg_limit_tip). Only then is the voice file sent with its
        // length.
        if (mPresenter == null) {
            return;
        }
        if (TextUtils.isEmpty(voiceFile)) {
            return;
        }
        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getIs_blocked() == 1) {
            ToastUtil.showToast("对方已把你拉黑，暂无法互动！");
            return;
        }
        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getMsg_limit() == 1) {
            SingleButtonDialog mDialog = new SingleButtonDialog(mContext, "温馨提示");
            mDialog.setShowHint(mPresenter.getChatBean().getMsg_limit_tip());
            mDialog.setCancalText("确定");
            mDialog.show();
            return;
        }
        //已经建立好语音实体类
        HQVoiceMessage mHQVoiceMessage = HQVoiceMessage.obtain(Uri.fromFile(new File(voiceFile)), voiceLength); //路径和时长要注意
        mPresenter.sendMessage(io.rong.imlib.model.Message.obtain(im_account, Conversation.ConversationType.PRIVATE, mHQVoiceMessage), true);
    }

    @Override
    public void sendImage() {
        // Same gates as voice with an extra picture limit that offers a top-up screen; when all
        // pass, the picker allows up to three images without camera, with the original-size
        // option, and reports back under REQUEST_CODE_CHOOSE_MORE.
        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getIs_blocked() == 1) {
            ToastUtil.showToast("对方已把你拉黑，暂无法互动！");
            return;
        }
        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getPic_limit() == 1) {
            ConfirmDialog mDialog = new ConfirmDialog(mContext, "温馨提示");
            mDialog.setShowHint(mPresenter.getChatBean().getPic_limit_tip());
            mDialog.setOkText("去充值");
            mDialog.setCancelText("取消");
            mDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                @Override
                public void onClickOk() {
                    Intent i = new Intent(mContext, TopUpMoneyActivity.class);
                    startActivity(i);
                }
            });
            mDialog.show();
            return;
        }
        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getMsg_limit() == 1) {
            SingleButtonDialog mDialog = new SingleButtonDialog(mContext, "温馨提示");
            mDialog.setShowHint(mPresenter.getChatBean().getMsg_limit_tip());
            mDialog.setCancalText("确定");
            mDialog.show();
            return;
        }
        MediaPicker.getInstance()
                .setTitle("图片")
                .showCamera(false)
                .showImage(true)
                .showVideo(false)
                .setSingleType(true)
                .setShowOriginal(true)
                .setMaxCount(3)
                .setImageLoader(new GlideLoader())
                .start(ChatActivity.this, REQUEST_CODE_CHOOSE_MORE);
    }

    @Override
    public void sendVideo() {
        // Uses the same blocked, picture-limit and message-limit gates as sendImage before opening
        // the video picker through choiceVideo.
        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getIs_blocked() == 1) {
            ToastUtil.showToast("对方已把你拉黑，暂无法互动！");
            return;
        }
        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getPic_limit() == 1) {
            ConfirmDialog mDialog = new ConfirmDialog(mContext, "温馨提示");
            mDialog.setShowHint(mPresenter.getChatBean().getPic_limit_tip());
            mDialog.setOkText("去充值");
            mDialog.setCancelText("取消");
            mDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                @Override
                public void onClickOk() {
                    Intent i = new Intent(mContext, TopUpMoneyActivity.class);
                    startActivity(i);
                }
            });
            mDialog.show();
            return;
        }
        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getMsg_limit() == 1) {
            SingleButtonDialog mDialog = new SingleButtonDialog(mContext, "温馨提示");
            mDialog.setShowHint(mPresenter.getChatBean().getMsg_limit_tip());
            mDialog.setCancalText("确定");
            mDialog.show();
        } else {
            //视频
            choiceVideo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendQuickEvent(QuickTextEvent quickTextEvent) {

        // Quick-text events posted from elsewhere go through the same gates as typed text in
        // sendTextMessage.
        if (mContext == null || isFinishing() || isDestroyed()) {
            return;
        }
        if (TextUtils.isEmpty(quickTextEvent.getText())) {
            return;
        }
        sendTextMessage(quickTextEvent.getText());
    }

    //聊天的文字发送
    private void sendTextMessage(String content) {

        // Gates in order: presenter present; ChatBean loaded, and if it is not, a refetch is
        // started and the user must try again; tip_code "300001" shows a top-up dialog with
        // msg_limit_tip; not blocked; no message limit; non-empty content; own login info present.
        if (mPresenter == null) {
            ToastUtil.showToast(R.string.msg_error_is_loading_data);
            return;
        }
        ChatBean chatInfo = mPresenter.getChatBean();
        if (chatInfo == null) {
            ToastUtil.showToast("正在获取数据,请重试~");
            mPresenter.getChatInfo();
            return;
        }
        if (!TextUtils.isEmpty(mPresenter.getChatBean().getTip_code()) && mPresenter.getChatBean().getTip_code().equals("300001")) { //余额不足
            ConfirmDialog txtDia = new ConfirmDialog(mContext, "温馨提示");
            txtDia.setShowHint(mPresenter.getChatBean().getMsg_limit_tip());
            txtDia.setOkText("去充值");
            txtDia.setCancelText("取消");
            txtDia.setOnSureListener(new ConfirmDialog.OnSureListener() {
                @Override
                public void onClickOk() {
                    Intent i = new Intent(mContext, TopUpMoneyActivity.class);
                    mContext.startActivity(i);
                }
            });
            txtDia.show();
            return;
        }
        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getIs_blocked() == 1) {
            ToastUtil.showToast("对方已把你拉黑，暂无法互动！");
            return;
        }
        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getMsg_limit() == 1) {
            SingleButtonDialog mDialog = new SingleButtonDialog(mContext, "温馨提示");
            mDialog.setShowHint(mPresenter.getChatBean().getMsg_limit_tip());
            mDialog.setCancalText("确定");
            mDialog.show();
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("输入为空");
            return;
        }
        LoginBean.UserInfoBean mySelfInfo = Shareds.getInstance().getMyInfo();
        if (mySelfInfo == null) {
            ToastUtil.showToast(R.string.msg_error_is_loading_data);
            return;
        }
        //发送内容转为msg类型
        MessageContent textContent = TextMessage.obtain(content);

        //设置用户信息类
        UserInfo userInfo = new UserInfo(mySelfInfo.getUser_id() + "", mySelfInfo.getNick_name(), Uri.parse(mySelfInfo.getAvatar()));
        textContent.setUserInfo(userInfo);

        //已经建好的实体类
        io.rong.imlib.model.Message myMessage = io.rong.imlib.model.Message.obtain(im_account, Conversation.ConversationType.PRIVATE, textContent);
        mPresenter.sendMessage(myMessage, true);
    }


    @Override
    public void showGifsView() {
    }


    /**
     * One handler for all annotated views; the switch below dispatches on the view id.
     */
    @OnClick({2131296895, 2131296962, 2131296988, 2131296817, 2131298141, 2131297086, 2131296871, 2131296968})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_heart:
            case R.id.iv_heart_value:
                // The handler continues only when ClickUtils.isFastClick() returns true; the other
                // throttled cases use the same check.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (mConversationBean != null) {
                    HeartDetailActivity.toActivity(mConversationBean.getUser_id());
                }
                break;
            case R.id.iv_to_head:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (mConversationBean != null) {
                    UmEvent.onEventObject("msg_chat_avatar", "消息详情-用户头像", "用户头像");
                    UserDetailNewActivity.toActivity(mContext, mConversationBean.getUser_id());
                }
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            // The dialog gets the current blocking status from ChatBean, or 0 before it is loaded.
            // Status 0 shows a confirmation whose cancel button is the one that adds the block;
            // any other status removes the block at once.
            case R.id.iv_more:
                if (mConversationBean == null) {
                    ToastUtil.showToast("获取用户信息失败~");
                    return;
                }
                UserMoreDialog mDialog = new UserMoreDialog(mContext, (mPresenter.getChatBean() != null) ? mPresenter.getChatBean().getIs_blocking() : 0, new UserMoreDialog.OnBlockClickListener() {
                    @Override
                    public void onClickBlock(int status) {
                        if (status == 0) {
                            ConfirmDialog blackDialog = new ConfirmDialog(mContext, "确定拉黑对方么？");
                            blackDialog.setShowHint("拉黑后，对方将无法给你发送消息，无法查看你的动态，无法拨打语音视频，亲密值将清空且无法恢复");
                            blackDialog.setOkText("放过他");
                            blackDialog.setCancelText("拉黑");
                            blackDialog.setOnCancelListener(new ConfirmDialog.CancelListener() {
                                @Override
                                public void onClick() {
                                    if (mPresenter == null) {
                                        return;
                                    }
                                    mPresenter.user_black_add(mConversationBean.getUser_id());
                                }
                            });
                            blackDialog.show();
                        } else {
                            mPresenter.user_black_remove(mConversationBean.getUser_id());
                        }
                    }
                }, mConversationBean.getUser_id());
                mDialog.show();
                break;
            // Same flow as startVideoChat but asks for camera and microphone through RxPermissions
            // directly.
            case R.id.tv_video:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                new RxPermissions(this).request(Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                ).subscribe(granted -> {
                    if (granted) {
                        getCouponNum(new CouponCallback() {
                            @Override
                            public void onSuccess(int callCoupon) {
                                if (callCoupon > 0) {
                                    showCallNoteDialog(true);
                                } else {
                                    callVideo(false);
                                }
                            }

                            @Override
                            public void onError() {
                                callVideo(false);
                            }
                        });
                    } else {
                        ToastUtil.showToast(CallConstants.VIDEO_PERMISSION_DENIED);
                    }
                });
                break;
            case R.id.tv_tell:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                new RxPermissions(this).request(Manifest.permission.RECORD_AUDIO)
                        .subscribe(granted -> {
                            if (granted) {
                                index_call();
                            } else {
                                ToastUtil.showToast(CallConstants.AUDIO_PERMISSION_DENIED);
                            }
                        });
                break;
            // Opens the tree dialog without the fast-click check used by the other entries.
            case R.id.iv_tree_entry:
                showTreeActionDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server for the free call coupon count and hands it to the callback. Null data calls
     * callback.onError before the finishing check; once the activity is finishing, a valid count
     * or a request error does not reach the callback at all.
     */
    private void getCouponNum(final CouponCallback callback) {
        OkGo.<LzyResponse<HasCallCouponBean>>post(ApiUrls.CALL_COUPON_NUM).tag(this)
                .execute(new JsonCallback<LzyResponse<HasCallCouponBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<HasCallCouponBean>> response) {
                        if (response == null || response.body().data == null) {
                            KLog.d("  onError -->> null ");
                            if (callback != null) callback.onError();
                            return;
                        }
                        if (mContext == null || mContext.isFinishing()) {
                            return;
                        }
                        int freeCallCoupon = response.body().data.getFree_call_coupon();
                        KLog.d(" free_call_coupon = " + freeCallCoupon);
                        if (callback != null) callback.onSuccess(freeCallCoupon);
                    }

                    @Override
                    public void onError(Response<LzyResponse<HasCallCouponBean>> response) {
                        super.onError(response);
                        if (mContext == null || mContext.isFinishing()) {
                            return;
                        }
                        KLog.d("  onError -->> ");
                        if (callback != null) callback.onError();
                    }
                });
    }


    //点击空白位置隐藏软键盘
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Only ACTION_DOWN is inspected: result 2 closes the voice or emoticon panel by switching
        // to InputMode.NONE, result 1 hides the soft keyboard, result 0 leaves input alone. The
        // event is passed on in every case, so the tap still reaches its target.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = this.getCurrentFocus();
            if (isShouldHideKeyboard(v, event) == 2) {
                input_panel.setInputMode(ChatInput.InputMode.NONE);
            } else if (isShouldHideKeyboard(v, event) == 1) {
                if (v != null && v.getWindowToken() != null) {
                    hideKeyboard(v.getWindowToken());
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    private int isShouldHideKeyboard(View v, MotionEvent event) {

        // Returns 0 unless the keyboard is up or the voice or emoticon panel is open. A tap
        // outside the panel returns 1 when the keyboard is active and 2 otherwise. Example: panel
        // at top 1500 with height 200, a tap at y 800 gives 1 with the keyboard up and 2 with only
        // the emoticon panel open.
        if (input_panel.isKeyboardActive() || input_panel.getInputMode() == ChatInput.InputMode.VOICE || input_panel.getInputMode() == ChatInput.InputMode.EMOTICON) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            input_panel.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + input_panel.getHeight();
            int right = left + input_panel.getWidth();
            // Strict comparisons mean a tap exactly on the panel's edge counts as outside.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return 0;
            } else {
                return input_panel.isKeyboardActive() ? 1 : 2;
            }
        }
        return 0;
    }

    private void hideKeyboard(IBinder token) {
        // A null token or missing input service means nothing is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (im != null) {
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    /**
     * The at most three entries handed to mMsgTopAdapter, refilled on each showMsgTop.
     */
    private List<MsgTopBean> beanList = new ArrayList<>();

    private MsgTopAdapter mMsgTopAdapter;
    private boolean isAddTop;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgTopEvent msgEvent) {
        // New pending messages elsewhere trigger a rebuild of the top strip while this screen is
        // alive.
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        showMsgTop();
    }

    private void showMsgTop() {
        if (isAddTop) {
            return;
        }
        // MsgHelper.mList is a shared static list; an empty or null list hides the strip.
        if (MsgHelper.mList == null || MsgHelper.mList.size() == 0) {
            rvMsgTop.setVisibility(View.GONE);
            isAddTop = false;
            return;
        }
        beanList.clear();
        //删除指定消息
        int k = -1;
        for (int i = 0; i < MsgHelper.mList.size(); i++) {
            MsgTopBean bean = MsgHelper.mList.get(i);
            if (bean == null || TextUtils.isEmpty(im_account)) {
                continue;
            }
            if (im_account.equals(bean.getTargetId())) {
                k = i;
                break;
            }
        }
        if (k >= 0 && k < MsgHelper.mList.size()) {
            MsgHelper.mList.remove(k);
        }
        if (im_account != null && mPresenter != null) {
            //设置聊天为已读
            mPresenter.readMessages(im_account);
        }

        // Copies the first three remaining entries. Example: [A, this chat, B, C, D] becomes [A,
        // B, C, D] after removal, and the strip shows A, B and C.
        for (final MsgTopBean bean : MsgHelper.mList) {
            beanList.add(bean);
            if (beanList.size() == 3) {
                break;
            }
        }
        KLog.d("  beanList = " + new Gson().toJson(beanList));
        rvMsgTop.setVisibility(View.VISIBLE);

        // The adapter and its horizontal layout manager are created once and then only given new
        // items.
        if (mMsgTopAdapter == null) {
            mMsgTopAdapter = new MsgTopAdapter(mContext);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvMsgTop.setLayoutManager(linearLayoutManager);
            rvMsgTop.setAdapter(mMsgTopAdapter);
        }
        mMsgTopAdapter.updateItems(beanList);
        isAddTop = false;
    }

    private void initAdapter() {
        mAdapter = new ChatAdapter(mContext);
        refreshLayout.setColorSchemeColors(Color.parseColor("#F198FD"), Color.parseColor("#9854F3"));
        // Pull-down asks for messages older than the current first entry, or passes null when the
        // list is empty; the result returns through showSendMessageList.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                KLog.d(" onRefresh ");
                //获取更早的消息
                mPresenter.getMessage(mAdapter.getDataSize() > 0 ? mAdapter.getDatas().get(0).getMessage() : null);
            }
        });
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_chat_list.setLayoutManager(linearLayoutManager);
        rv_chat_list.setAdapter(mAdapter);

        // Marks any CustomGiftMessage the new adapter already holds as claimed before the first
        // bind.
        for (final Message bean : mAdapter.getDatas()) {
            if (bean instanceof CustomGiftMessage) {
                CustomGiftMessage customGiftMessage = (CustomGiftMessage) bean;
                customGiftMessage.getmMyCustomBean().getExt_info().setGift_status_text("已领取");
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Read state is pushed on pause as well as in init, showMsgTop and finish, so messages
        // that arrived while the screen was open count as read.
        if (mRewardLayout != null) {
            mRewardLayout.onPause();
        }
        if (im_account != null && mPresenter != null) {
            //设置聊天为已读
            mPresenter.readMessages(im_account);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On return, notifications are reset and the top strip is rebuilt, since pending messages
        // may have changed while away.
        if (mRewardLayout != null) {
            mRewardLayout.onResume();
        }
        //重置通知栏
        PushUtil.getInstance().reset();
        showMsgTop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardGiftEvent(ReWardGiftEvent rewardGiftEvent) {
        // Gift banners are queued only while this activity is alive, the event carries a bean, and
        // ChatActivity is the top activity.
        if (mContext == null || isDestroyed() || isFinishing()) {
            return;
        }
        KLog.d("  onRewardGiftEvent ");
        if (rewardGiftEvent.getReWardBean() == null) {
            return;
        }
        if (!AppUtil.isActivityTop(mContext, ChatActivity.class)) {
            KLog.d(" 不在顶部 -->> ");
            return;
        }
        if (mRewardLayout != null) {
            mRewardLayout.put(rewardGiftEvent.getReWardBean());
        }
    }

    @Override
    public void finish() {
        // Read state is sent again as the screen closes, after super.finish.
        super.finish();
        KLog.d(" finish ");
        if (im_account != null && mPresenter != null) {
            //设置聊天为已读
            mPresenter.readMessages(im_account);
        }
    }

    @Override
    public void insertOutgoingMessageForFail(io.rong.imlib.model.Message msg) {
        // Mirrors showSendMessage but marks the appended message FAILED, so the row shows the
        // failed state.
        if (msg == null) {
            return;
        }
        //替换生成
        Message message = MessageFactory.getMessage(msg);
        if (message == null) {
            return;
        }

        if (mAdapter == null || rv_chat_list == null) {
            return;
        }
        if (mAdapter.getDataSize() == 0) {
            message.getMessage().setExtra("1");
        } else {
            message.getMessage().setExtra(IMUtil.isHasTime(message.getMessage(), mAdapter.getDatas().get(mAdapter.getDataSize() - 1).getMessage()));
        }
        mAdapter.addEndItem(message);
        //添加生成的消息
        message.getMessage().setSentStatus(io.rong.imlib.model.Message.SentStatus.FAILED);
        rv_chat_list.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    @Override
    public void onSendMessageFail(RongIMClient.ErrorCode errorCode, int messageId) {
        //根据错误改变该条消息的显示
        for (int i = mAdapter.getDataSize() - 1; i >= 0; i--) {
            if (mAdapter.getDatas().get(i).getMessage().getMessageId() == messageId) {
                io.rong.imlib.model.Message msg = mAdapter.getDatas().get(i).getMessage();
                msg.setSentStatus(io.rong.imlib.model.Message.SentStatus.FAILED);
                mAdapter.replaceItem(MessageFactory.getMessage(msg), i);
                if (errorCode == null) {
                    return;
                }
                switch (errorCode) {
                    case RC_MSG_SIZE_OUT_OF_LIMIT: //消息超过最大长度
                        ToastUtil.showToast("消息超过最大长度");
                        break;
                    case RC_NET_UNAVAILABLE:
                    case RC_NET_CHANNEL_INVALID:
                        //提示用户网络不好
                        ToastUtil.showToast("呀！掉网了！请等一等！");
                        break;
                    case RC_NETWORK_IS_DOWN_OR_UNREACHABLE:
                    case RC_RECALL_PARAMETER_INVALID:
                        break;
                    case MSG_SEND_OVERFREQUENCY:
                        ToastUtil.showToast("发消息的频率过高");
                        break;
                    case RC_CONN_OTHER_DEVICE_LOGIN:
                        ToastUtil.showToast(getString(R.string.kick_logout));
                        break;
                    case RC_MSG_BLOCKED_SENSITIVE_WORD:
                        ToastUtil.showToast(getString(R.string.chat_content_bad));
                        break;
                    case RC_SIGHT_MSG_DURATION_LIMIT_EXCEED:
                        ToastUtil.showToast("发送的视频时长超出限制");
                        break;
                    case REJECTED_BY_BLACKLIST:
                        //提示内容
                        ToastUtil.showToast("对方已把你拉黑，消息发送失败");
                        break;
                    default:
                        ToastUtil.showToast("消息发送失败");
                        break;
                }
            }
        }
    }

    @Override
    public void onSendMessageSuccess(io.rong.imlib.model.Message msg) {
        if (mAdapter == null) {
            return;
        }
        //替换view显示
        int pos = mAdapter.getDataSize() - 1;
        for (int i = pos; i >= 0; i--) {
            if (msg.getMessageId() == mAdapter.getDatas().get(i).getMessage().getMessageId()) {
                Message message = MessageFactory.getMessage(msg);
                io.rong.imlib.model.Message msg2 = null;
                if (--pos >= 0) {
                    msg2 = mAdapter.getDatas().get(pos).getMessage();
                    message.getMessage().setExtra(IMUtil.isHasTime(message.getMessage(), msg2));
                } else {
                    message.getMessage().setExtra("1");
                }
                message.getMessage().setSentStatus(io.rong.imlib.model.Message.SentStatus.SENT);
                if (mAdapter != null) {
                    mAdapter.replaceItem(message, i);
                }
                if (rv_chat_list != null && mAdapter != null) {
                    rv_chat_list.scrollToPosition(mAdapter.getItemCount() - 1);
                }
                break;
            }
        }
    }

    //刷新qmd的属性
    @Override
    public void reFreshQmd(ChatBean chatInfo) {
        // Only the input panel's ChatBean is refreshed; the cached ChatBean the presenter holds is
        // what the send gates read.
        if (!isDestroyed() && !isFinishing()) {
            if (input_panel != null) {
                input_panel.setChatBean(chatInfo);
            }
        }
    }

    //请求拨打语音通话
    public void index_call() {
        // Asks the server whether a voice call to the peer may start; only permit 1 hands the
        // returned user info to CallHelper, and any other value does nothing.
        if (mConversationBean == null) {
            KLog.d("获取用户信息失败");
            return;
        }
        OkGo.<LzyResponse<CallBean>>post(ApiUrls.INDEX_CALL)
                .params("host_user_id", mConversationBean.getUser_id(), new boolean[0])
                .tag(this).execute(new JsonCallback<LzyResponse<CallBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<CallBean>> response) {
                if (response.body().data != null) {
                    if (response.body().data.getPermit() == 1) {
                        UmEvent.onEventObject(UmEvent.MESSAGE_CHAT_DETI_CALL_VOICE, UmEvent.MESSAGE_FRAGMENT_NAME, UmEvent.MESSAGE_CHAT_DETI_CALL_VOICE_NAME);
                        CallHelper.getInstance().sendSoundCall(response.body().data.getUser_info(), CallConstants.CALL_FROM_CHAT);
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<CallBean>> response) {

                if (mContext == null || mContext.isFinishing()) {
                    return;
                }

                // Server error codes pick the dialog: 100010 offers phone binding, 100007, 100008
                // and 100009 offer the top-up screen, 100013 and 100014 show a single-button
                // dialog with the server message (100014 without setting the button text). Any
                // other code or exception falls back to JsonCallback's default onError.
                if (response.getException() instanceof MyServerException) {
                    MyServerException myServerException = (MyServerException) response.getException();
                    if (myServerException.getCode() == 100010) {
                        final ConfirmDialog mDia = new ConfirmDialog(mContext, "温馨提示");
                        mDia.setShowHint(myServerException.getMsg());
                        mDia.setOkText("去绑定");
                        mDia.setCancelText("取消");
                        mDia.setOnSureListener(new ConfirmDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent i = new Intent(mContext, BindPhoneActivity.class);
                                mContext.startActivity(i);
                            }
                        });
                        mDia.show();
                    } else if (myServerException.getCode() == 100007) {
                        ConfirmDialog mDialog = new ConfirmDialog(mContext, "温馨提示");
                        mDialog.setShowHint(myServerException.getMsg());
                        mDialog.setOkText("去充值");
                        mDialog.setCancelText("取消");
                        mDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent i = new Intent(mContext, TopUpMoneyActivity.class);
                                mContext.startActivity(i);
                            }
                        });
                        mDialog.show();
                    } else if (myServerException.getCode() == 100008) {

                        ConfirmDialog mDialog = new ConfirmDialog(mContext, "温馨提示");
                        mDialog.setShowHint(myServerException.getMsg());
                        mDialog.setOkText("去充值");
                        mDialog.setCancelText("取消");
                        mDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent i = new Intent(mContext, TopUpMoneyActivity.class);
                                mContext.startActivity(i);
                            }
                        });
                        mDialog.show();
                    } else if (myServerException.getCode() == 100013) {
                        SingleButtonDialog mDialog = new SingleButtonDialog(mContext, "温馨提示");
                        mDialog.setShowHint(myServerException.getMsg());
                        mDialog.setCancalText("确定");
                        mDialog.show();
                    } else if (myServerException.getCode() == 100009) {
                        final ConfirmDialog mDia = new ConfirmDialog(mContext, "温馨提示");
                        mDia.setShowHint(myServerException.getMsg());
                        mDia.setOkText("去充值");
                        mDia.setCancelText("取消");
                        mDia.setOnSureListener(new ConfirmDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent i = new Intent(mContext, TopUpMoneyActivity.class);
                                mContext.startActivity(i);
                            }
                        });
                        mDia.show();
                    } else if (myServerException.getCode() == 100014) {
                        SingleButtonDialog mDialog = new SingleButtonDialog(mContext, "温馨提示");
                        mDialog.setShowHint(myServerException.getMsg());
                        mDialog.show();
                    } else {
                        super.onError(response);
                    }
                } else {
                    super.onError(response);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideWomanCallEvent(GuideWomanCallEvent callEvent) {
        // Shows the invite-call dialog for an event posted elsewhere, if the screen is alive and
        // the event carries a bean.
        if (mContext == null || isDestroyed() || isFinishing()) {
            return;
        }
        if (callEvent == null) {
            return;
        }
        if (callEvent.getBean() == null) {
            return;
        }
        //主播邀请你来聊天
        AuchorInviteCallDialog dialog = new AuchorInviteCallDialog(this, callEvent.getBean());
        dialog.show();
    }

    //引导女用户拨打视频
    @Override
    public void showGuideCallEvent(DialogGuideWomanCallBean callBean) {
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
            return;
        }
        if (callBean == null) {
            return;
        }
        //怂恿主播拨打视频
        String json = SPUtils.getInstance().getString("guide_author_video_call", "");
        if (!TextUtils.isEmpty(json)) {
            GuideAuthorCallCacheBean cacheBean = new Gson().fromJson(json, GuideAuthorCallCacheBean.class);
            if (cacheBean != null && cacheBean.getToUserId() != null) {
                return;
            }
        }
        AuchorInviteCallDialog dialog = new AuchorInviteCallDialog(this, callBean);
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops events reaching a destroyed activity; the reward layout, presenter,
        // input panel and audio playback are then released.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mRewardLayout != null) {
            mRewardLayout.onDestroy();
        }
        if (mPresenter != null) {
            mPresenter.stop();
        }
        if (input_panel != null) {
            input_panel.release();
        }
        AudioUtil.getInstance().stop();
    }

    @Override
    public void onBackPressed() {
        //退出时保存草稿

        if (mPresenter != null) {
            // A non-empty input is saved as the draft and an empty one clears it with null; the
            // conversation row is saved and the conversation list is told to refresh before finish
            // runs. finish runs even without a presenter.
            if (input_panel.getText().length() > 0) {
                mPresenter.saveDraft(im_account, this.input_panel.getText().toString());
            } else {
                mPresenter.saveDraft(im_account, null);
            }
            if (mConversationBean != null) {
                DbManager.getInstance().getConversationDataDao().update(mConversationBean);
            }
            MessageEvent.getInstance().handUpdateConversation();
        }
        finish();
    }


    private void initTitleView(ChatBean chatInfo) {

        if (chatInfo == null) {
            return;
        }
        // A value of exactly 0 shows "0°C" instead of the double's "0.0"; other values use Java's
        // double text, so 12.5 shows "12.5°C" and 12 shows "12.0°C".
        double close_value = chatInfo.getClose_value();

        if (close_value == 0) {
            mTvHeartValue.setText("0°C");
        } else {
            mTvHeartValue.setText(close_value + "°C");
        }
    }

    private void initReward() {
        // The reward layout needs its gift adapter before onRewardGiftEvent can put beans into it.
        mRewardLayout.setGiftAdapter(new GiftAdapter(mContext));
    }

    //选择视频
    private void choiceVideo() {

        // Offers only videos from 3 000 ms to 3 × 60 × 1000 = 180 000 ms, with no camera; the
        // result returns under REQUEST_CODE_CHOOSE_VIDEO.
        MediaPicker.getInstance()
                .setTitle("视频")
                .showCamera(false)
                .showImage(false)
                .showVideo(true)
                .setVideoMinDuration(3000)
                .setVideoMaxDuration(3 * 60 * 1000)
                .setSingleType(true)
                .setMaxCount(0)
                .setImageLoader(new GlideLoader())
                .start(mContext, REQUEST_CODE_CHOOSE_VIDEO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Preview results need RESULT_OK and a "path" extra; a missing or zero-length file shows a
        // toast. Without the "isOri" flag the image is compressed with Luban, skipping files under
        // 100 KB and GIFs; with it the file is sent unchanged.
        if (requestCode == IMAGE_PREVIEW) {//图片预览
            if (resultCode == RESULT_OK) {
                boolean isOri = data.getBooleanExtra("isOri", false);
                String path = data.getStringExtra("path");
                File file = new File(path);
                if (file.exists()) {     //文件存在
                    final BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    if (file.length() == 0) {
                        Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                    } else {
                        if (!isOri) {
                            //压缩图片
                            Luban.with(this).load(path).ignoreBy(100)
                                    .filter(new CompressionPredicate() {
                                        @Override
                                        public boolean apply(String path) {
                                            return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                                        }
                                    })
                                    .setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onStart() {

                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            // Only bounds are decoded here (inJustDecodeBounds),
                                            // so no bitmap is loaded; the compressed file path is
                                            // what gets sent.
                                            BitmapFactory.decodeFile(file.getPath(), options);
                                            KLog.i("一键搭讪", file.getPath());
                                            if (mPresenter != null) {
                                                mPresenter.startSendImage(file.getPath(), "", true, false);
                                            }
                                        }

                                        // A compression failure sends nothing and shows the error.
                                        @Override
                                        public void onError(Throwable e) {
                                            String error = "压缩出错" + e.getMessage();
                                            ToastUtil.showToast(error);
                                        }
                                    }).launch();
                        } else {
                            if (mPresenter != null) {
                                mPresenter.startSendImage(file.getPath(), "", true, false);
                            }
                        }
                    }
                } else {
                    Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_MORE && resultCode == RESULT_OK) {//选择图片

            // Only the first selected file is checked for size and existence before the whole
            // selection is processed, and this path reads "is_ori" while the preview path reads
            // "isOri".
            File file = new File(data.getStringArrayListExtra("selectItems").get(0));
            if (file.length() == 0) {
                Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                return;
            }
            boolean isOri = data.getBooleanExtra("is_ori", false);
            if (file.exists()) {     //文件存在
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                if (!isOri) {
                    try {
                        //压缩图片
                        Luban.with(this).load(data.getStringArrayListExtra("selectItems")).ignoreBy(100)
                                .filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
                                    }
                                })
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        BitmapFactory.decodeFile(file.getPath(), options);
                                        if (mPresenter != null) {
                                            mPresenter.startSendImage(file.getPath(), "", true, false);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        String error = "压缩出错" + e.getMessage();
                                        ToastUtil.showToast(error);
                                    }
                                }).launch();
                    } catch (Exception e) {
                        ToastUtil.showToast("您选择的图片不可用");
                        return;
                    }
                } else {
                    // Original-size selections are sent path by path without compression.
                    for (int i = 0; i < data.getStringArrayListExtra("selectItems").size(); i++) {
                        String path = data.getStringArrayListExtra("selectItems").get(i);
                        if (mPresenter != null) {
                            mPresenter.startSendImage(path, "", true, false);
                        }
                    }
                }
            } else {
                Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_VIDEO && resultCode == RESULT_OK) {//选择视频
            // Only the first selected video is sent; an empty list sends nothing.
            if (data == null) {
                return;
            }
            List<String> items = data.getStringArrayListExtra("selectItems");
            if (items != null && items.size() > 0) {
                if (items.get(0) != null) {
                    if (mPresenter != null) {
                        mPresenter.startSendVideo(items.get(0), "", true, false);
                    }
                }
                KLog.i("onImagePickComplete", items.get(0));
            }
        }
    }

    //解决键盘
    private void setStatusBar() {
        // A transparent status bar with light icons over a full-screen layout, plus keyboardEnable
        // so the input bar moves above the keyboard.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .keyboardEnable(true)
                .statusBarDarkFont(false)
                .init();
    }

    /**
     * Sets the "showEnd" expansion key to "true" on the message so its expansion records that the
     * gift was shown; success and failure are only logged.
     */
    private void updateExpansion(String messageId) {
        HashMap<String, String> expansion = new HashMap<>();
        expansion.put("showEnd", "true");

        RongIMClient.getInstance().updateMessageExpansion(expansion, messageId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                KLog.i("svga礼物播放 onSuccess");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                KLog.i("svga礼物播放 errorCode", errorCode);
            }
        });
    }

    //聊天呼叫视频拨打
    private void callVideo(boolean isUseFree) {
        // Starts a video call: a loading dialog shows, then the server is asked with the peer id
        // and use_free 1 when a coupon should be spent, 0 otherwise. Without mConversationBean
        // nothing happens and no dialog appears.
        if (mConversationBean == null) {
            return;
        }
        LoadingDialogUtil.getInstance().showLoadingDialog(ChatActivity.this, "加载中");
        OkGo.<LzyResponse<CallBean>>post(ApiUrls.CALL_VIDEO).params("host_user_id", mConversationBean.getUser_id() + "", new boolean[0])
                .params("use_free", isUseFree ? 1 : 0, new boolean[0]).tag(MyApplication.getInstance()).execute(new JsonCallback<LzyResponse<CallBean>>() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onError(Response<LzyResponse<CallBean>> response) {

                if (mContext == null || mContext.isFinishing()) {
                    return;
                }

                LoadingDialogUtil.getInstance().closeLoadingDialog();

                // Same error-code handling as index_call; the loading dialog is closed first
                // unless the activity is already finishing.
                if (response.getException() instanceof MyServerException) {
                    MyServerException myServerException = (MyServerException) response.getException();
                    if (myServerException.getCode() == 100010) {
                        ConfirmDialog mDia = new ConfirmDialog(mContext, "温馨提示");
                        mDia.setShowHint(myServerException.getMsg());
                        mDia.setOkText("去绑定");
                        mDia.setCancelText("取消");
                        mDia.setOnSureListener(new ConfirmDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent i = new Intent(mContext, BindPhoneActivity.class);
                                mContext.startActivity(i);
                            }
                        });
                        mDia.show();
                    } else if (myServerException.getCode() == 100007) {
                        final ConfirmDialog mDia = new ConfirmDialog(mContext, "温馨提示");
                        mDia.setShowHint(myServerException.getMsg());
                        mDia.setOkText("去充值");
                        mDia.setCancelText("取消");
                        mDia.setOnSureListener(new ConfirmDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent i = new Intent(mContext, TopUpMoneyActivity.class);
                                mContext.startActivity(i);
                            }
                        });
                        mDia.show();
                    } else if (myServerException.getCode() == 100008) {
                        ConfirmDialog mDialog = new ConfirmDialog(mContext, "温馨提示");
                        mDialog.setShowHint(myServerException.getMsg());
                        mDialog.setOkText("去充值");
                        mDialog.setCancelText("取消");
                        mDialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent i = new Intent(mContext, TopUpMoneyActivity.class);
                                mContext.startActivity(i);
                            }
                        });
                        mDialog.show();
                    } else if (myServerException.getCode() == 100013) {
                        SingleButtonDialog mDialog = new SingleButtonDialog(mContext, "温馨提示");
                        mDialog.setShowHint(myServerException.getMsg());
                        mDialog.setCancalText("确定");
                        mDialog.show();
                    } else if (myServerException.getCode() == 100009) {
                        final ConfirmDialog mDia = new ConfirmDialog(mContext, "温馨提示");
                        mDia.setShowHint(myServerException.getMsg());
                        mDia.setOkText("去充值");
                        mDia.setCancelText("取消");
                        mDia.setOnSureListener(new ConfirmDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent i = new Intent(mContext, TopUpMoneyActivity.class);
                                mContext.startActivity(i);
                            }
                        });
                        mDia.show();
                    } else if (myServerException.getCode() == 100014) {
                        SingleButtonDialog mDialog = new SingleButtonDialog(mContext, "温馨提示");
                        mDialog.setShowHint(myServerException.getMsg());
                        mDialog.show();
                    } else {
                        super.onError(response);
                    }
                } else {
                    super.onError(response);
                }
            }

            @Override
            public void onSuccess(Response<LzyResponse<CallBean>> response) {

                if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
                    return;
                }

                LoadingDialogUtil.getInstance().closeLoadingDialog();
                if (response.body().data == null) {
                    return;
                }
                KLog.d("  support_face = " + response.body().data.getSupport_face());
                // The face-support flag is set on CallHelper before sendVideoCall so the call
                // starts with the server's value.
                CallHelper.getInstance().setSupportFace(response.body().data.getSupport_face() == 1);
                CallHelper.getInstance().sendVideoCall(response.body().data.getUser_info(), CallConstants.CALL_FROM_CHAT, response.body().data.jHConfig);
                UmEvent.onEventObject(UmEvent.MESSAGE_CHAT_DETI_CALL_VIDEO, UmEvent.MESSAGE_FRAGMENT_NAME, UmEvent.MESSAGE_CHAT_DETI_CALL_VIDEO_NAME);
            }
        });
    }

    //引导用户视频通话
    private void showGuideVideoCallDialog() {
        // Users whose gender is 0 never see this guide; an empty im_account resets the send
        // counter and returns.
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
            return;
        }
        if (TextUtils.isEmpty(im_account)) {
            sendCount = 0;
            return;
        }

        String guideCallCacheStr = SpUtils.getString("guide_chat_video_call", "");
        KLog.d(" showGuideVideoCallDialog str = " + guideCallCacheStr);

        // The cached "guide_chat_video_call" record suppresses the dialog only when it names this
        // peer's chat_user_id and its show flag is set; a record for another peer does not block
        // it.
        if (!TextUtils.isEmpty(guideCallCacheStr)) {
            GuideCallCacheBean bean = new Gson().fromJson(guideCallCacheStr, GuideCallCacheBean.class);
            if (bean != null && bean.getToUserId() != 0) {
                if (bean.getToUserId() == chat_user_id && bean.isShow()) {
                    KLog.d("  chat_user_id = " + chat_user_id);
                    return;
                }
            }
        }
        GuideCompleteCallDialog dialog = new GuideCompleteCallDialog(this, chat_user_id);
        dialog.show();
    }

    //选择视频通话方式
    private void showCallNoteDialog(boolean hasFree) {
        // Choice 0 calls with the given free flag; any other choice calls with use_free 0. The
        // listener is attached after show, before any user choice can arrive.
        CallNoteDialog mCallNoteDialog = new CallNoteDialog(mContext);
        mCallNoteDialog.show();
        mCallNoteDialog.setOnChoiceListener(new CallNoteDialog.OnChoiceListener() {
            @Override
            public void onSelect(int pos) {
                KLog.d("  pos = " + pos);
                if (pos == 0) {
                    callVideo(hasFree);
                } else {
                    callVideo(false);
                }
            }
        });
    }

    private void showTreeActionDialog() {
        // Passes both peer ids and the nick name, or an empty name before the conversation row
        // loads.
        TreeActionDialog dialog = new TreeActionDialog(this);
        dialog.setToUserInfo(im_account, chat_user_id, mConversationBean == null ? "" : mConversationBean.getNick_name());
        dialog.show();
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        // The adapter's context-menu position is turned into a data index by subtracting one.
        int position = mAdapter.getContextMenuPosition() - 1;
        final Message message = mAdapter.getDatas().get(position);
        KLog.d("  onContextItemSelected getItemId = " + item.getItemId());

        switch (item.getItemId()) {
            // Item ids map to actions: 6 copies the text, so the message must be a TextMessage; 3
            // saves; 4 revokes through the presenter; 1 deletes locally and then removes the row;
            // 2 resends.
            case 6: //复制
                ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                mClipboardManager.setText((((TextMessage) message.getMessage().getContent()).getContent()));
                ToastUtil.showToast("复制成功");
                break;
            case 3: //保存
                message.save();
                break;
            case 4: //撤回
                mPresenter.revokeMessage(message.getMessage());
                break;
            case 1: //删除
                RongIMClient.getInstance().deleteMessages(new int[]{message.getMessage().getMessageId()}, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        KLog.d("", "aBoolean=" + aBoolean);
                        // The position is read again when the delete finishes, using the adapter's
                        // context-menu position at that moment.
                        mAdapter.removeItem(mAdapter.getContextMenuPosition() - 1);
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        ToastUtil.showToast("删除失败");
                    }
                });
                break;
            case 2: //重发
                // An image with no remote address is deleted locally first and resent only after
                // that succeeds; other messages are resent directly.
                if (message instanceof CustomImageMessage) {
                    final CustomImageMessage customImageMessage = (CustomImageMessage) message;
                    if (TextUtils.isEmpty(customImageMessage.getmMyCustomBean().getExt_info().getImage())) {//没有远程地址的
                        RongIMClient.getInstance().deleteMessages(new int[]{message.getMessage().getMessageId()}, new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                mPresenter.sendMessage(customImageMessage.getMessage(), true);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                ToastUtil.showToast("删除失败");
                            }
                        });
                    } else {
                        mPresenter.sendMessage(message.getMessage(), true);
                    }
                } else {
                    mPresenter.sendMessage(message.getMessage(), true);
                }
                break;
            default:
                break;
        }
        return super.onContextItemSelected(item);
    }

}
