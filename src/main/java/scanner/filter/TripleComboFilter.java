/*
 * A filter type with no members of its own; all its behaviour comes from AbstractFilter.
 */
package scanner.filter;

public class TripleComboFilter extends AbstractFilter
{
}
