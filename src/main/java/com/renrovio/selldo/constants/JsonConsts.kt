/*
 * Holds the JSON key names used to read message and error fields.
 */
package com.renrovio.selldo.constants

object JsonConsts {

    const val KEY_MESSAGE = "message"
    const val KEY_ERROR = "error"
    const val KEY_ERRORS = "errors"
}
