/*
 * Builds a lead's contact-information screen. In init it reads the lead held by the hosting
 * LeadDetailActivity and flattens the primary phone, the primary email and any secondary emails
 * and phones into label/value rows. Those rows go to a single-column LeadDetailAdapter. The
 * activity reference is captured in onCreate, so init and the back button depend on it. When that
 * reference is null, no rows are added and the back button does nothing.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.FragmentLeadDetailContactInfoBinding
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseFragment
import kotlin.Triple

class LeadDetailContactInfoFragment : BaseFragment() {

    lateinit var databind: FragmentLeadDetailContactInfoBinding
    private var leadDetailActivity: LeadDetailActivity? = null

    companion object {
        @JvmStatic
        fun newInstance() = LeadDetailContactInfoFragment()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_lead_detail_contact_info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast runs inside AppUtils.handleException and the result is kept nullable, so every
        // later use of the activity goes through a safe call.
        leadDetailActivity = AppUtils.handleException({ activity as LeadDetailActivity })
    }

    override fun init() {
        databind = viewDataBinding as FragmentLeadDetailContactInfoBinding

        // databind is replaced by whatever setDataBinding returns, so the list and back button
        // below are wired on that returned binding.
        databind = setDataBinding(databind)
        val leadDetail = leadDetailActivity?.leadDetail
        // Each row is a Triple of label, display text and a flag; this screen leaves the flag null
        // for every row.
        val dataList: ArrayList<Triple<String, String?, Boolean?>> = ArrayList()
        // Phone rows join type, dial code and number with tabs. For example, type Mobile, dial
        // code 91 and number 5550100 give "Mobile \t +91 \t 5550100". A null part prints as the
        // text null, and the plus sign is always written.
        leadDetail?.uiPrimaryPhone?.let {
            dataList.add(Triple(
                    getString(R.string.hint_primary_phone),
                    "${leadDetail?.uiPrimaryPhone?.phoneType} \t +${leadDetail?.uiPrimaryPhone?.dialCode} \t ${leadDetail?.uiPrimaryPhone?.phNumber}",
                    null))
        }
        // A missing email address shows "--", but a missing email type still prints as null.
        leadDetail?.uiPrimaryEmail?.let {
            dataList.add(Triple(
                    getString(R.string.hint_primary_email),
                    "${leadDetail?.uiPrimaryEmail?.emailType} \t ${leadDetail?.uiPrimaryEmail?.email ?: "--"}",
                    null))
        }
        // Secondary lists add one row per entry, in list order, all under the same label; a null
        // entry yields a row whose parts print as null. Secondary emails come before secondary
        // phones.
        leadDetail?.uiSecondaryEmails?.apply {
            if (isNotEmpty()) {
                forEach {
                    dataList.add(Triple(
                            getString(R.string.label_secondary_email),
                            "${it?.emailType} \t ${it?.email}",
                            null))
                }
            }
        }
        leadDetail?.uiSecondaryPhones?.apply {
            if (isNotEmpty()) {
                forEach {
                    dataList.add(Triple(
                            getString(R.string.label_secondary_phone),
                            "${it?.phoneType} \t +${it?.dialCode} \t ${it?.phNumber}",
                            null))
                }
            }
        }
        // A span count of 1 stacks the rows in a single column.
        databind.listPersonalInfo.layoutManager = GridLayoutManager(requireContext(), 1)
        databind.listPersonalInfo.adapter = LeadDetailAdapter(requireContext(), dataList)
    }

    override fun handleViews() {
        databind.imageButtonBack.setOnClickListener {
            leadDetailActivity?.onBackPressed()
        }
    }

    override fun setupBindings() {
    }
}
