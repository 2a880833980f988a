/* Stand-in for MPAndroidChart 2.x, which no registry serves: a plain View drawing the no-data text or, in subclasses,
 * the data simply (no legend, animation, highlight or touch); settings it does not draw are taken and dropped. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;

public abstract class Chart<T extends ChartData<?>> extends View {
	protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Legend legend = new Legend();
	private final RectF extraOffsets = new RectF();
	private String noDataText = "No chart data available.", description = "Description";
	private T data;

	public Chart(Context context, AttributeSet attrs) {
		super(context, attrs);
		Utils.init(context);
	}

	public void setNoDataText(String text) { noDataText = text; }
	public void setDescription(String desc) { description = desc; }
	public void setLogEnabled(boolean enabled) {}
	public void setHighlightPerTapEnabled(boolean enabled) {}
	public Legend getLegend() { return legend; }
	public T getData() { return data; }

	/** In dp, around the drawing. */
	public void setExtraOffsets(float left, float top, float right, float bottom) {
		extraOffsets.set(left, top, right, bottom);
	}

	public void setData(T data) {
		this.data = data;
		invalidate();
	}

	/** The data is read when drawn, so there is nothing to recompute. */
	public void notifyDataSetChanged() {}

	/** The stand-in highlights nothing. */
	public void highlightValues(Highlight[] highs) {
		invalidate();
	}

	/** The stand-in does not animate: the chart is drawn at once. */
	public void animateX(int durationMillis) {
		invalidate();
	}

	public void animateY(int durationMillis, Easing.EasingOption easing) {
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		paint.setTextSize(Utils.convertDpToPixel(12));
		paint.setStyle(Paint.Style.FILL);
		if (data == null || data.getDataSetByIndex(0).getYVals().isEmpty()) {
			paint.setColor(Color.rgb(247, 189, 51));
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
			return;
		}
		float margin = Utils.convertDpToPixel(15);
		drawChart(canvas, new RectF(getPaddingLeft() + margin + Utils.convertDpToPixel(extraOffsets.left),
				getPaddingTop() + margin + Utils.convertDpToPixel(extraOffsets.top),
				getWidth() - getPaddingRight() - margin - Utils.convertDpToPixel(extraOffsets.right),
				getHeight() - getPaddingBottom() - margin - Utils.convertDpToPixel(extraOffsets.bottom)));
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.BLACK);
		paint.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText(description, getWidth() - getPaddingRight(), getHeight() - getPaddingBottom(), paint);
	}

	/** Draws the data (not empty) inside the content rectangle. */
	protected abstract void drawChart(Canvas canvas, RectF content);

	protected String label(DataSet set, float value) {
		return set.getValueFormatter() == null ? String.valueOf(value) : set.getValueFormatter().getFormattedValue(value);
	}
}
