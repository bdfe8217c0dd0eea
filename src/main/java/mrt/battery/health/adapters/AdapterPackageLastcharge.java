/*
 * Lists app usage records in item_package_usage24h rows, each with an icon, a label, the active
 * time with a session count, and the app's percentage of the last-charge total from UtilsHandler.
 * Tapping the row or the percentage text opens that app's details screen. The icon is reset to a
 * default before each load, so recycled rows do not keep a stale one.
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

public class AdapterPackageLastcharge extends RecyclerView.Adapter<AdapterPackageLastcharge.ViewHoder> {
    private Context context;

    private ArrayList<PackageUsage> modelArrayList;
    /**
     * Source of the last-charge total, queried again on every bind.
     */
    UtilsHandler db;

    public AdapterPackageLastcharge(ArrayList<PackageUsage> modelArrayList, Context context) {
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
        int toTalTimeUse = db.toTalTimeOnLastcharge();
        // The divisor starts at 1 and takes the total only when it is non-zero, which avoids
        // division by zero.
        int toTalTimeUseReal = 1;
        if (toTalTimeUse != 0) {
            toTalTimeUseReal = db.toTalTimeOnLastcharge();
        }

        PackageUsage packageUsage = modelArrayList.get(position);
        String packageName = packageUsage.getmPackageName();
        long totalTimeUsage = packageUsage.getTotalTimeUsage();

        int count = packageUsage.getCount();
        // Zero sessions read as 1.
        if (count == 0){
            count = 1;
        }

        // Usage at or below 1000 is raised to 1000 (e.g. 400 becomes 1000), so both the percentage
        // and the active time use at least that value.
        if (totalTimeUsage <= 1000){
            totalTimeUsage = (long)1000;
        }


        PackageManager pm = context.getPackageManager();


        // The double cast keeps the fraction; example: usage 1000 against a total of 50000 gives
        // 1000 / 50000 * 100 = 2.0.
        double percent = (double) totalTimeUsage / toTalTimeUseReal * 100;

        // Clearing the Glide target and setting ic_android first leaves the default in place for a
        // null name, or for a package PackageManager cannot find, whose exception is swallowed.
        Glide.with(context).clear(holder.imgIcon);
        holder.imgIcon.setImageResource(R.drawable.ic_android);
        if (packageUsage.getmPackageName() != null) {
            try {
                Drawable icon = pm.getApplicationIcon(packageUsage.getmPackageName());
                Glide.with(context).load(icon).apply(new RequestOptions().override(180, 180).error(R.drawable.ic_android)).into(holder.imgIcon);
            } catch (PackageManager.NameNotFoundException e) {

            }
        }

        // Printed as the raw double, with no rounding.
        holder.tvPercent.setText(""+percent);
        holder.tvActive.setText("Active: " + FileUtilss.formatMilliSeconds(totalTimeUsage) + ", for " +
                count +  " sessions");
        holder.app_name.setText(""+FileUtilss.getAppLable(packageName, context));
        // Each bind installs fresh listeners that capture this row's record, so a recycled row
        // opens the app it now shows. The row and the percentage text lead to the same intent.
        holder.lnShowApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(FileUtilss.newAppDetailsIntent(context, packageUsage.getmPackageName()));
            }
        });

        holder.tvPercent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(FileUtilss.newAppDetailsIntent(context, packageUsage.getmPackageName()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }

    /**
     * Caches the five views of the inflated row.
     */
    public class ViewHoder extends RecyclerView.ViewHolder {
        private TextView tvActive, app_name, tvPercent;
        private LinearLayout lnShowApp;
        private ImageView imgIcon;

        public ViewHoder(View itemView) {
            super(itemView);
            tvActive = (TextView) itemView.findViewById(R.id.tvActive);
            app_name = (TextView) itemView.findViewById(R.id.app_name);
            imgIcon = (ImageView) itemView.findViewById(R.id.imgIcon);
            tvPercent = (TextView) itemView.findViewById(R.id.tvPercent);
            lnShowApp = (LinearLayout) itemView.findViewById(R.id.lnShowApp);
        }
    }
}
