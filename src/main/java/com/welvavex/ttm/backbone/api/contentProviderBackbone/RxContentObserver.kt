/*
 * Turns ContentObserver change callbacks into an RxJava stream of the changed Uris. Null Uris are
 * dropped.
 */
package com.welvavex.ttm.backbone.api.contentProviderBackbone

import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxContentObserver(handler: Handler) : ContentObserver(handler) {
    val observable: Observable<Uri>
        get() = subject.hide()

    /**
     * A PublishSubject replays nothing, so subscribers see only changes made after they subscribe.
     */
    private val subject: PublishSubject<Uri> = PublishSubject.create()

    override fun onChange(selfChange: Boolean, uri: Uri?) {
        if (uri != null) {
            subject.onNext(uri)
        }
    }
}
