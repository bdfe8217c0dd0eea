/*
 * Binds the dialog_title layout, whose only view is its AppCompatTextView root, with no child
 * lookups.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import mrt.battery.health.R;

public final class DialogTitleBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * Same object as rootView, exposed under the layout's id name.
   */
  @NonNull
  public final AppCompatTextView dialogTitleTextview;

  private DialogTitleBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView dialogTitleTextview) {
    this.rootView = rootView;
    this.dialogTitleTextview = dialogTitleTextview;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTitleBinding bind(@NonNull View rootView) {
    // With no child lookups there is no id to report, so a null root is rejected with the
    // parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an AppCompatTextView.
    AppCompatTextView dialogTitleTextview = (AppCompatTextView) rootView;

    return new DialogTitleBinding((AppCompatTextView) rootView, dialogTitleTextview);
  }
}
