/*
 * Provides typed access to the dialog_backup layout: a ScrollView root holding a ProgressBar and
 * four text views. Inflation runs through bind, which looks up the five children in order and
 * returns a holder only when all of them are found. Otherwise it throws, naming the first id that
 * is absent. The references are final and set once, so they stay tied to the inflated tree.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

public final class DialogBackupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPositive;

  /**
   * Called only from bind, with views that have all been found, so no field is null after
   * construction.
   */
  private DialogBackupBinding(@NonNull ScrollView rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvAppName, @NonNull TextView tvInfo, @NonNull TextView tvPercent,
      @NonNull TextView tvPositive) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvAppName = tvAppName;
    this.tvInfo = tvInfo;
    this.tvPercent = tvPercent;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attach false yield a root that is not inside any container and has no
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the ScrollView that bind casts; attaching,
    // when requested, is the separate addView step.
    View root = inflater.inflate(R.layout.dialog_backup, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackupBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The ProgressBar is checked first, so a layout missing it reports progressBar even if later
      // children are also absent.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvPositive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ScrollView; any other type raises
      // ClassCastException.
      return new DialogBackupBinding((ScrollView) rootView, progressBar, tvAppName, tvInfo,
          tvPercent, tvPositive);
    }
    // id holds the last id assigned before the break; for example, a missing tvPercent produces a
    // message with the resource name of R.id.tvPercent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
