package org.sytanix.mobilbagis.model.response;

import java.util.Collections;
import java.util.List;

import org.sytanix.mobilbagis.model.entity.Bank;

/**
 * The banks the organisation holds accounts at; getAccounts never returns null.
 */
public class GetBankAccountsResponse extends BaseResponse {
    private List<Bank> accounts;

    public List<Bank> getAccounts() {
        // The empty list is immutable, so copy it before adding.
        return accounts == null ? Collections.emptyList() : accounts;
    }
}
