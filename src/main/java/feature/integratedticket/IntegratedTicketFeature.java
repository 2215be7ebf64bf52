/*
 * Adds no members to TicketWindow, so implementers supply initChart and disposeWindow.
 */
package feature.integratedticket;

public interface IntegratedTicketFeature extends TicketWindow {
}
