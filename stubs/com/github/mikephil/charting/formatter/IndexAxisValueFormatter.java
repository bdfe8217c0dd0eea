// Stand-in for MPAndroidChart's IndexAxisValueFormatter: labels whole x values by index.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.util.Collection;

public class IndexAxisValueFormatter implements IAxisValueFormatter {
    private final String[] values;

    public IndexAxisValueFormatter(Collection<String> values) {
        this.values = values.toArray(new String[0]);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        int index = Math.round(value);
        if (index < 0 || index >= values.length || index != (int) value) {
            return "";
        }
        return values[index];
    }
}
