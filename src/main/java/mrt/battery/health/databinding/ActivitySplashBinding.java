/*
 * Gives typed access to the five required views of the activity_splash layout. The inflate
 * overloads build the layout and pass its root to bind. bind looks up each view by id in order,
 * stores them through the private constructor, and turns the first missing id into a
 * NullPointerException that names that resource.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

/**
 * Only bind creates instances, so every field is non-null once one exists.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSplash;

  @NonNull
  public final LinearLayout lnSplash;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvSlogan;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgSplash,
      @NonNull LinearLayout lnSplash, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvSlogan) {
    this.rootView = rootView;
    this.imgSplash = imgSplash;
    this.lnSplash = lnSplash;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvSlogan = tvSlogan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true it must be non-null,
    // because addView is called on it before bind runs.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root has to be a LinearLayout, or the cast at construction throws ClassCastException after
   * the lookups pass.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.imgSplash;
      ImageView imgSplash = ViewBindings.findChildViewById(rootView, id);
      if (imgSplash == null) {
        break missingId;
      }

      id = R.id.lnSplash;
      LinearLayout lnSplash = ViewBindings.findChildViewById(rootView, id);
      if (lnSplash == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvSlogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ActivitySplashBinding((LinearLayout) rootView, imgSplash, lnSplash, tv1, tv2,
          tvSlogan);
    }
    // Example: if tv2 is missing, id is R.id.tv2 and the message ends with a name of the form
    // mrt.battery.health:id/tv2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
