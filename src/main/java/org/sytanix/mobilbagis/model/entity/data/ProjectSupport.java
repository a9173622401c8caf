/*
 * Read-only funding summary for a project: image, country, content name and spot, a donation URL,
 * an IncomeExchange string, the funded income, a percentage and a donor count. GoodDeed holds one
 * and passes it into a Donation in extractDonation. toString lists every field.
 */
package org.sytanix.mobilbagis.model.entity.data;

import org.sytanix.mobilbagis.model.entity.BaseEntity;

public class ProjectSupport extends BaseEntity {
    private String Image;
    private String Country;
    private String ContentName;
    private String ContentSpot;
    private String DonateURL;
    private String IncomeExchange;
    private double IncomeFunded;
    /**
     * Stored as received; nothing here bounds it or derives it from IncomeFunded.
     */
    private double Percentage;
    private int DonorCount;

    public String getContentName() {
        return ContentName;
    }

    public String getContentSpot() {
        return ContentSpot;
    }

    public String getCountry() {
        return Country;
    }

    public String getDonateURL() {
        return DonateURL;
    }

    public int getDonorCount() {
        return DonorCount;
    }

    public String getImage() {
        return Image;
    }

    public String getIncomeExchange() {
        return IncomeExchange;
    }

    public double getIncomeFunded() {
        return IncomeFunded;
    }

    public double getPercentage() {
        return Percentage;
    }

    @Override
    public String toString() {
        return "ProjectSupport{" +
                "Image='" + Image + '\'' +
                ", Country='" + Country + '\'' +
                ", ContentName='" + ContentName + '\'' +
                ", ContentSpot='" + ContentSpot + '\'' +
                ", DonateURL='" + DonateURL + '\'' +
                ", IncomeExchange='" + IncomeExchange + '\'' +
                ", IncomeFunded=" + IncomeFunded +
                ", Percentage=" + Percentage +
                ", DonorCount=" + DonorCount +
                '}';
    }
}
