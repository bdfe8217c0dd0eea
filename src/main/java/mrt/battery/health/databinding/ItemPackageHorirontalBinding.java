package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

/**
 * Binds the item_package_horirontal layout: an icon image and a count label inside a LinearLayout
 * root. Both inflate overloads finish in bind, which finds the icon and the label and throws on
 * the first one absent. The root is also published as rlItem.
 */
public final class ItemPackageHorirontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgIcon;

  /**
   * Refers to the same object as rootView, since bind passes the cast root for both arguments.
   */
  @NonNull
  public final LinearLayout rlItem;

  @NonNull
  public final TextView tvCount;

  private ItemPackageHorirontalBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgIcon, @NonNull LinearLayout rlItem, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.rlItem = rlItem;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageHorirontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageHorirontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call yields the item root; if attachToParent is set, the root
    // is added to a non-null parent on the next lines, and a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_package_horirontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageHorirontalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search order is imgIcon, then tv_Count; a break leaves id at whichever one was not
    // found.
    missingId: {
      id = R.id.imgIcon;
      AppCompatImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the layout root is not a LinearLayout.
      LinearLayout rlItem = (LinearLayout) rootView;

      id = R.id.tv_Count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new ItemPackageHorirontalBinding((LinearLayout) rootView, imgIcon, rlItem, tvCount);
    }
    // Turns the stored id into a resource name so the thrown message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
