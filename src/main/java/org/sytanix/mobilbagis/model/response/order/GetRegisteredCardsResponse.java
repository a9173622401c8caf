package org.sytanix.mobilbagis.model.response.order;

import java.util.Collections;
import java.util.List;

import org.sytanix.mobilbagis.model.entity.PaymentOrder;
import org.sytanix.mobilbagis.model.response.BaseResponse;

/**
 * The account's payment orders on stored cards, with the cancel action (ID and label) the server
 * offers for them, sent once for the whole list. getList never returns null.
 */
public class GetRegisteredCardsResponse extends BaseResponse {
    private List<PaymentOrder> list;
    /**
     * A cancelId of 0 on an order means it has none of its own; see feedChildrenSomeParentData.
     */
    private int cancelId;
    private String cancelName;

    public List<PaymentOrder> getList() {
        return list == null ? Collections.emptyList() : list;
    }

    /**
     * Copies the list-wide cancel action into each order that has none of its own, so cards
     * built from the orders carry it too. Call it before reading the orders.
     */
    public void feedChildrenSomeParentData() {
        // With no list this loop does nothing. It changes the orders in place, and a second call
        // changes nothing more.
        for (PaymentOrder order : getList()) {
            // Orders with their own nonzero ID keep both ID and name; the name is copied only
            // along with the ID.
            if (order.getCancelId() == 0) {
                order.setCancelId(cancelId);
                order.setCancelName(cancelName);
            }
        }
    }
}
