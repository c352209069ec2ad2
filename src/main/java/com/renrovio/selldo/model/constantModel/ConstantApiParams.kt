/*
 * Keeps shared mutable values in one singleton object that any code in the process can set and
 * read.
 */
package com.renrovio.selldo.model.constantModel

import android.content.Context
import android.view.View
import android.widget.ImageView

/**
 * Every field starts null until assigned.
 */
object ConstantApiParams {
    var email: String? = null
    var token: String? = null
    var context: Context? = null

    var imageProgress: ImageView? = null
    var isMaintainStack: Boolean? = null
    var openActivity: Boolean? = null
    var collapseKey: String? = null
    var leadId: String? = null
    var entityId: String? = null
    var view: View? = null
}
