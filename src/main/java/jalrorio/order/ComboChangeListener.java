package jalrorio.order;

import javax.swing.event.ChangeEvent;

/** Told when a value of a combo ticket's model changes. */
public interface ComboChangeListener {
    void stateChanged(ChangeEvent event);
}
