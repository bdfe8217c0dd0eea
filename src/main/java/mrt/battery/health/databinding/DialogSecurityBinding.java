/*
 * Binds the dialog_security layout, whose root is a MyScrollView, to typed fields for a
 * RelativeLayout holder, a TabLayout with two TabItem entries and a MyDialogViewPager. Callers
 * obtain it through inflate, which inflates and then calls bind, or through bind on an existing
 * root. bind resolves the children in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. A returned instance therefore has no null fields.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import mrt.battery.health.R;
import mrt.battery.health.dialogs.MyDialogViewPager;
import mrt.battery.health.views.MyScrollView;

public final class DialogSecurityBinding implements ViewBinding {
  @NonNull
  private final MyScrollView rootView;

  @NonNull
  public final RelativeLayout dialogHolder;

  /**
   * Refers to the same object as rootView, since both come from casting the root.
   */
  @NonNull
  public final MyScrollView dialogScrollview;

  @NonNull
  public final TabLayout dialogTabLayout;

  @NonNull
  public final TabItem dialogTabPattern;

  @NonNull
  public final TabItem dialogTabPin;

  @NonNull
  public final MyDialogViewPager dialogTabViewPager;

  private DialogSecurityBinding(@NonNull MyScrollView rootView, @NonNull RelativeLayout dialogHolder,
      @NonNull MyScrollView dialogScrollview, @NonNull TabLayout dialogTabLayout,
      @NonNull TabItem dialogTabPattern, @NonNull TabItem dialogTabPin,
      @NonNull MyDialogViewPager dialogTabViewPager) {
    this.rootView = rootView;
    this.dialogHolder = dialogHolder;
    this.dialogScrollview = dialogScrollview;
    this.dialogTabLayout = dialogTabLayout;
    this.dialogTabPattern = dialogTabPattern;
    this.dialogTabPin = dialogTabPin;
    this.dialogTabViewPager = dialogTabViewPager;
  }

  @Override
  @NonNull
  public MyScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here regardless of attachToParent, so the inflater returns the scroll view
    // itself and not the parent. With attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSecurityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dialog_holder;
      RelativeLayout dialogHolder = ViewBindings.findChildViewById(rootView, id);
      if (dialogHolder == null) {
        break missingId;
      }

      // This cast sits between lookups. A dialog_holder miss is therefore reported before any type
      // mismatch of the root, while a wrong root type throws ClassCastException before the tab
      // lookups run.
      MyScrollView dialogScrollview = (MyScrollView) rootView;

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

      // Second cast of the same root, which cannot fail once the earlier cast succeeded.
      return new DialogSecurityBinding((MyScrollView) rootView, dialogHolder, dialogScrollview,
          dialogTabLayout, dialogTabPattern, dialogTabPin, dialogTabViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
