/*
 * Gives typed access to the twenty required views of the activity_show_detail_junk layout, so
 * callers read fields instead of repeating id lookups. Both inflate overloads build the layout and
 * hand its root to bind. bind looks up each view by id, in a fixed order, inside a labeled block.
 * If every lookup succeeds, the private constructor stores the views in public final fields next
 * to the LinearLayout root. The first lookup that returns null leaves the block, and its id is
 * turned into a NullPointerException that names the missing resource.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.skyfishjy.library.RippleBackground;

import mrt.battery.health.R;

/**
 * The constructor is private and is only called from bind, so every instance has passed all the
 * lookups there. Implementing ViewBinding lets generic code reach the root through getRoot.
 */
public final class ActivityShowDetailJunkBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed LinearLayout because bind casts the root
   * view to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnClean;

  @NonNull
  public final AppCompatCheckBox cbSelectAll;

  /**
   * Same id name as frmEffect in the info-light binding, but typed FrameLayout here, because each
   * binding follows the view class used in its own layout.
   */
  @NonNull
  public final FrameLayout frmEffect;

  @NonNull
  public final ImageView imgFanClean;

  @NonNull
  public final ImageView imgStar1;

  @NonNull
  public final ImageView imgStart;

  @NonNull
  public final LinearLayout lnCache;

  @NonNull
  public final LinearLayout lnHome;

  @NonNull
  public final RecyclerView rcvDupfile;

  @NonNull
  public final RippleBackground ripBatEffect;

  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvAllSize;

  @NonNull
  public final TextView tvBoosting;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvfinish;

  private ActivityShowDetailJunkBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnClean, @NonNull AppCompatCheckBox cbSelectAll,
      @NonNull FrameLayout frmEffect, @NonNull ImageView imgFanClean,
      @NonNull ImageView imgStar1, @NonNull ImageView imgStart, @NonNull LinearLayout lnCache,
      @NonNull LinearLayout lnHome, @NonNull RecyclerView rcvDupfile,
      @NonNull RippleBackground ripBatEffect, @NonNull RelativeLayout rlFinish,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tv1, @NonNull TextView tv11,
      @NonNull TextView tv12, @NonNull TextView tvA, @NonNull TextView tvAllSize,
      @NonNull TextView tvBoosting, @NonNull TextView tvClean, @NonNull TextView tvfinish) {
    this.rootView = rootView;
    this.btnClean = btnClean;
    this.cbSelectAll = cbSelectAll;
    this.frmEffect = frmEffect;
    this.imgFanClean = imgFanClean;
    this.imgStar1 = imgStar1;
    this.imgStart = imgStart;
    this.lnCache = lnCache;
    this.lnHome = lnHome;
    this.rcvDupfile = rcvDupfile;
    this.ripBatEffect = ripBatEffect;
    this.rlFinish = rlFinish;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tvA = tvA;
    this.tvAllSize = tvAllSize;
    this.tvBoosting = tvBoosting;
    this.tvClean = tvClean;
    this.tvfinish = tvfinish;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes get no parent to build layout params from,
   * and the root is returned detached.
   */
  @NonNull
  public static ActivityShowDetailJunkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowDetailJunkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it generate the root's layout params. Passing false for attachToRoot
    // makes inflate return the layout's own root rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_show_detail_junk, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is then called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so if a view is missing, the exception is thrown with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * The root itself must be a LinearLayout, or the cast at construction throws ClassCastException.
   * That cast runs only after every child lookup has passed.
   */
  @NonNull
  public static ActivityShowDetailJunkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // A break skips the return and falls through to the throw below, with id holding the id whose
    // lookup returned null.
    missingId: {
      id = R.id.btnClean;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view with this id but an incompatible class throws ClassCastException here
      // and never reaches the null check.
      AppCompatButton btnClean = ViewBindings.findChildViewById(rootView, id);
      if (btnClean == null) {
        break missingId;
      }

      id = R.id.cbSelectAll;
      AppCompatCheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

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

      // The layout id img_start is bound to the field imgStart. Renaming the id in the layout
      // changes R.id.img_start, and that change has to be made here too.
      id = R.id.img_start;
      ImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.lnCache;
      LinearLayout lnCache = ViewBindings.findChildViewById(rootView, id);
      if (lnCache == null) {
        break missingId;
      }

      id = R.id.lnHome;
      LinearLayout lnHome = ViewBindings.findChildViewById(rootView, id);
      if (lnHome == null) {
        break missingId;
      }

      id = R.id.rcvDupfile;
      RecyclerView rcvDupfile = ViewBindings.findChildViewById(rootView, id);
      if (rcvDupfile == null) {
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

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv12;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      // The layout id tv_a maps to the field tvA, the same underscore-to-camel-case pattern as
      // img_start.
      id = R.id.tv_a;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tvAllSize;
      TextView tvAllSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSize == null) {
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

      id = R.id.tvfinish;
      TextView tvfinish = ViewBindings.findChildViewById(rootView, id);
      if (tvfinish == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view, so no field of the new binding is null.
      return new ActivityShowDetailJunkBinding((LinearLayout) rootView, btnClean, cbSelectAll,
          frmEffect, imgFanClean, imgStar1, imgStart, lnCache, lnHome, rcvDupfile, ripBatEffect,
          rlFinish, toolbar, tv1, tv11, tv12, tvA, tvAllSize, tvBoosting, tvClean, tvfinish);
    }
    // Example: if cbSelectAll is absent but btnClean was found, id is R.id.cbSelectAll, and
    // getResourceName returns a name of the form mrt.battery.health:id/cbSelectAll.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never receive a partial binding. A missing view always ends in this exception, and
    // only the first missing id in lookup order is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
