/*
 * Maps a layout resource ID and the tag on its root view to the generated binding class for
 * compass_view, fragment_compass or sensor_alert_dialog_view. A layout ID first becomes a small
 * local constant. The root tag must then equal the expected "layout/<name>_0" string before the
 * binding is built. Two nested tables cover the reverse lookups: tag to layout ID, and BR ID to
 * property name.
 */
package mrt.battery.health;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mrt.battery.health.databinding.CompassViewBindingImpl;
import mrt.battery.health.databinding.FragmentCompassBindingImpl;
import mrt.battery.health.databinding.SensorAlertDialogViewBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_COMPASSVIEW = 1;

  private static final int LAYOUT_FRAGMENTCOMPASS = 2;

  private static final int LAYOUT_SENSORALERTDIALOGVIEW = 3;

  /**
   * Maps a layout resource ID to a local constant; an ID not in the table reads back as 0, which
   * no constant uses.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(mrt.battery.health.R.layout.compass_view, LAYOUT_COMPASSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mrt.battery.health.R.layout.fragment_compass, LAYOUT_FRAGMENTCOMPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(mrt.battery.health.R.layout.sensor_alert_dialog_view, LAYOUT_SENSORALERTDIALOGVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an unknown layout ID, so the > 0 test sends layouts this
    // class does not know straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the layout cannot be confirmed, so binding stops with an exception instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMPASSVIEW: {
          // The tag must match exactly; a mismatch throws IllegalArgumentException. compass_view's
          // binding takes an array of roots, so the single view is wrapped in a one-element array.
          if ("layout/compass_view_0".equals(tag)) {
            return new CompassViewBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for compass_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPASS: {
          if ("layout/fragment_compass_0".equals(tag)) {
            return new FragmentCompassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_compass is invalid. Received: " + tag);
        }
        case  LAYOUT_SENSORALERTDIALOGVIEW: {
          if ("layout/sensor_alert_dialog_view_0".equals(tag)) {
            return new SensorAlertDialogViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sensor_alert_dialog_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, since the tag is read from views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only compass_view takes this multi-root path; the other two known layouts fall through to
      // null here.
      switch(localizedLayoutId) {
        case  LAYOUT_COMPASSVIEW: {
          if ("layout/compass_view_0".equals(tag)) {
            return new CompassViewBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for compass_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag return 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an ID not in InnerBrLookup, so only 0 and 1 resolve to names.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The base adapters mapper is listed as the only dependency.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Because it is a nested class, the table is built on first use, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "model");
    }
  }

  /**
   * Tag to layout ID, the inverse of the tag checks in getDataBinder; it is also built on first
   * access.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/compass_view_0", mrt.battery.health.R.layout.compass_view);
      sKeys.put("layout/fragment_compass_0", mrt.battery.health.R.layout.fragment_compass);
      sKeys.put("layout/sensor_alert_dialog_view_0", mrt.battery.health.R.layout.sensor_alert_dialog_view);
    }
  }
}
