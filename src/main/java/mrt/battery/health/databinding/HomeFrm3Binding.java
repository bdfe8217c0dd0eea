/*
 * Binds the views of the home_frm3 layout to typed final fields, so callers reach each widget
 * without repeated id lookups. Either inflate overload builds the view tree with the given
 * LayoutInflater and hands its root to bind. bind looks up each required child by resource id, one
 * after another, and passes them all to the private constructor. The root itself must be a Frm3,
 * and it is stored twice, as rootView and as frmHome3. If any listed child is absent, bind throws
 * a NullPointerException naming the first missing id rather than returning a partly filled
 * binding. Once built, the object holds only references and has no mutable state.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

import mrt.battery.health.R;
import mrt.battery.health.home.fragments.Frm3;

/**
 * Each public field holds a descendant of the root found during bind. Every field is final and set
 * only in the constructor, so it keeps pointing at the same view for the life of the binding. A
 * view later removed from or replaced in the tree is not reflected here.
 */
public final class HomeFrm3Binding implements ViewBinding {
  /**
   * Returned by getRoot. It is the exact View passed to bind, cast to Frm3, and it is also the
   * object stored in frmHome3.
   */
  @NonNull
  private final Frm3 rootView;

  /**
   * Checked first in bind, so if it is missing the exception names it no matter what else is
   * absent.
   */
  @NonNull
  public final NestedScrollView ZhuBeiJin;

  @NonNull
  public final ProgressBar crProgressPower;

  @NonNull
  public final FrameLayout frmAds;

  /**
   * Not found by a child lookup: bind casts the root view itself to Frm3, so this field and
   * getRoot() return the same instance.
   */
  @NonNull
  public final Frm3 frmHome3;

  @NonNull
  public final ImageView imageView2;

  /**
   * A LineChart from the MPAndroidChart library; the binding only locates it and sets no data,
   * axes or styling on it.
   */
  @NonNull
  public final LineChart lineChartBatteryUsage;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout ln2;

  @NonNull
  public final RelativeLayout lnBatteryMode;

  /**
   * Typed as the AndroidX LinearLayoutCompat rather than the platform LinearLayout used by
   * llFirst, ln2 and lnTimeFull. The layout element with this id must therefore be that class or a
   * subclass, or bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat lnShowAll;

  @NonNull
  public final LinearLayout lnTimeFull;

  /**
   * progress100 and progress80 are plain ProgressBar references; any range or value they show
   * comes from the layout or later calls, not from this class.
   */
  @NonNull
  public final ProgressBar progress100;

  @NonNull
  public final ProgressBar progress80;

  @NonNull
  public final TextView statusCharge;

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
  public final TextView tv225;

  @NonNull
  public final TextView tv227;

  @NonNull
  public final TextView tv229;

  @NonNull
  public final TextView tv230;

  @NonNull
  public final TextView tv240;

  @NonNull
  public final TextView tv241;

  @NonNull
  public final TextView tv243;

  @NonNull
  public final TextView tv245;

  @NonNull
  public final TextView tv246;

  @NonNull
  public final TextView tv331;

  @NonNull
  public final TextView tv334;

  @NonNull
  public final TextView tvAmpeScreenOff;

  @NonNull
  public final TextView tvAmpeScreenOnCharged;

  @NonNull
  public final TextView tvCapCharge;

  @NonNull
  public final TextView tvCapFull;

  @NonNull
  public final TextView tvCapRightNow;

  @NonNull
  public final TextView tvCapacityCharge;

  @NonNull
  public final TextView tvChargeStatus;

  @NonNull
  public final TextView tvCountChargeNormal;

  @NonNull
  public final TextView tvCountChargeOverload;

  @NonNull
  public final TextView tvCountFullCharge;

  @NonNull
  public final TextView tvDateStartFull;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvPercentCharged;

  @NonNull
  public final TextView tvPercentPower;

  @NonNull
  public final TextView tvPercentScreenOffCharged;

