/*
 * Binds the tab_biometric_id layout, whose root is a BiometricIdTab containing one required
 * button, open_biometric_dialog. inflate builds the layout and passes the root to bind, which
 * casts the root and looks up the button before constructing the binding.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;
import mrt.battery.health.views.BiometricIdTab;

public final class TabBiometricIdBinding implements ViewBinding {
  @NonNull
  private final BiometricIdTab rootView;

  /**
   * Same object as rootView; the root is exposed under this name as well as through getRoot.
   */
  @NonNull
  public final BiometricIdTab biometricLockHolder;

  @NonNull
  public final AppCompatButton openBiometricDialog;

  private TabBiometricIdBinding(@NonNull BiometricIdTab rootView,
      @NonNull BiometricIdTab biometricLockHolder, @NonNull AppCompatButton openBiometricDialog) {
    this.rootView = rootView;
    this.biometricLockHolder = biometricLockHolder;
    this.openBiometricDialog = openBiometricDialog;
  }

  @Override
  @NonNull
  public BiometricIdTab getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBiometricIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBiometricIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; a true attachToParent needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.tab_biometric_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind casts the root to BiometricIdTab first, so a root of another type throws
   * ClassCastException before the button is searched; only then is open_biometric_dialog looked up
   * among the root's children.
   */
  @NonNull
  public static TabBiometricIdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    BiometricIdTab biometricLockHolder = (BiometricIdTab) rootView;

    int id;
    missingId: {
      id = R.id.open_biometric_dialog;
      AppCompatButton openBiometricDialog = ViewBindings.findChildViewById(rootView, id);
      if (openBiometricDialog == null) {
        break missingId;
      }

      return new TabBiometricIdBinding((BiometricIdTab) rootView, biometricLockHolder,
          openBiometricDialog);
    }
    // When the button is absent, id still holds R.id.open_biometric_dialog, so the message ends
    // with id/open_biometric_dialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
