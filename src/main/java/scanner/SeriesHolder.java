/*
 * Inherits TypeSelector unchanged: a panel that refresh() revalidates and repaints.
 */
package scanner;

public class SeriesHolder extends TypeSelector
{
}
