/*
 * Builds a lead's personal-information screen as label/value rows in a two-column
 * LeadDetailAdapter grid. init reads the lead and the client constants from the hosting
 * LeadDetailActivity and adds name rows. It then adds email and phone rows if four client flags
 * and an ownership check allow them, followed by profile rows, a married Yes/No row and the fields
 * of the first address. The activity is captured in onCreate. If it or its lead is null, the
 * remaining rows still appear with null values, married shows No, and the email, phone and address
 * rows are left out.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.FragmentLeadDetailPersonalInfoBinding
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseFragment
import kotlin.Triple

class LeadDetailPersonalInfoFragment : BaseFragment() {

    lateinit var databind: FragmentLeadDetailPersonalInfoBinding
    private var leadDetailActivity: LeadDetailActivity? = null

    companion object {
        @JvmStatic
        fun newInstance() = LeadDetailPersonalInfoFragment()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_lead_detail_personal_info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast runs inside AppUtils.handleException and the result stays nullable, so all
        // later reads use safe calls.
        leadDetailActivity = AppUtils.handleException({ activity as LeadDetailActivity })
    }

    override fun init() {
        databind = viewDataBinding as FragmentLeadDetailPersonalInfoBinding

        databind = setDataBinding(databind)
        val leadDetail = leadDetailActivity?.leadDetail
        // Each flag falls back to false when any link in the constants chain is null, which keeps
        // the email and phone rows hidden.
        val showLeadDetailsForJuniorSales : Boolean = leadDetailActivity?.constantsResponse?.constants?.client?.showLeadDetailsPreSales ?: false
        val showLeadDetailsForSales : Boolean = leadDetailActivity?.constantsResponse?.constants?.client?.showLeadDetailsSales ?: false
        val showLeadDetailsForJuniorManger = leadDetailActivity?.constantsResponse?.constants?.client?.showLeadDetailsManager?.preSalesManager ?:false
        var showLeadDetailsForManger = leadDetailActivity?.constantsResponse?.constants?.client?.showLeadDetailsManager?.salesManager ?:false
        val dataList: ArrayList<Triple<String, String?, Boolean?>> = ArrayList()
        dataList.add(Triple(
                getString(R.string.hint_first_name),
                leadDetail?.firstName,
                null))
        dataList.add(Triple(
                getString(R.string.hint_last_name),
                leadDetail?.lastName,
                null))

        // All four flags must be true, and the lead must exist and not be marked as mine. For
        // example, with every flag true and isIsMine false the rows are added, but a single false
        // flag or isIsMine true leaves them out. The null check also lets leadDetail be smart-cast
        // for the isIsMine read.
        if (showLeadDetailsForJuniorSales &&
                showLeadDetailsForSales &&
                showLeadDetailsForJuniorManger &&
                showLeadDetailsForManger &&
                leadDetail != null &&
                !leadDetail.isIsMine) {
            // These two rows are the only ones that set the Triple's third element to true, and a
            // missing value shows "--" instead of null.
            dataList.add(Triple(
                    getString(R.string.hint_email),
                    leadDetail?.uiPrimaryEmail?.email ?: "--",
                    true))
            dataList.add(Triple(
                    getString(R.string.hint_phone_number),
                    leadDetail?.uiPrimaryPhone?.phNumber ?: "--",
                    true))
        }
        // This country row comes from the lead itself. A second country row is taken from the
        // first address below, so both can appear.
        dataList.add(Triple(
                getString(R.string.hint_country),
                leadDetail?.countryName,
                null))
        dataList.add(Triple(
                getString(R.string.title_gender),
                leadDetail?.leadProfile?.gender,
                null))
        dataList.add(Triple(
                getString(R.string.hint_age),
                leadDetail?.leadProfile?.age,
                null))
        dataList.add(Triple(
                getString(R.string.hint_birthday),
                leadDetail?.leadProfile?.birthday,
                null))
        dataList.add(Triple(
                getString(R.string.hint_industry),
                leadDetail?.leadProfile?.industry,
                null))
        // Married shows Yes only when isMarried is exactly true; false and null both give No.
        if (leadDetail?.leadProfile?.isMarried == true) {
            dataList.add(Triple(
                    getString(R.string.checkbox_married),
                    "Yes",
                    null))
        } else {
            dataList.add(Triple(
                    getString(R.string.checkbox_married),
                    "No",
                    null))
        }
        // Only the first address is shown and any further entries are ignored; an empty or null
        // list adds no address rows.
        leadDetail?.addresses?.apply {
            if (isNotEmpty()) {
                // Inside run, address1 through zip are read from that first address, while
                // getString still resolves on the fragment.
                this[0].run {
                    dataList.add(Triple(
                            getString(R.string.hint_address),
                            address1,
                            null))
                    dataList.add(Triple(
                            getString(R.string.hint_street),
                            address2,
                            null))
                    dataList.add(Triple(
                            getString(R.string.hint_country),
                            country,
                            null))
                    dataList.add(Triple(
                            getString(R.string.hint_region),
                            state,
                            null))
                    dataList.add(Triple(
                            getString(R.string.hint_city),
                            city,
                            null))
                    dataList.add(Triple(
                            getString(R.string.hint_zip),
                            zip,
                            null))
                }
            }
        }
        // A span count of 2 lays the rows out two per line, in the order they were added.
        databind.listPersonalInfo.layoutManager = GridLayoutManager(requireContext(), 2)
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
