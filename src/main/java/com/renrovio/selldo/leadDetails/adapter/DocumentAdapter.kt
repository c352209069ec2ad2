/*
 * Lists a lead's documents, and each row shows the name, an icon chosen from the file extension,
 * and download and view buttons. Both buttons call the DocumentActionListner with the row position
 * and the action text "download" or "view". getFileTypeIcon maps extensions to drawables and falls
 * back to a generic file icon when no entry matches.
 */
package com.renrovio.selldo.leadDetails.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.renrovio.selldo.R
import com.renrovio.selldo.databinding.ListItemDocumentsBinding
import com.renrovio.selldo.leadDetails.interfaces.DocumentActionListner
import com.renrovio.selldo.model.leadModel.LeadDocumentsResponse
import java.io.File
import java.util.ArrayList

class DocumentAdapter(
    private val documentList: ArrayList<LeadDocumentsResponse>,
    val listener:DocumentActionListner
) : RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ListItemDocumentsBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.list_item_documents, parent, false
        )
        return DocumentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val document = documentList[position]
        holder.bindItems(document,position)
    }

    override fun getItemCount(): Int {
        return documentList.size
    }

    inner class DocumentViewHolder(
        val binding: ListItemDocumentsBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindItems(document: LeadDocumentsResponse, position: Int) {
            binding.textDocumentName.text = document.name

            // The name must be non-null here, because the !! throws on a null name during binding.
            binding.fileIcon.setImageResource(getFileTypeIcon(document.name!!))

            // The position is captured when the row is bound, not read at click time.
            binding.downloadDocumentImage.setOnClickListener {
                listener.onDocumentItemClick(position,"download")
            }

            binding.viewDocumentImage.setOnClickListener {
                listener.onDocumentItemClick(position,"view")
            }
        }
    }

    /**
     * Only the last path segment is used, so "docs/plan.xlsx" becomes "plan.xlsx". Its extension
     * "xlsx" gets a dot in front to make ".xlsx", which maps to the excel icon. The keys are
     * lowercase and compared exactly. A name without an extension yields just "." and lands on the
     * generic icon.
     */
    fun getFileTypeIcon(path: String): Int {
        return when (".${MimeTypeMap.getFileExtensionFromUrl(File(path).name)}") {
            ".doc" -> R.drawable.ic_mimetype_doc
            ".docx" -> R.drawable.ic_mimetype_doc

            ".gif" -> R.drawable.ic_mimetype_image
            ".png" -> R.drawable.ic_mimetype_image
            ".jpeg" -> R.drawable.ic_mimetype_image
            ".jpg" -> R.drawable.ic_mimetype_image

            ".mp4" -> R.drawable.ic_mimetype_video

            ".pdf" -> R.drawable.ic_mimetype_pdf

            ".tex" -> R.drawable.ic_mimetype_txt
            ".txt" -> R.drawable.ic_mimetype_txt

            ".xls" -> R.drawable.ic_mimetype_excel
            ".csv" -> R.drawable.ic_mimetype_excel
            ".xlsx" -> R.drawable.ic_mimetype_excel

            else -> R.drawable.ic_file_alt_regular
        }
    }
}
