/*
 * Declares the typed view references for the compass_view layout as a data-binding class, not a
 * plain view binding. Its fields are filled by a subclass constructor, and its static inflate and
 * bind methods defer to ViewDataBinding's internal inflation and lookup for the layout resource.
 * The non-deprecated overloads supply DataBindingUtil's default component, and the deprecated ones
 * take a component explicitly. Because the class is abstract, what those calls return is a
 * concrete subclass, cast here to this type.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mrt.battery.health.R;

public abstract class CompassViewBinding extends ViewDataBinding {
  /**
   * Twenty-one view fields are declared, and each is set once in the constructor from values the
   * subclass pulls out of the library's view lookup.
   */
  @NonNull
  public final AppCompatTextView cardinalDirectionEastText;

  @NonNull
  public final AppCompatTextView cardinalDirectionNorthText;

  @NonNull
  public final AppCompatTextView cardinalDirectionSouthText;

  @NonNull
  public final AppCompatTextView cardinalDirectionWestText;

  @NonNull
  public final AppCompatImageView compassRoseImage;

  @NonNull
  public final AppCompatTextView degree0Text;

  @NonNull
  public final AppCompatTextView degree120Text;

  @NonNull
  public final AppCompatTextView degree150Text;

  @NonNull
  public final AppCompatTextView degree180Text;

  @NonNull
  public final AppCompatTextView degree210Text;

  @NonNull
  public final AppCompatTextView degree240Text;

  @NonNull
  public final AppCompatTextView degree270Text;

  @NonNull
  public final AppCompatTextView degree300Text;

  @NonNull
  public final AppCompatTextView degree30Text;

  @NonNull
  public final AppCompatTextView degree330Text;

  @NonNull
  public final AppCompatTextView degree60Text;

  @NonNull
  public final AppCompatTextView degree90Text;

  @NonNull
  public final AppCompatImageView deviceHeadingIndicator;

  @NonNull
  public final AppCompatTextView statusCardinalDirectionText;

  @NonNull
  public final ConstraintLayout statusContainer;

  @NonNull
  public final AppCompatTextView statusDegreesText;

  /**
   * _root and _localFieldCount go straight to ViewDataBinding. The remaining arguments arrive in
   * the same order as the fields, so swapping two arguments of the same type would still compile
   * but bind the wrong views.
   */
  protected CompassViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cardinalDirectionEastText,
      AppCompatTextView cardinalDirectionNorthText, AppCompatTextView cardinalDirectionSouthText,
      AppCompatTextView cardinalDirectionWestText, AppCompatImageView compassRoseImage,
      AppCompatTextView degree0Text, AppCompatTextView degree120Text,
      AppCompatTextView degree150Text, AppCompatTextView degree180Text,
      AppCompatTextView degree210Text, AppCompatTextView degree240Text,
      AppCompatTextView degree270Text, AppCompatTextView degree300Text,
      AppCompatTextView degree30Text, AppCompatTextView degree330Text,
      AppCompatTextView degree60Text, AppCompatTextView degree90Text,
      AppCompatImageView deviceHeadingIndicator, AppCompatTextView statusCardinalDirectionText,
      ConstraintLayout statusContainer, AppCompatTextView statusDegreesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardinalDirectionEastText = cardinalDirectionEastText;
    this.cardinalDirectionNorthText = cardinalDirectionNorthText;
    this.cardinalDirectionSouthText = cardinalDirectionSouthText;
    this.cardinalDirectionWestText = cardinalDirectionWestText;
    this.compassRoseImage = compassRoseImage;
    this.degree0Text = degree0Text;
    this.degree120Text = degree120Text;
    this.degree150Text = degree150Text;
    this.degree180Text = degree180Text;
    this.degree210Text = degree210Text;
    this.degree240Text = degree240Text;
    this.degree270Text = degree270Text;
    this.degree300Text = degree300Text;
    this.degree30Text = degree30Text;
    this.degree330Text = degree330Text;
    this.degree60Text = degree60Text;
    this.degree90Text = degree90Text;
    this.deviceHeadingIndicator = deviceHeadingIndicator;
    this.statusCardinalDirectionText = statusCardinalDirectionText;
    this.statusContainer = statusContainer;
    this.statusDegreesText = statusDegreesText;
  }

  @NonNull
  public static CompassViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CompassViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates compass_view under root, attaching it when attachToRoot is true,
    // and returns the binding created for that layout.
    return ViewDataBinding.<CompassViewBinding>inflateInternal(inflater, R.layout.compass_view, root, attachToRoot, component);
  }

  @NonNull
  public static CompassViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the same path as the parentless overload below, with the default component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CompassViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root receives no container layout params.
    return ViewDataBinding.<CompassViewBinding>inflateInternal(inflater, R.layout.compass_view, null, false, component);
  }

  @NonNull
  public static CompassViewBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CompassViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument bind resolves the binding for compass_view from the view and component,
    // and the cast assumes the result is this type.
    return (CompassViewBinding)bind(component, view, R.layout.compass_view);
  }
}
