/*
 * Binds the item_history_battery layout, giving typed access to a DiscreteSlider and seven text
 * labels for capacity, power difference and distance, start and stop time, total time and wear.
 * Inflation, with or without a parent, always finishes in bind, which resolves the children one by
 * one and throws on the first gap. The root must be a LinearLayout and is exposed twice, as the
 * private rootView and the public carView. All nine fields are set once in the constructor and
 * never reassigned.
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

import eldevik.discreteslider.DiscreteSlider;

import mrt.battery.health.R;

public final class ItemHistoryBatteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout carView;

  /**
   * A widget type from an external slider library; bind only checks that a view with this id
   * exists among the root's children.
   */
  @NonNull
  public final DiscreteSlider discreteSliderPower;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvDifferencePower;

  @NonNull
  public final TextView tvDistancePower;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView tvTimeStop;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvWear;

  private ItemHistoryBatteryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout carView, @NonNull DiscreteSlider discreteSliderPower,
      @NonNull TextView tvCapacity, @NonNull TextView tvDifferencePower,
      @NonNull TextView tvDistancePower, @NonNull TextView tvTimeStart,
      @NonNull TextView tvTimeStop, @NonNull TextView tvTotalTime, @NonNull TextView tvWear) {
    this.rootView = rootView;
    this.carView = carView;
    this.discreteSliderPower = discreteSliderPower;
    this.tvCapacity = tvCapacity;
    this.tvDifferencePower = tvDifferencePower;
    this.tvDistancePower = tvDistancePower;
    this.tvTimeStart = tvTimeStart;
    this.tvTimeStop = tvTimeStop;
    this.tvTotalTime = tvTotalTime;
    this.tvWear = tvWear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attachToRoot is false; attaching is done separately so
    // bind always receives the item root, not the container.
    View root = inflater.inflate(R.layout.item_history_battery, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBatteryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Assigned before any id is set: the cast itself cannot trigger a break, so id is always
      // assigned by the time a break can read it. A root of another type throws ClassCastException
      // here.
      LinearLayout carView = (LinearLayout) rootView;

      // Lookups run in a fixed order: slider, capacity, difference, distance, start time, stop
      // time, total time, wear. The first absent view stops the chain with id still pointing at
      // it.
      id = R.id.discreteSliderPower;
      DiscreteSlider discreteSliderPower = ViewBindings.findChildViewById(rootView, id);
      if (discreteSliderPower == null) {
        break missingId;
      }

      id = R.id.tv_capacity;
      TextView tvCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacity == null) {
        break missingId;
      }

      id = R.id.tv_difference_power;
      TextView tvDifferencePower = ViewBindings.findChildViewById(rootView, id);
      if (tvDifferencePower == null) {
        break missingId;
      }

      id = R.id.tv_distance_power;
      TextView tvDistancePower = ViewBindings.findChildViewById(rootView, id);
      if (tvDistancePower == null) {
        break missingId;
      }

      id = R.id.tv_timeStart;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      id = R.id.tv_timeStop;
      TextView tvTimeStop = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStop == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tv_wear;
      TextView tvWear = ViewBindings.findChildViewById(rootView, id);
      if (tvWear == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, so every @NonNull field really
      // holds a view.
      return new ItemHistoryBatteryBinding((LinearLayout) rootView, carView, discreteSliderPower,
          tvCapacity, tvDifferencePower, tvDistancePower, tvTimeStart, tvTimeStop, tvTotalTime,
          tvWear);
    }
    // Converts the last attempted id, the one that failed, into its resource name so the exception
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
