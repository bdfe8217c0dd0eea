/*
 * Binds the dialog_write_permission layout, a LinearLayout root with two image views and two text
 * views, to typed fields. The root is cast once and exposed both as rootView and as
 * writePermissionsDialogHolder. inflate inflates the layout detached, optionally adds it to a
 * parent, then calls bind. bind looks up the four children in order and throws a
 * NullPointerException naming the first missing id, so a returned binding never has a null field.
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

public final class DialogWritePermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final LinearLayout writePermissionsDialogHolder;

  @NonNull
  public final ImageView writePermissionsDialogImage;

  /**
   * Required like the other children, so if any resource variant of the layout lacks this id, bind
   * throws when that variant is inflated.
   */
  @NonNull
  public final ImageView writePermissionsDialogImageSd;

  @NonNull
  public final TextView writePermissionsDialogText;

  @NonNull
  public final TextView writePermissionsDialogTextSd;

  private DialogWritePermissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout writePermissionsDialogHolder,
      @NonNull ImageView writePermissionsDialogImage,
      @NonNull ImageView writePermissionsDialogImageSd,
      @NonNull TextView writePermissionsDialogText,
      @NonNull TextView writePermissionsDialogTextSd) {
    this.rootView = rootView;
    this.writePermissionsDialogHolder = writePermissionsDialogHolder;
    this.writePermissionsDialogImage = writePermissionsDialogImage;
    this.writePermissionsDialogImageSd = writePermissionsDialogImageSd;
    this.writePermissionsDialogText = writePermissionsDialogText;
    this.writePermissionsDialogTextSd = writePermissionsDialogTextSd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWritePermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWritePermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than the parent, and the holder
    // cast in bind relies on this.
    View root = inflater.inflate(R.layout.dialog_write_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWritePermissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before ids are checked. id is still unassigned here, and no break can
      // occur before its first assignment.
      LinearLayout writePermissionsDialogHolder = (LinearLayout) rootView;

      id = R.id.write_permissions_dialog_image;
      ImageView writePermissionsDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (writePermissionsDialogImage == null) {
        break missingId;
      }

      id = R.id.write_permissions_dialog_image_sd;
      ImageView writePermissionsDialogImageSd = ViewBindings.findChildViewById(rootView, id);
      if (writePermissionsDialogImageSd == null) {
        break missingId;
      }

      id = R.id.write_permissions_dialog_text;
      TextView writePermissionsDialogText = ViewBindings.findChildViewById(rootView, id);
      if (writePermissionsDialogText == null) {
        break missingId;
      }

      id = R.id.write_permissions_dialog_text_sd;
      TextView writePermissionsDialogTextSd = ViewBindings.findChildViewById(rootView, id);
      if (writePermissionsDialogTextSd == null) {
        break missingId;
      }

      return new DialogWritePermissionBinding((LinearLayout) rootView, writePermissionsDialogHolder,
          writePermissionsDialogImage, writePermissionsDialogImageSd, writePermissionsDialogText,
          writePermissionsDialogTextSd);
    }
    // If, for example, write_permissions_dialog_text_sd is the missing view, the message ends with
    // that resource's full name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
