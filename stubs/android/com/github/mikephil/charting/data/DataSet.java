/* Stand-in for MPAndroidChart 2.x, which no registry serves: a list of entries with their colors and value labels
 * (the set's label is for the legend, which the stand-in does not draw). */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.Collections;
import java.util.List;

public abstract class DataSet {
	private final List<Entry> yVals;
	private List<Integer> colors;
	private boolean drawValues = true;
	private float valueTextSize = 17f;
	private int valueTextColor = Color.BLACK;
	private PercentFormatter valueFormatter;

	protected DataSet(List<Entry> yVals, String label) {
		this.yVals = yVals;
	}

	public List<Entry> getYVals() {
		return yVals;
	}

	public void setColor(int color) {
		colors = Collections.singletonList(color);
	}

	public void setColors(List<Integer> colors) {
		this.colors = colors;
	}

	/** Colors repeat when there are fewer than entries. */
	public int getColor(int index) {
		return colors.get(index % colors.size());
	}

	public void setDrawValues(boolean enabled) {
		drawValues = enabled;
	}

	public boolean isDrawValuesEnabled() {
		return drawValues;
	}

	public void setValueTextSize(float size) {
		valueTextSize = size;
	}

	public float getValueTextSize() {
		return valueTextSize;
	}

	public void setValueTextColor(int color) {
		valueTextColor = color;
	}

	public int getValueTextColor() {
		return valueTextColor;
	}

	public void setValueFormatter(PercentFormatter formatter) {
		valueFormatter = formatter;
	}

	/** Null when none was set: values are then drawn as they are. */
	public PercentFormatter getValueFormatter() {
		return valueFormatter;
	}
}
