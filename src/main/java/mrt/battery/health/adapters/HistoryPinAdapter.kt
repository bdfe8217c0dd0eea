/*
 * Renders a mixed list in which String entries become date header rows and HistoryPin entries
 * become battery-session rows. getItemViewType picks the row kind from each entry's runtime type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder back
 * using that same kind. The list should therefore hold date Strings and HistoryPin objects in
 * display order. A session with statusBattery 1 is drawn in blue as a charge gain; any other
 * status is drawn in red as a discharge, with screen-on time shown in place of wear.
 */
package mrt.battery.health.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import eldevik.discreteslider.DiscreteSlider

import java.text.SimpleDateFormat

import mrt.battery.health.AppLications
import mrt.battery.health.R
import mrt.battery.health.db.entitys.HistoryPin
import mrt.battery.health.helper.FileUtilss

class HistoryPinAdapter(private val context: Context, private val items: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder; the two
     * values must stay distinct or headers and sessions would get the wrong layout and cast.
     */
    private var VIEW_TYPE_DATE = 0
    private val VIEW_TYPE_ITEM = 1

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is String) VIEW_TYPE_DATE else VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_DATE) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_date_history_battery, parent, false)
            DateViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_history_battery, parent, false)
            ItemViewHolder(view)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Formats millisecond timestamps as 24-hour hour:minute in the device's default time zone,
        // for example 14:05.
        val formatTime = SimpleDateFormat("HH:mm")

        if (getItemViewType(position) == VIEW_TYPE_DATE) {
            val dateHolder = holder as DateViewHolder
            if (item !is HistoryPin) {
                // The header text is the String entry itself.
                dateHolder.tvEndDate.text = item.toString()
            }
        } else {
            val itemHolder = holder as ItemViewHolder
            if (item is HistoryPin) {
                // statusBattery 1 marks a charging session
                if(item.statusBattery == 1){
                    // The gain in percent: a charge from 20 to 85 gives 65, shown as "+65%" and
                    // "20% to 85%".
                    val diffPower = item.powerStop - item.powerStart
                    itemHolder.tv_distance_power.text = item.powerStart.toString() + "% to " + item.powerStop.toString() + "%"
                    itemHolder.tv_difference_power.text = "+$diffPower%"
                    itemHolder.tv_total_time.text = "Charged for " + FileUtilss.formatMilliSeconds(item.timeStop -item.timeStart)
                    itemHolder.tvTimeStart.text = formatTime.format(item.timeStart)
                    itemHolder.tvTimeStop.text = formatTime.format((item.timeStop))
                    // Capacity is the per-percent value from get1PercentBatteryCapacity times the
                    // gain; if that returned 40, a 65% gain would show "+2600 mAh".
                    itemHolder.tv_capacity.text = "+" + (FileUtilss.get1PercentBatteryCapacity(context)*diffPower) + " mAh"
                    // For a charge the slider spans powerStart up to powerStop.
                    itemHolder.discreteSliderPower.setMaxProgress(item.powerStop)
                    itemHolder.discreteSliderPower.setMinProgress(item.powerStart)
                    itemHolder.discreteSliderPower.setTrackColor(context.resources.getColor(R.color.piechart_blue))
                    itemHolder.discreteSliderPower.setThumbColor(context.resources.getColor(R.color.piechart_blue))
                    itemHolder.discreteSliderPower.setTickMarkColor(context.resources.getColor(R.color.piechart_blue))
                    itemHolder.tv_difference_power.setTextColor(context.resources.getColor(R.color.piechart_blue))
                    // The gain is bucketed into fixed wear figures, for example 65 falls in 51..70
                    // and shows 0.005 cycles. A diffPower below 0 or above 100 matches no branch
                    // and leaves tv_wear unchanged.
                    if (diffPower in 0..10) {
                        itemHolder.tv_wear.text = "Battery wear: 0.001 cycles"

                    } else if (11 <= diffPower && diffPower < 31) {
                        itemHolder.tv_wear.text = "Battery wear: 0.002 cycles"

                    } else if (31 <= diffPower && diffPower < 51) {
                        itemHolder.tv_wear.text = "Battery wear: 0.004 cycles"

                    } else if (51 <= diffPower && diffPower < 71) {
                        itemHolder.tv_wear.text = "Battery wear: 0.005 cycles"

                    } else if (71 <= diffPower && diffPower < 91) {
                        itemHolder.tv_wear.text = "Battery wear: 0.007 cycles"

                    } else if (91 <= diffPower && diffPower < 101) {
                        itemHolder.tv_wear.text = "Battery wear: 0.01 cycles"
                    }

                }else{
                    // Any status other than 1 is treated as discharge and drawn in red.
                    itemHolder.discreteSliderPower.setTrackColor(context.resources.getColor(R.color.clr_red))
                    itemHolder.discreteSliderPower.setThumbColor(context.resources.getColor(R.color.clr_red))
                    itemHolder.discreteSliderPower.setTickMarkColor(context.resources.getColor(R.color.clr_red))
                    itemHolder.tv_difference_power.setTextColor(context.resources.getColor(R.color.clr_red))
                    // The session length in ms; the drop is start minus stop, so 90 to 60 gives
                    // 30, shown as "-30%".
                    val total_time = item.timeStop - item.timeStart
                    val diffPower = item.powerStart - item.powerStop
                    itemHolder.tv_distance_power.text = item.powerStart.toString() + "% to " + item.powerStop.toString() +"%"
                    itemHolder.tv_difference_power.text = "-$diffPower%"
                    itemHolder.tv_total_time.text = "Used for "+ FileUtilss.formatMilliSeconds(total_time)
                    itemHolder.tvTimeStart.text = formatTime.format(item.timeStart)
                    itemHolder.tvTimeStop.text = formatTime.format(item.timeStop)
                    itemHolder.tv_capacity.text = "-" + (FileUtilss.get1PercentBatteryCapacity(context)*diffPower) + " mAh"
                    // The bounds are reversed from the charge case so the minimum stays below the
                    // maximum while the level falls.
                    itemHolder.discreteSliderPower.setMaxProgress(item.powerStart)
                    itemHolder.discreteSliderPower.setMinProgress(item.powerStop)
                    // Screen-on time is the session length minus screen-off time; for a 2 h
                    // session with 1.5 h off it shows 30 min after the txt_manhinhsang label.
                    if(item.timeScreenOff <= total_time){
                        itemHolder.tv_wear.text = AppLications.getInstance().getString(R.string.txt_manhinhsang) + " " + FileUtilss.formatMilliSeconds(total_time - item.timeScreenOff)
                    }else{
                        // If screen-off exceeds the session, the session length minus 10 minutes
                        // is shown instead, floored at 0, so a 5-minute session shows zero.
                        itemHolder.tv_wear.text = AppLications.getInstance().getString(R.string.txt_manhinhsang) + " " + FileUtilss.formatMilliSeconds( (total_time -   10 * 60 * 1000).coerceAtLeast(0))
                    }
                }




            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Holds the header row's single text view.
     */
    class DateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvEndDate: TextView = itemView.findViewById(R.id.tvEndDate)
    }

    /**
     * Looks up every session view once when the row is created, so each bind only sets values.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTimeStart: TextView = itemView.findViewById(R.id.tv_timeStart)
        val tvTimeStop: TextView = itemView.findViewById(R.id.tv_timeStop)
        val tv_total_time: TextView = itemView.findViewById(R.id.tv_total_time)
        val tv_distance_power: TextView = itemView.findViewById(R.id.tv_distance_power)
        val tv_difference_power: TextView = itemView.findViewById(R.id.tv_difference_power)
        val tv_wear: TextView = itemView.findViewById(R.id.tv_wear)
        val tv_capacity: TextView = itemView.findViewById(R.id.tv_capacity)
        val discreteSliderPower: DiscreteSlider = itemView.findViewById(R.id.discreteSliderPower)

    }
}
