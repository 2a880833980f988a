/* Stand-in for MPAndroidChart 2.x, which no registry serves: the slices of a pie. */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet {
	private float sliceSpace;

	public PieDataSet(List<Entry> yVals, String label) {
		super(yVals, label);
	}

	public void setSliceSpace(float degrees) {
		sliceSpace = degrees;
	}

	public float getSliceSpace() {
		return sliceSpace;
	}

	/** The shift of a highlighted slice: the stand-in highlights nothing. */
	public void setSelectionShift(float shift) {}
}
