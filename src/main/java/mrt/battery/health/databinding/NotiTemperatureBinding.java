/*
 * Binds the noti_temperature layout to typed fields: a LinearLayout root, the cooler_down and
 * textView4 texts, an ImageView, an inner LinearLayout with id layout_noti, and the tvNotyTemper
 * and tvNotyTemperUnit texts. inflate passes the new root to bind. bind looks up six children in
 * order and throws, naming the first one absent.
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

public final class NotiTemperatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coolerDown;

  @NonNull
  public final ImageView imageView;

  /**
   * Unlike layoutNotiLichsusac in NotiLichsusacpinBinding, this field is filled by a child lookup,
   * so it is a view nested below the root rather than the root itself.
   */
  @NonNull
  public final LinearLayout layoutNoti;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvNotyTemper;

  @NonNull
  public final TextView tvNotyTemperUnit;

  private NotiTemperatureBinding(@NonNull LinearLayout rootView, @NonNull TextView coolerDown,
      @NonNull ImageView imageView, @NonNull LinearLayout layoutNoti, @NonNull TextView textView4,
      @NonNull TextView tvNotyTemper, @NonNull TextView tvNotyTemperUnit) {
    this.rootView = rootView;
    this.coolerDown = coolerDown;
    this.imageView = imageView;
    this.layoutNoti = layoutNoti;
    this.textView4 = textView4;
    this.tvNotyTemper = tvNotyTemper;
    this.tvNotyTemperUnit = tvNotyTemperUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotiTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotiTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.noti_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotiTemperatureBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cooler_down;
      TextView coolerDown = ViewBindings.findChildViewById(rootView, id);
      if (coolerDown == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // A null result means no descendant of the root has id layout_noti; the root is not matched
      // even if it carried that id, so this lookup would fail.
      id = R.id.layout_noti;
      LinearLayout layoutNoti = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoti == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvNotyTemper;
      TextView tvNotyTemper = ViewBindings.findChildViewById(rootView, id);
      if (tvNotyTemper == null) {
        break missingId;
      }

      id = R.id.tvNotyTemperUnit;
      TextView tvNotyTemperUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvNotyTemperUnit == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast is the last step that can still
      // fail, with ClassCastException if the root is not a LinearLayout.
      return new NotiTemperatureBinding((LinearLayout) rootView, coolerDown, imageView, layoutNoti,
          textView4, tvNotyTemper, tvNotyTemperUnit);
    }
    // For example, if only tvNotyTemperUnit is absent, the five earlier lookups succeed and the
    // message ends in id/tvNotyTemperUnit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
