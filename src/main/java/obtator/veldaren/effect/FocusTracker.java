package obtator.veldaren.effect;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Knows the component that has the keyboard focus: it follows the focus manager, and a focus
 * event handed to it directly points it at that component.
 */
public class FocusTracker implements FocusListener {
    private static FocusTracker instance;

    private Component focused;

    public static synchronized FocusTracker getInstance() {
        if (instance == null) {
            final FocusTracker tracker = new FocusTracker();
            KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("focusOwner",
                    new PropertyChangeListener() {
                        public void propertyChange(PropertyChangeEvent evt) {
                            if (evt.getNewValue() instanceof Component)
                                tracker.focused = (Component) evt.getNewValue();
                        }
                    });
            instance = tracker;
        }
        return instance;
    }

    public Component getFocusedComponent() {
        return focused;
    }

    public void focusGained(FocusEvent e) {
        focused = e.getComponent();
    }

    /** The last focused component is kept while the focus is elsewhere, e.g. in another window. */
    public void focusLost(FocusEvent e) {
    }
}
