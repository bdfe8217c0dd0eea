/*
 * A compound view around a Spinner that shows one array of labels while reporting a parallel array
 * of values for the chosen index. updateUI binds spinnerMc and ln_custom_spinner, which every
 * setup, selection and enable method uses, so those calls must come after it. Each setup method
 * stores the values in listValue, installs a CustomSpinnerAdapter over the labels and attaches a
 * fresh selection listener. That listener copies the chosen label and value into name and value
 * and forwards them. setPositionByValue and setPosition move the selection back through spinnerMc.
 */
package mrt.battery.health.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.SpinnerAdapter
import android.widget.TextView
import mrt.battery.health.R
import mrt.battery.health.extentions.setBackgroundColorz
import mrt.battery.health.extentions.setDrawableEnd
import mrt.battery.health.extentions.setTextColorz

class CustomSpinnerMc(context: Context, attrs: AttributeSet) : BaseCustomLayout(context, attrs) {
    lateinit var spinnerMc: Spinner
    lateinit var ln_custom_spinner: LinearLayout
    var title: String? = ""

    /**
     * Written only by the selection listener; both stay empty until the first reported selection.
     */
    var value = ""
    var name = ""

    private var isRequired: Boolean = true

    var isEnable: Boolean = true
    var textHintSpinner: String? = ""
    var isShowTitle: Boolean = true
    var isSetBackground: Boolean = true

    var onTouchClickSpinner: OnTouchClickSpinner? = null
    /**
     * Matched to the labels by index, since the listener reads listValue[position] for the label
     * at that position.
     */
    var listValue = arrayOf<String>()

    override fun getLayoutId(): Int = R.layout.item_custom_spinner

    override fun updateUI() {
        spinnerMc = findViewById(R.id.spinnerMc)
        ln_custom_spinner = findViewById(R.id.ln_custom_spinner)


        // A hint from the layout attributes replaces any content with a single item whose value is
        // "-1".
        if (!textHintSpinner.isNullOrEmpty()) {
            setSpinnerHint(textHintSpinner!!)
        }

        if (!isSetBackground) {
            spinnerMc.setBackgroundColorz( R.color.white)
        }
        setSpinnerEnabled(isEnable)
        // Returning false leaves the touch unconsumed, so the Spinner still opens its list; the
        // callback runs for every touch event it receives, not once per tap.
        spinnerMc.setOnTouchListener { _, _ ->
            onTouchClickSpinner?.onClick()
            return@setOnTouchListener false
        }
    }

    fun setRequired(isRequired: Boolean) {

    }

    // Shows the hint as the only item, with the placeholder value "-1"
    fun setSpinnerHint(hint: String) {
        val array = arrayOf(hint.trim())
        val arrayValue = arrayOf("-1")
        setupDefaultSpinner(context, array, arrayValue, null)
    }

    /**
     * Same single-item hint, but with a caller-chosen value instead of "-1".
     */
    fun setSpinnerHint(hint: String, value: String) {
        val array = arrayOf(hint.trim())
        val arrayValue = arrayOf(value)
        setupDefaultSpinner(context, array, arrayValue, null)
    }

    override fun getStyleableId(): IntArray {
        return R.styleable.CustomSpinner
    }

    override fun initDataFromStyleable(a: TypedArray) {
        // Attributes are read by fixed index into R.styleable.CustomSpinner; each boolean defaults
        // to true when unset, and the two strings are null when unset.
        title = a.getString(5)
        isRequired = a.getBoolean(2, true)
        isEnable = a.getBoolean(1, true)
        isShowTitle = a.getBoolean(4, true)
        isSetBackground = a.getBoolean(3, true)
        textHintSpinner = a.getString(6)
        super.initDataFromStyleable(a)
    }

    fun setSpinnerEnabled(isEnable: Boolean) {
        spinnerMc.isEnabled = isEnable
        ln_custom_spinner.isEnabled = isEnable
    }

    fun setupDefaultSpinner(
        context: Context,
        array: Array<String>,
        arrayValue: Array<String>,
        listener: OnItemSelectedListener?
    ) {
        listValue = arrayValue
        spinnerMc.adapter = CustomSpinnerAdapter(context, array)

        spinnerMc.onItemSelectedListener = selectionListener(array, listener)
    }

