/*
 * Binds the views of the dialog_change_date_time_format layout to typed fields. inflate creates
 * the layout and hands its root to bind, which looks up each required child by id and wraps the
 * included divider in a DividerBinding. Only after all of that does bind call the private
 * constructor, so every field of a returned instance is non-null. The first id that cannot be
 * found ends binding with a NullPointerException naming that id. The root must be a ScrollView,
 * and that same object is exposed both through getRoot and as changeDateTimeDialogScrollview.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;
import mrt.battery.health.views.MyAppCompatCheckbox;
import mrt.battery.health.views.MyCompatRadioButton;

public final class DialogChangeDateTimeFormatBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; it is the same object as changeDateTimeDialogScrollview,
   * since bind casts the one root view for both fields.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Found under change_date_time_dialog_24_hour; like every public field here it is final, set
   * once in the constructor and never reassigned.
   */
  @NonNull
  public final MyAppCompatCheckbox changeDateTimeDialog24Hour;

  @NonNull
  public final LinearLayout changeDateTimeDialogHolder;

  @NonNull
  public final MyCompatRadioButton changeDateTimeDialogRadioEight;

  @NonNull
  public final MyCompatRadioButton changeDateTimeDialogRadioFive;

  @NonNull
  public final MyCompatRadioButton changeDateTimeDialogRadioFour;

  /**
   * bind finds the eight MyCompatRadioButton fields directly by their own ids, not through this
   * group.
   */
  @NonNull
  public final RadioGroup changeDateTimeDialogRadioGroup;

  @NonNull
  public final MyCompatRadioButton changeDateTimeDialogRadioOne;

  @NonNull
  public final MyCompatRadioButton changeDateTimeDialogRadioSeven;

  @NonNull
  public final MyCompatRadioButton changeDateTimeDialogRadioSix;

  @NonNull
  public final MyCompatRadioButton changeDateTimeDialogRadioThree;

  @NonNull
  public final MyCompatRadioButton changeDateTimeDialogRadioTwo;

  /**
   * Not filled by a child lookup: bind casts the root for it, so it holds the same ScrollView as
   * rootView.
   */
  @NonNull
  public final ScrollView changeDateTimeDialogScrollview;

  /**
   * Holds the binding of the included divider rather than a raw View; the divider's own views are
   * reached through DividerBinding.
   */
  @NonNull
  public final DividerBinding sortingDialogOrderDivider;

  /**
   * Private, so instances come only from bind, which passes a checked non-null value for every
   * parameter.
   */
  private DialogChangeDateTimeFormatBinding(@NonNull ScrollView rootView,
      @NonNull MyAppCompatCheckbox changeDateTimeDialog24Hour,
      @NonNull LinearLayout changeDateTimeDialogHolder,
      @NonNull MyCompatRadioButton changeDateTimeDialogRadioEight,
      @NonNull MyCompatRadioButton changeDateTimeDialogRadioFive,
      @NonNull MyCompatRadioButton changeDateTimeDialogRadioFour,
      @NonNull RadioGroup changeDateTimeDialogRadioGroup,
      @NonNull MyCompatRadioButton changeDateTimeDialogRadioOne,
      @NonNull MyCompatRadioButton changeDateTimeDialogRadioSeven,
      @NonNull MyCompatRadioButton changeDateTimeDialogRadioSix,
      @NonNull MyCompatRadioButton changeDateTimeDialogRadioThree,
      @NonNull MyCompatRadioButton changeDateTimeDialogRadioTwo,
      @NonNull ScrollView changeDateTimeDialogScrollview,
      @NonNull DividerBinding sortingDialogOrderDivider) {
    this.rootView = rootView;
    this.changeDateTimeDialog24Hour = changeDateTimeDialog24Hour;
    this.changeDateTimeDialogHolder = changeDateTimeDialogHolder;
    this.changeDateTimeDialogRadioEight = changeDateTimeDialogRadioEight;
    this.changeDateTimeDialogRadioFive = changeDateTimeDialogRadioFive;
    this.changeDateTimeDialogRadioFour = changeDateTimeDialogRadioFour;
    this.changeDateTimeDialogRadioGroup = changeDateTimeDialogRadioGroup;
    this.changeDateTimeDialogRadioOne = changeDateTimeDialogRadioOne;
    this.changeDateTimeDialogRadioSeven = changeDateTimeDialogRadioSeven;
    this.changeDateTimeDialogRadioSix = changeDateTimeDialogRadioSix;
    this.changeDateTimeDialogRadioThree = changeDateTimeDialogRadioThree;
    this.changeDateTimeDialogRadioTwo = changeDateTimeDialogRadioTwo;
    this.changeDateTimeDialogScrollview = changeDateTimeDialogScrollview;
    this.sortingDialogOrderDivider = sortingDialogOrderDivider;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeDateTimeFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached; the caller
    // must add it wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeDateTimeFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build the root's layout params; passing false
    // keeps inflate returning the layout root rather than the parent, which bind needs in order to
    // cast it to ScrollView.
    View root = inflater.inflate(R.layout.dialog_change_date_time_format, parent, false);
    // Attaching is done by hand here, so parent must be non-null whenever attachToParent is true,
    // or this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeDateTimeFormatBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first miss wins: if both the 24-hour checkbox and
      // the radio group were absent, the error would name only change_date_time_dialog_24_hour.
      id = R.id.change_date_time_dialog_24_hour;
      // findChildViewById returns null rather than throwing when the id is absent; a view of
      // another class under this id fails here with ClassCastException instead of reaching the
      // missing-view error.
      MyAppCompatCheckbox changeDateTimeDialog24Hour = ViewBindings.findChildViewById(rootView, id);
      if (changeDateTimeDialog24Hour == null) {
        break missingId;
      }

      id = R.id.change_date_time_dialog_holder;
      LinearLayout changeDateTimeDialogHolder = ViewBindings.findChildViewById(rootView, id);
      if (changeDateTimeDialogHolder == null) {
        break missingId;
      }

      id = R.id.change_date_time_dialog_radio_eight;
      MyCompatRadioButton changeDateTimeDialogRadioEight = ViewBindings.findChildViewById(rootView, id);
      if (changeDateTimeDialogRadioEight == null) {
        break missingId;
      }

      id = R.id.change_date_time_dialog_radio_five;
      MyCompatRadioButton changeDateTimeDialogRadioFive = ViewBindings.findChildViewById(rootView, id);
      if (changeDateTimeDialogRadioFive == null) {
        break missingId;
      }

      id = R.id.change_date_time_dialog_radio_four;
      MyCompatRadioButton changeDateTimeDialogRadioFour = ViewBindings.findChildViewById(rootView, id);
      if (changeDateTimeDialogRadioFour == null) {
        break missingId;
      }

      id = R.id.change_date_time_dialog_radio_group;
      RadioGroup changeDateTimeDialogRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (changeDateTimeDialogRadioGroup == null) {
        break missingId;
      }

      id = R.id.change_date_time_dialog_radio_one;
      MyCompatRadioButton changeDateTimeDialogRadioOne = ViewBindings.findChildViewById(rootView, id);
      if (changeDateTimeDialogRadioOne == null) {
        break missingId;
      }

      id = R.id.change_date_time_dialog_radio_seven;
      MyCompatRadioButton changeDateTimeDialogRadioSeven = ViewBindings.findChildViewById(rootView, id);
      if (changeDateTimeDialogRadioSeven == null) {
        break missingId;
      }

      id = R.id.change_date_time_dialog_radio_six;
      MyCompatRadioButton changeDateTimeDialogRadioSix = ViewBindings.findChildViewById(rootView, id);
      if (changeDateTimeDialogRadioSix == null) {
        break missingId;
      }

      id = R.id.change_date_time_dialog_radio_three;
      MyCompatRadioButton changeDateTimeDialogRadioThree = ViewBindings.findChildViewById(rootView, id);
      if (changeDateTimeDialogRadioThree == null) {
        break missingId;
      }

      id = R.id.change_date_time_dialog_radio_two;
      MyCompatRadioButton changeDateTimeDialogRadioTwo = ViewBindings.findChildViewById(rootView, id);
      if (changeDateTimeDialogRadioTwo == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root itself fills this field; a root that is
      // not a ScrollView fails this cast with ClassCastException before the divider is looked up.
      ScrollView changeDateTimeDialogScrollview = (ScrollView) rootView;

      id = R.id.sorting_dialog_order_divider;
      // Fetched as a plain View because it is the root of an included layout that gets its own
      // binding just below.
      View sortingDialogOrderDivider = ViewBindings.findChildViewById(rootView, id);
      if (sortingDialogOrderDivider == null) {
        break missingId;
      }
      // The found view is wrapped before construction, so the divider field is ready to use as
      // soon as bind returns.
      DividerBinding binding_sortingDialogOrderDivider = DividerBinding.bind(sortingDialogOrderDivider);

      // Reached only when every lookup above succeeded; the root is cast again for the rootView
      // field.
      return new DialogChangeDateTimeFormatBinding((ScrollView) rootView,
          changeDateTimeDialog24Hour, changeDateTimeDialogHolder, changeDateTimeDialogRadioEight,
          changeDateTimeDialogRadioFive, changeDateTimeDialogRadioFour,
          changeDateTimeDialogRadioGroup, changeDateTimeDialogRadioOne,
          changeDateTimeDialogRadioSeven, changeDateTimeDialogRadioSix,
          changeDateTimeDialogRadioThree, changeDateTimeDialogRadioTwo,
          changeDateTimeDialogScrollview, binding_sortingDialogOrderDivider);
    }
    // Reachable only through a break, so id holds the first missing id; getResourceName expands it
    // to a full name such as mrt.battery.health:id/change_date_time_dialog_radio_two for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance is returned on this path, so callers never receive a partly bound dialog.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
