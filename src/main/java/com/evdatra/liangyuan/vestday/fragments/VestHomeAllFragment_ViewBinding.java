/*
 * Wires VestHomeAllFragment to its layout: the constructor finds each required view in source,
 * casts it into the fragment's field, and for the four clickable views keeps a reference and sets
 * a debounced listener that calls onClick. unbind undoes this, nulling the fields and detaching
 * those listeners. The constructor needs the inflated layout, and unbind may run once per binding.
 */
package com.evdatra.liangyuan.vestday.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.evdatra.liangyuan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds the home tab's views and routes the search, sort, switch and unread-note clicks to onClick.
 */
public class VestHomeAllFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind sees this and throws.
     */
    private VestHomeAllFragment target;

    /**
     * Kept so unbind can remove the click listeners from these exact views after the fragment's
     * fields are cleared.
     */
    private View ivSearchView;
    private View ivSortView;
    private View ivClassifyView;
    private View clMtNoteView;

    @UiThread
    public VestHomeAllFragment_ViewBinding(final VestHomeAllFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the field and method when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onClick'");
        // castView throws with the field name when the view is not an ImageView.
        target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
        ivSearchView = view;
        // The debouncing listener ignores further clicks, on this or any other such view, until
        // the main thread runs its queued reset, so a double tap reaches onClick once; each passes
        // the tapped view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sort, "field 'mIvSort' and method 'onClick'");
        target.mIvSort = Utils.castView(view, R.id.iv_sort, "field 'mIvSort'", SuperTextView.class);
        ivSortView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and cast in one call.
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mMagicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.rvTopList = Utils.findRequiredViewAsType(source, R.id.rv_top_list, "field 'rvTopList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_classify, "field 'ivClassify' and method 'onClick'");
        target.ivClassify = Utils.castView(view, R.id.iv_classify, "field 'ivClassify'", ImageView.class);
        ivClassifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_mt_note, "field 'clMtNote' and method 'onClick'");
        target.clMtNote = Utils.castView(view, R.id.cl_mt_note, "field 'clMtNote'", ConstraintLayout.class);
        clMtNoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivMtHead = Utils.findRequiredViewAsType(source, R.id.iv_mt_head, "field 'ivMtHead'", ImageView.class);
        target.tvMtNickName = Utils.findRequiredViewAsType(source, R.id.tv_mt_nick_name, "field 'tvMtNickName'", TextView.class);
        target.tvMtTotal = Utils.findRequiredViewAsType(source, R.id.tv_mt_total, "field 'tvMtTotal'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VestHomeAllFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Set to null here so any later unbind fails at the check above.
        this.target = null;

        // Nulling the fields leaves the fragment holding no views once its view is gone.
        target.mIvSearch = null;
        target.mIvSort = null;
        target.mMagicIndicator = null;
        target.mViewPager = null;
        target.rvTopList = null;
        target.ivClassify = null;
        target.clMtNote = null;
        target.ivMtHead = null;
        target.tvMtNickName = null;
        target.tvMtTotal = null;

        // Removing the listeners drops the hold each view keeps on the fragment through its
        // anonymous listener.
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        ivSortView.setOnClickListener(null);
        ivSortView = null;
        ivClassifyView.setOnClickListener(null);
        ivClassifyView = null;
        clMtNoteView.setOnClickListener(null);
        clMtNoteView = null;
    }
}
