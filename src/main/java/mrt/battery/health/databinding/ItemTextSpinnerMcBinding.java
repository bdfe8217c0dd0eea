package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mrt.battery.health.R;

/**
 * Binds item_text_spinner_mc, a layout whose root is a single TextView, so the binding holds only
 * that root. The inflate overloads create the view and pass it to bind, which checks for null and
 * casts.
 */
public final class ItemTextSpinnerMcBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemTextSpinnerMcBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextSpinnerMcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextSpinnerMcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the TextView itself is returned; if attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_text_spinner_mc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextSpinnerMcBinding bind(@NonNull View rootView) {
    // An explicit guard despite the annotation: a null root throws NullPointerException with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a TextView.
    return new ItemTextSpinnerMcBinding((TextView) rootView);
  }
}
