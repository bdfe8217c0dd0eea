/*
 * Binds the include_frm2 layout, a LinearLayout root holding seven required text views, to typed
 * fields. inflate hands the new root to bind. bind looks up each view by id in a fixed order and
 * calls the private constructor only once all seven are found, so no instance has a null field. A
 * missing view stops binding with a NullPointerException naming the first absent id.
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

public final class IncludeFrm2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFullAmpe;

  @NonNull
  public final TextView tvPercent1;

  @NonNull
  public final TextView tvPlugin;

  @NonNull
  public final TextView tvStatusCharging;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvVol;

  @NonNull
  public final TextView tvtCureentAmpe;

  private IncludeFrm2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvFullAmpe,
      @NonNull TextView tvPercent1, @NonNull TextView tvPlugin,
      @NonNull TextView tvStatusCharging, @NonNull TextView tvType, @NonNull TextView tvVol,
      @NonNull TextView tvtCureentAmpe) {
    this.rootView = rootView;
    this.tvFullAmpe = tvFullAmpe;
    this.tvPercent1 = tvPercent1;
    this.tvPlugin = tvPlugin;
    this.tvStatusCharging = tvStatusCharging;
    this.tvType = tvType;
    this.tvVol = tvVol;
    this.tvtCureentAmpe = tvtCureentAmpe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFrm2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFrm2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_frm2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFrm2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvFullAmpe;
      TextView tvFullAmpe = ViewBindings.findChildViewById(rootView, id);
      if (tvFullAmpe == null) {
        break missingId;
      }

      id = R.id.tvPercent1;
      TextView tvPercent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent1 == null) {
        break missingId;
      }

      id = R.id.tvPlugin;
      TextView tvPlugin = ViewBindings.findChildViewById(rootView, id);
      if (tvPlugin == null) {
        break missingId;
      }

      id = R.id.tvStatusCharging;
      TextView tvStatusCharging = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusCharging == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvVol;
      TextView tvVol = ViewBindings.findChildViewById(rootView, id);
      if (tvVol == null) {
        break missingId;
      }

      id = R.id.tvtCureentAmpe;
      TextView tvtCureentAmpe = ViewBindings.findChildViewById(rootView, id);
      if (tvtCureentAmpe == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup, so a root of another type gets
      // past all seven checks and fails here with ClassCastException.
      return new IncludeFrm2Binding((LinearLayout) rootView, tvFullAmpe, tvPercent1, tvPlugin,
          tvStatusCharging, tvType, tvVol, tvtCureentAmpe);
    }
    // Resolves the failing id to its resource name so the exception reports which layout id is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
