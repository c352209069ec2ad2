/*
 * Edits a lead's tags: the arguments carry two string lists, which init merges into one Tags list,
 * with system tags first and then user tags. The adapter and the fragment share that same tagsList
 * object. Deletions from the adapter callback and additions from the input field mutate it in
 * place and then refresh the adapter. Saving sends only the remaining user-type tags, with the
 * host activity's leadId, to LeadViewModel.addLeadTags. The view model is taken from the host
 * LeadDetailActivity in onCreate.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.FragmentLeadTagsEditBinding
import com.renrovio.selldo.leadManagement.ui.main.LeadViewModel
import com.renrovio.selldo.model.LeadTagsPostBody
import com.renrovio.selldo.utils.AppUtils
import com.renrovio.selldo.utils.BaseFragment

/**
 * Both constants serve two roles: they are the bundle keys used by newInstance and init, and they
 * are the type values stored on each Tags item.
 */
private const val SYSTEM_TAGS = "system_tags"
const val USER_TAGS = "user_tags"

class LeadTagsEditFragment : BaseFragment(), View.OnClickListener {

    private lateinit var dataBind: FragmentLeadTagsEditBinding
    private var leadDetailActivity: LeadDetailActivity? = null
    private lateinit var viewModel: LeadViewModel
    /**
     * This empty adapter is only a placeholder; init replaces it with one bound to tagsList.
     */
    private var leadTagsAdapter = LeadTagsAdapter()
    private var userTagsList = arrayListOf<String>()
    private var systemTagsList = arrayListOf<String>()
    private var tagsList = arrayListOf<Tags>()

    companion object {
        fun newInstance(
            userCreatedTags: ArrayList<String>, systemGeneratedTags: ArrayList<String>
        ): LeadTagsEditFragment {
            val fragment = LeadTagsEditFragment()
            val bundle = Bundle()
            bundle.putSerializable(USER_TAGS, userCreatedTags)
            bundle.putSerializable(SYSTEM_TAGS, systemGeneratedTags)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun layoutId(): Int = R.layout.fragment_lead_tags_edit

    override fun setupBindings() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        leadDetailActivity = AppUtils.handleException { activity as LeadDetailActivity }
        viewModel = leadDetailActivity?.viewModel!!
    }

    override fun init() {
        // System tags are loaded and added before user tags, so they appear at the top of the
        // list.
        systemTagsList.addAll(arguments?.get(SYSTEM_TAGS) as ArrayList<String>)
        userTagsList.addAll(arguments?.get(USER_TAGS) as ArrayList<String>)

        for (tag in systemTagsList) {
            tagsList.add(Tags(tag, SYSTEM_TAGS))
        }

        for (tag in userTagsList) {
            tagsList.add(Tags(tag, USER_TAGS))
        }

        dataBind = setDataBinding(viewDataBinding as FragmentLeadTagsEditBinding)

        // The callback removes from the same tagsList the adapter displays. List order equals
        // display order, so the adapter position is a valid index here.
        leadTagsAdapter =
            LeadTagsAdapter(tagsList,
                deleteTagListener = { index ->
                    tagsList.removeAt(index)
                    leadTagsAdapter.updateList(tagsList)
                })
        dataBind.listTags.apply {
            adapter = leadTagsAdapter
        }
    }

    override fun handleViews() {
        dataBind.listTags.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
        dataBind.imageButtonBack.setOnClickListener(this)
        dataBind.saveTag.setOnClickListener(this)
        dataBind.addTag.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.image_button_back -> {
                leadDetailActivity?.onBackPressed()
            }
            R.id.save_tag -> {
                // System tags are left out of the payload, so only user tags still in the list
                // after any deletions or additions are sent.
                val finalUserTagsList = arrayListOf<String>()

                for (tag in tagsList) {
                    if (tag.type == USER_TAGS) {
                        finalUserTagsList.add(tag.tag)
                    }
                }

                val postTags = LeadTagsPostBody(finalUserTagsList)

                viewModel.addLeadTags(leadDetailActivity?.leadId.toString(), postTags)
            }
            R.id.add_tag -> {
                var tag = dataBind.inputTags.text.toString()

                // Drop a single trailing space
                if (tag.isNotBlank() && tag.last() == ' ') {
                    tag = tag.dropLast(1)
                }

                if (!tag.isNullOrBlank()) {
                    // The duplicate check is an exact, case-sensitive match against both system
                    // and user tags. A match shows a toast and returns before anything is added.
                    for (item in tagsList) {
                        if (item.tag == tag) {
                            AppUtils.toast(context, "'$tag' tag already exist!")
                            return
                        }
                    }
                    // New tags are typed USER_TAGS, so they can be deleted and are included when
                    // saving.
                    tagsList.add(Tags(tag, USER_TAGS))
                    leadTagsAdapter.updateList(tagsList)
                    dataBind.inputTags.setText("")
                    AppUtils.toast(context, "Tag added!")
                } else {
                    AppUtils.toast(context, "Please add tag!")
                }
            }
        }
    }
}
