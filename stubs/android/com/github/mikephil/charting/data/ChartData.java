/* Stand-in for MPAndroidChart 2.x, which no registry serves: the x labels and data sets of a chart; value settings go to every set. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.Collections;
import java.util.List;

public abstract class ChartData<T extends DataSet> {
	private final List<String> xVals;
	private final List<T> dataSets;

	protected ChartData(List<String> xVals, T dataSet) {
		this.xVals = xVals;
		dataSets = Collections.singletonList(dataSet);
	}

	public List<String> getXVals() {
		return xVals;
	}

	public T getDataSetByIndex(int index) {
		return dataSets.get(index);
	}

	public void setValueFormatter(PercentFormatter formatter) {
		for (T set : dataSets) set.setValueFormatter(formatter);
	}

	public void setValueTextSize(float size) {
		for (T set : dataSets) set.setValueTextSize(size);
	}

	public void setValueTextColor(int color) {
		for (T set : dataSets) set.setValueTextColor(color);
	}
}
