/*
 * Shows a list of stages as label/value pairs with one selected row, which is the first row until
 * a click. Binding reads the selected position and the status text to decide whether a row is
 * checked, which background it gets, and whether the status reason and edit icon appear. A click
 * on a row or its radio button records that row as selected, may clear the status text, and passes
 * the row's pair to the listener set through setCardListener.
 */
package com.renrovio.selldo.leadManagement.leadDetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemStagesBinding
import com.renrovio.selldo.utils.AppUtils
import java.util.ArrayList

class StagesAdapter(private val context: Context?, private val labelValueList: ArrayList<Pair<String, String>>, private var stageStatus: String) :
    RecyclerView.Adapter<StagesAdapter.StagesViewHolder>() {
    /**
     * Stays unset until setCardListener runs, so clicks before then change the selection but
     * report nothing.
     */
    private lateinit var stageItemClickListener: StageItemClickListener

    fun setCardListener(listener: StageItemClickListener) {
        this.stageItemClickListener = listener
    }

    interface StageItemClickListener {
        fun onStageItemClick(labelValuePair: Pair<String, String>)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StagesViewHolder {
        val dataBind: ListItemStagesBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_item_stages, parent, false)
        return StagesViewHolder(dataBind)
    }

    override fun getItemCount(): Int {
        return labelValueList.size
    }

    override fun onBindViewHolder(holder: StagesViewHolder, position: Int) {

        // Status text and edit icon show only on the selected row and only when stageStatus is
        // non-blank, so "" or "  " hides both.
        if (mSelectedItem == position) {
            holder.dataBind.radioSelectStage.isChecked = true
            if (stageStatus.isNotBlank()) {
                AppUtils.show(holder.dataBind.imageEditStage)
                AppUtils.show(holder.dataBind.textStageStatusReason)
                holder.dataBind.textStageStatusReason.text = stageStatus

            } else {
                AppUtils.hide(holder.dataBind.imageEditStage)
                AppUtils.hide(holder.dataBind.textStageStatusReason)
            }
            // A null context leaves the row with no background.
            holder.dataBind.rootStage.background =
                if (context != null) ContextCompat.getDrawable(context, R.color.color_springtime_rain) else null

        } else {
            holder.dataBind.radioSelectStage.isChecked = false
            AppUtils.hide(holder.dataBind.imageEditStage)
            AppUtils.hide(holder.dataBind.textStageStatusReason)
            holder.dataBind.rootStage.background =
                if (context != null) ContextCompat.getDrawable(context, R.color.selectedColor) else null
        }
        // Text and click handlers are set on every bind, so a recycled holder always reports its
        // current row's pair.
        holder.bindItems(labelValueList[position])
    }

    /**
     * Index into labelValueList; 0 selects the first row before any click.
     */
    private var mSelectedItem: Int = 0

    inner class StagesViewHolder(val dataBind: ListItemStagesBinding) :
        RecyclerView.ViewHolder(dataBind.root) {
        fun bindItems(labelValuePair: Pair<String, String>) {
            dataBind.textStageName.text = labelValuePair.first

            dataBind.rootStage.setOnClickListener {
                onStageClick(dataBind.imageEditStage, labelValuePair)
            }
            dataBind.radioSelectStage.setOnClickListener {
                onStageClick(dataBind.imageEditStage, labelValuePair)
            }
        }

        private fun onStageClick(imageEditStage: ImageView, labelValuePair: Pair<String, String>) {
            // A hidden edit icon means the shown status no longer applies
            if (imageEditStage.visibility != View.VISIBLE) {
                // Once cleared, binding hides the status on every row, because nothing shown here
                // sets it again.
                stageStatus = ""
            }

            // adapterPosition is read at click time rather than captured at bind.
            mSelectedItem = adapterPosition
            if (::stageItemClickListener.isInitialized) stageItemClickListener.onStageItemClick(labelValuePair)
        }

    }
}
