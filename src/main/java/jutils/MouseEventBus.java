package jutils;

/** The program's one bus of hover events over table cells: it keeps the last one published. */
public class MouseEventBus {
    public static final MouseEventBus INSTANCE = new MouseEventBus();

    private MouseEventInfo last;

    private MouseEventBus() {
    }

    public synchronized void publish(MouseEventInfo info) {
        last = info;
    }
}
