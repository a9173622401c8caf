/*
 * Reports whether a payment completed, with its status and message, plus Details entries, each
 * holding a project id, a tab id and a special flag.
 */
package org.sytanix.mobilbagis.model.response;

import java.util.List;

public class GetPaymentResultResponse extends BaseResponse {
    /**
     * One result entry, with its fields read only through getters.
     */
    public static class Detail {
        private int projectID;
        private int tabID;
        private boolean isSpecial;

        public int getProjectID() {
            return projectID;
        }

        public int getTabID() {
            return tabID;
        }

        public boolean isSpecial() {
            return isSpecial;
        }
    }
    private boolean PaymentCompleted;
    private List<Detail> Details;
    private String PaymentMessage;
    private String PaymentStatus;

    /**
     * Returns the field as it is, so the result is null when no details were set.
     */
    public List<Detail> getDetails() {
        return Details;
    }

    public String getPaymentStatus() {
        return PaymentStatus;
    }

    public String getPaymentMessage() {
        return PaymentMessage;
    }

    public boolean isPaymentCompleted() {
        return PaymentCompleted;
    }
}
