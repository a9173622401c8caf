/*
 * Passes each new Firebase push token this messaging service receives to DebugLog.log, with the
 * token text in the message.
 */
package org.sytanix.mobilbagis.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import util.DebugLog;

public class NotificationTokenService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        DebugLog.log("Notification token has been changed: " + token);
    }
}
