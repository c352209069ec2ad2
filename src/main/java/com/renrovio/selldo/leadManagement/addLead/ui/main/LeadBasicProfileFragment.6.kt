package com.renrovio.selldo.leadManagement.addLead.ui.main

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.GeneralRepository
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.leadManagement.addLead.AddLeadActivity
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.webservice.ApiCall
import com.google.android.material.textfield.TextInputEditText

class LeadBasicProfileFragment : BaseFragment(), View.OnClickListener, SearchQueryListDataDialog, ApiListener {


    private val campaignSourceList = arrayListOf<Constants.CampaignSource>()
    private val subSourceList = arrayListOf<String>()
    private var selectedList: String? = ""
    private var editText: TextInputEditText? = null
    private var listData: RecyclerView? = null
    private lateinit var generalRepository: GeneralRepository
    private var addLeadActivity: AddLeadActivity? = null
    private var clientConfiguration: Constants.ClientConfiguration? = null

    override fun getContextDialog(): Context? {
        return context
    }

    override fun getIListData(): RecyclerView? {
        return listData
    }

    override fun getISelectDataFor(): String? {
        return selectedList;
    }

    override fun setISelectDataFor(text: String?) {
        this.selectedList = text
    }

    override fun setIListData(listData: RecyclerView?) {
        this.listData = listData
    }

    var dataAdapter: DialogListMapAdapter? = null

    override fun inputSearchTextWatcher(
            inputSearch: EditText, emptyMessageView: TextView, progressLoader: ProgressBar
    ): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Only "Channel Partner" queries the server, and only once at least three
                // characters are typed. Every other list is narrowed locally in afterTextChanged.
                if (s.length > 2) {
                    when (selectedList) {
                        "Channel Partner" -> ApiCall(this@LeadBasicProfileFragment).getChannelPartner(
                                generalRepository, s.toString(), emptyMessageView, progressLoader
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                // The local filter runs on every edit, including edits that also start a server
                // search.
                dataAdapter?.filter(s.toString())
            }
        }
    }

