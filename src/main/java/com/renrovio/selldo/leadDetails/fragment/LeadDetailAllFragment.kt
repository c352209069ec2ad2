/*
 * Inflates the lead-detail layout through data binding and reads the lead id from the fragment
 * arguments before the view is built. Content inside the layout's frame container is swapped by
 * loadFragment using the child fragment manager, so nested fragments follow this fragment's
 * lifecycle.
 */
package com.renrovio.selldo.leadDetails.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.FragmentLeadDetailAllBinding

class LeadDetailAllFragment : Fragment() {
    private lateinit var dataBind: FragmentLeadDetailAllBinding
    private var leadId: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A missing arguments bundle or missing key both leave the lead id as an empty string
        // instead of null.
        leadId = arguments?.getString("arg_lead_id") ?: ""
        dataBind = DataBindingUtil.inflate(inflater, R.layout.fragment_lead_detail_all, container, false)
        return dataBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Replaces whatever child sits in frame_container and returns true; a null fragment returns
     * false without starting any transaction.
     */
    private fun loadFragment(fragment: Fragment?): Boolean {
        return if (null != fragment) {
            childFragmentManager.beginTransaction().replace(
                R.id.frame_container,
                fragment
            ).commit()
            true
        } else {
            false
        }
    }

    fun loadFragmentFromMenuItem(itemId: Int): Boolean {
        val args = Bundle()
        val loadFrag: Fragment? = null
        return loadFragment(loadFrag)
    }

    private fun init() {


    }


}
