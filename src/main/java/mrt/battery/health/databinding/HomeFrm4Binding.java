/*
 * Binds the home_frm4 layout to typed fields, so callers reach its views without repeated lookups.
 * inflate builds the view tree, whose root is a Frm4, and then passes it to bind. bind looks up
 * each required child by its resource ID in a fixed order and hands all of them to the private
 * constructor, which only stores them. If any ID is absent, bind throws a NullPointerException
 * naming that resource, so callers either get an object with every field set or get no object.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import mrt.battery.health.R;
import mrt.battery.health.home.fragments.Frm4;

/**
 * Each field holds one final reference to a view of the layout. Instances come only from bind,
 * because the constructor is private.
 */
public final class HomeFrm4Binding implements ViewBinding {
  /**
   * This is the root of the inflated layout, typed as Frm4 rather than plain View, and getRoot
   * returns it.
   */
  @NonNull
  private final Frm4 rootView;

  @NonNull
  public final NestedScrollView ZhuBeiJin;

  @NonNull
  public final LineChart chartCapacity;

  @NonNull
  public final FrameLayout frmAds;

  /**
   * Unlike the other fields, this is not looked up by ID. It is the root itself cast to Frm4, so
   * it is the same object as rootView.
   */
  @NonNull
  public final Frm4 frmHome4;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LineChart lineChartWear;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final RelativeLayout lnBatteryMode;

  @NonNull
  public final ProgressBar prPercent;

  @NonNull
  public final TextView tv117;

  @NonNull
  public final TextView tv118;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv221;

  @NonNull
  public final TextView tv222;

  @NonNull
  public final TextView tv223;

  @NonNull
  public final TextView tv224;

  @NonNull
  public final TextView tvBaseOn;

  @NonNull
  public final TextView tvCap100;

  @NonNull
  public final TextView tvCap80;

  @NonNull
  public final TextView tvCapCharge;

  @NonNull
  public final TextView tvPast30Day;

  @NonNull
  public final TextView tvPast7Day;

  @NonNull
  public final TextView tvPastToDay;

  @NonNull
  public final TextView tvPastYear;

  @NonNull
  public final TextView tvPercentPower;

  @NonNull
  public final TextView tvPercentWaer30day;

  @NonNull
  public final TextView tvPercentWaer7day;

  @NonNull
  public final TextView tvPercentWaerToday;

  @NonNull
  public final TextView tvPercentWaerYear;

  @NonNull
  public final TextView tvStatusChargeds;

  @NonNull
  public final TextView tvStatusCharging;

  @NonNull
  public final TextView tvTimeCurrent;

  /**
   * The constructor only stores its arguments and checks nothing. Every null check happens in bind
   * before this is called.
   */
  private HomeFrm4Binding(@NonNull Frm4 rootView, @NonNull NestedScrollView ZhuBeiJin,
      @NonNull LineChart chartCapacity, @NonNull FrameLayout frmAds,
      @NonNull Frm4 frmHome4, @NonNull ImageView imageView2,
      @NonNull LineChart lineChartWear, @NonNull LinearLayout llFirst,
      @NonNull RelativeLayout lnBatteryMode, @NonNull ProgressBar prPercent, @NonNull TextView tv117,
      @NonNull TextView tv118, @NonNull TextView tv21, @NonNull TextView tv221,
      @NonNull TextView tv222, @NonNull TextView tv223, @NonNull TextView tv224,
      @NonNull TextView tvBaseOn, @NonNull TextView tvCap100, @NonNull TextView tvCap80,
      @NonNull TextView tvCapCharge, @NonNull TextView tvPast30Day, @NonNull TextView tvPast7Day,
      @NonNull TextView tvPastToDay, @NonNull TextView tvPastYear, @NonNull TextView tvPercentPower,
      @NonNull TextView tvPercentWaer30day, @NonNull TextView tvPercentWaer7day,
      @NonNull TextView tvPercentWaerToday, @NonNull TextView tvPercentWaerYear,
      @NonNull TextView tvStatusChargeds, @NonNull TextView tvStatusCharging,
      @NonNull TextView tvTimeCurrent) {
    this.rootView = rootView;
    this.ZhuBeiJin = ZhuBeiJin;
    this.chartCapacity = chartCapacity;
    this.frmAds = frmAds;
    this.frmHome4 = frmHome4;
    this.imageView2 = imageView2;
    this.lineChartWear = lineChartWear;
    this.llFirst = llFirst;
    this.lnBatteryMode = lnBatteryMode;
    this.prPercent = prPercent;
    this.tv117 = tv117;
    this.tv118 = tv118;
    this.tv21 = tv21;
    this.tv221 = tv221;
    this.tv222 = tv222;
    this.tv223 = tv223;
    this.tv224 = tv224;
    this.tvBaseOn = tvBaseOn;
    this.tvCap100 = tvCap100;
    this.tvCap80 = tvCap80;
    this.tvCapCharge = tvCapCharge;
    this.tvPast30Day = tvPast30Day;
    this.tvPast7Day = tvPast7Day;
    this.tvPastToDay = tvPastToDay;
    this.tvPastYear = tvPastYear;
    this.tvPercentPower = tvPercentPower;
    this.tvPercentWaer30day = tvPercentWaer30day;
    this.tvPercentWaer7day = tvPercentWaer7day;
    this.tvPercentWaerToday = tvPercentWaerToday;
    this.tvPercentWaerYear = tvPercentWaerYear;
    this.tvStatusChargeds = tvStatusChargeds;
    this.tvStatusCharging = tvStatusCharging;
    this.tvTimeCurrent = tvTimeCurrent;
  }

