/*
 * Hides the folder list only when the hide animation ends, so the list stays drawn while it
 * animates; the start and repeat callbacks do nothing.
 */
package com.bravilor.photopick;

import android.view.View;
import android.view.animation.Animation;

/** 隐藏文件选择界面 */
class HideAnimationListener implements Animation.AnimationListener {

    final PhotoPickActivity activity;

    HideAnimationListener(PhotoPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.folderListLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
