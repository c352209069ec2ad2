/*
 * Enumerates the today-performance tiles, pairing each with an index, an uppercase display label
 * and a metric name. Each constant overrides both abstract methods in its own body, so a new
 * constant must supply both. text receives the user's department, but only LEADS_FROM_PRE_SALES
 * looks at it; every other constant returns a fixed label.
 */
package com.renrovio.selldo.constants

/**
 * value runs 0 to 9 in declaration order, the same as ordinal, e.g. TOTAL_CALLS is 0 and
 * LEADS_FROM_PRE_SALES is 9.
 */
enum class TodayPerformanceConts(val value: Int) {

    TOTAL_CALLS(0) {
        override fun text(department: String): String {
            return "TOTAL CALLS"
        }
        override fun metric(): String {
            return "total_calls"
        }
    },
    TOTAL_TALKTIME(1) {
        override fun text(department: String): String {
            return "TOTAL TALKTIME"
        }
        override fun metric(): String {
            return "talktime"
        }
    },
    AVERAGE_CALL_DURATION(2) {
        override fun text(department: String): String {
            return "AVERAGE CALL DURATION"
        }
        override fun metric(): String {
            // Shares the literal "0" with TIME_TO_FIRST_CONTACT instead of a snake_case metric
            // name like the others.
            return "0"
        }
    },
    AVERAGE_CALLBACK_TIME(3) {
        override fun text(department: String): String {
            return "AVERAGE CALLBACK TIME"
        }
        override fun metric(): String {
            return "callback_time"
        }
    },
    TIME_TO_FIRST_CONTACT(4) {
        override fun text(department: String): String {
            return "TIME TO FIRST CONTACT"
        }
        override fun metric(): String {
            return "0"
        }
    },
    SITE_VISITS_CREATED(5) {
        override fun text(department: String): String {
            return "SITE VISITS CREATED"
        }
        override fun metric(): String {
            return "site_visit_created"
        }
    },
    SITE_VISITS_SCHEDULED(6) {
        override fun text(department: String): String {
            return "SITE VISITS SCHEDULED"
        }
        override fun metric(): String {
            return "site_visit_scheduled"
        }
    },
    SITE_VISITS_CONDUCTED(7) {
        override fun text(department: String): String {
            return "SITE VISITS CONDUCTED"
        }
        override fun metric(): String {
            return "site_visit_conducted"
        }
    },
    FOLLOWUP_SCHEDULED(8) {
        override fun text(department: String): String {
            return "FOLLOWUP SCHEDULED"
        }
        override fun metric(): String {
            return "followup"
        }
    },
    LEADS_FROM_PRE_SALES(9) {
        override fun text(department: String): String {
            // Exact, case-sensitive match: "pre_sales" gives "LEADS PUSHED TO SALES", while
            // "sales" or "Pre_Sales" give "LEADS FROM PRE-SALES".
            return if (department == "pre_sales") "LEADS PUSHED TO SALES" else "LEADS FROM PRE-SALES"
        }
        override fun metric(): String {
            return "pushed_to_sales"
        }
    };

    abstract fun text(department: String): String
    abstract fun metric(): String
}
