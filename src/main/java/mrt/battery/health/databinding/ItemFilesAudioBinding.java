/*
 * Gives typed access to the views of the item_files_audio layout: two image views, the root row
 * and the duration, name and path labels. Callers can inflate the layout, optionally attaching it
 * to a parent, or pass an already inflated view to bind. Both routes end in bind, which looks up
 * every child once and throws as soon as one is absent. The root must be a LinearLayout, and
 * lnAction is that same root object, not a child.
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

public final class ItemFilesAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView ivApp;

  @NonNull
  public final LinearLayout lnAction;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPath;

  private ItemFilesAudioBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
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

  /**
   * Inflates with no parent, so the returned root gets no parent-derived layout params and stays
   * detached.
   */
  @NonNull
  public static ItemFilesAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilesAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so inflate returns this layout's root
    // rather than the parent; the parent still supplies layout params, and the view is added by
    // hand just below.
    View root = inflater.inflate(R.layout.item_files_audio, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilesAudioBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its resource id in id before searching, so a break leaves id naming the
    // first absent child; the search order is imgDelete, ivApp, tvDuration, tvName, tvPath.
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

      // No search here; the root doubles as lnAction, and the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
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

      return new ItemFilesAudioBinding((LinearLayout) rootView, imgDelete, ivApp, lnAction,
          tvDuration, tvName, tvPath);
    }
    // Reached only through a break; the id left by the failed step becomes a readable resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
