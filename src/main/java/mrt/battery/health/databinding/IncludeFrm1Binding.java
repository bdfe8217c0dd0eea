/*
 * Binds the include_frm1 layout, whose root is a LinearLayout, to typed fields for an ad frame,
 * two progress bars and eleven text views. inflate creates the layout and passes its root to bind.
 * bind finds each child by id in a fixed order and constructs the binding only after all are
 * found. The constructor is private, so every instance has all fields set. The first absent child
 * ends binding with a NullPointerException naming its resource id.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

public final class IncludeFrm1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frmAds;

  @NonNull
  public final ProgressBar prPercent;

  @NonNull
  public final ProgressBar prStorage;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvJunclean;

  /**
   * Filled from the id tvJunk_Des, whose underscore is absent from the field name, so searching
   * layouts for the field name will not find this id.
   */
  @NonNull
  public final TextView tvJunkDes;

  @NonNull
  public final TextView tvJunkZise;

  @NonNull
  public final TextView tvPerCentStorage;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvStautusTemp;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempUnit;

  /**
   * Private so that only bind, after every lookup succeeded, can create an instance.
   */
  private IncludeFrm1Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout frmAds,
      @NonNull ProgressBar prPercent, @NonNull ProgressBar prStorage, @NonNull TextView tvBattery,
      @NonNull TextView tvHour, @NonNull TextView tvJunclean, @NonNull TextView tvJunkDes,
      @NonNull TextView tvJunkZise, @NonNull TextView tvPerCentStorage, @NonNull TextView tvPercent,
      @NonNull TextView tvSize, @NonNull TextView tvStautusTemp, @NonNull TextView tvTemp,
      @NonNull TextView tvTempUnit) {
    this.rootView = rootView;
    this.frmAds = frmAds;
    this.prPercent = prPercent;
    this.prStorage = prStorage;
    this.tvBattery = tvBattery;
    this.tvHour = tvHour;
    this.tvJunclean = tvJunclean;
    this.tvJunkDes = tvJunkDes;
    this.tvJunkZise = tvJunkZise;
    this.tvPerCentStorage = tvPerCentStorage;
    this.tvPercent = tvPercent;
    this.tvSize = tvSize;
    this.tvStautusTemp = tvStautusTemp;
    this.tvTemp = tvTemp;
    this.tvTempUnit = tvTempUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFrm1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFrm1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_frm1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFrm1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // frm_ads is the same id that HomeFrm5Binding uses, but the search is limited to this
      // rootView's descendants, so only a frame inside this layout can match.
      id = R.id.frm_ads;
      FrameLayout frmAds = ViewBindings.findChildViewById(rootView, id);
      if (frmAds == null) {
        break missingId;
      }

      id = R.id.prPercent;
      ProgressBar prPercent = ViewBindings.findChildViewById(rootView, id);
      if (prPercent == null) {
        break missingId;
      }

      id = R.id.prStorage;
      ProgressBar prStorage = ViewBindings.findChildViewById(rootView, id);
      if (prStorage == null) {
        break missingId;
      }

      id = R.id.tvBattery;
      TextView tvBattery = ViewBindings.findChildViewById(rootView, id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvJunclean;
      TextView tvJunclean = ViewBindings.findChildViewById(rootView, id);
      if (tvJunclean == null) {
        break missingId;
      }

      id = R.id.tvJunk_Des;
      TextView tvJunkDes = ViewBindings.findChildViewById(rootView, id);
      if (tvJunkDes == null) {
        break missingId;
      }

      id = R.id.tvJunkZise;
      TextView tvJunkZise = ViewBindings.findChildViewById(rootView, id);
      if (tvJunkZise == null) {
        break missingId;
      }

      id = R.id.tvPerCentStorage;
      TextView tvPerCentStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvPerCentStorage == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tvStautusTemp;
      TextView tvStautusTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvStautusTemp == null) {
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

      // The root is cast to LinearLayout only here, after all lookups, so a root of another type
      // passes every lookup and then throws ClassCastException.
      return new IncludeFrm1Binding((LinearLayout) rootView, frmAds, prPercent, prStorage,
          tvBattery, tvHour, tvJunclean, tvJunkDes, tvJunkZise, tvPerCentStorage, tvPercent, tvSize,
          tvStautusTemp, tvTemp, tvTempUnit);
    }
    // Resolves the numeric id to its package:type/entry resource name for a readable error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
