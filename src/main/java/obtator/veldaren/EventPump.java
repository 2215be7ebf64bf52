/*
 * Drains the system event queue on the calling thread, dispatching events until none is pending.
 * The queue is peeked again after each event, so events posted while it runs are handled in the
 * same call.
 */
package obtator.veldaren;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.MenuComponent;
import java.awt.Toolkit;

/**
 * Dispatches the pending AWT events while the event thread is busy with a long task.
 */
public class EventPump {
    private EventPump() {
    }

    public static void pumpEvents() throws InterruptedException {
        EventQueue queue = Toolkit.getDefaultToolkit().getSystemEventQueue();
        while (queue.peekEvent() != null) {
            // getNextEvent throws InterruptedException if the thread is interrupted, and
            // pumpEvents passes it on.
            AWTEvent event = queue.getNextEvent();
            Object source = event.getSource();
            // ActiveEvents, such as the runnables posted by invokeLater, dispatch themselves.
            // Other events go to their Component or MenuComponent source, and events with any
            // other source are taken off the queue without dispatch.
            if (event instanceof ActiveEvent) {
                ((ActiveEvent) event).dispatch();
            } else if (source instanceof Component) {
                ((Component) source).dispatchEvent(event);
            } else if (source instanceof MenuComponent) {
                ((MenuComponent) source).dispatchEvent(event);
            }
        }
    }
}
