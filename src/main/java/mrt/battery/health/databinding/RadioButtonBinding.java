/*
 * Binds the radio_button layout, whose only view is a MyCompatRadioButton at the root. bind looks
 * up no children, so it cannot fail on a missing ID; it only checks for null and casts the root.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mrt.battery.health.R;
import mrt.battery.health.views.MyCompatRadioButton;

public final class RadioButtonBinding implements ViewBinding {
    @NonNull
    private final MyCompatRadioButton rootView;

    /**
     * Refers to the same object as rootView, since bind passes the one cast root for both.
     */
    @NonNull
    public final MyCompatRadioButton dialogRadioButton;

    private RadioButtonBinding(@NonNull MyCompatRadioButton rootView,
            @NonNull MyCompatRadioButton dialogRadioButton) {
        this.rootView = rootView;
        this.dialogRadioButton = dialogRadioButton;
    }

    @Override
    @NonNull
    public MyCompatRadioButton getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RadioButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.radio_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RadioButtonBinding bind(@NonNull View rootView) {
        // With no child lookups there is nothing else to reject a null view, so this explicit
        // check throws with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the passed view is not a MyCompatRadioButton.
        MyCompatRadioButton dialogRadioButton = (MyCompatRadioButton) rootView;

        return new RadioButtonBinding((MyCompatRadioButton) rootView, dialogRadioButton);
    }
}
