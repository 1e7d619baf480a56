/*
 * Callbacks for reading and setting scroll position, full height, hours margin and row height.
 */
package org.priroto.calendar.interfaces

interface WeekFragmentListener {
    fun getCurrScrollY(): Int

    fun getFullFragmentHeight(): Int

    fun updateHoursTopMargin(margin: Int)

    fun scrollTo(y: Int)

    fun updateRowHeight(rowHeight: Int)
}
