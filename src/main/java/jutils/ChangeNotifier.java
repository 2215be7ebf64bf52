package jutils;

import java.beans.PropertyChangeSupport;

/**
 * The observers of one object: property change listeners told, with that object as the source,
 * when one of its values changes.
 */
public class ChangeNotifier extends PropertyChangeSupport {
    private static final long serialVersionUID = 1L;

    public ChangeNotifier(Object source) {
        super(source);
    }
}
