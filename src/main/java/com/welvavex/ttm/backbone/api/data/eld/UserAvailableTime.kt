/*
 * Holds one user's available-time figures (two timestamps and paired current and maximum minute
 * counts) and converts them to and from JSON. Each instance is a Publisher.Update whose values
 * pair the user id with a JSON string of its fields, with dates written as epoch milliseconds. The
 * companion is a Backbone.Retriever whose convert reads an object keyed by user id, where each
 * value is another JSON string, and builds one instance per key. A field that is null is dropped
 * by put and reads back as null, because a missing key hits the -1 default in the helpers below.
 */
package com.welvavex.ttm.backbone.api.data.eld

import com.welvavex.ttm.backbone.api.Backbone
import com.welvavex.ttm.backbone.api.Publisher
import java.util.Date
import org.json.JSONObject

data class UserAvailableTime(
    val userId: String,
    val gainTime: Date?,
    val calculationTime: Date?,
    val overallDrivingMinutesMax: Int?,
    val overallDrivingMinutes: Int?,
    val shiftDrivingMinutesMax: Int?,
    val shiftDrivingMinutes: Int?,
    val shiftBreakMinutesMax: Int?,
    val shiftBreakMinutes: Int?,
    val shiftDutyMinutesMax: Int?,
    val shiftDutyMinutes: Int?,
    val dailyDrivingMinutesMax: Int?,
    val dailyDrivingMinutes: Int?,
    val dailyDutyMinutesMax: Int?,
    val dailyDutyMinutes: Int?,
    val dailyOffDutyMinutesMax: Int?,
    val dailyOffDutyMinutes: Int?,
    val cycleDutyMinutesMax: Int?,
    val cycleDutyMinutes: Int?,
) : Publisher.Update {

    /**
     * Taken from the companion object, so an update is published under the same key that the
     * retriever reads.
     */
    override val key = UserAvailableTime.key
    /**
     * Built once at construction as a single pair whose value is flattened to a string. This
     * matches convert, which parses each user's value from a string rather than a nested object.
     * For example, a gainTime of 1000 ms gives "gainTime":1000.
     */
    override val values = listOf(
        userId to JSONObject()
            .put(GAIN_TIME_KEY, gainTime?.time)
            .put(CALCULATION_TIME_KEY, calculationTime?.time)
            .put(OVERALL_DRIVING_MAX_KEY, overallDrivingMinutesMax)
            .put(OVERALL_DRIVING_KEY, overallDrivingMinutes)
            .put(SHIFT_DRIVING_MAX_KEY, shiftDrivingMinutesMax)
            .put(SHIFT_DRIVING_KEY, shiftDrivingMinutes)
            .put(SHIFT_BREAK_MAX_KEY, shiftBreakMinutesMax)
            .put(SHIFT_BREAK_KEY, shiftBreakMinutes)
            .put(SHIFT_DUTY_MAX_KEY, shiftDutyMinutesMax)
            .put(SHIFT_DUTY_KEY, shiftDutyMinutes)
            .put(DAILY_DRIVING_MAX_KEY, dailyDrivingMinutesMax)
            .put(DAILY_DRIVING_KEY, dailyDrivingMinutes)
            .put(DAILY_DUTY_MAX_KEY, dailyDutyMinutesMax)
            .put(DAILY_DUTY_KEY, dailyDutyMinutes)
            .put(DAILY_OFF_DUTY_MAX_KEY, dailyOffDutyMinutesMax)
            .put(DAILY_OFF_DUTY_KEY, dailyOffDutyMinutes)
            .put(CYCLE_DUTY_MAX_KEY, cycleDutyMinutesMax)
            .put(CYCLE_DUTY_KEY, cycleDutyMinutes)
            .toString()
    )

    companion object : Backbone.Retriever<Map<String, UserAvailableTime>>("user/eld/available/time") {
        const val GAIN_TIME_KEY = "gainTime"
        const val CALCULATION_TIME_KEY = "calculationTime"
        const val OVERALL_DRIVING_MAX_KEY = "overallDrivingTimeMax"
        const val OVERALL_DRIVING_KEY = "overallDrivingTime"
        const val SHIFT_DRIVING_MAX_KEY = "shiftDrivingTimeMax"
        const val SHIFT_DRIVING_KEY = "shiftDrivingTime"
        const val SHIFT_BREAK_MAX_KEY = "shiftBreakTimeMax"
        const val SHIFT_BREAK_KEY = "shiftBreakTime"
        const val SHIFT_DUTY_MAX_KEY = "shiftDutyTimeMax"
        const val SHIFT_DUTY_KEY = "shiftDutyTime"
        const val DAILY_DRIVING_MAX_KEY = "dailyDrivingTimeMax"
        const val DAILY_DRIVING_KEY = "dailyDrivingTime"
        const val DAILY_DUTY_MAX_KEY = "dailyDutyTimeMax"
        const val DAILY_DUTY_KEY = "dailyDutyTime"
        const val DAILY_OFF_DUTY_MAX_KEY = "dailyOffDutyTimeMax"
        const val DAILY_OFF_DUTY_KEY = "dailyOffDutyTime"
        const val CYCLE_DUTY_MAX_KEY = "cycleDutyTimeMax"
        const val CYCLE_DUTY_KEY = "cycleDutyTime"

        // Each top-level key is a user id whose value is the user's times as a JSON string
        override fun convert(json: String): Map<String, UserAvailableTime> {
            // Malformed input makes the JSONObject constructor throw, and the exception leaves
            // convert without any partial map.
            val obj = JSONObject(json)
            // Keys in a JSONObject are unique, so each user id maps to exactly one instance.
            // associateWith keeps the order in which keys() yields them.
            return obj.keys().asSequence().associateWith { userId ->
                val times = JSONObject(obj.getString(userId))
                // The arguments are positional and every count is Int?, so swapping two keys would
                // still compile while silently mixing up fields. Keep this order matching the
                // constructor.
                UserAvailableTime(
                    userId,
                    times.optDate(GAIN_TIME_KEY),
                    times.optDate(CALCULATION_TIME_KEY),
                    times.optPositiveInt(OVERALL_DRIVING_MAX_KEY),
                    times.optPositiveInt(OVERALL_DRIVING_KEY),
                    times.optPositiveInt(SHIFT_DRIVING_MAX_KEY),
                    times.optPositiveInt(SHIFT_DRIVING_KEY),
                    times.optPositiveInt(SHIFT_BREAK_MAX_KEY),
                    times.optPositiveInt(SHIFT_BREAK_KEY),
                    times.optPositiveInt(SHIFT_DUTY_MAX_KEY),
                    times.optPositiveInt(SHIFT_DUTY_KEY),
                    times.optPositiveInt(DAILY_DRIVING_MAX_KEY),
                    times.optPositiveInt(DAILY_DRIVING_KEY),
                    times.optPositiveInt(DAILY_DUTY_MAX_KEY),
                    times.optPositiveInt(DAILY_DUTY_KEY),
                    times.optPositiveInt(DAILY_OFF_DUTY_MAX_KEY),
                    times.optPositiveInt(DAILY_OFF_DUTY_KEY),
                    times.optPositiveInt(CYCLE_DUTY_MAX_KEY),
                    times.optPositiveInt(CYCLE_DUTY_KEY),
                )
            }
        }
    }

}

// Missing or negative values are treated as absent
private fun JSONObject.optPositiveInt(key: String): Int? =
    optInt(key, -1).takeIf { it >= 0 }

/**
 * As with optPositiveInt, only negative or missing values become null, so 0 yields Date(0). For
 * example, 1000 gives Date(1000) and -5 gives null.
 */
private fun JSONObject.optDate(key: String): Date? =
    optLong(key, -1L).takeIf { it >= 0 }?.let { Date(it) }
