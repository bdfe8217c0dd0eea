/*
 * Binds the layout R.layout.activity_menu_item_assitive, whose root is a RelativeLayout, to typed
 * final references for many LinearLayouts, one NestedScrollView, a ProgressBar and a
 * MaterialToolbar. Both inflate overloads inflate the layout and pass its root to bind. bind looks
 * up each required child by id in a fixed order and builds an instance only after every lookup
 * succeeds. If a lookup fails, bind stops at that view and throws a NullPointerException naming
 * its resource. Once built, the instance holds no state besides these view references.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import mrt.battery.health.R;

public final class ActivityMenuItemAssitiveBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. bind casts the view it receives to
     * RelativeLayout, so a layout with any other root type fails there with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public view field is final and is set once by the constructor. bind calls the
     * constructor only after each lookup has returned non-null, so none of these references is
     * null on an instance that bind returns.
     */
    @NonNull
    public final LinearLayout ln1;

    @NonNull
    public final LinearLayout ln10;

    @NonNull
    public final LinearLayout ln11;

    @NonNull
    public final LinearLayout ln12;

    @NonNull
    public final LinearLayout ln13;

    @NonNull
    public final LinearLayout ln14;

    @NonNull
    public final LinearLayout ln15;

    @NonNull
    public final LinearLayout ln16;

    @NonNull
    public final LinearLayout ln17;

    @NonNull
    public final LinearLayout ln19;

    @NonNull
    public final LinearLayout ln2;

    @NonNull
    public final LinearLayout ln23;

    @NonNull
    public final LinearLayout ln25;

    @NonNull
    public final LinearLayout ln26;

    @NonNull
    public final LinearLayout ln27;

    @NonNull
    public final LinearLayout ln28;

    @NonNull
    public final LinearLayout ln3;

    @NonNull
    public final LinearLayout ln4;

    @NonNull
    public final LinearLayout ln5;

    @NonNull
    public final LinearLayout ln6;

    @NonNull
    public final LinearLayout ln7;

    @NonNull
    public final LinearLayout ln8;

    /**
     * Unlike the fields around it, this one is a NestedScrollView. findChildViewById returns
     * through an unchecked generic cast, so the field type must match the class declared in the
     * layout, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final NestedScrollView lnHome;

    @NonNull
    public final LinearLayout lnLoading;

    @NonNull
    public final ProgressBar progressBar2;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private, so instances come only from bind, which has already found every argument. The
     * parameter order matches the call at the end of bind, so adding a view means changing the
     * field, the parameter, the assignment and that call together.
     */
    private ActivityMenuItemAssitiveBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ln1,
            @NonNull LinearLayout ln10, @NonNull LinearLayout ln11, @NonNull LinearLayout ln12,
            @NonNull LinearLayout ln13, @NonNull LinearLayout ln14, @NonNull LinearLayout ln15,
            @NonNull LinearLayout ln16, @NonNull LinearLayout ln17, @NonNull LinearLayout ln19,
            @NonNull LinearLayout ln2, @NonNull LinearLayout ln23, @NonNull LinearLayout ln25,
            @NonNull LinearLayout ln26, @NonNull LinearLayout ln27, @NonNull LinearLayout ln28,
            @NonNull LinearLayout ln3, @NonNull LinearLayout ln4, @NonNull LinearLayout ln5,
            @NonNull LinearLayout ln6, @NonNull LinearLayout ln7, @NonNull LinearLayout ln8,
            @NonNull NestedScrollView lnHome, @NonNull LinearLayout lnLoading, @NonNull ProgressBar progressBar2,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.ln1 = ln1;
        this.ln10 = ln10;
        this.ln11 = ln11;
        this.ln12 = ln12;
        this.ln13 = ln13;
        this.ln14 = ln14;
        this.ln15 = ln15;
        this.ln16 = ln16;
        this.ln17 = ln17;
        this.ln19 = ln19;
        this.ln2 = ln2;
        this.ln23 = ln23;
        this.ln25 = ln25;
        this.ln26 = ln26;
        this.ln27 = ln27;
        this.ln28 = ln28;
        this.ln3 = ln3;
        this.ln4 = ln4;
        this.ln5 = ln5;
        this.ln6 = ln6;
        this.ln7 = ln7;
        this.ln8 = ln8;
        this.lnHome = lnHome;
        this.lnLoading = lnLoading;
        this.progressBar2 = progressBar2;
        this.toolbar = toolbar;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower RelativeLayout return type, so callers get
     * the concrete root without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the inflated tree is detached and its root's layout
     * parameters are not resolved against any parent.
     */
    @NonNull
    public static ActivityMenuItemAssitiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because it is dereferenced by addView
     * below.
     */
    @NonNull
    public static ActivityMenuItemAssitiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot set to false. With true, LayoutInflater would return
        // parent instead of the layout's root, and bind would then search and cast the wrong view.
        // Passing parent still lets the root's layout parameters be generated for that parent.
        View root = inflater.inflate(R.layout.activity_menu_item_assitive, parent, false);
        if (attachToParent) {
            // Attaching after inflation keeps root pointing at the layout's own root, which is
            // what bind expects.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view already inflated from this layout, for example one set as content
     * elsewhere, and does not inflate anything itself.
     */
    @NonNull
    public static ActivityMenuItemAssitiveBinding bind(@NonNull View rootView) {
        // Always holds the id of the lookup being attempted, so when a break leaves the block it
        // still identifies the view that was missing.
        int id;
        // The labeled block serves as an early exit: each failed lookup breaks to the error path
        // below, and only the final return avoids it. Lookups run in the written order, so only
        // the first missing view is reported; if both ln10 and toolbar are absent, the message
        // names ln10.
        missingId: {
            id = R.id.ln1;
            LinearLayout ln1 = ViewBindings.findChildViewById(rootView, id);
            if (ln1 == null) {
                break missingId;
            }

            id = R.id.ln10;
            LinearLayout ln10 = ViewBindings.findChildViewById(rootView, id);
            if (ln10 == null) {
                break missingId;
            }

            id = R.id.ln11;
            LinearLayout ln11 = ViewBindings.findChildViewById(rootView, id);
            if (ln11 == null) {
                break missingId;
            }

            id = R.id.ln12;
            LinearLayout ln12 = ViewBindings.findChildViewById(rootView, id);
            if (ln12 == null) {
                break missingId;
            }

            id = R.id.ln13;
            LinearLayout ln13 = ViewBindings.findChildViewById(rootView, id);
            if (ln13 == null) {
                break missingId;
            }

            id = R.id.ln14;
            LinearLayout ln14 = ViewBindings.findChildViewById(rootView, id);
            if (ln14 == null) {
                break missingId;
            }

            id = R.id.ln15;
            LinearLayout ln15 = ViewBindings.findChildViewById(rootView, id);
            if (ln15 == null) {
                break missingId;
            }

            id = R.id.ln16;
            LinearLayout ln16 = ViewBindings.findChildViewById(rootView, id);
            if (ln16 == null) {
                break missingId;
            }

            id = R.id.ln17;
            LinearLayout ln17 = ViewBindings.findChildViewById(rootView, id);
            if (ln17 == null) {
                break missingId;
            }

            id = R.id.ln19;
            LinearLayout ln19 = ViewBindings.findChildViewById(rootView, id);
            if (ln19 == null) {
                break missingId;
            }

            id = R.id.ln2;
            LinearLayout ln2 = ViewBindings.findChildViewById(rootView, id);
            if (ln2 == null) {
                break missingId;
            }

            id = R.id.ln23;
            LinearLayout ln23 = ViewBindings.findChildViewById(rootView, id);
            if (ln23 == null) {
                break missingId;
            }

            id = R.id.ln25;
            LinearLayout ln25 = ViewBindings.findChildViewById(rootView, id);
            if (ln25 == null) {
                break missingId;
            }

            id = R.id.ln26;
            LinearLayout ln26 = ViewBindings.findChildViewById(rootView, id);
            if (ln26 == null) {
                break missingId;
            }

            id = R.id.ln27;
            LinearLayout ln27 = ViewBindings.findChildViewById(rootView, id);
            if (ln27 == null) {
                break missingId;
            }

            id = R.id.ln28;
            LinearLayout ln28 = ViewBindings.findChildViewById(rootView, id);
            if (ln28 == null) {
                break missingId;
            }

            id = R.id.ln3;
            LinearLayout ln3 = ViewBindings.findChildViewById(rootView, id);
            if (ln3 == null) {
                break missingId;
            }

            id = R.id.ln4;
            LinearLayout ln4 = ViewBindings.findChildViewById(rootView, id);
            if (ln4 == null) {
                break missingId;
            }

            id = R.id.ln5;
            LinearLayout ln5 = ViewBindings.findChildViewById(rootView, id);
            if (ln5 == null) {
                break missingId;
            }

            id = R.id.ln6;
            LinearLayout ln6 = ViewBindings.findChildViewById(rootView, id);
            if (ln6 == null) {
                break missingId;
            }

            id = R.id.ln7;
            LinearLayout ln7 = ViewBindings.findChildViewById(rootView, id);
            if (ln7 == null) {
                break missingId;
            }

            id = R.id.ln8;
            LinearLayout ln8 = ViewBindings.findChildViewById(rootView, id);
            if (ln8 == null) {
                break missingId;
            }

            // A found view with this id but a different class is not treated as missing; it fails
            // with ClassCastException on this assignment instead.
            id = R.id.lnHome;
            NestedScrollView lnHome = ViewBindings.findChildViewById(rootView, id);
            if (lnHome == null) {
                break missingId;
            }

            id = R.id.lnLoading;
            LinearLayout lnLoading = ViewBindings.findChildViewById(rootView, id);
            if (lnLoading == null) {
                break missingId;
            }

            id = R.id.progressBar2;
            ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar2 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded; the RelativeLayout cast here is where a
            // root of another type fails.
            return new ActivityMenuItemAssitiveBinding((RelativeLayout) rootView, ln1, ln10, ln11, ln12, ln13, ln14,
                    ln15, ln16, ln17, ln19, ln2, ln23, ln25, ln26, ln27, ln28, ln3, ln4, ln5, ln6, ln7, ln8, lnHome,
                    lnLoading, progressBar2, toolbar);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message. It throws Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // binding with absent views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
