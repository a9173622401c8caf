package org.sytanix.mobilbagis.service;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import org.sytanix.mobilbagis.helper.AppPreferences;
import org.sytanix.mobilbagis.model.entity.BasePushNotification;

import sb.PendingNotifications;

/**
 * Hands a received push message (data keys title, message, type and value) to the app: it is kept
 * as the pending notification for the next screen that resumes, and broadcast within the app to
 * the screen that is open.
 */
public class NotificationMessageService extends FirebaseMessagingService {

    public static final String ACTION_PUSH_NOTIFICATION_RECEIVED = "org.sytanix.mobilbagis.NotificationMessageService.ACTION_PUSH_NOTIFICATION_RECEIVED";
    public static final String EXTRA_PUSH_NOTIFICATION = "EXTRA_PUSH_NOTIFICATION";

    /** FCM hands the new push token to this service, the one that takes its events: it is kept. */
    @Override
    public void onNewToken(@NonNull String token) {
        AppPreferences.getInstance(this).setPushToken(token);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Gson gson = new Gson();
        BasePushNotification notification = gson.fromJson(gson.toJsonTree(remoteMessage.getData()), BasePushNotification.class);
        PendingNotifications.setPendingNotification(notification);

        Intent intent = new Intent(ACTION_PUSH_NOTIFICATION_RECEIVED);
        intent.setPackage(getPackageName());
        intent.putExtra(EXTRA_PUSH_NOTIFICATION, notification);
        sendBroadcast(intent);
    }
}
