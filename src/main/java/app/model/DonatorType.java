/*
 * Donor categories with numeric ids 1 to 3 and a name string resource; getById maps an id back to
 * its constant.
 */
package app.model;

import org.sytanix.mobilbagis.R;

public enum DonatorType {
    PERSON(1, R.string.donator_type_person), GROUP(2, R.string.donator_type_group), CORPORATION(3, R.string.donator_type_company);

    public static DonatorType getById(int id){
        for (DonatorType type : DonatorType.values()) {
            if (type.getId() == id) {
                return type;
            }
        }

        // An unmatched id, such as 0 or 4, falls back to PERSON.
        return DonatorType.PERSON;
    }
    private int id;
    private int name;

    DonatorType(int id, int name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getName() {
        return name;
    }
}
