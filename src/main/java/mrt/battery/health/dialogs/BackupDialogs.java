/*
 * Shows a dialog that copies an installed app's APK into a BackupAPK folder on external storage
 * and shows progress while it runs. onCreate binds the views, then initData builds the target path
 * and starts a background task. Progress from FileUtilss.backupAPK is republished to the UI
 * thread, and at 100 the dialog swaps the progress bar for the saved path and a dismiss button.
 */
package mrt.battery.health.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;

import mrt.battery.health.R;
import mrt.battery.health.helper.FileUtilss;

public class BackupDialogs extends Dialog implements View.OnClickListener{
    ProgressBar progressBar;
    /**
     * The display name feeds both the info text and the file name, the package name selects the
     * APK to copy, and the version name is appended to the file name.
     */
    String appname,packagenames, versionnames;
    TextView tvPositive,tvInfo,tvPercent;

    /**
     * Root folder for every backup, fixed when the dialog is constructed.
     */
    String path_backup = Environment.getExternalStorageDirectory().getPath() + "/" + "BackupAPK";
    public BackupDialogs(Context context, String appname, String packagenames, String versionnames) {
        super(context);
        this.appname = appname;
        this.packagenames = packagenames;
        this.versionnames = versionnames;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = this.getWindow();
        // Clearing these flags lets the dialog window take focus and work with the soft keyboard,
        // and ADJUST_RESIZE resizes the window around it.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_backup, null);
        tvPositive = view.findViewById(R.id.tvPositive);
        progressBar = view.findViewById(R.id.progressBar);
        tvPercent = view.findViewById(R.id.tvPercent);
        tvInfo = view.findViewById(R.id.tvInfo);
        this.setContentView(view);

        // Applied after setContentView so the dialog spans the screen width and is only as tall as
        // its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setCancelable(true);
        // Must run after the views above are bound, since initData reads and updates them.
        initData();
    }

    private void initData() {
        tvPositive.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        tvPercent.setVisibility(View.VISIBLE);
        tvPositive.setOnClickListener(this);
        progressBar.setProgress(0);
        tvInfo.setText(getContext().getResources().getString(R.string.txt_backingup)+": "+appname);
        File folder = new File(path_backup);
        if (!folder.exists()) {
            folder.mkdir();
        }
        // Only spaces are stripped from both names: appname "My App" and version "1.2 beta" give
        // path_backup + "/MyApp_1.2beta.apk".
        String pathToSave = path_backup + "/" + appname.replace(" ","") +"_"+ versionnames.replace(" ","") + ".apk";

        new AsyncTask<Void, Integer, Void>(){
            @Override
            protected Void doInBackground(Void... voids) {
                // Runs off the UI thread; each progress value from the listener goes to
                // publishProgress so onProgressUpdate applies it on the UI thread.
                FileUtilss.backupAPK(getContext(),packagenames, pathToSave,new FileUtilss.OnProgressListener() {
                    @Override
                    public void onProgress(final int progress) {
                        publishProgress(progress);
                    }
                });
                return null;
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
                if (values.length > 0){
                    int value = values[0];
                    progressBar.setProgress(value);
                    tvPercent.setText(value+" %");
                    // The finished state appears only when exactly 100 arrives, and the info text
                    // then shows where the APK was written.
                    if (value ==100){
                        tvPositive.setVisibility(View.VISIBLE);
                        tvInfo.setText(getContext().getResources().getString(R.string.txt_path) +": "+pathToSave);
                        progressBar.setVisibility(View.GONE);
                        tvPercent.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        }.execute();

    }

    @Override
    public void show() {
        super.show();

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvPositive){
            dismiss();

        }
    }

    public interface ReportListenner{
        void onUninstall();
        void onCancel();
    }
}
