package com.welvavex.ttm.backbone.api.data

import com.welvavex.ttm.backbone.api.Backbone
import java.util.Date
import org.json.JSONObject

/**
 * GPS Degrees Sensor
 *
 * Key: vehicle/gps_degrees
 *
 * Data: JSON Object
 *
 * Contains latitude and longitude information.
 * The latitude and longitude are specified in Decimal Degrees
 * The fix accuracy is specified in meters.
 * The fix time is specified as unix time.
 */
data class GpsDegrees(
        val latitude: Double,
        val longitude: Double,
        val fixAccuracyMeters: Double,
        val fixTime: Date,
        override val sentTime: Date
) : PublisherSensorInput<JSONObject>() {

    override val key = Companion.key

    /**
     * Built once from the fields at construction and left out of equals. put throws JSONException
     * for NaN or infinite doubles, so such a fix cannot be constructed.
     */
    override val value = JSONObject()
            .put(LATITUDE, latitude)
            .put(LONGITUDE, longitude)
            .put(FIX_ACCURACY_METERS, fixAccuracyMeters)
            .put(FIX_TIME, fixTime.unixTime)

    companion object : Backbone.Retriever<GpsDegrees>("vehicle/gps_degrees") {
        const val LATITUDE = "latitude"
        const val LONGITUDE = "longitude"
        const val FIX_ACCURACY_METERS = "fix_accuracy_meters"
        const val FIX_TIME = "fix_time"
        // Reads the same nested keys that value writes, under "data". sentTime comes from the
        // outer "time". Any missing key throws JSONException.
        override fun convert(json: String): GpsDegrees {
            val jObj = JSONObject(json)
            val dataObj = jObj.getJSONObject("data")
            return GpsDegrees(
                    latitude = dataObj.getDouble(LATITUDE),
                    longitude = dataObj.getDouble(LONGITUDE),
                    fixAccuracyMeters = dataObj.getDouble(FIX_ACCURACY_METERS),
                    fixTime = dataObj.getUnixDate(FIX_TIME),
                    sentTime = jObj.getUnixDate("time")
            )
        }
    }
}
