/*
 * Gives typed access to the views of the activity_finish_clean layout, holding its scroll
 * container, toolbar, image and a long run of text views and row containers. Either inflate
 * overload inflates the layout and passes its root to bind. bind looks up all thirty-seven child
 * views by ID in a fixed order, aborts on the first absent one with an exception naming it, and
 * otherwise builds the object through the private constructor. Fields are final references taken
 * once at bind time. Adding or renaming an ID in the layout means changing the field, the
 * constructor parameters, the lookup in bind and the argument list together, in the same order.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import mrt.battery.health.R;

public final class ActivityFinishCleanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView ZhuBeiJin;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout lnCPU2;

  @NonNull
  public final LinearLayout lnCPU3;

  @NonNull
  public final LinearLayout lnCPU4;

  @NonNull
  public final LinearLayout lnCPU5;

  @NonNull
  public final LinearLayout lnCPU6;

  @NonNull
  public final LinearLayout lnCPU7;

  @NonNull
  public final LinearLayout lnCPU8;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvCPU1;

  @NonNull
  public final TextView tvCPU2;

  @NonNull
  public final TextView tvCPU3;

  @NonNull
  public final TextView tvCPU4;

  @NonNull
  public final TextView tvCPU5;

  @NonNull
  public final TextView tvCPU6;

  @NonNull
  public final TextView tvCPU7;

  @NonNull
  public final TextView tvCPU8;

  @NonNull
  public final TextView tvCodename;

  @NonNull
  public final TextView tvDPI;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDungLuong;

  @NonNull
  public final TextView tvExternalStorage;

  @NonNull
  public final TextView tvFinished;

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
  public final TextView tvRefreshValue;

  @NonNull
  public final TextView tvResolution;

  @NonNull
  public final TextView tvRootAccess;

  @NonNull
  public final TextView tvScreenSize;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvVol;

  @NonNull
  public final TextView tvram;

  /**
   * Private so that instances come only through bind, after every one of the thirty-seven views
   * has been found non-null; the parameter order must match the argument order at the return in
   * bind.
   */
  private ActivityFinishCleanBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView ZhuBeiJin, @NonNull ImageView imageView,
      @NonNull LinearLayout llFirst, @NonNull LinearLayout lnCPU2, @NonNull LinearLayout lnCPU3,
      @NonNull LinearLayout lnCPU4, @NonNull LinearLayout lnCPU5, @NonNull LinearLayout lnCPU6,
      @NonNull LinearLayout lnCPU7, @NonNull LinearLayout lnCPU8, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvCPU1, @NonNull TextView tvCPU2, @NonNull TextView tvCPU3,
      @NonNull TextView tvCPU4, @NonNull TextView tvCPU5, @NonNull TextView tvCPU6,
      @NonNull TextView tvCPU7, @NonNull TextView tvCPU8, @NonNull TextView tvCodename,
      @NonNull TextView tvDPI, @NonNull TextView tvDeviceModel, @NonNull TextView tvDungLuong,
      @NonNull TextView tvExternalStorage, @NonNull TextView tvFinished,
      @NonNull TextView tvInternalStorage, @NonNull TextView tvManufacturer,
      @NonNull TextView tvNFC, @NonNull TextView tvNhietdo, @NonNull TextView tvNhietdoUnit,
      @NonNull TextView tvRefreshValue, @NonNull TextView tvResolution,
      @NonNull TextView tvRootAccess, @NonNull TextView tvScreenSize, @NonNull TextView tvType,
      @NonNull TextView tvVol, @NonNull TextView tvram) {
    this.rootView = rootView;
    this.ZhuBeiJin = ZhuBeiJin;
    this.imageView = imageView;
    this.llFirst = llFirst;
    this.lnCPU2 = lnCPU2;
    this.lnCPU3 = lnCPU3;
    this.lnCPU4 = lnCPU4;
    this.lnCPU5 = lnCPU5;
    this.lnCPU6 = lnCPU6;
    this.lnCPU7 = lnCPU7;
    this.lnCPU8 = lnCPU8;
    this.toolbar = toolbar;
    this.tvCPU1 = tvCPU1;
    this.tvCPU2 = tvCPU2;
    this.tvCPU3 = tvCPU3;
    this.tvCPU4 = tvCPU4;
    this.tvCPU5 = tvCPU5;
    this.tvCPU6 = tvCPU6;
    this.tvCPU7 = tvCPU7;
    this.tvCPU8 = tvCPU8;
    this.tvCodename = tvCodename;
    this.tvDPI = tvDPI;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDungLuong = tvDungLuong;
    this.tvExternalStorage = tvExternalStorage;
    this.tvFinished = tvFinished;
    this.tvInternalStorage = tvInternalStorage;
    this.tvManufacturer = tvManufacturer;
    this.tvNFC = tvNFC;
    this.tvNhietdo = tvNhietdo;
    this.tvNhietdoUnit = tvNhietdoUnit;
    this.tvRefreshValue = tvRefreshValue;
    this.tvResolution = tvResolution;
    this.tvRootAccess = tvRootAccess;
    this.tvScreenSize = tvScreenSize;
    this.tvType = tvType;
    this.tvVol = tvVol;
    this.tvram = tvram;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is left unattached and its layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, so the call returns the
    // layout's own root rather than parent; parent still provides layout params, and addView below
    // attaches the root when asked.
    View root = inflater.inflate(R.layout.activity_finish_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path out of inflate goes through bind, so a layout missing any required ID fails here
    // rather than later when a field is used.
    return bind(root);
  }

  @NonNull
  public static ActivityFinishCleanBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each null lookup breaks out, skipping the constructor and falling through to
    // the exception code after the block, so the return is reached only when all lookups succeed.
    missingId: {
      // id is reassigned before each lookup, so after a break it names the first missing view in
      // this order, not all missing views.
      id = R.id.ZhuBeiJin;
      NestedScrollView ZhuBeiJin = ViewBindings.findChildViewById(rootView, id);
      if (ZhuBeiJin == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The R.id name here is ll_first even though the field is llFirst; renaming the layout ID
      // must be mirrored on this line.
      id = R.id.ll_first;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.lnCPU2;
      LinearLayout lnCPU2 = ViewBindings.findChildViewById(rootView, id);
      if (lnCPU2 == null) {
        break missingId;
      }

      id = R.id.lnCPU3;
      LinearLayout lnCPU3 = ViewBindings.findChildViewById(rootView, id);
      if (lnCPU3 == null) {
        break missingId;
      }

      id = R.id.lnCPU4;
      LinearLayout lnCPU4 = ViewBindings.findChildViewById(rootView, id);
      if (lnCPU4 == null) {
        break missingId;
      }

      id = R.id.lnCPU5;
      LinearLayout lnCPU5 = ViewBindings.findChildViewById(rootView, id);
      if (lnCPU5 == null) {
        break missingId;
      }

      id = R.id.lnCPU6;
      LinearLayout lnCPU6 = ViewBindings.findChildViewById(rootView, id);
      if (lnCPU6 == null) {
        break missingId;
      }

      id = R.id.lnCPU7;
      LinearLayout lnCPU7 = ViewBindings.findChildViewById(rootView, id);
      if (lnCPU7 == null) {
        break missingId;
      }

      id = R.id.lnCPU8;
      LinearLayout lnCPU8 = ViewBindings.findChildViewById(rootView, id);
      if (lnCPU8 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The CPU text views are looked up after the toolbar and before tvCodename; only the
      // sequence matters for which missing ID is reported first.
      id = R.id.tvCPU1;
      TextView tvCPU1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCPU1 == null) {
        break missingId;
      }

      id = R.id.tvCPU2;
      TextView tvCPU2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCPU2 == null) {
        break missingId;
      }

      id = R.id.tvCPU3;
      TextView tvCPU3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCPU3 == null) {
        break missingId;
      }

      id = R.id.tvCPU4;
      TextView tvCPU4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCPU4 == null) {
        break missingId;
      }

      id = R.id.tvCPU5;
      TextView tvCPU5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCPU5 == null) {
        break missingId;
      }

      id = R.id.tvCPU6;
      TextView tvCPU6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCPU6 == null) {
        break missingId;
      }

      id = R.id.tvCPU7;
      TextView tvCPU7 = ViewBindings.findChildViewById(rootView, id);
      if (tvCPU7 == null) {
        break missingId;
      }

      id = R.id.tvCPU8;
      TextView tvCPU8 = ViewBindings.findChildViewById(rootView, id);
      if (tvCPU8 == null) {
        break missingId;
      }

      id = R.id.tvCodename;
      TextView tvCodename = ViewBindings.findChildViewById(rootView, id);
      if (tvCodename == null) {
        break missingId;
      }

      id = R.id.tvDPI;
      TextView tvDPI = ViewBindings.findChildViewById(rootView, id);
      if (tvDPI == null) {
        break missingId;
      }

      id = R.id.tvDeviceModel;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tvDungLuong;
      TextView tvDungLuong = ViewBindings.findChildViewById(rootView, id);
      if (tvDungLuong == null) {
        break missingId;
      }

      id = R.id.tvExternalStorage;
      TextView tvExternalStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvExternalStorage == null) {
        break missingId;
      }

      id = R.id.tvFinished;
      TextView tvFinished = ViewBindings.findChildViewById(rootView, id);
      if (tvFinished == null) {
        break missingId;
      }

      // The ID keeps its underscore, tvInternal_Storage, unlike the local and field name.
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

      // The two lookups here use the snake_case IDs tv_nhietdo and tv_nhietdo_unit.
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

      id = R.id.tvRefreshValue;
      TextView tvRefreshValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshValue == null) {
        break missingId;
      }

      id = R.id.tvResolution;
      TextView tvResolution = ViewBindings.findChildViewById(rootView, id);
      if (tvResolution == null) {
        break missingId;
      }

      id = R.id.tvRootAccess;
      TextView tvRootAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvRootAccess == null) {
        break missingId;
      }

      id = R.id.tvScreenSize;
      TextView tvScreenSize = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenSize == null) {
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

      // Last lookup in the chain; only when this also succeeds does control reach the return
      // below.
      id = R.id.tvram;
      TextView tvram = ViewBindings.findChildViewById(rootView, id);
      if (tvram == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose top element is another type passes all
      // lookups and then fails here with a ClassCastException instead of the missing-view
      // exception.
      return new ActivityFinishCleanBinding((LinearLayout) rootView, ZhuBeiJin, imageView, llFirst,
          lnCPU2, lnCPU3, lnCPU4, lnCPU5, lnCPU6, lnCPU7, lnCPU8, toolbar, tvCPU1, tvCPU2, tvCPU3,
          tvCPU4, tvCPU5, tvCPU6, tvCPU7, tvCPU8, tvCodename, tvDPI, tvDeviceModel, tvDungLuong,
          tvExternalStorage, tvFinished, tvInternalStorage, tvManufacturer, tvNFC, tvNhietdo,
          tvNhietdoUnit, tvRefreshValue, tvResolution, tvRootAccess, tvScreenSize, tvType, tvVol,
          tvram);
    }
    // Example: if every view up to tvNFC is found but tv_nhietdo is absent, id still holds
    // R.id.tv_nhietdo, and getResourceName turns it into a package:id/tv_nhietdo style name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that callers see the failure at bind time; the message
    // carries the full resource name rather than the numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
