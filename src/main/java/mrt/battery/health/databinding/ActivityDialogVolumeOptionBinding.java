/*
 * Gives typed access to the views of the activity_dialog_volume_option layout, so callers reach
 * each icon, seek bar and container without repeated ID lookups. Either inflate overload inflates
 * the layout and hands its root to bind. bind finds all thirteen child views by ID, stops at the
 * first one absent, and passes them all to the private constructor. Every field is final, so the
 * object reflects the view tree as it stood when bind ran and is not refreshed if views are later
 * swapped.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

public final class ActivityDialogVolumeOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAccessibility;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgMedia;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView imgRingtone;

  @NonNull
  public final ImageView imgSystem;

  @NonNull
  public final LinearLayout lnClose;

  @NonNull
  public final LinearLayout lnFinish;

  @NonNull
  public final AppCompatSeekBar sbAccessibility;

  @NonNull
  public final AppCompatSeekBar sbMedia;

  @NonNull
  public final AppCompatSeekBar sbNotification;

  @NonNull
  public final AppCompatSeekBar sbRingtone;

  @NonNull
  public final AppCompatSeekBar sbSystem;

  /**
   * Private so that instances come only through bind, which has already checked every argument
   * against null.
   */
  private ActivityDialogVolumeOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAccessibility, @NonNull ImageView imgClose, @NonNull ImageView imgMedia,
      @NonNull ImageView imgNotification, @NonNull ImageView imgRingtone,
      @NonNull ImageView imgSystem, @NonNull LinearLayout lnClose, @NonNull LinearLayout lnFinish,
      @NonNull AppCompatSeekBar sbAccessibility, @NonNull AppCompatSeekBar sbMedia,
      @NonNull AppCompatSeekBar sbNotification, @NonNull AppCompatSeekBar sbRingtone,
      @NonNull AppCompatSeekBar sbSystem) {
    this.rootView = rootView;
    this.imgAccessibility = imgAccessibility;
    this.imgClose = imgClose;
    this.imgMedia = imgMedia;
    this.imgNotification = imgNotification;
    this.imgRingtone = imgRingtone;
    this.imgSystem = imgSystem;
    this.lnClose = lnClose;
    this.lnFinish = lnFinish;
    this.sbAccessibility = sbAccessibility;
    this.sbMedia = sbMedia;
    this.sbNotification = sbNotification;
    this.sbRingtone = sbRingtone;
    this.sbSystem = sbSystem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogVolumeOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is left unattached and gets no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogVolumeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so the call returns the
    // layout's own root rather than parent, which is what bind needs; parent still supplies layout
    // params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_dialog_volume_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogVolumeOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this labelled block on null, so reaching the return means all
    // thirteen views were found; a break skips the constructor and lands on the exception code.
    missingId: {
      // id is overwritten before each lookup, so after a break it holds the ID of the first view
      // not found in this fixed order, even if later ones are also absent.
      id = R.id.imgAccessibility;
      ImageView imgAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (imgAccessibility == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgMedia;
      ImageView imgMedia = ViewBindings.findChildViewById(rootView, id);
      if (imgMedia == null) {
        break missingId;
      }

      id = R.id.imgNotification;
      ImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.imgRingtone;
      ImageView imgRingtone = ViewBindings.findChildViewById(rootView, id);
      if (imgRingtone == null) {
        break missingId;
      }

      id = R.id.imgSystem;
      ImageView imgSystem = ViewBindings.findChildViewById(rootView, id);
      if (imgSystem == null) {
        break missingId;
      }

      id = R.id.lnClose;
      LinearLayout lnClose = ViewBindings.findChildViewById(rootView, id);
      if (lnClose == null) {
        break missingId;
      }

      id = R.id.lnFinish;
      LinearLayout lnFinish = ViewBindings.findChildViewById(rootView, id);
      if (lnFinish == null) {
        break missingId;
      }

      id = R.id.sbAccessibility;
      AppCompatSeekBar sbAccessibility = ViewBindings.findChildViewById(rootView, id);
      if (sbAccessibility == null) {
        break missingId;
      }

      id = R.id.sbMedia;
      AppCompatSeekBar sbMedia = ViewBindings.findChildViewById(rootView, id);
      if (sbMedia == null) {
        break missingId;
      }

      id = R.id.sbNotification;
      AppCompatSeekBar sbNotification = ViewBindings.findChildViewById(rootView, id);
      if (sbNotification == null) {
        break missingId;
      }

      id = R.id.sbRingtone;
      AppCompatSeekBar sbRingtone = ViewBindings.findChildViewById(rootView, id);
      if (sbRingtone == null) {
        break missingId;
      }

      id = R.id.sbSystem;
      AppCompatSeekBar sbSystem = ViewBindings.findChildViewById(rootView, id);
      if (sbSystem == null) {
        break missingId;
      }

      return new ActivityDialogVolumeOptionBinding((LinearLayout) rootView, imgAccessibility,
          imgClose, imgMedia, imgNotification, imgRingtone, imgSystem, lnClose, lnFinish,
          sbAccessibility, sbMedia, sbNotification, sbRingtone, sbSystem);
    }
    // Example: if imgAccessibility is found but imgClose is not, id still holds R.id.imgClose, and
    // getResourceName turns it into a package:id/imgClose style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
