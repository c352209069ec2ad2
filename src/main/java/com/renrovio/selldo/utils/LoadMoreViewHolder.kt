package com.renrovio.selldo.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * The "loading more" row at the end of a paged list. With a placeholder layout the row shows a
 * few grey placeholder items, otherwise a spinner.
 */
class LoadMoreViewHolder(
    parent: ViewGroup,
    view: View,
    @LayoutRes placeholderLayout: Int? = null
) : RecyclerView.ViewHolder(view) {

    init {
        if (view is ViewGroup && view.childCount == 0) {
            if (placeholderLayout != null) {
                val inflater = LayoutInflater.from(parent.context)
                repeat(PLACEHOLDER_ROWS) {
                    view.addView(inflater.inflate(placeholderLayout, view, false))
                }
            } else {
                view.addView(ProgressBar(parent.context))
            }
        }
    }

    companion object {
        private const val PLACEHOLDER_ROWS = 3
    }
}
