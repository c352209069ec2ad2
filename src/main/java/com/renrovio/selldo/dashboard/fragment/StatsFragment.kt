/*
 * Shows the dashboard's lead-count buckets as a grid inside a parent DashboardFragment. It
 * requests them through ApiCall with itself as the ApiListener, so results come back through
 * onStarted, onSuccess and onFailure. onCreate must run before init, since it takes the parent
 * along with its constants and handlers; init then sends the first request and wires up item taps
 * and pull-to-refresh. For request code 101, onSuccess turns the JSON into Stats entries, orders
 * them by a fixed priority list, keeps only server-enabled names, appends the parent's additional
 * buckets and binds the result to a two-column grid. statsList is shared by that response handling
 * and the tap listener, which reads it by adapter position.
 */
package com.renrovio.selldo.dashboard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.customHandler.ClientHandler
import com.renrovio.selldo.customHandler.IndustryHandler
import com.renrovio.selldo.dashboard.adapter.StatsAdapter
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.DashboardRepository
import com.renrovio.selldo.databinding.FragmentStatsBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.leadManagement.ui.main.LeadFragment
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.AppUtils.hide
import com.renrovio.selldo.utils.AppUtils.show
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.RecyclerTouchListener
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.util.Calendar

class StatsFragment:Fragment(),ApiListener {

