/* Stand-in for MPAndroidChart 2.x, which no registry serves: the data of a pie chart: one set of slices. */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieData extends ChartData<PieDataSet> {
	public PieData(List<String> xVals, PieDataSet dataSet) {
		super(xVals, dataSet);
	}
}
