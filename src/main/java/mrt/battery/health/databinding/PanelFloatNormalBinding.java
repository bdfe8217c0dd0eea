/*
 * Binds the panel_float_normal layout, a LinearLayout root holding three image buttons and a
 * Chronometer. inflate creates the tree and always ends in bind. bind takes the root as the panel
 * itself, looks up the four children by ID, and either returns the holder or throws a
 * NullPointerException naming the first missing child. The holder keeps no other state, so a fresh
 * binding is needed for each inflated tree.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

public final class PanelFloatNormalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same object as rootView; bind uses the cast root for both.
     */
    @NonNull
    public final LinearLayout panelwithbackground;

    @NonNull
    public final ImageView recordpausebuttonfloating;

    @NonNull
    public final ImageView recordresumebuttonfloating;

    @NonNull
    public final ImageView recordstopbuttonfloating;

    /**
     * The timer view must be a Chronometer in the layout, since the lookup result is assigned to
     * that type.
     */
    @NonNull
    public final Chronometer timerrecordfloating;

    private PanelFloatNormalBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout panelwithbackground,
            @NonNull ImageView recordpausebuttonfloating,
            @NonNull ImageView recordresumebuttonfloating,
            @NonNull ImageView recordstopbuttonfloating,
            @NonNull Chronometer timerrecordfloating) {
        this.rootView = rootView;
        this.panelwithbackground = panelwithbackground;
        this.recordpausebuttonfloating = recordpausebuttonfloating;
        this.recordresumebuttonfloating = recordresumebuttonfloating;
        this.recordstopbuttonfloating = recordstopbuttonfloating;
        this.timerrecordfloating = timerrecordfloating;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PanelFloatNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PanelFloatNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the inflated root itself comes back; the parent only
        // shapes the root's layout params.
        View root = inflater.inflate(R.layout.panel_float_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PanelFloatNormalBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // The root cast happens before any ID check, so a root of the wrong type fails with
            // ClassCastException before any missing-ID message can appear.
            LinearLayout panelwithbackground = (LinearLayout) rootView;

            // The lookup order (pause, resume, stop, timer) decides which ID is reported when
            // several are missing.
            id = R.id.recordpausebuttonfloating;
            ImageView recordpausebuttonfloating = ViewBindings.findChildViewById(rootView, id);
            if (recordpausebuttonfloating == null) {
                break missingId;
            }

            id = R.id.recordresumebuttonfloating;
            ImageView recordresumebuttonfloating = ViewBindings.findChildViewById(rootView, id);
            if (recordresumebuttonfloating == null) {
                break missingId;
            }

            id = R.id.recordstopbuttonfloating;
            ImageView recordstopbuttonfloating = ViewBindings.findChildViewById(rootView, id);
            if (recordstopbuttonfloating == null) {
                break missingId;
            }

            id = R.id.timerrecordfloating;
            Chronometer timerrecordfloating = ViewBindings.findChildViewById(rootView, id);
            if (timerrecordfloating == null) {
                break missingId;
            }

            return new PanelFloatNormalBinding((LinearLayout) rootView, panelwithbackground,
                    recordpausebuttonfloating, recordresumebuttonfloating, recordstopbuttonfloating,
                    timerrecordfloating);
        }
        // id holds the last ID assigned before the break, which is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
