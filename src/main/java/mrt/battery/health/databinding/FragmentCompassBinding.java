/*
 * Holds the views of the fragment_compass layout together with a bindable CompassViewModel, for
 * data binding. Every inflate and bind overload ends in a ViewDataBinding call with the
 * fragment_compass layout and a binding component, and the overloads without a component use
 * DataBindingUtil's default. Setting the model is left to a subclass, while getModel returns
 * whatever that subclass has stored in mModel.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import mrt.battery.health.R;
import mrt.battery.health.assitive.compass.view.CompassView;
import mrt.battery.health.assitive.compass.view.CompassViewModel;

/**
 * Abstract: the inflate and bind calls return a concrete subclass that implements setModel.
 */
public abstract class FragmentCompassBinding extends ViewDataBinding {
  @NonNull
  public final CompassView compass;

  @NonNull
  public final ConstraintLayout locationContainer;

  @NonNull
  public final CircularProgressIndicator locationLoadingIndicator;

  @NonNull
  public final AppCompatTextView locationLoadingText;

  @NonNull
  public final AppCompatTextView locationMissingPermissionText;

  @NonNull
  public final MaterialToolbar toolbar;

  @Bindable
  protected CompassViewModel mModel;

  protected FragmentCompassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompassView compass, ConstraintLayout locationContainer,
      CircularProgressIndicator locationLoadingIndicator,
      AppCompatTextView locationLoadingText, AppCompatTextView locationMissingPermissionText,
      MaterialToolbar toolbar) {
    // The base class receives the binding component, the root and the local field count; this
    // constructor only stores the view references.
    super(_bindingComponent, _root, _localFieldCount);
    this.compass = compass;
    this.locationContainer = locationContainer;
    this.locationLoadingIndicator = locationLoadingIndicator;
    this.locationLoadingText = locationLoadingText;
    this.locationMissingPermissionText = locationMissingPermissionText;
    this.toolbar = toolbar;
  }

  /**
   * The subclass decides how the new model is stored in mModel and applied to the views.
   */
  public abstract void setModel(@Nullable CompassViewModel model);

  @Nullable
  public CompassViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the overload that takes a component, passing the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID passed here decides which layout is inflated and which binding type is created
    // from it.
    return ViewDataBinding.<FragmentCompassBinding>inflateInternal(inflater, R.layout.fragment_compass, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is returned unattached and without container layout params.
    return ViewDataBinding.<FragmentCompassBinding>inflateInternal(inflater, R.layout.fragment_compass, null, false, component);
  }

  @NonNull
  public static FragmentCompassBinding bind(@NonNull View view) {
    // Uses the default component, so this works for a view that is already inflated from
    // fragment_compass.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCompassBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call is given the layout ID so that it can produce the matching binding, and
    // the result is cast back to this type.
    return (FragmentCompassBinding)bind(component, view, R.layout.fragment_compass);
  }
}
