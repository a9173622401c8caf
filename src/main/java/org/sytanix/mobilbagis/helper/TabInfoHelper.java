/*
 * Finds tab metadata in the application's tab list by linear scan and returns the first tab that
 * matches a flag or an id. Lookups that find nothing return a newly constructed TabInfo or a fixed
 * color string, never null. The list is read fresh from App on each call.
 */
package org.sytanix.mobilbagis.helper;

import org.sytanix.mobilbagis.App;
import org.sytanix.mobilbagis.model.response.GetTabInfoResponse;

public abstract class TabInfoHelper {

    public static GetTabInfoResponse.TabInfo getOrphanTab() {
        for (GetTabInfoResponse.TabInfo tabInfo : App.getInstance().getTabInfos()) {
            if (tabInfo.isOrphan()) {
                return tabInfo;
            }
        }

        return new GetTabInfoResponse.TabInfo();
    }

    public static GetTabInfoResponse.TabInfo getQurbanTab() {
        for (GetTabInfoResponse.TabInfo tabInfo : App.getInstance().getTabInfos()) {
            if (tabInfo.isQurban()) {
                return tabInfo;
            }
        }

        return new GetTabInfoResponse.TabInfo();
    }

    public static GetTabInfoResponse.TabInfo getTabById(int tabId) {
        for (GetTabInfoResponse.TabInfo tabInfo : App.getInstance().getTabInfos()) {
            if (tabId == tabInfo.getID()) {
                return tabInfo;
            }
        }

        return new GetTabInfoResponse.TabInfo();
    }

    public static String getTabColor(int tabId) {
        for (GetTabInfoResponse.TabInfo tabInfo : App.getInstance().getTabInfos()) {
            if (tabId == tabInfo.getID()) {
                return tabInfo.getColor();
            }
        }

        // Fallback color string for an id that no tab has.
        return "#1FAD4E";
    }

    /**
     * Only the first tab flagged qurban is compared, and the loop stops there. So with qurban tabs
     * of ids 3 and 5, isQurbanTab(5) returns false.
     */
    public static boolean isQurbanTab(int tabId) {
        for (GetTabInfoResponse.TabInfo tabInfo : App.getInstance().getTabInfos()) {
            if (tabInfo.isQurban()) {
                if (tabId == tabInfo.getID()) {
                    return true;
                }
                break;
            }
        }

        return false;
    }
}
