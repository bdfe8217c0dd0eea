/*
 * Wraps the view tree of the activity_battery_usage layout in one object that gives typed, final
 * references to the views it names by id. Callers get an instance in one of two ways. inflate
 * builds the tree from the layout resource and hands its root to bind. bind can also be called
 * directly on a tree that already exists. bind looks each view up under the root and calls the
 * private constructor only when every lookup succeeds; otherwise it throws, naming the first id it
 * could not find. After construction nothing is reassigned, so each field keeps the view found at
 * bind time.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import mrt.battery.health.R;
import mrt.battery.health.views.MyViewPager;

/**
 * Implements ViewBinding, whose getRoot gives callers the top of the tree. Instances come only
 * from the static inflate and bind methods, because the constructor is private.
 */
public final class ActivityBatteryUsageBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayoutCompat. Callers reach it only through
   * getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This and every public field below is final and assigned once in the constructor from the views
   * bind found. Most R.id names equal the field names; the exceptions are snake_case ids that
   * appear here in camel case, such as crProgress_Power, frm_ads, ll_first and the _full ids.
   */
  @NonNull
  public final LinearLayout Ln1;

  @NonNull
  public final LinearLayout Ln2;

  @NonNull
  public final LinearLayout Ln3;

  /**
   * Field and id keep the name ZhuBeiJin as it stands, capital first letter included. Renaming the
   * id in the layout needs the matching R.id reference in bind changed too.
   */
  @NonNull
  public final NestedScrollView ZhuBeiJin;

  /**
   * Bound from R.id.crProgress_Power, not from an id spelled like the field.
   */
  @NonNull
  public final ProgressBar crProgressPower;

  /**
   * Bound from R.id.frm_ads.
   */
  @NonNull
  public final FrameLayout frmAds;

  @NonNull
  public final ImageView imageView2;

  /**
   * Bound from R.id.ll_first.
   */
  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout lnAppsuage24h;

  /**
   * Unlike the other ln-prefixed fields, this one is a RelativeLayout. If the layout declares a
   * different class for this id, the typed assignment in bind throws ClassCastException instead of
   * the missing-view error.
   */
  @NonNull
  public final RelativeLayout lnBatteryMode;

  @NonNull
  public final LinearLayout lnSession;

  @NonNull
  public final LinearLayout lnShowApp;

  @NonNull
  public final ProgressBar progress;

  /**
   * The three RecyclerView fields are handed out as found. Nothing in this class sets an adapter
   * or layout manager on them, so the caller must do that before they show rows.
   */
  @NonNull
  public final RecyclerView rcLastCharge;

  @NonNull
  public final RecyclerView recyclerAppSmall;

  @NonNull
  public final RecyclerView recyclerAppUsage24h;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The numbered TextView fields skip some numbers; for example, there is no tv121, tv122 or
   * tv130. A field exists only for an id that bind looks up.
   */
  @NonNull
  public final TextView tv114;

  @NonNull
  public final TextView tv115;

  @NonNull
  public final TextView tv116;

  @NonNull
  public final TextView tv117;

  @NonNull
  public final TextView tv118;

  @NonNull
  public final TextView tv119;

  @NonNull
  public final TextView tv120;

  @NonNull
  public final TextView tv123;

  @NonNull
  public final TextView tv124;

  @NonNull
  public final TextView tv125;

  @NonNull
  public final TextView tv126;

  @NonNull
  public final TextView tv127;

  @NonNull
  public final TextView tv128;

  @NonNull
  public final TextView tv129;

  @NonNull
  public final TextView tv131;

  @NonNull
  public final TextView tv143;

  @NonNull
  public final TextView tv145;

  @NonNull
  public final TextView tvAmpeScreenOff;

  @NonNull
  public final TextView tvAmpeScreenOn;

  @NonNull
  public final TextView tvAmperCombined;

  @NonNull
  public final TextView tvAverageOff;

  @NonNull
  public final TextView tvAverageOffAmpe;

  @NonNull
  public final TextView tvAverageOn;

  @NonNull
  public final TextView tvAverageOnAmpe;

  @NonNull
  public final TextView tvLastCharge;

  @NonNull
  public final TextView tvMeasurements;

  @NonNull
  public final TextView tvPercentCombined;

  @NonNull
  public final TextView tvPercentPower;

  @NonNull
  public final TextView tvPercentPowerUsed;

  @NonNull
  public final TextView tvPercentScreenOff;

  @NonNull
  public final TextView tvPercentScreenOffSpeed;

  @NonNull
  public final TextView tvPercentScreenOn;

  @NonNull
  public final TextView tvPercentScreenOnSpeed;

  @NonNull
  public final TextView tvSession;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStatusChargeds;

  @NonNull
  public final TextView tvTimeCurrent;

  /**
   * Bound from R.id.tvTimeCurrent_full; tvTimeMaxFull and tvTimeMinFull follow the same _full
   * pattern.
   */
  @NonNull
  public final TextView tvTimeCurrentFull;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeMax;

  @NonNull
  public final TextView tvTimeMaxFull;

  @NonNull
  public final TextView tvTimeMin;

  @NonNull
  public final TextView tvTimeMinFull;

  @NonNull
  public final TextView tvTimeScreenOff;

  @NonNull
  public final TextView tvTimeScreenOn;

  @NonNull
  public final TextView tvTimeStartUsed;

  /**
   * The name tvTimeTotoaUsed is used as it stands, both here and as the R.id name in bind, so the
   * two must change together.
   */
  @NonNull
  public final TextView tvTimeTotoaUsed;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvTotalUsageToday;

  @NonNull
  public final TextView tvYesterday;

  /**
   * view1 to view3 are typed as plain View, so any view class declared for these ids binds without
   * a cast failure.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Typed as MyViewPager, so the layout must declare that class, or a subclass of it, for
   * R.id.viewPager, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MyViewPager viewPager;

  private ActivityBatteryUsageBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayout Ln1,
      @NonNull LinearLayout Ln2, @NonNull LinearLayout Ln3, @NonNull NestedScrollView ZhuBeiJin,
      @NonNull ProgressBar crProgressPower, @NonNull FrameLayout frmAds,
      @NonNull ImageView imageView2, @NonNull LinearLayout llFirst,
      @NonNull LinearLayout lnAppsuage24h, @NonNull RelativeLayout lnBatteryMode,
      @NonNull LinearLayout lnSession, @NonNull LinearLayout lnShowApp,
      @NonNull ProgressBar progress, @NonNull RecyclerView rcLastCharge,
      @NonNull RecyclerView recyclerAppSmall, @NonNull RecyclerView recyclerAppUsage24h,
      @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar, @NonNull TextView tv114,
      @NonNull TextView tv115, @NonNull TextView tv116, @NonNull TextView tv117,
      @NonNull TextView tv118, @NonNull TextView tv119, @NonNull TextView tv120,
      @NonNull TextView tv123, @NonNull TextView tv124, @NonNull TextView tv125,
      @NonNull TextView tv126, @NonNull TextView tv127, @NonNull TextView tv128,
      @NonNull TextView tv129, @NonNull TextView tv131, @NonNull TextView tv143,
      @NonNull TextView tv145, @NonNull TextView tvAmpeScreenOff, @NonNull TextView tvAmpeScreenOn,
      @NonNull TextView tvAmperCombined, @NonNull TextView tvAverageOff,
      @NonNull TextView tvAverageOffAmpe, @NonNull TextView tvAverageOn,
      @NonNull TextView tvAverageOnAmpe, @NonNull TextView tvLastCharge,
      @NonNull TextView tvMeasurements, @NonNull TextView tvPercentCombined,
      @NonNull TextView tvPercentPower, @NonNull TextView tvPercentPowerUsed,
      @NonNull TextView tvPercentScreenOff, @NonNull TextView tvPercentScreenOffSpeed,
      @NonNull TextView tvPercentScreenOn, @NonNull TextView tvPercentScreenOnSpeed,
      @NonNull TextView tvSession, @NonNull TextView tvStartTime,
      @NonNull TextView tvStatusChargeds, @NonNull TextView tvTimeCurrent,
      @NonNull TextView tvTimeCurrentFull, @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeMax,
      @NonNull TextView tvTimeMaxFull, @NonNull TextView tvTimeMin, @NonNull TextView tvTimeMinFull,
      @NonNull TextView tvTimeScreenOff, @NonNull TextView tvTimeScreenOn,
      @NonNull TextView tvTimeStartUsed, @NonNull TextView tvTimeTotoaUsed,
      @NonNull TextView tvToday, @NonNull TextView tvTotalUsageToday, @NonNull TextView tvYesterday,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull MyViewPager viewPager) {
    // No checks happen here; the non-null guarantee rests entirely on bind's early exits.
    this.rootView = rootView;
    this.Ln1 = Ln1;
    this.Ln2 = Ln2;
    this.Ln3 = Ln3;
    this.ZhuBeiJin = ZhuBeiJin;
    this.crProgressPower = crProgressPower;
    this.frmAds = frmAds;
    this.imageView2 = imageView2;
    this.llFirst = llFirst;
    this.lnAppsuage24h = lnAppsuage24h;
    this.lnBatteryMode = lnBatteryMode;
    this.lnSession = lnSession;
    this.lnShowApp = lnShowApp;
    this.progress = progress;
    this.rcLastCharge = rcLastCharge;
    this.recyclerAppSmall = recyclerAppSmall;
    this.recyclerAppUsage24h = recyclerAppUsage24h;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tv114 = tv114;
    this.tv115 = tv115;
    this.tv116 = tv116;
    this.tv117 = tv117;
    this.tv118 = tv118;
    this.tv119 = tv119;
    this.tv120 = tv120;
    this.tv123 = tv123;
    this.tv124 = tv124;
    this.tv125 = tv125;
    this.tv126 = tv126;
    this.tv127 = tv127;
    this.tv128 = tv128;
    this.tv129 = tv129;
    this.tv131 = tv131;
    this.tv143 = tv143;
    this.tv145 = tv145;
    this.tvAmpeScreenOff = tvAmpeScreenOff;
    this.tvAmpeScreenOn = tvAmpeScreenOn;
    this.tvAmperCombined = tvAmperCombined;
    this.tvAverageOff = tvAverageOff;
    this.tvAverageOffAmpe = tvAverageOffAmpe;
    this.tvAverageOn = tvAverageOn;
    this.tvAverageOnAmpe = tvAverageOnAmpe;
    this.tvLastCharge = tvLastCharge;
    this.tvMeasurements = tvMeasurements;
    this.tvPercentCombined = tvPercentCombined;
    this.tvPercentPower = tvPercentPower;
    this.tvPercentPowerUsed = tvPercentPowerUsed;
    this.tvPercentScreenOff = tvPercentScreenOff;
    this.tvPercentScreenOffSpeed = tvPercentScreenOffSpeed;
    this.tvPercentScreenOn = tvPercentScreenOn;
    this.tvPercentScreenOnSpeed = tvPercentScreenOnSpeed;
    this.tvSession = tvSession;
    this.tvStartTime = tvStartTime;
    this.tvStatusChargeds = tvStatusChargeds;
    this.tvTimeCurrent = tvTimeCurrent;
    this.tvTimeCurrentFull = tvTimeCurrentFull;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeMax = tvTimeMax;
    this.tvTimeMaxFull = tvTimeMaxFull;
    this.tvTimeMin = tvTimeMin;
    this.tvTimeMinFull = tvTimeMinFull;
    this.tvTimeScreenOff = tvTimeScreenOff;
    this.tvTimeScreenOn = tvTimeScreenOn;
    this.tvTimeStartUsed = tvTimeStartUsed;
    this.tvTimeTotoaUsed = tvTimeTotoaUsed;
    this.tvToday = tvToday;
    this.tvTotalUsageToday = tvTotalUsageToday;
    this.tvYesterday = tvYesterday;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same root object on every call, as the ViewBinding contract expects.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. Layout parameters that depend on a parent are then only
   * produced once the caller adds the root to a container.
   */
  @NonNull
  public static ActivityBatteryUsageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. When parent is given, it lets
   * LayoutInflater build the root's layout params even if the root is not attached.
   */
  @NonNull
  public static ActivityBatteryUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, because LayoutInflater returns the parent instead of the layout's root
    // when asked to attach. bind needs the layout's own root to cast and search.
    View root = inflater.inflate(R.layout.activity_battery_usage, parent, false);
    // When attachToParent is true with a null parent, addView throws NullPointerException before
    // any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind. If a required view is missing, the root stays in parent even
    // though this method throws.
    return bind(root);
  }

  /**
   * Works on any already built tree whose root is a LinearLayoutCompat, whether it came from
   * inflate or was passed in by the caller. Either every listed view is found and a binding is
   * returned, or an exception is thrown; no partial binding is ever produced.
   */
  @NonNull
  public static ActivityBatteryUsageBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Any break out of this block skips the return at its end and falls through to the throw
    // below.
    missingId: {
      // Each step sets id first, then looks it up, then breaks on null. Lookups run in field
      // order, and the first absent id wins. For example, if only tv120 is missing, the lookups
      // through tv119 succeed, id becomes R.id.tv120, the break fires, and no later ids are
      // checked.
      id = R.id.Ln1;
      // findChildViewById is generic, and the local variable's declared type fixes the cast. A
      // view that exists under this id but has an incompatible class throws ClassCastException
      // here, not the missing-view error.
      LinearLayout Ln1 = ViewBindings.findChildViewById(rootView, id);
      if (Ln1 == null) {
        break missingId;
      }

      id = R.id.Ln2;
      LinearLayout Ln2 = ViewBindings.findChildViewById(rootView, id);
      if (Ln2 == null) {
        break missingId;
      }

      id = R.id.Ln3;
      LinearLayout Ln3 = ViewBindings.findChildViewById(rootView, id);
      if (Ln3 == null) {
        break missingId;
      }

      id = R.id.ZhuBeiJin;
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

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.lnAppsuage24h;
      LinearLayout lnAppsuage24h = ViewBindings.findChildViewById(rootView, id);
      if (lnAppsuage24h == null) {
        break missingId;
      }

      id = R.id.lnBatteryMode;
      RelativeLayout lnBatteryMode = ViewBindings.findChildViewById(rootView, id);
      if (lnBatteryMode == null) {
        break missingId;
      }

      id = R.id.lnSession;
      LinearLayout lnSession = ViewBindings.findChildViewById(rootView, id);
      if (lnSession == null) {
        break missingId;
      }

      id = R.id.lnShowApp;
      LinearLayout lnShowApp = ViewBindings.findChildViewById(rootView, id);
      if (lnShowApp == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rcLastCharge;
      RecyclerView rcLastCharge = ViewBindings.findChildViewById(rootView, id);
      if (rcLastCharge == null) {
        break missingId;
      }

      id = R.id.recyclerAppSmall;
      RecyclerView recyclerAppSmall = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAppSmall == null) {
        break missingId;
      }

      id = R.id.recyclerAppUsage24h;
      RecyclerView recyclerAppUsage24h = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAppUsage24h == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The numbered TextView lookups follow the same order as the fields and constructor
      // parameters, from tv114 to tv145.
      id = R.id.tv114;
      TextView tv114 = ViewBindings.findChildViewById(rootView, id);
      if (tv114 == null) {
        break missingId;
      }

      id = R.id.tv115;
      TextView tv115 = ViewBindings.findChildViewById(rootView, id);
      if (tv115 == null) {
        break missingId;
      }

      id = R.id.tv116;
      TextView tv116 = ViewBindings.findChildViewById(rootView, id);
      if (tv116 == null) {
        break missingId;
      }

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

      id = R.id.tv119;
      TextView tv119 = ViewBindings.findChildViewById(rootView, id);
      if (tv119 == null) {
        break missingId;
      }

      id = R.id.tv120;
      TextView tv120 = ViewBindings.findChildViewById(rootView, id);
      if (tv120 == null) {
        break missingId;
      }

      id = R.id.tv123;
      TextView tv123 = ViewBindings.findChildViewById(rootView, id);
      if (tv123 == null) {
        break missingId;
      }

      id = R.id.tv124;
      TextView tv124 = ViewBindings.findChildViewById(rootView, id);
      if (tv124 == null) {
        break missingId;
      }

      id = R.id.tv125;
      TextView tv125 = ViewBindings.findChildViewById(rootView, id);
      if (tv125 == null) {
        break missingId;
      }

      id = R.id.tv126;
      TextView tv126 = ViewBindings.findChildViewById(rootView, id);
      if (tv126 == null) {
        break missingId;
      }

      id = R.id.tv127;
      TextView tv127 = ViewBindings.findChildViewById(rootView, id);
      if (tv127 == null) {
        break missingId;
      }

      id = R.id.tv128;
      TextView tv128 = ViewBindings.findChildViewById(rootView, id);
      if (tv128 == null) {
        break missingId;
      }

      id = R.id.tv129;
      TextView tv129 = ViewBindings.findChildViewById(rootView, id);
      if (tv129 == null) {
        break missingId;
      }

      id = R.id.tv131;
      TextView tv131 = ViewBindings.findChildViewById(rootView, id);
      if (tv131 == null) {
        break missingId;
      }

      id = R.id.tv143;
      TextView tv143 = ViewBindings.findChildViewById(rootView, id);
      if (tv143 == null) {
        break missingId;
      }

      id = R.id.tv145;
      TextView tv145 = ViewBindings.findChildViewById(rootView, id);
      if (tv145 == null) {
        break missingId;
      }

      id = R.id.tvAmpeScreenOff;
      TextView tvAmpeScreenOff = ViewBindings.findChildViewById(rootView, id);
      if (tvAmpeScreenOff == null) {
        break missingId;
      }

      id = R.id.tvAmpeScreenOn;
      TextView tvAmpeScreenOn = ViewBindings.findChildViewById(rootView, id);
      if (tvAmpeScreenOn == null) {
        break missingId;
      }

      id = R.id.tvAmperCombined;
      TextView tvAmperCombined = ViewBindings.findChildViewById(rootView, id);
      if (tvAmperCombined == null) {
        break missingId;
      }

      id = R.id.tvAverageOff;
      TextView tvAverageOff = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageOff == null) {
        break missingId;
      }

      id = R.id.tvAverageOffAmpe;
      TextView tvAverageOffAmpe = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageOffAmpe == null) {
        break missingId;
      }

      id = R.id.tvAverageOn;
      TextView tvAverageOn = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageOn == null) {
        break missingId;
      }

      id = R.id.tvAverageOnAmpe;
      TextView tvAverageOnAmpe = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageOnAmpe == null) {
        break missingId;
      }

      id = R.id.tvLastCharge;
      TextView tvLastCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvLastCharge == null) {
        break missingId;
      }

      id = R.id.tvMeasurements;
      TextView tvMeasurements = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasurements == null) {
        break missingId;
      }

      id = R.id.tvPercentCombined;
      TextView tvPercentCombined = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentCombined == null) {
        break missingId;
      }

      id = R.id.tvPercentPower;
      TextView tvPercentPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentPower == null) {
        break missingId;
      }

      id = R.id.tvPercentPowerUsed;
      TextView tvPercentPowerUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentPowerUsed == null) {
        break missingId;
      }

      id = R.id.tvPercentScreenOff;
      TextView tvPercentScreenOff = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentScreenOff == null) {
        break missingId;
      }

      id = R.id.tvPercentScreenOffSpeed;
      TextView tvPercentScreenOffSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentScreenOffSpeed == null) {
        break missingId;
      }

      id = R.id.tvPercentScreenOn;
      TextView tvPercentScreenOn = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentScreenOn == null) {
        break missingId;
      }

      id = R.id.tvPercentScreenOnSpeed;
      TextView tvPercentScreenOnSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentScreenOnSpeed == null) {
        break missingId;
      }

      id = R.id.tvSession;
      TextView tvSession = ViewBindings.findChildViewById(rootView, id);
      if (tvSession == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStatusChargeds;
      TextView tvStatusChargeds = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusChargeds == null) {
        break missingId;
      }

      id = R.id.tvTimeCurrent;
      TextView tvTimeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCurrent == null) {
        break missingId;
      }

      // Uses the snake_case id tvTimeCurrent_full; the lookups for tvTimeMax_full and
      // tvTimeMin_full below follow the same pattern.
      id = R.id.tvTimeCurrent_full;
      TextView tvTimeCurrentFull = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCurrentFull == null) {
        break missingId;
      }

      id = R.id.tvTimeEnd;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tvTimeMax;
      TextView tvTimeMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMax == null) {
        break missingId;
      }

      id = R.id.tvTimeMax_full;
      TextView tvTimeMaxFull = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMaxFull == null) {
        break missingId;
      }

      id = R.id.tvTimeMin;
      TextView tvTimeMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMin == null) {
        break missingId;
      }

      id = R.id.tvTimeMin_full;
      TextView tvTimeMinFull = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMinFull == null) {
        break missingId;
      }

      id = R.id.tvTimeScreenOff;
      TextView tvTimeScreenOff = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeScreenOff == null) {
        break missingId;
      }

      id = R.id.tvTimeScreenOn;
      TextView tvTimeScreenOn = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeScreenOn == null) {
        break missingId;
      }

      id = R.id.tvTimeStartUsed;
      TextView tvTimeStartUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStartUsed == null) {
        break missingId;
      }

      id = R.id.tvTimeTotoaUsed;
      TextView tvTimeTotoaUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTotoaUsed == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvTotalUsageToday;
      TextView tvTotalUsageToday = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUsageToday == null) {
        break missingId;
      }

      id = R.id.tvYesterday;
      TextView tvYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvYesterday == null) {
        break missingId;
      }

      // Looked up as plain View, so only a missing id can fail here, not the view's class.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // This is the last lookup. Passing it means every field can be filled.
      id = R.id.viewPager;
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayoutCompat; any other root class
      // throws ClassCastException here, after every lookup has already succeeded.
      return new ActivityBatteryUsageBinding((LinearLayoutCompat) rootView, Ln1, Ln2, Ln3,
          ZhuBeiJin, crProgressPower, frmAds, imageView2, llFirst, lnAppsuage24h, lnBatteryMode,
          lnSession, lnShowApp, progress, rcLastCharge, recyclerAppSmall, recyclerAppUsage24h,
          tabLayout, toolbar, tv114, tv115, tv116, tv117, tv118, tv119, tv120, tv123, tv124, tv125,
          tv126, tv127, tv128, tv129, tv131, tv143, tv145, tvAmpeScreenOff, tvAmpeScreenOn,
          tvAmperCombined, tvAverageOff, tvAverageOffAmpe, tvAverageOn, tvAverageOnAmpe,
          tvLastCharge, tvMeasurements, tvPercentCombined, tvPercentPower, tvPercentPowerUsed,
          tvPercentScreenOff, tvPercentScreenOffSpeed, tvPercentScreenOn, tvPercentScreenOnSpeed,
          tvSession, tvStartTime, tvStatusChargeds, tvTimeCurrent, tvTimeCurrentFull, tvTimeEnd,
          tvTimeMax, tvTimeMaxFull, tvTimeMin, tvTimeMinFull, tvTimeScreenOff, tvTimeScreenOn,
          tvTimeStartUsed, tvTimeTotoaUsed, tvToday, tvTotalUsageToday, tvYesterday, view1, view2,
          view3, viewPager);
    }
    // Reached only through a break, so id holds the failed lookup. getResourceName gives the
    // package:type/name form, for example mrt.battery.health:id/tv120.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a binding with absent views. The
    // message carries the resolved resource name, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
