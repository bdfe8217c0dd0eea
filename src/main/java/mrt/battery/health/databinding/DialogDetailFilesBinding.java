/*
 * Wraps the dialog_detail_files layout, whose ConstraintLayout root is the only view this binding
 * exposes; since no child is looked up, bind just checks the root for null and casts it.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mrt.battery.health.R;

public final class DialogDetailFilesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogDetailFilesBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetailFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetailFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_detail_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetailFilesBinding bind(@NonNull View rootView) {
    // Needed because no lookup follows that would fail on a null root; a null would otherwise pass
    // the cast below and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new DialogDetailFilesBinding((ConstraintLayout) rootView);
  }
}
