package jutils;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Listeners, each once, that may be added and removed while they are being told.
 */
public class ListenerSet extends CopyOnWriteArraySet {
}
