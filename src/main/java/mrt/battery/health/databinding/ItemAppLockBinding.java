/*
 * Binds the item_app_lock layout to typed fields: an AppCompatImageView, a plain ImageView, a
 * LinearLayout, three text views, and rlItem, the RelativeLayout root itself. inflate builds the
 * view without attaching it through the inflater and hands it to bind. bind resolves each child by
 * ID, and a missing child ends in a NullPointerException naming its resource.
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

public final class ItemAppLockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivApp;

  /**
   * Typed as ImageView, so any ImageView subclass with this ID is accepted, while a view of
   * another type fails the cast in bind.
   */
  @NonNull
  public final ImageView ivProtect;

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

  private ItemAppLockBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivApp, @NonNull ImageView ivProtect, @NonNull LinearLayout lnApp,
      @NonNull RelativeLayout rlItem, @NonNull TextView tvDateUsed, @NonNull TextView tvName,
      @NonNull TextView tvSize) {
    this.rootView = rootView;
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
  public static ItemAppLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives it directly. A true attachToParent with a
    // null parent makes the addView call throw NullPointerException.
    View root = inflater.inflate(R.layout.item_app_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppLockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      AppCompatImageView ivApp = ViewBindings.findChildViewById(rootView, R.id.ivApp);
      if (ivApp == null) {
        id = R.id.ivApp;
        break missingId;
      }
      ImageView ivProtect = ViewBindings.findChildViewById(rootView, R.id.ivProtect);
      if (ivProtect == null) {
        id = R.id.ivProtect;
        break missingId;
      }
      LinearLayout lnApp = ViewBindings.findChildViewById(rootView, R.id.lnApp);
      if (lnApp == null) {
        id = R.id.lnApp;
        break missingId;
      }
      // The root doubles as rlItem, so it needs no lookup or null check. The cast throws
      // ClassCastException for a root that is not a RelativeLayout.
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
      return new ItemAppLockBinding((RelativeLayout) rootView, ivApp, ivProtect, lnApp, rlItem,
          tvDateUsed, tvName, tvSize);
    }
    // id is set just before each break, so it always names the first view in field order that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
