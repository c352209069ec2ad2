/*
 * Callback reporting which document row was clicked and with what event type.
 */
package com.renrovio.selldo.leadDetails.interfaces

interface DocumentActionListner {
    fun onDocumentItemClick(position:Int,eventType:String)
}
