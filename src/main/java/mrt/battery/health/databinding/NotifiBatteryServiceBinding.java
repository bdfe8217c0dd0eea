/*
 * Wraps the notifi_battery_service layout so callers get typed references to its widgets instead
 * of looking each one up by ID. Both inflate overloads build the view tree, optionally add it to a
 * parent, and pass the root to bind. bind resolves every child by ID and builds the holder only if
 * all of them are found. If a layout change removes one of the listed IDs, the failure therefore
 * shows up as an exception at bind time rather than later, when a widget is first used.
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

/**
 * Every field is final and set once in the private constructor, so a binding always reflects the
 * view tree it was created from; to work with a newly inflated tree, call inflate or bind again.
 */
public final class NotifiBatteryServiceBinding implements ViewBinding {
    /**
     * The layout's root; bind casts the passed view to LinearLayout, so the layout's top element
     * must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout frPercent;

    @NonNull
    public final LinearLayout lnNotyUsage;

    /**
     * Refers to the same object as rootView, because bind assigns the cast root to both; changes
     * made through either field affect one view.
     */
    @NonNull
    public final LinearLayout notyBat;

    @NonNull
    public final TextView notyHour;

    @NonNull
    public final TextView notyTemp;

    @NonNull
    public final TextView notyTempUnit;

    @NonNull
    public final TextView notyTvPercent;

    @NonNull
    public final ProgressBar proBat;

    @NonNull
    public final TextView tvAvenger;

    @NonNull
    public final TextView tvF;

    @NonNull
    public final TextView tvScreenOff;

    @NonNull
    public final TextView tvScreenOn;

    @NonNull
    public final TextView tvStatus;

    /**
     * Private, so instances come only from bind, which has already checked every child for null
     * before calling it.
     */
    private NotifiBatteryServiceBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frPercent,
            @NonNull LinearLayout lnNotyUsage, @NonNull LinearLayout notyBat, @NonNull TextView notyHour,
            @NonNull TextView notyTemp, @NonNull TextView notyTempUnit, @NonNull TextView notyTvPercent,
            @NonNull ProgressBar proBat, @NonNull TextView tvAvenger, @NonNull TextView tvF,
            @NonNull TextView tvScreenOff, @NonNull TextView tvScreenOn, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.frPercent = frPercent;
        this.lnNotyUsage = lnNotyUsage;
        this.notyBat = notyBat;
        this.notyHour = notyHour;
        this.notyTemp = notyTemp;
        this.notyTempUnit = notyTempUnit;
        this.notyTvPercent = notyTvPercent;
        this.proBat = proBat;
        this.tvAvenger = tvAvenger;
        this.tvF = tvF;
        this.tvScreenOff = tvScreenOff;
        this.tvScreenOn = tvScreenOn;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotifiBatteryServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater cannot create layout params for the root, so the root's
        // layout_ attributes from XML are not applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifiBatteryServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the inflated root itself rather
        // than the parent; passing the parent still lets the root's layout params be built for
        // that container.
        View root = inflater.inflate(R.layout.notifi_battery_service, parent, false);
        // Passing true with a null parent throws NullPointerException here, at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotifiBatteryServiceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.frPercent;
            FrameLayout frPercent = ViewBindings.findChildViewById(rootView, id);
            if (frPercent == null) {
                break missingId;
            }

            id = R.id.lnNotyUsage;
            LinearLayout lnNotyUsage = ViewBindings.findChildViewById(rootView, id);
            if (lnNotyUsage == null) {
                break missingId;
            }

            // The root itself fills the notyBat role, so there is no lookup; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout notyBat = (LinearLayout) rootView;

            id = R.id.notyHour;
            TextView notyHour = ViewBindings.findChildViewById(rootView, id);
            if (notyHour == null) {
                break missingId;
            }

            id = R.id.notyTemp;
            TextView notyTemp = ViewBindings.findChildViewById(rootView, id);
            if (notyTemp == null) {
                break missingId;
            }

            id = R.id.notyTempUnit;
            TextView notyTempUnit = ViewBindings.findChildViewById(rootView, id);
            if (notyTempUnit == null) {
                break missingId;
            }

            id = R.id.notyTvPercent;
            TextView notyTvPercent = ViewBindings.findChildViewById(rootView, id);
            if (notyTvPercent == null) {
                break missingId;
            }

            id = R.id.proBat;
            ProgressBar proBat = ViewBindings.findChildViewById(rootView, id);
            if (proBat == null) {
                break missingId;
            }

            id = R.id.tvAvenger;
            TextView tvAvenger = ViewBindings.findChildViewById(rootView, id);
            if (tvAvenger == null) {
                break missingId;
            }

            id = R.id.tvF;
            TextView tvF = ViewBindings.findChildViewById(rootView, id);
            if (tvF == null) {
                break missingId;
            }

            id = R.id.tvScreenOff;
            TextView tvScreenOff = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenOff == null) {
                break missingId;
            }

            id = R.id.tvScreenOn;
            TextView tvScreenOn = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenOn == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            return new NotifiBatteryServiceBinding((LinearLayout) rootView, frPercent, lnNotyUsage,
                    notyBat, notyHour, notyTemp, notyTempUnit, notyTvPercent, proBat, tvAvenger, tvF,
                    tvScreenOff, tvScreenOn, tvStatus);
        }
        // Reached only through a break, so id is always the ID of the first child that was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
