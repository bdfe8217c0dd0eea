/*
 * Declares the data-binding type for sensor_alert_dialog_view: three typed views plus one bindable
 * CompassViewModel variable named model. Its static inflate and bind methods route through
 * ViewDataBinding using the default DataBindingComponent, while the deprecated overloads take an
 * explicit component. A subclass must supply setModel, store the model in mModel, and refresh the
 * views from it.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mrt.battery.health.R;
import mrt.battery.health.assitive.compass.view.CompassViewModel;

public abstract class SensorAlertDialogViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout sensorAccuracySection;

  @NonNull
  public final AppCompatTextView sensorAccuracyText;

  @NonNull
  public final AppCompatTextView sensorCalibrationText;

  /**
   * Written only by a subclass's setModel; it is null until a model is set, and getModel returns
   * it as is.
   */
  @Bindable
  protected CompassViewModel mModel;

  /**
   * _localFieldCount is how many observable fields the subclass will track in ViewDataBinding's
   * slots.
   */
  protected SensorAlertDialogViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout sensorAccuracySection, AppCompatTextView sensorAccuracyText,
      AppCompatTextView sensorCalibrationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sensorAccuracySection = sensorAccuracySection;
    this.sensorAccuracyText = sensorAccuracyText;
    this.sensorCalibrationText = sensorCalibrationText;
  }

  public abstract void setModel(@Nullable CompassViewModel model);

  @Nullable
  public CompassViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static SensorAlertDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SensorAlertDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and returns the binding registered for it; the explicit type
    // argument casts that result to this class.
    return ViewDataBinding.<SensorAlertDialogViewBinding>inflateInternal(inflater, R.layout.sensor_alert_dialog_view, root, attachToRoot, component);
  }

  @NonNull
  public static SensorAlertDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SensorAlertDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SensorAlertDialogViewBinding>inflateInternal(inflater, R.layout.sensor_alert_dialog_view, null, false, component);
  }

  /**
   * Binds an already inflated view through the default component.
   */
  public static SensorAlertDialogViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SensorAlertDialogViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a ViewDataBinding for the layout ID, so the result is cast to
    // this type.
    return (SensorAlertDialogViewBinding)bind(component, view, R.layout.sensor_alert_dialog_view);
  }
}
