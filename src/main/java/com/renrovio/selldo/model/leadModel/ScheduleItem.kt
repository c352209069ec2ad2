package com.renrovio.selldo.model.leadModel

/**
 * One step of a payment schedule. No field of it is read, so Gson skips every key.
 */
class ScheduleItem
