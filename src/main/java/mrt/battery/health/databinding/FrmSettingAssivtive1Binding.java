/*
 * Holds typed references to the 36 named views of the frm_setting_assivtive1 layout, whose top
 * view is a LinearLayout, so callers can reach them without doing their own id lookups. The two
 * inflate overloads build the view tree from the layout resource and hand it to bind. bind is the
 * only path to the private constructor. It resolves each child by id in a fixed order and either
 * builds an instance holding all of them or throws on the first one absent, so a returned object
 * never holds a null reference.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import mrt.battery.health.R;

public final class FrmSettingAssivtive1Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to meet the ViewBinding contract; it is the view
   * given to bind, cast to LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The image, lnMain and tv fields form three parallel sets with the same numeric suffixes, so
   * each suffix names exactly one ImageView, one LinearLayout and one TextView.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image10;

  @NonNull
  public final ImageView image11;

  @NonNull
  public final ImageView image12;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView image5;

  @NonNull
  public final ImageView image6;

  @NonNull
  public final ImageView image8;

  @NonNull
  public final ImageView image9;

  @NonNull
  public final LinearLayout linearlayoutView;

  @NonNull
  public final LinearLayout lnMain1;

  @NonNull
  public final LinearLayout lnMain10;

  @NonNull
  public final LinearLayout lnMain11;

  @NonNull
  public final LinearLayout lnMain12;

  @NonNull
  public final LinearLayout lnMain2;

  @NonNull
  public final LinearLayout lnMain3;

  @NonNull
  public final LinearLayout lnMain4;

  @NonNull
  public final LinearLayout lnMain5;

  @NonNull
  public final LinearLayout lnMain6;

  @NonNull
  public final LinearLayout lnMain8;

  @NonNull
  public final LinearLayout lnMain9;

  /**
   * The field type must match the class of the view with this id in the layout, otherwise bind
   * throws ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  /**
   * tvTime stands outside the numbered sets and has no image or lnMain field to pair with.
   */
  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind after every lookup has passed. Arguments are
   * positional and many share a type, so swapping two of the same type still compiles but binds
   * the wrong view to a field.
   */
  private FrmSettingAssivtive1Binding(@NonNull LinearLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image10, @NonNull ImageView image11, @NonNull ImageView image12,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull ImageView image5, @NonNull ImageView image6, @NonNull ImageView image8,
      @NonNull ImageView image9, @NonNull LinearLayout linearlayoutView,
      @NonNull LinearLayout lnMain1, @NonNull LinearLayout lnMain10, @NonNull LinearLayout lnMain11,
      @NonNull LinearLayout lnMain12, @NonNull LinearLayout lnMain2, @NonNull LinearLayout lnMain3,
      @NonNull LinearLayout lnMain4, @NonNull LinearLayout lnMain5, @NonNull LinearLayout lnMain6,
      @NonNull LinearLayout lnMain8, @NonNull LinearLayout lnMain9, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tv1, @NonNull TextView tv10, @NonNull TextView tv11,
      @NonNull TextView tv12, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
      @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv8, @NonNull TextView tv9,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image10 = image10;
    this.image11 = image11;
    this.image12 = image12;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image8 = image8;
    this.image9 = image9;
    this.linearlayoutView = linearlayoutView;
    this.lnMain1 = lnMain1;
    this.lnMain10 = lnMain10;
    this.lnMain11 = lnMain11;
    this.lnMain12 = lnMain12;
    this.lnMain2 = lnMain2;
    this.lnMain3 = lnMain3;
    this.lnMain4 = lnMain4;
    this.lnMain5 = lnMain5;
    this.lnMain6 = lnMain6;
    this.lnMain8 = lnMain8;
    this.lnMain9 = lnMain9;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvTime = tvTime;
  }

  /**
   * Returns the same LinearLayout that bind received; after inflate it is the top view of the
   * freshly inflated layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to be resolved against, and
   * the view comes back unattached for the caller to place.
   */
  @NonNull
  public static FrmSettingAssivtive1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrmSettingAssivtive1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes be read into parent's LayoutParams type.
    // Passing false keeps inflate returning the layout's own top view rather than parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.frm_setting_assivtive1, parent, false);
    // Attaching is done by hand here, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding are separate steps, so a layout that lacks one of the ids inflates
    // without error and only fails in bind.
    return bind(root);
  }

  @NonNull
  public static FrmSettingAssivtive1Binding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets every failed lookup reach the error path after it with a single
    // break. id is declared outside the block and set before each lookup, so after the break it
    // still holds the id that came back null. Example: if image_10 is absent, image_1 passes, id
    // becomes R.id.image_10, the lookup returns null, and the message names image_10.
    missingId: {
      id = R.id.image_1;
      // findChildViewById returns null when none of rootView's descendants carries this id. The
      // result is assigned to the declared type, so a view of another class with this id throws
      // ClassCastException here instead of being reported as missing.
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_10;
      ImageView image10 = ViewBindings.findChildViewById(rootView, id);
      if (image10 == null) {
        break missingId;
      }

      id = R.id.image_11;
      ImageView image11 = ViewBindings.findChildViewById(rootView, id);
      if (image11 == null) {
        break missingId;
      }

      id = R.id.image_12;
      ImageView image12 = ViewBindings.findChildViewById(rootView, id);
      if (image12 == null) {
        break missingId;
      }

      id = R.id.image_2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image_3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image_4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image_5;
      ImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image_6;
      ImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.image_8;
      ImageView image8 = ViewBindings.findChildViewById(rootView, id);
      if (image8 == null) {
        break missingId;
      }

      id = R.id.image_9;
      ImageView image9 = ViewBindings.findChildViewById(rootView, id);
      if (image9 == null) {
        break missingId;
      }

      id = R.id.linearlayout_view;
      LinearLayout linearlayoutView = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutView == null) {
        break missingId;
      }

      id = R.id.lnMain_1;
      LinearLayout lnMain1 = ViewBindings.findChildViewById(rootView, id);
      if (lnMain1 == null) {
        break missingId;
      }

      id = R.id.lnMain_10;
      LinearLayout lnMain10 = ViewBindings.findChildViewById(rootView, id);
      if (lnMain10 == null) {
        break missingId;
      }

      id = R.id.lnMain_11;
      LinearLayout lnMain11 = ViewBindings.findChildViewById(rootView, id);
      if (lnMain11 == null) {
        break missingId;
      }

      id = R.id.lnMain_12;
      LinearLayout lnMain12 = ViewBindings.findChildViewById(rootView, id);
      if (lnMain12 == null) {
        break missingId;
      }

      id = R.id.lnMain_2;
      LinearLayout lnMain2 = ViewBindings.findChildViewById(rootView, id);
      if (lnMain2 == null) {
        break missingId;
      }

      id = R.id.lnMain_3;
      LinearLayout lnMain3 = ViewBindings.findChildViewById(rootView, id);
      if (lnMain3 == null) {
        break missingId;
      }

      id = R.id.lnMain_4;
      LinearLayout lnMain4 = ViewBindings.findChildViewById(rootView, id);
      if (lnMain4 == null) {
        break missingId;
      }

      id = R.id.lnMain_5;
      LinearLayout lnMain5 = ViewBindings.findChildViewById(rootView, id);
      if (lnMain5 == null) {
        break missingId;
      }

      id = R.id.lnMain_6;
      LinearLayout lnMain6 = ViewBindings.findChildViewById(rootView, id);
      if (lnMain6 == null) {
        break missingId;
      }

      id = R.id.lnMain_8;
      LinearLayout lnMain8 = ViewBindings.findChildViewById(rootView, id);
      if (lnMain8 == null) {
        break missingId;
      }

      id = R.id.lnMain_9;
      LinearLayout lnMain9 = ViewBindings.findChildViewById(rootView, id);
      if (lnMain9 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv_11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv_12;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      // Last lookup; once it passes, all 36 views are known to be present.
      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed. Argument order mirrors the
      // constructor parameters.
      return new FrmSettingAssivtive1Binding((LinearLayout) rootView, image1, image10, image11,
          image12, image2, image3, image4, image5, image6, image8, image9, linearlayoutView,
          lnMain1, lnMain10, lnMain11, lnMain12, lnMain2, lnMain3, lnMain4, lnMain5, lnMain6,
          lnMain8, lnMain9, toolbar, tv1, tv10, tv11, tv12, tv2, tv3, tv4, tv5, tv6, tv8, tv9,
          tvTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/name
    // form, so a missing tv_9 gives a name ending in id/tv_9 instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return of bind and both inflate methods true, so a broken layout
    // fails when binding rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
