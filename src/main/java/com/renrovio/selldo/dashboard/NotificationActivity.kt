/*
 * Shows the stored notifications grouped by display date, with a filter by notification type and
 * per-item open and delete actions. onCreate binds the layout, then init observes the database
 * notification LiveData and rebuilds the NotificationAdapter on each new list, and handleViews
 * wires the clicks and builds dashboardRepository. Tapping the filter opens a single-choice list
 * dialog through the SearchQueryListDataDialog members, whose selections live in dataAdapter.
 * Confirming a choice calls init again with the chosen key. Network progress and errors for the
 * delete call arrive through the ApiListener callbacks.
 */
package com.renrovio.selldo.dashboard

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.constants.AppConsts
import com.renrovio.selldo.dashboard.adapter.NotificationAdapter
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.DashboardRepository
import com.renrovio.selldo.database.DatabaseRepository
import com.renrovio.selldo.database.entity.Notification
import com.renrovio.selldo.databinding.ActivityNotificationBinding
import com.renrovio.selldo.leadManagement.leadDetail.LeadDetailActivity
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.ConstantUtils
import com.renrovio.selldo.utils.GifProgress
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NotificationActivity : AppCompatActivity(), View.OnClickListener, ApiListener, SearchQueryListDataDialog {

    private lateinit var dataBind: ActivityNotificationBinding

    private lateinit var notificationAdapter: NotificationAdapter

    lateinit var databaseRepository: DatabaseRepository
    lateinit var dashboardRepository: DashboardRepository
    /**
     * Null when ApiClient.getClient() returns null, in which case DashboardRepository receives
     * null.
     */
    private val apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
    var constants: ConstantsResponse? = null
    /**
     * Kept so the next init call can detach the previous observer before attaching a new one.
     */
    private var notificationLiveData: LiveData<*>? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each init call replaces the observer with one whose filter is captured at that call;
        // init(item) from positiveButtonClick passes the chosen key.
        dataBind = DataBindingUtil.setContentView(this, R.layout.activity_notification)
        init()
        handleViews()
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.image_button_back -> onBackPressed()
            R.id.subFilter -> {
                // The label shown is turned into a key by lowercasing and replacing spaces with
                // underscores, e.g. "Ab Cd" becomes "ab_cd", so the current choice is preselected
                // in the dialog.
                val selectedItem = dataBind.subFilterName.text.toString()
                selectQueryListData()
                setDialogListAdapter(
                    ConstantUtils.notificationFilterList().entries.map { it.key to it.value },
                    arrayListOf(
                        selectedItem.lowercase().replace(" ","_") to selectedItem
                    ),
                )
            }
        }
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {
        // The check keeps a second start from opening another progress dialog on top of one
        // already shown.
        if (!GifProgress.getInstance().isDialogShowing)
            GifProgress.getInstance().showProgress(this, resources.getString(R.string.title_gif_dialog), false)
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        // Only request code 112 dismisses the progress dialog here; other codes leave it as it is.
        when (requestCode) {
            112 -> {
                GifProgress.getInstance().dismissProgress()
            }
        }

    }

    override fun onFailure(message: String, requestCode: Int) {
        // Work is posted to the UI thread before the progress dialog and views are touched.
        runOnUiThread {
            GifProgress.getInstance().dismissProgress()
            SellDoSnackBar.showSnackBar(
                this, dataBind.root,
                message,
                SellDoSnackBar.ERROR
            )
        }
    }

    /**
     * A null or empty argument means no filter, e.g. the default "" from onCreate or the null
     * passed when nothing is selected in the dialog.
     */
    private fun init(notificationFilterByTypeName: String? = "") {
        databaseRepository = DatabaseRepository(this)
        notificationLiveData?.removeObservers(this)
        // distinctUntilChanged skips an emission equal to the previous list, so the adapter is not
        // rebuilt for an unchanged list.
        databaseRepository.notificationList?.distinctUntilChanged()
            ?.also { notificationLiveData = it }
            ?.observe(this, Observer { list ->
                if (list.isNotEmpty()) {
                    AppUtils.hide(dataBind.viewListEmpty.rootEmptyView)
                    AppUtils.show(dataBind.listNotification)
                    var filterList: List<Notification> = list
                    // An empty filter or "ALL" keeps every notification; any other value keeps
                    // only collapseKey matches in any case (server rows are stored upper-case, the
                    // release note lower-case).
                    if (!notificationFilterByTypeName.isNullOrEmpty() && notificationFilterByTypeName != "ALL")

                        filterList = filterList.filter { item ->
                            item.collapseKey.equals(notificationFilterByTypeName, true)
                        }

                    // Group notifications by their display date, keeping insertion order
                    val listByDate = LinkedHashMap<String, ArrayList<Notification>>()
                    listByDate.clear()

                    for (item in filterList) {
                        // Rows with an empty date, or a date that AppUtils.showDate turns into an
                        // empty string, are left out of the grouped map.
                        if (item.notificationDate.isNotEmpty()) {
                            val date = AppUtils.showDate(item.notificationDate)
                            if (date.isNotEmpty()) {
                                when {
                                    listByDate.containsKey(date) -> {
                                        listByDate[date]?.add(item);
                                    }
                                    else -> {
                                        listByDate[date] = ArrayList();
                                        listByDate[date]?.add(item);
                                    }
                                }
                            }
                        }
                    }
                    // A filter that matches nothing shows the empty view even though the source
                    // list had rows.
                    if (filterList.isNotEmpty()) {
                        notificationAdapter = NotificationAdapter(
                            listByDate,
                            { data ->

                                AnalyticsConsts.setAnalyticsData("action_notification_click")
                                // An APP_UPDATE notification opens the change log; any other type
                                // opens the lead only when leadCrmId is non-blank, and otherwise
                                // the tap does nothing beyond the analytics event.
                                if (data.collapseKey == AppConsts.CollapseKey.APP_UPDATE.toString()) {
                                    AppUtils.showChangeLog(this)
                                } else if (data.leadCrmId.isNotBlank()) {
                                    val list = arrayListOf("key_lead_id" to data.leadCrmId)

                                    // For answered calls, the lead screen also gets the collapse
                                    // key and entityId as the call id.
                                    if (data.collapseKey == AppConsts.CollapseKey.ANSWERED_CALL.toString()) {
                                        list.add(
                                            Pair("key_collapse_key", data.collapseKey),
                                        )

                                        list.add(
                                            "key_call_id" to data.entityId,
                                        )
                                    }

                                    AppUtils.redirectToActivity(
                                        this,
                                        LeadDetailActivity::class.java,
                                        *list.toTypedArray()
                                    )
                                }
                            },
                            { item ->
                                if (item.notificationType == AppConsts.API_NOTIFICATION) {
                                    // The path takes the user the notifications were fetched for.
                                    ApiCall(this).deleteNotification(
                                        dashboardRepository,
                                        ConstantUtils.getCurrentUserSalesId(this).toString(),
                                        item.deleteNotificationId
                                    )
                                }
                                // The database delete runs in a new coroutine on the IO
                                // dispatcher, off the main thread.
                                CoroutineScope(Dispatchers.IO).launch {
                                    databaseRepository.deleteNotification(item)
                                }
                            },
                        )

                        dataBind.listNotification.adapter = notificationAdapter
                    } else {
                        AppUtils.show(dataBind.viewListEmpty.rootEmptyView)
                        AppUtils.hide(dataBind.listNotification)
                    }
                } else {
                    AppUtils.show(dataBind.viewListEmpty.rootEmptyView)
                    AppUtils.hide(dataBind.listNotification)
                }
            })
    }

    private fun handleViews() {
        dataBind.viewListEmpty.textTitle.text = getString(R.string.message_no_notification)
        dataBind.viewListEmpty.imageNoData.setImageResource(R.drawable.image_empty_state_screen_2)
        dataBind.imageButtonBack.setOnClickListener(this)
        dataBind.subFilter.setOnClickListener(this)
        // DashboardRepository is built here, after init has registered the observer whose delete
        // lambda uses it.
        dashboardRepository = DashboardRepository(apiInterface)
    }

    private fun setDialogListAdapter(
        list: List<Pair<String, String>>,
        selectedItem: ArrayList<Pair<String, String>>,
    ) {
        // A fresh adapter is created on every dialog open, so selections from an earlier dialog
        // are not carried over.
        dataAdapter = DialogListMapAdapter(this, ArrayList(list), true)
        // Setting the preselection runs through AppUtils.handleException, so an exception there
        // does not stop the adapter from being attached below.
        AppUtils.handleException({
            dataAdapter?.let { it.setSelectedItems(selectedItem) }
        })
        // The safe call attaches the adapter only when iListData has been set.
        iListData?.adapter = dataAdapter
    }


    /**
     * The getter always returns this activity, and assigned values are ignored.
     */
    override var contextDialog: Context?
        get() = this
        set(value) {}

    override var iListData: RecyclerView? = null

    private var selectDataFor: String = ""

    override var iSelectDataFor: String?
        get() = selectDataFor
        set(value) {
            // A null assignment is stored as an empty string.
            selectDataFor = value ?: ""
        }

    override fun inputSearchTextWatcher(
        inputSearch: EditText,
        emptyMessageView: TextView,
        progressLoader: ProgressBar
    ): TextWatcher {
        val watcher = object : TextWatcher {
            // Every edit refilters the dialog list with the full current text, treating null as
            // "".
            override fun afterTextChanged(s: Editable?) {
                dataAdapter?.filter(s?.toString() ?: "")
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        inputSearch.addTextChangedListener(watcher)
        // The same watcher instance that was registered on inputSearch is returned.
        return watcher
    }

    override fun positiveButtonClick(dialogInterface: DialogInterface?) {

        val selectedItem = dataAdapter?.selectedItems
        // Only the first selected pair is used; its first element is the filter key.
        val item = selectedItem?.firstOrNull()?.first
        // An empty or missing key shows "All"; otherwise the label is the pair's second element.
        dataBind.subFilterName.text = if (item.isNullOrEmpty()) {
            "All"
        } else {
            dataAdapter?.selectedItems?.firstOrNull()?.second
        }

        // The key is uppercased and trimmed before filtering, e.g. "ab_cd" becomes "AB_CD", and it
        // still matches collapseKey case-insensitively; a null key clears the filter.
        init(item?.uppercase()?.trim())
        dialogInterface?.dismiss()
    }

    var dataAdapter: DialogListMapAdapter? = null
    /**
     * Delegates to the interface's default implementation unchanged.
     */
    override fun selectQueryListData(isChecked: Boolean) = super.selectQueryListData(isChecked)

}
