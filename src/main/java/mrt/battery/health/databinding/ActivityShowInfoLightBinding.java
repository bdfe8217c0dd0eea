/*
 * Gives typed access to the thirty-two required views of the activity_show_info_light layout, so
 * callers read fields instead of repeating id lookups. Both inflate overloads build the layout and
 * pass its root to bind. bind looks up each view by id, in a fixed order, inside a labeled block.
 * When every lookup succeeds, the private constructor stores the views in public final fields next
 * to the LinearLayout root. The first lookup that returns null leaves the block, and the recorded
 * id becomes a NullPointerException that names the missing resource.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.skyfishjy.library.RippleBackground;

import mrt.battery.health.R;

/**
 * Only bind calls the private constructor, so any instance has had all thirty-two lookups succeed.
 */
public final class ActivityShowInfoLightBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. It is typed LinearLayout because bind casts the root to
   * that class before building the binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name keeps the layout id's capitalization, R.id.ZhuBeiJin, which is unlike the other
   * fields.
   */
  @NonNull
  public final NestedScrollView ZhuBeiJin;

  /**
   * One of two ProgressBar fields, the other being crProgressPower. The two are told apart only by
   * their ids.
   */
  @NonNull
  public final ProgressBar circularProgressbar;

  @NonNull
  public final TextView countAnimationTextView;

  @NonNull
  public final ProgressBar crProgressPower;

  /**
   * Typed LinearLayout here, while the detail-junk binding types the same id name as FrameLayout,
   * because each binding follows the view class in its own layout.
   */
  @NonNull
  public final LinearLayout frmEffect;

  @NonNull
  public final ImageView imgAnimation1;

  @NonNull
  public final ImageView imgAnimation2;

  @NonNull
  public final ImageView imgFinish;

  @NonNull
  public final ImageView imgStart;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final RelativeLayout lnBatteryMode;

  @NonNull
  public final LinearLayout lnInfo;

  @NonNull
  public final LinearLayout lnPercent;

  @NonNull
  public final RippleBackground ripBatEffect;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvCodename;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvExternalStorage;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvInternalStorage;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvNFC;

  @NonNull
  public final TextView tvNhietdo;

  @NonNull
  public final TextView tvNhietdoUnit;

  @NonNull
  public final TextView tvOptimize;

  @NonNull
  public final TextView tvPercentPower;

  @NonNull
  public final TextView tvRootAccess;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvVol;

  @NonNull
  public final TextView tvram;

  private ActivityShowInfoLightBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView ZhuBeiJin, @NonNull ProgressBar circularProgressbar,
      @NonNull TextView countAnimationTextView, @NonNull ProgressBar crProgressPower,
      @NonNull LinearLayout frmEffect, @NonNull ImageView imgAnimation1,
      @NonNull ImageView imgAnimation2, @NonNull ImageView imgFinish, @NonNull ImageView imgStart,
      @NonNull LinearLayout llFirst, @NonNull RelativeLayout lnBatteryMode,
      @NonNull LinearLayout lnInfo, @NonNull LinearLayout lnPercent,
      @NonNull RippleBackground ripBatEffect, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tv1, @NonNull TextView tvClean, @NonNull TextView tvCodename,
      @NonNull TextView tvDeviceModel, @NonNull TextView tvExternalStorage,
      @NonNull TextView tvHour, @NonNull TextView tvInternalStorage,
      @NonNull TextView tvManufacturer, @NonNull TextView tvNFC, @NonNull TextView tvNhietdo,
      @NonNull TextView tvNhietdoUnit, @NonNull TextView tvOptimize,
      @NonNull TextView tvPercentPower, @NonNull TextView tvRootAccess, @NonNull TextView tvType,
      @NonNull TextView tvVol, @NonNull TextView tvram) {
    this.rootView = rootView;
    this.ZhuBeiJin = ZhuBeiJin;
    this.circularProgressbar = circularProgressbar;
    this.countAnimationTextView = countAnimationTextView;
    this.crProgressPower = crProgressPower;
    this.frmEffect = frmEffect;
    this.imgAnimation1 = imgAnimation1;
    this.imgAnimation2 = imgAnimation2;
    this.imgFinish = imgFinish;
    this.imgStart = imgStart;
    this.llFirst = llFirst;
    this.lnBatteryMode = lnBatteryMode;
    this.lnInfo = lnInfo;
    this.lnPercent = lnPercent;
    this.ripBatEffect = ripBatEffect;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tvClean = tvClean;
    this.tvCodename = tvCodename;
    this.tvDeviceModel = tvDeviceModel;
    this.tvExternalStorage = tvExternalStorage;
    this.tvHour = tvHour;
    this.tvInternalStorage = tvInternalStorage;
    this.tvManufacturer = tvManufacturer;
    this.tvNFC = tvNFC;
    this.tvNhietdo = tvNhietdo;
    this.tvNhietdoUnit = tvNhietdoUnit;
    this.tvOptimize = tvOptimize;
    this.tvPercentPower = tvPercentPower;
    this.tvRootAccess = tvRootAccess;
    this.tvType = tvType;
    this.tvVol = tvVol;
    this.tvram = tvram;
  }

  /**
   * Returns the LinearLayout stored at construction, narrowing ViewBinding's View return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to build layout params from, and
   * the root comes back detached.
   */
  @NonNull
  public static ActivityShowInfoLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload to attach the layout to a container. parent must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static ActivityShowInfoLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so it can generate the root's layout params. false keeps inflate from
    // returning parent in place of the layout's own root.
    View root = inflater.inflate(R.layout.activity_show_info_light, parent, false);
    // Attaching happens before bind, so if a required view is missing, the exception comes with
    // the root already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so the lookups search the layout's own subtree.
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. That cast runs only when building the result, after all child
   * lookups have passed, and a different root class throws ClassCastException.
   */
  @NonNull
  public static ActivityShowInfoLightBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // A break skips the return and goes to the throw, leaving id set to the lookup that returned
    // null.
    missingId: {
      id = R.id.ZhuBeiJin;
      // The generic result is cast to NestedScrollView at this assignment. A view of another class
      // with this id throws ClassCastException before the null check runs.
      NestedScrollView ZhuBeiJin = ViewBindings.findChildViewById(rootView, id);
      if (ZhuBeiJin == null) {
        break missingId;
      }

      id = R.id.circularProgressbar;
      ProgressBar circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }

      // Layout id count_animation_textView maps to the field countAnimationTextView. A renamed id
      // has to be changed both here and in the layout.
      id = R.id.count_animation_textView;
      TextView countAnimationTextView = ViewBindings.findChildViewById(rootView, id);
      if (countAnimationTextView == null) {
        break missingId;
      }

      // Layout id crProgress_Power maps to the field crProgressPower, dropping the underscore and
      // capitalizing the next letter.
      id = R.id.crProgress_Power;
      ProgressBar crProgressPower = ViewBindings.findChildViewById(rootView, id);
      if (crProgressPower == null) {
        break missingId;
      }

      id = R.id.frmEffect;
      // The cast target is LinearLayout. If the layout declares frmEffect as another view class,
      // ClassCastException is thrown here instead of the missing-view error.
      LinearLayout frmEffect = ViewBindings.findChildViewById(rootView, id);
      if (frmEffect == null) {
        break missingId;
      }

      id = R.id.imgAnimation1;
      ImageView imgAnimation1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAnimation1 == null) {
        break missingId;
      }

      id = R.id.imgAnimation2;
      ImageView imgAnimation2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAnimation2 == null) {
        break missingId;
      }

      id = R.id.imgFinish;
      ImageView imgFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.img_start;
      ImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      // Layout id ll_first maps to the field llFirst.
      id = R.id.ll_first;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.lnBatteryMode;
      RelativeLayout lnBatteryMode = ViewBindings.findChildViewById(rootView, id);
      if (lnBatteryMode == null) {
        break missingId;
      }

      id = R.id.lnInfo;
      LinearLayout lnInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnInfo == null) {
        break missingId;
      }

      id = R.id.lnPercent;
      LinearLayout lnPercent = ViewBindings.findChildViewById(rootView, id);
      if (lnPercent == null) {
        break missingId;
      }

      id = R.id.ripBatEffect;
      RippleBackground ripBatEffect = ViewBindings.findChildViewById(rootView, id);
      if (ripBatEffect == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvClean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tvCodename;
      TextView tvCodename = ViewBindings.findChildViewById(rootView, id);
      if (tvCodename == null) {
        break missingId;
      }

      id = R.id.tvDeviceModel;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tvExternalStorage;
      TextView tvExternalStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvExternalStorage == null) {
        break missingId;
      }

      id = R.id.tvHour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      // Layout id tvInternal_Storage maps to the field tvInternalStorage.
      id = R.id.tvInternal_Storage;
      TextView tvInternalStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvInternalStorage == null) {
        break missingId;
      }

      id = R.id.tvManufacturer;
      TextView tvManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (tvManufacturer == null) {
        break missingId;
      }

      id = R.id.tvNFC;
      TextView tvNFC = ViewBindings.findChildViewById(rootView, id);
      if (tvNFC == null) {
        break missingId;
      }

      // Layout ids tv_nhietdo and tv_nhietdo_unit map to tvNhietdo and tvNhietdoUnit. Both are
      // required.
      id = R.id.tv_nhietdo;
      TextView tvNhietdo = ViewBindings.findChildViewById(rootView, id);
      if (tvNhietdo == null) {
        break missingId;
      }

      id = R.id.tv_nhietdo_unit;
      TextView tvNhietdoUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvNhietdoUnit == null) {
        break missingId;
      }

      id = R.id.tvOptimize;
      TextView tvOptimize = ViewBindings.findChildViewById(rootView, id);
      if (tvOptimize == null) {
        break missingId;
      }

      id = R.id.tvPercentPower;
      TextView tvPercentPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentPower == null) {
        break missingId;
      }

      id = R.id.tvRootAccess;
      TextView tvRootAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvRootAccess == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvVol;
      TextView tvVol = ViewBindings.findChildViewById(rootView, id);
      if (tvVol == null) {
        break missingId;
      }

      id = R.id.tvram;
      TextView tvram = ViewBindings.findChildViewById(rootView, id);
      if (tvram == null) {
        break missingId;
      }

      // Reached only after every lookup above found its view, so no field of the binding is null.
      return new ActivityShowInfoLightBinding((LinearLayout) rootView, ZhuBeiJin,
          circularProgressbar, countAnimationTextView, crProgressPower, frmEffect, imgAnimation1,
          imgAnimation2, imgFinish, imgStart, llFirst, lnBatteryMode, lnInfo, lnPercent,
          ripBatEffect, toolbar, tv1, tvClean, tvCodename, tvDeviceModel, tvExternalStorage, tvHour,
          tvInternalStorage, tvManufacturer, tvNFC, tvNhietdo, tvNhietdoUnit, tvOptimize,
          tvPercentPower, tvRootAccess, tvType, tvVol, tvram);
    }
    // Lookups run in order and stop at the first null. Example: if both tvNFC and tvVol are
    // absent, id is R.id.tvNFC, and the name reported has the form mrt.battery.health:id/tvNFC.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. Callers see either a complete instance or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
