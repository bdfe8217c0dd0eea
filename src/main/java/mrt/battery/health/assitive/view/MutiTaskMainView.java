/*
 * Builds a floating quick-control panel: a full-screen, non-focusable overlay with a centred grid
 * of eleven slots (1 to 6 and 8 to 12), plus sliders for brightness, volume and screen-off
 * timeout. Each slot runs an action code read from preferences. The constructor inflates the
 * layout, and initImageView binds the slots, icons and sliders from current preferences and system
 * settings. initImageView runs again on a bus refresh message or after replaceToMainView. A tap
 * goes through actionClick, which may vibrate, then runs a go or open method; most of these start
 * an activity, panel or service and then swap this panel for the EasyTouch view through
 * MyViewHolder.
 */
package mrt.battery.health.assitive.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.admin.DevicePolicyManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import mrt.battery.health.AppLications;
import mrt.battery.health.R;
import mrt.battery.health.activitys.JunkCleaner;
import mrt.battery.health.assitive.activity.AudioRecorderHome;
import mrt.battery.health.assitive.activity.StartScreenShoting;
import mrt.battery.health.assitive.compass.CompassFragment;
import mrt.battery.health.assitive.dialog.DialogAccessibilityService;
import mrt.battery.health.assitive.dialog.DialogCamera;
import mrt.battery.health.assitive.dialog.DialogChoosePathRec;
import mrt.battery.health.assitive.dialog.DialogDeviceActive;
import mrt.battery.health.assitive.dialog.DialogVolumeOption;
import mrt.battery.health.assitive.dialog.DialogWriteSetting;
import mrt.battery.health.assitive.event.MessageEvent;
import mrt.battery.health.assitive.flashlight.FlashActivity;
import mrt.battery.health.assitive.holder.MyViewHolder;
import mrt.battery.health.assitive.receivers.MyAdminReceiver;
import mrt.battery.health.assitive.recoder.RecorderAudioService;
import mrt.battery.health.assitive.recoder.StartRecording;
import mrt.battery.health.helper.BaseConfig;
import mrt.battery.health.helper.BrightnessTools;
import mrt.battery.health.helper.FileUtilss;
import mrt.battery.health.helper.Pref;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * InflateParams is suppressed because the panel layout is inflated with a null parent in
 * initLayoutParams and replaceToMainView; ClickableViewAccessibility covers onTouchEvent, which
 * handles presses without calling performClick.
 */
@SuppressLint({"InflateParams", "ClickableViewAccessibility"})
public class MutiTaskMainView extends RelativeLayout {
    // Context for every system service, preference read and activity start; each startActivity
    // here adds FLAG_ACTIVITY_NEW_TASK, which a non-activity context requires.
    private Context mContext;
    // The inflated panel content; replaceToMainView swaps it for a fresh inflation, so views found
    // inside it must be looked up again after that.
    private View relativeLayout_mutitaskview;
    private RelativeLayout.LayoutParams relativeLayout_LayoutParams;
    // Inner container whose on-screen bounds isInMyView tests; it is looked up once in
    // initLayoutParams.
    private RelativeLayout linearLayout_mutitaskview;
    // Window params for showing this view as an overlay; built once in initLayoutParams and
    // returned by getmLayoutParams.
    private android.view.WindowManager.LayoutParams mLayoutParams;
    private AudioManager audioManager;
    private static final String TAG = "MutiTaskView";
    private WifiManager wifiManager;
    // Clickable slot containers. There is no slot 7, and each number matches its keyN preference
    // key and the idView passed to actionClick.
    private LinearLayout lnMain1, lnMain2, lnMain3, lnMain4, lnMain5, lnMain6, lnMain8, lnMain9, lnMain10, lnMain11, lnMain12;
    // Icon views for the same slots; checkImageView maps a slot number back to one of these so
    // toggle actions can repaint their own icon.
    private ImageView image_1, image_2, image_3, image_4, image_5, image_6, image_8, image_9, image_10, image_11, image_12;
    // Preference key; when true, every code handled by actionClick first vibrates for 30 ms. It is
    // read with a default of false.
    public static final String VIBRATE_SETTING = "VIBRATE_SETTING";

    // Messages posted by handleAccessibilityClick. That method compares by reference, so callers
    // must pass these constants themselves.
    public static final String GLOBAL_ACTION_BACK = "BACK";
    public static final String GLOBAL_ACTION_RECENTS = "RECENTS";
    // Refresh messages accepted by onEventMainThread; either one rebuilds the whole panel.
    public static final String UPDATELAYOUTMUTITASKMAIN = "UPDATELAYOUTMAIN";
    public static final String UPDATELAYOUTMUTITASKFAVOR = "UPDATELAYOUTFAVOR";
    // Sliders for brightness, volume and screen-off timeout, and the label for the timeout; all
    // are rebound on each initImageView.
    SeekBar sbScreen, sbRingtone, sbTimeOut;
    TextView tvTime;

    // Admin component and policy manager; shutDown fills both in on each call.
    ComponentName componentName;
    DevicePolicyManager manager;

    Vibrator vibe;
    // Recording folder read from BaseConfig on each openScreenRec; an empty string there means no
    // folder has been chosen.
    String URL_BASE;
    // Last position of the timeout slider, seeded from setSection; onStopTrackingTouch converts it
    // to milliseconds with getTimes.
    private int times = 0;

    // Each slot runs the action stored for it in the preferences
    private View.OnClickListener onClickListener = view -> {
        // The second argument to actionClick is the slot number, which toggle actions use to
        // repaint their slot. These keys and defaults must match the ones in initImageView, or a
        // slot with no stored value would show one icon and run another action.
        switch (view.getId()) {
            case R.id.lnMain_1:
                actionClick(Pref.getInt("key1", 4), 1);
                break;
            case R.id.lnMain_10:
                actionClick(Pref.getInt("key10", 12), 10);
                break;
            case R.id.lnMain_11:
                actionClick(Pref.getInt("key11", 18), 11);
                break;
            case R.id.lnMain_12:
                actionClick(Pref.getInt("key12", 6), 12);
                break;
            case R.id.lnMain_2:
                actionClick(Pref.getInt("key2", 5), 2);
                break;
            case R.id.lnMain_3:
                actionClick(Pref.getInt("key3", 24), 3);
                break;
            case R.id.lnMain_4:
                actionClick(Pref.getInt("key4", 15), 4);
                break;
            case R.id.lnMain_5:
                actionClick(Pref.getInt("key5", 25), 5);
                break;
            case R.id.lnMain_6:
                actionClick(Pref.getInt("key6", 10), 6);
                break;
            case R.id.lnMain_8:
                actionClick(Pref.getInt("key8", 1), 8);
                break;
            case R.id.lnMain_9:
                actionClick(Pref.getInt("key9", 14), 9);
                break;
            default:
                break;
        }
    };

