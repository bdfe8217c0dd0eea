/*
 * Binds the dialog_write_permission_otg layout, a LinearLayout root with one image and one text
 * view, to typed fields. The root doubles as writePermissionsDialogOtgHolder. bind finds the two
 * children by id and either returns a complete binding or throws naming the missing id. Both
 * inflate overloads end in bind.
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

public final class DialogWritePermissionOtgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Identical to the root returned by getRoot, with no separate lookup for it.
   */
  @NonNull
  public final LinearLayout writePermissionsDialogOtgHolder;

  @NonNull
  public final ImageView writePermissionsDialogOtgImage;

  @NonNull
  public final TextView writePermissionsDialogOtgText;

  private DialogWritePermissionOtgBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout writePermissionsDialogOtgHolder,
      @NonNull ImageView writePermissionsDialogOtgImage,
      @NonNull TextView writePermissionsDialogOtgText) {
    this.rootView = rootView;
    this.writePermissionsDialogOtgHolder = writePermissionsDialogOtgHolder;
    this.writePermissionsDialogOtgImage = writePermissionsDialogOtgImage;
    this.writePermissionsDialogOtgText = writePermissionsDialogOtgText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWritePermissionOtgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the attach branch is skipped and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWritePermissionOtgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the layout root. Passing true would return the
    // parent and break the cast in bind.
    View root = inflater.inflate(R.layout.dialog_write_permission_otg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWritePermissionOtgBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Casting before the lookups means a root of another type fails with ClassCastException, not
      // with the missing-view message.
      LinearLayout writePermissionsDialogOtgHolder = (LinearLayout) rootView;

      id = R.id.write_permissions_dialog_otg_image;
      ImageView writePermissionsDialogOtgImage = ViewBindings.findChildViewById(rootView, id);
      if (writePermissionsDialogOtgImage == null) {
        break missingId;
      }

      // Reached only after the image was found, so if both views are missing, only the image id is
      // reported.
      id = R.id.write_permissions_dialog_otg_text;
      TextView writePermissionsDialogOtgText = ViewBindings.findChildViewById(rootView, id);
      if (writePermissionsDialogOtgText == null) {
        break missingId;
      }

      return new DialogWritePermissionOtgBinding((LinearLayout) rootView,
          writePermissionsDialogOtgHolder, writePermissionsDialogOtgImage,
          writePermissionsDialogOtgText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
