/*
 * Binds the settings screen layout to typed fields. inflate turns R.layout.activity_settings into
 * a view tree, optionally adds it to a parent, and hands the root to bind. bind looks up
 * forty-four child views by id in a fixed order and stops at the first one that is absent,
 * throwing with that id's resource name. Otherwise it passes every found view, with the root, to
 * the private constructor. The resulting object only holds references and does no further work, so
 * callers read the public fields and getRoot directly.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import mrt.battery.health.R;
import mrt.battery.health.views.MyAppCompatCheckbox;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot. Instances come only from bind, because the constructor is private.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed through getRoot. bind casts it to
     * LinearLayout, so a layout whose root is some other class fails with a ClassCastException at
     * that cast, after every lookup has already succeeded.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field is final and is set once by the constructor from a view that bind found.
     * The NonNull marks hold because bind throws instead of constructing when any lookup returns
     * null.
     */
    @NonNull
    public final RelativeLayout audioVolume;

    /**
     * Several fields share the MyAppCompatCheckbox type, so the compiler does not tie each one to
     * its own id. Only the matching order of the lookups in bind and the parameters of the
     * constructor does.
     */
    @NonNull
    public final MyAppCompatCheckbox cbMove;

    @NonNull
    public final MyAppCompatCheckbox cbSdcard;

    @NonNull
    public final MyAppCompatCheckbox cbSim;

    @NonNull
    public final RelativeLayout lnAutoscreen;

    @NonNull
    public final LinearLayout lnBatlv;

    @NonNull
    public final LinearLayout lnChooseLvBat;

    @NonNull
    public final LinearLayout lnFullAlarm1;

    @NonNull
    public final RelativeLayout lnMove;

    @NonNull
    public final RelativeLayout lnSdcard;

    @NonNull
    public final RelativeLayout lnSim;

    @NonNull
    public final RelativeLayout lnTheftalarm;

    @NonNull
    public final LinearLayout rlTempChangeUnit;

    @NonNull
    public final RelativeLayout selectAudio;

    @NonNull
    public final RelativeLayout settingsApplock;

    @NonNull
    public final MyAppCompatCheckbox settingsApplockProtection;

    @NonNull
    public final AppCompatTextView settingsAudio;

    @NonNull
    public final AppCompatTextView settingsAudioDes;

    @NonNull
    public final AppCompatTextView settingsAudiovolumeDes;

    @NonNull
    public final MyAppCompatCheckbox settingsAutoScreen;

    @NonNull
    public final RelativeLayout settingsBackground;

    @NonNull
    public final AppCompatTextView settingsBackgroundDes;

    @NonNull
    public final AppCompatTextView settingsBackgroundTitle;

    @NonNull
    public final MyAppCompatCheckbox settingsCbPlaysound;

    @NonNull
    public final MyAppCompatCheckbox settingsCbQuestion;

    @NonNull
    public final MyAppCompatCheckbox settingsCbTakephoto;

    @NonNull
    public final MyAppCompatCheckbox settingsCbUnlockmode;

    @NonNull
    public final LinearLayout settingsHolder;

    /**
     * Typed as NestedScrollView so its scroll methods are reachable without a cast. The lookup in
     * bind raises a ClassCastException if the view under that id is a different class.
     */
    @NonNull
    public final NestedScrollView settingsNestedScrollview;

    @NonNull
    public final TextView settingsPasswordLable;

    @NonNull
    public final RelativeLayout settingsPlaySound;

    @NonNull
    public final MyAppCompatCheckbox settingsPressFullAlarm;

    @NonNull
    public final MyAppCompatCheckbox settingsPressTheftAlarm;

    @NonNull
    public final RelativeLayout settingsProtectEyes;

    @NonNull
    public final MyAppCompatCheckbox settingsProtectionEyes;

    @NonNull
    public final RelativeLayout settingsQuestion;

    @NonNull
    public final TextView settingsSecuritydeviceLabel;

    @NonNull
    public final RelativeLayout settingsTakephoto;

    @NonNull
    public final RelativeLayout settingsUnlockMode;

    @NonNull
    public final AppCompatTextView settingsVolume;

    /**
     * Typed as MaterialToolbar, which is the class the view under R.id.toolbar must be for bind's
     * assignment to succeed.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tv1123;

    @NonNull
    public final AppCompatTextView tvC;

    @NonNull
    public final AppCompatTextView tvDescBatlv;

    /**
     * Reached only from bind, which passes its located views positionally. Swapping two arguments
     * of the same type, such as cbMove and cbSdcard, still compiles but binds the wrong view to
     * each field. Any reordering therefore has to be made in both places.
     */
    private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout audioVolume,
            @NonNull MyAppCompatCheckbox cbMove, @NonNull MyAppCompatCheckbox cbSdcard,
            @NonNull MyAppCompatCheckbox cbSim, @NonNull RelativeLayout lnAutoscreen, @NonNull LinearLayout lnBatlv,
            @NonNull LinearLayout lnChooseLvBat, @NonNull LinearLayout lnFullAlarm1, @NonNull RelativeLayout lnMove,
            @NonNull RelativeLayout lnSdcard, @NonNull RelativeLayout lnSim, @NonNull RelativeLayout lnTheftalarm,
            @NonNull LinearLayout rlTempChangeUnit, @NonNull RelativeLayout selectAudio,
            @NonNull RelativeLayout settingsApplock, @NonNull MyAppCompatCheckbox settingsApplockProtection,
            @NonNull AppCompatTextView settingsAudio, @NonNull AppCompatTextView settingsAudioDes,
            @NonNull AppCompatTextView settingsAudiovolumeDes, @NonNull MyAppCompatCheckbox settingsAutoScreen,
            @NonNull RelativeLayout settingsBackground, @NonNull AppCompatTextView settingsBackgroundDes,
            @NonNull AppCompatTextView settingsBackgroundTitle, @NonNull MyAppCompatCheckbox settingsCbPlaysound,
            @NonNull MyAppCompatCheckbox settingsCbQuestion, @NonNull MyAppCompatCheckbox settingsCbTakephoto,
            @NonNull MyAppCompatCheckbox settingsCbUnlockmode, @NonNull LinearLayout settingsHolder,
            @NonNull NestedScrollView settingsNestedScrollview, @NonNull TextView settingsPasswordLable,
            @NonNull RelativeLayout settingsPlaySound, @NonNull MyAppCompatCheckbox settingsPressFullAlarm,
            @NonNull MyAppCompatCheckbox settingsPressTheftAlarm, @NonNull RelativeLayout settingsProtectEyes,
            @NonNull MyAppCompatCheckbox settingsProtectionEyes, @NonNull RelativeLayout settingsQuestion,
            @NonNull TextView settingsSecuritydeviceLabel, @NonNull RelativeLayout settingsTakephoto,
            @NonNull RelativeLayout settingsUnlockMode, @NonNull AppCompatTextView settingsVolume,
            @NonNull MaterialToolbar toolbar, @NonNull TextView tv1123, @NonNull AppCompatTextView tvC,
            @NonNull AppCompatTextView tvDescBatlv) {
        // Each assignment copies a reference in parameter order. No view is re-parented or changed
        // here, so the fields point into the same tree that rootView heads.
        this.rootView = rootView;
        this.audioVolume = audioVolume;
        this.cbMove = cbMove;
        this.cbSdcard = cbSdcard;
        this.cbSim = cbSim;
        this.lnAutoscreen = lnAutoscreen;
        this.lnBatlv = lnBatlv;
        this.lnChooseLvBat = lnChooseLvBat;
        this.lnFullAlarm1 = lnFullAlarm1;
        this.lnMove = lnMove;
        this.lnSdcard = lnSdcard;
        this.lnSim = lnSim;
        this.lnTheftalarm = lnTheftalarm;
        this.rlTempChangeUnit = rlTempChangeUnit;
        this.selectAudio = selectAudio;
        this.settingsApplock = settingsApplock;
        this.settingsApplockProtection = settingsApplockProtection;
        this.settingsAudio = settingsAudio;
        this.settingsAudioDes = settingsAudioDes;
        this.settingsAudiovolumeDes = settingsAudiovolumeDes;
        this.settingsAutoScreen = settingsAutoScreen;
        this.settingsBackground = settingsBackground;
        this.settingsBackgroundDes = settingsBackgroundDes;
        this.settingsBackgroundTitle = settingsBackgroundTitle;
        this.settingsCbPlaysound = settingsCbPlaysound;
        this.settingsCbQuestion = settingsCbQuestion;
        this.settingsCbTakephoto = settingsCbTakephoto;
        this.settingsCbUnlockmode = settingsCbUnlockmode;
        this.settingsHolder = settingsHolder;
        this.settingsNestedScrollview = settingsNestedScrollview;
        this.settingsPasswordLable = settingsPasswordLable;
        this.settingsPlaySound = settingsPlaySound;
        this.settingsPressFullAlarm = settingsPressFullAlarm;
        this.settingsPressTheftAlarm = settingsPressTheftAlarm;
        this.settingsProtectEyes = settingsProtectEyes;
        this.settingsProtectionEyes = settingsProtectionEyes;
        this.settingsQuestion = settingsQuestion;
        this.settingsSecuritydeviceLabel = settingsSecuritydeviceLabel;
        this.settingsTakephoto = settingsTakephoto;
        this.settingsUnlockMode = settingsUnlockMode;
        this.settingsVolume = settingsVolume;
        this.toolbar = toolbar;
        this.tv1123 = tv1123;
        this.tvC = tvC;
        this.tvDescBatlv = tvDescBatlv;
    }

    /**
     * Returns the exact object handed to bind, typed as LinearLayout rather than View so callers
     * can use it as a layout without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attachment. With a null parent the inflater has nothing to
     * build layout params from, so the root element's layout_ attributes are not applied and
     * nothing attaches the root here.
     */
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false to the inflater, even when the caller asked for attachment. This way
        // inflate returns the layout's own root rather than the parent, and bind then searches the
        // right tree. A non-null parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        // Attachment is done by hand after inflation. attachToParent true with a null parent
        // reaches addView on null and throws a NullPointerException before any lookup runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // The result of bind is returned as is, so a missing child view makes both inflate
        // overloads throw after the tree has been built, and after it was added to the parent when
        // attachToParent was true.
        return bind(root);
    }

    /**
     * Builds a binding over an existing tree, for example one inflated elsewhere. The lookups run
     * top to bottom, and each updates id before searching. When a search returns null, break jumps
     * past the return to the code that names that id. The failure reported is therefore always the
     * first absent view in this sequence, even if later ones are also missing.
     */
    @NonNull
    public static ActivitySettingsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception below.
        int id;
        // The labeled block acts as a single exit for every failed lookup. Leaving it by break
        // means some view was null, while falling through to its end is impossible because the
        // block ends in a return.
        missingId: {
            id = R.id.audioVolume;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants. When two views share an id, the first one the depth-first search
            // reaches is returned, and the result is cast to the declared local type at the
            // assignment.
            RelativeLayout audioVolume = ViewBindings.findChildViewById(rootView, id);
            if (audioVolume == null) {
                break missingId;
            }

            id = R.id.cbMove;
            MyAppCompatCheckbox cbMove = ViewBindings.findChildViewById(rootView, id);
            if (cbMove == null) {
                break missingId;
            }

            id = R.id.cbSdcard;
            MyAppCompatCheckbox cbSdcard = ViewBindings.findChildViewById(rootView, id);
            if (cbSdcard == null) {
                break missingId;
            }

            id = R.id.cbSim;
            MyAppCompatCheckbox cbSim = ViewBindings.findChildViewById(rootView, id);
            if (cbSim == null) {
                break missingId;
            }

            id = R.id.lnAutoscreen;
            RelativeLayout lnAutoscreen = ViewBindings.findChildViewById(rootView, id);
            if (lnAutoscreen == null) {
                break missingId;
            }

            id = R.id.lnBatlv;
            LinearLayout lnBatlv = ViewBindings.findChildViewById(rootView, id);
            if (lnBatlv == null) {
                break missingId;
            }

            id = R.id.lnChooseLvBat;
            LinearLayout lnChooseLvBat = ViewBindings.findChildViewById(rootView, id);
            if (lnChooseLvBat == null) {
                break missingId;
            }

            id = R.id.lnFullAlarm1;
            LinearLayout lnFullAlarm1 = ViewBindings.findChildViewById(rootView, id);
            if (lnFullAlarm1 == null) {
                break missingId;
            }

            // Each of these blocks repeats one pattern: set id, search, break on null. A new view
            // must follow the same pattern, and its local must also be added to the constructor
            // call at the end in the matching position.
            id = R.id.lnMove;
            RelativeLayout lnMove = ViewBindings.findChildViewById(rootView, id);
            if (lnMove == null) {
                break missingId;
            }

            id = R.id.lnSdcard;
            RelativeLayout lnSdcard = ViewBindings.findChildViewById(rootView, id);
            if (lnSdcard == null) {
                break missingId;
            }

            id = R.id.lnSim;
            RelativeLayout lnSim = ViewBindings.findChildViewById(rootView, id);
            if (lnSim == null) {
                break missingId;
            }

            id = R.id.lnTheftalarm;
            RelativeLayout lnTheftalarm = ViewBindings.findChildViewById(rootView, id);
            if (lnTheftalarm == null) {
                break missingId;
            }

            id = R.id.rlTempChangeUnit;
            LinearLayout rlTempChangeUnit = ViewBindings.findChildViewById(rootView, id);
            if (rlTempChangeUnit == null) {
                break missingId;
            }

            id = R.id.selectAudio;
            RelativeLayout selectAudio = ViewBindings.findChildViewById(rootView, id);
            if (selectAudio == null) {
                break missingId;
            }

            // From here most ids use underscores while the locals are camel case. The id constant,
            // not the local's name, decides which view is found, so renaming a local does not
            // change the lookup.
            id = R.id.settings_applock;
            RelativeLayout settingsApplock = ViewBindings.findChildViewById(rootView, id);
            if (settingsApplock == null) {
                break missingId;
            }

            id = R.id.settings_applock_protection;
            MyAppCompatCheckbox settingsApplockProtection = ViewBindings.findChildViewById(rootView, id);
            if (settingsApplockProtection == null) {
                break missingId;
            }

            id = R.id.settings_audio;
            AppCompatTextView settingsAudio = ViewBindings.findChildViewById(rootView, id);
            if (settingsAudio == null) {
                break missingId;
            }

            id = R.id.settings_audio_des;
            AppCompatTextView settingsAudioDes = ViewBindings.findChildViewById(rootView, id);
            if (settingsAudioDes == null) {
                break missingId;
            }

            id = R.id.settings_audiovolume_des;
            AppCompatTextView settingsAudiovolumeDes = ViewBindings.findChildViewById(rootView, id);
            if (settingsAudiovolumeDes == null) {
                break missingId;
            }

            id = R.id.settings_auto_screen;
            MyAppCompatCheckbox settingsAutoScreen = ViewBindings.findChildViewById(rootView, id);
            if (settingsAutoScreen == null) {
                break missingId;
            }

            id = R.id.settings_background;
            RelativeLayout settingsBackground = ViewBindings.findChildViewById(rootView, id);
            if (settingsBackground == null) {
                break missingId;
            }

            id = R.id.settings_background_des;
            AppCompatTextView settingsBackgroundDes = ViewBindings.findChildViewById(rootView, id);
            if (settingsBackgroundDes == null) {
                break missingId;
            }

            id = R.id.settings_background_title;
            AppCompatTextView settingsBackgroundTitle = ViewBindings.findChildViewById(rootView, id);
            if (settingsBackgroundTitle == null) {
                break missingId;
            }

            id = R.id.settings_cb_playsound;
            MyAppCompatCheckbox settingsCbPlaysound = ViewBindings.findChildViewById(rootView, id);
            if (settingsCbPlaysound == null) {
                break missingId;
            }

            id = R.id.settings_cb_question;
            MyAppCompatCheckbox settingsCbQuestion = ViewBindings.findChildViewById(rootView, id);
            if (settingsCbQuestion == null) {
                break missingId;
            }

            id = R.id.settings_cb_takephoto;
            MyAppCompatCheckbox settingsCbTakephoto = ViewBindings.findChildViewById(rootView, id);
            if (settingsCbTakephoto == null) {
                break missingId;
            }

            id = R.id.settings_cb_unlockmode;
            MyAppCompatCheckbox settingsCbUnlockmode = ViewBindings.findChildViewById(rootView, id);
            if (settingsCbUnlockmode == null) {
                break missingId;
            }

            id = R.id.settings_holder;
            LinearLayout settingsHolder = ViewBindings.findChildViewById(rootView, id);
            if (settingsHolder == null) {
                break missingId;
            }

            id = R.id.settings_nested_scrollview;
            NestedScrollView settingsNestedScrollview = ViewBindings.findChildViewById(rootView, id);
            if (settingsNestedScrollview == null) {
                break missingId;
            }

            // Declared as a plain TextView, so any TextView subclass under this id is accepted. A
            // view of an unrelated class under the id would throw ClassCastException here rather
            // than reach the null check.
            id = R.id.settings_password_lable;
            TextView settingsPasswordLable = ViewBindings.findChildViewById(rootView, id);
            if (settingsPasswordLable == null) {
                break missingId;
            }

            id = R.id.settings_playSound;
            RelativeLayout settingsPlaySound = ViewBindings.findChildViewById(rootView, id);
            if (settingsPlaySound == null) {
                break missingId;
            }

            id = R.id.settings_press_full_alarm;
            MyAppCompatCheckbox settingsPressFullAlarm = ViewBindings.findChildViewById(rootView, id);
            if (settingsPressFullAlarm == null) {
                break missingId;
            }

            id = R.id.settings_press_theft_alarm;
            MyAppCompatCheckbox settingsPressTheftAlarm = ViewBindings.findChildViewById(rootView, id);
            if (settingsPressTheftAlarm == null) {
                break missingId;
            }

            id = R.id.settings_protect_eyes;
            RelativeLayout settingsProtectEyes = ViewBindings.findChildViewById(rootView, id);
            if (settingsProtectEyes == null) {
                break missingId;
            }

            id = R.id.settings_protection_eyes;
            MyAppCompatCheckbox settingsProtectionEyes = ViewBindings.findChildViewById(rootView, id);
            if (settingsProtectionEyes == null) {
                break missingId;
            }

            id = R.id.settings_question;
            RelativeLayout settingsQuestion = ViewBindings.findChildViewById(rootView, id);
            if (settingsQuestion == null) {
                break missingId;
            }

            id = R.id.settings_securitydevice_label;
            TextView settingsSecuritydeviceLabel = ViewBindings.findChildViewById(rootView, id);
            if (settingsSecuritydeviceLabel == null) {
                break missingId;
            }

            id = R.id.settings_takephoto;
            RelativeLayout settingsTakephoto = ViewBindings.findChildViewById(rootView, id);
            if (settingsTakephoto == null) {
                break missingId;
            }

            id = R.id.settings_unlockMode;
            RelativeLayout settingsUnlockMode = ViewBindings.findChildViewById(rootView, id);
            if (settingsUnlockMode == null) {
                break missingId;
            }

            id = R.id.settings_volume;
            AppCompatTextView settingsVolume = ViewBindings.findChildViewById(rootView, id);
            if (settingsVolume == null) {
                break missingId;
            }

            // Order matters for error reporting. If both toolbar and tvC were absent, the
            // exception would name toolbar, since its lookup runs first and break ends the search
            // there.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv1123;
            TextView tv1123 = ViewBindings.findChildViewById(rootView, id);
            if (tv1123 == null) {
                break missingId;
            }

            id = R.id.tvC;
            AppCompatTextView tvC = ViewBindings.findChildViewById(rootView, id);
            if (tvC == null) {
                break missingId;
            }

            // Last lookup. Once it passes, all forty-four locals are non-null and control reaches
            // the return below.
            id = R.id.tvDescBatlv;
            AppCompatTextView tvDescBatlv = ViewBindings.findChildViewById(rootView, id);
            if (tvDescBatlv == null) {
                break missingId;
            }

            // Reached only when no lookup broke out of the block. The cast of rootView happens
            // here, so a root that is not a LinearLayout surfaces only after all children were
            // found.
            return new ActivitySettingsBinding((LinearLayout) rootView, audioVolume, cbMove, cbSdcard, cbSim,
                    lnAutoscreen, lnBatlv, lnChooseLvBat, lnFullAlarm1, lnMove, lnSdcard, lnSim, lnTheftalarm,
                    rlTempChangeUnit, selectAudio, settingsApplock, settingsApplockProtection, settingsAudio,
                    settingsAudioDes, settingsAudiovolumeDes, settingsAutoScreen, settingsBackground,
                    settingsBackgroundDes, settingsBackgroundTitle, settingsCbPlaysound, settingsCbQuestion,
                    settingsCbTakephoto, settingsCbUnlockmode, settingsHolder, settingsNestedScrollview,
                    settingsPasswordLable, settingsPlaySound, settingsPressFullAlarm, settingsPressTheftAlarm,
                    settingsProtectEyes, settingsProtectionEyes, settingsQuestion, settingsSecuritydeviceLabel,
                    settingsTakephoto, settingsUnlockMode, settingsVolume, toolbar, tv1123, tvC, tvDescBatlv);
        }
        // Runs only after a break, with id still holding the constant of the view that was not
        // found. getResourceName turns it into the package:type/entry form, for example
        // mrt.battery.health:id/toolbar when the toolbar lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException whose message ends with the resource name from the
        // line above. A caller that catches it can read which view was missing from the message
        // alone, for example Missing required view with ID: mrt.battery.health:id/toolbar.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
