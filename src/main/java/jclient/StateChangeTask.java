package jclient;

import javax.swing.event.ChangeEvent;

/** A state change the panel handles on the event thread. */
class StateChangeTask implements Runnable {
    final StateChangeForwarder forwarder;
    final ChangeEvent event;

    StateChangeTask(StateChangeForwarder forwarder, ChangeEvent event) {
        this.forwarder = forwarder;
        this.event = event;
    }

    public void run() {
        forwarder.owner.onStateChanged(event);
    }
}
