/*
 * Hosts a dashboard screen whose bottom navigation bar swaps a stats fragment and a today's-agenda
 * fragment in one container.
 */
package com.renrovio.selldo.cpDashboard

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ActivityCpDashboardBinding

class CpDashboardActivity : AppCompatActivity() {
    lateinit var binding: ActivityCpDashboardBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCpDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The drawer image acts as a back button, going through the normal back handling.
        binding.imageDrawer.setOnClickListener {
            onBackPressed()
        }
        binding.textDashboardTitle.text = getString(R.string.lead_to_booking_summery)

        loadFragment(CpDashboardFragment())
        // Only nav_stats shows the stats fragment; every other item shows the agenda. Returning
        // true lets the bar mark the item as selected.
        binding.bottomNavDashboard.setOnItemSelectedListener { item ->
            if (item.itemId == R.id.nav_stats) {
                loadFragment(CpDashboardFragment())
            } else {
                loadFragment(CpTodaysAgendaFragment())
            }
            true
        }
    }

    /**
     * Each call replaces the container content with the given instance and adds nothing to the
     * back stack.
     */
    private fun loadFragment(fragment: Fragment) {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.frame_container, fragment)
        fragmentTransaction.setReorderingAllowed(false)
        fragmentTransaction.commit()
    }
}
