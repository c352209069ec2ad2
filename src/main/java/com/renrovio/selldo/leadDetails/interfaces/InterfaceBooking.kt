/*
 * Callback for booking rows: a menu click or a view-applicants click.
 */
package com.renrovio.selldo.leadDetails.interfaces

interface InterfaceBooking {
    fun onMenuItemClick(position: Int)
    fun onViewApplicantsClick(position: Int)

}
