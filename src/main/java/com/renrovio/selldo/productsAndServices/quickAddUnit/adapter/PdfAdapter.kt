/*
 * Lists attached documents by name, with a clear button on each row; only the first part of each
 * pair is shown. Like ImageAdapter, it does not change the list itself but hands the tapped
 * position to removeImage, leaving removal and notification to the caller.
 */
package com.renrovio.selldo.productsAndServices.quickAddUnit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemPdfBinding
import kotlin.Pair

class PdfAdapter(
    val context: Context?,
    private val imageList: List<Pair<String, String>>,
    val removeImage: (Int) -> Unit
) :
    RecyclerView.Adapter<PdfAdapter.ImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_item_pdf, parent, false
            )
        return ImageViewHolder((binding as ListItemPdfBinding))

    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bindItems(imageList[position])
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

    inner class ImageViewHolder(val binding: ListItemPdfBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItems(image: Pair<String, String>) {
            binding.textImageName.text = image.first

            binding.imageClear.setOnClickListener {
                // The position is taken when the click happens rather than at bind time, so rows
                // shifted by earlier removals still report their current index.
                removeImage(absoluteAdapterPosition)
            }

        }
    }
}
