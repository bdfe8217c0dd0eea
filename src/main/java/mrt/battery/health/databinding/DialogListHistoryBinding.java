/*
 * Binds the dialog_list_history layout: a LinearLayoutCompat root containing an ImageView, a
 * RecyclerView, three TextViews and an AppCompatTextView. inflate produces the root and hands it
 * to bind, which finds all six children by id in a fixed order. It returns an instance only when
 * every one is found, and otherwise reports the first missing id in a NullPointerException. All
 * fields are final and non-null on any returned instance.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

public final class DialogListHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * Only located here; nothing in this class configures the list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final AppCompatTextView tvNegative;

  @NonNull
  public final TextView tvSession;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; bind is the sole creator and passes only views that survived its null checks.
   */
  private DialogListHistoryBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView imgClose,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDate,
      @NonNull AppCompatTextView tvNegative, @NonNull TextView tvSession,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.recyclerView = recyclerView;
    this.tvDate = tvDate;
    this.tvNegative = tvNegative;
    this.tvSession = tvSession;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the LinearLayoutCompat root, not
    // parent; the optional add below then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_list_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups proceed imgClose, recyclerView, tvDate, tvNegative, tvSession, tvStatus; if
      // recyclerView and tvStatus were both absent, only recyclerView would be named.
      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNegative;
      // Typed as AppCompatTextView, unlike the three plain TextView fields, so the view under
      // tvNegative must be one or this line throws ClassCastException.
      AppCompatTextView tvNegative = ViewBindings.findChildViewById(rootView, id);
      if (tvNegative == null) {
        break missingId;
      }

      id = R.id.tvSession;
      TextView tvSession = ViewBindings.findChildViewById(rootView, id);
      if (tvSession == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails this cast, even after all lookups succeeded.
      return new DialogListHistoryBinding((LinearLayoutCompat) rootView, imgClose, recyclerView,
          tvDate, tvNegative, tvSession, tvStatus);
    }
    // The failing id is expanded to its full name, so a missing tvSession is reported as
    // mrt.battery.health:id/tvSession.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
