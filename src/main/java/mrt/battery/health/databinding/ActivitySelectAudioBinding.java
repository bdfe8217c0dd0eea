/*
 * Binds the audio-selection layout: a custom checkbox, a RecyclerView and a toolbar under a
 * LinearLayoutCompat root. inflate creates the tree unattached, optionally adds it to the parent,
 * and passes it to bind. bind fetches the three views in order, and the first one it cannot find
 * becomes the exception message. A returned instance always has all three fields set.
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

import com.google.android.material.appbar.MaterialToolbar;

import mrt.battery.health.R;
import mrt.battery.health.views.MyAppCompatCheckbox;

public final class ActivitySelectAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MyAppCompatCheckbox cbDefaultSound;

  @NonNull
  public final RecyclerView rcvRingtone;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivitySelectAudioBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MyAppCompatCheckbox cbDefaultSound, @NonNull RecyclerView rcvRingtone,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.cbDefaultSound = cbDefaultSound;
    this.rcvRingtone = rcvRingtone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // expects. Attaching to parent happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_select_audio, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAudioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checkbox is declared as MyAppCompatCheckbox, so the layout must use that class for
      // this ID, or the generic cast fails.
      id = R.id.cbDefaultSound;
      MyAppCompatCheckbox cbDefaultSound = ViewBindings.findChildViewById(rootView, id);
      if (cbDefaultSound == null) {
        break missingId;
      }

      id = R.id.rcvRingtone;
      RecyclerView rcvRingtone = ViewBindings.findChildViewById(rootView, id);
      if (rcvRingtone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast requires the layout root to be a LinearLayoutCompat. Any other root type throws
      // here, after all lookups have succeeded.
      return new ActivitySelectAudioBinding((LinearLayoutCompat) rootView, cbDefaultSound,
          rcvRingtone, toolbar);
    }
    // Runs only after a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
