/*
 * Shared constants: the content provider's authority, the JSON URI built from it, and field-name
 * strings.
 */
package com.welvavex.ttm.backbone.api.internal

import android.net.Uri

const val AUTHORITY = "com.welvavex.ttm.backbone.sensor-content-provider-v2"
const val JSON_PATH = "/json/"
val JSON_URI: Uri = Uri.parse("content://$AUTHORITY$JSON_PATH")
const val KEY = "key"
const val VALUE = "value"
const val ORIGIN = "origin"
const val UPDATE_TIMESTAMP = "update_timestamp"
