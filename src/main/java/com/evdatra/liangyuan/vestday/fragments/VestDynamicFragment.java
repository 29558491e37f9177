package com.evdatra.liangyuan.vestday.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.base.BaseFragment;
import com.evdatra.liangyuan.base.data.ApiUrls;
import com.evdatra.liangyuan.bean.dynamic.DynamicNumBean;
import com.evdatra.liangyuan.bean.main.MessageEvent;
import com.evdatra.liangyuan.callback.JsonCallback;
import com.evdatra.liangyuan.callback.LzyResponse;
import com.evdatra.liangyuan.event.CommentNotifyEvent;
import com.evdatra.liangyuan.eventbean.EventBean;
import com.evdatra.liangyuan.ui.dynamic.activity.DynamicNotifyActivity;
import com.evdatra.liangyuan.ui.dynamic.activity.PublishDynamicActivity;
import com.evdatra.liangyuan.utils.PUtil;
import com.evdatra.liangyuan.vestday.adapter.dynamic.VestDynamicPageAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tab host for the dynamic feed. It observes MessageEvent for tab resets and EventBus for comment
 * notifications, and registers with both in init() and unregisters in onDestroy().
 */
public class VestDynamicFragment extends BaseFragment implements Observer {
    @BindView(R.id.iv_notify)
    ImageView iv_notify;
    @BindView(R.id.iv_publish)
    ImageView iv_publish;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.tv_notify_num)
    TextView tvNotifyNum;

    private List<String> mTitle;
    private VestDynamicPageAdapter dynamicPageAdapter;

    public VestDynamicFragment() {
        mTitle = new ArrayList<>();
    }

    /**
     * Refreshes the unread badge. It runs on every resume and on every CommentNotifyEvent.
     */
    private void getNotifyNum() {
        // The request is tagged with this fragment so OkGo can cancel it by tag.
        OkGo.<LzyResponse<DynamicNumBean>>post(ApiUrls.DYNAMIC_NOTIFY_NUM)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<DynamicNumBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<DynamicNumBean>> response) {
                        KLog.d(" getNotifyNum onSuccess  ");
                        // The response can arrive after the fragment is detached or its activity
                        // is finishing, and bound views must not be touched then.
                        if (isDetached() || mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
                            return;
                        }
                        // Counts of zero or below hide the badge. Any positive count, such as 3,
                        // is shown as "3".
                        if (response.body().data.getNew_msg() > 0) {
                            tvNotifyNum.setVisibility(View.VISIBLE);
                            // Concatenating with "" passes a String. setText(int) would treat the
                            // count as a string resource id.
                            tvNotifyNum.setText("" + response.body().data.getNew_msg());
                        } else {
                            tvNotifyNum.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * mTitle must already be filled, because getCount() and getTitleView() read it.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mTitle.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context, true);
                // MODE_EXACTLY draws the line at the fixed width below, not the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 5));
                indicator.setLineWidth(UIUtil.dip2px(context, 12));
                // A radius of 2.5dp is half the 5dp height, which gives the line fully rounded
                // ends.
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.5));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                final SimplePagerTitleView  titleView = new ScaleTransitionPagerTitleView(context);
               // The badge wrapper receives the selection callbacks, so it switches the inner
               // title between bold and normal.
               final BadgePagerTitleView badgeView = new BadgePagerTitleView(context){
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

                titleView.setText(mTitle.get(position));
                titleView.setTextSize(20);
                titleView.setNormalColor(Color.parseColor("#666666"));
                titleView.setPadding(PUtil.dip2px(5));
                titleView.setSelectedColor(Color.parseColor("#333333"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        view_pager.setCurrentItem(position);
                        // Tapping a tab also clears any badge on it.
                        badgeView.setBadgeView(null);
                    }
                });
                badgeView.setInnerPagerTitleView(titleView);

                return badgeView;
            }

        });
        magic_indicator.setNavigator(commonNavigator);
        // Marks the first tab as selected before binding, so it starts highlighted before any page
        // event arrives.
        magic_indicator.onPageSelected(0);
        // Forwards the pager's scroll and selection events to the indicator.
        ViewPagerHelper.bind(magic_indicator, view_pager);
    }

    @Override
    public void init() {
        // Both registrations are paired with unregistration in onDestroy(). Registering again
        // without unregistering makes EventBus throw.
        MessageEvent.getInstance().addObserver(this);
        EventBus.getDefault().register(this);

        // Titles are rebuilt here. They must be in place before initMagicIndicator() runs below.
        mTitle.clear();
        mTitle.add("最新");
        dynamicPageAdapter = new VestDynamicPageAdapter(getChildFragmentManager());
        view_pager.setAdapter(dynamicPageAdapter);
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
        // Keeps up to two pages on each side of the current one alive instead of recreating them.
        view_pager.setOffscreenPageLimit(2);
        view_pager.setCurrentItem(0);

        initMagicIndicator();
        iv_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(PublishDynamicActivity.class);
            }
        });
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The iv_notify button is shown only on the first page.
                if (position == 0) {
                    iv_notify.setVisibility(View.VISIBLE);
                } else {
                    iv_notify.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public View initView() {
        // With a null parent, the root's layout params from the XML are not applied.
        return LayoutInflater.from(getContext()).inflate(R.layout.vest_fragment_dynamic_parent, null);
    }

    @OnClick({R.id.iv_notify,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_notify:
                startActivity(new Intent(mActivity, DynamicNotifyActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageEvent.getInstance().deleteObserver(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so getNotifyNum() starts on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyEvent(CommentNotifyEvent event) {
        getNotifyNum();
    }

    @Override
    public void onResume() {
        super.onResume();
        getNotifyNum();
    }


    @Override
    public void update(Observable o, Object arg) {
        // This only reacts to MessageEvent's own observable carrying an EventBean with
        // is_ref_dynamic set. Other notifications are ignored.
        if (o instanceof MessageEvent.MyObservable) {
            if (arg instanceof EventBean) {
                if (((EventBean) arg).isIs_ref_dynamic()) {
                    view_pager.setCurrentItem(0);
                }
            }
        }
    }
}
