/*
 * Gives index-based access to items and to each item's integer type code.
 */
package app.textlayout;

public interface IndexedSource {

    int getItemType(int index);

    Object getItem(int index);

}
