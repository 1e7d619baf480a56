/*
 * Callback that receives per-key lists of DayYearly entries along with a hash code.
 */
package org.priroto.calendar.interfaces

import android.util.SparseArray
import org.priroto.calendar.models.DayYearly

interface YearlyCalendar {
    fun updateYearlyCalendar(events: SparseArray<ArrayList<DayYearly>>, hashCode: Int)
}
