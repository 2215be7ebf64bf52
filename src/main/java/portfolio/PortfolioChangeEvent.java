package portfolio;

import app.portfolio.Position;

import javax.swing.event.ChangeEvent;

/**
 * A change of a portfolio: what happened, the position concerned, and the market value the
 * position had before (for a modification) or the mode of the insertion.
 */
public class PortfolioChangeEvent extends ChangeEvent {
    public static enum EventType {
        s_ADD, s_MODIFY, s_REMOVE, s_NOT_ADDED, s_RESET, s_UNKNOWN
    }

    private final EventType type;
    private final Position position;
    private final double oldValue;
    private final int mode;

    public PortfolioChangeEvent(Object source) {
        this(source, EventType.s_UNKNOWN, null);
    }

    public PortfolioChangeEvent(Object source, EventType type, Position position) {
        this(source, type, position, Double.MAX_VALUE, 0);
    }

    public PortfolioChangeEvent(Object source, EventType type, Position position, int mode) {
        this(source, type, position, Double.MAX_VALUE, mode);
    }

    public PortfolioChangeEvent(Object source, EventType type, Position position, double oldValue) {
        this(source, type, position, oldValue, 0);
    }

    private PortfolioChangeEvent(Object source, EventType type, Position position, double oldValue, int mode) {
        super(source);
        this.type = type;
        this.position = position;
        this.oldValue = oldValue;
        this.mode = mode;
    }

    public EventType getType() {
        return type;
    }

    public EventType a() {
        return type;
    }

    public boolean hasPosition() {
        return position != null && position != Position.EMPTY;
    }

    public Position getPosition() {
        return position;
    }

    public Position b() {
        return position;
    }

    /**
     * The market value the position had before the change; Double.MAX_VALUE when not known.
     */
    public double getOldValue() {
        return oldValue;
    }

    /**
     * What the position cost: its quantity at its average cost; Double.MAX_VALUE when unknown.
     */
    public double getCost() {
        if (position == null || !Position.isValidNumber(position.getAvgCost()) || !Position.isValidNumber(position.getPosition())) {
            return Double.MAX_VALUE;
        }
        return position.getAvgCost() * position.getPosition();
    }

    public int getMode() {
        return mode;
    }
}
