/*
 * Gives typed, non-null access to the views of the activity_blue_light_filter layout. inflate
 * inflates the layout detached and passes its root to bind. bind resolves 25 required children by
 * resource id, in the order listed, and only then calls the private constructor that fills the
 * public final fields. A missing id ends the lookup at once with a NullPointerException naming
 * that id's resource, and a root that is not a LinearLayout fails the final cast.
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
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import mrt.battery.health.R;

/**
 * Every field is final and set once by the constructor, so the bound views cannot be swapped after
 * bind returns.
 */
public final class ActivityBlueLightFilterBinding implements ViewBinding {
    /**
     * Same object that bind received and cast; getRoot hands it back unchanged.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * First view bind checks, so a layout lacking it reports this id no matter what else is
     * missing.
     */
    @NonNull
    public final NestedScrollView ZhuBeiJin;

    @NonNull
    public final FrameLayout frmAds;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView img2;

    @NonNull
    public final ImageView imgSwitchHome;

    @NonNull
    public final LinearLayout llFirst;

    /**
     * Bound under R.id.lnCustomMenu; unlike the eight lnMode fields, it is a RelativeLayout, and
     * bind's type inference requires the layout to declare it with that class.
     */
    @NonNull
    public final RelativeLayout lnCustomMenu;

    /**
     * lnMode1 through lnMode8 are looked up one after another, each under the id of the same
     * spelling; any one that is absent stops bind at that point.
     */
    @NonNull
    public final LinearLayout lnMode1;

    @NonNull
    public final LinearLayout lnMode2;

    @NonNull
    public final LinearLayout lnMode3;

    @NonNull
    public final LinearLayout lnMode4;

    @NonNull
    public final LinearLayout lnMode5;

    @NonNull
    public final LinearLayout lnMode6;

    @NonNull
    public final LinearLayout lnMode7;

    @NonNull
    public final LinearLayout lnMode8;

    /**
     * pgIntensity and progressBright are both plain ProgressBar views, looked up in that order
     * between lnMode8 and the seek bars.
     */
    @NonNull
    public final ProgressBar pgIntensity;

    @NonNull
    public final ProgressBar progressBright;

    /**
     * Bound under R.id.seekbar_brightness, with the underscore id turned into camel case;
     * seekbarOpacity follows the same rule with seekbar_opacity.
     */
    @NonNull
    public final SeekBar seekbarBrightness;

    @NonNull
    public final SeekBar seekbarOpacity;

    /**
     * android.widget.Switch from the platform, not a Material or AppCompat switch, so the layout
     * must declare a view assignable to this class.
     */
    @NonNull
    public final Switch switchForActionBar;

    /**
     * Bound under R.id.toolbar, which is a different id from the one the battery health layout
     * uses for its MaterialToolbar.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvBrightness;

    @NonNull
    public final TextView tvOpacity;

    @NonNull
    public final TextView tvStatusAssitive;

    @NonNull
    public final TextView tvTemperatureColor;

    /**
     * Private so that only bind builds an instance, and bind does so only after every argument has
     * passed its null check.
     */
    private ActivityBlueLightFilterBinding(
        @NonNull LinearLayout rootView,
        @NonNull NestedScrollView ZhuBeiJin,
        @NonNull FrameLayout frmAds,
        @NonNull ImageView img1,
        @NonNull ImageView img2,
        @NonNull ImageView imgSwitchHome,
        @NonNull LinearLayout llFirst,
        @NonNull RelativeLayout lnCustomMenu,
        @NonNull LinearLayout lnMode1,
        @NonNull LinearLayout lnMode2,
        @NonNull LinearLayout lnMode3,
        @NonNull LinearLayout lnMode4,
        @NonNull LinearLayout lnMode5,
        @NonNull LinearLayout lnMode6,
        @NonNull LinearLayout lnMode7,
        @NonNull LinearLayout lnMode8,
        @NonNull ProgressBar pgIntensity,
        @NonNull ProgressBar progressBright,
        @NonNull SeekBar seekbarBrightness,
        @NonNull SeekBar seekbarOpacity,
        @NonNull Switch switchForActionBar,
        @NonNull MaterialToolbar toolbar,
        @NonNull TextView tvBrightness,
        @NonNull TextView tvOpacity,
        @NonNull TextView tvStatusAssitive,
        @NonNull TextView tvTemperatureColor) {
        this.rootView = rootView;
        this.ZhuBeiJin = ZhuBeiJin;
        this.frmAds = frmAds;
        this.img1 = img1;
        this.img2 = img2;
        this.imgSwitchHome = imgSwitchHome;
        this.llFirst = llFirst;
        this.lnCustomMenu = lnCustomMenu;
        this.lnMode1 = lnMode1;
        this.lnMode2 = lnMode2;
        this.lnMode3 = lnMode3;
        this.lnMode4 = lnMode4;
        this.lnMode5 = lnMode5;
        this.lnMode6 = lnMode6;
        this.lnMode7 = lnMode7;
        this.lnMode8 = lnMode8;
        this.pgIntensity = pgIntensity;
        this.progressBright = progressBright;
        this.seekbarBrightness = seekbarBrightness;
        this.seekbarOpacity = seekbarOpacity;
        this.switchForActionBar = switchForActionBar;
        this.toolbar = toolbar;
        this.tvBrightness = tvBrightness;
        this.tvOpacity = tvOpacity;
        this.tvStatusAssitive = tvStatusAssitive;
        this.tvTemperatureColor = tvTemperatureColor;
    }

