package jclient;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.util.concurrent.CopyOnWriteArrayList;

/** Tells its listeners of the session's window events (a window opened, brought up or closed). */
public class UiNotifier implements AWTEventListener {
    private final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    public void addUiListener(UiListener listener) {
        if (listeners.addIfAbsent(listener) && listeners.size() == 1) {
            Toolkit.getDefaultToolkit().addAWTEventListener(this, AWTEvent.WINDOW_EVENT_MASK);
        }
    }

    public void eventDispatched(AWTEvent event) {
        for (Object listener : listeners) {
            ((UiListener) listener).onUiEvent(event);
        }
    }
}
