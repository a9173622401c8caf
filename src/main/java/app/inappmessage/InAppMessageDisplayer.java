/*
 * Contract for showing and dismissing in-app messages; the display methods take a Continuation and
 * return Object, the calling convention of Kotlin suspend functions as seen from Java.
 */
package app.inappmessage;

import com.onesignal.inAppMessages.internal.InAppMessage;

import kotlin.coroutines.Continuation;

public interface InAppMessageDisplayer {
    void dismissCurrentInAppMessage();

    Object displayMessage(InAppMessage message, Continuation continuation);

    Object displayPreviewMessage(String previewUUID, Continuation continuation);
}
