package norrivio.attribs;

/**
 * The id of the trading tool that placed an order, as its reports carry it (a number as text;
 * no id, or 0, for an order that no trading tool placed).
 */
public class TradingToolId {

    /** The id as a number; 0 when there is none or it is not a number. */
    public static long toLong(String toolId) {
        if (toolId == null) {
            return 0;
        }
        try {
            return Long.parseLong(toolId.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether the order came from a trading tool: it carries a tool id. */
    public static boolean isTradingTool(String toolId) {
        return toLong(toolId) != 0;
    }

    /** The id of the basket trader among the trading tools. */
    public static final long BASKET_TOOL = 2;

    /** Whether the basket trader placed the order. */
    public static boolean isBasketTool(String toolId) {
        return toLong(toolId) == BASKET_TOOL;
    }
}
