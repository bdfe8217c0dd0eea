/*
 * Binds the tab_pin layout, rooted in a PinTab, to ten digit text views pin0 to pin9, the image
 * views imgClear and imgOk, the LinearLayouts pinC and pinOk, and the text views pinLockCurrentPin
 * and pinLockTitle. inflate builds the layout and hands its root to bind, which may also be called
 * on an existing view. bind checks sixteen children in a fixed order and throws on the first
 * absent one, so a binding is never built with a field missing.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;
import mrt.battery.health.views.PinTab;

public final class TabPinBinding implements ViewBinding {
  @NonNull
  private final PinTab rootView;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgOk;

  /**
   * pin0 through pin9 come from ids pin_0 through pin_9; each is a separate field, so code
   * handling all digits must name all ten.
   */
  @NonNull
  public final AppCompatTextView pin0;

  @NonNull
  public final AppCompatTextView pin1;

  @NonNull
  public final AppCompatTextView pin2;

  @NonNull
  public final AppCompatTextView pin3;

  @NonNull
  public final AppCompatTextView pin4;

  @NonNull
  public final AppCompatTextView pin5;

  @NonNull
  public final AppCompatTextView pin6;

  @NonNull
  public final AppCompatTextView pin7;

  @NonNull
  public final AppCompatTextView pin8;

  @NonNull
  public final AppCompatTextView pin9;

  @NonNull
  public final LinearLayout pinC;

  @NonNull
  public final AppCompatTextView pinLockCurrentPin;

  /**
   * Same instance as rootView, filled from the cast in bind.
   */
  @NonNull
  public final PinTab pinLockHolder;

  @NonNull
  public final AppCompatTextView pinLockTitle;

  @NonNull
  public final LinearLayout pinOk;

  private TabPinBinding(@NonNull PinTab rootView, @NonNull ImageView imgClear,
      @NonNull ImageView imgOk, @NonNull AppCompatTextView pin0, @NonNull AppCompatTextView pin1,
      @NonNull AppCompatTextView pin2, @NonNull AppCompatTextView pin3, @NonNull AppCompatTextView pin4,
      @NonNull AppCompatTextView pin5, @NonNull AppCompatTextView pin6, @NonNull AppCompatTextView pin7,
      @NonNull AppCompatTextView pin8, @NonNull AppCompatTextView pin9, @NonNull LinearLayout pinC,
      @NonNull AppCompatTextView pinLockCurrentPin, @NonNull PinTab pinLockHolder,
      @NonNull AppCompatTextView pinLockTitle, @NonNull LinearLayout pinOk) {
    this.rootView = rootView;
    this.imgClear = imgClear;
    this.imgOk = imgOk;
    this.pin0 = pin0;
    this.pin1 = pin1;
    this.pin2 = pin2;
    this.pin3 = pin3;
    this.pin4 = pin4;
    this.pin5 = pin5;
    this.pin6 = pin6;
    this.pin7 = pin7;
    this.pin8 = pin8;
    this.pin9 = pin9;
    this.pinC = pinC;
    this.pinLockCurrentPin = pinLockCurrentPin;
    this.pinLockHolder = pinLockHolder;
    this.pinLockTitle = pinLockTitle;
    this.pinOk = pinOk;
  }

  @Override
  @NonNull
  public PinTab getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPinBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params; the addView below attaches and so needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go imgClear, imgOk, pin_0 to pin_9, pin_c, pin_lock_current_pin, pin_lock_title,
    // pin_ok, and the id set before each search is what the message reports. If pin_5 is the first
    // absent view, the block exits with id equal to R.id.pin_5 and the eight later views are not
    // searched.
    missingId: {
      id = R.id.imgClear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.imgOk;
      ImageView imgOk = ViewBindings.findChildViewById(rootView, id);
      if (imgOk == null) {
        break missingId;
      }

      id = R.id.pin_0;
      AppCompatTextView pin0 = ViewBindings.findChildViewById(rootView, id);
      if (pin0 == null) {
        break missingId;
      }

      id = R.id.pin_1;
      AppCompatTextView pin1 = ViewBindings.findChildViewById(rootView, id);
      if (pin1 == null) {
        break missingId;
      }

      id = R.id.pin_2;
      AppCompatTextView pin2 = ViewBindings.findChildViewById(rootView, id);
      if (pin2 == null) {
        break missingId;
      }

      id = R.id.pin_3;
      AppCompatTextView pin3 = ViewBindings.findChildViewById(rootView, id);
      if (pin3 == null) {
        break missingId;
      }

      id = R.id.pin_4;
      AppCompatTextView pin4 = ViewBindings.findChildViewById(rootView, id);
      if (pin4 == null) {
        break missingId;
      }

      id = R.id.pin_5;
      AppCompatTextView pin5 = ViewBindings.findChildViewById(rootView, id);
      if (pin5 == null) {
        break missingId;
      }

      id = R.id.pin_6;
      AppCompatTextView pin6 = ViewBindings.findChildViewById(rootView, id);
      if (pin6 == null) {
        break missingId;
      }

      id = R.id.pin_7;
      AppCompatTextView pin7 = ViewBindings.findChildViewById(rootView, id);
      if (pin7 == null) {
        break missingId;
      }

      id = R.id.pin_8;
      AppCompatTextView pin8 = ViewBindings.findChildViewById(rootView, id);
      if (pin8 == null) {
        break missingId;
      }

      id = R.id.pin_9;
      AppCompatTextView pin9 = ViewBindings.findChildViewById(rootView, id);
      if (pin9 == null) {
        break missingId;
      }

      id = R.id.pin_c;
      LinearLayout pinC = ViewBindings.findChildViewById(rootView, id);
      if (pinC == null) {
        break missingId;
      }

      id = R.id.pin_lock_current_pin;
      AppCompatTextView pinLockCurrentPin = ViewBindings.findChildViewById(rootView, id);
      if (pinLockCurrentPin == null) {
        break missingId;
      }

      // The cast comes after fourteen lookups: a root that is not a PinTab throws
      // ClassCastException only once every view before it was found, and before pin_lock_title and
      // pin_ok are checked.
      PinTab pinLockHolder = (PinTab) rootView;

      id = R.id.pin_lock_title;
      AppCompatTextView pinLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (pinLockTitle == null) {
        break missingId;
      }

      id = R.id.pin_ok;
      LinearLayout pinOk = ViewBindings.findChildViewById(rootView, id);
      if (pinOk == null) {
        break missingId;
      }

      return new TabPinBinding((PinTab) rootView, imgClear, imgOk, pin0, pin1, pin2, pin3, pin4,
          pin5, pin6, pin7, pin8, pin9, pinC, pinLockCurrentPin, pinLockHolder, pinLockTitle,
          pinOk);
    }
    // The resource name, not the raw integer id, goes into the message, such as one ending in
    // id/pin_5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
