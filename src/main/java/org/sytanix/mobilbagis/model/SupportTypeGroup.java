/*
 * Groups a list of SupportType items under a label and a module number. With no setters, its
 * fields receive values only from outside code such as a deserializer.
 */
package org.sytanix.mobilbagis.model;

import java.util.List;

import org.sytanix.mobilbagis.model.entity.BaseEntity;
import org.sytanix.mobilbagis.model.entity.SupportType;

public class SupportTypeGroup extends BaseEntity {
    private String label;
    private List<SupportType> list;
    private int module;

    public String getLabel() {
        return label;
    }

    public List<SupportType> getList() {
        return list;
    }

    public int getModule() {
        return module;
    }
}