    /**
     * Returns the stored LinearLayout itself, narrowed from the View type that ViewBinding
     * declares.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment, so the returned root has no
     * parent.
     */
    @NonNull
    public static ActivityBlueLightFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attachment is never delegated to LayoutInflater, because that would make inflate return the
     * parent and bind would look in the wrong view. Instead, the root is added by hand when
     * attachToParent is true, and then parent must not be null.
     */
    @NonNull
    public static ActivityBlueLightFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_blue_light_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here after addView, the root remains a child of parent.
        return bind(root);
    }

    /**
     * Works on any LinearLayout that contains all 25 ids, not only on one produced by inflate.
     */
    @NonNull
    public static ActivityBlueLightFilterBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step writes id before its lookup, so when a lookup returns null the break leaves id
        // holding that view's resource id for the message below.
        missingId: {
            id = R.id.ZhuBeiJin;
            NestedScrollView ZhuBeiJin = ViewBindings.findChildViewById(rootView, id);
            if (ZhuBeiJin == null) {
                break missingId;
            }

            id = R.id.frm_ads;
            FrameLayout frmAds = ViewBindings.findChildViewById(rootView, id);
            if (frmAds == null) {
                break missingId;
            }

            id = R.id.img1;
            ImageView img1 = ViewBindings.findChildViewById(rootView, id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img2;
            ImageView img2 = ViewBindings.findChildViewById(rootView, id);
            if (img2 == null) {
                break missingId;
            }

            id = R.id.imgSwitchHome;
            ImageView imgSwitchHome = ViewBindings.findChildViewById(rootView, id);
            if (imgSwitchHome == null) {
                break missingId;
            }

            id = R.id.ll_first;
            LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
            if (llFirst == null) {
                break missingId;
            }

            id = R.id.lnCustomMenu;
            RelativeLayout lnCustomMenu = ViewBindings.findChildViewById(rootView, id);
            if (lnCustomMenu == null) {
                break missingId;
            }

            id = R.id.lnMode1;
            LinearLayout lnMode1 = ViewBindings.findChildViewById(rootView, id);
            if (lnMode1 == null) {
                break missingId;
            }

            id = R.id.lnMode2;
            LinearLayout lnMode2 = ViewBindings.findChildViewById(rootView, id);
            if (lnMode2 == null) {
                break missingId;
            }

            id = R.id.lnMode3;
            LinearLayout lnMode3 = ViewBindings.findChildViewById(rootView, id);
            if (lnMode3 == null) {
                break missingId;
            }

            id = R.id.lnMode4;
            LinearLayout lnMode4 = ViewBindings.findChildViewById(rootView, id);
            if (lnMode4 == null) {
                break missingId;
            }

            id = R.id.lnMode5;
            LinearLayout lnMode5 = ViewBindings.findChildViewById(rootView, id);
            if (lnMode5 == null) {
                break missingId;
            }

            id = R.id.lnMode6;
            LinearLayout lnMode6 = ViewBindings.findChildViewById(rootView, id);
            if (lnMode6 == null) {
                break missingId;
            }

            id = R.id.lnMode7;
            LinearLayout lnMode7 = ViewBindings.findChildViewById(rootView, id);
            if (lnMode7 == null) {
                break missingId;
            }

            id = R.id.lnMode8;
            LinearLayout lnMode8 = ViewBindings.findChildViewById(rootView, id);
            if (lnMode8 == null) {
                break missingId;
            }

            id = R.id.pgIntensity;
            ProgressBar pgIntensity = ViewBindings.findChildViewById(rootView, id);
            if (pgIntensity == null) {
                break missingId;
            }

            id = R.id.progressBright;
            ProgressBar progressBright = ViewBindings.findChildViewById(rootView, id);
            if (progressBright == null) {
                break missingId;
            }

            // Inferred as SeekBar, so a view under this id of any other class fails with a
            // ClassCastException here, before the null check.
            id = R.id.seekbar_brightness;
            SeekBar seekbarBrightness = ViewBindings.findChildViewById(rootView, id);
            if (seekbarBrightness == null) {
                break missingId;
            }

            id = R.id.seekbar_opacity;
            SeekBar seekbarOpacity = ViewBindings.findChildViewById(rootView, id);
            if (seekbarOpacity == null) {
                break missingId;
            }

            id = R.id.switchForActionBar;
            Switch switchForActionBar = ViewBindings.findChildViewById(rootView, id);
            if (switchForActionBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_brightness;
            TextView tvBrightness = ViewBindings.findChildViewById(rootView, id);
            if (tvBrightness == null) {
                break missingId;
            }

            id = R.id.tv_opacity;
            TextView tvOpacity = ViewBindings.findChildViewById(rootView, id);
            if (tvOpacity == null) {
                break missingId;
            }

            id = R.id.tvStatusAssitive;
            TextView tvStatusAssitive = ViewBindings.findChildViewById(rootView, id);
            if (tvStatusAssitive == null) {
                break missingId;
            }

            id = R.id.tv_temperature_color;
            TextView tvTemperatureColor = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureColor == null) {
                break missingId;
            }

            // Reached only after all 25 lookups found their views. The cast is the last check: a
            // root of any other type throws ClassCastException instead of the NullPointerException
            // below.
            return new ActivityBlueLightFilterBinding((LinearLayout) rootView, ZhuBeiJin, frmAds,
                    img1, img2, imgSwitchHome, llFirst, lnCustomMenu, lnMode1, lnMode2, lnMode3,
                    lnMode4, lnMode5, lnMode6, lnMode7, lnMode8, pgIntensity, progressBright,
                    seekbarBrightness, seekbarOpacity, switchForActionBar, toolbar, tvBrightness,
                    tvOpacity, tvStatusAssitive, tvTemperatureColor);
        }
        // Converts the failing id to its package:type/entry name. For example, if img2 were
        // absent, the message would end in the app's package followed by :id/img2, and no later id
        // would be checked.
        String missingId = rootView.getResources().getResourceName(id);
        // Aborts binding entirely, so no instance exists with some views unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
