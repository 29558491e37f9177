/*
 * Builds a reward banner by inflating its layout and setting the name text to the sender's nick,
 * the word for "sent", and the gift's name.
 */
package com.evdatra.liangyuan.view.reward.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.bean.gift.ReWardBean;

/**
 * Makes the banner for a gift reward.
 */
public class GiftAdapter {

    private final Context context;

    public GiftAdapter(Context context) {
        this.context = context;
    }

    public View onCreateView(ReWardBean bean) {
        // Inflating with a null parent drops the root's layout_ attributes, so the banner takes
        // whatever default parameters the layout adding it gives.
        View view = LayoutInflater.from(context).inflate(R.layout.item_reward_banner, null);
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.getSend_nick() + " 送出 " + bean.getGift_name());
        return view;
    }
}
