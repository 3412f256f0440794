// Stand-in for Firebase Analytics, which the registry does not serve: a plain stand-in of the
// analytics service. It sends nothing anywhere; it writes each event and its parameters to the log
// under the tag "FirebaseAnalytics".
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics internal constructor() {

    fun logEvent(name: String, params: Bundle?) {
        val text = params?.keySet()?.sorted()?.joinToString(", ") { "$it=${params.get(it)}" } ?: ""
        Log.i(TAG, "$name {$text}")
    }

    companion object {
        const val TAG = "FirebaseAnalytics"
        internal val instance = FirebaseAnalytics()
    }
}
