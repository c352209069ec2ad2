/*
 * Loads a site visit's experience report and shows it in a modal, either as a Compose report list
 * or as an error message. onCreate reads the site visit from the arguments. setupBindings builds
 * the view model from the parent activity's lead repository and passes this fragment as its
 * ApiListener. init requests the report and sets the title. The request result comes back through
 * onSuccess, which renders the view model's report flow, or through onFailure, which closes the
 * modal and shows a snackbar on the lead detail screen.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.renrovio.selldo.R
import com.renrovio.selldo.composableComponent.ComposableComponent
import com.renrovio.selldo.data.network.ApiListener
import com.renrovio.selldo.siteVisitExperience.SiteVisitExperienceViewModel
import com.renrovio.selldo.siteVisitExperience.SiteVisitExperienceViewModelFactory
import com.renrovio.selldo.databinding.FragmentSvExperienceReportModalBinding
import com.renrovio.selldo.model.leadModel.SiteVisitModel
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseModalFragment
import com.renrovio.selldo.utils.SellDoSnackBar
import kotlinx.coroutines.launch

class SvExperienceReportModalFragment : BaseModalFragment(), View.OnClickListener,
    ApiListener {

    lateinit var dataBind: FragmentSvExperienceReportModalBinding
    private var viewModel: SiteVisitExperienceViewModel? = null
    var siteVisit: SiteVisitModel.SiteVisit? = null
    val composableComponent = ComposableComponent()

    companion object {

        @JvmStatic
        fun newInstance(objSiteVisit: SiteVisitModel.SiteVisit?) =
            SvExperienceReportModalFragment().apply {
                // The key must match the one read back in onCreate.
                arguments = Bundle().apply {
                    putSerializable("key_obj_site_visit", objSiteVisit)
                }
            }
    }

    /**
     * The unchecked cast throws if the parent fragment is missing or is not a
     * LeadDetailActivityFragment.
     */
    private fun getLeadDetailActivityFragment(): LeadDetailActivityFragment {
        return parentFragment as LeadDetailActivityFragment
    }

    override fun layoutId(): Int {
        return R.layout.fragment_sv_experience_report_modal
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The safe cast leaves siteVisit null when the argument is absent or of another type.
            siteVisit = it.getSerializable("key_obj_site_visit") as? SiteVisitModel.SiteVisit
        }
    }

    override fun setupBindings() {
        // If the activity or its repository is null, viewModel stays null and init makes no
        // request.
        getLeadDetailActivityFragment().leadDetailActivity?.leadRepository?.let {
            // Passing this fragment as the listener routes the request result to onSuccess or
            // onFailure.
            val factory = SiteVisitExperienceViewModelFactory(it, this)
            viewModel =
                ViewModelProvider(this, factory)[SiteVisitExperienceViewModel::class.java]
        }
    }

    @SuppressLint("SetTextI18n")
    override fun init() {
        dataBind = setDataBinding(viewDataBinding as FragmentSvExperienceReportModalBinding)
        // The lead id and the visit id both go through AppUtils.getDefaultString, so null ids are
        // not passed on as-is.
        viewModel?.getSiteVisitExperienceReport(
            AppUtils.getDefaultString(siteVisit?.leadId),
            AppUtils.getDefaultString(siteVisit?.id)
        )
        dataBind.textTitle.text = getString(
            R.string.title_site_visit_experience_report, siteVisit?.title
        )
    }

    override fun handleViews() {
        dataBind.imageButtonClose.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.image_button_close -> dismiss()
        }
    }

    override fun onStarted(requestCode: Int, vararg param: Any?) {

    }

    @SuppressLint("CoroutineCreationDuringComposition")
    override fun onSuccess(response: Any, requestCode: Int, vararg param: Any?) {
        // Each success callback starts a new collector. Every emitted report replaces the whole
        // Compose content.
        lifecycleScope.launch {
            viewModel?.svExperienceReportList?.collect { response ->
                dataBind.composeListExperienceReport.apply {
                    // The composition is disposed when the view tree's lifecycle is destroyed, not
                    // when the view is detached.
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent {
                        MaterialTheme {
                            // A null error selects the scanned and not-scanned list. Any error
                            // text is shown instead in the failure color.
                            if (response.error == null) {
                                composableComponent.SvReportList(
                                    response.notScanned, response.scanned,
                                    AppUtils.getDefaultString(response.conductedOnTime),
                                    response.completedOnTime
                                )
                            } else {
                                composableComponent.SvReportNotRelevant(
                                    msg = AppUtils.getDefaultString(response.error),
                                    color = colorResource(R.color.color_failure)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onFailure(message: String, requestCode: Int) {
        // Dismissing and showing the snackbar both run on the activity's UI thread. If the
        // activity is null, nothing happens.
        getLeadDetailActivityFragment().leadDetailActivity?.runOnUiThread {
            dismiss()
            getLeadDetailActivityFragment().leadDetailActivity?.dataBind?.rootLeadDetail?.let {
                SellDoSnackBar.showSnackBar(
                    context, it, message, SellDoSnackBar.ERROR
                )
            }
        }
    }
}
