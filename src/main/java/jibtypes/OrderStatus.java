/*
 * An enum with the single constant FILLED and no other members.
 */
package jibtypes;

public enum OrderStatus {
    FILLED
}
