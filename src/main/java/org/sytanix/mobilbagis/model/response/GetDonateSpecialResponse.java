package org.sytanix.mobilbagis.model.response;

import java.util.Collections;
import java.util.List;

import org.sytanix.mobilbagis.model.entity.BaseEntity;
import org.sytanix.mobilbagis.model.entity.data.GoodDeed;

/**
 * The special donations, each a card with its fixed prices; getList never returns null.
 */
public class GetDonateSpecialResponse extends BaseResponse {
    private List<Special> list;

    public List<Special> getList() {
        // When none came, this is an immutable empty list, so copy it before adding.
        return list == null ? Collections.emptyList() : list;
    }

    /**
     * One special donation: its online ID and the card that shows it.
     */
    public static class Special extends BaseEntity {
        private int id;
        private GoodDeed gooddeed;

        public int getId() {
            return id;
        }

        public GoodDeed getGoodDeed() {
            return gooddeed;
        }
    }

    /**
     * One fixed price of a special donation, with its currency code and icon path.
     */
    public static class Price extends BaseEntity {
        private String name;
        /**
         * The amount is in the currency named by exchange.
         */
        private double amount;
        private String exchange;
        private String icon;

        public String getName() {
            return name;
        }

        public double getAmount() {
            return amount;
        }

        public String getExchange() {
            return exchange;
        }

        public String getIcon() {
            return icon;
        }
    }
}
