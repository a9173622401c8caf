/*
 * Lists the three selectable currencies, each with a numeric id, symbol, three-letter code and a
 * string resource for its localized name, and adapts them to SelectionItem for pickers. Lookups by
 * id fall back to a default instead of failing.
 */
package app.model;

import org.sytanix.mobilbagis.App;
import org.sytanix.mobilbagis.R;
import org.sytanix.mobilbagis.model.entity.SelectionItem;

public enum Currency implements SelectionItem {
    TL(1, "₺", "TRY",  R.string.currency_tl),
    USD(2, "$", "USD",  R.string.currency_usd),
    EUR(3, "€", "EUR",  R.string.currency_euro);

    /**
     * Returns the name's string resource id for a currency id, or 0 when none matches; for
     * example, getName(2) gives R.string.currency_usd.
     */
    public static int getName(int currencyId){

        for (Currency type : Currency.values()) {
            if (type.getId() == currencyId) {
                return type.getName();
            }
        }
        return 0;
    }

    private int name;
    private int id;
    private String symbol;
    private String code;

    private int getName() {
        return this.name;
    }


    public static Currency getFromId(int id){
        for (Currency currency : Currency.values()) {
            if (currency.getId() == id) {
                return currency;
            }
        }

        // Unknown ids, such as 0 or 4, default to TL.
        return Currency.TL;
    }
    Currency(int id, String symbol, String code, int name) {
        this.id = id;
        this.symbol = symbol;
        this.code = code;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getSymbol() {
        return symbol;
    }

    @Override
    public Object getValue() {
        return this;
    }

    @Override
    public String getDesc() {
        return App.getInstance().getString(name);
    }

    @Override
    public String getTitle() {
        // For example, USD yields "$ - USD".
        return this.symbol + " - " + this.code;
    }

    /**
     * Each constant is a singleton, so this flag is shared by every list that shows the same
     * currency.
     */
    private boolean selected;

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
