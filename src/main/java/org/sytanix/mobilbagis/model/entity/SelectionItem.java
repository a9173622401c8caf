/*
 * Serializable item with a title, a description and a value, whose selected flag can be read and
 * changed.
 */
package org.sytanix.mobilbagis.model.entity;

import java.io.Serializable;

public interface SelectionItem extends Serializable {
    String getDesc();
    String getTitle();
    Object getValue();
    boolean isSelected();
    void setSelected(boolean isSelected);
}
