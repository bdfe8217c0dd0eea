/*
 * Lists ringtone names, showing a check mark on each entry whose isSelect is true, and reports
 * taps through an optional listener. The whole list can be replaced through the listRingtone
 * property or setListRingtone, and each replacement refreshes every row. removeItem and
 * getRingtone change the current list in place. The selection check mark reflects isSelect only
 * when a row is next bound.
 */
package mrt.battery.health.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import mrt.battery.health.R
import mrt.battery.health.interfaces.IItemRingtoneSelectedListener
import mrt.battery.health.models.RingtoneModel

class RingtoneAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replacing the list refreshes every row; changes made directly to the list's contents do not
     * trigger this.
     */
    var listRingtone: MutableList<RingtoneModel> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Optional; while it is null, taps on rows do nothing.
     */
    var listener: IItemRingtoneSelectedListener? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val model = listRingtone[pos]
        val itemHolder = holder as ItemViewHolder
        val itemView = holder.itemView

        itemHolder.tv_name_ringtone.text = model.name

        // INVISIBLE rather than GONE keeps the check mark's space, so names line up whether or not
        // they are selected.
        if (model.isSelect) {
            itemHolder.imv_check.visibility = View.VISIBLE
        } else {
            itemHolder.imv_check.visibility = View.INVISIBLE
        }

        // Reads adapterPosition when the tap happens rather than the bound pos, so later removals
        // are taken into account; RecyclerView reports NO_POSITION (-1) while the row has no
        // current position.
        itemView.setOnClickListener {
            listener?.onRingtoneSelected(holder.adapterPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ringtone, parent, false)
        return ItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listRingtone.size
    }

    fun setListRingtone(listRingtone: ArrayList<RingtoneModel>) {
        // Assigning the property runs its setter, which already calls notifyDataSetChanged.
        this.listRingtone = listRingtone
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        // An index outside the list throws IndexOutOfBoundsException.
        listRingtone.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * Marks the entry selected without clearing other entries or notifying the adapter, so its
     * check mark appears only after that row is bound again.
     */
    fun getRingtone(pos: Int): RingtoneModel {
        listRingtone[pos].isSelect = true
        return listRingtone[pos]
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tv_name_ringtone: TextView = itemView.findViewById(R.id.tv_name_ringtone)
        val imv_check: ImageView = itemView.findViewById(R.id.imv_check)
    }
}
