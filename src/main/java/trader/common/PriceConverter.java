/*
 * A public class with an empty body, declaring no members.
 */
package trader.common;

public class PriceConverter {
}
