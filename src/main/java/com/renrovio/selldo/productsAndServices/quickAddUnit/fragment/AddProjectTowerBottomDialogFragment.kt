/*
 * Collects a tower name and a total floor count for one project, checks both, and sends them
 * through ApiCall to add a project tower. The fragment passes itself to ApiCall as the
 * ApiListener. onStarted shows the loader, and onFailure undoes it and shows the error message.
 * onSuccess writes the new tower's name, id and floor count into the parent
 * QuickUnitAddProjectDetailFragment, then dismisses the sheet. The caller must supply an arguments
 * bundle before onCreate, and the sheet must be shown from that parent fragment, because onSuccess
 * casts parentFragment to it.
 */
package com.renrovio.selldo.productsAndServices.quickAddUnit.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.renrovio.selldo.R
import com.renrovio.selldo.constants.AnalyticsConsts
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.data.repository.LeadRepository
import com.renrovio.selldo.databinding.BottomSheetAddProjectTowerBinding
import com.renrovio.selldo.model.leadModel.AddProjectTowerResponse
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.SellDoSnackBar
import com.renrovio.selldo.webservice.ApiCall
import com.renrovio.selldo.webservice.ApiClient
import com.renrovio.selldo.webservice.ApiInterface
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class AddProjectTowerBottomDialogFragment : BottomSheetDialogFragment(), View.OnClickListener,
    ApiListener {

    companion object {
        /**
         * Sets no arguments, so the caller must attach a bundle holding "arg_project_id" before
         * the fragment is created, or requireArguments() in onCreate throws.
         */
        fun newInstance(): AddProjectTowerBottomDialogFragment {
            return AddProjectTowerBottomDialogFragment()
        }
    }

    private var apiInterface: ApiInterface? = null
    private lateinit var leadRepository: LeadRepository
    private lateinit var dataBind: BottomSheetAddProjectTowerBinding

    private var projectId: String = ""

    init {
        // Runs at construction. apiInterface stays null if ApiClient.getClient() returns null, and
        // that null is what LeadRepository receives.
        apiInterface = ApiClient.getClient()?.create(ApiInterface::class.java)
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the style from getTheme; only falls back to the default dialog when no context is
        // attached.
        return context?.let { BottomSheetDialog(it, theme) } ?: super.onCreateDialog(
            savedInstanceState
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A bundle without the key, or with a null value, leaves projectId as an empty string,
        // which is still sent to the API.
        projectId = requireArguments().getString("arg_project_id") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBind = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_add_project_tower, container, false
        )
        return dataBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only after onCreateView, because init reads views from dataBind.
        init()
    }

    override fun onClick(view: View) {
        when (view.id) {

            R.id.button_save -> {
                // No request is made unless both fields pass validation; the AnalyticsConsts event
                // fires only on that path.
                if (validateFields()) {
                    AnalyticsConsts.setAnalyticsData("action_add_inventory_project_tower")
                    // Total floors is passed as the raw field text, not parsed as a number.
                    ApiCall(this).addProjectTower(
                        leadRepository,
                        projectTowerName = dataBind.inputProjectTowerName.text.toString(),
                        projectTowerProjectId =  projectId,
                        projectTowerTotalFloors =  dataBind.inputTotalFloors.text.toString()
                    )
                }
            }

            else -> {

            }
        }
    }

    private fun init() {
        // A new repository is built on each view creation, wrapping the apiInterface made in the
        // constructor.
        leadRepository = LeadRepository(apiInterface)
        setMandatoryFieldIndicator()
        dataBind.buttonSave.setOnClickListener(this)
    }

    private fun setMandatoryFieldIndicator() {
        dataBind.textInputProjectTowerName.hint = AppUtils.setRequiredIndicator(context,
            getString(R.string.hint_project_tower))

        dataBind.textInputTotalFloors.hint = AppUtils.setRequiredIndicator(context,
            getString(R.string.hint_total_floors))
    }

    /**
     * Checks run in order and stop at the first blank field, so if both fields are empty only the
     * tower name error is shown. Whitespace-only text counts as blank.
     */
    private fun validateFields(): Boolean {
        return when {
            dataBind.inputProjectTowerName.text.toString().isBlank() -> {
                SellDoSnackBar.showSnackBar(
                    activity,
                    view = dataBind.rootAddProjectTower,
                    message = getString(R.string.error_enter_project_name),
                    type = SellDoSnackBar.ERROR
                )
                AppUtils.hideKeyboard(activity)
                false
            }
            dataBind.inputTotalFloors.text.toString().isBlank() -> {
                SellDoSnackBar.showSnackBar(
                    activity,
                    view = dataBind.rootAddProjectTower,
                    message = getString(R.string.error_enter_total_floors),
                    type = SellDoSnackBar.ERROR
                )
                AppUtils.hideKeyboard(activity)
                false
            }

            else -> true
        }
    }

    /**
     * The loader is not reset on success, since that path dismisses the sheet.
     */
    override fun onStarted(requestCode: Int, vararg param: Any?) {
        AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonSave, true)
    }

    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        // A response of any other type leaves the sheet open.
        if (response is AddProjectTowerResponse) {
            // This is null when the parent is a different type, but the casts below still require
            // QuickUnitAddProjectDetailFragment.
            val fragment = (parentFragment as? QuickUnitAddProjectDetailFragment)
            SellDoSnackBar.showSnackBar(
                context,
                view = (parentFragment as QuickUnitAddProjectDetailFragment).dataBind.constraintRootProjectDetail,
                message = getString(R.string.success_added_project_tower),
                type = SellDoSnackBar.SUCCESS
            )
            // A null floor count from the API is stored as 0.
            fragment?.totalFloors = response.totalFloors ?: 0
            (parentFragment as QuickUnitAddProjectDetailFragment).dataBind.inputProjectTower.setText(
                response.name
            )
            (parentFragment as QuickUnitAddProjectDetailFragment).dataBind.inputProjectTower.setTag(
                R.id.TAG_ID, response.id
            )
            (parentFragment as QuickUnitAddProjectDetailFragment).dataBind.inputProjectTower.setTag(
                R.id.TAG_VALUE, response.name
            )

            (parentFragment as QuickUnitAddProjectDetailFragment).dataBind.inputProjectTower.text.let {
                // The unit name section and bottom buttons appear only when response.name put
                // non-blank text into the tower field.
                if (!it.isNullOrBlank()) {
                    AppUtils.show((parentFragment as QuickUnitAddProjectDetailFragment).dataBind.constraintUnitName)
                    (parentFragment as QuickUnitAddProjectDetailFragment).showBottomNavigationButtons()
                }
            }


            // Dismisses only after the parent's fields and tags hold the new tower.
            dismiss()
        }
    }


    override fun onFailure(message: String, requestCode: Int) {
        // Reverses the loader state set in onStarted so the user can edit the fields and save
        // again.
        AppUtils.updateLoaderVisibility(dataBind.progressBar, dataBind.buttonSave, false)
        SellDoSnackBar.showSnackBar(
            context = context,
            view = dataBind.rootAddProjectTower,
            message = message,
            type = SellDoSnackBar.ERROR
        )
    }
}
