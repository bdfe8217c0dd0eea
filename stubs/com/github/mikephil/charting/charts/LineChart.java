// Stand-in for MPAndroidChart's LineChart: a View holding its data, components and settings; draws no chart.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends View implements LineDataProvider {
    private LineData data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private IMarker marker;
    private OnChartValueSelectedListener onChartValueSelectedListener;
    private boolean touchEnabled = true, dragEnabled = true, scaleEnabled = true, pinchZoom,
            drawGridBackground;
    private float extraRightOffset, visibleXRangeMaximum = Float.MAX_VALUE;
    private final float[] viewPortOffsets = new float[4];

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getData() { return data; }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    @Override
    public LineData getLineData() { return data; }

    /**
     * Only redraws, where MPAndroidChart also recomputes the axis ranges, legend and offsets from
     * the data.
     */
    public void notifyDataSetChanged() { invalidate(); }

    public Description getDescription() { return description; }

    public Legend getLegend() { return legend; }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public IMarker getMarker() { return marker; }

    public void setMarker(IMarker marker) { this.marker = marker; }

    public OnChartValueSelectedListener getOnChartValueSelectedListener() {
        return onChartValueSelectedListener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        onChartValueSelectedListener = listener;
    }

    public boolean isTouchEnabled() { return touchEnabled; }

    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }

    public boolean isDragEnabled() { return dragEnabled; }

    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }

    public boolean isScaleEnabled() { return scaleEnabled; }

    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }

    public boolean isPinchZoomEnabled() { return pinchZoom; }

    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }

    public boolean isDrawGridBackgroundEnabled() { return drawGridBackground; }

    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }

    public float getExtraRightOffset() { return extraRightOffset; }

    public void setExtraRightOffset(float offset) { extraRightOffset = offset; }

    /** Left, top, right and bottom offsets of the plot area. */
    public float[] getViewPortOffsets() { return viewPortOffsets; }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        viewPortOffsets[0] = left;
        viewPortOffsets[1] = top;
        viewPortOffsets[2] = right;
        viewPortOffsets[3] = bottom;
    }

    public float getVisibleXRangeMaximum() { return visibleXRangeMaximum; }

    /**
     * The range is only stored, where MPAndroidChart also rescales the viewport so that at most
     * this much of x shows.
     */
    public void setVisibleXRangeMaximum(float range) { visibleXRangeMaximum = range; }

    /** There is no viewport to move: the View shows the whole chart. */
    public void moveViewToX(float x) { invalidate(); }

    /**
     * Redraws at once, where MPAndroidChart animates the chart over the given duration; animateXY
     * below does the same.
     */
    public void animateX(int durationMillis) { invalidate(); }

    public void animateXY(int durationMillisX, int durationMillisY) { invalidate(); }
}
