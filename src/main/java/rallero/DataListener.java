/*
 * An empty interface: it declares no methods for an implementer to provide.
 */
package rallero;

public interface DataListener
{
}
