/*
 * Base class for the report fragments. It inflates the subclass layout once and reuses it when the
 * view is recreated, binds the annotated view fields each time, and after creation runs
 * onBeforeInit and then initView. Subclasses supply the layout and the setup, and receive report
 * switches through getDataByFormType.
 */
package com.solvifen.accounting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment 父类
 */
public abstract class FormBaseFragment extends BaseFragment {

    private View contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(getContentView(), container, false);
        }
        // A reused view may still be attached to its old container. It is detached first because
        // Android refuses to add a view that already has a parent.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    abstract int getContentView();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onBeforeInit();
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    abstract void initView();

    protected void onBeforeInit() {}

    public abstract void getDataByFormType(int formCode, int dataType);
}
