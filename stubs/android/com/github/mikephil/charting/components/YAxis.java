/* Stand-in for MPAndroidChart 2.x, which no registry serves: a y axis of a line chart; its range is the data's unless set. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
	private float axisMinimum = Float.NaN, axisMaximum = Float.NaN;
	private int labelCount = 6;
	private boolean forceLabels;

	public void setAxisMinValue(float min) {
		axisMinimum = min;
	}

	/** NaN while not set. */
	public float getAxisMinValue() {
		return axisMinimum;
	}

	public void setAxisMaxValue(float max) {
		axisMaximum = max;
	}

	/** NaN while not set. */
	public float getAxisMaxValue() {
		return axisMaximum;
	}

	public void setLabelCount(int count, boolean force) {
		labelCount = count;
		forceLabels = force;
	}

	public int getLabelCount() {
		return labelCount;
	}

	public boolean isForceLabelsEnabled() {
		return forceLabels;
	}
}
