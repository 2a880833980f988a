/* Stand-in for MPAndroidChart 2.x, which no registry serves: a pie chart View: draws the slices as a ring (or a disc without
 * hole) from the rotation angle, each labelled with its value or percentage. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

/**
 * Draws the one data set as ring slices starting at the rotation angle, each with its value and x
 * label at the ring's middle radius; setTransparentCircleAlpha, setDrawCenterText and
 * setRotationEnabled are ignored here, unlike MPAndroidChart, where they set the translucent
 * circle, the centre text and rotation by touch.
 */
public class PieChart extends Chart<PieData> {
	private boolean usePercentValues, drawSliceText = true, drawHole = true, holeTransparent;
	private float holeRadius = 50f, rotationAngle = 270f;

	public PieChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }
	public void setDrawSliceText(boolean enabled) { drawSliceText = enabled; }
	public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; }
	/** In percent of the radius. */
	public void setHoleRadius(float percent) { holeRadius = percent; }
	public void setHoleColorTransparent(boolean enabled) { holeTransparent = enabled; }
	public void setTransparentCircleAlpha(int alpha) {}
	public void setDrawCenterText(boolean enabled) {}
	public void setRotationAngle(float angle) { rotationAngle = angle; }
	public void setRotationEnabled(boolean enabled) {}

	@Override
	protected void drawChart(Canvas canvas, RectF content) {
		PieDataSet set = getData().getDataSetByIndex(0);
		List<Entry> entries = set.getYVals();
		float total = 0;
		for (Entry entry : entries) total += entry.getVal();
		float radius = Math.min(content.width(), content.height()) / 2, inner = drawHole ? radius * holeRadius / 100 : 0, mid = (radius + inner) / 2;
		RectF ring = new RectF(content.centerX() - mid, content.centerY() - mid, content.centerX() + mid, content.centerY() + mid);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
		float angle = rotationAngle;
		for (int i = 0; i < entries.size(); i++) {
			Entry entry = entries.get(i);
			float sweep = total == 0 ? 0 : entry.getVal() / total * 360;
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(radius - inner);
			paint.setColor(set.getColor(i));
			canvas.drawArc(ring, angle + set.getSliceSpace() / 2, Math.max(sweep - set.getSliceSpace(), 0), false, paint);
			double midAngle = Math.toRadians(angle + sweep / 2);
			float x = content.centerX() + mid * (float) Math.cos(midAngle), y = content.centerY() + mid * (float) Math.sin(midAngle);
			paint.setStyle(Paint.Style.FILL);
			paint.setColor(set.getValueTextColor());
			if (set.isDrawValuesEnabled()) canvas.drawText(label(set, usePercentValues ? entry.getVal() / total * 100 : entry.getVal()), x, y, paint);
			if (drawSliceText) canvas.drawText(getData().getXVals().get(entry.getXIndex()), x, y + paint.getTextSize(), paint);
			angle += sweep;
		}
		if (drawHole && !holeTransparent) {
			paint.setColor(Color.WHITE);
			canvas.drawCircle(content.centerX(), content.centerY(), inner, paint);
		}
	}
}
