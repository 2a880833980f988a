/* Stand-in for MPAndroidChart 2.x, which no registry serves: a chart's legend settings (the stand-in does not draw the legend). */
package com.github.mikephil.charting.components;

public class Legend {
	public enum LegendPosition {
		RIGHT_OF_CHART
	}

	public void setPosition(LegendPosition pos) {}

	public void setTextColor(int color) {}

	public void setFormSize(float size) {}
}
