/*
 * Sets up a PieChart as a donut with a right-hand legend and fills it from account type
 * statistics, one slice per entry. initPieChar applies the chart and legend settings and then
 * calls fillPieData. fillPieData sizes each slice by the absolute value of a statistic's net
 * amount, labels it with the type name and shows it as a percentage of the total.
 */
package com.solvifen.accounting.helper;

import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.solvifen.accounting.model.AccountTypeStat;

import java.util.ArrayList;
import java.util.List;

/**
 * 饼状图控制类
 */
public class PieChartHelper {

    /**
     * piedata
     */
    private void fillPieData(PieChart pieChart, List<AccountTypeStat> accountTypeStats) {
        ArrayList<Entry> yVals = new ArrayList<>();

        int accountTypeStatSize = accountTypeStats.size();
        for (int i = 0; i < accountTypeStatSize; i++) {
            // Entries and labels come from the same list in the same order, so entry index i
            // matches label i.
            double net = accountTypeStats.get(i).getNet();
            // Absolute values let negative nets form slices: nets of -300 and 100 give slices of
            // 300 and 100, shown as 75% and 25%.
            net = Math.abs(net);
            yVals.add(new Entry((float) net, i));
        }

        ArrayList<String> xVals = new ArrayList<>();

        for (AccountTypeStat accountTypeStat : accountTypeStats) {
            xVals.add(accountTypeStat.getAccountTypeName());
        }

        PieDataSet dataSet = new PieDataSet(yVals, "");

        // space between slices
        dataSet.setSliceSpace(2f);
        dataSet.setSelectionShift(5f);
        dataSet.setValueTextSize(5f);//饼状图每部分的值的字体大小

        // With more statistics than these ten colors, the chart reuses them from the start, so the
        // eleventh slice gets the first color again.
        ArrayList<Integer> colors = new ArrayList<>();

        colors.add(Color.rgb(217, 80, 138));
        colors.add(Color.rgb(254, 149, 7));
        colors.add(Color.rgb(254, 247, 120));
        colors.add(Color.rgb(106, 167, 134));
        colors.add(Color.rgb(53, 194, 209));
        colors.add(Color.rgb(64, 89, 128));
        colors.add(Color.rgb(149, 165, 124));
        colors.add(Color.rgb(217, 184, 162));
        colors.add(Color.rgb(191, 134, 134));
        colors.add(Color.rgb(179, 48, 80));

        dataSet.setColors(colors);

        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(8f);
        data.setValueTextColor(Color.WHITE);

        pieChart.setData(data);

        // Passing null clears any slice highlight left over from earlier data.
        pieChart.highlightValues(null);
    }

    public void initPieChar(PieChart pieChart, List<AccountTypeStat> accountTypeStats) {

        pieChart.setDescription("");

        pieChart.setUsePercentValues(true);
        pieChart.setDrawSliceText(false);//每部分的标签是否显示出来 false代表不显示
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(40f);
        pieChart.setHoleColorTransparent(true);
        // Alpha 0 hides the translucent ring drawn around the hole.
        pieChart.setTransparentCircleAlpha(0);
        pieChart.setDrawCenterText(true);
        // A rotation of 270 degrees places the start of the first slice at the top of the chart.
        pieChart.setRotationAngle(270);
        pieChart.setRotationEnabled(false);
        pieChart.animateY(1400, Easing.EasingOption.EaseInCirc);
        pieChart.setHighlightPerTapEnabled(false);
        // The 35 extra units on the right leave room for the legend, which is placed to the right
        // of the chart.
        pieChart.setExtraOffsets(0.f, 0.f, 35.f, 0.f);
        pieChart.setLogEnabled(false);

        // customize legends
        Legend legend = pieChart.getLegend();
        legend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        legend.setTextColor(Color.parseColor("#d1d1d1"));
        legend.setFormSize(4f);

        fillPieData(pieChart, accountTypeStats);
    }
}
