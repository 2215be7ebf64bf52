package portfolio;

public class PortfolioStartEvent extends PortfolioChangeEvent {
    public PortfolioStartEvent(Object arg0) {
        super(arg0);
    }
}
