/*
 * Adds a Uri extension that returns a new Uri with the key appended as a path.
 */
package com.welvavex.ttm.backbone.api.internal

import android.net.Uri

fun Uri.with(key: String): Uri {
    return Uri.withAppendedPath(this, key)
}
