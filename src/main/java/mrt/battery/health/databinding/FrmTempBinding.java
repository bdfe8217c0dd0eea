/*
 * Holds a typed reference to the single LineChart in the frm_temp layout, whose root element is
 * itself an FrmTemp view. inflate builds the view tree and passes it to bind, which checks that
 * the chart is present before it creates the holder.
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
import mrt.battery.health.home.fragments.FrmTemp;

public final class FrmTempBinding implements ViewBinding {
  @NonNull
  private final FrmTemp rootView;

  @NonNull
  public final LineChart lineChartBatteryUsage;

  private FrmTempBinding(@NonNull FrmTemp rootView, @NonNull LineChart lineChartBatteryUsage) {
    this.rootView = rootView;
    this.lineChartBatteryUsage = lineChartBatteryUsage;
  }

  @Override
  @NonNull
  public FrmTemp getRoot() {
    return rootView;
  }

  @NonNull
  public static FrmTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrmTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout root, not the parent. The manual addView
    // then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frm_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrmTempBinding bind(@NonNull View rootView) {
    int id;
    // If the chart is missing, control breaks to the error path with id still holding the chart's
    // id.
    missingId: {
      id = R.id.lineChartBatteryUsage;
      LineChart lineChartBatteryUsage = ViewBindings.findChildViewById(rootView, id);
      if (lineChartBatteryUsage == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be an FrmTemp; otherwise ClassCastException
      // is thrown.
      return new FrmTempBinding((FrmTemp) rootView, lineChartBatteryUsage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at once with the view's resource name rather than returning a holder with a null
    // chart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
