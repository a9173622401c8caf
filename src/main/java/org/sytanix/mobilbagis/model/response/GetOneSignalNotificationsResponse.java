/*
 * Carries a page of OneSignalNotification items with total count, limit and offset, and reports
 * success no matter what the base response holds.
 */
package org.sytanix.mobilbagis.model.response;

import java.util.ArrayList;
import java.util.List;

import org.sytanix.mobilbagis.model.entity.OneSignalNotification;

public class GetOneSignalNotificationsResponse extends BaseResponse {
    private int totalCount;
    private int limit;
    private int offset;

    private List<OneSignalNotification> notifications;

    public int getLimit() {
        return limit;
    }

    public List<OneSignalNotification> getNotifications() {
        // The new list is stored in the field, so items a caller adds stay there for later calls.
        if (notifications == null) {
            notifications = new ArrayList<>();
        }
        return notifications;
    }

    public int getOffset() {
        return offset;
    }

    public int getTotalCount() {
        return totalCount;
    }

    @Override
    public boolean isSuccess() {
        return true;
    }

    @Override
    public boolean isError() {
        return false;
    }

}
