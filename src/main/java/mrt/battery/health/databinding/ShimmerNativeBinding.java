/*
 * Wraps the shimmer_native layout, whose root is a NativeAdView, and hands out typed references to
 * its advertiser, icon, body, headline and media views. Callers get an instance from either
 * inflate overload, which inflates the layout and then calls bind, or call bind directly on a view
 * already inflated from that layout. bind resolves every required child before building the
 * object, so a binding either holds all its views or is never created.
 */
package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import mrt.battery.health.R;

public final class ShimmerNativeBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  /**
   * Holds the same object as rootView, since bind fills both from the one cast root.
   */
  @NonNull
  public final NativeAdView lnShimmerAds;

  private ShimmerNativeBinding(@NonNull NativeAdView rootView, @NonNull TextView adAdvertiser,
      @NonNull ImageView adAppIcon, @NonNull TextView adBody, @NonNull TextView adHeadline,
      @NonNull MediaView adMedia, @NonNull NativeAdView lnShimmerAds) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.lnShimmerAds = lnShimmerAds;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false lets the inflater derive layout params from parent without
    // attaching; attaching happens by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.shimmer_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerNativeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so on the first null the break leaves id naming
    // that view; if ad_body is absent, the message ends with id/ad_body and ad_headline and
    // ad_media are never searched.
    missingId: {
      id = R.id.ad_advertiser;
      TextView adAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = ViewBindings.findChildViewById(rootView, id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup; a root that is not a NativeAdView throws
      // ClassCastException here, after all five children were found.
      NativeAdView lnShimmerAds = (NativeAdView) rootView;

      return new ShimmerNativeBinding((NativeAdView) rootView, adAdvertiser, adAppIcon, adBody,
          adHeadline, adMedia, lnShimmerAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
