package org.sytanix.mobilbagis.service;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Declares no overrides, so every FirebaseMessagingService callback keeps its inherited behaviour.
 */
public class NotificationMessageService extends FirebaseMessagingService {
}