    /**
     * The same resource array serves as both labels and reported values; textBlue only recolours
     * the closed view's text.
     */
    fun setupSpinner(array: Int, textBlue: Boolean, listener: OnItemSelectedListener) {
        val values = resources.getStringArray(array)
        listValue = values

        spinnerMc.adapter = CustomSpinnerAdapter(context, values, true, textBlue)

        spinnerMc.onItemSelectedListener = selectionListener(values, listener)
    }

    /**
     * Labels come from one resource array and reported values from another, paired by index.
     */
    fun setupSpinnerWithValue(array: Int, values: Int, listener: OnItemSelectedListener) {
        val stringArray = resources.getStringArray(array)
        val vals = resources.getStringArray(values)
        listValue = vals

        spinnerMc.adapter = CustomSpinnerAdapter(context, stringArray)


        spinnerMc.onItemSelectedListener = selectionListener(stringArray, listener)
    }

    /**
     * Uses the adapter with no end drawable, so the closed view shows no drop-down arrow.
     */
    fun setupSpinnerWithNoDrop(arrays: Array<String>, values: Array<String>, listener: OnItemSelectedListener) {
        listValue = values
        spinnerMc.adapter = CustomSpinnerAdapter(context, arrays, false, false)

        spinnerMc.onItemSelectedListener = selectionListener(arrays, listener)
    }

    fun setupSpinnerWithNoDrop(array: Int, listener: OnItemSelectedListener) {
        val values = resources.getStringArray(array)
        listValue = values
        spinnerMc.adapter = CustomSpinnerAdapter(context, values, false, false)

        spinnerMc.onItemSelectedListener = selectionListener(values, listener)
    }

    /**
     * The listener every setup attaches: it reports the label from [names] and the value from
     * listValue at the selected position.
     */
    private fun selectionListener(names: Array<String>, listener: OnItemSelectedListener?): AdapterView.OnItemSelectedListener {
        return object : AdapterView.OnItemSelectedListener {
            /**
             * Starting at -1 lets the first selection, including position 0, be reported; a repeat
             * of the same position is dropped. For example, choosing 2 and then 2 again reports
             * once. Each setup builds a new listener, so this resets.
             */
            var currentPos = -1
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // With no values there is nothing to report, so name and value keep their previous
                // contents.
                if (listValue.size == 0) {
                    return
                }
                if (currentPos == position) {
                    return
                }
                currentPos = position
                value = listValue[position]
                name = names[position]
                listener?.onItemSelected(position, name, value)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    /**
     * Compares without case, so "abc" selects an entry "ABC"; stops at the first match and leaves
     * the selection unchanged when none matches.
     */
    fun setPositionByValue(value: String) {
        val size = listValue.size
        for (i in 0 until size) {
            if (listValue[i].equals(value, ignoreCase = true)) {
                Log.d("CUSTOM SPINNER", "SELECT ITEM $i")
                spinnerMc.setSelection(i)
                break
            }
        }
    }

    fun setPosition(pos: Int) {
        try {
            // Does nothing when no values are set; an ArrayIndexOutOfBoundsException from
            // setSelection is caught and only printed.
            if (listValue.size != 0) {
                spinnerMc.setSelection(pos)
            }
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    fun setFirstPosition() {
        spinnerMc.setSelection(0)
    }


    /**
     * Serves the labels by index, with the position doubling as the item id.
     */
    class CustomSpinnerAdapter(
        private val context: Context,
        private val asr: Array<String>,
        private val isShowDrop: Boolean = true,
        private val textBlue: Boolean = false
    ) : BaseAdapter(), SpinnerAdapter {
        override fun getCount(): Int = asr.size

        override fun getItem(position: Int): Any = asr[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // Each drop-down row is inflated anew; convertView is not reused here.
            val textView = View.inflate(context, R.layout.item_text_spinner_mc, null) as TextView
            textView.text = asr[position]
            return textView
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var view = convertView
            val textView: TextView
            // The closed view reuses convertView when given one and inflates
            // item_text_spinner_not_drop otherwise.
            if (view != null) {
                textView = view as TextView
            } else {
                view = View.inflate(context, R.layout.item_text_spinner_not_drop, null)
                textView = view as TextView
            }

            if (isShowDrop) {
                textView.setDrawableEnd( R.drawable.expander_inset)
            }
            textView.text = asr[position]
            if (textBlue) {
                textView.setTextColorz( R.color.md_blue_600)
            }
            return textView
        }
    }

    /**
     * Receives the index together with the label and the value at that index.
     */
    interface OnItemSelectedListener {
        fun onItemSelected(position: Int, name: String, value: String)
    }

    interface OnTouchClickSpinner {
        fun onClick()
    }

}
