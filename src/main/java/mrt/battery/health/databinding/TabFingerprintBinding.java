/*
 * Binds the tab_fingerprint layout, rooted in a FingerprintTab, to typed fields for its image,
 * label, title and settings views. Both inflate overloads inflate the layout and end in bind; bind
 * searches the four required children in order and throws on the first absent one, so a returned
 * binding has all fields set. The root is reachable both through getRoot and through
 * fingerprintLockHolder.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;
import mrt.battery.health.views.FingerprintTab;

public final class TabFingerprintBinding implements ViewBinding {
  @NonNull
  private final FingerprintTab rootView;

  @NonNull
  public final ImageView fingerprintImage;

  @NonNull
  public final AppCompatTextView fingerprintLabel;

  /**
   * Same instance as rootView, filled from the one cast in bind.
   */
  @NonNull
  public final FingerprintTab fingerprintLockHolder;

  @NonNull
  public final AppCompatTextView fingerprintLockTitle;

  @NonNull
  public final AppCompatTextView fingerprintSettings;

  private TabFingerprintBinding(@NonNull FingerprintTab rootView,
      @NonNull ImageView fingerprintImage, @NonNull AppCompatTextView fingerprintLabel,
      @NonNull FingerprintTab fingerprintLockHolder, @NonNull AppCompatTextView fingerprintLockTitle,
      @NonNull AppCompatTextView fingerprintSettings) {
    this.rootView = rootView;
    this.fingerprintImage = fingerprintImage;
    this.fingerprintLabel = fingerprintLabel;
    this.fingerprintLockHolder = fingerprintLockHolder;
    this.fingerprintLockTitle = fingerprintLockTitle;
    this.fingerprintSettings = fingerprintSettings;
  }

  @Override
  @NonNull
  public FingerprintTab getRoot() {
    return rootView;
  }

  @NonNull
  public static TabFingerprintBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabFingerprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only feeds layout params to the inflater; attaching happens below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_fingerprint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabFingerprintBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id first, so the break carries the failing id to the message below.
    missingId: {
      id = R.id.fingerprint_image;
      ImageView fingerprintImage = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintImage == null) {
        break missingId;
      }

      id = R.id.fingerprint_label;
      AppCompatTextView fingerprintLabel = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintLabel == null) {
        break missingId;
      }

      // The cast sits between lookups: a root that is not a FingerprintTab throws
      // ClassCastException only if fingerprint_image and fingerprint_label were found, while a
      // missing one of those yields the missing-view NullPointerException instead.
      FingerprintTab fingerprintLockHolder = (FingerprintTab) rootView;

      id = R.id.fingerprint_lock_title;
      AppCompatTextView fingerprintLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintLockTitle == null) {
        break missingId;
      }

      id = R.id.fingerprint_settings;
      AppCompatTextView fingerprintSettings = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintSettings == null) {
        break missingId;
      }

      return new TabFingerprintBinding((FingerprintTab) rootView, fingerprintImage, fingerprintLabel,
          fingerprintLockHolder, fingerprintLockTitle, fingerprintSettings);
    }
    // If only fingerprint_settings is absent, id is R.id.fingerprint_settings and the message ends
    // with id/fingerprint_settings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
