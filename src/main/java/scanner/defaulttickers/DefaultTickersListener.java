/*
 * An interface of the default tickers package declaring no methods.
 */
package scanner.defaulttickers;

public interface DefaultTickersListener
{
}
