/*
 * Inflates its layout once and returns that same view whenever the system asks for a view again,
 * binding annotated fields with ButterKnife each time. Subclasses supply the layout id and
 * initValue, which runs after onPrepare every time a view is created, even when the cached view is
 * reused.
 */
package com.solvifen.accounting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * BaseCacheFragment
 */
public abstract class BaseCacheFragment extends BaseFragment {

    protected abstract int getContentView();

    private View contentView;

    protected abstract void initValue();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = inflater.inflate(getContentView(), container, false);
        }
        // A reused view may still sit in its old container; removing it first avoids the exception
        // Android throws when a child that already has a parent is added again.
        ViewGroup parent = (ViewGroup) contentView.getParent();
        if (parent != null) {
            parent.removeView(contentView);
        }
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, so they are valid only between onCreateView and
        // onDestroyView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onPrepare();
        initValue();
    }

    protected void onPrepare() {
    }
}
