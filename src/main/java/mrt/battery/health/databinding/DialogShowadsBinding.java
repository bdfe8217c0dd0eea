/*
 * Binds the dialog_showads layout, a ScrollView root holding an image and four text views, to
 * typed fields. inflate produces the root from the layout and passes it to bind. bind finds each
 * child by id in turn and either builds the binding or throws naming the first absent id, so
 * callers can use every field without null checks.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

public final class DialogShowadsBinding implements ViewBinding {
  /**
   * Only reachable through getRoot, and the child fields are descendants of this view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPackage;

  private DialogShowadsBinding(@NonNull ScrollView rootView, @NonNull ImageView imgLogo,
      @NonNull TextView tvAppName, @NonNull TextView tvCancel, @NonNull TextView tvNegative,
      @NonNull TextView tvPackage) {
    this.rootView = rootView;
    this.imgLogo = imgLogo;
    this.tvAppName = tvAppName;
    this.tvCancel = tvCancel;
    this.tvNegative = tvNegative;
    this.tvPackage = tvPackage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, so the view returned by getRoot is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the layout's root, which bind needs.
    // Attaching here would hand bind the parent instead.
    View root = inflater.inflate(R.layout.dialog_showads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowadsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id appears in the error when several views are
      // absent. With imgLogo and tvPackage both gone, only imgLogo is named.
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

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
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

      // A root that is not a ScrollView throws ClassCastException here, after all lookups have
      // passed.
      return new DialogShowadsBinding((ScrollView) rootView, imgLogo, tvAppName, tvCancel,
          tvNegative, tvPackage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
