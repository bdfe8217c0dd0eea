/*
 * Binds the dialog_remind_password layout: a LinearLayout root with four AppCompatTextView
 * children and a MyAppCompatCheckbox. inflate creates the root and passes it to bind, which looks
 * up the five children in a fixed order. It builds an instance only when all are present; the
 * first missing id ends binding with a NullPointerException naming it.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;
import mrt.battery.health.views.MyAppCompatCheckbox;

public final class DialogRemindPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnOK;

  /**
   * The only checkbox in this binding, found under cb_remind; a view of another type under that id
   * throws ClassCastException in bind.
   */
  @NonNull
  public final MyAppCompatCheckbox cbRemind;

  @NonNull
  public final AppCompatTextView tvPercent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; every instance comes from bind with all five children already checked.
   */
  private DialogRemindPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnOK,
      @NonNull MyAppCompatCheckbox cbRemind, @NonNull AppCompatTextView tvPercent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.cbRemind = cbRemind;
    this.tvPercent = tvPercent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRemindPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemindPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and passing false keeps the LinearLayout root as the
    // returned view; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_remind_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemindPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Order of checks is btnCancel, btnOK, cb_remind, tvPercent, tvTitle, and the earliest
      // missing one is reported: if cb_remind and tvTitle are both absent, the message names only
      // cb_remind.
      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOK;
      AppCompatTextView btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.cb_remind;
      MyAppCompatCheckbox cbRemind = ViewBindings.findChildViewById(rootView, id);
      if (cbRemind == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      AppCompatTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new DialogRemindPasswordBinding((LinearLayout) rootView, btnCancel, btnOK, cbRemind,
          tvPercent, tvTitle);
    }
    // getResourceName expands the failing id, so a missing cb_remind appears as
    // mrt.battery.health:id/cb_remind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
