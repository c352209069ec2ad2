/*
 * Shows a titled list in a bottom-sheet dialog, using the given adapter, and closes the dialog on
 * any item tap.
 */
package com.renrovio.selldo.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrovio.selldo.R
import com.google.android.material.bottomsheet.BottomSheetDialog

object BottomSheetUtils {
    fun showBottomSheet(context: Context?, dialogTitle: String, listAdapter: RecyclerView.Adapter<*>) {
        // A null context leaves dialog null, so every later step is skipped and nothing is shown.
        val dialog = context?.let { BottomSheetDialog(it, R.style.BottomSheetDialogTheme) }
        // The context must be an Activity; any other context fails this cast.
        dialog?.setContentView((context as Activity).layoutInflater.inflate(R.layout.bottom_sheet_list, null))

        val txtTitle = dialog?.findViewById<TextView>(R.id.text_title)
        txtTitle?.text = dialogTitle

        val recyclerListOption = dialog?.findViewById<RecyclerView>(R.id.list_option)
        recyclerListOption?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = listAdapter

            it.addOnItemTouchListener(
                RecyclerTouchListener(context, it, object : RecyclerTouchListener.ClickListener {
                    override fun onClick(view: View?, position: Int) {
                        // Every tap, whatever the position, dismisses the dialog if it is still
                        // showing.
                        if (dialog?.isShowing == true)
                            dialog.dismiss()
                    }

                    override fun onLongClick(view: View?, position: Int) {

                    }
                })
            )
        }

        dialog?.show()
    }

}
