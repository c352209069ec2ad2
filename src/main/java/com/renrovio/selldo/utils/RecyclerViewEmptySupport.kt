/*
 * A RecyclerView that shows or hides a caller-supplied empty view based on the adapter's item
 * count. One data observer is moved from the old adapter to the new one whenever the adapter is
 * set or swapped, and its onChanged re-runs checkIfEmpty.
 */
package com.renrovio.selldo.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R

/**
 * class for adding empty view to recycler if data is empty and hide if data is there
 */
class RecyclerViewEmptySupport : RecyclerView {

    private var emptyView: View? = null
    private lateinit var imageView: ImageView

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * With both an adapter and an empty view, 0 items gives VISIBLE and 3 gives GONE; with no
     * adapter the empty view is shown.
     */
    fun checkIfEmpty() {
        if (adapter != null && emptyView != null) {
            emptyView?.visibility = if (adapter?.itemCount ?: 0 > 0) View.GONE else View.VISIBLE
        } else {
            emptyView?.visibility = View.VISIBLE
        }
    }

    override fun swapAdapter(adapter: Adapter<*>?, removeAndRecycleExistingViews: Boolean) {
        val oldAdapter = getAdapter()
        oldAdapter?.unregisterAdapterDataObserver(observer)
        adapter?.registerAdapterDataObserver(observer)

        super.swapAdapter(adapter, removeAndRecycleExistingViews)
        checkIfEmpty()
    }


    /**
     * Unlike swapAdapter, this doesn't call checkIfEmpty, so the empty view only updates on the
     * adapter's next notifyDataSetChanged or a later setEmptyView.
     */
    override fun setAdapter(adapter: Adapter<*>?) {
        val oldAdapter = getAdapter()
        oldAdapter?.unregisterAdapterDataObserver(observer)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(observer)
    }

    /**
     * Only onChanged is overridden, so item-range notifications such as notifyItemInserted don't
     * re-check emptiness.
     */
    private val observer: AdapterDataObserver = object : AdapterDataObserver() {
        override fun onChanged() {
            super.onChanged()
            checkIfEmpty()
        }
    }

    fun setEmptyView(emptyView: View, imageResource: Int) {
        this.emptyView = emptyView
        // The view passed in must itself be an ImageView, otherwise this cast throws.
        imageView = emptyView as ImageView
        imageView.setImageResource(imageResource)
        checkIfEmpty()
    }

    /**
     * Looks up image_empty and text_empty inside the view and skips either one if absent;
     * visibility is left as it is until the next check.
     */
    fun setEmptyView(emptyView: View, emptyMessage: String, emptyIcon: Int) {
        this.emptyView = emptyView
        val emptyImage = emptyView.findViewById<ImageView>(R.id.image_empty)
        val emptyText = emptyView.findViewById<TextView>(R.id.text_empty)
        emptyImage?.setImageResource(emptyIcon)
        emptyText?.text = emptyMessage
    }
}
