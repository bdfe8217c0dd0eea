/*
 * Holds typed references to the views of the activity_bright_display layout, so callers do not
 * have to look up ids by hand. Both inflate methods end in bind, and a caller may also pass an
 * already inflated root to bind directly. bind checks that each required child id is present and
 * casts the root to RelativeLayout. The root is also exposed as brightDisplayHolder.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

public final class ActivityBrightDisplayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout brightDisplay;

  @NonNull
  public final TextView brightDisplayChangeColor;

  @NonNull
  public final RelativeLayout brightDisplayHolder;

  private ActivityBrightDisplayBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout brightDisplay, @NonNull TextView brightDisplayChangeColor,
      @NonNull RelativeLayout brightDisplayHolder) {
    this.rootView = rootView;
    this.brightDisplay = brightDisplay;
    this.brightDisplayChangeColor = brightDisplayChangeColor;
    this.brightDisplayHolder = brightDisplayHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrightDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrightDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent only supplies layout parameters. The view is
    // attached by hand below, and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_bright_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrightDisplayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. If a view is missing, the break leaves id
    // holding exactly that view's id for the message below.
    missingId: {
      id = R.id.bright_display;
      FrameLayout brightDisplay = ViewBindings.findChildViewById(rootView, id);
      if (brightDisplay == null) {
        break missingId;
      }

      id = R.id.bright_display_change_color;
      TextView brightDisplayChangeColor = ViewBindings.findChildViewById(rootView, id);
      if (brightDisplayChangeColor == null) {
        break missingId;
      }

      // This view is not looked up: it is the root view itself, so brightDisplayHolder and
      // rootView refer to one object.
      RelativeLayout brightDisplayHolder = (RelativeLayout) rootView;

      return new ActivityBrightDisplayBinding((RelativeLayout) rootView, brightDisplay,
          brightDisplayChangeColor, brightDisplayHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
