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
 * Wraps item_text_spinner_not_drop, whose whole layout is one TextView, so no child lookups are
 * made. inflate creates that TextView, optionally adds it to a parent, and hands it to bind. bind
 * only rejects null and casts the view to TextView.
 */
public final class ItemTextSpinnerNotDropBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemTextSpinnerNotDropBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextSpinnerNotDropBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: no parent is given, so the view gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextSpinnerNotDropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the TextView itself comes back; the addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_text_spinner_not_drop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextSpinnerNotDropBinding bind(@NonNull View rootView) {
    // Rejects a null root at runtime with NullPointerException whose message is rootView, because
    // the annotation alone does not stop null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a TextView fails here with ClassCastException.
    return new ItemTextSpinnerNotDropBinding((TextView) rootView);
  }
}
