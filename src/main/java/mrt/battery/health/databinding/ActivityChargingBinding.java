/*
 * Holds typed references to the views of the activity_charging layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods or passes an already inflated root to bind. Both paths end in bind, which looks up every
 * required child by its resource id and only then builds the object. If any one of the 62 child
 * views is absent, bind throws instead of returning a partly filled binding, so every public field
 * of a returned instance refers to a real view. Instances hold no state beyond these final
 * references, and getRoot hands back the top-level container for the caller to show or attach.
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
import com.google.android.material.appbar.MaterialToolbar;

import mrt.battery.health.R;

/**
 * Implements ViewBinding, whose only member used here is getRoot. The class is final and its
 * constructor private, so the static inflate and bind methods are the only way to obtain an
 * instance.
 */
public final class ActivityChargingBinding implements ViewBinding {
    /**
     * The view bind was given, cast to LinearLayoutCompat. Unlike the child views, which are
     * public fields, it is private and reached only through getRoot.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Each public field from here on is assigned once in the constructor from a lookup that bind
     * has already checked for null. In any instance that exists, each field therefore refers to a
     * view inside rootView. The fields are final, so a binding never switches to other views, and
     * a new inflation needs a new binding.
     */
    @NonNull
    public final NestedScrollView ZhuBeiJin;

    /**
     * Field names follow the layout ids. Snake-case ids such as crProgress_Power, frm_ads,
     * ll_first, progress_100 and progress_80 become camelCase, and the remaining ids already match
     * the field names as they stand.
     */
    @NonNull
    public final ProgressBar crProgressPower;

    /**
     * Only the container is held here; anything placed inside it later is not tracked by this
     * class.
     */
    @NonNull
    public final FrameLayout frmAds;

    @NonNull
    public final ImageView imageView2;

    /**
     * A chart view from the charting library, bound like the platform views. This class sets no
     * data or styling on it.
     */
    @NonNull
    public final LineChart lineChartBatteryUsage;

    @NonNull
    public final LinearLayout llFirst;

    @NonNull
    public final LinearLayout ln2;

    @NonNull
    public final RelativeLayout lnBatteryMode;

    @NonNull
    public final LinearLayoutCompat lnShowAll;

    @NonNull
    public final LinearLayout lnTimeFull;

    /**
     * progress100 and progress80 are looked up by the distinct ids progress_100 and progress_80,
     * so each field is filled by its own lookup in bind.
     */
    @NonNull
    public final ProgressBar progress100;

    @NonNull
    public final ProgressBar progress80;

    @NonNull
    public final TextView statusCharge;

    /**
     * MaterialToolbar from the Material Components library. This class only locates it; installing
     * it as an action bar or setting its title is not done here.
     */
    @NonNull
    public final MaterialToolbar toolbar;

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

    /**
     * The last field. Its lookup is also the last one in bind, so a missing view here is detected
     * only after every other view has been found.
     */
    @NonNull
    public final TextView tvTypeCharge;

