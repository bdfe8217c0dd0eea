/*
 * Binds the easytouch_view_layout layout, a LinearLayout root with no id-bound children, so
 * getRoot is its only accessor.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mrt.battery.health.R;

public final class EasytouchViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EasytouchViewLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EasytouchViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root unattached, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EasytouchViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the layout root, which bind casts. addView attaches
    // it afterwards if requested.
    View root = inflater.inflate(R.layout.easytouch_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasytouchViewLayoutBinding bind(@NonNull View rootView) {
    // A null root throws here with the parameter name, while a non-null root of another type fails
    // at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new EasytouchViewLayoutBinding((LinearLayout) rootView);
  }
}
