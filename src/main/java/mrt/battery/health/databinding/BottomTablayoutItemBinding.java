/*
 * Binds the bottom_tablayout_item layout. The root LinearLayout doubles as tabItemHolder, and bind
 * also requires a tab_item_icon ImageView and a tab_item_label TextView beneath it. inflate builds
 * the tree from the resource and passes the root to bind, which checks the two children in order
 * and throws naming the first one missing.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

public final class BottomTablayoutItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView; no separate holder is looked up.
   */
  @NonNull
  public final LinearLayout tabItemHolder;

  @NonNull
  public final ImageView tabItemIcon;

  @NonNull
  public final TextView tabItemLabel;

  private BottomTablayoutItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tabItemHolder, @NonNull ImageView tabItemIcon,
      @NonNull TextView tabItemLabel) {
    this.rootView = rootView;
    this.tabItemHolder = tabItemHolder;
    this.tabItemIcon = tabItemIcon;
    this.tabItemLabel = tabItemLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomTablayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomTablayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies layout params. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_tablayout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomTablayoutItemBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the icon is found but the label is not, id becomes tab_item_label's ID, the
    // break skips the return, and the throw below reports that name.
    missingId: {
      // The root cast happens inside the block, so a root that is not a LinearLayout throws
      // ClassCastException before either child lookup.
      LinearLayout tabItemHolder = (LinearLayout) rootView;

      ImageView tabItemIcon = ViewBindings.findChildViewById(rootView, R.id.tab_item_icon);
      if (tabItemIcon == null) {
        id = R.id.tab_item_icon;
        break missingId;
      }

      TextView tabItemLabel = ViewBindings.findChildViewById(rootView, R.id.tab_item_label);
      if (tabItemLabel == null) {
        id = R.id.tab_item_label;
        break missingId;
      }

      return new BottomTablayoutItemBinding((LinearLayout) rootView, tabItemHolder, tabItemIcon,
          tabItemLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
