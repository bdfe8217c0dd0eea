/*
 * Collects typed references to the home_frm1 layout, whose root element is an Frm1 view containing
 * three images, two line charts and five text labels. inflate builds the view tree and passes its
 * root to bind, which checks each required child in a fixed order. The holder is built only when
 * all ten children are present. The root is exposed twice, through getRoot and through the
 * frmHome1 field, and both return the same Frm1 object.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import mrt.battery.health.R;
import mrt.battery.health.home.fragments.Frm1;

public final class HomeFrm1Binding implements ViewBinding {
  @NonNull
  private final Frm1 rootView;

  /**
   * Refers to the root view itself, not a child, so bind fills it by casting rather than by an id
   * lookup.
   */
  @NonNull
  public final Frm1 frmHome1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgBat;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final LineChart lineChartBatteryUsage;

  @NonNull
  public final LineChart lineChartTotalCPU;

  @NonNull
  public final TextView tvCPUModel;

  @NonNull
  public final TextView tvCountCore;

  @NonNull
  public final TextView tvFreeQue;

  @NonNull
  public final TextView tvPercentCPU;

  @NonNull
  public final TextView tvScanCPU;

  private HomeFrm1Binding(@NonNull Frm1 rootView, @NonNull Frm1 frmHome1,
      @NonNull ImageView imageView2, @NonNull ImageView imgBat, @NonNull ImageView imgMore,
      @NonNull LineChart lineChartBatteryUsage, @NonNull LineChart lineChartTotalCPU,
      @NonNull TextView tvCPUModel, @NonNull TextView tvCountCore, @NonNull TextView tvFreeQue,
      @NonNull TextView tvPercentCPU, @NonNull TextView tvScanCPU) {
    this.rootView = rootView;
    this.frmHome1 = frmHome1;
    this.imageView2 = imageView2;
    this.imgBat = imgBat;
    this.imgMore = imgMore;
    this.lineChartBatteryUsage = lineChartBatteryUsage;
    this.lineChartTotalCPU = lineChartTotalCPU;
    this.tvCPUModel = tvCPUModel;
    this.tvCountCore = tvCountCore;
    this.tvFreeQue = tvFreeQue;
    this.tvPercentCPU = tvPercentCPU;
    this.tvScanCPU = tvScanCPU;
  }

  @Override
  @NonNull
  public Frm1 getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFrm1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFrm1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the Frm1 root rather than the parent, while the parent still
    // supplies layout params. Attaching happens in the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_frm1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFrm1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not an Frm1 throws
      // ClassCastException before any missing child is reported. This value never leads to the
      // missing-view path.
      Frm1 frmHome1 = (Frm1) rootView;

      // Lookups run in declaration order and stop at the first absent view, so when several are
      // missing only the earliest one is named.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imgBat;
      ImageView imgBat = ViewBindings.findChildViewById(rootView, id);
      if (imgBat == null) {
        break missingId;
      }

      id = R.id.imgMore;
      ImageView imgMore = ViewBindings.findChildViewById(rootView, id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.lineChartBatteryUsage;
      LineChart lineChartBatteryUsage = ViewBindings.findChildViewById(rootView, id);
      if (lineChartBatteryUsage == null) {
        break missingId;
      }

      id = R.id.lineChartTotalCPU;
      LineChart lineChartTotalCPU = ViewBindings.findChildViewById(rootView, id);
      if (lineChartTotalCPU == null) {
        break missingId;
      }

      id = R.id.tvCPUModel;
      TextView tvCPUModel = ViewBindings.findChildViewById(rootView, id);
      if (tvCPUModel == null) {
        break missingId;
      }

      id = R.id.tvCountCore;
      TextView tvCountCore = ViewBindings.findChildViewById(rootView, id);
      if (tvCountCore == null) {
        break missingId;
      }

      id = R.id.tvFreeQue;
      TextView tvFreeQue = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeQue == null) {
        break missingId;
      }

      id = R.id.tvPercentCPU;
      TextView tvPercentCPU = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentCPU == null) {
        break missingId;
      }

      // tvScanCPU is the last check. Getting past it means all ten children were found, so every
      // public field of the new holder is non-null.
      id = R.id.tvScanCPU;
      TextView tvScanCPU = ViewBindings.findChildViewById(rootView, id);
      if (tvScanCPU == null) {
        break missingId;
      }

      // rootView is cast again here, but it is the same object already held in frmHome1.
      return new HomeFrm1Binding((Frm1) rootView, frmHome1, imageView2, imgBat, imgMore,
          lineChartBatteryUsage, lineChartTotalCPU, tvCPUModel, tvCountCore, tvFreeQue,
          tvPercentCPU, tvScanCPU);
    }
    // This line is reached only through a break, so id names exactly the view that failed. For
    // example, it names tvFreeQue if the first seven lookups succeed and that one returns null.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers never receive a holder
    // with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
