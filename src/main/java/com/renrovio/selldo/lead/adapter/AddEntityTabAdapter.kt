/*
 * Serves a fixed set of tab fragments to a pager. Callers register each fragment with its title
 * through addFragment. The pager then reads pages and titles by the same position. Two parallel
 * lists keep a fragment and its title at one index.
 */
package com.renrovio.selldo.lead.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class AddEntityTabAdapter(fm: FragmentManager,behavior: Int) : FragmentStatePagerAdapter(fm,behavior) {
    /**
     * Kept the same length as fragmentTitleList, because addFragment always appends to both lists.
     */
    private val fragmentList: ArrayList<Fragment> = ArrayList()
    private val fragmentTitleList: ArrayList<String> = ArrayList()
    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    fun getFragmentPosition(fragment: Fragment): Int {
        // A fragment that was never added gives -1, which is mapped to the first tab (0) rather
        // than being returned.
        var index = fragmentList.indexOf(fragment)
        if (index < 0) {
            index = 0
        }
        return index
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentTitleList[position]
    }

    fun addFragment(fragment: Fragment, title: String) {
        fragmentList.add(fragment)
        fragmentTitleList.add(title)
    }
}
