package common;

import entity.IdEntity;

import org.sytanix.mobilbagis.model.entity.BaseEntity;

/**
 * Base of the list and spinner items that have an ID and a name (countries, cities, towns, types,
 * form options). It holds no fields, so each subclass keeps its own payload keys.
 */
public abstract class IdNameItem extends BaseEntity implements IdEntity {

    @Override
    public abstract int getId();

    public abstract String getName();

    /**
     * Based on the ID, in line with the ID-only equals that several subclasses declare.
     */
    @Override
    public int hashCode() {
        // Items with the same ID hash alike whatever their names; ID 7 hashes to 7.
        return getId();
    }

    /**
     * The name, so adapters that show toString() show the item's name.
     */
    @Override
    public String toString() {
        return getName();
    }
}
