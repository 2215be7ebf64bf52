/*
 * Checks how ListenerList orders and de-duplicates its listeners. A PositionListener registered
 * twice is called once, and before a plain ChangeListener; unregistering it leaves the plain
 * listener as the only one called.
 */
package app.portfolio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.junit.jupiter.api.Test;

class ListenerListTest {

    /**
     * Calls every listener in the order getListenerSet gives, so the calls list records that
     * order.
     */
    private static void fire(ListenerList list) {
        ChangeEvent e = new ChangeEvent(list);
        for (Object l : list.getListenerSet()) {
            ((ChangeListener) l).stateChanged(e);
        }
    }

    @Test
    void positionListenersAreHeldOnceAndHearPortfolioEventsFirst() {
        ListenerList list = new ListenerList();
        List<String> calls = new ArrayList<String>();
        ChangeListener plain = e -> calls.add("plain");
        PositionListener position = e -> calls.add("position");
        list.addListener(plain);
        list.register(position, 0);
        list.register(position, 1);
        fire(list);
        assertEquals(Arrays.asList("position", "plain"), calls);

        calls.clear();
        list.unregister(position);
        fire(list);
        assertEquals(Arrays.asList("plain"), calls);
    }
}
