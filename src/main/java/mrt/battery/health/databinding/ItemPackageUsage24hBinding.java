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

/**
 * Binds the item_package_usage24h layout, exposing an app name label, an icon, and active-time and
 * percent labels inside a LinearLayout root. The inflate overloads build the hierarchy and hand
 * its root to bind. bind resolves the four children in order, throws on the first absent one, and
 * publishes the root a second time as lnShowApp. The fields are final and set only by the private
 * constructor.
 */
public final class ItemPackageUsage24hBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Always identical to rootView; bind assigns the cast root here instead of looking up a child.
   */
  @NonNull
  public final LinearLayout lnShowApp;

  @NonNull
  public final TextView tvActive;

  @NonNull
  public final TextView tvPercent;

  private ItemPackageUsage24hBinding(@NonNull LinearLayout rootView, @NonNull TextView appName,
      @NonNull ImageView imgIcon, @NonNull LinearLayout lnShowApp, @NonNull TextView tvActive,
      @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.appName = appName;
    this.imgIcon = imgIcon;
    this.lnShowApp = lnShowApp;
    this.tvActive = tvActive;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackageUsage24hBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation, so no container layout params apply and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackageUsage24hBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the item root, not a parent, depends on attachToRoot being false here; attaching
    // is handled by the branch below.
    View root = inflater.inflate(R.layout.item_package_usage24h, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackageUsage24hBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go app_name, imgIcon, tvActive, tvPercent. Because id is updated before each search,
    // a failure at tvActive, for instance, leaves id equal to R.id.tvActive.
    missingId: {
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      // This is a cast, not a search; a root of another type fails here with ClassCastException,
      // before tvActive is looked up.
      LinearLayout lnShowApp = (LinearLayout) rootView;

      id = R.id.tvActive;
      TextView tvActive = ViewBindings.findChildViewById(rootView, id);
      if (tvActive == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      return new ItemPackageUsage24hBinding((LinearLayout) rootView, appName, imgIcon, lnShowApp,
          tvActive, tvPercent);
    }
    // Runs only after a break and reports the absent child by its resource name rather than its
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
