/*
 * Holds one donation item: its ids, links, content texts and a list of online price options, with
 * a nested OnlinePrice type for each option. Two price sources are kept apart: getPrice reads the
 * amount of the first online price, while setPrice and getMissedPrice share the separate Missed
 * field. The String constructor builds a placeholder marked fake that carries only a local URL.
 * equals and hashCode compare the same chosen subset of fields. getTabInfo resolves the owning tab
 * through TabInfoHelper by TabID.
 */
package org.sytanix.mobilbagis.model.entity.donate;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import org.sytanix.mobilbagis.helper.TabInfoHelper;
import org.sytanix.mobilbagis.model.entity.ActivityModel;
import org.sytanix.mobilbagis.model.entity.BaseEntity;
import org.sytanix.mobilbagis.model.entity.data.ProjectSupport;
import org.sytanix.mobilbagis.model.response.GetTabInfoResponse;

public class Donation extends BaseEntity {
    private String parentTabName;
    /**
     * True only after the String constructor or setFake(true); it takes part in equals and
     * hashCode, so a fake and a real donation with the same data are unequal.
     */
    private boolean isFake;

    /**
     * Starts at -1 rather than 0 until setSponsorID is called, and is left out of equals and
     * hashCode.
     */
    private int SponsorID = -1;
    private int OrphanCount;


    /**
     * Only LocalURL is set here, and the item is marked fake; every other field keeps its Java
     * default (0, false or null).
     */
    public Donation(String localURL) {
        LocalURL = localURL;
        isFake = true;
    }

    public Donation() {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Donation donation = (Donation) o;
        // Fields not listed here (SponsorID, OrphanCount, Missed, donateLink,
        // ContentMobileImageLink, projectsupport, HTMLContent, WebView, isSuperEmpty) do not
        // affect equality, so two donations differing only in them are equal; any field added here
        // must also be added to hashCode.
        return isFake == donation.isFake &&
                ID == donation.ID &&
                ActivityID == donation.ActivityID &&
                PoolID == donation.PoolID &&
                ProjectID == donation.ProjectID &&
                IsSponsorship == donation.IsSponsorship &&
                TabID == donation.TabID &&
                Sort == donation.Sort &&
                Mobile == donation.Mobile &&
                ContentSMSLine == donation.ContentSMSLine &&
                PriceReadonly == donation.PriceReadonly &&
                GetSponsorship == donation.GetSponsorship &&
                Objects.equals(parentTabName, donation.parentTabName) &&
                Objects.equals(Activity, donation.Activity) &&
                Objects.equals(LocalURL, donation.LocalURL) &&
                Objects.equals(GlobalURL, donation.GlobalURL) &&
                Objects.equals(ImageLink, donation.ImageLink) &&
                Objects.equals(MobileImageLink, donation.MobileImageLink) &&
                Objects.equals(MobileCoverLink, donation.MobileCoverLink) &&
                Objects.equals(OnlinePrices, donation.OnlinePrices) &&
                Objects.equals(ContentName, donation.ContentName) &&
                Objects.equals(ContentSpot, donation.ContentSpot) &&
                Objects.equals(ContentSMSText, donation.ContentSMSText);
    }

    public int getActivityID() {
        return ActivityID;
    }

    public String getContentMobileImageLink() {
        return ContentMobileImageLink;
    }

    public String getContentName() {
        return ContentName;
    }

    public String getContentSpot() {
        return ContentSpot;
    }

    public String getDonateLink() {
        return donateLink;
    }

    public String getHTMLContent() {
        return HTMLContent;
    }

    public int getID() {
        return ID;
    }

    public String getLocalURL() {
        return LocalURL;
    }

    /**
     * Returns the Missed field written by setPrice, which is independent of the amount that
     * getPrice reads from OnlinePrices.
     */
    public double getMissedPrice() {
        return Missed;
    }

    public String getMobileCoverLink() {
        return MobileCoverLink;
    }

    public String getMobileImageLink() {
        return MobileImageLink;
    }

    public List<OnlinePrice> getOnlinePrices() {
        // A null list is replaced by the immutable Collections.emptyList, so callers must not add
        // to the result; a non-null list is returned as the stored list itself, and changes to it
        // affect this donation.
        return OnlinePrices == null ? Collections.emptyList() : OnlinePrices;
    }

    public int getOrphanCount() {
        return OrphanCount;
    }

    public String getParentTabName() {
        return parentTabName;
    }

    public int getPoolID() {
        return PoolID;
    }

    /**
     * Uses the null-safe getter, so a missing list and an empty list both give 0; with prices of
     * 25.0 and 50.0 the result is 25.0, the first entry, and later entries are ignored.
     */
    public double getPrice() {
        List<OnlinePrice> onlinePrices = getOnlinePrices();
        if (onlinePrices.isEmpty()) return 0;
        OnlinePrice onlinePrice = onlinePrices.get(0);
        return onlinePrice.getAmount();
    }

    public int getProjectID() {
        return ProjectID;
    }

    public ProjectSupport getProjectSupport() {
        return this.projectsupport;
    }

    public int getSponsorID() {
        return SponsorID;
    }

    public int getTabID() {
        return TabID;
    }

    public GetTabInfoResponse.TabInfo getTabInfo() {
        // The tab is looked up on each call by the current TabID, so changing setTabID changes the
        // result.
        GetTabInfoResponse.TabInfo tabById = TabInfoHelper.getTabById(getTabID());
        return tabById;
    }

