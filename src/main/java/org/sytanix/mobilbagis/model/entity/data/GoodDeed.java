/*
 * Models one content card, which can be a donation, a story or one of two special cards built on
 * the client, and turns a card into a Donation. The two factory methods build the special cards
 * with a fixed id and style. getName and the isMyNameIsAhmet and isShareYourTable checks recognise
 * these cards by their id. extractDonation copies the card's name, image, link, project support,
 * tab and sponsorship flag into a Donation marked fake, and getTabInfo resolves tabid through
 * TabInfoHelper.
 */
package org.sytanix.mobilbagis.model.entity.data;

import android.content.Context;
import android.text.TextUtils;

import util.DebugLog;

import java.util.Collections;
import java.util.List;

import org.sytanix.mobilbagis.App;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.helper.TabInfoHelper;
import org.sytanix.mobilbagis.model.entity.BaseEntity;
import org.sytanix.mobilbagis.model.entity.donate.Donation;
import org.sytanix.mobilbagis.model.response.GetDonateSpecialResponse;
import org.sytanix.mobilbagis.model.response.GetTabInfoResponse;

public class GoodDeed extends BaseEntity {
    private String type;
    private String id;
    private String URL;
    private String image;
    private String name;
    private String spot;
    private int style;
    private ProjectSupport projectsupport;
    private int tabid;
    private String donatelink;
    private String color;
    private String icon;
    private String webview;
    private boolean issponsorship;
    /**
     * May stay null; getPrices turns null into an empty list.
     */
    private List<GetDonateSpecialResponse.Price> prices;
    private String content;

    /**
     * Sets only id, a name taken from resources and style 17, so URL, type and tabid stay unset;
     * because type is null, isDonation reports true for this card.
     */
    public static GoodDeed createMyNameIsAhmet() {
        GoodDeed myNameIsAhmet = new GoodDeed();
        myNameIsAhmet.id = "my_name_is_ahmet";
        myNameIsAhmet.name = App.getInstance().getString(R.string.my_name_is_ahmet_card_title);
        myNameIsAhmet.style = 17;
        DebugLog.log("hopppppp");
        return myNameIsAhmet;
    }

    /**
     * Works like createMyNameIsAhmet, with its own id and style 18.
     */
    public static GoodDeed createShareYourTable() {
        GoodDeed shareYourTable = new GoodDeed();
        shareYourTable.id = "share_your_table";
        shareYourTable.name = App.getInstance().getString(R.string.share_your_table_card_title);
        shareYourTable.style = 18;
        DebugLog.log("hopppppp");
        return shareYourTable;
    }

    /**
     * Uses donatelink as the local URL when it is not empty, and URL otherwise; prices, spot and
     * content are not copied.
     */
    public Donation extractDonation() {
        Donation donation = new Donation();
        donation.setContentName(name);
        donation.setContentMobileImageLink(getImage());
        if (hasDonationLink())
            donation.setLocalURL(donatelink);
        else
            donation.setLocalURL(URL);

        donation.setProjectsupport(projectsupport);
        donation.setTabID(tabid);
        donation.setFake(true);
        donation.setSponsorship(issponsorship);
        donation.setWebView(webview);
        return donation;
    }

    public String getColor() {
        return color;
    }

    public String getContent() {
        return content;
    }

    public String getDonatelink() {
        return donatelink;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    /**
     * The special cards take their title from resources through the given Context, so it follows
     * that context's locale; other cards return the stored name, and a null id throws here.
     */
    public String getName(Context context) {
        if (isMyNameIsAhmet()) {
            return context.getString(R.string.my_name_is_ahmet_card_title);
        } else if (isShareYourTable()) {
            return context.getString(R.string.share_your_table_card_title);
        }
        return name;
    }

    /**
     * Never returns null; an unset list comes back as an immutable empty list, so callers must not
     * add to it.
     */
    public List<GetDonateSpecialResponse.Price> getPrices() {
        return prices == null ? Collections.emptyList() : prices;
    }

    public ProjectSupport getProjectsupport() {
        return projectsupport;
    }

    public String getSpot() {
        return spot;
    }

    public int getStyle() {
        return style;
    }

    /**
     * Looks the tab up on each call; tabid is 0 when it was never set.
     */
    public GetTabInfoResponse.TabInfo getTabInfo() {
        return TabInfoHelper.getTabById(getTabid());
    }

    public int getTabid() {
        return tabid;
    }

    public String getType() {
        return type;
    }

    public String getURL() {
        return URL;
    }

    public String getWebView() {
        return webview;
    }

    public boolean hasDonationLink() {
        return !TextUtils.isEmpty(donatelink);
    }

    /**
     * Apart from null, only the exact, case-sensitive "donate" matches, so any other type is
     * neither a donation nor, unless it is "story", a story.
     */
    public boolean isDonation() {
        if (type == null)
            return true; // a missing type is treated as a donation

        return type.equals("donate");
    }

    /**
     * Needs both the sponsorship flag and a URL containing "education" or "ogrenci"; the checks
     * are case-sensitive, and a null URL throws when issponsorship is true.
     */
    public boolean isEducationSponsorship() {
        return issponsorship && (URL.contains("education") || URL.contains("ogrenci"));
    }

    /**
     * Matches any id that contains the marker, not only the factory's exact id.
     */
    public boolean isMyNameIsAhmet() {
        return id.contains("my_name_is_ahmet");
    }

    public boolean isShareYourTable() {
        return id.contains("share_your_table");
    }

    public boolean isSponsorship() {
        return issponsorship;
    }

    /**
     * A null type is not a story, while isDonation treats a null type as a donation.
     */
    public boolean isStory() {
        if (type == null)
            return false;

        return type.equals("story");
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrices(List<GetDonateSpecialResponse.Price> prices) {
        this.prices = prices;
    }

    public void setProjectsupport(ProjectSupport projectsupport) {
        this.projectsupport = projectsupport;
    }

    public void setSpot(String spot) {
        this.spot = spot;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTabid(int tabid) {
        this.tabid = tabid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setURL(String URL) {
        this.URL = URL;
    }

    public void setWebview(String webview) {
        this.webview = webview;
    }

    /**
     * Prints prices and content but leaves out webview and issponsorship.
     */
    @Override
    public String toString() {
        return "GoodDeed{" +
                "type='" + type + '\'' +
                ", id='" + id + '\'' +
                ", URL='" + URL + "''" +
                ", image='" + image + '\'' +
                ", name='" + name + '\'' +
                ", spot='" + spot + '\'' +
                ", style=" + style +
                ", projectsupport=" + projectsupport +
                ", tabid=" + tabid +
                ", donatelink='" + donatelink + '\'' +
                ", color='" + color + '\'' +
                ", icon='" + icon + '\'' +
                ", prices=" + prices +
                ", content='" + content + '\'' +
                '}';
    }
}
