/*
 * Holds a name, a double amount and an image reference, each with a plain getter and setter and no
 * checks on the values set.
 */
package org.sytanix.mobilbagis.model.entity;

public class RecommendedPrice extends BaseEntity {
    private String Name;
    private double Amount;
    private String Image;

    public double getAmount() {
        return Amount;
    }

    public String getImage() {
        return Image;
    }

    public String getName() {
        return Name;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setImage(String image) {
        Image = image;
    }

    public void setName(String name) {
        Name = name;
    }
}
