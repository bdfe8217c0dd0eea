// Stand-in for MPAndroidChart's AxisBase: holds an axis' range, labels, grid and limit lines.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private IAxisValueFormatter valueFormatter;
    private final List<LimitLine> limitLines = new ArrayList<>();
    private DashPathEffect gridDashPathEffect;
    private int labelCount, axisLineColor;
    private boolean forceLabels, drawGridLines = true, drawLabels = true, drawLimitLinesBehindData;
    private float axisMinimum, axisMaximum;

    public IAxisValueFormatter getValueFormatter() { return valueFormatter; }

    public void setValueFormatter(IAxisValueFormatter formatter) { valueFormatter = formatter; }

    public List<LimitLine> getLimitLines() { return limitLines; }

    public void addLimitLine(LimitLine line) { limitLines.add(line); }

    public DashPathEffect getGridDashPathEffect() { return gridDashPathEffect; }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public int getLabelCount() { return labelCount; }

    /**
     * The count is stored as given, where MPAndroidChart clamps it to between 2 and 25.
     */
    public void setLabelCount(int count) { labelCount = count; }

    public void setLabelCount(int count, boolean force) {
        labelCount = count;
        forceLabels = force;
    }

    public boolean isForceLabelsEnabled() { return forceLabels; }

    public int getAxisLineColor() { return axisLineColor; }

    public void setAxisLineColor(int color) { axisLineColor = color; }

    public boolean isDrawGridLinesEnabled() { return drawGridLines; }

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }

    public boolean isDrawLabelsEnabled() { return drawLabels; }

    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }

    public boolean isDrawLimitLinesBehindDataEnabled() { return drawLimitLinesBehindData; }

    public void setDrawLimitLinesBehindData(boolean enabled) { drawLimitLinesBehindData = enabled; }

    public float getAxisMinimum() { return axisMinimum; }

    public void setAxisMinimum(float min) { axisMinimum = min; }

    public float getAxisMaximum() { return axisMaximum; }

    public void setAxisMaximum(float max) { axisMaximum = max; }
}
