/*
 * Keeps all rows in one list that subclasses read as mDatas. updateItems replaces its contents,
 * addItems appends to it, and both redraw the whole list.
 */
package com.evdatra.liangyuan.base.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list that can be replaced or extended.
 */
public abstract class BaseRecyclerMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected List<T> mDatas = new ArrayList<>();

    public BaseRecyclerMoreAdapter(Context context) {
        this.mContext = context;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * A null list empties the adapter. The list object itself is kept, so a reference taken from
     * getDatas stays valid and sees later changes.
     */
    public void updateItems(List<T> items) {
        mDatas.clear();
        if (items != null) {
            mDatas.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * A null list leaves the rows as they were, but the list is still redrawn.
     */
    public void addItems(List<T> items) {
        if (items != null) {
            mDatas.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
