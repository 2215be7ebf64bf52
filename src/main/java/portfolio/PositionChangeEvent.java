package portfolio;

import app.portfolio.Position;

/**
 * A change of one position of a portfolio that tracks quantities rather than values; the old
 * value is the quantity before the change.
 */
public class PositionChangeEvent extends PortfolioChangeEvent {
    public PositionChangeEvent(Object source, EventType type, Position position) {
        super(source, type, position);
    }

    public PositionChangeEvent(Object source, EventType type, Position position, double oldQuantity) {
        super(source, type, position, oldQuantity);
    }
}
