/*
 * Gives typed access to the activity_home layout's views: a TabLayout, a MyViewPager, a
 * LinearLayout named toolbar, four ImageViews, two TextViews and a RelativeLayout. Callers get an
 * instance from inflate or from bind on an existing root. bind resolves these ten children by id
 * in a fixed order and builds the binding only when all are found. Otherwise it throws
 * NullPointerException naming the first missing id.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import mrt.battery.health.R;
import mrt.battery.health.views.MyViewPager;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout homeTabsHolder;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgInapp;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final ImageView imgStars;

  @NonNull
  public final RelativeLayout rlStar;

  /**
   * A LinearLayout, not a Toolbar widget, and bind requires the view with id toolbar to be that
   * type.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as MyViewPager, so a view with id viewPager of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final MyViewPager viewPager;

  /**
   * Private and called only from bind, after all ten lookups returned non-null.
   */
  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull TabLayout homeTabsHolder,
      @NonNull ImageView imgClose, @NonNull ImageView imgInapp, @NonNull ImageView imgSettings,
      @NonNull ImageView imgStars, @NonNull RelativeLayout rlStar, @NonNull LinearLayout toolbar,
      @NonNull TextView tvStar, @NonNull TextView tvTitle, @NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.homeTabsHolder = homeTabsHolder;
    this.imgClose = imgClose;
    this.imgInapp = imgInapp;
    this.imgSettings = imgSettings;
    this.imgStars = imgStars;
    this.rlStar = rlStar;
    this.toolbar = toolbar;
    this.tvStar = tvStar;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds getRoot() wherever it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent only supplies layout parameters and addView below
    // does the attaching, so passing true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block exits on the first null lookup. With imgStars absent, for example,
    // homeTabsHolder through imgSettings are found, imgStars breaks out, and the five later views
    // are never looked up.
    missingId: {
      id = R.id.home_tabs_holder;
      TabLayout homeTabsHolder = ViewBindings.findChildViewById(rootView, id);
      if (homeTabsHolder == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgInapp;
      ImageView imgInapp = ViewBindings.findChildViewById(rootView, id);
      if (imgInapp == null) {
        break missingId;
      }

      id = R.id.imgSettings;
      ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgSettings == null) {
        break missingId;
      }

      id = R.id.imgStars;
      ImageView imgStars = ViewBindings.findChildViewById(rootView, id);
      if (imgStars == null) {
        break missingId;
      }

      id = R.id.rlStar;
      RelativeLayout rlStar = ViewBindings.findChildViewById(rootView, id);
      if (rlStar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvStar;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when all ten views were found. The root itself is cast to LinearLayout, so a
      // root of another type throws ClassCastException.
      return new ActivityHomeBinding((LinearLayout) rootView, homeTabsHolder, imgClose, imgInapp,
          imgSettings, imgStars, rlStar, toolbar, tvStar, tvTitle, viewPager);
    }
    // id was last set by the failing lookup, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
