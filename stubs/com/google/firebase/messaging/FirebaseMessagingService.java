// Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessagingService (Firebase messaging needs
// Google Play services at run time): a plain Service base; a push message reaches it by a test or the stand-in
// calling onMessageReceived with a RemoteMessage.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onDeletedMessages() {
    }

    public void onNewToken(String token) {
    }
}
