/*
 * Declares the string keys, slash-separated paths such as "vehicle/ecm/speed_kmh", that name each
 * value exchanged through Backbone. Each data class in this package passes one of them to its
 * Backbone.Retriever companion and reuses that same key as its own key, so a value read and a
 * value published for one type share one path. These are compile-time constants, so their literals
 * are inlined into callers, and changing one means recompiling every module that uses it.
 */
package com.welvavex.ttm.backbone.api.data

const val VEHICLE_OBC_ID = "vehicle/obc/id"
const val VEHICLE_ID = "vehicle/id"
const val VEHICLE_CUSTOMER_ID = "vehicle/customerid"
const val VEHICLE_GPS_DEGREES = "vehicle/gps_degrees"
const val VEHICLE_CURRENT_GEAR = "vehicle/current_gear"
const val VEHICLE_TURN_SIGNAL = "vehicle/turn_signal"
const val VEHICLE_PUBLIC = "vehicle/public"
const val VEHICLE_MOTION = "vehicle/motion"

const val VEHICLE_ECM_CONNECTION = "vehicle/ecm/connection"
/**
 * The unit suffix in a name and its path, such as _kml, _kmh, _l or _km, marks the unit of the
 * value; the fuel economy type in this package reads this one as a Double.
 */
const val VEHICLE_ECM_FUEL_ECONOMY_INSTANTANEOUS_KML =
    "vehicle/ecm/fuel/economy/instantaneous_kml"
const val VEHICLE_ECM_ENGINE_HOURS = "vehicle/ecm/engine/hours"
const val VEHICLE_ECM_IGNITION = "vehicle/ecm/ignition"
const val VEHICLE_OBC_CONNECTION = "vehicle/obc/connection"
const val VEHICLE_OBC_NETWORK_CELLULAR_DATA_CONNECTION = "vehicle/obc/network/cellular/data_connection"

const val DISPLAY_ID = "display/id"
const val VEHICLE_ECM_SPEED_KMH = "vehicle/ecm/speed_kmh"
const val VEHICLE_ECM_ENGINE_ON = "vehicle/ecm/engine/on"
const val VEHICLE_ECM_ENGINE_TIME_ON_SECONDS = "vehicle/ecm/engine/time_on_seconds"
const val VEHICLE_ECM_ENGINE_FUEL_L = "vehicle/ecm/engine/fuel_l"
const val VEHICLE_ECM_VIN = "vehicle/ecm/vin"
const val VEHICLE_ECM_ENGINE_ODOMETER_KM = "vehicle/ecm/odometer_km"
const val ELD_THIRD_PARTY_ID = "user/eld/third_party_id"
const val ELD_DRIVER_ID = "eld/driver/id"

const val USER_AVAILABLE_TIME = "user/eld/available/time"
const val TRIP_DISTANCE = "user/eld/distance_driven_today_km"
const val OER_MANUAL_ENABLED = "oer/manual_enabled"

const val USER_NAME = "user/name"
/**
 * USER_NAME and USER_NAME_V2 are different paths, so a value stored under one is not found under
 * the other.
 */
const val USER_NAME_V2 = "user/name/v2"
const val CURRENT_USER = "user/current"
const val CURRENT_DRIVER = "user/current_driver"

const val USER_LOG_IN = "user/login/status"
const val USER_TID = "user/welvavex/id"
const val USER_SIGN_IN = "user/sign_in/status"

const val TRAILERS = "vehicle/eld/trailers"
const val SHIPMENTS = "vehicle/eld/shipments"
const val WORKFLOW_CURRENT_TRIP = "workflow/current_trip"

const val ACTIVE_HOS_RULESET = "user/eld/active_hos_ruleset"
const val ELD_RULE_SET_ID = "user/eld/rule_set_id"
const val ELD_STATUS = "user/eld/status"

const val BUSINESS_ADMIN_NAME = "business/admin/name"
const val ELD_EXEMPTIONS = "user/eld/exemptions"

const val ENVIRONMENT = "environment"
