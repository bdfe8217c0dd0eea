/*
 * Gives typed references to 52 views of the activity_start_to_usage layout, plus its root
 * LinearLayoutCompat. Both inflate methods read the layout and pass its root to bind. Bind looks
 * up every view by id in a fixed order and builds the holder only when all of them are found;
 * otherwise it throws with the name of the first id that failed. Every reference is final and set
 * once by the private constructor. Callers therefore inflate or bind first, then read the public
 * fields and getRoot, and nothing here changes afterwards.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * An instance exists only if bind found every view, so no field of a constructed holder is null.
 * Adding a view to the holder means adding a matching field, constructor parameter, assignment and
 * lookup step.
 */
public final class ActivityStartToUsageBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. Bind casts the incoming view to LinearLayoutCompat
     * before storing it.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Bound from id ZhuBeiJin. Because bind returns before construction if this id is absent, code
     * reading the field needs no null check.
     */
    @NonNull
    public final NestedScrollView ZhuBeiJin;

    /**
     * The ProgressBar found under id crProgress_Power. Its field name drops the underscore, so
     * searching the layout needs the resource spelling.
     */
    @NonNull
    public final ProgressBar crProgressPower;

    @NonNull
    public final ImageView imageView2;

    /**
     * Field llFirst maps to the resource id ll_first, another case where the Java name differs
     * from the layout id.
     */
    @NonNull
    public final LinearLayout llFirst;

    /**
     * Typed as RelativeLayout. If the layout gives this id a different container class, binding
     * fails with a cast error rather than a null.
     */
    @NonNull
    public final RelativeLayout lnBatteryMode;

    @NonNull
    public final LinearLayout lnSession;

    @NonNull
    public final LinearLayout lnShowApp;

    /**
     * Only the RecyclerView reference is stored. No adapter or layout manager is set here, so the
     * caller must supply them.
     */
    @NonNull
    public final RecyclerView recyclerAppSmall;

    /**
     * The TabLayout and the viewPager field are bound independently. Any link between tabs and
     * pages has to be made by the caller.
     */
    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * First of the numbered TextViews. Their ids run tv114 to tv120, tv124 to tv129, and tv131,
     * each looked up under the same name.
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

    /**
     * From here to tvTimeTotoaUsed, each TextView field keeps the exact spelling of its layout id,
     * because the lookup in bind uses that id.
     */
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
    public final TextView tvShowAds;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvStatusChargeds;

    @NonNull
    public final TextView tvTimeCurrent;

    @NonNull
    public final TextView tvTimeEnd;

    @NonNull
    public final TextView tvTimeMax;

    @NonNull
    public final TextView tvTimeMin;

    @NonNull
    public final TextView tvTimeScreenOff;

    @NonNull
    public final TextView tvTimeScreenOn;

    @NonNull
    public final TextView tvTimeStartUsed;

    @NonNull
    public final TextView tvTimeTotoaUsed;

    /**
     * Uses the project's own MyViewPager class, so the layout element with this id must be that
     * class or a subclass for the cast in bind to succeed.
     */
    @NonNull
    public final MyViewPager viewPager;

    /**
     * Only bind calls this constructor. The long positional argument list must stay in the same
     * order as the call in bind, since many parameters share the TextView type and a swap would
     * compile without error.
     */
    private ActivityStartToUsageBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull NestedScrollView ZhuBeiJin, @NonNull ProgressBar crProgressPower,
            @NonNull ImageView imageView2, @NonNull LinearLayout llFirst,
            @NonNull RelativeLayout lnBatteryMode, @NonNull LinearLayout lnSession,
            @NonNull LinearLayout lnShowApp, @NonNull RecyclerView recyclerAppSmall,
            @NonNull TabLayout tabLayout, @NonNull MaterialToolbar toolbar, @NonNull TextView tv114,
            @NonNull TextView tv115, @NonNull TextView tv116, @NonNull TextView tv117,
            @NonNull TextView tv118, @NonNull TextView tv119, @NonNull TextView tv120,
            @NonNull TextView tv124, @NonNull TextView tv125, @NonNull TextView tv126,
            @NonNull TextView tv127, @NonNull TextView tv128, @NonNull TextView tv129,
            @NonNull TextView tv131, @NonNull TextView tvAmpeScreenOff,
            @NonNull TextView tvAmpeScreenOn, @NonNull TextView tvAmperCombined,
            @NonNull TextView tvAverageOff, @NonNull TextView tvAverageOffAmpe,
            @NonNull TextView tvAverageOn, @NonNull TextView tvAverageOnAmpe,
            @NonNull TextView tvMeasurements, @NonNull TextView tvPercentCombined,
            @NonNull TextView tvPercentPower, @NonNull TextView tvPercentPowerUsed,
            @NonNull TextView tvPercentScreenOff, @NonNull TextView tvPercentScreenOffSpeed,
            @NonNull TextView tvPercentScreenOn, @NonNull TextView tvPercentScreenOnSpeed,
            @NonNull TextView tvSession, @NonNull TextView tvShowAds,
            @NonNull TextView tvStartTime, @NonNull TextView tvStatusChargeds,
            @NonNull TextView tvTimeCurrent, @NonNull TextView tvTimeEnd,
            @NonNull TextView tvTimeMax, @NonNull TextView tvTimeMin,
            @NonNull TextView tvTimeScreenOff, @NonNull TextView tvTimeScreenOn,
            @NonNull TextView tvTimeStartUsed, @NonNull TextView tvTimeTotoaUsed,
            @NonNull MyViewPager viewPager) {
        // Each parameter is copied straight into its final field. The constructor does no checks
        // of its own and relies on bind having rejected any missing view.
        this.rootView = rootView;
        this.ZhuBeiJin = ZhuBeiJin;
        this.crProgressPower = crProgressPower;
        this.imageView2 = imageView2;
        this.llFirst = llFirst;
        this.lnBatteryMode = lnBatteryMode;
        this.lnSession = lnSession;
        this.lnShowApp = lnShowApp;
        this.recyclerAppSmall = recyclerAppSmall;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.tv114 = tv114;
        this.tv115 = tv115;
        this.tv116 = tv116;
        this.tv117 = tv117;
        this.tv118 = tv118;
        this.tv119 = tv119;
        this.tv120 = tv120;
        this.tv124 = tv124;
        this.tv125 = tv125;
        this.tv126 = tv126;
        this.tv127 = tv127;
        this.tv128 = tv128;
        this.tv129 = tv129;
        this.tv131 = tv131;
        this.tvAmpeScreenOff = tvAmpeScreenOff;
        this.tvAmpeScreenOn = tvAmpeScreenOn;
        this.tvAmperCombined = tvAmperCombined;
        this.tvAverageOff = tvAverageOff;
        this.tvAverageOffAmpe = tvAverageOffAmpe;
        this.tvAverageOn = tvAverageOn;
        this.tvAverageOnAmpe = tvAverageOnAmpe;
        this.tvMeasurements = tvMeasurements;
        this.tvPercentCombined = tvPercentCombined;
        this.tvPercentPower = tvPercentPower;
        this.tvPercentPowerUsed = tvPercentPowerUsed;
        this.tvPercentScreenOff = tvPercentScreenOff;
        this.tvPercentScreenOffSpeed = tvPercentScreenOffSpeed;
        this.tvPercentScreenOn = tvPercentScreenOn;
        this.tvPercentScreenOnSpeed = tvPercentScreenOnSpeed;
        this.tvSession = tvSession;
        this.tvShowAds = tvShowAds;
        this.tvStartTime = tvStartTime;
        this.tvStatusChargeds = tvStatusChargeds;
        this.tvTimeCurrent = tvTimeCurrent;
        this.tvTimeEnd = tvTimeEnd;
        this.tvTimeMax = tvTimeMax;
        this.tvTimeMin = tvTimeMin;
        this.tvTimeScreenOff = tvTimeScreenOff;
        this.tvTimeScreenOn = tvTimeScreenOn;
        this.tvTimeStartUsed = tvTimeStartUsed;
        this.tvTimeTotoaUsed = tvTimeTotoaUsed;
        this.viewPager = viewPager;
    }

    /**
     * Returns the same root that bind received, narrowed to LinearLayoutCompat, so callers can
     * pass it to setContentView or add it to a parent.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent. The root is inflated without layout parameters from a
     * container and is not attached anywhere.
     */
    @NonNull
    public static ActivityStartToUsageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one step. Parent may be null only when attachToParent is
     * false.
     */
    @NonNull
    public static ActivityStartToUsageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself. With true it would
        // return parent, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.activity_start_to_usage, parent, false);
        // Attaching by hand after inflation keeps the parent's layout parameters on the root. It
        // also requires parent to be non-null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The inflated root goes through the same lookups as an externally supplied view, so both
        // paths fail the same way on a missing id.
        return bind(root);
    }

    /**
     * Walks every required id in declaration order and returns a holder only when all are present.
     * It throws NullPointerException naming the first missing id, or ClassCastException if a found
     * view or the root has an unexpected class.
     */
    @NonNull
    public static ActivityStartToUsageBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        // The labeled block acts as a single exit for every failed lookup. A break skips the
        // return and falls through to the throw after the block, carrying the last id assigned.
        missingId: {
            // Example: if ZhuBeiJin and crProgress_Power exist but imageView2 is missing, id holds
            // R.id.imageView2 when the break happens. The error then names imageView2, and the
            // later lookups are never tried.
            id = R.id.ZhuBeiJin;
            // findChildViewById is generic in its return type, so the result is cast to the
            // declared local type. A view with this id but another class throws ClassCastException
            // here instead of breaking out.
            NestedScrollView ZhuBeiJin = ViewBindings.findChildViewById(rootView, id);
            // A null result means no view with this id was found under rootView, which sends
            // control to the shared error path below.
            if (ZhuBeiJin == null) {
                break missingId;
            }

            // The id uses the underscored resource name crProgress_Power. That name, not the field
            // name, is what appears in an error message.
            id = R.id.crProgress_Power;
            ProgressBar crProgressPower = ViewBindings.findChildViewById(rootView, id);
            if (crProgressPower == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            // Resource ll_first feeds field llFirst. Renaming either side alone breaks the build
            // or the lookup.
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

            // The RecyclerView is only located here. Its contents are filled elsewhere through the
            // public field.
            id = R.id.recyclerAppSmall;
            RecyclerView recyclerAppSmall = ViewBindings.findChildViewById(rootView, id);
            if (recyclerAppSmall == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // The MaterialToolbar is found by id like any other view. Nothing here installs it as
            // an action bar.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The numbered TextView lookups follow in ascending order. For missing views, the
            // first absent number is the one reported.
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

            // Named TextView lookups begin here, in the same order as the fields and constructor
            // parameters.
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

            id = R.id.tvShowAds;
            TextView tvShowAds = ViewBindings.findChildViewById(rootView, id);
            if (tvShowAds == null) {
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

            id = R.id.tvTimeMin;
            TextView tvTimeMin = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeMin == null) {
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

            // This is the last lookup. Passing it means all 52 child views were found, and only
            // the cast of the root can still fail.
            id = R.id.viewPager;
            MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when no lookup broke out of the block. The cast of rootView to
            // LinearLayoutCompat throws ClassCastException if the layout's root has another class.
            return new ActivityStartToUsageBinding((LinearLayoutCompat) rootView, ZhuBeiJin,
                    crProgressPower, imageView2, llFirst, lnBatteryMode, lnSession, lnShowApp,
                    recyclerAppSmall, tabLayout, toolbar, tv114, tv115, tv116, tv117, tv118, tv119,
                    tv120, tv124, tv125, tv126, tv127, tv128, tv129, tv131, tvAmpeScreenOff,
                    tvAmpeScreenOn, tvAmperCombined, tvAverageOff, tvAverageOffAmpe, tvAverageOn,
                    tvAverageOnAmpe, tvMeasurements, tvPercentCombined, tvPercentPower,
                    tvPercentPowerUsed, tvPercentScreenOff, tvPercentScreenOffSpeed,
                    tvPercentScreenOn, tvPercentScreenOnSpeed, tvSession, tvShowAds, tvStartTime,
                    tvStatusChargeds, tvTimeCurrent, tvTimeEnd, tvTimeMax, tvTimeMin,
                    tvTimeScreenOff, tvTimeScreenOn, tvTimeStartUsed, tvTimeTotoaUsed, viewPager);
        }
        // getResourceName turns the numeric id into its full resource name, including package,
        // type and entry, so the message shows the layout name instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins a fixed prefix with that resource name, for example ending in
        // id/tvSession when that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
