/*
 * An immutable Swing change event that carries an EventType and the affected Position. Every
 * constructor delegates to the three-argument one; the one-argument form gives s_UNKNOWN and no
 * position.
 */
package portfolio;

import app.portfolio.Position;

import javax.swing.event.ChangeEvent;

/**
 * A change of a portfolio: what happened and the position concerned.
 */
public class PortfolioChangeEvent extends ChangeEvent {
    public static enum EventType {
        s_ADD, s_MODIFY, s_REMOVE, s_NOT_ADDED, s_RESET, s_UNKNOWN, s_PORTFOLIO_UPDATE
    }

    private final EventType type;
    private final Position position;

    public PortfolioChangeEvent(Object source) {
        this(source, EventType.s_UNKNOWN, null);
    }

    public PortfolioChangeEvent(Object source, EventType type, Position position) {
        super(source);
        this.type = type;
        this.position = position;
    }

    public PortfolioChangeEvent(Object source, EventType type, Position position, int mode) {
        this(source, type, position);
    }

    public PortfolioChangeEvent(Object source, EventType type, Position position, double oldValue) {
        this(source, type, position);
    }

    public EventType getType() {
        return type;
    }

    public EventType a() {
        return type;
    }

    public boolean hasPosition() {
        // Returns false both for a missing position and for the shared Position.EMPTY, so callers
        // need not check either case themselves.
        return position != null && position != Position.EMPTY;
    }

    public Position getPosition() {
        return position;
    }

    public Position b() {
        return position;
    }

    /**
     * What the position cost: its quantity at its average cost; Double.MAX_VALUE when unknown.
     */
    public double getCost() {
        // Any missing position or invalid input yields the sentinel instead of a meaningless
        // product, so a caller can compare against Double.MAX_VALUE.
        if (position == null || !Position.isValidNumber(position.getAvgCost()) || !Position.isValidNumber(position.getPosition())) {
            return Double.MAX_VALUE;
        }
        // For example, an average cost of 25.5 at a quantity of 100 gives 2550; a negative
        // quantity gives a negative cost.
        return position.getAvgCost() * position.getPosition();
    }
}
