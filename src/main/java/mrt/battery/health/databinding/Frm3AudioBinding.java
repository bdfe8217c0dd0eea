/*
 * Binds the views of the frm3_audio layout to typed final fields, so callers reach them without
 * their own lookups. Either inflate overload builds the view tree and hands it to bind. bind finds
 * each required child by ID in a fixed order and calls the private constructor only when all
 * twenty-six are present. Otherwise it throws, naming the first absent ID. The resulting object
 * holds only references and keeps no other state, and getRoot returns the LinearLayout at the top
 * of the tree.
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
 * Implements ViewBinding so code that only knows the interface can still call getRoot; instances
 * never change after construction, and only bind creates them.
 */
public final class Frm3AudioBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and reached through getRoot; bind casts the view it
   * receives to LinearLayout, so a layout with another root type fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as NestedScrollView; the assignment in bind checks the class, so a different widget
   * under R.id.ZhuBeiJin fails there with ClassCastException.
   */
  @NonNull
  public final NestedScrollView ZhuBeiJin;

  @NonNull
  public final TextView destTime;

  @NonNull
  public final RelativeLayout prefFilenamePrefixTitle;

  @NonNull
  public final TextView settingsAudioSource;

  @NonNull
  public final RelativeLayout settingsAudioSourceHolder;

  @NonNull
  public final TextView settingsAudioSourceLabel;

  @NonNull
  public final TextView settingsBitrate;

  @NonNull
  public final RelativeLayout settingsBitrateHolder;

  @NonNull
  public final TextView settingsBitrateLabel;

  @NonNull
  public final TextView settingsChangeDateTimeFormat;

  @NonNull
  public final RelativeLayout settingsChangeDateTimeFormatHolder;

  @NonNull
  public final TextView settingsExtension;

  @NonNull
  public final RelativeLayout settingsExtensionHolder;

  @NonNull
  public final TextView settingsExtensionLabel;

  /**
   * This and settingsRecordAfterLaunch are the only CheckBox fields, so a plain TextView placed
   * under either ID in the layout makes bind throw ClassCastException rather than return.
   */
  @NonNull
  public final CheckBox settingsHideNotification;

  @NonNull
  public final RelativeLayout settingsHideNotificationHolder;

  @NonNull
  public final CheckBox settingsRecordAfterLaunch;

  @NonNull
  public final RelativeLayout settingsRecordAfterLaunchHolder;

  @NonNull
  public final TextView settingsSaveRecordings;

  @NonNull
  public final RelativeLayout settingsSaveRecordingsHolder;

  @NonNull
  public final TextView settingsSaveRecordingsLabel;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvPrefFilenamePrefixTitle;

  @NonNull
  public final TextView tvPrefFilenamePrefixTitleDes;

  /**
   * Private and called only from bind after every lookup succeeded, so each argument is non-null
   * as the annotations state; it stores the references as given, without checks.
   */
  private Frm3AudioBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView ZhuBeiJin,
      @NonNull TextView destTime, @NonNull RelativeLayout prefFilenamePrefixTitle,
      @NonNull TextView settingsAudioSource, @NonNull RelativeLayout settingsAudioSourceHolder,
      @NonNull TextView settingsAudioSourceLabel, @NonNull TextView settingsBitrate,
      @NonNull RelativeLayout settingsBitrateHolder, @NonNull TextView settingsBitrateLabel,
      @NonNull TextView settingsChangeDateTimeFormat,
      @NonNull RelativeLayout settingsChangeDateTimeFormatHolder,
      @NonNull TextView settingsExtension, @NonNull RelativeLayout settingsExtensionHolder,
      @NonNull TextView settingsExtensionLabel, @NonNull CheckBox settingsHideNotification,
      @NonNull RelativeLayout settingsHideNotificationHolder,
      @NonNull CheckBox settingsRecordAfterLaunch,
      @NonNull RelativeLayout settingsRecordAfterLaunchHolder,
      @NonNull TextView settingsSaveRecordings,
      @NonNull RelativeLayout settingsSaveRecordingsHolder,
      @NonNull TextView settingsSaveRecordingsLabel, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvPrefFilenamePrefixTitle,
      @NonNull TextView tvPrefFilenamePrefixTitleDes) {
    this.rootView = rootView;
    this.ZhuBeiJin = ZhuBeiJin;
    this.destTime = destTime;
    this.prefFilenamePrefixTitle = prefFilenamePrefixTitle;
    this.settingsAudioSource = settingsAudioSource;
    this.settingsAudioSourceHolder = settingsAudioSourceHolder;
    this.settingsAudioSourceLabel = settingsAudioSourceLabel;
    this.settingsBitrate = settingsBitrate;
    this.settingsBitrateHolder = settingsBitrateHolder;
    this.settingsBitrateLabel = settingsBitrateLabel;
    this.settingsChangeDateTimeFormat = settingsChangeDateTimeFormat;
    this.settingsChangeDateTimeFormatHolder = settingsChangeDateTimeFormatHolder;
    this.settingsExtension = settingsExtension;
    this.settingsExtensionHolder = settingsExtensionHolder;
    this.settingsExtensionLabel = settingsExtensionLabel;
    this.settingsHideNotification = settingsHideNotification;
    this.settingsHideNotificationHolder = settingsHideNotificationHolder;
    this.settingsRecordAfterLaunch = settingsRecordAfterLaunch;
    this.settingsRecordAfterLaunchHolder = settingsRecordAfterLaunchHolder;
    this.settingsSaveRecordings = settingsSaveRecordings;
    this.settingsSaveRecordingsHolder = settingsSaveRecordingsHolder;
    this.settingsSaveRecordingsLabel = settingsSaveRecordingsLabel;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvPrefFilenamePrefixTitle = tvPrefFilenamePrefixTitle;
    this.tvPrefFilenamePrefixTitleDes = tvPrefFilenamePrefixTitleDes;
  }

  /**
   * Returns the very view object that was passed to bind, so changes made through it affect the
   * displayed tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root's layout_ attributes are not turned into LayoutParams
   * and the view stays unattached; the null parent with false keeps the addView branch from
   * running.
   */
  @NonNull
  public static Frm3AudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Frm3AudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams for the root; attaching is left false
    // here and done by addView below, so the value passed to bind is the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.frm3_audio, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches frm3_audio; ViewBindings.findChildViewById searches the
   * root's descendants and yields null for an absent ID.
   */
  @NonNull
  public static Frm3AudioBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID for the error below.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw while id keeps the last
    // ID tried. Example: if settingsBitrate is absent, id holds R.id.settings_bitrate at the break
    // and the message names it even when tv1 is absent too, because later lookups never run.
    missingId: {
      id = R.id.ZhuBeiJin;
      NestedScrollView ZhuBeiJin = ViewBindings.findChildViewById(rootView, id);
      if (ZhuBeiJin == null) {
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

      id = R.id.settings_audio_source;
      TextView settingsAudioSource = ViewBindings.findChildViewById(rootView, id);
      if (settingsAudioSource == null) {
        break missingId;
      }

      id = R.id.settings_audio_source_holder;
      RelativeLayout settingsAudioSourceHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsAudioSourceHolder == null) {
        break missingId;
      }

      id = R.id.settings_audio_source_label;
      TextView settingsAudioSourceLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsAudioSourceLabel == null) {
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

      id = R.id.settings_extension;
      TextView settingsExtension = ViewBindings.findChildViewById(rootView, id);
      if (settingsExtension == null) {
        break missingId;
      }

      id = R.id.settings_extension_holder;
      RelativeLayout settingsExtensionHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsExtensionHolder == null) {
        break missingId;
      }

      id = R.id.settings_extension_label;
      TextView settingsExtensionLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsExtensionLabel == null) {
        break missingId;
      }

      id = R.id.settings_hide_notification;
      CheckBox settingsHideNotification = ViewBindings.findChildViewById(rootView, id);
      if (settingsHideNotification == null) {
        break missingId;
      }

      id = R.id.settings_hide_notification_holder;
      RelativeLayout settingsHideNotificationHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsHideNotificationHolder == null) {
        break missingId;
      }

      id = R.id.settings_record_after_launch;
      CheckBox settingsRecordAfterLaunch = ViewBindings.findChildViewById(rootView, id);
      if (settingsRecordAfterLaunch == null) {
        break missingId;
      }

      id = R.id.settings_record_after_launch_holder;
      RelativeLayout settingsRecordAfterLaunchHolder = ViewBindings.findChildViewById(rootView, id);
      if (settingsRecordAfterLaunchHolder == null) {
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

      // Reached only when all twenty-six lookups found a view; the root cast comes last, so a
      // wrong root type surfaces as ClassCastException only after every child was found.
      return new Frm3AudioBinding((LinearLayout) rootView, ZhuBeiJin, destTime,
          prefFilenamePrefixTitle, settingsAudioSource, settingsAudioSourceHolder,
          settingsAudioSourceLabel, settingsBitrate, settingsBitrateHolder, settingsBitrateLabel,
          settingsChangeDateTimeFormat, settingsChangeDateTimeFormatHolder, settingsExtension,
          settingsExtensionHolder, settingsExtensionLabel, settingsHideNotification,
          settingsHideNotificationHolder, settingsRecordAfterLaunch,
          settingsRecordAfterLaunchHolder, settingsSaveRecordings, settingsSaveRecordingsHolder,
          settingsSaveRecordingsLabel, tv1, tv2, tv3, tvPrefFilenamePrefixTitle,
          tvPrefFilenamePrefixTitleDes);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for a readable
    // message; it can itself throw Resources.NotFoundException if the ID has no name in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with an empty
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
