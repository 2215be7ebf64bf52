/*
 * Declares an empty interface, so implementing it requires no methods.
 */
package rallero;

public interface ServiceStatus
{
}