  @NonNull
  public final TextView tvPercentScreenOnCharged;

  @NonNull
  public final TextView tvPercentScreenTotalSpeed;

  @NonNull
  public final TextView tvScreenOnChargedAvenger;

  @NonNull
  public final TextView tvSinceCharge;

  @NonNull
  public final TextView tvStatCharge;

  @NonNull
  public final TextView tvStatusChargeds;

  @NonNull
  public final TextView tvTimeChargeScreenOff;

  @NonNull
  public final TextView tvTimeChargingLeft;

  @NonNull
  public final TextView tvTimeScreenOffChargedAverger;

  @NonNull
  public final TextView tvTimeScreenOnCharged;

  @NonNull
  public final TextView tvTimeScreenTotalSpeed;

  @NonNull
  public final TextView tvTimeStartFull;

  @NonNull
  public final TextView tvTo100;

  @NonNull
  public final TextView tvTo80;

  @NonNull
  public final TextView tvTotalTimeOverload;

  @NonNull
  public final TextView tvTypeCharge;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   * Most parameters share the TextView type, so reordering them here without matching the call in
   * bind would still compile but silently swap views.
   */
  private HomeFrm3Binding(@NonNull Frm3 rootView, @NonNull NestedScrollView ZhuBeiJin,
      @NonNull ProgressBar crProgressPower, @NonNull FrameLayout frmAds, @NonNull Frm3 frmHome3,
      @NonNull ImageView imageView2, @NonNull LineChart lineChartBatteryUsage,
      @NonNull LinearLayout llFirst, @NonNull LinearLayout ln2,
      @NonNull RelativeLayout lnBatteryMode, @NonNull LinearLayoutCompat lnShowAll,
      @NonNull LinearLayout lnTimeFull, @NonNull ProgressBar progress100,
      @NonNull ProgressBar progress80, @NonNull TextView statusCharge, @NonNull TextView tv21,
      @NonNull TextView tv221, @NonNull TextView tv222, @NonNull TextView tv223,
      @NonNull TextView tv224, @NonNull TextView tv225, @NonNull TextView tv227,
      @NonNull TextView tv229, @NonNull TextView tv230, @NonNull TextView tv240,
      @NonNull TextView tv241, @NonNull TextView tv243, @NonNull TextView tv245,
      @NonNull TextView tv246, @NonNull TextView tv331, @NonNull TextView tv334,
      @NonNull TextView tvAmpeScreenOff, @NonNull TextView tvAmpeScreenOnCharged,
      @NonNull TextView tvCapCharge, @NonNull TextView tvCapFull, @NonNull TextView tvCapRightNow,
      @NonNull TextView tvCapacityCharge, @NonNull TextView tvChargeStatus,
      @NonNull TextView tvCountChargeNormal, @NonNull TextView tvCountChargeOverload,
      @NonNull TextView tvCountFullCharge, @NonNull TextView tvDateStartFull,
      @NonNull TextView tvDateTime, @NonNull TextView tvLevel, @NonNull TextView tvPercentCharged,
      @NonNull TextView tvPercentPower, @NonNull TextView tvPercentScreenOffCharged,
      @NonNull TextView tvPercentScreenOnCharged, @NonNull TextView tvPercentScreenTotalSpeed,
      @NonNull TextView tvScreenOnChargedAvenger, @NonNull TextView tvSinceCharge,
      @NonNull TextView tvStatCharge, @NonNull TextView tvStatusChargeds,
      @NonNull TextView tvTimeChargeScreenOff, @NonNull TextView tvTimeChargingLeft,
      @NonNull TextView tvTimeScreenOffChargedAverger, @NonNull TextView tvTimeScreenOnCharged,
      @NonNull TextView tvTimeScreenTotalSpeed, @NonNull TextView tvTimeStartFull,
      @NonNull TextView tvTo100, @NonNull TextView tvTo80, @NonNull TextView tvTotalTimeOverload,
      @NonNull TextView tvTypeCharge) {
    // Assignments map one-to-one onto parameters with no null checks, because bind has already
    // rejected every missing view before it calls this constructor.
    this.rootView = rootView;
    this.ZhuBeiJin = ZhuBeiJin;
    this.crProgressPower = crProgressPower;
    this.frmAds = frmAds;
    this.frmHome3 = frmHome3;
    this.imageView2 = imageView2;
    this.lineChartBatteryUsage = lineChartBatteryUsage;
    this.llFirst = llFirst;
    this.ln2 = ln2;
    this.lnBatteryMode = lnBatteryMode;
    this.lnShowAll = lnShowAll;
    this.lnTimeFull = lnTimeFull;
    this.progress100 = progress100;
    this.progress80 = progress80;
    this.statusCharge = statusCharge;
    this.tv21 = tv21;
    this.tv221 = tv221;
    this.tv222 = tv222;
    this.tv223 = tv223;
    this.tv224 = tv224;
    this.tv225 = tv225;
    this.tv227 = tv227;
    this.tv229 = tv229;
    this.tv230 = tv230;
    this.tv240 = tv240;
    this.tv241 = tv241;
    this.tv243 = tv243;
    this.tv245 = tv245;
    this.tv246 = tv246;
    this.tv331 = tv331;
    this.tv334 = tv334;
    this.tvAmpeScreenOff = tvAmpeScreenOff;
    this.tvAmpeScreenOnCharged = tvAmpeScreenOnCharged;
    this.tvCapCharge = tvCapCharge;
    this.tvCapFull = tvCapFull;
    this.tvCapRightNow = tvCapRightNow;
    this.tvCapacityCharge = tvCapacityCharge;
    this.tvChargeStatus = tvChargeStatus;
    this.tvCountChargeNormal = tvCountChargeNormal;
    this.tvCountChargeOverload = tvCountChargeOverload;
    this.tvCountFullCharge = tvCountFullCharge;
    this.tvDateStartFull = tvDateStartFull;
    this.tvDateTime = tvDateTime;
    this.tvLevel = tvLevel;
    this.tvPercentCharged = tvPercentCharged;
    this.tvPercentPower = tvPercentPower;
    this.tvPercentScreenOffCharged = tvPercentScreenOffCharged;
    this.tvPercentScreenOnCharged = tvPercentScreenOnCharged;
    this.tvPercentScreenTotalSpeed = tvPercentScreenTotalSpeed;
    this.tvScreenOnChargedAvenger = tvScreenOnChargedAvenger;
    this.tvSinceCharge = tvSinceCharge;
    this.tvStatCharge = tvStatCharge;
    this.tvStatusChargeds = tvStatusChargeds;
    this.tvTimeChargeScreenOff = tvTimeChargeScreenOff;
    this.tvTimeChargingLeft = tvTimeChargingLeft;
    this.tvTimeScreenOffChargedAverger = tvTimeScreenOffChargedAverger;
    this.tvTimeScreenOnCharged = tvTimeScreenOnCharged;
    this.tvTimeScreenTotalSpeed = tvTimeScreenTotalSpeed;
    this.tvTimeStartFull = tvTimeStartFull;
    this.tvTo100 = tvTo100;
    this.tvTo80 = tvTo80;
    this.tvTotalTimeOverload = tvTotalTimeOverload;
    this.tvTypeCharge = tvTypeCharge;
  }

