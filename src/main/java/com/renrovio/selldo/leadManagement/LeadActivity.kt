/*
 * Hosts the lead screen, putting a new LeadFragment into the container only on first creation.
 */
package com.renrovio.selldo.leadManagement

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.renrovio.selldo.R
import com.renrovio.selldo.leadManagement.ui.main.LeadFragment

class LeadActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lead_activity)
        // On restore, the fragment manager recreates the existing fragment itself, so adding one
        // here would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, LeadFragment.newInstance())
                    .commitNow()
        }
    }
}
