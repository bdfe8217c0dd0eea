/*
 * Wraps the view tree inflated from the frm2_screen_recoder layout and exposes 47 of its
 * descendants as typed, final, public fields, alongside the LinearLayout root. Callers either pass
 * a LayoutInflater to inflate, or pass an already inflated view to bind. Both paths end in bind,
 * which looks up every child by its R.id constant and calls the private constructor only when all
 * 47 were found. That constructor just stores the references, so once an instance exists every
 * field is non-null and fixed for its lifetime. If any lookup fails, bind throws instead of
 * returning a partly filled object.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

/**
 * An immutable holder: it adds no listeners or state of its own, so any behaviour wired to these
 * views lives in the code that receives the binding.
 */
public final class Frm2ScreenRecoderBinding implements ViewBinding {
  /**
   * The LinearLayout that bind received, returned by getRoot; every other field is a descendant of
   * this view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only NestedScrollView in the binding, looked up by R.id.ZhuBeiJin; the name is kept
   * exactly as the layout ID produces it.
   */
  @NonNull
  public final NestedScrollView ZhuBeiJin;

  @NonNull
  public final TextView audiochannels;

  @NonNull
  public final TextView audiochannelsdes;

  /**
   * One of five CheckBox fields, with settingsCountdown, settingsPopupWindow, settingsRecordAudio
   * and settingsShowScreen; the binding reads no checked state, so callers must query or listen to
   * these themselves.
   */
  @NonNull
  public final CheckBox cbShakeRecorder;

  @NonNull
  public final TextView destTime;

  /**
   * Declared as a RelativeLayout, not a TextView, even though its name ends in Title; the text
   * lives in the separate tvPrefFilenamePrefixTitle and tvPrefFilenamePrefixTitleDes fields.
   */
  @NonNull
  public final RelativeLayout prefFilenamePrefixTitle;

  @NonNull
  public final RelativeLayout rlCountdown;

  @NonNull
  public final RelativeLayout rlOnoffAudio;

  @NonNull
  public final RelativeLayout rlPopupWindow;

  @NonNull
  public final RelativeLayout rlShakeRecorder;

  @NonNull
  public final RelativeLayout rlShowScreen;

  /**
   * A RelativeLayout container, distinct from the audiochannels and audiochannelsdes TextViews,
   * which are looked up under their own IDs.
   */
  @NonNull
  public final RelativeLayout settingsAudiochannels;

  @NonNull
  public final TextView settingsBitrate;

  @NonNull
  public final RelativeLayout settingsBitrateHolder;

  @NonNull
  public final TextView settingsBitrateLabel;

  @NonNull
  public final RelativeLayout settingsBitrateVideo;

  @NonNull
  public final TextView settingsChangeDateTimeFormat;

  @NonNull
  public final RelativeLayout settingsChangeDateTimeFormatHolder;

  @NonNull
  public final CheckBox settingsCountdown;

  @NonNull
  public final RelativeLayout settingsEncode;

  @NonNull
  public final RelativeLayout settingsFrame;

  @NonNull
  public final CheckBox settingsPopupWindow;

  @NonNull
  public final CheckBox settingsRecordAudio;

  /**
   * Resolved from R.id.settings_resolution; do not confuse it with settingsSesolution, a TextView
   * resolved from a different ID, R.id.settings_sesolution.
   */
  @NonNull
  public final RelativeLayout settingsResolution;

  @NonNull
  public final RelativeLayout settingsSampling;

  @NonNull
  public final TextView settingsSaveRecordings;

  @NonNull
  public final RelativeLayout settingsSaveRecordingsHolder;

  @NonNull
  public final TextView settingsSaveRecordingsLabel;

  /**
   * The TextView bound to R.id.settings_sesolution; the name is used as it stands because it must
   * match the generated ID.
   */
  @NonNull
  public final TextView settingsSesolution;

  @NonNull
  public final CheckBox settingsShowScreen;

  @NonNull
  public final TextView settingsTvDelay;

