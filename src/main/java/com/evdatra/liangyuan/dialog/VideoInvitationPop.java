/*
 * A centered XPopup inviting the user to a video call, filled from VideoInvitationPopBean in
 * onCreate. When close_time is positive, a one-second RxTimerUtil interval counts a label down and
 * dismisses the popup at zero. The close button reports onCancel, tells the server about the
 * refusal through refuse() and dismisses. The start button reports onSure and dismisses. Each
 * button path cancels the timer, and onDismiss cancels it as well.
 */
package com.evdatra.liangyuan.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.base.data.ApiUrls;
import com.evdatra.liangyuan.bean.base.VideoInvitationPopBean;
import com.evdatra.liangyuan.callback.JsonCallback;
import com.evdatra.liangyuan.callback.LzyResponse;
import com.evdatra.liangyuan.databinding.VideoInvitationPopLayoutBinding;
import com.evdatra.liangyuan.utils.ImageLoadeUtils;
import com.evdatra.liangyuan.utils.RxTimerUtil;

public class VideoInvitationPop extends CenterPopupView {


    private VideoInvitationPopLayoutBinding mBinding;
    private VideoInvitationPopBean bean;
    public VideoInvitationPop(@NonNull Context context, VideoInvitationPopBean bean) {
        super(context);
        this.bean = bean;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.video_invitation_pop_layout;
    }

    @Override
    protected int getMaxWidth() {
        return ScreenUtils.getScreenWidth();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

         mBinding = DataBindingUtil.bind(getPopupImplView());
        // Logs the whole bean as JSON before any field is read.
        LogUtils.json(bean);

        mBinding.title.setText(bean.title);
        mBinding.subTitle.setText(bean.sub_title);
        mBinding.tvtimetips.setText(bean.invite_title);
        mBinding.tvjlitips.setText(bean.invite_sub_title);
        int countdown = 0;
        // For example, close_time 10 gives a countdown of 7, so the label first reads "邀请他视频通话7s".
        // A close_time of zero or less shows the label without seconds and starts no timer.
        if (bean.close_time > 0){
            countdown = bean.close_time;
            // The shown countdown is three seconds shorter than close_time; close_time 1 to 3
            // gives a start of -2 to 0, so the first tick already closes the popup.
            countdown = countdown-3;
            mBinding.tvbuttontip.setText(("邀请他视频通话" + countdown) + "s");

            // The callback needs an effectively final copy because countdown is reassigned above.
            int finalEndtime = countdown;
            RxTimerUtil.interval(1000L, new RxTimerUtil.IRxNext() {
                @Override
                public void doNext(long number) {
                    LogUtils.i("AgoraProxy",finalEndtime - number,number);
                    // The label shows finalEndtime minus the tick number; with a countdown of 7,
                    // tick 7 shows "0s".
                    mBinding.tvbuttontip.setText(("邀请他视频通话" + (finalEndtime - number)) + "s");
                    // The value is shown first and then checked, so the last label drawn is the
                    // one at or below zero.
                    if (0 >= finalEndtime - number) {
                        RxTimerUtil.cancel();
                        dismiss();
                    }
                }
            });

        }else {
            mBinding.tvbuttontip.setText(("邀请他视频通话"));
        }

        ImageLoadeUtils.loadImage(bean.avatar, mBinding.rivavatar);
        mBinding.ivclosepop.setOnClickListener(view -> {
            dismiss();
            RxTimerUtil.cancel();
        });
        // Replaces the close listener set just above, since a view keeps one click listener. A
        // close tap therefore runs onCancel, cancels the timer, calls refuse and dismisses, in
        // that order.
        mBinding.ivclosepop.setOnClickListener(view -> {

            if (mOnItemClickListener != null) {
                mOnItemClickListener.onCancel();
            }
            RxTimerUtil.cancel();
            // The refusal request goes out whether or not a listener is set, and the popup closes
            // without waiting for the reply.
            refuse();
            dismiss();
        });
        mBinding.stvstartlimit.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onSure();
            }
            // The timer is cancelled before dismissal so no tick runs after the popup is gone.
            RxTimerUtil.cancel();
            dismiss();
        });
    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    /**
     * Posts REFUSE_INVITATION with the bean's host_user_id, or 0 when there is no bean; the
     * callbacks do nothing with the result beyond JsonCallback's own error handling.
     */
    public void refuse() {
        int refuse_user_id = 0;
        if(null != bean){
            refuse_user_id = bean.host_user_id;
        }

        OkGo.<LzyResponse<Object>>post(ApiUrls.REFUSE_INVITATION)
                .cacheMode(CacheMode.NO_CACHE)
                .params("refuse_user_id", refuse_user_id)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {

                    }

                    @Override
                    public void onError(Response<LzyResponse<Object>> response) {
                        super.onError(response);

                    }
                });
    }


    @Override
    protected void onDismiss() {
        // However the popup closes (back key too), its countdown stops with it.
        RxTimerUtil.cancel();
    }

    private InvitationClickListener mOnItemClickListener;

    public void setOnItemClickLis(InvitationClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface InvitationClickListener{
        void onSure();
        void onCancel();
    }



}
