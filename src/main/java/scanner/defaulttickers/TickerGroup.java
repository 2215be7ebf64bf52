/*
 * A class with no fields or methods, so instances hold no data.
 */
package scanner.defaulttickers;

public class TickerGroup
{
}
