/*
 * Binds a settings layout that has eighteen image views, a NestedScrollView and a toolbar under a
 * LinearLayout root. A caller uses either inflate or bind. inflate inflates without attaching,
 * adds the tree to parent if asked, and then calls bind. bind looks up each view in turn, and the
 * first lookup that returns null sends control to a single throw, so a returned instance never
 * holds a null field.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import mrt.battery.health.R;

public final class ActivitySettingBackGroundAssitiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img10;

  @NonNull
  public final ImageView img11;

  @NonNull
  public final ImageView img12;

  @NonNull
  public final ImageView img13;

  @NonNull
  public final ImageView img14;

  @NonNull
  public final ImageView img15;

  @NonNull
  public final ImageView img16;

  @NonNull
  public final ImageView img17;

  @NonNull
  public final ImageView img18;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final ImageView img7;

  @NonNull
  public final ImageView img8;

  @NonNull
  public final ImageView img9;

  @NonNull
  public final NestedScrollView lnHome;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * All eighteen image parameters share the type ImageView, so the compiler cannot catch arguments
   * passed in the wrong position. Their order must match the call in bind exactly, or fields are
   * silently bound to the wrong views.
   */
  private ActivitySettingBackGroundAssitiveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView img1, @NonNull ImageView img10, @NonNull ImageView img11,
      @NonNull ImageView img12, @NonNull ImageView img13, @NonNull ImageView img14,
      @NonNull ImageView img15, @NonNull ImageView img16, @NonNull ImageView img17,
      @NonNull ImageView img18, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageView img4, @NonNull ImageView img5, @NonNull ImageView img6,
      @NonNull ImageView img7, @NonNull ImageView img8, @NonNull ImageView img9,
      @NonNull NestedScrollView lnHome, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img10 = img10;
    this.img11 = img11;
    this.img12 = img12;
    this.img13 = img13;
    this.img14 = img14;
    this.img15 = img15;
    this.img16 = img16;
    this.img17 = img17;
    this.img18 = img18;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
    this.img8 = img8;
    this.img9 = img9;
    this.lnHome = lnHome;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBackGroundAssitiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBackGroundAssitiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false so that root is the layout's own root view and not parent. That is
    // the view bind must search.
    View root = inflater.inflate(R.layout.activity_setting_back_ground_assitive, parent, false);
    // parent may be null only when attachToParent is false, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBackGroundAssitiveBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when control leaves the block early it identifies the first
    // missing view.
    int id;
    // A break from this block skips the return and falls through to the exception.
    missingId: {
      // Views are checked in string order of their names: img1, then img10 to img18, then img2 to
      // img9. If img2 and img10 are both absent, the message names img10, because it is looked up
      // earlier.
      id = R.id.img1;
      // The lookup covers the children of rootView and their descendants, and returns null if
      // rootView has no children to search.
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img10;
      ImageView img10 = ViewBindings.findChildViewById(rootView, id);
      if (img10 == null) {
        break missingId;
      }

      id = R.id.img11;
      ImageView img11 = ViewBindings.findChildViewById(rootView, id);
      if (img11 == null) {
        break missingId;
      }

      id = R.id.img12;
      ImageView img12 = ViewBindings.findChildViewById(rootView, id);
      if (img12 == null) {
        break missingId;
      }

      id = R.id.img13;
      ImageView img13 = ViewBindings.findChildViewById(rootView, id);
      if (img13 == null) {
        break missingId;
      }

      id = R.id.img14;
      ImageView img14 = ViewBindings.findChildViewById(rootView, id);
      if (img14 == null) {
        break missingId;
      }

      id = R.id.img15;
      ImageView img15 = ViewBindings.findChildViewById(rootView, id);
      if (img15 == null) {
        break missingId;
      }

      id = R.id.img16;
      ImageView img16 = ViewBindings.findChildViewById(rootView, id);
      if (img16 == null) {
        break missingId;
      }

      id = R.id.img17;
      ImageView img17 = ViewBindings.findChildViewById(rootView, id);
      if (img17 == null) {
        break missingId;
      }

      id = R.id.img18;
      ImageView img18 = ViewBindings.findChildViewById(rootView, id);
      if (img18 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img5;
      ImageView img5 = ViewBindings.findChildViewById(rootView, id);
      if (img5 == null) {
        break missingId;
      }

      id = R.id.img6;
      ImageView img6 = ViewBindings.findChildViewById(rootView, id);
      if (img6 == null) {
        break missingId;
      }

      id = R.id.img7;
      ImageView img7 = ViewBindings.findChildViewById(rootView, id);
      if (img7 == null) {
        break missingId;
      }

      id = R.id.img8;
      ImageView img8 = ViewBindings.findChildViewById(rootView, id);
      if (img8 == null) {
        break missingId;
      }

      id = R.id.img9;
      ImageView img9 = ViewBindings.findChildViewById(rootView, id);
      if (img9 == null) {
        break missingId;
      }

      // lnHome is a NestedScrollView despite its name. A different view type under this ID fails
      // with ClassCastException at this assignment, not with the missing-view exception.
      id = R.id.lnHome;
      NestedScrollView lnHome = ViewBindings.findChildViewById(rootView, id);
      if (lnHome == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The arguments follow the same img1, img10 to img18, img2 to img9 order as the constructor.
      // The LinearLayout cast throws if the layout root is of another type.
      return new ActivitySettingBackGroundAssitiveBinding((LinearLayout) rootView, img1, img10,
          img11, img12, img13, img14, img15, img16, img17, img18, img2, img3, img4, img5, img6,
          img7, img8, img9, lnHome, toolbar);
    }
    // getResourceName gives the full resource name for id. An ID unknown to these resources would
    // raise a resource-not-found error instead.
    String missingId = rootView.getResources().getResourceName(id);
    // One exception path serves all twenty lookups. Only the resource name tells which view was
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
