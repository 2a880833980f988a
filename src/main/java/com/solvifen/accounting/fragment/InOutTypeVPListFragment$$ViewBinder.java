/*
 * Binds the radio group, view pager and two radio buttons of an InOutTypeVPListFragment to the
 * views in its layout, and clears those four fields again on unbind.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.solvifen.accounting.R;

public class InOutTypeVPListFragment$$ViewBinder<T extends InOutTypeVPListFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing instead of returning null, and the quoted text
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.rgPeople, "field 'rgPeople'");
    target.rgPeople = finder.castView(view, R.id.rgPeople, "field 'rgPeople'");
    view = finder.findRequiredView(source, R.id.vpPeople, "field 'vpPeople'");
    target.vpPeople = finder.castView(view, R.id.vpPeople, "field 'vpPeople'");
    view = finder.findRequiredView(source, R.id.rbClient, "field 'rbClient'");
    target.rbClient = finder.castView(view, R.id.rbClient, "field 'rbClient'");
    view = finder.findRequiredView(source, R.id.rbProvider, "field 'rbProvider'");
    target.rbProvider = finder.castView(view, R.id.rbProvider, "field 'rbProvider'");
  }

  /**
   * Every bound field is set to null, so the fragment holds no view references once its views are
   * gone.
   */
  @Override public void unbind(T target) {
    target.rgPeople = null;
    target.vpPeople = null;
    target.rbClient = null;
    target.rbProvider = null;
  }
}
