/*
 * Binds the layout R.layout.activity_recover_pass_word, whose root is a LinearLayout, to final
 * references for two AppCompatButtons, two AppCompatEditTexts, a CustomSpinnerMc, a
 * MaterialToolbar and two TextViews. Both inflate overloads inflate the layout detached,
 * optionally add it to parent, and hand the root to bind. bind looks up every child by id in a
 * fixed order and constructs the binding only when all of them are present. Otherwise it throws a
 * NullPointerException naming the first missing view, so a returned binding has no null fields.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import mrt.battery.health.R;
import mrt.battery.health.views.CustomSpinnerMc;

public final class ActivityRecoverPassWordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnSaveEmail;

    @NonNull
    public final AppCompatButton btnSaveQuestion;

    @NonNull
    public final AppCompatEditText edtAnswer;

    @NonNull
    public final AppCompatEditText edtEmail;

    /**
     * The layout must declare this view as CustomSpinnerMc or a subclass under the id
     * spinnerQuestion. Otherwise the unchecked cast behind findChildViewById surfaces as a
     * ClassCastException in bind.
     */
    @NonNull
    public final CustomSpinnerMc spinnerQuestion;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvTitleSetting;

    @NonNull
    public final TextView tvnext;

    /**
     * Only bind calls this, passing views in the same order as these parameters. A new view must
     * be added to the field list, this signature, the assignments and the call in bind.
     */
    private ActivityRecoverPassWordBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnSaveEmail,
            @NonNull AppCompatButton btnSaveQuestion, @NonNull AppCompatEditText edtAnswer,
            @NonNull AppCompatEditText edtEmail, @NonNull CustomSpinnerMc spinnerQuestion,
            @NonNull MaterialToolbar toolbar, @NonNull TextView tvTitleSetting, @NonNull TextView tvnext) {
        this.rootView = rootView;
        this.btnSaveEmail = btnSaveEmail;
        this.btnSaveQuestion = btnSaveQuestion;
        this.edtAnswer = edtAnswer;
        this.edtEmail = edtEmail;
        this.spinnerQuestion = spinnerQuestion;
        this.toolbar = toolbar;
        this.tvTitleSetting = tvTitleSetting;
        this.tvnext = tvnext;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRecoverPassWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRecoverPassWordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root, not parent.
        // Attaching is done by addView below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_recover_pass_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRecoverPassWordBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so on a break it holds the id of the view that was
        // not found. If edtEmail and tvnext are both missing, only edtEmail is reported.
        missingId: {
            id = R.id.btnSaveEmail;
            AppCompatButton btnSaveEmail = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveEmail == null) {
                break missingId;
            }

            id = R.id.btnSaveQuestion;
            AppCompatButton btnSaveQuestion = ViewBindings.findChildViewById(rootView, id);
            if (btnSaveQuestion == null) {
                break missingId;
            }

            id = R.id.edtAnswer;
            AppCompatEditText edtAnswer = ViewBindings.findChildViewById(rootView, id);
            if (edtAnswer == null) {
                break missingId;
            }

            id = R.id.edtEmail;
            AppCompatEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }

            // A view found under this id but of another class throws ClassCastException on this
            // assignment rather than being reported as missing.
            id = R.id.spinnerQuestion;
            CustomSpinnerMc spinnerQuestion = ViewBindings.findChildViewById(rootView, id);
            if (spinnerQuestion == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvTitleSetting;
            TextView tvTitleSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleSetting == null) {
                break missingId;
            }

            id = R.id.tvnext;
            TextView tvnext = ViewBindings.findChildViewById(rootView, id);
            if (tvnext == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout.
            return new ActivityRecoverPassWordBinding((LinearLayout) rootView, btnSaveEmail, btnSaveQuestion,
                    edtAnswer, edtEmail, spinnerQuestion, toolbar, tvTitleSetting, tvnext);
        }
        // The exception message carries the full resource name of the first id that failed.
        // getResourceName itself throws Resources.NotFoundException for an unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
