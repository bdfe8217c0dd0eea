/*
 * Collects the 27 child views of the assistive-touch settings screen, plus its LinearLayout root,
 * into one object of final fields, so callers reach each switch, row and label without their own
 * lookups. The inflate overloads create the view tree and pass its root to bind. bind walks the
 * ids one by one and calls the private constructor, which only stores them, only when every lookup
 * returns a view. A single missing view makes bind throw instead, so a binding either holds every
 * field non-null or is never created.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import mrt.battery.health.R;

public final class ActivityAssitiveTouchBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the same view bind was given, cast to LinearLayout.
   */
  @NonNull()
  private final LinearLayout rootView;

  @NonNull()
  public final FrameLayout frmAds;

  @NonNull()
  public final ImageView imgStars;

  @NonNull()
  public final LinearLayout lnAlpha;

  @NonNull()
  public final LinearLayout lnAudioRecorder;

  @NonNull()
  public final LinearLayout lnBlueLight;

  @NonNull()
  public final LinearLayout lnChangeBackground;

  @NonNull()
  public final LinearLayout lnChangeIcon;

  @NonNull()
  public final LinearLayout lnCompass;

  @NonNull()
  public final LinearLayout lnCustomMenu;

  @NonNull()
  public final LinearLayout lnDoubleTab;

  @NonNull()
  public final LinearLayout lnFlashlight;

  /**
   * Typed NestedScrollView, unlike the LinearLayout rows around it. The lookup result is assigned
   * to this type, so a view of another class under the lnHome id fails with ClassCastException.
   */
  @NonNull()
  public final NestedScrollView lnHome;

  @NonNull()
  public final LinearLayout lnLongTab;

  @NonNull()
  public final LinearLayout lnResize;

  @NonNull()
  public final LinearLayout lnScreenRecorders;

  @NonNull()
  public final LinearLayout lnScreenShot;

  @NonNull()
  public final LinearLayout lnSignleTab;

  /**
   * One of three Switch fields, with swShowtext and vibrate. The binding only holds the reference
   * and sets no listener or checked state.
   */
  @NonNull()
  public final Switch openEasytouch;

  @NonNull()
  public final RelativeLayout rlStar;

  @NonNull()
  public final Switch swShowtext;

  @NonNull()
  public final MaterialToolbar toolbar;

  @NonNull()
  public final TextView tvDoubleTab;

  @NonNull()
  public final TextView tvLongTab;

  @NonNull()
  public final TextView tvOneTab;

  @NonNull()
  public final TextView tvStar;

  @NonNull()
  public final TextView tvStatusAssitive;

  @NonNull()
  public final Switch vibrate;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so none of the 28
   * arguments is null. It copies each one into the field of the same name and does nothing else.
   */
  private ActivityAssitiveTouchBinding(@NonNull() LinearLayout rootView,
      @NonNull() FrameLayout frmAds, @NonNull() ImageView imgStars, @NonNull() LinearLayout lnAlpha,
      @NonNull() LinearLayout lnAudioRecorder, @NonNull() LinearLayout lnBlueLight,
      @NonNull() LinearLayout lnChangeBackground, @NonNull() LinearLayout lnChangeIcon,
      @NonNull() LinearLayout lnCompass, @NonNull() LinearLayout lnCustomMenu,
      @NonNull() LinearLayout lnDoubleTab, @NonNull() LinearLayout lnFlashlight,
      @NonNull() NestedScrollView lnHome, @NonNull() LinearLayout lnLongTab,
      @NonNull() LinearLayout lnResize, @NonNull() LinearLayout lnScreenRecorders,
      @NonNull() LinearLayout lnScreenShot, @NonNull() LinearLayout lnSignleTab,
      @NonNull() Switch openEasytouch, @NonNull() RelativeLayout rlStar, @NonNull() Switch swShowtext,
      @NonNull() MaterialToolbar toolbar, @NonNull() TextView tvDoubleTab,
      @NonNull() TextView tvLongTab, @NonNull() TextView tvOneTab, @NonNull() TextView tvStar,
      @NonNull() TextView tvStatusAssitive, @NonNull() Switch vibrate) {
    this.rootView = rootView;
    this.frmAds = frmAds;
    this.imgStars = imgStars;
    this.lnAlpha = lnAlpha;
    this.lnAudioRecorder = lnAudioRecorder;
    this.lnBlueLight = lnBlueLight;
    this.lnChangeBackground = lnChangeBackground;
    this.lnChangeIcon = lnChangeIcon;
    this.lnCompass = lnCompass;
    this.lnCustomMenu = lnCustomMenu;
    this.lnDoubleTab = lnDoubleTab;
    this.lnFlashlight = lnFlashlight;
    this.lnHome = lnHome;
    this.lnLongTab = lnLongTab;
    this.lnResize = lnResize;
    this.lnScreenRecorders = lnScreenRecorders;
    this.lnScreenShot = lnScreenShot;
    this.lnSignleTab = lnSignleTab;
    this.openEasytouch = openEasytouch;
    this.rlStar = rlStar;
    this.swShowtext = swShowtext;
    this.toolbar = toolbar;
    this.tvDoubleTab = tvDoubleTab;
    this.tvLongTab = tvLongTab;
    this.tvOneTab = tvOneTab;
    this.tvStar = tvStar;
    this.tvStatusAssitive = tvStatusAssitive;
    this.vibrate = vibrate;
  }

  @Override
  @NonNull()
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull()
  public static ActivityAssitiveTouchBinding inflate(@NonNull() LayoutInflater inflater) {
    // Inflates without a parent: the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull()
  public static ActivityAssitiveTouchBinding inflate(@NonNull() LayoutInflater inflater,
      @Nullable() ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own because false is passed; parent only lets the inflater
    // give the root layout params, and addView below does the attaching. Passing attachToParent
    // true with a null parent ends in a NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_assitive_touch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes straight to bind, so a layout missing any required id fails
    // here rather than at first use of a field.
    return bind(root);
  }

  /**
   * Accepts any view inflated elsewhere, as long as it is a LinearLayout holding every required id
   * beneath it.
   */
  @NonNull()
  public static ActivityAssitiveTouchBinding bind(@NonNull() View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each of the 27 lookups, in the fixed order below, so breaking out of
    // this block leaves it holding the first id that came back null. For example, if lnCompass
    // (8th) and vibrate (27th) were both absent, the seven earlier lookups succeed, the eighth
    // breaks, and only lnCompass is named.
    missingId: {
      id = R.id.frm_ads;
      FrameLayout frmAds = ViewBindings.findChildViewById(rootView, id);
      if (frmAds == null) {
        break missingId;
      }

      id = R.id.imgStars;
      ImageView imgStars = ViewBindings.findChildViewById(rootView, id);
      if (imgStars == null) {
        break missingId;
      }

      id = R.id.lnAlpha;
      LinearLayout lnAlpha = ViewBindings.findChildViewById(rootView, id);
      if (lnAlpha == null) {
        break missingId;
      }

      id = R.id.lnAudioRecorder;
      LinearLayout lnAudioRecorder = ViewBindings.findChildViewById(rootView, id);
      if (lnAudioRecorder == null) {
        break missingId;
      }

      id = R.id.lnBlueLight;
      LinearLayout lnBlueLight = ViewBindings.findChildViewById(rootView, id);
      if (lnBlueLight == null) {
        break missingId;
      }

      id = R.id.lnChangeBackground;
      LinearLayout lnChangeBackground = ViewBindings.findChildViewById(rootView, id);
      if (lnChangeBackground == null) {
        break missingId;
      }

      id = R.id.lnChangeIcon;
      LinearLayout lnChangeIcon = ViewBindings.findChildViewById(rootView, id);
      if (lnChangeIcon == null) {
        break missingId;
      }

      id = R.id.lnCompass;
      LinearLayout lnCompass = ViewBindings.findChildViewById(rootView, id);
      if (lnCompass == null) {
        break missingId;
      }

      id = R.id.lnCustomMenu;
      LinearLayout lnCustomMenu = ViewBindings.findChildViewById(rootView, id);
      if (lnCustomMenu == null) {
        break missingId;
      }

      id = R.id.lnDoubleTab;
      LinearLayout lnDoubleTab = ViewBindings.findChildViewById(rootView, id);
      if (lnDoubleTab == null) {
        break missingId;
      }

      id = R.id.lnFlashlight;
      LinearLayout lnFlashlight = ViewBindings.findChildViewById(rootView, id);
      if (lnFlashlight == null) {
        break missingId;
      }

      id = R.id.lnHome;
      NestedScrollView lnHome = ViewBindings.findChildViewById(rootView, id);
      if (lnHome == null) {
        break missingId;
      }

      id = R.id.lnLongTab;
      LinearLayout lnLongTab = ViewBindings.findChildViewById(rootView, id);
      if (lnLongTab == null) {
        break missingId;
      }

      id = R.id.lnResize;
      LinearLayout lnResize = ViewBindings.findChildViewById(rootView, id);
      if (lnResize == null) {
        break missingId;
      }

      id = R.id.lnScreenRecorders;
      LinearLayout lnScreenRecorders = ViewBindings.findChildViewById(rootView, id);
      if (lnScreenRecorders == null) {
        break missingId;
      }

      id = R.id.lnScreenShot;
      LinearLayout lnScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (lnScreenShot == null) {
        break missingId;
      }

      id = R.id.lnSignleTab;
      LinearLayout lnSignleTab = ViewBindings.findChildViewById(rootView, id);
      if (lnSignleTab == null) {
        break missingId;
      }

      id = R.id.open_easytouch;
      Switch openEasytouch = ViewBindings.findChildViewById(rootView, id);
      if (openEasytouch == null) {
        break missingId;
      }

      id = R.id.rlStar;
      RelativeLayout rlStar = ViewBindings.findChildViewById(rootView, id);
      if (rlStar == null) {
        break missingId;
      }

      id = R.id.swShowtext;
      Switch swShowtext = ViewBindings.findChildViewById(rootView, id);
      if (swShowtext == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDoubleTab;
      TextView tvDoubleTab = ViewBindings.findChildViewById(rootView, id);
      if (tvDoubleTab == null) {
        break missingId;
      }

      id = R.id.tvLongTab;
      TextView tvLongTab = ViewBindings.findChildViewById(rootView, id);
      if (tvLongTab == null) {
        break missingId;
      }

      id = R.id.tvOneTab;
      TextView tvOneTab = ViewBindings.findChildViewById(rootView, id);
      if (tvOneTab == null) {
        break missingId;
      }

      id = R.id.tvStar;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tvStatusAssitive;
      TextView tvStatusAssitive = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusAssitive == null) {
        break missingId;
      }

      id = R.id.vibrate;
      Switch vibrate = ViewBindings.findChildViewById(rootView, id);
      if (vibrate == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded. The cast of rootView to LinearLayout
      // happens here, so a root of another type throws ClassCastException, not the missing-view
      // error.
      return new ActivityAssitiveTouchBinding((LinearLayout) rootView, frmAds, imgStars, lnAlpha,
          lnAudioRecorder, lnBlueLight, lnChangeBackground, lnChangeIcon, lnCompass, lnCustomMenu,
          lnDoubleTab, lnFlashlight, lnHome, lnLongTab, lnResize, lnScreenRecorders, lnScreenShot,
          lnSignleTab, openEasytouch, rlStar, swShowtext, toolbar, tvDoubleTab, tvLongTab, tvOneTab,
          tvStar, tvStatusAssitive, vibrate);
    }
    // Turns the numeric id left by the failed step into its package:type/entry resource name,
    // which the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
