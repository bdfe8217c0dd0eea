// Stand-in for MPAndroidChart's ComponentBase: what every chart component holds.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;
    /**
     * Text size and color start at 0, unlike MPAndroidChart's 10 dp and black.
     */
    private float textSize;
    private int textColor;

    public boolean isEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public float getTextSize() { return textSize; }

    public void setTextSize(float size) { textSize = size; }

    public int getTextColor() { return textColor; }

    public void setTextColor(int color) { textColor = color; }
}
