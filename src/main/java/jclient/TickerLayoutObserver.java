package jclient;

import java.util.Observable;
import java.util.Observer;

/** A change of the ticker tab's column layout: the tab lays itself out again. */
class TickerLayoutObserver implements Observer {
    final TickerTab owner;

    TickerLayoutObserver(TickerTab owner) {
        this.owner = owner;
    }

    public void update(Observable o, Object arg) {
        owner.updateLayout(false);
    }
}
