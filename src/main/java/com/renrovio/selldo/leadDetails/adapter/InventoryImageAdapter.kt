/*
 * Shows a fixed list of inventory images in a RecyclerView, loading each image's url into its row
 * with Glide.
 */
package com.renrovio.selldo.leadDetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemInventoryImageBinding
import com.renrovio.selldo.model.leadModel.InventoryDetailResponse
import com.bumptech.glide.Glide

class InventoryImageAdapter(
    private val inventoryImageList: List<InventoryDetailResponse.Image>
) : RecyclerView.Adapter<InventoryImageAdapter.InventoryImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InventoryImageViewHolder {
        val binding = DataBindingUtil.inflate<ListItemInventoryImageBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_inventory_image,
            parent,
            false
        )
        return InventoryImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InventoryImageViewHolder, position: Int) {
        holder.bindItems(inventoryImageList[position])
    }

    /**
     * The list is fixed at construction, and nothing here calls a notify method.
     */
    override fun getItemCount(): Int = inventoryImageList.size

    inner class InventoryImageViewHolder(val binding: ListItemInventoryImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The safe-call chain passes null to load when the entry or its url is null, instead of
         * throwing.
         */
        fun bindItems(inventoryImage: InventoryDetailResponse.Image?) {
            Glide.with(binding.imageInventory.context)
                .load(inventoryImage?.image?.url)
                .thumbnail(0.1f)
                .into(binding.imageInventory)
        }
    }

}
