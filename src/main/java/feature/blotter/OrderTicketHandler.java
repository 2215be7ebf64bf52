/*
 * Declares an interface with no methods, so any class may implement it.
 */
package feature.blotter;

public interface OrderTicketHandler {
}
