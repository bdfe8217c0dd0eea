/*
 * Gives typed access to the notifi_move layout, which has an image and an inner LinearLayout under
 * a LinearLayout root. inflate creates the tree and hands it to bind. bind finds both children by
 * ID and throws a NullPointerException naming the first one that is missing.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

public final class NotifiMoveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final LinearLayout lnNotyMove;

    private NotifiMoveBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView2,
            @NonNull LinearLayout lnNotyMove) {
        this.rootView = rootView;
        this.imageView2 = imageView2;
        this.lnNotyMove = lnNotyMove;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotifiMoveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifiMoveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets layout params; adding the view to the parent
        // happens separately, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.notifi_move, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotifiMoveBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in field order, so when both IDs are absent the message names imageView2.
        missingId: {
            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.lnNotyMove;
            LinearLayout lnNotyMove = ViewBindings.findChildViewById(rootView, id);
            if (lnNotyMove == null) {
                break missingId;
            }

            // The root cast requires the layout's top element to be a LinearLayout; any other type
            // throws ClassCastException here, after both children were found.
            return new NotifiMoveBinding((LinearLayout) rootView, imageView2, lnNotyMove);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
