/*
 * Binds the noti_antitheft layout, a LinearLayout root holding one required ImageView with id
 * tv_home, to a typed field. inflate passes the new root to bind, which throws naming tv_home if
 * that view is absent.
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

public final class NotiAntitheftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageView, so the view with id tv_home must be an ImageView or a subclass; the
   * generic lookup result is cast to this type on assignment.
   */
  @NonNull
  public final ImageView tvHome;

  private NotiAntitheftBinding(@NonNull LinearLayout rootView, @NonNull ImageView tvHome) {
    this.rootView = rootView;
    this.tvHome = tvHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotiAntitheftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotiAntitheftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.noti_antitheft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotiAntitheftBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_home;
      ImageView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      // Only one lookup precedes this, so the only missing-view case is tv_home; a root that is
      // not a LinearLayout fails here with ClassCastException instead.
      return new NotiAntitheftBinding((LinearLayout) rootView, tvHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
