/*
 * Sets the leaf drawable on the given image view and returns frame-layout params of widthIcon by
 * widthIcon, with equal left and top margins, for the caller to apply when adding the view.
 */
package mrt.battery.health.views;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import mrt.battery.health.R;

public class   ImageViewLeaf {
    public static FrameLayout.LayoutParams getImageLeaf(Context context, ImageView img, int widthIcon, int heighIcon, int marginIcon) {
        img.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_fake_leaf));
        FrameLayout.LayoutParams leaf = new FrameLayout.LayoutParams(widthIcon, widthIcon);
        leaf.leftMargin = marginIcon;
        leaf.topMargin = marginIcon;
        return leaf;
    }

}
