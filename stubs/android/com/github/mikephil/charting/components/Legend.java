/* Stand-in for MPAndroidChart 2.x, which no registry serves: a chart's legend settings (the stand-in does not draw the legend). */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
	public enum LegendPosition {
		RIGHT_OF_CHART, BELOW_CHART_LEFT
	}

	private LegendPosition position = LegendPosition.BELOW_CHART_LEFT;
	private float formSize = 8f;

	public void setPosition(LegendPosition pos) {
		position = pos;
	}

	public LegendPosition getPosition() {
		return position;
	}

	public void setFormSize(float size) {
		formSize = size;
	}

	public float getFormSize() {
		return formSize;
	}
}
