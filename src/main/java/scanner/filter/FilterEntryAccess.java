/*
 * Declares a public class with no fields, methods or constructors of its own.
 */
package scanner.filter;

public class FilterEntryAccess
{
}