  @Override
  @NonNull
  public Frm3 getRoot() {
    // Satisfies ViewBinding with the covariant return type Frm3, so callers get the custom root
    // without a cast.
    return rootView;
  }

  /**
   * Convenience overload with no container. The root's layout parameters are not resolved against
   * a parent, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static HomeFrm3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent together with attachToParent false, which the three-argument overload
    // requires, since true would call addView on null.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the code calls
   * parent.addView on it directly.
   */
  @NonNull
  public static HomeFrm3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches, though parent is still used to build the
    // root's layout params. Attaching by hand below ensures bind always receives the inflated root
    // itself. When the inflater attaches, it returns the parent instead.
    View root = inflater.inflate(R.layout.home_frm3, parent, false);
    // The view is added before bind runs, so if bind then throws for a missing view, the inflated
    // tree is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child or wrong root type surfaces here as an exception thrown from bind.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a Frm3, not only one produced by the inflate
   * overloads. It performs one search per required id, so its cost grows with the number of
   * fields.
   */
  @NonNull
  public static HomeFrm3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block acts as a single exit. Each successful lookup falls through to the next,
    // the return at the end leaves the method, and any break skips straight to the exception code
    // after the block.
    missingId: {
      // Each step assigns id before the lookup, so at a break id still holds the resource id of
      // the view just found missing. Moving the assignment after the lookup would report the
      // previous view's id.
      id = R.id.ZhuBeiJin;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when nothing has the id. Its result is generic, so
      // if the view found is not a NestedScrollView, the implicit cast on this assignment throws
      // ClassCastException instead of breaking out.
      NestedScrollView ZhuBeiJin = ViewBindings.findChildViewById(rootView, id);
      if (ZhuBeiJin == null) {
        break missingId;
      }

      id = R.id.crProgress_Power;
      ProgressBar crProgressPower = ViewBindings.findChildViewById(rootView, id);
      if (crProgressPower == null) {
        break missingId;
      }

      id = R.id.frm_ads;
      FrameLayout frmAds = ViewBindings.findChildViewById(rootView, id);
      if (frmAds == null) {
        break missingId;
      }

      // The root is cast rather than looked up because the child search never inspects rootView
      // itself. The cast runs after three lookups. A root of the wrong type with frm_ads missing
      // therefore ends in the NullPointerException path, while a wrong-typed root with all three
      // present throws ClassCastException here.
      Frm3 frmHome3 = (Frm3) rootView;

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.lineChartBatteryUsage;
      // Same pattern with a library type: the view under this id must be a LineChart or a
      // subclass, otherwise the assignment's cast fails before the null check.
      LineChart lineChartBatteryUsage = ViewBindings.findChildViewById(rootView, id);
      if (lineChartBatteryUsage == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ln2;
      LinearLayout ln2 = ViewBindings.findChildViewById(rootView, id);
      if (ln2 == null) {
        break missingId;
      }

      id = R.id.lnBatteryMode;
      RelativeLayout lnBatteryMode = ViewBindings.findChildViewById(rootView, id);
      if (lnBatteryMode == null) {
        break missingId;
      }

      id = R.id.lnShowAll;
      LinearLayoutCompat lnShowAll = ViewBindings.findChildViewById(rootView, id);
      if (lnShowAll == null) {
        break missingId;
      }

      id = R.id.lnTimeFull;
      LinearLayout lnTimeFull = ViewBindings.findChildViewById(rootView, id);
      if (lnTimeFull == null) {
        break missingId;
      }

      id = R.id.progress_100;
      ProgressBar progress100 = ViewBindings.findChildViewById(rootView, id);
      if (progress100 == null) {
        break missingId;
      }

      id = R.id.progress_80;
      ProgressBar progress80 = ViewBindings.findChildViewById(rootView, id);
      if (progress80 == null) {
        break missingId;
      }

      id = R.id.statusCharge;
      TextView statusCharge = ViewBindings.findChildViewById(rootView, id);
      if (statusCharge == null) {
        break missingId;
      }

      // Every lookup from here on is a TextView. The order of these steps, not the layout, decides
      // which id is reported when several are missing. For example, with tv21 and tvTo80 both
      // absent, only tv21 appears in the message.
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

      id = R.id.tv225;
      TextView tv225 = ViewBindings.findChildViewById(rootView, id);
      if (tv225 == null) {
        break missingId;
      }

      id = R.id.tv227;
      TextView tv227 = ViewBindings.findChildViewById(rootView, id);
      if (tv227 == null) {
        break missingId;
      }

      id = R.id.tv229;
      TextView tv229 = ViewBindings.findChildViewById(rootView, id);
      if (tv229 == null) {
        break missingId;
      }

      id = R.id.tv230;
      TextView tv230 = ViewBindings.findChildViewById(rootView, id);
      if (tv230 == null) {
        break missingId;
      }

      id = R.id.tv240;
      TextView tv240 = ViewBindings.findChildViewById(rootView, id);
      if (tv240 == null) {
        break missingId;
      }

      id = R.id.tv241;
      TextView tv241 = ViewBindings.findChildViewById(rootView, id);
      if (tv241 == null) {
        break missingId;
      }

      id = R.id.tv243;
      TextView tv243 = ViewBindings.findChildViewById(rootView, id);
      if (tv243 == null) {
        break missingId;
      }

      id = R.id.tv245;
      TextView tv245 = ViewBindings.findChildViewById(rootView, id);
      if (tv245 == null) {
        break missingId;
      }

      id = R.id.tv246;
      TextView tv246 = ViewBindings.findChildViewById(rootView, id);
      if (tv246 == null) {
        break missingId;
      }

      id = R.id.tv331;
      TextView tv331 = ViewBindings.findChildViewById(rootView, id);
      if (tv331 == null) {
        break missingId;
      }

      id = R.id.tv334;
      TextView tv334 = ViewBindings.findChildViewById(rootView, id);
      if (tv334 == null) {
        break missingId;
      }

      id = R.id.tvAmpeScreenOff;
      TextView tvAmpeScreenOff = ViewBindings.findChildViewById(rootView, id);
      if (tvAmpeScreenOff == null) {
        break missingId;
      }

      id = R.id.tvAmpeScreenOnCharged;
      TextView tvAmpeScreenOnCharged = ViewBindings.findChildViewById(rootView, id);
      if (tvAmpeScreenOnCharged == null) {
        break missingId;
      }

      id = R.id.tvCapCharge;
      TextView tvCapCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCapCharge == null) {
        break missingId;
      }

      id = R.id.tvCapFull;
      TextView tvCapFull = ViewBindings.findChildViewById(rootView, id);
      if (tvCapFull == null) {
        break missingId;
      }

      id = R.id.tvCapRightNow;
      TextView tvCapRightNow = ViewBindings.findChildViewById(rootView, id);
      if (tvCapRightNow == null) {
        break missingId;
      }

      id = R.id.tvCapacityCharge;
      TextView tvCapacityCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacityCharge == null) {
        break missingId;
      }

