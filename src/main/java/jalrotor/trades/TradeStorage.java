/*
 * An empty public class that declares no fields or methods.
 */
package jalrotor.trades;

public class TradeStorage
{
}
