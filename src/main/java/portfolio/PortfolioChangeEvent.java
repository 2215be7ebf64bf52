package portfolio;

import javax.swing.event.ChangeEvent;

public class PortfolioChangeEvent extends ChangeEvent {
    public PortfolioChangeEvent(Object arg0) {
        super(arg0);
    }

    public static class EventType {
    }
}
