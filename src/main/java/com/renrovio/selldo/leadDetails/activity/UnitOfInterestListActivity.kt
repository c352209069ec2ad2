/*
 * Shows the project units handed in through the launching intent, drawn by UnitOfInterestAdapter
 * with divider lines between rows. onCreate binds the layout, reads the optional serializable list
 * extra, then calls init, which builds the adapter from whatever list was read and wires the close
 * icon to the back action. Leaving by close or back plays a slide-out-to-the-right exit animation.
 */
package com.renrovio.selldo.leadDetails.activity

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration

import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ActivityUnitOfInterestListBinding
import com.renrovio.selldo.leadDetails.adapter.UnitOfInterestAdapter
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.LeadDetailBasicResponse
import com.renrovio.selldo.utils.ConstantUtils

class UnitOfInterestListActivity : AppCompatActivity() {

    /**
     * Stays null when the intent has no key_obj_unit_of_interest extra, and the adapter is then
     * built with null.
     */
    private var unitOfInterestList: ArrayList<LeadDetailBasicResponse.ProjectUnits>? = null
    private lateinit var dataBind: ActivityUnitOfInterestListBinding
    private var constantsResponse: ConstantsResponse? = null
    private lateinit var unitOfInterestAdapter: UnitOfInterestAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_unit_of_interest_list)
        // The list has to be read before init runs, because the adapter takes it at construction.
        if (intent.hasExtra("key_obj_unit_of_interest")) {
            unitOfInterestList = intent.getSerializableExtra("key_obj_unit_of_interest") as ArrayList<LeadDetailBasicResponse.ProjectUnits>
        }
        init()
    }


    private fun init() {
        constantsResponse = ConstantUtils.getConstantsPreference(this)
        unitOfInterestAdapter = UnitOfInterestAdapter(this, unitOfInterestList)
        dataBind.listUnitOfInterest.adapter = unitOfInterestAdapter
        dataBind.listUnitOfInterest.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        dataBind.imageClose.setOnClickListener { onBackPressed() }

    }
    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super so it replaces the default transition of the finishing activity.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_right)
    }
}
