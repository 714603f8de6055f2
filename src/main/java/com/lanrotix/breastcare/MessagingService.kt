/*
 * Each incoming push is turned into a local broadcast carrying the data message's "message" value.
 */
package com.lanrotix.breastcare

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/** Hands the "message" of each push data message to MainActivity's "MyData" receiver. */
class MessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // LocalBroadcastManager delivers only inside this process, to receivers registered for
        // this exact action string.
        val intent = Intent("MyData")
        // A push without a "message" key puts a null extra.
        intent.putExtra("message", remoteMessage.data["message"])
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }
}
