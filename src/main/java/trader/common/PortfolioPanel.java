/*
 * An empty public class whose body holds no members at all.
 */
package trader.common;

public class PortfolioPanel {
}
