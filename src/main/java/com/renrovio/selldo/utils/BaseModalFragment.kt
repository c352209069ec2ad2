/*
 * Gives bottom-sheet dialogs a data-binding lifecycle: setupBindings runs in onCreate, the layout
 * from layoutId is inflated in onCreateView, then init and handleViews run once the view exists.
 * Each time the fragment starts, onStart reshapes the sheet. It makes the sheet full height and
 * not cancelable, opens it expanded with a gap at the top, and adds a callback that turns any drag
 * into a collapse.
 */
package com.renrovio.selldo.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.renrovio.selldo.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// This is a base class to inflate and bind the layout, we
// need to override some of the method - like layoutId, init, setupBindings and handleViews.
abstract class BaseModalFragment : BottomSheetDialogFragment() {
    /**
     * Set only in onCreateView, so reading it before then, such as from setupBindings, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewDataBinding: ViewDataBinding
        @JvmName("viewDataBindingValue") get

    // Function form of the getter, for subclasses that call it.
    fun getViewDataBinding(): ViewDataBinding = viewDataBinding

    abstract fun layoutId(): Int

    /**
     * Kept so onStart can remove the previous callback before adding a new one, since onStart can
     * run more than once.
     */
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBindings()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewDataBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        handleViews()
    }

    open fun onBackPressed() {}

    abstract fun init()

    abstract fun setupBindings()

    abstract fun handleViews()

    open fun <T> setDataBinding(viewDataBinding: T): T {
        return this.viewDataBinding as T
    }

    override fun onStart() {
        super.onStart()
        val newDialog = dialog
        if (newDialog != null) {
            // design_bottom_sheet is the Material library's container view for the sheet content.
            val bottomSheet = newDialog.findViewById<View>(R.id.design_bottom_sheet)
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

            newDialog.setCancelable(false)

            val behaviour = BottomSheetBehavior.from(bottomSheet)

            // With a 2000 px tall screen the collapsed sheet shows 1700 px.
            val peekHeightPercent = 0.85
            val peekHeight = (requireContext().resources.displayMetrics.heightPixels * peekHeightPercent).toInt()
            behaviour.peekHeight = peekHeight

            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
            // Turning off fit-to-contents lets expandedOffset below decide where the expanded
            // sheet stops.
            behaviour.isFitToContents = false

            // At 2000 px that leaves a 240 px gap above the expanded sheet.
            val expandedPercent = 0.12
            val expandPixels = (requireContext().resources.displayMetrics.heightPixels * expandedPercent).toInt()
            behaviour.expandedOffset = expandPixels
            sheetCallback?.let { behaviour.removeBottomSheetCallback(it) }
            sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Dragging the sheet collapses it instead of letting it move freely
                    if (newState == BottomSheetBehavior.STATE_DRAGGING){
                        behaviour.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}

            }.also { behaviour.addBottomSheetCallback(it) }

            // Lays out the fragment's view again after the height change.
            view?.requestLayout()
        }
    }
}
