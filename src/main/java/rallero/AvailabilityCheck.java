/*
 * Extends the service status contract with a query for whether the service is enabled.
 */
package rallero;

public interface AvailabilityCheck extends ServiceStatus
{
	boolean isEnabled();
}
