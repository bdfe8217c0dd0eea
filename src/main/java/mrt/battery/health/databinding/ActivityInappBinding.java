/*
 * Binds the activity_inapp layout, whose four required views are TextViews named btnInapp1Month,
 * btnInapp3Month, btnInapp1Year and btnInappForever. inflate builds the tree, and bind fetches the
 * four by id. bind returns a binding only when all exist and otherwise throws NullPointerException
 * with the first missing id's name.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

public final class ActivityInappBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnInapp1Month;

  @NonNull
  public final TextView btnInapp1Year;

  @NonNull
  public final TextView btnInapp3Month;

  @NonNull
  public final TextView btnInappForever;

  /**
   * Only bind calls this, after each of the four lookups returned non-null.
   */
  private ActivityInappBinding(@NonNull LinearLayout rootView, @NonNull TextView btnInapp1Month,
      @NonNull TextView btnInapp1Year, @NonNull TextView btnInapp3Month,
      @NonNull TextView btnInappForever) {
    this.rootView = rootView;
    this.btnInapp1Month = btnInapp1Month;
    this.btnInapp1Year = btnInapp1Year;
    this.btnInapp3Month = btnInapp3Month;
    this.btnInappForever = btnInappForever;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInappBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInappBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false in every case. Attaching happens through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_inapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInappBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow field order: 1-month, 1-year, 3-month, forever. The first null leaves the
    // block and skips the rest.
    missingId: {
      id = R.id.btn_inapp_1_month;
      TextView btnInapp1Month = ViewBindings.findChildViewById(rootView, id);
      if (btnInapp1Month == null) {
        break missingId;
      }

      id = R.id.btn_inapp_1_year;
      TextView btnInapp1Year = ViewBindings.findChildViewById(rootView, id);
      if (btnInapp1Year == null) {
        break missingId;
      }

      id = R.id.btn_inapp_3_month;
      TextView btnInapp3Month = ViewBindings.findChildViewById(rootView, id);
      if (btnInapp3Month == null) {
        break missingId;
      }

      id = R.id.btn_inapp_forever;
      TextView btnInappForever = ViewBindings.findChildViewById(rootView, id);
      if (btnInappForever == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another root type throws ClassCastException instead
      // of the missing-view error.
      return new ActivityInappBinding((LinearLayout) rootView, btnInapp1Month, btnInapp1Year,
          btnInapp3Month, btnInappForever);
    }
    // id names the failed lookup; for example, it is R.id.btn_inapp_3_month if only that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
