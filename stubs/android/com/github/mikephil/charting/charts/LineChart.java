/* Stand-in for MPAndroidChart 2.x, which no registry serves: a line chart View: draws the first data set as a line with circles over the x labels. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * Draws only the first data set, with its x labels below it and no axis lines, grid, legend or
 * touch; setDrawGridBackground and setScaleEnabled are ignored here, unlike MPAndroidChart, where
 * they switch the grid background and zooming by touch.
 */
public class LineChart extends Chart<LineData> {
	private final XAxis xAxis = new XAxis();
	private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();

	public LineChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public XAxis getXAxis() { return xAxis; }
	public YAxis getAxisLeft() { return axisLeft; }
	public YAxis getAxisRight() { return axisRight; }
	public void setDrawGridBackground(boolean enabled) {}
	public void setScaleEnabled(boolean enabled) {}

	@Override
	protected void drawChart(Canvas canvas, RectF content) {
		LineDataSet set = getData().getDataSetByIndex(0);
		List<Entry> entries = set.getYVals();
		List<String> xVals = getData().getXVals();
		float min = axisLeft.getAxisMinValue(), max = axisLeft.getAxisMaxValue();
		float step = content.width() / Math.max(xVals.size() - 1, 1);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(xAxis.getTextColor());
		for (int i = 0; i < xVals.size(); i += xAxis.getLabelsToSkip() + 1) {
			canvas.drawText(xVals.get(i), content.left + i * step, content.bottom + paint.getTextSize(), paint);
		}
		paint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
		Path path = new Path();
		for (Entry entry : entries) {
			float x = content.left + entry.getXIndex() * step, y = content.bottom - content.height() * (entry.getVal() - min) / (max - min);
			if (path.isEmpty()) path.moveTo(x, y);
			else path.lineTo(x, y);
			paint.setColor(set.getCircleColor());
			canvas.drawCircle(x, y, Utils.convertDpToPixel(set.getCircleSize()), paint);
			if (set.isDrawValuesEnabled()) {
				paint.setColor(set.getValueTextColor());
				canvas.drawText(label(set, entry.getVal()), x, y - paint.getTextSize(), paint);
			}
		}
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(set.getColor(0));
		paint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
		canvas.drawPath(path, paint);
	}
}
