package com.renrovio.selldo.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

// This is a base class to inflate and bind the layout, we
// need to override some of the method - like layoutId, init, setupBindings and handleViews.
abstract class BaseFragment : Fragment() {
    lateinit var viewDataBinding: ViewDataBinding
        @JvmName("viewDataBindingValue") get

    // Function form of the getter, for subclasses that call it.
    fun getViewDataBinding(): ViewDataBinding = viewDataBinding

    abstract fun layoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so viewDataBinding is not yet assigned inside setupBindings.
        setupBindings()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The parent is not attached here; the fragment manager adds the returned root itself.
        viewDataBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both run after the binding exists, init before handleViews.
        init()
        handleViews()
    }

    open fun onBackPressed() {}

    abstract fun init()

    abstract fun setupBindings()

    abstract fun handleViews()

    open fun <T> setDataBinding(viewDataBinding: T): T {
        // Ignores its argument and returns the stored binding cast to T.
        return this.viewDataBinding as T
    }


}
