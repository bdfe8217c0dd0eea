// Stand-in for MPAndroidChart's Legend: holds the legend's settings.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm { SQUARE, LINE }

    private LegendForm form = LegendForm.SQUARE;

    public LegendForm getForm() { return form; }

    public void setForm(LegendForm form) { this.form = form; }
}
