/*
 * Inflates or wraps the dialog_activedevice layout and keeps typed references to its LinearLayout
 * root and five child views: one image view and four text views. Both inflate overloads end in
 * bind, which looks up every child by id and creates the object only once all five are found. A
 * caller therefore never holds a partly filled binding. All references are final and are set once
 * in the private constructor, so the object does not change after it is built.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

public final class DialogActivedeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvPositive;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * child lookup has succeeded.
   */
  private DialogActivedeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgLogo,
      @NonNull TextView tvAppName, @NonNull TextView tvNegative, @NonNull TextView tvPackage,
      @NonNull TextView tvPositive) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.tvAppName = tvAppName;
    this.tvNegative = tvNegative;
    this.tvPackage = tvPackage;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogActivedeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActivedeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attachToParent is true, so the
    // parent still supplies layout parameters but the add happens below, and bind always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_activedevice, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActivedeviceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a break leaves the block it still holds the
      // id that failed; if imgLogo is found but tvAppName is not, the message names tvAppName.
      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tvPackage;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogActivedeviceBinding((LinearLayout) rootView, imgLogo, tvAppName, tvNegative,
          tvPackage, tvPositive);
    }
    // Reached only through a break; the numeric id is turned into its package:type/entry resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
