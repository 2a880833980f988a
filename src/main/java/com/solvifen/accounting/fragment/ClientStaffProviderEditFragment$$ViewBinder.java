/*
 * Binds the edit fragment's eleven view fields from a view source and clears them again. bind
 * looks up each view by id through the finder, casts it to the field's declared type and stores it
 * on the target. A view that is not found makes findRequiredView throw. Two of the views also get
 * debounced click listeners that call back into the fragment. unbind nulls the same fields, so the
 * fragment keeps no view references between bindings.
 */
package com.solvifen.accounting.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ClientStaffProviderEditFragment$$ViewBinder<T extends com.solvifen.accounting.fragment.ClientStaffProviderEditFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup and cast is given a description naming the field, so a failure reports which
    // field could not be bound.
    view = finder.findRequiredView(source, 2131689726, "field 'llType'");
    target.llType = finder.castView(view, 2131689726, "field 'llType'");
    view = finder.findRequiredView(source, 2131689727, "field 'rgType'");
    target.rgType = finder.castView(view, 2131689727, "field 'rgType'");
    view = finder.findRequiredView(source, 2131689619, "field 'tevName'");
    target.tevName = finder.castView(view, 2131689619, "field 'tevName'");
    view = finder.findRequiredView(source, 2131689731, "field 'tevPhone'");
    target.tevPhone = finder.castView(view, 2131689731, "field 'tevPhone'");
    view = finder.findRequiredView(source, 2131689732, "field 'tevEmail'");
    target.tevEmail = finder.castView(view, 2131689732, "field 'tevEmail'");
    view = finder.findRequiredView(source, 2131689733, "field 'tevQQ'");
    target.tevQQ = finder.castView(view, 2131689733, "field 'tevQQ'");
    view = finder.findRequiredView(source, 2131689734, "field 'tevAddress'");
    target.tevAddress = finder.castView(view, 2131689734, "field 'tevAddress'");
    view = finder.findRequiredView(source, 2131689705, "field 'tsvGroup'");
    target.tsvGroup = finder.castView(view, 2131689705, "field 'tsvGroup'");
    view = finder.findRequiredView(source, 2131689714, "field 'tevComment'");
    target.tevComment = finder.castView(view, 2131689714, "field 'tevComment'");
    // The confirm view is both stored and wired, so its description names the field and the click
    // method together.
    view = finder.findRequiredView(source, 2131689878, "field 'tvConfirm' and method 'click'");
    target.tvConfirm = finder.castView(view, 2131689878, "field 'tvConfirm'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap does not run click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.click();
      }
    });
    // The contacts button is wired the same way to onClickGetContacts. target is final so that the
    // anonymous listeners can capture it.
    view = finder.findRequiredView(source, 2131689730, "field 'btnContaxts' and method 'onClickGetContacts'");
    target.btnContaxts = finder.castView(view, 2131689730, "field 'btnContaxts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClickGetContacts();
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so code that runs between bindings sees null rather than
   * a stale view.
   */
  @Override public void unbind(T target) {
    target.llType = null;
    target.rgType = null;
    target.tevName = null;
    target.tevPhone = null;
    target.tevEmail = null;
    target.tevQQ = null;
    target.tevAddress = null;
    target.tsvGroup = null;
    target.tevComment = null;
    target.tvConfirm = null;
    target.btnContaxts = null;
  }
}
