/*
 * Caches a grid cell's thumbnail, overlay and checkbox so bindView skips view lookups.
 */
package com.bravilor.photopick;

import android.widget.CheckBox;
import android.widget.ImageView;

class PhotoGridViewHolder {

  ImageView thumbnail;
  ImageView foreground;
  CheckBox checkBox;

}
