package com.evdatra.liangyuan.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: the view comes from initView, its ButterKnife views are bound, then
 * init and initData run.
 */
public abstract class BaseFragment extends Fragment {

    protected FragmentActivity mActivity;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (FragmentActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = initView();
        unbinder = ButterKnife.bind(this, view);
        init();
        initData();
        return view;
    }

    public abstract View initView();

    public void init() {
    }

    public void initData() {
    }

    /** The views stay bound until the fragment itself goes, so a late reply still finds them. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
