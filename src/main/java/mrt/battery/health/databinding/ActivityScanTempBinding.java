/*
 * Holds typed references to the views of the activity_scan_temp layout, created through inflate or
 * through bind on an existing tree. Compared with the other scan layouts, it adds a
 * CircularProgressBar and a second ImageView, and its rel view is a RelativeLayout. bind fetches
 * all twelve children in field order and throws on the first absent id, so a returned instance has
 * every reference set. The references are final and stay tied to this tree for the instance's
 * lifetime.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.skyfishjy.library.RippleBackground;

import mrt.battery.health.R;
import mrt.battery.health.views.CpuCoolView;

public final class ActivityScanTempBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout in the layout file, because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound to id cpuLoading as a CpuCoolView; the assignment casts the lookup result, so another
   * class under that id throws ClassCastException.
   */
  @NonNull
  public final CpuCoolView cpuLoading;

  /**
   * A circular progress widget from an external library, looked up by id crProgress just like the
   * framework views.
   */
  @NonNull
  public final CircularProgressBar crProgress;

  /**
   * Taken from id dangquetcpu_; the field name lacks the underscore.
   */
  @NonNull
  public final TextView dangquetcpu;

  @NonNull
  public final LinearLayout frmEffect;

  /**
   * Mapped from the snake_case id ic_cool_down_thermometer1, so renaming that id requires editing
   * bind as well.
   */
  @NonNull
  public final ImageView icCoolDownThermometer1;

  @NonNull
  public final ImageView imgStar1;

  @NonNull
  public final ImageView imgStart;

  /**
   * A RelativeLayout here, unlike the LinearLayout under the same id in the other scan bindings;
   * code shared across those layouts cannot treat rel as one type.
   */
  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final RippleBackground ripBatEffect;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvA;

  /**
   * Private; bind is the only caller, and only after all twelve lookups have succeeded.
   */
  private ActivityScanTempBinding(@NonNull RelativeLayout rootView, @NonNull CpuCoolView cpuLoading,
      @NonNull CircularProgressBar crProgress, @NonNull TextView dangquetcpu,
      @NonNull LinearLayout frmEffect, @NonNull ImageView icCoolDownThermometer1,
      @NonNull ImageView imgStar1, @NonNull ImageView imgStart, @NonNull RelativeLayout rel,
      @NonNull RippleBackground ripBatEffect, @NonNull RelativeLayout rlFinish,
      @NonNull TextView tv1, @NonNull TextView tvA) {
    this.rootView = rootView;
    this.cpuLoading = cpuLoading;
    this.crProgress = crProgress;
    this.dangquetcpu = dangquetcpu;
    this.frmEffect = frmEffect;
    this.icCoolDownThermometer1 = icCoolDownThermometer1;
    this.imgStar1 = imgStar1;
    this.imgStart = imgStart;
    this.rel = rel;
    this.ripBatEffect = ripBatEffect;
    this.rlFinish = rlFinish;
    this.tv1 = tv1;
    this.tvA = tvA;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and lacks container layout params
    // until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that inflate returns the layout root rather than the parent; the
    // manual addView that follows needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_scan_temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanTempBinding bind(@NonNull View rootView) {
    int id;
    // Every step records its id before the search, so a break exits with the failing id; for
    // example, a layout with cpuLoading but no crProgress reports R.id.crProgress even if later
    // ids are also missing.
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

      id = R.id.frmEffect;
      LinearLayout frmEffect = ViewBindings.findChildViewById(rootView, id);
      if (frmEffect == null) {
        break missingId;
      }

      id = R.id.ic_cool_down_thermometer1;
      ImageView icCoolDownThermometer1 = ViewBindings.findChildViewById(rootView, id);
      if (icCoolDownThermometer1 == null) {
        break missingId;
      }

      id = R.id.imgStar1;
      ImageView imgStar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar1 == null) {
        break missingId;
      }

      id = R.id.img_start;
      ImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.rel;
      RelativeLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.ripBatEffect;
      RippleBackground ripBatEffect = ViewBindings.findChildViewById(rootView, id);
      if (ripBatEffect == null) {
        break missingId;
      }

      id = R.id.rlFinish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_a;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      // Constructor arguments follow field order; the root cast throws ClassCastException if the
      // layout's top element is not a RelativeLayout.
      return new ActivityScanTempBinding((RelativeLayout) rootView, cpuLoading, crProgress,
          dangquetcpu, frmEffect, icCoolDownThermometer1, imgStar1, imgStart, rel, ripBatEffect,
          rlFinish, tv1, tvA);
    }
    // Resolves the failing id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
