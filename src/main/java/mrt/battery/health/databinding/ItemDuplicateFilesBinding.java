/*
 * Binds the item_duplicate_files layout, a LinearLayout root with a checkbox, an icon, a
 * LinearLayout and text views for name, path and size, to typed final fields. Callers get an
 * instance only through inflate or bind. bind checks all six children, and the constructor runs
 * only when every lookup succeeds, so no public field is ever null.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

public final class ItemDuplicateFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkedApp;

  @NonNull
  public final ImageView ivApp;

  @NonNull
  public final LinearLayout lnApp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvSize;

  private ItemDuplicateFilesBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkedApp, @NonNull ImageView ivApp,
      @NonNull LinearLayout lnApp, @NonNull TextView tvName, @NonNull TextView tvPath,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.checkedApp = checkedApp;
    this.ivApp = ivApp;
    this.lnApp = lnApp;
    this.tvName = tvName;
    this.tvPath = tvPath;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDuplicateFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false; the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDuplicateFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attachment happens below through addView, which
    // throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_duplicate_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDuplicateFilesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById infers its return type from the variable, so a view with this ID that is
      // not an AppCompatCheckBox fails with ClassCastException instead of being reported as
      // missing.
      AppCompatCheckBox checkedApp = ViewBindings.findChildViewById(rootView, R.id.checkedApp);
      if (checkedApp == null) {
        id = R.id.checkedApp;
        break missingId;
      }
      ImageView ivApp = ViewBindings.findChildViewById(rootView, R.id.ivApp);
      if (ivApp == null) {
        id = R.id.ivApp;
        break missingId;
      }
      LinearLayout lnApp = ViewBindings.findChildViewById(rootView, R.id.lnApp);
      if (lnApp == null) {
        id = R.id.lnApp;
        break missingId;
      }
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }
      TextView tvPath = ViewBindings.findChildViewById(rootView, R.id.tvPath);
      if (tvPath == null) {
        id = R.id.tvPath;
        break missingId;
      }
      TextView tvSize = ViewBindings.findChildViewById(rootView, R.id.tvSize);
      if (tvSize == null) {
        id = R.id.tvSize;
        break missingId;
      }
      return new ItemDuplicateFilesBinding((LinearLayout) rootView, checkedApp, ivApp, lnApp,
          tvName, tvPath, tvSize);
    }
    // Reached only through a break; id is the first missing ID in field order, so later absent
    // views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
