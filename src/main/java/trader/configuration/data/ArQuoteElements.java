package trader.configuration.data;

import java.util.ArrayList;

/**
 * The quote elements of a configuration, in order.
 */
public class ArQuoteElements extends ArrayList {
}
