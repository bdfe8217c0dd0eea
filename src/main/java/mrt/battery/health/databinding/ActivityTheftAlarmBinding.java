/*
 * Turns the activity_theft_alarm layout into an object holding typed references to fourteen of its
 * views: five check boxes, six LinearLayouts, a MyScrollView, a MaterialToolbar and a TextView.
 * inflate builds the tree from the resource and passes the root to bind. bind resolves every
 * reference by ID before it constructs the object, so a built binding never holds a null field.
 * The root must be a LinearLayout because bind casts it, and the private constructor leaves bind
 * as the only way to create one.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import mrt.battery.health.R;
import mrt.battery.health.views.MyScrollView;

public final class ActivityTheftAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each check box and each ln* row is its own field with its own ID lookup, so every one of them
   * must exist under the root for bind to succeed.
   */
  @NonNull
  public final CheckBox cbFullAlarm;

  @NonNull
  public final CheckBox cbMove;

  @NonNull
  public final CheckBox cbSdcard;

  @NonNull
  public final CheckBox cbSim;

  @NonNull
  public final CheckBox cbTheftAlarm;

  @NonNull
  public final LinearLayout dialogHolder;

  /**
   * Declared as MyScrollView, so the generic lookup in bind returns that type; a view of any other
   * class at this ID fails with ClassCastException at the assignment.
   */
  @NonNull
  public final MyScrollView dialogScrollview;

  @NonNull
  public final LinearLayout lnFullAlarm;

  @NonNull
  public final LinearLayout lnMove;

  @NonNull
  public final LinearLayout lnSdcard;

  @NonNull
  public final LinearLayout lnSim;

  @NonNull
  public final LinearLayout lnTheftAlarm;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvBatlv;

  /**
   * Only bind calls this, and only after all fourteen lookups have succeeded.
   */
  private ActivityTheftAlarmBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbFullAlarm,
      @NonNull CheckBox cbMove, @NonNull CheckBox cbSdcard, @NonNull CheckBox cbSim,
      @NonNull CheckBox cbTheftAlarm, @NonNull LinearLayout dialogHolder,
      @NonNull MyScrollView dialogScrollview, @NonNull LinearLayout lnFullAlarm,
      @NonNull LinearLayout lnMove, @NonNull LinearLayout lnSdcard, @NonNull LinearLayout lnSim,
      @NonNull LinearLayout lnTheftAlarm, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvBatlv) {
    this.rootView = rootView;
    this.cbFullAlarm = cbFullAlarm;
    this.cbMove = cbMove;
    this.cbSdcard = cbSdcard;
    this.cbSim = cbSim;
    this.cbTheftAlarm = cbTheftAlarm;
    this.dialogHolder = dialogHolder;
    this.dialogScrollview = dialogScrollview;
    this.lnFullAlarm = lnFullAlarm;
    this.lnMove = lnMove;
    this.lnSdcard = lnSdcard;
    this.lnSim = lnSim;
    this.lnTheftAlarm = lnTheftAlarm;
    this.toolbar = toolbar;
    this.tvBatlv = tvBatlv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTheftAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, there are no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTheftAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so attaching happens below after inflation and a non-null
    // parent only supplies layout params. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_theft_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTheftAlarmBinding bind(@NonNull View rootView) {
    int id;
    // The fourteen lookups run in field order, and the first one that returns null records its ID
    // and breaks out, skipping the return. For example, if cbSim is absent, cbFullAlarm, cbMove
    // and cbSdcard are found, cbSim's ID is stored, and the later lookups never run.
    missingId: {
      CheckBox cbFullAlarm = ViewBindings.findChildViewById(rootView, R.id.cbFullAlarm);
      if (cbFullAlarm == null) {
        id = R.id.cbFullAlarm;
        break missingId;
      }
      CheckBox cbMove = ViewBindings.findChildViewById(rootView, R.id.cbMove);
      if (cbMove == null) {
        id = R.id.cbMove;
        break missingId;
      }
      CheckBox cbSdcard = ViewBindings.findChildViewById(rootView, R.id.cbSdcard);
      if (cbSdcard == null) {
        id = R.id.cbSdcard;
        break missingId;
      }
      CheckBox cbSim = ViewBindings.findChildViewById(rootView, R.id.cbSim);
      if (cbSim == null) {
        id = R.id.cbSim;
        break missingId;
      }
      CheckBox cbTheftAlarm = ViewBindings.findChildViewById(rootView, R.id.cbTheftAlarm);
      if (cbTheftAlarm == null) {
        id = R.id.cbTheftAlarm;
        break missingId;
      }
      // These two views use the snake_case IDs dialog_holder and dialog_scrollview while their
      // fields are camelCase; an error message shows the snake_case resource name.
      LinearLayout dialogHolder = ViewBindings.findChildViewById(rootView, R.id.dialog_holder);
      if (dialogHolder == null) {
        id = R.id.dialog_holder;
        break missingId;
      }
      MyScrollView dialogScrollview = ViewBindings.findChildViewById(rootView, R.id.dialog_scrollview);
      if (dialogScrollview == null) {
        id = R.id.dialog_scrollview;
        break missingId;
      }
      LinearLayout lnFullAlarm = ViewBindings.findChildViewById(rootView, R.id.lnFullAlarm);
      if (lnFullAlarm == null) {
        id = R.id.lnFullAlarm;
        break missingId;
      }
      LinearLayout lnMove = ViewBindings.findChildViewById(rootView, R.id.lnMove);
      if (lnMove == null) {
        id = R.id.lnMove;
        break missingId;
      }
      LinearLayout lnSdcard = ViewBindings.findChildViewById(rootView, R.id.lnSdcard);
      if (lnSdcard == null) {
        id = R.id.lnSdcard;
        break missingId;
      }
      LinearLayout lnSim = ViewBindings.findChildViewById(rootView, R.id.lnSim);
      if (lnSim == null) {
        id = R.id.lnSim;
        break missingId;
      }
      LinearLayout lnTheftAlarm = ViewBindings.findChildViewById(rootView, R.id.lnTheftAlarm);
      if (lnTheftAlarm == null) {
        id = R.id.lnTheftAlarm;
        break missingId;
      }
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      TextView tvBatlv = ViewBindings.findChildViewById(rootView, R.id.tvBatlv);
      if (tvBatlv == null) {
        id = R.id.tvBatlv;
        break missingId;
      }
      // The unchecked cast throws ClassCastException for a root of any other type, after every
      // child lookup has already succeeded.
      return new ActivityTheftAlarmBinding((LinearLayout) rootView, cbFullAlarm, cbMove, cbSdcard,
          cbSim, cbTheftAlarm, dialogHolder, dialogScrollview, lnFullAlarm, lnMove, lnSdcard, lnSim,
          lnTheftAlarm, toolbar, tvBatlv);
    }
    // getResourceName maps the stored int ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
