// Stand-in for MPAndroidChart's ILineDataSet: what LineData sets on each of its data sets.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
    void setValueTextSize(float size);

    void setDrawValues(boolean enabled);
}
