/*
 * Read-only gallery entry with image and preview links and a title.
 */
package org.sytanix.mobilbagis.model.entity;

import lombok.Getter;

public class Gallery extends BaseEntity {
    @Getter
    private String ImageLink;
    @Getter
    private String PreviewLink;
    @Getter
    private String Title;
}
