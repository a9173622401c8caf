package org.sytanix.mobilbagis.model.entity;

/**
 * One title and value row of a summary list.
 */
public class SummaryItem extends BaseEntity {
    private String title;
    private String value;

    /**
     * Both values are stored as given, and either may be null.
     */
    public SummaryItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
