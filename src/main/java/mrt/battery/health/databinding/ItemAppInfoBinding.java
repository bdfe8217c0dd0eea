/*
 * Binds the item_app_info layout, a RelativeLayout root, to typed fields: three image views, a
 * LinearLayout, three text views, and rlItem, which is the root itself. Both inflate methods build
 * the view and pass it to bind. bind finds each child by ID and throws if any is absent, so a
 * returned instance always has every field set.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

public final class ItemAppInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final AppCompatImageView ivApp;

  @NonNull
  public final AppCompatImageView ivProtect;

  @NonNull
  public final LinearLayout lnApp;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvDateUsed;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  private ItemAppInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgMore,
      @NonNull AppCompatImageView ivApp, @NonNull AppCompatImageView ivProtect,
      @NonNull LinearLayout lnApp, @NonNull RelativeLayout rlItem, @NonNull TextView tvDateUsed,
      @NonNull TextView tvName, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.imgMore = imgMore;
    this.ivApp = ivApp;
    this.ivProtect = ivProtect;
    this.lnApp = lnApp;
    this.rlItem = rlItem;
    this.tvDateUsed = tvDateUsed;
    this.tvName = tvName;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the layout's root as the returned view so bind can
    // cast it. Attachment, if asked for, goes through addView, which fails with
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.item_app_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and stop at the first one that returns null, so the error names
      // only that ID even if later views are also absent.
      ImageView imgMore = ViewBindings.findChildViewById(rootView, R.id.imgMore);
      if (imgMore == null) {
        id = R.id.imgMore;
        break missingId;
      }
      AppCompatImageView ivApp = ViewBindings.findChildViewById(rootView, R.id.ivApp);
      if (ivApp == null) {
        id = R.id.ivApp;
        break missingId;
      }
      AppCompatImageView ivProtect = ViewBindings.findChildViewById(rootView, R.id.ivProtect);
      if (ivProtect == null) {
        id = R.id.ivProtect;
        break missingId;
      }
      LinearLayout lnApp = ViewBindings.findChildViewById(rootView, R.id.lnApp);
      if (lnApp == null) {
        id = R.id.lnApp;
        break missingId;
      }
      // rlItem is not looked up: it is the root view cast to RelativeLayout, so rlItem and
      // getRoot() are the same object. The cast throws ClassCastException if a different root type
      // is bound.
      RelativeLayout rlItem = (RelativeLayout) rootView;
      TextView tvDateUsed = ViewBindings.findChildViewById(rootView, R.id.tvDateUsed);
      if (tvDateUsed == null) {
        id = R.id.tvDateUsed;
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
      return new ItemAppInfoBinding((RelativeLayout) rootView, imgMore, ivApp, ivProtect, lnApp,
          rlItem, tvDateUsed, tvName, tvSize);
    }
    // Only a break reaches here; id holds the missing view's ID, converted to its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
