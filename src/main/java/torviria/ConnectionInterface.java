/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package torviria;

public interface ConnectionInterface
{
}
