/*
 * Read-only record of a past donation with its amount, card, date text, donor, activity, pool and
 * source, exposed through getters only.
 */
package org.sytanix.mobilbagis.model.entity;

import lombok.Getter;

public class DonateAgain extends BaseEntity {
    @Getter
    private String ActionType;
    @Getter
    private String ActivityName;
    @Getter
    private double Amount;
    @Getter
    private String Card;
    @Getter
    private String Date;
    @Getter
    private String DonorTitle;
    @Getter
    private String Exchange;
    @Getter
    private String Image;
    @Getter
    private int OnlineID;
    @Getter
    private String OnlineURL;
    @Getter
    private String PoolName;
    @Getter
    private int ProjectID;
    @Getter
    private int ProxyID;
    /**
     * A long here, while the other IDs in this class are int.
     */
    @Getter
    private long ReferanceID;
    @Getter
    private String Relation;
    @Getter
    private String SourceName;
    @Getter
    private int SponsorID;
    @Getter
    private double Total;
}
