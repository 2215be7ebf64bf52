/*
 * Carries no fields or methods; each Indicator creates and keeps its own instance.
 */
package solleza.settings;

public class ChartStyle
{
}
