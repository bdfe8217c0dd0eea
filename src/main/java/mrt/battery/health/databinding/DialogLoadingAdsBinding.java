/*
 * Wraps the dialog_loading_ads layout, which consists of a single TextView that is itself the
 * root; bind checks it for null and casts it, and the binding exposes it only through getRoot.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mrt.battery.health.R;

public final class DialogLoadingAdsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DialogLoadingAdsBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_loading_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingAdsBinding bind(@NonNull View rootView) {
    // Needed because no child lookup follows; a null would otherwise pass the cast and be stored
    // as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a TextView throws ClassCastException here.
    TextView view = (TextView) rootView;
    return new DialogLoadingAdsBinding(view);
  }
}
