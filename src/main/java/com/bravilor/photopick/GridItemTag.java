/*
 * Per-cell tag kept on a grid checkbox: the overlay view for the picked state and the image path
 * shown.
 */
package com.bravilor.photopick;

import android.view.View;

/**
 * 主要用来保存单一图像的选中状态
 */
class GridItemTag {
  View foregroundView;// CheckBox的前景View
  String imagePath = "";

  GridItemTag(View aForegroundView) {
    foregroundView = aForegroundView;
  }
}
