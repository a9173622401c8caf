package org.sytanix.mobilbagis.model.response;

import java.util.Collections;
import java.util.List;

import org.sytanix.mobilbagis.model.entity.BasketItem;
import org.sytanix.mobilbagis.model.entity.RecommendedPrice;

/**
 * The basket after any basket call: its ID and key, lines and total, and the donation the server
 * suggests adding (ID, texts and prices). The list getters never return null.
 */
public class GetBasketResponse extends BaseResponse {
    private int BasketID;
    private String BasketKey;
    private List<BasketItem> BasketLines;
    private double BasketAmount;
    /**
     * An ID of 0 means no suggestion, as isSuggestionAvailable reads it.
     */
    private int RecommendedID;
    private String RecommendedAddIcon;
    private String RecommendedBarColor;
    private String RecommendedSpot;
    private List<RecommendedPrice> RecommendedPrices;

    public int getBasketID() {
        return BasketID;
    }

    public String getBasketKey() {
        return BasketKey;
    }

    public List<BasketItem> getBasketLines() {
        // When present, the stored list itself is returned, so changes to it reach this response.
        return BasketLines == null ? Collections.emptyList() : BasketLines;
    }

    public double getBasketAmount() {
        return BasketAmount;
    }

    public int getRecommendedID() {
        return RecommendedID;
    }

    public String getRecommendedAddIcon() {
        return RecommendedAddIcon;
    }

    public String getRecommendedBarColor() {
        return RecommendedBarColor;
    }

    public String getRecommendedSpot() {
        return RecommendedSpot;
    }

    public List<RecommendedPrice> getRecommendedPrices() {
        // This returns an empty list instead of null, so isSuggestionAvailable needs no null
        // check.
        return RecommendedPrices == null ? Collections.emptyList() : RecommendedPrices;
    }

    /**
     * A suggestion needs a donation ID and at least one price to offer.
     */
    public boolean isSuggestionAvailable() {
        // ID 12 with no prices gives false, and so does ID 0 with prices.
        return RecommendedID != 0 && !getRecommendedPrices().isEmpty();
    }
}
