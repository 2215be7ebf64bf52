/*
 * Declares an empty public class with no fields, methods or state.
 */
package scanner;

public class ScanSorter
{
}