    public String getWebView() {
        return WebView;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, keeping equal donations' hash codes equal.
        return Objects.hash(parentTabName, isFake, ID, ActivityID, PoolID, ProjectID, Activity,
                IsSponsorship, LocalURL, GlobalURL, TabID, Sort, ImageLink, Mobile, MobileImageLink,
                MobileCoverLink, OnlinePrices, ContentName, ContentSpot, ContentSMSText, ContentSMSLine,
                PriceReadonly, GetSponsorship);
    }

    public boolean isEducationSponsorship() {
        // The && short-circuits, so GlobalURL is read only when IsSponsorship is true; the match
        // is a case-sensitive substring test, e.g. a URL containing "education" anywhere
        // qualifies.
        return IsSponsorship && GlobalURL.contains("education");
    }

    public boolean isFake() {
        return isFake;
    }

    public boolean isGetSponsorship() {
        return GetSponsorship;
    }

    public boolean isPriceReadonly() {
        return PriceReadonly;
    }

    public boolean isSponsorship() {
        return IsSponsorship;
    }

    public boolean isSuperEmpty() {
        return isSuperEmpty;
    }

    public void setContentMobileImageLink(String contentMobileImageLink) {
        ContentMobileImageLink = contentMobileImageLink;
    }

    public void setContentName(String contentName) {
        ContentName = contentName;
    }

    public void setDonateLink(String donateLink) {
        this.donateLink = donateLink;
    }

    public void setFake(boolean isFake) {
        this.isFake = isFake;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setLocalURL(String localURL) {
        LocalURL = localURL;
    }

    public void setOrphanCount(int orphanCount) {
        OrphanCount = orphanCount;
    }

    public void setParentTabName(String parentTabName) {
        this.parentTabName = parentTabName;
    }

    /**
     * Writes Missed, not OnlinePrices, so getPrice is unaffected and getMissedPrice returns this
     * value.
     */
    public void setPrice(double price) {
        Missed = price;
    }

    public void setProjectsupport(ProjectSupport projectsupport) {
        this.projectsupport = projectsupport;
    }

    public void setSponsorID(int sponsorID) {
        this.SponsorID = sponsorID;
    }

    public void setSponsorship(boolean sponsorship) {
        IsSponsorship = sponsorship;
    }

    public void setTabID(int tabID) {
        TabID = tabID;
    }

    public void setWebView(String WebView) {
        this.WebView = WebView;
    }

    @Override
    public String toString() {
        // Lists every field, including the ones equals ignores, so two equal donations can print
        // differently.
        return "Donation{" +
                "parentTabName='" + parentTabName + '\'' +
                ", isFake=" + isFake +
                ", SponsorID=" + SponsorID +
                ", OrphanCount=" + OrphanCount +
                ", Missed=" + Missed +
                ", donateLink='" + donateLink + '\'' +
                ", ID=" + ID +
                ", ActivityID=" + ActivityID +
                ", PoolID=" + PoolID +
                ", ProjectID=" + ProjectID +
                ", Activity=" + Activity +
                ", IsSponsorship=" + IsSponsorship +
                ", LocalURL='" + LocalURL + '\'' +
                ", GlobalURL='" + GlobalURL + '\'' +
                ", TabID=" + TabID +
                ", Sort=" + Sort +
                ", ImageLink='" + ImageLink + '\'' +
                ", Mobile=" + Mobile +
                ", MobileImageLink='" + MobileImageLink + '\'' +
                ", MobileCoverLink='" + MobileCoverLink + '\'' +
                ", ContentMobileImageLink='" + ContentMobileImageLink + '\'' +
                ", OnlinePrices=" + OnlinePrices +
                ", ContentName='" + ContentName + '\'' +
                ", ContentSpot='" + ContentSpot + '\'' +
                ", ContentSMSText='" + ContentSMSText + '\'' +
                ", ContentSMSLine=" + ContentSMSLine +
                ", PriceReadonly=" + PriceReadonly +
                ", GetSponsorship=" + GetSponsorship +
                ", projectsupport=" + projectsupport +
                ", HTMLContent='" + HTMLContent + '\'' +
                ", WebView='" + WebView + '\'' +
                '}';
    }

    private ActivityModel Activity;
    private ProjectSupport projectsupport;
    private String HTMLContent;
    private String WebView;
    private int ActivityID;
    private String ContentMobileImageLink;
    private String ContentName;
    private String ContentSpot;
    private int ID, PoolID, ProjectID, TabID, Sort;
    private String ImageLink, MobileImageLink, MobileCoverLink, donateLink;
    private List<OnlinePrice> OnlinePrices;
    private int Mobile;
    private String ContentSMSText;
    private int ContentSMSLine;
    private boolean PriceReadonly;
    private boolean GetSponsorship;
    private String LocalURL;
    private boolean isSuperEmpty;
    private boolean IsSponsorship;
    private double Missed;
    private String GlobalURL;

    /**
     * One selectable price option; only the Amount of the first option in a donation's list feeds
     * getPrice.
     */
    public static class OnlinePrice extends BaseEntity {
        private double Amount;
        private String IconLink;
        private String Name;

        public double getAmount() {
            return Amount;
        }

        public String getIconLink() {
            return IconLink;
        }

        public String getName() {
            return Name;
        }
    }
}
