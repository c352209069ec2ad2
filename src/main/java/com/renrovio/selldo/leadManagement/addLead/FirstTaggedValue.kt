package com.renrovio.selldo.leadManagement.addLead

import android.widget.EditText

/* --------------------------------------------------------------------
 *  Returns the first value of the (value, label) list tagged on the view
 * -------------------------------------------------------------------- */
internal class FirstTaggedValue(
    private val vt: Pair<EditText, Int>
) : () -> String? {
    /**
     * The tag under this id must be a list of pairs; a null or differently typed tag throws on the
     * cast. An empty list gives null.
     */
    override fun invoke(): String? = vt.first.getTag(vt.second).let {
        @Suppress("UNCHECKED_CAST")
        val list = it as ArrayList<Pair<String, String>>
        list.firstOrNull()?.first
    }
}
