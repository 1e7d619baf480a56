package org.priroto.calendar.models

/**
 * One day's entry in the yearly view, handed over in lists grouped by day (YearlyCalendar). The
 * files present read none of its fields, so none is declared here.
 */
class DayYearly