    override fun positiveButtonClick(dialogInterface: DialogInterface?) {

        // selectedList holds the label of the list the dialog is showing. Each label picks the
        // field that receives the choice, so labels must match these strings exactly.
        when (selectedList) {
            "Source" -> {
                editText = dataBind.inputSource;
            }
            "Campaign" -> {
                editText = dataBind.inputCampaign;
            }
            "Interested Project" -> {
                editText = dataBind.inputInterestedProjects;
            }
            "Sales" -> {
                editText = dataBind.inputAssignTo;
            }
            "Teams" -> {
                editText = dataBind.inputTeams;
            }
            "Channel Partner" -> {
                editText = dataBind.inputChannelPartner;
            }
            "Salutation" -> {
                editText = dataBind.inputSalutation;
            }
            "SiteVisit Project" -> {
                editText = dataBind.inputSiteVisitProject
            }
            "Country Code" -> {
                editText = dataBind.inputCountryCode
            }
            "Country Name" -> {
                editText = dataBind.inputCountryName
            }
            "Time Zone" -> {
                editText = dataBind.inputTimeZone
            }

        }

        // With an empty selection neither branch runs and the field text stays as it was, but
        // TAG_ID below is still set to the empty list.
        dataAdapter?.selectedItems?.let {
            if (it.size == 1) {
                // Shows the label (second of each pair). The id (first) goes into the
                // list-specific tag below.
                editText?.setText(dataAdapter?.selectedItems?.first()?.second)
                when (selectedList) {
                    "Interested Project" -> {

                        editText?.setTag(
                            R.id.TAG_INTERESTED_PROJECT, dataAdapter?.selectedItems
                        )
                        var id = dataAdapter!!.selectedItems[0].first
                        updateCustomBudgetScoreValue(id);

                    }

                    "SiteVisit Project" -> {
                        editText?.setTag(
                            R.id.TAG_SITE_VISIT_PROJECT, dataAdapter?.selectedItems
                        )
                    }

                    // Phone code fields show the code with a leading "+"
                    "Country Code", "Secondary Country Code" -> {
                        if (selectedList == "Country Code") {
                            editText?.setTag(
                                R.id.TAG_PHONE_CODE, dataAdapter?.selectedItems
                            )
                        } else {
                            editText?.setTag(
                                R.id.TAG_SECONDARY_PHONE_CODE, dataAdapter?.selectedItems
                            )
                        }

                        // Replaces the label just set with the id's part before the first comma.
                        // An id such as "91,IN" shows as "+91", and an id with no comma shows
                        // whole.
                        editText?.setText(
                            "+" + dataAdapter?.selectedItems?.firstOrNull()?.first?.substringBefore(",")
                        )
                    }

                    "Country Name" -> {
                        editText?.setTag(
                            R.id.TAG_COUNTRY_NAME, dataAdapter?.selectedItems
                        )
                    }
                    "Time Zone" -> {
                        editText?.setTag(
                            R.id.TAG_TIME_ZONE, dataAdapter?.selectedItems
                        )
                        updateDateTimeZone()
                    }

                    "Sales" -> {
                        editText?.setTag(
                            R.id.TAG_ASSIGN_TO, dataAdapter?.selectedItems
                        )
                    }
                    "Teams" -> {
                        editText?.setTag(
                            R.id.TAG_TEAMS, dataAdapter?.selectedItems
                        )
                    }
                    "Channel Partner" -> {
                        editText?.setTag(
                            R.id.TAG_CHANNEL_PARTNER, dataAdapter?.selectedItems
                        )
                    }
                    "Salutation" -> {
                        editText?.setTag(
                            R.id.TAG_SALUTATION, dataAdapter?.selectedItems
                        )
                    }

                    "Source" -> {
                        editText?.setTag(
                            R.id.TAG_SOURCE, dataAdapter?.selectedItems
                        )
                        // A new source invalidates the chosen sub source, so it is cleared and the
                        // sub-source list is fetched again for the new source.
                        dataBind.inputSubSource.text?.clear()
                        subSourceList.clear()
                        AppUtils.show(dataBind.textInputSubSource)
                        // The source text must equal the text of some entry in campaignSourceList,
                        // because first throws NoSuchElementException when nothing matches.
                        ApiCall(this).getSubSource(generalRepository,
                                                   campaignSourceList.first { it.text == dataBind.inputSource.text.toString() }.id)


                    }
                    "Campaign" -> {
                        editText?.setTag(
                            R.id.TAG_CAMPAIGN, dataAdapter?.selectedItems
                        )

                        // When constants are not loaded, the client id falls back to "0" and the
                        // sales flag to false.
                        if (AppUtils.isSandP(
                                        addLeadActivity?.constantsResponse?.constants?.client?.id
                                                ?: "0",
                                        addLeadActivity?.constantsResponse?.constants?.clientConfiguration?.customUi?.sales
                                                ?: false
                                )
                        ) {
                            ApiCall(this).getSourceBasedOnCampaigns(
                                    generalRepository,
                                    AppUtils.getDefaultString(dataAdapter?.selectedItems?.firstOrNull()?.first)
                            )
                            // Sources are reloaded for the chosen campaign, so any earlier source
                            // text and its tag are dropped.
                            dataBind.inputSource.text?.clear()
                            editText?.setTag(R.id.TAG_SOURCE, null)
                        }
                    }
                }
            } else if (it.size > 1) {
                // Labels are joined with ", ", the joinToString default. Only the two project
                // lists keep a list-specific tag for multiple picks; other lists keep only TAG_ID.
                editText?.setText(dataAdapter?.selectedItems?.joinToString(transform = { it.second }))
                when (selectedList) {
                    "Interested Project" -> editText?.setTag(
                        R.id.TAG_INTERESTED_PROJECT, dataAdapter?.selectedItems
                    )
                    "SiteVisit Project" -> editText?.setTag(
                        R.id.TAG_SITE_VISIT_PROJECT, dataAdapter?.selectedItems
                    )
                }
            }
        }
        // Runs for every list and every selection size, so TAG_ID always mirrors the adapter's
        // current selection.
        editText?.setTag(R.id.TAG_ID, dataAdapter?.selectedItems)

        dialogInterface?.dismiss()
    }
}
