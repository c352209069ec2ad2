/*
 * Shows an agenda screen and a task screen as two swipeable tabs inside a parent
 * DashboardFragment, and keeps that parent's title text in step with the visible tab. onCreate
 * stores the parent, and onViewCreated later uses it to set the title, fill the pager adapter and
 * link the tabs to the pager. Both child screens are held in public properties, so other code can
 * reach them.
 */
package com.renrovio.selldo.dashboard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.databinding.FragmentTodaysAgendaAndTaskBinding
import com.renrovio.selldo.lead.adapter.AddEntityTabAdapter

class TodaysAgendaAndTaskFragment : Fragment() {
    private lateinit var dataBind: FragmentTodaysAgendaAndTaskBinding
    private lateinit var addEntityTabAdapter: AddEntityTabAdapter
    private lateinit var dashboardFragment: DashboardFragment
    var todaysAgendaFragment:TodaysAgendaFragment = TodaysAgendaFragment()
    var dashboardTaskFragment:DashboardTaskFragment = DashboardTaskFragment()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast fails if this fragment is hosted by anything other than a DashboardFragment.
        dashboardFragment = parentFragment as DashboardFragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        dataBind = DataBindingUtil.inflate(inflater,
            R.layout.fragment_todays_agenda_and_task, container, false)
        return dataBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsConsts.setCurrentScreen(activity, javaClass.simpleName)
        init()
    }

    private fun init() {
        dashboardFragment.dataBind.textDashboardTitle.text =
            getString(R.string.menu_todays_agenda)
        // With this behavior only the visible page is resumed, and the other page stays at most
        // started.
        addEntityTabAdapter = AddEntityTabAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        // The order of the addFragment calls sets the tab positions, agenda at 0 and tasks at 1,
        // which onPageSelected relies on.
        addEntityTabAdapter.addFragment(todaysAgendaFragment, getString(R.string.menu_todays_agenda))

        addEntityTabAdapter.addFragment(dashboardTaskFragment, getString(R.string.menu_tasks))
        dataBind.viewPager.adapter = addEntityTabAdapter
        // With saving off, the pager does not restore its page after recreation and opens on page
        // 0, which matches the title set above.
        dataBind.viewPager.isSaveEnabled = false
        dataBind.tabLayout.setupWithViewPager(dataBind.viewPager)
        // Keep the dashboard title in line with the selected tab
        dataBind.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Any position other than 0 gets the tasks title; with two pages that is only
                // position 1.
                if (position == 0) {
                    dashboardFragment.dataBind.textDashboardTitle.text =
                        getString(R.string.menu_todays_agenda)
                } else {
                    dashboardFragment.dataBind.textDashboardTitle.text =
                        getString(R.string.menu_tasks)
                }
            }
        })
    }

    /**
     * Falls back to parentFragment when called before onCreate has stored the parent.
     */
    fun getDashBoardFragment(): DashboardFragment {
        return if (::dashboardFragment.isInitialized) {
            dashboardFragment
        } else {
            parentFragment as DashboardFragment
        }
    }
}
