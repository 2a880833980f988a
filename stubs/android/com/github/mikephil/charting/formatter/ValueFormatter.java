/* Stand-in for MPAndroidChart 2.x, which no registry serves: turns a drawn value into its label. */
package com.github.mikephil.charting.formatter;

public interface ValueFormatter {
	String getFormattedValue(float value);
}
