/* Stand-in for MPAndroidChart 2.x, which no registry serves: the x axis of a line chart. */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
	public enum XAxisPosition {
		TOP, BOTTOM
	}

	private XAxisPosition position = XAxisPosition.TOP;
	private int labelsToSkip;

	public void setPosition(XAxisPosition pos) {
		position = pos;
	}

	public XAxisPosition getPosition() {
		return position;
	}

	public void setLabelsToSkip(int count) {
		labelsToSkip = count;
	}

	public int getLabelsToSkip() {
		return labelsToSkip;
	}
}
