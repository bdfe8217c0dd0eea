/*
 * Keeps typed references to the views of the activity_setting_icon_assitive layout so callers do
 * not repeat findViewById lookups. A caller either inflates the layout with one of the two inflate
 * overloads or passes an already inflated root to bind. Both paths end in bind, which resolves
 * each child id under the root and only then calls the private constructor. If any child is
 * absent, bind throws instead of returning a partly filled object, so each public field of a
 * returned instance is non-null. getRoot returns the top-level RelativeLayout, which a caller can
 * attach wherever a content view is needed.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import mrt.battery.health.R;

public final class ActivitySettingIconAssitiveBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the view it receives to RelativeLayout, so a layout
   * whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Required FrameLayout child; bind looks it up first, so when several views are missing it is
   * the one named in the exception.
   */
  @NonNull
  public final FrameLayout frmAds;

  /**
   * First of 43 ImageView fields; their ids are not contiguous, and bind resolves them in string
   * order of the name (img1, img11 … img19, img2, img20 …), not numeric order.
   */
  @NonNull
  public final ImageView img1;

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
  public final ImageView img19;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img20;

  @NonNull
  public final ImageView img21;

  @NonNull
  public final ImageView img22;

  @NonNull
  public final ImageView img23;

  @NonNull
  public final ImageView img24;

  @NonNull
  public final ImageView img25;

  @NonNull
  public final ImageView img26;

  @NonNull
  public final ImageView img27;

  @NonNull
  public final ImageView img28;

  @NonNull
  public final ImageView img29;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img30;

  @NonNull
  public final ImageView img31;

  @NonNull
  public final ImageView img32;

  @NonNull
  public final ImageView img33;

  @NonNull
  public final ImageView img34;

  @NonNull
  public final ImageView img35;

  @NonNull
  public final ImageView img36;

  @NonNull
  public final ImageView img37;

  @NonNull
  public final ImageView img38;

  @NonNull
  public final ImageView img39;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img40;

  @NonNull
  public final ImageView img41;

  @NonNull
  public final ImageView img42;

  @NonNull
  public final ImageView img43;

  @NonNull
  public final ImageView img44;

  @NonNull
  public final ImageView img45;

  @NonNull
  public final ImageView img5;

  @NonNull
  public final ImageView img6;

  @NonNull
  public final ImageView img7;

  @NonNull
  public final ImageView img8;

  /**
   * Scrollable container of the layout, resolved by id like the image views and required to be
   * present.
   */
  @NonNull
  public final NestedScrollView lnHome;

  /**
   * Required LinearLayout child; like the other fields it is only a reference, and this class
   * never changes its visibility or contents.
   */
  @NonNull
  public final LinearLayout lnLoading;

  /**
   * Required ProgressBar child, held only so callers can reach it without a lookup.
   */
  @NonNull
  public final ProgressBar progressBar2;

  /**
   * Required TextView child; this class sets no text on it.
   */
  @NonNull
  public final TextView textView3;

  /**
   * Required toolbar view; this class only stores it and does not install it as an action bar.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so that instances come only from bind, which checks each argument for null before
   * calling; the parameter order must match the argument order at the call in bind, since most
   * parameters share the ImageView type and a swap would still compile.
   */
  private ActivitySettingIconAssitiveBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frmAds, @NonNull ImageView img1, @NonNull ImageView img11,
      @NonNull ImageView img12, @NonNull ImageView img13, @NonNull ImageView img14,
      @NonNull ImageView img15, @NonNull ImageView img16, @NonNull ImageView img17,
      @NonNull ImageView img18, @NonNull ImageView img19, @NonNull ImageView img2,
      @NonNull ImageView img20, @NonNull ImageView img21, @NonNull ImageView img22,
      @NonNull ImageView img23, @NonNull ImageView img24, @NonNull ImageView img25,
      @NonNull ImageView img26, @NonNull ImageView img27, @NonNull ImageView img28,
      @NonNull ImageView img29, @NonNull ImageView img3, @NonNull ImageView img30,
      @NonNull ImageView img31, @NonNull ImageView img32, @NonNull ImageView img33,
      @NonNull ImageView img34, @NonNull ImageView img35, @NonNull ImageView img36,
      @NonNull ImageView img37, @NonNull ImageView img38, @NonNull ImageView img39,
      @NonNull ImageView img4, @NonNull ImageView img40, @NonNull ImageView img41,
      @NonNull ImageView img42, @NonNull ImageView img43, @NonNull ImageView img44,
      @NonNull ImageView img45, @NonNull ImageView img5, @NonNull ImageView img6,
      @NonNull ImageView img7, @NonNull ImageView img8, @NonNull NestedScrollView lnHome,
      @NonNull LinearLayout lnLoading, @NonNull ProgressBar progressBar2,
      @NonNull TextView textView3, @NonNull MaterialToolbar toolbar) {
    // Plain field stores with no copying or checks; the constructor relies on bind having already
    // rejected any null view.
    this.rootView = rootView;
    this.frmAds = frmAds;
    this.img1 = img1;
    this.img11 = img11;
    this.img12 = img12;
    this.img13 = img13;
    this.img14 = img14;
    this.img15 = img15;
    this.img16 = img16;
    this.img17 = img17;
    this.img18 = img18;
    this.img19 = img19;
    this.img2 = img2;
    this.img20 = img20;
    this.img21 = img21;
    this.img22 = img22;
    this.img23 = img23;
    this.img24 = img24;
    this.img25 = img25;
    this.img26 = img26;
    this.img27 = img27;
    this.img28 = img28;
    this.img29 = img29;
    this.img3 = img3;
    this.img30 = img30;
    this.img31 = img31;
    this.img32 = img32;
    this.img33 = img33;
    this.img34 = img34;
    this.img35 = img35;
    this.img36 = img36;
    this.img37 = img37;
    this.img38 = img38;
    this.img39 = img39;
    this.img4 = img4;
    this.img40 = img40;
    this.img41 = img41;
    this.img42 = img42;
    this.img43 = img43;
    this.img44 = img44;
    this.img45 = img45;
    this.img5 = img5;
    this.img6 = img6;
    this.img7 = img7;
    this.img8 = img8;
    this.lnHome = lnHome;
    this.lnLoading = lnLoading;
    this.progressBar2 = progressBar2;
    this.textView3 = textView3;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root object that was passed to bind, so repeated calls give the identical
   * view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument overload with no parent and no attaching, so the inflated root
   * gets no layout params from a parent.
   */
  @NonNull
  public static ActivitySettingIconAssitiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers asking to attach must pass a non-null parent, since parent.addView is then called
   * directly on it.
   */
  @NonNull
  public static ActivitySettingIconAssitiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed to false because LayoutInflater.inflate with true returns
    // the parent rather than the layout root, which bind needs; a non-null parent still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.activity_setting_icon_assitive, parent, false);
    // Attaching is done by hand after inflation so the returned root stays the layout's own
    // top-level view in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths share bind, so a layout missing any required id fails here at inflation
    // time rather than later at first use.
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as one inflated by the system; it must be a
   * RelativeLayout and contain each required id among its descendants.
   */
  @NonNull
  public static ActivitySettingIconAssitiveBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported after the block.
    int id;
    // Labelled block: a successful run returns from inside it, and every break leaves it with id
    // holding the id that was just looked up and not found.
    missingId: {
      // Each lookup first writes its id into the shared variable so the code after the block can
      // report which one failed.
      id = R.id.frm_ads;
      FrameLayout frmAds = ViewBindings.findChildViewById(rootView, id);
      if (frmAds == null) {
        break missingId;
      }

      // Example: if the img1 lookup returns null, id stays R.id.img1, the block is left, and the
      // exception names that resource; later lookups are skipped.
      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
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

      id = R.id.img19;
      ImageView img19 = ViewBindings.findChildViewById(rootView, id);
      if (img19 == null) {
        break missingId;
      }

      // img2 follows img19 here because the lookups run in string order of the names; reordering
      // them changes only which missing view gets reported first.
      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img20;
      ImageView img20 = ViewBindings.findChildViewById(rootView, id);
      if (img20 == null) {
        break missingId;
      }

      id = R.id.img21;
      ImageView img21 = ViewBindings.findChildViewById(rootView, id);
      if (img21 == null) {
        break missingId;
      }

      id = R.id.img22;
      ImageView img22 = ViewBindings.findChildViewById(rootView, id);
      if (img22 == null) {
        break missingId;
      }

      id = R.id.img23;
      ImageView img23 = ViewBindings.findChildViewById(rootView, id);
      if (img23 == null) {
        break missingId;
      }

      id = R.id.img24;
      ImageView img24 = ViewBindings.findChildViewById(rootView, id);
      if (img24 == null) {
        break missingId;
      }

      id = R.id.img25;
      ImageView img25 = ViewBindings.findChildViewById(rootView, id);
      if (img25 == null) {
        break missingId;
      }

      id = R.id.img26;
      ImageView img26 = ViewBindings.findChildViewById(rootView, id);
      if (img26 == null) {
        break missingId;
      }

      id = R.id.img27;
      ImageView img27 = ViewBindings.findChildViewById(rootView, id);
      if (img27 == null) {
        break missingId;
      }

      id = R.id.img28;
      ImageView img28 = ViewBindings.findChildViewById(rootView, id);
      if (img28 == null) {
        break missingId;
      }

      id = R.id.img29;
      ImageView img29 = ViewBindings.findChildViewById(rootView, id);
      if (img29 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img30;
      ImageView img30 = ViewBindings.findChildViewById(rootView, id);
      if (img30 == null) {
        break missingId;
      }

      id = R.id.img31;
      ImageView img31 = ViewBindings.findChildViewById(rootView, id);
      if (img31 == null) {
        break missingId;
      }

      id = R.id.img32;
      ImageView img32 = ViewBindings.findChildViewById(rootView, id);
      if (img32 == null) {
        break missingId;
      }

      id = R.id.img33;
      ImageView img33 = ViewBindings.findChildViewById(rootView, id);
      if (img33 == null) {
        break missingId;
      }

      id = R.id.img34;
      ImageView img34 = ViewBindings.findChildViewById(rootView, id);
      if (img34 == null) {
        break missingId;
      }

      id = R.id.img35;
      ImageView img35 = ViewBindings.findChildViewById(rootView, id);
      if (img35 == null) {
        break missingId;
      }

      id = R.id.img36;
      ImageView img36 = ViewBindings.findChildViewById(rootView, id);
      if (img36 == null) {
        break missingId;
      }

      id = R.id.img37;
      ImageView img37 = ViewBindings.findChildViewById(rootView, id);
      if (img37 == null) {
        break missingId;
      }

      id = R.id.img38;
      ImageView img38 = ViewBindings.findChildViewById(rootView, id);
      if (img38 == null) {
        break missingId;
      }

      id = R.id.img39;
      ImageView img39 = ViewBindings.findChildViewById(rootView, id);
      if (img39 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = ViewBindings.findChildViewById(rootView, id);
      if (img4 == null) {
        break missingId;
      }

      id = R.id.img40;
      ImageView img40 = ViewBindings.findChildViewById(rootView, id);
      if (img40 == null) {
        break missingId;
      }

      id = R.id.img41;
      ImageView img41 = ViewBindings.findChildViewById(rootView, id);
      if (img41 == null) {
        break missingId;
      }

      id = R.id.img42;
      ImageView img42 = ViewBindings.findChildViewById(rootView, id);
      if (img42 == null) {
        break missingId;
      }

      id = R.id.img43;
      ImageView img43 = ViewBindings.findChildViewById(rootView, id);
      if (img43 == null) {
        break missingId;
      }

      id = R.id.img44;
      ImageView img44 = ViewBindings.findChildViewById(rootView, id);
      if (img44 == null) {
        break missingId;
      }

      id = R.id.img45;
      ImageView img45 = ViewBindings.findChildViewById(rootView, id);
      if (img45 == null) {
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

      // The scroll container is looked up by id like any other child; it is not treated as the
      // root.
      id = R.id.lnHome;
      NestedScrollView lnHome = ViewBindings.findChildViewById(rootView, id);
      if (lnHome == null) {
        break missingId;
      }

      id = R.id.lnLoading;
      LinearLayout lnLoading = ViewBindings.findChildViewById(rootView, id);
      if (lnLoading == null) {
        break missingId;
      }

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means none of the required views were null.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; the argument list has to
      // follow the constructor's parameter order exactly.
      return new ActivitySettingIconAssitiveBinding((RelativeLayout) rootView, frmAds, img1, img11,
          img12, img13, img14, img15, img16, img17, img18, img19, img2, img20, img21, img22, img23,
          img24, img25, img26, img27, img28, img29, img3, img30, img31, img32, img33, img34, img35,
          img36, img37, img38, img39, img4, img40, img41, img42, img43, img44, img45, img5, img6,
          img7, img8, lnHome, lnLoading, progressBar2, textView3, toolbar);
    }
    // Turns the numeric id into its full resource name for the message; this line is only reached
    // through a break, so id always holds a real id from the layout's R class.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly with the name of the first missing view, for example the img11 resource name
    // when img1 is present but img11 is not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
