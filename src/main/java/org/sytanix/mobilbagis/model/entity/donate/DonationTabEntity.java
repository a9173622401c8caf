/*
 * Groups donations under a tab with an ID and a name, orders tabs by that ID, and setParentName
 * copies the tab's name into each contained donation.
 */
package org.sytanix.mobilbagis.model.entity.donate;

import java.util.Collections;
import java.util.List;

import org.sytanix.mobilbagis.model.entity.BaseEntity;

public class DonationTabEntity extends BaseEntity implements Comparable<DonationTabEntity> {

    private boolean areChildrenNotified;

    @Override
    public int compareTo(DonationTabEntity o) {
        // Ascending by tab ID; equal IDs compare as 0.
        return Integer.compare(getTabId(), o.getTabId());
    }

    public List<Donation> getList() {
        // A null list yields an immutable empty list, so callers can iterate without a null check
        // but cannot add to it.
        return List == null ? Collections.<Donation>emptyList() : List;
    }

    public String getName() {
        return Name;
    }

    public int getTabId() {
        return ID;
    }

    public void notifyChildren() {
        if (!areChildrenNotified) {
            for (Donation donation : List) {

            }

        }
    }

    public void setParentName() {
        // Goes through getList so a null List is treated as empty instead of failing.
        List<Donation> list = getList();
        for (Donation donation : list) {
            donation.setParentTabName(Name);
        }
    }

    private int ID;
    private String Name;
    private List<Donation> List;


}
