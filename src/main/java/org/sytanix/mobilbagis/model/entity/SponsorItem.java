/*
 * Sponsorship entry used as a spinner row and identified by ReferanceID rather than the name and
 * id passed to the constructor. getId, equals and hashCode all use ReferanceID, so two items with
 * the same reference count as one in sets and maps. getName builds a display label from the
 * reference and the orphan count, while getRealName gives the stored Name. isContains filters
 * items by the education kind and the continuous status.
 */
package org.sytanix.mobilbagis.model.entity;

import java.util.Objects;

import org.sytanix.mobilbagis.model.entity.donate.SpinnerItem;

import app.model.SortFilter;

public class SponsorItem extends SpinnerItem {
    private String Date;
    private int ReferanceID;
    private String Name;
    private int OrphanCount;
    private boolean Status;
    private String StatusText;
    private String Type;
    private int ScholarCount;

    public SponsorItem(String name, int id) {
        super(name, id);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SponsorItem sponsorItem = (SponsorItem) o;
        return ReferanceID == sponsorItem.ReferanceID;
    }

    public String getDate() {
        return Date;
    }

    @Override
    public int getId() {
        return getReferanceID();
    }

    @Override
    public String getName() {
        // The label ignores Name: ReferanceID 42 with 3 orphans gives "#42 - 3".
        return "#" + ReferanceID + " - " + getOrphanCount();
    }

    public int getOrphanCount() {
        return OrphanCount;
    }

    public String getRealName() {
        // A row built on the client (the guest's login-required row) has only its spinner name.
        return Name != null ? Name : super.getName();
    }

    public int getReferanceID() {
        return ReferanceID;
    }

    public int getScholarCount() {
        return ScholarCount;
    }

    public boolean getStatus() {
        return Status;
    }

    public String getStatusText() {
        return StatusText;
    }

    public String getType() {
        return Type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(ReferanceID);
    }

    /**
     * With ALL, only the education kind has to match; any other filter also needs Status to equal
     * whether the filter is CONTINUOUS, so a non-CONTINUOUS filter keeps only items whose Status
     * is false.
     */
    public boolean isContains(SortFilter searchFilter, boolean isEducation) {
        if (searchFilter == SortFilter.ALL) {
            return isEducation() == isEducation;
        }

        boolean checkContinuous = SortFilter.CONTINUOUS == searchFilter;
        return isEducation() == isEducation && getStatus() == checkContinuous;
    }

    /**
     * An item counts as education sponsorship when it has at least one scholar.
     */
    public boolean isEducation() {
        return ScholarCount > 0;
    }

    public void setOrphanCount(int orphanCount) {
        OrphanCount = orphanCount;
    }

    public void setReferanceID(int referanceID) {
        ReferanceID = referanceID;
    }
}
