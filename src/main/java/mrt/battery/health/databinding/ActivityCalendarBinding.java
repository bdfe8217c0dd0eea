/*
 * Gives typed access to the views of the activity_calendar layout: three line charts, a calendar
 * view, a toolbar, a show-all button, an ads container, several row containers and many text
 * views. The two inflate overloads build the tree and hand its root to bind. bind looks up every
 * required id in a fixed order and either returns a fully populated instance or throws on the
 * first id it cannot find. Nothing is cached or shared between instances, and each binding refers
 * only to the tree it was bound to.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.MaterialToolbar;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import mrt.battery.health.R;

/**
 * Each public field is set once in the private constructor. Instances come only from bind, after
 * bind has checked that no view is null.
 */
public final class ActivityCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnShowAll;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final FrameLayout frmAds;

  @NonNull
  public final LineChart lineChartBatteryUsage;

  @NonNull
  public final LineChart lineChartRAM;

  @NonNull
  public final LineChart lineChartTemper;

  @NonNull
  public final NestedScrollView lnHome;

  @NonNull
  public final LinearLayout lnShowCharged;

  @NonNull
  public final LinearLayout lnShowUsage;

  @NonNull
  public final LinearLayout lnToastScreenOff;

  @NonNull
  public final LinearLayout lnToastSreenOn;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tv116;

  @NonNull
  public final TextView tv117;

  @NonNull
  public final TextView tv118;

  @NonNull
  public final TextView tvMaxRAM;

  @NonNull
  public final TextView tvMaxTemper;

  @NonNull
  public final TextView tvMinTemper;

  @NonNull
  public final TextView tvPercentCharged;

  @NonNull
  public final TextView tvPercentOff;

  @NonNull
  public final TextView tvPercentOn;

  @NonNull
  public final TextView tvPercentUsage;

  @NonNull
  public final TextView tvRAMMin;

  @NonNull
  public final TextView tvTimeCharged;

  @NonNull
  public final TextView tvTimeOff;

  @NonNull
  public final TextView tvTimeOn;

  @NonNull
  public final TextView tvTimeRAMMax;

  @NonNull
  public final TextView tvTimeTemMax;

  @NonNull
  public final TextView tvTimeTemMin;

  @NonNull
  public final TextView tvTimeTemMinRAM;

  @NonNull
  public final TextView tvTimeUsage;

  /**
   * Kept private so that every argument has already passed bind's null checks. The parameters
   * follow the same order as the fields and as the call at the end of bind.
   */
  private ActivityCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnShowAll, @NonNull MaterialCalendarView calendarView,
      @NonNull FrameLayout frmAds, @NonNull LineChart lineChartBatteryUsage,
      @NonNull LineChart lineChartRAM, @NonNull LineChart lineChartTemper,
      @NonNull NestedScrollView lnHome, @NonNull LinearLayout lnShowCharged,
      @NonNull LinearLayout lnShowUsage, @NonNull LinearLayout lnToastScreenOff,
      @NonNull LinearLayout lnToastSreenOn, @NonNull MaterialToolbar toolbar, @NonNull TextView tv116,
      @NonNull TextView tv117, @NonNull TextView tv118, @NonNull TextView tvMaxRAM,
      @NonNull TextView tvMaxTemper, @NonNull TextView tvMinTemper,
      @NonNull TextView tvPercentCharged, @NonNull TextView tvPercentOff,
      @NonNull TextView tvPercentOn, @NonNull TextView tvPercentUsage, @NonNull TextView tvRAMMin,
      @NonNull TextView tvTimeCharged, @NonNull TextView tvTimeOff, @NonNull TextView tvTimeOn,
      @NonNull TextView tvTimeRAMMax, @NonNull TextView tvTimeTemMax,
      @NonNull TextView tvTimeTemMin, @NonNull TextView tvTimeTemMinRAM,
      @NonNull TextView tvTimeUsage) {
    this.rootView = rootView;
    this.btnShowAll = btnShowAll;
    this.calendarView = calendarView;
    this.frmAds = frmAds;
    this.lineChartBatteryUsage = lineChartBatteryUsage;
    this.lineChartRAM = lineChartRAM;
    this.lineChartTemper = lineChartTemper;
    this.lnHome = lnHome;
    this.lnShowCharged = lnShowCharged;
    this.lnShowUsage = lnShowUsage;
    this.lnToastScreenOff = lnToastScreenOff;
    this.lnToastSreenOn = lnToastSreenOn;
    this.toolbar = toolbar;
    this.tv116 = tv116;
    this.tv117 = tv117;
    this.tv118 = tv118;
    this.tvMaxRAM = tvMaxRAM;
    this.tvMaxTemper = tvMaxTemper;
    this.tvMinTemper = tvMinTemper;
    this.tvPercentCharged = tvPercentCharged;
    this.tvPercentOff = tvPercentOff;
    this.tvPercentOn = tvPercentOn;
    this.tvPercentUsage = tvPercentUsage;
    this.tvRAMMin = tvRAMMin;
    this.tvTimeCharged = tvTimeCharged;
    this.tvTimeOff = tvTimeOff;
    this.tvTimeOn = tvTimeOn;
    this.tvTimeRAMMax = tvTimeRAMMax;
    this.tvTimeTemMax = tvTimeTemMax;
    this.tvTimeTemMin = tvTimeTemMin;
    this.tvTimeTemMinRAM = tvTimeTemMinRAM;
    this.tvTimeUsage = tvTimeUsage;
  }

  /**
   * Returns the view that bind received, narrowed to LinearLayout, so the caller can use the whole
   * tree as one view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with no parent, so the root gets no layout parameters from a container
   * and is attached nowhere.
   */
  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater: parent only lends layout parameters here. When
    // attachToParent is true, the root is added below, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all required views under rootView in a fixed order. It returns a binding only when
   * every lookup succeeds; otherwise it jumps past the return to the exception code.
   */
  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for a goto. Any failed lookup breaks out to the lines after the
    // block, and id still holds the id that failed.
    missingId: {
      id = R.id.btnShowAll;
      // findChildViewById is generic and infers the type from the assignment. A view with the
      // right id but another class therefore fails with ClassCastException here, not through the
      // missing-id path.
      AppCompatButton btnShowAll = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAll == null) {
        break missingId;
      }

      id = R.id.calendarView;
      MaterialCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.frm_ads;
      FrameLayout frmAds = ViewBindings.findChildViewById(rootView, id);
      if (frmAds == null) {
        break missingId;
      }

      // The three charts are looked up one after another, each under its own id. A layout that
      // drops any one of them makes bind throw, even if the others are present.
      id = R.id.lineChartBatteryUsage;
      LineChart lineChartBatteryUsage = ViewBindings.findChildViewById(rootView, id);
      if (lineChartBatteryUsage == null) {
        break missingId;
      }

      id = R.id.lineChartRAM;
      LineChart lineChartRAM = ViewBindings.findChildViewById(rootView, id);
      if (lineChartRAM == null) {
        break missingId;
      }

      id = R.id.lineChartTemper;
      LineChart lineChartTemper = ViewBindings.findChildViewById(rootView, id);
      if (lineChartTemper == null) {
        break missingId;
      }

      // The id name starts with ln, but the view must be a NestedScrollView, or the assignment
      // fails with a cast error.
      id = R.id.lnHome;
      NestedScrollView lnHome = ViewBindings.findChildViewById(rootView, id);
      if (lnHome == null) {
        break missingId;
      }

      id = R.id.lnShowCharged;
      LinearLayout lnShowCharged = ViewBindings.findChildViewById(rootView, id);
      if (lnShowCharged == null) {
        break missingId;
      }

      id = R.id.lnShowUsage;
      LinearLayout lnShowUsage = ViewBindings.findChildViewById(rootView, id);
      if (lnShowUsage == null) {
        break missingId;
      }

      id = R.id.lnToastScreenOff;
      LinearLayout lnToastScreenOff = ViewBindings.findChildViewById(rootView, id);
      if (lnToastScreenOff == null) {
        break missingId;
      }

      id = R.id.lnToastSreenOn;
      LinearLayout lnToastSreenOn = ViewBindings.findChildViewById(rootView, id);
      if (lnToastSreenOn == null) {
        break missingId;
      }

      // R.id constants are shared across layouts by name, so this same toolbar id is also used
      // when binding other screens.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv116;
      TextView tv116 = ViewBindings.findChildViewById(rootView, id);
      if (tv116 == null) {
        break missingId;
      }

      id = R.id.tv117;
      TextView tv117 = ViewBindings.findChildViewById(rootView, id);
      if (tv117 == null) {
        break missingId;
      }

      id = R.id.tv118;
      TextView tv118 = ViewBindings.findChildViewById(rootView, id);
      if (tv118 == null) {
        break missingId;
      }

      id = R.id.tvMaxRAM;
      TextView tvMaxRAM = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxRAM == null) {
        break missingId;
      }

      id = R.id.tvMaxTemper;
      TextView tvMaxTemper = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTemper == null) {
        break missingId;
      }

      id = R.id.tvMinTemper;
      TextView tvMinTemper = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTemper == null) {
        break missingId;
      }

      id = R.id.tvPercentCharged;
      TextView tvPercentCharged = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentCharged == null) {
        break missingId;
      }

      id = R.id.tvPercentOff;
      TextView tvPercentOff = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentOff == null) {
        break missingId;
      }

      id = R.id.tvPercentOn;
      TextView tvPercentOn = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentOn == null) {
        break missingId;
      }

      id = R.id.tvPercentUsage;
      TextView tvPercentUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentUsage == null) {
        break missingId;
      }

      id = R.id.tvRAMMin;
      TextView tvRAMMin = ViewBindings.findChildViewById(rootView, id);
      if (tvRAMMin == null) {
        break missingId;
      }

      id = R.id.tvTimeCharged;
      TextView tvTimeCharged = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCharged == null) {
        break missingId;
      }

      id = R.id.tvTimeOff;
      TextView tvTimeOff = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOff == null) {
        break missingId;
      }

      id = R.id.tvTimeOn;
      TextView tvTimeOn = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeOn == null) {
        break missingId;
      }

      id = R.id.tvTimeRAMMax;
      TextView tvTimeRAMMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeRAMMax == null) {
        break missingId;
      }

      id = R.id.tvTimeTemMax;
      TextView tvTimeTemMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTemMax == null) {
        break missingId;
      }

      id = R.id.tvTimeTemMin;
      TextView tvTimeTemMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTemMin == null) {
        break missingId;
      }

      id = R.id.tvTimeTemMinRAM;
      TextView tvTimeTemMinRAM = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTemMinRAM == null) {
        break missingId;
      }

      // This is the last lookup. If only this view is missing, every earlier lookup has already
      // run, and the exception names the tvTimeUsage resource.
      id = R.id.tvTimeUsage;
      TextView tvTimeUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUsage == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A layout whose outer view is not a LinearLayout
      // throws ClassCastException here, even though every child was found.
      return new ActivityCalendarBinding((LinearLayout) rootView, btnShowAll, calendarView, frmAds,
          lineChartBatteryUsage, lineChartRAM, lineChartTemper, lnHome, lnShowCharged, lnShowUsage,
          lnToastScreenOff, lnToastSreenOn, toolbar, tv116, tv117, tv118, tvMaxRAM, tvMaxTemper,
          tvMinTemper, tvPercentCharged, tvPercentOff, tvPercentOn, tvPercentUsage, tvRAMMin,
          tvTimeCharged, tvTimeOff, tvTimeOn, tvTimeRAMMax, tvTimeTemMax, tvTimeTemMin,
          tvTimeTemMinRAM, tvTimeUsage);
    }
    // Reached only through a break. For example, if lnHome is absent, id still equals R.id.lnHome,
    // so getResourceName yields that resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