    /**
     * Copies each argument into its field with no checks of its own; the non-null guarantee comes
     * entirely from bind, its only caller. Parameters follow the field order, so adding a view
     * means keeping the field, parameter, assignment and bind's constructor call in step.
     */
    private ActivityChargingBinding(@NonNull LinearLayoutCompat rootView, @NonNull NestedScrollView ZhuBeiJin,
            @NonNull ProgressBar crProgressPower, @NonNull FrameLayout frmAds, @NonNull ImageView imageView2,
            @NonNull LineChart lineChartBatteryUsage, @NonNull LinearLayout llFirst, @NonNull LinearLayout ln2,
            @NonNull RelativeLayout lnBatteryMode, @NonNull LinearLayoutCompat lnShowAll,
            @NonNull LinearLayout lnTimeFull, @NonNull ProgressBar progress100, @NonNull ProgressBar progress80,
            @NonNull TextView statusCharge, @NonNull MaterialToolbar toolbar, @NonNull TextView tv21,
            @NonNull TextView tv221, @NonNull TextView tv222, @NonNull TextView tv223, @NonNull TextView tv224,
            @NonNull TextView tv225, @NonNull TextView tv227, @NonNull TextView tv229, @NonNull TextView tv230,
            @NonNull TextView tv240, @NonNull TextView tv241, @NonNull TextView tv243, @NonNull TextView tv245,
            @NonNull TextView tv246, @NonNull TextView tv331, @NonNull TextView tv334,
            @NonNull TextView tvAmpeScreenOff, @NonNull TextView tvAmpeScreenOnCharged, @NonNull TextView tvCapCharge,
            @NonNull TextView tvCapFull, @NonNull TextView tvCapRightNow, @NonNull TextView tvCapacityCharge,
            @NonNull TextView tvChargeStatus, @NonNull TextView tvCountChargeNormal,
            @NonNull TextView tvCountChargeOverload, @NonNull TextView tvCountFullCharge,
            @NonNull TextView tvDateStartFull, @NonNull TextView tvDateTime, @NonNull TextView tvLevel,
            @NonNull TextView tvPercentCharged, @NonNull TextView tvPercentPower,
            @NonNull TextView tvPercentScreenOffCharged, @NonNull TextView tvPercentScreenOnCharged,
            @NonNull TextView tvPercentScreenTotalSpeed, @NonNull TextView tvScreenOnChargedAvenger,
            @NonNull TextView tvSinceCharge, @NonNull TextView tvStatCharge, @NonNull TextView tvStatusChargeds,
            @NonNull TextView tvTimeChargeScreenOff, @NonNull TextView tvTimeChargingLeft,
            @NonNull TextView tvTimeScreenOffChargedAverger, @NonNull TextView tvTimeScreenOnCharged,
            @NonNull TextView tvTimeScreenTotalSpeed, @NonNull TextView tvTimeStartFull, @NonNull TextView tvTo100,
            @NonNull TextView tvTo80, @NonNull TextView tvTotalTimeOverload, @NonNull TextView tvTypeCharge) {
        // The top container is stored apart from its descendants and is exposed only through
        // getRoot.
        this.rootView = rootView;
        this.ZhuBeiJin = ZhuBeiJin;
        this.crProgressPower = crProgressPower;
        this.frmAds = frmAds;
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
        this.toolbar = toolbar;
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

    /**
     * Returns the same instance on every call, namely the view passed to bind. It is typed as
     * LinearLayoutCompat rather than View, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. With a null parent the inflater builds no LayoutParams for the
     * root, so the root element's layout attributes from XML are not applied, and whichever
     * container later receives the view supplies its parameters.
     */
    @NonNull
    public static ActivityChargingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes attachToParent as false, so the null parent is never dereferenced by the addView
        // branch.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates, optionally attaches, then binds. When attachToParent is true, parent must be
     * non-null, because it is used directly to add the view.
     */
    @NonNull
    public static ActivityChargingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, even when the caller asks for attachment. With false,
        // the inflater returns the layout's own root rather than parent, and that root is what
        // bind must receive, since bind searches beneath it and casts it to LinearLayoutCompat. A
        // non-null parent still lets the inflater build matching LayoutParams for the root.
        View root = inflater.inflate(R.layout.activity_charging, parent, false);
        if (attachToParent) {
            // Attachment happens before binding. If bind then throws for a missing view, the
            // inflated view remains a child of parent.
            parent.addView(root);
        }
        // Binds the inflated root, not parent, so lookups never reach sibling views that parent
        // already held.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the required ids, whether this class inflated it or
     * not. Lookups run in a fixed order and stop at the first missing view. For example, if only
     * tvTo80 were absent, every earlier lookup would succeed, the block would be left at tvTo80,
     * the message would name that id, and the two later ids would never be checked.
     */
    @NonNull
    public static ActivityChargingBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        // Labeled block. Each failed lookup runs break missingId, which jumps past the return to
        // the exception code below. On success the block ends in a return, so that code cannot
        // run.
        missingId: {
            id = R.id.ZhuBeiJin;
            // ViewBindings.findChildViewById calls findViewById on each direct child of rootView
            // in turn and returns null when none matches. rootView itself is never a match. If
            // rootView is not a ViewGroup at all, this first lookup already returns null, and bind
            // throws the missing-view error for this id.
            NestedScrollView ZhuBeiJin = ViewBindings.findChildViewById(rootView, id);
            if (ZhuBeiJin == null) {
                break missingId;
            }

            // When two descendants share an id, the match under the earliest child of rootView
            // wins, because the search returns the first hit it finds child by child.
            id = R.id.crProgress_Power;
            // The generic return type is inferred from the variable, so a view with this id that
            // is not a ProgressBar fails at this assignment with ClassCastException, not with the
            // NullPointerException below.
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

            id = R.id.lineChartBatteryUsage;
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

            // Lookups follow field order, not position in the layout tree. The first id reported
            // missing is the first one in this list, which may sit deep in the hierarchy.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // R.id.tv21 and the other ids must exist in the compiled resources, or this class
            // would not compile. A null here means the id exists in some layout but not under this
            // root.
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

            // Each step reassigns id before its lookup. Without that assignment, a failure here
            // would report the previous view's name.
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

            // The final check. Passing it means all 62 lookups returned views and the return below
            // is reached.
            id = R.id.tvTypeCharge;
            TextView tvTypeCharge = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeCharge == null) {
                break missingId;
            }

            // The cast of rootView happens only here, after the children are found. A root that
            // holds every id but is not a LinearLayoutCompat therefore fails with
            // ClassCastException rather than the missing-view error. Argument order must match the
            // constructor; most arguments share the TextView type, so a swap would still compile
            // and bind two fields to each other's views.
            return new ActivityChargingBinding((LinearLayoutCompat) rootView, ZhuBeiJin, crProgressPower, frmAds,
                    imageView2, lineChartBatteryUsage, llFirst, ln2, lnBatteryMode, lnShowAll, lnTimeFull,
                    progress100, progress80, statusCharge, toolbar, tv21, tv221, tv222, tv223, tv224, tv225, tv227,
                    tv229, tv230, tv240, tv241, tv243, tv245, tv246, tv331, tv334, tvAmpeScreenOff,
                    tvAmpeScreenOnCharged, tvCapCharge, tvCapFull, tvCapRightNow, tvCapacityCharge, tvChargeStatus,
                    tvCountChargeNormal, tvCountChargeOverload, tvCountFullCharge, tvDateStartFull, tvDateTime, tvLevel,
                    tvPercentCharged, tvPercentPower, tvPercentScreenOffCharged, tvPercentScreenOnCharged,
                    tvPercentScreenTotalSpeed, tvScreenOnChargedAvenger, tvSinceCharge, tvStatCharge, tvStatusChargeds,
                    tvTimeChargeScreenOff, tvTimeChargingLeft, tvTimeScreenOffChargedAverger, tvTimeScreenOnCharged,
                    tvTimeScreenTotalSpeed, tvTimeStartFull, tvTo100, tvTo80, tvTotalTimeOverload, tvTypeCharge);
        }
        // Reached only through a break, with id holding the failed lookup. getResourceName returns
        // the full package:type/entry form, so a missing tvTo80 yields a name ending in
        // :id/tvTo80, prefixed by the app's resource package.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so no caller ever holds a binding with missing
        // fields. Nothing here catches the exception, so it propagates out of bind and out of
        // either inflate method.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
