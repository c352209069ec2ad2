/*
 * Shows the co-applicants of one booking and opens the edit screen for a chosen one. On creation
 * it reads the lead and booking ids from the intent and asks ApiCall to fetch applicant details,
 * with this activity as the ApiListener. onStarted shows a progress dialog, and onSuccess or
 * onFailure dismiss it. On success the response is converted to a BookingDetail, the first
 * applicant is dropped, and the rest fill both the recycler and coApplicantList. Tapping a row
 * opens a bottom sheet whose single action launches CoApplicantActivity in edit mode and then
 * closes this screen.
 */
package com.renrovio.selldo.leadDetails.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.ActivityShowCoApplicantBinding
import com.renrovio.selldo.leadDetails.adapter.BottomSheetListAdapter
import com.renrovio.selldo.leadDetails.adapter.CoApplicantListAdapter
import com.renrovio.selldo.leadDetails.model.CoApplicantModel
import com.renrovio.selldo.model.leadModel.BookingDetailResponse
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.RecyclerTouchListener
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.ArrayList

class ShowCoApplicantActivity : AppCompatActivity(), View.OnClickListener, ApiListener {

    private lateinit var dataBind: ActivityShowCoApplicantBinding

    /**
     * Built when the activity is constructed and handed to LeadRepository in init; it stays null
     * if ApiClient.getClient() returns null.
     */
    private var apiInterfaceToken: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)

    private lateinit var leadRepository: LeadRepository

    /**
     * Shared action list, cleared and refilled on every row tap so the bottom sheet always shows
     * exactly one entry.
     */
    private var bottomSheetBookedOptionsActions = arrayListOf<String>()
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Co-applicants currently shown, with the primary already removed; row positions from the
     * touch listener index into it, and it stays empty until onSuccess runs.
     */
    private var coApplicantList = arrayListOf<CoApplicantModel>()

    companion object{
        const val LEAD_ID = "leadId"
        const val BOOKED_ID = "bookedId"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_show_co_applicant)
        init()
    }

    fun init() {
        val bundle: Bundle? = intent.extras

        // Without extras no request is sent and the list simply stays empty.
        if (bundle != null && !bundle.isEmpty) {
            // A missing extra makes getStringExtra return null, and toString() then turns that
            // into the text "null", which is what gets sent as the id.
            val leadId = intent.getStringExtra(LEAD_ID).toString()
            val bookingID = intent.getStringExtra(BOOKED_ID).toString()

            leadRepository = LeadRepository(apiInterfaceToken)
            ApiCall(this).getApplicantDetails(leadRepository, leadId, bookingID)
        }

        dataBind.imageClose.setOnClickListener(this)

        // Row taps are detected here by a touch listener rather than inside the adapter, so
        // positions refer to the list the adapter was built from.
        dataBind.rvCoApplicantList.addOnItemTouchListener(RecyclerTouchListener(this,
            dataBind.rvCoApplicantList,
            object : RecyclerTouchListener.ClickListener {

                override fun onClick(view: View?, position: Int) {

                    bottomSheetBookedOptionsActions.clear()
                    bottomSheetBookedOptionsActions.add("Edit applicant")

                    showBottomSheet(bottomSheetBookedOptionsActions, position)
                }

                override fun onLongClick(view: View?, position: Int) {
                }
            }))
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // Applied after super finishes the activity, replacing the default exit transition with a
        // slide-down.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_down)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.image_close -> onBackPressed()
        }
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        // Guard against stacking a second progress dialog if another request starts while one is
        // already showing.
        if (!GifProgress.getInstance().isDialogShowing) {
            GifProgress.getInstance().showProgress(this)
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        GifProgress.getInstance().dismissProgress()
        when (requestCode) {
            LeadRepository.API_GET_CO_APPLICANTS -> {
                // The response arrives as Any, so it is serialized back to JSON and parsed into
                // BookingDetail; the applicants are round-tripped the same way.
                val resp = Gson().toJson(response)
                val bookingDetailResponse =
                    Gson().fromJson(resp, BookingDetailResponse.BookingDetail::class.java)

                dataBind.rvCoApplicantList.layoutManager = LinearLayoutManager(this)

                // A TypeToken is needed because ArrayList<CoApplicantModel>::class would lose the
                // element type, and Gson would then not build CoApplicantModel items.
                val coApplicantType: Type =
                    object : TypeToken<ArrayList<CoApplicantModel>>() {}.type

                val coApplicantResp: ArrayList<CoApplicantModel> =
                    Gson().fromJson(Gson().toJson(bookingDetailResponse.applicants),
                        coApplicantType)
                // The first entry is treated as the primary applicant: three applicants give two
                // rows, and a single applicant leads to the empty view.
                if (coApplicantResp.size > 0) {
                    coApplicantResp.removeAt(0) // remove first primary applicant
                }
                // The empty view replaces the list, but an adapter is still attached below with
                // the empty list.
                if (coApplicantResp.size == 0) {
                    dataBind.viewListEmpty.textTitle.text = getString(R.string.message_no_co_applicant_available)
                    dataBind.viewListEmpty.rootEmptyView.visibility = View.VISIBLE
                    dataBind.rvCoApplicantList.visibility = View.GONE
                }

                // Stores the same list instance the adapter receives, so a tapped row position
                // always maps to the right co-applicant.
                coApplicantList = coApplicantResp

                dataBind.rvCoApplicantList.adapter = CoApplicantListAdapter(coApplicantResp)
            }
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        GifProgress.getInstance().dismissProgress()
        SellDoSnackBar.showSnackBar(this, dataBind.root, message, SellDoSnackBar.ERROR)
    }

    private fun showBottomSheet(
        bottomSheetActions: ArrayList<String>,
        itemPosition: Int,
    ) {
        // A new dialog is built on every call and replaces the previous one held in the field.
        bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogTheme)
        bottomSheetDialog?.setContentView(layoutInflater.inflate(R.layout.bottom_sheet_list, null))

        val recyclerView: RecyclerView? = bottomSheetDialog?.findViewById(R.id.list_option)
        val tvBookedBottomSheetTitle: TextView? = bottomSheetDialog?.findViewById(R.id.text_title)

        tvBookedBottomSheetTitle?.text = "Co Applicants Actions"

        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.adapter = BottomSheetListAdapter(bottomSheetActions)

        recyclerView?.addOnItemTouchListener(RecyclerTouchListener(this,
            recyclerView,
            object : RecyclerTouchListener.ClickListener {
                override fun onClick(view: View?, position: Int) {
                    bottomSheetDialog?.dismiss()

                    // Dispatches on the label text, so this branch must match the string added
                    // when the row was tapped.
                    when (bottomSheetActions[position]) {
                        "Edit applicant" -> {
                            // itemPosition is the position of the tapped co-applicant row, not the
                            // position of the action in the sheet.
                            val selectedCoApplicant = coApplicantList[itemPosition]

                            val leadId = intent.getStringExtra(LEAD_ID).toString()
                            val bookingID = intent.getStringExtra(BOOKED_ID).toString()

                            // The extra keys differ from this screen's LEAD_ID and BOOKED_ID
                            // constants; the selected applicant is passed along as JSON.
                            startActivity(Intent(this@ShowCoApplicantActivity, CoApplicantActivity::class.java)
                                .putExtra("editCoApplicant", Gson().toJson(selectedCoApplicant))
                                .putExtra("lead_id", leadId)
                                .putExtra("booking", bookingID)
                                .putExtra("isEditCoApplicant", true))
                            // Closing this screen means that going back from the edit screen does
                            // not return to this list.
                            finish()
                        }
                    }
                }



                override fun onLongClick(view: View?, position: Int) {
                }
            }))

        bottomSheetDialog?.show()
    }
}
