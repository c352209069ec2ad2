/*
 * Lets the user edit a list of payment adjustments passed in through intent extras and returns
 * them to the calling screen. onCreate reads the editable list, a snapshot used for Reset and the
 * size of the original list, then hands the editable list to the adapter. Adapter callbacks write
 * edits into that same list by position. Reset swaps copies of the snapshot into both the adapter
 * and the activity. Preview turns every entry into a DiscountedPriceQuote and finishes with result
 * code 112.
 */
package com.renrovio.selldo.leadDetails.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.renrovio.selldo.R
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.ActivityPaymentAdjustmentBinding
import com.renrovio.selldo.leadDetails.adapter.PaymentAdjustmentAdapter
import com.renrovio.selldo.leadDetails.repository.BookingFormRepository
import com.renrovio.selldo.model.leadModel.DiscountedPriceQuote
import com.renrovio.selldo.model.leadModel.SchemeResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import java.io.Serializable

class PaymentAdjustmentsActivity : AppCompatActivity(), PaymentAdjustmentAdapter.OnItemClick{

    /**
     * Stays null when the intent lacks "arg_payment_adjustment", so the list view gets no adapter
     * and Reset changes nothing on screen.
     */
    private var paymentAdjustmentAdapter: PaymentAdjustmentAdapter? = null
    private lateinit var dataBind: ActivityPaymentAdjustmentBinding
    /**
     * Adapter callbacks index into this list by position, so it must be the same list the adapter
     * is showing.
     */
    private var paymentAdjustments: ArrayList<SchemeResponse.PaymentAdjustment> = ArrayList()
    private var paymentAdjustmentsReset: ArrayList<SchemeResponse.PaymentAdjustment> = ArrayList()
    /**
     * Entries at this index or above were added beyond the caller's original list.
     */
    private var originalListSize: Int = 0
    private var apiInterfaceToken: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    private var discountList : ArrayList<DiscountedPriceQuote> =ArrayList()

    private lateinit var bookingFormRepository: BookingFormRepository
    private lateinit var leadRepository: LeadRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_payment_adjustment)
        if (intent.hasExtra("arg_payment_adjustment")) {
            paymentAdjustments =
                intent.getSerializableExtra("arg_payment_adjustment") as ArrayList<SchemeResponse.PaymentAdjustment>

            paymentAdjustmentAdapter = PaymentAdjustmentAdapter(this, paymentAdjustments,this)

        }
        if (intent.hasExtra("arg_payment_adjustment_reset")) {
            paymentAdjustmentsReset =
                intent.getSerializableExtra("arg_payment_adjustment_reset") as ArrayList<SchemeResponse.PaymentAdjustment>

        }
        if (intent.hasExtra("arg_payment_adjustment_list_size")) {
            this.originalListSize = intent.getIntExtra("arg_payment_adjustment_list_size", 0)
            // Entries beyond the original list reset to their latest edited value
            for(index in this.originalListSize until this.paymentAdjustments.size){
                if(this.paymentAdjustments[index].newValue != null)
                    this.paymentAdjustmentsReset[index].value = this.paymentAdjustments[index].newValue!!
                else
                   this.paymentAdjustmentsReset[index].value = this.paymentAdjustments[index].value

            }
        }
        dataBind.listSchemes.adapter = paymentAdjustmentAdapter
        init()
    }

    private fun init(){

        this.bookingFormRepository= BookingFormRepository(apiInterfaceToken)
        this.leadRepository = LeadRepository(apiInterfaceToken)

        dataBind.buttonReset.setOnClickListener {

            // Copies, so later edits leave the reset values untouched.
            val restored = ArrayList(paymentAdjustmentsReset.map { it.copy() })
            paymentAdjustmentAdapter?.reset(restored)
            // Edits and Preview follow the list the adapter now shows.
            paymentAdjustments = restored
            AppUtils.toast(this, "Reset!")
        }

        dataBind.buttonPreview.setOnClickListener {

            discountList.clear()
            paymentAdjustments.forEach { item ->
                val amount = item.newValue ?: item.value
                val eachDiscount= DiscountedPriceQuote("absolute",
                    item.fieldName,item.name,amount,if(amount.toString().contains("-")  ) "discount" else "ad_hoc_cost")
                discountList.add(eachDiscount)
            }
            val intent = Intent()
            intent.putExtra("key_discount_price_quote", discountList as Serializable)
            intent.putExtra("key_payment_adjustment", paymentAdjustments as Serializable)
            // The caller must check for code 112 to read both extras.
            setResult(112, intent)
            finish()
        }
    }

    override fun onValueChange(value: String, position: Int) {
        // Stores the text exactly as typed, with no sign added; the sign comes only from
        // onTypeChange.
        paymentAdjustments[position].newValue = value
    }

    override fun onTypeChange(type: String, value: String, position: Int) {
        // For "discount", a value of "200" is stored as "-200", which Preview then labels as a
        // discount; any other type stores the value unchanged.
        if( type == "discount") paymentAdjustments[position].newValue = "-" + value else paymentAdjustments[position].newValue = value
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {
    }

}
