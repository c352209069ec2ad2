/*
 * Sends the whole current text of a field to an attachment list adapter's filter after each edit;
 * the before-change and on-change callbacks are empty.
 */
package com.renrovio.selldo.leadDetails.activity

import android.text.Editable
import android.text.TextWatcher

import com.renrovio.selldo.leadDetails.adapter.EmailAttachmentListAdapter

class SiteVisitAttachmentWatcher(private val dataAdapter: EmailAttachmentListAdapter) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        dataAdapter.filter(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {


    }
}
