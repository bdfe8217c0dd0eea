/*
 * Binds the frm_ram layout, rooted at an FrmRam view, to one LineChart field looked up by
 * R.id.lineChartBatteryUsage. Inflation passes the tree to bind, which must find the chart before
 * casting the root and building the binding. A missing chart raises a NullPointerException
 * carrying the ID's resource name.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import mrt.battery.health.R;
import mrt.battery.health.home.fragments.FrmRam;

public final class FrmRamBinding implements ViewBinding {
  @NonNull
  private final FrmRam rootView;

  @NonNull
  public final LineChart lineChartBatteryUsage;

  private FrmRamBinding(@NonNull FrmRam rootView, @NonNull LineChart lineChartBatteryUsage) {
    this.rootView = rootView;
    this.lineChartBatteryUsage = lineChartBatteryUsage;
  }

  @Override
  @NonNull
  public FrmRam getRoot() {
    return rootView;
  }

  @NonNull
  public static FrmRamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrmRamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is deferred to addView so the layout's own root, not the parent, reaches bind; a
    // true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.frm_ram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrmRamBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.lineChartBatteryUsage;
      LineChart lineChartBatteryUsage = ViewBindings.findChildViewById(rootView, id);
      if (lineChartBatteryUsage == null) {
        break missingId;
      }

      // Only reached when the chart exists; the root must really be an FrmRam, or this cast throws
      // ClassCastException.
      return new FrmRamBinding((FrmRam) rootView, lineChartBatteryUsage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
