package mrt.battery.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mrt.battery.health.R;

/**
 * Binds the item_ringtone layout: a RelativeLayout root holding a sound icon, a check icon and a
 * ringtone name label. Each inflate overload passes its new root to bind. bind looks up the three
 * children in order and throws, naming the first one it cannot find. No field aliases the root.
 */
public final class ItemRingtoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgSound;

  @NonNull
  public final AppCompatImageView imvCheck;

  @NonNull
  public final TextView tvNameRingtone;

  private ItemRingtoneBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgSound, @NonNull AppCompatImageView imvCheck,
      @NonNull TextView tvNameRingtone) {
    this.rootView = rootView;
    this.imgSound = imgSound;
    this.imvCheck = imvCheck;
    this.tvNameRingtone = tvNameRingtone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRingtoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRingtoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns this item's root; attaching is done
    // separately so bind always receives that root.
    View root = inflater.inflate(R.layout.item_ringtone, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRingtoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is imgSound, imv_check, tv_name_ringtone; the first null result breaks out with id
    // still holding that child's id.
    missingId: {
      id = R.id.imgSound;
      AppCompatImageView imgSound = ViewBindings.findChildViewById(rootView, id);
      if (imgSound == null) {
        break missingId;
      }

      id = R.id.imv_check;
      AppCompatImageView imvCheck = ViewBindings.findChildViewById(rootView, id);
      if (imvCheck == null) {
        break missingId;
      }

      id = R.id.tv_name_ringtone;
      TextView tvNameRingtone = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRingtone == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a wrong root type shows up as
      // ClassCastException rather than as the missing-view message.
      return new ItemRingtoneBinding((RelativeLayout) rootView, imgSound, imvCheck, tvNameRingtone);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
