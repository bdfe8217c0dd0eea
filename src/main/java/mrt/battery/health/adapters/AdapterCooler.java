/*
 * Shows a list of app usage records as item_cooler rows. Each row gets the app's icon from
 * PackageManager, loaded through Glide, plus its label and the active time with a session count.
 * Tapping a row opens that app's details screen through FileUtilss.newAppDetailsIntent. Rows are
 * read straight from the list passed to the constructor.
 */
package mrt.battery.health.adapters;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import mrt.battery.health.R;
import mrt.battery.health.helper.FileUtilss;
import mrt.battery.health.helper.UtilsHandler;
import mrt.battery.health.models.PackageUsage;

public class AdapterCooler extends RecyclerView.Adapter<AdapterCooler.ViewHoder> {
    private android.content.Context context;

    private ArrayList<PackageUsage> modelArrayList;
    /**
     * Created in the constructor from the same context; only totalTimeUsage24h is read from it.
     */
    UtilsHandler db;

    public AdapterCooler(ArrayList<PackageUsage> modelArrayList, Context context) {
        this.modelArrayList = modelArrayList;
        this.context = context;
        db = new UtilsHandler(context);
    }

    @Override
    public ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cooler, parent, false);
        return new ViewHoder(v);
    }

    @Override
    public void onBindViewHolder(ViewHoder holder, int position) {

        int toTalTimeUse = 1;
        if (db.totalTimeUsage24h() != 0) {
            toTalTimeUse = db.totalTimeUsage24h();
        }

        PackageUsage packageUsage = modelArrayList.get(position);
        int count = packageUsage.getCount();
        // A zero count is shown as 1, so a row never reads "for 0 sessions".
        if (count == 0){
            count = 1;
        }
        String packageName = packageUsage.getmPackageName();
        // Widened to a boxed Long and passed on to formatMilliSeconds.
        Long totalTimeUsage = (long) packageUsage.getTotalTimeUsage();
        PackageManager pm = context.getPackageManager();

        // No icon lookup for a null package name. An uninstalled package throws
        // NameNotFoundException, and ic_android is loaded in its place.
        if (packageUsage.getmPackageName() != null) {
            try {
                Drawable icon = pm.getApplicationIcon(packageUsage.getmPackageName());
                Glide.with(context).load(icon).apply(new RequestOptions().override(180, 180).error(R.drawable.ic_android)).into(holder.imgIcon);
            } catch (PackageManager.NameNotFoundException e) {
                Glide.with(context).load(R.drawable.ic_android).into(holder.imgIcon);
            }
        }

        // The time part comes from formatMilliSeconds, and the count is the adjusted one from
        // above, e.g. a stored 0 prints "for 1 sessions".
        holder.tvActive.setText("Active: " + FileUtilss.formatMilliSeconds(totalTimeUsage) + " for " +
                count +  " sessions");
        // String concatenation turns the label into text; a null label would show as "null".
        holder.app_name.setText("" + FileUtilss.getAppLable(packageName, context));
        // Each bind sets a new listener that captures this row's record, so a recycled row opens
        // the app it now shows rather than an earlier one.
        holder.lnShowApp.setOnClickListener(view -> {
            context.startActivity(FileUtilss.newAppDetailsIntent(context, packageUsage.getmPackageName()));
        });
    }

    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }

    /**
     * Looks up the row's four views once per inflated row, so binding only sets their content.
     */
    public class ViewHoder extends RecyclerView.ViewHolder {
        private TextView tvActive, app_name;
        private ImageView imgIcon;
        private LinearLayout lnShowApp;

        public ViewHoder(View itemView) {
            super(itemView);
            tvActive = (TextView) itemView.findViewById(R.id.tvActive);
            app_name = (TextView) itemView.findViewById(R.id.app_name);
            imgIcon = (ImageView) itemView.findViewById(R.id.imgIcon);
            lnShowApp = (LinearLayout) itemView.findViewById(R.id.lnShowApp);
        }
    }

    /**
     * Returns 0 for a null list, whereas getItemCount reads the size directly.
     */
    public int countItem() {
        if (modelArrayList != null) {
            return modelArrayList.size();
        } else {
            return 0;
        }
    }
}