    // Order matters here. Pref.init must come before any preference read, and wifiManager must
    // exist before initImageView because setItem queries it for code 10. initLayoutParams must
    // inflate the layout before initImageView looks up views inside it.
    public MutiTaskMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        Pref.init(mContext);
        wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        initLayoutParams();
        initImageView();
        // Registered so that an UPDATELAYOUTMAIN or UPDATELAYOUTFAVOR message redraws the slots and
        // sliders from current preferences and settings.
        EventBus.getDefault().register(this);
    }

    // UPDATELAYOUTMAIN (slots 1 to 9) and UPDATELAYOUTFAVOR (slots 10 to 12) are acted on; other
    // messages on the bus are ignored. No thread mode is set and this touches views, so the message
    // has to be posted from the main thread.
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        String msg = ((MessageEvent) event).getMsg();
        Log.i("debug123", "MessageEvent= " + msg);
        // Comparing with the constant first keeps a null message from throwing.
        if (UPDATELAYOUTMUTITASKMAIN.equals(msg) || UPDATELAYOUTMUTITASKFAVOR.equals(msg)) {
            initImageView();
        }
    }

    // Panel background container; its drawable comes from the BACKGROUND preference.
    LinearLayout lnTaskMain;

    // Binds everything from scratch: it finds views in the current inflation, paints icons from
    // preferences and live device state, attaches listeners and seeds the sliders from system
    // settings. It runs from the constructor, on refresh messages and after replaceToMainView, so
    // it must stay safe to call repeatedly.
    public void initImageView() {
        lnTaskMain = (LinearLayout) findViewById(R.id.lnTaskMain);
        // BACKGROUND defaults to 1; setBackgroundColors maps 1 to 18 to their own drawables and
        // falls back to the first for any other value.
        lnTaskMain.setBackgroundResource(setBackgroundColors(Pref.getInt("BACKGROUND", 1)));
        // Loaded and set again on every rebuild, with the duration forced to 200 ms whatever the
        // resource declares.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.scale_popup_open);
        animation.setDuration(200);
        lnTaskMain.setAnimation(animation);
        image_1 = (ImageView) findViewById(R.id.image_1);
        image_2 = (ImageView) findViewById(R.id.image_2);
        image_3 = (ImageView) findViewById(R.id.image_3);
        image_4 = (ImageView) findViewById(R.id.image_4);
        image_5 = (ImageView) findViewById(R.id.image_5);
        image_6 = (ImageView) findViewById(R.id.image_6);

        image_8 = (ImageView) findViewById(R.id.image_8);
        image_9 = (ImageView) findViewById(R.id.image_9);
        image_10 = (ImageView) findViewById(R.id.image_10);
        image_11 = (ImageView) findViewById(R.id.image_11);
        image_12 = (ImageView) findViewById(R.id.image_12);


        // Looked up anew each time because replaceToMainView swaps in a fresh inflation, and old
        // references would point at removed views.
        lnMain1 = (LinearLayout) findViewById(R.id.lnMain_1);
        lnMain2 = (LinearLayout) findViewById(R.id.lnMain_2);
        lnMain3 = (LinearLayout) findViewById(R.id.lnMain_3);
        lnMain4 = (LinearLayout) findViewById(R.id.lnMain_4);
        lnMain5 = (LinearLayout) findViewById(R.id.lnMain_5);
        lnMain6 = (LinearLayout) findViewById(R.id.lnMain_6);
        lnMain8 = (LinearLayout) findViewById(R.id.lnMain_8);
        lnMain9 = (LinearLayout) findViewById(R.id.lnMain_9);
        lnMain10 = (LinearLayout) findViewById(R.id.lnMain_10);
        lnMain11 = (LinearLayout) findViewById(R.id.lnMain_11);
        lnMain12 = (LinearLayout) findViewById(R.id.lnMain_12);
        // Same keys and defaults as the click listener. For example, slot 1 with no stored value
        // shows the icon for code 4, and tapping it runs action 4.
        setItem(image_1, Pref.getInt("key1", 4));
        setItem(image_2, Pref.getInt("key2", 5));
        setItem(image_3, Pref.getInt("key3", 24));
        setItem(image_4, Pref.getInt("key4", 15));
        setItem(image_5, Pref.getInt("key5", 25));
        setItem(image_6, Pref.getInt("key6", 10));

        setItem(image_8, Pref.getInt("key8", 1));
        setItem(image_9, Pref.getInt("key9", 14));
        setItem(image_10, Pref.getInt("key10", 12));
        setItem(image_11, Pref.getInt("key11", 18));
        setItem(image_12, Pref.getInt("key12", 6));

        // One shared listener serves every slot and tells them apart by view id.
        lnMain1.setOnClickListener(onClickListener);
        lnMain2.setOnClickListener(onClickListener);
        lnMain3.setOnClickListener(onClickListener);
        lnMain4.setOnClickListener(onClickListener);
        lnMain5.setOnClickListener(onClickListener);
        lnMain6.setOnClickListener(onClickListener);
        lnMain8.setOnClickListener(onClickListener);
        lnMain9.setOnClickListener(onClickListener);
        lnMain10.setOnClickListener(onClickListener);
        lnMain11.setOnClickListener(onClickListener);
        lnMain12.setOnClickListener(onClickListener);


        sbScreen = findViewById(R.id.sbScreen);
        sbRingtone = findViewById(R.id.sbRingtone);
        sbTimeOut = findViewById(R.id.sbTimeOut);
        tvTime = findViewById(R.id.tvTime);
        // Stored in the field so the volume listener below can reuse it.
        audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);

        // Reads the timeout in milliseconds, or 0 if the setting is absent. The label shows this
        // exact value, while the slider snaps to the table in setSection.
        int outTime = Settings.System.getInt(mContext.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0);
        long scOutTime = outTime;
        tvTime.setText("" + FileUtilss.formatTimeoutLabel(scOutTime));

        // The slider starts at the music stream level, although during a call the listener writes
        // the ring stream.
        int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        sbRingtone.setProgress(curVolume);

        // The brightness slider starts from the current level that BrightnessTools reports.
        int curScreenBr = BrightnessTools.getScreenBrightness(mContext);
        sbScreen.setProgress(curScreenBr);

        // Once write permission exists, each progress change is written straight to the system
        // setting. Without it, nothing is written here, and onStartTrackingTouch sends the user to
        // grant it.
        sbScreen.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                try {
                    // Any failure in the write is dropped, so a drag cannot crash the overlay.
                    if (Settings.System.canWrite(mContext)) {
                        setBrightness(progress);
                    }
                } catch (Exception e) {
                    return;
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // On first touch without write permission, this opens the permission dialog and
                // swaps the panel for the EasyTouch view. The retry with CLEAR_TOP runs only if
                // the first startActivity throws, and a throw from the retry is not caught.
                if (!Settings.System.canWrite(mContext)) {
                    try {
                        Intent in = new Intent(mContext, DialogWriteSetting.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mContext.startActivity(in);
                    } catch (Exception e) {
                        Intent in1 = new Intent(mContext, DialogWriteSetting.class);
                        in1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(in1);
                    }
                    MyViewHolder.hideMutiTaskMainView();
                    MyViewHolder.showEasyTouchView();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Same permission gate as the brightness slider; with permission, each progress value is
        // set as the stream volume unchanged.
        sbRingtone.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (Settings.System.canWrite(mContext)) {
                    try {
                        // During a call the ring stream is set, otherwise music; FLAG_SHOW_UI
                        // brings up the system volume bar on each change.
                        if (audioManager.getMode() == AudioManager.MODE_IN_CALL) {
                            audioManager.setStreamVolume(AudioManager.STREAM_RING, progress, AudioManager.FLAG_SHOW_UI);
                        } else {
                            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, AudioManager.FLAG_SHOW_UI);
                        }
                    } catch (Exception e) {
                        return;
                    }
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (!Settings.System.canWrite(mContext)) {
                    try {
                        Intent in = new Intent(mContext, DialogWriteSetting.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mContext.startActivity(in);
                    } catch (Exception e) {
                        Intent in1 = new Intent(mContext, DialogWriteSetting.class);
                        in1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(in1);
                    }
                    MyViewHolder.hideMutiTaskMainView();
                    MyViewHolder.showEasyTouchView();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Plays a short beep on the notification stream when the drag ends, using the
                // generator created with this object.
                beeper.startTone(ToneGenerator.TONE_PROP_BEEP);
            }
        });
        // For example, a 60000 ms timeout gives position 3. A value not in the table, such as
        // 45000, lands on 7, while the label still shows the real 45000 ms.
        sbTimeOut.setProgress(setSection(scOutTime));
        // Seeded here so that a touch which ends without moving writes back the current position
        // rather than 0.
        times = sbTimeOut.getProgress();
        sbTimeOut.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only records the position; nothing is written until the finger lifts.
                times = progress;

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (!Settings.System.canWrite(mContext)) {
                    try {
                        Intent in = new Intent(mContext, DialogWriteSetting.class);
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mContext.startActivity(in);
                    } catch (Exception e) {
                        Intent in1 = new Intent(mContext, DialogWriteSetting.class);
                        in1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(in1);
                    }
                    MyViewHolder.hideMutiTaskMainView();
                    MyViewHolder.showEasyTouchView();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Writes only on release. Position 3 becomes 60000 ms through getTimes, and the
                // label is redrawn with SetTime(3). Without write permission the release writes
                // nothing; the permission request is started from onStartTrackingTouch instead.
                if (Settings.System.canWrite(mContext)) {
                    Settings.System.putInt(mContext.getContentResolver(),
                            Settings.System.SCREEN_OFF_TIMEOUT, getTimes(times));
                    tvTime.setText(SetTime(times));
                }

            }
        });


    }

    // Label for a timeout position, using the same 1 to 7 table as getTimes, where 0 is 15 s too.
    // Positions above 7 give "None".
    private String SetTime(int sesstion) {
        String log = "None";
        if (sesstion <= 1) {
            log = FileUtilss.formatTimeoutLabel(15000L);
        } else if (sesstion == 2) {
            log = FileUtilss.formatTimeoutLabel(30000L);
        } else if (sesstion == 3) {
            log = FileUtilss.formatTimeoutLabel(60000L);
        } else if (sesstion == 4) {
            log = FileUtilss.formatTimeoutLabel(120000L);
        } else if (sesstion == 5) {
            log = FileUtilss.formatTimeoutLabel(300000L);
        } else if (sesstion == 6) {
            log = FileUtilss.formatTimeoutLabel(600000L);
        } else if (sesstion == 7) {
            log = FileUtilss.formatTimeoutLabel(1800000L);
        }
        return log;
    }

    // Paints one slot icon for an action code. Most codes set only the image. Codes 10, 12 and 26
    // also set the circle background from live Wi-Fi, live Bluetooth or stored night-mode state.
    // Codes 13 and 18 pick their image from the stored rotation or the ringer mode. Codes without
    // a case, such as 8 or 19 to 22, leave the view unchanged.
    private void setItem(ImageView img, int key) {
        switch (key) {
            case 0:
                img.setImageResource(R.drawable.bg_tranference);
                break;
            case 1:
                img.setImageResource(R.drawable.ic_assitive_home);
                break;

            case 15:
                img.setImageResource(R.drawable.ic_flashlight);
                break;
            case 26:
                // IS_NIGHT_MODE chooses only the background; the image is the same filter icon
                // either way.
                if (Pref.getBoolean("IS_NIGHT_MODE", false)) {
                    img.setBackgroundResource(R.drawable.circle_blue);
                } else {
                    img.setBackgroundResource(R.drawable.circle_gray_assitvie);
                }
                img.setImageResource(R.drawable.ic_light_filter);
                break;
            case 13:
                // ROTATION 1 shows the portrait icon and any other value the auto icon;
                // openOritation keeps this preference in step with its toggle.
                if (Pref.getInt("ROTATION", 1) == 1) {
                    img.setImageResource(R.drawable.ic_orientation_portrait_vector);
                } else {
                    img.setImageResource(R.drawable.ic_orientation_auto_vector);
                }
                break;

            case 18:
                // setItem runs in initImageView before that method assigns audioManager, so the
                // manager is fetched here; otherwise code 18 would meet a null field on the first
                // build.
                audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                    img.setImageResource(R.drawable.ic_volume);
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                    img.setImageResource(R.drawable.ic_sound_vibrate);
                } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                    img.setImageResource(R.drawable.ic_sound_mute);
                } else {
                    img.setImageResource(R.drawable.ic_sound_normal);
                }
                break;

            case 5:
                img.setImageResource(R.drawable.ic_assitive_screenshot);
                break;

            case 7:
                img.setImageResource(R.drawable.ic_setting);
                break;

            case 27:
                img.setImageResource(R.drawable.ic_camera_vector);
                break;
            case 9:
                img.setImageResource(R.drawable.ic_navigation);
                break;

            case 14:
                img.setImageResource(R.drawable.ic_assitive_rocket);
                break;

            case 10:
                // Only the settled states repaint. While Wi-Fi is enabling or disabling, the image
                // and background keep whatever they had.
                int wifiState = wifiManager.getWifiState();
                if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                    img.setImageResource(R.drawable.ic_wifi_on);
                    img.setBackgroundResource(R.drawable.circle_blue);
                } else if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
                    img.setImageResource(R.drawable.ic_wifi_off);
                    img.setBackgroundResource(R.drawable.circle_gray_assitvie);
                }

                break;
            case 11:
                img.setImageResource(R.drawable.ic_airplance);
                break;
            case 12:
                // getDefaultAdapter returns null on a device without Bluetooth; the slot then
                // keeps its current look.
                try {
                    mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                } catch (Exception e) {
                    mBluetoothAdapter = null;
                }
                if (mBluetoothAdapter == null) {
                } else if (!mBluetoothAdapter.isEnabled()) {
                    img.setImageResource(R.drawable.ic_bluetooth_off);
                    img.setBackgroundResource(R.drawable.circle_gray_assitvie);
                } else {
                    img.setImageResource(R.drawable.ic_bluetooth_on);
                    img.setBackgroundResource(R.drawable.circle_blue);
                }
                break;
            case 16:
                img.setImageResource(R.drawable.ic_data);
                break;
            case 17:
                img.setImageResource(R.drawable.ic_volume);
                break;
            case 3:
                img.setImageResource(R.drawable.ic_assitive_back);
                break;
            case 2:
                img.setImageResource(R.drawable.ic_assitive_recent);
                break;
            case 6:
                img.setImageResource(R.drawable.ic_shutdown);
                break;

            case 23:
                img.setImageResource(R.drawable.ic_change_view_vector);
                break;
            case 4:
                img.setImageResource(R.drawable.ic_assitive_recorder);
                break;
            case 24:
                img.setImageResource(R.drawable.ic_asstive_audio);
                break;
            case 25:
                img.setImageResource(R.drawable.ic_compass);
                break;
            case 28:
                img.setImageResource(R.drawable.ic_volume_option);
                break;
        }
    }


    // Prepares the vibrator, the overlay window params and the panel content. The window type
    // depends on the SDK level: one value for O and later, another before. Both variants are full
    // screen, non-focusable and translucent, so key input goes to the window below.
    public void initLayoutParams() {
        vibe = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT, 0, 0, 2038,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSPARENT);
        } else {
            mLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT, 0, 0, 2002,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSPARENT);
        }

        // Dialog enter and exit animation and centred placement for the window.
        mLayoutParams.windowAnimations = android.R.style.Animation_Dialog;
        mLayoutParams.gravity = Gravity.CENTER;

        // Inflated with a null parent, so the root's XML layout params are dropped and replaced by
        // the wrap-content, centred params below. replaceToMainView reuses the same params object.
        relativeLayout_mutitaskview = LayoutInflater.from(mContext).inflate(
                R.layout.mutitask_main_layout, null);
        relativeLayout_LayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        relativeLayout_LayoutParams.addRule(CENTER_IN_PARENT);
        addView(relativeLayout_mutitaskview, relativeLayout_LayoutParams);

        // Must follow addView so that findViewById can reach into the new content.
        linearLayout_mutitaskview = (RelativeLayout) findViewById(R.id.linearlayout_view);

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the press is checked; moves and releases outside the panel pass through. The panel
        // is rebuilt before it is hidden, so the next time it shows it starts from a fresh layout.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (!isInMyView(event)) {
                // 点击在View以外的地方，销毁自己，显示EasyTouchView
                replaceToMainView();
                MyViewHolder.hideMutiTaskMainView();
                MyViewHolder.showEasyTouchView();
                Log.d(TAG, "onTouchEvent");
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 判断手指的位置是否位于View内
     */
    public boolean isInMyView(MotionEvent event) {
        // Example: a container at (100, 200) sized 300 by 400 accepts rawX 150, rawY 250. A rawX
        // of exactly 100 counts as outside, because the edges are excluded. Raw coordinates are
        // screen based, which matches getLocationOnScreen.
        int[] location = new int[2];
        linearLayout_mutitaskview.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        if (event.getRawX() > x
                && event.getRawX() < (x + linearLayout_mutitaskview.getWidth())
                && event.getRawY() > y
                && event.getRawY() < (y + linearLayout_mutitaskview.getHeight())) {
            return true;
        } else {
            return false;
        }
    }

    // Exposes the full-screen, non-focusable, translucent params built in initLayoutParams for
    // whoever adds this view to a window.
    public WindowManager.LayoutParams getmLayoutParams() {
        return mLayoutParams;
    }

    // Dispatches an action code. idView is the slot number, used only by toggles that repaint
    // their slot. Every listed code first vibrates for 30 ms if VIBRATE_SETTING is on. Code 0 only
    // rebuilds the panel and leaves it showing, and codes 23 and 27 both open the camera. Codes
    // without a branch, such as 8 or 17, do nothing, not even vibrate.
    public void actionClick(int action, int idView) {
        if (action == 0) {
            if (Pref.getBoolean(VIBRATE_SETTING, false)) {
                vibe.vibrate(30);
            }
            replaceToMainView();
        } else if (action == 3) {
            if (Pref.getBoolean(VIBRATE_SETTING, false)) {
                vibe.vibrate(30);
            }
            goBack();
        } else if (action == 1) {
            if (Pref.getBoolean(VIBRATE_SETTING, false)) {
                vibe.vibrate(30);
            }
            goHome();
        } else if (action == 2) {
            if (Pref.getBoolean(VIBRATE_SETTING, false)) {
                vibe.vibrate(30);
            }
            goRecent();
        } else if (action == 4) {
            if (Pref.getBoolean(VIBRATE_SETTING, false)) {
                vibe.vibrate(30);
            }
            openScreenRec();
        } else if (action == 5) {
            if (Pref.getBoolean(VIBRATE_SETTING, false)) {
                vibe.vibrate(30);
            }

            openCaptureScreenShot();
        } else if (action == 6) {
            if (Pref.getBoolean(VIBRATE_SETTING, false)) {
                vibe.vibrate(30);
            }
            shutDown();
        } else if (action == 7) {
            if (Pref.getBoolean(VIBRATE_SETTING, false)) {
                vibe.vibrate(30);
            }
            goSetting();
        } else if (action == 9) {
            if (Pref.getBoolean(VIBRATE_SETTING, false)) {
                vibe.vibrate(30);
            }
            goLocation();
        } else if (action == 10) {
            if (Pref.getBoolean(VIBRATE_SETTING, false)) {
                vibe.vibrate(30);
            }
            openWifi(idView);
        } else if (action == 11) {
            if (Pref.getBoolean(VIBRATE_SETTING, false)) {
                vibe.vibrate(30);
            }
            goAirBlane();
        } else if (action == 12) {
            if (Pref.getBoolean(VIBRATE_SETTING, false)) {
                vibe.vibrate(30);
            }
            openBluetooth(idView);
        } else if (action == 13) {
            if (Pref.getBoolean(VIBRATE_SETTING, false)) {
                vibe.vibrate(30);
            }
            openOritation(idView);
        } else if (action == 15) {
            if (Pref.getBoolean(VIBRATE_SETTING, false)) {
                vibe.vibrate(30);
            }
            goFlash();
        } else if (action == 14) {
            if (Pref.getBoolean(VIBRATE_SETTING, false)) {
                vibe.vibrate(30);
            }
            goBoost();
        } else if (action == 16) {
            if (Pref.getBoolean(VIBRATE_SETTING, false)) {
                vibe.vibrate(30);
            }
            goData();
        } else if (action == 18) {
            if (Pref.getBoolean(VIBRATE_SETTING, false)) {
                vibe.vibrate(30);
            }
            goRingTone(idView);
        } else if (action == 23) {
            if (Pref.getBoolean(VIBRATE_SETTING, false)) {
                vibe.vibrate(30);
            }
            goCamera();
        } else if (action == 19) {
            if (Pref.getBoolean(VIBRATE_SETTING, false)) {
                vibe.vibrate(30);
            }
        } else if (action == 24) {
            if (Pref.getBoolean(VIBRATE_SETTING, false)) {
                vibe.vibrate(30);
            }
            openAudioRec();

        } else if (action == 25) {
            if (Pref.getBoolean(VIBRATE_SETTING, false)) {
                vibe.vibrate(30);
            }
            goCompass();

        } else if (action == 20) {
            if (Pref.getBoolean(VIBRATE_SETTING, false)) {
                vibe.vibrate(30);
            }
        } else if (action == 26) {
            if (Pref.getBoolean(VIBRATE_SETTING, false)) {
                vibe.vibrate(30);
            }
            goLightFilter(idView);
        } else if (action == 27) {
            if (Pref.getBoolean(VIBRATE_SETTING, false)) {
                vibe.vibrate(30);
            }
            goCamera();
        } else if (action == 28) {
            if (Pref.getBoolean(VIBRATE_SETTING, false)) {
                vibe.vibrate(30);
            }
            goVolumeOption();
        }
    }

    // With camera permission, this opens the system image-capture activity; without it,
    // DialogCamera opens instead. The panel closes either way.
    public void goCamera() {
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, DialogCamera.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        MyViewHolder.hideMutiTaskMainView();
        MyViewHolder.showEasyTouchView();
    }

    // Needs notification policy access. With access, it posts ACTION_TURN_OFF or ACTION_TURN_ON
    // depending on IS_NIGHT_MODE and repaints the slot background at once; this method does not
    // change IS_NIGHT_MODE itself. Without access, it shows a toast and opens the access settings
    // screen.
    public void goLightFilter(int idView) {
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager.isNotificationPolicyAccessGranted()) {
            if (Pref.getBoolean("IS_NIGHT_MODE", false)) {
                EventBus.getDefault().post(new MessageEvent("ACTION_TURN_OFF"));
                checkImageView(idView).setBackgroundResource(R.drawable.circle_gray_assitvie);
            } else {
                EventBus.getDefault().post(new MessageEvent("ACTION_TURN_ON"));
                checkImageView(idView).setBackgroundResource(R.drawable.circle_blue);
            }
        } else {
            Toast.makeText(mContext, AppLications.getInstance().getString(R.string.permission_needed_des), Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
        MyViewHolder.hideMutiTaskMainView();
        MyViewHolder.showEasyTouchView();
    }

    // Opens system Settings; a failed start is ignored and the panel still closes.
    public void goSetting() {
        try {
            Intent go = new Intent(Settings.ACTION_SETTINGS);
            go.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(go);
        } catch (Exception e) {
        }
        MyViewHolder.hideMutiTaskMainView();
        MyViewHolder.showEasyTouchView();
    }

    // Same pattern as goSetting, for location settings.
    public void goLocation() {
        try {
            Intent go = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            go.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(go);
        } catch (Exception e) {
        }
        MyViewHolder.hideMutiTaskMainView();
        MyViewHolder.showEasyTouchView();
    }

    // On Q and later this opens the internet connectivity panel. Earlier releases target the
    // data-usage screen of the settings package by explicit component. Only
    // ActivityNotFoundException is caught, for builds lacking that screen.
    public void goData() {
        int sdk = Build.VERSION.SDK_INT;
        try {
            if (sdk >= Build.VERSION_CODES.Q) {
                Intent intent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
        }
        MyViewHolder.hideMutiTaskMainView();
        MyViewHolder.showEasyTouchView();
    }

    // Opens airplane-mode settings only; the mode itself is not toggled here.
    public void goAirBlane() {
        try {
            Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
        MyViewHolder.hideMutiTaskMainView();
        MyViewHolder.showEasyTouchView();
    }

    // Hands off to handleAccessibilityClick, then hides the panel whether or not the service was
    // running.
    public void goRecent() {
        handleAccessibilityClick(GLOBAL_ACTION_RECENTS);
        MyViewHolder.hideMutiTaskMainView();
        MyViewHolder.showEasyTouchView();
    }

    // Same hand-off as goRecent, with the back message.
    public void goBack() {
        handleAccessibilityClick(GLOBAL_ACTION_BACK);
        MyViewHolder.hideMutiTaskMainView();
        MyViewHolder.showEasyTouchView();
    }

    // Starts the launcher through an ACTION_MAIN intent with CATEGORY_HOME. Unlike back and
    // recents, this needs no accessibility service.
    public void goHome() {
        try {
            Intent in = new Intent(Intent.ACTION_MAIN);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            in.addCategory(Intent.CATEGORY_HOME);
            mContext.startActivity(in);
        } catch (Exception e) {

        }
        MyViewHolder.hideMutiTaskMainView();
        MyViewHolder.showEasyTouchView();
    }


    // Maps a slot number to its icon view. Any number without a case, including 0 and 7, falls
    // back to image_1. The views come from the latest initImageView run, so call this only after
    // that method has run.
    private ImageView checkImageView(int check) {
        ImageView image_action = image_1;
        switch (check) {
            case 1:
                image_action = image_1;
                break;
            case 2:
                image_action = image_2;
                break;
            case 3:
                image_action = image_3;
                break;
            case 4:
                image_action = image_4;
                break;
            case 5:
                image_action = image_5;
                break;
            case 6:
                image_action = image_6;
                break;
            case 8:
                image_action = image_8;
                break;

            case 9:
                image_action = image_9;
                break;

            case 10:
                image_action = image_10;
                break;

            case 11:
                image_action = image_11;
                break;

            case 12:
                image_action = image_12;
                break;
        }
        return image_action;
    }

    // If MyAdminReceiver is not an active device admin, this opens DialogDeviceActive to request
    // it; otherwise it locks the screen at once with lockNow. The panel closes in both cases.
    public void shutDown() {
        manager = (DevicePolicyManager) mContext.getSystemService(Context.DEVICE_POLICY_SERVICE);
        componentName = new ComponentName(mContext, MyAdminReceiver.class);
        if (!manager.isAdminActive(componentName)) {
            try {
                Intent intent = new Intent(mContext, DialogDeviceActive.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            } catch (Exception e) {
                Intent intent = new Intent(mContext, DialogDeviceActive.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
            }

            MyViewHolder.hideMutiTaskMainView();
            MyViewHolder.showEasyTouchView();
        } else {
            DevicePolicyManager mDPM;
            mDPM = (DevicePolicyManager) mContext.getSystemService(Context.DEVICE_POLICY_SERVICE);
            mDPM.lockNow();
            MyViewHolder.hideMutiTaskMainView();
            MyViewHolder.showEasyTouchView();
        }

    }

    // Opens JunkCleaner; a failed start is swallowed and the panel still closes.
    public void goBoost() {
        try {
            Intent go = new Intent(mContext, JunkCleaner.class);
            go.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(go);
        } catch (Exception e) {
        }
        MyViewHolder.hideMutiTaskMainView();
        MyViewHolder.showEasyTouchView();
    }

    // An empty folder from BaseConfig means none has been chosen, so a toast and
    // DialogChoosePathRec appear instead of recording. Otherwise recordmode is stored as false
    // before StartRecording starts.
    private void openScreenRec() {
        URL_BASE = BaseConfig.Companion.newInstance(mContext).getSaveScreenRecordingsFolder();
        if ("".equals(URL_BASE)) {
            Toast.makeText(mContext, mContext.getString(R.string.choose_location_dialog_title), Toast.LENGTH_LONG).show();
            try {
                Intent intent = new Intent(mContext, DialogChoosePathRec.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                mContext.startActivity(intent);
            } catch (Exception e) {
            }
        } else {
            Pref.putBoolean("recordmode", false);
            try {
                Intent intent = new Intent(mContext, StartRecording.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            } catch (Exception e) {
                Intent intent = new Intent(mContext, StartRecording.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
            }
        }


        MyViewHolder.hideMutiTaskMainView();
        MyViewHolder.showEasyTouchView();
    }


    // Opens FlashActivity and retries once with CLEAR_TOP if the first start throws; the retry
    // itself is not guarded.
    public void goFlash() {
        try {
            Intent in = new Intent(mContext, FlashActivity.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(in);
        } catch (Exception e) {
            Intent in1 = new Intent(mContext, FlashActivity.class);
            in1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(in1);
        }
        MyViewHolder.hideMutiTaskMainView();
        MyViewHolder.showEasyTouchView();
    }

    // CompassFragment is started by class through an activity intent, with the same single retry
    // as goFlash.
    public void goCompass() {
        try {
            Intent in = new Intent(mContext, CompassFragment.class);
            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(in);
        } catch (Exception e) {
            Intent in1 = new Intent(mContext, CompassFragment.class);
            in1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(in1);
        }
        MyViewHolder.hideMutiTaskMainView();
        MyViewHolder.showEasyTouchView();
    }

    // When MyViewHolder.isServiceRunning is set, this posts the matching message on the bus and
    // leaves the panel alone. The test is by reference, so only the GLOBAL_ACTION_BACK or
    // GLOBAL_ACTION_RECENTS constants themselves match; any other string posts nothing. When the
    // service is not running, it opens DialogAccessibilityService and closes the panel.
    public void handleAccessibilityClick(String message) {
        if (MyViewHolder.isServiceRunning) {
            if (message == GLOBAL_ACTION_BACK) {
                EventBus.getDefault().post(new MessageEvent(GLOBAL_ACTION_BACK));
            }
            if (message == GLOBAL_ACTION_RECENTS)
                EventBus.getDefault().post(new MessageEvent(GLOBAL_ACTION_RECENTS));
        } else {
            try {
                Intent in = new Intent(mContext, DialogAccessibilityService.class);
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(in);
            } catch (Exception e) {
                Intent in1 = new Intent(mContext, DialogAccessibilityService.class);
                in1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(in1);
            }


            MyViewHolder.hideMutiTaskMainView();
            MyViewHolder.showEasyTouchView();
        }
    }


    // Discards the current content, inflates a fresh copy with the same layout params and rebinds
    // it through initImageView, which leaves the slots, sliders and background in their just-built
    // state.
    public void replaceToMainView() {
        removeView(relativeLayout_mutitaskview);
        relativeLayout_mutitaskview = LayoutInflater.from(mContext).inflate(
                R.layout.mutitask_main_layout, null);
        addView(relativeLayout_mutitaskview, relativeLayout_LayoutParams);
        initImageView();
    }

    // Writes progress unchanged as SCREEN_BRIGHTNESS; for example, 128 is stored as 128, with no
    // scaling, clamping or mode change. Without write permission it opens the
    // manage-write-settings screen for this package. The brightness listener checks canWrite
    // before calling, so that branch is not reached from there.
    public void setBrightness(int progress) {
        if (Settings.System.canWrite(mContext)) {
            int brightness = progress;
            Settings.System.putInt(mContext.getApplicationContext().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS,
                    brightness);
        } else {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + mContext.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    // A permission result other than 0, PERMISSION_GRANTED, shows a toast and opens
    // AudioRecorderHome. With permission, RecorderAudioService starts directly.
    private void openAudioRec() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) != 0) {
            Toast.makeText(mContext, AppLications.getInstance().getString(R.string.permission_needed_des), Toast.LENGTH_LONG).show();
            Intent intent = new Intent(mContext, AudioRecorderHome.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(mContext, RecorderAudioService.class);
            mContext.startService(intent);
        }

        MyViewHolder.hideMutiTaskMainView();
        MyViewHolder.showEasyTouchView();
    }

    // Starts StartScreenShoting, kept out of recents; a failed start is ignored and the panel
    // still closes.
    private void openCaptureScreenShot() {
        try {
            Intent intent = new Intent(mContext, StartScreenShoting.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            mContext.startActivity(intent);
        } catch (Exception e) {
        }
        MyViewHolder.hideMutiTaskMainView();
        MyViewHolder.showEasyTouchView();

    }

    private void openSync(int idView) {
        if (android.provider.Settings.System.canWrite(mContext)) {
            if (Boolean.valueOf(ContentResolver.getMasterSyncAutomatically())) {
                ContentResolver.setMasterSyncAutomatically(false);
                checkImageView(idView).setImageResource(R.drawable.ic_sync_off);
                checkImageView(idView).setBackgroundResource(R.drawable.circle_gray_assitvie);
            } else {
                ContentResolver.setMasterSyncAutomatically(true);
                checkImageView(idView).setImageResource(R.drawable.ic_sync_on);
                checkImageView(idView).setBackgroundResource(R.drawable.circle_blue);
            }
        } else {
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("package:" + mContext.getPackageName()));
            mContext.startActivity(intent);
        }
        MyViewHolder.hideMutiTaskMainView();
        MyViewHolder.showEasyTouchView();
    }

    // Adapter shared by setItem and openBluetooth. Each of them fetches it again before use, so a
    // null here only means no adapter was found.
    BluetoothAdapter mBluetoothAdapter = null;

    // Flips the icon first, then calls disable or enable and swallows any exception, so the icon
    // shows the requested state even if the call fails. The next initImageView repaints from the
    // real state. With no adapter nothing changes, but the panel still closes.
    public void openBluetooth(int idView) {
        try {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        } catch (Exception e) {
            mBluetoothAdapter = null;
        }
        if (mBluetoothAdapter != null) {
            if (mBluetoothAdapter.isEnabled()) {
                checkImageView(idView).setImageResource(R.drawable.ic_bluetooth_off);
                checkImageView(idView).setBackgroundResource(R.drawable.circle_gray_assitvie);
                try {
                    mBluetoothAdapter.disable();
                } catch (Exception ex) {
                }
            } else {
                checkImageView(idView).setImageResource(R.drawable.ic_bluetooth_on);
                checkImageView(idView).setBackgroundResource(R.drawable.circle_blue);

                try {
                    mBluetoothAdapter.enable();
                } catch (Exception ex) {
                }
            }
        }
        MyViewHolder.hideMutiTaskMainView();
        MyViewHolder.showEasyTouchView();
    }


    // Below Q, this toggles Wi-Fi directly and repaints first; there, an enabling or disabling
    // state changes nothing. From Q on, it opens the system Wi-Fi panel and leaves the icon for
    // the next refresh.
    public void openWifi(int idView) {
        int wifiState = wifiManager.getWifiState();
        int sdk = Build.VERSION.SDK_INT;
        if (sdk < Build.VERSION_CODES.Q) {
            if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
                checkImageView(idView).setImageResource(R.drawable.ic_wifi_off);
                checkImageView(idView).setBackgroundResource(R.drawable.circle_gray_assitvie);
                wifiManager.setWifiEnabled(false);
            } else if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
                checkImageView(idView).setImageResource(R.drawable.ic_wifi_on);
                checkImageView(idView).setBackgroundResource(R.drawable.circle_blue);
                wifiManager.setWifiEnabled(true);
            }
        } else {

            final Intent panelIntent = new Intent(Settings.Panel.ACTION_WIFI);
            panelIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(panelIntent);
        }
        MyViewHolder.hideMutiTaskMainView();
        MyViewHolder.showEasyTouchView();
    }


    // The toggle follows the ROTATION preference, not the live system value. Preference 1 means
    // the portrait icon is shown, so a tap stores 0, turns ACCELEROMETER_ROTATION on and shows the
    // auto icon; the reverse path stores 1 and turns it off. Without write permission, it opens
    // the manage-write-settings screen instead.
    private void openOritation(int idView) {
        final ContentResolver cResolver = mContext.getContentResolver();
        if (android.provider.Settings.System.canWrite(mContext)) {
            if (Pref.getInt("ROTATION", 1) == 1) {
                Pref.putInt("ROTATION", 0);
                android.provider.Settings.System.putInt(
                        cResolver,
                        android.provider.Settings.System.ACCELEROMETER_ROTATION, 1);
                checkImageView(idView).setImageResource(R.drawable.ic_orientation_auto_vector);
            } else {
                Pref.putInt("ROTATION", 1);
                android.provider.Settings.System.putInt(
                        cResolver,
                        android.provider.Settings.System.ACCELEROMETER_ROTATION, 0);
                checkImageView(idView).setImageResource(R.drawable.ic_orientation_portrait_vector);
            }
        } else {
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("package:" + mContext.getPackageName()));
            mContext.startActivity(intent);
        }
        MyViewHolder.hideMutiTaskMainView();
        MyViewHolder.showEasyTouchView();
    }

    // Opens DialogVolumeOption only with write permission; otherwise it opens the write-settings
    // screen for this package.
    public void goVolumeOption() {
        if (Settings.System.canWrite(mContext)) {
            Intent intent = new Intent(mContext, DialogVolumeOption.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            mContext.startActivity(intent);
        }else {
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("package:" + mContext.getPackageName()));
            mContext.startActivity(intent);
        }
        MyViewHolder.hideMutiTaskMainView();
        MyViewHolder.showEasyTouchView();
    }

    // Field initialisers run before the constructor body, so this exists when initImageView wires
    // the volume slider. A volume of 100 is the ToneGenerator maximum.
    private final ToneGenerator beeper = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100);


    // Static, so it needs no instance. Example: 5 gives bg_assitive_5, while 0, 19 or any other
    // value outside 1 to 18 gives bg_assitive_1.
    public static int setBackgroundColors(int idView) {
        int back = R.drawable.bg_assitive_1;
        switch (idView) {
            case 1:
                back = R.drawable.bg_assitive_1;
                break;
            case 2:
                back = R.drawable.bg_assitive_2;
                break;
            case 3:
                back = R.drawable.bg_assitive_3;
                break;
            case 4:
                back = R.drawable.bg_assitive_4;
                break;
            case 5:
                back = R.drawable.bg_assitive_5;
                break;
            case 6:
                back = R.drawable.bg_assitive_6;
                break;
            case 7:
                back = R.drawable.bg_assitive_7;
                break;
            case 8:
                back = R.drawable.bg_assitive_8;
                break;
            case 9:
                back = R.drawable.bg_assitive_9;
                break;
            case 10:
                back = R.drawable.bg_assitive_10;
                break;
            case 11:
                back = R.drawable.bg_assitive_11;
                break;
            case 12:
                back = R.drawable.bg_assitive_12;
                break;
            case 13:
                back = R.drawable.bg_assitive_13;
                break;
            case 14:
                back = R.drawable.bg_assitive_14;
                break;
            case 15:
                back = R.drawable.bg_assitive_15;
                break;
            case 16:
                back = R.drawable.bg_assitive_16;
                break;
            case 17:
                back = R.drawable.bg_assitive_17;
                break;
            case 18:
                back = R.drawable.bg_assitive_18;
                break;
        }
        return back;
    }

    // Steps the ringer through normal, vibrate, silent and back to normal. Entering vibrate needs
    // nothing. Leaving vibrate or silent needs notification policy access; without it, a toast and
    // the access settings screen appear and the mode stays. The slot icon is repainted only when
    // the mode actually changes.
    private void goRingTone(int idView) {
        audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {

            audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
            checkImageView(idView).setImageResource(R.drawable.ic_sound_vibrate);

        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            try {
                NotificationManager notificationManager = (NotificationManager) mContext.
                        getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager.isNotificationPolicyAccessGranted()) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    checkImageView(idView).setImageResource(R.drawable.ic_sound_mute);
                } else {
                    Toast.makeText(mContext, AppLications.getInstance().getString(R.string.permission_needed_des), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            } catch (SecurityException e) {
            }

        } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            try {
                NotificationManager notificationManager = (NotificationManager) mContext.
                        getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager.isNotificationPolicyAccessGranted()) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    checkImageView(idView).setImageResource(R.drawable.ic_sound_normal);
                } else {
                    Toast.makeText(mContext, AppLications.getInstance().getString(R.string.permission_needed_des), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            } catch (Exception e) {
            }

        }
        MyViewHolder.hideMutiTaskMainView();
        MyViewHolder.showEasyTouchView();
    }


    // Maps a slot position to milliseconds: 1 gives 15000, 4 gives 120000 and 7 gives 1800000.
    // Anything outside 1 to 7 also gives 15000.
    private int getTimes(int sesstion) {

        int log = 15000;
        if (sesstion == 1) {
            log = 15000;
        } else if (sesstion == 2) {
            log = 30000;
        } else if (sesstion == 3) {
            log = 60000;
        } else if (sesstion == 4) {
            log = 120000;
        } else if (sesstion == 5) {
            log = 300000;
        } else if (sesstion == 6) {
            log = 600000;
        } else if (sesstion == 7) {
            log = 1800000;
        }
        return log;
    }


    // Inverse of getTimes, on exact matches only. 300000 gives 5, while 0, 45000 or any other
    // value gives 7, the longest position.
    private int setSection(long giay) {
        int log = 7;
        if (giay == 15000) {
            log = 1;
        } else if (giay == 30000) {
            log = 2;
        } else if (giay == 60000) {
            log = 3;
        } else if (giay == 120000) {
            log = 4;
        } else if (giay == 300000) {
            log = 5;
        } else if (giay == 600000) {
            log = 6;
        } else {
            log = 7;
        }
        return log;
    }
}
