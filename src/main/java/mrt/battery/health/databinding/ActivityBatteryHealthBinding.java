/*
 * Gives typed, non-null access to the views of the activity_battery_health layout. Callers go
 * through inflate, which inflates the layout and hands its root to bind. bind looks up each
 * required child by resource id in a fixed order, and only when every one is found does it call
 * the private constructor, which stores them in public final fields. The first id that cannot be
 * found stops the lookup and is reported by resource name in a NullPointerException, so a
 * constructed instance never holds a null view. The root must be a LinearLayout, because bind
 * casts it to one.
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
import com.google.android.material.appbar.MaterialToolbar;

import mrt.battery.health.R;

/**
 * Immutable once built: every reference is final and assigned exactly once in the constructor, so
 * an instance keeps the whole inflated view tree reachable for as long as it is held.
 */
public final class ActivityBatteryHealthBinding implements ViewBinding {
    /**
     * Root of the inflated layout, private and reached through getRoot; bind obtains it by casting
     * the view it was given, so it is the same object the caller passed in.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from the NestedScrollView that bind looks up first; if it is absent, the exception
     * names this id before any other view is examined.
     */
    @NonNull
    public final NestedScrollView ZhuBeiJin;

    /**
     * One of two LineChart views from the MPAndroidChart library in this layout, the other being
     * lineChartWear; this class only locates them, and any data or styling is left to the caller.
     */
    @NonNull
    public final LineChart chartCapacity;

    /**
     * Looked up under R.id.frm_ads: the field name is the camel-case form of the layout id, as
     * llFirst is for ll_first.
     */
    @NonNull
    public final FrameLayout frmAds;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final LineChart lineChartWear;

    @NonNull
    public final LinearLayout llFirst;

    @NonNull
    public final RelativeLayout lnBatteryMode;

    @NonNull
    public final MaterialToolbar mtToolbar;

    @NonNull
    public final ProgressBar prPercent;

    /**
     * The numbered TextViews are bound under ids of identical spelling, for example tv117 under
     * R.id.tv117 and tv224 under R.id.tv224.
     */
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

    private ActivityBatteryHealthBinding(
        @NonNull LinearLayout rootView,
        @NonNull NestedScrollView ZhuBeiJin,
        @NonNull LineChart chartCapacity,
        @NonNull FrameLayout frmAds,
        @NonNull ImageView imageView2,
        @NonNull LineChart lineChartWear,
        @NonNull LinearLayout llFirst,
        @NonNull RelativeLayout lnBatteryMode,
        @NonNull MaterialToolbar mtToolbar,
        @NonNull ProgressBar prPercent,
        @NonNull TextView tv117,
        @NonNull TextView tv118,
        @NonNull TextView tv21,
        @NonNull TextView tv221,
        @NonNull TextView tv222,
        @NonNull TextView tv223,
        @NonNull TextView tv224,
        @NonNull TextView tvBaseOn,
        @NonNull TextView tvCap100,
        @NonNull TextView tvCap80,
        @NonNull TextView tvCapCharge,
        @NonNull TextView tvPast30Day,
        @NonNull TextView tvPast7Day,
        @NonNull TextView tvPastToDay,
        @NonNull TextView tvPastYear,
        @NonNull TextView tvPercentPower,
        @NonNull TextView tvPercentWaer30day,
        @NonNull TextView tvPercentWaer7day,
        @NonNull TextView tvPercentWaerToday,
        @NonNull TextView tvPercentWaerYear,
        @NonNull TextView tvStatusChargeds,
        @NonNull TextView tvStatusCharging,
        @NonNull TextView tvTimeCurrent) {
        this.rootView = rootView;
        this.ZhuBeiJin = ZhuBeiJin;
        this.chartCapacity = chartCapacity;
        this.frmAds = frmAds;
        this.imageView2 = imageView2;
        this.lineChartWear = lineChartWear;
        this.llFirst = llFirst;
        this.lnBatteryMode = lnBatteryMode;
        this.mtToolbar = mtToolbar;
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
     * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root type
     * without a cast; it returns the stored reference, not a copy.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the result is detached; with a null parent LayoutInflater does
     * not build LayoutParams from the layout_* attributes of the XML root.
     */
    @NonNull
    public static ActivityBatteryHealthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater so the root gets LayoutParams of that parent's type, but
     * always with attachment off. With attachment on, inflate would return the parent instead of
     * the new root, and bind would then search the wrong view. A true attachToParent requires a
     * non-null parent, or addView fails.
     */
    @NonNull
    public static ActivityBatteryHealthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_battery_health, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // When attachToParent is true the root is already added to parent before bind runs, so if
        // bind throws, the root stays attached.
        return bind(root);
    }

    /**
     * Can also be called directly on a view inflated elsewhere, provided it is a LinearLayout and
     * contains every id checked below.
     */
    @NonNull
    public static ActivityBatteryHealthBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labelled block stands in for nested ifs. Each step stores its id in id before the
        // lookup, so a break leaves id naming exactly the missing view. Control leaves the block
        // only through a break or the return at its end.
        missingId: {
            id = R.id.ZhuBeiJin;
            // findChildViewById takes its return type from the variable, so a view with this id
            // but of a different class fails here with a ClassCastException rather than reaching
            // the null check.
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

            id = R.id.mtToolbar;
            MaterialToolbar mtToolbar = ViewBindings.findChildViewById(rootView, id);
            if (mtToolbar == null) {
                break missingId;
            }

            id = R.id.prPercent;
            ProgressBar prPercent = ViewBindings.findChildViewById(rootView, id);
            if (prPercent == null) {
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

            id = R.id.tvTimeCurrent;
            TextView tvTimeCurrent = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeCurrent == null) {
                break missingId;
            }

            // Reached only when all 32 lookups succeeded. The cast of rootView is the one check
            // not made above, and it throws ClassCastException if the layout's root is not a
            // LinearLayout.
            return new ActivityBatteryHealthBinding((LinearLayout) rootView, ZhuBeiJin,
                    chartCapacity, frmAds, imageView2, lineChartWear, llFirst, lnBatteryMode,
                    mtToolbar, prPercent, tv117, tv118, tv21, tv221, tv222, tv223, tv224,
                    tvBaseOn, tvCap100, tvCap80, tvCapCharge, tvPast30Day, tvPast7Day, tvPastToDay,
                    tvPastYear, tvPercentPower, tvPercentWaer30day, tvPercentWaer7day,
                    tvPercentWaerToday, tvPercentWaerYear, tvStatusChargeds, tvStatusCharging,
                    tvTimeCurrent);
        }
        // getResourceName returns the full package:type/entry form. For example, if frm_ads were
        // the missing view, the message would end in the app's package followed by :id/frm_ads.
        // Only the first missing view is reported, even when several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown before any instance exists, so a caller never receives a partially bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
