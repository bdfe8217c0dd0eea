/*
 * Holds typed references to the views of the activity_scan_file layout. inflate builds the tree
 * and hands its root to bind, or bind can be called on a tree that already exists. bind checks the
 * required children one after another and throws on the first absent id, so a returned instance
 * always has all ten children and a RelativeLayout root.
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
import mrt.battery.health.views.FileScanView;

public final class ActivityScanFileBinding implements ViewBinding {
  /**
   * The root view; bind casts it to RelativeLayout, so the layout's outer element has to be that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite the shared id cpuLoading, this layout binds it as a FileScanView; the assignment casts
   * the lookup result, so a mismatched class throws ClassCastException.
   */
  @NonNull
  public final FileScanView cpuLoading;

  /**
   * Mapped from the id dangquetcpu_ with its trailing underscore removed.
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
   * Private; bind calls it only once every child lookup has produced a view.
   */
  private ActivityScanFileBinding(@NonNull RelativeLayout rootView,
      @NonNull FileScanView cpuLoading, @NonNull TextView dangquetcpu,
      @NonNull LinearLayout frmEffect, @NonNull ImageView imgStar1, @NonNull ImageView imgStart,
      @NonNull LinearLayout rel, @NonNull RippleBackground ripBatEffect,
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
  public static ActivityScanFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params; the caller decides where it
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root itself, which bind requires;
    // attaching is done on the next line and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_scan_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanFileBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before every search, so leaving the block early keeps the id that
    // failed; for example, if rel is absent while the five ids before it exist, the message names
    // R.id.rel.
    missingId: {
      id = R.id.cpuLoading;
      FileScanView cpuLoading = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only after all ten children were found.
      return new ActivityScanFileBinding((RelativeLayout) rootView, cpuLoading, dangquetcpu,
          frmEffect, imgStar1, imgStart, rel, ripBatEffect, rlFinish, tv1, tvA);
    }
    // Converts the numeric id to its resource name for the exception text; bind either returns a
    // full binding or throws, never null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
