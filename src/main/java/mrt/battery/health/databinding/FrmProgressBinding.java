/*
 * Binds the frm_progress layout, rooted at a LinearLayoutCompat, to a single RecyclerView field
 * named rcUserApp. Either inflate overload builds the tree and passes it to bind, which finds
 * rcUserApp among the root's descendants and then casts the root. An absent rcUserApp produces a
 * NullPointerException naming its resource.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

public final class FrmProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rcUserApp;

  private FrmProgressBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView rcUserApp) {
    this.rootView = rootView;
    this.rcUserApp = rcUserApp;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FrmProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrmProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the root takes that parent's LayoutParams but stays detached until the
    // addView below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.frm_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrmProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.rcUserApp;
      RecyclerView rcUserApp = ViewBindings.findChildViewById(rootView, id);
      if (rcUserApp == null) {
        break missingId;
      }

      // Reached only when rcUserApp exists; casting the root to LinearLayoutCompat throws
      // ClassCastException if the layout's top element is another type.
      return new FrmProgressBinding((LinearLayoutCompat) rootView, rcUserApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
