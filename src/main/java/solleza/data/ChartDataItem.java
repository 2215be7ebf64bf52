/*
 * Declares an empty class with no fields, methods or supertype beyond Object.
 */
package solleza.data;

public class ChartDataItem
{
}