  /**
   * The return type narrows the View declared by ViewBinding to Frm4. Callers get the custom root
   * type without a cast.
   */
  @Override
  @NonNull
  public Frm4 getRoot() {
    return rootView;
  }

  /**
   * This overload inflates with no parent. With no parent, LayoutInflater cannot resolve the root
   * element's layout_* attributes against a parent's LayoutParams. The caller must also add the
   * returned root to a hierarchy itself.
   */
  @NonNull
  public static HomeFrm4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater so the root's layout params are built for that container.
   * Attaching is done by hand rather than by the inflater.
   */
  @NonNull
  public static HomeFrm4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false. With true, LayoutInflater would return parent instead of the
    // layout root, and the Frm4 cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.home_frm4, parent, false);
    // Attaching happens only after inflation, so the root's layout params have already been
    // generated from parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind works on any view tree whose root is a Frm4 and that contains every ID below, whether the
   * tree was inflated here or elsewhere. Lookups run in declaration order, and each one overwrites
   * id before it searches.
   */
  @NonNull
  public static HomeFrm4Binding bind(@NonNull View rootView) {
    // id always holds the ID most recently tried. On failure, that is the first missing view,
    // which the exception then names.
    int id;
    // Any break jumps past the return at the end of this block and lands on the throw below. The
    // success path and the failure path therefore never mix.
    missingId: {
      id = R.id.ZhuBeiJin;
      // ViewBindings.findChildViewById searches the descendants of rootView for the ID. A null
      // result means no view in the tree has it.
      NestedScrollView ZhuBeiJin = ViewBindings.findChildViewById(rootView, id);
      if (ZhuBeiJin == null) {
        break missingId;
      }

      id = R.id.chartCapacity;
      LineChart chartCapacity = ViewBindings.findChildViewById(rootView, id);
      if (chartCapacity == null) {
        break missingId;
      }

      id = R.id.frm_ads;
      FrameLayout frmAds = ViewBindings.findChildViewById(rootView, id);
      if (frmAds == null) {
        break missingId;
      }

      // No lookup or null check happens here. If the layout root is not a Frm4, this cast fails
      // with a ClassCastException rather than the missing-ID exception.
      Frm4 frmHome4 = (Frm4) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.lineChartWear;
      LineChart lineChartWear = ViewBindings.findChildViewById(rootView, id);
      if (lineChartWear == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.lnBatteryMode;
      RelativeLayout lnBatteryMode = ViewBindings.findChildViewById(rootView, id);
      if (lnBatteryMode == null) {
        break missingId;
      }

      id = R.id.prPercent;
      ProgressBar prPercent = ViewBindings.findChildViewById(rootView, id);
      if (prPercent == null) {
        break missingId;
      }

      // The numbered text views still have to be present like any other entry. One absent tv2xx
      // entry aborts the whole bind.
      id = R.id.tv117;
      TextView tv117 = ViewBindings.findChildViewById(rootView, id);
      if (tv117 == null) {
        break missingId;
      }

      id = R.id.tv118;
      TextView tv118 = ViewBindings.findChildViewById(rootView, id);
      if (tv118 == null) {
        break missingId;
      }

      id = R.id.tv21;
      TextView tv21 = ViewBindings.findChildViewById(rootView, id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv221;
      TextView tv221 = ViewBindings.findChildViewById(rootView, id);
      if (tv221 == null) {
        break missingId;
      }

      id = R.id.tv222;
      TextView tv222 = ViewBindings.findChildViewById(rootView, id);
      if (tv222 == null) {
        break missingId;
      }

      id = R.id.tv223;
      TextView tv223 = ViewBindings.findChildViewById(rootView, id);
      if (tv223 == null) {
        break missingId;
      }

      id = R.id.tv224;
      TextView tv224 = ViewBindings.findChildViewById(rootView, id);
      if (tv224 == null) {
        break missingId;
      }

      id = R.id.tvBaseOn;
      TextView tvBaseOn = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseOn == null) {
        break missingId;
      }

      id = R.id.tvCap100;
      TextView tvCap100 = ViewBindings.findChildViewById(rootView, id);
      if (tvCap100 == null) {
        break missingId;
      }

      id = R.id.tvCap80;
      TextView tvCap80 = ViewBindings.findChildViewById(rootView, id);
      if (tvCap80 == null) {
        break missingId;
      }

      id = R.id.tvCapCharge;
      TextView tvCapCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCapCharge == null) {
        break missingId;
      }

      id = R.id.tvPast30Day;
      TextView tvPast30Day = ViewBindings.findChildViewById(rootView, id);
      if (tvPast30Day == null) {
        break missingId;
      }

      id = R.id.tvPast7Day;
      TextView tvPast7Day = ViewBindings.findChildViewById(rootView, id);
      if (tvPast7Day == null) {
        break missingId;
      }

      id = R.id.tvPastToDay;
      TextView tvPastToDay = ViewBindings.findChildViewById(rootView, id);
      if (tvPastToDay == null) {
        break missingId;
      }

      id = R.id.tvPastYear;
      TextView tvPastYear = ViewBindings.findChildViewById(rootView, id);
      if (tvPastYear == null) {
        break missingId;
      }

      id = R.id.tvPercentPower;
      TextView tvPercentPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentPower == null) {
        break missingId;
      }

      id = R.id.tvPercentWaer30day;
      TextView tvPercentWaer30day = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentWaer30day == null) {
        break missingId;
      }

