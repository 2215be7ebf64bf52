package jclient;

import java.util.Observable;

/** An Observable whose notifyObservers() marks it changed first, so each call reaches the observers. */
public class ChangedObservable extends Observable {

    public void notifyObservers() {
        setChanged();
        super.notifyObservers();
    }
}
