/*
 * A filter type that takes all of AbstractFilter's behaviour without adding any.
 */
package scanner.filter;

public class SimpleFilter extends AbstractFilter
{
}
