/*
 * Subclasses OrderTypeFilter without adding members, so it behaves as its parent.
 */
package feature.blotter;

import jbasket.OrderTypeFilter;

public class TicketOrderTypeFilter extends OrderTypeFilter {
}
