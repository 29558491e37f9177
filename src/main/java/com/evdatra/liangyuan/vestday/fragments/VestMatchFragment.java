/*
 * Hosts a pager of match pages with a tab strip above it, and a random-match button that starts a
 * video call. A click on the button runs toVideoCall, which checks the stored user's gender and
 * video permission. Gender 0 goes to nextCall(1), which posts a match request; on success it
 * stores the returned CallBean in FastMatchManager, places the call through CallHelper and opens
 * FastMatchActivity. Any other gender goes through startHearCall, which opens
 * FllowHeartCallActivity only when no call is in progress. init registers the fragment with both
 * MessageEvent and EventBus, onDestroy removes both, and a MessageEvent update can send the pager
 * back to its first page.
 */
package com.evdatra.liangyuan.vestday.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import butterknife.BindView;
import butterknife.OnClick;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.base.BaseFragment;
import com.evdatra.liangyuan.base.data.ApiUrls;
import com.evdatra.liangyuan.bean.login.LoginBean;
import com.evdatra.liangyuan.bean.main.MessageEvent;
import com.evdatra.liangyuan.bean.message.CallBean;
import com.evdatra.liangyuan.callback.JsonCallback;
import com.evdatra.liangyuan.callback.LzyResponse;
import com.evdatra.liangyuan.callback.MyServerException;
import com.evdatra.liangyuan.callhelper.CallConstants;
import com.evdatra.liangyuan.callhelper.CallHelper;
import com.evdatra.liangyuan.dialog.FastMatchCardDialog;
import com.evdatra.liangyuan.dialog.FastMatchLevelDialog;
import com.evdatra.liangyuan.dialog.FastMatchNoteDialog;
import com.evdatra.liangyuan.dialog.FastMatchPhoneDialog;
import com.evdatra.liangyuan.event.MainTabEvent;
import com.evdatra.liangyuan.eventbean.EventBean;
import com.evdatra.liangyuan.ui.fastMatch.FastMatchActivity;
import com.evdatra.liangyuan.ui.fastMatch.FastMatchManager;
import com.evdatra.liangyuan.ui.fllowCall.FllowHeartCallActivity;
import com.evdatra.liangyuan.utils.ClickUtils;
import com.evdatra.liangyuan.utils.DensityUtils;
import com.evdatra.liangyuan.utils.PUtil;
import com.evdatra.liangyuan.utils.PermissionUtils;
import com.evdatra.liangyuan.utils.Shareds;
import com.evdatra.liangyuan.utils.ToastUtil;
import com.evdatra.liangyuan.utils.UmEvent;
import com.evdatra.liangyuan.vestday.adapter.match.VestMatchPageAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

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

import com.socks.library.KLog;

import callstate.CallStateListener;

/**
 * Implements Observer so that MessageEvent can push updates into update(), alongside the EventBus
 * subscription below.
 */
