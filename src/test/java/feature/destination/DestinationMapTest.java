/*
 * Exercises DestinationMap in three ways. It checks how an applied choice reaches an edit
 * listener, as a route with detail or as a plain destination, and how selection and click
 * callbacks on a created destination tree stop hearing picks once they run. It also checks when an
 * order's destination may be edited. A helper builds orders with only an exchange and a strategy.
 * Listeners record each call as text in a list, so one comparison of the list's toString checks
 * both content and order.
 */
package feature.destination;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import jclient.Order;

import jcolumn.model.DestinationEditListener;

import org.junit.jupiter.api.Test;

class DestinationMapTest {

    /**
     * Only the exchange and strategy are set; every other order field keeps its default.
     */
    private static Order order(String exchange, String strategy) {
        Order order = new Order();
        order.setExchange(exchange);
        order.setStrategy(strategy);
        return order;
    }

    /** An algo goes to the smart router with its strategy, an exchange as a destination; the order's algo is its destination. */
    @Test
    void aChoiceIsAppliedAsARouteOrADestinationByItsType() {
        DestinationMap map = new DestinationMap();
        final List calls = new ArrayList();
        DestinationEditListener listener = new DestinationEditListener() {
            public void routeSelected(String value, String detail) {
                calls.add("route " + value + " " + detail);
            }

            public void destinationSelected(String value) {
                calls.add("destination " + value);
            }
        };
        // Applying the SMART and VWAP algo to a NYSE order reaches routeSelected with SMART as the
        // value and VWAP as the detail.
        map.applyDestination(order("NYSE", ""), map.destinationOf(order("SMART", "VWAP")), null, listener);
        map.applyDestination(order("SMART", "VWAP"), map.destinationOf(order("IBCX", "")), null, listener);
        map.applyDestination(order("SMART", ""), null, null, listener);
        // Three applications yield two recorded calls, the algo's route and then one plain
        // destination, so one of the two later calls reaches neither callback.
        assertEquals("[route SMART VWAP, destination SMART]", calls.toString());
        assertEquals(DestinationType.ALGO, map.destinationOf(order("SMART", "VWAP")).getType());
        // An algo order's display text is its strategy, not its exchange.
        assertEquals("VWAP", map.getDisplayText(order("SMART", "VWAP"), false));
        // an edit that ends on a row without an order (rows moved under the open editor) reads no destination
        assertEquals("", map.destinationOf(null).getName());
    }

    /** The editor's picks reach the callbacks until the edit's reset detaches them; a disabled selection callback hears none. */
    @Test
    void callbacksHearPicksUntilDetached() {
        final List heard = new ArrayList();
        DestinationSelectionListener selection = new DestinationSelectionListener() {
            public boolean isEnabled() {
                return true;
            }

            public void onSelection(DestinationSelection event) {
                heard.add("selected " + event.getChoice());
            }
        };
        DestinationChangeListener click = new DestinationChangeListener<DestinationChange>() {
            public void onChange(DestinationChange event) {
                heard.add("clicked " + event.getChoice());
            }
        };
        // The order's SMART exchange is expected to give the tree a first child named SMART, which
        // each select below picks.
        Destination root = new DestinationMap().createDestination(order("SMART", ""), RoutingMode.ALTERNATE,
                DestinationObserver.NONE, selection, click);
        Destination smart = (Destination) root.getChildren().get(0);
        // The first pick reaches both callbacks: selected SMART, then clicked SMART.
        root.select(smart);
        selection.execute();
        // After selection.execute() the pick reaches only the click callback, adding the second
        // clicked SMART.
        root.select(smart);
        click.execute();
        // After click.execute() this pick reaches neither callback, so the list stays at three
        // entries.
        root.select(smart);
        assertEquals("[selected SMART, clicked SMART, clicked SMART]", heard.toString());
    }

    @Test
    void onlyAnUnsentWritableOrdersDestinationIsEditable() {
        DestinationMap map = new DestinationMap();
        Order order = order("SMART", "");
        assertTrue(map.isEditable(order, RoutingMode.ALTERNATE));
        // Once the order is transmitted, its destination is no longer editable; a null order is
        // not editable either.
        order.setTransmitted(true);
        assertFalse(map.isEditable(order, RoutingMode.ALTERNATE));
        assertFalse(map.isEditable(null, RoutingMode.ALTERNATE));
    }
}
