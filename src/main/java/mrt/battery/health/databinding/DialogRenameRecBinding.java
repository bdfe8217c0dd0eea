/*
 * Wraps the dialog_rename_rec layout so callers reach its holder, prefix field, title hint and two
 * text buttons through typed final fields instead of repeated lookups. Either inflate overload
 * inflates the layout and hands the root to bind. Callers can also call bind directly on a view
 * already inflated from that layout. bind checks every required child in a fixed order and fails
 * fast on the first one absent.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import mrt.battery.health.R;
import mrt.battery.health.views.MyTextInputLayout;

public final class DialogRenameRecBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout renameItemHolder;

  @NonNull
  public final TextInputEditText renameItemPrefix;

  @NonNull
  public final MyTextInputLayout renameItemTitleHint;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  private DialogRenameRecBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout renameItemHolder, @NonNull TextInputEditText renameItemPrefix,
      @NonNull MyTextInputLayout renameItemTitleHint, @NonNull TextView tvCancel,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.renameItemHolder = renameItemHolder;
    this.renameItemPrefix = renameItemPrefix;
    this.renameItemTitleHint = renameItemTitleHint;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenameRecBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach off, so the root comes back detached and the caller must
    // place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenameRecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the inflater returns the layout root rather than the
    // parent, and attachment happens explicitly below. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_rename_rec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenameRecBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Fails with ClassCastException if the layout's root is not a LinearLayout, and this happens
      // before any child lookup.
      LinearLayout renameItemHolder = (LinearLayout) rootView;

      // Each id is assigned before its lookup, so after a break id names the view that was
      // missing. Because the lookups run in this order, only the first absent view is reported.
      id = R.id.rename_item_prefix;
      TextInputEditText renameItemPrefix = ViewBindings.findChildViewById(rootView, id);
      if (renameItemPrefix == null) {
        break missingId;
      }

      id = R.id.rename_item_title_hint;
      MyTextInputLayout renameItemTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (renameItemTitleHint == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogRenameRecBinding((LinearLayout) rootView, renameItemHolder,
          renameItemPrefix, renameItemTitleHint, tvCancel, tvOk);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message, while
    // the thrown type stays NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
