/*
 * Binds the tab_pattern layout, rooted in a PatternTab, exposing its title text and its
 * PatternLockView. The inflate overloads inflate that layout and pass the root to bind, which
 * casts it and then requires both children before constructing the binding.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andrognito.patternlockview.PatternLockView;

import mrt.battery.health.R;
import mrt.battery.health.views.PatternTab;

public final class TabPatternBinding implements ViewBinding {
  @NonNull
  private final PatternTab rootView;

  /**
   * Same object as rootView, exposed under a second name.
   */
  @NonNull
  public final PatternTab patternLockHolder;

  @NonNull
  public final TextView patternLockTitle;

  @NonNull
  public final PatternLockView patternLockView;

  private TabPatternBinding(@NonNull PatternTab rootView, @NonNull PatternTab patternLockHolder,
      @NonNull TextView patternLockTitle, @NonNull PatternLockView patternLockView) {
    this.rootView = rootView;
    this.patternLockHolder = patternLockHolder;
    this.patternLockTitle = patternLockTitle;
    this.patternLockView = patternLockView;
  }

  @Override
  @NonNull
  public PatternTab getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPatternBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.tab_pattern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind casts the root before any lookup, so a root that is not a PatternTab throws
   * ClassCastException even if both children are present.
   */
  @NonNull
  public static TabPatternBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    PatternTab patternLockHolder = (PatternTab) rootView;

    int id;
    // The title is searched before the lock view, so if both are missing the message names
    // pattern_lock_title only.
    missingId: {
      id = R.id.pattern_lock_title;
      TextView patternLockTitle = ViewBindings.findChildViewById(rootView, id);
      if (patternLockTitle == null) {
        break missingId;
      }

      id = R.id.pattern_lock_view;
      PatternLockView patternLockView = ViewBindings.findChildViewById(rootView, id);
      if (patternLockView == null) {
        break missingId;
      }

      return new TabPatternBinding((PatternTab) rootView, patternLockHolder, patternLockTitle,
          patternLockView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
