package app.portfolio;

/**
 * A position reported for the away portfolio; a later report for the same conid is merged into it.
 */
public class PositionParameter extends Position {

    /** Takes the quantities, prices and contract of a newer report for the same conid. */
    public void update(PositionParameter other) {
        copyFrom(other);
    }

    public double getCurrentQuantity() {
        return getPosition();
    }
}
