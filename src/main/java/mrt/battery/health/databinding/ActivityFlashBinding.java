/*
 * Wraps the activity_flash layout in an object holding a typed final reference to each view
 * callers need. Both inflate overloads build the view tree and pass its root to bind. bind fetches
 * eight children in a fixed order and uses the root itself as mainCoordinator. It then either
 * returns a full binding or throws NullPointerException naming the first missing view.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

public final class ActivityFlashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgFlashLight;

  @NonNull
  public final ImageView brightDisplayBtn;

  @NonNull
  public final ImageView flashlightBtn;

  @NonNull
  public final LinearLayout lnBright;

  @NonNull
  public final LinearLayout lnSOS;

  /**
   * Not looked up by id: it is the root view cast to LinearLayout, the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout mainCoordinator;

  @NonNull
  public final TextView sosBtn;

  @NonNull
  public final SeekBar stroboscopeBar;

  @NonNull
  public final ImageView stroboscopeBtn;

  private ActivityFlashBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgFlashLight,
      @NonNull ImageView brightDisplayBtn, @NonNull ImageView flashlightBtn,
      @NonNull LinearLayout lnBright, @NonNull LinearLayout lnSOS,
      @NonNull LinearLayout mainCoordinator, @NonNull TextView sosBtn,
      @NonNull SeekBar stroboscopeBar, @NonNull ImageView stroboscopeBtn) {
    this.rootView = rootView;
    this.bgFlashLight = bgFlashLight;
    this.brightDisplayBtn = brightDisplayBtn;
    this.flashlightBtn = flashlightBtn;
    this.lnBright = lnBright;
    this.lnSOS = lnSOS;
    this.mainCoordinator = mainCoordinator;
    this.sosBtn = sosBtn;
    this.stroboscopeBar = stroboscopeBar;
    this.stroboscopeBtn = stroboscopeBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout parameters from a container, and the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. attachToRoot stays false and addView below
    // does the attaching, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_flash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block to the throw below, and views after the first
    // missing one are never looked up.
    missingId: {
      id = R.id.bg_flash_light;
      ImageView bgFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (bgFlashLight == null) {
        break missingId;
      }

      id = R.id.bright_display_btn;
      ImageView brightDisplayBtn = ViewBindings.findChildViewById(rootView, id);
      if (brightDisplayBtn == null) {
        break missingId;
      }

      id = R.id.flashlight_btn;
      ImageView flashlightBtn = ViewBindings.findChildViewById(rootView, id);
      if (flashlightBtn == null) {
        break missingId;
      }

      id = R.id.lnBright;
      LinearLayout lnBright = ViewBindings.findChildViewById(rootView, id);
      if (lnBright == null) {
        break missingId;
      }

      id = R.id.lnSOS;
      LinearLayout lnSOS = ViewBindings.findChildViewById(rootView, id);
      if (lnSOS == null) {
        break missingId;
      }

      // findChildViewById searches below the root, not the root itself, so the root is taken by
      // cast. A root that is not a LinearLayout fails here with ClassCastException rather than the
      // missing-view error.
      LinearLayout mainCoordinator = (LinearLayout) rootView;

      id = R.id.sos_btn;
      TextView sosBtn = ViewBindings.findChildViewById(rootView, id);
      if (sosBtn == null) {
        break missingId;
      }

      id = R.id.stroboscope_bar;
      SeekBar stroboscopeBar = ViewBindings.findChildViewById(rootView, id);
      if (stroboscopeBar == null) {
        break missingId;
      }

      id = R.id.stroboscope_btn;
      ImageView stroboscopeBtn = ViewBindings.findChildViewById(rootView, id);
      if (stroboscopeBtn == null) {
        break missingId;
      }

      return new ActivityFlashBinding((LinearLayout) rootView, bgFlashLight, brightDisplayBtn,
          flashlightBtn, lnBright, lnSOS, mainCoordinator, sosBtn, stroboscopeBar, stroboscopeBtn);
    }
    // id still holds the value set before the failed lookup, so the message names exactly that
    // view; for example, if sos_btn is absent, id is R.id.sos_btn and its full resource name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
