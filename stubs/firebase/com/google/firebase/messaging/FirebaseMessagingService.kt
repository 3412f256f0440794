// Stand-in for Firebase Cloud Messaging, which the registry does not serve: a plain Service whose
// two callbacks the app overrides. Nothing connects to a push server; a test or the start delivers
// a RemoteMessage by calling onMessageReceived, as the messaging host would.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {

    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
