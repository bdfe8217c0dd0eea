/*
 * Binds the dialog_wire_setting layout to typed fields for its grant text button and permission
 * LinearLayout. inflate creates the root and hands it to bind. bind finds both children by id and
 * throws naming whichever is missing first.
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

public final class DialogWireSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGrant;

  @NonNull
  public final LinearLayout rlPermission;

  private DialogWireSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGrant,
      @NonNull LinearLayout rlPermission) {
    this.rootView = rootView;
    this.btnGrant = btnGrant;
    this.rlPermission = rlPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWireSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the parent stays null, so the attach branch in the overload is never
    // taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWireSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, and the optional addView below then
    // attaches it.
    View root = inflater.inflate(R.layout.dialog_wire_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWireSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // btnGrant is checked before rlPermission, so if both are absent the message names btnGrant.
      id = R.id.btnGrant;
      TextView btnGrant = ViewBindings.findChildViewById(rootView, id);
      if (btnGrant == null) {
        break missingId;
      }

      id = R.id.rlPermission;
      LinearLayout rlPermission = ViewBindings.findChildViewById(rootView, id);
      if (rlPermission == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new DialogWireSettingBinding((LinearLayout) rootView, btnGrant, rlPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
