package mrt.battery.health.helper;

import android.content.Context;
import android.graphics.Bitmap;

public class BitMapUtils {
    /**
     * Convert a dp value to pixels using the screen density
     */
    public static int dptopx(Context context, int v) {
        // The cast truncates, e.g. 3 dp at density 1.5 gives 4 px, not 5.
        return (int) (v * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Scale original bitmap to a new bitmap with correct size
     *
     * @param inputBitMap         original bitmap
     * @param widthOutputBitMap   new bitmap width
     * @param heightOutputBitMap  new bitmap height
     * @return new bitmap scaled from original bitmap with new width and height, or the original bitmap if error
     */
    public static Bitmap scaleBitmap(Bitmap inputBitMap, int widthOutputBitMap, int heightOutputBitMap) {
        // Filtering is on, giving smoother results when size changes; the input is returned only
        // if scaling yields null.
        Bitmap scaledBitmap = Bitmap
                .createScaledBitmap(inputBitMap, widthOutputBitMap, heightOutputBitMap, true);
        if (scaledBitmap != null) return scaledBitmap;
        else return inputBitMap;
    }

    /**
     * Scale original bitmap to a new bitmap with new width, keeping the original height
     *
     * @param inputBitMap         original bitmap
     * @param widthOutputBitMap   new bitmap width
     * @return new bitmap scaled from original bitmap with new width and original height, or the original bitmap if error
     */
    public static Bitmap scaleBitmap(Bitmap inputBitMap, int widthOutputBitMap) {
        Bitmap scaledBitmap = Bitmap
                .createScaledBitmap(inputBitMap, widthOutputBitMap, inputBitMap.getHeight(), true);
        if (scaledBitmap != null) return scaledBitmap;
        else return inputBitMap;
    }

}
