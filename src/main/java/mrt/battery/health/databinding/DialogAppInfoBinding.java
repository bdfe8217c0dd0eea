/*
 * Binds the dialog_app_info layout, whose root is a ScrollView, to sixteen typed child references:
 * two image views, five LinearLayouts and nine text views. Both inflate overloads produce the root
 * and hand it to bind, which performs the sixteen lookups in a fixed order. bind stops at the
 * first missing view and throws, so an instance exists only when every reference is non-null. The
 * references are final and set once in the private constructor.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

public final class DialogAppInfoBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of some other dialogs, this root is a ScrollView, and getRoot
   * returns it with that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgLogo;

  /**
   * The five LinearLayout fields from lnBackupApp to lnUninstall are located the same way as the
   * text views and must all exist in the layout.
   */
  @NonNull
  public final LinearLayout lnBackupApp;

  @NonNull
  public final LinearLayout lnDetailApp;

  @NonNull
  public final LinearLayout lnLockapp;

  @NonNull
  public final LinearLayout lnShareApp;

  @NonNull
  public final LinearLayout lnUninstall;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvBackup;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvLockapp;

  @NonNull
  public final TextView tvNegative;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvShare;

  /**
   * The parameter order here must match the argument order in bind, because several parameters
   * share a type and a swap would compile but bind the wrong views.
   */
  private DialogAppInfoBinding(@NonNull ScrollView rootView, @NonNull ImageView imgLock,
      @NonNull ImageView imgLogo, @NonNull LinearLayout lnBackupApp,
      @NonNull LinearLayout lnDetailApp, @NonNull LinearLayout lnLockapp,
      @NonNull LinearLayout lnShareApp, @NonNull LinearLayout lnUninstall, @NonNull TextView tv,
      @NonNull TextView tvAppName, @NonNull TextView tvBackup, @NonNull TextView tvDescription,
      @NonNull TextView tvDetail, @NonNull TextView tvLockapp, @NonNull TextView tvNegative,
      @NonNull TextView tvPackage, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.imgLock = imgLock;
    this.imgLogo = imgLogo;
    this.lnBackupApp = lnBackupApp;
    this.lnDetailApp = lnDetailApp;
    this.lnLockapp = lnLockapp;
    this.lnShareApp = lnShareApp;
    this.lnUninstall = lnUninstall;
    this.tv = tv;
    this.tvAppName = tvAppName;
    this.tvBackup = tvBackup;
    this.tvDescription = tvDescription;
    this.tvDetail = tvDetail;
    this.tvLockapp = tvLockapp;
    this.tvNegative = tvNegative;
    this.tvPackage = tvPackage;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the result is a detached ScrollView root with no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attach stays false so that root is the
    // ScrollView itself and not the parent.
    View root = inflater.inflate(R.layout.dialog_app_info, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or a NullPointerException is thrown
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookups follow a fixed order, so when several views are absent, only the first one in
      // this order is reported.
      id = R.id.imgLock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.lnBackupApp;
      LinearLayout lnBackupApp = ViewBindings.findChildViewById(rootView, id);
      if (lnBackupApp == null) {
        break missingId;
      }

      id = R.id.lnDetailApp;
      LinearLayout lnDetailApp = ViewBindings.findChildViewById(rootView, id);
      if (lnDetailApp == null) {
        break missingId;
      }

      id = R.id.lnLockapp;
      LinearLayout lnLockapp = ViewBindings.findChildViewById(rootView, id);
      if (lnLockapp == null) {
        break missingId;
      }

      id = R.id.lnShareApp;
      LinearLayout lnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (lnShareApp == null) {
        break missingId;
      }

      id = R.id.lnUninstall;
      LinearLayout lnUninstall = ViewBindings.findChildViewById(rootView, id);
      if (lnUninstall == null) {
        break missingId;
      }

      // Looked up like the others; if this view is absent, the error message names the tv id.
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvBackup;
      TextView tvBackup = ViewBindings.findChildViewById(rootView, id);
      if (tvBackup == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // tvDetail is the twelfth of sixteen lookups; if it is absent, the eleven views already
      // found are discarded and id keeps R.id.tvDetail for the message.
      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvLockapp;
      TextView tvLockapp = ViewBindings.findChildViewById(rootView, id);
      if (tvLockapp == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      TextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tvPackage;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed; another root type throws
      // ClassCastException.
      return new DialogAppInfoBinding((ScrollView) rootView, imgLock, imgLogo, lnBackupApp,
          lnDetailApp, lnLockapp, lnShareApp, lnUninstall, tv, tvAppName, tvBackup, tvDescription,
          tvDetail, tvLockapp, tvNegative, tvPackage, tvShare);
    }
    // Reached only after a break; getResourceName produces the package:type/entry name of the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
