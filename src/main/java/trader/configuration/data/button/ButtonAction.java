package trader.configuration.data.button;

import java.util.EventObject;

/** What a configured button does when pressed; the event's source is where it was pressed. */
public interface ButtonAction {
    void perform(EventObject event);
}
