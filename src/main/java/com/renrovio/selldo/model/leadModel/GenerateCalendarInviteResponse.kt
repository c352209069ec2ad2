/*
 * Holds the reply to a calendar invite request: a message and an optional external calendar
 * reference. That reference carries resync permission, calendar and event ids, and entry points
 * with a join URL. Every property has a private setter, so only Gson's reflection fills them and
 * other code can only read them.
 */
package com.renrovio.selldo.model.leadModel

import com.google.gson.annotations.SerializedName

class GenerateCalendarInviteResponse {
    @SerializedName("message")
    var message: String? = null
        private set

    @SerializedName("external_calendar_reference")
    var externalCalendarReference: ExternalCalendarReference? = null
        private set

    class ExternalCalendarReference {
        @SerializedName("allow_calendar_resync")
        var allowCalendarResync: Boolean? = null
            private set

        @SerializedName("ms365_calendar_id")
        var ms365CalendarId: String? = null
            private set

        @SerializedName("ms365_event_entry_points")
        var ms365EventEntryPoints: Ms365EventEntryPoints? = null
            private set

        @SerializedName("ms365_event_id")
        var ms365EventId: String? = null
            private set

    }

    /**
     * Declared beside ExternalCalendarReference rather than inside it, but reached through its
     * ms365EventEntryPoints field.
     */
    class Ms365EventEntryPoints {
        @SerializedName("joinUrl")
        var joinUrl: String? = null
            private set

    }

}
