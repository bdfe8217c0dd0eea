/*
 * Binds the bottom_tab_item layout, whose root LinearLayout serves both as the binding root and as
 * tabItemHolder, and whose one required child is the tab_item_icon ImageView. inflate builds the
 * tree and hands it to bind, which throws if the icon is missing.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

public final class BottomTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the root itself here instead of
   * looking up a child.
   */
  @NonNull
  public final LinearLayout tabItemHolder;

  @NonNull
  public final ImageView tabItemIcon;

  private BottomTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tabItemHolder, @NonNull ImageView tabItemIcon) {
    this.rootView = rootView;
    this.tabItemHolder = tabItemHolder;
    this.tabItemIcon = tabItemIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; if attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomTabItemBinding bind(@NonNull View rootView) {
    // Casting the root means a root that is not a LinearLayout fails with ClassCastException
    // before the icon lookup runs.
    LinearLayout tabItemHolder = (LinearLayout) rootView;

    ImageView tabItemIcon = ViewBindings.findChildViewById(rootView, R.id.tab_item_icon);
    if (tabItemIcon == null) {
      // With only one required child, the ID is reported directly instead of going through a
      // labeled block.
      String missingId = rootView.getResources().getResourceName(R.id.tab_item_icon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new BottomTabItemBinding((LinearLayout) rootView, tabItemHolder, tabItemIcon);
  }
}
