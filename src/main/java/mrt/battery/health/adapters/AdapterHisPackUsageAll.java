/*
 * Lists app usage records in item_package_usage24h rows. Each row shows an icon, a label, the
 * active time with a session count, and that app's share of the 24-hour total from UtilsHandler as
 * a percentage. The total is fetched again on every bind.
 */
package mrt.battery.health.adapters;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import mrt.battery.health.R;
import mrt.battery.health.helper.FileUtilss;
import mrt.battery.health.helper.UtilsHandler;
import mrt.battery.health.models.PackageUsage;

public class AdapterHisPackUsageAll extends RecyclerView.Adapter<AdapterHisPackUsageAll.ViewHoder> {
    private Context context;

    private ArrayList<PackageUsage> modelArrayList;
    UtilsHandler db;

    public AdapterHisPackUsageAll(ArrayList<PackageUsage> modelArrayList, Context context) {
        this.modelArrayList = modelArrayList;
        this.context = context;
        db = new UtilsHandler(context);
    }

    @Override
    public ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_package_usage24h, parent, false);
        return new ViewHoder(v);
    }

    @Override
    public void onBindViewHolder(ViewHoder holder, int position) {
        // toTalTimeUseReal starts at 1 and takes the total only when it is non-zero, so the
        // division below never divides by zero.
        int toTalTimeUse = db.totalTimeUsage24h();
        int toTalTimeUseReal = 1;
        if (toTalTimeUse != 0) {
            toTalTimeUseReal = db.totalTimeUsage24h();
        }

        PackageUsage packageUsage = modelArrayList.get(position);
        int count = packageUsage.getCount();
        // Zero sessions are shown as 1.
        if (count == 0){
            count = 1;
        }
        String packageName = packageUsage.getmPackageName();
        Long totalTimeUsage = (long) packageUsage.getTotalTimeUsage();
        PackageManager pm = context.getPackageManager();


        // The cast to double keeps the fraction that integer division would drop; example: 30000
        // of a 120000 total gives 30000 / 120000 * 100 = 25.0.
        double percent = (double) totalTimeUsage / toTalTimeUseReal * 100;

        // Skipped for a null name; a missing package gets the default icon and no icon load starts.
        if (packageUsage.getmPackageName() != null) {
            try {
                Drawable icon = pm.getApplicationIcon(packageUsage.getmPackageName());
                Glide.with(context).load(icon).apply(new RequestOptions().override(180, 180).error(R.drawable.ic_android)).into(holder.imgIcon);
            } catch (PackageManager.NameNotFoundException e) {
                // Glide's pending load for this view is cancelled first, so it cannot later
                // replace the default icon.
                Glide.with(context).clear(holder.imgIcon);
                holder.imgIcon.setImageResource(R.drawable.ic_android);
            }
        }
        // The raw double is printed, e.g. 25.0, with no rounding or percent sign.
        holder.tvPercent.setText("" + percent);
        holder.tvActive.setText("Active: " + FileUtilss.formatMilliSeconds(totalTimeUsage) + " for " +
                count +  " sessions");
        holder.app_name.setText("" + FileUtilss.getAppLable(packageName, context));
    }

    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }

    /**
     * Caches the four views found in the inflated row.
     */
    public class ViewHoder extends RecyclerView.ViewHolder {
        private TextView tvActive, app_name, tvPercent;
        private ImageView imgIcon;
        public ViewHoder(View itemView) {
            super(itemView);
            tvActive = (TextView) itemView.findViewById(R.id.tvActive);
            app_name = (TextView) itemView.findViewById(R.id.app_name);
            imgIcon = (ImageView) itemView.findViewById(R.id.imgIcon);
            tvPercent = (TextView) itemView.findViewById(R.id.tvPercent);
        }
    }
}
