/*
 * Binds the views of the include_frm3 layout, a LinearLayout root holding eight LinearLayout rows,
 * to typed final fields. Callers either inflate the layout through one of the two inflate methods
 * or pass an already inflated view to bind. Both inflate paths end in bind, which looks up each
 * row by ID and builds an instance only when all eight are found.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

public final class IncludeFrm3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnApp;

  @NonNull
  public final LinearLayout lnApplock;

  @NonNull
  public final LinearLayout lnAssist;

  @NonNull
  public final LinearLayout lnAudioRecorder;

  @NonNull
  public final LinearLayout lnMode;

  @NonNull
  public final LinearLayout lnScreenRecorders;

  @NonNull
  public final LinearLayout lnScreenShot;

  @NonNull
  public final LinearLayout lnTheftAlarm;

  private IncludeFrm3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnApp,
      @NonNull LinearLayout lnApplock, @NonNull LinearLayout lnAssist,
      @NonNull LinearLayout lnAudioRecorder, @NonNull LinearLayout lnMode,
      @NonNull LinearLayout lnScreenRecorders, @NonNull LinearLayout lnScreenShot,
      @NonNull LinearLayout lnTheftAlarm) {
    this.rootView = rootView;
    this.lnApp = lnApp;
    this.lnApplock = lnApplock;
    this.lnAssist = lnAssist;
    this.lnAudioRecorder = lnAudioRecorder;
    this.lnMode = lnMode;
    this.lnScreenRecorders = lnScreenRecorders;
    this.lnScreenShot = lnScreenShot;
    this.lnTheftAlarm = lnTheftAlarm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFrm3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root detached, so the caller adds getRoot() to a view tree
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFrm3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done below, so bind always receives the
    // layout's own root rather than the parent. A true attachToParent with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.include_frm3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFrm3Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup record its ID and jump past the constructor.
    // Lookups run in field order, so if both lnApp and lnMode were absent, only lnApp would be
    // reported.
    missingId: {
      LinearLayout lnApp = ViewBindings.findChildViewById(rootView, R.id.lnApp);
      if (lnApp == null) {
        id = R.id.lnApp;
        break missingId;
      }
      LinearLayout lnApplock = ViewBindings.findChildViewById(rootView, R.id.lnApplock);
      if (lnApplock == null) {
        id = R.id.lnApplock;
        break missingId;
      }
      LinearLayout lnAssist = ViewBindings.findChildViewById(rootView, R.id.lnAssist);
      if (lnAssist == null) {
        id = R.id.lnAssist;
        break missingId;
      }
      LinearLayout lnAudioRecorder = ViewBindings.findChildViewById(rootView, R.id.lnAudioRecorder);
      if (lnAudioRecorder == null) {
        id = R.id.lnAudioRecorder;
        break missingId;
      }
      LinearLayout lnMode = ViewBindings.findChildViewById(rootView, R.id.lnMode);
      if (lnMode == null) {
        id = R.id.lnMode;
        break missingId;
      }
      LinearLayout lnScreenRecorders = ViewBindings.findChildViewById(rootView, R.id.lnScreenRecorders);
      if (lnScreenRecorders == null) {
        id = R.id.lnScreenRecorders;
        break missingId;
      }
      LinearLayout lnScreenShot = ViewBindings.findChildViewById(rootView, R.id.lnScreenShot);
      if (lnScreenShot == null) {
        id = R.id.lnScreenShot;
        break missingId;
      }
      LinearLayout lnTheftAlarm = ViewBindings.findChildViewById(rootView, R.id.lnTheftAlarm);
      if (lnTheftAlarm == null) {
        id = R.id.lnTheftAlarm;
        break missingId;
      }
      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new IncludeFrm3Binding((LinearLayout) rootView, lnApp, lnApplock, lnAssist,
          lnAudioRecorder, lnMode, lnScreenRecorders, lnScreenShot, lnTheftAlarm);
    }
    // Only a break reaches here, so id holds the ID of the first lookup that returned null, turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
