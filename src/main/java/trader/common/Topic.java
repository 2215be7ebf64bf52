/*
 * Declares an empty class: it has no fields or methods.
 */
package trader.common;

public class Topic {
}
