/*
 * Declares a public interface with no methods for its implementers to provide.
 */
package scanner.filter;

public interface FieldBinding
{
}
