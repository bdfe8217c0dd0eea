/*
 * Holds typed references to the views of the fragment1 layout, whose root view is a FrmMain1.
 * Callers either inflate the layout, which hands the new root to bind, or call bind directly on a
 * root that already exists. bind looks up every required child by ID and either builds the binding
 * or throws, naming the first child it could not find. Once built, an instance never changes, and
 * getRoot returns the root it was bound to.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

/**
 * Only bind creates instances, through the private constructor, so every field is set and non-null
 * once an instance exists.
 */
public final class Fragment1Binding implements ViewBinding {
  @NonNull
  private final mrt.battery.health.home.fragments.FrmMain1 rootView;

  @NonNull
  public final ProgressBar crProgressPower;

  @NonNull
  public final mrt.battery.health.home.fragments.FrmMain1 frmHome1;

  @NonNull
  public final ImageView imgPin;

  @NonNull
  public final ImageView imgStatusCharge;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout lnApps;

  @NonNull
  public final LinearLayout lnAssist;

  @NonNull
  public final LinearLayout lnCPU;

  @NonNull
  public final LinearLayout lnJunkClean;

  @NonNull
  public final RelativeLayout lnPin;

  @NonNull
  public final LinearLayout lnSaver;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvPercentPower;

  /**
   * Stores references only; every null check has already been done in bind before this runs.
   */
  private Fragment1Binding(@NonNull mrt.battery.health.home.fragments.FrmMain1 rootView,
      @NonNull ProgressBar crProgressPower, @NonNull mrt.battery.health.home.fragments.FrmMain1 frmHome1,
      @NonNull ImageView imgPin, @NonNull ImageView imgStatusCharge, @NonNull LinearLayout llFirst,
      @NonNull LinearLayout lnApps, @NonNull LinearLayout lnAssist, @NonNull LinearLayout lnCPU,
      @NonNull LinearLayout lnJunkClean, @NonNull RelativeLayout lnPin, @NonNull LinearLayout lnSaver,
      @NonNull TextView tvHour, @NonNull TextView tvPercentPower) {
    this.rootView = rootView;
    this.crProgressPower = crProgressPower;
    this.frmHome1 = frmHome1;
    this.imgPin = imgPin;
    this.imgStatusCharge = imgStatusCharge;
    this.llFirst = llFirst;
    this.lnApps = lnApps;
    this.lnAssist = lnAssist;
    this.lnCPU = lnCPU;
    this.lnJunkClean = lnJunkClean;
    this.lnPin = lnPin;
    this.lnSaver = lnSaver;
    this.tvHour = tvHour;
    this.tvPercentPower = tvPercentPower;
  }

  @Override
  @NonNull
  public mrt.battery.health.home.fragments.FrmMain1 getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens separately below, and when attachToParent is true parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child can throw after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static Fragment1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding that lookup's ID,
    // so the return at its end is reached only when every lookup succeeds.
    missingId: {
      id = R.id.crProgressPower;
      ProgressBar crProgressPower = ViewBindings.findChildViewById(rootView, id);
      if (crProgressPower == null) {
        break missingId;
      }

      // The root itself must be a FrmMain1; any other view type throws ClassCastException here,
      // after the crProgressPower lookup has already passed.
      mrt.battery.health.home.fragments.FrmMain1 frmHome1 = (mrt.battery.health.home.fragments.FrmMain1) rootView;

      id = R.id.imgPin;
      ImageView imgPin = ViewBindings.findChildViewById(rootView, id);
      if (imgPin == null) {
        break missingId;
      }

      id = R.id.imgStatusCharge;
      ImageView imgStatusCharge = ViewBindings.findChildViewById(rootView, id);
      if (imgStatusCharge == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.lnApps;
      LinearLayout lnApps = ViewBindings.findChildViewById(rootView, id);
      if (lnApps == null) {
        break missingId;
      }

      id = R.id.lnAssist;
      LinearLayout lnAssist = ViewBindings.findChildViewById(rootView, id);
      if (lnAssist == null) {
        break missingId;
      }

      id = R.id.lnCPU;
      LinearLayout lnCPU = ViewBindings.findChildViewById(rootView, id);
      if (lnCPU == null) {
        break missingId;
      }

      id = R.id.lnJunkClean;
      LinearLayout lnJunkClean = ViewBindings.findChildViewById(rootView, id);
      if (lnJunkClean == null) {
        break missingId;
      }

      id = R.id.lnPin;
      RelativeLayout lnPin = ViewBindings.findChildViewById(rootView, id);
      if (lnPin == null) {
        break missingId;
      }

      id = R.id.lnSaver;
      LinearLayout lnSaver = ViewBindings.findChildViewById(rootView, id);
      if (lnSaver == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvPercentPower;
      TextView tvPercentPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentPower == null) {
        break missingId;
      }

      return new Fragment1Binding((mrt.battery.health.home.fragments.FrmMain1) rootView, crProgressPower,
          frmHome1, imgPin, imgStatusCharge, llFirst, lnApps, lnAssist, lnCPU, lnJunkClean, lnPin,
          lnSaver, tvHour, tvPercentPower);
    }
    // getResourceName turns the numeric ID into its package:type/entry name; for example, a
    // missing lnApps gives a message ending in :id/lnApps.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
