/*
 * Entry screen that fades the logo in from 30% to full opacity over 2.3 seconds; what follows when
 * the fade ends is left to SplashAnimationListener.
 */
package com.solvifen.accounting.activity;

import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.solvifen.accounting.R;

/**
 * 进入应用主界面
 */
public class EntranceActivity extends BaseActivity {

	private ImageView logoImage;

	private void initViews() {
		logoImage = (ImageView) findViewById(R.id.iv_logo);
	}

	private void startAnimation() {
		logoImage.clearAnimation();
		AlphaAnimation fadeIn = new AlphaAnimation(0.3f, 1.0f);
		fadeIn.setDuration(2300);
		fadeIn.setAnimationListener(new SplashAnimationListener(this));
		logoImage.setAnimation(fadeIn);
		fadeIn.start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Extends BaseActivity directly, so it sets its own layout instead of using the title-bar
		// setup.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_entrance);
		initViews();
		startAnimation();
	}
}
