/*
 * Routes the entrance screen once its animation ends: with no stored token it opens login,
 * otherwise the main screen, carrying over any message extra, and in both cases closes the
 * entrance screen.
 */
package com.solvifen.accounting.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.animation.Animation;

import com.solvifen.accounting.model.MsgBO;

class SplashAnimationListener implements Animation.AnimationListener {
  final EntranceActivity activity;

  SplashAnimationListener(EntranceActivity activity) {
    this.activity = activity;
  }

  @Override public void onAnimationStart(Animation animation) {

	}

  @Override public void onAnimationRepeat(Animation animation) {

	}

  @Override public void onAnimationEnd(Animation animation) {
    // A null or empty token key counts as logged out.
    if (TextUtils.isEmpty(activity.session.getTokenKey())) {
			activity.startActivity(new Intent(activity, LoginActivity.class));
		} else {
			Intent intent = new Intent(activity, MainActivity.class);
			// forward a message passed to the entrance screen on to the main screen
			MsgBO msgBO = activity.getIntent().getParcelableExtra("msg");
			if (msgBO != null) {
				intent.putExtra("msg", msgBO);
			}
			activity.startActivity(intent);
		}
		// Finishing here removes the entrance screen from the back stack, so pressing Back on
		// login or main does not return to it.
		activity.finish();
  }
}
