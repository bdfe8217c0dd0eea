/*
 * Binds the demo layout, which holds a ColorArcProgressBar and a TextView under a LinearLayout
 * root. inflate builds the tree and passes its root to bind. bind finds bar1 and then tvScanCPU by
 * ID and throws naming the first one absent, so a constructed binding always holds both.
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
import mrt.battery.health.views.ColorArcProgressBar;

public final class DemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorArcProgressBar bar1;

  @NonNull
  public final TextView tvScanCPU;

  private DemoBinding(@NonNull LinearLayout rootView, @NonNull ColorArcProgressBar bar1,
      @NonNull TextView tvScanCPU) {
    this.rootView = rootView;
    this.bar1 = bar1;
    this.tvScanCPU = tvScanCPU;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches while inflating, and a non-null parent only supplies layout params. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ColorArcProgressBar bar1 = ViewBindings.findChildViewById(rootView, R.id.bar1);
      if (bar1 == null) {
        id = R.id.bar1;
        break missingId;
      }
      TextView tvScanCPU = ViewBindings.findChildViewById(rootView, R.id.tvScanCPU);
      if (tvScanCPU == null) {
        id = R.id.tvScanCPU;
        break missingId;
      }
      // The unchecked cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DemoBinding((LinearLayout) rootView, bar1, tvScanCPU);
    }
    // getResourceName gives the package:type/entry form of the stored ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
