/*
 * Empty interface that declares no methods; implementing it adds only the type.
 */
package feature.disaster;

public interface MarketDataListener
{
}
