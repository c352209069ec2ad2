/*
 * Defines enums for site-visit status and type, follow-up status, SMS status and WhatsApp status,
 * and each one's toString returns its constant name in lowercase.
 */
package com.renrovio.selldo.constants

object ConversationConsts {

    enum class SiteVisitStatus {
        SCHEDULED, MISSED, DROPPED, PENDING, CONDUCTED, CANCELLED;

        /**
         * lowercase() ignores the device locale, so ONLINE_WALKTHROUGH always prints
         * online_walkthrough. Because name and valueOf stay uppercase, a lowercase string must be
         * uppercased before it is parsed back.
         */
        override fun toString(): String {
            return super.toString().lowercase()
        }
    }

    enum class SiteVisitType {
        VISIT, HOME_VISIT, ONLINE_WALKTHROUGH, WEBINAR;

        override fun toString(): String {
            return super.toString().lowercase()
        }
    }

    enum class FollowupStatus {
        SCHEDULED, MISSED, PENDING, CONDUCTED, CANCELLED;

        override fun toString(): String {
            return super.toString().lowercase()
        }
    }

    enum class SmsStatus {
        SUCCESS, RECEIVED, SENDING, FAIL, ERROR;

        override fun toString(): String {
            return super.toString().lowercase()
        }
    }

    enum class WhatsappStatus {
        QUEUED, SENT, READ, DELIVERED, RECEIVED;

        override fun toString(): String {
            return super.toString().lowercase()
        }
    }

}
