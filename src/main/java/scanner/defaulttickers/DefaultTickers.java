/*
 * Declares no fields or methods; its instances carry no state.
 */
package scanner.defaulttickers;

public class DefaultTickers
{
}
