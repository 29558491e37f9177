/*
 * A centered XPopup that shows a title and subtitle from VideoInvitationPayPopBean and reports a
 * tap on its start button through PayPopClickListener. The bean is stored in the constructor and
 * read in onCreate, where data binding attaches to the popup's inflated view.
 */
package com.evdatra.liangyuan.dialog;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ScreenUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.bean.base.VideoInvitationPayPopBean;
import com.evdatra.liangyuan.databinding.VideoInvitationPayPopLayoutBinding;

public class VideoInvitationPayPop extends CenterPopupView {


    private VideoInvitationPayPopLayoutBinding mBinding;
    private VideoInvitationPayPopBean bean;
    public VideoInvitationPayPop(@NonNull Context context, VideoInvitationPayPopBean bean) {
        super(context);
        this.bean = bean;

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.video_invitation_pay_pop_layout;
    }

    /**
     * Lets the popup grow as wide as the full screen.
     */
    @Override
    protected int getMaxWidth() {
        return ScreenUtils.getScreenWidth();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Binding must come first, since every view below is reached through mBinding.
        mBinding = DataBindingUtil.bind(getPopupImplView());

        mBinding.tvtitle.setText(bean.title);
        mBinding.tvsubtitle.setText(bean.sub_title);

        // The close button only dismisses.
        mBinding.ivclosepop.setOnClickListener(view -> dismiss());
        // The start button calls onSure but leaves dismissal to the listener; with no listener
        // set, the tap does nothing.
        mBinding.stvstartlimit.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onSure();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();

    }



    @Override
    protected void onDismiss() {

    }

    /**
     * Read at click time, so it can be set before or after the popup is shown.
     */
    private PayPopClickListener mOnItemClickListener;

    public void setOnItemClickLis(PayPopClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface PayPopClickListener{
        void onSure();
        void onCancel();
    }



}
