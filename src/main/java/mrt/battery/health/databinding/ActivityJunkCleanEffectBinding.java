/*
 * Holds typed references to the views of the activity_junk_clean_effect layout: a FrameLayout,
 * three ImageViews, a RippleBackground, a RelativeLayout and four TextViews. inflate creates the
 * view tree, and bind resolves these ten views by id in a fixed order. It builds the binding only
 * when every one is found and otherwise throws NullPointerException naming the first missing id.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ActivityJunkCleanEffectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frmEffect;

  @NonNull
  public final ImageView imgFanClean;

  @NonNull
  public final ImageView imgStar1;

  @NonNull
  public final ImageView imgStart;

  /**
   * Typed as the library's RippleBackground, so a view with id ripBatEffect of any other class
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final RippleBackground ripBatEffect;

  @NonNull
  public final RelativeLayout rlFinish;

  /**
   * tv1 and tvA come from ids tv1 and tv_a. Field names drop underscores and capitalise the
   * following letter, as img_start becomes imgStart.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvBoosting;

  @NonNull
  public final TextView tvClean;

  /**
   * Private, and bind constructs it only after all ten lookups returned non-null.
   */
  private ActivityJunkCleanEffectBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frmEffect, @NonNull ImageView imgFanClean, @NonNull ImageView imgStar1,
      @NonNull ImageView imgStart, @NonNull RippleBackground ripBatEffect,
      @NonNull RelativeLayout rlFinish, @NonNull TextView tv1, @NonNull TextView tvA,
      @NonNull TextView tvBoosting, @NonNull TextView tvClean) {
    this.rootView = rootView;
    this.frmEffect = frmEffect;
    this.imgFanClean = imgFanClean;
    this.imgStar1 = imgStar1;
    this.imgStart = imgStart;
    this.ripBatEffect = ripBatEffect;
    this.rlFinish = rlFinish;
    this.tv1 = tv1;
    this.tvA = tvA;
    this.tvBoosting = tvBoosting;
    this.tvClean = tvClean;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJunkCleanEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no container layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJunkCleanEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the root is added at most once, by addView below.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_junk_clean_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJunkCleanEffectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Exits to the throw on the first null. With rlFinish absent, for example, five views are
    // found, rlFinish breaks out, and tv1 through tvClean are never looked up.
    missingId: {
      id = R.id.frmEffect;
      FrameLayout frmEffect = ViewBindings.findChildViewById(rootView, id);
      if (frmEffect == null) {
        break missingId;
      }

      id = R.id.imgFanClean;
      ImageView imgFanClean = ViewBindings.findChildViewById(rootView, id);
      if (imgFanClean == null) {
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

      id = R.id.tvBoosting;
      TextView tvBoosting = ViewBindings.findChildViewById(rootView, id);
      if (tvBoosting == null) {
        break missingId;
      }

      id = R.id.tvClean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child was found.
      return new ActivityJunkCleanEffectBinding((LinearLayout) rootView, frmEffect, imgFanClean,
          imgStar1, imgStart, ripBatEffect, rlFinish, tv1, tvA, tvBoosting, tvClean);
    }
    // id holds the last id tried, which is the missing one, so the message carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
