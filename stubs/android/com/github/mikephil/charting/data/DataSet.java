/* Stand-in for MPAndroidChart 2.x, which no registry serves: a labelled list of entries with their colors and value labels. */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DataSet {
	private final List<Entry> yVals;
	private final String label;
	private List<Integer> colors = new ArrayList<>(Collections.singletonList(Color.rgb(140, 234, 255)));
	private boolean drawValues = true;
	private float valueTextSize = 17f;
	private int valueTextColor = Color.BLACK;
	private ValueFormatter valueFormatter;

	protected DataSet(List<Entry> yVals, String label) {
		this.yVals = yVals;
		this.label = label;
	}

	public List<Entry> getYVals() {
		return yVals;
	}

	public String getLabel() {
		return label;
	}

	public void setColor(int color) {
		colors = new ArrayList<>(Collections.singletonList(color));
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

	public void setValueFormatter(ValueFormatter f) {
		valueFormatter = f;
	}

	/** Null when none was set: values are then drawn as they are. */
	public ValueFormatter getValueFormatter() {
		return valueFormatter;
	}
}
