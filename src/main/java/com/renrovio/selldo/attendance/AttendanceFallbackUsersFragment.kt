/*
 * Lets the user pick fallback users for the day held in the shared TaskViewModel and save that the
 * user is not available on that day. The view model is scoped to HomeActivity, so values such as
 * day, usersShared and currentUserId are shared with the screens around this one. The flow runs in
 * this order: init loads the candidate list, onClick opens a selection dialog filled from it,
 * positiveButtonClick writes the chosen (id, name) pairs into tags on each field, and Save reads
 * the ids back from those tags. A response with available false updates the cached availability
 * and swaps this screen for AttendanceDetailsFragment.
 */
package com.renrovio.selldo.attendance

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.TaskRepository
import com.renrovio.selldo.databinding.AttendanceFallbackUsersFragmentBinding
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.lead.adapter.DialogListMapAdapter
import com.renrovio.selldo.model.FallbackUserInfoResponseItem
import com.renrovio.selldo.task.TaskViewModel
import com.renrovio.selldo.task.TaskViewModelFactory
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.utils.EventObserver
import com.renrovio.selldo.utils.SearchQueryListDataDialog
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.textfield.TextInputEditText

class AttendanceFallbackUsersFragment : BaseFragment(), View.OnClickListener,
    SearchQueryListDataDialog, ApiListener {

    private lateinit var dataBind: AttendanceFallbackUsersFragmentBinding
    private lateinit var taskRepository: TaskRepository
    lateinit var viewModel: TaskViewModel

    private var editText: TextInputEditText? = null
    /**
     * Filled only by the fallbackUsersList observer, and each emission is appended to what is
     * already here.
     */
    private val usersList = ArrayList<FallbackUserInfoResponseItem>()

    override var iListData: RecyclerView? = null
    /**
     * The getter always returns the fragment's current context, and the setter ignores any value
     * it is given.
     */
    override var contextDialog: Context?
        get() = context
        set(value) {}
    /**
     * Records which field the open dialog belongs to, so that positiveButtonClick knows which
     * EditText and tag key to write.
     */
    override var iSelectDataFor : String? = ""

    private val apiInterface: ApiInterface? = ApiClient.getClient()?.create(ApiInterface::class.java)
    internal var dataAdapter: DialogListMapAdapter? = null

    companion object {
        fun newInstance(): AttendanceFallbackUsersFragment {
            return AttendanceFallbackUsersFragment()
        }
        /**
         * These keys are only compared against iSelectDataFor, so their text just has to differ
         * from each other.
         */
        private const val FIELD_FALLBACK_USER_FIRST = "Fallback User First"
        private const val FIELD_FALLBACK_USER_SECOND = "Fallback User Second"
    }



    /**
     * init and the Save button use viewModel, so this must run before them. Passing the activity
     * as owner means this screen gets the same TaskViewModel instance as other fragments of
     * HomeActivity.
     */
    override fun setupBindings() {
        taskRepository = TaskRepository(apiInterface)
        val taskViewModelFactory = TaskViewModelFactory(taskRepository,
            this as ApiListener
        )
        viewModel =
            ViewModelProvider(
                activity as HomeActivity,
                taskViewModelFactory
            )[TaskViewModel::class.java]
        viewModel.apiListener = this
    }


    override fun init() {
        dataBind =
            setDataBinding(viewDataBinding as AttendanceFallbackUsersFragmentBinding)

        // The request is for the day already stored in the shared view model, so a caller has to
        // set viewModel.day before opening this screen.
        viewModel.getDataForFallbackUser(viewModel.day)

        observeAttendanceList()
    }

    override fun handleViews() {

        dataBind.fallbackUsersOne.setOnClickListener(this)
        dataBind.fallbackUsersSecond.setOnClickListener(this)

        dataBind.imageBack.setOnClickListener { fragmentManager?.popBackStack() }

        AppUtils.clear(dataBind.layoutFallbackUsersOne, R.id.TAG_FALLBACK_USER_FIRST)
        AppUtils.clear(dataBind.layoutFallbackUsersSecond, R.id.TAG_FALLBACK_USER_SECOND)

        dataBind.buttonSave.setOnClickListener {
            // Each call gives the ids stored in that field's tag, or null when the field text is
            // blank.
            val fallbackUserOne = getTaggedValues(Pair(dataBind.fallbackUsersOne, R.id.TAG_FALLBACK_USER_FIRST))
            val fallbackUserSecond = getTaggedValues(Pair(dataBind.fallbackUsersSecond, R.id.TAG_FALLBACK_USER_SECOND))


            // Both fallback fields are required, and an empty id list counts as missing just like
            // null.
            if (fallbackUserOne.isNullOrEmpty() || fallbackUserSecond.isNullOrEmpty()) {
                AppUtils.toast(context, "Please enter required fields")
            } else {
                viewModel.saveNotAvailabilityOfUser(
                    viewModel.usersShared.id.toString(),
                    viewModel.day,
                    fallbackUserOne,
                    fallbackUserSecond
                )
            }
        }
    }


    private fun observeAttendanceList() {
        viewModel.fallbackUsersList.observe(viewLifecycleOwner, EventObserver {
            // Leaves out the signed-in user so that they cannot be picked as their own fallback.
            val list = it.filterNot { it.id == viewModel.currentUserId }

            usersList.addAll(list)
        })

        viewModel.userAvailabilityRes.observe(viewLifecycleOwner, EventObserver {
            // Nothing happens unless the server reports the user as not available.
            if (!it.available) {
                val availability = viewModel.usersShared.availability
                AppUtils.toast(context, "Availability updated for ${it.day}!")

                // Only these lowercase day names change the cached flag, and any other day string
                // leaves availability untouched.
                when (it.day) {
                    "sunday" -> availability?.sunday = false
                    "monday" -> availability?.monday = false
                    "tuesday" -> availability?.tuesday = false
                    "wednesday" -> availability?.wednesday = false
                    "thursday" -> availability?.thursday = false
                    "friday" -> availability?.friday = false
                    "saturday" -> availability?.saturday = false
                }


                // This removes the screen and pops twice, then puts a fresh
                // AttendanceDetailsFragment in frame_drawer_content with its own back-stack entry,
                // so Back does not return to this screen.
                fragmentManager!!.beginTransaction().remove(this).commit()
                fragmentManager?.popBackStack()
                // The second pop takes the old details screen off as well.
                fragmentManager?.popBackStack()

                fragmentManager!!.beginTransaction().replace(R.id.frame_drawer_content, AttendanceDetailsFragment())
                    .setCustomAnimations(
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                    )
                    .addToBackStack(null).commit()

            }
        })
    }


    /**
     * Only delegates to the interface's default behaviour.
     */
    override fun selectQueryListData(mInputSearch : Boolean) {
        super.selectQueryListData(mInputSearch)
    }


    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fallback_users_one -> {
                iSelectDataFor = FIELD_FALLBACK_USER_FIRST
                // Builds (id, name) pairs from the candidates, and the cast below treats both
                // values as strings.
                val userNames = usersList.map {
                    Pair(it.id, it.text)
                }.toList()
                // When the list is empty, a toast is shown instead of opening an empty dialog.
                if (userNames.isNotEmpty()) {
                    selectQueryListData(false)
                    // The clicked field's tag holds its earlier picks, which are passed in so they
                    // show as already selected. isSingleSelection false allows more than one user
                    // per field.
                    setDialogListAdapter(userNames as List<Pair<String, String>>, v?.getTag(R.id.TAG_FALLBACK_USER_FIRST), isSingleSelection = false)
                } else
                    AppUtils.toast(context, "Fallback user not available")
            }
            R.id.fallback_users_second -> {
                iSelectDataFor = FIELD_FALLBACK_USER_SECOND
                val userNames = usersList.map {
                    Pair(it.id, it.text)
                }.toList()
                if (userNames.isNotEmpty()) {
                    selectQueryListData(false)
                    setDialogListAdapter(userNames as List<Pair<String, String>>, v?.getTag(R.id.TAG_FALLBACK_USER_SECOND), isSingleSelection = false)
                } else
                    AppUtils.toast(context, "Fallback user not available")
            }
        }
    }



    /**
     * Each call makes a new adapter over a copy of itemList, so selections from an earlier dialog
     * carry over only through selectedItem.
     */
    private fun setDialogListAdapter(
        itemList: List<Pair<String, String>>,
        selectedItem: Any? = null,
        query: String = "",
        inputSearch: EditText? = null,
        isSingleSelection: Boolean = true,
        isApiList: Boolean = true
    ) {
        dataAdapter = DialogListMapAdapter(context, ArrayList(itemList), isSingleSelection)

        AppUtils.handleException({
            // The as? cast leaves nothing preselected when the tag is missing or is not a list.
            selectedItem?.let {
                (it as? ArrayList<Pair<String, String>>)?.let { it1 ->
                    dataAdapter?.setSelectedItems(
                        it1
                    )
                }
            }
        })

        iListData?.adapter = dataAdapter

        // isApiList defaults to true, so the dialogs opened from onClick go through filterFromApi
        // with the default query.
        if (isApiList) {
            dataAdapter?.filterFromApi(query)
            inputSearch?.requestFocus()
        }
    }

    override fun inputSearchTextWatcher(
        inputSearch: EditText,
        emptyMessageView: TextView,
        progressLoader: ProgressBar,
    ): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            /**
             * Typing in the dialog's search box filters the current adapter through filter on each
             * edit.
             */
            override fun afterTextChanged(s: Editable) {
                dataAdapter?.filter(s.toString())
            }
        }
    }

    /**
     * Writes the dialog result into whichever field iSelectDataFor names. With picks ("7","A") and
     * ("9","B"), the field shows "A, B" from joinToString's default separator, its tag holds both
     * pairs, and Save later sends ["7","9"].
     */
    override fun positiveButtonClick(dialogInterface: DialogInterface?) {
        when (iSelectDataFor) {
            FIELD_FALLBACK_USER_FIRST -> editText = dataBind.fallbackUsersOne
            FIELD_FALLBACK_USER_SECOND -> editText = dataBind.fallbackUsersSecond
        }


        // The single-selection and multi-selection branches differ only in how the text is built,
        // and both store the full selectedItems list as the tag.
        if (dataAdapter?.selectedItems?.size == 1) { // single selection
            editText?.setText(dataAdapter?.selectedItems?.firstOrNull()?.second)

            when (iSelectDataFor) {
                FIELD_FALLBACK_USER_FIRST -> {
                    editText?.setTag(R.id.TAG_FALLBACK_USER_FIRST, dataAdapter?.selectedItems)
                    dataBind.layoutFallbackUsersOne.hint = ""
                }
                FIELD_FALLBACK_USER_SECOND -> {
                    editText?.setTag(R.id.TAG_FALLBACK_USER_SECOND, dataAdapter?.selectedItems)
                    dataBind.layoutFallbackUsersSecond.hint = ""
                }
            }

        } else if ((dataAdapter?.selectedItems?.size ?: 0) > 1) { // multi selection
            editText?.setText(dataAdapter?.selectedItems?.joinToString { it.second })

            when (iSelectDataFor) {
                FIELD_FALLBACK_USER_FIRST -> {
                    editText?.setTag(R.id.TAG_FALLBACK_USER_FIRST, dataAdapter?.selectedItems)
                    dataBind.layoutFallbackUsersOne.hint = ""
                }
                FIELD_FALLBACK_USER_SECOND -> {
                    editText?.setTag(R.id.TAG_FALLBACK_USER_SECOND, dataAdapter?.selectedItems)
                    dataBind.layoutFallbackUsersSecond.hint = ""
                }
            }
        }

        // TAG_ID is set even when nothing was picked. In that case the field's text and its own
        // tag key keep their earlier values.
        editText?.setTag(R.id.TAG_ID, dataAdapter?.selectedItems)
        dialogInterface?.dismiss()
        AppUtils.hideKeyboard(context, editText)
    }

    /**
     * Reads the (id, name) pairs stored under the given tag key and keeps only the ids. It returns
     * null when the text is blank, whatever the tag holds.
     */
    private fun getTaggedValues(viewTag: Pair<EditText, Int>): List<String>? {
        if (!viewTag.first.text.isNullOrBlank())
            return AppUtils.handleException({
                viewTag.first.getTag(viewTag.second).let { it as ArrayList<Pair<String, String>> }
                    .map { it.first }
            }).let { it as List<String>? }
        return null
    }

    /**
     * These callbacks are empty, and results reach this screen through the view model's LiveData
     * observers instead.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {}

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {}

    override fun onFailure(message: String, requestCode: Int) {}

    override fun layoutId(): Int = R.layout.attendance_fallback_users_fragment
}
