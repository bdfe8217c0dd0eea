package mrt.battery.health.dialogs

import android.app.Activity
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import mrt.battery.health.databinding.DialogRadioGroupBinding
import mrt.battery.health.databinding.RadioButtonBinding
import mrt.battery.health.models.RadioItem

/**
 * Single-choice list; tapping an item closes the dialog and passes the item's value to callback.
 */
class RadioGroupDialog(
    val activity: Activity,
    val items: ArrayList<RadioItem>,
    val checkedItemId: Int = -1,
    val callback: (newValue: Any) -> Unit
) {
    private val dialog: AlertDialog

    init {
        val binding = DialogRadioGroupBinding.inflate(activity.layoutInflater)
        items.forEachIndexed { index, item ->
            RadioButtonBinding.inflate(activity.layoutInflater).root.apply {
                // Each button needs its own id for the group to keep one checked.
                id = index
                text = item.title
                isChecked = item.id == checkedItemId
                setOnClickListener { itemSelected(index) }
                binding.dialogRadioGroup.addView(
                    this,
                    RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                )
            }
        }
        dialog = AlertDialog.Builder(activity).setView(binding.root).show()
    }

    private fun itemSelected(index: Int) {
        callback(items[index].value)
        dialog.dismiss()
    }
}
