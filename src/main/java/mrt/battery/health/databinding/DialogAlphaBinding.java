/*
 * Holds typed references into the dialog_alpha layout: a LinearLayout root, two text views, a
 * SeekBar and a nested LinearLayout. The inflate overloads create the view tree and pass its root
 * to bind, which checks the four children in order and builds the holder only when all are
 * present. Fields are final and set once, so the holder keeps pointing at the same views for its
 * lifetime.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

public final class DialogAlphaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGrant;

  @NonNull
  public final SeekBar progressSize;

  @NonNull
  public final LinearLayout rlPermission;

  @NonNull
  public final TextView tvDetail;

  /**
   * Reachable only from bind, which passes views it has already checked for null.
   */
  private DialogAlphaBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGrant,
      @NonNull SeekBar progressSize, @NonNull LinearLayout rlPermission,
      @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.btnGrant = btnGrant;
    this.progressSize = progressSize;
    this.rlPermission = rlPermission;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlphaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is not yet inside any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlphaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that inflate returns the layout root itself; attaching, if
    // asked for, is done by the next step.
    View root = inflater.inflate(R.layout.dialog_alpha, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlphaBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btnGrant;
      TextView btnGrant = ViewBindings.findChildViewById(rootView, id);
      if (btnGrant == null) {
        break missingId;
      }

      // The SeekBar lookup follows btnGrant; if btnGrant is found but progressSize is not, id
      // equals R.id.progressSize when the block is left.
      id = R.id.progressSize;
      SeekBar progressSize = ViewBindings.findChildViewById(rootView, id);
      if (progressSize == null) {
        break missingId;
      }

      id = R.id.rlPermission;
      LinearLayout rlPermission = ViewBindings.findChildViewById(rootView, id);
      if (rlPermission == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; any other root type raises
      // ClassCastException.
      return new DialogAlphaBinding((LinearLayout) rootView, btnGrant, progressSize, rlPermission,
          tvDetail);
    }
    // Only a break reaches here, and the message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
