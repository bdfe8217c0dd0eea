/*
 * Binds the noti_lichsusacpin layout to typed fields: a LinearLayout root, a cooler_down text, and
 * texts with ids tvPercentPowerCharged and tvTimeCharged. inflate hands the new root to bind. bind
 * finds the three children in order, exposes the root under two fields, and throws naming the
 * first missing id.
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

import mrt.battery.health.R;

public final class NotiLichsusacpinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coolerDown;

  /**
   * The same object as rootView and getRoot, offered as a second field; bind takes it from the
   * root directly instead of a lookup.
   */
  @NonNull
  public final LinearLayout layoutNotiLichsusac;

  @NonNull
  public final TextView tvPercentPowerCharged;

  @NonNull
  public final TextView tvTimeCharged;

  private NotiLichsusacpinBinding(@NonNull LinearLayout rootView, @NonNull TextView coolerDown,
      @NonNull LinearLayout layoutNotiLichsusac, @NonNull TextView tvPercentPowerCharged,
      @NonNull TextView tvTimeCharged) {
    this.rootView = rootView;
    this.coolerDown = coolerDown;
    this.layoutNotiLichsusac = layoutNotiLichsusac;
    this.tvPercentPowerCharged = tvPercentPowerCharged;
    this.tvTimeCharged = tvTimeCharged;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotiLichsusacpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotiLichsusacpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.noti_lichsusacpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotiLichsusacpinBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cooler_down;
      TextView coolerDown = ViewBindings.findChildViewById(rootView, id);
      if (coolerDown == null) {
        break missingId;
      }

      // The root lies outside what findChildViewById searches, so this field comes from a cast of
      // the root and cannot be missing. A root that is not a LinearLayout throws
      // ClassCastException here, after cooler_down has already been found.
      LinearLayout layoutNotiLichsusac = (LinearLayout) rootView;

      id = R.id.tvPercentPowerCharged;
      TextView tvPercentPowerCharged = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentPowerCharged == null) {
        break missingId;
      }

      id = R.id.tvTimeCharged;
      TextView tvTimeCharged = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCharged == null) {
        break missingId;
      }

      // rootView and layoutNotiLichsusac receive the same view, so changes made through either
      // field act on the same layout.
      return new NotiLichsusacpinBinding((LinearLayout) rootView, coolerDown, layoutNotiLichsusac,
          tvPercentPowerCharged, tvTimeCharged);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
