/*
 * Shows up to eight app usage records as item_package_horirontal tiles, each with the record's
 * count and the app's icon. Each bind resets the icon to a default before loading the real one
 * through Glide.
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
import mrt.battery.health.models.PackageUsage;

public class AdapterPackageLastChargeHorirontal extends RecyclerView.Adapter<AdapterPackageLastChargeHorirontal.ViewHoder> {
    private Context context;

    private ArrayList<PackageUsage> modelArrayList;

    public AdapterPackageLastChargeHorirontal(ArrayList<PackageUsage> modelArrayList, Context context) {
        this.modelArrayList = modelArrayList;
        this.context = context;
    }

    @Override
    public ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_package_horirontal, parent, false);
        return new ViewHoder(v);
    }

    @Override
    public void onBindViewHolder(ViewHoder holder, int position) {
        PackageUsage packageUsage = modelArrayList.get(position);

        // The count is printed as stored, 0 included; unlike the other adapters, it is not raised
        // to 1.
        holder.tv_Count.setText("" + packageUsage.getCount());

        PackageManager pm = context.getPackageManager();

        // Cancelling any earlier Glide load and setting ic_android first means a recycled tile
        // never keeps the previous app's icon. That default stays for a null name or an
        // uninstalled package, whose exception is swallowed below.
        Glide.with(context).clear(holder.imgIcon);
        holder.imgIcon.setImageResource(R.drawable.ic_android);

        if (packageUsage.getmPackageName() != null) {
            try {
                Drawable icon = pm.getApplicationIcon(packageUsage.getmPackageName());
                Glide.with(context).load(icon).apply(new RequestOptions().override(180, 180).error(R.drawable.ic_android)).into(holder.imgIcon);
            } catch (PackageManager.NameNotFoundException e) {

            }
        }
    }

    @Override
    public int getItemCount() {
        // Caps the tile count at 8 without changing the list: 12 records show 8 tiles, 5 records
        // show 5.
        return modelArrayList.size() <= 8 ? modelArrayList.size(): 8;
    }

    /**
     * Holds the count text and icon, found once per inflated tile.
     */
    public class ViewHoder extends RecyclerView.ViewHolder {
        private TextView tv_Count;
        private ImageView imgIcon;

        public ViewHoder(View itemView) {
            super(itemView);
            tv_Count = (TextView) itemView.findViewById(R.id.tv_Count);
            imgIcon = (ImageView) itemView.findViewById(R.id.imgIcon);
        }
    }
}
