/*
 * Declares an empty public class that adds nothing to Object.
 */
package trader.common;

public class PortfolioList {
}
