/*
 * Bottom sheet that shows an editable, prefilled message and sends its current text to the given
 * phone number through AppUtils' WhatsApp helper. Message and number exist only as constructor
 * values, so a system-recreated instance cannot rebuild them. The binding is created in
 * onCreateView and init runs from onViewCreated, which keeps every listener attached after
 * dataBind is set.
 */
package com.renrovio.selldo.leadDetails.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.FragmentPropertyShareBinding
import com.renrovio.selldo.utils.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class PropertyShareDialogFragment(
val message: String = "",
val phoneNumber: String = ""
):
    BottomSheetDialogFragment() {
    private lateinit var dataBind: FragmentPropertyShareBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore) without its message and phone number: close
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With a context attached, builds a BottomSheetDialog using this fragment's theme; without
        // one, falls back to the superclass dialog.
        return context?.let {
            return@let BottomSheetDialog(it, theme)
        } ?: super.onCreateDialog(savedInstanceState)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBind =
            DataBindingUtil.inflate(inflater, R.layout.fragment_property_share, container, false)
        return dataBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init(){
        dataBind.imageClose.setOnClickListener {
            dismiss()
        }
        // The text is read again at click time, so any edits the user makes to this prefilled
        // message are what gets sent.
        dataBind.editText.setText(message)
        dataBind.button.setOnClickListener {
            AppUtils.sendNativeWhatsAppMessage(requireActivity(),
                dataBind.root,
                phoneNumber,
                dataBind.editText.text.toString()){
                // Runs only if the helper invokes its callback, and the state-loss-tolerant
                // dismiss avoids an exception when that happens after state has been saved.
                dismissAllowingStateLoss()
            }
        }
    }

}