  /**
   * The four fields tv1 to tv4 are plain TextViews bound to R.id.tv1 through R.id.tv4; nothing in
   * this class distinguishes them beyond their IDs.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvBitrateVideo;

  @NonNull
  public final TextView tvBitrateVideoDes;

  @NonNull
  public final TextView tvDelayDes;

  @NonNull
  public final TextView tvEncode;

  @NonNull
  public final TextView tvEncodeDes;

  @NonNull
  public final TextView tvFrame;

  @NonNull
  public final TextView tvFrameDes;

  @NonNull
  public final TextView tvPrefFilenamePrefixTitle;

  @NonNull
  public final TextView tvPrefFilenamePrefixTitleDes;

  @NonNull
  public final TextView tvResulotionDes;

  @NonNull
  public final TextView tvSampling;

  @NonNull
  public final TextView tvSamplingDes;

  /**
   * Private, so bind is the only way to obtain an instance. The parameters are positional, and
   * many share a type: 26 are TextView and 15 are RelativeLayout. Swapping two of the same type in
   * the call from bind would still compile but would silently wire the wrong view to a field, so
   * the argument order there must match this list exactly.
   */
  private Frm2ScreenRecoderBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView ZhuBeiJin,
      @NonNull TextView audiochannels, @NonNull TextView audiochannelsdes,
      @NonNull CheckBox cbShakeRecorder, @NonNull TextView destTime,
      @NonNull RelativeLayout prefFilenamePrefixTitle, @NonNull RelativeLayout rlCountdown,
      @NonNull RelativeLayout rlOnoffAudio, @NonNull RelativeLayout rlPopupWindow,
      @NonNull RelativeLayout rlShakeRecorder, @NonNull RelativeLayout rlShowScreen,
      @NonNull RelativeLayout settingsAudiochannels, @NonNull TextView settingsBitrate,
      @NonNull RelativeLayout settingsBitrateHolder, @NonNull TextView settingsBitrateLabel,
      @NonNull RelativeLayout settingsBitrateVideo,
      @NonNull TextView settingsChangeDateTimeFormat,
      @NonNull RelativeLayout settingsChangeDateTimeFormatHolder,
      @NonNull CheckBox settingsCountdown, @NonNull RelativeLayout settingsEncode,
      @NonNull RelativeLayout settingsFrame, @NonNull CheckBox settingsPopupWindow,
      @NonNull CheckBox settingsRecordAudio, @NonNull RelativeLayout settingsResolution,
      @NonNull RelativeLayout settingsSampling, @NonNull TextView settingsSaveRecordings,
      @NonNull RelativeLayout settingsSaveRecordingsHolder,
      @NonNull TextView settingsSaveRecordingsLabel, @NonNull TextView settingsSesolution,
      @NonNull CheckBox settingsShowScreen, @NonNull TextView settingsTvDelay, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tvBitrateVideo, @NonNull TextView tvBitrateVideoDes,
      @NonNull TextView tvDelayDes, @NonNull TextView tvEncode, @NonNull TextView tvEncodeDes,
      @NonNull TextView tvFrame, @NonNull TextView tvFrameDes,
      @NonNull TextView tvPrefFilenamePrefixTitle,
      @NonNull TextView tvPrefFilenamePrefixTitleDes, @NonNull TextView tvResulotionDes,
      @NonNull TextView tvSampling, @NonNull TextView tvSamplingDes) {
    // Plain assignments with no null checks; the non-null guarantee comes entirely from the checks
    // in bind that run before this constructor is reached.
    this.rootView = rootView;
    this.ZhuBeiJin = ZhuBeiJin;
    this.audiochannels = audiochannels;
    this.audiochannelsdes = audiochannelsdes;
    this.cbShakeRecorder = cbShakeRecorder;
    this.destTime = destTime;
    this.prefFilenamePrefixTitle = prefFilenamePrefixTitle;
    this.rlCountdown = rlCountdown;
    this.rlOnoffAudio = rlOnoffAudio;
    this.rlPopupWindow = rlPopupWindow;
    this.rlShakeRecorder = rlShakeRecorder;
    this.rlShowScreen = rlShowScreen;
    this.settingsAudiochannels = settingsAudiochannels;
    this.settingsBitrate = settingsBitrate;
    this.settingsBitrateHolder = settingsBitrateHolder;
    this.settingsBitrateLabel = settingsBitrateLabel;
    this.settingsBitrateVideo = settingsBitrateVideo;
    this.settingsChangeDateTimeFormat = settingsChangeDateTimeFormat;
    this.settingsChangeDateTimeFormatHolder = settingsChangeDateTimeFormatHolder;
    this.settingsCountdown = settingsCountdown;
    this.settingsEncode = settingsEncode;
    this.settingsFrame = settingsFrame;
    this.settingsPopupWindow = settingsPopupWindow;
    this.settingsRecordAudio = settingsRecordAudio;
    this.settingsResolution = settingsResolution;
    this.settingsSampling = settingsSampling;
    this.settingsSaveRecordings = settingsSaveRecordings;
    this.settingsSaveRecordingsHolder = settingsSaveRecordingsHolder;
    this.settingsSaveRecordingsLabel = settingsSaveRecordingsLabel;
    this.settingsSesolution = settingsSesolution;
    this.settingsShowScreen = settingsShowScreen;
    this.settingsTvDelay = settingsTvDelay;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvBitrateVideo = tvBitrateVideo;
    this.tvBitrateVideoDes = tvBitrateVideoDes;
    this.tvDelayDes = tvDelayDes;
    this.tvEncode = tvEncode;
    this.tvEncodeDes = tvEncodeDes;
    this.tvFrame = tvFrame;
    this.tvFrameDes = tvFrameDes;
    this.tvPrefFilenamePrefixTitle = tvPrefFilenamePrefixTitle;
    this.tvPrefFilenamePrefixTitleDes = tvPrefFilenamePrefixTitleDes;
    this.tvResulotionDes = tvResulotionDes;
    this.tvSampling = tvSampling;
    this.tvSamplingDes = tvSamplingDes;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
   * methods without a cast. It returns the same object handed to bind, never a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Frm2ScreenRecoderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root has no parent to build its layout parameters
    // from and the view is left detached; the caller must add it to a hierarchy, or pass it to
    // something like setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Frm2ScreenRecoderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters suited to that
    // container, while the attach flag is forced to false. Attaching is then done explicitly
    // below, which keeps the return value the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.frm2_screen_recoder, parent, false);
    // Precondition: attachToParent may be true only with a non-null parent, since the next line
    // dereferences parent unconditionally.
    if (attachToParent) {
      // addView appends the root as the last child of parent, after the layout parameters from the
      // inflate step have been applied.
      parent.addView(root);
    }
    // bind runs on the freshly inflated root whether or not it was attached, so a layout missing
    // any required ID fails here, at inflation time.
    return bind(root);
  }

  /**
   * Accepts any View but requires it to be a LinearLayout and to contain all 47 IDs as
   * descendants. A missing ID yields NullPointerException. A wrong root type yields
   * ClassCastException, and only after every lookup has succeeded, because the cast happens in the
   * final return.
   */
  @NonNull
  public static Frm2ScreenRecoderBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    // The labelled block acts as a single exit for failures: each break skips the return and jumps
    // to the error code after the block. At that point id still holds the constant of the lookup
    // that failed.
    missingId: {
      id = R.id.ZhuBeiJin;
      // The lookup is generic, so its result is cast to the declared type on assignment. If the
      // layout has a view with this ID but of another class, this line throws ClassCastException
      // instead of taking the null branch.
      NestedScrollView ZhuBeiJin = ViewBindings.findChildViewById(rootView, id);
      if (ZhuBeiJin == null) {
        break missingId;
      }

      id = R.id.audiochannels;
      TextView audiochannels = ViewBindings.findChildViewById(rootView, id);
      if (audiochannels == null) {
        break missingId;
      }

      id = R.id.audiochannelsdes;
      TextView audiochannelsdes = ViewBindings.findChildViewById(rootView, id);
      if (audiochannelsdes == null) {
        break missingId;
      }

      id = R.id.cb_shake_recorder;
      // An example of the type check: the view under R.id.cb_shake_recorder must be a CheckBox or
      // a subclass of it, otherwise the assignment fails before the null test is reached.
      CheckBox cbShakeRecorder = ViewBindings.findChildViewById(rootView, id);
      if (cbShakeRecorder == null) {
        break missingId;
      }

      id = R.id.destTime;
      TextView destTime = ViewBindings.findChildViewById(rootView, id);
      if (destTime == null) {
        break missingId;
      }

      id = R.id.pref_filename_prefix_title;
      RelativeLayout prefFilenamePrefixTitle = ViewBindings.findChildViewById(rootView, id);
      if (prefFilenamePrefixTitle == null) {
        break missingId;
      }

      id = R.id.rlCountdown;
      RelativeLayout rlCountdown = ViewBindings.findChildViewById(rootView, id);
      if (rlCountdown == null) {
        break missingId;
      }

      id = R.id.rlOnoffAudio;
      RelativeLayout rlOnoffAudio = ViewBindings.findChildViewById(rootView, id);
      if (rlOnoffAudio == null) {
        break missingId;
      }

      id = R.id.rlPopupWindow;
      RelativeLayout rlPopupWindow = ViewBindings.findChildViewById(rootView, id);
      if (rlPopupWindow == null) {
        break missingId;
      }

      // Field names are derived from the IDs rather than copied from them. Here
      // R.id.rlShake_recorder becomes rlShakeRecorder and R.id.settings_BitrateVideo becomes
      // settingsBitrateVideo, so search by ID, not by field name, when editing the layout.
      id = R.id.rlShake_recorder;
      RelativeLayout rlShakeRecorder = ViewBindings.findChildViewById(rootView, id);
      if (rlShakeRecorder == null) {
        break missingId;
      }

      id = R.id.rlShowScreen;
      RelativeLayout rlShowScreen = ViewBindings.findChildViewById(rootView, id);
      if (rlShowScreen == null) {
        break missingId;
      }

      id = R.id.settings_audiochannels;
      RelativeLayout settingsAudiochannels = ViewBindings.findChildViewById(rootView, id);
      if (settingsAudiochannels == null) {
        break missingId;
      }

      id = R.id.settings_bitrate;
      TextView settingsBitrate = ViewBindings.findChildViewById(rootView, id);
      if (settingsBitrate == null) {
        break missingId;
      }

      id = R.id.settings_bitrate_holder;
      RelativeLayout settingsBitrateHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsBitrateHolder == null) {
        break missingId;
      }

      id = R.id.settings_bitrate_label;
      TextView settingsBitrateLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsBitrateLabel == null) {
        break missingId;
      }

      id = R.id.settings_BitrateVideo;
      RelativeLayout settingsBitrateVideo = ViewBindings.findChildViewById(rootView, id);
      if (settingsBitrateVideo == null) {
        break missingId;
      }

      id = R.id.settings_change_date_time_format;
      TextView settingsChangeDateTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (settingsChangeDateTimeFormat == null) {
        break missingId;
      }

      id = R.id.settings_change_date_time_format_holder;
      RelativeLayout settingsChangeDateTimeFormatHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsChangeDateTimeFormatHolder == null) {
        break missingId;
      }

      id = R.id.settings_countdown;
      CheckBox settingsCountdown = ViewBindings.findChildViewById(rootView, id);
      if (settingsCountdown == null) {
        break missingId;
      }

      id = R.id.settings_Encode;
      RelativeLayout settingsEncode = ViewBindings.findChildViewById(rootView, id);
      if (settingsEncode == null) {
        break missingId;
      }

      id = R.id.settings_frame;
      RelativeLayout settingsFrame = ViewBindings.findChildViewById(rootView, id);
      if (settingsFrame == null) {
        break missingId;
      }

      id = R.id.settings_PopupWindow;
      CheckBox settingsPopupWindow = ViewBindings.findChildViewById(rootView, id);
      if (settingsPopupWindow == null) {
        break missingId;
      }

      id = R.id.settingsRecordAudio;
      CheckBox settingsRecordAudio = ViewBindings.findChildViewById(rootView, id);
      if (settingsRecordAudio == null) {
        break missingId;
      }

      id = R.id.settings_resolution;
      RelativeLayout settingsResolution = ViewBindings.findChildViewById(rootView, id);
      if (settingsResolution == null) {
        break missingId;
      }

      id = R.id.settings_sampling;
      RelativeLayout settingsSampling = ViewBindings.findChildViewById(rootView, id);
      if (settingsSampling == null) {
        break missingId;
      }

      id = R.id.settings_save_recordings;
      TextView settingsSaveRecordings = ViewBindings.findChildViewById(rootView, id);
      if (settingsSaveRecordings == null) {
        break missingId;
      }

      id = R.id.settings_save_recordings_holder;
      RelativeLayout settingsSaveRecordingsHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsSaveRecordingsHolder == null) {
        break missingId;
      }

      id = R.id.settings_save_recordings_label;
      TextView settingsSaveRecordingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsSaveRecordingsLabel == null) {
        break missingId;
      }

      id = R.id.settings_sesolution;
      TextView settingsSesolution = ViewBindings.findChildViewById(rootView, id);
      if (settingsSesolution == null) {
        break missingId;
      }

      id = R.id.settings_showScreen;
      CheckBox settingsShowScreen = ViewBindings.findChildViewById(rootView, id);
      if (settingsShowScreen == null) {
        break missingId;
      }

      id = R.id.settings_tv_delay;
      TextView settingsTvDelay = ViewBindings.findChildViewById(rootView, id);
      if (settingsTvDelay == null) {
        break missingId;
      }

      // Only the first missing ID is reported. For example, if tv1 and tv3 are both absent, the
      // break fires here with id equal to R.id.tv1, and tv3 is never looked up.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tvBitrateVideo;
      TextView tvBitrateVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrateVideo == null) {
        break missingId;
      }

      id = R.id.tvBitrateVideoDes;
      TextView tvBitrateVideoDes = ViewBindings.findChildViewById(rootView, id);
      if (tvBitrateVideoDes == null) {
        break missingId;
      }

      id = R.id.tv_delay_des;
      TextView tvDelayDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayDes == null) {
        break missingId;
      }

      id = R.id.tvEncode;
      TextView tvEncode = ViewBindings.findChildViewById(rootView, id);
      if (tvEncode == null) {
        break missingId;
      }

      id = R.id.tvEncodeDes;
      TextView tvEncodeDes = ViewBindings.findChildViewById(rootView, id);
      if (tvEncodeDes == null) {
        break missingId;
      }

      id = R.id.tv_frame;
      TextView tvFrame = ViewBindings.findChildViewById(rootView, id);
      if (tvFrame == null) {
        break missingId;
      }

      id = R.id.tv_frame_des;
      TextView tvFrameDes = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameDes == null) {
        break missingId;
      }

      id = R.id.tv_pref_filename_prefix_title;
      TextView tvPrefFilenamePrefixTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefFilenamePrefixTitle == null) {
        break missingId;
      }

      id = R.id.tv_pref_filename_prefix_title_des;
      TextView tvPrefFilenamePrefixTitleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefFilenamePrefixTitleDes == null) {
        break missingId;
      }

      id = R.id.tv_resulotion_des;
      TextView tvResulotionDes = ViewBindings.findChildViewById(rootView, id);
      if (tvResulotionDes == null) {
        break missingId;
      }

      id = R.id.tvSampling;
      TextView tvSampling = ViewBindings.findChildViewById(rootView, id);
      if (tvSampling == null) {
        break missingId;
      }

      // The last of the 47 checks. Falling through it means every local below is non-null, which
      // is what lets the constructor skip its own checks.
      id = R.id.tvSamplingDes;
      TextView tvSamplingDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSamplingDes == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only here. A root of another type passes
      // every lookup and then throws ClassCastException instead of the missing-view error.
      return new Frm2ScreenRecoderBinding((LinearLayout) rootView, ZhuBeiJin, audiochannels,
          audiochannelsdes, cbShakeRecorder, destTime, prefFilenamePrefixTitle, rlCountdown,
          rlOnoffAudio, rlPopupWindow, rlShakeRecorder, rlShowScreen, settingsAudiochannels,
          settingsBitrate, settingsBitrateHolder, settingsBitrateLabel, settingsBitrateVideo,
          settingsChangeDateTimeFormat, settingsChangeDateTimeFormatHolder, settingsCountdown,
          settingsEncode, settingsFrame, settingsPopupWindow, settingsRecordAudio,
          settingsResolution, settingsSampling, settingsSaveRecordings,
          settingsSaveRecordingsHolder, settingsSaveRecordingsLabel, settingsSesolution,
          settingsShowScreen, settingsTvDelay, tv1, tv2, tv3, tv4, tvBitrateVideo,
          tvBitrateVideoDes, tvDelayDes, tvEncode, tvEncodeDes, tvFrame, tvFrameDes,
          tvPrefFilenamePrefixTitle, tvPrefFilenamePrefixTitleDes, tvResulotionDes, tvSampling,
          tvSamplingDes);
    }
    // Runs only after a break, so id is the constant that failed. getResourceName turns it into
    // the full resource name, in the package:type/entry form (for example with id as the type and
    // tv1 as the entry), which makes the message readable without the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is thrown, so no caller ever receives a
    // binding with a null field. String.concat is used directly on the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
