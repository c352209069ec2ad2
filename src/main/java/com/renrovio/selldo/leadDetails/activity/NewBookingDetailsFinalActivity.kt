/*
 * Collects the final cost figures for a lead's booking and sends them to create or update that
 * booking. onCreate reads the edited booking, the lead's basic response, a pre-filled request map
 * and bedroom preferences from intent extras, then init shows the cost-details fragment and wires
 * the buttons. On the add button, the fragment's agreement value, total price and cost rows are
 * checked and merged into the map, which saveBooking sends as an add or an update depending on the
 * Edit flag. Results come back through the ApiListener callbacks, which drive a progress dialog,
 * show a snackbar and navigate away after success.
 */
package com.renrovio.selldo.leadDetails.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.ActivityNewBookingDetailsFinalBinding
import com.renrovio.selldo.leadDetails.fragment.BookingDetailCostDetailsFragment
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailActivity
import com.renrovio.selldo.model.leadModel.BookingDetailResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NewBookingDetailsFinalActivity : AppCompatActivity(), ApiListener {

    private lateinit var dataBind: ActivityNewBookingDetailsFinalBinding
    private var apiInterface: ApiInterface? = null
    private var isEditingBookingDetail = false
    /**
     * The fragment is created once with the activity, and the add handler reads its dataBind and
     * costDetailsList directly, so its view must already exist when the button is tapped.
     */
    private val bookingDetailCostDetailsFragment = BookingDetailCostDetailsFragment()
    private var  bookingDetailResponse: BookingDetailResponse.BookingDetail? = null
    private lateinit var leadRepository: LeadRepository
    private var  leadDetailBasicResponse: LeadDetailBasicResponse? = null
    /**
     * Starts empty and is replaced by the MAP extra when present. Its bracketed keys plus the cost
     * entries added below form the request sent by saveBooking.
     */
    private var  map: HashMap<String, String> = HashMap()
    private var  bedroomPreference: ArrayList<String> = ArrayList()
    /**
     * Both ids stay empty unless the matching extra is present; bookingId is used only by the
     * update call.
     */
    private var leadId: String = ""
    private var bookingId: String = ""

    /**
     * Runs during construction, before onCreate. If getClient returns null, apiInterface stays
     * null and LeadRepository is built with that null.
     */
    init {
        apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_new_booking_details_final)

        if(intent.hasExtra("key_obj_edit_booking")){
            // The cast assumes the extra holds a BookingDetail; any other type throws here.
            bookingDetailResponse = intent.getSerializableExtra("key_obj_edit_booking") as BookingDetailResponse.BookingDetail
            bookingDetailResponse?.let { bookingId = it.id }
        }
        if(intent.hasExtra("key_obj_basic_response")){
            leadDetailBasicResponse = intent.getSerializableExtra("key_obj_basic_response") as LeadDetailBasicResponse
            leadDetailBasicResponse?.let { leadId = it.id }
        }
        if(intent.hasExtra("MAP")) {
            map = intent.getSerializableExtra("MAP") as HashMap<String, String>
        }
        if(intent.hasExtra("BEDROOM_PREF")){
            bedroomPreference = intent.getSerializableExtra("BEDROOM_PREF") as ArrayList<String>
        }
        if(intent.hasExtra("Edit")){
            // Defaults to false, so without this extra saveBooking always takes the add path.
            isEditingBookingDetail= intent.getBooleanExtra("Edit",false)
        }

        init()
    }

    /**
     * Finishes the activity directly without calling super, so the fragment back-stack entry added
     * in init is not popped first; the close icon routes here too.
     */
    override fun onBackPressed() {
        finish()
    }

    private fun init() {
        //Inject dependency
        leadRepository = LeadRepository(apiInterface)

        // Arguments are set only when a booking to edit was passed; otherwise the fragment starts
        // with no arguments.
        bookingDetailResponse?.apply {
            val bundle = Bundle().apply {
                putSerializable("arg_edit_booking", bookingDetailResponse)
            }
            bookingDetailCostDetailsFragment.arguments = bundle
        }

        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
            .replace(R.id.view_container, bookingDetailCostDetailsFragment)
            .addToBackStack(null)
            .commit()

        AppUtils.onClick(dataBind.imageClose) {
            onBackPressed()
        }

        AppUtils.onClick(dataBind.buttonAddBooking) {

            val netValue = bookingDetailCostDetailsFragment.dataBind.inputAgreementValue.valueString
            val totalAmount = bookingDetailCostDetailsFragment.dataBind.inputTotalPrice.valueString
            val costDetails = bookingDetailCostDetailsFragment.costDetailsList

            // Only the exact string "0" is rejected here. If either value is "0", an error
            // snackbar shows and no request is made; the null assertions below assume both values
            // are non-null.
            if (netValue == "0" || totalAmount == "0") {
                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.rootBookingDetails,
                    getString(R.string.error_required_fields),
                    SellDoSnackBar.ERROR
                )
                return@onClick
            }

            // The map is the activity field, so these keys stay in it across later taps of the
            // button. Cost entries are cleared and written again on each tap.
            map["[booking_detail][calculated_agreement_value]"] = netValue!!
            map["[booking_detail][total_price]"] = totalAmount!!
            // Without this removal, a tap with three cost rows followed by a tap with two would
            // still send the stale row at index 2.
            map.keys.removeAll { it.startsWith("[booking_detail][cost_details][") }
            if (costDetails.isNotEmpty()) {
                for (details in costDetails) {
                    // Stops at the first row whose amount string is blank and sends nothing for
                    // this tap, although the old cost keys were already removed above.
                    if (details.amount.toString().isBlank()) {
                        SellDoSnackBar.showSnackBar(
                            this,
                            dataBind.rootBookingDetails,
                            "Please add amount for ${details.name}",
                            SellDoSnackBar.ERROR
                        )
                        return@onClick
                    }
                }
                // Indices follow list order from 0, so two rows produce keys ending in [0][name],
                // [0][amount], [0][remark], [1][name], [1][amount] and [1][remark].
                var i = 0
                for (item in costDetails) {
                    map["[booking_detail][cost_details]["+i+"][name]"] = item.name.toString()
                    map["[booking_detail][cost_details]["+i+"][amount]"] = item.amount.toString()
                    map["[booking_detail][cost_details]["+i+"][remark]"] = item.remark.toString()
                    i++
                }
                saveBooking(map)
            } else {
                saveBooking(map)
            }
        }
    }

    /**
     * The activity is handed to ApiCall, and its ApiListener callbacks below handle the outcome by
     * request code. The update call also needs bookingId.
     */
    private fun saveBooking(map: HashMap<String, String>) {
        if(isEditingBookingDetail){
            ApiCall(this@NewBookingDetailsFinalActivity).updateBookingDetail(leadRepository,leadId,bookingId,map,bedroomPreference)
        }else {
            ApiCall(this@NewBookingDetailsFinalActivity).addBookingDetail(leadRepository,leadId,map,bedroomPreference)
        }
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        // Checks the shared progress instance so that a repeated start does not open a second
        // dialog.
        if (!GifProgress.getInstance().isDialogShowing) {
            GifProgress.getInstance().showProgress(this)
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        // Progress is dismissed before the request code is checked, so an unmatched code or
        // response type just closes the dialog with no message.
        GifProgress.getInstance().dismissProgress()

        when (requestCode) {
            LeadRepository.API_ADD_BOOKING_DETAIL -> if (response is BookingDetailResponse) {

                AnalyticsConsts.setAnalyticsData("action_book_inventory")

                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.rootBookingDetails,
                    this.getString(R.string.success_booking_saved_updated, "saved"),
                    SellDoSnackBar.SUCCESS
                )
                // The 500 ms delay leaves the success snackbar visible. Because it runs in
                // lifecycleScope, it is cancelled, and navigation skipped, if the activity is
                // destroyed first.
                lifecycleScope.launch {
                    delay(500)

                    startActivity(Intent(this@NewBookingDetailsFinalActivity, LeadDetailActivity::class.java).apply {
                        putExtra("key_lead_id", leadId)
                        // CLEAR_TOP removes the activities above an existing LeadDetailActivity in
                        // the task, so the lead screen comes back with this lead's id.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    })
                    finish()
                }
            }

            LeadRepository.API_UPDATE_BOOKING_DETAIL -> if (response is BookingDetailResponse) {

                AnalyticsConsts.setAnalyticsData("action_update_inventory")

                SellDoSnackBar.showSnackBar(
                    this,
                    dataBind.rootBookingDetails,
                    this.getString(R.string.success_booking_saved_updated, "updated"),
                    SellDoSnackBar.SUCCESS
                )
                lifecycleScope.launch {
                    delay(500)

                    // An update returns to the booking list instead, passing the lead's basic
                    // response along.
                    startActivity(Intent(this@NewBookingDetailsFinalActivity, BookingListActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        putExtra("key_obj_basic_response", leadDetailBasicResponse)
                    })
                    finish()
                }
            }
        }
    }

    /**
     * The map keeps its keys after a failure, so a new tap resends the same values with freshly
     * written cost entries.
     */
    override fun onFailure(message: String, requestCode: Int) {
        GifProgress.getInstance().dismissProgress()

        SellDoSnackBar.showSnackBar(
            this,
            dataBind.rootBookingDetails,
            message,
            SellDoSnackBar.ERROR
        )
    }
}
