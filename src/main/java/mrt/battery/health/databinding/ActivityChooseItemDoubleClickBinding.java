/*
 * Gives typed access to the views of the activity_choose_item_double_click layout: twelve numbered
 * rows, a scroll container, a loading row with a progress bar, and a toolbar. inflate builds the
 * view tree, and bind checks each required id and wraps the found views in an immutable instance.
 * A missing id stops binding with an exception naming that id, so a returned binding never holds a
 * null view.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import mrt.battery.health.R;

/**
 * The twelve lnDouble fields are separate references rather than an array. Code that needs to
 * treat them alike has to list each field by name.
 */
public final class ActivityChooseItemDoubleClickBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lnDouble1;

  @NonNull
  public final LinearLayout lnDouble10;

  @NonNull
  public final LinearLayout lnDouble11;

  @NonNull
  public final LinearLayout lnDouble12;

  @NonNull
  public final LinearLayout lnDouble2;

  @NonNull
  public final LinearLayout lnDouble3;

  @NonNull
  public final LinearLayout lnDouble4;

  @NonNull
  public final LinearLayout lnDouble5;

  @NonNull
  public final LinearLayout lnDouble6;

  @NonNull
  public final LinearLayout lnDouble7;

  @NonNull
  public final LinearLayout lnDouble8;

  @NonNull
  public final LinearLayout lnDouble9;

  @NonNull
  public final NestedScrollView lnHome;

  @NonNull
  public final LinearLayout lnLoading;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Reachable only from bind. The argument order sorts 10, 11 and 12 before 2, matching the lookup
   * order in bind rather than numeric order.
   */
  private ActivityChooseItemDoubleClickBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lnDouble1, @NonNull LinearLayout lnDouble10,
      @NonNull LinearLayout lnDouble11, @NonNull LinearLayout lnDouble12,
      @NonNull LinearLayout lnDouble2, @NonNull LinearLayout lnDouble3,
      @NonNull LinearLayout lnDouble4, @NonNull LinearLayout lnDouble5,
      @NonNull LinearLayout lnDouble6, @NonNull LinearLayout lnDouble7,
      @NonNull LinearLayout lnDouble8, @NonNull LinearLayout lnDouble9,
      @NonNull NestedScrollView lnHome, @NonNull LinearLayout lnLoading,
      @NonNull ProgressBar progressBar2, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.lnDouble1 = lnDouble1;
    this.lnDouble10 = lnDouble10;
    this.lnDouble11 = lnDouble11;
    this.lnDouble12 = lnDouble12;
    this.lnDouble2 = lnDouble2;
    this.lnDouble3 = lnDouble3;
    this.lnDouble4 = lnDouble4;
    this.lnDouble5 = lnDouble5;
    this.lnDouble6 = lnDouble6;
    this.lnDouble7 = lnDouble7;
    this.lnDouble8 = lnDouble8;
    this.lnDouble9 = lnDouble9;
    this.lnHome = lnHome;
    this.lnLoading = lnLoading;
    this.progressBar2 = progressBar2;
    this.toolbar = toolbar;
  }

  /**
   * Returns the RelativeLayout that bind cast from the view it was given. It is the outermost view
   * of the layout, not a looked-up child.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseItemDoubleClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseItemDoubleClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. With attachToParent true the root is
    // added manually, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_choose_item_double_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseItemDoubleClickBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in text order of the id names, so lnDouble10 is checked before lnDouble2. If
    // both are missing, the exception names lnDouble10, since it fails first.
    missingId: {
      id = R.id.lnDouble1;
      LinearLayout lnDouble1 = ViewBindings.findChildViewById(rootView, id);
      if (lnDouble1 == null) {
        break missingId;
      }

      id = R.id.lnDouble10;
      LinearLayout lnDouble10 = ViewBindings.findChildViewById(rootView, id);
      if (lnDouble10 == null) {
        break missingId;
      }

      id = R.id.lnDouble11;
      LinearLayout lnDouble11 = ViewBindings.findChildViewById(rootView, id);
      if (lnDouble11 == null) {
        break missingId;
      }

      id = R.id.lnDouble12;
      LinearLayout lnDouble12 = ViewBindings.findChildViewById(rootView, id);
      if (lnDouble12 == null) {
        break missingId;
      }

      id = R.id.lnDouble2;
      LinearLayout lnDouble2 = ViewBindings.findChildViewById(rootView, id);
      if (lnDouble2 == null) {
        break missingId;
      }

      id = R.id.lnDouble3;
      LinearLayout lnDouble3 = ViewBindings.findChildViewById(rootView, id);
      if (lnDouble3 == null) {
        break missingId;
      }

      id = R.id.lnDouble4;
      LinearLayout lnDouble4 = ViewBindings.findChildViewById(rootView, id);
      if (lnDouble4 == null) {
        break missingId;
      }

      id = R.id.lnDouble5;
      LinearLayout lnDouble5 = ViewBindings.findChildViewById(rootView, id);
      if (lnDouble5 == null) {
        break missingId;
      }

      id = R.id.lnDouble6;
      LinearLayout lnDouble6 = ViewBindings.findChildViewById(rootView, id);
      if (lnDouble6 == null) {
        break missingId;
      }

      id = R.id.lnDouble7;
      LinearLayout lnDouble7 = ViewBindings.findChildViewById(rootView, id);
      if (lnDouble7 == null) {
        break missingId;
      }

      id = R.id.lnDouble8;
      LinearLayout lnDouble8 = ViewBindings.findChildViewById(rootView, id);
      if (lnDouble8 == null) {
        break missingId;
      }

      id = R.id.lnDouble9;
      LinearLayout lnDouble9 = ViewBindings.findChildViewById(rootView, id);
      if (lnDouble9 == null) {
        break missingId;
      }

      id = R.id.lnHome;
      NestedScrollView lnHome = ViewBindings.findChildViewById(rootView, id);
      if (lnHome == null) {
        break missingId;
      }

      // The loading row and the progress bar are separate required views. A layout must provide
      // both ids, or bind stops at whichever of them is absent.
      id = R.id.lnLoading;
      LinearLayout lnLoading = ViewBindings.findChildViewById(rootView, id);
      if (lnLoading == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout. Another root type throws ClassCastException
      // here, after all children were found.
      return new ActivityChooseItemDoubleClickBinding((RelativeLayout) rootView, lnDouble1,
          lnDouble10, lnDouble11, lnDouble12, lnDouble2, lnDouble3, lnDouble4, lnDouble5, lnDouble6,
          lnDouble7, lnDouble8, lnDouble9, lnHome, lnLoading, progressBar2, toolbar);
    }
    // Only a break reaches this point, and id then holds the first id that was not found. That id
    // is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
