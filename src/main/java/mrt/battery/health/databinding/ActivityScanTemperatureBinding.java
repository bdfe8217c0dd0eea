/*
 * Holds typed references to the views of the activity_scan_temperature layout, whose root is a
 * LinearLayout, not a RelativeLayout. It binds two line charts, a RecyclerView, a Material
 * toolbar, an ad container and four text views. inflate builds the tree and hands its root to
 * bind, which checks each child in order and throws on the first missing id. A returned instance
 * therefore always has all ten references set, and getRoot returns the LinearLayout to be shown.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.MaterialToolbar;

import mrt.battery.health.R;

public final class ActivityScanTemperatureBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so changing the layout's outer element to another class
   * makes bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from id frm_ads; the underscore form of the id differs from the camel-case field name.
   */
  @NonNull
  public final FrameLayout frmAds;

  /**
   * Both chart fields are LineChart instances from the charting library; the casts on assignment
   * fail if the layout puts another class under either id.
   */
  @NonNull
  public final LineChart lineChartRAM;

  @NonNull
  public final LineChart lineChartTemper;

  @NonNull
  public final LinearLayout lnApp;

  /**
   * Holds the list view under id recyclerAppUsage24h; this binding only looks it up, and setting
   * its adapter and layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerAppUsage24h;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvShowAds;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempUnit;

  @NonNull
  public final TextView tvTotalApp;

  /**
   * Private; bind calls it only after confirming that all ten children exist.
   */
  private ActivityScanTemperatureBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frmAds, @NonNull LineChart lineChartRAM,
      @NonNull LineChart lineChartTemper, @NonNull LinearLayout lnApp,
      @NonNull RecyclerView recyclerAppUsage24h, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvShowAds, @NonNull TextView tvTemp, @NonNull TextView tvTempUnit,
      @NonNull TextView tvTotalApp) {
    this.rootView = rootView;
    this.frmAds = frmAds;
    this.lineChartRAM = lineChartRAM;
    this.lineChartTemper = lineChartTemper;
    this.lnApp = lnApp;
    this.recyclerAppUsage24h = recyclerAppUsage24h;
    this.toolbar = toolbar;
    this.tvShowAds = tvShowAds;
    this.tvTemp = tvTemp;
    this.tvTempUnit = tvTempUnit;
    this.tvTotalApp = tvTotalApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must attach getRoot() itself, for example as activity
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns this layout's LinearLayout, which bind casts; the
    // manual addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanTemperatureBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so a break leaves it on the first absent view; for
    // example, a layout that has frm_ads and lineChartRAM but lacks lineChartTemper reports
    // R.id.lineChartTemper.
    missingId: {
      id = R.id.frm_ads;
      FrameLayout frmAds = ViewBindings.findChildViewById(rootView, id);
      if (frmAds == null) {
        break missingId;
      }

      id = R.id.lineChartRAM;
      LineChart lineChartRAM = ViewBindings.findChildViewById(rootView, id);
      if (lineChartRAM == null) {
        break missingId;
      }

      id = R.id.lineChartTemper;
      LineChart lineChartTemper = ViewBindings.findChildViewById(rootView, id);
      if (lineChartTemper == null) {
        break missingId;
      }

      id = R.id.lnApp;
      LinearLayout lnApp = ViewBindings.findChildViewById(rootView, id);
      if (lnApp == null) {
        break missingId;
      }

      id = R.id.recyclerAppUsage24h;
      RecyclerView recyclerAppUsage24h = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAppUsage24h == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvShowAds;
      TextView tvShowAds = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAds == null) {
        break missingId;
      }

      id = R.id.tvTemp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tvTempUnit;
      TextView tvTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTempUnit == null) {
        break missingId;
      }

      id = R.id.tvTotalApp;
      TextView tvTotalApp = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalApp == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views.
      return new ActivityScanTemperatureBinding((LinearLayout) rootView, frmAds, lineChartRAM,
          lineChartTemper, lnApp, recyclerAppUsage24h, toolbar, tvShowAds, tvTemp, tvTempUnit,
          tvTotalApp);
    }
    // Builds the exception text from the resource name rather than the integer id; bind never
    // returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
