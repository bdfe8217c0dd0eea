/*
 * Binds the activity_history layout to typed fields. inflate builds the view tree, and bind pulls
 * out five views by id: a MaterialCalendarView, an ImageView, the LinearLayout lnNodata, a
 * RecyclerView and a MaterialToolbar. bind returns a binding only if all five exist and otherwise
 * throws, so no instance holds a null field.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import mrt.battery.health.R;

public final class ActivityHistoryBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, so getRoot returns that type and bind requires the inflated root
   * to be one.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout lnNodata;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityHistoryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCalendarView calendarView, @NonNull ImageView image,
      @NonNull LinearLayout lnNodata, @NonNull RecyclerView recyclerView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.image = image;
    this.lnNodata = lnNodata;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, so the caller must add
    // getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the root is added once, by addView below. attachToParent
    // true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order. The first null exits the block and leaves every later view
    // unchecked.
    missingId: {
      id = R.id.calendarView;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lnNodata;
      LinearLayout lnNodata = ViewBindings.findChildViewById(rootView, id);
      if (lnNodata == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A root that is not a LinearLayoutCompat
      // throws ClassCastException here.
      return new ActivityHistoryBinding((LinearLayoutCompat) rootView, calendarView, image,
          lnNodata, recyclerView, toolbar);
    }
    // Converts the stored id to its resource name; for example, a layout lacking the toolbar view
    // produces a message naming R.id.toolbar's entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
