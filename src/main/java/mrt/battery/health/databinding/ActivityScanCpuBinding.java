/*
 * Holds typed references to the views of the activity_scan_cpu layout, and is filled either
 * through inflate or through bind on an existing tree. bind searches for each required child in a
 * fixed order and throws as soon as one id is absent. On success, the root and ten children go
 * into final fields that getRoot and the public fields expose for the life of the instance.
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

import com.skyfishjy.library.RippleBackground;

import mrt.battery.health.R;
import mrt.battery.health.views.CPUViews;

public final class ActivityScanCpuBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout in the layout file, since bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The lookup for id cpuLoading is cast to CPUViews on assignment, so a different view class
   * under that id fails with ClassCastException.
   */
  @NonNull
  public final CPUViews cpuLoading;

  /**
   * Comes from id dangquetcpu_, whose trailing underscore is dropped in the field name.
   */
  @NonNull
  public final TextView dangquetcpu;

  @NonNull
  public final LinearLayout frmEffect;

  @NonNull
  public final ImageView imgStar1;

  @NonNull
  public final ImageView imgStart;

  @NonNull
  public final LinearLayout rel;

  @NonNull
  public final RippleBackground ripBatEffect;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvA;

  /**
   * Only bind calls this, and only after confirming each view is non-null.
   */
  private ActivityScanCpuBinding(@NonNull RelativeLayout rootView, @NonNull CPUViews cpuLoading,
      @NonNull TextView dangquetcpu, @NonNull LinearLayout frmEffect, @NonNull ImageView imgStar1,
      @NonNull ImageView imgStart, @NonNull LinearLayout rel, @NonNull RippleBackground ripBatEffect,
      @NonNull RelativeLayout rlFinish, @NonNull TextView tv1, @NonNull TextView tvA) {
    this.rootView = rootView;
    this.cpuLoading = cpuLoading;
    this.dangquetcpu = dangquetcpu;
    this.frmEffect = frmEffect;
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
  public static ActivityScanCpuBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller must attach getRoot() itself, for example as activity
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanCpuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that inflate returns the layout root and not the parent, which
    // bind needs; the optional attach happens by hand, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_scan_cpu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanCpuBinding bind(@NonNull View rootView) {
    int id;
    // Any break lands after the block with id holding the last id tried, which is the missing one;
    // for example, a layout lacking img_start but having the four ids before it reports
    // R.id.img_start.
    missingId: {
      id = R.id.cpuLoading;
      CPUViews cpuLoading = ViewBindings.findChildViewById(rootView, id);
      if (cpuLoading == null) {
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
      LinearLayout rel = ViewBindings.findChildViewById(rootView, id);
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

      // All ten children were found, so every field meets its @NonNull mark.
      return new ActivityScanCpuBinding((RelativeLayout) rootView, cpuLoading, dangquetcpu,
          frmEffect, imgStar1, imgStart, rel, ripBatEffect, rlFinish, tv1, tvA);
    }
    // The id is turned into its resource name to make the failure readable; the lookup order above
    // decides which absent view is reported when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
