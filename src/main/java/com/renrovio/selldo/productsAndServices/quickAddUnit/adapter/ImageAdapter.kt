/*
 * Shows a removable list of images, each a pair of display name and load source, with Glide
 * fetching the thumbnail. Removal is delegated: the adapter only reports the tapped position, and
 * the owner of the list must drop the entry and notify the adapter.
 */
package com.renrovio.selldo.productsAndServices.quickAddUnit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemImageBinding
import com.renrovio.selldo.utils.GlideApp
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlin.Pair

class ImageAdapter(
    val context: Context?,
    private val imageList: List<Pair<String, String>>,
    val removeImage: (Int) -> Unit
) :
    RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding: ViewDataBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.list_item_image, parent, false
            )
        return ImageViewHolder((binding as ListItemImageBinding))

    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bindItems(imageList[position])
    }

    override fun getItemCount(): Int {
        return imageList.size
    }

    inner class ImageViewHolder(val binding: ListItemImageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindItems(
            image : Pair<String,String>
        ) {
            binding.textImageName.text = image.first
            // With a null context the name is shown but no thumbnail is loaded;
            // DiskCacheStrategy.ALL caches both the source data and the resized result.
            context?.let {
                GlideApp
                    .with(it)
                    .load(image.second)
                    .fitCenter()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.thumbnail)
            }
            binding.imageClear.setOnClickListener {
                // absoluteAdapterPosition is read at click time, so it reflects moves since
                // binding, and it is RecyclerView.NO_POSITION while the holder is pending layout.
                removeImage(absoluteAdapterPosition)
            }

        }
    }
}
