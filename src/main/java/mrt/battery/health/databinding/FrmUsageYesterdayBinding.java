/*
 * Holds a typed reference to the one LineChart of the frm_usage_yesterday layout, beneath a
 * LinearLayoutCompat root. inflate turns the layout into views and passes the root to bind. bind
 * makes sure the chart is present before wrapping both in the holder that callers read through the
 * public field and getRoot.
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

public final class FrmUsageYesterdayBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LineChart lineChartBatteryUsage;

  private FrmUsageYesterdayBinding(@NonNull LinearLayoutCompat rootView,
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
  public static FrmUsageYesterdayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is created detached and without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrmUsageYesterdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root rather than the parent. The parent only
    // shapes layout params, and the addView below attaches the root when requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.frm_usage_yesterday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrmUsageYesterdayBinding bind(@NonNull View rootView) {
    int id;
    // A missing chart triggers the break, so the constructor is not reached and id still holds the
    // chart's id.
    missingId: {
      id = R.id.lineChartBatteryUsage;
      LineChart lineChartBatteryUsage = ViewBindings.findChildViewById(rootView, id);
      if (lineChartBatteryUsage == null) {
        break missingId;
      }

      // The cast only succeeds if the top element of the layout is a LinearLayoutCompat; otherwise
      // ClassCastException is thrown.
      return new FrmUsageYesterdayBinding((LinearLayoutCompat) rootView, lineChartBatteryUsage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view by its full package:type/entry resource name instead of handing
    // back a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
