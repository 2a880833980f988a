/*
 * Handles taps on the detail screen's checkbox for the page now shown: checking adds that page's
 * image path to the activity's picked set unless the limit is reached, and unchecking removes it.
 * After either change the activity refreshes its pick count.
 */
package com.bravilor.photopick;

import android.view.View;
import android.widget.CheckBox;

import com.bravilor.core.util.ToastUtil;

/**
 * 用来处理图片选择点击时的选中、取消以及点击事件
 */
class PhotoCheckClickListener implements View.OnClickListener {

  final PhotoPickDetailActivity activity;

  PhotoCheckClickListener(PhotoPickDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    int currentItem = activity.viewPager.getCurrentItem();
    String path = activity.getImagePath(currentItem);
    // The CheckBox has already toggled when onClick runs, so isChecked reports the state the user
    // just asked for.
    if (((CheckBox) view).isChecked()) {
      // With maxPickCount 9 and 9 already picked, the tap is undone by unchecking the box and a
      // toast shows the limit; nothing is added and the count is not refreshed.
      if (activity.pickedImages.size() >= activity.maxPickCount) {
        ((CheckBox) view).setChecked(false);
        ToastUtil.t(String.format("最多只能选择%d张", activity.maxPickCount));
        return;
      }
      activity.addPicked(path);
    } else {
      activity.removePicked(path);
    }
    activity.updatePickCount();
  }

}
