/*
 * Binds the apps screen layout to three typed view fields plus its LinearLayoutCompat root.
 * inflate builds the view tree and passes the root to bind. bind requires every child to be found
 * before it constructs the object, and otherwise throws, naming the missing id.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import mrt.battery.health.R;

public final class ActivityAppsBinding implements ViewBinding {
  @NonNull()
  private final LinearLayoutCompat rootView;

  @NonNull()
  public final TabLayout tabLayout;

  @NonNull()
  public final MaterialToolbar toolbar;

  @NonNull()
  public final ViewPager viewPager;

  private ActivityAppsBinding(@NonNull() LinearLayoutCompat rootView,
      @NonNull() TabLayout tabLayout, @NonNull() MaterialToolbar toolbar,
      @NonNull() ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull()
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull()
  public static ActivityAppsBinding inflate(@NonNull() LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull()
  public static ActivityAppsBinding inflate(@NonNull() LayoutInflater inflater,
      @Nullable() ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it below only when
    // attachToParent is true, and that combined with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull()
  public static ActivityAppsBinding bind(@NonNull() View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run tabLayout, toolbar, viewPager in that order, with id set before each. The
    // exception therefore names the first one that came back null: if toolbar and viewPager are
    // both absent, only toolbar is reported.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after all three lookups succeed, so a root of
      // another type throws ClassCastException here rather than the missing-view error.
      return new ActivityAppsBinding((LinearLayoutCompat) rootView, tabLayout, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
