/*
 * Binds the frm_batlv layout, whose root is an FrmBat view, to one typed field holding a
 * LineChart. Inflation hands the tree to bind, which looks up the chart by ID among the root's
 * descendants and casts the root to FrmBat. A missing chart throws, naming its resource, and a
 * root of another class fails the cast.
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
import mrt.battery.health.home.fragments.FrmBat;

public final class FrmBatlvBinding implements ViewBinding {
  @NonNull
  private final FrmBat rootView;

  @NonNull
  public final LineChart lineChartBatteryUsage;

  private FrmBatlvBinding(@NonNull FrmBat rootView, @NonNull LineChart lineChartBatteryUsage) {
    this.rootView = rootView;
    this.lineChartBatteryUsage = lineChartBatteryUsage;
  }

  @Override
  @NonNull
  public FrmBat getRoot() {
    return rootView;
  }

  @NonNull
  public static FrmBatlvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrmBatlvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; the addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frm_batlv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrmBatlvBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.lineChartBatteryUsage;
      LineChart lineChartBatteryUsage = ViewBindings.findChildViewById(rootView, id);
      if (lineChartBatteryUsage == null) {
        break missingId;
      }

      // The cast runs only after the chart is found, so a layout whose root is not FrmBat fails
      // here with ClassCastException.
      return new FrmBatlvBinding((FrmBat) rootView, lineChartBatteryUsage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
