/*
 * Binds the item_date_history_battery layout to its single TextView, tvEndDate. The
 * LinearLayoutCompat root also serves as lnDate. bind fails with a NullPointerException naming
 * tvEndDate when that view is absent.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

public final class ItemDateHistoryBatteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat lnDate;

  @NonNull
  public final TextView tvEndDate;

  private ItemDateHistoryBatteryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat lnDate, @NonNull TextView tvEndDate) {
    this.rootView = rootView;
    this.lnDate = lnDate;
    this.tvEndDate = tvEndDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateHistoryBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller adds getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDateHistoryBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always sees the layout root. Attaching with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_date_history_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDateHistoryBatteryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // lnDate is the root itself, cast to LinearLayoutCompat, which throws ClassCastException for
      // any other root type.
      LinearLayoutCompat lnDate = (LinearLayoutCompat) rootView;
      // id is set before the only lookup, so when the break fires it already names tvEndDate.
      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }
      return new ItemDateHistoryBatteryBinding((LinearLayoutCompat) rootView, lnDate, tvEndDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
