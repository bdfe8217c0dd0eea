/*
 * Binds the activity_loading_ads_inter layout, whose root is a RelativeLayout, to typed fields for
 * a CpuCoolView, a CircularProgressBar, a TextView, an ImageView and an inner RelativeLayout.
 * inflate builds the tree, and bind finds these five by id. bind returns a binding only when all
 * exist and otherwise throws NullPointerException with the first missing id's name.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import mrt.battery.health.R;
import mrt.battery.health.views.CpuCoolView;

public final class ActivityLoadingAdsInterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CpuCoolView cpuLoading;

  @NonNull
  public final CircularProgressBar crProgress;

  /**
   * Looked up by id dangquetcpu_; the field name drops the trailing underscore.
   */
  @NonNull
  public final TextView dangquetcpu;

  @NonNull
  public final ImageView icCoolDownThermometer1;

  /**
   * A RelativeLayout found below the root, distinct from rootView, which is what getRoot returns.
   */
  @NonNull
  public final RelativeLayout rel;

  private ActivityLoadingAdsInterBinding(@NonNull RelativeLayout rootView,
      @NonNull CpuCoolView cpuLoading, @NonNull CircularProgressBar crProgress,
      @NonNull TextView dangquetcpu, @NonNull ImageView icCoolDownThermometer1,
      @NonNull RelativeLayout rel) {
    this.rootView = rootView;
    this.cpuLoading = cpuLoading;
    this.crProgress = crProgress;
    this.dangquetcpu = dangquetcpu;
    this.icCoolDownThermometer1 = icCoolDownThermometer1;
    this.rel = rel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingAdsInterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingAdsInterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and the parent only supplies layout parameters, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_loading_ads_inter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingAdsInterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out. With crProgress absent, for example, cpuLoading is found
    // and the three later views are never looked up.
    missingId: {
      id = R.id.cpuLoading;
      CpuCoolView cpuLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpuLoading == null) {
        break missingId;
      }

      id = R.id.crProgress;
      CircularProgressBar crProgress = ViewBindings.findChildViewById(rootView, id);
      if (crProgress == null) {
        break missingId;
      }

      id = R.id.dangquetcpu_;
      TextView dangquetcpu = ViewBindings.findChildViewById(rootView, id);
      if (dangquetcpu == null) {
        break missingId;
      }

      id = R.id.ic_cool_down_thermometer1;
      ImageView icCoolDownThermometer1 = ViewBindings.findChildViewById(rootView, id);
      if (icCoolDownThermometer1 == null) {
        break missingId;
      }

      id = R.id.rel;
      RelativeLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      // Reached only when all five were found. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityLoadingAdsInterBinding((RelativeLayout) rootView, cpuLoading, crProgress,
          dangquetcpu, icCoolDownThermometer1, rel);
    }
    // id still holds the failed lookup's value, which gives its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
