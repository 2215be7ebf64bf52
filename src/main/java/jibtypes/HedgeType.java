/*
 * An enum with the single constant NONE and no other members.
 */
package jibtypes;

public enum HedgeType {
    NONE
}
