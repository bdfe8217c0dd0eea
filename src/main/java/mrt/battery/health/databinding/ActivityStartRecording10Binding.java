/*
 * Wraps the inflated activity_start_recording10 layout in a holder that keeps only its root
 * ConstraintLayout and no child views. Inflate reads the layout and hands the root to bind, which
 * checks it and wraps it.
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

public final class ActivityStartRecording10Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityStartRecording10Binding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStartRecording10Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStartRecording10Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent. A
        // non-null parent still supplies the layout parameters.
        View root = inflater.inflate(R.layout.activity_start_recording10, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStartRecording10Binding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any class other than ConstraintLayout makes this cast throw
        // ClassCastException.
        return new ActivityStartRecording10Binding((ConstraintLayout) rootView);
    }
}
