/*
 * Turns the activity_start_usage layout into an object holding typed references to its views. Both
 * inflate overloads build the tree from the layout resource and hand its root to bind. bind finds
 * lnHome, tabLayout and viewPager by ID beneath that root and throws if any is absent, so a built
 * binding never holds a null field. The root must be a LinearLayout because bind casts it, and
 * getRoot returns that same instance.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import mrt.battery.health.R;
import mrt.battery.health.views.MyViewPager;

public final class ActivityStartUsageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnHome;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MyViewPager viewPager;

  private ActivityStartUsageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnHome,
      @NonNull TabLayout tabLayout, @NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.lnHome = lnHome;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartUsageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartUsageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the binding can attach below; a non-null parent only lends
    // layout params. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_start_usage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartUsageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup stores its ID and breaks out of this block, skipping the return and reaching
    // the throw. Lookups run in order, so only the first absent view is named.
    missingId: {
      LinearLayout lnHome = ViewBindings.findChildViewById(rootView, R.id.lnHome);
      if (lnHome == null) {
        id = R.id.lnHome;
        break missingId;
      }
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabLayout == null) {
        id = R.id.tabLayout;
        break missingId;
      }
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        id = R.id.viewPager;
        break missingId;
      }
      return new ActivityStartUsageBinding((LinearLayout) rootView, lnHome, tabLayout, viewPager);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
