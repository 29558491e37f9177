package com.evdatra.liangyuan.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evdatra.liangyuan.bean.home.RecListBean;
import com.evdatra.liangyuan.ui.message.presenter.AccostPresenter;

import java.util.List;

/**
 * The accost dialog as the home screen shows it to men: the recommended users, greeted through
 * AccostPresenter.
 */
public class ManAccostDialog extends WomanAccostDialog {

    public ManAccostDialog(@NonNull Context context, List<RecListBean.ListBean> beans) {
        super(context, beans, new AccostPresenter());
    }
}
