/*
 * Binds the views of the home_frm5 layout to typed final fields so callers can reach them without
 * repeated lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * finds each required child by resource id and only then calls the private constructor, so an
 * instance exists only when every view was found. The root must be a Frm5 and is stored twice, as
 * the private root and as frmHome5. A missing child stops binding with a NullPointerException that
 * names the absent id.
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
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import mrt.battery.health.R;
import mrt.battery.health.home.fragments.Frm5;

public final class HomeFrm5Binding implements ViewBinding {
  @NonNull
  private final Frm5 rootView;

  @NonNull
  public final AppCompatButton btnShowAll;

  @NonNull
  public final MaterialCalendarView calendarView;

  @NonNull
  public final FrameLayout frmAds;

  /**
   * Not looked up among the children: bind fills it with the root view itself, so anything done
   * through this field acts on the whole layout.
   */
  @NonNull
  public final Frm5 frmHome5;

  @NonNull
  public final LineChart lineChartBatteryUsage;

  @NonNull
  public final LineChart lineChartRAM;

  @NonNull
  public final LineChart lineChartTemper;

  @NonNull
  public final LinearLayout lnCalender;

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

  private HomeFrm5Binding(@NonNull Frm5 rootView, @NonNull AppCompatButton btnShowAll,
      @NonNull MaterialCalendarView calendarView, @NonNull FrameLayout frmAds,
      @NonNull Frm5 frmHome5, @NonNull LineChart lineChartBatteryUsage,
      @NonNull LineChart lineChartRAM, @NonNull LineChart lineChartTemper,
      @NonNull LinearLayout lnCalender, @NonNull NestedScrollView lnHome,
      @NonNull LinearLayout lnShowCharged, @NonNull LinearLayout lnShowUsage,
      @NonNull LinearLayout lnToastScreenOff, @NonNull LinearLayout lnToastSreenOn,
      @NonNull TextView tv116, @NonNull TextView tv117, @NonNull TextView tv118,
      @NonNull TextView tvMaxRAM, @NonNull TextView tvMaxTemper, @NonNull TextView tvMinTemper,
      @NonNull TextView tvPercentCharged, @NonNull TextView tvPercentOff,
      @NonNull TextView tvPercentOn, @NonNull TextView tvPercentUsage, @NonNull TextView tvRAMMin,
      @NonNull TextView tvTimeCharged, @NonNull TextView tvTimeOff, @NonNull TextView tvTimeOn,
      @NonNull TextView tvTimeRAMMax, @NonNull TextView tvTimeTemMax, @NonNull TextView tvTimeTemMin,
      @NonNull TextView tvTimeTemMinRAM, @NonNull TextView tvTimeUsage) {
    this.rootView = rootView;
    this.btnShowAll = btnShowAll;
    this.calendarView = calendarView;
    this.frmAds = frmAds;
    this.frmHome5 = frmHome5;
    this.lineChartBatteryUsage = lineChartBatteryUsage;
    this.lineChartRAM = lineChartRAM;
    this.lineChartTemper = lineChartTemper;
    this.lnCalender = lnCalender;
    this.lnHome = lnHome;
    this.lnShowCharged = lnShowCharged;
    this.lnShowUsage = lnShowUsage;
    this.lnToastScreenOff = lnToastScreenOff;
    this.lnToastSreenOn = lnToastSreenOn;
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

  @Override
  @NonNull
  public Frm5 getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFrm5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFrm5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_frm5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFrm5Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnShowAll;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // nothing matches; that null is the only failure signal tested here.
      AppCompatButton btnShowAll = ViewBindings.findChildViewById(rootView, id);
      if (btnShowAll == null) {
        // Leaves the labeled block, skipping every remaining lookup and the constructor call.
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

      // The root itself, not a child, so no lookup or null check applies; a root of another type
      // throws ClassCastException here, after the first three lookups have passed.
      Frm5 frmHome5 = (Frm5) rootView;

      // Lookups resume on rootView after the cast; this order decides which view is reported when
      // several are absent.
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

      id = R.id.lnCalender;
      LinearLayout lnCalender = ViewBindings.findChildViewById(rootView, id);
      if (lnCalender == null) {
        break missingId;
      }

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

      id = R.id.tvTimeUsage;
      TextView tvTimeUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUsage == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root is cast again for the private root field,
      // which therefore holds the same object as frmHome5.
      return new HomeFrm5Binding((Frm5) rootView, btnShowAll, calendarView, frmAds, frmHome5,
          lineChartBatteryUsage, lineChartRAM, lineChartTemper, lnCalender, lnHome, lnShowCharged,
          lnShowUsage, lnToastScreenOff, lnToastSreenOn, tv116, tv117, tv118, tvMaxRAM, tvMaxTemper,
          tvMinTemper, tvPercentCharged, tvPercentOff, tvPercentOn, tvPercentUsage, tvRAMMin,
          tvTimeCharged, tvTimeOff, tvTimeOn, tvTimeRAMMax, tvTimeTemMax, tvTimeTemMin,
          tvTimeTemMinRAM, tvTimeUsage);
    }
    // Converts the failing numeric id into its resource name, in package:type/entry form, so the
    // message identifies the view by its layout id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
