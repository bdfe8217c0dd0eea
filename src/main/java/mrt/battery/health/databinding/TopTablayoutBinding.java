/*
 * Binds the views of the top tab layout to typed fields. The inflate methods build the view tree
 * from R.layout.top_tablayout and then hand its root to bind. bind looks up the label child by ID.
 * The root LinearLayout also serves as tabItemHolder, so there is no separate lookup for the
 * holder.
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

import mrt.battery.health.R;

public final class TopTablayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout tabItemHolder;

  @NonNull
  public final TextView tabItemLabel;

  private TopTablayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tabItemHolder,
      @NonNull TextView tabItemLabel) {
    this.rootView = rootView;
    this.tabItemHolder = tabItemHolder;
    this.tabItemLabel = tabItemLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added to the parent afterwards, so the
    // View returned is the layout's own root rather than the parent, and bind receives that root.
    View root = inflater.inflate(R.layout.top_tablayout, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopTablayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // The root itself is the holder, so the cast throws ClassCastException if the layout's root
      // is not a LinearLayout.
      LinearLayout tabItemHolder = (LinearLayout) rootView;

      // The ID is stored before the lookup so that the code after the block can name the view that
      // was missing.
      id = R.id.tab_item_label;
      TextView tabItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (tabItemLabel == null) {
        break missingId;
      }

      return new TopTablayoutBinding((LinearLayout) rootView, tabItemHolder, tabItemLabel);
    }
    // getResourceName returns the full package:type/name form, which makes the exception message
    // identify the exact resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
