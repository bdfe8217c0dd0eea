/*
 * Binds the security_header layout, a FrameLayout root with an icon, a message view and a title.
 * inflate builds the tree and passes the root to bind. bind resolves the three children by ID and
 * throws a NullPointerException naming the first one missing.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

public final class SecurityHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imgIcon;

    /**
     * The view under message_area must be an AppCompatTextView, because the lookup result is
     * assigned to that type.
     */
    @NonNull
    public final AppCompatTextView messageArea;

    @NonNull
    public final TextView titleView11;

    private SecurityHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgIcon,
            @NonNull AppCompatTextView messageArea, @NonNull TextView titleView11) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.messageArea = messageArea;
        this.titleView11 = titleView11;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SecurityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SecurityHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.security_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SecurityHeaderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.imgIcon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            // The layout IDs here use snake_case while the fields use camelCase; the exception
            // message shows the resource name, such as message_area, not the field name.
            id = R.id.message_area;
            AppCompatTextView messageArea = ViewBindings.findChildViewById(rootView, id);
            if (messageArea == null) {
                break missingId;
            }

            id = R.id.title_view11;
            TextView titleView11 = ViewBindings.findChildViewById(rootView, id);
            if (titleView11 == null) {
                break missingId;
            }

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new SecurityHeaderBinding((FrameLayout) rootView, imgIcon, messageArea, titleView11);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
