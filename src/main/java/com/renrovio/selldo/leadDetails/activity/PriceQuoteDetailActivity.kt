/*
 * Shows a unit's price quote and hands the user on to booking. onCreate reads ids and two
 * serialized objects from the launching intent, then init fires two HTML requests whose results
 * return through the ApiListener callbacks on this activity. The cost detail HTML is rendered in a
 * web view, while the payment schedule HTML is only kept in a field. One shared progress dialog
 * opens when a request starts and closes after both successes, or at once on any failure. The
 * proceed button opens a stage and status picker, then forwards every gathered value to
 * BookingDetailsActivity.
 */
package com.renrovio.selldo.leadDetails.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.ActivityPriceQuoteDetailBinding
import com.renrovio.selldo.leadDetails.repository.BookingFormRepository
import com.renrovio.selldo.model.leadModel.InventoryDetailResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import okhttp3.ResponseBody

class PriceQuoteDetailActivity : AppCompatActivity(), ApiListener, View.OnClickListener {

    private lateinit var dataBind: ActivityPriceQuoteDetailBinding

    /**
     * Built when the field is initialised and may be null; init passes it to both repositories.
     */
    private var apiInterfaceToken: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    private lateinit var bookingFormRepository: BookingFormRepository
    private lateinit var leadRepository: LeadRepository

    private var unitId: String = ""
    private var schemeId: String = ""
    /**
     * Holds the full HTML text of the cost detail response, not an address, and stays "" until
     * that response arrives.
     */
    private var responseUrl: String = ""
    private var responseUrlPaymentSchedule: String = ""
    private var paymentScheduleId: String = ""
    /**
     * One count per request fired in init. Every onSuccess lowers it, whatever its request code,
     * and onFailure does not touch it.
     */
    private var pendingResponses: Int = 2

    private var leadDetailBasicResponse: LeadDetailBasicResponse? = null

    private var unitDetailResponse: InventoryDetailResponse? = null

    /**
     * Status labels shown in the status spinner and compared on Add to choose the booked_status
     * extra.
     */
    companion object {
        private const val HOLD: String = "Hold"
        private const val VIP: String = "VIP"
        private const val BOOKED: String = "Booked"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_price_quote_detail)

        // get data
        if (intent.hasExtra("key_unit_id")) {
            // Each extra is read only when present; an absent id stays "" and is still sent with
            // the requests.
            unitId = intent.getStringExtra("key_unit_id") ?: ""
        }

        if (intent.hasExtra("key_booking_scheme_id")) {
            schemeId = intent.getStringExtra("key_booking_scheme_id") ?: ""
        }

        if (intent.hasExtra("key_booking_payment_schedule_id")) {
            paymentScheduleId = intent.getStringExtra("key_booking_payment_schedule_id") ?: ""
        }

        if (intent.hasExtra("key_obj_basic_response")) {
            // These objects are not used on this screen and are only passed on unchanged when the
            // user proceeds.
            leadDetailBasicResponse = (intent.getSerializableExtra("key_obj_basic_response") as LeadDetailBasicResponse)
        }

        if (intent.hasExtra("key_obj_unit_detail_response")) {
            unitDetailResponse = (intent.getSerializableExtra("key_obj_unit_detail_response") as InventoryDetailResponse)
        }

