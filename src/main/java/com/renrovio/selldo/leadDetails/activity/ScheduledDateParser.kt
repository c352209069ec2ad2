/*
 * Lowercases the held text in the root locale and parses it with the given SimpleDateFormat when
 * invoked.
 */
package com.renrovio.selldo.leadDetails.activity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ScheduledDateParser(private val dateFormat: SimpleDateFormat, private val displayFormat: String) :()-> Date?{
    override fun invoke(): Date? = dateFormat.parse(displayFormat.lowercase(Locale.ROOT))
}
