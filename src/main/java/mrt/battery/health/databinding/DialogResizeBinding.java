/*
 * Binds the dialog_resize layout, exposing its grant text button, size SeekBar, permission row and
 * detail text as typed fields. Either inflate overload inflates the layout and passes the root to
 * bind. bind looks up all four children and throws on the first one missing. The root itself is
 * kept for getRoot.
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

public final class DialogResizeBinding implements ViewBinding {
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

  private DialogResizeBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGrant,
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
  public static DialogResizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, and the caller is responsible for attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. Attachment happens in the next
    // step, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_resize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResizeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // Every field here is a descendant found by id, so the root is only cast when the binding is
      // constructed.
      id = R.id.btnGrant;
      TextView btnGrant = ViewBindings.findChildViewById(rootView, id);
      if (btnGrant == null) {
        break missingId;
      }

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

      // The root cast happens only after all lookups succeed, so a root of the wrong type surfaces
      // as ClassCastException, not as a missing-view error.
      return new DialogResizeBinding((LinearLayout) rootView, btnGrant, progressSize, rlPermission,
          tvDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
