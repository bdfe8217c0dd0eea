/*
 * Binds the dialog_choose_level layout, whose LinearLayout root holds a SeekBar and four
 * AppCompatTextView children, to typed fields. inflate creates the layout and passes its root to
 * bind. bind finds each child by id and builds an instance only when all five are present;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

public final class DialogChooseLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnOK;

  @NonNull
  public final SeekBar seekBarLevel;

  @NonNull
  public final AppCompatTextView tvPercent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so every instance comes from bind with each argument already null-checked.
   */
  private DialogChooseLevelBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnOK,
      @NonNull SeekBar seekBarLevel, @NonNull AppCompatTextView tvPercent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOK = btnOK;
    this.seekBarLevel = seekBarLevel;
    this.tvPercent = tvPercent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from the parent
    // while still returning the root itself for bind; the manual attach below then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseLevelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Checked in the order btnCancel, btnOK, seekBarLevel, tvPercent, tvTitle; the first id not
      // found is the one reported.
      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOK;
      AppCompatTextView btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.seekBarLevel;
      // A view under seekBarLevel that is not a SeekBar fails here with ClassCastException, not
      // with the missing-view error.
      SeekBar seekBarLevel = ViewBindings.findChildViewById(rootView, id);
      if (seekBarLevel == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      AppCompatTextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException at this
      // cast, even after all five children were found.
      return new DialogChooseLevelBinding((LinearLayout) rootView, btnCancel, btnOK, seekBarLevel,
          tvPercent, tvTitle);
    }
    // id still holds the id that failed, so a missing R.id.tvPercent appears in the message as
    // mrt.battery.health:id/tvPercent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