      id = R.id.tvPercentWaer7day;
      TextView tvPercentWaer7day = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentWaer7day == null) {
        break missingId;
      }

      id = R.id.tvPercentWaerToday;
      TextView tvPercentWaerToday = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentWaerToday == null) {
        break missingId;
      }

      id = R.id.tvPercentWaerYear;
      TextView tvPercentWaerYear = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentWaerYear == null) {
        break missingId;
      }

      id = R.id.tvStatusChargeds;
      TextView tvStatusChargeds = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusChargeds == null) {
        break missingId;
      }

      id = R.id.tvStatusCharging;
      TextView tvStatusCharging = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusCharging == null) {
        break missingId;
      }

      // For example, if tvTimeCurrent is absent, every earlier lookup has already succeeded. id
      // then equals R.id.tvTimeCurrent when the break fires, and the message names that last
      // resource.
      id = R.id.tvTimeCurrent;
      TextView tvTimeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCurrent == null) {
        break missingId;
      }

      // Control reaches this line only if every lookup returned non-null. rootView is cast to Frm4
      // a second time, so the first and fifth arguments are the same instance.
      return new HomeFrm4Binding((Frm4) rootView, ZhuBeiJin, chartCapacity, frmAds,
          frmHome4, imageView2, lineChartWear, llFirst, lnBatteryMode, prPercent, tv117, tv118,
          tv21, tv221, tv222, tv223, tv224, tvBaseOn, tvCap100, tvCap80, tvCapCharge, tvPast30Day,
          tvPast7Day, tvPastToDay, tvPastYear, tvPercentPower, tvPercentWaer30day,
          tvPercentWaer7day, tvPercentWaerToday, tvPercentWaerYear, tvStatusChargeds,
          tvStatusCharging, tvTimeCurrent);
    }
    // getResourceName turns the numeric id into its package:type/entry form. The message then
    // shows which layout entry is absent instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is NullPointerException to match the @NonNull contract on every field. Callers
    // catching binding failures should expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
