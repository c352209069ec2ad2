/*
 * Holds the state and runs the network calls behind the task screens. Every fetch method except
 * getConstants goes through the private apiCall, which reports a request code to
 * apiListener.onStarted, launches on viewModelScope and, on success, writes the result into a
 * private MutableLiveData exposed read-only through a matching getter. Filter state lives in
 * taskType plus the taskFilterAttributes LiveData: setFilterAttributes builds it from chosen
 * key/value pairs, and populateFilterAttributes reads it back to restore selections in a
 * FilterValuesAdapter or in a pair of date EditTexts. getSearchAttributes and getAdapterData
 * supply the filter keys, labels, layouts and selectable values for each key. getConstants alone
 * switches to the IO dispatcher and stores its result in constantsResponse before posting it.
 */
package com.renrovio.selldo.task

import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renrovio.selldo.constants.FilterConsts
import com.renrovio.selldo.constants.TaskConstants
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.TaskRepository
import com.renrovio.selldo.model.AttendanceResponse
import com.renrovio.selldo.model.AttendanceResult
import com.renrovio.selldo.model.FallbackUserInfoResponseItem
import com.renrovio.selldo.model.UserAvailabilitySaveResponse
import com.renrovio.selldo.model.constantModel.ConstantsResponse
import com.renrovio.selldo.model.leadModel.AttachmentByFolderResponse
import com.renrovio.selldo.model.task.TaskCreatorResponse
import com.renrovio.selldo.model.task.TaskListResponse
import com.renrovio.selldo.model.task.TaskListResponse.TaskDetail
import com.renrovio.selldo.model.task.UserListResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.Event
import com.renrovio.selldo.utils.FilterValuesAdapter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * apiListener is a var and is read at call time by apiCall, exceptionHandler and getConstants, so
 * replacing it redirects onStarted and failure reports for calls made afterwards, not for calls
 * already running.
 */
