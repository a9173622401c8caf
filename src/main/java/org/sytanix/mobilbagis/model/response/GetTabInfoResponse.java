/*
 * Holds the list of tabs, and getTabs never returns null. Each TabInfo sorts by ID and carries
 * selection and orphan flags that callers can change.
 */
package org.sytanix.mobilbagis.model.response;

import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import org.sytanix.mobilbagis.model.entity.BaseEntity;

public class GetTabInfoResponse extends BaseResponse {

    private List<TabInfo> tabs;

    public List<TabInfo> getTabs() {

        // Null and empty lists both map to the shared unmodifiable empty list. A non-empty list is
        // returned live, so callers see and change the stored list itself.
        if (tabs == null || tabs.isEmpty())
            return Collections.emptyList();

        return tabs;
    }

    public static class TabInfo extends BaseEntity implements Comparable<TabInfo> {

        private int ID;
        private String Name;
        private String Color;
        private String Icon;
        private boolean IsOrphan;
        private boolean IsQurban;
        private boolean isSelected;

        /**
         * A null or empty color falls back to white, "#ffffff".
         */
        public String getColor() {
            if (TextUtils.isEmpty(Color))
                return "#ffffff";
            return Color;
        }

        public boolean isQurban() {
            return IsQurban;
        }

        public int getID() {
            return ID;
        }

        public String getIcon() {
            return Icon;
        }

        public String getName() {
            return Name;
        }

        public boolean isOrphan() {
            return IsOrphan;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setOrphan(boolean orphan) {
            IsOrphan = orphan;
        }

        @Override
        public int compareTo(TabInfo o) {
            // Integer.compare avoids overflow from subtraction; IDs 5 and 2 give a positive
            // result, so ID 2 sorts first.
            return Integer.compare(ID, o.ID);
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
