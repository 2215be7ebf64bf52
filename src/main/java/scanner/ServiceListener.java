/*
 * An interface declaring no methods, so implementers supply nothing.
 */
package scanner;

public interface ServiceListener
{
}
