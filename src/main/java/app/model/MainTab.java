/*
 * Names the five main navigation tabs, from HOME to ACCOUNT.
 */
package app.model;

public enum MainTab {
    HOME, DONATIONS, SHARE_YOUR_TABLE, CART, ACCOUNT
}
