/*
 * Holds mutable calendar view settings; dayCount ignores its stored value whenever both startDate
 * and endDate are set.
 */
package app.calendar

import java.time.LocalDate
import java.time.YearMonth

class CalendarSettings {
    var firstWeekday = 0
    var displayMonth: YearMonth? = null
    var startDate: LocalDate? = null
    var endDate: LocalDate? = null
    var selectedDate: LocalDate? = null
    var pageLength = 4 * 7L

    /** 经期天数 */
    var weekLength = 7L

    /** 有起止日期时为两者间的天数（含首尾），否则为设置的值 */
    var dayCount = 7L
        get() {
            if ((startDate != null) && (endDate != null)) {
                // Counts both end days: a start on the 1st and an end on the 3rd gives 3 - 1 + 1 =
                // 3.
                return endDate!!.toEpochDay() - startDate!!.toEpochDay() + 1
            }
            return field
        }

}
