/*
 * Shows developer records in a RecyclerView, one card per list entry, each with a name, a circular
 * Glide-loaded logo and a stack of label and value lines built at bind time. onBindViewHolder
 * empties the card's dynamic layout and refills it through addToView. addToView styles the value
 * after the first colon; for the website line it also colours and underlines the value and opens
 * it through an ACTION_VIEW intent on tap.
 */
package com.renrovio.selldo.productsAndServices.developers.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.AdapterDeveloperListItemBinding
import com.renrovio.selldo.productsAndServices.developers.model.ModelDeveloperListResp
import com.renrovio.selldo.utils.AppUtils
import com.bumptech.glide.Glide

class DeveloperListAdapter(
    val context: Context,
    private val devList: ArrayList<ModelDeveloperListResp>,
) : RecyclerView.Adapter<DeveloperListAdapter.DeveloperItemHolder>() {

    class DeveloperItemHolder(val binding: AdapterDeveloperListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeveloperItemHolder {
        return DeveloperItemHolder(
            AdapterDeveloperListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return devList.size
    }

    override fun onBindViewHolder(holder: DeveloperItemHolder, position: Int) {
        val ob = devList[position]
        // The fallback applies only when name is null; an empty name shows as an empty string.
        holder.binding.tvDevName.text =
            ob.name ?: "Not available".replaceFirstChar { it.uppercase() }
        // Holders are recycled, so without clearing first, each rebind would stack another set of
        // lines under the old ones.
        holder.binding.dynamicLayout.removeAllViews()
        holder.binding.dynamicLayout.addView(
            addToView("City: ${ob.address?.city ?: "-".replaceFirstChar { it.uppercase() }}")
        )
        holder.binding.dynamicLayout.addView(
            addToView("Projects: ${ob.projectCount ?: "0"}")
        )
        // The display pattern and two ISO-8601 patterns with different offset styles go to
        // AppUtils.changeDateFormat, which turns createdAt into the shown date.
        holder.binding.dynamicLayout.addView(
            addToView(
                "Created On: ${
                    AppUtils.changeDateFormat(
                        ob.createdAt,
                        "MMM dd, yyyy hh:mm a",
                        "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss.SSSXXX"
                    )
                }"
            )
        )
        // A null or empty website gets a plain "-" line with no link styling, so tapping it does
        // nothing.
        if (ob.website.isNullOrEmpty()) {
            holder.binding.dynamicLayout.addView(
                addToView("Website: -")
            )
        } else {
            holder.binding.dynamicLayout.addView(
                addToView("Website: ${ob.website.orEmpty()}", isWebsite = true)
            )
        }

        // A null logo url or a failed load leaves the no_image_error drawable in the circular
        // image.
        Glide.with(context)
            .load(ob.logo?.url)
            .circleCrop()
            .error(R.drawable.no_image_error)
            .into(holder.binding.imageView3)
    }

    /**
     * Builds one free-standing TextView for dynamicLayout; applyTitleFontAndColor picks plain 15sp
     * medium text in textViewColor, otherwise 14sp regular text with a styled value part.
     */
    private fun addToView(
        textToAdd: String,
        applyTitleFontAndColor: Boolean = false,
        isWebsite: Boolean = false
    ): TextView {
        val tv = TextView(context)
        tv.text = if (applyTitleFontAndColor)
            textToAdd
        else {
            if (isWebsite) {
                SpannableStringBuilder(textToAdd).apply {
                    // For "Website: a.com" the colon sits at index 7, so the spans cover index 8
                    // to the end, leading space included; with no colon start becomes 0 and the
                    // whole text is styled.
                    val start = indexOf(":") + 1
                    val end = length
                    val typeface = ResourcesCompat.getFont(tv.context, R.font.rubik_regular)
                    val textStyle = Typeface.create(typeface, Typeface.NORMAL)
                    setSpan(
                        ForegroundColorSpan(tv.context.resources.getColor(R.color.colorPrimary)),
                        start,
                        end,
                        0
                    )
                    setSpan(UnderlineSpan(), start, end, 0)
                    setSpan(TypefaceSpan(textStyle), start, end, 0)
                    // The true flag makes 14 a dip size, so the value scales with screen density.
                    setSpan(AbsoluteSizeSpan(14, true), start, end, 0)
                }
            } else {
                SpannableStringBuilder(textToAdd).apply {
                    val start = indexOf(":") + 1
                    // indexOf returns -1 when there is no colon, giving start 0, so text without a
                    // label keeps its plain look; for "City: Pune" start is 5.
                    if (start > 0) {
                        val end = length
                        val typeface = ResourcesCompat.getFont(tv.context, R.font.rubik_regular)
                        val textStyle = Typeface.create(typeface, Typeface.NORMAL)
                        setSpan(
                            ForegroundColorSpan(
                                tv.context.resources.getColor(R.color.color_battleship_grey)
                            ),
                            start,
                            end,
                            0
                        )
                        setSpan(TypefaceSpan(textStyle), start, end, 0)
                        setSpan(AbsoluteSizeSpan(14, true), start, end, 0)
                    }
                }
            }
        }
        // The plain textSize setter takes sp units.
        tv.textSize = if (applyTitleFontAndColor) 15f else 14f
        // Every line gets a listener, but only website lines act on a tap.
        tv.setOnClickListener {
            if (isWebsite) {
                // A failing intent, such as one no installed app can handle, is caught so the tap
                // has no effect instead of crashing.
                try {
                    // Open only the address that follows the "Website:" label
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(textToAdd.substringAfter(":").trim())
                    )
                    tv.context.startActivity(intent)
                } catch (e: Exception) {
                }
            }
        }
        tv.typeface =
            if (applyTitleFontAndColor)
                tv.context.resources.getFont(R.font.rubik_medium)
            else
                tv.context.resources.getFont(R.font.rubik_regular)
        if (applyTitleFontAndColor)
            tv.setTextColor(tv.resources.getColor(R.color.textViewColor))
        else
            tv.setTextColor(tv.resources.getColor(R.color.color_crypt))
        tv.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Padding is in raw pixels: 8 on top and 8 on the right, none on the left or bottom.
        tv.setPadding(0, 8, 8, 0)
        return tv
    }


}
