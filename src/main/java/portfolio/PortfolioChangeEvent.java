package portfolio;

import javax.swing.event.ChangeEvent;

public class PortfolioChangeEvent extends ChangeEvent {
    public PortfolioChangeEvent(Object arg0) {
        super(arg0);
    }

    public static enum EventType {
        s_ADD, s_MODIFY, s_REMOVE, s_NOT_ADDED, s_RESET, s_UNKNOWN
    }
}
