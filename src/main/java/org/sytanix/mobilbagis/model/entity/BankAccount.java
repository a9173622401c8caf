/*
 * Read-only record of one bank account: currency, currency symbol, IBAN and number.
 */
package org.sytanix.mobilbagis.model.entity;

import lombok.Getter;

public class BankAccount extends BaseEntity {
    @Getter
    private String Exchange;
    @Getter
    private String ExchangeSymbol;
    @Getter
    private String IBAN;
    @Getter
    private String Number;
}
