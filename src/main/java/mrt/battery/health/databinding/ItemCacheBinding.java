/*
 * Binds the item_cache layout, a LinearLayout root holding a checkbox, an app icon, a LinearLayout
 * and three text views, to typed final fields. Each inflate path ends in bind, which resolves all
 * six children by ID and builds the instance only when every one is present. Otherwise it throws a
 * NullPointerException naming the first missing ID.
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

public final class ItemCacheBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkedApp;

  @NonNull
  public final ImageView ivApp;

  @NonNull
  public final LinearLayout lnApp;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  private ItemCacheBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkedApp, @NonNull ImageView ivApp,
      @NonNull LinearLayout lnApp, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.checkedApp = checkedApp;
    this.ivApp = ivApp;
    this.lnApp = lnApp;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place getRoot() in a view
    // tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so the layout root, not the parent, is handed to
    // bind. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCacheBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for failed lookups: each null result stores its ID and
    // breaks out, skipping the constructor.
    missingId: {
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
      TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
      if (tvDate == null) {
        id = R.id.tvDate;
        break missingId;
      }
      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }
      TextView tvSize = ViewBindings.findChildViewById(rootView, R.id.tvSize);
      if (tvSize == null) {
        id = R.id.tvSize;
        break missingId;
      }
      // Reached only when all six lookups succeeded. The root cast throws ClassCastException if
      // bind was given a view that is not a LinearLayout.
      return new ItemCacheBinding((LinearLayout) rootView, checkedApp, ivApp, lnApp, tvDate, tvName,
          tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
