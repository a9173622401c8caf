/*
 * Groups donation actions that share one type and date, which are stored once on the group.
 * notifyChildren pushes the type, date, type number, child count and this group's hash down into
 * each ActionItem, so each action can be read on its own.
 */
package org.sytanix.mobilbagis.model.entity;

import java.util.Collections;
import java.util.List;

import lombok.Getter;
import app.model.DonationType;

public class DonateItem extends BaseEntity {
    private List<ActionItem> actions;
    private String date;
    @Getter
    private String type;
    private int type_enum;

    /**
     * Returns an empty immutable list for a null list, so loops run zero times instead of failing.
     */
    public List<ActionItem> getActions() {
        return this.actions == null ? Collections.emptyList() : this.actions;
    }

    public DonationType getTypeEnum() {
        return DonationType.valueOf(this.type_enum);
    }

    // Copies this group's type and date to its actions and links them to it
    public void notifyChildren() {
        for (ActionItem action : getActions()) {
            action.setType(this.type);
            action.setDate(this.date);
            action.setTypeEnum(this.type_enum);
            // Every action gets the full group size, not its position.
            action.setChildrenCount(getActions().size());
            // The same value for every action of this group, so actions can be traced back to it
            // by comparing parentHash.
            action.setParentHash(this.hashCode());
        }
    }
}