public class VestMatchFragment extends BaseFragment implements Observer {


    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.tv_random_match)
    TextView tv_random_match;
    @BindView(R.id.tv_call_video_guide)
    TextView tv_call_video_guide;
    /**
     * Page titles that drive the tab strip's count and labels, so init must fill this list before
     * initMagicIndicator runs; after init it holds one entry.
     */
    private List<String> mTitle = new ArrayList<>();
    private VestMatchPageAdapter matchPageAdapter;

    /**
     * Builds the tab strip from mTitle and ties it to view_pager. It runs at the end of init,
     * after the pager adapter is set, because ViewPagerHelper.bind forwards the pager's scroll and
     * selection to the indicator.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitle.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab wraps a scale-transition title inside a badge view. The badge view's
                // selection callbacks switch the inner title between bold and normal, so only the
                // selected tab is bold.
                final SimplePagerTitleView simpleTitle = new ScaleTransitionPagerTitleView(context);
                BadgePagerTitleView badgeTitle = new BadgePagerTitleView(context) {
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        super.onDeselected(index, totalCount);
                        simpleTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    }

                    @Override
                    public void onSelected(int index, int totalCount) {
                        super.onSelected(index, totalCount);
                        simpleTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                };

                simpleTitle.setText(mTitle.get(index));
                simpleTitle.setTextSize(20);
                simpleTitle.setNormalColor(Color.parseColor("#666666"));
                simpleTitle.setPadding(PUtil.dip2px(5));
                simpleTitle.setSelectedColor(Color.parseColor("#333333"));
                // Tapping a tab jumps the pager to that index and removes any badge shown on that
                // tab.
                simpleTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view_pager.setCurrentItem(index);
                        badgeTitle.setBadgeView(null);
                    }
                });

                badgeTitle.setInnerPagerTitleView(simpleTitle);
                return badgeTitle;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Line under the selected title, 5dp high and 12dp wide, with a 2.5dp corner
                // radius (half the height), so the ends are fully rounded.
                LinePagerIndicator indicator = new LinePagerIndicator(context,true);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(context, 5));
                indicator.setLineWidth(UIUtil.dip2px(context, 12));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.5));
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Marks tab 0 as selected before binding, matching view_pager.setCurrentItem(0) in init.
        magic_indicator.onPageSelected(0);
        ViewPagerHelper.bind(magic_indicator, view_pager);
    }

    /**
     * 下一轮速配
     */
    private void nextCall(int type) {
        // Posts the match request with call_type set to type: 0 places a voice call on success,
        // and any other value a video call. The request is tagged with this fragment, which is how
        // OkGo groups requests for cancelling by tag.
        try {
            OkGo.<LzyResponse<CallBean>>post(ApiUrls.FAST_MATCH_CALL)
                    .params("call_type", type)
                    .tag(this)
                    .execute(new JsonCallback<LzyResponse<CallBean>>(false) {
                        @Override
                        public void onSuccess(
                                Response<LzyResponse<CallBean>> response) {
                            // Acts only while the screen is alive and the reply carries user info;
                            // otherwise the reply is dropped without any message to the user.
                            if (mActivity != null && !mActivity.isDestroyed()
                                    && !mActivity.isFinishing() && response != null
                                    && response.body().data != null
                                    && response.body().data.getUser_info() != null) {
                                // The matched CallBean goes into the shared FastMatchManager
                                // before the call is placed and before FastMatchActivity opens.
                                FastMatchManager.getInstance()
                                        .setCallBean(response.body().data);
                                if (type == 0) {
                                    CallHelper.getInstance()
                                            .sendSoundCall(response.body().data.getUser_info(),
                                                    CallConstants.CALL_SOURCE);
                                } else {
                                    // For video, face support is set on CallHelper from
                                    // support_face == 1 before sendVideoCall, which also receives
                                    // the reply's jHConfig.
                                    CallHelper.getInstance().setSupportFace(
                                            response.body().data.getSupport_face() == 1);
                                    CallHelper.getInstance().sendVideoCall(
                                            response.body().data.getUser_info(),
                                            CallConstants.CALL_SOURCE,
                                            response.body().data.jHConfig);
                                }
                                // Opens the match screen with the same type, once the call has
                                // been sent.
                                FastMatchActivity.toActivity(type, false);
                            }
                        }

                        @Override
                        public void onError(Response<LzyResponse<CallBean>> response) {
                            super.onError(response);
                            // Only a MyServerException carries a code to act on; any other failure
                            // ends after super.onError.
                            if (response == null || response.getException() == null
                                    || !(response.getException() instanceof MyServerException)) {
                                return;
                            }
                            MyServerException serverException = (MyServerException) response
                                    .getException();
                            if (serverException == null) {
                                return;
                            }
                            // A reply after the screen has closed shows nothing.
                            if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
                                return;
                            }
                            // Each listed code opens its own dialog, passing the call type. Code
                            // 400015 also passes the tip from a CallBean in the exception data, or
                            // an empty string when there is none. Any other code shows the
                            // server's message as a toast.
                            switch (serverException.getCode()) {
                                case 400006:
                                    new FastMatchCardDialog(mActivity, type).show();
                                    break;
                                case 400016:
                                    new FastMatchLevelDialog(mActivity, type).show();
                                    break;
                                case 400015:
                                    String msg = "";
                                    if (serverException.getData() != null
                                            && serverException.getData() instanceof CallBean) {
                                        CallBean callBean = (CallBean) serverException
                                                .getData();
                                        if (callBean != null) {
                                            msg = callBean.getTip();
                                        }
                                    }
                                    new FastMatchNoteDialog(mActivity, type, msg).show();
                                    break;
                                case 100010:
                                    new FastMatchPhoneDialog(mActivity, type).show();
                                    break;
                                default:
                                    ToastUtil.showToast(serverException.getMsg());
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens FllowHeartCallActivity with callType only when CallHelper reports no call in progress;
     * while a call is active, nothing happens.
     */
    private void startHearCall(int callType) {
        if (mActivity == null) {
            return;
        }
        CallHelper.getInstance().checkCallState(new CallStateListener() {
            @Override
            public void onState(boolean isCall) {
                if (!isCall) {
                    FllowHeartCallActivity.toActivity(callType, false);
                }
            }
        });
    }

    /**
     * With no stored user the click does nothing. Both branches ask for video permission with the
     * same prompt and show the same toast on denial; gender 0 then runs nextCall(1), and any other
     * value runs startHearCall(1).
     */
    private void toVideoCall() {
        LoginBean.UserInfoBean infoBean = Shareds.getInstance().getMyInfo();
        if (infoBean == null) {
            return;
        }
        if (infoBean.getGender() == 0) {
            PermissionUtils.checkVideoPermission(getActivity(), isGranted -> {
                if (isGranted) {
                    nextCall(1);
                }
                else {
                    ToastUtil.showToast(CallConstants.PERMISSION_DENIED_TIP);
                }
            },getActivity().getString(R.string.msg_request_video_match_permission));
        }
        else {
            PermissionUtils.checkVideoPermission(getActivity(), isGranted -> {
                if (isGranted) {
                    startHearCall(1);
                }
                else {
                    ToastUtil.showToast(CallConstants.PERMISSION_DENIED_TIP);
                }
            },getActivity().getString(R.string.msg_request_video_match_permission));
        }
    }

    /**
     * EventBus delivers this on the main thread. It only logs the tag, and only while the activity
     * is alive and this fragment is the visible page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainTabEvent(MainTabEvent event) {
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
            return;
        }
        if (!getUserVisibleHint()) {
            return;
        }
        KLog.d(" MainTabEvent -->> " + event.tag);
    }

    /**
     * The registrations with MessageEvent and EventBus made here are undone in onDestroy.
     */
    @Override
    public void init() {
        MessageEvent.getInstance().addObserver(this);
        EventBus.getDefault().register(this);
        // Clearing first keeps a repeated init from adding the title twice.
        mTitle.clear();
        mTitle.add("视频陪聊");
        matchPageAdapter = new VestMatchPageAdapter(getChildFragmentManager());
        view_pager.setAdapter(matchPageAdapter);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps up to two pages on each side of the current one alive off screen.
        view_pager.setOffscreenPageLimit(2);
        view_pager.setCurrentItem(0);
        initMagicIndicator();

        // The guide text shows only when the stored user has is_use_invite_video equal to 0. It
        // then moves from 10dp above its place down to it over 600 ms, reversing and repeating
        // without end. Otherwise it is hidden.
        LoginBean.UserInfoBean infoBean = Shareds.getInstance().getMyInfo();
        if (infoBean != null && infoBean.isIs_use_invite_video() == 0) {
            tv_call_video_guide.setText("剩余1次免费视频机会，快来试试吧~");
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -DensityUtils.dp2px(mActivity, 10), 0);
            translateAnimation.setDuration(600);
            translateAnimation.setRepeatCount(Animation.INFINITE);
            translateAnimation.setRepeatMode(Animation.REVERSE);
            tv_call_video_guide.setAnimation(translateAnimation);
            translateAnimation.start();
            tv_call_video_guide.setVisibility(View.VISIBLE);
        } else {
            tv_call_video_guide.setVisibility(View.GONE);
        }
    }

    @Override
    public View initView() {
        // Inflated without a parent, so the root's layout_* attributes are not applied at this
        // point.
        return LayoutInflater.from(getContext()).inflate(R.layout.vest_fragment_match, null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_random_match})
    public void onClick(View v) {
        if (v.getId() == R.id.tv_random_match) {
            // When ClickUtils.isFastClick returns false, the click ends here.
            if (!ClickUtils.isFastClick()) {
                return;
            }
            // The analytics event follows the same gender split as toVideoCall. With no stored
            // user, the speed-match event is still logged, but toVideoCall then does nothing.
            if (Shareds.getInstance().getMyInfo() == null || Shareds.getInstance().getMyInfo().getGender() == 0) {
                UmEvent.onEventObject("hp_speed_vcall", "首页_视频速配", "视频速配");
            } else {
                UmEvent.onEventObject("hp_fllow_vcall", "首页_视频随心聊", "视频随心聊");
            }
            toVideoCall();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes both registrations made in init, so neither bus keeps calling into the destroyed
        // fragment.
        MessageEvent.getInstance().deleteObserver(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // MessageEvent calls this; an EventBean with is_ref_dynamic set returns the pager to page
        // 0, and any other argument is ignored.
        if (o instanceof MessageEvent.MyObservable) {
            if (arg instanceof EventBean) {
                EventBean eventBean = (EventBean) arg;
                if (eventBean.isIs_ref_dynamic()) {
                    view_pager.setCurrentItem(0);
                }
            }
        }
    }
}
