/*
 * Reads and changes screen brightness, either system-wide through the Settings.System mode and
 * level values or, in setBrightness, for a single activity's window only. The Context and Activity
 * variants of each operation run the same code.
 */
package mrt.battery.health.helper;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.view.WindowManager;

public class BrightnessTools {

    /**
     * Returns true only when the mode setting exists and equals automatic; a missing setting is
     * logged and yields false.
     */
    public static boolean isAutoBrightness(ContentResolver aContentResolver) {
        boolean automicBrightness = false;
        try {
            automicBrightness = Settings.System.getInt(aContentResolver,
                    Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return automicBrightness;
    }

    /**
     * Returns the raw system brightness level, or 0 if the setting is missing; the value is not
     * converted to the percentage scale setBrightness takes.
     */
    public static int getScreenBrightness(Context activity) {
        ContentResolver contentResolver = activity.getContentResolver();
        int defVal = 0;
        try {
            defVal = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return defVal;
    }

    public static int getScreenBrightnessContext(Context activity) {
        ContentResolver contentResolver = activity.getContentResolver();
        int defVal = 0;
        try {
            defVal = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return defVal;
    }

    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams layoutpars = activity.getWindow().getAttributes();
        // Casting before dividing keeps the fraction, so 75 becomes 0.75f within the window's 0 to
        // 1 range. This changes only this activity's window, not the system setting.
        float brightnessFot = (float) brightness / 100;

        layoutpars.screenBrightness = brightnessFot;
        activity.getWindow().setAttributes(layoutpars);
    }

    /**
     * Switches the system mode to manual; writes to Settings.System need the app to be allowed to
     * modify system settings.
     */
    public static void stopAutoBrightness(Context activity) {
        ContentResolver contentResolver = activity.getContentResolver();
        Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    public static void startAutoBrightness(Activity activity) {
        ContentResolver contentResolver = activity.getContentResolver();
        Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }

    public static void startAutoBrightnessContext(Context activity) {
        ContentResolver contentResolver = activity.getContentResolver();
        Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
    }

    public static void saveBrightness(ContentResolver contentResolver, int brightness) {
        // Writes the system brightness level, then notifies observers of that setting's URI; any
        // exception from the notification is ignored.
        Uri mUri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        Settings.System.putInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, brightness);
        try{
            contentResolver.notifyChange(mUri, null);
        }catch (Exception e){

        }

    }
}