    private lateinit var statsAdapter: StatsAdapter
    var userId:String? =""
    private lateinit var dataBind: FragmentStatsBinding
    /**
     * The safe call leaves this null when ApiClient.getClient() returns null, and init passes it
     * to DashboardRepository as is.
     */
    private var apiTokenInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    /**
     * Holds the buckets in the order the grid shows them; the tap listener indexes it by position,
     * so onSuccess copies the final list into it before creating the adapter.
     */
    private val statsList = ArrayList<Stats>()
    private lateinit var dashboardFragment: DashboardFragment
    var constantsResponse: ConstantsResponse? = null
    private lateinit var dashboardRepository: DashboardRepository
    private var clientHandler: ClientHandler? = null
    private var industryHandler: IndustryHandler? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws when this fragment is not hosted as a child of DashboardFragment; the
        // parent's constants and handlers are kept here so onSuccess can hand them to the adapter.
        dashboardFragment = parentFragment as DashboardFragment
        constantsResponse = dashboardFragment.constants
        clientHandler = dashboardFragment.clientHandler
        industryHandler = dashboardFragment.industryHandler
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBind =  DataBindingUtil.inflate(inflater, R.layout.fragment_stats, container, false)
        return dataBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsConsts.setCurrentScreen(requireActivity(), javaClass.simpleName)
        init()
    }

    fun init(){
        dashboardRepository = DashboardRepository(apiTokenInterface)
        if (this::dashboardFragment.isInitialized) {
            // Passing this as the listener routes the progress and result callbacks below to this
            // fragment; the parent's selected user decides whose buckets are fetched.
            ApiCall(this).getStats(
                dashboardRepository!!,
                dashboardFragment.selectedUserId, true
            )

            dashboardFragment.dataBind.textDashboardTitle.text = this.getString(R.string.menu_stats)


            dataBind.listStats.addOnItemTouchListener(
                RecyclerTouchListener(activity, dataBind.listStats, object :
                    RecyclerTouchListener.ClickListener {
                    override fun onClick(view: View?, position: Int) {
                        // Skips taps that land on no item or come before any data has loaded, so
                        // statsList[position] is never read out of range in those cases.
                        if (position != RecyclerView.NO_POSITION && statsList.isNotEmpty()) {
                            //   analytic click bucket
                            AnalyticsConsts.setAnalyticsData("action_stats_bucket_click", Pair("param_stat_bucket",statsList[position].searchCriteriaName))
                            val fragment = LeadFragment()
                            val bundle = Bundle()
                            bundle.putString(
                                "arg_search_criteria_name",
                                statsList[position].searchCriteriaName
                            )
                            bundle.putString(
                                "arg_sales_person_id",
                                dashboardFragment.selectedUserId
                            )
                            // Calendar.MONTH is zero-based, which setInputDate corrects. For 5
                            // March 2024, MONTH is 2, asValue is "05-03-2024" and the range
                            // becomes "05-03-2024to05-03-2024".
                            val cal = Calendar.getInstance()
                            val asValue = setInputDate(
                                cal.get(Calendar.DAY_OF_MONTH),
                                cal.get(Calendar.MONTH),
                                cal.get(Calendar.YEAR)
                            )
                            // These search criteria get today's date as their date range
                            if (AppUtils.isDevBuild()) {
                                // Buckets built from dashboard_buckets keep the default empty
                                // searchCriteriaId, so only entries appended from
                                // additionalSearchCriteriaCountList can match one of these IDs. A
                                // bucket that matches none gets no arg_date_range.
                                when (statsList[position].searchCriteriaId) {
                                    "5f101a2b0c7392744a1819b2" -> {
                                        bundle.putString(
                                            "arg_date_range",
                                            "${asValue}to${asValue}"
                                        )
                                    }
                                    "5b924db78e7b6d230ba57997" -> {
                                        bundle.putString(
                                            "arg_date_range",
                                            "${asValue}to${asValue}"
                                        )
                                    }
                                    "5b9247c58e7b6d230ba577d4" -> {
                                        bundle.putString(
                                            "arg_date_range",
                                            "${asValue}to${asValue}"
                                        )
                                    }
                                }
                            } else {
                                when (statsList[position].searchCriteriaId) {
                                    "63e9ef254443ae31304677d7" -> {
                                        bundle.putString(
                                            "arg_date_range",
                                            "${asValue}to${asValue}"
                                        )
                                    }
                                    "5e319ddf5e3c304d4d4d77fa" -> {
                                        bundle.putString(
                                            "arg_date_range",
                                            "${asValue}to${asValue}"
                                        )
                                    }
                                    "6405e1e0a6bbc904c1e50c8e" -> {
                                        bundle.putString(
                                            "arg_date_range",
                                            "${asValue}to${asValue}"
                                        )
                                    }
                                }
                            }
                            // With a host that is not a HomeActivity, the safe cast makes the tap
                            // do nothing beyond logging the analytics event.
                            fragment.arguments = bundle
                            (activity as? HomeActivity)?.selectLeadOptionDrawer(1, fragment)
                        }
                    }

                    override fun onLongClick(view: View?, position: Int) {}
                })
            )
            // Pull-to-refresh repeats the initial request; onSuccess for code 101 and onFailure
            // both clear the refreshing indicator.
            dataBind.refreshBuckets.setOnRefreshListener {
                ApiCall(this).getStats(
                    dashboardRepository!!,
                    dashboardFragment.selectedUserId, true
                )
            }
        }
    }

    /**
     * Returns dd-MM-yyyy. Prefixing "0" and keeping the last two characters pads single digits:
     * month index 8 becomes "09", and day 12 becomes "012" and then "12". The year is not padded.
     */
    fun setInputDate(day: Int, month: Int, year: Int): String {
        var monthForm = "0${month + 1}"
        monthForm = monthForm.takeLast(2)
        var dateForm = "0$day"
        dateForm = dateForm.takeLast(2)
        return "$dateForm-$monthForm-$year"
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        // The shared dialog is shown only when it is not already up, so a refresh during a load
        // does not stack dialogs. The list stays hidden until onSuccess makes it visible again.
        if(!GifProgress.getInstance().isDialogShowing) {
            dataBind.listStats.hide()
            GifProgress.getInstance().showProgress(
                requireContext(), getString(
                    R.string.title_gif_dialog
                ), false
            )
        }
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        // The dialog is dismissed for every request code, but only code 101 is processed further.
        GifProgress.getInstance().dismissProgress()
        if (requestCode == 101) {
            dataBind.refreshBuckets.isRefreshing = false
            dataBind.statsShimmer.apply {
                stopShimmer()
                visibility = View.GONE
            }
            val gson = Gson()
            // Throws if the response is not a JsonElement; the Gson round trip produces a tree
            // whose top level must be an object.
            val json = gson.toJsonTree(gson.fromJson(response as JsonElement, JsonElement::class.java))
            // Lists the bucket names allowed on screen; it is used as the final filter below.
            val statsObject: JsonElement? = json.asJsonObject["dashboard_enabled_sc"]
            // Array elements that are not strings are dropped, and an input that is not an array
            // yields an empty list.
            val listOfStatsObject: List<String> = jsonElementToArrayList(statsObject!!)
            val loasObject: JsonElement = json.asJsonObject["dashboard_buckets"]
            val lastRefreshObject = json.asJsonObject["last_refresh_at"]
            // JsonElement.toString keeps JSON formatting, so a string value reaches the parent
            // with its quotes.
            dashboardFragment.updateLastRefresh(lastRefreshObject.toString())
            // Keys are bucket names. HashMap iteration order is not fixed, which is why the list
            // is reordered below.
            val listOfStats: HashMap<String, ModelStats> =
                gson.fromJson(loasObject, object : TypeToken<HashMap<String, ModelStats>>() {
                }.type)
            if (listOfStats.isNotEmpty()) {
                dataBind.bucketLayout.hide()
                statsList.clear()
                for ((key, value) in listOfStats) {
                    val stats = Stats()
                    // For example, "missed_calls" is shown as "missed calls" unless it is renamed
                    // below.
                    stats.title = key.replace("_", " ")
                    stats.searchCriteriaName = key
                    // A null count becomes 0; a count string that is not an integer makes toInt
                    // throw.
                    stats.count = value.count?.toInt() ?: 0
                    stats.timeSince = value.since ?: ""
                    statsList.add(stats)
                }


                // Sets the priority order for known buckets; any other bucket follows them.
                val array = ArrayList<String>().apply {
                    add("contact_new_leads")
                    add("pending_emails")
                    add("pending_whatsapps")
                    add("missed_calls")
                    add("unscheduled_leads")
                    add("reengaged_leads")
                    add("missed_followups")
                    add("missed_site_visits")
                }

                // Each priority name starts as false and becomes true when a loaded bucket has
                // that name, so the next loop collects only present buckets in priority order.
                val arrayCount = array.associateBy({ it }, {false}).toMutableMap()
                statsList.forEach { key ->
                    if (arrayCount.containsKey(key.searchCriteriaName)) {
                        arrayCount[key.searchCriteriaName] = true
                    }
                }
                // Loaded buckets {pending_emails, custom_x, contact_new_leads} give
                // [contact_new_leads, pending_emails] here; custom_x is appended after them
                // further down.
                val stringArray = ArrayList<Stats>().apply {
                    array.forEach { key ->
                        if (arrayCount[key] == true){
                            val item =statsList.find { it.searchCriteriaName == key }
                            if (item != null) add(item)
                        }
                    }
                }

                // find returns the same instances held in statsList, so these renames also change
                // those objects.
                stringArray.find { it.searchCriteriaName.lowercase() == "contact_new_leads"}?.title ="new enquiries"
                stringArray.find { it.searchCriteriaName.lowercase() == "pending_emails"}?.title ="unread Emails"
                stringArray.find { it.searchCriteriaName.lowercase() == "pending_whatsapps"}?.title ="unread Whatsapp"
                stringArray.find { it.searchCriteriaName.lowercase() == "unscheduled_leads"}?.title ="no future activity"

                // Stats is not a data class, so contains compares references; that is what keeps
                // buckets already placed by priority from being added twice.
                statsList.forEach { stats ->
                    if (!stringArray.contains(stats)){
                        stringArray.add(stats)
                    }
                }

                // Removes every bucket whose name is missing from dashboard_enabled_sc. If that
                // field is empty or not an array of strings, all loaded buckets go and only the
                // additional ones below remain.
                stringArray.removeIf {  stat ->!listOfStatsObject.contains(stat.searchCriteriaName) }
                // Buckets the client JSON adds, counted one by one (108/109), follow the default ones.
                dashboardFragment.additionalSearchCriteriaCountList.forEach { (bucket, countResponse) ->
                    stringArray.add(Stats().apply {
                        // Falls back to the underscore-stripped name when the display name is
                        // empty.
                        title = bucket.displayName.ifEmpty { bucket.searchCriteriaName.replace("_", " ") }
                        searchCriteriaId = bucket.searchCriteriaId
                        searchCriteriaName = bucket.searchCriteriaName
                        count = countResponse.count
                    })
                }

                if (stringArray.isNotEmpty()) {
                    // Replacing statsList with the final list keeps tap positions aligned with
                    // what the adapter shows.
                    statsList.clear()
                    statsList.addAll(stringArray)
                    // A new adapter is created on each load instead of updating the old one.
                    statsAdapter = StatsAdapter(
                        context,
                        constantsResponse,
                        clientHandler,
                        industryHandler,
                        stringArray
                    )
                    dataBind.listStats.apply {
                        visibility = View.VISIBLE
                        layoutManager =
                            GridLayoutManager(requireActivity(), 2)
                        adapter = statsAdapter
                    }

                }else{
                    // Empty state appears when no bucket survives the filter and no additional
                    // bucket exists.
                    dataBind.bucketLayout.show()
                    dataBind.listStats.hide()
                }
            }else{
                // Empty state for a response whose dashboard_buckets map is empty.
                dataBind.bucketLayout.show()
                dataBind.listStats.hide()

            }
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        (activity as? HomeActivity)?.runOnUiThread{
            dataBind.refreshBuckets.isRefreshing = false
            dataBind.statsShimmer.apply {
                stopShimmer()
                visibility = View.GONE
            }
            // Shows the empty-state layout but leaves the list's visibility unchanged.
            dataBind.bucketLayout.show()
            GifProgress.getInstance().dismissProgress()
            SellDoSnackBar.showSnackBar(
                requireContext(),
                dataBind.root,
                message,
                SellDoSnackBar.ERROR
            )
        }
    }

    /**
     * One grid cell. Its fields are mutable because onSuccess fills and renames entries after
     * creating them.
     */
    class Stats {
        var title: String = ""
        var count: Int = 0
        var searchCriteriaId: String=""
        var searchCriteriaName: String=""
        var displayColor: Int = 0
        var timeSince: String=""
    }

    /**
     * Gson target for each value in dashboard_buckets, where counts arrive as strings. Because
     * every parameter has a default, Kotlin generates a no-arg constructor, so fields absent from
     * the JSON keep "0" while an explicit null stays null.
     */
    data class ModelStats(var count: String?="0",
                         var since: String?="0")

    /**
     * Collects only the string primitives of a JSON array, in order, and returns an empty list for
     * any other input.
     */
    private fun jsonElementToArrayList(jsonElement: JsonElement): MutableList<String> {
        val resultList = mutableListOf<String>()

        // Check if the JsonElement is a JsonArray
        if (jsonElement.isJsonArray) {
            // Convert the JsonElement to a JsonArray
            val jsonArray: JsonArray = jsonElement.asJsonArray

            // Iterate through the JsonArray and add its string elements to a List<String>
            for (jsonValue in jsonArray) {
                if (jsonValue.isJsonPrimitive && jsonValue.asJsonPrimitive.isString) {
                    resultList.add(jsonValue.asString)
                }
            }
        }

        return resultList
    }

}
