// Stand-in for MPAndroidChart's LineDataSet: holds the caller's entry list and the style it is given.
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    public enum Mode { LINEAR, CUBIC_BEZIER }

    private List<Entry> values;
    private final String label;
    private Mode mode = Mode.LINEAR;
    /**
     * These all start at 0, where MPAndroidChart starts fillAlpha at 85.
     */
    private int color, circleColor, fillColor, highLightColor, valueTextColor, fillAlpha;
    /**
     * These all start at 0, where MPAndroidChart starts with a 2.5 dp line, 8 dp circles and a
     * cubic intensity of 0.2.
     */
    private float lineWidth, circleRadius, cubicIntensity, formLineWidth, formSize, valueTextSize;
    /**
     * These all start false, where MPAndroidChart draws circles, circle holes and values by
     * default.
     */
    private boolean drawIcons, drawCircles, drawCircleHole, drawValues, drawFilled,
            drawHorizontalHighlightIndicator;
    private DashPathEffect dashPathEffect, dashPathEffectHighlight, formLineDashEffect;
    private IFillFormatter fillFormatter;
    private Drawable fillDrawable;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
    }

    public String getLabel() { return label; }

    public List<Entry> getValues() { return values; }

    public void setValues(List<Entry> values) { this.values = values; }

    public int getEntryCount() { return values.size(); }

    public Entry getEntryForIndex(int index) { return values.get(index); }

    public boolean addEntry(Entry e) { return values.add(e); }

    public boolean removeFirst() {
        if (values.isEmpty()) return false;
        values.remove(0);
        return true;
    }

    /** Nothing is cached from the entries, so there is nothing to recompute. */
    public void notifyDataSetChanged() {
    }

    public Mode getMode() { return mode; }

    public void setMode(Mode mode) { this.mode = mode; }

    public int getColor() { return color; }

    public void setColor(int color) { this.color = color; }

    public int getCircleColor() { return circleColor; }

    public void setCircleColor(int color) { circleColor = color; }

    public int getFillColor() { return fillColor; }

    public void setFillColor(int color) { fillColor = color; }

    public int getHighLightColor() { return highLightColor; }

    public void setHighLightColor(int color) { highLightColor = color; }

    public int getValueTextColor() { return valueTextColor; }

    public void setValueTextColor(int color) { valueTextColor = color; }

    public int getFillAlpha() { return fillAlpha; }

    public void setFillAlpha(int alpha) { fillAlpha = alpha; }

    public float getLineWidth() { return lineWidth; }

    /**
     * The width is stored as given, where MPAndroidChart clamps it to 0–10 and converts it from dp
     * to pixels.
     */
    public void setLineWidth(float width) { lineWidth = width; }

    public float getCircleRadius() { return circleRadius; }

    /**
     * Any radius is stored, where MPAndroidChart ignores a radius below 1.
     */
    public void setCircleRadius(float radius) { circleRadius = radius; }

    public float getCubicIntensity() { return cubicIntensity; }

    /**
     * The intensity is stored as given, where MPAndroidChart clamps it to between 0.05 and 1.
     */
    public void setCubicIntensity(float intensity) { cubicIntensity = intensity; }

    public float getFormLineWidth() { return formLineWidth; }

    public void setFormLineWidth(float width) { formLineWidth = width; }

    public float getFormSize() { return formSize; }

    public void setFormSize(float size) { formSize = size; }

    public float getValueTextSize() { return valueTextSize; }

    @Override
    public void setValueTextSize(float size) { valueTextSize = size; }

    public boolean isDrawIconsEnabled() { return drawIcons; }

    public void setDrawIcons(boolean enabled) { drawIcons = enabled; }

    public boolean isDrawCirclesEnabled() { return drawCircles; }

    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }

    public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }

    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }

    public boolean isDrawValuesEnabled() { return drawValues; }

    @Override
    public void setDrawValues(boolean enabled) { drawValues = enabled; }

    public boolean isDrawFilledEnabled() { return drawFilled; }

    public void setDrawFilled(boolean enabled) { drawFilled = enabled; }

    public boolean isHorizontalHighlightIndicatorEnabled() { return drawHorizontalHighlightIndicator; }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) { drawHorizontalHighlightIndicator = enabled; }

    public DashPathEffect getDashPathEffect() { return dashPathEffect; }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getDashPathEffectHighlight() { return dashPathEffectHighlight; }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        dashPathEffectHighlight = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getFormLineDashEffect() { return formLineDashEffect; }

    public void setFormLineDashEffect(DashPathEffect effect) { formLineDashEffect = effect; }

    public IFillFormatter getFillFormatter() { return fillFormatter; }

    public void setFillFormatter(IFillFormatter formatter) { fillFormatter = formatter; }

    public Drawable getFillDrawable() { return fillDrawable; }

    public void setFillDrawable(Drawable drawable) { fillDrawable = drawable; }
}
