package com.renrovio.selldo.leadManagement.addLead.ui.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.leadManagement.addLead.AddLeadActivity
import com.renrovio.selldo.model.leadModel.SubSourceResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import kotlin.jvm.JvmStatic

class LeadBasicProfileFragment : BaseFragment(), View.OnClickListener, SearchQueryListDataDialog,
    ApiListener {


    companion object {
        /**
         * Returns a new instance of this fragment for the given section
         * number.
         */
        @JvmStatic
        fun newInstance(sectionNumber: Int): LeadBasicProfileFragment {
            return LeadBasicProfileFragment().apply {
                arguments = Bundle().apply {
                    putInt("section_number", sectionNumber)
                }
            }
        }
    }

    private var addLeadActivity: AddLeadActivity? = null
    private val subSourceList = ArrayList<String>()

    // Fills the sub-source dropdown from channel partners or comma-separated sub-sources,
    // then sets up the field's click, focus and text-change behaviour.
    @SuppressLint("ClickableViewAccessibility")
    private fun handleSubSourceData(subSourceResponse : SubSourceResponse?){
        // Falls back to "0" when constants have not loaded.
        val clientId = addLeadActivity?.constantsResponse?.constants?.client?.id ?: "0"
        val isFiaDevelopers = AppUtils.isFiaDevelopers(clientId)
        if(isFiaDevelopers) {
            // Only this branch clears the list before refilling it.
            subSourceList.clear()
            if (channelPartnerList.isNotEmpty())
                // Each entry reads "firstName lastName (text)".
                subSourceList.addAll(channelPartnerList.map { "${it.contact?.firstName} ${it.contact?.lastName} (${it.text})" })
        }
        else {
            subSourceResponse?.subSources?.let {
                if (it.contains(","))
                    subSourceList.addAll(it.split(","))
                else if(it.isNotBlank())
                    subSourceList.add(it)
            }
        }
        val adapter = context?.let {
            ArrayAdapter(it, android.R.layout.simple_spinner_dropdown_item, subSourceList)
        }
        dataBind.inputSubSource.setAdapter(adapter)
        var cnt = 0
        // Lowercasing and turning underscores into spaces lets differently formatted source values
        // match the channel_partner string. The field then becomes dropdown-only: taps open the
        // list, typing is blocked, and no text watcher is added.
        if(isFiaDevelopers && dataBind.inputSource.text.toString().lowercase().replace("_"," ") == requireActivity().getString(R.string.channel_partner)) {
            dataBind.inputSubSource.apply {
                setOnClickListener{
                    showDropDown()
                }
                isFocusable=false
                isLongClickable=false
                isFocusableInTouchMode=false
            }
            // The progress indicator is dismissed on both exit paths.
            GifProgress.getInstance().dismissProgress()
            return
        }
        // Restore editing, since an earlier call may have made this field dropdown-only.
        dataBind.inputSubSource.apply {
            isFocusable=true
            isLongClickable=true
            isFocusableInTouchMode=true
            addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // After a suggestion is picked, cap the length at the picked text so nothing
                    // can be typed onto it; for example, picking "Walk-in" allows at most 7
                    // characters. cnt keeps that length.
                    if (dataBind.inputSubSource.isPerformingCompletion) {
                        dataBind.inputSubSource.filters = arrayOf<InputFilter>(
                            LengthFilter(
                                s?.length ?: 0
                            )
                        )
                        cnt = s?.length ?: 0
                    } else if (cnt > (s?.length ?: 0)) {
                        dataBind.inputSubSource.filters = arrayOf<InputFilter>(
                            LengthFilter(
                                1000
                            )
                        )
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
        }
        GifProgress.getInstance().dismissProgress()
    }
    }
