/*
 * Binds the activity_main layout to typed fields for the LinearLayout lnHome, a TabLayout and a
 * MyViewPager. bind finds the three by id in that order and throws NullPointerException naming the
 * first missing one. Otherwise it returns a binding whose getRoot is the inflated LinearLayout.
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

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnHome;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MyViewPager viewPager;

  /**
   * Private, so only bind builds instances, after all three lookups succeed.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnHome,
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
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and addView below does the attaching, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out to the throw and skips any lookups after it.
    missingId: {
      id = R.id.lnHome;
      LinearLayout lnHome = ViewBindings.findChildViewById(rootView, id);
      if (lnHome == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityMainBinding((LinearLayout) rootView, lnHome, tabLayout, viewPager);
    }
    // id names the failed lookup; for example, it is R.id.tabLayout when tabLayout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
