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

/**
 * Binds the markerview layout: a LinearLayoutCompat root with a single content label. Both inflate
 * overloads funnel the root into bind. bind finds that label and throws, naming its id, if the
 * label is absent.
 */
public final class MarkerviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvContent;

  private MarkerviewBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must add the view somewhere if it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the marker's own root, which bind needs; attaching follows separately
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.markerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one lookup: a null tvContent breaks out with id still set to R.id.tvContent.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root is cast after the label is found; a root of another type throws
      // ClassCastException.
      return new MarkerviewBinding((LinearLayoutCompat) rootView, tvContent);
    }
    // Builds the exception message from the resource name of tvContent's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
