/*
 * Formats amounts as Turkish-style text, with '.' grouping and ',' decimals, optionally prefixed
 * by a currency symbol and a space. Amounts with no cents print without decimals; all others print
 * exactly two. It also offers a one-decimal form and a plain form without grouping.
 */
package org.sytanix.mobilbagis.helper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import app.base.ResponseActivity;
import app.model.Currency;

public abstract class PriceFormatter {
    public static String formatPrice(double d) {
        String price;

        // The test looks only at the first two decimals. 1234.0 gives 123400, remainder 0, and
        // prints "1.234". 1234.5 gives remainder 50 and takes the two-digit branch, printing
        // "1.234,50".
        if ((((int) (100 * d)) % 100) == 0) {
            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.forLanguageTag("tr"));
            decimalFormat.setGroupingUsed(true);
            decimalFormat.setGroupingSize(3);
            DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
            symbols.setGroupingSeparator('.');
            decimalFormat.setDecimalFormatSymbols(symbols);
            price = decimalFormat.format(d);
        } else {
            DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.forLanguageTag("tr"));
            decimalFormat.setMinimumFractionDigits(2);
            decimalFormat.setMaximumFractionDigits(2);
            decimalFormat.setGroupingUsed(true);
            decimalFormat.setGroupingSize(3);
            DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
            symbols.setDecimalSeparator(',');
            symbols.setGroupingSeparator('.');
            decimalFormat.setDecimalFormatSymbols(symbols);
            price = decimalFormat.format(d);
        }

        return price;
    }

    public static String formatOneDecimal(double d) {
        // Always prints exactly one decimal, using the locale's own symbols. 1234.56 becomes
        // "1.234,6" under DecimalFormat's default half-even rounding.
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.forLanguageTag("tr"));
        decimalFormat.setMinimumFractionDigits(1);
        decimalFormat.setMaximumFractionDigits(1);
        decimalFormat.setGroupingUsed(true);
        decimalFormat.setGroupingSize(3);
        DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
        decimalFormat.setDecimalFormatSymbols(symbols);
        return decimalFormat.format(d);
    }

    public static String toPlainString(double value) {
        // Uses no grouping and Java's own double text: 5.0 prints "5" and 5.25 prints "5.25" with
        // a dot.
        if ((((int) (100 * value)) % 100) == 0) {
            return (int) value + "";
        }

        return value + "";
    }

    public static String formatWithAccountCurrency(ResponseActivity activity, double amount) {
        // The symbol comes from the currency matching the app's selected type id.
        Currency currency = Currency.getFromId(activity.getApp().getSelectedTypeId());
        String price = formatPrice(amount);
        return currency.getSymbol() + " " + price;
    }

    public static String formatWithCurrency(ResponseActivity activity, double amount, Currency primarySetting) {
        String price = formatPrice(amount);
        return primarySetting.getSymbol() + " " + price;
    }
}
