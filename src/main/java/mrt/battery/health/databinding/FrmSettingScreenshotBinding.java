/*
 * Holds typed references to the 23 named views of the frm_setting_screenshot layout, whose top
 * view is a LinearLayout: three CheckBoxes, a NestedScrollView, several RelativeLayouts and many
 * TextViews. inflate builds the view tree and passes it to bind. bind resolves every child by id
 * and either returns a fully populated instance through the private constructor or throws, naming
 * the first id not found. Every public field is final and set from a checked lookup, so none is
 * null on a returned instance.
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

public final class FrmSettingScreenshotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow their ids with underscores dropped and the next letter capitalized, keeping
   * any leading capital, e.g. Rlsettings_countdown becomes RlsettingsCountdown.
   */
  @NonNull
  public final RelativeLayout RlsettingsCountdown;

  @NonNull
  public final NestedScrollView ZhuBeiJin;

  @NonNull
  public final RelativeLayout prefFilenamePrefixTitle;

  @NonNull
  public final RelativeLayout rlPopupWindow;

  @NonNull
  public final RelativeLayout rlShake;

  /**
   * settingsCountdown, settingsPopupWindow and settingsShake are the only CheckBox fields; each
   * has a RelativeLayout field of similar name (RlsettingsCountdown, rlPopupWindow, rlShake).
   */
  @NonNull
  public final CheckBox settingsCountdown;

  @NonNull
  public final TextView settingsExtension;

  @NonNull
  public final RelativeLayout settingsExtensionHolder;

  @NonNull
  public final TextView settingsExtensionLabel;

  @NonNull
  public final CheckBox settingsPopupWindow;

  /**
   * settingsResolution is a RelativeLayout and settingsSesolution a TextView bound from a
   * different id, so the two similar names are not interchangeable.
   */
  @NonNull
  public final RelativeLayout settingsResolution;

  @NonNull
  public final TextView settingsSaveRecordings;

  @NonNull
  public final RelativeLayout settingsSaveRecordingsHolder;

  @NonNull
  public final TextView settingsSaveRecordingsLabel;

  @NonNull
  public final TextView settingsSesolution;

  @NonNull
  public final CheckBox settingsShake;

  @NonNull
  public final TextView settingsTvDelay;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvDelayDes;

  @NonNull
  public final TextView tvPrefFilenamePrefixTitle;

  @NonNull
  public final TextView tvPrefFilenamePrefixTitleDes;

  @NonNull
  public final TextView tvResulotionDes;

  /**
   * Private: bind is the only caller and supplies every argument after its lookups. Nineteen of
   * the 23 views are RelativeLayout or TextView, so a misordered argument of the same type
   * compiles and silently binds the wrong view.
   */
  private FrmSettingScreenshotBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout RlsettingsCountdown, @NonNull NestedScrollView ZhuBeiJin,
      @NonNull RelativeLayout prefFilenamePrefixTitle, @NonNull RelativeLayout rlPopupWindow,
      @NonNull RelativeLayout rlShake, @NonNull CheckBox settingsCountdown,
      @NonNull TextView settingsExtension, @NonNull RelativeLayout settingsExtensionHolder,
      @NonNull TextView settingsExtensionLabel, @NonNull CheckBox settingsPopupWindow,
      @NonNull RelativeLayout settingsResolution, @NonNull TextView settingsSaveRecordings,
      @NonNull RelativeLayout settingsSaveRecordingsHolder,
      @NonNull TextView settingsSaveRecordingsLabel, @NonNull TextView settingsSesolution,
      @NonNull CheckBox settingsShake, @NonNull TextView settingsTvDelay, @NonNull TextView tv1,
      @NonNull TextView tv3, @NonNull TextView tvDelayDes,
      @NonNull TextView tvPrefFilenamePrefixTitle,
      @NonNull TextView tvPrefFilenamePrefixTitleDes, @NonNull TextView tvResulotionDes) {
    this.rootView = rootView;
    this.RlsettingsCountdown = RlsettingsCountdown;
    this.ZhuBeiJin = ZhuBeiJin;
    this.prefFilenamePrefixTitle = prefFilenamePrefixTitle;
    this.rlPopupWindow = rlPopupWindow;
    this.rlShake = rlShake;
    this.settingsCountdown = settingsCountdown;
    this.settingsExtension = settingsExtension;
    this.settingsExtensionHolder = settingsExtensionHolder;
    this.settingsExtensionLabel = settingsExtensionLabel;
    this.settingsPopupWindow = settingsPopupWindow;
    this.settingsResolution = settingsResolution;
    this.settingsSaveRecordings = settingsSaveRecordings;
    this.settingsSaveRecordingsHolder = settingsSaveRecordingsHolder;
    this.settingsSaveRecordingsLabel = settingsSaveRecordingsLabel;
    this.settingsSesolution = settingsSesolution;
    this.settingsShake = settingsShake;
    this.settingsTvDelay = settingsTvDelay;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.tvDelayDes = tvDelayDes;
    this.tvPrefFilenamePrefixTitle = tvPrefFilenamePrefixTitle;
    this.tvPrefFilenamePrefixTitleDes = tvPrefFilenamePrefixTitleDes;
    this.tvResulotionDes = tvResulotionDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, not ZhuBeiJin; the scroll view is only a
    // descendant found by id.
    return rootView;
  }

  @NonNull
  public static FrmSettingScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes have nothing to be resolved against, and
    // the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrmSettingScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the LayoutParams type for the root. false keeps inflate returning the
    // layout's own top view instead of parent. Attaching happens on the next lines, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.frm_setting_screenshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout whose descendants carry all 23 ids; lookups search below
   * rootView, not rootView itself.
   */
  @NonNull
  public static FrmSettingScreenshotBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Lookups run in field order, and each failure breaks out with id still set to the id just
    // tried. For a layout missing settings_shake, every earlier lookup succeeds and the error
    // names settings_shake.
    missingId: {
      id = R.id.Rlsettings_countdown;
      RelativeLayout RlsettingsCountdown = ViewBindings.findChildViewById(rootView, id);
      if (RlsettingsCountdown == null) {
        break missingId;
      }

      id = R.id.ZhuBeiJin;
      NestedScrollView ZhuBeiJin = ViewBindings.findChildViewById(rootView, id);
      if (ZhuBeiJin == null) {
        break missingId;
      }

      id = R.id.pref_filename_prefix_title;
      RelativeLayout prefFilenamePrefixTitle = ViewBindings.findChildViewById(rootView, id);
      if (prefFilenamePrefixTitle == null) {
        break missingId;
      }

      id = R.id.rlPopupWindow;
      RelativeLayout rlPopupWindow = ViewBindings.findChildViewById(rootView, id);
      if (rlPopupWindow == null) {
        break missingId;
      }

      id = R.id.rlShake;
      RelativeLayout rlShake = ViewBindings.findChildViewById(rootView, id);
      if (rlShake == null) {
        break missingId;
      }

      id = R.id.settings_countdown;
      CheckBox settingsCountdown = ViewBindings.findChildViewById(rootView, id);
      if (settingsCountdown == null) {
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

      id = R.id.settings_PopupWindow;
      CheckBox settingsPopupWindow = ViewBindings.findChildViewById(rootView, id);
      if (settingsPopupWindow == null) {
        break missingId;
      }

      id = R.id.settings_resolution;
      RelativeLayout settingsResolution = ViewBindings.findChildViewById(rootView, id);
      if (settingsResolution == null) {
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

      id = R.id.settings_shake;
      CheckBox settingsShake = ViewBindings.findChildViewById(rootView, id);
      if (settingsShake == null) {
        break missingId;
      }

      id = R.id.settings_tv_delay;
      TextView settingsTvDelay = ViewBindings.findChildViewById(rootView, id);
      if (settingsTvDelay == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_delay_des;
      TextView tvDelayDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayDes == null) {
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

      // All 23 lookups have succeeded by here. The LinearLayout cast is the remaining check and
      // throws ClassCastException if the root is of another type.
      return new FrmSettingScreenshotBinding((LinearLayout) rootView, RlsettingsCountdown, ZhuBeiJin,
          prefFilenamePrefixTitle, rlPopupWindow, rlShake, settingsCountdown, settingsExtension,
          settingsExtensionHolder, settingsExtensionLabel, settingsPopupWindow, settingsResolution,
          settingsSaveRecordings, settingsSaveRecordingsHolder, settingsSaveRecordingsLabel,
          settingsSesolution, settingsShake, settingsTvDelay, tv1, tv3, tvDelayDes,
          tvPrefFilenamePrefixTitle, tvPrefFilenamePrefixTitleDes, tvResulotionDes);
    }
    // Runs only after a break; getResourceName maps the failing id to its package:id/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time means no instance with a null field ever exists, so the @NonNull
    // fields can be used without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
