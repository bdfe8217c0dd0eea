/*
 * Builds a typed view holder for the dialog_ads layout: a LinearLayout root with a
 * MyAppCompatCheckbox, an image view and three text views. Inflation goes through bind, which
 * finds each child in a fixed order and throws on the first one that is absent. The private
 * constructor receives only views that were found, so every public field is non-null once an
 * instance exists.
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
import mrt.battery.health.views.MyAppCompatCheckbox;

public final class DialogAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyAppCompatCheckbox cbNotShow;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOK;

  @NonNull
  public final TextView tvStars;

  /**
   * Only bind calls this, and only after all five lookups have returned a view.
   */
  private DialogAdsBinding(@NonNull LinearLayout rootView,
      @NonNull MyAppCompatCheckbox cbNotShow, @NonNull ImageView imgLogo,
      @NonNull TextView tvCancel, @NonNull TextView tvOK, @NonNull TextView tvStars) {
    this.rootView = rootView;
    this.cbNotShow = cbNotShow;
    this.imgLogo = imgLogo;
    this.tvCancel = tvCancel;
    this.tvOK = tvOK;
    this.tvStars = tvStars;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attach false returns a detached root with no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only to compute layout parameters; the attach flag is
    // always false here so that root is the layout's own root view, which bind needs.
    View root = inflater.inflate(R.layout.dialog_ads, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The checkbox is looked up first, so a layout missing both it and imgLogo reports
      // cbNotShow; if the view with this id is not a MyAppCompatCheckbox, the assignment throws
      // ClassCastException instead of breaking out.
      id = R.id.cbNotShow;
      MyAppCompatCheckbox cbNotShow = ViewBindings.findChildViewById(rootView, id);
      if (cbNotShow == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOK;
      TextView tvOK = ViewBindings.findChildViewById(rootView, id);
      if (tvOK == null) {
        break missingId;
      }

      id = R.id.tvStars;
      TextView tvStars = ViewBindings.findChildViewById(rootView, id);
      if (tvStars == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's root is of
      // another type.
      return new DialogAdsBinding((LinearLayout) rootView, cbNotShow, imgLogo, tvCancel, tvOK,
          tvStars);
    }
    // id still holds the value from the failed lookup; for example, if tvOK is absent, the
    // resource name of R.id.tvOK goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
