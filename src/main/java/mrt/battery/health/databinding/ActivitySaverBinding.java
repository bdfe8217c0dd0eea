/*
 * Binds the views of the activity_saver layout to typed fields so callers reach them without their
 * own lookups. Either inflate overload builds the view tree and hands its root to bind. bind then
 * finds all twenty-nine required children by ID and passes them, with the root, to the private
 * constructor. Because only bind calls the constructor, an instance exists only when every child
 * was found, so no field is null. A missing child, or a root that is not a LinearLayoutCompat,
 * makes bind throw instead of return.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import mrt.battery.health.R;

public final class ActivitySaverBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout; it is kept private and exposed through getRoot with its
   * concrete LinearLayoutCompat type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This field name matches its ID R.id.ZhuBeiJin letter for letter, unlike the lower-camel names
   * of the other fields.
   */
  @NonNull
  public final NestedScrollView ZhuBeiJin;

  /**
   * Taken from R.id.frm_ads: underscores in an ID are dropped and the next letter capitalised, so
   * frm_ads becomes frmAds, just as ll_first becomes llFirst.
   */
  @NonNull
  public final FrameLayout frmAds;

  @NonNull
  public final AppCompatImageView ivCapture1;

  @NonNull
  public final AppCompatImageView ivCapture2;

  @NonNull
  public final AppCompatImageView ivCapture3;

  @NonNull
  public final AppCompatImageView ivCapture4;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout lnClassicMode;

  @NonNull
  public final LinearLayout lnCustomMode;

  @NonNull
  public final LinearLayout lnItemCapture;

  @NonNull
  public final LinearLayout lnItemCapture3;

  @NonNull
  public final LinearLayout lnItemCapture4;

  @NonNull
  public final LinearLayout lnLongLife;

  @NonNull
  public final LinearLayout lnSleepMode;

  /**
   * The four radio buttons are separate fields; nothing in this class groups them or ties their
   * checked states together.
   */
  @NonNull
  public final RadioButton rbClassic;

  @NonNull
  public final RadioButton rbCustom;

  @NonNull
  public final RadioButton rbLongmode;

  @NonNull
  public final RadioButton rbSleepMode;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvBluetooth;

  @NonNull
  public final TextView tvBrightness;

  @NonNull
  public final TextView tvDescCapture;

  @NonNull
  public final TextView tvDescCapture1;

  @NonNull
  public final TextView tvDescCapture3;

  @NonNull
  public final TextView tvDescCapture4;

  @NonNull
  public final TextView tvHaptic;

  @NonNull
  public final TextView tvTimeOut;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvWifi;

  /**
   * Private, so bind is the only way to build an instance; it stores the references unchecked and
   * relies on bind having already rejected any null lookup.
   */
  private ActivitySaverBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull NestedScrollView ZhuBeiJin, @NonNull FrameLayout frmAds,
      @NonNull AppCompatImageView ivCapture1, @NonNull AppCompatImageView ivCapture2,
      @NonNull AppCompatImageView ivCapture3, @NonNull AppCompatImageView ivCapture4,
      @NonNull LinearLayout llFirst, @NonNull LinearLayout lnClassicMode,
      @NonNull LinearLayout lnCustomMode, @NonNull LinearLayout lnItemCapture,
      @NonNull LinearLayout lnItemCapture3, @NonNull LinearLayout lnItemCapture4,
      @NonNull LinearLayout lnLongLife, @NonNull LinearLayout lnSleepMode,
      @NonNull RadioButton rbClassic, @NonNull RadioButton rbCustom,
      @NonNull RadioButton rbLongmode, @NonNull RadioButton rbSleepMode,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvBluetooth,
      @NonNull TextView tvBrightness, @NonNull TextView tvDescCapture,
      @NonNull TextView tvDescCapture1, @NonNull TextView tvDescCapture3,
      @NonNull TextView tvDescCapture4, @NonNull TextView tvHaptic, @NonNull TextView tvTimeOut,
      @NonNull TextView tvVolume, @NonNull TextView tvWifi) {
    this.rootView = rootView;
    this.ZhuBeiJin = ZhuBeiJin;
    this.frmAds = frmAds;
    this.ivCapture1 = ivCapture1;
    this.ivCapture2 = ivCapture2;
    this.ivCapture3 = ivCapture3;
    this.ivCapture4 = ivCapture4;
    this.llFirst = llFirst;
    this.lnClassicMode = lnClassicMode;
    this.lnCustomMode = lnCustomMode;
    this.lnItemCapture = lnItemCapture;
    this.lnItemCapture3 = lnItemCapture3;
    this.lnItemCapture4 = lnItemCapture4;
    this.lnLongLife = lnLongLife;
    this.lnSleepMode = lnSleepMode;
    this.rbClassic = rbClassic;
    this.rbCustom = rbCustom;
    this.rbLongmode = rbLongmode;
    this.rbSleepMode = rbSleepMode;
    this.toolbar = toolbar;
    this.tvBluetooth = tvBluetooth;
    this.tvBrightness = tvBrightness;
    this.tvDescCapture = tvDescCapture;
    this.tvDescCapture1 = tvDescCapture1;
    this.tvDescCapture3 = tvDescCapture3;
    this.tvDescCapture4 = tvDescCapture4;
    this.tvHaptic = tvHaptic;
    this.tvTimeOut = tvTimeOut;
    this.tvVolume = tvVolume;
    this.tvWifi = tvWifi;
  }

  /**
   * Satisfies ViewBinding while narrowing the return type, so callers get the LinearLayoutCompat
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the layout's root have no parent to
   * build LayoutParams from, and the result stays detached.
   */
  @NonNull
  public static ActivitySaverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is then called on it.
   */
  @NonNull
  public static ActivitySaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, so a given parent only supplies
    // LayoutParams. Attaching is done separately below, so bind always receives the inflated root;
    // letting the inflater attach would return the parent instead.
    View root = inflater.inflate(R.layout.activity_saver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is a LinearLayoutCompat that contains
   * every required ID.
   */
  @NonNull
  public static ActivitySaverBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that
    // failed, so the code after the block knows which name to report. Success returns from inside
    // the block, so reaching the code after it always means a lookup failed.
    missingId: {
      // Lookups search the views under rootView, so their order only decides which missing ID is
      // reported: with both toolbar and tvWifi absent, the error names toolbar.
      id = R.id.ZhuBeiJin;
      NestedScrollView ZhuBeiJin = ViewBindings.findChildViewById(rootView, id);
      if (ZhuBeiJin == null) {
        break missingId;
      }

      id = R.id.frm_ads;
      FrameLayout frmAds = ViewBindings.findChildViewById(rootView, id);
      if (frmAds == null) {
        break missingId;
      }

      id = R.id.ivCapture1;
      AppCompatImageView ivCapture1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture1 == null) {
        break missingId;
      }

      id = R.id.ivCapture2;
      AppCompatImageView ivCapture2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture2 == null) {
        break missingId;
      }

      id = R.id.ivCapture3;
      AppCompatImageView ivCapture3 = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture3 == null) {
        break missingId;
      }

      id = R.id.ivCapture4;
      AppCompatImageView ivCapture4 = ViewBindings.findChildViewById(rootView, id);
      if (ivCapture4 == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.lnClassicMode;
      LinearLayout lnClassicMode = ViewBindings.findChildViewById(rootView, id);
      if (lnClassicMode == null) {
        break missingId;
      }

      id = R.id.lnCustomMode;
      LinearLayout lnCustomMode = ViewBindings.findChildViewById(rootView, id);
      if (lnCustomMode == null) {
        break missingId;
      }

      id = R.id.lnItemCapture;
      LinearLayout lnItemCapture = ViewBindings.findChildViewById(rootView, id);
      if (lnItemCapture == null) {
        break missingId;
      }

      id = R.id.lnItemCapture3;
      LinearLayout lnItemCapture3 = ViewBindings.findChildViewById(rootView, id);
      if (lnItemCapture3 == null) {
        break missingId;
      }

      id = R.id.lnItemCapture4;
      LinearLayout lnItemCapture4 = ViewBindings.findChildViewById(rootView, id);
      if (lnItemCapture4 == null) {
        break missingId;
      }

      id = R.id.lnLongLife;
      LinearLayout lnLongLife = ViewBindings.findChildViewById(rootView, id);
      if (lnLongLife == null) {
        break missingId;
      }

      id = R.id.lnSleepMode;
      LinearLayout lnSleepMode = ViewBindings.findChildViewById(rootView, id);
      if (lnSleepMode == null) {
        break missingId;
      }

      id = R.id.rbClassic;
      RadioButton rbClassic = ViewBindings.findChildViewById(rootView, id);
      if (rbClassic == null) {
        break missingId;
      }

      id = R.id.rbCustom;
      RadioButton rbCustom = ViewBindings.findChildViewById(rootView, id);
      if (rbCustom == null) {
        break missingId;
      }

      id = R.id.rbLongmode;
      RadioButton rbLongmode = ViewBindings.findChildViewById(rootView, id);
      if (rbLongmode == null) {
        break missingId;
      }

      id = R.id.rbSleepMode;
      RadioButton rbSleepMode = ViewBindings.findChildViewById(rootView, id);
      if (rbSleepMode == null) {
        break missingId;
      }

      // Uses the same R.id.toolbar constant as the premium layout; each binding searches only its
      // own tree, so the shared ID does not clash.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBluetooth;
      TextView tvBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetooth == null) {
        break missingId;
      }

      id = R.id.tvBrightness;
      TextView tvBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightness == null) {
        break missingId;
      }

      id = R.id.tvDescCapture;
      TextView tvDescCapture = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCapture == null) {
        break missingId;
      }

      id = R.id.tvDescCapture1;
      TextView tvDescCapture1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCapture1 == null) {
        break missingId;
      }

      id = R.id.tvDescCapture3;
      TextView tvDescCapture3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCapture3 == null) {
        break missingId;
      }

      id = R.id.tvDescCapture4;
      TextView tvDescCapture4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDescCapture4 == null) {
        break missingId;
      }

      id = R.id.tvHaptic;
      TextView tvHaptic = ViewBindings.findChildViewById(rootView, id);
      if (tvHaptic == null) {
        break missingId;
      }

      id = R.id.tvTimeOut;
      TextView tvTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOut == null) {
        break missingId;
      }

      id = R.id.tvVolume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tvWifi;
      TextView tvWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvWifi == null) {
        break missingId;
      }

      // Even after all children are found, this cast throws ClassCastException if rootView is not
      // a LinearLayoutCompat.
      return new ActivitySaverBinding((LinearLayoutCompat) rootView, ZhuBeiJin, frmAds, ivCapture1,
          ivCapture2, ivCapture3, ivCapture4, llFirst, lnClassicMode, lnCustomMode, lnItemCapture,
          lnItemCapture3, lnItemCapture4, lnLongLife, lnSleepMode, rbClassic, rbCustom, rbLongmode,
          rbSleepMode, toolbar, tvBluetooth, tvBrightness, tvDescCapture, tvDescCapture1,
          tvDescCapture3, tvDescCapture4, tvHaptic, tvTimeOut, tvVolume, tvWifi);
    }
    // getResourceName turns the int ID into a readable name for the message, such as
    // mrt.battery.health:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so a caller handling a missing view must catch
    // that type; bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
