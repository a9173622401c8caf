/* Part of the OneSignal stand-in (see com.onesignal.OneSignal): an in-app message, by its id. */
package com.onesignal.inAppMessages.internal;

public class InAppMessage {
    private final String messageId;

    public InAppMessage(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageId() {
        return messageId;
    }
}
