/*
 * Declares an empty interface; implementing it requires no methods.
 */
package scanner;

public interface LocationMatcher
{
}
