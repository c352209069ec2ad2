/*
 * Custom field types whose toString returns the lowercase name, for example DECIMALNUMBER gives
 * decimalnumber.
 */
package com.renrovio.selldo.constants

enum class CustomFieldsConsts {
    SELECT, TEXT, TEXTAREA, NUMBER, DECIMALNUMBER, RADIO, DATETIME, CHECKBOX, DATE;

    override fun toString(): String {
        return super.toString().lowercase()
    }
}
