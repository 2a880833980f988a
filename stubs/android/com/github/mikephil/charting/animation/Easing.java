/* Stand-in for MPAndroidChart 2.x, which no registry serves: the easing of a chart's entry animation (the stand-in draws at once). */
package com.github.mikephil.charting.animation;

public class Easing {
	public enum EasingOption {
		EaseInCirc
	}
}
