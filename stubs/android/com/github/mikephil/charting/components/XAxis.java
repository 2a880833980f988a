/* Stand-in for MPAndroidChart 2.x, which no registry serves: the x axis of a line chart; the stand-in draws its labels
 * below the chart, without axis or grid lines. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class XAxis {
	public enum XAxisPosition {
		BOTTOM
	}

	private int textColor = Color.BLACK, labelsToSkip;

	public void setPosition(XAxisPosition pos) {}

	public void setDrawGridLines(boolean enabled) {}

	public void setDrawAxisLine(boolean enabled) {}

	public void setTextColor(int color) {
		textColor = color;
	}

	public int getTextColor() {
		return textColor;
	}

	public void setLabelsToSkip(int count) {
		labelsToSkip = count;
	}

	public int getLabelsToSkip() {
		return labelsToSkip;
	}
}
