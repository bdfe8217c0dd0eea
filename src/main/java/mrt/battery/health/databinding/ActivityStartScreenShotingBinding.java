/*
 * Holds only the root ConstraintLayout of the inflated activity_start_screen_shoting layout. Both
 * inflate paths end in bind, which rejects a null view before wrapping it.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import mrt.battery.health.R;

public final class ActivityStartScreenShotingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityStartScreenShotingBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStartScreenShotingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStartScreenShotingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root instead of parent. The explicit
        // addView below then attaches it only on request.
        View root = inflater.inflate(R.layout.activity_start_screen_shoting, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStartScreenShotingBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // ClassCastException is thrown here if the layout's root is not a ConstraintLayout.
        return new ActivityStartScreenShotingBinding((ConstraintLayout) rootView);
    }
}
