/*
 * Hosts a two-tab user profile screen: onCreateView inflates the binding, then onViewCreated runs
 * init, which wires the click and page listeners, attaches the pager adapter and tabs, fills the
 * role label and sets the client flag. The adapter returns the two fragment fields and takes its
 * page count and titles from tabTitles. The flag and the selected page together decide whether the
 * edit icon is visible. The host activity must be a HomeActivity, because the drawer click and
 * setSideNavDrawerHeader cast to it.
 */
package com.renrovio.selldo.profile.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.FragmentUserProfileBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils

class UserProfileFragment : Fragment(), View.OnClickListener {

    /**
     * Held for the fragment's lifetime and returned by the adapter. The edit click prefers the
     * personal page instance attached to the child fragment manager, which may be a restored one.
     */
    private val userProfilePersonalFragment = UserProfilePersonalFragment()
    private val userProfileAccountFragment = UserProfileAccountFragment()
    /**
     * Set in init from the stored client id, with "0" used when the preferences or the id are
     * absent; onPageSelected reads it later, so it must be set before the user changes pages.
     */
    var isClientAparnaConstruction = false

    /**
     * Index order fixes the tab order (0 personal, 1 account), and the array size is the page
     * count.
     */
    private val tabTitles = arrayOf(
        R.string.text_user_profile_tab_personal,
        R.string.text_user_profile_tab_account
    )
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var dataBind: FragmentUserProfileBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBind = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_user_profile,
            container, false
        )
        return dataBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // The cast throws ClassCastException if the host is any other activity.
            R.id.image_drawer ->
                (activity as HomeActivity).dataBind.drawerLayout.openDrawer(GravityCompat.START)
            R.id.image_edit_profile ->
                (childFragmentManager.fragments.filterIsInstance<UserProfilePersonalFragment>()
                    .firstOrNull() ?: userProfilePersonalFragment).setFieldEnability(true)
        }
    }

    private fun init() {
        initializeListener()
        // Uses childFragmentManager so the page fragments are owned by this fragment; the tabs are
        // linked after the adapter is set so they take their labels from getPageTitle.
        dataBind.viewPager.adapter = AddUserProfileAdapter(context, childFragmentManager)
        dataBind.tabsUserProfile.setupWithViewPager(dataBind.viewPager)
        // When this is null, the role label keeps its layout text and the client id falls back to
        // "0".
        val constantsPreference = ConstantUtils.getConstantsPreference(context)
        constantsPreference?.let {
            dataBind.textRole.text = AppUtils.capitalize(ConstantUtils.getCurrentUserRole(context, it))
        }
        isClientAparnaConstruction = AppUtils.testForAparnaUsingTestQA(
            constantsPreference?.constants?.client?.id ?: "0"
        )
        // Covers the first page, which gets no onPageSelected call; INVISIBLE keeps the icon's
        // space, while later page changes use GONE.
        if (isClientAparnaConstruction)
            dataBind.imageEditProfile.visibility = View.INVISIBLE
    }

    private fun initializeListener() {
        dataBind.imageDrawer.setOnClickListener(this)
        dataBind.imageEditProfile.setOnClickListener(this)
        dataBind.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // For example, position 1 gives GONE, and position 0 with the flag false gives
            // VISIBLE.
            override fun onPageSelected(position: Int) {
                dataBind.imageEditProfile.visibility =
                    if (position == 0 && !isClientAparnaConstruction) View.VISIBLE
                    else View.GONE
            }

        })
    }

    fun setSideNavDrawerHeader(userName: String?, email:String) {
        (activity as HomeActivity).setNavDrawerHeader(userName, email)
    }

    inner class AddUserProfileAdapter(
        private val context: Context?,
        fm: FragmentManager
    ) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * getCount is 2, so the else branch only maps out-of-range positions to the personal page.
         */
        override fun getItem(position: Int): Fragment = when (position) {
            0 -> userProfilePersonalFragment
            1 -> userProfileAccountFragment
            else -> userProfilePersonalFragment
        }

        /**
         * Returns null when the context is null, which leaves the tab without a label.
         */
        override fun getPageTitle(position: Int): CharSequence? =
            context?.resources?.getString(tabTitles[position])

        override fun getCount(): Int = tabTitles.size
    }

}
