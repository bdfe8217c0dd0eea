/*
 * Holds typed references to the views of the frm1_audio layout, whose root is a LinearLayout.
 * inflate builds the view tree from that layout and passes it to bind. bind looks up each of the
 * thirteen child views by id and throws, naming the first one missing. A successful bind stores
 * the root and every child in final fields, so callers reach the views directly without further
 * lookups.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.visualizer.amplitude.AudioRecordView;

import mrt.battery.health.R;

public final class Frm1AudioBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; the other fields are its descendants found in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView curVal;

  @NonNull
  public final TextView curlabel;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgSave;

  @NonNull
  public final LinearLayout lnSound;

  @NonNull
  public final TextView maxVal;

  @NonNull
  public final TextView maxlabel;

  @NonNull
  public final TextView minVal;

  @NonNull
  public final TextView minlabel;

  @NonNull
  public final AudioRecordView recorderVisualizer;

  @NonNull
  public final TextView recordingDuration;

  @NonNull
  public final ImageView toggleRecordingButton;

  @NonNull
  public final TextView tvSoundCheck;

  /**
   * Private, so instances come only from bind, which has already checked that none of the views is
   * null.
   */
  private Frm1AudioBinding(@NonNull LinearLayout rootView, @NonNull TextView curVal,
      @NonNull TextView curlabel, @NonNull ImageView imgCancel, @NonNull ImageView imgSave,
      @NonNull LinearLayout lnSound, @NonNull TextView maxVal, @NonNull TextView maxlabel,
      @NonNull TextView minVal, @NonNull TextView minlabel,
      @NonNull AudioRecordView recorderVisualizer, @NonNull TextView recordingDuration,
      @NonNull ImageView toggleRecordingButton, @NonNull TextView tvSoundCheck) {
    this.rootView = rootView;
    this.curVal = curVal;
    this.curlabel = curlabel;
    this.imgCancel = imgCancel;
    this.imgSave = imgSave;
    this.lnSound = lnSound;
    this.maxVal = maxVal;
    this.maxlabel = maxlabel;
    this.minVal = minVal;
    this.minlabel = minlabel;
    this.recorderVisualizer = recorderVisualizer;
    this.recordingDuration = recordingDuration;
    this.toggleRecordingButton = toggleRecordingButton;
    this.tvSoundCheck = tvSoundCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container.
   */
  @NonNull
  public static Frm1AudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate so the root's layout params are resolved against it, but the
   * inflater never attaches. The view is added by hand only when attachToParent is true, so the
   * binding's root is always the inflated layout and not the parent.
   */
  @NonNull
  public static Frm1AudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frm1_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the listed order, so when several views are absent the error names the first,
   * starting with curVal. The root is cast to LinearLayout, so a root of any other type fails with
   * ClassCastException.
   */
  @NonNull
  public static Frm1AudioBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.curVal;
      TextView curVal = ViewBindings.findChildViewById(rootView, id);
      if (curVal == null) {
        break missingId;
      }

      id = R.id.curlabel;
      TextView curlabel = ViewBindings.findChildViewById(rootView, id);
      if (curlabel == null) {
        break missingId;
      }

      id = R.id.imgCancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.imgSave;
      ImageView imgSave = ViewBindings.findChildViewById(rootView, id);
      if (imgSave == null) {
        break missingId;
      }

      id = R.id.lnSound;
      LinearLayout lnSound = ViewBindings.findChildViewById(rootView, id);
      if (lnSound == null) {
        break missingId;
      }

      id = R.id.maxVal;
      TextView maxVal = ViewBindings.findChildViewById(rootView, id);
      if (maxVal == null) {
        break missingId;
      }

      id = R.id.maxlabel;
      TextView maxlabel = ViewBindings.findChildViewById(rootView, id);
      if (maxlabel == null) {
        break missingId;
      }

      id = R.id.minVal;
      TextView minVal = ViewBindings.findChildViewById(rootView, id);
      if (minVal == null) {
        break missingId;
      }

      id = R.id.minlabel;
      TextView minlabel = ViewBindings.findChildViewById(rootView, id);
      if (minlabel == null) {
        break missingId;
      }

      id = R.id.recorder_visualizer;
      AudioRecordView recorderVisualizer = ViewBindings.findChildViewById(rootView, id);
      if (recorderVisualizer == null) {
        break missingId;
      }

      id = R.id.recording_duration;
      TextView recordingDuration = ViewBindings.findChildViewById(rootView, id);
      if (recordingDuration == null) {
        break missingId;
      }

      id = R.id.toggle_recording_button;
      ImageView toggleRecordingButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleRecordingButton == null) {
        break missingId;
      }

      id = R.id.tvSoundCheck;
      TextView tvSoundCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundCheck == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view.
      return new Frm1AudioBinding((LinearLayout) rootView, curVal, curlabel, imgCancel, imgSave,
          lnSound, maxVal, maxlabel, minVal, minlabel, recorderVisualizer, recordingDuration,
          toggleRecordingButton, tvSoundCheck);
    }
    // getResourceName gives the full resource name, in the form package:id/name, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view is reported as a NullPointerException carrying that
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
