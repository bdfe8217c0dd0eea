/*
 * Holds typed references to the views of the activity_scan_bat layout, so callers do not need
 * repeated findViewById lookups. Callers get an instance either from inflate, which builds the
 * view tree and passes its root to bind, or by calling bind on a tree that already exists. bind
 * looks up each required child by id and stops at the first one it cannot find. The root and ten
 * child views are kept in final fields, so the references stay fixed for the life of the instance.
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
import mrt.battery.health.views.BatteryViews;

public final class ActivityScanBatBinding implements ViewBinding {
  /**
   * The layout's top element; bind casts it to RelativeLayout, so that element must be a
   * RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the view with id cpuLoading; assigning the lookup result to BatteryViews inserts a cast,
   * so a view of another type under that id makes bind throw ClassCastException.
   */
  @NonNull
  public final BatteryViews cpuLoading;

  /**
   * Bound from id dangquetcpu_; the field name drops the trailing underscore, so renaming the id
   * means changing bind too.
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

  private ActivityScanBatBinding(@NonNull RelativeLayout rootView, @NonNull BatteryViews cpuLoading,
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
  public static ActivityScanBatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root, while attach stays false so the
    // returned view is the layout root rather than the parent; with attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_scan_bat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBatBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the first view not found;
    // for example, if cpuLoading is found but dangquetcpu_ is not, id equals R.id.dangquetcpu_
    // when control leaves the block.
    missingId: {
      id = R.id.cpuLoading;
      BatteryViews cpuLoading = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all ten lookups succeeded.
      return new ActivityScanBatBinding((RelativeLayout) rootView, cpuLoading, dangquetcpu,
          frmEffect, imgStar1, imgStart, rel, ripBatEffect, rlFinish, tv1, tvA);
    }
    // Turns the failing id into its resource name so the message names the layout id rather than a
    // bare integer; bind never returns null and throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
