/*
 * Holds typed references to the views of the frm1_screen_recoder layout under a RelativeLayout
 * root: an empty-state image, a progress bar, a recycler view and a text view. inflate creates the
 * tree and bind finds the four children by id, throwing with the resource name of the first one
 * absent.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

public final class Frm1ScreenRecoderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final RecyclerView rcvLargeFile;

  @NonNull
  public final TextView tvChooseLocation;

  /**
   * Private; instances come only from bind after every lookup has succeeded.
   */
  private Frm1ScreenRecoderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgEmpty,
      @NonNull ProgressBar progressBar2, @NonNull RecyclerView rcvLargeFile,
      @NonNull TextView tvChooseLocation) {
    this.rootView = rootView;
    this.imgEmpty = imgEmpty;
    this.progressBar2 = progressBar2;
    this.rcvLargeFile = rcvLargeFile;
    this.tvChooseLocation = tvChooseLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static Frm1ScreenRecoderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches directly; the root is added to parent afterwards only when
   * attachToParent is true.
   */
  @NonNull
  public static Frm1ScreenRecoderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frm1_screen_recoder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order imgEmpty, progressBar2, rcvLargeFile, tvChooseLocation, so the error
   * reports the first missing view. The root must be a RelativeLayout for the cast to succeed.
   */
  @NonNull
  public static Frm1ScreenRecoderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imgEmpty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.rcvLargeFile;
      RecyclerView rcvLargeFile = ViewBindings.findChildViewById(rootView, id);
      if (rcvLargeFile == null) {
        break missingId;
      }

      id = R.id.tvChooseLocation;
      TextView tvChooseLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseLocation == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new Frm1ScreenRecoderBinding((RelativeLayout) rootView, imgEmpty, progressBar2,
          rcvLargeFile, tvChooseLocation);
    }
    // Resolves the failing id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
