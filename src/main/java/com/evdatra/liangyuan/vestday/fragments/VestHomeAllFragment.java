/*
 * Builds a home screen with two title tabs over a ViewPager, a grid of entry shortcuts, a bar for
 * the latest unread chat, and a server-driven queue of pop-up dialogs. init registers for EventBus
 * events, sets up the tabs and then fires four independent requests: the cancel-info prompt, the
 * accost list, the dialog queue and the entry list. getAllDialog fills mDialogList and posts the
 * first ShowDialogEvent. onDialogEvent then shows one dialog per event, and each dialog's close
 * listener posts the next event, so the dialogs appear one after another. The shortcut grid and
 * the EventBus subscribers start calls, chats, web pages and other dialogs, mostly behind a
 * ClickUtils.isFastClick check.
 */
package com.evdatra.liangyuan.vestday.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.base.BaseFragment;
import com.evdatra.liangyuan.base.data.ApiUrls;
import com.evdatra.liangyuan.bean.accost.ManAccostShowBean;
import com.evdatra.liangyuan.bean.base.MessageEventBus;
import com.evdatra.liangyuan.bean.guide.AllDialogBean;
import com.evdatra.liangyuan.bean.guide.AllDialogDetailBean;
import com.evdatra.liangyuan.bean.guide.DialogAuchorInviteBean;
import com.evdatra.liangyuan.bean.guide.DialogGuideNewBean;
import com.evdatra.liangyuan.bean.guide.DialogNewCallDetailBean;
import com.evdatra.liangyuan.bean.guide.DialogNewRechargeBean;
import com.evdatra.liangyuan.bean.home.HomeTopEntranceBean;
import com.evdatra.liangyuan.bean.home.HomeTopTabBean;
import com.evdatra.liangyuan.bean.home.RecListBean;
import com.evdatra.liangyuan.bean.home.VoicePopDetailBean;
import com.evdatra.liangyuan.bean.home.WelfareBean;
import com.evdatra.liangyuan.bean.login.LoginBean;
import com.evdatra.liangyuan.bean.me.CancelBean;
import com.evdatra.liangyuan.bean.message.CallBean;
import com.evdatra.liangyuan.bean.message.MsgTopBean;
import com.evdatra.liangyuan.bean.message.MsgTopEvent;
import com.evdatra.liangyuan.bean.message.NotifyRemindBean;
import com.evdatra.liangyuan.callback.JsonCallback;
import com.evdatra.liangyuan.callback.LzyResponse;
import com.evdatra.liangyuan.callback.MyServerException;
import com.evdatra.liangyuan.callhelper.CallConstants;
import com.evdatra.liangyuan.callhelper.CallHelper;
import com.evdatra.liangyuan.dialog.AuchorInviteDialog;
import com.evdatra.liangyuan.dialog.ConfirmDialog;
import com.evdatra.liangyuan.dialog.FastMatchCardDialog;
import com.evdatra.liangyuan.dialog.FastMatchLevelDialog;
import com.evdatra.liangyuan.dialog.FastMatchNoteDialog;
import com.evdatra.liangyuan.dialog.FastMatchPhoneDialog;
import com.evdatra.liangyuan.dialog.GuideCompleteIdentityDialog;
import com.evdatra.liangyuan.dialog.GuideCompletePhotoDialog;
import com.evdatra.liangyuan.dialog.ManAccostDialog;
import com.evdatra.liangyuan.dialog.NewUserFreeCouponsDialog;
import com.evdatra.liangyuan.dialog.NewUserPayFirstDialog;
import com.evdatra.liangyuan.dialog.OldUserDiscountDialog;
import com.evdatra.liangyuan.dialog.SearchDialog;
import com.evdatra.liangyuan.dialog.WelfareDialog;
import com.evdatra.liangyuan.dialog.WomanIdentityDialog;
import com.evdatra.liangyuan.dialog.redPack.DaySignDialog;
import com.evdatra.liangyuan.dialog.tree.TreeActionDialog;
import com.evdatra.liangyuan.dialog.userGuide.GuideWomanUserDialog;
import com.evdatra.liangyuan.event.AppConfigEvent;
import com.evdatra.liangyuan.event.BannerActionEvent;
import com.evdatra.liangyuan.event.ClassifyEvent;
import com.evdatra.liangyuan.event.ShowDialogEvent;
import com.evdatra.liangyuan.ui.fastMatch.FastMatchActivity;
import com.evdatra.liangyuan.ui.fastMatch.FastMatchManager;
import com.evdatra.liangyuan.ui.fllowCall.FllowHeartCallActivity;
import com.evdatra.liangyuan.ui.home.RankingListActivity;
import com.evdatra.liangyuan.ui.home.adapter.HomeEntryTabAdapter;
import com.evdatra.liangyuan.ui.message.activity.ChatActivity;
import com.evdatra.liangyuan.ui.redPack.EveryRedPackActivity;
import com.evdatra.liangyuan.ui.web.CommonWebViewActivity;
import com.evdatra.liangyuan.utils.ClickUtils;
import com.evdatra.liangyuan.utils.ImageLoadeUtils;
import com.evdatra.liangyuan.utils.MsgHelper;
import com.evdatra.liangyuan.utils.PUtil;
import com.evdatra.liangyuan.utils.PermissionUtils;
import com.evdatra.liangyuan.utils.Shareds;
import com.evdatra.liangyuan.utils.ShowDialogHelper;
import com.evdatra.liangyuan.utils.SpUtils;
import com.evdatra.liangyuan.utils.ToastUtil;
import com.evdatra.liangyuan.utils.UmEvent;
import com.evdatra.liangyuan.vestday.adapter.home.VestHomeTabAdapter;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import callstate.CallStateListener;
import com.evdatra.liangyuan.dialog.DialogListeners.DismissListener;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VestHomeAllFragment extends BaseFragment {

    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.iv_sort)
    SuperTextView mIvSort;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.rv_top_list)
    RecyclerView rvTopList;
    /**
     * Created on the first non-empty entrance list and kept, so later entrance responses reuse the
     * same adapter and RecyclerView setup.
     */
    private HomeEntryTabAdapter mEntranceTabAdapter;

    @BindView(R.id.iv_classify)
    ImageView ivClassify;
    /**
     * t条消息view
     */
    @BindView(R.id.cl_mt_note)
    ConstraintLayout clMtNote;
    /**
     * ivMtHead, tvMtNickName and tvMtTotal are filled only by onMsgEvent, from the first entry of
     * MsgHelper.mList.
     */
    @BindView(R.id.iv_mt_head)
    ImageView ivMtHead;
    @BindView(R.id.tv_mt_nick_name)
    TextView tvMtNickName;
    @BindView(R.id.tv_mt_total)
    TextView tvMtTotal;
    /**
     * 语音 视频配置
     */
    private VoicePopDetailBean voicePopDetailBean;

    /**
     * This default is always replaced in init before the indicator is built, and the indicator's
     * getCount and getTitleView read from it, so the tab count and labels follow whichever list
     * init picks.
     */
    private List<String> mTitle = Arrays.asList("精选", "新人");
    /**
     * Built on getChildFragmentManager, so the tab pages are child fragments owned by this
     * fragment.
     */
    private VestHomeTabAdapter mHomePageAdapter;
    /**
     * 用户登录取消
     */
    private void cancelLoginOut() {
        // Called only from the confirm button of the dialog in getIndexPopDetail. It sends option
        // 0 with NO_CACHE, so each tap reaches the server instead of replaying a cached answer.
        OkGo.<LzyResponse<CancelBean>>post(ApiUrls.CANCEL_LOGOUT)
                .cacheMode(CacheMode.NO_CACHE)
                .params("option", 0)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CancelBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<CancelBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CancelBean>> response) {
                        // The response can arrive after the screen is gone, so the toasts are
                        // skipped once the activity is finishing or this fragment is detached.
                        if (mActivity == null || mActivity.isFinishing() || isDetached()) {
                            return;
                        }
                        // A result of exactly 1 counts as success. Any other value, such as 0 or
                        // 2, shows the retry toast.
                        if (response.body().data.getResult() == 1) {
                            ToastUtil.showToast("提交成功~");
                        } else {
                            ToastUtil.showToast("提交失败,请重试~");
                        }
                    }
                });
    }
    /**
     * Ordered queue of dialogs that show right away, read by onDialogEvent through dialogIndex. It
     * only holds entries whose show flag is 1 and whose trigger_num is 0.
     */
    private List<AllDialogBean.ShowListDTO> mDialogList = new ArrayList<>();

    /**
     * Splits the server's show_list into the immediate queue and ShowDialogHelper.extraDialogMap,
     * then starts the queue. Entries are kept in server order, which sets the order of the dialogs
     * on screen.
     */
    private void getAllDialog() {
        // Both collections are emptied before the request, so a repeated call does not keep
        // entries from an earlier response.
        mDialogList.clear();
        ShowDialogHelper.extraDialogMap.clear();
        OkGo.<LzyResponse<AllDialogBean>>post(ApiUrls.ALL_DIALOG)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AllDialogBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<AllDialogBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<AllDialogBean>> response) {
                        if (mActivity == null || mActivity.isFinishing()
                                || mActivity.isDestroyed()
                                || isDetached()) {
                            return;
                        }
                        if (response != null && response.body().data != null) {
                            try {
                                AllDialogBean dataBean = response.body().data;
                                List<AllDialogBean.ShowListDTO> show_list = dataBean.getShow_list();
                                // A null or empty show_list leaves both collections empty, and
                                // then no ShowDialogEvent is posted.
                                if (show_list != null && show_list.size() > 0) {
                                    for (AllDialogBean.ShowListDTO showBean : show_list) {
                                        // Entries with a show value other than 1 are dropped
                                        // entirely. Example: [new_call show 1 trigger 0, sign_in
                                        // show 1 trigger 2, host_new show 0] gives mDialogList =
                                        // [new_call] and extraDialogMap = {sign_in}.
                                        if (showBean.getShow() == 1) {
                                            if (showBean.getTrigger_num() == 0) {
                                                mDialogList.add(showBean);
                                            } else {
                                                // Keyed by type, so two deferred entries of the same
                                                // type keep only the later one.
                                                ShowDialogHelper.extraDialogMap.put(showBean.getType(), showBean);
                                            }
                                        }
                                    }
                                }
                                if (mDialogList != null && mDialogList.size() > 0) {
                                    // This first event starts the chain. Each shown dialog posts
                                    // the next event when it closes.
                                    EventBus.getDefault().post(new ShowDialogEvent(1));
                                }
                            } catch (Exception e) {
                                // Any exception while sorting the list is logged, and the chain is
                                // not started if it happens before the post.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Handles the host_invite queue entry. It fetches the dialog's details, checks a locally
     * stored flag and shows AuchorInviteDialog, whose close advances the queue.
     */
    private void showAuthorInviteDialog() {
        OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiUrls.DIALOG_DETAIL)
                .params("pop_type", "host_invite")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                        if (mActivity == null || mActivity.isFinishing()) {
                            return;
                        }
                        if (response != null && response.body().data != null) {
                            DialogAuchorInviteBean dataBean = response.body().data.getHost_invite();
                            if (dataBean == null) {
                                return;
                            }
                            // The stored value is JSON for NotifyRemindBean. An empty string means
                            // nothing is stored, and then the dialog is shown.
                            String notifyInfo = Shareds.getInstance().getString("guide_auchor_invite_dialog", "");
                            if (!TextUtils.isEmpty(notifyInfo)) {
                                NotifyRemindBean bean = new Gson().fromJson(notifyInfo, NotifyRemindBean.class);
                                if (bean != null) {
                                    // When the stored bean says it cannot show, the next queue
                                    // event is posted before returning, so the rest of the queue
                                    // still runs.
                                    if (!bean.isCanShow()) {
                                        EventBus.getDefault().post(new ShowDialogEvent(1));
                                        return;
                                    }
                                }
                            }
                            AuchorInviteDialog authorInviteDialog = new AuchorInviteDialog(mActivity, dataBean);
                            // The close listener is what moves the queue on to the next entry.
                            authorInviteDialog.setCloseListener(new DismissListener() {
                                @Override
                                public void onDismiss() {
                                    EventBus.getDefault().post(new ShowDialogEvent(1));
                                }
                            });
                            authorInviteDialog.show();
                        }
                    }
                });
    }

    /**
     * 0，聊电话，1：视频
     *
     */
    private void nextCall(int callType) {
        try {
            // Asks the server for a call partner. callType 0 means a voice call and 1 means a
            // video call, as the javadoc above says. Server-side refusals arrive as
            // MyServerException in onError and each picks its own dialog. Success opens the
            // matching screen.
            OkGo.<LzyResponse<CallBean>>post(ApiUrls.NEXT_CALL)
                    .params("call_type", callType)
                    .tag(this)
                    .execute(new JsonCallback<LzyResponse<CallBean>>(false) {
                        @Override
                        public void onError(Response<LzyResponse<CallBean>> response) {
                            super.onError(response);
                            if (response != null && response.getException() != null) {
                                // Only MyServerException carries a code. Other failures get
                                // nothing here beyond what super.onError does.
                                if (response.getException() instanceof MyServerException) {
                                    MyServerException exception = (MyServerException) response.getException();
                                    if (exception != null) {
                                        // Three of the codes open a dedicated FastMatch dialog
                                        // built with the same callType. 400015 also passes a tip
                                        // text to its dialog.
                                        switch (exception.getCode()) {
                                            case 100010:
                                                FastMatchPhoneDialog fastMatchPhoneDialog = new FastMatchPhoneDialog(mActivity, callType);
                                                fastMatchPhoneDialog.show();
                                                break;
                                            case 400006:
                                                FastMatchCardDialog fastMatchCardDialog = new FastMatchCardDialog(mActivity, callType);
                                                fastMatchCardDialog.show();
                                                break;
                                            case 400016:
                                                FastMatchLevelDialog fastMatchLevelDialog = new FastMatchLevelDialog(mActivity, callType);
                                                fastMatchLevelDialog.show();
                                                break;
                                            case 400015:
                                                String tip = "";
                                                // The tip stays an empty string unless the
                                                // exception's data is a CallBean, so
                                                // FastMatchNoteDialog always gets a non-null tip.
                                                if (exception.getData() != null && exception.getData() instanceof CallBean) {
                                                    CallBean user_info = (CallBean) exception.getData();
                                                    if (user_info != null) {
                                                        tip = user_info.getTip();
                                                    }
                                                }
                                                FastMatchNoteDialog dialog = new FastMatchNoteDialog(mActivity, callType, tip);
                                                dialog.show();
                                                break;
                                            // Any code not listed falls back to a toast of the
                                            // server message.
                                            default:
                                                ToastUtil.showToast(exception.getMsg());
                                                break;
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onSuccess(Response<LzyResponse<CallBean>> response) {
                            if (mActivity == null || mActivity.isDestroyed()
                                    || mActivity.isFinishing()) {
                                return;
                            }
                            // All three of body data, data and user_info must be present. If any
                            // is missing, nothing happens and no screen opens.
                            if (response != null && response.body().data != null && response.body().data.getUser_info() != null) {
                                // The CallBean is saved in FastMatchManager before the call is
                                // sent and before FastMatchActivity opens, so that screen can read
                                // it.
                                FastMatchManager.getInstance().setCallBean(response.body().data);
                                if (callType == 0) {
                                    CallHelper.getInstance().sendSoundCall(response.body().data.getUser_info(), CallConstants.CALL_FROM_MATCH);
                                } else {
                                    // For video, the face-support flag is set before
                                    // sendVideoCall, and a support_face value of exactly 1 means
                                    // true. Any callType other than 0 takes this video branch.
                                    CallHelper.getInstance().setSupportFace(response.body().data.getSupport_face() == 1);
                                    CallHelper.getInstance().sendVideoCall(response.body().data.getUser_info(), CallConstants.CALL_FROM_MATCH,response.body().data.jHConfig);
                                }
                                // The second argument is false on this path and on the
                                // FllowHeartCallActivity path in startHearCall.
                                FastMatchActivity.toActivity(callType, false);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 老用户充值
     */
    private void showOldUserDiscountDialog() {
        // Unlike the fetched dialogs, this one is shown at once with no request. Its close
        // listener posts the next queue event.
        OldUserDiscountDialog oldUserDiscountDialog = new OldUserDiscountDialog(mActivity);
        oldUserDiscountDialog.setCloseListener(new DismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().post(new ShowDialogEvent(1));
            }
        });
        oldUserDiscountDialog.show();
    }
    /**
     * 完善形象
     */
    private void showGuideComleteIdentityDialog() {
        // Shown at once with no request. Closing it advances the queue.
        GuideCompleteIdentityDialog guideCompleteIdentityDialog = new GuideCompleteIdentityDialog(mActivity);
        guideCompleteIdentityDialog.setCloseListener(new DismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().post(new ShowDialogEvent(1));
            }
        });
        guideCompleteIdentityDialog.show();
    }
    /**
     * 完善形象
     */
    private void showGuideCompeltePhotoDialog() {
        // Same pattern as the dialog above, with a different dialog class. Closing it posts the
        // next queue event.
        GuideCompletePhotoDialog guideCompletePhotoDialog = new GuideCompletePhotoDialog(mActivity);
        guideCompletePhotoDialog.setCloseListener(new DismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().post(new ShowDialogEvent(1));
            }
        });
        guideCompletePhotoDialog.show();
    }

    private void showWomanIdentity() {
        // Shown without a close listener, so dismissing it does not post a ShowDialogEvent.
        WomanIdentityDialog womanIdentityDialog = new WomanIdentityDialog(getActivity());
        womanIdentityDialog.show();
    }

    /**
     * 新人免费通话券
     */
    private void showCallFreeDialog() {
        // Handles the new_call queue entry. If the detail has no new_call part, the next event is
        // posted right away so the queue skips this entry.
        OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiUrls.DIALOG_DETAIL)
                .params("pop_type", "new_call")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                        if (mActivity == null || mActivity.isFinishing()) {
                            return;
                        }
                        if (response != null && response.body().data != null) {
                            // A null new_call is a skip, but a null data object falls through this
                            // branch with no event posted.
                            if (response.body().data.getNew_call() == null) {
                                EventBus.getDefault().post(new ShowDialogEvent(1));
                                return;
                            }
                            DialogNewCallDetailBean dataBean = response.body().data.getNew_call();
                            NewUserFreeCouponsDialog newUserNo1PayDialog = new NewUserFreeCouponsDialog(mActivity, dataBean);
                            newUserNo1PayDialog.setCloseListener(new DismissListener() {
                                @Override
                                public void onDismiss() {
                                    EventBus.getDefault().post(new ShowDialogEvent(1));
                                }
                            });
                            newUserNo1PayDialog.show();
                        }
                    }
                });
    }

    /**
     * 新人充值首充
     */
    private void showNewUserFirstPayDialog() {
        // Handles the new_recharge queue entry. A missing new_recharge part skips to the next
        // entry, and otherwise NewUserPayFirstDialog advances the queue when closed.
        OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiUrls.DIALOG_DETAIL)
                .params("pop_type", "new_recharge")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                        if (mActivity == null || mActivity.isFinishing()) {
                            return;
                        }
                        if (response != null && response.body().data != null) {
                            DialogNewRechargeBean dataBean = response.body().data.getNew_recharge();
                            if (dataBean == null) {
                                EventBus.getDefault().post(new ShowDialogEvent(1));
                                return;
                            }
                            NewUserPayFirstDialog newUserPayFirstDialog = new NewUserPayFirstDialog(mActivity, dataBean);
                            newUserPayFirstDialog.setCloseListener(new DismissListener() {
                                @Override
                                public void onDismiss() {
                                    EventBus.getDefault().post(new ShowDialogEvent(1));
                                }
                            });
                            newUserPayFirstDialog.show();
                        }
                    }
                });
    }

    /**
     * 新人女主播任务
     */
    private void showNewWomanGuideDialog() {
        // Handles the host_new queue entry, fetching its task list before building the dialog.
        OkGo.<LzyResponse<AllDialogDetailBean>>post(ApiUrls.DIALOG_DETAIL)
                .params("pop_type", "host_new")
                .execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                        // A null body data returns here without posting, while the checks below
                        // post the next event before returning.
                        if (response == null || response.body().data == null ||
                                mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
                            return;
                        }
                        DialogGuideNewBean guideNewBean = response.body().data.getHost_new();
                        // An empty task list counts the same as no data. Example: host_new with a
                        // task_list of size 0 skips straight to the next queued dialog.
                        if (guideNewBean == null || guideNewBean.getTask_list() == null || guideNewBean.getTask_list().size() == 0) {
                            EventBus.getDefault().post(new ShowDialogEvent(1));
                            return;
                        }
                        GuideWomanUserDialog guideWomanUserDialog = new GuideWomanUserDialog(mActivity, guideNewBean);
                        guideWomanUserDialog.setCloseListener(new DismissListener() {
                            @Override
                            public void onDismiss() {
                                EventBus.getDefault().post(new ShowDialogEvent(1));
                            }
                        });
                        guideWomanUserDialog.show();
                    }
                });
    }
    /**
     * 男用户搭讪弹窗
     */
    private void showManAccostDialog() {
        //1、女用户不展示
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
            // When the user info says gender 0, no request is made. This method is not part of the
            // queue and posts no ShowDialogEvent.
            return;
        }
        //2、本地存储
        String showAccostInfo = SpUtils.getString("man_accost_show_dialog", "");
        // The stored value is JSON for ManAccostShowBean. If isRemind is true, the request is
        // skipped entirely.
        if (!TextUtils.isEmpty(showAccostInfo)) {
            ManAccostShowBean bean = new Gson().fromJson(showAccostInfo, ManAccostShowBean.class);
            if (bean != null) {
                if (bean.isRemind()) {
                    return;
                }
            }
        }
        // Runs in parallel with the dialog queue, because it is started from init and not from
        // onDialogEvent.
        OkGo.<LzyResponse<RecListBean>>post(ApiUrls.MAN_ACCOST_LIST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RecListBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<RecListBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<RecListBean>> response) {
                        if (mActivity == null || mActivity.isFinishing()
                                || mActivity.isDestroyed()) {
                            return;
                        }
                        if (response != null && response.body().data != null) {
                            List<RecListBean.ListBean> listBeans = response.body().data.getList();
                            // The dialog opens only when the server returns at least one entry.
                            if (listBeans != null && listBeans.size() > 0) {
                                ManAccostDialog manAccostDialog = new ManAccostDialog(mActivity, listBeans);
                                manAccostDialog.show();
                            }
                        }
                    }
                });
    }




    @Override
    public void init() {
        // Registration comes first, so that the ShowDialogEvent posted from getAllDialog's
        // callback reaches onDialogEvent.
        EventBus.getDefault().register(this);
        // The second tab's label depends on gender: users with gender 0 get one label and everyone
        // else, including a missing user info, gets the other.
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
            mTitle = Arrays.asList("精选", "活跃");
        } else {
            mTitle = Arrays.asList("精选", "找对象");
        }
        mHomePageAdapter = new VestHomeTabAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mHomePageAdapter);
        // The limit equals the title count, 2, so neither tab page is destroyed when the other is
        // shown.
        mViewPager.setOffscreenPageLimit(mTitle.size());
        // Must run after the adapter is set, because ViewPagerHelper.bind and the page listener
        // attach to mViewPager.
        initMagicIndicator();
        mViewPager.setCurrentItem(0);

        // These four requests are independent and their responses can arrive in any order. Only
        // getAllDialog drives the queued dialogs.
        getIndexPopDetail();
        showManAccostDialog();
        getAllDialog();
        getEntranceList();
        // The classify button starts selected for gender 0. onClick toggles it from this starting
        // state.
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
            ivClassify.setSelected(true);
        }
    }

    @Override
    public View initView() {

        // Inflated with no parent, so layout params come from the view system when the view is
        // attached.
        return LayoutInflater.from(getContext()).inflate(R.layout.vest_fragment_home_all, null);

    }

    /**
     * Updated on each page change by the listener in initMagicIndicator.
     */
    private int viewPagerPosition = 0;
    private void initMagicIndicator() {
        // Bottom padding of 5dp, converted to pixels by PUtil.dip2px.
        mMagicIndicator.setPadding(0, 0, 0, PUtil.dip2px(5));
        final CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The tab count follows mTitle, which must match the page count of the ViewPager
                // adapter for the indicator and pages to line up.
                return mTitle.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context, true);
                // MODE_EXACTLY uses the fixed line width set below instead of the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 5));
                indicator.setLineWidth(UIUtil.dip2px(context, 12));
                // 5/2d is floating-point division, giving 2.5dp. The integer expression 5/2 would
                // give 2dp.
                indicator.setRoundRadius(UIUtil.dip2px(context, 5/2d));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                // The scaling title view is wrapped in a BadgePagerTitleView. The wrapper receives
                // the selection callbacks and forwards the bold or normal style to the inner view.
                final SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                final BadgePagerTitleView badgeTitleView = new BadgePagerTitleView(context) {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                };
                // position indexes mTitle directly, so it must be below mTitle.size(), which
                // getCount guarantees.
                titleView.setText(mTitle.get(position));
                titleView.setTextSize(20);
                titleView.setNormalColor(Color.parseColor("#666666"));
                titleView.setPadding(PUtil.dip2px(5));
                titleView.setSelectedColor(Color.parseColor("#121E36"));
                // Tapping a title switches the page and also clears any badge on that tab.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(position);
                        badgeTitleView.setBadgeView(null);
                    }
                });
                badgeTitleView.setInnerPagerTitleView(titleView);
                return badgeTitleView;
            }

        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the ViewPager's scroll and selection, so swiping updates the tab
        // highlight.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // This stored value is only written here.
                viewPagerPosition = position;
                // Pages 0 and 1 show the unread-message bar when MsgHelper.mList has entries. Page
                // 2 always hides it, and any higher index leaves it unchanged.
                if (position == 0 || position == 1) {
                    CopyOnWriteArrayList<MsgTopBean> mList = MsgHelper.mList;
                    if (mList != null && mList.size() > 0) {
                        clMtNote.setVisibility(View.VISIBLE);
                    } else {
                        clMtNote.setVisibility(View.GONE);
                    }
                } else if (position == 2) {
                    clMtNote.setVisibility(View.GONE);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy, which matches the register call in init.
        EventBus.getDefault().unregister(this);
    }


    //获取首页语音视频弹框数据
    private void getIndexPopDetail() {
        // Fetches the home pop config. A non-empty cancel_info text shows a confirm dialog whose
        // OK button calls cancelLoginOut.
        OkGo.<LzyResponse<VoicePopDetailBean>>post(ApiUrls.INDEX_POP_DETAIL)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<VoicePopDetailBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<VoicePopDetailBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<VoicePopDetailBean>> response) {
                        if (mActivity == null || mActivity.isFinishing()
                                || mActivity.isDestroyed() || isDetached()) {
                            return;
                        }
                        // The whole response is kept in voicePopDetailBean, but only cancel_info
                        // is read here.
                        voicePopDetailBean = response.body().data;
                        // A null config or an empty cancel_info shows nothing.
                        if (voicePopDetailBean == null || TextUtils.isEmpty(voicePopDetailBean.getCancel_info())) {
                            return;
                        }
                        ConfirmDialog dialog = new ConfirmDialog(mActivity,"温馨提示");
                        dialog.setShowHint(voicePopDetailBean.getCancel_info());
                        dialog.setOnSureListener(new ConfirmDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                // The cancel request is sent first and then the dialog closes. The
                                // toast for the result appears later, from cancelLoginOut's
                                // callback.
                                cancelLoginOut();
                                dialog.dismiss();
                            }
                        });
                        dialog.setOnCancelListener(new ConfirmDialog.CancelListener() {
                            @Override
                            public void onClick() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
    }
    /**
     * Handles four ButterKnife-bound views. Each branch goes on only when ClickUtils.isFastClick()
     * returns true.
     */
    @OnClick({R.id.iv_search, R.id.cl_mt_note, R.id.iv_classify,R.id.iv_sort})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
            // Search and sort share one branch, so both open the same SearchDialog and record the
            // same UmEvent.
            case R.id.iv_sort:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                UmEvent.onEventObject("hp_screen", "首页_筛选", "筛选");
                SearchDialog searchDialog = new SearchDialog(mActivity);
                searchDialog.show();
                break;
            case R.id.iv_classify:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Flips the local selected state and then broadcasts ClassifyEvent. Subscribers
                // get no payload, so they cannot read the new state from the event.
                ivClassify.setSelected(!ivClassify.isSelected());
                EventBus.getDefault().post(new ClassifyEvent());
                break;

            case R.id.cl_mt_note:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // The bar always opens the chat for the first entry in MsgHelper.mList, the same
                // entry onMsgEvent shows.
                CopyOnWriteArrayList<MsgTopBean> mList = MsgHelper.mList;
                if (null != mList && mList.size() > 0) {
                    // A null entry or a null target id shows a toast instead of starting
                    // ChatActivity with no account.
                    if (mList.get(0) == null || mList.get(0).getTargetId() == null) {
                        ToastUtil.showToast("id为空");
                        return;
                    }
                    // The target id goes to ChatActivity under the im_account extra.
                    Intent intent = new Intent(mActivity, ChatActivity.class);
                    intent.putExtra("im_account",mList.get(0).getTargetId());
                    startActivity(intent);
                }
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgTopViewEvent(MessageEventBus event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppConfigEvent(AppConfigEvent event) {
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing() || isDetached()) {
            return;
        }
        event.getInfoBean();
    }
    /**
     * 清单分发
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogEvent(ShowDialogEvent event) {
        // Events that arrive after the activity or fragment is gone are dropped, and then the
        // queue does not advance.
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing() || isDetached()) {
            return;
        }
        if (mDialogList == null || mDialogList.size() == 0) {
            return;
        }
        // The range check ends the queue. Example: with two entries, events at dialogIndex 0 and 1
        // show both dialogs, and the third event sees index 2 >= size and returns.
        if (dialogIndex < 0 || dialogIndex >= mDialogList.size()) {
            return;
        }
        AllDialogBean.ShowListDTO showListDTO = mDialogList.get(dialogIndex);
        // The index moves on before the dialog is shown, so an event posted while the current
        // dialog is still loading picks the next entry.
        dialogIndex++;
        // Each case shows one dialog, and each of these dialogs posts the next event when closed
        // or skipped.
        switch (showListDTO.getType()) {
            case "new_call":
                showCallFreeDialog();
                break;
            case "new_recharge":
                showNewUserFirstPayDialog();
                break;
            case "old_recharge":
                showOldUserDiscountDialog();
                break;
            case "host_new":
                showNewWomanGuideDialog();
                break;
            case "host_fix_profile1":
                showGuideComleteIdentityDialog();
                break;
            case "host_fix_profile2":
                showGuideCompeltePhotoDialog();
                break;
            case "host_invite":
                showAuthorInviteDialog();
                break;
            case "sign_in":
                showDaySignDialog();
                break;
            default:
                // Unknown types are skipped by posting the next event right away, so an
                // unrecognized entry does not stall the queue.
                EventBus.getDefault().post(new ShowDialogEvent(1));
                break;
        }
    }

    /**
     * Position of the next entry in mDialogList to show. Only onDialogEvent reads it and
     * increments it.
     */
    private int dialogIndex = 0;

    /**
     * 刷新顶部未读消息提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgTopEvent event) {
        // Refreshes the unread bar from MsgHelper.mList whenever a MsgTopEvent is posted. An empty
        // or null list hides the bar.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        CopyOnWriteArrayList<MsgTopBean> mList = MsgHelper.mList;
        if (null != mList && mList.size() > 0) {
            clMtNote.setVisibility(View.VISIBLE);
            // Only the first entry is displayed, and the bar's click handler also opens this first
            // entry.
            MsgTopBean msgTopBean = mList.get(0);
            ImageLoadeUtils.loadImage(mActivity, msgTopBean.getImg(), ivMtHead);
            tvMtNickName.setText(msgTopBean.getName());
            // The count is printed as a plain number followed by the Chinese suffix, for example 3
            // unread gives "3条未读消息".
            tvMtTotal.setText(msgTopBean.getUnReadCount() + "条未读消息");
        } else {
            clMtNote.setVisibility(View.GONE);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(BannerActionEvent event) {
        if (mActivity == null || mActivity.isFinishing() || isDetached()) {
            return;
        }
        // daily_gift reuses the same welfare request as the free_call shortcut. Any action not
        // listed shows the update toast.
        switch (event.getAction()) {
            case "daily_gift":
                showWelfareDialog();
                break;
            case "wish_tree":
                TreeActionDialog treeActionDialog = new TreeActionDialog(mActivity);
                // setFrom(1) marks this dialog as opened from this path.
                treeActionDialog.setFrom(1);
                treeActionDialog.show();
                break;
            default:
                ToastUtil.showToast("请下载最新版本哦");
                break;
        }
    }
    /**
     * 新人福利
     */
    private void showWelfareDialog() {
        KLog.d(" showWelfareDialog --->> ");
        // Not tied to the dialog queue, and it posts no ShowDialogEvent.
        OkGo.<LzyResponse<WelfareBean>>post(ApiUrls.WELFARE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<WelfareBean>>(false) {
                    @Override
                    public void onError(Response<LzyResponse<WelfareBean>> response) {
                        super.onError(response);
                        // A failure toasts the exception message, or an empty string when there is
                        // no exception.
                        ToastUtil.showToast(response != null && response.getException() != null ? response.getException().getMessage() : "");
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<WelfareBean>> response) {
                        // Checks getActivity() instead of mActivity, unlike most callbacks in this
                        // class.
                        if (getActivity() == null) {
                            return;
                        }
                        // The dialog is built only when the body and its data are both present.
                        if (response != null && response.body() != null && response.body().data != null) {
                            WelfareDialog dialog = new WelfareDialog(getActivity(), response.body().data);
                            dialog.show();
                        }
                    }
                });
    }



    private void showDaySignDialog() {
        // Shows through showDialog() instead of show(). Its close listener advances the queue like
        // the others.
        DaySignDialog dialog = new DaySignDialog(mActivity);
        dialog.setCloseListener(new DismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().post(new ShowDialogEvent(1));
            }
        });
        dialog.showDialog();
    }
    /**
     * 查询顶部入口列表
     */
    private void getEntranceList() {
        // A null list in the response leaves the shortcut grid untouched.
        OkGo.<LzyResponse<HomeTopEntranceBean>>post(ApiUrls.HOME_TOP_ENTRANCE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HomeTopEntranceBean>>() {
                    @Override
                    public void onError(Response<LzyResponse<HomeTopEntranceBean>> response) {
                        super.onError(response);

                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<HomeTopEntranceBean>> response) {
                        if (getActivity() == null || getActivity().isFinishing()
                                || getActivity().isDestroyed() || isDetached()) {
                            return;
                        }
                        if (response != null && response.body().data != null && response.body().data.getList() != null) {
                            HomeTopEntranceBean dataList = response.body().data;
                            initTopEntranceView(dataList.getList());
                        }
                    }
                });
    }

    private void initTopEntranceView(List<HomeTopTabBean> list) {
        if (list != null && list.size() != 0) {
            // The adapter and a 2-column GridLayoutManager are set up only once. Later calls reuse
            // them.
            if (mEntranceTabAdapter == null) {
                mEntranceTabAdapter = new HomeEntryTabAdapter(mActivity);
                LinearLayoutManager manager = new LinearLayoutManager(mActivity);
                // The RecyclerView is given this two-column grid as its layout manager.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
                rvTopList.setLayoutManager(gridLayoutManager);
                rvTopList.setAdapter(mEntranceTabAdapter);
            }
            // The click listener is set on every call, which replaces the previous one.
            mEntranceTabAdapter.setOnItemClickListenter(new HomeEntryTabAdapter.OnItemClickListener() {
                @Override
                public void onClick(String type) {
                    // The type string picks the action. Each known type first passes the
                    // ClickUtils.isFastClick check.
                    switch (type) {
                        case "rank":
                            /**
                             * 排行榜
                             */
                            if (!ClickUtils.isFastClick()) {
                                return;
                            }
                            UmEvent.onEventObject("hp_ranklist", "首页_排行榜", "排行榜");
                            Intent intent = new Intent(mActivity, RankingListActivity.class);
                            mActivity.startActivity(intent);
                            break;
                        case "daily_task":
                            /**
                             * 福袋 每日任务
                             */
                            if (!ClickUtils.isFastClick()) {
                                return;
                            }
                            EveryRedPackActivity.toActivity();
                            break;
                        case "voice_match":
                            if (!ClickUtils.isFastClick()) {
                                return;
                            }
                            // The event name depends on gender, but toSoundCall itself splits on
                            // gender again to pick the call path.
                            if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() != 0) {
                                UmEvent.onEventObject("hp_fllow_scall", "首页_语音随心聊", "语音随心聊");
                            } else {
                                UmEvent.onEventObject("hp_speed_scall", "首页_语音速配", "语音速配");
                            }
                            toSoundCall();
                            break;
                        case "video_match":
                            if (!ClickUtils.isFastClick()) {
                                return;
                            }
                            if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() != 0) {
                                UmEvent.onEventObject("hp_fllow_vcall", "首页_视频随心聊", "视频随心聊");
                            } else {
                                UmEvent.onEventObject("hp_speed_vcall", "首页_视频速配", "视频速配");
                            }
                            toVideoCall();
                            break;
                        case "free_call":
                            /**
                             * 免费通话
                             */
                            if (!ClickUtils.isFastClick()) {
                                return;
                            }
                            showWelfareDialog();
                            break;
                        case "invite":
                            /**
                             * 邀请
                             */
                            if (!ClickUtils.isFastClick()) {
                                return;
                            }
                            // Without the user's info there is no invite link to open.
                            if (Shareds.getInstance().getMyInfo() == null) {
                                return;
                            }
                            // The invite link from the stored user info opens in
                            // CommonWebViewActivity with a fixed title.
                            Intent inviteIntent = new Intent(mActivity, CommonWebViewActivity.class);
                            inviteIntent.putExtra("url", Shareds.getInstance().getMyInfo().getInvite_link());
                            inviteIntent.putExtra("title", "邀请有奖");
                            startActivity(inviteIntent);
                            UmEvent.onEventObject("me_Invitation", "我的-邀请有奖", "邀请有奖");
                            break;
                        default:
                            break;
                    }
                }

            });
            // 排重 排行榜 免费通话
            Iterator<HomeTopTabBean> it = list.iterator();
            // Removes rank and free_call entries in place before handing the list to the adapter.
            // Example: [rank, voice_match, free_call, invite] becomes [voice_match, invite].
            while (it.hasNext()){
                HomeTopTabBean next = it.next();
                // getType() is called on every entry, so each entry must have a non-null type for
                // this loop.
                if (next.getType().equals("rank")||next.getType().equals("free_call")) {
                    it.remove();
                }
            }
            // Only the filtered list reaches the adapter.
            mEntranceTabAdapter.addItems(list);
        }
    }



    private void toSoundCall() {
        // Users with a nonzero gender go to FllowHeartCallActivity through startHearCall. Gender
        // 0, or no user info at all, goes to nextCall for a matched call. Both paths first need
        // the sound permission.
        LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
        if (myInfo != null && myInfo.getGender() != 0) {
            PermissionUtils.checkSoundPermission(mActivity, new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        // This event is recorded only after the permission is granted, and only on
                        // the startHearCall path.
                        UmEvent.onEventObject(UmEvent.MESSAGE_RDM_VOICE, UmEvent.MESSAGE_FRAGMENT_NAME, UmEvent.MESSAGE_RDM_VOICE_NAME);
                        startHearCall(0);
                    } else {
                        ToastUtil.showToast(CallConstants.SOUND_PERMISSION_TIP);
                    }

                }
            });
        } else {
            // A null myInfo also lands here, so a voice match request can go out without user
            // info.
            PermissionUtils.checkSoundPermission(mActivity, new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if (aBoolean) {
                        nextCall(0);
                    } else {
                        ToastUtil.showToast(CallConstants.SOUND_PERMISSION_TIP);
                    }

                }
            });
        }
    }

    private void toVideoCall() {
        LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
        // Unlike toSoundCall, missing user info stops here with no call attempt.
        if (myInfo == null) {
            return;
        }
        // The same gender split as toSoundCall: a nonzero gender goes to FllowHeartCallActivity,
        // and gender 0 goes to nextCall with callType 1.
        if (myInfo.getGender() != 0) {
            PermissionUtils.checkVideoPermission(getActivity(), aBoolean -> {
                if (aBoolean) {
                    startHearCall(1);
                } else {
                    ToastUtil.showToast(CallConstants.VIDEO_PERMISSION_TIP);
                }
            });
        } else {
            PermissionUtils.checkVideoPermission(getActivity(), aBoolean -> {
                if (aBoolean) {
                    nextCall(1);
                } else {
                    ToastUtil.showToast(CallConstants.VIDEO_PERMISSION_TIP);
                }
            });
        }
    }

    private void startHearCall(int callType) {
        if (mActivity == null) {
            return;
        }
        // The screen opens only when checkCallState reports no ongoing call. Otherwise nothing
        // happens and no message is shown.
        CallHelper.getInstance().checkCallState(new CallStateListener() {
            @Override
            public void onState(boolean inCall) {
                if (!inCall) {
                    FllowHeartCallActivity.toActivity(callType, false);

                }
            }
        });

    }
}
