// Stand-in for Firebase Cloud Messaging's message (see FirebaseMessagingService.kt beside it): the
// sender, the data payload and the notification payload's body and title.
package com.google.firebase.messaging

class RemoteMessage(
    val from: String?,
    val data: Map<String, String>,
    val notification: Notification?,
) {
    class Notification(val body: String?, val title: String? = null)
}
