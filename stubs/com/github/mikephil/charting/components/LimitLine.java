// Stand-in for MPAndroidChart's LimitLine: a labelled line at a fixed axis value.
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

public class LimitLine extends ComponentBase {
    public enum LimitLabelPosition { RIGHT_TOP, RIGHT_BOTTOM }

    private final float limit;
    private final String label;
    private float lineWidth;
    private int lineColor;
    private DashPathEffect dashPathEffect;
    private LimitLabelPosition labelPosition = LimitLabelPosition.RIGHT_TOP;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() { return limit; }

    public String getLabel() { return label; }

    public float getLineWidth() { return lineWidth; }

    /**
     * The width is stored as given, where MPAndroidChart clamps it to 0.2–12 and converts it from
     * dp to pixels.
     */
    public void setLineWidth(float width) { lineWidth = width; }

    public int getLineColor() { return lineColor; }

    public void setLineColor(int color) { lineColor = color; }

    public DashPathEffect getDashPathEffect() { return dashPathEffect; }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public LimitLabelPosition getLabelPosition() { return labelPosition; }

    public void setLabelPosition(LimitLabelPosition position) { labelPosition = position; }
}
