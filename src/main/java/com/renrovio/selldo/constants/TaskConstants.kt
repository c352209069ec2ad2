/*
 * Groups enums for task filter, target and priority whose toString returns the lowercase constant
 * name, e.g. OPEN prints "open"; TaskOn also carries a separate key, so LEADS prints "leads" while
 * its key is "Lead".
 */
package com.renrovio.selldo.constants

object TaskConstants {

    enum class TaskType {
        ALL,
        OPEN,
        COMPLETED,
        ARCHIVED;

        override fun toString(): String {
            return super.toString().lowercase()
        }
    }

    enum class TaskOn(val key: String) {
        LEADS("Lead"),
        BOOKINGS("BookingDetail");

        override fun toString(): String {
            return super.toString().lowercase()
        }
    }

    enum class TaskPriority {
        HIGH,
        MEDIUM,
        LOW;

        override fun toString(): String {
            return super.toString().lowercase()
        }
    }
}
