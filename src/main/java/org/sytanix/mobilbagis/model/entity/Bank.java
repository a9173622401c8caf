/*
 * Read-only bank record: account name, branch, logo, SWIFT code and its list of accounts, each
 * exposed through a getter.
 */
package org.sytanix.mobilbagis.model.entity;

import java.util.List;

import lombok.Getter;

public class Bank extends BaseEntity {
    @Getter
    private String AccountName;
    /**
     * Returned as stored; may be null if never filled.
     */
    @Getter
    private List<BankAccount> Accounts;
    @Getter
    private String Branch;
    @Getter
    private int BranchCode;
    @Getter
    private String Logo;
    @Getter
    private String Name;
    @Getter
    private String SwiftCode;
}
