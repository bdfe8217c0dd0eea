/*
 * Binds a mixed list of battery history entries to a RecyclerView: String entries become date
 * header rows, and every other element becomes a session row. getItemViewType picks the row kind
 * from the element's runtime type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it in. A HistoryPin with statusBattery 1 is shown as a charge with gained
 * percent, added mAh and a wear estimate. Any other status is shown as a discharge with used
 * percent, spent mAh and screen-on time. The list is only read here, never changed.
 */
package mrt.battery.health.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.db.entitys.HistoryPin
import mrt.battery.health.helper.FileUtilss

/**
 * items holds Strings and HistoryPin objects in display order, and positions map one to one onto
 * rows, so a header appears exactly where its String sits in the list.
 */
class AdapterDialogBattery(private val context: Context, private val items: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row type codes returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder; the two values must stay different or headers and sessions would share a
     * layout.
     */
    private var VIEW_TYPE_DATE = 0
    private val VIEW_TYPE_ITEM = 1


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        return if (viewType == VIEW_TYPE_DATE)
        {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_date_history_battery, parent, false)
            DateViewHolder(view)
        }
        else
        {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_list_dialog_battery, parent, false)
            ItemViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        // HH:mm gives a 24-hour clock, and SimpleDateFormat.format accepts the Long timestamps
        // below as epoch milliseconds.
        val format = SimpleDateFormat("HH:mm")
        val item = items[position]

        if (getItemViewType(position) == VIEW_TYPE_DATE)
        {
            val dateHolder = holder as DateViewHolder
            when (item)
            {
                is HistoryPin -> Unit
                else -> dateHolder.tvEndDate.text = item.toString()
            }
        } else {
            val itemHolder = holder as ItemViewHolder
            when (item)
            {
                is HistoryPin ->
                {
                    // Charge example: powerStart 20 and powerStop 65 give differencePower 45,
                    // shown as "20% to 65%" and "+45%".
                    if (item.statusBattery == 1)
                    {
                        val differencePower = item.powerStop - item.powerStart
                        itemHolder.tv_distance_power.text = "${item.powerStart}% to ${item.powerStop}%"
                        itemHolder.tv_difference_power.text = "+$differencePower%"
                        itemHolder.tv_total_time.text = "Charged for ${FileUtilss.formatMilliSeconds(item.timeStop - item.timeStart)}"
                        itemHolder.tvTimeStart.text = format.format(item.timeStart)
                        itemHolder.tvTimeStop.text = format.format(item.timeStop)
                        // Percent change times the per-percent capacity from FileUtilss gives the
                        // mAh label, so a 45% charge shows 45 times that value.
                        val capacity = differencePower * FileUtilss.get1PercentBatteryCapacity(context)
                        itemHolder.tv_capacity.text = "+$capacity mAh"
                        itemHolder.tv_difference_power.setTextColor(context.resources.getColor(R.color.piechart_blue))
                        // Maps the gained percent onto a fixed wear label: 45 falls in 31..50 and
                        // shows 0.004 cycles. A difference below 0 or above 100 matches no range,
                        // and no wear text is assigned.
                        if(differencePower in 0..10) {
                            itemHolder.tv_wear.text = "Battery wear: 0.001 cycles"
                        }else if (differencePower in 11..30){
                            itemHolder.tv_wear.text = "Battery wear: 0.002 cycles"
                        }else if (differencePower in 31..50){
                            itemHolder.tv_wear.text = "Battery wear: 0.004 cycles"
                        }else if (differencePower in 51..70){
                            itemHolder.tv_wear.text = "Battery wear: 0.005 cycles"
                        }else if (differencePower in 71..90){
                            itemHolder.tv_wear.text = "Battery wear: 0.007 cycles"
                        }else if (differencePower in 91..100){
                            itemHolder.tv_wear.text = "Battery wear: 0.01 cycles"
                        }
                    }
                    else
                    {
                        // Red marks a discharge, in contrast to the blue used for a charge.
                        itemHolder.tv_difference_power.setTextColor(context.resources.getColor(R.color.clr_red))
                        val totalTime = item.timeStop - item.timeStart
                        // Discharge is measured start minus stop, so 80% down to 50% gives 30 and
                        // the label "-30%".
                        val differencePower = item.powerStart - item.powerStop
                        itemHolder.tv_distance_power.text = "${item.powerStart}% to ${item.powerStop}%"
                        itemHolder.tv_difference_power.text = "-$differencePower%"
                        itemHolder.tv_total_time.text = "Used for ${FileUtilss.formatMilliSeconds(totalTime)}"
                        itemHolder.tvTimeStart.text = format.format(item.timeStart)
                        itemHolder.tvTimeStop.text = format.format(item.timeStop)
                        val capacity = differencePower * FileUtilss.get1PercentBatteryCapacity(context)
                        itemHolder.tv_capacity.text = "-$capacity mAh"

                        // Screen-on time is the session length minus the recorded screen-off time:
                        // a 3,600,000 ms session with 1,000,000 ms off gives 2,600,000 ms on.
                        val timeScreenOn = totalTime - item.timeScreenOff
                        // When screen-off time exceeds the session length, the subtraction would
                        // be negative, so the whole session length is shown instead.
                        if (item.timeScreenOff <= totalTime)
                        {
                            itemHolder.tv_wear.text = AppLications.getInstance().getString(R.string.txt_manhinhsang) + " " +FileUtilss.formatMilliSeconds(timeScreenOn)
                        }
                        else
                        {
                            itemHolder.tv_wear.text = AppLications.getInstance().getString(R.string.txt_manhinhsang) + " " +FileUtilss.formatMilliSeconds(totalTime)
                        }


                    }
                }
                else -> Unit
            }
        }
    }
    /**
     * Formats epoch milliseconds as a 24-hour time in the device's default locale, building a new
     * formatter on each call.
     */
    fun formatTimeTo24Hour(time: Long): String {
        val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
        val date = Date(time)
        return sdf.format(date)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Only String elements become date headers; HistoryPin and every other type get the item
     * layout.
     */
    override fun getItemViewType(position: Int): Int
    {
        val item = items[position]
        return when (item)
        {
            is String -> VIEW_TYPE_DATE
            else -> VIEW_TYPE_ITEM
        }
    }

    class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvEndDate: TextView = itemView.findViewById(R.id.tvEndDate)
    }

    /**
     * Holds the session row's views, looked up once when the row is inflated so that binding only
     * sets text and colors.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvTimeStart: TextView = itemView.findViewById(R.id.tv_timeStart)
        val tvTimeStop: TextView = itemView.findViewById(R.id.tv_timeStop)
        val tv_total_time = itemView.findViewById<TextView>(R.id.tv_total_time)
        val tv_distance_power = itemView.findViewById<TextView>(R.id.tv_distance_power)
        val tv_difference_power = itemView.findViewById<TextView>(R.id.tv_difference_power)
        val tv_wear = itemView.findViewById<TextView>(R.id.tv_wear)
        val tv_capacity = itemView.findViewById<TextView>(R.id.tv_capacity)
    }
}
