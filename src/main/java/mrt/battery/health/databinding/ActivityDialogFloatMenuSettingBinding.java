/*
 * Binds the two switches of the activity_dialog_float_menu_setting layout, swShowtext and vibrate,
 * to fields under a LinearLayout root. inflate builds the layout and passes its root to bind. bind
 * returns an instance only if both ids are found and otherwise throws, naming the first missing
 * id.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

public final class ActivityDialogFloatMenuSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch swShowtext;

  @NonNull
  public final Switch vibrate;

  private ActivityDialogFloatMenuSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Switch swShowtext, @NonNull Switch vibrate) {
    this.rootView = rootView;
    this.swShowtext = swShowtext;
    this.vibrate = vibrate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogFloatMenuSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogFloatMenuSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens below, and it fails if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_dialog_float_menu_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogFloatMenuSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // swShowtext is checked first, so a layout lacking both switches reports swShowtext.
      id = R.id.swShowtext;
      Switch swShowtext = ViewBindings.findChildViewById(rootView, id);
      if (swShowtext == null) {
        break missingId;
      }

      id = R.id.vibrate;
      Switch vibrate = ViewBindings.findChildViewById(rootView, id);
      if (vibrate == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException even
      // when both switches exist.
      return new ActivityDialogFloatMenuSettingBinding((LinearLayout) rootView, swShowtext,
          vibrate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
