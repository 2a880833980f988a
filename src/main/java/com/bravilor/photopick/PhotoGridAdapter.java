/*
 * Binds rows of a cursor to a grid of square thumbnails with checkboxes for PhotoPickActivity.
 * newView inflates a cell and sizes it to a third of the screen width less spacing. It stores a
 * PhotoGridViewHolder on the view and a GridItemTag on the checkbox. bindView reuses both to load
 * the image from cursor column 1 and to mirror the activity's picked state. Checkbox taps go to
 * one shared PhotoGridCheckClickListener.
 */
package com.bravilor.photopick;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CursorAdapter;
import android.widget.ImageView;

import com.bravilor.core.ValidationUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

class PhotoGridAdapter extends CursorAdapter {

  protected LayoutInflater inflater;
  protected PhotoPickActivity activity;

  private final int itemSize;

  PhotoGridAdapter(Cursor cursor, boolean autoRequery, PhotoPickActivity context) {
    super(context, cursor, autoRequery);
    this.activity = context;
    inflater = LayoutInflater.from(context);

    int gridSpacing = context.getResources().getDimensionPixelSize(DimenIds.grid_item_space);
    // Three columns have four gaps, both edges plus two between; with a 1080 px screen and 12 px
    // spacing each cell is (1080 - 48) / 3 = 344 px, and integer division drops any remainder.
    itemSize = (ValidationUtil.screenWidth - 4 * gridSpacing) / 3;
  }

  @Override
  public void bindView(View view, Context context, Cursor cursor) {
    // newView sets this holder, so the cast holds for every view this adapter recycles.
    PhotoGridViewHolder holder = (PhotoGridViewHolder) view.getTag();
    ImageLoader loader = ImageLoader.getInstance();

    // 设置图片
    String imagePath = ImageInfo.pathToUri(cursor.getString(1));
    // The path from column 1 is converted to a URI first, and that URI string, not the raw path,
    // is what the tag stores and isPicked is asked about.
    loader.displayImage(imagePath, holder.thumbnail, PhotoPickActivity.displayOptions);
    // The tag is rewritten on every bind because a recycled cell moves to another image.
    GridItemTag tag = (GridItemTag) holder.checkBox.getTag();
    tag.imagePath = imagePath;

    // 设置选择图片的状态
    boolean selected = activity.isPicked(imagePath);
    // The check state and the overlay are both set from the activity, since a recycled cell may
    // still show the previous image's state.
    holder.checkBox.setChecked(selected);
    holder.foreground.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
  }

  @Override
  public View newView(Context context, Cursor cursor, ViewGroup parent) {
    // The parent is passed so the cell's XML layout params are created, and attachToRoot is false
    // because the AdapterView adds the view itself.
    View v = inflater.inflate(LayoutIds.item_photo_grid, parent, false);
    ViewGroup.LayoutParams lp = v.getLayoutParams();
    lp.width = itemSize;
    lp.height = itemSize;
    v.setLayoutParams(lp);

    PhotoGridViewHolder holder = new PhotoGridViewHolder();
    holder.thumbnail = (ImageView) v.findViewById(ViewIds.icon);
    holder.foreground = (ImageView) v.findViewById(ViewIds.iconFore);
    holder.checkBox = (CheckBox) v.findViewById(ViewIds.check);

    GridItemTag tag = new GridItemTag(holder.foreground);
    holder.checkBox.setTag(tag);
    // One listener serves every cell; per-cell data comes from the checkbox's tag.
    holder.checkBox.setOnClickListener(itemClickListener);

    v.setTag(holder);

    /**
     * 动态改变图标大小
     */
    lp = holder.thumbnail.getLayoutParams();
    // The thumbnail gets the same square size as the cell.
    lp.width = itemSize;
    lp.height = itemSize;
    holder.thumbnail.setLayoutParams(lp);

    return v;
  }

  /**
   * Field initializers run before the constructor body, so this listener exists before any newView
   * call.
   */
  private View.OnClickListener itemClickListener = new PhotoGridCheckClickListener(this);

}
