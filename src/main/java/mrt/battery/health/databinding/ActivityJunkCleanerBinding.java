/*
 * Gives typed access to the views of the activity_junk_cleaner layout, so activity code can reach
 * its checkboxes, lists, progress bars and status texts without looking up ids itself. Control
 * runs from either inflate overload to bind, which finds each required child of the root by id and
 * only then calls the private constructor, which stores every reference in a final field. An
 * instance therefore exists only when every listed view was found, and its fields never change
 * afterwards. A missing view stops binding with a NullPointerException that names the missing
 * resource, and the root view must be a LinearLayout.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.skyfishjy.library.RippleBackground;

import mrt.battery.health.R;

/**
 * Implements ViewBinding, so generic code can ask any instance for its root through getRoot
 * without knowing the concrete layout; the class is final and has no public constructor, so the
 * static factories below are the only way to get one.
 */
public final class ActivityJunkCleanerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object that bind received,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and set once by the constructor, and bind passes in only
   * views it has checked for null, so the NonNull marks hold for the whole life of the instance.
   */
  @NonNull
  public final AppCompatButton btnClean;

  /**
   * The seven checkboxes share one naming scheme with the image, progress, list, result and status
   * views further down, one set for each kind of file the screen scans; keep all sets in step when
   * adding a kind.
   */
  @NonNull
  public final AppCompatCheckBox chkApk;

  @NonNull
  public final AppCompatCheckBox chkDup;

  @NonNull
  public final AppCompatCheckBox chkEmpty;

  @NonNull
  public final AppCompatCheckBox chkLargeFile;

  @NonNull
  public final AppCompatCheckBox chkLog;

  @NonNull
  public final AppCompatCheckBox chkTempFile;

  @NonNull
  public final AppCompatCheckBox chkUnused;

  /**
   * Found under the id frmEffect like any other child, so it can sit at any depth under the root,
   * not only as a direct child.
   */
  @NonNull
  public final FrameLayout frmEffect;

  /**
   * Plain ImageView fields, unlike the AppCompatImageView ones below; the declared type here must
   * match or be a supertype of the class the layout uses at that id.
   */
  @NonNull
  public final ImageView imgFanClean;

  @NonNull
  public final ImageView imgStar1;

  /**
   * Bound from the id img_start, whose name differs from this field's, so search the layout for
   * img_start when changing this view.
   */
  @NonNull
  public final ImageView imgStart;

  /**
   * The iv fields use AppCompatImageView, so the layout must use that class or a subclass at these
   * ids, or the lookup in bind fails on the cast.
   */
  @NonNull
  public final AppCompatImageView ivApk;

  @NonNull
  public final AppCompatImageView ivDup;

  @NonNull
  public final AppCompatImageView ivFolder;

  @NonNull
  public final AppCompatImageView ivLargeFile;

  @NonNull
  public final AppCompatImageView ivLog;

  @NonNull
  public final AppCompatImageView ivTemp;

  @NonNull
  public final AppCompatImageView ivUnused;

  /**
   * Eleven LinearLayout containers found by id; none of them is the root, which is held separately
   * in rootView.
   */
  @NonNull
  public final LinearLayout lnApk;

  @NonNull
  public final LinearLayout lnCache;

  @NonNull
  public final LinearLayout lnDup;

  @NonNull
  public final LinearLayout lnFolder;

  @NonNull
  public final LinearLayout lnHome;

  @NonNull
  public final LinearLayout lnLargeFile;

  @NonNull
  public final LinearLayout lnLog;

  @NonNull
  public final LinearLayout lnTemp;

  @NonNull
  public final LinearLayout lnUnused;

  @NonNull
  public final LinearLayout lnView;

  /**
   * Seven progress bars, one for each scanned kind of file, each found by its own id in bind.
   */
  @NonNull
  public final ProgressBar progressApk;

  @NonNull
  public final ProgressBar progressDup;

  @NonNull
  public final ProgressBar progressFolderEmpty;

  @NonNull
  public final ProgressBar progressLargeFile;

  @NonNull
  public final ProgressBar progressLog;

  @NonNull
  public final ProgressBar progressTemp;

  @NonNull
  public final ProgressBar progressUnused;

  /**
   * Seven RecyclerViews; this class only holds them, and adapters and layout managers must be
   * attached by the code that uses the binding.
   */
  @NonNull
  public final RecyclerView rcvApk;

  @NonNull
  public final RecyclerView rcvDupfile;

  @NonNull
  public final RecyclerView rcvFileUnused;

  @NonNull
  public final RecyclerView rcvFolderEmpty;

  @NonNull
  public final RecyclerView rcvLargeFile;

  @NonNull
  public final RecyclerView rcvLog;

  @NonNull
  public final RecyclerView rcvTempFile;

  /**
   * Typed as RippleBackground from the imported com.skyfishjy library, so that library must be on
   * the classpath and the layout must use that class at id ripBatEffect.
   */
  @NonNull
  public final RippleBackground ripBatEffect;

  /**
   * RelativeLayout containers; rlResultLargefile keeps its lower-case f, matching its id, so
   * renaming the field alone breaks the lookup.
   */
  @NonNull
  public final RelativeLayout rlFinish;

  @NonNull
  public final RelativeLayout rlLog;

  @NonNull
  public final RelativeLayout rlResultApk;

  @NonNull
  public final RelativeLayout rlResultDupFile;

  @NonNull
  public final RelativeLayout rlResultEmpty;

  @NonNull
  public final RelativeLayout rlResultLargefile;

  @NonNull
  public final RelativeLayout rlResultTempFile;

  @NonNull
  public final RelativeLayout rlResultUnused;

  /**
   * Typed as MaterialToolbar, so a plain Toolbar at this id would not satisfy the typed lookup in
   * bind.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * TextView fields; tvA is bound from the id tv_a while the others match their ids exactly.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvAllSize;

  @NonNull
  public final TextView tvBoosting;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvScanning;

  @NonNull
  public final TextView tvStatusApk;

  @NonNull
  public final TextView tvStatusDup;

  @NonNull
  public final TextView tvStatusEmpty;

  @NonNull
  public final TextView tvStatusLargeFile;

  @NonNull
  public final TextView tvStatusLog;

  @NonNull
  public final TextView tvStatusTempFile;

  @NonNull
  public final TextView tvStatusUnused;

  @NonNull
  public final TextView tvfinish;

  /**
   * Private, so only bind can call it, after every view has been checked for null; parameters
   * arrive in the same order as the fields are declared.
   */
  private ActivityJunkCleanerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnClean, @NonNull AppCompatCheckBox chkApk,
      @NonNull AppCompatCheckBox chkDup, @NonNull AppCompatCheckBox chkEmpty,
      @NonNull AppCompatCheckBox chkLargeFile, @NonNull AppCompatCheckBox chkLog,
      @NonNull AppCompatCheckBox chkTempFile, @NonNull AppCompatCheckBox chkUnused,
      @NonNull FrameLayout frmEffect, @NonNull ImageView imgFanClean,
      @NonNull ImageView imgStar1, @NonNull ImageView imgStart, @NonNull AppCompatImageView ivApk,
      @NonNull AppCompatImageView ivDup, @NonNull AppCompatImageView ivFolder,
      @NonNull AppCompatImageView ivLargeFile, @NonNull AppCompatImageView ivLog,
      @NonNull AppCompatImageView ivTemp, @NonNull AppCompatImageView ivUnused,
      @NonNull LinearLayout lnApk, @NonNull LinearLayout lnCache, @NonNull LinearLayout lnDup,
      @NonNull LinearLayout lnFolder, @NonNull LinearLayout lnHome,
      @NonNull LinearLayout lnLargeFile, @NonNull LinearLayout lnLog, @NonNull LinearLayout lnTemp,
      @NonNull LinearLayout lnUnused, @NonNull LinearLayout lnView,
      @NonNull ProgressBar progressApk, @NonNull ProgressBar progressDup,
      @NonNull ProgressBar progressFolderEmpty, @NonNull ProgressBar progressLargeFile,
      @NonNull ProgressBar progressLog, @NonNull ProgressBar progressTemp,
      @NonNull ProgressBar progressUnused, @NonNull RecyclerView rcvApk,
      @NonNull RecyclerView rcvDupfile, @NonNull RecyclerView rcvFileUnused,
      @NonNull RecyclerView rcvFolderEmpty, @NonNull RecyclerView rcvLargeFile,
      @NonNull RecyclerView rcvLog, @NonNull RecyclerView rcvTempFile,
      @NonNull RippleBackground ripBatEffect, @NonNull RelativeLayout rlFinish,
      @NonNull RelativeLayout rlLog, @NonNull RelativeLayout rlResultApk,
      @NonNull RelativeLayout rlResultDupFile, @NonNull RelativeLayout rlResultEmpty,
      @NonNull RelativeLayout rlResultLargefile, @NonNull RelativeLayout rlResultTempFile,
      @NonNull RelativeLayout rlResultUnused, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tv1, @NonNull TextView tv11, @NonNull TextView tv12, @NonNull TextView tvA,
      @NonNull TextView tvAllSize, @NonNull TextView tvBoosting, @NonNull TextView tvClean,
      @NonNull TextView tvScanning, @NonNull TextView tvStatusApk, @NonNull TextView tvStatusDup,
      @NonNull TextView tvStatusEmpty, @NonNull TextView tvStatusLargeFile,
      @NonNull TextView tvStatusLog, @NonNull TextView tvStatusTempFile,
      @NonNull TextView tvStatusUnused, @NonNull TextView tvfinish) {
    // Pure assignment with no checks of its own; the non-null guarantee comes entirely from bind
    // having broken out before reaching the call when any view was missing.
    this.rootView = rootView;
    this.btnClean = btnClean;
    this.chkApk = chkApk;
    this.chkDup = chkDup;
    this.chkEmpty = chkEmpty;
    this.chkLargeFile = chkLargeFile;
    this.chkLog = chkLog;
    this.chkTempFile = chkTempFile;
    this.chkUnused = chkUnused;
    this.frmEffect = frmEffect;
    this.imgFanClean = imgFanClean;
    this.imgStar1 = imgStar1;
    this.imgStart = imgStart;
    this.ivApk = ivApk;
    this.ivDup = ivDup;
    this.ivFolder = ivFolder;
    this.ivLargeFile = ivLargeFile;
    this.ivLog = ivLog;
    this.ivTemp = ivTemp;
    this.ivUnused = ivUnused;
    this.lnApk = lnApk;
    this.lnCache = lnCache;
    this.lnDup = lnDup;
    this.lnFolder = lnFolder;
    this.lnHome = lnHome;
    this.lnLargeFile = lnLargeFile;
    this.lnLog = lnLog;
    this.lnTemp = lnTemp;
    this.lnUnused = lnUnused;
    this.lnView = lnView;
    this.progressApk = progressApk;
    this.progressDup = progressDup;
    this.progressFolderEmpty = progressFolderEmpty;
    this.progressLargeFile = progressLargeFile;
    this.progressLog = progressLog;
    this.progressTemp = progressTemp;
    this.progressUnused = progressUnused;
    this.rcvApk = rcvApk;
    this.rcvDupfile = rcvDupfile;
    this.rcvFileUnused = rcvFileUnused;
    this.rcvFolderEmpty = rcvFolderEmpty;
    this.rcvLargeFile = rcvLargeFile;
    this.rcvLog = rcvLog;
    this.rcvTempFile = rcvTempFile;
    this.ripBatEffect = ripBatEffect;
    this.rlFinish = rlFinish;
    this.rlLog = rlLog;
    this.rlResultApk = rlResultApk;
    this.rlResultDupFile = rlResultDupFile;
    this.rlResultEmpty = rlResultEmpty;
    this.rlResultLargefile = rlResultLargefile;
    this.rlResultTempFile = rlResultTempFile;
    this.rlResultUnused = rlResultUnused;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tvA = tvA;
    this.tvAllSize = tvAllSize;
    this.tvBoosting = tvBoosting;
    this.tvClean = tvClean;
    this.tvScanning = tvScanning;
    this.tvStatusApk = tvStatusApk;
    this.tvStatusDup = tvStatusDup;
    this.tvStatusEmpty = tvStatusEmpty;
    this.tvStatusLargeFile = tvStatusLargeFile;
    this.tvStatusLog = tvStatusLog;
    this.tvStatusTempFile = tvStatusTempFile;
    this.tvStatusUnused = tvStatusUnused;
    this.tvfinish = tvfinish;
  }

  /**
   * Satisfies ViewBinding; callers typically pass this view to setContentView or return it from a
   * fragment.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored reference, never a fresh view, so repeated calls give the same
    // LinearLayout.
    return rootView;
  }

  /**
   * Convenience overload for an activity: no parent is given and nothing is attached, so the
   * caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityJunkCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which keeps the three-argument path
    // from ever calling addView on a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds its root to parent; if attachToParent is true, parent
   * must not be null, because addView is then called on it.
   */
  @NonNull
  public static ActivityJunkCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when the caller asked to attach, because LayoutInflater
    // returns the parent instead of the new view when attaching; bind needs the inflated
    // LinearLayout itself.
    View root = inflater.inflate(R.layout.activity_junk_cleaner, parent, false);
    // Attachment is done by hand after inflation so that root stays the layout's own root view
    // while the caller still gets the attach behaviour it asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the freshly inflated root to bind, so an inflated layout that lacks a required id
    // fails here rather than later in activity code.
    return bind(root);
  }

  /**
   * Binds to a view that already exists, such as one inflated elsewhere; rootView must be the root
   * of this layout and a LinearLayout, or the final cast fails.
   */
  @NonNull
  public static ActivityJunkCleanerBinding bind(@NonNull View rootView) {
    // Looks up every required view in turn; the first missing one breaks out with its id.
    int id;
    // Labeled block: each break missingId jumps straight past the closing brace to the code that
    // reports the failure, skipping the return.
    missingId: {
      // id is written before every lookup, so when a break happens it still holds the id that
      // failed; if chkApk is missing, the loop stops with id set to R.id.chkApk and the message
      // names that id.
      id = R.id.btnClean;
      // findChildViewById is generic, so the result is cast to the variable's type at this
      // assignment; a view of an unrelated class at this id raises ClassCastException here rather
      // than returning null.
      AppCompatButton btnClean = ViewBindings.findChildViewById(rootView, id);
      if (btnClean == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when several views are missing only the first one in this
      // order is reported, and fixing it may reveal the next.
      id = R.id.chkApk;
      AppCompatCheckBox chkApk = ViewBindings.findChildViewById(rootView, id);
      if (chkApk == null) {
        break missingId;
      }

      id = R.id.chkDup;
      AppCompatCheckBox chkDup = ViewBindings.findChildViewById(rootView, id);
      if (chkDup == null) {
        break missingId;
      }

      id = R.id.chkEmpty;
      AppCompatCheckBox chkEmpty = ViewBindings.findChildViewById(rootView, id);
      if (chkEmpty == null) {
        break missingId;
      }

      id = R.id.chkLargeFile;
      AppCompatCheckBox chkLargeFile = ViewBindings.findChildViewById(rootView, id);
      if (chkLargeFile == null) {
        break missingId;
      }

      id = R.id.chkLog;
      AppCompatCheckBox chkLog = ViewBindings.findChildViewById(rootView, id);
      if (chkLog == null) {
        break missingId;
      }

      id = R.id.chkTempFile;
      AppCompatCheckBox chkTempFile = ViewBindings.findChildViewById(rootView, id);
      if (chkTempFile == null) {
        break missingId;
      }

      id = R.id.chkUnused;
      AppCompatCheckBox chkUnused = ViewBindings.findChildViewById(rootView, id);
      if (chkUnused == null) {
        break missingId;
      }

      id = R.id.frmEffect;
      FrameLayout frmEffect = ViewBindings.findChildViewById(rootView, id);
      if (frmEffect == null) {
        break missingId;
      }

      id = R.id.imgFanClean;
      ImageView imgFanClean = ViewBindings.findChildViewById(rootView, id);
      if (imgFanClean == null) {
        break missingId;
      }

      id = R.id.imgStar1;
      ImageView imgStar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStar1 == null) {
        break missingId;
      }

      // The id img_start feeds the field imgStart; this is the one image id here that is not
      // written the same way as its field.
      id = R.id.img_start;
      ImageView imgStart = ViewBindings.findChildViewById(rootView, id);
      if (imgStart == null) {
        break missingId;
      }

      id = R.id.ivApk;
      AppCompatImageView ivApk = ViewBindings.findChildViewById(rootView, id);
      if (ivApk == null) {
        break missingId;
      }

      id = R.id.ivDup;
      AppCompatImageView ivDup = ViewBindings.findChildViewById(rootView, id);
      if (ivDup == null) {
        break missingId;
      }

      id = R.id.ivFolder;
      AppCompatImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.ivLargeFile;
      AppCompatImageView ivLargeFile = ViewBindings.findChildViewById(rootView, id);
      if (ivLargeFile == null) {
        break missingId;
      }

      id = R.id.ivLog;
      AppCompatImageView ivLog = ViewBindings.findChildViewById(rootView, id);
      if (ivLog == null) {
        break missingId;
      }

      id = R.id.ivTemp;
      AppCompatImageView ivTemp = ViewBindings.findChildViewById(rootView, id);
      if (ivTemp == null) {
        break missingId;
      }

      id = R.id.ivUnused;
      AppCompatImageView ivUnused = ViewBindings.findChildViewById(rootView, id);
      if (ivUnused == null) {
        break missingId;
      }

      id = R.id.lnApk;
      LinearLayout lnApk = ViewBindings.findChildViewById(rootView, id);
      if (lnApk == null) {
        break missingId;
      }

      id = R.id.lnCache;
      LinearLayout lnCache = ViewBindings.findChildViewById(rootView, id);
      if (lnCache == null) {
        break missingId;
      }

      id = R.id.lnDup;
      LinearLayout lnDup = ViewBindings.findChildViewById(rootView, id);
      if (lnDup == null) {
        break missingId;
      }

      id = R.id.lnFolder;
      LinearLayout lnFolder = ViewBindings.findChildViewById(rootView, id);
      if (lnFolder == null) {
        break missingId;
      }

      id = R.id.lnHome;
      LinearLayout lnHome = ViewBindings.findChildViewById(rootView, id);
      if (lnHome == null) {
        break missingId;
      }

      id = R.id.lnLargeFile;
      LinearLayout lnLargeFile = ViewBindings.findChildViewById(rootView, id);
      if (lnLargeFile == null) {
        break missingId;
      }

      id = R.id.lnLog;
      LinearLayout lnLog = ViewBindings.findChildViewById(rootView, id);
      if (lnLog == null) {
        break missingId;
      }

      id = R.id.lnTemp;
      LinearLayout lnTemp = ViewBindings.findChildViewById(rootView, id);
      if (lnTemp == null) {
        break missingId;
      }

      id = R.id.lnUnused;
      LinearLayout lnUnused = ViewBindings.findChildViewById(rootView, id);
      if (lnUnused == null) {
        break missingId;
      }

      // lnView is the last LinearLayout looked up; the root is not searched for by id, since bind
      // already receives it as rootView.
      id = R.id.lnView;
      LinearLayout lnView = ViewBindings.findChildViewById(rootView, id);
      if (lnView == null) {
        break missingId;
      }

      id = R.id.progressApk;
      ProgressBar progressApk = ViewBindings.findChildViewById(rootView, id);
      if (progressApk == null) {
        break missingId;
      }

      id = R.id.progressDup;
      ProgressBar progressDup = ViewBindings.findChildViewById(rootView, id);
      if (progressDup == null) {
        break missingId;
      }

      id = R.id.progressFolderEmpty;
      ProgressBar progressFolderEmpty = ViewBindings.findChildViewById(rootView, id);
      if (progressFolderEmpty == null) {
        break missingId;
      }

      id = R.id.progressLargeFile;
      ProgressBar progressLargeFile = ViewBindings.findChildViewById(rootView, id);
      if (progressLargeFile == null) {
        break missingId;
      }

      id = R.id.progressLog;
      ProgressBar progressLog = ViewBindings.findChildViewById(rootView, id);
      if (progressLog == null) {
        break missingId;
      }

      id = R.id.progressTemp;
      ProgressBar progressTemp = ViewBindings.findChildViewById(rootView, id);
      if (progressTemp == null) {
        break missingId;
      }

      id = R.id.progressUnused;
      ProgressBar progressUnused = ViewBindings.findChildViewById(rootView, id);
      if (progressUnused == null) {
        break missingId;
      }

      id = R.id.rcvApk;
      RecyclerView rcvApk = ViewBindings.findChildViewById(rootView, id);
      if (rcvApk == null) {
        break missingId;
      }

      id = R.id.rcvDupfile;
      RecyclerView rcvDupfile = ViewBindings.findChildViewById(rootView, id);
      if (rcvDupfile == null) {
        break missingId;
      }

      id = R.id.rcvFileUnused;
      RecyclerView rcvFileUnused = ViewBindings.findChildViewById(rootView, id);
      if (rcvFileUnused == null) {
        break missingId;
      }

      id = R.id.rcvFolderEmpty;
      RecyclerView rcvFolderEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rcvFolderEmpty == null) {
        break missingId;
      }

      id = R.id.rcvLargeFile;
      RecyclerView rcvLargeFile = ViewBindings.findChildViewById(rootView, id);
      if (rcvLargeFile == null) {
        break missingId;
      }

      id = R.id.rcvLog;
      RecyclerView rcvLog = ViewBindings.findChildViewById(rootView, id);
      if (rcvLog == null) {
        break missingId;
      }

      id = R.id.rcvTempFile;
      RecyclerView rcvTempFile = ViewBindings.findChildViewById(rootView, id);
      if (rcvTempFile == null) {
        break missingId;
      }

      // This third-party view is located by id like the platform ones; if the layout swaps in
      // another class at ripBatEffect, the cast in this assignment fails.
      id = R.id.ripBatEffect;
      RippleBackground ripBatEffect = ViewBindings.findChildViewById(rootView, id);
      if (ripBatEffect == null) {
        break missingId;
      }

      id = R.id.rlFinish;
      RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlFinish == null) {
        break missingId;
      }

      id = R.id.rlLog;
      RelativeLayout rlLog = ViewBindings.findChildViewById(rootView, id);
      if (rlLog == null) {
        break missingId;
      }

      id = R.id.rlResultApk;
      RelativeLayout rlResultApk = ViewBindings.findChildViewById(rootView, id);
      if (rlResultApk == null) {
        break missingId;
      }

      id = R.id.rlResultDupFile;
      RelativeLayout rlResultDupFile = ViewBindings.findChildViewById(rootView, id);
      if (rlResultDupFile == null) {
        break missingId;
      }

      id = R.id.rlResultEmpty;
      RelativeLayout rlResultEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlResultEmpty == null) {
        break missingId;
      }

      id = R.id.rlResultLargefile;
      RelativeLayout rlResultLargefile = ViewBindings.findChildViewById(rootView, id);
      if (rlResultLargefile == null) {
        break missingId;
      }

      id = R.id.rlResultTempFile;
      RelativeLayout rlResultTempFile = ViewBindings.findChildViewById(rootView, id);
      if (rlResultTempFile == null) {
        break missingId;
      }

      id = R.id.rlResultUnused;
      RelativeLayout rlResultUnused = ViewBindings.findChildViewById(rootView, id);
      if (rlResultUnused == null) {
        break missingId;
      }

      // Lookup of the toolbar by id; the layout entry must be a MaterialToolbar or subclass for
      // the typed assignment to succeed.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv12;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      // Maps the underscored id tv_a to the field tvA.
      id = R.id.tv_a;
      TextView tvA = ViewBindings.findChildViewById(rootView, id);
      if (tvA == null) {
        break missingId;
      }

      id = R.id.tvAllSize;
      TextView tvAllSize = ViewBindings.findChildViewById(rootView, id);
      if (tvAllSize == null) {
        break missingId;
      }

      id = R.id.tvBoosting;
      TextView tvBoosting = ViewBindings.findChildViewById(rootView, id);
      if (tvBoosting == null) {
        break missingId;
      }

      id = R.id.tvClean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tvScanning;
      TextView tvScanning = ViewBindings.findChildViewById(rootView, id);
      if (tvScanning == null) {
        break missingId;
      }

      id = R.id.tvStatusApk;
      TextView tvStatusApk = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusApk == null) {
        break missingId;
      }

      id = R.id.tvStatusDup;
      TextView tvStatusDup = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDup == null) {
        break missingId;
      }

      id = R.id.tvStatusEmpty;
      TextView tvStatusEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusEmpty == null) {
        break missingId;
      }

      id = R.id.tvStatusLargeFile;
      TextView tvStatusLargeFile = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLargeFile == null) {
        break missingId;
      }

      id = R.id.tvStatusLog;
      TextView tvStatusLog = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLog == null) {
        break missingId;
      }

      id = R.id.tvStatusTempFile;
      TextView tvStatusTempFile = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTempFile == null) {
        break missingId;
      }

      id = R.id.tvStatusUnused;
      TextView tvStatusUnused = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusUnused == null) {
        break missingId;
      }

      // Last required lookup; once it passes, all views are non-null and the block can return.
      id = R.id.tvfinish;
      TextView tvfinish = ViewBindings.findChildViewById(rootView, id);
      if (tvfinish == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, so a different root class throws
      // ClassCastException even when every child was found. Arguments must follow the
      // constructor's parameter order; several share a type, so swapping two of them would still
      // compile but bind the wrong views.
      return new ActivityJunkCleanerBinding((LinearLayout) rootView, btnClean, chkApk, chkDup,
          chkEmpty, chkLargeFile, chkLog, chkTempFile, chkUnused, frmEffect, imgFanClean, imgStar1,
          imgStart, ivApk, ivDup, ivFolder, ivLargeFile, ivLog, ivTemp, ivUnused, lnApk, lnCache,
          lnDup, lnFolder, lnHome, lnLargeFile, lnLog, lnTemp, lnUnused, lnView, progressApk,
          progressDup, progressFolderEmpty, progressLargeFile, progressLog, progressTemp,
          progressUnused, rcvApk, rcvDupfile, rcvFileUnused, rcvFolderEmpty, rcvLargeFile, rcvLog,
          rcvTempFile, ripBatEffect, rlFinish, rlLog, rlResultApk, rlResultDupFile, rlResultEmpty,
          rlResultLargefile, rlResultTempFile, rlResultUnused, toolbar, tv1, tv11, tv12, tvA,
          tvAllSize, tvBoosting, tvClean, tvScanning, tvStatusApk, tvStatusDup, tvStatusEmpty,
          tvStatusLargeFile, tvStatusLog, tvStatusTempFile, tvStatusUnused, tvfinish);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into its readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails the whole bind instead of returning a partial object, so no caller ever sees a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
