/*
 * Binds the item_cooler layout to typed fields: an app-name text view, an icon, two more text
 * views, and lnShowApp, which is the LinearLayout root itself. inflate hands the new root to bind.
 * bind finds the four children by ID and throws on the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

public final class ItemCoolerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final LinearLayout lnShowApp;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvActive;

  private ItemCoolerBinding(@NonNull LinearLayout rootView, @NonNull TextView appName,
      @NonNull ImageView imgIcon, @NonNull LinearLayout lnShowApp, @NonNull TextView tv,
      @NonNull TextView tvActive) {
    this.rootView = rootView;
    this.appName = appName;
    this.imgIcon = imgIcon;
    this.lnShowApp = lnShowApp;
    this.tv = tv;
    this.tvActive = tvActive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoolerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoolerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_cooler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoolerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field appName maps to the resource ID app_name. The lookup order here decides which ID
      // the exception reports when several are absent.
      TextView appName = ViewBindings.findChildViewById(rootView, R.id.app_name);
      if (appName == null) {
        id = R.id.app_name;
        break missingId;
      }
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, R.id.imgIcon);
      if (imgIcon == null) {
        id = R.id.imgIcon;
        break missingId;
      }
      // lnShowApp is the root cast rather than a looked-up child, so it is always the same object
      // getRoot() returns.
      LinearLayout lnShowApp = (LinearLayout) rootView;
      TextView tv = ViewBindings.findChildViewById(rootView, R.id.tv);
      if (tv == null) {
        id = R.id.tv;
        break missingId;
      }
      TextView tvActive = ViewBindings.findChildViewById(rootView, R.id.tvActive);
      if (tvActive == null) {
        id = R.id.tvActive;
        break missingId;
      }
      return new ItemCoolerBinding((LinearLayout) rootView, appName, imgIcon, lnShowApp, tv,
          tvActive);
    }
    // id holds the first missing child's ID and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
