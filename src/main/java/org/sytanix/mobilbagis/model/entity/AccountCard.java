package org.sytanix.mobilbagis.model.entity;

import lombok.Getter;

/**
 * Contact details of the person a basket line is given for.
 */
public class AccountCard extends BaseEntity {
    /**
     * Lombok generates only getters here: getName, getGSM, getMail and getAbroadPhone.
     */
    @Getter
    private String Name;
    @Getter
    private String GSM;
    @Getter
    private String Mail;
    @Getter
    private String AbroadPhone;
}
