/* Stand-in for MPAndroidChart 2.x, which no registry serves: a y axis of a line chart; the stand-in draws no axis,
 * only scales the line from its minimum to its maximum. */
package com.github.mikephil.charting.components;

public class YAxis {
	private float axisMinimum, axisMaximum;

	public void setEnabled(boolean enabled) {}

	public void setTextColor(int color) {}

	public void setDrawAxisLine(boolean enabled) {}

	public void setLabelCount(int count, boolean force) {}

	public void setAxisMinValue(float min) {
		axisMinimum = min;
	}

	public float getAxisMinValue() {
		return axisMinimum;
	}

	public void setAxisMaxValue(float max) {
		axisMaximum = max;
	}

	public float getAxisMaxValue() {
		return axisMaximum;
	}
}
