/*
 * Binds the views of the mutitask_main_layout resource to typed final fields, so callers can reach
 * them without repeated findViewById calls. Either inflate overload builds the layout and hands
 * its root to bind. bind looks up every required child by id in a fixed order and stops at the
 * first one that is absent, reporting it by resource name. If all are found, it passes them to the
 * private constructor. The binding keeps no state beyond these references, which are set once and
 * never change.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

/**
 * Holds one reference per id-bearing view of the layout; instances come only from bind, directly
 * or through inflate, because the constructor is private.
 */
public final class MutitaskMainLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Refers to the same object as rootView, because bind assigns it from the root itself rather
   * than from a child lookup.
   */
  @NonNull
  public final RelativeLayout linearlayoutView;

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

  @NonNull
  public final LinearLayout lnTaskMain;

  @NonNull
  public final SeekBar sbRingtone;

  @NonNull
  public final SeekBar sbScreen;

  @NonNull
  public final SeekBar sbTimeOut;

  @NonNull
  public final TextView tvTime;

  private MutitaskMainLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image10, @NonNull ImageView image11, @NonNull ImageView image12,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
      @NonNull ImageView image5, @NonNull ImageView image6, @NonNull ImageView image8,
      @NonNull ImageView image9, @NonNull RelativeLayout linearlayoutView,
      @NonNull LinearLayout lnMain1, @NonNull LinearLayout lnMain10, @NonNull LinearLayout lnMain11,
      @NonNull LinearLayout lnMain12, @NonNull LinearLayout lnMain2, @NonNull LinearLayout lnMain3,
      @NonNull LinearLayout lnMain4, @NonNull LinearLayout lnMain5, @NonNull LinearLayout lnMain6,
      @NonNull LinearLayout lnMain8, @NonNull LinearLayout lnMain9,
      @NonNull LinearLayout lnTaskMain, @NonNull SeekBar sbRingtone, @NonNull SeekBar sbScreen,
      @NonNull SeekBar sbTimeOut, @NonNull TextView tvTime) {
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
    this.lnTaskMain = lnTaskMain;
    this.sbRingtone = sbRingtone;
    this.sbScreen = sbScreen;
    this.sbTimeOut = sbTimeOut;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Satisfies ViewBinding, so generic code can get the top view to pass to setContentView or add
    // to a container.
    return rootView;
  }

  @NonNull
  public static MutitaskMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MutitaskMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with true would return the parent instead of the
    // new root, and bind would then search the wrong view. A non-null parent is still used by the
    // inflater to build layout parameters for the root. When attachToParent is true the parent
    // must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.mutitask_main_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so if a required view is missing, the exception
    // comes after the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static MutitaskMainLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the id that failed; only a complete set of views reaches the return inside it.
    missingId: {
      // ViewBindings.findChildViewById searches the children of the root and their descendants,
      // not the root itself, and returns null rather than throwing when nothing matches.
      id = R.id.image_1;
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

      // A child search never finds the root, so this entry is taken from the root directly and
      // needs no null check; it is the same cast later applied for rootView.
      RelativeLayout linearlayoutView = (RelativeLayout) rootView;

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

      id = R.id.lnTaskMain;
      LinearLayout lnTaskMain = ViewBindings.findChildViewById(rootView, id);
      if (lnTaskMain == null) {
        break missingId;
      }

      id = R.id.sbRingtone;
      SeekBar sbRingtone = ViewBindings.findChildViewById(rootView, id);
      if (sbRingtone == null) {
        break missingId;
      }

      id = R.id.sbScreen;
      SeekBar sbScreen = ViewBindings.findChildViewById(rootView, id);
      if (sbScreen == null) {
        break missingId;
      }

      id = R.id.sbTimeOut;
      SeekBar sbTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (sbTimeOut == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many parameters share a type,
      // so a swapped pair would still compile but bind the wrong views.
      return new MutitaskMainLayoutBinding((RelativeLayout) rootView, image1, image10, image11,
          image12, image2, image3, image4, image5, image6, image8, image9, linearlayoutView, lnMain1,
          lnMain10, lnMain11, lnMain12, lnMain2, lnMain3, lnMain4, lnMain5, lnMain6, lnMain8,
          lnMain9, lnTaskMain, sbRingtone, sbScreen, sbTimeOut, tvTime);
    }
    // Turns the failing numeric id into its full resource name of the form package:id/entry. For
    // example, it gives mrt.battery.health:id/image_10 when that lookup was the one that failed.
    // getResourceName throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, even when several views are absent,
    // so fixing one may reveal the next on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
