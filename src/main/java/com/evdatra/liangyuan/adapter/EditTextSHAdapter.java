/*
 * Binds each saved greeting's text into an item_edit_text_sh row and registers the delete icon as
 * a child click, so a tap on it reaches the adapter's child-click listener instead of the item
 * click.
 */
package com.evdatra.liangyuan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evdatra.liangyuan.R;
import com.evdatra.liangyuan.bean.base.httpbean.SayHelloBean;

/**
 * The saved text greetings, each with a delete button (a child click).
 */
public class EditTextSHAdapter extends BaseQuickAdapter<SayHelloBean.MsgArrBean, BaseViewHolder> {

    public EditTextSHAdapter() {
        super(R.layout.item_edit_text_sh);
        addChildClickViewIds(R.id.iv_delete_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, SayHelloBean.MsgArrBean item) {
        holder.setText(R.id.tv_content, item.getMsg_content());
    }
}
