/*
 * Binds the dialog_radio_group layout: a ScrollView root with one RadioGroup found by id. The root
 * is exposed twice, through getRoot and as dialogRadioHolder, both the same object. If the group
 * is missing, bind throws a NullPointerException naming dialog_radio_group.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

public final class DialogRadioGroupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * No radio button has a field in this binding; any buttons are reached through this group.
   */
  @NonNull
  public final RadioGroup dialogRadioGroup;

  @NonNull
  public final ScrollView dialogRadioHolder;

  private DialogRadioGroupBinding(@NonNull ScrollView rootView,
      @NonNull RadioGroup dialogRadioGroup, @NonNull ScrollView dialogRadioHolder) {
    this.rootView = rootView;
    this.dialogRadioGroup = dialogRadioGroup;
    this.dialogRadioHolder = dialogRadioHolder;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_radio_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRadioGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.dialog_radio_group;
      RadioGroup dialogRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (dialogRadioGroup == null) {
        break missingId;
      }

      // Filled by casting the root, so a root that is not a ScrollView throws ClassCastException
      // here, after the group was already found.
      ScrollView dialogRadioHolder = (ScrollView) rootView;

      return new DialogRadioGroupBinding((ScrollView) rootView, dialogRadioGroup, dialogRadioHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
