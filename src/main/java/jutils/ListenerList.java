package jutils;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners that may be added and removed while they are being told.
 */
public class ListenerList extends CopyOnWriteArrayList {
}
