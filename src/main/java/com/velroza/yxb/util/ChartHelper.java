/*
 * Configures an MPAndroidChart LineChart as a fixed, non-interactive daily line plot, then gives
 * it axis formatting and data built from a list of DaySummary records. setupChart must be called
 * first, because it stores the chart in the field that every other method reads; before that call
 * they throw a NullPointerException. Callers then set the x labels and the y range from the same
 * summary list, and pass the points to setLineData, which builds the single data set on first use
 * and reuses it on later calls.
 */
package com.velroza.yxb.util;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.velroza.yxb.bean.http.DaySummary;

import java.text.DecimalFormat;
import java.util.List;

public class ChartHelper {
    /**
     * Set by setupChart and read by every other method; null until then.
     */
    private LineChart chart;

    public void setupChart(LineChart chart1) {
        chart = chart1;

        chart1.getDescription().setEnabled(false); // 描述
        chart1.getLegend().setEnabled(false); // 图例
        chart1.setNoDataText("暂无数据");
        chart1.setNoDataTextColor(Color.parseColor("#333333"));
        chart1.setDrawGridBackground(false); // 隐藏网格背景
        chart1.setDrawBorders(false); // 隐藏边框

        // 触摸
        chart1.setTouchEnabled(false);
        chart1.setDragEnabled(false);
        chart1.setScaleEnabled(false);
        chart1.setPinchZoom(false);

        XAxis xAxis = chart1.getXAxis();
        xAxis.setEnabled(true); // 显示横坐标
        xAxis.setDrawGridLines(true); // 显示网格线
        xAxis.setDrawGridLinesBehindData(false); // 不绘制不含数据的网格线
        xAxis.setDrawAxisLine(true); // 绘制坐标轴
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularityEnabled(true); // 设置每个标签是否都显示

        // A step of 1 keeps x labels on whole-number positions, so setDateLabels can turn each
        // label value into a list index.
        xAxis.setGranularity(1f); // 设置每个标签之间的最小单位

        xAxis.setGridColor(Color.parseColor("#DDDDDD")); // 网格线颜色
        xAxis.setTextColor(Color.parseColor("#333333")); // 标签文字颜色
        xAxis.setTextSize(12f); // 标签文字大小

        YAxis yAxis = chart1.getAxisLeft();
        yAxis.setGranularity(1f);
        yAxis.setGridColor(Color.parseColor("#DDDDDD")); // 网格线颜色
        yAxis.setGridLineWidth(0.5f); // 网格线宽度
        yAxis.setAxisLineColor(Color.parseColor("#DDDDDD")); // 坐标轴颜色
        yAxis.setTextColor(Color.parseColor("#333333"));
        yAxis.setTextSize(12f);
        // The bottom of the axis is pinned at zero, while the top is left to the data or set by
        // setYAxis.
        yAxis.setAxisMinimum(0f);
        yAxis.setLabelCount(5);

        // 隐藏右侧坐标轴
        YAxis rightAxis = chart1.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Forces exactly count labels and maps each label value to a date by position, so the x values
     * of the entries are expected to be 0 to count-1. The formatter keeps a reference to the list
     * itself, so later changes to that list show up in the labels.
     */
    public void setDateLabels(final List<DaySummary> data) {
        final int count = data.size();
        chart.getXAxis().setLabelCount(count, true);
        chart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (count == 0) {
                    return "";
                } else {
                    // The cast truncates, and the modulo wraps values past the end back into
                    // range. For example, with 7 days a value of 3.9 gives index 3 and a value of
                    // 7.0 gives index 0.
                    int index = (int)value % count;
                    return AppUtils.formatDate(data.get(index).getDate(), "MM.dd");
                }
            }
        });
    }

    /**
     * Lets the left axis scale to the data again, except when the largest quantity is 0 (or the
     * list is empty). In that case the top is fixed at 5 for percent or at 100 otherwise. Percent
     * labels are whole numbers; other labels get two decimals, so 12.5 shows as 12.50.
     */
    public void setYAxis(List<DaySummary> data, final boolean percent) {
        double maxQuantity = findMaxQuantity(data);
        // Clears a fixed maximum left by an earlier call, so non-zero data is no longer capped at
        // 5 or 100.
        chart.getAxisLeft().resetAxisMaximum();

        // 如果 y 的最大值为0 设置一个默认的区间
        if (maxQuantity == 0) {
            if (percent) {
                chart.getAxisLeft().setAxisMaximum(5f);
            } else {
                chart.getAxisLeft().setAxisMaximum(100f);
            }
        }

        chart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
            private DecimalFormat decimalFormat = new DecimalFormat("0.00");

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (percent) {
                    // The cast truncates, so 2.9 is shown as 2.
                    return String.valueOf((int)value);
                } else {
                    return decimalFormat.format(value);
                }
            }
        });
    }

    /**
     * Starts from 0, so an empty list, or a list of quantities that are all zero or negative,
     * gives 0, which setYAxis treats as having no data.
     */
    private double findMaxQuantity(List<DaySummary> data) {
        double maxQuantity = 0;
        for (DaySummary summary : data) {
            maxQuantity = Math.max(maxQuantity, summary.getQuantity());
        }
        return maxQuantity;
    }

    /**
     * If the chart already holds a data set, only the values of its first set are replaced and
     * both the data and the chart are notified, so the bounds are recomputed. The colours, radius
     * and width below are applied only when a new set is created.
     */
    public void setLineData(List<Entry> values) {
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            ((LineDataSet) chart.getData().getDataSetByIndex(0)).setValues(values);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            LineDataSet set1;
            set1 = new LineDataSet(values, "");

            set1.setColor(Color.parseColor("#FB2470"));
            set1.setCircleColor(Color.parseColor("#FC3B76"));
            set1.setCircleRadius(4f);
            set1.setLineWidth(2f);

            // filled area
            set1.setDrawFilled(false);

            LineData data = new LineData(set1);
            chart.setData(data);
        }

        // Both branches need a redraw before the change becomes visible.
        chart.invalidate();
    }

    /**
     * Empties the existing data instead of dropping it, and recomputes bounds before redrawing;
     * with no data yet it only redraws.
     */
    public void clearChart() {
        if (chart.getData() != null) {
            chart.getData().clearValues();
            chart.getData().notifyDataChanged();
        }
        chart.notifyDataSetChanged();
        chart.invalidate();
    }
}
