/*
 * A NoticeDialog subclass that fills the shared notice layout with a fixed filter title, a fixed
 * message and one confirm label.
 */
package com.evdatra.liangyuan.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The filter for the home lists.
 */
public class SearchDialog extends NoticeDialog {

    public SearchDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        showTexts("筛选", "按在线状态和距离筛选", "确定");
    }
}
