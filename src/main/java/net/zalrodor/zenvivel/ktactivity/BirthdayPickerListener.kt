/*
 * Turns a date picked in the dialog into a year/month/day string. The birthday is saved through
 * UserInfoActivity and the displayed item is updated only when the new string differs from the one
 * already shown.
 */
package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.myview.CommonItemView
import net.zalrodor.zenvivel.widget.DatePickerDialog

class BirthdayPickerListener(private val activity: UserInfoActivity) : DatePickerDialog.OnTimeSetListener {

    override fun onDateSet(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        var year = year.toString()
        var month = monthOfYear.toString()
        var day = dayOfMonth.toString()
        // Month and day are padded to two digits and the year is not, so 2001, 3, 7 becomes
        // 2001/03/07.
        if (monthOfYear < 10) {
            month = "0" + month
        }
        if (dayOfMonth < 10) {
            day = "0" + day
        }
        val birthday = "$year/$month/$day"
        if (birthday != (activity.findViewById<android.view.View>(R.id.user_birthday) as CommonItemView).getDesc()) {
            UserInfoActivity.invokeUpdateUserInfo(activity, "", 0, birthday)
            (activity.findViewById<android.view.View>(R.id.user_birthday) as CommonItemView).setDesc(birthday)
        }
    }

}
