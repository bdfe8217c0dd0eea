/*
 * Binds the shimmer_banner layout, whose only view is a LinearLayout root. bind checks the view
 * for null and casts it, with no child lookups that could fail.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mrt.battery.health.R;

public final class ShimmerBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView, since bind passes the cast root for both.
     */
    @NonNull
    public final LinearLayout lnBannerShimmer;

    private ShimmerBannerBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout lnBannerShimmer) {
        this.rootView = rootView;
        this.lnBannerShimmer = lnBannerShimmer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShimmerBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShimmerBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.shimmer_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShimmerBannerBinding bind(@NonNull View rootView) {
        // No child lookup exists to reject a null view, so this check throws with the message
        // "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the passed view is not a LinearLayout.
        LinearLayout lnBannerShimmer = (LinearLayout) rootView;

        return new ShimmerBannerBinding((LinearLayout) rootView, lnBannerShimmer);
    }
}
