/*
 * Read-only form design record: ID, name, image and extension.
 */
package org.sytanix.mobilbagis.model.entity;

import lombok.Getter;

public class FormDesign extends BaseEntity {
    @Getter
    private int ID;
    @Getter
    private String name;
    @Getter
    private String image;
    @Getter
    private String extension;
    
}
