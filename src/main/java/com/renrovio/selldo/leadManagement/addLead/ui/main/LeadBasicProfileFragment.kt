package com.renrovio.selldo.leadManagement.addLead.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.GeneralRepository
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.FragmentAddLeadBasicProfileBinding
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.leadManagement.addLead.AddLeadActivity
import com.renrovio.selldo.model.SalutationResponse
import com.renrovio.selldo.model.UserModel
import com.renrovio.selldo.model.constantModel.Constants
import com.renrovio.selldo.model.leadModel.SiteVisitModel
import com.renrovio.selldo.model.leadModel.TeamResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.CountryCodes
import com.renrovio.selldo.utils.CustomFieldUtils
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.textfield.TextInputEditText

class LeadBasicProfileFragment : BaseFragment(), View.OnClickListener,
    SearchQueryListDataDialog, ApiListener {

    companion object {

        /**
         * Callers must use this constant and not its name. Extras are matched by the string value
         * "EXTRA_PHONE_NUMBER".
         */
        const val EXTRA_PHONE_NUMBER_FROM_OFFLINE_CALL_APP = "EXTRA_PHONE_NUMBER"

        private const val ARG_SECTION_NUMBER = "section_number"
        private const val FIELD_SALUTATION = "Salutation"
        private const val FIELD_COUNTRY_CODE = "Country Code"
        private const val FIELD_SECONDARY_COUNTRY_CODE = "Secondary Country Code"
        private const val FIELD_COUNTRY_NAME = "Country Name"
        private const val FIELD_TIME_ZONE = "Time Zone"
        private const val FIELD_TEAM = "Teams"
        private const val FIELD_SALES = "Sales"
        private const val FIELD_CAMPAIGN = "Campaign"
        private const val FIELD_SOURCE = "Source"
        private const val FIELD_CHANNEL_PARTNER = "Channel Partner"
        private const val FIELD_INTERESTED_PROJECT = "Interested Project"
        private const val FIELD_SITE_VISIT_PROJECT = "SiteVisit Project"
        /**
         * This is a companion-level var, so one value is shared by every instance of this
         * fragment.
         */
        private var CAMPAIGN_WALKIN = "walkin"

        /**
         * The section number goes in the arguments Bundle rather than a constructor so that it
         * survives when the system recreates the fragment through its no-argument constructor.
         */
        @JvmStatic
        fun newInstance(sectionNumber: Int): LeadBasicProfileFragment {
            val fragment = LeadBasicProfileFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_SECTION_NUMBER, sectionNumber)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var leadRepository: LeadRepository? = null
    val channelPartnerList: ArrayList<TeamResponse> by lazy {
        ArrayList(emptyList<TeamResponse>())
    }
    var customFieldUtils: CustomFieldUtils? = null

    private var generalRepository: GeneralRepository? = null
    /**
     * This is assigned only in onCreateView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataBind: FragmentAddLeadBasicProfileBinding
    lateinit var dataAdapter: DialogListMapAdapter
    private var selectedList: String = ""

    private var listData: RecyclerView? = null
    private var editText: TextInputEditText? = null
    private var addLeadActivity: AddLeadActivity? = null

    /**
     * This is set when the fragment is constructed, before onCreate. getClient() may return null,
     * in which case create() is skipped and both repositories get a null ApiInterface.
     */
    private var apiInterfaceToken: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)

    private var conductedSiteVisitCurrentGpsLocation = SiteVisitModel.SiteVisit.GpsTracking()


    private var countryNameList = ArrayList<String>()
    private var timeZoneList = ConstantUtils.getTimeZone()
    var clientConfiguration: Constants.ClientConfiguration? = null
    val countryCodeList: ArrayList<String> = arrayListOf()
    val salutationList: MutableLiveData<ArrayList<SalutationResponse>> =
        MutableLiveData<ArrayList<SalutationResponse>>()

    private val teamList: ArrayList<Constants.Team> = arrayListOf()
    private val salesList: ArrayList<UserModel> = arrayListOf()
    private val campaignList: ArrayList<Constants.Campaign> = arrayListOf()
    private val campaignSourceList: ArrayList<Constants.CampaignSource> = arrayListOf()
    private val subSourceList: ArrayList<String> = arrayListOf()
    private val projectList: ArrayList<Constants.Project> = arrayListOf()
    val emailTypeList: ArrayList<Constants.PropertyLabelValue> = arrayListOf()
    private var emailTypeAdapter: ArrayAdapter<String>? = null
    val phoneTypeList: ArrayList<Constants.PropertyLabelValue> = arrayListOf()
    private var phoneTypeAdapter: ArrayAdapter<String>? = null
    private var removeEmailList: ArrayList<String> = arrayListOf()
    private var removePhoneList: ArrayList<String> = arrayListOf()
    private var apiRequiredViews: ArrayList<Triple<EditText, String, Boolean>> = arrayListOf()
    private var walkinCampaign: Constants.Campaign? = null
    private val customFieldList: ArrayList<Constants.CustomField> = arrayListOf()
    private val countryCodes: CountryCodes = CountryCodes()
    var siteVisitConductedOn: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException when the host activity is not an AddLeadActivity. It
        // runs inside AppUtils.handleException, and addLeadActivity stays null if the block does
        // not finish, so later uses must allow for null.
        AppUtils.handleException {
            addLeadActivity = activity as AddLeadActivity
        }
        // Both repositories share the same ApiInterface instance.
        generalRepository = GeneralRepository(apiInterfaceToken)
        leadRepository = LeadRepository(apiInterfaceToken)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would add it twice.
        dataBind = DataBindingUtil.inflate(
            inflater, R.layout.fragment_add_lead_basic_profile, container, false
        )
        val root: View = dataBind.root
        return root
    }
}
