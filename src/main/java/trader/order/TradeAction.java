/*
 * Named trade actions, portfolio trade and close positions, each giving its name from both getName
 * and toString.
 */
package trader.order;

public class TradeAction {
    public static final TradeAction PORTFOLIO_TRADE = new TradeAction("PORTFOLIO_TRADE");
    public static final TradeAction CLOSE_POSITIONS = new TradeAction("CLOSE_POSITIONS");

    private final String name;

    /**
     * Protected, so only subclasses or this package make new actions.
     */
    protected TradeAction(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
