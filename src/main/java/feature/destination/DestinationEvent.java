/*
 * Event handed to DestinationAdapter.destinationChanged; it carries no data of its own.
 */
package feature.destination;

public class DestinationEvent {
}
