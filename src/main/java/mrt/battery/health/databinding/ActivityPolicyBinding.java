/*
 * Binds the layout R.layout.activity_policy, whose root is a LinearLayout, to final references for
 * a NestedScrollView, a LinearLayout, two TextViews and a MaterialToolbar. The inflate overloads
 * produce a detached root, optionally add it to parent, and pass it to bind. bind resolves each
 * child by id in a fixed order and either builds the binding or throws a NullPointerException
 * naming the first missing id.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import mrt.battery.health.R;

public final class ActivityPolicyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The field keeps its layout id exactly as written, capitals included, whereas the id ll_first
     * below becomes llFirst. Renaming an id therefore renames the field that callers use.
     */
    @NonNull
    public final NestedScrollView ZhuBeiJin;

    @NonNull
    public final LinearLayout llFirst;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView14;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private; bind is the only caller and passes every view already checked non-null, in this
     * parameter order.
     */
    private ActivityPolicyBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView ZhuBeiJin,
            @NonNull LinearLayout llFirst, @NonNull TextView textView10, @NonNull TextView textView14,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.ZhuBeiJin = ZhuBeiJin;
        this.llFirst = llFirst;
        this.textView10 = textView10;
        this.textView14 = textView14;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so that root is the layout's own root. parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_policy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPolicyBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to the view being searched. The error
        // below therefore names exactly the first missing view in this order.
        missingId: {
            id = R.id.ZhuBeiJin;
            NestedScrollView ZhuBeiJin = ViewBindings.findChildViewById(rootView, id);
            if (ZhuBeiJin == null) {
                break missingId;
            }

            // The id uses an underscore, unlike the others here; the field name llFirst differs
            // from it in form.
            id = R.id.ll_first;
            LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
            if (llFirst == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView14;
            TextView textView14 = ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Only reached when all five lookups succeeded. The cast fails with ClassCastException
            // if the root is not a LinearLayout.
            return new ActivityPolicyBinding((LinearLayout) rootView, ZhuBeiJin, llFirst, textView10, textView14,
                    toolbar);
        }
        // getResourceName resolves the failed id to its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
