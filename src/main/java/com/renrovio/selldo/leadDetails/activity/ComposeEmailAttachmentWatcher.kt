/*
 * Text watcher that re-filters the email attachment list adapter with the whole current text after
 * each edit; the other two callbacks do nothing.
 */
package com.renrovio.selldo.leadDetails.activity

import android.text.Editable
import android.text.TextWatcher
import com.renrovio.selldo.leadDetails.adapter.EmailAttachmentListAdapter

class ComposeEmailAttachmentWatcher internal constructor(private val dataAdapter: EmailAttachmentListAdapter): TextWatcher {
    override fun afterTextChanged(s: Editable) {
        dataAdapter.filter(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }
}
