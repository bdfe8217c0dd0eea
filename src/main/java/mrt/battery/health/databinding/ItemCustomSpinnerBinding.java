/*
 * Binds the item_custom_spinner layout, a LinearLayout root that also serves as lnCustomSpinner,
 * to its one child, a Spinner. bind throws a NullPointerException naming spinnerMc if the spinner
 * is not found.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

public final class ItemCustomSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnCustomSpinner;

  @NonNull
  public final Spinner spinnerMc;

  private ItemCustomSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnCustomSpinner, @NonNull Spinner spinnerMc) {
    this.rootView = rootView;
    this.lnCustomSpinner = lnCustomSpinner;
    this.spinnerMc = spinnerMc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root. Attaching with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_custom_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lnCustomSpinner needs no lookup: it is the root itself, cast to LinearLayout, so it always
      // equals getRoot().
      LinearLayout lnCustomSpinner = (LinearLayout) rootView;
      // With a single lookup, id is set before the search rather than on failure, so the break
      // below leaves it ready for the error message.
      id = R.id.spinnerMc;
      Spinner spinnerMc = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMc == null) {
        break missingId;
      }
      return new ItemCustomSpinnerBinding((LinearLayout) rootView, lnCustomSpinner, spinnerMc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
