/*
 * Binds the start_recording_android10 layout, a LinearLayout root holding fifteen required views:
 * a record type radio group with audio and video buttons, two sound checkboxes, record, pause,
 * resume and stop image views, a chronometer, two text views and three nested LinearLayouts. Both
 * inflate overloads inflate the layout and end in bind, which may also be called on a view already
 * inflated. bind looks each child up in a fixed order and stops at the first one absent, so a
 * returned binding has every field filled.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

public final class StartRecordingAndroid10Binding implements ViewBinding {
  /**
   * The root LinearLayout is not among the public fields; reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioplaybackunavailable;

  @NonNull
  public final CheckBox checksoundmic;

  @NonNull
  public final CheckBox checksoundplayback;

  @NonNull
  public final LinearLayout lnAudio;

  @NonNull
  public final LinearLayout lnAudioRecorder;

  /**
   * bind only checks that record_audio and record_video exist somewhere under the root, not that
   * they sit inside recordtype.
   */
  @NonNull
  public final RadioButton recordAudio;

  @NonNull
  public final RadioButton recordVideo;

  @NonNull
  public final ImageView recordbutton;

  @NonNull
  public final LinearLayout recordpanel;

  @NonNull
  public final ImageView recordpausebutton;

  @NonNull
  public final ImageView recordresumebutton;

  @NonNull
  public final ImageView recordstopbutton;

  @NonNull
  public final RadioGroup recordtype;

  @NonNull
  public final Chronometer timerrecord;

  @NonNull
  public final TextView tvCount;

  private StartRecordingAndroid10Binding(@NonNull LinearLayout rootView,
      @NonNull TextView audioplaybackunavailable, @NonNull CheckBox checksoundmic,
      @NonNull CheckBox checksoundplayback, @NonNull LinearLayout lnAudio,
      @NonNull LinearLayout lnAudioRecorder, @NonNull RadioButton recordAudio,
      @NonNull RadioButton recordVideo, @NonNull ImageView recordbutton,
      @NonNull LinearLayout recordpanel, @NonNull ImageView recordpausebutton,
      @NonNull ImageView recordresumebutton, @NonNull ImageView recordstopbutton,
      @NonNull RadioGroup recordtype, @NonNull Chronometer timerrecord, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.audioplaybackunavailable = audioplaybackunavailable;
    this.checksoundmic = checksoundmic;
    this.checksoundplayback = checksoundplayback;
    this.lnAudio = lnAudio;
    this.lnAudioRecorder = lnAudioRecorder;
    this.recordAudio = recordAudio;
    this.recordVideo = recordVideo;
    this.recordbutton = recordbutton;
    this.recordpanel = recordpanel;
    this.recordpausebutton = recordpausebutton;
    this.recordresumebutton = recordresumebutton;
    this.recordstopbutton = recordstopbutton;
    this.recordtype = recordtype;
    this.timerrecord = timerrecord;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartRecordingAndroid10Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view comes back unattached and without layout
    // params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartRecordingAndroid10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so it never attaches the root itself; a non-null parent still
    // supplies layout params. The addView below does the attaching and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.start_recording_android10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartRecordingAndroid10Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, each first setting id so the break carries out the id that
    // failed. If record_audio and every view before it are present but record_video is not, the
    // block exits with id equal to R.id.record_video and later views such as recordbutton are
    // never searched.
    missingId: {
      id = R.id.audioplaybackunavailable;
      TextView audioplaybackunavailable = ViewBindings.findChildViewById(rootView, id);
      if (audioplaybackunavailable == null) {
        break missingId;
      }

      id = R.id.checksoundmic;
      CheckBox checksoundmic = ViewBindings.findChildViewById(rootView, id);
      if (checksoundmic == null) {
        break missingId;
      }

      id = R.id.checksoundplayback;
      CheckBox checksoundplayback = ViewBindings.findChildViewById(rootView, id);
      if (checksoundplayback == null) {
        break missingId;
      }

      id = R.id.lnAudio;
      LinearLayout lnAudio = ViewBindings.findChildViewById(rootView, id);
      if (lnAudio == null) {
        break missingId;
      }

      id = R.id.lnAudioRecorder;
      LinearLayout lnAudioRecorder = ViewBindings.findChildViewById(rootView, id);
      if (lnAudioRecorder == null) {
        break missingId;
      }

      id = R.id.record_audio;
      RadioButton recordAudio = ViewBindings.findChildViewById(rootView, id);
      if (recordAudio == null) {
        break missingId;
      }

      id = R.id.record_video;
      RadioButton recordVideo = ViewBindings.findChildViewById(rootView, id);
      if (recordVideo == null) {
        break missingId;
      }

      id = R.id.recordbutton;
      ImageView recordbutton = ViewBindings.findChildViewById(rootView, id);
      if (recordbutton == null) {
        break missingId;
      }

      id = R.id.recordpanel;
      LinearLayout recordpanel = ViewBindings.findChildViewById(rootView, id);
      if (recordpanel == null) {
        break missingId;
      }

      id = R.id.recordpausebutton;
      ImageView recordpausebutton = ViewBindings.findChildViewById(rootView, id);
      if (recordpausebutton == null) {
        break missingId;
      }

      id = R.id.recordresumebutton;
      ImageView recordresumebutton = ViewBindings.findChildViewById(rootView, id);
      if (recordresumebutton == null) {
        break missingId;
      }

      id = R.id.recordstopbutton;
      ImageView recordstopbutton = ViewBindings.findChildViewById(rootView, id);
      if (recordstopbutton == null) {
        break missingId;
      }

      id = R.id.recordtype;
      RadioGroup recordtype = ViewBindings.findChildViewById(rootView, id);
      if (recordtype == null) {
        break missingId;
      }

      id = R.id.timerrecord;
      Chronometer timerrecord = ViewBindings.findChildViewById(rootView, id);
      if (timerrecord == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all fifteen lookups succeed, so a root
      // of another type passes every lookup and then throws ClassCastException.
      return new StartRecordingAndroid10Binding((LinearLayout) rootView, audioplaybackunavailable,
          checksoundmic, checksoundplayback, lnAudio, lnAudioRecorder, recordAudio, recordVideo,
          recordbutton, recordpanel, recordpausebutton, recordresumebutton, recordstopbutton,
          recordtype, timerrecord, tvCount);
    }
    // getResourceName turns the integer id into its package:id/name form, so the message ends with
    // a readable name such as id/record_video rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
