/*
 * Binds the dialog_confirm_delete_folder layout. bind takes a RelativeLayout root, exposes it both
 * as the root and as dialogConfirmDeleteFolderHolder, and looks up the message and message_warning
 * text views beneath it. If either text view is absent, it throws a NullPointerException naming
 * the first missing id, so a returned instance always has both.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

public final class DialogConfirmDeleteFolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final RelativeLayout dialogConfirmDeleteFolderHolder;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView messageWarning;

  private DialogConfirmDeleteFolderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout dialogConfirmDeleteFolderHolder, @NonNull TextView message,
      @NonNull TextView messageWarning) {
    this.rootView = rootView;
    this.dialogConfirmDeleteFolderHolder = dialogConfirmDeleteFolderHolder;
    this.message = message;
    this.messageWarning = messageWarning;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmDeleteFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmDeleteFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it afterwards when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_confirm_delete_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmDeleteFolderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout throws ClassCastException
      // even when both text views exist.
      RelativeLayout dialogConfirmDeleteFolderHolder = (RelativeLayout) rootView;

      // message is checked before message_warning; if both are missing, only message is named in
      // the error.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_warning;
      TextView messageWarning = ViewBindings.findChildViewById(rootView, id);
      if (messageWarning == null) {
        break missingId;
      }

      return new DialogConfirmDeleteFolderBinding((RelativeLayout) rootView,
          dialogConfirmDeleteFolderHolder, message, messageWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
