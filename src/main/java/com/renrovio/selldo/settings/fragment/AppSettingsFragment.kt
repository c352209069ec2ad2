/*
 * Hosts the app settings list. The header image opens HomeActivity's navigation drawer, and the
 * RecyclerView gets a vertical divider and an AppSettingsAdapter. Each resume refreshes the whole
 * list, because the adapter rereads preferences and the system notification state only when rows
 * are counted or bound.
 */
package com.renrovio.selldo.settings.fragment

import android.view.View
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.renrovio.selldo.R
import com.renrovio.selldo.home.activity.HomeActivity
import com.renrovio.selldo.settings.adapter.AppSettingsAdapter
import com.renrovio.selldo.utils.BaseFragment
import com.renrovio.selldo.databinding.FragmentAppSettingsBinding

class AppSettingsFragment : BaseFragment() {

    private lateinit var dataBind: FragmentAppSettingsBinding

    companion object {
        fun newInstance(): AppSettingsFragment {
            return AppSettingsFragment()
        }
    }

    override fun layoutId() = R.layout.fragment_app_settings

    override fun init() {
        dataBind = setDataBinding(viewDataBinding as FragmentAppSettingsBinding)
    }

    override fun handleViews() {

        // If the host is not a HomeActivity, the tap does nothing.
        dataBind.imageDrawer.setOnClickListener(View.OnClickListener {
            (activity as? HomeActivity)?.dataBind?.drawerLayout?.openDrawer(GravityCompat.START)
        })

        dataBind.listAppSettings.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        // Passes the RecyclerView's own context, so the adapter never receives null.
        dataBind.listAppSettings.adapter = AppSettingsAdapter(dataBind.listAppSettings.context)
    }

    override fun setupBindings() {
    }

    override fun onResume() {
        super.onResume()
        // Makes getItemCount and every bind run again. For example, after notifications are
        // granted in system settings, the count drops from 3 to 2 and the permission row
        // disappears.
        dataBind.listAppSettings.adapter?.notifyDataSetChanged()
    }
}
