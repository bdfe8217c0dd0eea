/*
 * Wraps the layout R.layout.activity_permission, whose only bound view is its ConstraintLayout
 * root. No child lookups are made, so bind succeeds for any ConstraintLayout and fails only on
 * null or another root type.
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

public final class ActivityPermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityPermissionBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so this explicit check is what turns a null
        // argument into an exception.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Any root that is not a ConstraintLayout throws ClassCastException here.
        return new ActivityPermissionBinding((ConstraintLayout) rootView);
    }
}
