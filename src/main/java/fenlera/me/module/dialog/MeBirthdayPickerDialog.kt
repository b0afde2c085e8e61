/*
 * Lets the user pick a date from the current year and the hundred years before it, starting from
 * an optional birthday, and hands the confirmed date to the callback. Each picker's value is an
 * index into its string list. The year and month listeners shrink the month and day ranges so that
 * no day after today, and no day past the end of the month, can be chosen. The calendar fields
 * read at construction stand for today.
 */
package fenlera.me.module.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.NumberPicker
import fenlera.me.module.R
import fenlera.me.module.databinding.MeDialogBirthdayPickerBinding
import fenlera.uikit.module.dialog.BaseBindDialogFragment
import java.util.Calendar

// The defaults give the system the no-argument constructor it rebuilds a restored dialog with.
class MeBirthdayPickerDialog (private val birthday : String? = null, val  method : (String) -> Unit = {}) : BaseBindDialogFragment<MeDialogBirthdayPickerBinding>() {
    // The year list holds currentYear-100 through currentYear, 101 entries, so index 100 is the
    // current year.
    private val yearList = mutableListOf<String>()
    private val monthList = mutableListOf<String>()
    private val dayList = mutableListOf<String>()
    private val calendar = Calendar.getInstance()
    private val currentYear = calendar.get(Calendar.YEAR)
    // Calendar.MONTH is zero-based, like the month picker's index, so currentMonth serves directly
    // as a month index.
    private val currentMonth = calendar.get(Calendar.MONTH)
    private val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
    init {
        for (year in currentYear-100..currentYear) {
            yearList.add(year.toString())
        }
        for (month in 1..12) {
            monthList.add(month.toString())
        }
        for (day in 1..31) {
            dayList.add(day.toString())
        }
    }

    override fun getDialogTheme(): Int {
        return R.style.Me_Picker_Theme
    }

    override fun getLayoutId(): Int = R.layout.me_dialog_birthday_picker

    // Builds a calendar at the first of the selected year and month and turns its length into a
    // day index; a 30-day month gives 29.
    private fun maxDayIndex(): Int {
        val cal = Calendar.getInstance()
        cal.clear()
        cal.set(yearList[binding.yearPicker.value].toInt(), binding.monthPicker.value, 1)
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH) - 1
    }

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        // A dialog the system restores (after a rotation, say) has lost its listener, so it is
        // closed rather than left showing without it.
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        setGravity(Gravity.BOTTOM)
        var checkYear = currentYear.toString()
        var checkMonth = (currentMonth + 1).toString()
        var checkDay = currentDay.toString()
        // Month and day go through toInt so they match the unpadded list entries: "07" becomes
        // "7". The string needs at least three dash-separated parts, with numeric month and day.
        if (birthday != null && birthday.isNotEmpty()) {
            val dateText = birthday.split("-")
            checkYear = dateText[0]
            checkMonth = dateText[1].toInt().toString()
            checkDay = dateText[2].toInt().toString()
        }

        binding.yearPicker.apply {
            minValue = 0
            maxValue = yearList.size - 1
            value = yearList.indexOf(checkYear)
            // Blocking descendant focus keeps the inner text field from taking focus, so values
            // change only by scrolling.
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            wrapSelectorWheel = false
            setFormatter { position -> "${yearList[position]}年" }
            // With the last year, the current one, chosen, months stop at today's month and, in
            // that month, days stop at today; otherwise the full year and the selected month's
            // length apply.
            setOnValueChangedListener { _, _, newVal ->
                if (newVal == yearList.size - 1) {
                    binding.monthPicker.maxValue = currentMonth
                    if (binding.monthPicker.value == currentMonth) {
                        binding.dayPicker.maxValue = currentDay - 1
                    } else {
                        // The day range follows the length of the selected month.
                        binding.dayPicker.maxValue = maxDayIndex()
                    }
                }
                else {
                    binding.monthPicker.maxValue = monthList.size - 1
                    binding.dayPicker.maxValue = maxDayIndex()
                }
            }
            // Calls the hidden changeValueByOne(true) through reflection
            try{
                val changeByOne = this.javaClass.getDeclaredMethod("changeValueByOne" , Boolean::class.javaPrimitiveType)
                changeByOne.isAccessible = true
                changeByOne.invoke(binding.yearPicker, true)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }

        binding.monthPicker.apply {
            minValue = 0
            // Starting in the current year caps months at today's month, as the year listener
            // does.
            maxValue = if (checkYear == currentYear.toString()) {
                currentMonth
            } else {
                monthList.size - 1
            }
            value = monthList.indexOf(checkMonth)
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            wrapSelectorWheel = false
            setFormatter { position -> "${monthList[position]}月" }
            // The current-month day cap applies only while the current year is selected.
            setOnValueChangedListener { _, _, newVal ->
                if (binding.yearPicker.value == yearList.size - 1 && newVal == currentMonth) {
                    binding.dayPicker.maxValue = currentDay - 1
                } else {
                    binding.dayPicker.maxValue = maxDayIndex()
                }
            }
            // Calls the hidden changeValueByOne(true) through reflection
            try{
                val changeByOne = this.javaClass.getDeclaredMethod("changeValueByOne" , Boolean::class.javaPrimitiveType)
                changeByOne.isAccessible = true
                changeByOne.invoke(binding.monthPicker, true)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
        // Set up last because maxDayIndex reads the year and month values set above; with no
        // listener of its own, its range changes only through those two pickers.
        binding.dayPicker.apply {
            minValue = 0
            // checkMonth is 1-based text, hence the +1 in the comparison.
            maxValue = if (checkYear == currentYear.toString() && checkMonth == (currentMonth + 1).toString()) {
                currentDay - 1
            } else {
                maxDayIndex()
            }
            // Day n sits at index n-1 in the 31-entry list.
            value = dayList.indexOf(checkDay)
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            wrapSelectorWheel = false
            setFormatter { position -> "${dayList[position]}日" }
            // Calls the hidden changeValueByOne(true) through reflection
            try{
                val changeByOne = this.javaClass.getDeclaredMethod("changeValueByOne" , Boolean::class.javaPrimitiveType)
                changeByOne.isAccessible = true
                changeByOne.invoke(binding.dayPicker, true)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }

        binding.cancelText.setOnClickListener {
            dismiss()
        }

        binding.confirmText.setOnClickListener {
            // Indices map back to list text, with month and day padded to two digits: month index
            // 2 and day index 4 give "03" and "05".
            val dateText =
                "${yearList[binding.yearPicker.value]}-${monthList[binding.monthPicker.value].padStart(2, '0')}-${dayList[binding.dayPicker.value].padStart(2, '0')} 00:00:00"
            method(dateText)
            dismiss()
        }
    }
}