      id = R.id.tvChargeStatus;
      TextView tvChargeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeStatus == null) {
        break missingId;
      }

      id = R.id.tvCountChargeNormal;
      TextView tvCountChargeNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvCountChargeNormal == null) {
        break missingId;
      }

      id = R.id.tvCountChargeOverload;
      TextView tvCountChargeOverload = ViewBindings.findChildViewById(rootView, id);
      if (tvCountChargeOverload == null) {
        break missingId;
      }

      id = R.id.tvCountFullCharge;
      TextView tvCountFullCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCountFullCharge == null) {
        break missingId;
      }

      id = R.id.tvDateStartFull;
      TextView tvDateStartFull = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStartFull == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvPercentCharged;
      TextView tvPercentCharged = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentCharged == null) {
        break missingId;
      }

      id = R.id.tvPercentPower;
      TextView tvPercentPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentPower == null) {
        break missingId;
      }

      id = R.id.tvPercentScreenOffCharged;
      TextView tvPercentScreenOffCharged = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentScreenOffCharged == null) {
        break missingId;
      }

      id = R.id.tvPercentScreenOnCharged;
      TextView tvPercentScreenOnCharged = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentScreenOnCharged == null) {
        break missingId;
      }

      id = R.id.tvPercentScreenTotalSpeed;
      TextView tvPercentScreenTotalSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentScreenTotalSpeed == null) {
        break missingId;
      }

      id = R.id.tvScreenOnChargedAvenger;
      TextView tvScreenOnChargedAvenger = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenOnChargedAvenger == null) {
        break missingId;
      }

      id = R.id.tvSinceCharge;
      TextView tvSinceCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvSinceCharge == null) {
        break missingId;
      }

      id = R.id.tvStatCharge;
      TextView tvStatCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvStatCharge == null) {
        break missingId;
      }

      id = R.id.tvStatusChargeds;
      TextView tvStatusChargeds = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusChargeds == null) {
        break missingId;
      }

      id = R.id.tvTimeChargeScreenOff;
      TextView tvTimeChargeScreenOff = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeChargeScreenOff == null) {
        break missingId;
      }

      id = R.id.tvTimeChargingLeft;
      TextView tvTimeChargingLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeChargingLeft == null) {
        break missingId;
      }

      id = R.id.tvTimeScreenOffChargedAverger;
      TextView tvTimeScreenOffChargedAverger = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeScreenOffChargedAverger == null) {
        break missingId;
      }

      id = R.id.tvTimeScreenOnCharged;
      TextView tvTimeScreenOnCharged = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeScreenOnCharged == null) {
        break missingId;
      }

      id = R.id.tvTimeScreenTotalSpeed;
      TextView tvTimeScreenTotalSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeScreenTotalSpeed == null) {
        break missingId;
      }

      id = R.id.tvTimeStartFull;
      TextView tvTimeStartFull = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStartFull == null) {
        break missingId;
      }

      id = R.id.tvTo100;
      TextView tvTo100 = ViewBindings.findChildViewById(rootView, id);
      if (tvTo100 == null) {
        break missingId;
      }

      id = R.id.tvTo80;
      TextView tvTo80 = ViewBindings.findChildViewById(rootView, id);
      if (tvTo80 == null) {
        break missingId;
      }

      id = R.id.tvTotalTimeOverload;
      TextView tvTotalTimeOverload = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimeOverload == null) {
        break missingId;
      }

      // Last required view; only when this lookup also succeeds does control reach the constructor
      // call.
      id = R.id.tvTypeCharge;
      TextView tvTypeCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeCharge == null) {
        break missingId;
      }

      // Passes (Frm3) rootView again as the first argument and frmHome3 as the fifth, both the
      // same object. The arguments must line up with the constructor's parameter order, since a
      // swap between TextViews would still compile.
      return new HomeFrm3Binding((Frm3) rootView, ZhuBeiJin, crProgressPower, frmAds, frmHome3,
          imageView2, lineChartBatteryUsage, llFirst, ln2, lnBatteryMode, lnShowAll, lnTimeFull,
          progress100, progress80, statusCharge, tv21, tv221, tv222, tv223, tv224, tv225, tv227,
          tv229, tv230, tv240, tv241, tv243, tv245, tv246, tv331, tv334, tvAmpeScreenOff,
          tvAmpeScreenOnCharged, tvCapCharge, tvCapFull, tvCapRightNow, tvCapacityCharge,
          tvChargeStatus, tvCountChargeNormal, tvCountChargeOverload, tvCountFullCharge,
          tvDateStartFull, tvDateTime, tvLevel, tvPercentCharged, tvPercentPower,
          tvPercentScreenOffCharged, tvPercentScreenOnCharged, tvPercentScreenTotalSpeed,
          tvScreenOnChargedAvenger, tvSinceCharge, tvStatCharge, tvStatusChargeds,
          tvTimeChargeScreenOff, tvTimeChargingLeft, tvTimeScreenOffChargedAverger,
          tvTimeScreenOnCharged, tvTimeScreenTotalSpeed, tvTimeStartFull, tvTo100, tvTo80,
          tvTotalTimeOverload, tvTypeCharge);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form. A missing tvLevel, for example, gives text like
    // mrt.battery.health:id/tvLevel, so the message points at the layout entry rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null because every field is @NonNull: callers get either a fully
    // bound object or an exception, never a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
