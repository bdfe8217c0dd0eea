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

/**
 * Same shape as the audio item binding, but it inflates item_files_image. It exposes the same
 * delete and app image views, the root row and the duration, name and path labels. Construction
 * always passes through bind, which resolves each child in a fixed order and throws on the first
 * one it cannot find. The root has to be a LinearLayout, and lnAction refers to the root itself.
 */
public final class ItemFilesImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView ivApp;

  /**
   * Aliases rootView: bind passes the same cast root for both constructor arguments.
   */
  @NonNull
  public final LinearLayout lnAction;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPath;

  private ItemFilesImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView ivApp, @NonNull LinearLayout lnAction, @NonNull TextView tvDuration,
      @NonNull TextView tvName, @NonNull TextView tvPath) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.ivApp = ivApp;
    this.lnAction = lnAction;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvPath = tvPath;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilesImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant; with a null parent no layout params are computed from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilesImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the item root itself, which bind
    // needs; attaching, if asked, happens on the next lines.
    View root = inflater.inflate(R.layout.item_files_image, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilesImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block stands in for early returns. Any failed lookup breaks out with id still
    // holding that child's id, e.g. an absent tvDuration leaves id at R.id.tvDuration for the
    // message.
    missingId: {
      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.ivApp;
      ImageView ivApp = ViewBindings.findChildViewById(rootView, id);
      if (ivApp == null) {
        break missingId;
      }

      // Takes the root directly instead of searching; a non-LinearLayout root fails here with
      // ClassCastException.
      LinearLayout lnAction = (LinearLayout) rootView;

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPath;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      return new ItemFilesImageBinding((LinearLayout) rootView, imgDelete, ivApp, lnAction,
          tvDuration, tvName, tvPath);
    }
    // The resource name of the failing id is looked up through the root's Resources, so the thrown
    // message names the view instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
