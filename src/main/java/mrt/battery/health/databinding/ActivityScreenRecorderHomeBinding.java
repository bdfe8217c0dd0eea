/*
 * Holds typed references to the views of the screen-recorder home layout so callers can reach them
 * without repeated lookups. A caller gets an instance from one of the inflate methods, or from
 * bind when the view tree already exists. inflate builds the tree without attaching it, optionally
 * adds it to a parent, and then hands the root to bind. bind looks up each required child by ID in
 * a fixed order and either returns an instance or throws at the first view it cannot find. Because
 * of that, every public field is non-null once an instance exists.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import mrt.battery.health.R;

public final class ActivityScreenRecorderHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView audioPlaybackUnavailable;

  @NonNull
  public final LinearLayout lnAudio;

  @NonNull
  public final ImageView pauseRecording;

  @NonNull
  public final CheckBox recMicrophone;

  @NonNull
  public final CheckBox recPlayback;

  @NonNull
  public final RadioButton recordAudio;

  @NonNull
  public final LinearLayout recordPanel;

  @NonNull
  public final RadioButton recordVideo;

  @NonNull
  public final RadioGroup recordtype;

  @NonNull
  public final ImageView resumeRecording;

  @NonNull
  public final ImageView startRecording;

  @NonNull
  public final ImageView stopRecording;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Chronometer timeCounter;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has returned a view.
   */
  private ActivityScreenRecorderHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView audioPlaybackUnavailable, @NonNull LinearLayout lnAudio,
      @NonNull ImageView pauseRecording, @NonNull CheckBox recMicrophone,
      @NonNull CheckBox recPlayback, @NonNull RadioButton recordAudio,
      @NonNull LinearLayout recordPanel, @NonNull RadioButton recordVideo,
      @NonNull RadioGroup recordtype, @NonNull ImageView resumeRecording,
      @NonNull ImageView startRecording, @NonNull ImageView stopRecording,
      @NonNull TabLayout tabLayout, @NonNull Chronometer timeCounter,
      @NonNull MaterialToolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.audioPlaybackUnavailable = audioPlaybackUnavailable;
    this.lnAudio = lnAudio;
    this.pauseRecording = pauseRecording;
    this.recMicrophone = recMicrophone;
    this.recPlayback = recPlayback;
    this.recordAudio = recordAudio;
    this.recordPanel = recordPanel;
    this.recordVideo = recordVideo;
    this.recordtype = recordtype;
    this.resumeRecording = resumeRecording;
    this.startRecording = startRecording;
    this.stopRecording = stopRecording;
    this.tabLayout = tabLayout;
    this.timeCounter = timeCounter;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScreenRecorderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the layout's
    // root params from XML are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScreenRecorderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. If it attached, it would return the parent
    // instead of the layout root, and bind would then search the wrong tree. Attaching is done by
    // hand just below.
    View root = inflater.inflate(R.layout.activity_screen_recorder_home, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScreenRecorderHomeBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so after a break out of the block below it names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw at the end. Only full
    // success reaches the return.
    missingId: {
      // Lookups run in this fixed order, which decides which ID is reported. If both
      // pauseRecording and toolbar are absent, the message names pauseRecording because it is
      // checked first.
      id = R.id.audioPlaybackUnavailable;
      // findChildViewById searches only the children of rootView and returns null if rootView is
      // not a ViewGroup. The result is cast generically, so a view with this ID but a different
      // type fails with ClassCastException on assignment.
      TextView audioPlaybackUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (audioPlaybackUnavailable == null) {
        break missingId;
      }

      id = R.id.lnAudio;
      LinearLayout lnAudio = ViewBindings.findChildViewById(rootView, id);
      if (lnAudio == null) {
        break missingId;
      }

      id = R.id.pauseRecording;
      ImageView pauseRecording = ViewBindings.findChildViewById(rootView, id);
      if (pauseRecording == null) {
        break missingId;
      }

      id = R.id.recMicrophone;
      CheckBox recMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (recMicrophone == null) {
        break missingId;
      }

      id = R.id.recPlayback;
      CheckBox recPlayback = ViewBindings.findChildViewById(rootView, id);
      if (recPlayback == null) {
        break missingId;
      }

      id = R.id.recordAudio;
      RadioButton recordAudio = ViewBindings.findChildViewById(rootView, id);
      if (recordAudio == null) {
        break missingId;
      }

      id = R.id.recordPanel;
      LinearLayout recordPanel = ViewBindings.findChildViewById(rootView, id);
      if (recordPanel == null) {
        break missingId;
      }

      id = R.id.recordVideo;
      RadioButton recordVideo = ViewBindings.findChildViewById(rootView, id);
      if (recordVideo == null) {
        break missingId;
      }

      id = R.id.recordtype;
      RadioGroup recordtype = ViewBindings.findChildViewById(rootView, id);
      if (recordtype == null) {
        break missingId;
      }

      id = R.id.resumeRecording;
      ImageView resumeRecording = ViewBindings.findChildViewById(rootView, id);
      if (resumeRecording == null) {
        break missingId;
      }

      id = R.id.startRecording;
      ImageView startRecording = ViewBindings.findChildViewById(rootView, id);
      if (startRecording == null) {
        break missingId;
      }

      id = R.id.stopRecording;
      ImageView stopRecording = ViewBindings.findChildViewById(rootView, id);
      if (stopRecording == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.timeCounter;
      Chronometer timeCounter = ViewBindings.findChildViewById(rootView, id);
      if (timeCounter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all lookups succeed, so a layout with a
      // different root type passes every check and then fails here with ClassCastException.
      return new ActivityScreenRecorderHomeBinding((LinearLayout) rootView, audioPlaybackUnavailable,
          lnAudio, pauseRecording, recMicrophone, recPlayback, recordAudio, recordPanel,
          recordVideo, recordtype, resumeRecording, startRecording, stopRecording, tabLayout,
          timeCounter, toolbar, viewPager);
    }
    // Converts the numeric ID into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException that carries the resource name, not as
    // a null field returned later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
