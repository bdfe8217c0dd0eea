package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

/**
 * Binds the item_list_dialog_battery layout, whose root is a LinearLayoutCompat holding seven
 * labels: capacity, power difference and distance, start and stop time, total time and wear. The
 * static inflate overloads create the view hierarchy and pass its root to bind. bind finds each
 * label by id in a fixed order and either builds the binding or throws, naming the first label it
 * could not find. Unlike the history item binding, no field aliases the root, and there is no
 * slider.
 */
public final class ItemListDialogBatteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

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

  private ItemListDialogBatteryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvCapacity, @NonNull TextView tvDifferencePower,
      @NonNull TextView tvDistancePower, @NonNull TextView tvTimeStart,
      @NonNull TextView tvTimeStop, @NonNull TextView tvTotalTime, @NonNull TextView tvWear) {
    this.rootView = rootView;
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
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListDialogBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the new view free to be added elsewhere
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListDialogBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; because attachToRoot is false, the return value
    // is the item root, which is what bind expects.
    View root = inflater.inflate(R.layout.item_list_dialog_battery, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListDialogBatteryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes its id before the search, so breaking out leaves id at the failing label.
    // For example, if tv_timeStop is absent, the first four lookups succeed and the message names
    // tv_timeStop.
    missingId: {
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

      // The root is cast only here, after all lookups pass, so a non-LinearLayoutCompat root
      // surfaces as ClassCastException only when every label was found.
      return new ItemListDialogBatteryBinding((LinearLayoutCompat) rootView, tvCapacity,
          tvDifferencePower, tvDistancePower, tvTimeStart, tvTimeStop, tvTotalTime, tvWear);
    }
    // Only reachable through a break; the resource name of the stored id makes the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
