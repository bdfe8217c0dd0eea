/*
 * Holds a typed reference to the single LineChart of the frm_usage_today layout, whose root is a
 * LinearLayoutCompat. The inflate overloads create the views and then call bind. bind verifies the
 * chart before building the holder, so a returned holder never has a null chart.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import mrt.battery.health.R;

public final class FrmUsageTodayBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LineChart lineChartBatteryUsage;

  private FrmUsageTodayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LineChart lineChartBatteryUsage) {
    this.rootView = rootView;
    this.lineChartBatteryUsage = lineChartBatteryUsage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FrmUsageTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrmUsageTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so that it returns the layout root itself; attachToParent is
    // handled by the addView below and fails if parent is null.
    View root = inflater.inflate(R.layout.frm_usage_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrmUsageTodayBinding bind(@NonNull View rootView) {
    int id;
    // If the chart lookup comes back null, the break leaves the block with id set to the chart's
    // id, skipping the constructor.
    missingId: {
      id = R.id.lineChartBatteryUsage;
      LineChart lineChartBatteryUsage = ViewBindings.findChildViewById(rootView, id);
      if (lineChartBatteryUsage == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to succeed; any other root type throws
      // ClassCastException.
      return new FrmUsageTodayBinding((LinearLayoutCompat) rootView, lineChartBatteryUsage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is resolved from id only on failure, and NullPointerException is thrown
    // instead of a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
