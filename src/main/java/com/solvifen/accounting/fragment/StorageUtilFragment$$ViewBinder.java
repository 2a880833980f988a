/*
 * Binds the six views that StorageUtilFragment declares, by looking each one up by its id in the
 * layout and assigning it to the matching field. bind fills the fields and unbind clears them, so
 * the fragment can only use these views between the two calls.
 */
package com.solvifen.accounting.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.solvifen.accounting.R;
import com.solvifen.accounting.view.TextDateView;
import com.solvifen.accounting.view.TextEditView;

public class StorageUtilFragment$$ViewBinder<T extends StorageUtilFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup passes the field's name as text, so a missing id is reported against that
        // field, and castView converts the plain View to the field's declared type.
        target.tdvDate = finder.castView((View) finder.findRequiredView(source, R.id.td_date_view, "field 'tdvDate'"), R.id.td_date_view, "field 'tdvDate'");
        target.tevComment = finder.castView((View) finder.findRequiredView(source, R.id.te_comment_view, "field 'tevComment'"), R.id.te_comment_view, "field 'tevComment'");
        target.ivCamera = finder.castView((View) finder.findRequiredView(source, R.id.iv_camera, "field 'ivCamera'"), R.id.iv_camera, "field 'ivCamera'");
        target.lvListView = finder.castView((View) finder.findRequiredView(source, R.id.lv_list_view, "field 'lvListView'"), R.id.lv_list_view, "field 'lvListView'");
        target.tvSaveAndContinue = finder.castView((View) finder.findRequiredView(source, R.id.tv_save_and_continue, "field 'tvSaveAndContinue'"), R.id.tv_save_and_continue, "field 'tvSaveAndContinue'");
        target.tvSave = finder.castView((View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'"), R.id.tv_save, "field 'tvSave'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same six fields that bind set, so the fragment keeps no view references after
        // unbinding.
        target.tdvDate = null;
        target.tevComment = null;
        target.ivCamera = null;
        target.lvListView = null;
        target.tvSaveAndContinue = null;
        target.tvSave = null;
    }
}
