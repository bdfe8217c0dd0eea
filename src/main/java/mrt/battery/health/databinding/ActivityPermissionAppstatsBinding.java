/*
 * Binds the layout R.layout.activity_permission_appstats, whose root is a LinearLayout, to final
 * references for two TextViews, two LinearLayouts and a ProgressBar. inflate inflates the layout
 * detached and adds it to parent only on request, then delegates to bind. bind finds each child by
 * id in a fixed order and throws a NullPointerException naming the first one missing.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

public final class ActivityPermissionAppstatsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnGrant;

    @NonNull
    public final LinearLayout lnLoading;

    @NonNull
    public final ProgressBar progressBar3;

    @NonNull
    public final LinearLayout rlPermission;

    @NonNull
    public final TextView textView2;

    /**
     * Reachable only from bind, after every argument has been found non-null. The parameter order
     * must match the call in bind.
     */
    private ActivityPermissionAppstatsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGrant,
            @NonNull LinearLayout lnLoading, @NonNull ProgressBar progressBar3, @NonNull LinearLayout rlPermission,
            @NonNull TextView textView2) {
        this.rootView = rootView;
        this.btnGrant = btnGrant;
        this.lnLoading = lnLoading;
        this.progressBar3 = progressBar3;
        this.rlPermission = rlPermission;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionAppstatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionAppstatsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that root is the layout's root rather than parent. When
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.activity_permission_appstats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionAppstatsBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the id of the current lookup, so a break carries the missing view's id to the
        // error path. With btnGrant and textView2 both absent, only btnGrant is reported.
        missingId: {
            id = R.id.btnGrant;
            TextView btnGrant = ViewBindings.findChildViewById(rootView, id);
            if (btnGrant == null) {
                break missingId;
            }

            id = R.id.lnLoading;
            LinearLayout lnLoading = ViewBindings.findChildViewById(rootView, id);
            if (lnLoading == null) {
                break missingId;
            }

            id = R.id.progressBar3;
            ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar3 == null) {
                break missingId;
            }

            id = R.id.rlPermission;
            LinearLayout rlPermission = ViewBindings.findChildViewById(rootView, id);
            if (rlPermission == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root throws
            // ClassCastException here.
            return new ActivityPermissionAppstatsBinding((LinearLayout) rootView, btnGrant, lnLoading, progressBar3,
                    rlPermission, textView2);
        }
        // Builds the message from the resource name of the id that failed, in package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
