/*
 * An empty class with no fields or methods of its own.
 */
package trader.common;

/**
 * Instances carry no state, so any two are interchangeable apart from identity.
 */
public class Selection {
}
