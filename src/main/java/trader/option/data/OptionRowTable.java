/*
 * Declares a single query a row table answers: whether volatility is required.
 */
package trader.option.data;

public interface OptionRowTable {
    boolean isVolatilityRequired();
}
