package jutils;

import java.util.Observable;

/** Base of the classes that publish updates to java.util.Observer observers. */
public class ObservableBase extends Observable {
}