        //initialise
        init()
    }

    /**
     * Must run after onCreate has read the intent, because both requests take unitId, schemeId and
     * paymentScheduleId. The two requests are sent back to back and no order of replies is
     * assumed.
     */
    private fun init() {
        bookingFormRepository = BookingFormRepository(apiInterfaceToken)
        leadRepository = LeadRepository(apiInterfaceToken)
        ApiCall(this).getPriceQuoteCostDetailHtml(bookingFormRepository, unitId, schemeId)
        ApiCall(this).getPaymentScheduleHtml(leadRepository, unitId, paymentScheduleId, schemeId)
        dataBind.imageClose.setOnClickListener(this)
        dataBind.buttonProceedToUnit.setOnClickListener(this)
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        // onStarted runs for each request, so the guard keeps the second start from stacking
        // another dialog on the first.
        if (!GifProgress.getInstance().isDialogShowing) {
            GifProgress.getInstance().showProgress(this)
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        when (requestCode) {
            // price quote cost detail
            BookingFormRepository.API_GET_PRICE_QUOTE_COST_DETAIL_HTML -> {
                if (response is ResponseBody) {
                    // The body is read once here and cached, so the same text can be forwarded
                    // later. A null base URL renders the HTML straight from the string.
                    responseUrl = response.string()
                    dataBind.webCostDetailTemplate.loadDataWithBaseURL(null, responseUrl, "text/html", "utf-8", null)
                }
            }

            // payment schedule
            LeadRepository.API_GET_PAYMENT_SCHEDULE_HTML -> {
                if (response is ResponseBody) {
                    responseUrlPaymentSchedule = response.string()
                }
            }
        }
        // The shared dialog closes only after both responses have arrived.
        pendingResponses--
        if (pendingResponses <= 0) {
            // Example: the first success takes the count from 2 to 1 and the dialog stays; the
            // second takes it to 0 and the dialog closes.
            GifProgress.getInstance().dismissProgress()
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        // Closes the dialog at once, even if the other request is still pending, and shows the
        // message on the scroll root.
        GifProgress.getInstance().dismissProgress()
        SellDoSnackBar.showSnackBar(this, dataBind.scrollRootPriceQuoteDetail, message, SellDoSnackBar.ERROR)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.image_close -> finish()
            R.id.button_proceed_to_unit -> selectBookingStageDialogBox()
        }
    }

    /**
     * statusFieldValue is local to each dialog and is captured by the spinner listeners and the
     * Add button. Choosing a stage swaps the status spinner's adapter and listener, so the status
     * choices always match the current stage.
     */
    private fun selectBookingStageDialogBox() {
        var statusFieldValue = ""
        val alertDialog = MaterialAlertDialogBuilder(this)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_select_booking, null)
        alertDialog.setView(dialogView)

        val textDialogTitle: TextView = dialogView.findViewById(R.id.text_dialog_title)
        val imageDialogClose: ImageView = dialogView.findViewById(R.id.image_dialog_close)

        val spinnerSelectBookingStage: Spinner = dialogView.findViewById(R.id.spinner_select_booking_stage)
        val spinnerSelectBookingStatus: Spinner = dialogView.findViewById(R.id.spinner_select_booking_status)

        val buttonAdd: Button = dialogView.findViewById(R.id.button_add)

        //Spinner for Select Booking Stage
        val spinnerBookingStageList: ArrayList<String> = ArrayList()
        // The stage comparisons below look at list entries, not at the constants, so this text and
        // its position decide which status list is shown.
        spinnerBookingStageList.add(0, "Tentative")
        spinnerBookingStageList.add(1, "Hold")

        //Spinner for Select Booking Status
        val tentativeStatusList: ArrayList<String> = ArrayList()
        tentativeStatusList.add(0, BOOKED)
        tentativeStatusList.add(1, VIP)

        //Spinner for Select Booking Status
        val holdStatusList: ArrayList<String> = ArrayList()
        holdStatusList.add(0, HOLD)

        val adapterSelectBooking: ArrayAdapter<String> = ArrayAdapter<String>(this, R.layout.spinner_text_view, spinnerBookingStageList)

        textDialogTitle.text = this.getString(R.string.dialog_title_select_booking_project_unit_status)
        spinnerSelectBookingStage.adapter = adapterSelectBooking
        spinnerSelectBookingStage.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // First entry, Tentative, offers the statuses Booked and VIP.
                if (spinnerBookingStageList[position] == spinnerBookingStageList[0]) {
                    val adapterSpinnerSelectStatus: ArrayAdapter<String> = ArrayAdapter<String>(this@PriceQuoteDetailActivity, R.layout.spinner_text_view, tentativeStatusList)
                    spinnerSelectBookingStatus.adapter = adapterSpinnerSelectStatus
                    spinnerSelectBookingStatus.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onNothingSelected(parent: AdapterView<*>?) {
                        }

                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                            // statusFieldValue changes only when the status spinner reports a
                            // selection; until then it stays "" and Add sends no booked_status
                            // extra.
                            statusFieldValue = tentativeStatusList[position]
                        }
                    }
                }

                // Second entry, Hold, offers the single status Hold.
                if (spinnerBookingStageList[position] == spinnerBookingStageList[1]) {
                    val adapterSpinnerSelectStatus: ArrayAdapter<String> = ArrayAdapter<String>(this@PriceQuoteDetailActivity, R.layout.spinner_text_view, holdStatusList)
                    spinnerSelectBookingStatus.adapter = adapterSpinnerSelectStatus
                    spinnerSelectBookingStatus.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onNothingSelected(parent: AdapterView<*>?) {
                        }

                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                            statusFieldValue = holdStatusList[position]
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // Created once so the Add button and the close icon cancel the same instance.
        val exitDialog = alertDialog.create()

        buttonAdd.setOnClickListener(View.OnClickListener {
            exitDialog.cancel()
            val intent = Intent(this, BookingDetailsActivity::class.java)
            intent.putExtra("key_obj_unit_detail_response", unitDetailResponse)
            intent.putExtra("key_unit_id", unitId)
            intent.putExtra("key_booking_scheme_id", schemeId)
            intent.putExtra("key_booking_payment_schedule_id", paymentScheduleId)
            // These url keys carry the cached HTML text; if Add is tapped before a response has
            // arrived, the value sent is "".
            intent.putExtra("key_cost_details_url", responseUrl)
            intent.putExtra("key_payment_schedule_url", responseUrlPaymentSchedule)
            intent.putExtra("key_obj_basic_response", leadDetailBasicResponse)
            // Booked, VIP and Hold map to "booked", "vip" and "hold". Any other value, including
            // "", leaves the extra out. Example: stage Tentative with status VIP sends "vip".
            if (statusFieldValue == BOOKED) {
                intent.putExtra("booked_status", "booked")
            }
            if (statusFieldValue == VIP) {
                intent.putExtra("booked_status", "vip")
            }
            if (statusFieldValue == HOLD) {
                intent.putExtra("booked_status", "hold")
            }
            startActivity(intent)
        })

        // Closing only dismisses the dialog; nothing is forwarded.
        imageDialogClose.setOnClickListener(View.OnClickListener { exitDialog.cancel() })

        exitDialog.show()
    }
}
