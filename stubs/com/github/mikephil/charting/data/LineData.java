// Stand-in for MPAndroidChart's LineData: the data sets of a line chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;

    public LineData(ILineDataSet... dataSets) {
        this(new ArrayList<>(Arrays.asList(dataSets)));
    }

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets;
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    public void addDataSet(ILineDataSet dataSet) {
        dataSets.add(dataSet);
    }

    public boolean removeDataSet(int index) {
        if (index < 0 || index >= dataSets.size()) return false;
        dataSets.remove(index);
        return true;
    }

    /** Removes every data set, as the library does. */
    public void clearValues() {
        dataSets.clear();
    }

    /** Nothing is cached from the data sets, so there is nothing to recompute. */
    public void notifyDataChanged() {
    }

    public void setValueTextSize(float size) {
        for (ILineDataSet set : dataSets) set.setValueTextSize(size);
    }

    public void setDrawValues(boolean enabled) {
        for (ILineDataSet set : dataSets) set.setDrawValues(enabled);
    }
}