class TaskViewModel(
    internal val taskRepository: TaskRepository,
    internal var apiListener: ApiListener
) : ViewModel() {
    /**
     * Starts at 1 and is written only in getTaskList's onSuccess, so after a failed request it
     * still holds the last page whose data reached taskList.
     */
    var page = 1
    /**
     * Kept outside TaskFilterAttributes: setFilterAttributes resets it to ALL when no task_type
     * pair is given, and populateFilterAttributes reads it for the TASK_TYPE key.
     */
    var taskType: String = TaskConstants.TaskType.ALL.toString()
    /**
     * Written by getConstants on the IO thread before it switches to Main, so it is already set
     * when postConstants runs.
     */
    internal var constantsResponse: ConstantsResponse? = null
    internal val _constantsLiveData = MutableLiveData<Event<ConstantsResponse>>()
    val constantsLiveData: LiveData<Event<ConstantsResponse>> get() = _constantsLiveData
    var tasks = ArrayList<TaskDetail?>()
    var users = ArrayList<AttendanceResult?>()
    var usersShared = AttendanceResult()
    var day: String = ""
    var currentUserId: String = ""
    /**
     * Shared by getTaskDetail, toggleTaskStatus, addTask and editTak, so an observer of taskDetail
     * receives the latest result of any of the four, without a marker of which call produced it.
     */
    private val _taskDetail = MutableLiveData<TaskDetail>()
    private val _taskList = MutableLiveData<TaskListResponse>()
    private val _taskCreatorList = MutableLiveData<TaskCreatorResponse>()
    private val _attachmentList = MutableLiveData<ArrayList<String>>()
    private val _assigneeList = MutableLiveData<ArrayList<UserListResponse>>()
    private val _attendanceList = MutableLiveData<Event<AttendanceResponse>>()
    /**
     * Fed by both getFallbackUserForUserInfo and getDataForFallbackUser; whichever succeeds last
     * replaces the value.
     */
    private val _fallbackUsersList = MutableLiveData<Event<ArrayList<FallbackUserInfoResponseItem>>>()
    /**
     * Fed by both saveAvailabilityOfUser and saveNotAvailabilityOfUser.
     */
    private val _userAvailabilityRes = MutableLiveData<Event<UserAvailabilitySaveResponse>>()
    private val _attachmentByFolderList = MutableLiveData<ArrayList<AttachmentByFolderResponse>>()

    /**
     * A null field means setFilterAttributes found no pair whose key matched that field. A set
     * field holds the raw value string, which may be a comma-separated list, as
     * populateFilterAttributes splits it on commas.
     */
    data class TaskFilterAttributes(
        var assigneeId: String? = null,
        var creatorId: String? = null,
        var priority: String? = null,
        var taskableType: String? = null,
        var dateRangeCreatedStart: String? = null,
        var dateRangeCreatedEnd: String? = null,
        var dateRangeDueOnStart: String? = null,
        var dateRangeDueOnEnd: String? = null
    )

    /**
     * Holds no value until the first setTaskFilterAttributes, so readers see null;
     * populateFilterAttributes guards every field read with ?.
     */
    var taskFilterAttributes = MutableLiveData<TaskFilterAttributes>()
    val selectedFilterColumnId = MutableLiveData<String>()

    /**
     * Uses LiveData.setValue, so it must be called on the main thread; setFilterAttributes
     * inherits the same rule.
     */
    fun setTaskFilterAttributes(attributes: TaskFilterAttributes) {
        this.taskFilterAttributes.value = attributes
    }

    /**
     * These keys are matched by equality in getAdapterData and populateFilterAttributes, but by
     * substring (contains) in setFilterAttributes.
     */
    companion object {
        const val TASK_TYPE = "task_type"
        const val DATE_RANGE_CREATED_START = "date_range_created_start"
        const val DATE_RANGE_CREATED_END = "date_range_created_end"
        const val DATE_RANGE_DUE_ON_START = "date_range_due_on_start"
        const val DATE_RANGE_DUE_ON_END = "date_range_due_on_end"
        const val ASSIGNEE_ID = "assignee_id"
        const val CREATOR_ID = "creator_id"
        const val PRIORITY = "priority"
        const val TASKABLE_TYPE = "taskable_type"
    }

    /**
     * Returns nine (key, label, layout) triples. The start and end keys of each date range share
     * one label and the DATE_RANGE layout; populateFilterAttributes handles each range only
     * through its _START key, which fills both EditTexts.
     */
    fun getSearchAttributes(): ArrayList<Triple<String, String, FilterConsts.FilterLayout>> {
        return arrayListOf(
            Triple(
                TASK_TYPE,
                "Task Type",
                FilterConsts.FilterLayout.LIST
            ),
            Triple(
                DATE_RANGE_CREATED_START,
                "Created Date Range",
                FilterConsts.FilterLayout.DATE_RANGE
            ),
            Triple(
                DATE_RANGE_CREATED_END,
                "Created Date Range",
                FilterConsts.FilterLayout.DATE_RANGE
            ),
            Triple(
                DATE_RANGE_DUE_ON_START,
                "Due On Range",
                FilterConsts.FilterLayout.DATE_RANGE
            ),
            Triple(
                DATE_RANGE_DUE_ON_END,
                "Due On Range",
                FilterConsts.FilterLayout.DATE_RANGE
            ),
            Triple(
                ASSIGNEE_ID,
                "Assignee",
                FilterConsts.FilterLayout.LIST
            ),
            Triple(
                CREATOR_ID,
                "Creator",
                FilterConsts.FilterLayout.LIST
            ),
            Triple(
                PRIORITY,
                "Priority",
                FilterConsts.FilterLayout.LIST
            ),
            Triple(
                TASKABLE_TYPE,
                "Task On",
                FilterConsts.FilterLayout.LIST
            )
        )
    }

    /**
     * Builds the value list for one filter key from fixed lists, from the assignee LiveData or
     * from the getCreatorList callback. The constants parameter is not read. An unknown key gives
     * an empty list.
     */
    fun getAdapterData(key: String, constants: ConstantsResponse?, getCreatorList: () -> ArrayList<Pair<String, String>>): FilterValuesAdapter {
        // The third FilterValuesAdapter argument is false for TASKABLE_TYPE and CREATOR_ID and
        // true for every other key, unknown keys included.
        return FilterValuesAdapter(
            when (key) {
                TASK_TYPE -> {
                    arrayListOf<Pair<String, String>>().apply {
                        addAll(getTaskTypes())
                    }
                }
                TASKABLE_TYPE -> {
                    arrayListOf<Pair<String, String>>().apply {
                        addAll(getTaskOn())
                    }
                }
                ASSIGNEE_ID -> {
                    arrayListOf<Pair<String, String>>().apply {
                        // Maps each UserListResponse to (id, text) as strings; before
                        // getAssigneeList has succeeded the LiveData is empty and the list stays
                        // empty.
                        addAll(_assigneeList.value?.map { Pair(it.id.toString(), it.text.toString()) } ?: arrayListOf())
                    }
                }
                CREATOR_ID -> {
                    // getCreatorList is invoked only for the CREATOR_ID key, so its cost is paid
                    // only when that filter is opened.
                    arrayListOf<Pair<String, String>>().apply {
                        addAll(getCreatorList())
                    }
                }
                PRIORITY -> {
                    arrayListOf<Pair<String, String>>().apply {
                        addAll(getPriorities())
                    }
                }
                else -> arrayListOf()
            }, key, key != TASKABLE_TYPE && key != CREATOR_ID
        )
    }

    /**
     * Same mapping as the other overload, except that assignee and creator pairs come straight
     * from the caller's lists, and the third adapter argument is also false for ASSIGNEE_ID.
     */
    fun getAdapterData(key: String, creatorList: ArrayList<Pair<String, String>>, assigneeList: ArrayList<Pair<String, String>>): FilterValuesAdapter {
        return FilterValuesAdapter(
            when (key) {
                TASK_TYPE -> {
                    arrayListOf<Pair<String, String>>().apply {
                        addAll(getTaskTypes())
                    }
                }
                TASKABLE_TYPE -> {
                    arrayListOf<Pair<String, String>>().apply {
                        addAll(getTaskOn())
                    }
                }
                ASSIGNEE_ID -> {
                    arrayListOf<Pair<String, String>>().apply {
                        addAll(assigneeList)
                    }
                }
                CREATOR_ID -> {
                    arrayListOf<Pair<String, String>>().apply {
                        addAll(creatorList)
                    }
                }
                PRIORITY -> {
                    arrayListOf<Pair<String, String>>().apply {
                        addAll(getPriorities())
                    }
                }
                else -> arrayListOf()
            }, key, key != TASKABLE_TYPE && key != CREATOR_ID && key != ASSIGNEE_ID
        )
    }

    /**
     * For example, pairs (priority, "HIGH") and (assignee_id, "12,15") with no task_type pair give
     * priority = "HIGH", assigneeId = "12,15", every other field null and taskType reset to ALL.
     * Each field is replaced on every call, so a key missing from the list clears that filter.
     */
    fun setFilterAttributes(filterAttributeList: ArrayList<FilterAttributes?>) {
            val taskFilterAttributes = TaskFilterAttributes()
            val oldFilterAttributes = this.taskFilterAttributes.value
            // Null entries and entries with a null key are skipped by the == true test; the first
            // entry whose key contains the constant wins and later ones are ignored.
            taskType = filterAttributeList.firstOrNull { it?.key?.contains(TASK_TYPE) == true }?.value ?: TaskConstants.TaskType.ALL.toString()
            taskFilterAttributes.assigneeId = filterAttributeList.firstOrNull { it?.key?.contains(ASSIGNEE_ID) == true }?.value
            taskFilterAttributes.creatorId = filterAttributeList.firstOrNull { it?.key?.contains(CREATOR_ID) == true }?.value
            taskFilterAttributes.priority = filterAttributeList.firstOrNull { it?.key?.contains(PRIORITY) == true }?.value
            taskFilterAttributes.taskableType = filterAttributeList.firstOrNull { it?.key?.contains(TASKABLE_TYPE) == true }?.value
            taskFilterAttributes.dateRangeCreatedStart = filterAttributeList.firstOrNull { it?.key?.contains(DATE_RANGE_CREATED_START) == true }?.value
            taskFilterAttributes.dateRangeCreatedEnd = filterAttributeList.firstOrNull { it?.key?.contains(DATE_RANGE_CREATED_END) == true }?.value
            taskFilterAttributes.dateRangeDueOnStart = filterAttributeList.firstOrNull { it?.key?.contains(DATE_RANGE_DUE_ON_START) == true }?.value
            taskFilterAttributes.dateRangeDueOnEnd = filterAttributeList.firstOrNull { it?.key?.contains(DATE_RANGE_DUE_ON_END) == true }?.value
            // Published as a new TaskFilterAttributes object rather than by mutating the current
            // value, so observers of taskFilterAttributes are notified.
            setTaskFilterAttributes(taskFilterAttributes)
    }

    /**
     * Restores saved filter values into the UI for one key: list keys mark matching adapter items
     * as selected, and the two _START date keys fill the start and end EditTexts.
     */
    fun populateFilterAttributes(key: String, adapter: FilterValuesAdapter? = null, dateRangeViews: Pair<EditText?, EditText?>? = null) {
        val oldFilterAttributes = this.taskFilterAttributes.value
        var oldAttributeValues: String? = null
        val oldAttributeList = arrayListOf<String>()
        // With no adapter this is null and no item can be marked, though date views are still
        // filled.
        val oldSelectedValues = adapter?.listItems
        when (key) {
            TASK_TYPE -> {
                oldAttributeValues = taskType
            }
            ASSIGNEE_ID -> {
                oldAttributeValues = oldFilterAttributes?.assigneeId
            }
            CREATOR_ID -> {
                oldAttributeValues = oldFilterAttributes?.creatorId
            }
            PRIORITY -> {
                oldAttributeValues = oldFilterAttributes?.priority
            }
            TASKABLE_TYPE -> {
                oldAttributeValues = oldFilterAttributes?.taskableType
            }
            // Only the _START keys are handled; passing a _END key matches no branch and does
            // nothing.
            DATE_RANGE_CREATED_START -> {
                dateRangeViews?.first?.setText(oldFilterAttributes?.dateRangeCreatedStart)
                dateRangeViews?.second?.setText(oldFilterAttributes?.dateRangeCreatedEnd)
            }
            DATE_RANGE_DUE_ON_START -> {
                dateRangeViews?.first?.setText(oldFilterAttributes?.dateRangeDueOnStart)
                dateRangeViews?.second?.setText(oldFilterAttributes?.dateRangeDueOnEnd)
            }
        }
        // Stored values are comma separated; mark each matching item as selected
        oldAttributeValues?.let {
            // For example, a stored "LOW,HIGH" becomes ["LOW", "HIGH"]; each is compared with the
            // first component of the adapter's items, and values with no matching item are
            // skipped.
            oldAttributeList.addAll(it.split(","))
            oldAttributeList.forEach { value ->

                oldSelectedValues?.firstOrNull {
                    it.first == value
                }?.let {
                    adapter?.setSelectedItem(it)
                }
            }
        }
    }

    /**
     * Pairs of (enum toString, readable label). ALL is included here for filtering but left out of
     * getStatuses.
     */
    private fun getTaskTypes(): ArrayList<Pair<String, String>> {
        return arrayListOf(Pair("${TaskConstants.TaskType.ALL}", AppUtils.getReadableName("${TaskConstants.TaskType.ALL}")),
            Pair("${TaskConstants.TaskType.OPEN}", AppUtils.getReadableName("${TaskConstants.TaskType.OPEN}")),
            Pair("${TaskConstants.TaskType.COMPLETED}", AppUtils.getReadableName("${TaskConstants.TaskType.COMPLETED}")),
            Pair("${TaskConstants.TaskType.ARCHIVED}", AppUtils.getReadableName("${TaskConstants.TaskType.ARCHIVED}")))
    }

    /**
     * Three priorities in LOW, MEDIUM, HIGH order, each as (enum toString, readable label).
     */
    fun getPriorities(): ArrayList<Pair<String, String>> {
        return arrayListOf(Pair("${TaskConstants.TaskPriority.LOW}", AppUtils.getReadableName("${TaskConstants.TaskPriority.LOW}")),
            Pair("${TaskConstants.TaskPriority.MEDIUM}", AppUtils.getReadableName("${TaskConstants.TaskPriority.MEDIUM}")),
            Pair("${TaskConstants.TaskPriority.HIGH}", AppUtils.getReadableName("${TaskConstants.TaskPriority.HIGH}")),)
    }

    /**
     * Like getTaskTypes but without ALL, since a single task carries one concrete status.
     */
    fun getStatuses(): ArrayList<Pair<String, String>> {
        return arrayListOf(Pair("${TaskConstants.TaskType.OPEN}", AppUtils.getReadableName("${TaskConstants.TaskType.OPEN}")),
            Pair("${TaskConstants.TaskType.COMPLETED}", AppUtils.getReadableName("${TaskConstants.TaskType.COMPLETED}")),
            Pair("${TaskConstants.TaskType.ARCHIVED}", AppUtils.getReadableName("${TaskConstants.TaskType.ARCHIVED}")))
    }

    /**
     * The first component is the enum's key property, not its toString, so the stored taskableType
     * value is that key; only the label uses toString.
     */
    private fun getTaskOn(): ArrayList<Pair<String, String>> {
        return arrayListOf(
            Pair(TaskConstants.TaskOn.LEADS.key, AppUtils.getReadableName("${TaskConstants.TaskOn.LEADS}")),
            Pair(TaskConstants.TaskOn.BOOKINGS.key, AppUtils.getReadableName("${TaskConstants.TaskOn.BOOKINGS}"))
        )
    }

    /**
     * Shared wrapper for the request-coded calls. onStarted fires at once, before the coroutine is
     * launched. If call() throws, neither onSuccess nor apiListener.onSuccess runs, and the
     * failure goes to exceptionHandler (or, for a lost host or an API error, to onFailure).
     */
    private fun <T : Any> apiCall(
        requestCode: Int,
        listenerParams: Array<Any> = arrayOf(),
        call: suspend () -> T?,
        onSuccess: ((T) -> Unit)? = null
    ) {
        // Called synchronously before the coroutine starts, so onStarted always precedes any
        // success or failure callback for the same request code.
        apiListener.onStarted(requestCode, arrayOf(listenerParams))

        viewModelScope.launch(exceptionHandler) {
            // onSuccess is optional; when it is null the result is dropped and no LiveData
            // changes.
            apiCall(call, { onSuccess?.invoke(it as T) }, requestCode, listenerParams)
        }
    }

    /**
     * Built on each use from the current apiListener. The ViewModel is shared through HomeActivity,
     * and each screen that fetches it sets itself as apiListener, so results reach the screen
     * that asked.
     */
    private val exceptionHandler: CoroutineExceptionHandler
        get() = AppUtils.exceptionHandler(apiListener)

    /**
     * All filter arguments default to null; pageNumber is passed through to loadTaskList along
     * with this ViewModel.
     */
    fun getTaskList(
        salesId: String?,
        assigneeId: String? = null,
        creatorId: String? = null,
        priority: String? = null,
        taskableType: String? = null,
        dateRangeCreatedStart: String? = null,
        dateRangeCreatedEnd: String? = null,
        dateRangeDueOnStart: String? = null,
        dateRangeDueOnEnd: String? = null,
        pageNumber: Int,
        isFromDashboard: Boolean = false
    ) {
        apiCall(
            TaskRepository.API_GET_TASKS,
            call = {
                loadTaskList(
                    this,
                    salesId,
                    assigneeId,
                    creatorId,
                    priority,
                    taskableType,
                    dateRangeCreatedStart,
                    dateRangeCreatedEnd,
                    dateRangeDueOnStart,
                    dateRangeDueOnEnd,
                    isFromDashboard,
                    pageNumber
                )
            },
            onSuccess = {
                page = pageNumber
                _taskList.value = (it)
            }
        )
    }

    fun getTaskDetail(salesId: String?, taskId: String?) {
        apiCall(TaskRepository.API_GET_TASK_DETAIL,
            call = {
                loadTaskDetail(
                    this,
                    salesId,
                    taskId
                )
            }, onSuccess = { taskResponse ->
                if (taskResponse.description.isNullOrBlank()) {
                    // A null or blank description is replaced before publishing, so observers
                    // never receive an empty one.
                    taskResponse.description = "--"
                }
                _taskDetail.value = taskResponse
            })
    }

    fun getTaskCreatorList() {
        apiCall(TaskRepository.API_GET_TASK_CREATOR,
            call = {
                taskRepository.getTaskCreator()
            }, onSuccess = { taskCreatorResponse ->
                _taskCreatorList.value = taskCreatorResponse
            })
    }

    /**
     * The updated task comes back through taskDetail, the same LiveData used by getTaskDetail.
     */
    fun toggleTaskStatus(salesId: String?, taskId: String?, taskDetail: TaskDetail) {
        apiCall(TaskRepository.API_TOGGLE_TASK_STATUS,
            call = {
                toggleTaskDetailStatus(
                    this,
                    salesId,
                    taskId,
                    taskDetail
                )
            }, onSuccess = { taskResponse ->
                _taskDetail.value = (taskResponse)
            })

    }

    /**
     * Result goes to taskDetail, so screens observing it see the newly added task as the current
     * detail.
     */
    fun addTask(salesId: String?, taskDetail: TaskDetail) {
        apiCall(TaskRepository.API_ADD_TASK,
            call = {
                addTaskDetail(salesId, taskDetail)
            }, onSuccess = { taskResponse ->
                _taskDetail.value = (taskResponse)
            })
    }

    fun getAttachment(
    ) {
        apiCall(TaskRepository.API_GET_ATTACHMENT,
            call = {
                taskRepository.getAttachment()
            }, onSuccess = { attachmentResponse ->
                _attachmentList.value = (attachmentResponse)
            })
    }

    /**
     * Its result fills the assignee list that the first getAdapterData overload reads for
     * ASSIGNEE_ID.
     */
    fun getAssigneeList(
        constantsResponse: ConstantsResponse?
    ) {
        apiCall(TaskRepository.API_GET_ASSIGNEE_LIST,
            call = {
                assigneeListFor(constantsResponse)
            }, onSuccess = { list ->
                _assigneeList.value = (list)
            })
    }

    fun getAttachmentFromFolder(folder: String) {
        apiCall(TaskRepository.API_GET_ATTACHMENT_BY_FOLDER,
            call = {
                taskRepository.getAttachmentByFolder(folder)
            },  onSuccess = { response ->
                _attachmentByFolderList.value = response
            })
    }

    /**
     * Result replaces taskDetail, like addTask and toggleTaskStatus.
     */
    fun editTak(
        salesId: String?,
        taskId: String?,
        taskDetail: TaskDetail
    ) {
        apiCall(TaskRepository.API_EDIT_TASK,
            call = {
                editTaskDetail(salesId, taskId, taskDetail)
            }, onSuccess = { taskResponse ->
                _taskDetail.value = (taskResponse)
            })
    }

    /**
     * Read-only views of the private MutableLiveData fields, so only this ViewModel can publish
     * values.
     */
    val taskList: LiveData<TaskListResponse> get() = _taskList
    val taskDetail: LiveData<TaskDetail> get() = _taskDetail
    val taskCreatorList: LiveData<TaskCreatorResponse> get() = _taskCreatorList
    val attachmentList: LiveData<ArrayList<String>> get() = _attachmentList
    val attachmentByFolderList: LiveData<ArrayList<AttachmentByFolderResponse>>
            get() = _attachmentByFolderList
    val assigneeList: LiveData<ArrayList<UserListResponse>> get() = _assigneeList
    val attendanceList: LiveData<Event<AttendanceResponse>> get() = _attendanceList
    val fallbackUsersList: LiveData<Event<ArrayList<FallbackUserInfoResponseItem>>> get() = _fallbackUsersList
    val userAvailabilityRes: LiveData<Event<UserAvailabilitySaveResponse>> get() = _userAvailabilityRes
    /**
     * Each result is wrapped in a new Event before being published on attendanceList.
     */
    fun getAttendanceUserList(pageNumber: Int) {
        apiCall(TaskRepository.API_GET_ATTENDANCE,
            call = {
                taskRepository.getAttendanceUserList(pageNumber)
            }, onSuccess = { res ->
                _attendanceList.value = Event(res)
            })
    }

    fun getFallbackUserForUserInfo(userId: String, day: String) {
        apiCall(TaskRepository.API_GET_FALLBACK_USERS,
            call = {
                taskRepository.getFallbackUserForUserInfo(userId, day)
            }, onSuccess = { res ->
                _fallbackUsersList.value = (Event(res))
            })
    }

    /**
     * The saved result arrives on userAvailabilityRes, which saveNotAvailabilityOfUser also
     * writes.
     */
    fun saveAvailabilityOfUser(userId: String, day: String) {
        apiCall(1116,
            call = {
                taskRepository.saveAvailabilityOfUser(userId, day)
            }, onSuccess = { res ->
                _userAvailabilityRes.value = (Event(res))
            })
    }

    /**
     * Publishes on the same fallbackUsersList as getFallbackUserForUserInfo.
     */
    fun getDataForFallbackUser(day: String) {
        apiCall(1117,
            call = {
                taskRepository.getDataForFallbackUser(day)
            }, onSuccess = { res ->
                _fallbackUsersList.value = (Event(res))
            })
    }

    /**
     * The two lists are passed to the repository as given, and the response is published on
     * userAvailabilityRes.
     */
    fun saveNotAvailabilityOfUser(
        userId: String,
        day: String,
        fallbackUserIds: List<String>,
        replaceWithSales: List<String>
    ) {
        apiCall(1118,
            call = {
                taskRepository.saveNotAvailabilityOfUser(
                    userId,
                    day,
                    fallbackUserIds,
                    replaceWithSales
                )
            }, onSuccess = { res ->
                _userAvailabilityRes.value = (Event(res))
            })
    }

    /**
     * Unlike apiCall, this call runs on the IO dispatcher and catches its own exceptions. It
     * reports failure through onFailure(1119) rather than through exceptionHandler. (1119 follows
     * the task codes; 103 was taken by the dashboard's agenda.)
     */
    fun getConstants() {
        // Unlike apiCall, onStarted here gets only the code, with no parameter array.
        apiListener.onStarted(1119)
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            try {
                val apiRes = taskRepository.getConstantsApi()
                // The field is set on the IO thread; postConstants runs only after the switch to
                // Main.
                constantsResponse = apiRes
                withContext(Dispatchers.Main) {
                    postConstants()
                }
            } catch (e: Exception) {
                // Failures are reported on Main, so the listener is never called from the IO
                // thread here.
                withContext(Dispatchers.Main) {
                    reportConstantsFailure(e, this@TaskViewModel)
                }
            }
        }
    }

}
