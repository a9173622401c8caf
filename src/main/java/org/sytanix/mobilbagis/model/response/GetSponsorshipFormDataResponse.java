/*
 * Carries the option sets for a sponsorship form: an amount, periods, types, pools, methods,
 * payments, renew options and send types. Each nested option type maps its own fields onto
 * IdNameItem's getId and getName. The list getters never return null, falling back to an
 * unmodifiable empty list.
 */
package org.sytanix.mobilbagis.model.response;

import java.util.Collections;
import java.util.List;

import org.sytanix.mobilbagis.controller.activity.AddSupportSubTypeActivity.SubTypeItem;
import org.sytanix.mobilbagis.model.entity.BaseEntity;
import org.sytanix.mobilbagis.model.entity.Type;

import common.IdNameItem;

public class GetSponsorshipFormDataResponse extends BaseResponse {

    public List<Renew> getRenew() {
        // Returns an unmodifiable empty list, so callers must copy it before adding items.
        return Collections.emptyList();
    }

    /**
     * Renew option, whose Renew number serves as the id and whose Text serves as the name.
     */
    public static class Renew extends IdNameItem {
        private int Renew;
        private String Text;


        @Override
        public int getId() {
            return Renew;
        }

        @Override
        public String getName() {
            return Text;
        }

        public int getRenew() {
            return Renew;
        }

        public String getText() {
            return Text;
        }
    }

    private AmountForOne amountforone;
    /**
     * Read only through getAmountforone, and only when amountforone is null.
     */
    private AmountForOne amountforone_d;
    private String notify;
    private String scholarmessage;
    private List<Period> periods;
    private List<Type> types;
    private List<Pool> pools;
    private List<SubTypeItem> methods;
    private List<Payment> payments;
    private List<Renew> renew;
    private List<SendType> sendtypes;


    // Falls back to the secondary amount when the primary one is missing
    public AmountForOne getAmountforone() {
        if (amountforone != null)
            return amountforone;
        return amountforone_d;
    }

    public String getScholarmessage() {
        return scholarmessage;
    }

    public List<SubTypeItem> getMethods() {
        // An unmodifiable empty list stands in for a null field, so callers can iterate over it
        // but cannot add to it.
        return methods == null ? Collections.emptyList() : methods;
    }

    public List<Pool> getPools() {
        return pools == null ? Collections.emptyList() : pools;
    }

    /**
     * Periods are returned when received; otherwise an empty list.
     */
    public List<Period> getPeriods() {

        if (periods != null)
            return periods;

        return Collections.emptyList();
    }

    public List<Type> getTypes() {
        return types == null ? Collections.emptyList() : types;
    }

    public List<Payment> getPayments() {

        // Same unmodifiable empty list; adding to it throws UnsupportedOperationException.
        return Collections.emptyList();
    }

    public List<SendType> getSendTypes() {

        return Collections.emptyList();
    }

    /**
     * Send-type option that maps ID and Name straight onto getId and getName.
     */
    public static class SendType extends IdNameItem {
        private String Name;
        private int ID;

        @Override
        public int getId() {
            return ID;
        }

        @Override
        public String getName() {
            return Name;
        }
    }

    /**
     * Payment option that carries Divide and Explain; its display name joins Name and Explain.
     */
    public static class Payment extends IdNameItem {
        private String Name;
        private String Explain;
        private int ID;
        private double Divide;

        public double getDivide() {
            return Divide;
        }

        public String getExplain() {
            return Explain;
        }

        @Override
        public int getId() {
            return ID;
        }

        @Override
        public String getName() {
            // One space separates the two parts, so Name "Card" with Explain "3 installments"
            // gives "Card 3 installments".
            return Name + " " + Explain;
        }
    }

    /**
     * Pool option whose two-argument constructor sets only the id and name, leaving OrphanCount at
     * 0.
     */
    public static class Pool extends IdNameItem {
        private String Name;
        private int ID;
        private int OrphanCount;

        public Pool() {
        }

        public Pool(int id, String name) {
            this.ID = id;
            this.Name = name;
        }

        /**
         * Returns the same ID as getId, the IdNameItem form.
         */
        public int getID() {
            return ID;
        }

        @Override
        public int getId() {
            return ID;
        }

        @Override
        public String getName() {
            return Name;
        }

        public int getOrphanCount() {
            return OrphanCount;
        }
    }

    /**
     * Period option in which Time doubles as the id and Text as the name.
     */
    public static class Period extends IdNameItem {
        private int Time;
        private String Text;


        @Override
        public int getId() {
            return Time;
        }

        @Override
        public String getName() {
            return Text;
        }

        public String getText() {
            return Text;
        }

        public int getTime() {
            return Time;
        }
    }

    /**
     * Per-unit amount with its Exchange text, taken from amountforone or from its fallback.
     */
    public static class AmountForOne extends BaseEntity {
        private double Amount;
        private String Exchange;

        public double getAmount() {
            return Amount;
        }

        public String getExchange() {
            return Exchange;
        }
    }
}
