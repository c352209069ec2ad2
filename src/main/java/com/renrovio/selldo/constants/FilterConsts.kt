/*
 * Filter layout kinds whose toString returns the lowercase name, such as date_range for
 * DATE_RANGE, while name stays uppercase.
 */
package com.renrovio.selldo.constants

object FilterConsts {

    enum class FilterLayout {
        LIST,
        API_LIST,
        DATE_RANGE,
        RANGE,
        SINGLE_INPUT,
        DOUBLE_INPUT;

        override fun toString(): String {
            return super.toString().lowercase()
        }
    }

}
