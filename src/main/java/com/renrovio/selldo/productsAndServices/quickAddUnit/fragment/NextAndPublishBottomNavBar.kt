/*
 * Shows a Material bottom sheet with two proceed buttons and a cancel button, and reports the
 * choice to the caller through actionToTake. onCreateView inflates the binding, applies the
 * labels, then wires the clicks: next sends 1 and nextAndPublish sends 2, each followed by
 * dismiss, while cancel only dismisses. newInstance turns null labels into the defaults.
 */
package com.renrovio.selldo.productsAndServices.quickAddUnit.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renrovio.selldo.databinding.NextPublishBottomSheetDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NextAndPublishBottomNavBar(
    val actionToTake: (Int) -> Unit = {},
    private val nextButtonText: String = "Next",
    private val nextAndPublishButtonText: String = "Next & Publish"
) : BottomSheetDialogFragment() {

    lateinit var binding: NextPublishBottomSheetDialogBinding

    // Reads binding, so it must run only after inflation in onCreateView; any earlier call throws
    // because the lateinit is still unset.
    private fun updateButtonNames(){
        binding.next.text = nextButtonText
        binding.nextAndPublish.text = nextAndPublishButtonText
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system (rotation, process restore) without its actionToTake callback and labels: close
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NextPublishBottomSheetDialogBinding.inflate(inflater, container, false)

        updateButtonNames()

        // The callback fires before dismiss, so the caller gets the choice while the sheet is
        // still showing.
        binding.next.setOnClickListener {
            actionToTake(1)
            dismiss()
        }

        binding.nextAndPublish.setOnClickListener {
            actionToTake(2)
            dismiss()
        }

        binding.cancel.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    companion object {
        /**
         * Null labels fall back to the constructor's defaults, so callers can pass nullable
         * strings straight through.
         */
        fun newInstance(
            actionToTake: (Int) -> Unit,
            nextButtonText: String? = null,
            nextAndPublishButtonText: String? = null
        ): NextAndPublishBottomNavBar {
            return NextAndPublishBottomNavBar(
                actionToTake,
                nextButtonText ?: "Next",
                nextAndPublishButtonText ?: "Next & Publish"
            )
        }

    }

}
