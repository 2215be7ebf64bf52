package feature.destination;

import java.awt.Component;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import jclient.Order;

import jcolumn.model.DestinationEditListener;

import jfix.ExchangeRouteTable;
import jfix.FixConstants;

/**
 * The session's destinations of orders: where an order goes (its exchange, or the algo strategy
 * it carries to the smart router), the choices an editor offers for it and how a choice is
 * applied. The routing modes are off unless enabled here.
 */
public class DestinationMap {
    private final Set enabledModes = new HashSet();

    /** Whether the routing mode is on. */
    public boolean isEnabled(RoutingMode mode) {
        return enabledModes.contains(mode);
    }

    /** The order's destination may be chosen until the order is sent, unless it is read only. */
    public boolean isEditable(Order order, RoutingMode mode) {
        return order != null && !order.isReadOnly() && !order.isTransmitted();
    }

    /** Where the order goes: the algo strategy it carries, else its exchange (none without an order). */
    public Destination destinationOf(Order order) {
        if (order == null)
            return new Destination("", DestinationType.EXCHANGE);
        if (order.getStrategy().length() > 0)
            return new Destination(order.getStrategy(), DestinationType.ALGO);
        return new Destination(ExchangeRouteTable.normalizeExchange(order.getExchange()), DestinationType.EXCHANGE);
    }

    /** The text a destination cell shows for the order; none without an order. */
    public String getDisplayText(Order order, boolean masterRouting) {
        return order == null ? null : destinationOf(order).getName();
    }

    /**
     * The destination an editor shows for the order: its choices are the smart router, the
     * exchanges the contract trades on, its primary exchange, and the order's own destination (an
     * algo strategy among them). The action and the click are told of the user's picks. No
     * destination type is added while an editor is open (no server of the session serves algo
     * definitions), so the observer is told nothing.
     */
    public Destination createDestination(Order order, RoutingMode mode, DestinationObserver observer,
                                         DestinationAction action, DestinationClickAction click) {
        Destination root = new Destination(order.getSymbol(), null);
        root.add(new Destination(FixConstants.AUTO_ROUTE, DestinationType.EXCHANGE));
        jclient.Contract2 contract = order.getContract();
        String list = contract == null ? null : contract.getExchangeList();
        if (list != null) {
            StringTokenizer st = new StringTokenizer(list, ",; ");
            while (st.hasMoreTokens())
                root.add(new Destination(ExchangeRouteTable.normalizeExchange(st.nextToken()), DestinationType.EXCHANGE));
        }
        String primary = contract == null ? null : contract.getPrimaryExchange();
        if (primary != null && primary.length() > 0)
            root.add(new Destination(primary, DestinationType.EXCHANGE));
        Destination own = destinationOf(order);
        if (own.getName().length() > 0)
            root.add(own);
        root.setCallbacks(action, click);
        return root;
    }

    /** The choice of the destination that is the given one; null when it offers none such. */
    public static Destination selectionFor(Destination destination, Destination current) {
        List children = destination.getChildren();
        int index = children.indexOf(current);
        return index < 0 ? null : (Destination) children.get(index);
    }

    /**
     * Applies the chosen destination to the order through the listener: an algo strategy is a
     * route to the smart router with the strategy as its detail, an exchange a destination of its
     * own. Nothing is applied without a choice.
     */
    public void applyDestination(Order order, Destination destination, Component parent, DestinationEditListener listener) {
        if (order == null || destination == null)
            return;
        if (destination.getType() == DestinationType.ALGO)
            listener.routeSelected(FixConstants.AUTO_ROUTE, destination.getName());
        else
            listener.destinationSelected(destination.getName());
    }
}
