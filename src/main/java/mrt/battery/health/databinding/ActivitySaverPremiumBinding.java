/*
 * Binds the views of the activity_saver_premium layout to typed fields. Either inflate overload
 * builds the layout detached and hands its root to bind. bind looks up the fourteen required
 * children in order and passes them, with the root, to the private constructor. An instance exists
 * only when every lookup succeeds and the root is a LinearLayout, so no field is null; otherwise
 * bind throws.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import mrt.battery.health.R;

public final class ActivitySaverPremiumBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot as a plain LinearLayout rather than the
   * compat variant used by the other saver binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six container layouts are looked up first in bind, so when several views are missing, a
   * container is reported before any text view.
   */
  @NonNull
  public final LinearLayout lnBluetooth;

  @NonNull
  public final LinearLayout lnBright;

  @NonNull
  public final LinearLayout lnHaptic;

  @NonNull
  public final LinearLayout lnTimeOut;

  @NonNull
  public final LinearLayout lnVolume;

  @NonNull
  public final LinearLayout lnWifi;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvBluetooth;

  @NonNull
  public final TextView tvBrightness;

  @NonNull
  public final TextView tvHaptic;

  @NonNull
  public final TextView tvRingtone;

  @NonNull
  public final TextView tvTimeOut;

  @NonNull
  public final TextView tvWifi;

  /**
   * Only bind calls this, and only once every reference is known to be non-null.
   */
  private ActivitySaverPremiumBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnBluetooth, @NonNull LinearLayout lnBright,
      @NonNull LinearLayout lnHaptic, @NonNull LinearLayout lnTimeOut,
      @NonNull LinearLayout lnVolume, @NonNull LinearLayout lnWifi,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvApply, @NonNull TextView tvBluetooth,
      @NonNull TextView tvBrightness, @NonNull TextView tvHaptic, @NonNull TextView tvRingtone,
      @NonNull TextView tvTimeOut, @NonNull TextView tvWifi) {
    this.rootView = rootView;
    this.lnBluetooth = lnBluetooth;
    this.lnBright = lnBright;
    this.lnHaptic = lnHaptic;
    this.lnTimeOut = lnTimeOut;
    this.lnVolume = lnVolume;
    this.lnWifi = lnWifi;
    this.toolbar = toolbar;
    this.tvApply = tvApply;
    this.tvBluetooth = tvBluetooth;
    this.tvBrightness = tvBrightness;
    this.tvHaptic = tvHaptic;
    this.tvRingtone = tvRingtone;
    this.tvTimeOut = tvTimeOut;
    this.tvWifi = tvWifi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment.
   */
  @NonNull
  public static ActivitySaverPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null if attachToParent is true, since it then receives
   * addView.
   */
  @NonNull
  public static ActivitySaverPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards means bind gets the layout root; letting
    // the inflater attach would hand back the parent instead.
    View root = inflater.inflate(R.layout.activity_saver_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaverPremiumBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // When a lookup fails, break leaves id set to the failing ID; on success the block returns
    // from inside, so the lines after it run only on failure.
    missingId: {
      id = R.id.lnBluetooth;
      LinearLayout lnBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (lnBluetooth == null) {
        break missingId;
      }

      id = R.id.lnBright;
      LinearLayout lnBright = ViewBindings.findChildViewById(rootView, id);
      if (lnBright == null) {
        break missingId;
      }

      id = R.id.lnHaptic;
      LinearLayout lnHaptic = ViewBindings.findChildViewById(rootView, id);
      if (lnHaptic == null) {
        break missingId;
      }

      id = R.id.lnTimeOut;
      LinearLayout lnTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (lnTimeOut == null) {
        break missingId;
      }

      id = R.id.lnVolume;
      LinearLayout lnVolume = ViewBindings.findChildViewById(rootView, id);
      if (lnVolume == null) {
        break missingId;
      }

      id = R.id.lnWifi;
      LinearLayout lnWifi = ViewBindings.findChildViewById(rootView, id);
      if (lnWifi == null) {
        break missingId;
      }

      // Same R.id.toolbar constant as the other saver layout, but the lookup only searches this
      // layout's tree.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvBluetooth;
      TextView tvBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetooth == null) {
        break missingId;
      }

      id = R.id.tvBrightness;
      TextView tvBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightness == null) {
        break missingId;
      }

      id = R.id.tvHaptic;
      TextView tvHaptic = ViewBindings.findChildViewById(rootView, id);
      if (tvHaptic == null) {
        break missingId;
      }

      id = R.id.tvRingtone;
      TextView tvRingtone = ViewBindings.findChildViewById(rootView, id);
      if (tvRingtone == null) {
        break missingId;
      }

      id = R.id.tvTimeOut;
      TextView tvTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOut == null) {
        break missingId;
      }

      id = R.id.tvWifi;
      TextView tvWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvWifi == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when every child was
      // found.
      return new ActivitySaverPremiumBinding((LinearLayout) rootView, lnBluetooth, lnBright,
          lnHaptic, lnTimeOut, lnVolume, lnWifi, toolbar, tvApply, tvBluetooth, tvBrightness,
          tvHaptic, tvRingtone, tvTimeOut, tvWifi);
    }
    // The message carries the resource name, for example mrt.battery.health:id/tvApply when
    // tvApply is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
