/*
 * Binds the views of the activity_scan_app layout to typed fields, including a RippleBackground
 * from an external library and the project's own AppViews. inflate builds the tree detached and
 * passes its root to bind. bind requires ten children, found in order, and a RelativeLayout root
 * before it calls the private constructor. Any missing child makes bind throw, so every field of a
 * returned instance is set.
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
import mrt.battery.health.views.AppViews;

public final class ActivityScanAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared with the project's own AppViews type, which the generic lookup in bind returns
   * without an explicit cast.
   */
  @NonNull
  public final AppViews cpuLoading;

  /**
   * Paired with R.id.dangquetcpu_; the trailing underscore of the ID does not appear in the field
   * name.
   */
  @NonNull
  public final TextView dangquetcpu;

  @NonNull
  public final LinearLayout frmEffect;

  @NonNull
  public final ImageView imgStar1;

  /**
   * Comes from R.id.img_start, as tvA comes from R.id.tv_a, following the rule that an underscore
   * is dropped and the next letter capitalised.
   */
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
   * Reached only from bind, after each of the ten lookups has returned a non-null view.
   */
  private ActivityScanAppBinding(@NonNull RelativeLayout rootView, @NonNull AppViews cpuLoading,
      @NonNull TextView dangquetcpu, @NonNull LinearLayout frmEffect, @NonNull ImageView imgStar1,
      @NonNull ImageView imgStart, @NonNull LinearLayout rel,
      @NonNull RippleBackground ripBatEffect, @NonNull RelativeLayout rlFinish,
      @NonNull TextView tv1, @NonNull TextView tvA) {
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
  public static ActivityScanAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is then
   * called on it.
   */
  @NonNull
  public static ActivityScanAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so the value returned here is the layout
    // root that bind expects.
    View root = inflater.inflate(R.layout.activity_scan_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanAppBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id holding the missing ID, for example R.id.tv_a if only
    // that view is absent; success returns from inside the block.
    missingId: {
      id = R.id.cpuLoading;
      AppViews cpuLoading = ViewBindings.findChildViewById(rootView, id);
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

      // The cast requires the root to be a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityScanAppBinding((RelativeLayout) rootView, cpuLoading, dangquetcpu,
          frmEffect, imgStar1, imgStart, rel, ripBatEffect, rlFinish, tv1, tvA);
    }
    // Converts the failing int ID to its resource name, such as mrt.battery.health:id/rlFinish,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
