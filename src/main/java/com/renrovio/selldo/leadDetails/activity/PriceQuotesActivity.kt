/*
 * Shows the price quotes for one unit and lead. It loads them through ApiCall and
 * BookingFormRepository and receives the outcome through the ApiListener callbacks. onCreate reads
 * the unit, lead and identifier extras from the launching intent, then init sets up the list, its
 * row-tap handler and the two buttons before making the first request. onStarted shows a shimmer
 * placeholder, and onSuccess or onFailure replaces it with the list, the empty view or an error
 * snackbar. Adding a quote opens a screen for result, and a RESULT_OK return reloads the list;
 * tapping a row opens that quote's detail screen.
 */
package com.renrovio.selldo.leadDetails.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AppConsts
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.databinding.ActivityPriceQuotesBinding
import com.renrovio.selldo.leadDetails.adapter.PriceQuoteAdapter
import com.renrovio.selldo.leadDetails.model.PriceQuoteListResponse
import com.renrovio.selldo.leadDetails.repository.BookingFormRepository
import com.renrovio.selldo.model.leadModel.InventoryDetailResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.RecyclerTouchListener
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface

class PriceQuotesActivity : AppCompatActivity(), View.OnClickListener, ApiListener {
    private lateinit var dataBind: ActivityPriceQuotesBinding
    private lateinit var bookingFormRepository: BookingFormRepository
    /**
     * The unit and lead objects are set only when their extras are present; otherwise they stay
     * null and are forwarded as null extras.
     */
    private var unitDetailResponse: InventoryDetailResponse? = null
    private var leadDetailBasicResponse: LeadDetailBasicResponse? = null
    /**
     * Both ids stay empty when their extras are absent, and orEmpty also turns a null string extra
     * into an empty one.
     */
    private var unitId: String = ""
    private var leadId: String = ""
    private var priceQuoteAdapter: PriceQuoteAdapter? = null
    /**
     * Built once at construction; because of the safe call it is null whenever getClient returns
     * null.
     */
    private var apiInterfaceToken: ApiInterface? =
            ApiClient.getClient()?.create(ApiInterface::class.java)
    /**
     * Shared by the adapter and the row-tap handler, whose position indexes straight into this
     * list, so both must see the same order.
     */
    private val priceQuoteList: ArrayList<PriceQuoteListResponse.PriceQuote> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_price_quotes)
        if (intent.hasExtra("key_obj_unit_detail_response")) {
            unitDetailResponse =
                    intent.getSerializableExtra("key_obj_unit_detail_response") as InventoryDetailResponse
        }
        if (intent.hasExtra("key_obj_basic_response")) {
            leadDetailBasicResponse =
                    intent.getSerializableExtra("key_obj_basic_response") as LeadDetailBasicResponse
        }

        if (intent.hasExtra("key_unit_id")) {
            unitId = intent.getStringExtra("key_unit_id").orEmpty()
        }
        if (intent.hasExtra("key_lead_id")) {
            leadId = intent.getStringExtra("key_lead_id").orEmpty()
        }

        // Must run after the extras are read, because init's first request sends unitId and
        // leadId.
        init()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.button_add_new_price_quote -> {
                val intent = Intent(this, AddPriceQuoteActivity::class.java)
                intent.putExtra("key_obj_unit_detail_response", unitDetailResponse)
                intent.putExtra("key_lead_id", leadId)
                // The request code is matched in onActivityResult to decide whether to reload.
                startActivityForResult(intent, AppConsts.CODE_ADD_PRICE_QUOTE)
                overridePendingTransition(R.anim.slide_in_up, R.anim.no_animation)
            }

            R.id.image_close -> {
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or unrelated results leave the current list untouched.
        if (requestCode == AppConsts.CODE_ADD_PRICE_QUOTE && resultCode == RESULT_OK) {
            getPriceQuote()
        }
    }

    /**
     * Hides both the list and the empty view, so only the shimmer is visible while a request runs.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        dataBind.shimmerListPriceQuotes.startShimmer()
        AppUtils.show(dataBind.shimmerListPriceQuotes)
        AppUtils.hide(dataBind.listPriceQuote)
        AppUtils.hide(dataBind.viewListEmpty.rootEmptyView)
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        // Other request codes or response types skip the list update and only dismiss the progress
        // indicator below.
        if (requestCode == BookingFormRepository.API_GET_PRICE_QUOTE && response is PriceQuoteListResponse) {
            dataBind.shimmerListPriceQuotes.stopShimmer()
            AppUtils.hide(dataBind.shimmerListPriceQuotes)
            // Clearing before adding replaces the contents on a reload instead of appending
            // duplicates.
            priceQuoteList.clear()
            priceQuoteList.addAll(response.priceQuotes as ArrayList<PriceQuoteListResponse.PriceQuote>)
            priceQuoteAdapter = PriceQuoteAdapter(priceQuoteList)
            dataBind.listPriceQuote.layoutManager = LinearLayoutManager(this)
            dataBind.listPriceQuote.adapter = priceQuoteAdapter
            AppUtils.show(dataBind.listPriceQuote)
            // A response with 0 quotes shows the no-price-quote message; one with 3 quotes hides
            // it.
            dataBind.viewListEmpty.rootEmptyView.visibility =
                    if (dataBind.listPriceQuote.adapter?.itemCount!! < 1) View.VISIBLE else View.GONE
        }
        // Runs for every success callback, whatever the request code.
        GifProgress.getInstance().dismissProgress()
    }

    /**
     * The list is shown with whatever it held before, and the empty view's visibility is left as
     * onStarted set it.
     */
    override fun onFailure(message: String, requestCode: Int) {
        dataBind.shimmerListPriceQuotes.stopShimmer()
        AppUtils.hide(dataBind.shimmerListPriceQuotes)
        AppUtils.show(dataBind.listPriceQuote)
        SellDoSnackBar.showSnackBar(
            this@PriceQuotesActivity,
            dataBind.constraintRootPriceQuote,
            message,
            SellDoSnackBar.ERROR
        )
    }

    private fun init() {
        bookingFormRepository = BookingFormRepository(apiInterfaceToken)
        dataBind.viewListEmpty.textTitle.text =
                getString(R.string.message_no_price_quote)
        // This layout manager is replaced again on each successful load.
        dataBind.listPriceQuote.layoutManager = LinearLayoutManager(this)
        dataBind.listPriceQuote.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        dataBind.listPriceQuote.addOnItemTouchListener(
            RecyclerTouchListener(
                this,
                dataBind.listPriceQuote,
                object : RecyclerTouchListener.ClickListener {
                    override fun onClick(view: View?, position: Int) {
                        val intent = Intent(
                            this@PriceQuotesActivity,
                            PriceQuoteDetailActivity::class.java
                        )
                        intent.putExtra(
                            "key_unit_id",
                            priceQuoteList[position].projectUnitId
                        )
                        // The quote's id travels as the booking scheme id, and psId as the payment
                        // schedule id.
                        intent.putExtra(
                                "key_booking_scheme_id",
                                priceQuoteList[position].id
                        )
                        intent.putExtra(
                                "key_booking_payment_schedule_id",
                                priceQuoteList[position].psId
                        )
                        intent.putExtra(
                            "key_obj_unit_detail_response",
                            unitDetailResponse
                        )
                        intent.putExtra(
                            "key_obj_basic_response",
                            leadDetailBasicResponse
                        )
                        startActivity(intent)
                    }

                    override fun onLongClick(view: View?, position: Int) {

                    }
                })
        )
        dataBind.imageClose.setOnClickListener(this)
        dataBind.buttonAddNewPriceQuote.setOnClickListener(this)
        // Initial load; later loads come only from a successful add-quote result.
        getPriceQuote()
    }

    private fun getPriceQuote(){
        val apiCall = ApiCall(this@PriceQuotesActivity)
        apiCall.getPriceQuote(bookingFormRepository, unitId, leadId)
    }

}
