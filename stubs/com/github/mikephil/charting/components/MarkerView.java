// Stand-in for MPAndroidChart's MarkerView: a marker inflated from a layout, re-laid out on refresh.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class MarkerView extends RelativeLayout implements IMarker {
    public MarkerView(Context context, int layoutResource) {
        super(context);
        // Only inflates, where MPAndroidChart also measures and lays out the view.
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
