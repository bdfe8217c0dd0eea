/*
 * Bundles the app-lock screen's views into one object of final fields, so callers get typed
 * references instead of repeated lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each required child by id in a fixed order and builds the object
 * only when all of them are present; otherwise it throws, naming the first missing id. The private
 * constructor sets every field once, and getRoot returns the same root the lookups started from.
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

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import mrt.battery.health.R;
import mrt.battery.health.dialogs.MyDialogViewPager;
import mrt.battery.health.views.MyScrollView;

public final class ActivityAppLockBinding implements ViewBinding {
  /**
   * Root of the inflated layout; lnHomLock refers to this same view object, not to a separate
   * child.
   */
  @NonNull()
  private final LinearLayout rootView;

  @NonNull()
  public final LinearLayout dialogHolder;

  @NonNull()
  public final MyScrollView dialogScrollview;

  @NonNull()
  public final TabLayout dialogTabLayout;

  @NonNull()
  public final TabItem dialogTabPattern;

  @NonNull()
  public final TabItem dialogTabPin;

  @NonNull()
  public final MyDialogViewPager dialogTabViewPager;

  @NonNull()
  public final LinearLayout lnHomLock;

  @NonNull()
  public final TextView tvForgotPin;

  private ActivityAppLockBinding(@NonNull() LinearLayout rootView,
      @NonNull() LinearLayout dialogHolder, @NonNull() MyScrollView dialogScrollview,
      @NonNull() TabLayout dialogTabLayout, @NonNull() TabItem dialogTabPattern,
      @NonNull() TabItem dialogTabPin, @NonNull() MyDialogViewPager dialogTabViewPager,
      @NonNull() LinearLayout lnHomLock, @NonNull() TextView tvForgotPin) {
    this.rootView = rootView;
    this.dialogHolder = dialogHolder;
    this.dialogScrollview = dialogScrollview;
    this.dialogTabLayout = dialogTabLayout;
    this.dialogTabPattern = dialogTabPattern;
    this.dialogTabPin = dialogTabPin;
    this.dialogTabViewPager = dialogTabViewPager;
    this.lnHomLock = lnHomLock;
    this.tvForgotPin = tvForgotPin;
  }

  @Override
  @NonNull()
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull()
  public static ActivityAppLockBinding inflate(@NonNull() LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull()
  public static ActivityAppLockBinding inflate(@NonNull() LayoutInflater inflater,
      @Nullable() ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so parent only lets the inflater build layout params for the
    // root, and attaching is done by hand below. If attachToParent is true while parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_app_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull()
  public static ActivityAppLockBinding bind(@NonNull() View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it naming the first view found missing. If
    // dialog_tab_pattern is absent, the three lookups before it succeed and the exception names
    // dialog_tab_pattern, even if later views are absent too.
    missingId: {
      id = R.id.dialog_holder;
      LinearLayout dialogHolder = ViewBindings.findChildViewById(rootView, id);
      if (dialogHolder == null) {
        break missingId;
      }

      id = R.id.dialog_scrollview;
      MyScrollView dialogScrollview = ViewBindings.findChildViewById(rootView, id);
      if (dialogScrollview == null) {
        break missingId;
      }

      id = R.id.dialog_tab_layout;
      TabLayout dialogTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogTabLayout == null) {
        break missingId;
      }

      id = R.id.dialog_tab_pattern;
      TabItem dialogTabPattern = ViewBindings.findChildViewById(rootView, id);
      if (dialogTabPattern == null) {
        break missingId;
      }

      id = R.id.dialog_tab_pin;
      TabItem dialogTabPin = ViewBindings.findChildViewById(rootView, id);
      if (dialogTabPin == null) {
        break missingId;
      }

      id = R.id.dialog_tab_view_pager;
      MyDialogViewPager dialogTabViewPager = ViewBindings.findChildViewById(rootView, id);
      if (dialogTabViewPager == null) {
        break missingId;
      }

      // There is no lookup here: lnHomLock is the root itself, cast to LinearLayout, so a root of
      // another type throws ClassCastException before tvForgotPin is checked.
      LinearLayout lnHomLock = (LinearLayout) rootView;

      id = R.id.tvForgotPin;
      TextView tvForgotPin = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPin == null) {
        break missingId;
      }

      return new ActivityAppLockBinding((LinearLayout) rootView, dialogHolder, dialogScrollview,
          dialogTabLayout, dialogTabPattern, dialogTabPin, dialogTabViewPager, lnHomLock,
          tvForgotPin);
    }
    // Turns the numeric id left by the failed step into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
