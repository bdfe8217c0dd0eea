/*
 * Holds typed references to the views of the fragment2 layout, whose root view is a FrmMain2. Both
 * inflate overloads inflate the layout and pass the root to bind, which checks the root type first
 * and then looks up fifteen child views by ID in a fixed order. If every lookup succeeds it builds
 * the binding; otherwise it throws, naming only the first missing ID. getRoot returns the bound
 * root for the caller to show.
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

import mrt.battery.health.R;

/**
 * Can be created only through bind, which guarantees that every public field is non-null.
 */
public final class Fragment2Binding implements ViewBinding {
  @NonNull
  private final mrt.battery.health.home.fragments.FrmMain2 rootView;

  @NonNull
  public final mrt.battery.health.home.fragments.FrmMain2 frmHome2;

  @NonNull
  public final LinearLayout lnCharging;

  @NonNull
  public final LinearLayout lnHealth;

  @NonNull
  public final LinearLayout lnHistory;

  @NonNull
  public final LinearLayout lnInfo3;

  @NonNull
  public final LinearLayout lnInfo4;

  @NonNull
  public final LinearLayout lnInfo5;

  @NonNull
  public final LinearLayout lnPost;

  @NonNull
  public final LinearLayout lnReset;

  @NonNull
  public final LinearLayout lnSetting;

  @NonNull
  public final LinearLayout lnUsage;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvTechnology;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempUnit;

  @NonNull
  public final TextView tvVol;

  /**
   * Assigns fields only; bind has already checked that each argument was found.
   */
  private Fragment2Binding(@NonNull mrt.battery.health.home.fragments.FrmMain2 rootView,
      @NonNull mrt.battery.health.home.fragments.FrmMain2 frmHome2,
      @NonNull LinearLayout lnCharging, @NonNull LinearLayout lnHealth,
      @NonNull LinearLayout lnHistory, @NonNull LinearLayout lnInfo3, @NonNull LinearLayout lnInfo4,
      @NonNull LinearLayout lnInfo5, @NonNull LinearLayout lnPost, @NonNull LinearLayout lnReset,
      @NonNull LinearLayout lnSetting, @NonNull LinearLayout lnUsage, @NonNull TextView tvCapacity,
      @NonNull TextView tvTechnology, @NonNull TextView tvTemp, @NonNull TextView tvTempUnit,
      @NonNull TextView tvVol) {
    this.rootView = rootView;
    this.frmHome2 = frmHome2;
    this.lnCharging = lnCharging;
    this.lnHealth = lnHealth;
    this.lnHistory = lnHistory;
    this.lnInfo3 = lnInfo3;
    this.lnInfo4 = lnInfo4;
    this.lnInfo5 = lnInfo5;
    this.lnPost = lnPost;
    this.lnReset = lnReset;
    this.lnSetting = lnSetting;
    this.lnUsage = lnUsage;
    this.tvCapacity = tvCapacity;
    this.tvTechnology = tvTechnology;
    this.tvTemp = tvTemp;
    this.tvTempUnit = tvTempUnit;
    this.tvVol = tvVol;
  }

  @Override
  @NonNull
  public mrt.battery.health.home.fragments.FrmMain2 getRoot() {
    return rootView;
  }

  @NonNull
  public static Fragment2Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand below so that parent still
    // supplies layout params either way.
    View root = inflater.inflate(R.layout.fragment2, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    // The root is attached before bind checks its children, so a bind failure can leave the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static Fragment2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block skips the return and lands on the error path, with id set to the
    // lookup that failed.
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // even if all children are present.
      mrt.battery.health.home.fragments.FrmMain2 frmHome2 = (mrt.battery.health.home.fragments.FrmMain2) rootView;

      id = R.id.lnCharging;
      LinearLayout lnCharging = ViewBindings.findChildViewById(rootView, id);
      if (lnCharging == null) {
        break missingId;
      }

      id = R.id.lnHealth;
      LinearLayout lnHealth = ViewBindings.findChildViewById(rootView, id);
      if (lnHealth == null) {
        break missingId;
      }

      id = R.id.lnHistory;
      LinearLayout lnHistory = ViewBindings.findChildViewById(rootView, id);
      if (lnHistory == null) {
        break missingId;
      }

      id = R.id.lnInfo3;
      LinearLayout lnInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (lnInfo3 == null) {
        break missingId;
      }

      id = R.id.lnInfo4;
      LinearLayout lnInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (lnInfo4 == null) {
        break missingId;
      }

      id = R.id.lnInfo5;
      LinearLayout lnInfo5 = ViewBindings.findChildViewById(rootView, id);
      if (lnInfo5 == null) {
        break missingId;
      }

      id = R.id.lnPost;
      LinearLayout lnPost = ViewBindings.findChildViewById(rootView, id);
      if (lnPost == null) {
        break missingId;
      }

      id = R.id.lnReset;
      LinearLayout lnReset = ViewBindings.findChildViewById(rootView, id);
      if (lnReset == null) {
        break missingId;
      }

      id = R.id.lnSetting;
      LinearLayout lnSetting = ViewBindings.findChildViewById(rootView, id);
      if (lnSetting == null) {
        break missingId;
      }

      id = R.id.lnUsage;
      LinearLayout lnUsage = ViewBindings.findChildViewById(rootView, id);
      if (lnUsage == null) {
        break missingId;
      }

      // The IDs looked up are the layout's own names, such as tv_capacity, while the fields use
      // camel case; renaming a view in the layout changes which constant must be used here.
      id = R.id.tv_capacity;
      TextView tvCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacity == null) {
        break missingId;
      }

      id = R.id.tv_technology;
      TextView tvTechnology = ViewBindings.findChildViewById(rootView, id);
      if (tvTechnology == null) {
        break missingId;
      }

      id = R.id.tvTemp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tvTempUnit;
      TextView tvTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTempUnit == null) {
        break missingId;
      }

      id = R.id.tvVol;
      TextView tvVol = ViewBindings.findChildViewById(rootView, id);
      if (tvVol == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so rootView and frmHome2 refer
      // to the same object.
      return new Fragment2Binding((mrt.battery.health.home.fragments.FrmMain2) rootView, frmHome2,
          lnCharging, lnHealth, lnHistory, lnInfo3, lnInfo4, lnInfo5, lnPost, lnReset, lnSetting,
          lnUsage, tvCapacity, tvTechnology, tvTemp, tvTempUnit, tvVol);
    }
    // If both lnHealth and lnReset are missing, id is lnHealth's because that lookup runs first,
    // so only lnHealth appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException with the resource entry name appended.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
