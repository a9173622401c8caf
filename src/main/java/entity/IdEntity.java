package entity;

/**
 * Anything that carries a numeric ID; the address screen matches list rows against the profile
 * through it.
 */
public interface IdEntity {
    /**
     * IdNameItem uses this value as its hash code.
     */
    int getId();
}
