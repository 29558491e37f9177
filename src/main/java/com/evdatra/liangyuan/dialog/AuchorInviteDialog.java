/*
 * Shows a host-invitation notice from the bean's title and content, and reveals a checkbox whose
 * state is saved under "guide_auchor_invite_dialog" through Shareds.
 */
package com.evdatra.liangyuan.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.bean.guide.DialogAuchorInviteBean;
import com.evdatra.liangyuan.bean.message.NotifyRemindBean;
import com.evdatra.liangyuan.utils.Shareds;
import com.google.gson.Gson;

import androidx.annotation.NonNull;

/**
 * Invites a user to become a host; ticking the box keeps it from showing again.
 */
public class AuchorInviteDialog extends NoticeDialog {

    private final DialogAuchorInviteBean bean;

    public AuchorInviteDialog(@NonNull Context context, DialogAuchorInviteBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected void initView() {
        showTexts(bean.getTitle(), bean.getContent(), "知道了");
        CheckBox remind = findViewById(R.id.cb_remind);
        // showTexts does not touch cb_remind, so it is made visible here.
        remind.setVisibility(View.VISIBLE);
        // Saves NotifyRemindBean(!checked): ticking stores false and unticking stores true. It is
        // written only when the box changes, so a box never touched stores nothing.
        remind.setOnCheckedChangeListener((box, checked) -> Shareds.getInstance().putString("guide_auchor_invite_dialog",
                new Gson().toJson(new NotifyRemindBean(!checked))));
    }
}
