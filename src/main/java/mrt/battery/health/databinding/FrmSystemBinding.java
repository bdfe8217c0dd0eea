/*
 * Holds typed references to the views of the frm_system layout, whose root is a LinearLayoutCompat
 * with a loading row, a progress bar, a RecyclerView and a text label inside it. Both inflate
 * overloads end in bind. bind looks up each view by id and builds the holder only when all four
 * are found. Callers then use the public fields, and getRoot gives them the top view to hand to a
 * fragment or container.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

public final class FrmSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout lnLoading;

  @NonNull
  public final ProgressBar progressBar3;

  @NonNull
  public final RecyclerView rcUserApp;

  @NonNull
  public final TextView textView2;

  private FrmSystemBinding(@NonNull LinearLayoutCompat rootView, @NonNull LinearLayout lnLoading,
      @NonNull ProgressBar progressBar3, @NonNull RecyclerView rcUserApp,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.lnLoading = lnLoading;
    this.progressBar3 = progressBar3;
    this.rcUserApp = rcUserApp;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FrmSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrmSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params while inflate still
    // returns the layout's own root rather than the parent. Attaching is then done by hand, so
    // attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.frm_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrmSystemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first lookup that returns null breaks out with id still set to that view's id, which
    // skips the constructor. For example, if rcUserApp is absent, lnLoading and progressBar3 are
    // found first and the error names rcUserApp.
    missingId: {
      id = R.id.lnLoading;
      LinearLayout lnLoading = ViewBindings.findChildViewById(rootView, id);
      if (lnLoading == null) {
        break missingId;
      }

      id = R.id.progressBar3;
      ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar3 == null) {
        break missingId;
      }

      id = R.id.rcUserApp;
      RecyclerView rcUserApp = ViewBindings.findChildViewById(rootView, id);
      if (rcUserApp == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayoutCompat; any other root type
      // throws ClassCastException here.
      return new FrmSystemBinding((LinearLayoutCompat) rootView, lnLoading, progressBar3, rcUserApp,
          textView2);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every public field of a returned holder is
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
