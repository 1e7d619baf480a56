package org.priroto.calendar.activities

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.priroto.calendar.databinding.ActivityMainBinding
import org.priroto.calendar.databinding.FragmentMonthBinding
import org.priroto.calendar.databinding.MonthViewBinding
import java.util.Calendar

/**
 * The calendar's entry, listed by the launcher as its built-in Calendar app. It shows the main
 * screen (activity_main) with the current month (fragment_month holding month_view), today marked.
 */
class SplashActivityXCalendar : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val monthBinding = FragmentMonthBinding.inflate(layoutInflater, binding.fragmentsHolder, true)
        val monthViewBinding = MonthViewBinding.inflate(layoutInflater, monthBinding.monthViewWrapper, true)
        val today = Calendar.getInstance()
        monthViewBinding.monthView.showMonth(today.get(Calendar.YEAR), today.get(Calendar.MONTH))

        // The month is in place, so the splash cover comes off.
        binding.llSplash.visibility = View.GONE
    }
}
